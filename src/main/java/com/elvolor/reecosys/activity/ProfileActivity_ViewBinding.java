/*
 * Binds the views of a ProfileActivity layout into the activity's fields with Butter Knife and
 * routes clicks on four of them to the activity's clicks(View) method. Each view is found by
 * resource id under a root view and cast to the field's declared type. The four clickable views
 * are also kept in private fields, because unbind needs them to detach the listeners after the
 * activity's own fields are nulled. unbind works once: the first call clears target, so a second
 * call throws, and after it every bound field of the activity is null.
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

/**
 * Holds the state of one binding from construction to unbind: the target plus one reference per
 * view that received a click listener.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the flag that tells unbind whether the
   * bindings were already cleared.
   */
  private ProfileActivity target;

  /**
   * A second reference to the view bound to target.llBack, kept so unbind can still remove its
   * listener after the target field is nulled.
   */
  private View llBackView;

  private View ivUserView;

  private View tvSubmitView;

  private View llRetryView;

  /**
   * Uses the window's decor view as the root, so lookups search the activity's whole view tree;
   * the content view must already be set, or the required lookups fail.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description names both the
    // field and the method, so the error says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'clicks'");
    // castView throws if the found view is not a LinearLayout, so the layout must declare llBack
    // with a compatible type.
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // All four listeners call the same clicks(View), which has to tell the sources apart by the
    // view passed in; the debouncing listener drops a click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivUSer, "field 'ivUSer' and method 'clicks'");
    target.ivUSer = Utils.castView(view, R.id.ivUSer, "field 'ivUSer'", ImageView.class);
    ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // The input fields are bound as TextInputLayout wrappers and the edt fields as EditText on
    // separate ids, so the layout must contain both for all eight pairs or construction fails.
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", TextInputLayout.class);
    target.inputContact = Utils.findRequiredViewAsType(source, R.id.inputContact, "field 'inputContact'", TextInputLayout.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", TextInputLayout.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.inputAddress, "field 'inputAddress'", TextInputLayout.class);
    target.inputPincode = Utils.findRequiredViewAsType(source, R.id.inputPincode, "field 'inputPincode'", TextInputLayout.class);
    target.inputCity = Utils.findRequiredViewAsType(source, R.id.inputCity, "field 'inputCity'", TextInputLayout.class);
    target.inputState = Utils.findRequiredViewAsType(source, R.id.inputState, "field 'inputState'", TextInputLayout.class);
    target.inputCountry = Utils.findRequiredViewAsType(source, R.id.inputCountry, "field 'inputCountry'", TextInputLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edtContact, "field 'edtContact'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edtPincode, "field 'edtPincode'", EditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edtCity, "field 'edtCity'", EditText.class);
    target.edtState = Utils.findRequiredViewAsType(source, R.id.edtState, "field 'edtState'", EditText.class);
    target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edtCountry, "field 'edtCountry'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'clicks'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // Bound without listeners; only llBack, ivUSer, tvSubmit and llRetry forward clicks.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llRetry, "field 'llRetry' and method 'clicks'");
    target.llRetry = Utils.castView(view, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    llRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target and clears the field before any other work, so a repeated unbind hits the null
    // check and throws instead of nulling fields twice.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivUSer = null;
    target.inputName = null;
    target.inputContact = null;
    target.inputEmail = null;
    target.inputAddress = null;
    target.inputPincode = null;
    target.inputCity = null;
    target.inputState = null;
    target.inputCountry = null;
    target.edtName = null;
    target.edtContact = null;
    target.edtEmail = null;
    target.edtAddress = null;
    target.edtPincode = null;
    target.edtCity = null;
    target.edtState = null;
    target.edtCountry = null;
    target.tvSubmit = null;
    target.llNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the activity; the view field is then nulled too.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llRetryView.setOnClickListener(null);
    llRetryView = null;
  }
}
