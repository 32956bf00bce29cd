/*
 * Runs the user-side login screen: email and password, Google sign-in, Facebook login, and links
 * to skip, sign up, log in by phone or reset a password. Google and Facebook results are copied
 * into the shared static social* fields, and socialLogin then posts those fields to the backend.
 * Every successful backend login calls sessionManager.createLoginSession, finishes this screen and
 * opens UserHomeActivity. onCreate must create the Facebook callbackManager before initViews
 * registers the login callback with it, and must build the Google client that onStart connects and
 * the Google row uses. onActivityResult passes each result to Facebook first, then to the Google
 * handler when the request code is RC_SIGN_IN.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.activity.BaseActivity;
import com.elvolor.reecosys.activity.LoginActivity;
import com.elvolor.reecosys.activity.MobileActivityNew;
import com.elvolor.reecosys.model.CommonResponse;
import com.elvolor.reecosys.model.LoginResponse;
import com.elvolor.reecosys.userlogin.model.OTPResponse;
import com.elvolor.reecosys.utils.AnimationUtils;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.utils.LogUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the Google client connection callbacks so that the client built with
 * enableAutoManage(this, this) in gPlusSetup reports connects, suspensions and failures to this
 * activity.
 */
public class LoginActivityForUser extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Found with findViewById rather than bound by ButterKnife; the visible llFacebook row starts
     * the Facebook flow through this widget's performClick, so the SDK's login screen and the
     * registered callback are reused.
     */
    private LoginButton loginButton;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.tvSignup)
    TextView tvSignup;
    @BindView(R.id.tvSignupBroker)
    TextView tvSignupBroker;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.inputEmail)
    TextInputLayout inputEmail;
    @BindView(R.id.inputPassword)
    TextInputLayout inputPassword;
    @BindView(R.id.llFacebook)
    LinearLayout llFacebook;
    @BindView(R.id.llGoogle)
    LinearLayout llGoogle;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    /**
     * Set only in sendSMSAsync when the OTP request succeeds; it stays "" until then.
     */
    private String otp = "";

    // Key sent with every request to the backend API
    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * Static, so these values are shared across instances and outlive a single login attempt; both
     * handlers overwrite them and socialLogin reads them. The Google path never sets
     * socialBirthday or socialGender, so values from an earlier Facebook attempt stay in place.
     * The Facebook path sets socialProfilePic only when a picture URL is present.
     */
    public static String socialId = "", socialEmail = "", socialFirstName = "", socialLastName = "", socialPlatform = "", socialProfilePic = "";
    public static String socialBirthday = "", socialGender = "";

    /**
     * Created in facebookSetup and fed every activity result in onActivityResult, which lets the
     * Facebook SDK deliver the login outcome to callback.
     */
    private CallbackManager callbackManager;
    /**
     * Both trackers are started in facebookSetup and stopped in onStop; their change callbacks are
     * empty.
     */
    private AccessTokenTracker accessTokenTracker;
    private ProfileTracker profileTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideStatusBar();
        setContentView(R.layout.activity_login_for_user);
        // Binds the @BindView fields and the @OnClick handler, so it must follow setContentView;
        // the fields are null before this call.
        ButterKnife.bind(activity);
        // Must run before initViews, because initViews registers callback with callbackManager.
        // The callback field is set by its initializer before onCreate runs, so it is already
        // non-null.
        facebookSetup();

        // The returned hash is not kept; the method's only effect here is printing the signing key
        // hash to standard output.
        generateKeyHash();

        // Initialize UI
        initViews();

        // Google Plus Setup here
        gPlusSetup(activity);
    }

    private void initViews() {
        AppUtils.removeError(edtEmail, inputEmail);
        AppUtils.removeError(edtPassword, inputPassword);

        loginButton = findViewById(R.id.fb_login_button);
        loginButton.setReadPermissions(Arrays.asList("public_profile, user_friends , email, user_birthday"));
        // Facebook login results for this button go to callback through callbackManager. They
        // arrive only because onActivityResult forwards every result to callbackManager.
        loginButton.registerCallback(callbackManager, callback);

        // Show login form with scale animation
        AnimationUtils.animateScaleXYShowForFullScreen(scrollView, 300);
    }

    /**
     * One handler serves all eight bound views and picks its branch by view id; ids not listed
     * never reach it.
     */
    @OnClick({R.id.tvLogin, R.id.tvSkip, R.id.tvForgotPassword, R.id.tvSignupBroker, R.id.tvSignup, R.id.llPhone, R.id.llFacebook, R.id.llGoogle})
    public void onClicks(View v) {
        switch (v.getId()) {

            case R.id.tvLogin:
                login();
                break;

            // Opens the home screen without creating a session. The screen is finished first, so
            // back navigation from home does not return here.
            case R.id.tvSkip:
                activity.finish();
                startActivity(new Intent(activity, UserHomeActivity.class));
                startActivityAnimation();
                break;

            case R.id.tvForgotPassword:
                showFilterDialog();
                break;

            // Hides the keyboard, then triggers the Facebook widget. Any exception from the click
            // is only printed, and offline taps show the no-internet snackbar instead.
            case R.id.llFacebook:
                if (sessionManager.isNetworkAvailable()) {
                    try {
                        AppUtils.hideKeyboard(edtEmail, activity);
                        loginButton.performClick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    noInternetSnackBar();
                }
                break;

            case R.id.tvSignup:
                startActivity(new Intent(activity, SignupActivityForUser.class));
                startActivityAnimation();
                break;

            case R.id.llPhone:
                startActivity(new Intent(activity, MobileActivityNew.class).putExtra("LoginUserType", "User"));
                startActivityAnimation();
                break;

            case R.id.tvSignupBroker:
                startActivity(new Intent(activity, LoginActivity.class));
                startActivityAnimation();
                break;

            // Signing out first clears any account remembered from an earlier choice, so the
            // intent prompts for an account again. The result comes back to onActivityResult under
            // RC_SIGN_IN.
            case R.id.llGoogle:
                if (sessionManager.isNetworkAvailable()) {
                    Auth.GoogleSignInApi.signOut(mGoogleApiClient);
                    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                    startActivityForResult(signInIntent, RC_SIGN_IN);
                } else {
                    noInternetSnackBar();
                }
                break;
        }
    }

    /**
     * Built in gPlusSetup and stays null if building it throws. onStart, onStop and the Google row
     * all use it.
     */
    private GoogleApiClient mGoogleApiClient;
    private SignInButton signInButton;
    /**
     * Shared by the sign-in intent and by the connection-resolution intent started in
     * resolveSignInError, so both results reach handleSignInResult through onActivityResult.
     */
    private static final int RC_SIGN_IN = 11;
    /**
     * True while a resolution intent is running, which keeps onConnectionFailed from starting a
     * second one.
     */
    private boolean mIntentInProgress;
    private boolean mSignInClicked;
    /**
     * Null until onConnectionFailed first runs. Calling resolveSignInError before then throws, and
     * its outer catch only prints the exception.
     */
    private ConnectionResult mConnectionResult;

    private void gPlusSetup(Activity act) {
        try {
            signInButton = findViewById(R.id.sign_in_button);

            // Asks for the account email, which handleSignInResult requires before calling
            // socialLogin, plus one extra OAuth scope.
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"))
                    .build();

            // enableAutoManage ties connect and disconnect to this activity's lifecycle and sends
            // unresolved failures to onConnectionFailed.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                    .addApi(Plus.API)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects the Google client on each start. If gPlusSetup failed, the null client throws and
     * the exception is only printed.
     */
    @Override
    public void onStart() {
        try {
            super.onStart();
            mGoogleApiClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops both Facebook trackers inside a try, because facebookSetup may have left them null,
     * then disconnects the Google client if it is connected.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            accessTokenTracker.stopTracking();
            profileTracker.stopTracking();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mGoogleApiClient.isConnected())
            mGoogleApiClient.disconnect();
    }

    /**
     * Sign-in into google
     */
    private void signInWithGplus() {
        try {
            // Does nothing while a connect is in progress. Otherwise it records the user's intent,
            // so a later onConnectionFailed also resolves automatically.
            if (!mGoogleApiClient.isConnecting()) {
                mSignInClicked = true;
                resolveSignInError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to resolve any signin errors
     */
    private void resolveSignInError() {
        try {
            // Acts only when the stored failure has a resolution. If the resolution intent cannot
            // be sent, the flag is cleared and the client reconnects, which can produce a fresh
            // failure for onConnectionFailed to handle.
            if (mConnectionResult.hasResolution()) {
                try {
                    mIntentInProgress = true;
                    mConnectionResult.startResolutionForResult(activity, RC_SIGN_IN);
                } catch (IntentSender.SendIntentException e) {
                    mIntentInProgress = false;
                    mGoogleApiClient.connect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disconnecting and connecting again resets the client's session; a client that is not
     * connected is left untouched.
     */
    private void signOutFromGplus() {
        try {
            if (mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
                mGoogleApiClient.connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Both SDKs see every result: Facebook through callbackManager, and Google only for
     * RC_SIGN_IN. Any exception, such as data being null for a cancelled Google flow, is caught
     * and printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            callbackManager.onActivityResult(requestCode, resultCode, data);

            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handle result of google sign-in request
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d("GoogleLoginActivity", "handleSignInResult:" + result.isSuccess());
        // On success, copies name, email, id and photo into the static fields. A missing photo
        // sets socialProfilePic to "" so an older picture is not sent.
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            acct.getDisplayName();
            String firstName = acct.getGivenName();
            String lastName = acct.getFamilyName();
            String email = acct.getEmail();
            String stringId = acct.getId();
            Uri photoUrl = acct.getPhotoUrl();

            socialEmail = email;
            socialFirstName = firstName;
            socialLastName = lastName;
            socialId = stringId;

            if (photoUrl != null) {
                try {
                    socialProfilePic = photoUrl.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                socialProfilePic = "";
            }

            // Email is required. If the helper returns "" for it, the client is reset and a
            // failure snackbar shown; otherwise the client is reset before socialLogin, which
            // reads only the static fields already copied.
            if (AppUtils.getValidAPIStringResponse(socialEmail).equals("")) {
                signOutFromGplus();
                apiFailedSnackBar();
            } else {
                signOutFromGplus();
                try {
                    socialPlatform = "google";
                    socialLogin();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            signOutFromGplus();
        }
    }

    /**
     * Clears the click flag once connected, so a later failure does not open a resolution screen
     * without a new user action.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            mSignInClicked = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reconnects immediately after any suspension, whatever its cause code.
     */
    @Override
    public void onConnectionSuspended(int i) {
        try {
            mGoogleApiClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the failure for resolveSignInError. Failures without a resolution show the Play
     * services error dialog and stop there.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        try {
            mConnectionResult = result;
            if (!result.hasResolution()) {
                GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), activity, 0).show();
                return;
            }
            // Resolves automatically only after the user asked to sign in and when no resolution
            // is already open, so resolution screens do not stack.
            if (!mIntentInProgress && mSignInClicked) {
                resolveSignInError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Generate key hash
     */
    private String generateKeyHash() {
        String something = null;
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo("com.elvolor.reecosys", PackageManager.GET_SIGNATURES);
            // Hashes each signing certificate with SHA and Base64-encodes the digest, printing
            // each one. Only the last hash is returned, and null is returned when the package
            // lookup fails or there are no signatures. Base64.DEFAULT ends the text with a
            // newline.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                something = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                System.out.println("<><><>::  " + something.toString());
            }
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return something;
    }

    /**
     * Initializes the SDK, creates the callback manager and starts both trackers. An exception is
     * only printed, which leaves the later fields null; onStop guards its tracker calls for that
     * case.
     */
    public void facebookSetup() {
        try {
            FacebookSdk.sdkInitialize(activity);
            callbackManager = CallbackManager.Factory.create();

            accessTokenTracker = new AccessTokenTracker() {
                @Override
                protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                }
            };

            profileTracker = new ProfileTracker() {
                @Override
                protected void onCurrentProfileChanged(Profile profile, Profile profile1) {
                }
            };
            accessTokenTracker.startTracking();
            profileTracker.startTracking();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onSuccess does not log in directly. It requests the user's profile from the Graph API, and
     * the profile response drives socialLogin. Cancel does nothing; an error shows the failure
     * snackbar.
     */
    private FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            Log.v("LoginActivity", response.toString());
                            try {
                                // getString throws when id is missing, and the outer catch then
                                // ends the attempt without a login. The other fields use
                                // optString, which returns "" for missing keys, so a missing email
                                // becomes "" and is caught below.
                                socialId = object.getString("id");
                                socialEmail = object.optString("email");
                                socialFirstName = object.optString("first_name");
                                socialLastName = object.optString("last_name");
                                socialGender = object.optString("gender");

                                if (object.has("birthday")) {
                                    socialBirthday = object.optString("birthday");
                                } else {
                                    socialBirthday = "";
                                }

                                try {
                                    // The picture value is parsed as nested JSON, picture then
                                    // data then url. Any shape error is caught here, so a
                                    // malformed picture does not stop the login.
                                    if (object.has("picture")) {
                                        JSONObject objectProfile = new JSONObject(object.optString("picture"));
                                        if (objectProfile.has("data")) {
                                            JSONObject objectProfileDetails = objectProfile.getJSONObject("data");
                                            if (objectProfileDetails.has("url")) {
                                                socialProfilePic = objectProfileDetails.optString("url");
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // A non-empty email sends the data to the backend as platform
                                // "facebook". Facebook is logged out in both branches, which is
                                // harmless for the request because socialLogin has already read
                                // the static fields.
                                if (socialEmail.length() > 0) {
                                    socialPlatform = "facebook";
                                    socialLogin();
                                    signOutFromFacebook();
                                } else {
                                    apiFailedSnackBar();
                                    signOutFromFacebook();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            Bundle parameters = new Bundle();
            // picture.type(large) returns the nested picture.data.url object parsed above, and
            // birthday is handled as optional.
            parameters.putString("fields", "id,name,email,first_name,last_name,birthday,gender,picture.type(large)");
            request.setParameters(parameters);
            request.executeAsync();
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException exception) {
            apiFailedSnackBar();
        }
    };

    /**
     * Logs out only when the SDK holds a current access token; any exception is printed.
     */
    private void signOutFromFacebook() {
        try {
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void login() {
        if (isEditTextEmpty(edtEmail)) {
            inputEmail.setError("Please enter your email");
        } else if (!AppUtils.validateEmail(getStringFromEditText(edtEmail))) {
            inputEmail.setError("Please enter valid email");
        } else if (edtPassword.getText().toString().trim().length() == 0) {
            LogUtils.e(activity.getLocalClassName(), "Clicked");
            inputPassword.setError("Please enter your password");
        } else {
            loadingDialog.show();
            // Every outcome dismisses the loading dialog in its own branch. isSuccess false shows
            // the server's message, while an HTTP error or network failure shows the generic
            // failure snackbar.
            apiService.loginForUser(API_KEY, getStringFromEditText(edtEmail), getStringFromEditText(edtPassword)).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            loadingDialog.dismiss();
                            // The id becomes a String through String.valueOf. The sixth argument
                            // is false for credential logins and true in socialLogin, and the role
                            // is always "User".
                            sessionManager.createLoginSession(String.valueOf(response.body().getData().getId()), response.body().getData().getUser_email(), response.body().getData().getUser_name(),
                                    response.body().getData().getUser_contact(), response.body().getData().getProfile_image(), false, "User");
                            activity.finish();
                            startActivity(new Intent(activity, UserHomeActivity.class));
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
     * Sends the static social fields to the backend, first checking the network; when offline it
     * shows the failure snackbar rather than the no-internet one.
     */
    private void socialLogin() {
        if (sessionManager.isNetworkAvailable()) {
            loadingDialog.show();
            // The name joins the first and last name with a space and trims it. If the helper
            // returns "Ana" and "", the joined "Ana " becomes "Ana"; two empty parts give "".
            // socialId is sent last.
            apiService.socialLogin(API_KEY, (AppUtils.getValidAPIStringResponse(socialFirstName) + " " + AppUtils.getValidAPIStringResponse(socialLastName)).trim(), socialEmail, socialPlatform, socialProfilePic, socialId).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            loadingDialog.dismiss();
                            sessionManager.createLoginSession(String.valueOf(response.body().getData().getId()), response.body().getData().getUser_email(), response.body().getData().getUser_name(),
                                    response.body().getData().getUser_contact(), response.body().getData().getProfile_image(), true, "User");
                            activity.finish();
                            startActivity(new Intent(activity, UserHomeActivity.class));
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
        } else {
            apiFailedSnackBar();
        }
    }

    /**
     * Show dialog for forgot password
     */
    private void showFilterDialog() {
        try {
            // Builds the forgot-password dialog. Its local inputEmail and edtEmail shadow the
            // screen's fields, so validation and errors apply to the dialog's own inputs.
            final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
            dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_forgot_password, null));
            LinearLayout closeLayout = dialog.findViewById(R.id.llClose);
            LinearLayout mainLayout = dialog.findViewById(R.id.llMain);
            final TextInputLayout inputEmail = dialog.findViewById(R.id.inputEmail);
            final EditText edtEmail = dialog.findViewById(R.id.edtEmail);
            TextView submit = dialog.findViewById(R.id.tvSubmit);

            AppUtils.removeError(edtEmail, inputEmail);

            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEditTextEmpty(edtEmail)) {
                        inputEmail.setError("Please enter your email");
                    } else if (!AppUtils.validateEmail(getStringFromEditText(edtEmail))) {
                        inputEmail.setError("Please enter valid email");
                    } else {
                        if (sessionManager.isNetworkAvailable()) {
                            loadingDialog.show();
                            apiService.forgotPasswordForUser(API_KEY, getStringFromEditText(edtEmail)).enqueue(new Callback<CommonResponse>() {
                                @Override
                                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                                    // The server message is shown whether or not the request
                                    // succeeded, but the dialog clears and closes only when
                                    // isSuccess is true. The loading dialog is dismissed after
                                    // every HTTP response.
                                    if (response.isSuccessful()) {
                                        showToast(response.body().getMessage());
                                        if (response.body().isSuccess()) {
                                            edtEmail.setText("");
                                            dialog.dismiss();
                                        }
                                    } else {
                                        showToast(activity.getString(R.string.api_failed));
                                    }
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

            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.hideKeyboard(activity);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dialog for logging in with a mobile number and either a password or an OTP. The OTP
     * is requested automatically while typing, and login succeeds only through the backend's
     * loginViaMobile check.
     */
    private void showLoginWithMobileDialog() {
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_login_with_mobile, null);
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(view);

            LinearLayout closeLayout = dialog.findViewById(R.id.llClose);
            final TextInputLayout inputMobile = dialog.findViewById(R.id.inputMobile);
            final EditText edtMobile = dialog.findViewById(R.id.edtMobile);
            final TextInputLayout inputPassword = dialog.findViewById(R.id.inputPassword);
            final EditText edtPassword = dialog.findViewById(R.id.edtPassword);
            TextView getOtpView = dialog.findViewById(R.id.tvGetOtp);
            final TextView loginView = dialog.findViewById(R.id.tvLoginWithMobile);
            final ProgressBar pbMobile = dialog.findViewById(R.id.pbMobile);

            AppUtils.removeError(edtMobile, inputMobile);
            AppUtils.removeError(edtPassword, inputPassword);

            edtMobile.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fires on every change that leaves the text at exactly 10 characters. Typing
                    // the tenth digit sends one OTP request, and replacing one digit while keeping
                    // length 10 sends another.
                    if (edtMobile.getText().length() == 10) {
                        sendSMSAsync(s.toString(), pbMobile, inputPassword);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEditTextEmpty(edtMobile)) {
                        inputMobile.setError("Please enter contact number");
                    } else if (edtMobile.getText().toString().trim().length() != 10) {
                        inputMobile.setError("Please enter valid contact number");
                    } else if (isEditTextEmpty(edtPassword)) {
                        inputPassword.setError("Please enter password or OTP");
                    } else {
                        if (sessionManager.isNetworkAvailable()) {
                            loadingDialog.show();
                            apiService.loginViaMobile(API_KEY, getStringFromEditText(edtMobile), getStringFromEditText(edtPassword)).enqueue(new Callback<LoginResponse>() {
                                @Override
                                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                                    if (response.isSuccessful()) {
                                        // On success, clears both fields and closes this dialog
                                        // before creating the session with the social flag false,
                                        // then finishes the screen and opens home.
                                        if (response.body().isSuccess()) {
                                            edtMobile.setText("");
                                            edtPassword.setText("");
                                            dialog.dismiss();
                                            sessionManager.createLoginSession(String.valueOf(response.body().getData().getId()), response.body().getData().getUser_email(), response.body().getData().getUser_name(),
                                                    response.body().getData().getUser_contact(), response.body().getData().getProfile_image(), false, "User");
                                            activity.finish();
                                            startActivity(new Intent(activity, UserHomeActivity.class));
                                            startActivityAnimation();
                                        } else {
                                            showToast(response.body().getMessage());
                                            loadingDialog.dismiss();
                                        }
                                    } else {
                                        showToast(activity.getString(R.string.api_failed));
                                    }
                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onFailure(Call<LoginResponse> call, Throwable t) {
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

            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Send SMS via API
     */
    private void sendSMSAsync(String mobile, final ProgressBar pbMobile, TextInputLayout passwordLayout) {
        // Shows the progress bar and the password field before the request, so the user can type
        // the code while it is sent. When offline it only shows a no-internet toast.
        if (sessionManager.isNetworkAvailable()) {
            try {
                pbMobile.setVisibility(View.VISIBLE);
                passwordLayout.setVisibility(View.VISIBLE);
                apiService.sendOTP(API_KEY, mobile).enqueue(new Callback<OTPResponse>() {
                    @Override
                    public void onResponse(Call<OTPResponse> call, Response<OTPResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                // Stores the returned code for this screen. A business failure
                                // shows the server's message, and an HTTP failure shows the
                                // generic message.
                                otp = response.body().getData();
                            } else {
                                showToast(response.body().getMessage());
                            }
                        } else {
                            showToast(activity.getString(R.string.api_failed));
                        }
                        // Hidden after every response and in onFailure, so the spinner never stays
                        // visible once the request ends.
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
}
