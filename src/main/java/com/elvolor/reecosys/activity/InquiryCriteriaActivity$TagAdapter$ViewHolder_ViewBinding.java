/*
 * Attaches an area-tag row's views to its view holder. The constructor finds the tag's label and
 * its close icon in the row view and stores them on the holder. unbind clears them and forgets the
 * holder, and a second unbind throws IllegalStateException.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class InquiryCriteriaActivity$TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InquiryCriteriaActivity.TagAdapter.ViewHolder target;

  @UiThread
  public InquiryCriteriaActivity$TagAdapter$ViewHolder_ViewBinding(
      InquiryCriteriaActivity.TagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    // The close icon must be an ImageView in the row layout, or this lookup throws.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryCriteriaActivity.TagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.ivClose = null;
  }
}
