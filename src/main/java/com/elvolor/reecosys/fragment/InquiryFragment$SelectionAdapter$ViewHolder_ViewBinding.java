package com.elvolor.reecosys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

/**
 * Binds the option text and check box of a selection row (rowview_select). A missing view or one of
 * the wrong type makes the lookup throw, naming the field.
 */
public class InquiryFragment$SelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InquiryFragment.SelectionAdapter.ViewHolder target;

  @UiThread
  public InquiryFragment$SelectionAdapter$ViewHolder_ViewBinding(
      InquiryFragment.SelectionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cbOption = Utils.findRequiredViewAsType(source, R.id.cbOption, "field 'cbOption'", AppCompatCheckBox.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryFragment.SelectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbOption = null;
    target.tvOption = null;
  }
}
