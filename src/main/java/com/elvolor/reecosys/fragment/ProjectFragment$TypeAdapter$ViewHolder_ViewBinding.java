/*
 * Binds the single option label of a TypeAdapter row into its ViewHolder field and nulls it on
 * unbind; a missing or wrongly typed tvOption fails at construction.
 */
package com.elvolor.reecosys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class ProjectFragment$TypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectFragment.TypeAdapter.ViewHolder target;

  @UiThread
  public ProjectFragment$TypeAdapter$ViewHolder_ViewBinding(
      ProjectFragment.TypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFragment.TypeAdapter.ViewHolder target = this.target;
    // The holder reference is cleared before the field, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
  }
}
