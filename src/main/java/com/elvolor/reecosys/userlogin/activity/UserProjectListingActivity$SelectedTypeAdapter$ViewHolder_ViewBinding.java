/*
 * Binds the option label and close icon of one SelectedTypeAdapter row to its ViewHolder fields,
 * and clears them again on unbind, which throws if called twice.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class UserProjectListingActivity$SelectedTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserProjectListingActivity.SelectedTypeAdapter.ViewHolder target;

  @UiThread
  public UserProjectListingActivity$SelectedTypeAdapter$ViewHolder_ViewBinding(UserProjectListingActivity.SelectedTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required: a row layout lacking either ID makes the constructor throw, so the
    // holder never sees a null field before unbind.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProjectListingActivity.SelectedTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.ivClose = null;
  }
}
