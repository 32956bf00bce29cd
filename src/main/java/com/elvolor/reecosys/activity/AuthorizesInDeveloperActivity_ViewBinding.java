/*
 * Binds the activity's layout views to its fields and sends taps on four of them to its clicks
 * method; unbind reverses all of it. Construction looks up each view by id in the source hierarchy
 * and casts it to the field's type. The four clickable views are also kept in this class so unbind
 * can detach their listeners later. The binding holds the target until unbind, which must run at
 * most once.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class AuthorizesInDeveloperActivity_ViewBinding implements Unbinder {
  private AuthorizesInDeveloperActivity target;

  private View llBackView;

  private View edtSelectView;

  private View ivClearView;

  private View llRetryView;

  /**
   * Uses the window's decor view as the lookup root, so this must run after the activity has set
   * its content view, or the required lookups fail.
   */
  @UiThread
  public AuthorizesInDeveloperActivity_ViewBinding(AuthorizesInDeveloperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizesInDeveloperActivity_ViewBinding(final AuthorizesInDeveloperActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the source tree, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'clicks'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Each tap goes to the activity's single clicks method, which tells the four views apart by
    // id; the debouncing wrapper drops further clicks until the main thread's next loop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // Views without a click handler only need the typed lookup and are not kept in this class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edtSelect, "field 'edtSelect' and method 'clicks'");
    target.edtSelect = Utils.castView(view, R.id.edtSelect, "field 'edtSelect'", EditText.class);
    edtSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.rvInquiry = Utils.findRequiredViewAsType(source, R.id.rvInquiry, "field 'rvInquiry'", RecyclerView.class);
    target.llLoadMore = Utils.findRequiredViewAsType(source, R.id.llLoadMore, "field 'llLoadMore'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'clicks'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llRetry, "field 'llRetry' and method 'clicks'");
    target.llRetry = Utils.castView(view, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    llRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.pbToolbar = Utils.findRequiredViewAsType(source, R.id.pbToolbar, "field 'pbToolbar'", ProgressBar.class);
  }

  /**
   * Clears the target first, so a second call fails fast with IllegalStateException, then nulls
   * every bound field of the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthorizesInDeveloperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.edtSelect = null;
    target.rvInquiry = null;
    target.llLoadMore = null;
    target.edtSearch = null;
    target.ivClear = null;
    target.llNoData = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.pbToolbar = null;

    // Listeners are detached from the stored views so the anonymous listeners, which capture the
    // target, can no longer reach the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    edtSelectView.setOnClickListener(null);
    edtSelectView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    llRetryView.setOnClickListener(null);
    llRetryView = null;
  }
}
