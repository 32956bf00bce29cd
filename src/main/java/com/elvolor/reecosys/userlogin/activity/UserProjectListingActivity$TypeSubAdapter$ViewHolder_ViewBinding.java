/*
 * Ties the tvOption text view of one TypeSubAdapter row to its ViewHolder field; unbind clears
 * that field and the held holder, and refuses a second call.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class UserProjectListingActivity$TypeSubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserProjectListingActivity.TypeSubAdapter.ViewHolder target;

  @UiThread
  public UserProjectListingActivity$TypeSubAdapter$ViewHolder_ViewBinding(UserProjectListingActivity.TypeSubAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProjectListingActivity.TypeSubAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind, so this turns a repeated call into an
    // IllegalStateException instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
  }
}
