/*
 * Binds the views of a DeveloperFragment layout into the fragment's fields through ButterKnife,
 * and releases them again. The constructor runs on the UI thread with the inflated root view.
 * unbind nulls every field and may run only once; a second call throws. No click listeners are
 * attached here, so unbinding only clears fields.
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

public class DeveloperFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; set to null after unbinding, which marks this binding
   * as used up.
   */
  private DeveloperFragment target;

  @UiThread
  public DeveloperFragment_ViewBinding(DeveloperFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the layout lacks the
    // id or holds a view of another type.
    target.rvInquiry = Utils.findRequiredViewAsType(source, R.id.rvInquiry, "field 'rvInquiry'", RecyclerView.class);
    target.llLoadMore = Utils.findRequiredViewAsType(source, R.id.llLoadMore, "field 'llLoadMore'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeveloperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeated unbind call fails at the check above.
    this.target = null;

    target.rvInquiry = null;
    target.llLoadMore = null;
    target.edtSearch = null;
    target.ivClear = null;
    target.llNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;
  }
}
