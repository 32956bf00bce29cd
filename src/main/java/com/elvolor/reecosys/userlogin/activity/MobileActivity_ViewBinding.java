/*
 * Binds the views of a MobileActivity to its fields and clears them again. One constructor
 * searches the activity's decor view. The other takes any root view, finds each id in it, checks
 * its type and stores it on the target. unbind is meant to be called once: it nulls the target's
 * view fields, and a second call throws.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class MobileActivity_ViewBinding implements Unbinder {
  private MobileActivity target;

  @UiThread
  public MobileActivity_ViewBinding(MobileActivity target) {
    // Using the window's decor view as the root means each id is searched across the whole
    // activity layout, not only one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileActivity_ViewBinding(MobileActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted field name appears in that error.
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.inputMobile, "field 'inputMobile'", TextInputLayout.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'inputPassword'", TextInputLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.pbMobile = Utils.findRequiredViewAsType(source, R.id.pbMobile, "field 'pbMobile'", ProgressBar.class);
    target.tvLoginWithMobile = Utils.findRequiredViewAsType(source, R.id.tvLoginWithMobile, "field 'tvLoginWithMobile'", TextView.class);
    target.tvResendOtp = Utils.findRequiredViewAsType(source, R.id.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileActivity target = this.target;
    // A second unbind finds target already null and throws rather than quietly clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputMobile = null;
    target.edtMobile = null;
    target.inputPassword = null;
    target.edtPassword = null;
    target.pbMobile = null;
    target.tvLoginWithMobile = null;
    target.tvResendOtp = null;
    target.scrollView = null;
  }
}
