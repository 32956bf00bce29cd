/*
 * Binds and releases the one label of a purpose-list row holder. The constructor looks up tvOption
 * in the row view and stores it on the holder, and unbind clears it again, which is allowed once
 * per binding.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class AddInquiryActivity$TypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddInquiryActivity.TypeAdapter.ViewHolder target;

  @UiThread
  public AddInquiryActivity$TypeAdapter$ViewHolder_ViewBinding(
      AddInquiryActivity.TypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at once if the row layout has no tvOption view, or if that view is not a TextView.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInquiryActivity.TypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
  }
}
