/*
 * Stateless static helpers used across screens: they build dialogs, show snackbars and toasts,
 * move the keyboard, clean and format text and numbers, load upright photos and post two kinds of
 * feedback. The two feedback dialogs check their required field, then pass a prepared call to
 * send, which checks the network, shows the loading spinner, runs the call in the background and
 * reports the outcome. Each method that takes an Activity needs a live one, because its dialogs
 * and toasts attach to it and the transitions apply to its next start or finish.
 */
package com.elvolor.reecosys.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.media.ExifInterface;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.activity.MobileActivityNew;
import com.elvolor.reecosys.model.CommonResponse;
import com.elvolor.reecosys.network.ApiClient;
import com.elvolor.reecosys.network.ApiInterface;
import com.elvolor.reecosys.userlogin.activity.UserHomeActivity;
import com.elvolor.reecosys.views.SnackbarHelper;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static helpers shared by activities, fragments and adapters: the activity-free twins of
 * BaseActivity's helpers, text formatting, and the small dialogs several screens open.
 */
public class AppUtils {

    /**
     * Non-cancellable spinner; callers show and dismiss it around their requests.
     */
    public static Dialog loadingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, since requesting a window feature after the content is
        // set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        // A transparent window background leaves only the layout's own spinner visible, without
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps do not close it, so the caller has to dismiss it on every outcome,
        // as both of send's callbacks do.
        dialog.setCancelable(false);
        return dialog;
    }

    public static void setStatusBar(Activity activity) {
        // The light-status-bar flag exists only from API 23; below that the bar is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = activity.getWindow().getDecorView();
            // Clears only the light flag by ANDing with its complement and keeps every other UI
            // flag, so the icons turn light against the dark bar colour.
            view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.black_gradient_start));
        }
    }

    /**
     * No font asset ships with the app, so this is the system font.
     */
    public static Typeface getTypefaceRegular(Context context) {
        return Typeface.DEFAULT;
    }

    public static void startActivityAnimation(Activity activity) {
        // The keyboard is hidden first so it does not stay over the next screen during the
        // transition.
        hideKeyboard(activity);
        // Only affects the transition if called right after startActivity.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public static void finishActivityAnimation(Activity activity) {
        hideKeyboard(activity);
        // Call right after finish; the push-right pair mirrors the push-left pair used when
        // opening a screen.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public static void showSnackBar(String msg, Activity activity) {
        // Any failure while building or showing the snackbar is printed and swallowed, so the
        // caller carries on without a message.
        try {
            Snackbar snack = Snackbar.make(activity.getWindow().getDecorView(), msg, Snackbar.LENGTH_LONG);
            SnackbarHelper.configSnackbar(activity, snack);
            snack.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void noInternetSnackBar(Activity activity) {
        showSnackBar(activity.getString(R.string.no_internet), activity);
    }

    public static void apiFailedSnackBar(Activity activity) {
        showSnackBar(activity.getString(R.string.api_failed), activity);
    }

    public static void showToast(String str, Activity activity) {
        try {
            // With a null parent, the inflated custom layout becomes the toast's whole view.
            View layout = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null);
            // custom_toast must contain a view with id text; otherwise setText throws and the
            // catch below swallows it, so no toast appears.
            TextView text = layout.findViewById(R.id.text);
            text.setText(str);
            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(Activity activity) {
        // Uses the content root's window token, so it works whatever view has focus; before the
        // content is set the view is null and nothing happens.
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The token comes from editText, so the field must be attached to a window for this to hide
     * anything.
     */
    public static void hideKeyboard(EditText editText, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showKeyboard(EditText editText, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a soft request; the keyboard may not appear if the field does not have
        // focus.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Clears the layout's error as soon as the text changes.
     */
    public static void removeError(EditText editText, final TextInputLayout inputLayout) {
        // Each call adds another watcher, so calling it twice for one field stacks two watchers.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so an error set by validation stays shown until the user
                // types again.
                inputLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static boolean validateEmail(String email) {
        // Uses Android's built-in email pattern; a null email throws instead of returning false.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isEditTextEmpty(EditText editText) {
        // Whitespace-only text counts as empty, so "   " gives true.
        return editText.getText().toString().trim().length() == 0;
    }

    public static String getStringFromEditText(EditText editText) {
        // Trims both ends, the same way isEditTextEmpty judges emptiness.
        return editText.getText().toString().trim();
    }

    public static String getValidAPIStringResponse(String value) {
        // Turns null into "", so callers can use the text without a null check.
        return value == null ? "" : value;
    }

    /**
     * Re-formats a date from one pattern to another; "" when it cannot be parsed.
     */
    public static String universalDateConvert(String date, String inPattern, String outPattern) {
        try {
            // Two new formatters on each call, since SimpleDateFormat is not safe to share across
            // threads; the English locale keeps month names the same whatever the device language.
            return new SimpleDateFormat(outPattern, Locale.ENGLISH)
                    .format(new SimpleDateFormat(inPattern, Locale.ENGLISH).parse(date));
        } catch (Exception e) {
            // A null date, a bad pattern or text that does not match inPattern all end here;
            // parsing is lenient, so an out-of-range day such as 32 rolls into the next month
            // instead of failing.
            return "";
        }
    }

    /**
     * "green VALLEY homes" gives "Green Valley Homes"; null gives "".
     */
    public static String toDisplayCase(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        // Starts true so the very first character is upper-cased.
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            // Every other letter is lowered, so an all-caps word such as "VALLEY" becomes
            // "Valley".
            builder.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            // Only whitespace starts a new word, so "o'neil-smith" gives "O'neil-smith".
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    public static String removeLastComma(String text) {
        // Removes a single trailing comma: "a,b,," gives "a,b,"; null, and text without a trailing
        // comma, come back as given.
        if (text != null && text.endsWith(",")) {
            return text.substring(0, text.length() - 1);
        }
        return text;
    }

    /**
     * "2500000" gives "2500000.00"; text that is not a number comes back unchanged.
     */
    public static String convertToTwoDecimalValue(String value) {
        try {
            // Locale.US fixes a dot as the decimal mark and no grouping is applied, so "1234.567"
            // gives "1234.57".
            return String.format(Locale.US, "%.2f", Double.parseDouble(value));
        } catch (Exception e) {
            // parseDouble throws on null and on text that is not a number; null then comes back as
            // "" through getValidAPIStringResponse.
            return getValidAPIStringResponse(value);
        }
    }

    /**
     * "2500000" gives "2,500,000"; text that is not a number comes back unchanged.
     */
    public static String convertToCommaSeperatedValue(String value) {
        try {
            // The default number format keeps at most three fraction digits, so "1234.5678" gives
            // "1,234.568"; Locale.US fixes the comma as the grouping mark.
            return NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(value));
        } catch (Exception e) {
            return getValidAPIStringResponse(value);
        }
    }

    public static void share(String text, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Any installed app that accepts plain text can receive the shared text.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser appears every time, even when a default app is set, with a fixed English
        // title.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Decodes the image (at most about 2048 px a side) and turns it upright per its EXIF
     * orientation; null when it cannot be read.
     */
    public static Bitmap rotateBitmap(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            // Doubles sample until the longer side fits in 2048: for a 6000 px side, 6000 and 3000
            // are too large, and 1500 fits, so sample ends at 4; for an unreadable file the sizes
            // are -1 and sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / sample > 2048) {
                sample *= 2;
            }
            // Fresh options turn inJustDecodeBounds off again, so this second decode returns
            // pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            int degrees;
            // A missing orientation tag counts as normal; every orientation other than the three
            // rotations, flipped ones included, takes the default branch and returns the bitmap
            // unturned.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // Turning by 90 or 270 degrees swaps width and height; the last argument filters the
            // result so it stays smooth.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            // Any exception, including one from reading EXIF, yields null, so callers must handle
            // null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Asks a guest to log in as a User or a Broker, like the tabs' "not logged in" panels.
     */
    public static void showUserSelectionDialog(final Activity activity) {
        // Every dialog in this class uses DialogTheme except the loading spinner.
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_user_selection);
        // One listener serves all three views, and the clicked view's id decides the action.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first in every case, so the dialog is gone before the next screen
                // starts.
                dialog.dismiss();
                if (v.getId() != R.id.tvCancel) {
                    Intent intent = new Intent(activity, MobileActivityNew.class);
                    // Any id other than llUser means Broker; with tvCancel already excluded, that
                    // can only be llBroker.
                    intent.putExtra("LoginUserType", v.getId() == R.id.llUser ? "User" : "Broker");
                    activity.startActivity(intent);
                    startActivityAnimation(activity);
                }
            }
        };
        dialog.findViewById(R.id.llUser).setOnClickListener(listener);
        dialog.findViewById(R.id.llBroker).setOnClickListener(listener);
        dialog.findViewById(R.id.tvCancel).setOnClickListener(listener);
        dialog.show();
    }

    /**
     * On Yes the login is cleared and the buyer home starts afresh as the only screen.
     */
    public static void showLogoutDialog(final Activity activity, final SessionManager sessionManager) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_logout_confirm);
        dialog.findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The session is cleared before the new screen starts, so that screen opens with
                // no one logged in.
                sessionManager.logoutUser();
                Intent intent = new Intent(activity, UserHomeActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every existing screen of the task, so
                // Back cannot return to a logged-in screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                startActivityAnimation(activity);
            }
        });
        dialog.show();
    }

    /**
     * Sends the user's remarks about a project's details (projectDetailsSuggestion).
     */
    public static void showProjectDetailUpdateDialog(final Activity activity, final String projectId, final String projectName) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_project_detail_update);
        TextView tvProjectName = dialog.findViewById(R.id.tvProjectName);
        final TextInputLayout inputRemarks = dialog.findViewById(R.id.inputRemarks);
        final EditText edtRemarks = dialog.findViewById(R.id.edtRemarks);
        // Shown in display case, so "green VALLEY homes" appears as "Green Valley Homes".
        tvProjectName.setText(toDisplayCase(projectName));
        // The remarks error disappears as soon as the user types.
        removeError(edtRemarks, inputRemarks);
        dialog.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only remarks count as empty and are not sent.
                if (isEditTextEmpty(edtRemarks)) {
                    inputRemarks.setError("Please enter your suggestion");
                } else {
                    // The call is only built here, and send decides whether to run it; the remarks
                    // go trimmed, while projectId and projectName go as given.
                    send(activity, dialog, ApiClient.getClient().create(ApiInterface.class)
                            .projectDetailsSuggestion(ApiClient.API_TOKEN, projectId, projectName, getStringFromEditText(edtRemarks)));
                }
            }
        });
        dialog.show();
    }

    /**
     * Reports a property missing from the listings (saveMissingProject); only its name is required.
     */
    public static void showProjectSuggestionDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_project_suggestion);
        final TextInputLayout inputName = dialog.findViewById(R.id.inputName);
        final EditText edtName = dialog.findViewById(R.id.edtName);
        // Area and developer are optional and are sent trimmed, possibly as empty strings.
        final EditText edtArea = dialog.findViewById(R.id.edtArea);
        final EditText edtDeveloper = dialog.findViewById(R.id.edtDeveloper);
        removeError(edtName, inputName);
        dialog.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is checked, and text made of spaces alone is rejected.
                if (isEditTextEmpty(edtName)) {
                    inputName.setError("Please enter property name");
                } else {
                    send(activity, dialog, ApiClient.getClient().create(ApiInterface.class)
                            .saveMissingProject(ApiClient.API_TOKEN, getStringFromEditText(edtName),
                                    getStringFromEditText(edtArea), getStringFromEditText(edtDeveloper)));
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows the server's message; the dialog closes only on success, so a failure can be retried.
     */
    private static void send(final Activity activity, final Dialog dialog, Call<CommonResponse> call) {
        // The offline check comes first, so the call is never run and the dialog stays open with
        // everything typed still in it.
        if (!new SessionManager(activity).isNetworkAvailable()) {
            showToast(activity.getString(R.string.no_internet), activity);
            return;
        }
        // A new spinner for each send, dismissed at the start of each callback.
        final Dialog loading = loadingDialog(activity);
        loading.show();
        // enqueue runs the request in the background and calls back on the main thread, so the
        // dialogs and toasts can be touched directly.
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                loading.dismiss();
                // isSuccessful means an HTTP 2xx status, and only then is the body read.
                if (response.isSuccessful()) {
                    showToast(response.body().getMessage(), activity);
                    if (response.body().isSuccess()) {
                        dialog.dismiss();
                    }
                } else {
                    // An HTTP error status shows the generic failure text and keeps the dialog
                    // open.
                    showToast(activity.getString(R.string.api_failed), activity);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Network errors, and replies that cannot be read, end here with the same generic
                // text, and the dialog stays open.
                loading.dismiss();
                showToast(activity.getString(R.string.api_failed), activity);
            }
        });
    }
}
