/*
 * Wires the inquiry screen's fifteen views into the activity's fields and releases them again. The
 * one-argument constructor searches the activity's whole window decor view, while the two-argument
 * one accepts any root. Each lookup fails if its id is absent or the view has another type. unbind
 * nulls every field and the stored target, so a second call throws IllegalStateException.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class AddInquiryActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind reaches the same activity; its null value also marks the binding as already
   * released.
   */
  private AddInquiryActivity target;

  @UiThread
  public AddInquiryActivity_ViewBinding(AddInquiryActivity target) {
    // Uses the decor view as the search root, so the call must come after setContentView has
    // installed the layout, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInquiryActivity_ViewBinding(AddInquiryActivity target, View source) {
    this.target = target;

    // Only fields are bound here; the activity's own setupViews attaches the click handling for
    // llBack, llRetry and txtSubmit.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", TextInputLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", TextInputLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.inputContact = Utils.findRequiredViewAsType(source, R.id.inputContact, "field 'inputContact'", TextInputLayout.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edtContact, "field 'edtContact'", EditText.class);
    target.inputMessage = Utils.findRequiredViewAsType(source, R.id.inputMessage, "field 'inputMessage'", TextInputLayout.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edtMessage, "field 'edtMessage'", EditText.class);
    target.txtSubmit = Utils.findRequiredViewAsType(source, R.id.txtSubmit, "field 'txtSubmit'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the view fields makes a repeated unbind stop at the check above.
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.inputName = null;
    target.edtName = null;
    target.inputEmail = null;
    target.edtEmail = null;
    target.inputContact = null;
    target.edtContact = null;
    target.inputMessage = null;
    target.edtMessage = null;
    target.txtSubmit = null;
    target.rvType = null;
  }
}
