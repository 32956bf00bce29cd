/*
 * Connects a HomeFragment to its inflated layout. It finds eleven views, stores them in the
 * fragment's fields, and sends taps on the retry and submit views to the fragment's clicks method.
 * Views that carry listeners are also kept in this binding so unbind can detach them. unbind must
 * be called at most once; afterwards the fragment's view fields are null.
 */
package com.elvolor.reecosys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the retry view, even after the
   * fragment's own field is nulled.
   */
  private View llRetryView;

  private View tvSubmitView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.rvDashboard = Utils.findRequiredViewAsType(source, R.id.rvDashboard, "field 'rvDashboard'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    // Found as a plain View first, so the same reference can take the listener and also be cast to
    // LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.llRetry, "field 'llRetry' and method 'clicks'");
    target.llRetry = Utils.castView(view, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    llRetryView = view;
    // ButterKnife's debouncing listener ignores further taps until the main thread's queue has run
    // again, so a quick double tap calls clicks once. Both views use the same clicks handler,
    // which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    // Same pattern as the retry view: one lookup feeds the typed field, the kept reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'clicks'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.tvCityTitle = Utils.findRequiredViewAsType(source, R.id.tvCityTitle, "field 'tvCityTitle'", TextView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rvCity, "field 'rvCity'", RecyclerView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rvArea, "field 'rvArea'", RecyclerView.class);
    target.llSubType = Utils.findRequiredViewAsType(source, R.id.llSubType, "field 'llSubType'", LinearLayout.class);
    target.rvTypeSub = Utils.findRequiredViewAsType(source, R.id.rvTypeSub, "field 'rvTypeSub'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above.
    this.target = null;

    target.rvDashboard = null;
    target.llNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.rvType = null;
    target.tvSubmit = null;
    target.tvCityTitle = null;
    target.rvCity = null;
    target.rvArea = null;
    target.llSubType = null;
    target.rvTypeSub = null;

    // Listeners are removed through this binding's own references, so this still works after the
    // fragment fields were set to null above.
    llRetryView.setOnClickListener(null);
    llRetryView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
