/*
 * Binds the single TextView tvOption of a type adapter row holder, looking it up by id under the
 * row's root view and clearing it again on unbind.
 */
package com.elvolor.reecosys.userlogin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class ProjectFragmentForUser$TypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a repeated unbind is detected and rejected.
   */
  private ProjectFragmentForUser.TypeAdapter.ViewHolder target;

  @UiThread
  public ProjectFragmentForUser$TypeAdapter$ViewHolder_ViewBinding(ProjectFragmentForUser.TypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no tvOption or it is not a TextView.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFragmentForUser.TypeAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
  }
}
