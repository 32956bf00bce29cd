/*
 * Links each view field of UserProfileFragment to the view with the matching id under a given root
 * view, and later clears those links. The constructor does every lookup at once, and unbind undoes
 * them, after which this object cannot be used again.
 */
package com.elvolor.reecosys.userlogin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private UserProfileFragment target;

  @UiThread
  public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the stated class,
    // and the quoted field name goes into that error message.
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.llNoLogin, "field 'llNoLogin'", LinearLayout.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
    target.llBroker = Utils.findRequiredViewAsType(source, R.id.llBroker, "field 'llBroker'", LinearLayout.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.llUpdateProfile = Utils.findRequiredViewAsType(source, R.id.llUpdateProfile, "field 'llUpdateProfile'", LinearLayout.class);
    target.llNotification = Utils.findRequiredViewAsType(source, R.id.llNotification, "field 'llNotification'", LinearLayout.class);
    target.llTermsConditions = Utils.findRequiredViewAsType(source, R.id.llTermsConditions, "field 'llTermsConditions'", LinearLayout.class);
    target.llPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.llPrivacyPolicy, "field 'llPrivacyPolicy'", LinearLayout.class);
    target.llLogout = Utils.findRequiredViewAsType(source, R.id.llLogout, "field 'llLogout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this object counts as unbound before any field is reset.
    this.target = null;

    // Dropping these references stops the fragment from holding views of the destroyed layout.
    target.llNoInternet = null;
    target.llRetry = null;
    target.llNoLogin = null;
    target.llUser = null;
    target.llBroker = null;
    target.ivProfile = null;
    target.llUpdateProfile = null;
    target.llNotification = null;
    target.llTermsConditions = null;
    target.llPrivacyPolicy = null;
    target.llLogout = null;
  }
}
