/*
 * Fills every view field of a ProjectAdapter row holder from the inflated row, and sets them all
 * back to null on unbind. The holder's constructor runs this binding through ButterKnife.bind, so
 * onBindViewHolder can use the fields right away. The binding keeps only the holder reference, so
 * unbind works once per binding.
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

public class ProjectDetailsActivity$ProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind. It is the only state this binding keeps.
   */
  private ProjectDetailsActivity.ProjectAdapter.ViewHolder target;

  @UiThread
  public ProjectDetailsActivity$ProjectAdapter$ViewHolder_ViewBinding(
      ProjectDetailsActivity.ProjectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must exist in the row layout with the stated widget type; otherwise construction
    // throws and names the field in the message. A rename in either the layout or the holder must
    // therefore change both sides together.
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
    // llAction is the container whose visibility the holder's constructor sets by user type.
    // llFav, llShare and llInquiry get click listeners in onBindViewHolder.
    target.llAction = Utils.findRequiredViewAsType(source, R.id.llAction, "field 'llAction'", LinearLayout.class);
    target.llFav = Utils.findRequiredViewAsType(source, R.id.llFav, "field 'llFav'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.llInquiry = Utils.findRequiredViewAsType(source, R.id.llInquiry, "field 'llInquiry'", LinearLayout.class);
    target.imgFav = Utils.findRequiredViewAsType(source, R.id.imgFav, "field 'imgFav'", ImageView.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tvFav, "field 'tvFav'", TextView.class);
    target.tvRequestPrice = Utils.findRequiredViewAsType(source, R.id.tvRequestPrice, "field 'tvRequestPrice'", TextView.class);
    target.txtSqft = Utils.findRequiredViewAsType(source, R.id.txtSqft, "field 'txtSqft'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsActivity.ProjectAdapter.ViewHolder target = this.target;
    // Clearing target before the field resets turns a repeated unbind into an
    // IllegalStateException instead of a silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the holder stops referencing the row's views. A field added to
    // the binding above must also be cleared here.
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
    target.llAction = null;
    target.llFav = null;
    target.llShare = null;
    target.llInquiry = null;
    target.imgFav = null;
    target.tvFav = null;
    target.tvRequestPrice = null;
    target.txtSqft = null;
    target.txtType = null;
  }
}
