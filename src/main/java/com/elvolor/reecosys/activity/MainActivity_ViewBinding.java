/*
 * Binds MainActivity's view fields to views found under a given root, and routes taps on the
 * filter layout and the bell icon to its onClick. The one-argument constructor uses the activity's
 * decor view as that root. Each lookup throws if the id is missing or the view has the wrong type.
 * unbind reverses all of this once by clearing the fields and listeners, and a second call throws.
 */
package com.elvolor.reecosys.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeat call is detected.
   */
  private MainActivity target;

  /**
   * Held here so unbind can still detach the listener after the activity's field is cleared.
   */
  private View llFilterView;
  private View ivFavView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtSelect = Utils.findRequiredViewAsType(source, R.id.edtSelect, "field 'edtSelect'", EditText.class);
    target.edtSelectStatus = Utils.findRequiredViewAsType(source, R.id.edtSelectStatus, "field 'edtSelectStatus'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past a
    // handled one, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.edtSearchToolbar = Utils.findRequiredViewAsType(source, R.id.edtSearchToolbar, "field 'edtSearchToolbar'", EditText.class);
    target.ivSearchToolbar = Utils.findRequiredViewAsType(source, R.id.ivSearchToolbar, "field 'ivSearchToolbar'", ImageView.class);
    // The ivFav id fills the field named ivNotification; onClick tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.ivFav, "field 'ivNotification' and method 'onClick'");
    target.ivNotification = Utils.castView(view, R.id.ivFav, "field 'ivNotification'", ImageView.class);
    ivFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been nulled.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.edtSelect = null;
    target.edtSelectStatus = null;
    target.llFilter = null;
    target.tabs = null;
    target.pager = null;
    target.edtSearchToolbar = null;
    target.ivSearchToolbar = null;
    target.ivNotification = null;

    llFilterView.setOnClickListener(null);
    llFilterView = null;
    ivFavView.setOnClickListener(null);
    ivFavView = null;
  }
}
