/*
 * Connects LoginActivityForUser's fields to the views under a root and points eight clickable
 * views at its onClicks method; unbind later nulls those fields and removes the listeners. The
 * full login layout, with its email and password inputs, login rows and sign-up links, must be in
 * place before this runs, and each binding takes exactly one unbind.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

/**
 * Binds the views of LoginActivityForUser and routes clicks on the login, skip, sign-up,
 * forgot-password and social login views to its onClicks method.
 */
public class LoginActivityForUser_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind clears it and refuses to run again once it is null.
   */
  private LoginActivityForUser target;

  /**
   * Handles to the clickable views, kept only so unbind can remove their listeners.
   */
  private View tvLoginView;

  private View tvSkipView;

  private View tvSignupView;

  private View tvSignupBrokerView;

  private View tvForgotPasswordView;

  private View llFacebookView;

  private View llGoogleView;

  private View llPhoneView;

  /**
   * Binds against the decor view, so call it only after the activity has set its content view.
   */
  @UiThread
  public LoginActivityForUser_ViewBinding(LoginActivityForUser target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent from source or has an unexpected type, and the message
   * names the field, so a renamed layout id shows up straight away.
   */
  @UiThread
  public LoginActivityForUser_ViewBinding(final LoginActivityForUser target, View source) {
    this.target = target;

    // Holds the current clickable view between lookup, cast and listener set-up.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClicks'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // Debounced: while a click on any debounced view is handled, other clicks are dropped until
    // the main thread's next turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight clickable views share onClicks and pass it the clicked view, whose id is the
        // only thing that tells them apart.
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onClicks'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignup, "field 'tvSignup' and method 'onClicks'");
    target.tvSignup = Utils.castView(view, R.id.tvSignup, "field 'tvSignup'", TextView.class);
    tvSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignupBroker, "field 'tvSignupBroker' and method 'onClicks'");
    target.tvSignupBroker = Utils.castView(view, R.id.tvSignupBroker, "field 'tvSignupBroker'", TextView.class);
    tvSignupBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'onClicks'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    // The text fields and their TextInputLayout wrappers are distinct views with their own ids,
    // and both must be present.
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", TextInputLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'inputPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.llFacebook, "field 'llFacebook' and method 'onClicks'");
    target.llFacebook = Utils.castView(view, R.id.llFacebook, "field 'llFacebook'", LinearLayout.class);
    llFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGoogle, "field 'llGoogle' and method 'onClicks'");
    target.llGoogle = Utils.castView(view, R.id.llGoogle, "field 'llGoogle'", LinearLayout.class);
    llGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPhone, "field 'llPhone' and method 'onClicks'");
    target.llPhone = Utils.castView(view, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
  }

  /**
   * A subclass that overrides unbind has to call this one, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivityForUser target = this.target;
    // Thrown on a second call, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's thirteen view fields are all null, and calling a method on any of
    // them throws.
    target.scrollView = null;
    target.tvLogin = null;
    target.tvSkip = null;
    target.tvSignup = null;
    target.tvSignupBroker = null;
    target.tvForgotPassword = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.inputEmail = null;
    target.inputPassword = null;
    target.llFacebook = null;
    target.llGoogle = null;
    target.llPhone = null;

    // Removing each listener drops the view's reference to the activity that the listener
    // captured.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    tvSignupView.setOnClickListener(null);
    tvSignupView = null;
    tvSignupBrokerView.setOnClickListener(null);
    tvSignupBrokerView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    llFacebookView.setOnClickListener(null);
    llFacebookView = null;
    llGoogleView.setOnClickListener(null);
    llGoogleView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
