/*
 * Shows the logo with a spring animation, waits three seconds, then picks the first real screen
 * from the session state. A logged-in user with a network connection has their profile fetched by
 * one of two methods chosen by user type; an offline logged-in user gets a toast and the task is
 * closed; anyone else goes to UserHomeActivity or the intro depending on whether the intro was
 * seen. Each profile fetch sends the user to a home screen when name and email are both filled,
 * and otherwise to UserProfileActivity with what the server returned so the profile can be
 * completed.
 */
package com.elvolor.reecosys.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.model.LoginResponse;
import com.elvolor.reecosys.model.LoginResponseNew;
import com.elvolor.reecosys.userlogin.activity.UserHomeActivity;
import com.elvolor.reecosys.userlogin.model.UserDetailsGetSet;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.utils.OneTimeSession;
import com.elvolor.reecosys.utils.SessionManager;
import com.zach.salman.springylib.SpringAnimationType;
import com.zach.salman.springylib.SpringyAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {
    private ImageView ivLogo;
    public static boolean isVersionMismatch = false;
    /**
     * Kept in a field so onDestroy can cancel it; without that, onFinish could navigate after the
     * splash has been destroyed.
     */
    private CountDownTimer timer;
    public static String forceUpdate = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            // The full-screen flag is applied only from API 21; any exception is printed and the
            // splash continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_splash);
        // activity and sessionManager are inherited fields; they are assigned before initView
        // because onFinish and both profile callbacks use them.
        activity = this;
        sessionManager = new SessionManager(activity);
        initView();
    }

    private void initView() {
        try {
            ivLogo = findViewById(R.id.ivLogo);
            setViewAnimation(ivLogo, 500);
            goThrough();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goThrough() {
        try {
            // Total time 3000 ms; onTick is empty, so only onFinish matters, and it runs once
            // about three seconds after start().
            timer = new CountDownTimer(3000, 10000) {

                @Override
                public void onTick(long milisUntillFinished) {
                }

                @Override
                public void onFinish() {
                    try {
                        if (sessionManager.isLoggedIn()) {
                            if (sessionManager.isNetworkAvailable()) {
                                // The user type is compared exactly with "Broker"; any other
                                // value, such as "User", takes the user route.
                                if (sessionManager.getUserType().equals("Broker")) {
                                    getProfileDetailsBroker();
                                } else {
                                    getProfileDetailsUser();
                                }
                            } else {
                                showToast(activity.getString(R.string.no_internet));
                                // finishAffinity closes this activity and those below it in the
                                // task, so an offline logged-in user leaves the app with only the
                                // toast.
                                finishAffinity();
                            }
                        } else {
                            // OneTimeSession records whether the intro was shown; a user who has
                            // not seen it goes to IntroActivity, others straight to
                            // UserHomeActivity.
                            OneTimeSession oneTimeSession = new OneTimeSession(activity);
                            if (oneTimeSession.isIntroSeen()) {
                                startActivity(new Intent(activity, UserHomeActivity.class));
                            } else {
                                startActivity(new Intent(activity, IntroActivity.class));
                            }
                        }
                        // Runs in every branch here, even when a profile request was only enqueued
                        // and the next screen will start later from its callback.
                        startActivityAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            timer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Stops a pending onFinish when the splash is destroyed within the three seconds, so
            // no screen is started from a dead activity.
            timer.cancel();
        }
        super.onDestroy();
    }

    private void setViewAnimation(View view, int delay) {
        // Spring scale on both axes; the view starts the spring after delay milliseconds, 500 for
        // the logo.
        SpringyAnimator springy_translationX = new SpringyAnimator(SpringAnimationType.SCALEXY, 10.0, 10.0, 0.2f, 1.0f);
        springy_translationX.setDelay(delay);
        springy_translationX.startSpring(view);
    }

    /*Call API to get user name and email*/
    private void getProfileDetailsBroker() {
        apiService.getUserDetails("YOUR_API_KEY", sessionManager.getUserId()).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        if (response.body().getData().getEmail() != null && response.body().getData().getName() != null) {
                            // The null checks come first so length() is only called on non-null
                            // strings.
                            if (response.body().getData().getEmail().length() > 0 && response.body().getData().getName().length() > 0) {
                                startActivity(new Intent(activity, MainActivity.class));
                            } else {
                                // The returned profile is copied field by field into a
                                // LoginResponseNew, the type the profile screen receives under the
                                // "loginResponse" key.
                                LoginResponseNew loginResponse = new LoginResponseNew();
                                LoginResponseNew.DataGetSet data = loginResponse.getData();
                                data.setContact(response.body().getData().getContact());
                                data.setEmail(response.body().getData().getEmail());
                                data.setId(response.body().getData().getId());
                                data.setProfile_image(response.body().getData().getProfile_image());
                                data.setName(response.body().getData().getName());
                                loginResponse.setData(data);
                                Intent intent = new Intent(activity, UserProfileActivity.class);
                                // This method always sends "Broker" as LoginUserType;
                                // getProfileDetailsUser sends "User" under the same key.
                                intent.putExtra("LoginUserType", "Broker");
                                // The cast selects the Parcelable overload of putExtra.
                                intent.putExtra("loginResponse", (Parcelable) loginResponse);
                                activity.startActivity(intent);
                                AppUtils.startActivityAnimation(activity);
                            }
                        } else {
                            LoginResponseNew loginResponse = new LoginResponseNew();
                            LoginResponseNew.DataGetSet data = loginResponse.getData();
                            data.setContact(response.body().getData().getContact());
                            // When name or email is null, they and the image are sent as empty
                            // strings rather than null, and only contact and id come from the
                            // server.
                            data.setEmail("");
                            data.setId(response.body().getData().getId());
                            data.setProfile_image("");
                            data.setName("");
                            loginResponse.setData(data);
                            Intent intent = new Intent(activity, UserProfileActivity.class);
                            intent.putExtra("LoginUserType", "Broker");
                            intent.putExtra("loginResponse", (Parcelable) loginResponse);
                            activity.startActivity(intent);
                            AppUtils.startActivityAnimation(activity);
                        }
                    } else {
                        // A server rejection leads to UserHomeActivity, the same screen a
                        // logged-out user with the intro seen reaches.
                        startActivity(new Intent(activity, UserHomeActivity.class));
                    }
                } else {
                    startActivity(new Intent(activity, UserHomeActivity.class));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                apiFailedSnackBar();
                // No retry: after the failure snackbar the whole task is closed.
                finishAffinity();
            }
        });
    }

    /*Call API to get user name and email*/
    private void getProfileDetailsUser() {
        // Mirrors getProfileDetailsBroker over UserDetailsGetSet, whose fields carry a user_
        // prefix. A complete profile leads to UserHomeActivity instead of MainActivity, and the
        // profile screen receives "User" as LoginUserType.
        apiService.getUserDetailsForUser("YOUR_API_KEY", sessionManager.getUserId()).enqueue(new Callback<UserDetailsGetSet>() {
            @Override
            public void onResponse(Call<UserDetailsGetSet> call, Response<UserDetailsGetSet> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        if (response.body().getData().getUser_email() != null && response.body().getData().getUser_name() != null) {
                            if (response.body().getData().getUser_email().length() > 0 && response.body().getData().getUser_name().length() > 0) {
                                startActivity(new Intent(activity, UserHomeActivity.class));
                            } else {
                                LoginResponseNew loginResponse = new LoginResponseNew();
                                LoginResponseNew.DataGetSet data = loginResponse.getData();
                                data.setContact(response.body().getData().getUser_contact());
                                data.setEmail(response.body().getData().getUser_email());
                                data.setId(response.body().getData().getId());
                                data.setProfile_image(response.body().getData().getProfile_image());
                                data.setName(response.body().getData().getUser_name());
                                loginResponse.setData(data);
                                Intent intent = new Intent(activity, UserProfileActivity.class);
                                intent.putExtra("LoginUserType", "User");
                                intent.putExtra("loginResponse", (Parcelable) loginResponse);
                                activity.startActivity(intent);
                                AppUtils.startActivityAnimation(activity);
                            }
                        } else {
                            LoginResponseNew loginResponse = new LoginResponseNew();
                            LoginResponseNew.DataGetSet data = loginResponse.getData();
                            data.setContact(response.body().getData().getUser_contact());
                            data.setEmail("");
                            data.setId(response.body().getData().getId());
                            data.setProfile_image("");
                            data.setName("");
                            loginResponse.setData(data);
                            Intent intent = new Intent(activity, UserProfileActivity.class);
                            intent.putExtra("LoginUserType", "User");
                            intent.putExtra("loginResponse", (Parcelable) loginResponse);
                            activity.startActivity(intent);
                            AppUtils.startActivityAnimation(activity);
                        }
                    } else {
                        startActivity(new Intent(activity, UserHomeActivity.class));
                    }
                } else {
                    startActivity(new Intent(activity, UserHomeActivity.class));
                }
            }

            @Override
            public void onFailure(Call<UserDetailsGetSet> call, Throwable t) {
                // Uses the static AppUtils form of the failure snackbar with this activity passed
                // in, then closes the task as the broker path does.
                AppUtils.apiFailedSnackBar(activity);
                finishAffinity();
            }
        });
    }
}
