/*
 * Fills twelve view fields of a ProjectFragmentForUser by finding each id under the fragment's
 * root view, and nulls them all on unbind. The fragment gets two RecyclerViews, the project list
 * and the selected-type strip, plus the search box, the empty, offline and loading-more panels. No
 * listeners are set here; the binding only fills and clears fields. The constructor must run on
 * the main thread before the fields are used, and unbind only once.
 */
package com.elvolor.reecosys.userlogin.fragment;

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

public class ProjectFragmentForUser_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private ProjectFragmentForUser target;

  @UiThread
  public ProjectFragmentForUser_ViewBinding(ProjectFragmentForUser target, View source) {
    this.target = target;

    // A lookup throws when the id is missing from the layout or its view is not of the requested
    // class, naming the field in the message.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.rvProjectList = Utils.findRequiredViewAsType(source, R.id.rvProjectList, "field 'rvProjectList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    // tvNoDataAction is required, so the layout must contain it even if the fragment hides it.
    target.tvNoDataAction = Utils.findRequiredViewAsType(source, R.id.tvNoDataAction, "field 'tvNoDataAction'", TextView.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    // llLoadingMore is filled from R.id.llLoadMore, a different name from the field; keep both
    // sides in step when renaming.
    target.llLoadingMore = Utils.findRequiredViewAsType(source, R.id.llLoadMore, "field 'llLoadingMore'", LinearLayout.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.llSearchView, "field 'llSearchView'", LinearLayout.class);
    // Both RecyclerViews are only stored; their adapters and layout managers are not set here.
    target.rvSelectedType = Utils.findRequiredViewAsType(source, R.id.rvSelectedType, "field 'rvSelectedType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFragmentForUser target = this.target;
    // Rejects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without keeping
    // it in memory.
    target.edtSearch = null;
    target.ivClear = null;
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
