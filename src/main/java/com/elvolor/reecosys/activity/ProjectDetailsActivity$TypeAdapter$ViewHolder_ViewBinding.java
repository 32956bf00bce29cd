/*
 * Binds the single purpose-chip label of a TypeAdapter row holder and clears it on unbind; a
 * second unbind throws.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class ProjectDetailsActivity$TypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectDetailsActivity.TypeAdapter.ViewHolder target;

  @UiThread
  public ProjectDetailsActivity$TypeAdapter$ViewHolder_ViewBinding(
      ProjectDetailsActivity.TypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the row layout lacks a TextView with this id.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsActivity.TypeAdapter.ViewHolder target = this.target;
    // target is nulled before the field reset, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
  }
}
