/*
 * Connects UserNotificationFragment's twelve @BindView fields to the views in its inflated layout,
 * and disconnects them on unbind. The fragment calls ButterKnife.bind before initViews, so every
 * field is set before any listener is attached. After unbind the fields are null, and a second
 * unbind throws.
 */
package com.elvolor.reecosys.userlogin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class UserNotificationFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as spent.
   */
  private UserNotificationFragment target;

  @UiThread
  public UserNotificationFragment_ViewBinding(UserNotificationFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if source lacks the id or the view there
    // has another type, so a layout mismatch shows up on the first bind.
    target.rvInquiry = Utils.findRequiredViewAsType(source, R.id.rvInquiry, "field 'rvInquiry'", RecyclerView.class);
    target.llLoadMore = Utils.findRequiredViewAsType(source, R.id.llLoadMore, "field 'llLoadMore'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.llNoLogin, "field 'llNoLogin'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.llSearchView, "field 'llSearchView'", LinearLayout.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
    target.llBroker = Utils.findRequiredViewAsType(source, R.id.llBroker, "field 'llBroker'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNotificationFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the old view tree, so fragment code
    // must not touch these views after unbind.
    target.rvInquiry = null;
    target.llLoadMore = null;
    target.edtSearch = null;
    target.ivClear = null;
    target.llNoLogin = null;
    target.tvLogin = null;
    target.llNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.llSearchView = null;
    target.llUser = null;
    target.llBroker = null;
  }
}
