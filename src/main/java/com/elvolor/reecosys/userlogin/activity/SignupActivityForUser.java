/*
 * Lets a user register with a name, contact number, email and password. onCreate sets the layout,
 * binds the views, and then initView animates the form and passes each field to
 * AppUtils.removeError. Tapping the signup text first runs isValidForm, which stops at the first
 * failing check. Only a valid form with network available shows the loading dialog and sends the
 * four values through apiService.signupForUser. The Retrofit callback dismisses the dialog and
 * shows the server's message; after a success, the OKAY action closes the screen. The login text
 * and the back button both close the screen with the exit animation.
 */
package com.elvolor.reecosys.userlogin.activity;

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
import com.elvolor.reecosys.activity.BaseActivity;
import com.elvolor.reecosys.model.LoginResponse;
import com.elvolor.reecosys.utils.AnimationUtils;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.views.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Response;

public class SignupActivityForUser extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until that call.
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
        setContentView(R.layout.activity_signup_for_user);
        // Binding looks up views by id in the content set on the line above, so it must come after
        // setContentView or the required-view lookups throw.
        ButterKnife.bind(activity);
        initView();
    }

    private void initView() {
        AnimationUtils.animateScaleXYShowForFullScreen(scrollView, 300);
        // Each EditText is passed together with the TextInputLayout whose error isValidForm sets
        // for that field.
        AppUtils.removeError(edtName, inputName);
        AppUtils.removeError(edtContact, inputContact);
        AppUtils.removeError(edtEmail, inputEmail);
        AppUtils.removeError(edtPassword, inputPassword);
    }

    @OnClick({R.id.tvLogin, R.id.tvSignup})
    public void onClick(View view) {
        // Both texts reach this method through the binding's click listeners, and the clicked
        // view's id picks the action.
        switch (view.getId()) {
            case R.id.tvSignup:
                // Validation runs before the network check, so an offline user still sees field
                // errors first and gets the no-internet message only for a complete form.
                if (isValidForm()) {
                    if (sessionManager.isNetworkAvailable()) {
                        loadingDialog.show();
                        // The arguments go in the order name, email, contact, password, which
                        // differs from the on-screen order; it must match the parameter order of
                        // signupForUser.
                        apiService.signupForUser("<APP_KEY>", getStringFromEditText(edtName),
                                getStringFromEditText(edtEmail), getStringFromEditText(edtContact),
                                getStringFromEditText(edtPassword)).enqueue(new retrofit2.Callback<LoginResponse>() {
                            @Override
                            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                                // Only an HTTP-successful response is inspected further; any other
                                // status shows the generic failure snackbar.
                                if (response.isSuccessful()) {
                                    // isSuccess is the server's own flag, so an HTTP-successful
                                    // call can still end in the else branch, which shows the
                                    // server's message as an error.
                                    if (response.body().isSuccess()) {
                                        // On Lollipop and later, styling is delegated to
                                        // SnackbarHelper; on older versions the snackbar view is
                                        // recoloured and given a typeface by hand below.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            try {
                                                // LENGTH_INDEFINITE keeps the message on screen, so
                                                // the screen stays open until the user taps OKAY.
                                                Snackbar snackbar = Snackbar.make(edtEmail, response.body().getMessage(), Snackbar.LENGTH_INDEFINITE);
                                                SnackbarHelper.configSnackbar(activity, snackbar);
                                                snackbar.setAction("OKAY", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        activity.finish();
                                                        AppUtils.finishActivityAnimation(activity);
                                                    }
                                                });
                                                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                                                snackbar.show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            try {
                                                int color = ContextCompat.getColor(activity, R.color.bg_snackbar);
                                                Snackbar snackbar = Snackbar.make(edtEmail, response.body().getMessage(), Snackbar.LENGTH_INDEFINITE);
                                                View snackbarView = snackbar.getView();
                                                // Finds the support library's snackbar_text view
                                                // inside the snackbar so its colour and typeface can
                                                // be changed.
                                                TextView tv = snackbarView.findViewById(R.id.snackbar_text);
                                                tv.setTextColor(Color.parseColor("#FFFFFF"));
                                                tv.setTypeface(AppUtils.getTypefaceRegular(activity));
                                                snackbarView.setBackgroundColor(color);
                                                snackbar.setAction("OKAY", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        activity.finish();
                                                        AppUtils.finishActivityAnimation(activity);
                                                    }
                                                });
                                                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                                                snackbar.show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        showSnackBar(response.body().getMessage());
                                    }
                                } else {
                                    apiFailedSnackBar();
                                }
                                // Runs after every branch of onResponse, so the dialog is
                                // dismissed whether the signup succeeded or not.
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<LoginResponse> call, Throwable t) {
                                // Reached on a network error or a response that cannot be
                                // converted; the dialog is dismissed before the error is shown.
                                loadingDialog.dismiss();
                                apiFailedSnackBar();
                            }
                        });
                    } else {
                        noInternetSnackBar();
                    }
                }
                break;
            case R.id.tvLogin:
                // Closes this screen and plays the exit animation instead of opening a login
                // screen.
                activity.finish();
                finishActivityAnimation();
                break;
        }
    }


    /**
     * Runs the checks in form order and returns at the first failure, so only one field shows an
     * error per tap. For example, an empty name plus a malformed email marks only the name.
     */
    private boolean isValidForm() {
        if (isEditTextEmpty(edtName)) {
            inputName.setError("Please enter your name");
            return false;
        }
        if (isEditTextEmpty(edtContact)) {
            inputContact.setError("Please enter contact number");
            return false;
        }
        // The trimmed contact must be exactly 10 characters, and no digit check is made here. Trim
        // removes only leading and trailing spaces: " 987654321 " trims to 9 characters and is
        // rejected, while "98765 4321" keeps its inner space and passes.
        if (edtContact.getText().toString().trim().length() != 10) {
            inputContact.setError("Please enter valid contact number");
            return false;
        }
        if (isEditTextEmpty(edtEmail)) {
            inputEmail.setError("Please enter email");
            return false;
        }
        // Reached only for a non-empty email; the format rule lives in AppUtils.validateEmail.
        if (!AppUtils.validateEmail(getStringFromEditText(edtEmail))) {
            inputEmail.setError("Please enter valid email");
            return false;
        }
        // The password is checked only for being non-empty; no length or content rule is applied.
        if (isEditTextEmpty(edtPassword)) {
            inputPassword.setError("Please enter password");
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, this also finishes explicitly and plays the same exit
        // animation as the login text.
        super.onBackPressed();
        activity.finish();
        finishActivityAnimation();
    }
}
