/*
 * Fills a dashboard tile holder with its name and count labels, its container layout and its icon
 * from one row view. unbind later nulls all four fields, and it may run only once per instance.
 */
package com.elvolor.reecosys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class HomeFragment$DashboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFragment.DashboardAdapter.ViewHolder target;

  @UiThread
  public HomeFragment$DashboardAdapter$ViewHolder_ViewBinding(
      HomeFragment.DashboardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the row layout lacks that id. So
    // rowview_dashoboard_new must keep all four ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tvCounts, "field 'tvCounts'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.ivDashboard, "field 'ivDashboard'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.DashboardAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind. A second call fails here instead of nulling fields of
    // an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCounts = null;
    target.llContainer = null;
    target.ivDashboard = null;
  }
}
