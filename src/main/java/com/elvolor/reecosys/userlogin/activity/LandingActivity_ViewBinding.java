/*
 * Wires LandingActivity to its layout: the constructor looks up each view under a root, stores it
 * in the activity's field and gives the clickable ones a debounced listener, and unbind reverses
 * all of it. Binding must come after the activity's content is set, because every lookup is
 * required and fails at once. Unbind may run only once per binding; it nulls the activity's fields
 * first, then detaches each listener through the view handles this class keeps for that purpose.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

/**
 * Binds the views of LandingActivity and routes clicks on the pickers, search, skip, clear, close
 * and retry views to its clicks method.
 */
public class LandingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its being null is how a second unbind is
   * detected.
   */
  private LandingActivity target;

  /**
   * One private handle per clickable view, so unbind can still detach the listener after the
   * activity's own field has been nulled.
   */
  private View ivCloseBelowSectionView;

  private View tvSkipView;

  private View tvSearchView;

  private View txtMinSuperBuiltUpView;

  private View txtMaxSuperBuiltUpView;

  private View tvAreaView;

  private View tvCityView;

  private View ivClearView;

  private View llRetryView;

  /**
   * Takes the window's decor view as root, so setContentView must already have run; otherwise the
   * first required lookup throws.
   */
  @UiThread
  public LandingActivity_ViewBinding(LandingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is looked up under source and is required: a missing view, or one of another type,
   * throws with the field named, and fields bound before it stay set.
   */
  @UiThread
  public LandingActivity_ViewBinding(final LandingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, cast into the activity's field, kept
    // in a handle here, then given its listener.
    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.llSearchView, "field 'llSearchView'", LinearLayout.class);
    target.llCitySelection = Utils.findRequiredViewAsType(source, R.id.llCitySelection, "field 'llCitySelection'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.llBelowSection = Utils.findRequiredViewAsType(source, R.id.llBelowSection, "field 'llBelowSection'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCloseBelowSection, "field 'ivCloseBelowSection' and method 'clicks'");
    target.ivCloseBelowSection = Utils.castView(view, R.id.ivCloseBelowSection, "field 'ivCloseBelowSection'", ImageView.class);
    ivCloseBelowSectionView = view;
    // The debounced listener ignores further clicks on any debounced view until the main thread
    // moves on, so a fast double tap reaches clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine clickable views call the same clicks method, which gets the view itself and can
        // tell them apart only by its id.
        target.clicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'clicks'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'clicks'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    // Views that take no click are found and cast in one step, and no handle is kept for them
    // here.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    // The layout must declare this view as a CrystalRangeSeekbar from the crystalrangeseekbar
    // library, or the cast throws.
    target.rangePriceBar = Utils.findRequiredViewAsType(source, R.id.rangePriceBar, "field 'rangePriceBar'", CrystalRangeSeekbar.class);
    target.tvMinValue = Utils.findRequiredViewAsType(source, R.id.tvMinValue, "field 'tvMinValue'", TextView.class);
    target.tvMaxValue = Utils.findRequiredViewAsType(source, R.id.tvMaxValue, "field 'tvMaxValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtMinSuperBuiltUp, "field 'txtMinSuperBuiltUp' and method 'clicks'");
    target.txtMinSuperBuiltUp = Utils.castView(view, R.id.txtMinSuperBuiltUp, "field 'txtMinSuperBuiltUp'", TextView.class);
    txtMinSuperBuiltUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMaxSuperBuiltUp, "field 'txtMaxSuperBuiltUp' and method 'clicks'");
    target.txtMaxSuperBuiltUp = Utils.castView(view, R.id.txtMaxSuperBuiltUp, "field 'txtMaxSuperBuiltUp'", TextView.class);
    txtMaxSuperBuiltUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'clicks'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'clicks'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'clicks'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    // The no-data and no-internet panels are bound like any other view; showing or hiding them is
    // left to the activity.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    // llRetry is a LinearLayout, yet it takes clicks like the text and image views above.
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

  /**
   * CallSuper: a subclass that overrides unbind must call this one, or the activity keeps its
   * views and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is nulled, so the activity's fields can still be cleared
    // through it.
    LandingActivity target = this.target;
    // Unbinding twice is an error rather than a no-op, so an unbalanced bind and unbind shows up
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-one view fields so the activity stops holding the views; code that calls a
    // method on them afterward throws.
    target.edtSearch = null;
    target.llSearchView = null;
    target.llCitySelection = null;
    target.ivLogo = null;
    target.llBelowSection = null;
    target.ivCloseBelowSection = null;
    target.tvSkip = null;
    target.tvSearch = null;
    target.rvType = null;
    target.rangePriceBar = null;
    target.tvMinValue = null;
    target.tvMaxValue = null;
    target.txtMinSuperBuiltUp = null;
    target.txtMaxSuperBuiltUp = null;
    target.tvArea = null;
    target.tvCity = null;
    target.nestedScrollView = null;
    target.ivClear = null;
    target.llNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;

    // Each listener captures the activity, so it is removed before the handle is dropped;
    // otherwise a view that outlives the activity would keep it reachable.
    ivCloseBelowSectionView.setOnClickListener(null);
    ivCloseBelowSectionView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    txtMinSuperBuiltUpView.setOnClickListener(null);
    txtMinSuperBuiltUpView = null;
    txtMaxSuperBuiltUpView.setOnClickListener(null);
    txtMaxSuperBuiltUpView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    llRetryView.setOnClickListener(null);
    llRetryView = null;
  }
}
