/*
 * Fills fifteen view fields of one inflated inquiry row and clears them again on unbind. These are
 * the same twelve the all-inquiries row uses, plus three for the next follow-up date. The binding
 * keeps one piece of state, target, which is live from the constructor until the first unbind
 * nulls it. Lookups run in declaration order, so the first id missing from the layout is the one
 * reported, and the fields before it are already set.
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

/**
 * Binds the fields of an inquiry row (rowview_inquiry), follow-up views included. A missing view or
 * one of the wrong type makes the lookup throw, naming the field.
 */
public class InquiryFragment$InquiryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind before any field is, so null here means the holder's views were
   * already released.
   */
  private InquiryFragment.InquiryAdapter.ViewHolder target;

  @UiThread
  public InquiryFragment$InquiryAdapter$ViewHolder_ViewBinding(
      InquiryFragment.InquiryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
    target.tvDeveloper = Utils.findRequiredViewAsType(source, R.id.tvDeveloper, "field 'tvDeveloper'", TextView.class);
    target.tvInquiryStatus = Utils.findRequiredViewAsType(source, R.id.tvInquiryStatus, "field 'tvInquiryStatus'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tvAccept, "field 'tvAccept'", TextView.class);
    target.tvAcceptStatus = Utils.findRequiredViewAsType(source, R.id.tvAcceptStatus, "field 'tvAcceptStatus'", TextView.class);
    target.ivUpdateStatus = Utils.findRequiredViewAsType(source, R.id.ivUpdateStatus, "field 'ivUpdateStatus'", ImageView.class);
    target.llUpdateStatus = Utils.findRequiredViewAsType(source, R.id.llUpdateStatus, "field 'llUpdateStatus'", LinearLayout.class);
    target.tvInquiredName = Utils.findRequiredViewAsType(source, R.id.tvInquiredName, "field 'tvInquiredName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    // These three follow-up views are required like the rest, so a row layout without them fails
    // at bind time rather than later.
    target.tvFollowupDate = Utils.findRequiredViewAsType(source, R.id.tvFollowupDate, "field 'tvFollowupDate'", TextView.class);
    target.llNextFollowupDate = Utils.findRequiredViewAsType(source, R.id.llNextFollowupDate, "field 'llNextFollowupDate'", LinearLayout.class);
    target.llChangeDate = Utils.findRequiredViewAsType(source, R.id.llChangeDate, "field 'llChangeDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryFragment.InquiryAdapter.ViewHolder target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must be
    // added to the other.
    target.tvDate = null;
    target.tvProject = null;
    target.tvDeveloper = null;
    target.tvInquiryStatus = null;
    target.tvAccept = null;
    target.tvAcceptStatus = null;
    target.ivUpdateStatus = null;
    target.llUpdateStatus = null;
    target.tvInquiredName = null;
    target.tvEmail = null;
    target.tvContact = null;
    target.tvMessage = null;
    target.tvFollowupDate = null;
    target.llNextFollowupDate = null;
    target.llChangeDate = null;
  }
}
