/*
 * Connects a BrokerProfileFragment to its layout: it stores nine views in the fragment's fields
 * and sends clicks on six rows to the fragment's clicks method. The views that get a listener are
 * also held here, because unbind must remove those listeners as well as clear the fields. Build
 * the binding once on the UI thread; unbind may be called only once.
 */
package com.elvolor.reecosys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class BrokerProfileFragment_ViewBinding implements Unbinder {
  private BrokerProfileFragment target;

  /**
   * Kept only so unbind can remove the click listeners after the fragment's own fields are nulled.
   */
  private View llRetryView;
  private View llUpdateProfileView;
  private View llNotificationView;
  private View llTermsConditionsView;
  private View llPrivacyPolicyView;
  private View llLogoutView;

  @UiThread
  public BrokerProfileFragment_ViewBinding(final BrokerProfileFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view between the lookup, the cast and the listener
    // setup.
    View view;
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    // Looked up untyped first so the same view can be cast into the field and also get a listener;
    // the message names both the field and the method, so a missing id points at both.
    view = Utils.findRequiredView(source, R.id.llRetry, "field 'llRetry' and method 'clicks'");
    target.llRetry = Utils.castView(view, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    llRetryView = view;
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks, so a fast double tap calls clicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // The picture and the two status panels get no listener, so they have no saved view to
    // release.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llUpdateProfile, "field 'llUpdateProfile' and method 'clicks'");
    target.llUpdateProfile = Utils.castView(view, R.id.llUpdateProfile, "field 'llUpdateProfile'", LinearLayout.class);
    llUpdateProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNotification, "field 'llNotification' and method 'clicks'");
    target.llNotification = Utils.castView(view, R.id.llNotification, "field 'llNotification'", LinearLayout.class);
    llNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTermsConditions, "field 'llTermsConditions' and method 'clicks'");
    target.llTermsConditions = Utils.castView(view, R.id.llTermsConditions, "field 'llTermsConditions'", LinearLayout.class);
    llTermsConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivacyPolicy, "field 'llPrivacyPolicy' and method 'clicks'");
    target.llPrivacyPolicy = Utils.castView(view, R.id.llPrivacyPolicy, "field 'llPrivacyPolicy'", LinearLayout.class);
    llPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLogout, "field 'llLogout' and method 'clicks'");
    target.llLogout = Utils.castView(view, R.id.llLogout, "field 'llLogout'", LinearLayout.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerProfileFragment target = this.target;
    // Calling unbind again throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.ivProfile = null;
    target.llUpdateProfile = null;
    target.llNotification = null;
    target.llTermsConditions = null;
    target.llPrivacyPolicy = null;
    target.llLogout = null;

    // Each listener holds the fragment as target, so removing it stops the views from keeping the
    // fragment alive.
    llRetryView.setOnClickListener(null);
    llRetryView = null;
    llUpdateProfileView.setOnClickListener(null);
    llUpdateProfileView = null;
    llNotificationView.setOnClickListener(null);
    llNotificationView = null;
    llTermsConditionsView.setOnClickListener(null);
    llTermsConditionsView = null;
    llPrivacyPolicyView.setOnClickListener(null);
    llPrivacyPolicyView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
  }
}
