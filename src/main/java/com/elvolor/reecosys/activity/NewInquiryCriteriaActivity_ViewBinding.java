/*
 * Binds NewInquiryCriteriaActivity's back, retry, submit, title, status and list views by id. Taps
 * on llBack, llRetry and tvSubmit are routed to the activity's clicks(View) method. The three
 * clickable views are also kept in the view7f0900ee, view7f09011b and view7f090207 fields, so
 * unbind() can detach their listeners after it nulls the activity's fields. unbind() may run only
 * once.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class NewInquiryCriteriaActivity_ViewBinding implements Unbinder {
  private NewInquiryCriteriaActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the two fields below serve
   * the same purpose.
   */
  private View view7f0900ee;

  private View view7f09011b;

  private View view7f090207;

  @UiThread
  public NewInquiryCriteriaActivity_ViewBinding(NewInquiryCriteriaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInquiryCriteriaActivity_ViewBinding(final NewInquiryCriteriaActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same view feeds both the field and the listener;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'clicks'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    view7f0900ee = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the previous one, so a quick double tap reaches clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so clicks receives it and can tell the three views apart.
        target.clicks(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llRetry, "field 'llRetry' and method 'clicks'");
    target.llRetry = Utils.castView(view, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'clicks'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view7f090207 = view;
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
    NewInquiryCriteriaActivity target = this.target;
    // A second call throws; target is nulled first so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
    target.tvTitle = null;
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

    // The listeners are detached through these saved references, which still hold the views after
    // the activity's own fields have been set to null above.
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
  }
}
