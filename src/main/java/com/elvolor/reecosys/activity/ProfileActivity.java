/*
 * Lets the signed-in user view and edit their profile and replace or remove the profile picture.
 * On creation it loads the user's details from the API into the form; submit validates the form
 * and sends every field back through the update call. Tapping the picture asks for storage and
 * camera permission, then shows a bottom sheet to shoot, pick or remove a photo. Camera and
 * gallery results go to CropActivity, and its cropped file is shown, JPEG-compressed, Base64- and
 * URL-encoded, and uploaded through the same update call. profilePicFromServer, captureImageUri
 * and tempPath carry state between the API callbacks, the dialog and the activity-result steps.
 */
package com.elvolor.reecosys.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.mit.mitspermissions.MitsPermissions;
import com.android.mit.mitspermissions.PermissionListener;
import com.elvolor.reecosys.R;
import com.elvolor.reecosys.fragment.BrokerProfileFragment;
import com.elvolor.reecosys.model.LoginResponse;
import com.elvolor.reecosys.model.UserDetailResponse;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.utils.IOUtil;
import com.elvolor.reecosys.utils.LogUtils;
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
 * activity, sessionManager, apiService, loadingDialog and the snackbar, keyboard and edit-text
 * helpers are not declared in this class, so they come from BaseActivity.
 */
