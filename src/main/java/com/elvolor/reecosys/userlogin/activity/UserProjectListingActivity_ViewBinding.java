/*
 * Binds seventeen widgets of UserProjectListingActivity's layout to the activity's fields by ID.
 * These cover the header, search bar, filter button, project list and selected-type list, plus the
 * no-data, no-internet and load-more panels. Unlike the inquiry screen's binding, it attaches no
 * click listeners, so it keeps only the activity and needs no per-view references for cleanup.
 * unbind nulls every bound field once and throws on any later call.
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
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class UserProjectListingActivity_ViewBinding implements Unbinder {
  private UserProjectListingActivity target;

  @UiThread
  public UserProjectListingActivity_ViewBinding(UserProjectListingActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProjectListingActivity_ViewBinding(UserProjectListingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the widget is not the declared class, so a layout
    // change that drops or retypes one of these views fails here rather than later as a null
    // field.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
    target.rvProjectList = Utils.findRequiredViewAsType(source, R.id.rvProjectList, "field 'rvProjectList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.tvNoDataAction = Utils.findRequiredViewAsType(source, R.id.tvNoDataAction, "field 'tvNoDataAction'", TextView.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    // The field llLoadingMore maps to the ID llLoadMore; the names differ, so keep both sides in
    // step when renaming.
    target.llLoadingMore = Utils.findRequiredViewAsType(source, R.id.llLoadMore, "field 'llLoadingMore'", LinearLayout.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.llSearchView, "field 'llSearchView'", LinearLayout.class);
    target.rvSelectedType = Utils.findRequiredViewAsType(source, R.id.rvSelectedType, "field 'rvSelectedType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProjectListingActivity target = this.target;
    // A repeated unbind is rejected because target is cleared on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the activity drop its widget references after unbind.
    target.llBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.edtSearch = null;
    target.ivClear = null;
    target.llFilter = null;
    target.ivFilter = null;
    target.rvProjectList = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.tvNoDataAction = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.llLoadingMore = null;
    target.llSearchView = null;
    target.rvSelectedType = null;
  }
}
