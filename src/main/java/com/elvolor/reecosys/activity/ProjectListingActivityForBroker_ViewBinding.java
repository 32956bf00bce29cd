/*
 * Binds fourteen views of a ProjectListingActivityForBroker layout into the activity's fields with
 * Butter Knife and clears them again on unbind. Each view is found by resource id under a root
 * view and cast to the field type, and a missing or mistyped view makes construction throw. No
 * click listeners are attached, not even to llBack, llFilter or llRetry. unbind works once: it
 * clears target first, so a second call throws.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

/**
 * Holds only the target reference, because no listeners need detaching later.
 */
public class ProjectListingActivityForBroker_ViewBinding implements Unbinder {
  private ProjectListingActivityForBroker target;

  /**
   * The single-argument form roots lookups at the window's decor view, so the activity's content
   * view must already be set.
   */
  @UiThread
  public ProjectListingActivityForBroker_ViewBinding(ProjectListingActivityForBroker target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectListingActivityForBroker_ViewBinding(ProjectListingActivityForBroker target,
      View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
    target.rvProjectList = Utils.findRequiredViewAsType(source, R.id.rvProjectList, "field 'rvProjectList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    // The field is named llLoadingMore but is looked up by the id llLoadMore; the description uses
    // the field name, so a failure message names the field.
    target.llLoadingMore = Utils.findRequiredViewAsType(source, R.id.llLoadMore, "field 'llLoadingMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and then clears it before nulling fields, so a repeated unbind reaches the null
    // check and throws.
    ProjectListingActivityForBroker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments all fourteen view fields of the activity are null.
    target.llBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.edtSearch = null;
    target.ivClear = null;
    target.llFilter = null;
    target.ivFilter = null;
    target.rvProjectList = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.llLoadingMore = null;
  }
}
