/*
 * Collects name, contact, email and password, checks them in a fixed order, and sends them to the
 * signup endpoint through the inherited apiService. A tap on tvSignup runs isValidForm, then
 * checks the network, shows loadingDialog and enqueues the request. The Retrofit callback reports
 * the outcome in a Snackbar and dismisses the dialog. After a successful signup the user leaves
 * the screen by pressing the Snackbar's OKAY action, which finishes this activity with the exit
 * animation. tvLogin and the back key also finish it.
 */
package com.elvolor.reecosys.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.model.LoginResponse;
import com.elvolor.reecosys.utils.AnimationUtils;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.views.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends BaseActivity {
    /**
     * Each TextInputLayout shows the error for the EditText it wraps; isValidForm writes its
     * messages here, not on the EditText itself.
     */
    @BindView(R.id.inputName)
    TextInputLayout inputName;
    @BindView(R.id.inputContact)
    TextInputLayout inputContact;
    @BindView(R.id.inputEmail)
    TextInputLayout inputEmail;
    @BindView(R.id.inputPassword)
    TextInputLayout inputPassword;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtContact)
    EditText edtContact;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.tvSignup)
    TextView tvSignup;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideStatusBar();
        setContentView(R.layout.activity_signup);
        // Binding must follow setContentView because the views are looked up in the layout it
        // inflates, and initView uses the bound fields, so it comes last.
        ButterKnife.bind(activity);
        initView();
    }

    private void initView() {
        /* Set up animation */
        AnimationUtils.animateScaleXYShowForFullScreen(scrollView, 300);
        // Pairs each EditText with the TextInputLayout that holds its error, so the helper acts on
        // the matching message.
        AppUtils.removeError(edtName, inputName);
        AppUtils.removeError(edtContact, inputContact);
        AppUtils.removeError(edtEmail, inputEmail);
        AppUtils.removeError(edtPassword, inputPassword);
    }

    @OnClick({R.id.tvSignup, R.id.tvLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSignup:
                // Validation runs before the network check, so an invalid form shows a field error
                // even when offline, and no dialog or request is started.
                if (isValidForm()) {
                    if (sessionManager.isNetworkAvailable()) {
                        loadingDialog.show();
                        // The API takes name, email, contact and password in that order, which
                        // differs from the order of the form fields; keep it when changing the
                        // call.
                        apiService.signup("YOUR_API_KEY", getStringFromEditText(edtName), getStringFromEditText(edtEmail), getStringFromEditText(edtContact), getStringFromEditText(edtPassword)).enqueue(new Callback<LoginResponse>() {
                            @Override
                            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                                if (response.isSuccessful()) {
                                    // The HTTP call can succeed while the server still rejects the
                                    // signup; isSuccess in the body decides, and the server's own
                                    // message is shown either way.
                                    if (response.body().isSuccess()) {

                                            /* SnackBar of sign-up successful */
                                        if (Build.VERSION.SDK_INT >= 21) {
                                            // Runs on API 21 and above, where SnackbarHelper
                                            // applies the styling; the else branch styles the same
                                            // Snackbar by hand.
                                            try {
                                                // LENGTH_INDEFINITE keeps the message up until OKAY
                                                // is pressed, so the screen does not close by itself
                                                // after a successful signup.
                                                Snackbar snackbarSuccess = Snackbar.make(edtEmail, response.body().getMessage(), Snackbar.LENGTH_INDEFINITE);
                                                SnackbarHelper.configSnackbar(activity, snackbarSuccess);
                                                snackbarSuccess.setAction("OKAY", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        activity.finish();
                                                        AppUtils.finishActivityAnimation(activity);
                                                    }
                                                });
                                                snackbarSuccess.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                                                snackbarSuccess.show();
                                            } catch (Exception e) {
                                                // Only printed: if building or showing the Snackbar
                                                // throws, no success message appears and the form
                                                // stays open.
                                                e.printStackTrace();
                                            }
                                        } else {
                                            try {
                                                int snackbarColor = ContextCompat.getColor(activity, R.color.bg_snackbar);
                                                Snackbar snackbarSuccess = Snackbar.make(edtEmail, response.body().getMessage(), Snackbar.LENGTH_INDEFINITE);
                                                View snackbarView = snackbarSuccess.getView();
                                                // snackbar_text is the id of the message TextView
                                                // inside the design library's Snackbar layout,
                                                // looked up here so its colour and typeface can be
                                                // changed.
                                                TextView snackBarTextView = snackbarView.findViewById(R.id.snackbar_text);
                                                snackBarTextView.setTextColor(Color.parseColor("#FFFFFF"));
                                                snackBarTextView.setTypeface(AppUtils.getTypefaceRegular(activity));
                                                snackbarView.setBackgroundColor(snackbarColor);
                                                snackbarSuccess.setAction("OKAY", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        activity.finish();
                                                        AppUtils.finishActivityAnimation(activity);
                                                    }
                                                });
                                                snackbarSuccess.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                                                snackbarSuccess.show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        // Shows the server's reason for rejecting the signup
                                        // through the inherited showSnackBar, and the form stays
                                        // open for correction.
                                        showSnackBar(response.body().getMessage());
                                    }
                                } else {
                                    apiFailedSnackBar();
                                }
                                // Reached after every branch of onResponse, including after the
                                // success Snackbar is shown, so the dialog closes whatever outcome
                                // the response carries.
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<LoginResponse> call, Throwable t) {
                                loadingDialog.dismiss();
                                apiFailedSnackBar();
                            }
                        });
                    } else {
                        // Offline taps end here without showing loadingDialog, so there is nothing
                        // to dismiss.
                        noInternetSnackBar();
                    }

                }
                break;
            // tvLogin closes this screen rather than starting a login activity, with the same exit
            // animation as the back key.
            case R.id.tvLogin: {
                activity.finish();
                finishActivityAnimation();
                break;
            }
        }
    }

    /**
     * Checks the fields top to bottom and stops at the first problem, so at most one error is set
     * per tap. Contact must be exactly 10 characters after trimming: "98765" fails with the
     * valid-number message while "9876543210" passes. The email text is then tested by
     * AppUtils.validateEmail, and the password only has to be non-empty.
     */
    private boolean isValidForm() {
        if (isEditTextEmpty(edtName)) {
            inputName.setError("Please enter your name");
            return false;
        } else if (isEditTextEmpty(edtContact)) {
            inputContact.setError("Please enter contact number");
            return false;
        } else if (edtContact.getText().toString().trim().length() != 10) {
            inputContact.setError("Please enter valid contact number");
            return false;
        } else if (isEditTextEmpty(edtEmail)) {
            inputEmail.setError("Please enter email");
            return false;
        } else if (!AppUtils.validateEmail(getStringFromEditText(edtEmail))) {
            inputEmail.setError("Please enter valid email");
            return false;
        } else if (isEditTextEmpty(edtPassword)) {
            inputPassword.setError("Please enter password");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the custom exit animation runs so that back behaves
        // like tvLogin.
        super.onBackPressed();
        activity.finish();
        finishActivityAnimation();
    }
}
