/*
 * Binds the signup screen's view fields and its two click handlers. The constructor assigns each
 * field by id from the source view and throws if a view is missing or of the wrong type. The
 * signup and login texts also get a DebouncingOnClickListener that forwards to the activity's
 * onClick. Those two views are kept so unbind can detach their listeners, clear every field and
 * drop the activity reference.
 */
package com.elvolor.reecosys.userlogin.activity;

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

public class SignupActivityForUser_ViewBinding implements Unbinder {
    private SignupActivityForUser target;

    /**
     * These two views are kept only so unbind can remove their click listeners.
     */
    private View tvSignupView;
    private View tvLoginView;

    @UiThread
    public SignupActivityForUser_ViewBinding(SignupActivityForUser target) {
        // Uses the window's decor view as the search root, so the activity must have called
        // setContentView before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignupActivityForUser_ViewBinding(final SignupActivityForUser target, View source) {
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
        // Uses findRequiredView plus castView, because the raw view is needed for the listener as
        // well as the field; the description string names both the field and the method for the
        // error message.
        view = Utils.findRequiredView(source, R.id.tvSignup, "field 'tvSignup' and method 'onClick'");
        target.tvSignup = Utils.castView(view, R.id.tvSignup, "field 'tvSignup'", TextView.class);
        tvSignupView = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself,
        // so a fast double tap does not start two signup requests.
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
        SignupActivityForUser target = this.target;
        // A second unbind finds target already null and throws.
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

        // Removing the listeners stops later taps from calling onClick on an activity whose view
        // fields are now null.
        tvSignupView.setOnClickListener(null);
        tvSignupView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
