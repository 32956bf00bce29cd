/*
 * Binds the nineteen widgets of one project-list row to the fields of a ProjectAdapter ViewHolder,
 * looking each up by ID inside the row's view and casting it to the field's type. No click
 * listeners are set here, so this object only holds the holder so that unbind can null its fields.
 * Construction fails fast if any ID is missing from the row layout. unbind may be called once, and
 * a second call throws.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class UserProjectListingActivity$ProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is what marks this binding as spent.
   */
  private UserProjectListingActivity.ProjectAdapter.ViewHolder target;

  /**
   * source is the row's item view, so lookups are scoped to that one row, and one binding serves
   * exactly one holder.
   */
  @UiThread
  public UserProjectListingActivity$ProjectAdapter$ViewHolder_ViewBinding(UserProjectListingActivity.ProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts; a missing ID or a view of another class throws
    // IllegalStateException, naming the field from the description string.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDeveloperName = Utils.findRequiredViewAsType(source, R.id.txtDeveloperName, "field 'txtDeveloperName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtFloors = Utils.findRequiredViewAsType(source, R.id.txtFloors, "field 'txtFloors'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgProject = Utils.findRequiredViewAsType(source, R.id.imgProject, "field 'imgProject'", ImageView.class);
    target.imgFav = Utils.findRequiredViewAsType(source, R.id.imgFav, "field 'imgFav'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tvFav, "field 'tvFav'", TextView.class);
    target.llFav = Utils.findRequiredViewAsType(source, R.id.llFav, "field 'llFav'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.llInquiry = Utils.findRequiredViewAsType(source, R.id.llInquiry, "field 'llInquiry'", LinearLayout.class);
    target.txtSqft = Utils.findRequiredViewAsType(source, R.id.txtSqft, "field 'txtSqft'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.tvRequestPrice = Utils.findRequiredViewAsType(source, R.id.tvRequestPrice, "field 'tvRequestPrice'", TextView.class);
    target.llGeneralInquiry = Utils.findRequiredViewAsType(source, R.id.llGeneralInquiry, "field 'llGeneralInquiry'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProjectListingActivity.ProjectAdapter.ViewHolder target = this.target;
    // A second unbind hits this check because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row's widgets after unbind.
    target.llMain = null;
    target.txtAddress = null;
    target.txtName = null;
    target.txtDeveloperName = null;
    target.txtPrice = null;
    target.txtFloors = null;
    target.txtStatus = null;
    target.txtDate = null;
    target.imgProject = null;
    target.imgFav = null;
    target.imgShare = null;
    target.tvFav = null;
    target.llFav = null;
    target.llShare = null;
    target.llInquiry = null;
    target.txtSqft = null;
    target.txtType = null;
    target.tvRequestPrice = null;
    target.llGeneralInquiry = null;
  }
}
