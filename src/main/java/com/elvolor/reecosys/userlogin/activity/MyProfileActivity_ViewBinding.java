/*
 * Connects the profile screen's view fields to the widgets in its layout, and later lets go of
 * them. The constructor looks up each widget by resource id inside a source view and assigns it to
 * the matching field of the activity. When no source is given, that source is the window's decor
 * view. unbind then clears those fields and the stored activity reference, and it can succeed only
 * once.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.views.CircleImageView;

public class MyProfileActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled in; unbind sets it to null, which is how a second
     * unbind is detected.
     */
    private MyProfileActivity target;

    @UiThread
    public MyProfileActivity_ViewBinding(MyProfileActivity target) {
        // Searches the whole window's decor view, so the activity's layout must already be set
        // with setContentView when this runs, or the lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyProfileActivity_ViewBinding(MyProfileActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // is not of the given class, so every one of these ids must exist in the layout with that
        // type.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.llNoInternet, "field 'llNoInternet'", LinearLayout.class);
        target.llRetry = Utils.findRequiredViewAsType(source, R.id.llRetry, "field 'llRetry'", LinearLayout.class);
        // Bound as the project's CircleImageView, so the layout's view with this id must be of
        // that class, not a plain ImageView.
        target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", CircleImageView.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", TextInputLayout.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", TextInputLayout.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.inputContact = Utils.findRequiredViewAsType(source, R.id.inputContact, "field 'inputContact'", TextInputLayout.class);
        target.edtContact = Utils.findRequiredViewAsType(source, R.id.edtContact, "field 'edtContact'", EditText.class);
        target.txtUpdateProfile = Utils.findRequiredViewAsType(source, R.id.txtUpdateProfile, "field 'txtUpdateProfile'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyProfileActivity target = this.target;
        // Only the first call finds a non-null target; any later call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field means the activity stops holding references to these widgets once
        // unbinding is done; touching them afterwards gives a NullPointerException.
        target.llBack = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.llNoInternet = null;
        target.llRetry = null;
        target.ivUserImage = null;
        target.inputName = null;
        target.edtName = null;
        target.inputEmail = null;
        target.edtEmail = null;
        target.inputContact = null;
        target.edtContact = null;
        target.txtUpdateProfile = null;
    }
}
