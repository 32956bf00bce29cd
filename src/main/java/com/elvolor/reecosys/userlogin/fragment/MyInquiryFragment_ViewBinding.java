/*
 * Fills the view fields of a MyInquiryFragment by finding thirteen views by id under a given root
 * view, and clears the same fields again when unbound. The constructor does all lookups at once,
 * so the fragment can use its fields only after this object is built. unbind is meant to be called
 * once per binding, and afterwards the fragment holds no view references.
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

public class MyInquiryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind, and a null value here is
   * how a repeated unbind is detected.
   */
  private MyInquiryFragment target;

  /**
   * Must run on the main thread, because it touches views from the source hierarchy.
   */
  @UiThread
  public MyInquiryFragment_ViewBinding(MyInquiryFragment target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; a missing id or a
    // view of the wrong class throws, and the quoted text names the field in that error.
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.llNoLogin, "field 'llNoLogin'", LinearLayout.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
    target.llBroker = Utils.findRequiredViewAsType(source, R.id.llBroker, "field 'llBroker'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.rvInquiryList = Utils.findRequiredViewAsType(source, R.id.rvInquiryList, "field 'rvInquiryList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    // The field name and the id differ here: llLoadingMore is filled from R.id.llLoadMore, so
    // renaming either side means changing this line.
    target.llLoadingMore = Utils.findRequiredViewAsType(source, R.id.llLoadMore, "field 'llLoadingMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInquiryFragment target = this.target;
    // A second unbind fails fast instead of quietly running again on a fragment that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips even if a later step throws.
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without holding
    // it in memory; code in the fragment that runs after this sees null in each field.
    target.llNoLogin = null;
    target.llUser = null;
    target.llBroker = null;
    target.tvLogin = null;
    target.edtSearch = null;
    target.ivClear = null;
    target.rvInquiryList = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.llLoadingMore = null;
  }
}
