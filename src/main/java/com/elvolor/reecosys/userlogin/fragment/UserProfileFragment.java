/*
 * Shows the profile screen of the signed-in user. It binds the layout and wires taps to the login,
 * profile, notification, web page and logout actions. When a user is logged in and the network is
 * up, it fetches that user's details to load the profile picture and saves the image value in the
 * session. Three panels carry the state: the no-login panel follows the session, and the
 * no-internet panel is shown when offline and hidden after any HTTP-successful fetch. The public
 * static handler lets any caller request a refresh, and onDestroyView swaps it for an inert
 * handler.
 */
package com.elvolor.reecosys.userlogin.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.activity.MobileActivityNew;
import com.elvolor.reecosys.activity.NotificationActivity;
import com.elvolor.reecosys.activity.WebViewActivity;
import com.elvolor.reecosys.fragment.BaseFragment;
import com.elvolor.reecosys.userlogin.activity.MyProfileActivity;
import com.elvolor.reecosys.userlogin.model.UserDetailsGetSet;
import com.elvolor.reecosys.utils.AppUtils;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * sessionManager, activity, apiService, loadingDialog and the snack bar and animation helpers used
 * below are not declared here and come from BaseFragment.
 */
public class UserProfileFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.llNoLogin)
    LinearLayout llNoLogin;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.llBroker)
    LinearLayout llBroker;
    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.llUpdateProfile)
    LinearLayout llUpdateProfile;
    @BindView(R.id.llNotification)
    LinearLayout llNotification;
    @BindView(R.id.llTermsConditions)
    LinearLayout llTermsConditions;
    @BindView(R.id.llPrivacyPolicy)
    LinearLayout llPrivacyPolicy;
    @BindView(R.id.llLogout)
    LinearLayout llLogout;

    private View rootView;
    /**
     * Null until the first view is created, then replaced on each view creation, so it refers to
     * the newest view's handler or, once that view is destroyed, to an inert one.
     */
    public static Handler handler;
    /**
     * Remembers the handler this view created, so onDestroyView can clear its messages and tell
     * whether the static field still refers to it.
     */
    private Handler ownHandler;

    @Override
    public View provideYourFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_profile, parent, false);
        ButterKnife.bind(this, rootView);

        setupViews();

        // For a logged-in session the profile is fetched at once when online; offline, the
        // no-internet panel is shown, and only a later successful fetch hides it.
        if (sessionManager.isLoggedIn()) {
            llNoLogin.setVisibility(View.GONE);
            if (sessionManager.isNetworkAvailable()) {
                getProfileDetails();
            } else {
                llNoInternet.setVisibility(View.VISIBLE);
            }
        } else
            llNoLogin.setVisibility(View.VISIBLE);

        // 102 refreshes the login state and profile, 103 reloads the stored profile picture
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 102) {
                    if (sessionManager.isLoggedIn()) {
                        llNoLogin.setVisibility(View.GONE);
                        if (sessionManager.isNetworkAvailable()) {
                            getProfileDetails();
                        } else {
                            llNoInternet.setVisibility(View.VISIBLE);
                        }
                    } else
                        llNoLogin.setVisibility(View.VISIBLE);
                } else if (msg.what == 103) {
                    if (sessionManager.isNetworkAvailable()) {
                        setProfilePic();
                    }
                }

                // Returning false lets Handler.handleMessage run as well, which does nothing on a
                // plain Handler.
                return false;
            }
        });
        ownHandler = handler;

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drop pending messages and, unless a newer view has put its own handler in place, leave
        // a handler that does nothing, so posts after the view is gone neither fail nor reach
        // stale views.
        ownHandler.removeCallbacksAndMessages(null);
        if (handler == ownHandler) {
            handler = new Handler(ownHandler.getLooper());
        }
    }

    private void setupViews() {
        llRetry.setOnClickListener(this);
        llUpdateProfile.setOnClickListener(this);
        llNotification.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
        llTermsConditions.setOnClickListener(this);
        llLogout.setOnClickListener(this);

        // The user and broker tiles open the same login activity and differ only in the
        // LoginUserType extra, "User" here and "Broker" below.
        llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, MobileActivityNew.class);
                i.putExtra("LoginUserType", "User");
                activity.startActivity(i);
                AppUtils.startActivityAnimation(activity);
            }
        });

        llBroker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, MobileActivityNew.class);
                i.putExtra("LoginUserType", "Broker");
                activity.startActivity(i);
                AppUtils.startActivityAnimation(activity);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent i;

        // Only retry and update-profile check the network first; retry re-runs the fetch without
        // rechecking the login state, and terms, privacy and notifications open directly.
        switch (v.getId()) {
            case R.id.llRetry:
                if (sessionManager.isNetworkAvailable()) {
                    getProfileDetails();
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.llTermsConditions:
                i = new Intent(activity, WebViewActivity.class);
                i.putExtra("url", "https://www.estateportal.example/app-terms-condition");
                i.putExtra("title", "Terms & Conditions");
                startActivity(i);
                startActivityAnimation();
                break;
            case R.id.llPrivacyPolicy:
                i = new Intent(activity, WebViewActivity.class);
                i.putExtra("url", "https://www.estateportal.example/app-privacy-policy");
                i.putExtra("title", "Privacy Policy");
                startActivity(i);
                startActivityAnimation();
                break;
            case R.id.llUpdateProfile:
                if (sessionManager.isNetworkAvailable()) {
                    startActivity(new Intent(activity, MyProfileActivity.class));
                    AppUtils.startActivityAnimation(activity);
                } else {
                    noInternetSnackBar();
                }
                break;
            case R.id.llNotification:
                i = new Intent(activity, NotificationActivity.class);
                i.putExtra("UserTypeId", "3");
                startActivity(i);
                startActivityAnimation();
                break;
            case R.id.llLogout:
                AppUtils.showLogoutDialog(activity, sessionManager);
                break;
        }
    }

    /**
     * Loads the image value already stored in the session rather than asking the server; an empty
     * value leaves the view as it is, and any exception, such as a NullPointerException on a null
     * stored value, is printed and ignored.
     */
    private void setProfilePic() {
        try {
            if (!sessionManager.getProfileImage().equals("")) {
                Picasso.get().load(Uri.parse(sessionManager.getProfileImage()))
                        .placeholder(R.drawable.ic_user_placeholder).into(ivProfile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog, then requests the session user's details asynchronously; Retrofit
     * runs these callbacks on the Android main thread, so they can touch views, and every path
     * through them dismisses the dialog once.
     */
    private void getProfileDetails() {
        loadingDialog.show();

        apiService.getUserDetailsForUser("YOUR_API_TOKEN", sessionManager.getUserId()).enqueue(new Callback<UserDetailsGetSet>() {
            @Override
            public void onResponse(Call<UserDetailsGetSet> call, Response<UserDetailsGetSet> response) {
                if (response.isSuccessful()) {
                    // An HTTP success can still carry Success false, in which case the server's
                    // message is shown and the image is left untouched.
                    if (response.body().isSuccess()) {
                        String profileImage = response.body().getData().getProfile_image();
                        // An empty value skips the load and the view keeps what it showed; putting
                        // the literal first also avoids a call on a null value.
                        if (!"".equals(profileImage))
                            Picasso.get().load(profileImage)
                                    .placeholder(R.drawable.ic_user_placeholder).into(ivProfile);

                        // Stored even when empty, so a later message 103 makes setProfilePic skip
                        // loading.
                        sessionManager.setProfileImage(response.body().getData().getProfile_image());
                    } else {
                        AppUtils.showSnackBar(response.body().getMessage(), activity);
                    }

                    // Reached for either value of the success flag, since the server answered in
                    // both cases.
                    llNoInternet.setVisibility(View.GONE);
                } else {
                    // Non-2xx status gives a generic failure notice and leaves the no-internet
                    // panel as it was.
                    AppUtils.apiFailedSnackBar(activity);
                }

                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<UserDetailsGetSet> call, Throwable t) {
                // Network or conversion failure closes the dialog before the notice is shown.
                loadingDialog.dismiss();

                AppUtils.apiFailedSnackBar(activity);
            }
        });
    }
}
