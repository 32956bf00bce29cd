/*
 * Binds GenInqActivity's views to its fields and routes clicks on three of them to its clicks
 * method. The constructor looks up twenty-one views. For llBack, llRetry and txtSubmit it also
 * keeps the raw view and attaches a debouncing listener that passes the tapped view to
 * target.clicks. unbind undoes both steps: it nulls every field, then detaches the three listeners
 * and drops the kept views, and it throws if called a second time.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;

public class GenInqActivity_ViewBinding implements Unbinder {
  private GenInqActivity target;

  /**
   * Held only so unbind can remove the click listener from llBack; llRetryView and txtSubmitView
   * below serve the same purpose for their views.
   */
  private View llBackView;

  private View llRetryView;

  private View txtSubmitView;

  @UiThread
  public GenInqActivity_ViewBinding(GenInqActivity target) {
    // Uses the window's decor view as the search root, which holds the content layout only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenInqActivity_ViewBinding(final GenInqActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the clicks method because this one view serves both, so
    // a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'clicks'");
    // castView checks the found view's type separately from the lookup, so a wrong widget type in
    // the layout fails here with the field's name.
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after
    // handling one, so a quick double tap runs clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The argument is the tapped view, so clicks can tell the three buttons apart by its id.
        target.clicks(clicked);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llRetry, "field 'llRetry' and method 'clicks'");
    target.llRetry = Utils.castView(view, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
    llRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", TextInputLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", TextInputLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.inputContact = Utils.findRequiredViewAsType(source, R.id.inputContact, "field 'inputContact'", TextInputLayout.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edtContact, "field 'edtContact'", EditText.class);
    target.inputMessage = Utils.findRequiredViewAsType(source, R.id.inputMessage, "field 'inputMessage'", TextInputLayout.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edtMessage, "field 'edtMessage'", EditText.class);
    // Submit goes through the same lookup, cast and listener steps as llBack and llRetry.
    view = Utils.findRequiredView(source, R.id.txtSubmit, "field 'txtSubmit' and method 'clicks'");
    target.txtSubmit = Utils.castView(view, R.id.txtSubmit, "field 'txtSubmit'", TextView.class);
    txtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    target.tvCityTitle = Utils.findRequiredViewAsType(source, R.id.tvCityTitle, "field 'tvCityTitle'", TextView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rvCity, "field 'rvCity'", RecyclerView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rvArea, "field 'rvArea'", RecyclerView.class);
    target.rvTypeSub = Utils.findRequiredViewAsType(source, R.id.rvTypeSub, "field 'rvTypeSub'", RecyclerView.class);
    target.llSubType = Utils.findRequiredViewAsType(source, R.id.llSubType, "field 'llSubType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenInqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind stops at the check above, before it reaches the
    // kept views, which are null by then.
    this.target = null;

    target.llBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llNoInternet = null;
    target.llRetry = null;
    target.llNoData = null;
    target.inputName = null;
    target.edtName = null;
    target.inputEmail = null;
    target.edtEmail = null;
    target.inputContact = null;
    target.edtContact = null;
    target.inputMessage = null;
    target.edtMessage = null;
    target.txtSubmit = null;
    target.tvCityTitle = null;
    target.rvCity = null;
    target.rvType = null;
    target.rvArea = null;
    target.rvTypeSub = null;
    target.llSubType = null;

    // Removing the listeners drops the references the views held back to the activity through the
    // captured target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llRetryView.setOnClickListener(null);
    llRetryView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
  }
}
