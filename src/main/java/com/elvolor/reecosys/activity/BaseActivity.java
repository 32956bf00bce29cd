/*
 * Gives every screen shared setup and UI helpers. onCreate fills the public activity, session, API
 * service and loading-dialog fields, which subclasses read after calling super.onCreate. The
 * keyboard, status bar, snackbar and toast helpers all act through the activity field, so they
 * only work once onCreate has run. On Lollipop and newer the snackbar helpers show a configured
 * long snackbar, and on older versions a hand-styled short one. Any exception they hit is printed
 * and swallowed.
 */
package com.elvolor.reecosys.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.network.ApiClient;
import com.elvolor.reecosys.network.ApiInterface;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.utils.SessionManager;
import com.elvolor.reecosys.views.SnackbarHelper;

public class BaseActivity extends AppCompatActivity {

    /**
     * Same object as this; kept as a field so helpers and subclasses share one context reference.
     */
    public Activity activity;
    public Dialog loadingDialog;

    public SessionManager sessionManager;
    public ApiInterface apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = BaseActivity.this;
        sessionManager = new SessionManager(activity);
        // Each activity builds its own ApiInterface proxy from the client returned by
        // ApiClient.getClient().
        apiService = ApiClient.getClient().create(ApiInterface.class);
        // The dialog is created but not shown here; subclasses show and dismiss it around their
        // own requests.
        loadingDialog = AppUtils.loadingDialog(activity);
    }

    /**
     * Trims leading and trailing whitespace, so "  abc " gives "abc".
     */
    public String getStringFromEditText(EditText edittext) {
        return edittext.getText().toString().trim();
    }

    public void setStatusBar(Activity activity) {
        setLightStatusBar(activity.getWindow().getDecorView(), activity);
    }

    /**
     * Does nothing below Marshmallow. On newer versions the light-status-bar flag is ORed into the
     * existing visibility bits, so flags that are already set stay set.
     */
    public void setLightStatusBar(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.black_gradient_start));
        }
    }

    /**
     * requestWindowFeature must be called before content is added to the window, so a subclass
     * should call this before setContentView.
     */
    public void hideStatusBar() {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Call right after startActivity, since overridePendingTransition only affects the transition
     * just requested; finishActivityAnimation does the same with the mirrored animations after
     * finish.
     */
    public void startActivityAnimation() {
        hideKeyboard();
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void finishActivityAnimation() {
        hideKeyboard();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Uses the content root's window token, so the keyboard closes for whichever field in the
     * window has focus; nothing happens when the content view is not found.
     */
    public void hideKeyboard() {
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Whitespace-only text counts as empty, so "   " returns true.
     */
    public boolean isEditTextEmpty(EditText editText) {
        return editText.getText().toString().trim().length() == 0;
    }

    public void showSnackBar(String msg) {
        View coordinatorLayout = activity.getWindow().getDecorView();
        // Lollipop and newer hand styling to SnackbarHelper and show for LENGTH_LONG. Older
        // versions style the text view and background here and show for LENGTH_SHORT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Snackbar snack = Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_LONG);
                SnackbarHelper.configSnackbar(activity, snack);
                snack.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                int snackColor = ContextCompat.getColor(activity, R.color.bg_snackbar);
                Snackbar snack = Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_SHORT);
                View view = snack.getView();
                TextView txtv = view.findViewById(R.id.snackbar_text);
                txtv.setTextColor(Color.parseColor("#FFFFFF"));
                txtv.setTypeface(AppUtils.getTypefaceRegular(activity));
                view.setBackgroundColor(snackColor);
                snack.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same two-branch display as showSnackBar, with the no_internet string resource as the text.
     */
    public void noInternetSnackBar() {
        View coordinatorLayout = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Snackbar snack = Snackbar.make(coordinatorLayout, activity.getString(R.string.no_internet), Snackbar.LENGTH_LONG);
                SnackbarHelper.configSnackbar(activity, snack);
                snack.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                int snackColor = ContextCompat.getColor(activity, R.color.bg_snackbar);
                Snackbar snack = Snackbar.make(coordinatorLayout, activity.getString(R.string.no_internet), Snackbar.LENGTH_SHORT);
                View view = snack.getView();
                TextView txtv = view.findViewById(R.id.snackbar_text);
                txtv.setTextColor(Color.parseColor("#FFFFFF"));
                txtv.setTypeface(AppUtils.getTypefaceRegular(activity));
                view.setBackgroundColor(snackColor);
                snack.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same two-branch display as showSnackBar, with the api_failed string resource as the text.
     */
    public void apiFailedSnackBar() {
        View coordinatorLayout = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Snackbar snack = Snackbar.make(coordinatorLayout, activity.getString(R.string.api_failed), Snackbar.LENGTH_LONG);
                SnackbarHelper.configSnackbar(activity, snack);
                snack.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                int snackColor = ContextCompat.getColor(activity, R.color.bg_snackbar);
                Snackbar snack = Snackbar.make(coordinatorLayout, activity.getString(R.string.api_failed), Snackbar.LENGTH_SHORT);
                View view = snack.getView();
                TextView txtv = view.findViewById(R.id.snackbar_text);
                txtv.setTextColor(Color.parseColor("#FFFFFF"));
                txtv.setTypeface(AppUtils.getTypefaceRegular(activity));
                view.setBackgroundColor(snackColor);
                snack.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showToast(String str) {
        try {
            if (activity != null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, null);
                TextView text = layout.findViewById(R.id.text);
                text.setText(str);
                // The toast uses the custom_toast layout as its view instead of the default toast
                // text.
                Toast toast = new Toast(activity);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                // A newly built toast's view is not yet attached to a window, so isShown is false
                // here and show runs.
                if (!toast.getView().isShown()) {
                    toast.show();
                } else {
                    toast.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a boolean resource, so the answer depends on which resource qualifier set the device
     * matches.
     */
    public boolean isTablet() {
        return activity.getResources().getBoolean(R.bool.isTablet);
    }
}
