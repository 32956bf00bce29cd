/*
 * Signs a user or broker in with a mobile number and a one-time code sent by SMS. Typing a tenth
 * digit, or tapping resend, calls the OTP endpoint and keeps the returned code in otp. The login
 * button checks the number and that the entered code matches otp before calling login(). After a
 * successful login the session is created with the role from the LoginUserType extra and this
 * activity finishes. It then opens UserProfileActivity, opens MainActivity for brokers, or, for
 * users, posts a message to the static handlers of several user screens.
 */
package com.elvolor.reecosys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.model.LoginResponseNew;
import com.elvolor.reecosys.userlogin.activity.UserHomeActivity;
import com.elvolor.reecosys.userlogin.fragment.MyFavouritePropertyFragment;
import com.elvolor.reecosys.userlogin.fragment.MyInquiryFragment;
import com.elvolor.reecosys.userlogin.fragment.ProjectFragmentForUser;
import com.elvolor.reecosys.userlogin.fragment.UserDashboardFragment;
import com.elvolor.reecosys.userlogin.fragment.UserNotificationFragment;
import com.elvolor.reecosys.userlogin.fragment.UserProfileFragment;
import com.elvolor.reecosys.userlogin.model.OTPResponse;
import com.elvolor.reecosys.utils.AnimationUtils;
import com.elvolor.reecosys.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses sessionManager, apiService, activity and loadingDialog, which are inherited rather than
 * declared here, and needs the fields below bound before any listener runs.
 */
public class MobileActivityNew extends BaseActivity {

    @BindView(R.id.inputMobile)
    TextInputLayout inputMobile;

    @BindView(R.id.edtMobile)
    EditText edtMobile;

    @BindView(R.id.edtPassword)
    EditText edtPassword;

    @BindView(R.id.inputPassword)
    TextInputLayout inputPassword;

    @BindView(R.id.pbMobile)
    ProgressBar pbMobile;

