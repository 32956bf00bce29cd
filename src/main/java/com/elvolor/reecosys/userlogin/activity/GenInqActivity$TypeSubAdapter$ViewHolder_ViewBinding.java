/*
 * Binds the tvOption TextView of a TypeSubAdapter row holder from its row view, and clears it on
 * unbind. Butter Knife's findRequiredViewAsType throws if the row has no view with that id or the
 * view is not a TextView.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class GenInqActivity$TypeSubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GenInqActivity.TypeSubAdapter.ViewHolder target;

  @UiThread
  public GenInqActivity$TypeSubAdapter$ViewHolder_ViewBinding(GenInqActivity.TypeSubAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenInqActivity.TypeSubAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
  }
}
