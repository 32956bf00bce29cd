/*
 * Binds a small row holder of the selected-type adapter: it looks up a TextView tvOption and an
 * ImageView ivClose under the row's root view and stores them in the holder, then clears both on
 * unbind. Like the other bindings, it must be built before the holder reads its fields and unbound
 * only once.
 */
package com.elvolor.reecosys.userlogin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class ProjectFragmentForUser$SelectedTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws because of it.
   */
  private ProjectFragmentForUser.SelectedTypeAdapter.ViewHolder target;

  @UiThread
  public ProjectFragmentForUser$SelectedTypeAdapter$ViewHolder_ViewBinding(ProjectFragmentForUser.SelectedTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks tvOption or holds a non-TextView under that id.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    // ivClose is only stored; no listener is attached to it here.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFragmentForUser.SelectedTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.ivClose = null;
  }
}
