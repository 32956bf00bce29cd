/*
 * Lets a logged-in user change their password. Taps reach clicks through the binding made in
 * onCreate. On submit, the checks run in a fixed order; the first check that fails sets an error
 * on its input layout, and a request is sent only when all of them pass. The endpoint is chosen by
 * user type. The loading dialog from BaseActivity is shown before the request and dismissed in
 * both callbacks, and the screen finishes only when the server reports success.
 */
package com.elvolor.reecosys.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.model.CommonResponse;
import com.elvolor.reecosys.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.edtOldPassword)
    EditText edtOldPassword;
    @BindView(R.id.edtNewPassword)
    EditText edtNewPassword;
    @BindView(R.id.edtConfPassword)
    EditText edtConfPassword;

    @BindView(R.id.inputOldPassword)
    TextInputLayout inputOldPassword;
    @BindView(R.id.inputNewPassword)
    TextInputLayout inputNewPassword;
    @BindView(R.id.inputConfPassword)
    TextInputLayout inputConfPassword;

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding looks views up in the
        // window's decor view.
        setContentView(R.layout.activity_change_password);
        try {
            // A status bar failure is printed and ignored so the screen still opens.
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ButterKnife.bind(activity);
        initViews();
    }

    @OnClick({R.id.llBack, R.id.tvSubmit})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                activity.finish();
                finishActivityAnimation();
                break;

            case R.id.tvSubmit:
                // Without a network nothing is validated, and only the no-internet snackbar
                // appears.
                if (sessionManager.isNetworkAvailable()) {
                    if (isEditTextEmpty(edtOldPassword)) {
                        inputOldPassword.setError("Please enter old password");
                    } else if (isEditTextEmpty(edtNewPassword)) {
                        inputNewPassword.setError("Please enter new password");
                    } else if (isEditTextEmpty(edtConfPassword)) {
                        inputConfPassword.setError("Please enter confirm password");
                    } else if (!getStringFromEditText(edtNewPassword).equals(getStringFromEditText(edtConfPassword))) {
                        inputConfPassword.setError("Password do not match");
                    } else {
                        loadingDialog.show();
                        Call<CommonResponse> call = null;
                        // The comparison ignores case, so "user" also takes the user endpoint; any
                        // other type uses changePassword. Both calls send the same user id and the
                        // trimmed old and new passwords.
                        if (sessionManager.getUserType().equalsIgnoreCase("User")) {
                            call = apiService.changePasswordForUser("YOUR_API_TOKEN", sessionManager.getUserId(), getStringFromEditText(edtOldPassword), getStringFromEditText(edtNewPassword));
                        } else {
                            call = apiService.changePassword("YOUR_API_TOKEN", sessionManager.getUserId(), getStringFromEditText(edtOldPassword), getStringFromEditText(edtNewPassword));
                        }
                        call.enqueue(new Callback<CommonResponse>() {
                            @Override
                            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                                // An HTTP error status shows the generic failure snackbar. A
                                // successful status shows the server's message whether or not the
                                // change itself succeeded.
                                if (response.isSuccessful()) {
                                    showSnackBar(response.body().getMessage());
                                    if (response.body().isSuccess()) {
                                        // The fields are cleared before finishing, so no password
                                        // text stays in the views.
                                        edtConfPassword.setText("");
                                        edtOldPassword.setText("");
                                        edtNewPassword.setText("");
                                        activity.finish();
                                        finishActivityAnimation();
                                    }
                                } else {
                                    apiFailedSnackBar();
                                }
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<CommonResponse> call, Throwable t) {
                                // Network and conversion failures also end the loading state and
                                // show the generic failure message.
                                loadingDialog.dismiss();
                                apiFailedSnackBar();
                            }
                        });
                    }

                } else {
                    noInternetSnackBar();
                }
                break;
        }
    }

    /**
     * Sets the toolbar title and pairs each password field with its input layout through
     * AppUtils.removeError.
     */
    private void initViews() {
        tvTitle.setText("Change Password");

        AppUtils.removeError(edtConfPassword, inputConfPassword);
        AppUtils.removeError(edtNewPassword, inputNewPassword);
        AppUtils.removeError(edtOldPassword, inputOldPassword);
    }
}
