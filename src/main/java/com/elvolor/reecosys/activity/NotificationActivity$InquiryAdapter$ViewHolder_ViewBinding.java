/*
 * Looks up the tvType, tvText and tvTime views in a notification row and stores them on a
 * NotificationActivity.InquiryAdapter.ViewHolder, then releases them again in unbind. The
 * constructor must run before unbind.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class NotificationActivity$InquiryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationActivity.InquiryAdapter.ViewHolder target;

  @UiThread
  public NotificationActivity$InquiryAdapter$ViewHolder_ViewBinding(
      NotificationActivity.InquiryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, so a holder
    // never ends up with a null field.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity.InquiryAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvText = null;
    target.tvTime = null;
  }
}
