/*
 * Binds the option label of a TypeSubAdapter row into its ViewHolder field and nulls it on unbind;
 * the lookup fails if tvOption is missing from the row or is not a TextView.
 */
package com.elvolor.reecosys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class ProjectFragment$TypeSubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectFragment.TypeSubAdapter.ViewHolder target;

  @UiThread
  public ProjectFragment$TypeSubAdapter$ViewHolder_ViewBinding(
      ProjectFragment.TypeSubAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFragment.TypeSubAdapter.ViewHolder target = this.target;
    // Once the first unbind has cleared the reference, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
  }
}
