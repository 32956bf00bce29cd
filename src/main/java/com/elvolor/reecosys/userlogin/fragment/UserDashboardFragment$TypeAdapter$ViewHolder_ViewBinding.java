/*
 * Binds the tvOption TextView of a TypeAdapter row holder from its row view, and clears it again
 * on unbind. The lookup throws if the row has no view with that id, or if that view is not a
 * TextView.
 */
package com.elvolor.reecosys.userlogin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class UserDashboardFragment$TypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserDashboardFragment.TypeAdapter.ViewHolder target;

  @UiThread
  public UserDashboardFragment$TypeAdapter$ViewHolder_ViewBinding(UserDashboardFragment.TypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
  }

  /**
   * Works only once: target is set to null before the field is cleared, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserDashboardFragment.TypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
  }
}
