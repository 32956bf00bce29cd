/*
 * Links NotificationActivity's eleven view fields to views found under a source view, by default
 * the window's decor view. Clicks on llBack, ivClear and llRetry are routed to clicks(View). The
 * constructor must run before unbind, which clears the fields and listeners and may be called only
 * once.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View llBackView;

  private View ivClearView;

  private View llRetryView;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first and cast afterwards, because the same View is needed both
    // for the field and for its listener.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'clicks'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's debouncing listener drops repeat clicks until the current one has been
    // handled, so rapid taps call clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvInquiry = Utils.findRequiredViewAsType(source, R.id.rvInquiry, "field 'rvInquiry'", RecyclerView.class);
    target.llLoadMore = Utils.findRequiredViewAsType(source, R.id.llLoadMore, "field 'llLoadMore'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'clicks'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llRetry, "field 'llRetry' and method 'clicks'");
    target.llRetry = Utils.castView(view, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    llRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.llSearchView, "field 'llSearchView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rvInquiry = null;
    target.llLoadMore = null;
    target.edtSearch = null;
    target.ivClear = null;
    target.llNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.llSearchView = null;

    // Removing the listeners drops their references to the activity, which they reach through the
    // captured target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    llRetryView.setOnClickListener(null);
    llRetryView = null;
  }
}
