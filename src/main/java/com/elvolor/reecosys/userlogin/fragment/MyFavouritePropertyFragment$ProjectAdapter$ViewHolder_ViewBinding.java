/*
 * Binds the eighteen row views of a favourite-project list item to the fields of its view holder,
 * and releases them again. The constructor runs when the holder calls ButterKnife.bind on its
 * inflated row and fills every field from that row. unbind clears the fields and may be called
 * only once for each binding.
 */
package com.elvolor.reecosys.userlogin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class MyFavouritePropertyFragment$ProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null so that a second call can be
   * detected.
   */
  private MyFavouritePropertyFragment.ProjectAdapter.ViewHolder target;

  @UiThread
  public MyFavouritePropertyFragment$ProjectAdapter$ViewHolder_ViewBinding(MyFavouritePropertyFragment.ProjectAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can later clear the same fields it fills below.
    this.target = target;

    // Each lookup searches the row for the id and casts the view to the given type. ButterKnife
    // throws, naming the quoted field, if the id is missing. A row layout that lacks any of these
    // ids therefore fails when the holder is created, not later on a null field.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any field is touched, so a repeated unbind throws at
    // once instead of clearing fields twice.
    MyFavouritePropertyFragment.ProjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the row's views reachable
    // through these fields.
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
  }
}
