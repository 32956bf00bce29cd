/*
 * Connects an AllInquiryFragment to its layout by looking up eight views under a root view and
 * storing them in the fragment's fields, then nulls those fields on unbind. No click listeners are
 * attached here, so unbind only has to clear references. The constructor must run on the UI thread
 * before the fields are used, and unbind may be called only once.
 */
package com.elvolor.reecosys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class AllInquiryFragment_ViewBinding implements Unbinder {
  private AllInquiryFragment target;

  @UiThread
  public AllInquiryFragment_ViewBinding(AllInquiryFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type;
    // the quoted field name goes into that error message.
    target.rvInquiry = Utils.findRequiredViewAsType(source, R.id.rvInquiry, "field 'rvInquiry'", RecyclerView.class);
    target.llLoadMore = Utils.findRequiredViewAsType(source, R.id.llLoadMore, "field 'llLoadMore'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.llSearchView, "field 'llSearchView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllInquiryFragment target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.rvInquiry = null;
    target.llLoadMore = null;
    target.edtSearch = null;
    target.ivClear = null;
    target.llNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.llSearchView = null;
  }
}
