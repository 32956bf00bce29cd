/*
 * Lets a signed-in account edit its name, email and profile picture, or fill them from a Google
 * account, and sends the change to the server. The launching intent supplies a user type string
 * and a parcelled login response, and that response fills the form. A picture goes through a
 * permission check and a bottom-sheet chooser, then comes from the camera or gallery, passes
 * through CropActivity, and ends as a URL-encoded Base64 JPEG held in encodedImage until the save
 * click sends it. A Google sign-in result is copied into public static social fields and sent
 * through the same two update endpoints, where the user type picks the endpoint, the session role
 * and the next screen. onActivityResult joins these steps by dispatching on request codes, so each
 * code must stay distinct.
 */
package com.elvolor.reecosys.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mit.mitspermissions.MitsPermissions;
import com.android.mit.mitspermissions.PermissionListener;
import com.elvolor.reecosys.R;
import com.elvolor.reecosys.model.LoginResponseNew;
import com.elvolor.reecosys.model.UserDetailResponse;
import com.elvolor.reecosys.userlogin.activity.UserHomeActivity;
import com.elvolor.reecosys.userlogin.model.UpdateProfileGetSet;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.utils.IOUtil;
import com.elvolor.reecosys.views.CircleImageView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity handles its own clicks and the Google client's connection callbacks, so view events
 * and sign-in events share the fields below. sessionManager, apiService, loadingDialog and
 * activity are not declared here, so they are inherited.
 */
public class UserProfileActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{

