/*
 * Binds the eleven views of one project row to the fields of ProjectAdapter's ViewHolder, and
 * later releases them. The constructor looks up each view by id inside the row's root view and
 * stores it on the holder. unbind nulls the same fields and may run only once per binding.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class ProjectListingActivityForBroker$ProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private ProjectListingActivityForBroker.ProjectAdapter.ViewHolder target;

  @UiThread
  public ProjectListingActivityForBroker$ProjectAdapter$ViewHolder_ViewBinding(
      ProjectListingActivityForBroker.ProjectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // has another type, so a layout change shows up as soon as the row is bound.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDeveloperName = Utils.findRequiredViewAsType(source, R.id.txtDeveloperName, "field 'txtDeveloperName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtFloors = Utils.findRequiredViewAsType(source, R.id.txtFloors, "field 'txtFloors'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtReraNo = Utils.findRequiredViewAsType(source, R.id.txtReraNo, "field 'txtReraNo'", TextView.class);
    target.imgProject = Utils.findRequiredViewAsType(source, R.id.imgProject, "field 'imgProject'", ImageView.class);
    // viewLine is kept as a plain View, so no type check is made for it.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListingActivityForBroker.ProjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so a second unbind call reaches the exception above instead
    // of nulling the fields again.
    this.target = null;

    target.llMain = null;
    target.txtAddress = null;
    target.txtName = null;
    target.txtDeveloperName = null;
    target.txtPrice = null;
    target.txtFloors = null;
    target.txtStatus = null;
    target.txtDate = null;
    target.txtReraNo = null;
    target.imgProject = null;
    target.viewLine = null;
  }
}
