/*
 * Binds the six views of the crop screen to CropActivity's fields with ButterKnife. Binding fails
 * at once if any id is missing or its view has the wrong type. No click listeners are wired here,
 * because CropActivity sets its own in onclickEvents. unbind therefore only clears the fields, and
 * it can run once.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.views.CropImageView;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  @UiThread
  public CropActivity_ViewBinding(CropActivity target) {
    // With the decor view as root, setContentView must already have run. CropActivity calls
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropActivity_ViewBinding(CropActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mCropView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCropView'", CropImageView.class);
    target.result_image = Utils.findRequiredViewAsType(source, R.id.result_image, "field 'result_image'", ImageView.class);
    target.llCrop = Utils.findRequiredViewAsType(source, R.id.llCrop, "field 'llCrop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropActivity target = this.target;
    // target is null only after a previous unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.mCropView = null;
    target.result_image = null;
    target.llCrop = null;
  }
}
