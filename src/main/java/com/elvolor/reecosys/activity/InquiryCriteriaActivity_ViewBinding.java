/*
 * Binds InquiryCriteriaActivity's form views with ButterKnife and sends clicks on back, the city
 * and area fields, submit and retry to the activity's clicks method. Each clickable view is stored
 * in this binder as well as on the activity. unbind can then clear the activity's fields first and
 * still remove all five listeners. The two RecyclerViews, the city input layout and the empty and
 * offline panels are bound without listeners, and unbind can run once.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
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

public class InquiryCriteriaActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a second unbind call then throws.
   */
  private InquiryCriteriaActivity target;

  /**
   * This field and the four below keep the clickable views, so listeners can still be removed
   * after the activity's fields are nulled.
   */
  private View llBackView;

  private View edtCityView;

  private View edtAreaView;

  private View tvSubmitView;

  private View llRetryView;

  @UiThread
  public InquiryCriteriaActivity_ViewBinding(InquiryCriteriaActivity target) {
    // The decor view root means the layout must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryCriteriaActivity_ViewBinding(final InquiryCriteriaActivity target, View source) {
    this.target = target;

    View view;
    // A missing llBack makes findRequiredView throw with this description, which names the field
    // and the clicks method.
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
    // The city input layout is bound without a listener. Taps go to edtCity, which sits inside it
    // in the binding order.
    target.inputCity = Utils.findRequiredViewAsType(source, R.id.inputCity, "field 'inputCity'", TextInputLayout.class);
    // The city field is clickable, so a tap on it goes to clicks like a button tap.
    view = Utils.findRequiredView(source, R.id.edtCity, "field 'edtCity' and method 'clicks'");
    target.edtCity = Utils.castView(view, R.id.edtCity, "field 'edtCity'", EditText.class);
    edtCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    // The area field is wired the same way as the city field, and clicks tells the two apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.edtArea, "field 'edtArea' and method 'clicks'");
    target.edtArea = Utils.castView(view, R.id.edtArea, "field 'edtArea'", EditText.class);
    edtAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    // rvType and rvTag are bound only as views; this binder sets no adapter or listener on them.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    // Submit shares the same clicks handler as the other four clickable views.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'clicks'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rvTag, "field 'rvTag'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    // Retry is wired to clicks as well, unlike in ChangePasswordActivity's binding.
    view = Utils.findRequiredView(source, R.id.llRetry, "field 'llRetry' and method 'clicks'");
    target.llRetry = Utils.castView(view, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    llRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryCriteriaActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.inputCity = null;
    target.edtCity = null;
    target.edtArea = null;
    target.rvType = null;
    target.tvSubmit = null;
    target.rvTag = null;
    target.llNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;

    // Listeners are detached in the same order they were attached, through the views stored in
    // this binder.
    llBackView.setOnClickListener(null);
    llBackView = null;
    edtCityView.setOnClickListener(null);
    edtCityView = null;
    edtAreaView.setOnClickListener(null);
    edtAreaView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llRetryView.setOnClickListener(null);
    llRetryView = null;
  }
}
