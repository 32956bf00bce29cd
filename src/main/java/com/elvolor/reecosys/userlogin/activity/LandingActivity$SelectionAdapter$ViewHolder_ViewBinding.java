/*
 * Binds the tvOption text view and the cbOption check box of one selection-dialog row to a
 * SelectionAdapter.ViewHolder through ButterKnife's Unbinder contract. The constructor looks both
 * views up once in the row, and unbind releases them.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class LandingActivity$SelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LandingActivity.SelectionAdapter.ViewHolder target;

  @UiThread
  public LandingActivity$SelectionAdapter$ViewHolder_ViewBinding(
      LandingActivity.SelectionAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id, or if the view has
    // another type; the quoted text names the field in that error.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    target.cbOption = Utils.findRequiredViewAsType(source, R.id.cbOption, "field 'cbOption'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingActivity.SelectionAdapter.ViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.cbOption = null;
  }
}
