/*
 * Connects UserHomeActivity's fields and click handler to its layout. The constructor finds each
 * required view by id and assigns it to the activity's field, and clicks on ivShare, ivFav and
 * fabGenInq go to target.onClick through debouncing listeners. unbind undoes all of this once.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.views.CircleImageView;

/**
 * Keeps the target and the three clickable views so unbind can detach their listeners.
 */
public class UserHomeActivity_ViewBinding implements Unbinder {
  private UserHomeActivity target;

  private View ivShareView;

  private View ivFavView;

  private View fabGenInqView;

  @UiThread
  public UserHomeActivity_ViewBinding(UserHomeActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomeActivity_ViewBinding(final UserHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the error message names the field.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivProfileUser = Utils.findRequiredViewAsType(source, R.id.ivProfileUser, "field 'ivProfileUser'", CircleImageView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    // The ivShare view fills the ivAddProject field and the ivFav view fills ivNotification; each
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivAddProject' and method 'onClick'");
    target.ivAddProject = Utils.castView(view, R.id.ivShare, "field 'ivAddProject'", ImageView.class);
    ivShareView = view;
    // DebouncingOnClickListener ignores repeated clicks until the next frame, which prevents
    // double launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFav, "field 'ivNotification' and method 'onClick'");
    target.ivNotification = Utils.castView(view, R.id.ivFav, "field 'ivNotification'", ImageView.class);
    ivFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.fabGenInq, "field 'fabGenInq' and method 'onClick'");
    target.fabGenInq = Utils.castView(view, R.id.fabGenInq, "field 'fabGenInq'", FloatingActionButton.class);
    fabGenInqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomeActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.ivProfileUser = null;
    target.llFilter = null;
    target.ivAddProject = null;
    target.ivNotification = null;
    target.tabs = null;
    target.fabGenInq = null;

    // Removes the listeners so the views no longer hold the activity.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivFavView.setOnClickListener(null);
    ivFavView = null;
    fabGenInqView.setOnClickListener(null);
    fabGenInqView = null;
  }
}
