/*
 * Binds InquiryActivity's views to its fields with ButterKnife, and sends clicks on four of them
 * (back, the select field, the search clear icon and retry) to the activity's single clicks
 * method. Each clickable view is also kept in a field of this binder, so unbind can remove its
 * listener after clearing the activity's fields. The list, the load-more row, the search field,
 * the empty and offline panels and the toolbar progress bar are bound without listeners.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class InquiryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and a second unbind call throws.
   */
  private InquiryActivity target;

  /**
   * This field and the three below hold the clickable views, so their listeners can be detached
   * after the activity's fields are nulled.
   */
  private View llBackView;

  private View edtSelectView;

  private View ivClearView;

  private View llRetryView;

  @UiThread
  public InquiryActivity_ViewBinding(InquiryActivity target) {
    // Searches the activity's whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryActivity_ViewBinding(final InquiryActivity target, View source) {
    this.target = target;

    View view;
    // The description appears in the IllegalStateException thrown when llBack is missing, and it
    // names both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'clicks'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // edtSelect is an EditText with a click listener, so a tap on it reaches clicks the same way a
    // button tap does.
    view = Utils.findRequiredView(source, R.id.edtSelect, "field 'edtSelect' and method 'clicks'");
    target.edtSelect = Utils.castView(view, R.id.edtSelect, "field 'edtSelect'", EditText.class);
    edtSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    target.rvInquiry = Utils.findRequiredViewAsType(source, R.id.rvInquiry, "field 'rvInquiry'", RecyclerView.class);
    target.llLoadMore = Utils.findRequiredViewAsType(source, R.id.llLoadMore, "field 'llLoadMore'", LinearLayout.class);
    // edtSearch is only bound here; this binder attaches no listener to it.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // castView fails if the view with id ivClear is not an ImageView. Otherwise the clear icon
    // also goes to clicks.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'clicks'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    // Here retry is clickable, whereas ChangePasswordActivity's binding binds llRetry without a
    // listener.
    view = Utils.findRequiredView(source, R.id.llRetry, "field 'llRetry' and method 'clicks'");
    target.llRetry = Utils.castView(view, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    llRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    target.pbToolbar = Utils.findRequiredViewAsType(source, R.id.pbToolbar, "field 'pbToolbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.edtSelect = null;
    target.rvInquiry = null;
    target.llLoadMore = null;
    target.edtSearch = null;
    target.ivClear = null;
    target.llNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.pbToolbar = null;

    // Uses the stored views, because the activity's fields were nulled just above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    edtSelectView.setOnClickListener(null);
    edtSelectView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    llRetryView.setOnClickListener(null);
    llRetryView = null;
  }
}
