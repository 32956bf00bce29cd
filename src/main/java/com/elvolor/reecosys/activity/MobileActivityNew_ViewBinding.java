/*
 * Connects the eight view fields of MobileActivityNew to their layout ids and sets them back to
 * null on unbind.
 */
package com.elvolor.reecosys.activity;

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

public class MobileActivityNew_ViewBinding implements Unbinder {
  private MobileActivityNew target;

  @UiThread
  public MobileActivityNew_ViewBinding(MobileActivityNew target) {
    // Searches the window's decor view for the ids, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileActivityNew_ViewBinding(MobileActivityNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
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
    MobileActivityNew target = this.target;
    // A second unbind throws; target is cleared first so this binding cannot be used again.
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
