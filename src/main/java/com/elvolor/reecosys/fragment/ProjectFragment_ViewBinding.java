/*
 * Fills a ProjectFragment's nine view fields from its inflated layout and empties them again on
 * unbind. The search input and clear icon, the project list, and the empty-state, offline, retry
 * and load-more rows are all required. A missing id stops construction with an exception. No
 * listeners are set, so releasing the binding only nulls fields.
 */
package com.elvolor.reecosys.fragment;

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

public class ProjectFragment_ViewBinding implements Unbinder {
  private ProjectFragment target;

  @UiThread
  public ProjectFragment_ViewBinding(ProjectFragment target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.rvProjectList = Utils.findRequiredViewAsType(source, R.id.rvProjectList, "field 'rvProjectList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    // The field llLoadingMore is filled from the view with id llLoadMore; renaming either the id
    // or the field must keep this pairing in step.
    target.llLoadingMore = Utils.findRequiredViewAsType(source, R.id.llLoadMore, "field 'llLoadingMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes a later unbind call fail at the check above.
    this.target = null;

    target.edtSearch = null;
    target.ivClear = null;
    target.rvProjectList = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.llLoadingMore = null;
  }
}
