/*
 * Binds a row view's option TextView into a city chip holder, and unbind drops that reference
 * again. An instance may be unbound only once.
 */
package com.elvolor.reecosys.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class HomeFragment$CityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFragment.CityAdapter.ViewHolder target;

  @UiThread
  public HomeFragment$CityAdapter$ViewHolder_ViewBinding(HomeFragment.CityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no R.id.tvOption view, and the message names
    // the tvOption field.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment.CityAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
  }
}
