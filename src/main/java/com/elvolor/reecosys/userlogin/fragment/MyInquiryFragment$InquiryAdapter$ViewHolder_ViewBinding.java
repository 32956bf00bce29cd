/*
 * Attaches the views of one inquiry row to the adapter's row holder and detaches them again. The
 * constructor finds each id inside the row view passed as source and writes it to the holder's
 * fields. unbind nulls the same nine fields and can run only once.
 */
package com.elvolor.reecosys.userlogin.fragment;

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

public class MyInquiryFragment$InquiryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private MyInquiryFragment.InquiryAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. Each lookup is required, so a row layout that is missing one of these
   * ids, or has a view of a different type there, throws rather than leaving a field null.
   */
  @UiThread
  public MyInquiryFragment$InquiryAdapter$ViewHolder_ViewBinding(
      MyInquiryFragment.InquiryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtmessage = Utils.findRequiredViewAsType(source, R.id.txtmessage, "field 'txtmessage'", TextView.class);
    target.txtInquirystatus = Utils.findRequiredViewAsType(source, R.id.txtInquirystatus, "field 'txtInquirystatus'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgProject = Utils.findRequiredViewAsType(source, R.id.imgProject, "field 'imgProject'", ImageView.class);
    target.cardImage = Utils.findRequiredViewAsType(source, R.id.cardImage, "field 'cardImage'", CardView.class);
    // viewLine is a plain View field, so the untyped lookup is enough and no type check is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInquiryFragment.InquiryAdapter.ViewHolder target = this.target;
    // Target is read and cleared first, so a repeated unbind ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
