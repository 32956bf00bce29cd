/*
 * Shows and edits the signed-in user's profile: name, email, contact number and picture. On create
 * it loads the user's details from the server into the form and the session. The user can then
 * save text edits after validation or pick a new picture. A new picture goes from the camera or
 * gallery to a crop screen; the cropped file is then JPEG-compressed, Base64 and URL encoded, and
 * sent with the text fields in one update call. After a successful load or update, the session is
 * refreshed and UserProfileFragment's static handler, when set, receives message 103.
 */
package com.elvolor.reecosys.userlogin.activity;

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
import android.os.Build;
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

import com.android.mit.mitspermissions.MitsPermissions;
import com.android.mit.mitspermissions.PermissionListener;
import com.elvolor.reecosys.R;
import com.elvolor.reecosys.activity.BaseActivity;
import com.elvolor.reecosys.activity.CropActivity;
import com.elvolor.reecosys.userlogin.fragment.UserProfileFragment;
import com.elvolor.reecosys.userlogin.model.UpdateProfileGetSet;
import com.elvolor.reecosys.userlogin.model.UserDetailsGetSet;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.utils.IOUtil;
import com.elvolor.reecosys.utils.LogUtils;
import com.elvolor.reecosys.views.CircleImageView;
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
import retrofit2.Response;

