package com.elvolor.reecosys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

/**
 * Binds tvStatus of a status sheet row (rowview_status). A missing view or one of the wrong type
 * makes the lookup throw, naming the field.
 */
public class AllInquiryFragment$StatusAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private AllInquiryFragment.StatusAdapter1.ViewHolder target;

  @UiThread
  public AllInquiryFragment$StatusAdapter1$ViewHolder_ViewBinding(
      AllInquiryFragment.StatusAdapter1.ViewHolder target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllInquiryFragment.StatusAdapter1.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
  }
}
