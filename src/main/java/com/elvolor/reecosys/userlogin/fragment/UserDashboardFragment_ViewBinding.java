/*
 * Fills nineteen view fields of a UserDashboardFragment by finding each id under the given root
 * view, and wires three of those views, tvViewAll, llRetry and tvSearch, to the fragment's
 * onClicks method. The three clickable views are also kept in fields of this object so unbind can
 * detach their listeners after it has nulled the fragment's fields. The constructor must run on
 * the main thread before the fragment uses its fields, and unbind may run only once; it releases
 * both the view fields and the listeners that hold the fragment.
 */
package com.elvolor.reecosys.userlogin.fragment;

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
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public class UserDashboardFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is caught.
   */
  private UserDashboardFragment target;

  /**
   * Kept so unbind can remove the listener, which captures the fragment, from this view.
   */
  private View tvViewAllClickView;

  private View llRetryClickView;

  private View tvSearchClickView;

  /**
   * target is final because each anonymous listener below captures it to forward clicks.
   */
  @UiThread
  public UserDashboardFragment_ViewBinding(final UserDashboardFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while it is cast into the field,
    // stored for unbind and given its listener.
    View view;
    target.rvInquiry = Utils.findRequiredViewAsType(source, R.id.rvInquiry, "field 'rvInquiry'", RecyclerView.class);
    target.llInquiries = Utils.findRequiredViewAsType(source, R.id.llInquiries, "field 'llInquiries'", LinearLayout.class);
    // findRequiredView returns a plain View so the same object can be both cast into the field and
    // given a listener; the message mentions the method so a missing id points at both.
    view = Utils.findRequiredView(source, R.id.tvViewAll, "field 'tvViewAll' and method 'onClicks'");
    target.tvViewAll = Utils.castView(view, R.id.tvViewAll, "field 'tvViewAll'", TextView.class);
    tvViewAllClickView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled on the main thread, so a double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same method with the clicked view as p0, so onClicks can tell
        // them apart by that view's id.
        target.onClicks(p0);
      }
    });
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llRetry, "field 'llRetry' and method 'onClicks'");
    target.llRetry = Utils.castView(view, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    llRetryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The remaining views are only stored; none of them gets a listener here.
    target.llBelowSection = Utils.findRequiredViewAsType(source, R.id.llBelowSection, "field 'llBelowSection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClicks'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvCityTitle = Utils.findRequiredViewAsType(source, R.id.tvCityTitle, "field 'tvCityTitle'", TextView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rvCity, "field 'rvCity'", RecyclerView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rvArea, "field 'rvArea'", RecyclerView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    target.rvTypeSub = Utils.findRequiredViewAsType(source, R.id.rvTypeSub, "field 'rvTypeSub'", RecyclerView.class);
    // rangeSqft uses a seek bar class from a separate library, so the layout must declare that
    // widget under this id or the cast throws.
    target.rangeSqft = Utils.findRequiredViewAsType(source, R.id.rangeSqft, "field 'rangeSqft'", CrystalRangeSeekbar.class);
    target.llSqFt = Utils.findRequiredViewAsType(source, R.id.llSqFt, "field 'llSqFt'", LinearLayout.class);
    target.tvMinValue = Utils.findRequiredViewAsType(source, R.id.tvMinValue, "field 'tvMinValue'", TextView.class);
    target.tvMaxValue = Utils.findRequiredViewAsType(source, R.id.tvMaxValue, "field 'tvMaxValue'", TextView.class);
    target.llCityArea = Utils.findRequiredViewAsType(source, R.id.llCityArea, "field 'llCityArea'", LinearLayout.class);
    target.llSubType = Utils.findRequiredViewAsType(source, R.id.llSubType, "field 'llSubType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDashboardFragment target = this.target;
    // Rejects a repeated unbind before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping views alive; clearing the listeners
    // below stops the views from keeping the fragment alive.
    target.rvInquiry = null;
    target.llInquiries = null;
    target.tvViewAll = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.llBelowSection = null;
    target.tvSearch = null;
    target.ivLogo = null;
    target.tvCityTitle = null;
    target.rvCity = null;
    target.rvArea = null;
    target.rvType = null;
    target.rvTypeSub = null;
    target.rangeSqft = null;
    target.llSqFt = null;
    target.tvMinValue = null;
    target.tvMaxValue = null;
    target.llCityArea = null;
    target.llSubType = null;

    // Removing each listener releases the captured fragment; the stored view is then nulled so
    // this binding holds nothing either.
    tvViewAllClickView.setOnClickListener(null);
    tvViewAllClickView = null;
    llRetryClickView.setOnClickListener(null);
    llRetryClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
