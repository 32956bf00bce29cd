/*
 * Binds the single checkbox of ProjectTypeAdapter's row holder by id and clears it again on
 * unbind, following the same pattern as the project row binding.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class ProjectListingActivityForBroker$ProjectTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectListingActivityForBroker.ProjectTypeAdapter.ViewHolder target;

  @UiThread
  public ProjectListingActivityForBroker$ProjectTypeAdapter$ViewHolder_ViewBinding(
      ProjectListingActivityForBroker.ProjectTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming rbItem if the row layout lacks that id or the view there is not a
    // CheckBox.
    target.rbItem = Utils.findRequiredViewAsType(source, R.id.rbItem, "field 'rbItem'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListingActivityForBroker.ProjectTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind throws above instead of running twice.
    this.target = null;

    target.rbItem = null;
  }
}
