/*
 * Shows the signed-in broker's profile screen: it loads the user's details from the server, shows
 * the profile picture, and routes taps on the menu rows to other screens or to logout. When the
 * view is created, the layout is inflated and bound, then the profile is fetched, or the
 * no-internet panel is shown if there is no network. A public static handler lets other code ask
 * the live view to reload the picture from the session store. Network results switch the no-data
 * and no-internet panels and show or dismiss the loading dialog.
 */
package com.elvolor.reecosys.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.activity.InquiryCriteriaActivity;
import com.elvolor.reecosys.activity.ProfileActivity;
import com.elvolor.reecosys.activity.WebViewActivity;
import com.elvolor.reecosys.model.LoginResponse;
import com.elvolor.reecosys.utils.AppUtils;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrokerProfileFragment extends BaseFragment {

    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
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

    /**
     * Public and static, so any code can post message 103 to it. It is replaced each time the view
     * is created, so only the latest view receives messages, and cleared when the view is destroyed.
     */
    public static Handler handler;

    private View rootView;

    @Override
    public View provideYourFragmentView(final LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the parent; the fragment host adds it
        // later.
        rootView = inflater.inflate(R.layout.fragment_broker_profile, parent, false);

        // Binding must come before any field access below, because the bound views are still null
        // until then.
        ButterKnife.bind(this, rootView);

        initView();
        if (sessionManager.isNetworkAvailable()) {
            getProfileDetails();
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }

        // Reloads the profile picture when a profile change message (103) arrives
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 103) {
                    if (sessionManager.isNetworkAvailable()) {
                        setProfilePic();
                    }
                }
                // Returning false passes the message on to the Handler's own handleMessage, which
                // does nothing by default, so no other handling happens.
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the static reference so senders stop reaching a destroyed view and the view can be
        // collected.
        handler = null;
    }

    private void initView() {

    }

    /**
     * An empty stored image (the photo was removed) shows the placeholder. Any exception is printed
     * and swallowed.
     */
    private void setProfilePic() {
        try {
            Log.e("<><> ProfileImage : ", sessionManager.getProfileImage() + " <><> ");
            if (!sessionManager.getProfileImage().equals("")) {
                Picasso.get().load(Uri.parse(sessionManager.getProfileImage()))
                        .placeholder(R.drawable.ic_user_placeholder)
                        .into(ivProfile);
            } else {
                ivProfile.setImageResource(R.drawable.ic_user_placeholder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.llRetry, R.id.llUpdateProfile, R.id.llNotification, R.id.llPrivacyPolicy, R.id.llTermsConditions,
            R.id.llLogout})
    public void clicks(View view) {
        // All six bound rows share this one handler, and the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.llRetry:
                // Retry just repeats the startup check: fetch if online, otherwise keep the
                // no-internet panel showing.
                if (sessionManager.isNetworkAvailable()) {
                    getProfileDetails();
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.llUpdateProfile:
                // Only profile editing checks for a network here; the notification and web-page
                // rows open whatever the connection state.
                if (sessionManager.isNetworkAvailable()) {
                    startActivity(new Intent(activity, ProfileActivity.class));
                    AppUtils.startActivityAnimation(activity);
                } else {
                    noInternetSnackBar();
                }
                break;
            case R.id.llNotification:
                startActivity(new Intent(activity, InquiryCriteriaActivity.class));
                startActivityAnimation();
                break;
            case R.id.llPrivacyPolicy:
                Intent intentPrivacy = new Intent(activity, WebViewActivity.class);
                // The web screen reads the page to load from the "url" extra and its heading from
                // the "title" extra.
                intentPrivacy.putExtra("url", "https://www.vendor.example/app-privacy-policy");
                intentPrivacy.putExtra("title", "Privacy Policy");
                startActivity(intentPrivacy);
                startActivityAnimation();
                break;
            case R.id.llTermsConditions:
                Intent intentTerms = new Intent(activity, WebViewActivity.class);
                intentTerms.putExtra("url", "https://www.vendor.example/app-terms-condition");
                intentTerms.putExtra("title", "Terms & Conditions");
                startActivity(intentTerms);
                startActivityAnimation();
                break;
            case R.id.llLogout:
                AppUtils.showLogoutDialog(activity, sessionManager);
                break;
        }
    }

    private void getProfileDetails() {
        // The dialog stays up until one of the two callbacks below dismisses it.
        loadingDialog.show();
        apiService.getUserDetails("YOUR_API_KEY",
                sessionManager.getUserId()).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // isSuccessful covers only an HTTP 2xx status; the server's own success flag in
                // the body is checked next.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        llNoData.setVisibility(View.GONE);
                        // The empty string is the receiver, so a null image path is treated as
                        // present instead of throwing; when the path is empty, the image view
                        // keeps whatever it showed before.
                        if (!"".equals(response.body().getData().getProfile_image())) {
                            Picasso.get().load(response.body().getData().getProfile_image())
                                    .placeholder(R.drawable.ic_user_placeholder)
                                    .into(ivProfile);
                        }

                    } else {
                        llNoData.setVisibility(View.VISIBLE);
                        showSnackBar(response.body().getMessage());
                    }
                    // The no-internet panel is hidden only after a 2xx reply; a non-2xx status
                    // leaves it in its earlier state.
                    llNoInternet.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    apiFailedSnackBar();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Runs when the request could not complete or its reply could not be parsed; the
                // no-data panel shows in place of the profile.
                loadingDialog.dismiss();
                apiFailedSnackBar();
                llNoData.setVisibility(View.VISIBLE);
            }
        });

    }


}
