/*
 * Connects the tvOption field of a TypeAdapter.ViewHolder to the TextView with id tvOption inside
 * its row, and releases it again. The lookup is required, so a row without that view fails while
 * the binding is constructed. unbind clears the holder reference first, so a second call throws.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class NewInquiryCriteriaActivity$TypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewInquiryCriteriaActivity.TypeAdapter.ViewHolder target;

  @UiThread
  public NewInquiryCriteriaActivity$TypeAdapter$ViewHolder_ViewBinding(
      NewInquiryCriteriaActivity.TypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInquiryCriteriaActivity.TypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
  }
}
