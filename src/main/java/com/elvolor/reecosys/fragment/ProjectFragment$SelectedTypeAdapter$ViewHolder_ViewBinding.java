/*
 * Binds the option label and close icon of a SelectedTypeAdapter tag row into its ViewHolder
 * fields and releases them on unbind. The constructor fails if the row layout lacks either id or
 * holds another widget type there.
 */
package com.elvolor.reecosys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class ProjectFragment$SelectedTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectFragment.SelectedTypeAdapter.ViewHolder target;

  @UiThread
  public ProjectFragment$SelectedTypeAdapter$ViewHolder_ViewBinding(
      ProjectFragment.SelectedTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFragment.SelectedTypeAdapter.ViewHolder target = this.target;
    // A second unbind finds the reference already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.ivClose = null;
  }
}
