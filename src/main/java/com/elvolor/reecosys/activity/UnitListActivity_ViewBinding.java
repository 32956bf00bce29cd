/*
 * Fills fourteen view fields of UnitListActivity from its layout, covering the header, search box,
 * list, empty, offline and loading states, and the toolbar progress bar. No click listeners are
 * attached, so unbind only has to clear target and null each field, and a second unbind throws.
 * Each lookup goes through ButterKnife's Utils, which fails if the id is absent or the view has a
 * different type.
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
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class UnitListActivity_ViewBinding implements Unbinder {
  private UnitListActivity target;

  @UiThread
  public UnitListActivity_ViewBinding(UnitListActivity target) {
    // Uses the window's decor view as the root for lookups when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitListActivity_ViewBinding(UnitListActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.rvUnitList = Utils.findRequiredViewAsType(source, R.id.rvUnitList, "field 'rvUnitList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    // Field name and layout id differ here: llLoadingMore is bound from R.id.llLoadMore, so
    // renaming either side means updating this lookup.
    target.llLoadingMore = Utils.findRequiredViewAsType(source, R.id.llLoadMore, "field 'llLoadingMore'", LinearLayout.class);
    target.edtSelect = Utils.findRequiredViewAsType(source, R.id.edtSelect, "field 'edtSelect'", EditText.class);
    target.pbToolbar = Utils.findRequiredViewAsType(source, R.id.pbToolbar, "field 'pbToolbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitListActivity target = this.target;
    // Clearing target before the fields makes a repeated call fail at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.edtSearch = null;
    target.ivClear = null;
    target.rvUnitList = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.llLoadingMore = null;
    target.edtSelect = null;
    target.pbToolbar = null;
  }
}
