/*
 * Binds the views of one inflated inquiry row to the fields of a `ViewHolder`, then releases them
 * through ButterKnife's `Unbinder` contract. The constructor looks up each id under `source`, and
 * `unbind` later sets every field back to null.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

/**
 * Each `findRequiredViewAsType` call fails with an exception when the id is absent under `source`
 * or the view has another type, and the quoted field name goes into the message.
 */
public class UserInquiryActivity$InquiryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserInquiryActivity.InquiryAdapter.ViewHolder target;

  @UiThread
  public UserInquiryActivity$InquiryAdapter$ViewHolder_ViewBinding(UserInquiryActivity.InquiryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtmessage = Utils.findRequiredViewAsType(source, R.id.txtmessage, "field 'txtmessage'", TextView.class);
    target.txtInquirystatus = Utils.findRequiredViewAsType(source, R.id.txtInquirystatus, "field 'txtInquirystatus'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgProject = Utils.findRequiredViewAsType(source, R.id.imgProject, "field 'imgProject'", ImageView.class);
    target.cardImage = Utils.findRequiredViewAsType(source, R.id.cardImage, "field 'cardImage'", CardView.class);
    // `viewLine` is declared as a plain `View`, so it is looked up without a type check.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInquiryActivity.InquiryAdapter.ViewHolder target = this.target;
    // `unbind` may run only once per binding, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` before the fields is what lets a repeated call reach the check above.
    this.target = null;

    target.llMain = null;
    target.txtAddress = null;
    target.txtName = null;
    target.txtmessage = null;
    target.txtInquirystatus = null;
    target.txtDate = null;
    target.imgProject = null;
    target.cardImage = null;
    target.viewLine = null;
  }
}
