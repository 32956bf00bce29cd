/*
 * Looks up the amenity row's icon and text views inside the inflated item view and stores them in
 * the FeatureAdapter ViewHolder's fields. unbind later clears those fields and the holder
 * reference.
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

public class ProjectDetailsActivity$FeatureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectDetailsActivity.FeatureAdapter.ViewHolder target;

  @UiThread
  public ProjectDetailsActivity$FeatureAdapter$ViewHolder_ViewBinding(
      ProjectDetailsActivity.FeatureAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into the exception message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsActivity.FeatureAdapter.ViewHolder target = this.target;
    // The reference is dropped first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvText = null;
  }
}
