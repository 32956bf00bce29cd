/*
 * Wires UserInquiryActivity's view fields to widgets found by ID in a view tree, and sends clicks
 * on four of them (back, login, clear, retry) to the activity's clicks method. The constructor
 * looks up each required view, casts it to the field's type and stores it on the activity. It also
 * keeps the four clickable views in this object, so unbind can detach their listeners. unbind must
 * run at most once after construction, and a second call throws.
 */
package com.elvolor.reecosys.userlogin.activity;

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

public class UserInquiryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared, which is what the
   * guard in unbind checks.
   */
  private UserInquiryActivity target;

  /**
   * Kept alongside target.llBack so its click listener can still be removed in unbind, after the
   * activity's field has already been nulled.
   */
  private View llBackView;

  private View tvLoginView;

  private View ivClearView;

  private View llRetryView;

  @UiThread
  public UserInquiryActivity_ViewBinding(UserInquiryActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole activity
    // window; the content view must already be set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInquiryActivity_ViewBinding(final UserInquiryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent, and the description string names both the
    // field and the clicks method so that error says which binding failed.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'clicks'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a rapid double tap
    // reaches clicks only once; the clicked view is passed through so clicks can tell the four
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.llNoLogin, "field 'llNoLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'clicks'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'clicks'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    target.rvInquiryList = Utils.findRequiredViewAsType(source, R.id.rvInquiryList, "field 'rvInquiryList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llRetry, "field 'llRetry' and method 'clicks'");
    target.llRetry = Utils.castView(view, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    llRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clicks(clickedView);
      }
    });
    // The field llLoadingMore is bound from the ID llLoadMore; the names differ, so renaming
    // either one must keep this pairing.
    target.llLoadingMore = Utils.findRequiredViewAsType(source, R.id.llLoadMore, "field 'llLoadingMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInquiryActivity target = this.target;
    // Guards against a second unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llNoLogin = null;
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

    // Listeners are cleared through the saved views rather than the activity fields, which are
    // already null at this point.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    llRetryView.setOnClickListener(null);
    llRetryView = null;
  }
}
