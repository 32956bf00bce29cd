/*
 * Binds the change-password screen's views to fields of ChangePasswordActivity with ButterKnife,
 * and sends clicks on the back and submit views to the activity's clicks method. The constructor
 * finds each required view under a root view, casts it to the field's type and stores it on the
 * activity. The two clickable views are also kept in this binder, so unbind can detach their
 * listeners after it has cleared every activity field. A binding can be unbound once.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and unbind uses null
   * here to detect a second call.
   */
  private ChangePasswordActivity target;

  /**
   * Kept apart from target.llBack because unbind nulls the activity fields first and still needs
   * this reference to remove the click listener.
   */
  private View llBackView;

  private View tvSubmitView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    // The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws an IllegalStateException that names this
    // description. A layout without llBack therefore fails at bind time, not later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'clicks'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so a quick double tap reaches clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.inputOldPassword = Utils.findRequiredViewAsType(source, R.id.inputOldPassword, "field 'inputOldPassword'", TextInputLayout.class);
    target.inputNewPassword = Utils.findRequiredViewAsType(source, R.id.inputNewPassword, "field 'inputNewPassword'", TextInputLayout.class);
    target.inputConfPassword = Utils.findRequiredViewAsType(source, R.id.inputConfPassword, "field 'inputConfPassword'", TextInputLayout.class);
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edtOldPassword, "field 'edtOldPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditText.class);
    target.edtConfPassword = Utils.findRequiredViewAsType(source, R.id.edtConfPassword, "field 'edtConfPassword'", EditText.class);
    // Submit goes to the same clicks handler as back. The handler receives the clicked view, which
    // is the only thing that tells the two apart here.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'clicks'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    // llRetry is bound without a listener in this binding, so no retry tap is routed from here.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.inputOldPassword = null;
    target.inputNewPassword = null;
    target.inputConfPassword = null;
    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtConfPassword = null;
    target.tvSubmit = null;
    target.llNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;

    // Listeners are removed after the fields are cleared. This works because the views are held in
    // binder fields and not read back from the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
