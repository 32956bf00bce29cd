/*
 * Attaches a selection-dialog row's views to its view holder. The constructor finds the text label
 * and the checkbox in the row view and stores both on the holder. unbind clears them and forgets
 * the holder, and a second unbind throws IllegalStateException.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class InquiryCriteriaActivity$SelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InquiryCriteriaActivity.SelectionAdapter.ViewHolder target;

  @UiThread
  public InquiryCriteriaActivity$SelectionAdapter$ViewHolder_ViewBinding(
      InquiryCriteriaActivity.SelectionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required and type-checked, so the row layout must keep these ids with these
    // view types or binding throws.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    target.cbOption = Utils.findRequiredViewAsType(source, R.id.cbOption, "field 'cbOption'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryCriteriaActivity.SelectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.cbOption = null;
  }
}