public class ProfileActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivUSer)
    ImageView ivUSer;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.inputName)
    TextInputLayout inputName;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.inputContact)
    TextInputLayout inputContact;
    @BindView(R.id.edtContact)
    EditText edtContact;
    @BindView(R.id.inputEmail)
    TextInputLayout inputEmail;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.inputAddress)
    TextInputLayout inputAddress;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.inputPincode)
    TextInputLayout inputPincode;
    @BindView(R.id.edtPincode)
    EditText edtPincode;
    @BindView(R.id.inputCity)
    TextInputLayout inputCity;
    @BindView(R.id.edtCity)
    EditText edtCity;
    @BindView(R.id.inputState)
    TextInputLayout inputState;
    @BindView(R.id.edtState)
    EditText edtState;
    @BindView(R.id.inputCountry)
    TextInputLayout inputCountry;
    @BindView(R.id.edtCountry)
    EditText edtCountry;
    /**
     * Content URI returned by the gallery picker, resolved to a file path by getPath.
     */
    private Uri selectedImageUri;
    /**
     * Request code for the gallery chooser; with 100 and 212 it lets onActivityResult tell the
     * three kinds of result apart.
     */
    int SELECT_FILE = 1;
    private static final int PICK_FROM_GALLERY_CROP = 212;
    /**
     * Empty means no picture is known, and selectImage then hides the remove option. It is
     * overwritten from the profile_image of each successful load or update.
     */
    private String profilePicFromServer = "";
    /**
     * Request codes matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE_STORAGE = 0x3;
    private static final int PERMISSION_REQUEST_CODE_CAMERA = 4;
    int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * Appended to the external storage root; the trailing slash lets onActivityResult append a
     * file name directly.
     */
    String IMAGE_DIRECTORY_NAME = "/BrokerApp/Images/";
    /**
     * Output location handed to the camera; it must still hold that value when the capture result
     * arrives, because the image is read from here, not from the returned intent.
     */
    private Uri captureImageUri;
    /**
     * Path of the most recent image, passed to CropActivity and then replaced by the cropped
     * file's absolute path.
     */
    String tempPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        try {
            // A failure while styling the status bar is logged and does not stop the rest of the
            // setup.
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run before initViews and before any network call, because both touch bound views.
        ButterKnife.bind(activity);
        initViews();
        // When offline, only the no-internet panel is shown; llRetry lets the user try the load
        // again later.
        if (sessionManager.isNetworkAvailable()) {
            getProfileDetails();
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        tvTitle.setText("Update Profile");
    }



    /**
     * One handler for all four views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.ivUSer, R.id.tvSubmit, R.id.llBack,R.id.llRetry})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.ivUSer:
                hideKeyboard();
                checkPermission();

                break;
            case R.id.tvSubmit:
                if (isValid()) {
                    // Sends empty image data and extension, unlike the photo paths, which pass
                    // encoded JPEG data with ".jpg" or the text "remove".
                    updateProfile(false, "", "");
                }
                break;
            case R.id.llBack:
                // Finishes first, then plays the exit transition from BaseActivity.
                activity.finish();
                finishActivityAnimation();
                break;
            case R.id.llRetry:
                // Reloads once the network is back; otherwise the no-internet panel stays visible.
                if(sessionManager.isNetworkAvailable()) {
                    getProfileDetails();
                }else{
                llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
        }
    }



    /**
     * Shows the loading dialog and enqueues the request, and each callback path dismisses it.
     * Retrofit on Android runs these callbacks on the main thread, so they can update views
     * directly.
     */
    private void getProfileDetails() {
        loadingDialog.show();
        apiService.getUserDetails("YOUR_API_KEY", sessionManager.getUserId()).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Three outcomes: a body flagged as success fills the form, a body flagged as
                // failure shows the no-data panel with the server's message, and a non-2xx reply
                // shows the no-data panel with a generic error.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        llNoData.setVisibility(View.GONE);
                        edtEmail.setText(response.body().getData().getEmail());
                        edtContact.setText(response.body().getData().getContact());
                        edtName.setText(response.body().getData().getName());
                        // Puts the cursor after the last character; a five-character name gives
                        // selection index 5.
                        edtName.setSelection(response.body().getData().getName().length());
                        edtAddress.setText(response.body().getData().getOffice_address());
                        edtPincode.setText(response.body().getData().getPincode());
                        edtCity.setText(response.body().getData().getCity());
                        edtState.setText(response.body().getData().getState());
                        edtCountry.setText(response.body().getData().getCountry());
                        // Kept so selectImage can decide whether to offer removal.
                        profilePicFromServer = response.body().getData().getProfile_image();
                        // The picture is fetched only when this response holds a profile image.
                        if (!"".equals(response.body().getData().getProfile_image())) {
                            Picasso.get().load(response.body().getData().getProfile_image()).placeholder(R.drawable.ic_user_placeholder).into(ivUSer);
                        }
                    } else {
                        llNoData.setVisibility(View.VISIBLE);
                        showSnackBar(response.body().getMessage());
                    }
                    // Any HTTP success, even one whose body reports failure, hides the no-internet
                    // panel left from an earlier offline attempt.
                    llNoInternet.setVisibility(View.GONE);

                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    apiFailedSnackBar();
                }
                loadingDialog.dismiss();

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Runs on network errors or unreadable replies; the form keeps whatever it already
                // showed.
                loadingDialog.dismiss();
                apiFailedSnackBar();
                llNoData.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Checks run in order and stop at the first failure, so at most one field gets a new error per
     * call. Address, pincode, city, state and country are not checked.
     */
    private boolean isValid() {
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
        } else return true;
    }


    /**
     * Sends every form field plus the image data and extension. Callers pass ("", "") from submit,
     * ("remove", "") from the remove option, and (encoded JPEG, ".jpg") after cropping.
     */
    private void updateProfile(boolean clickMoment, String imageData, String extension) {
        if (sessionManager.isNetworkAvailable()) {
            loadingDialog.show();
            apiService.updateUserDetails("YOUR_API_KEY", sessionManager.getUserId(), getStringFromEditText(edtName), getStringFromEditText(edtEmail), getStringFromEditText(edtContact), imageData, extension, getStringFromEditText(edtAddress), getStringFromEditText(edtPincode), getStringFromEditText(edtCity), getStringFromEditText(edtState), getStringFromEditText(edtCountry)).enqueue(new Callback<UserDetailResponse>() {
                @Override
                public void onResponse(Call<UserDetailResponse> call, Response<UserDetailResponse> response) {
                    if (response.isSuccessful()) {
                        // The server's message is shown for every HTTP success, whether or not the
                        // body reports success.
                        showSnackBar(response.body().getMessage());
                        if (response.body().isSuccess()) {
                            // Name and contact are copied from the form and the image URL from the
                            // reply, so the session matches what the server stored.
                            sessionManager.setContactNumber(getStringFromEditText(edtContact));
                            sessionManager.setUserName(getStringFromEditText(edtName));
                            sessionManager.setProfileImage(response.body().getData().getProfile_image());
                            profilePicFromServer = response.body().getData().getProfile_image();
                            // After a removal the view returns to the placeholder; after an upload
                            // the cropped file is already shown by onActivityResult.
                            if (imageData.equals("remove")) {
                                ivUSer.setImageResource(R.drawable.ic_user_placeholder);
                            }
                            // The fragment's handler is static and may be null when that fragment
                            // is not active, so the message with what 103 is posted only when it
                            // is set.
                            if (BrokerProfileFragment.handler != null) {
                                Message message = Message.obtain();
                                message.what = 103;
                                BrokerProfileFragment.handler.sendMessage(message);
                            }
                        }
                    } else {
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
        } else {
            // When offline nothing is sent and no loading dialog appears.
            noInternetSnackBar();
        }
    }


    /**
     * Requests storage write and camera together through MitsPermissions; the picture dialog opens
     * only after both are granted, and any exception is logged.
     */
    private void checkPermission() {
        try {
            PermissionListener permissionListener = new PermissionListener() {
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
                    showSnackBar("Permission Denied.");
                }
            };
            new MitsPermissions(activity)
                    .setPermissionListener(permissionListener)
                    .setPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .check();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a bottom sheet at full width and wrapped height, with options for camera, gallery,
     * removal and cancel.
     */
    private void selectImage() {

        final Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheetTemp);
        dialog.setContentView(R.layout.dialog_image_selection);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);


        TextView txtHeader = dialog.findViewById(R.id.txtHeader);
        LinearLayout llCamera = dialog.findViewById(R.id.llCamera);
        LinearLayout llPhotos = dialog.findViewById(R.id.llPhotos);
        LinearLayout llRemove = dialog.findViewById(R.id.llRemove);

        // Removal is offered only when a server picture is known, and the header text changes to
        // match.
        if (profilePicFromServer.equalsIgnoreCase("")) {
            llRemove.setVisibility(View.GONE);
            txtHeader.setText("Select Profile Picture");
        } else {
            llRemove.setVisibility(View.VISIBLE);
            txtHeader.setText("Update Profile Picture");
        }

        LinearLayout llCancel = dialog.findViewById(R.id.llCancel);

        // Copies the window's current attributes before overriding size, so the bottom gravity set
        // above is kept.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option dismisses the sheet before starting its action, so the sheet is not
                // left open behind the camera, the picker or the upload.
                dialog.dismiss();
                takeCameraImage();

            }
        });
        llPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The chooser result arrives in onActivityResult with SELECT_FILE.
                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                intent.setType("image/*");

                startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
            }
        });
        llRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (sessionManager.isNetworkAvailable()) {
                    // Sends the current form fields with image data "remove", which drops the photo.
                    updateProfile(true, "remove", "");
                } else {
                    noInternetSnackBar();
                }

            }
        });

        dialog.show();

    }


    /**
     * Creates the image directory if needed and names the file IMG_ plus a timestamp of day,
     * month, year, hour, minute and second, so two captures in the same second share a name.
     */
    private void takeCameraImage() {
        try {
            File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY_NAME);

            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }
            String timeStamp = new SimpleDateFormat("ddMMMyyyy-HHmmss").format(new Date());

            File mediaFile;
            mediaFile = new File(Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY_NAME
                    + "/IMG_" + timeStamp + ".jpg");

            // Create and start TakePictureIntent
            Intent takePictureIntentIN = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // From Android N onward a file: URI in an intent is rejected, so a FileProvider
            // content URI is used; its authority must match the provider declared in the manifest.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                captureImageUri = FileProvider.getUriForFile(activity, "com.elvolor.reecosys.provider", mediaFile);
                Log.e("URI", captureImageUri.toString());
                // Grant every camera app access to the output file
                List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(takePictureIntentIN,
                        PackageManager.MATCH_DEFAULT_ONLY);

                // Grants read and write on the URI to every activity that can handle the capture
                // intent, so whichever camera app the user picks can write the file.
                for (ResolveInfo resolvedInfo : resInfoList) {
                    String packageName = resolvedInfo.activityInfo.packageName;
                    activity.grantUriPermission(packageName, captureImageUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            } else {

                // Before N, a plain file: URI works and needs no grants.
                captureImageUri = Uri.fromFile(mediaFile);
            }

            // With EXTRA_OUTPUT set, the camera writes the full image to that location and the
            // result intent need not carry it.
            takePictureIntentIN.putExtra(MediaStore.EXTRA_OUTPUT, captureImageUri);
            startActivityForResult(takePictureIntentIN, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Queries the DATA column of the content URI and returns the first row's path. managedQuery
     * ties the cursor to this activity's lifecycle; an empty cursor makes getString throw, which
     * the caller catches.
     */
    private String getPath(Uri uri, Activity activity) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Camera and gallery results both start CropActivity with request code 212, so every
            // image reaches the upload through one branch.
            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {

                if (resultCode == RESULT_OK) {
                    String completePath = captureImageUri.getPath();

                    // Takes the last path segment with spaces turned into dashes, and the part
                    // before its first dot; "IMG_a.b.jpg" gives "IMG_a".
                    String[] reapetedName = completePath.split("/");
                    String strimagewithnospace = reapetedName[reapetedName.length - 1].replaceAll(" ", "-");
                    String ext = IOUtil.getExtension(IOUtil.getFileName(strimagewithnospace));
                    String strimagewithoutextension = strimagewithnospace.split("\\.")[0];
                    File directory = new File(Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY_NAME);
                    File file = new File(Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY_NAME + strimagewithoutextension + "." + ext);

                    if (!directory.exists()) {
                        directory.mkdirs();
                    }


                    try {
                        // Any "external_storage_root" text in the URI path is replaced by the
                        // image directory's absolute path to form the path given to the cropper;
                        // other paths pass unchanged.
                        tempPath = captureImageUri.getPath().replace("external_storage_root", directory.getAbsolutePath());

                        Intent i = new Intent(activity, CropActivity.class);
                        i.putExtra("imgPath", tempPath);
                        i.putExtra("outputSize", 1000);
                        startActivityForResult(i, PICK_FROM_GALLERY_CROP);
                        Log.v("tempPath to store", tempPath + "*");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (resultCode == RESULT_CANCELED) {
                    showSnackBar("Cancelled Image Capture");
                } else {
                    showSnackBar("Sorry! Failed to capture image");
                }

            } else if (requestCode == SELECT_FILE) {
                // resultCode is not checked here; if the picker was closed without a choice, data
                // is null, the exception is logged and nothing else happens.
                try {
                    selectedImageUri = data.getData();
                    Log.e("*********", "onActivityResult: " + selectedImageUri.toString());
                    tempPath = getPath(selectedImageUri, activity);

                    Intent i = new Intent(activity, CropActivity.class);
                    i.putExtra("imgPath", tempPath);
                    i.putExtra("outputSize", 1000);
                    startActivityForResult(i, PICK_FROM_GALLERY_CROP);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == PICK_FROM_GALLERY_CROP) {

                try {
                    // CropActivity returns the cropped file's path in "single_path"; if cropping
                    // was abandoned, data or the path is null and the exception is logged.
                    String path = data.getStringExtra("single_path");
                    Log.e("path >>>>> %%  > ", "onActivityResult: " + path);


                    File f = new File(path);
                    tempPath = f.getAbsolutePath();
                    Log.e("temp path >>>>> %%  > ", "onActivityResult: " + tempPath);

                    // The cropped file is shown at once, before the upload, and stays shown even
                    // if the upload fails or the device is offline.
                    Picasso.get().load(f).into(ivUSer);

                    Bitmap bitmap = BitmapFactory.decodeFile(path);

                    String encoded = "";
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 100 keeps the most JPEG detail and produces the largest payload.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] b = baos.toByteArray();
                    try {
                        // Base64.DEFAULT adds line breaks; percent-encoding then turns "+" into
                        // %2B, "/" into %2F, "=" into %3D and each newline into %0A. If encoding
                        // fails, the empty string is kept.
                        encoded = URLEncoder.encode(Base64.encodeToString(b, Base64.DEFAULT), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    if (sessionManager.isNetworkAvailable()) {
                        LogUtils.v("********", encoded);
                        updateProfile(true, encoded, ".jpg");
                    } else {
                        noInternetSnackBar();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks only at the first grant result; any request code other than these two is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_STORAGE: {
                try {
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        selectImage();
                    } else {
                        showSnackBar("Permissions Denied.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both cases end the switch, one by return and one by break.
                return;
            }
            case PERMISSION_REQUEST_CODE_CAMERA: {
                try {
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        takeCameraImage();
                    } else {
                        showSnackBar("Permissions Denied.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
