/*
 * Signs a user in with email and password, and offers sign-up and a forgot-password dialog.
 * ButterKnife binds the views and sends the three taps to onClicks, which either validates and
 * calls apiService.login, opens SignupActivity, or shows the reset dialog. The network calls run
 * asynchronously through Retrofit callbacks and use activity, apiService, loadingDialog and
 * sessionManager inherited from BaseActivity. A successful login stores the user in the session
 * and replaces this screen with MainActivity.
 */
package com.elvolor.reecosys.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.model.CommonResponse;
import com.elvolor.reecosys.model.LoginResponse;
import com.elvolor.reecosys.utils.AnimationUtils;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.inputEmail)
    TextInputLayout inputEmail;
    @BindView(R.id.inputPassword)
    TextInputLayout inputPassword;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvSignup)
    TextView tvSignup;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideStatusBar();
        setContentView(R.layout.activity_login);
        // Binding has to come after setContentView, because LoginActivity_ViewBinding looks the
        // views up in the window's decor view and fails on any that are missing.
        ButterKnife.bind(activity);
        initViews();
    }

    private void initViews() {
        AnimationUtils.animateScaleXYShowForFullScreen(scrollView, 300);
        // Passed to AppUtils.removeError with each field and its layout, so that an error shown by
        // login() can be cleared as the user edits.
        AppUtils.removeError(edtEmail, inputEmail);
        AppUtils.removeError(edtPassword, inputPassword);
    }

    @OnClick({R.id.tvLogin, R.id.tvSignup, R.id.tvForgotPassword})
    public void onClicks(View view) {
        // One handler serves all three views bound by @OnClick and tells them apart by view id.
        switch (view.getId()) {
            case R.id.tvLogin:
                login();
                break;
            case R.id.tvSignup:
                startActivity(new Intent(activity, SignupActivity.class));
                startActivityAnimation();
                break;
            case R.id.tvForgotPassword:
                showFilterDialog();
                break;
        }
    }

    private void login() {
        // The checks run in order and only the first failure shows an error; the password is
        // trimmed, so a password made only of spaces counts as empty.
        if (isEditTextEmpty(edtEmail)) {
            inputEmail.setError("Please enter your email");
        } else if (!AppUtils.validateEmail(getStringFromEditText(edtEmail))) {
            inputEmail.setError("Please enter valid email");
        } else if (edtPassword.getText().toString().trim().length() == 0) {
            LogUtils.e(activity.getLocalClassName(), "Clicked");
            inputPassword.setError("Please enter your password");
        } else {
            loadingDialog.show();
            // The loading dialog shown just above is dismissed on every outcome of the callback:
            // accepted login, rejected login, HTTP error or network failure.
            apiService.login("API_KEY_PLACEHOLDER", getStringFromEditText(edtEmail), getStringFromEditText(edtPassword)).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    if (response.isSuccessful()) {
                        // An HTTP success can still carry a rejection in the body; in that case
                        // the server's message is shown and the user stays on this screen.
                        if (response.body().isSuccess()) {
                            loadingDialog.dismiss();
                            // Stores the user's id as a string together with email, name, contact
                            // and profile image, followed by the fixed values false and "Broker".
                            sessionManager.createLoginSession(String.valueOf(response.body().getData().getId()), response.body().getData().getEmail(), response.body().getData().getName(),
                                    response.body().getData().getContact(), response.body().getData().getProfile_image(), false, "Broker");
                            // Finishing first removes the login screen from the back stack, so
                            // back from MainActivity does not return to it.
                            activity.finish();
                            startActivity(new Intent(activity, MainActivity.class));
                            startActivityAnimation();
                        } else {
                            loadingDialog.dismiss();
                            showSnackBar(response.body().getMessage());
                        }
                    } else {
                        loadingDialog.dismiss();
                        apiFailedSnackBar();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    apiFailedSnackBar();
                }
            });
        }
    }

    /**
     * Builds and shows the forgot-password dialog; any exception thrown while setting it up is
     * printed and the dialog is not shown.
     */
    private void showFilterDialog() {
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_forgot_password, null);
            final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
            dialog.setContentView(view);
            LinearLayout llClose = dialog.findViewById(R.id.llClose);
            LinearLayout llMain = dialog.findViewById(R.id.llMain);
            // These local inputEmail and edtEmail hide the activity's fields of the same name, so
            // the checks below read and mark the dialog's own email box.
            final TextInputLayout inputEmail = dialog.findViewById(R.id.inputEmail);

            final EditText edtEmail = dialog.findViewById(R.id.edtEmail);
            final TextView tvSubmit = dialog.findViewById(R.id.tvSubmit);

            AppUtils.removeError(edtEmail, inputEmail);

            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEditTextEmpty(edtEmail)) {
                        inputEmail.setError("Please enter your email");
                    } else if (!AppUtils.validateEmail(getStringFromEditText(edtEmail))) {
                        inputEmail.setError("Please enter valid email");
                    } else {
                        // Network availability is checked before the request; without it only a
                        // snackbar is shown and the dialog stays open.
                        if (sessionManager.isNetworkAvailable()) {
                            loadingDialog.show();
                            apiService.forgotPassword("API_KEY_PLACEHOLDER", getStringFromEditText(edtEmail)).enqueue(new Callback<CommonResponse>() {
                                @Override
                                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                                    if (response.isSuccessful()) {
                                        // The server's message is shown as a toast whether or not
                                        // it reports success, but only a success clears the field
                                        // and closes the dialog.
                                        showToast(response.body().getMessage());
                                        if (response.body().isSuccess()) {
                                            edtEmail.setText("");
                                            dialog.dismiss();

                                        }
                                    } else {
                                        showToast(activity.getString(R.string.api_failed));
                                    }
                                    // Dismissed after the response is handled, on both the success
                                    // and the error path.
                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onFailure(Call<CommonResponse> call, Throwable t) {
                                    loadingDialog.dismiss();
                                    showToast(activity.getString(R.string.api_failed));
                                }
                            });
                        } else {
                            noInternetSnackBar();
                        }
                    }
                }
            });

            llClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
