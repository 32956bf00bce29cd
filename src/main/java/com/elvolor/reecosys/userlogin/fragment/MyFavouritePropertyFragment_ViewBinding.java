/*
 * Connects the fragment's views to its fields and disconnects them later. The constructor looks up
 * each id in the inflated source view and stores it, typed, on the fragment. unbind then nulls the
 * same nine fields so the fragment no longer holds the views. One instance serves one binding, so
 * unbind works only once.
 */
package com.elvolor.reecosys.userlogin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class MyFavouritePropertyFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value afterwards marks the binding as spent.
   */
  private MyFavouritePropertyFragment target;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout that lacks one of these ids,
   * or holds a view of another type there, stops binding with an exception instead of leaving a
   * field null.
   */
  @UiThread
  public MyFavouritePropertyFragment_ViewBinding(MyFavouritePropertyFragment target, View source) {
    this.target = target;

    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.llNoLogin, "field 'llNoLogin'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.rvProjectList = Utils.findRequiredViewAsType(source, R.id.rvProjectList, "field 'rvProjectList'", RecyclerView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
    target.llBroker = Utils.findRequiredViewAsType(source, R.id.llBroker, "field 'llBroker'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavouritePropertyFragment target = this.target;
    // Target is cleared before the fields are nulled, so a second unbind fails fast with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoLogin = null;
    target.tvLogin = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.llNoData = null;
    target.tvNoData = null;
    target.rvProjectList = null;
    target.llUser = null;
    target.llBroker = null;
  }
}
