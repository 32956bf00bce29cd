/*
 * Fills and clears seven view fields of UserProfileActivity: the one-argument constructor searches
 * the activity's whole window, the two-argument one a given root view, and unbind nulls every
 * field.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.views.CircleImageView;

/**
 * Fills UserProfileActivity's view fields only. The activity sets its own click listeners in
 * setupViews.
 */
public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private UserProfileActivity target;

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // Binding an activity searches from its decor view down, so any view in the content layout is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
    this.target = target;

    // ivUserImage must be the app's CircleImageView and the input wrappers TextInputLayouts; a
    // view of another type fails the lookup.
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", CircleImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.txtLogin = Utils.findRequiredViewAsType(source, R.id.txtLogin, "field 'txtLogin'", TextView.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", TextInputLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", TextInputLayout.class);
    target.llGoogle = Utils.findRequiredViewAsType(source, R.id.llGoogle, "field 'llGoogle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any later use of these fields in the activity meets null.
    target.ivUserImage = null;
    target.edtName = null;
    target.edtEmail = null;
    target.txtLogin = null;
    target.inputEmail = null;
    target.inputName = null;
    target.llGoogle = null;
  }
}
