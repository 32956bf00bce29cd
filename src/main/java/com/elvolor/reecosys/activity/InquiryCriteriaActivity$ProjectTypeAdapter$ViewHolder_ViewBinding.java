/*
 * Attaches a project-type row's views to its view holder. The constructor finds the checkbox and
 * the indent spacer in the row view and stores them on the holder. unbind clears both fields and
 * forgets the holder, so the row's views are no longer held.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class InquiryCriteriaActivity$ProjectTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InquiryCriteriaActivity.ProjectTypeAdapter.ViewHolder target;

  @UiThread
  public InquiryCriteriaActivity$ProjectTypeAdapter$ViewHolder_ViewBinding(
      InquiryCriteriaActivity.ProjectTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the row layout has no R.id.cbOption or that
    // view is not an AppCompatCheckBox.
    target.cbOption = Utils.findRequiredViewAsType(source, R.id.cbOption, "field 'cbOption'", AppCompatCheckBox.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryCriteriaActivity.ProjectTypeAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbOption = null;
    target.emptyView = null;
  }
}
