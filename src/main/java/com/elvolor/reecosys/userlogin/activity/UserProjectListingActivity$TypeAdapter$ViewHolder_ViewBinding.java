/*
 * Binds the single tvOption label of a TypeAdapter row to its ViewHolder and nulls it again on
 * unbind; calling unbind twice throws.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class UserProjectListingActivity$TypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserProjectListingActivity.TypeAdapter.ViewHolder target;

  @UiThread
  public UserProjectListingActivity$TypeAdapter$ViewHolder_ViewBinding(UserProjectListingActivity.TypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup is limited to source, the row's own view, so the tvOption views in other rows
    // never clash with this one.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProjectListingActivity.TypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
  }
}
