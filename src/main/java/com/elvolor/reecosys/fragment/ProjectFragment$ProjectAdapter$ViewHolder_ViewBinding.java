/*
 * Looks up the views of one project list row and stores them in the fields of
 * ProjectAdapter.ViewHolder, then can release them again. The constructor resolves each id inside
 * the given row view and casts it to the declared widget type. unbind first drops its own holder
 * reference and then nulls every field, so the holder no longer points at the row's views. The
 * binder needs a non-null holder, and unbind may run only once.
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

public class ProjectFragment$ProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectFragment.ProjectAdapter.ViewHolder target;

  @UiThread
  public ProjectFragment$ProjectAdapter$ViewHolder_ViewBinding(
      ProjectFragment.ProjectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or holds another widget type, so
    // the row layout must contain all ten ids.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDeveloperName = Utils.findRequiredViewAsType(source, R.id.txtDeveloperName, "field 'txtDeveloperName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtFloors = Utils.findRequiredViewAsType(source, R.id.txtFloors, "field 'txtFloors'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtReraNo = Utils.findRequiredViewAsType(source, R.id.txtReraNo, "field 'txtReraNo'", TextView.class);
    target.imgProject = Utils.findRequiredViewAsType(source, R.id.imgProject, "field 'imgProject'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFragment.ProjectAdapter.ViewHolder target = this.target;
    // A second call finds the reference already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.txtAddress = null;
    target.txtName = null;
    target.txtDeveloperName = null;
    target.txtPrice = null;
    target.txtFloors = null;
    target.txtStatus = null;
    target.txtDate = null;
    target.txtReraNo = null;
    target.imgProject = null;
  }
}
