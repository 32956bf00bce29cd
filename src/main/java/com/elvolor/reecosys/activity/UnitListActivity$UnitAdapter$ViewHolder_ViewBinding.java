/*
 * Fills and clears the ten view fields of a UnitListActivity unit row holder. The constructor
 * looks each view up by id in the row's view, and unbind sets them all back to null.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

/**
 * Binds the fields of a unit row (row_view_unit_list). A missing view or one of the wrong type
 * makes the lookup throw, naming the field.
 */
public class UnitListActivity$UnitAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards, which marks the binding as cleared.
   */
  private UnitListActivity.UnitAdapter.ViewHolder target;

  /**
   * Takes the holder and its inflated row view; every id must be found there with the given type,
   * or construction stops at the first lookup that fails.
   */
  @UiThread
  public UnitListActivity$UnitAdapter$ViewHolder_ViewBinding(
      UnitListActivity.UnitAdapter.ViewHolder target, View source) {
    // Kept so that unbind can reach the holder later.
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtSuperBuiltUpArea = Utils.findRequiredViewAsType(source, R.id.txtSuperBuiltUpArea, "field 'txtSuperBuiltUpArea'", TextView.class);
    target.txtBuiltUpArea = Utils.findRequiredViewAsType(source, R.id.txtBuiltUpArea, "field 'txtBuiltUpArea'", TextView.class);
    target.txtCarpetArea = Utils.findRequiredViewAsType(source, R.id.txtCarpetArea, "field 'txtCarpetArea'", TextView.class);
    target.txtPricePerSq = Utils.findRequiredViewAsType(source, R.id.txtPricePerSq, "field 'txtPricePerSq'", TextView.class);
    target.txtExpectedPrice = Utils.findRequiredViewAsType(source, R.id.txtExpectedPrice, "field 'txtExpectedPrice'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    // llChangeToHold and llMain must be LinearLayouts; every other field is a TextView.
    target.llChangeToHold = Utils.findRequiredViewAsType(source, R.id.llChangeToHold, "field 'llChangeToHold'", LinearLayout.class);
    target.txtHold = Utils.findRequiredViewAsType(source, R.id.txtHold, "field 'txtHold'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitListActivity.UnitAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of a holder field meets null, and the holder no longer keeps the row's
    // views reachable.
    target.txtName = null;
    target.txtSuperBuiltUpArea = null;
    target.txtBuiltUpArea = null;
    target.txtCarpetArea = null;
    target.txtPricePerSq = null;
    target.txtExpectedPrice = null;
    target.txtStatus = null;
    target.llChangeToHold = null;
    target.txtHold = null;
    target.llMain = null;
  }
}
