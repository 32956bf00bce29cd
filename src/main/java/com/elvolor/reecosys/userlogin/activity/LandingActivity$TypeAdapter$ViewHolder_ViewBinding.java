/*
 * Looks up the single option label of a project type row for TypeAdapter.ViewHolder through
 * ButterKnife, and clears it again in unbind.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class LandingActivity$TypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LandingActivity.TypeAdapter.ViewHolder target;

  @UiThread
  public LandingActivity$TypeAdapter$ViewHolder_ViewBinding(LandingActivity.TypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the row layout lacks tvOption or it is not a TextView.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingActivity.TypeAdapter.ViewHolder target = this.target;
    // Nulling target first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
  }
}
