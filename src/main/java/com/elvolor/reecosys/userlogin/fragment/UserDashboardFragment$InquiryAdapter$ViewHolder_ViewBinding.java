/*
 * Binds the seven views of an InquiryAdapter row holder from its row view and sets them back to
 * null on unbind. That covers the name, message, status and address texts, the divider, the
 * project image and the card that wraps it. Each lookup throws if the row has no view with that
 * id, and each typed lookup also throws if the view has another type. So the row layout must
 * contain all seven ids.
 */
package com.elvolor.reecosys.userlogin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class UserDashboardFragment$InquiryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserDashboardFragment.InquiryAdapter.ViewHolder target;

  @UiThread
  public UserDashboardFragment$InquiryAdapter$ViewHolder_ViewBinding(
      UserDashboardFragment.InquiryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtmessage = Utils.findRequiredViewAsType(source, R.id.txtmessage, "field 'txtmessage'", TextView.class);
    target.txtInquirystatus = Utils.findRequiredViewAsType(source, R.id.txtInquirystatus, "field 'txtInquirystatus'", TextView.class);
    // viewLine is looked up without a type check because the holder keeps it as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.imgProject = Utils.findRequiredViewAsType(source, R.id.imgProject, "field 'imgProject'", ImageView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.cardImage = Utils.findRequiredViewAsType(source, R.id.cardImage, "field 'cardImage'", CardView.class);
  }

  /**
   * Works only once: target is set to null before the fields are cleared, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserDashboardFragment.InquiryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtmessage = null;
    target.txtInquirystatus = null;
    target.viewLine = null;
    target.imgProject = null;
    target.txtAddress = null;
    target.cardImage = null;
  }
}
