/*
 * Binds the views of a ProjectDetailsActivity layout into the activity's fields with Butter Knife
 * and sends clicks on seven of them to the activity's clicks(View) method. The constructor walks
 * the layout in a fixed sequence, finding each view by resource id, casting it to the field type
 * and, for clickable ones, storing it in a private field and attaching a debouncing listener.
 * Besides platform widgets, the layout must provide a ScrollingPagerIndicator, a
 * ShimmerFrameLayout, a FloatingActionButton, a NestedScrollView, CardView, ViewPager and
 * RecyclerViews of the exact types the fields expect. unbind must be called at most once; it nulls
 * all 38 target fields and detaches all seven listeners.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Keeps the target and one reference per clickable view for the lifetime of a single binding.
 */
public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; a null value means the binding is
   * already released.
   */
  private ProjectDetailsActivity target;

  /**
   * The seven View fields below each mirror a clickable target field; unbind uses them to detach
   * listeners after the target fields have been nulled.
   */
  private View llBackView;

  private View llRetryView;

  private View tvViewUnitsView;

  private View ivInquiryView;

  private View ivFavView;

  private View ivShareView;

  private View fabInqView;

  /**
   * Roots every lookup at the window's decor view, so all ids are searched across the whole
   * activity; the content view has to be set first.
   */
  @UiThread
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id throws with a message naming the llBack field and the clicks
    // method.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'clicks'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The listener forwards the clicked view unchanged, so clicks(View) must branch on it to tell
    // llBack apart from the other six sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // Non-clickable views use findRequiredViewAsType, which combines the required lookup and the
    // type check in one call.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    // llRetry is clickable here, unlike llNoData and llNoInternet bound just above it.
    view = Utils.findRequiredView(source, R.id.llRetry, "field 'llRetry' and method 'clicks'");
    target.llRetry = Utils.castView(view, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    llRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // A layout element with this id must be a ViewPager, or the cast throws.
    target.pagerMainImage = Utils.findRequiredViewAsType(source, R.id.pagerMainImage, "field 'pagerMainImage'", ViewPager.class);
    // The pager indicator comes from the ScrollingPagerIndicator library, so the layout must use
    // that exact widget class for this id.
    target.indicatorImage = Utils.findRequiredViewAsType(source, R.id.indicatorImage, "field 'indicatorImage'", ScrollingPagerIndicator.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDeveloperName = Utils.findRequiredViewAsType(source, R.id.tvDeveloperName, "field 'tvDeveloperName'", TextView.class);
    target.tvFloors = Utils.findRequiredViewAsType(source, R.id.tvFloors, "field 'tvFloors'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvReraNo = Utils.findRequiredViewAsType(source, R.id.tvReraNo, "field 'tvReraNo'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tvAbout, "field 'tvAbout'", TextView.class);
    // Both rvFeatures and rvOther must be RecyclerViews; binding does not attach adapters or
    // layout managers.
    target.rvFeatures = Utils.findRequiredViewAsType(source, R.id.rvFeatures, "field 'rvFeatures'", RecyclerView.class);
    // tvViewUnits is both a bound TextView field and a click source, handled like llBack.
    view = Utils.findRequiredView(source, R.id.tvViewUnits, "field 'tvViewUnits' and method 'clicks'");
    target.tvViewUnits = Utils.castView(view, R.id.tvViewUnits, "field 'tvViewUnits'", TextView.class);
    tvViewUnitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.llDeveloperDetails = Utils.findRequiredViewAsType(source, R.id.llDeveloperDetails, "field 'llDeveloperDetails'", LinearLayout.class);
    target.tvDeveloperText = Utils.findRequiredViewAsType(source, R.id.tvDeveloperText, "field 'tvDeveloperText'", TextView.class);
    target.tvDeveloperLocation = Utils.findRequiredViewAsType(source, R.id.tvDeveloperLocation, "field 'tvDeveloperLocation'", TextView.class);
    target.tvDeveloperAddress = Utils.findRequiredViewAsType(source, R.id.tvDeveloperAddress, "field 'tvDeveloperAddress'", TextView.class);
    target.imgDeveloper = Utils.findRequiredViewAsType(source, R.id.imgDeveloper, "field 'imgDeveloper'", ImageView.class);
    // cardMap is cast to CardView; any other view type at this id makes construction fail.
    target.cardMap = Utils.findRequiredViewAsType(source, R.id.cardMap, "field 'cardMap'", CardView.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rvOther, "field 'rvOther'", RecyclerView.class);
    target.llOtherProject = Utils.findRequiredViewAsType(source, R.id.llOtherProject, "field 'llOtherProject'", LinearLayout.class);
    target.tvOtherProjectText = Utils.findRequiredViewAsType(source, R.id.tvOtherProjectText, "field 'tvOtherProjectText'", TextView.class);
    // ivInquiry, ivFav and ivShare are three separate click sources that all reach the same
    // clicks(View) method.
    view = Utils.findRequiredView(source, R.id.ivInquiry, "field 'ivInquiry' and method 'clicks'");
    target.ivInquiry = Utils.castView(view, R.id.ivInquiry, "field 'ivInquiry'", ImageView.class);
    ivInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFav, "field 'ivFav' and method 'clicks'");
    target.ivFav = Utils.castView(view, R.id.ivFav, "field 'ivFav'", ImageView.class);
    ivFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'clicks'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // fabInq is cast to FloatingActionButton and gets the seventh and last click listener.
    view = Utils.findRequiredView(source, R.id.fabInq, "field 'fabInq' and method 'clicks'");
    target.fabInq = Utils.castView(view, R.id.fabInq, "field 'fabInq'", FloatingActionButton.class);
    fabInqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // frameSlider is declared as a LinearLayout field, so the layout element with this id must be
    // a LinearLayout despite the name.
    target.frameSlider = Utils.findRequiredViewAsType(source, R.id.frameSlider, "field 'frameSlider'", LinearLayout.class);
    target.llAbove = Utils.findRequiredViewAsType(source, R.id.llAbove, "field 'llAbove'", LinearLayout.class);
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.llAbout, "field 'llAbout'", LinearLayout.class);
    target.llFeatures = Utils.findRequiredViewAsType(source, R.id.llFeatures, "field 'llFeatures'", LinearLayout.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    // The shimmer container must be a ShimmerFrameLayout; the field keeps the underscore name
    // matching its id.
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
    // The scroll container is cast to NestedScrollView, so a plain ScrollView at this id would
    // fail the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before nulling fields makes any second call fail on the null check.
    ProjectDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field in the activity, so activity code must not use these views after
    // unbind.
    target.llBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.pagerMainImage = null;
    target.indicatorImage = null;
    target.tvLocation = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvDeveloperName = null;
    target.tvFloors = null;
    target.tvStatus = null;
    target.tvReraNo = null;
    target.tvAbout = null;
    target.rvFeatures = null;
    target.tvViewUnits = null;
    target.llDeveloperDetails = null;
    target.tvDeveloperText = null;
    target.tvDeveloperLocation = null;
    target.tvDeveloperAddress = null;
    target.imgDeveloper = null;
    target.cardMap = null;
    target.rvOther = null;
    target.llOtherProject = null;
    target.tvOtherProjectText = null;
    target.ivInquiry = null;
    target.ivFav = null;
    target.ivShare = null;
    target.fabInq = null;
    target.frameSlider = null;
    target.llAbove = null;
    target.llAbout = null;
    target.llFeatures = null;
    target.llLocation = null;
    target.shimmer_view_container = null;
    target.scrollView = null;

    // Detaches each listener from its view and drops the stored reference, so the views no longer
    // hold listeners that capture the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llRetryView.setOnClickListener(null);
    llRetryView = null;
    tvViewUnitsView.setOnClickListener(null);
    tvViewUnitsView = null;
    ivInquiryView.setOnClickListener(null);
    ivInquiryView = null;
    ivFavView.setOnClickListener(null);
    ivFavView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    fabInqView.setOnClickListener(null);
    fabInqView = null;
  }
}