    @BindView(R.id.ivUserImage)
    CircleImageView ivUserImage;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.txtLogin)
    TextView txtLogin;
    @BindView(R.id.inputEmail)
    TextInputLayout inputEmail;
    @BindView(R.id.inputName)
    TextInputLayout inputName;

    /**
     * Stays empty until a cropped picture is encoded in onActivityResult. The save click checks
     * its length to decide whether a picture goes with the update.
     */
    String encodedImage = "";
    /**
     * onActivityResult tells results apart only by these request codes: 1 for gallery, 100 for
     * camera, 212 for crop and 11 for Google sign-in. They must stay distinct.
     */
    int SELECT_FILE = 1;
    private String profilePicFromServer = "";
    int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * Starts and ends with a slash because it is appended straight to the external storage path,
     * and onActivityResult appends a file name straight to it.
     */
    String IMAGE_DIRECTORY_NAME = "/BrokerApp/Images/";
    private final static int PICK_FROM_GALLERY_CROP = 212;
    /**
     * Only onRequestPermissionsResult reads these two codes. Code 3 reopens the picture chooser
     * and code 4 opens the camera.
     */
    private final static int PERMISSION_REQUEST_CODE_STORAGE = 3;
    private final static int PERMISSION_REQUEST_CODE_CAMERA = 4;
    /**
     * Replaced in onCreate by the parcelled response from the intent. Its data supplies the id and
     * contact number sent with every update.
     */
    private LoginResponseNew loginResponse = new LoginResponseNew();
    /**
     * Compared case-insensitively with "User". A match selects the user endpoint, the "User"
     * session role and UserHomeActivity. Any other value selects the other endpoint, the "Broker"
     * role and MainActivity.
     */
    private String loginUserType = "";
    @BindView(R.id.llGoogle)
    LinearLayout llGoogle;

    // social login variables
    public static String socialId = "";
    /**
     * These fields are static, so the values from the last Google sign-in outlive this activity
     * and are shared by every instance and by any class that reads them. handleSignInResult writes
     * them before socialLogin reads them.
     */
    public static String socialFirstName = "";
    public static String socialLastName = "";
    public static String socialEmail = "";
    public static String socialPlatform = "";
    public static String socialProfilePic = "";
    public static String socialBirthday = "";
    public static String socialGender = "";
    private SignInButton signInButton;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set while a resolution screen is open, so onConnectionFailed does not start a second one. It
     * is cleared if the resolution cannot be started.
     */
    private boolean mIntentInProgress;
    /**
     * The last failure reported by the client, kept so resolveSignInError can start its resolution
     * later. It stays null until onConnectionFailed runs.
     */
    private ConnectionResult mConnectionResult;
    /**
     * Records that a sign-in was asked for, so a later failure that has a resolution is resolved.
     * onConnected clears it.
     */
    private boolean mSignInClicked;
    /**
     * Shared by the sign-in intent and by connection resolutions, so both kinds of result reach
     * handleSignInResult.
     */
    private static final int RC_SIGN_IN = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        AppUtils.setStatusBar(activity);
        // inject all views
        ButterKnife.bind(activity);

        // get valid intent
        loginUserType = AppUtils.getValidAPIStringResponse(getIntent().getExtras().getString("LoginUserType"));
        Log.e("<><> loginUserType :: ", loginUserType + " <><> ");
        // Both extras are required. Without any extras getExtras() returns null and onCreate
        // throws, and the parcelled response must be present before setupViews reads it.
        loginResponse = getIntent().getExtras().getParcelable("loginResponse");
        // call for views setup
        setupViews();
        // Builds the Google client after the views are bound. onStart, which always follows
        // onCreate, connects it, so it must exist by then.
        gPlusSetup(activity);
    }


    /**
     * Attaches the click listeners before reading the login response. If reading the response
     * fails and is caught below, the buttons still work.
     */
    private void setupViews() {
        try{
            //set onclick listener
            txtLogin.setOnClickListener(this);
            llGoogle.setOnClickListener(this);
            ivUserImage.setOnClickListener(this);
            AppUtils.removeError(edtName, inputName);
            AppUtils.removeError(edtEmail, inputEmail);

            edtName.setText(loginResponse.getData().getName());
            edtEmail.setText(loginResponse.getData().getEmail());

            // The stored picture is loaded only when its URL is non-empty, and Picasso shows the
            // placeholder while it loads.
            if(loginResponse.getData().getProfile_image().length() > 0){
                Picasso.get().load(loginResponse.getData().getProfile_image()).placeholder(R.drawable.ic_user_placeholder).into(ivUserImage);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // Save validates and sends the form. The Google row starts a new sign-in whose result
        // returns under RC_SIGN_IN. The picture asks for permissions before any picker opens.
        switch (v.getId()){

            case R.id.txtLogin:
                if(isValid()){
                    // encodedImage is non-empty only after a cropped picture was encoded. The
                    // extension is then always sent as ".jpg".
                    if(encodedImage.length() > 0)
                        updateProfile(true, encodedImage, ".jpg");
                    else
                        updateProfile(false,"","");
                }
                break;

            case R.id.llGoogle:
                // Without a network neither the sign-in nor the update call that follows it can
                // run, so only a snack bar is shown.
                if(sessionManager.isNetworkAvailable()){
                    // Signs the previous account out of the client first, so the sign-in screen
                    // asks for an account again instead of reusing the last one.
                    Auth.GoogleSignInApi.signOut(mGoogleApiClient);
                    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                    startActivityForResult(signInIntent, RC_SIGN_IN);
                }else {
                    noInternetSnackBar();
                }
                break;

            case R.id.ivUserImage:
                checkPermission();
                break;
        }
    }


    /**
     * check name and email are valid or not
     */
    private boolean isValid(){
        // Checks in order: empty name, empty email, then email format. It stops at the first
        // failure, so only one field shows an error; for example, an empty name with a malformed
        // email reports only the name.
        if (AppUtils.isEditTextEmpty(edtName)) {
            inputName.setError("Please enter your name");
            return false;
        } else if (AppUtils.isEditTextEmpty(edtEmail)) {
            inputEmail.setError("Please enter email");
            return false;
        } else if(!AppUtils.validateEmail(AppUtils.getStringFromEditText(edtEmail))){
            inputEmail.setError("Please enter valid email");
            return false;
        }
        return true;
    }

    /**
     * One listener covers storage and camera together. The granted callback opens the chooser, and
     * the denied callback receives the refused permissions and shows a message.
     */
    private void checkPermission() {
        try {
            PermissionListener
                    permissionlistener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    try {
                        selectImage();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                    AppUtils.showSnackBar("Permission Denied.", activity);
                }
            };
            new MitsPermissions(activity).setPermissionListener(permissionlistener).
                    setPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA).check();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Select Image from Camera or Gallery
     */
    private void selectImage() {
        // Custom layout for the dialog go here..
        final Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheetTemp);
        // Shows a bottom-anchored, full-width sheet whose header is set below. The remove row is
        // hidden, which leaves camera, gallery and cancel.
        dialog.setContentView(R.layout.dialog_image_selection);
        //resize dialog when soft keyboard is shown
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        final TextView txtHeader = dialog.findViewById(R.id.txtHeader);
        final LinearLayout llCamera = dialog.findViewById(R.id.llCamera);
        final LinearLayout llPhotos = dialog.findViewById(R.id.llPhotos);
        final LinearLayout llRemove = dialog.findViewById(R.id.llRemove);

        txtHeader.setText("Select Profile Picture");
        llRemove.setVisibility(View.GONE);
        final LinearLayout llCancel = dialog.findViewById(R.id.llCancel);
        //for full width dialog
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Full width and content height are applied twice, once through setLayout above and again
        // through these window attributes.
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        //if button is clicked, close the custom dialog
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both calls close the sheet. No cancel listener is set, so the second call adds
                // nothing visible.
                dialog.dismiss();
                dialog.cancel();
            }
        });

            /*
             * Give and open camera intent to capture image
             */
        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The capture result comes back under CAMERA_CAPTURE_IMAGE_REQUEST_CODE.
                takeCameraImage();

            }
        });

            /*
             * Give and open gallery to select image file
             */
        llPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The pick result comes back under SELECT_FILE, where getPath turns its content
                // URI into a file path.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
            }
        });
        dialog.show();
    }

    /**
     * capture image from camera
     */
    private Uri fileUri_capture;
    /**
     * Reserves a file for the camera to write into and keeps its URI in fileUri_capture. The
     * capture result intent is not read for the picture, so onActivityResult finds the file
     * through that field.
     */
    private void takeCameraImage() {
        try {
            // Create directories
            File root = new File(Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY_NAME);

        /*directory creation is necessary;Sometime this is the reason to
         * not to save image in some phones.*/
            if (!root.exists()) {
                root.mkdirs();
            }
            // The name follows the pattern day, short month name, year, then hour, minute and
            // second. Two captures within the same second therefore get the same name.
            String timeStamp = new SimpleDateFormat("ddMMMyyyy-HHmmss").format(new Date());
            String imageName = "IMG_" + timeStamp + ".jpg";

            File sdImageMainDirectory = new File(Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY_NAME + "/" + imageName);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri_capture = FileProvider.getUriForFile(activity, "com.elvolor.reecosys.provider", sdImageMainDirectory);
                Log.e("URI", fileUri_capture.toString());

                // Every app that can handle the capture intent gets read and write rights on the
                // URI, since whichever one the user picks must be able to write the file.
                List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    activity.grantUriPermission(packageName, fileUri_capture, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            } else
                fileUri_capture = Uri.fromFile(sdImageMainDirectory);

            // The camera writes the full-size picture to this URI.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri_capture);
            // start the image capture Intent
            startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the latest image path in the chain: first the captured or picked file, then the
     * cropped file once CropActivity returns.
     */
    String tempPath = "";

    /**
     * get image path with result uri
     *
     * @param uri      -> image result uri
     * @param activity
     * @return image real path
     */
    private String getPath(Uri uri, Activity activity) {
        // Reads the DATA column of the first row for the picked URI, which holds the file's path
        // on the device. The activity manages this cursor, so it is not closed here.
        Cursor cursor = activity.managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Content URI of the last gallery pick.
     */
    private Uri selectedImageUri;
    /**
     * get the results after image capture or select from gallery
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are dispatched by request code. Each branch logs and swallows its own failures,
        // so a bad result leaves the screen as it was.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
                if (resultCode == RESULT_OK) {

                    // The picture is identified only by the URI that takeCameraImage saved, not by
                    // anything in the result intent.
                    String file_path = fileUri_capture.getPath();
                    String file_path_arr[] = file_path.split("/");
                    // Get name of the selected image from its path string.
                    String ImageName = file_path_arr[file_path_arr.length - 1];
                    // Replace white spaces with dashes in the selected file name.
                    String selectedImageFirstName = ImageName.replaceAll(" ", "-");
                    String selectedImageGivenName = IOUtil.getFileName(selectedImageFirstName);
                    String extension = IOUtil.getExtension(selectedImageGivenName);
                    // Takes everything before the first dot as the base name; for "IMG_abc.jpg"
                    // that is "IMG_abc".
                    String fileName = selectedImageFirstName.split("\\.")[0];
                    File path = new File(android.os.Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY_NAME);
                    File selectedImage = new File(android.os.Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY_NAME + fileName + "." + extension);
                    /*Create directory bydefault if the directory not exist.*/
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                    try {
                        String uriPath = fileUri_capture.getPath();  // From where getting Image
                        uriPath = uriPath.replace("external_storage_root", path.getAbsolutePath());
                        tempPath = uriPath;
                        Intent intent = new Intent(activity, CropActivity.class);

                        intent.putExtra("imgPath", tempPath);
                        // CropActivity gets the source path and a target size of 1000, and its
                        // result returns under PICK_FROM_GALLERY_CROP.
                        intent.putExtra("outputSize", 1000);
                        startActivityForResult(intent, PICK_FROM_GALLERY_CROP); // open crop screen for the captured image
                        Log.v("tempPath to store", tempPath + "*");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else if (resultCode == RESULT_CANCELED) {
                    // RESULT_CANCELED means the user backed out; any other result code is reported
                    // as a capture failure.
                    AppUtils.showSnackBar("Cancelled Image Capture", activity);
                } else {
                    AppUtils.showSnackBar("Sorry! Failed to capture image", activity);
                }

            } else if (requestCode == SELECT_FILE) {
                try {
                    // The picked URI is resolved to a file path because CropActivity takes a path,
                    // not a URI.
                    selectedImageUri = data.getData();
                    Log.e("*********", "onActivityResult: " + selectedImageUri.toString());

                    tempPath = getPath(selectedImageUri, activity);
                    Intent intent = new Intent(activity, CropActivity.class);

                    intent.putExtra("imgPath", tempPath);
                    intent.putExtra("outputSize", 1000);
                    startActivityForResult(intent, PICK_FROM_GALLERY_CROP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (requestCode == PICK_FROM_GALLERY_CROP) {
                try {
                    // CropActivity returns the cropped file's path in the "single_path" extra.
                    String pathImage = data.getStringExtra("single_path");
                    Log.e("path >>>>> %%  > ", "onActivityResult: "+pathImage );
                    File file = new File(pathImage);
                    // tempPath for store
                    tempPath = file.getAbsolutePath();
                    Log.e("temp path >>>>> %%  > ", "onActivityResult: "+tempPath );
                    try {
                        // The preview is loaded from the cropped file, and the same file is
                        // decoded again below for upload.
                        Picasso.get().load(file).into(ivUserImage);

                        Bitmap bm = BitmapFactory.decodeFile(pathImage);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Re-encodes at JPEG quality 100, so whatever format the crop produced is
                        // sent as JPEG, matching the ".jpg" extension used on save.
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                        byte[] byteArrayImage = baos.toByteArray();
                        try {
                            // Base64 turns the bytes into text, and URL encoding escapes the
                            // characters that form bodies reserve. For example, the bytes 0xFB
                            // 0xFF 0xFF become "+///" and then "%2B%2F%2F%2F". The line breaks
                            // that Base64.DEFAULT inserts become %0A.
                            encodedImage = URLEncoder.encode(Base64.encodeToString(byteArrayImage, Base64.DEFAULT), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (requestCode == RC_SIGN_IN) {
                try {
                    // The sign-in screen's result intent carries the account, which
                    // getSignInResultFromIntent extracts.
                    GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                    handleSignInResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked, so the first permission in the request decides
        // the outcome.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_STORAGE:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        selectImage();
                    } else {
                        AppUtils.showSnackBar("Permissions Denied.", activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case PERMISSION_REQUEST_CODE_CAMERA:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        takeCameraImage();
                    } else {
                        AppUtils.showSnackBar("Permissions Denied.", activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * call for update profile
     * @param isPic -> if image has changed or not
     * @param encodedImage - encoded image string
     * @param ext - image extension
     */
    private void updateProfile(boolean isPic, String encodedImage, String ext){
        // The user type picks one of two endpoints. Both send the edited name and email with the
        // id and contact number from the login response, plus the encoded picture and its
        // extension, which are empty when no new picture was chosen.
        if(loginUserType.equalsIgnoreCase("User")){
            if(sessionManager.isNetworkAvailable()){
                // The loading dialog is shown before the call and dismissed on every path:
                // success, error response or network failure.
                loadingDialog.show();
                apiService.updateUserDetailsForUser("app-09-lead-08-diary", String.valueOf(loginResponse.getData().
                                getId()), AppUtils.getStringFromEditText(edtName),
                        AppUtils.getStringFromEditText(edtEmail),loginResponse.getData().getContact(),encodedImage,ext )
                        .enqueue(new Callback<UpdateProfileGetSet>() {
                            @Override
                            public void onResponse(Call<UpdateProfileGetSet> call, Response<UpdateProfileGetSet> response) {
                                if(response.isSuccessful()){
                                    // The server message is shown for any successful HTTP
                                    // response, even when its success flag is false. Only a true
                                    // flag saves the session and leaves the screen.
                                    AppUtils.showSnackBar(response.body().getMessage(), activity);
                                    if(response.body().isSuccess()){
                                        sessionManager.setContactNumber(loginResponse.getData().getContact());
                                        sessionManager.setUserName(AppUtils.getStringFromEditText(edtName));
                                        // An empty image URL in the reply leaves the picture
                                        // already stored in the session unchanged.
                                        if (response.body().getData().getProfile_image().length() > 0) {
                                            sessionManager.setProfileImage(response.body().getData().getProfile_image());
                                            // The static handler is null-checked before use.
                                            // Message 101 is sent only after a new picture URL has
                                            // been saved.
                                            if(UserHomeActivity.handler != null){
                                                Message mgs = Message.obtain();
                                                mgs.what = 101;
                                                UserHomeActivity.handler.sendMessage(mgs);
                                            }
                                        }
                                        // Rebuilds the stored session from the server's reply,
                                        // using its user_* fields, with the role "User".
                                        sessionManager.createLoginSession(String.valueOf(response.body().getData().getId()),
                                                response.body().getData().getUser_email(),response.body().getData().getUser_name(),
                                                response.body().getData().getUser_contact(), response.body().getData().getProfile_image(),
                                                false, "User");
                                        // finish() only schedules the close, so the home screen
                                        // below still starts, and pressing back from it does not
                                        // return here.
                                        activity.finish();
                                        startActivity(new Intent(activity, UserHomeActivity.class));
                                        startActivityAnimation();
                                    }

                                }else {
                                    AppUtils.apiFailedSnackBar(activity);
                                }
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<UpdateProfileGetSet> call, Throwable t) {
                                loadingDialog.dismiss();
                                AppUtils.apiFailedSnackBar(activity);
                            }
                        });

            }else {
                AppUtils.noInternetSnackBar(activity);
            }
        }else {
            if(sessionManager.isNetworkAvailable()){
                loadingDialog.show();
                // This endpoint takes five more fields, which are sent empty here.
                apiService.updateUserDetails("app-09-lead-08-diary",String.valueOf(loginResponse.getData().getId()),
                        getStringFromEditText(edtName),getStringFromEditText(edtEmail),loginResponse.getData().getContact()
                        ,encodedImage,ext,"","","","","").enqueue(new Callback<UserDetailResponse>() {
                    @Override
                    public void onResponse(Call<UserDetailResponse> call, Response<UserDetailResponse> response) {
                        if(response.isSuccessful()){
                            showSnackBar(response.body().getMessage());

                            if(response.body().isSuccess()){
                                sessionManager.setContactNumber(loginResponse.getData().getContact());
                                sessionManager.setUserName(getStringFromEditText(edtName));
                                if(response.body().getData().getProfile_image().length() > 0)
                                    sessionManager.setProfileImage(response.body().getData().getProfile_image());

                                activity.finish();
                                // This reply uses name, email and contact fields instead of the
                                // user endpoint's user_* names. The saved role is "Broker" and the
                                // next screen is MainActivity.
                                sessionManager.createLoginSession(String.valueOf(response.body().getData().getId()),
                                        response.body().getData().getEmail(),response.body().getData().getName(),
                                        response.body().getData().getContact(), response.body().getData().getProfile_image(),
                                        false, "Broker");
                                startActivity(new Intent(activity, MainActivity.class));
                                startActivityAnimation();
                            }

                        }else {
                            apiFailedSnackBar();
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<UserDetailResponse> call, Throwable t) {
                        loadingDialog.dismiss();
                        apiFailedSnackBar();
                    }
                });
            }else {
                noInternetSnackBar();
            }
        }
    }

    /**
     * Set up the Google sign-in client
     */
    private void gPlusSetup(Activity activity) {
        // Requests the basic profile, the email and the PLUS_LOGIN scope. enableAutoManage ties
        // the client to this activity and sends unresolved connection errors to
        // onConnectionFailed.
        try {
            signInButton = findViewById(R.id.sign_in_button);

            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestScopes(new Scope(Scopes.PLUS_LOGIN))
                    .build();

            // Build a GoogleApiClient with the options specified by gso.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .addApi(Plus.API)
                    .build();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // Connecting here, with onStop disconnecting, keeps the client connected only between
            // start and stop.
            mGoogleApiClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Sing-in into google
     */
    private void signInWithGplus() {
        try {
            // Does nothing while a connection is in progress. Otherwise it records the click and
            // tries to resolve the last stored failure.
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
            // Needs a failure already stored by onConnectionFailed. Any error here is logged by
            // the catch below.
            if (mConnectionResult.hasResolution()) {
                try {
                    mIntentInProgress = true;
                    // The resolution screen reports back under RC_SIGN_IN, the same code that
                    // onActivityResult routes to handleSignInResult.
                    mConnectionResult.startResolutionForResult(activity,
                            RC_SIGN_IN);
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution cannot start, the flag is cleared and a new connection
                    // attempt may report a new result.
                    mIntentInProgress = false;
                    mGoogleApiClient.connect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sign-out from google
     */
    private void signOutFromGplus() {
        try {
            // Disconnecting and then reconnecting drops the client's signed-in state. Nothing
            // happens when the client is not connected.
            if (mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
                mGoogleApiClient.connect();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        // Copies the account into the static social fields, then resets the client in every
        // branch. Only a non-empty email leads on to socialLogin, with the platform set to
        // "google".
        Log.d("GoogleLoginActivity", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            acct.getDisplayName();
            String personGivenName = acct.getGivenName();
            String personFamilyName = acct.getFamilyName();
            String email = acct.getEmail();
            String personId = acct.getId();
            Uri personPhoto = acct.getPhotoUrl();

            socialEmail = email;
            socialFirstName = personGivenName;
            socialLastName = personFamilyName;
            socialId = personId;

            // A missing photo clears any picture URL left from an earlier sign-in, since the
            // fields are static.
            if (personPhoto != null) {
                try {
                    socialProfilePic = personPhoto.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                socialProfilePic = "";

            // An account without an email cannot update the profile, so only an error is shown.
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
            // Signed out, show unauthenticated UI.
            signOutFromGplus();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            // A completed connection ends the pending sign-in request, so later failures are not
            // resolved automatically.
            mSignInClicked = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        try {
            // Reconnects immediately after a suspension.
            mGoogleApiClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        try {
            // Store the ConnectionResult for later usage
            mConnectionResult = connectionResult;
            if (!connectionResult.hasResolution()) {
                // Without a resolution, Play services shows its own error dialog. The result has
                // already been stored above.
                GooglePlayServicesUtil.getErrorDialog(
                        connectionResult.getErrorCode(), activity, 0)
                        .show();
                return;
            }

            // The user has already clicked 'sign-in' so we attempt to
            // resolve all
            // errors until the user is signed in, or they cancel.
            if (!mIntentInProgress && mSignInClicked) {
                resolveSignInError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * call for social login API when social Id login is successFull
     */
    private void socialLogin() {
        // Works like updateProfile but sends the Google name, email and photo URL instead of the
        // form fields, with an empty extension. The form fields and encodedImage are not used.
        if(loginUserType.equalsIgnoreCase("User")){
            if(sessionManager.isNetworkAvailable()){
                // A part that is null is left out. For example, a given name X with no family
                // name gives "X".
                String fullName = (AppUtils.getValidAPIStringResponse(socialFirstName) + " " + AppUtils.getValidAPIStringResponse(socialLastName)).trim();
                loadingDialog.show();
                apiService.updateUserDetailsForUser("app-09-lead-08-diary", String.valueOf(loginResponse.getData().
                                getId()), fullName,
                        socialEmail,loginResponse.getData().getContact(),socialProfilePic,"" )
                        .enqueue(new Callback<UpdateProfileGetSet>() {
                            @Override
                            public void onResponse(Call<UpdateProfileGetSet> call, Response<UpdateProfileGetSet> response) {
                                if(response.isSuccessful()){
                                    AppUtils.showSnackBar(response.body().getMessage(), activity);
                                    if(response.body().isSuccess()){
                                        sessionManager.setContactNumber(loginResponse.getData().getContact());
                                        // The joined Google name, not the form field, is saved as
                                        // the session name.
                                        sessionManager.setUserName(fullName);
                                        if (response.body().getData().getProfile_image().length() > 0) {
                                            sessionManager.setProfileImage(response.body().getData().getProfile_image());
                                            if(UserHomeActivity.handler != null){
                                                Message mgs = Message.obtain();
                                                mgs.what = 101;
                                                UserHomeActivity.handler.sendMessage(mgs);
                                            }
                                        }
                                        sessionManager.createLoginSession(String.valueOf(response.body().getData().getId()),
                                                response.body().getData().getUser_email(),response.body().getData().getUser_name(),
                                                response.body().getData().getUser_contact(), response.body().getData().getProfile_image(),
                                                false, "User");
                                        activity.finish();
                                        startActivity(new Intent(activity, UserHomeActivity.class));
                                        startActivityAnimation();
                                    }

                                }else {
                                    AppUtils.apiFailedSnackBar(activity);
                                }
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<UpdateProfileGetSet> call, Throwable t) {
                                loadingDialog.dismiss();
                                AppUtils.apiFailedSnackBar(activity);
                            }
                        });

            }else {
                AppUtils.noInternetSnackBar(activity);
            }
        }else {
            if(sessionManager.isNetworkAvailable()){
                // Built the same way as in the user branch above.
                String fullName = (AppUtils.getValidAPIStringResponse(socialFirstName) + " " + AppUtils.getValidAPIStringResponse(socialLastName)).trim();
                loadingDialog.show();
                apiService.updateUserDetails("app-09-lead-08-diary",String.valueOf(loginResponse.getData().getId()),
                        fullName,socialEmail,loginResponse.getData().getContact()
                        ,socialProfilePic,"","","","","","").enqueue(new Callback<UserDetailResponse>() {
                    @Override
                    public void onResponse(Call<UserDetailResponse> call, Response<UserDetailResponse> response) {
                        if(response.isSuccessful()){
                            showSnackBar(response.body().getMessage());

                            if(response.body().isSuccess()){
                                sessionManager.setContactNumber(loginResponse.getData().getContact());
                                // As in the user branch, the Google name is saved as the session
                                // name. The reply's own fields then fill the rebuilt session
                                // below.
                                sessionManager.setUserName(fullName);
                                if(response.body().getData().getProfile_image().length() > 0)
                                    sessionManager.setProfileImage(response.body().getData().getProfile_image());

                                activity.finish();
                                sessionManager.createLoginSession(String.valueOf(response.body().getData().getId()),
                                        response.body().getData().getEmail(),response.body().getData().getName(),
                                        response.body().getData().getContact(), response.body().getData().getProfile_image(),
                                        false, "Broker");
                                startActivity(new Intent(activity, MainActivity.class));
                                startActivityAnimation();
                            }

                        }else {
                            apiFailedSnackBar();
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<UserDetailResponse> call, Throwable t) {
                        loadingDialog.dismiss();
                        apiFailedSnackBar();
                    }
                });
            }else {
                noInternetSnackBar();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // exit app
        finishAffinity();
        // finishAffinity closes this activity and every activity below it in the same task, so
        // back leaves the app instead of returning to the previous screen.
        super.onBackPressed();
    }
}