    @BindView(R.id.tvLoginWithMobile)
    TextView tvLoginWithMobile;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.tvResendOtp)
    TextView tvResendOtp;

    /**
     * Role from the LoginUserType extra; only a case-insensitive match of "User" takes the user
     * path, and any other value, including empty, takes the broker path.
     */
    private String loginUserType = "";
    /**
     * Last code returned by the OTP endpoint; emptied before each new request so a code sent to an
     * earlier number stops matching while the reply is pending.
     */
    private String otp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideStatusBar();
        setContentView(R.layout.activity_mobile_new);
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle.
        loginUserType = AppUtils.getValidAPIStringResponse(getIntent().getExtras().getString("LoginUserType"));
        Log.e("<><> loginUserType :: ", loginUserType + " <><> ");
        // Binding must follow setContentView so the ids can be found, and must precede initViews,
        // which uses the bound fields.
        ButterKnife.bind(activity);
        initViews();
    }

    private void initViews() {
        AnimationUtils.animateScaleXYShowForFullScreen(scrollView, 300);
        AppUtils.removeError(edtMobile, inputMobile);
        AppUtils.removeError(edtPassword, inputPassword);
        edtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field's whole text, not the changed range, so any edit that leaves
                // exactly ten characters sends a fresh OTP request, e.g. typing the last digit of
                // 9876543210 or replacing one of its digits; an eleventh character just stops
                // triggering it.
                if (edtMobile.getText().length() == 10) {
                    otp = "";
                    sendSMSAsync(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvLoginWithMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure, so only one error shows at a
                // time; the trimmed code is compared case-insensitively with otp, so a non-blank
                // entry cannot pass while otp is empty.
                if (isEditTextEmpty(edtMobile)) {
                    inputMobile.setError("Please enter contact number");
                } else if (edtMobile.getText().toString().trim().length() != 10) {
                    inputMobile.setError("Please enter valid contact number");
                } else if (isEditTextEmpty(edtPassword)) {
                    inputPassword.setError("Please enter password or OTP");
                } else if (!edtPassword.getText().toString().trim().equalsIgnoreCase(otp)) {
                    inputPassword.setError("Please enter valid password or OTP");
                } else {
                    login();
                }
            }
        });

        tvResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEditTextEmpty(edtMobile)) {
                    inputMobile.setError("Please enter contact number");
                } else if (edtMobile.getText().toString().trim().length() != 10) {
                    inputMobile.setError("Please enter valid contact number");
                } else {
                    hideKeyboard();
                    // Cleared before the request so the previous code cannot be used while the new
                    // one is on its way.
                    otp = "";
                    sendSMSAsync(getStringFromEditText(edtMobile));
                }
            }
        });
    }

    /**
     * Requests an OTP for mobile, shows the progress bar and makes the password field visible on
     * every attempt, then updates the UI when the reply reaches the callback.
     */
    private void sendSMSAsync(String mobile) {
        if (sessionManager.isNetworkAvailable()) {
            try {
                pbMobile.setVisibility(View.VISIBLE);
                inputPassword.setVisibility(View.VISIBLE);
                // enqueue runs the call off the main thread, and the callbacks below are where otp
                // gets its value.
                Call<OTPResponse> call = apiService.SendOTPOnMobileNumber("API_KEY_PLACEHOLDER", mobile);
                call.enqueue(new Callback<OTPResponse>() {
                    @Override
                    public void onResponse(Call<OTPResponse> call, Response<OTPResponse> response) {
                        if (response.isSuccessful()) {
                            // The success flag inside the body is separate from the HTTP status
                            // checked above; a 200 reply can still report failure with a message.
                            if (response.body().isSuccess()) {
                                tvResendOtp.setVisibility(View.VISIBLE);
                                // The code returned in data becomes the value the login button
                                // compares against.
                                otp = response.body().getData();
                            } else {
                                tvResendOtp.setVisibility(View.GONE);
                                showToast(response.body().getMessage());
                            }
                        } else {
                            tvResendOtp.setVisibility(View.GONE);
                            showToast(activity.getString(R.string.api_failed));
                        }
                        // Hidden on every onResponse path; onFailure leaves tvResendOtp as it was.
                        pbMobile.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<OTPResponse> call, Throwable t) {
                        pbMobile.setVisibility(View.GONE);
                        showToast(activity.getString(R.string.api_failed));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast(activity.getString(R.string.no_internet));
        }
    }

    /**
     * Calls the login-or-sign-up endpoint for the entered number, then creates the session and
     * picks the next screen from the reply.
     */
    private void login() {
        if (sessionManager.isNetworkAvailable()) {
            loadingDialog.show();
            // Current login type : User / Broker
            boolean type = false;
            if (loginUserType.equalsIgnoreCase("User")) {
                type = true;
            } else {
                type = false;
            }
            Call<LoginResponseNew> call = apiService.UserLoginOrSignUp("API_KEY_PLACEHOLDER", getStringFromEditText(edtMobile), String.valueOf(type));

            call.enqueue(new Callback<LoginResponseNew>() {
                @Override
                public void onResponse(Call<LoginResponseNew> call, Response<LoginResponseNew> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Stored before the fields are cleared below, since the value is read
                            // from edtMobile.
                            sessionManager.setMobileLoginProcess(edtMobile.getText().toString().trim());
                            LoginResponseNew loginResponse = response.body();
                            edtMobile.setText("");
                            edtPassword.setText("");
                            // Both branches pass the same reply fields; only the role string
                            // "User" or "Broker" differs.
                            if (loginUserType.equalsIgnoreCase("User")) {
                                sessionManager.createLoginSession(String.valueOf(response.body().getData().getId()),
                                        response.body().getData().getEmail(),
                                        response.body().getData().getName(),
                                        response.body().getData().getContact(),
                                        response.body().getData().getProfile_image(),
                                        false, "User");
                            } else {
                                sessionManager.createLoginSession(String.valueOf(response.body().getData().getId()),
                                        response.body().getData().getEmail(),
                                        response.body().getData().getName(),
                                        response.body().getData().getContact(),
                                        response.body().getData().getProfile_image(),
                                        false, "Broker");
                            }
                            // A new account always goes to UserProfileActivity, whatever its email
                            // and name hold.
                            if (response.body().getData().isIsNewUser()) {
                                Intent intent = new Intent(activity, UserProfileActivity.class);
                                intent.putExtra("LoginUserType", loginUserType);
                                // The cast requires LoginResponseNew to implement Parcelable,
                                // otherwise it throws ClassCastException.
                                intent.putExtra("loginResponse", (Parcelable) loginResponse);
                                // finish() only schedules this activity's removal, so the
                                // startActivity call after it still opens the profile screen and
                                // this one leaves the back stack.
                                activity.finish();
                                activity.startActivity(intent);
                                AppUtils.startActivityAnimation(activity);
                            } else {
                                activity.finish();
                                // Null checks come first in the || chain, so length() is only
                                // called on non-null values; a missing or empty email or name
                                // sends an existing account to UserProfileActivity too.
                                if (response.body().getData().getEmail() == null || response.body().getData().getName() == null
                                        || response.body().getData().getEmail().length() == 0 || response.body().getData().getName().length() == 0) {
                                    Intent intent = new Intent(activity, UserProfileActivity.class);
                                    intent.putExtra("LoginUserType", loginUserType);
                                    intent.putExtra("loginResponse", (Parcelable) loginResponse);
                                    activity.startActivity(intent);
                                    AppUtils.startActivityAnimation(activity);
                                } else {
                                    if (response.body().getData().getEmail().length() > 0 && response.body().getData().getName().length() > 0) {
                                        // For users no Intent is started here; after finish() the
                                        // screen beneath this one shows again.
                                        if (loginUserType.equalsIgnoreCase("User")) {
                                            startActivityAnimation();
                                            Log.e("Called >>> ", "onResponse:  v123");
                                            // Each handler is static and may be null, so message
                                            // code 102 is sent only to those that are currently
                                            // set, each getting its own Message from obtain().
                                            if (UserHomeActivity.handler != null) {
                                                Message msg = Message.obtain(UserHomeActivity.handler, 102);
                                                UserHomeActivity.handler.sendMessage(msg);
                                            }
                                            if (ProjectDetailsActivity.handler != null) {
                                                Message msg = Message.obtain(ProjectDetailsActivity.handler, 102);
                                                ProjectDetailsActivity.handler.sendMessage(msg);
                                            }
                                            if (ProjectFragmentForUser.handler != null) {
                                                Message msg = Message.obtain(ProjectFragmentForUser.handler, 102);
                                                ProjectFragmentForUser.handler.sendMessage(msg);
                                            }
                                            if (UserDashboardFragment.handler != null) {
                                                Message msg = Message.obtain(UserDashboardFragment.handler, 102);
                                                UserDashboardFragment.handler.sendMessage(msg);
                                            }
                                            if (UserNotificationFragment.handler != null) {
                                                Message msg = Message.obtain(UserNotificationFragment.handler, 102);
                                                UserNotificationFragment.handler.sendMessage(msg);
                                            }
                                            if (MyFavouritePropertyFragment.handler != null) {
                                                Message msg = Message.obtain(MyFavouritePropertyFragment.handler, 102);
                                                MyFavouritePropertyFragment.handler.sendMessage(msg);
                                            }
                                            if (MyInquiryFragment.handler != null) {
                                                Message msg = Message.obtain(MyInquiryFragment.handler, 102);
                                                MyInquiryFragment.handler.sendMessage(msg);
                                            }
                                            if (UserProfileFragment.handler != null) {
                                                Message msg = Message.obtain(UserProfileFragment.handler, 102);
                                                UserProfileFragment.handler.sendMessage(msg);
                                            }
                                        } else {
                                            // Brokers go to MainActivity; this activity was
                                            // already finished above.
                                            startActivity(new Intent(activity, MainActivity.class));
                                            startActivityAnimation();
                                        }
                                    }
                                }
                            }
                        } else {
                            showToast(response.body().getMessage());
                            loadingDialog.dismiss();
                        }
                    } else {
                        showToast(activity.getString(R.string.api_failed));
                    }
                    // Runs after every onResponse branch, so the dialog closes whether or not the
                    // login succeeded.
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<LoginResponseNew> call, Throwable t) {
                    loadingDialog.dismiss();
                    showToast(activity.getString(R.string.api_failed));
                }
            });
        } else {
            // No request is made without a network; the user is told instead.
            noInternetSnackBar();
        }
    }
}
