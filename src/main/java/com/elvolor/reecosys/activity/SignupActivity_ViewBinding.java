/*
 * Connects SignupActivity's annotated fields to the views of its layout and routes clicks on
 * tvSignup and tvLogin to the activity's single onClick, which switches on the view id. The
 * constructor fills every field from source; ButterKnife's Utils throws if a required id is
 * missing or the view has the wrong type. unbind reverses all of this and may be called only once.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  /**
   * Holds the two clickable views apart from the activity's fields so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View tvSignupView;
  private View tvLoginView;

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    View view;
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", TextInputLayout.class);
    target.inputContact = Utils.findRequiredViewAsType(source, R.id.inputContact, "field 'inputContact'", TextInputLayout.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", TextInputLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'inputPassword'", TextInputLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edtContact, "field 'edtContact'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSignup, "field 'tvSignup' and method 'onClick'");
    target.tvSignup = Utils.castView(view, R.id.tvSignup, "field 'tvSignup'", TextView.class);
    tvSignupView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled on
    // the main thread, so a quick double tap on tvSignup does not enqueue two signups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on already nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputName = null;
    target.inputContact = null;
    target.inputEmail = null;
    target.inputPassword = null;
    target.edtName = null;
    target.edtContact = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.tvSignup = null;
    target.tvLogin = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so views that
    // outlive the binding do not keep it reachable.
    tvSignupView.setOnClickListener(null);
    tvSignupView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