public class MyProfileActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.txtUpdateProfile)
    TextView txtUpdateProfile;
    @BindView(R.id.inputName)
    TextInputLayout inputName;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.inputEmail)
    TextInputLayout inputEmail;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.inputContact)
    TextInputLayout inputContact;
    @BindView(R.id.edtContact)
    EditText edtContact;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivUserImage)
    CircleImageView ivUserImage;
    /**
     * Request code for the gallery picker, matched in onActivityResult alongside the camera and
     * crop codes.
     */
    int SELECT_FILE = 1;
    private Uri selectedImageUri;
    private String profilePicFromServer = "";
    /**
     * The request code of the crop screen.
     */
    private static final int PICK_FROM_GALLERY_CROP = 212;
    /**
     * Request codes checked in onRequestPermissionsResult, which opens the picture dialog or the
     * camera when the first result is a grant.
     */
    private static final int PERMISSION_REQUEST_CODE_STORAGE = 3;
    private static final int PERMISSION_REQUEST_CODE_CAMERA = 4;

    /**
     * Where the camera is told to write the photo. It is set in takeCameraImage and read again in
     * onActivityResult, so it must still hold that URI when the camera returns.
     */
    private Uri fileUri_capture;
    int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * Starts and ends with a slash because it is appended straight to the external storage root,
     * and in onActivityResult a file name is appended straight after it.
     */
    String IMAGE_DIRECTORY_NAME = "/BrokerApp/Images/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        // Status bar styling is wrapped so that a failure there is printed and does not stop the
        // screen from opening.
        try {
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Binding must come before setupViews, which uses the bound fields; they would still be
        // null otherwise.
        ButterKnife.bind(activity);
        setupViews();

        // Without a network only the no-internet panel is shown; its retry view, wired in
        // setupViews, repeats this check and load.
        if (sessionManager.isNetworkAvailable()) {
            getProfileDetails();
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }

    }

    private void setupViews() {
        try {
            llBack.setOnClickListener(this);
            llRetry.setOnClickListener(this);
            txtUpdateProfile.setOnClickListener(this);
            ivUserImage.setOnClickListener(this);
            tvTitle.setText(AppUtils.toDisplayCase("My Profile"));

            AppUtils.removeError(edtName, inputName);
            AppUtils.removeError(edtEmail, inputEmail);
            AppUtils.removeError(edtContact, inputContact);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivUserImage:
                // Tapping the picture first checks storage and camera permissions; the picture
                // dialog opens only after they are granted.
                checkPermission();
                break;

            case R.id.llBack:
                activity.finish();
                AppUtils.finishActivityAnimation(activity);
                break;
            case R.id.llRetry:
                if (sessionManager.isNetworkAvailable()) {
                    getProfileDetails();
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.txtUpdateProfile:
                if (isValid()) {
                    // Text-only save: the image data and extension are empty strings, so only
                    // name, email and contact carry values.
                    updateProfile(false, "", "");
                }
                break;
        }
    }

    /**
     * Fetches the details for the session's user id and fills the form. The loading dialog is
     * dismissed at the end of onResponse and in onFailure.
     */
    private void getProfileDetails() {

        loadingDialog.show();

        apiService.getUserDetailsForUser("YOUR_APP_KEY", sessionManager.getUserId()).enqueue(new retrofit2.Callback<UserDetailsGetSet>() {
            @Override
            public void onResponse(Call<UserDetailsGetSet> call, Response<UserDetailsGetSet> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        edtEmail.setText(response.body().getData().getUser_email());
                        edtContact.setText(response.body().getData().getUser_contact());
                        edtName.setText(response.body().getData().getUser_name());
                        // Moves the cursor to the end of the loaded name, so typing continues
                        // after the existing text.
                        edtName.setSelection(response.body().getData().getUser_name().length());

                        // An empty image string skips the Picasso load and leaves the current
                        // picture in place.
                        if (!"".equals(response.body().getData().getProfile_image())) {
                            Picasso.get()
                                    .load(response.body().getData().getProfile_image())
                                    .placeholder(R.drawable.ic_user_placeholder)
                                    .into(ivUserImage);
                        }
                        // Contact and name are read back from the fields just filled, so the
                        // session holds exactly what is shown.
                        sessionManager.setContactNumber(AppUtils.getStringFromEditText(edtContact));
                        sessionManager.setUserName(AppUtils.getStringFromEditText(edtName));
                        sessionManager.setProfileImage(response.body().getData().getProfile_image());

                        // The handler is a static field on the fragment and may be null, in which
                        // case no message is sent.
                        if (UserProfileFragment.handler != null) {
                            Message message = Message.obtain();
                            message.what = 103;
                            UserProfileFragment.handler.sendMessage(message);
                        }
                    } else
                        AppUtils.showSnackBar(response.body().getMessage(), activity);

                    // The no-internet panel is hidden on any successful HTTP response, even when
                    // the body reports failure.
                    llNoInternet.setVisibility(View.GONE);

                } else
                    AppUtils.apiFailedSnackBar(activity);

                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<UserDetailsGetSet> call, Throwable t) {
                loadingDialog.dismiss();
                AppUtils.apiFailedSnackBar(activity);
            }
        });


    }

    /**
     * Checks the fields in order and stops at the first failure, setting the error only on that
     * field's input layout. Email is checked for emptiness before format, so an empty email gets
     * the "enter email" message rather than the "valid email" one.
     */
    private boolean isValid() {


        if (AppUtils.isEditTextEmpty(edtName)) {
            inputName.setError("Please enter your name");
            return false;
        }

        if (AppUtils.isEditTextEmpty(edtEmail)) {
            inputEmail.setError("Please enter email");
            return false;
        }

        if (!AppUtils.validateEmail(AppUtils.getStringFromEditText(edtEmail))) {
            inputEmail.setError("Please enter valid email");
            return false;
        }

        if (AppUtils.isEditTextEmpty(edtContact)) {
            inputContact.setError("Please enter contact number");
            return false;
        }

        // The trimmed text must be exactly 10 characters, and inner spaces count: " 98765 43210 "
        // trims to 11 characters and fails.
        if (edtContact.getText().toString().trim().length() != 10) {
            inputContact.setError("Please enter valid contact number");
            return false;
        }
        return true;
    }


    /**
     * Asks for storage and camera permission in one check. Only a grant leads to selectImage; a
     * denial shows a snack bar, and setup errors are printed.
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
                    AppUtils.showSnackBar("Permission Denied.", activity);
                }
            };

            new MitsPermissions(activity)
                    .setPermissionListener(permissionListener)
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .check();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void selectImage() {
        // Builds a bottom-aligned, full-width dialog with camera, photos and cancel options; the
        // remove option is hidden for this screen.
        final Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheetTemp);
        dialog.setContentView(R.layout.dialog_image_selection);

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);

        TextView txtHeader = dialog.findViewById(R.id.txtHeader);
        LinearLayout llCamera = dialog.findViewById(R.id.llCamera);
        LinearLayout llPhotos = dialog.findViewById(R.id.llPhotos);
        LinearLayout llRemove = dialog.findViewById(R.id.llRemove);

        txtHeader.setText("Select Profile Picture");
        llRemove.setVisibility(View.GONE);

        LinearLayout llCancel = dialog.findViewById(R.id.llCancel);

        // Copies the window's current attributes, then forces full width and wrapped height so
        // those sizes hold on the window itself.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();

            }
        });

        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before the camera launches, so it is not still open on
                // return.
                takeCameraImage();
            }
        });
        llPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // The chosen image comes back in onActivityResult under SELECT_FILE, then goes on
                // to the crop screen.
                startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
            }
        });

        dialog.show();
    }

    /**
     * Makes sure the image folder exists, names the photo IMG_ plus a timestamp, and starts the
     * camera with that file as output. The timestamp has day, short month name, four-digit year,
     * then hours, minutes and seconds, so two captures within the same second get the same name.
     */
    private void takeCameraImage() {
        try {
            File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY_NAME);
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }

            String timeStamp = new SimpleDateFormat("ddMMMyyyy-HHmmss").format(new Date());
            final File photo = new File(Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY_NAME + "/" + "IMG_" + timeStamp + ".jpg");

            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // From Android N on, a plain file URI cannot be passed to another app, so a
            // FileProvider content URI is used. Below N the file URI is used as is and no grants
            // are needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri_capture = FileProvider.getUriForFile(activity, "com.elvolor.reecosys.provider", photo);
                Log.e("URI", fileUri_capture.toString());
                // Let every camera app write to the shared file URI
                List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    activity.grantUriPermission(packageName, fileUri_capture, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            } else fileUri_capture = Uri.fromFile(photo);

            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri_capture);
            startActivityForResult(captureIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves a content URI to a file path by reading the DATA column of the first row. It throws
     * if that column is missing; the caller's try catches this, so no crop screen opens.
     */
    private String getPath(Uri uri, Activity activity) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Path of the image handed to the crop screen; after cropping it is replaced with the cropped
     * file's absolute path.
     */
    String tempPath = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);


        try {
            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    String imagePath = fileUri_capture.getPath();
                    // Takes the last path segment as the file name. For example, a path ending in
                    // /IMG_a b.jpg gives IMG_a-b.jpg once spaces become dashes.
                    String arr_imagePath[] = imagePath.split("/");
                    StringBuffer img_name = new StringBuffer(arr_imagePath[arr_imagePath.length - 1]);
                    String imageName = img_name.toString().replaceAll(" ", "-");
                    StringBuffer imageNameWithOutExt = new StringBuffer(imageName);
                    String moveImageName = IOUtil.getFileName(imageNameWithOutExt.toString());
                    String ext = IOUtil.getExtension(moveImageName);

                    // Keeps only the text before the first dot, so IMG_a-b.jpg becomes IMG_a-b.
                    arr_imagePath = imageName.split("\\.");
                    imageName = arr_imagePath[0];

                    File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY_NAME);

                    File moveMediaStorageDir = new File(Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY_NAME + imageName + "." + ext);

                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs();
                    }
                    try {
                        // Replaces the text external_storage_root in the URI path with the image
                        // folder's absolute path. A file URI from below Android N has no such text
                        // and keeps its path unchanged.
                        tempPath = fileUri_capture.getPath().replace("external_storage_root", mediaStorageDir.getAbsolutePath());
                        Intent intent = new Intent(activity, CropActivity.class);
                        intent.putExtra("imgPath", tempPath);
                        intent.putExtra("outputSize", 1000);
                        startActivityForResult(intent, PICK_FROM_GALLERY_CROP);

                        Log.v("tempPath to store", tempPath + "*");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } else if (resultCode == 0) {

                    AppUtils.showSnackBar("Cancelled Image Capture", activity);
                } else {
                    AppUtils.showSnackBar("Sorry! Failed to capture image", activity);
                }
            } else if (requestCode == SELECT_FILE) {
                try {
                    // A missing intent or URI throws inside this try, so the crop screen is not
                    // started and nothing is shown.
                    selectedImageUri = imageReturnedIntent.getData();
                    Log.e("*********", "onActivityResult: " + selectedImageUri.toString());
                    tempPath = getPath(selectedImageUri, activity);
                    Intent intent = new Intent(activity, CropActivity.class);
                    intent.putExtra("imgPath", tempPath);
                    intent.putExtra("outputSize", 1000);
                    startActivityForResult(intent, PICK_FROM_GALLERY_CROP);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == PICK_FROM_GALLERY_CROP) {
                try {
                    // The crop screen returns the cropped file's path in the single_path extra.
                    final String path = imageReturnedIntent.getStringExtra("single_path");
                    Log.e("path >>>>> %%  > ", "onActivityResult: " + path);
                    File file = new File(path);
                    String absolutePathGallery = file.getAbsolutePath();
                    this.tempPath = absolutePathGallery;
                    Log.e("temp path >>>>> %%  > ", "onActivityResult: " + this.tempPath);
                    // The cropped file is shown as the preview at once, before the upload has
                    // finished.
                    Picasso.get().load(file).into(ivUserImage);
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Compresses to JPEG at quality 100, then Base64-encodes it. Base64.DEFAULT
                    // adds line breaks and may contain plus, slash and equals signs, so the result
                    // is URL-encoded as UTF-8 before it is sent.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] byteArrayImage = baos.toByteArray();
                    String encodedImage = "";
                    try {
                        encodedImage = URLEncoder.encode(Base64.encodeToString(byteArrayImage, Base64.DEFAULT), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // With no network the picture stays in the preview but nothing is uploaded;
                    // only a snack bar is shown.
                    if (sessionManager.isNetworkAvailable()) {
                        LogUtils.v("********", encodedImage);
                        updateProfile(true, encodedImage, ".jpg");

                    } else
                        AppUtils.noInternetSnackBar(activity);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_STORAGE:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        selectImage();
                    } else
                        AppUtils.showSnackBar("Permissions Denied.", activity);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case PERMISSION_REQUEST_CODE_CAMERA:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        takeCameraImage();
                    } else
                        AppUtils.showSnackBar("Permissions Denied.", activity);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sends the current name, email and contact with the optional image data and extension for the
     * session's user. With no network no request is made and only a snack bar appears.
     */
    private void updateProfile(boolean isProfilePicAdded, String encodedImage, String extension) {
        if (sessionManager.isNetworkAvailable()) {

            loadingDialog.show();

            apiService.updateUserDetailsForUser("YOUR_APP_KEY",
                    sessionManager.getUserId(),
                    AppUtils.getStringFromEditText(edtName),
                    AppUtils.getStringFromEditText(edtEmail),
                    AppUtils.getStringFromEditText(edtContact),
                    encodedImage,
                    extension).enqueue(new retrofit2.Callback<UpdateProfileGetSet>() {
                @Override
                public void onResponse(Call<UpdateProfileGetSet> call, Response<UpdateProfileGetSet> response) {


                    if (response.isSuccessful()) {

                        // The server's message is shown whether or not the body reports success.
                        AppUtils.showSnackBar(response.body().getMessage(), activity);


                        if (response.body().isSuccess()) {
                            // Keep the session in step with the updated profile
                            sessionManager.setContactNumber(AppUtils.getStringFromEditText(edtContact));
                            sessionManager.setUserName(AppUtils.getStringFromEditText(edtName));
                            // The stored picture comes from the response data, so the session
                            // keeps the server's image value rather than the local file path.
                            sessionManager.setProfileImage(response.body().getData().getProfile_image());

                            if (UserProfileFragment.handler != null) {
                                Message message = Message.obtain();
                                message.what = 103;
                                UserProfileFragment.handler.sendMessage(message);
                            }
                        }
                    } else
                        AppUtils.apiFailedSnackBar(activity);


                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<UpdateProfileGetSet> call, Throwable t) {
                    loadingDialog.dismiss();
                    AppUtils.apiFailedSnackBar(activity);
                }
            });
        } else
            AppUtils.noInternetSnackBar(activity);
    }

    @Override
    public void onBackPressed() {
        activity.finish();
        AppUtils.finishActivityAnimation(activity);
        super.onBackPressed();
    }
}
