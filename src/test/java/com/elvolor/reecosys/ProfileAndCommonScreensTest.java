/*
 * Exercises profile completion, profile photos, password change, logout and the terms and privacy
 * pages end to end against the shared API server. New accounts come through MobileActivityNew's
 * OTP login, then the tests drive UserProfileActivity: photos are written as 240x160 JPEG files,
 * fed in through the Gallery provider or the camera's output path, cropped in CropActivity, and
 * the server's stored account and photo bytes are checked afterwards. Robolectric does not run an
 * activity started for a result, so the helpers read each request from the shadow and deliver its
 * result with receiveResult themselves.
 */
package com.elvolor.reecosys;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.elvolor.reecosys.Host.click;
import static com.elvolor.reecosys.Host.error;
import static com.elvolor.reecosys.Host.snackbarText;
import static com.elvolor.reecosys.Host.type;
import static com.elvolor.reecosys.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.mit.mitspermissions.MitsPermissions;
import com.elvolor.reecosys.activity.ChangePasswordActivity;
import com.elvolor.reecosys.activity.CropActivity;
import com.elvolor.reecosys.activity.MainActivity;
import com.elvolor.reecosys.activity.MobileActivityNew;
import com.elvolor.reecosys.activity.UserProfileActivity;
import com.elvolor.reecosys.activity.WebViewActivity;
import com.elvolor.reecosys.userlogin.activity.UserHomeActivity;
import com.elvolor.reecosys.utils.OneTimeSession;
import com.elvolor.reecosys.utils.SessionManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import server.Data.Account;

/** A13 complete the profile, A14 from Google, A15 password, A16 logout, A17 web pages, A19 photo and crop. */
public class ProfileAndCommonScreensTest extends AppTest {

    @Test
    public void a13_newBuyerCompletesProfileWithGalleryPhoto() throws IOException {
        UserProfileActivity screen = profileScreen("User", "9000000001");
        // Granting both permissions up front lets the image click open the picker dialog without a
        // permission request.
        shadowOf((Application) app).grantPermissions(WRITE_EXTERNAL_STORAGE, CAMERA);
        Robolectric.setupContentProvider(Gallery.class, "media");
        // The provider answers every query with this path, so it must be set before the pick.
        Gallery.path = photo(new File(app.getCacheDir(), "picked.jpg")).getPath();
        pickFromGallery(screen);
        crop(screen);
        type(screen.findViewById(R.id.edtName), "Kiran Patel");
        type(screen.findViewById(R.id.edtEmail), "kiran@example.com");
        click(screen.findViewById(R.id.txtLogin));
        submitted(screen, UserHomeActivity.class);

        // A newly created account is appended, so the last user is the one just made.
        Account a = server.data.users.get(server.data.users.size() - 1);
        assertEquals("Kiran Patel kiran@example.com 9000000001", a.name + " " + a.email + " " + a.contact);
        assertPhotoKept(a, "User");
    }

    @Test
    public void a19_newBrokerTakesCroppedCameraPhoto() throws IOException {
        UserProfileActivity screen = profileScreen("Broker", "9000000002");
        click(screen.findViewById(R.id.ivUserImage));
        // The permission answer is delivered by hand through the permission fragment instead of a
        // system dialog.
        answerPermissions(screen, PackageManager.PERMISSION_GRANTED);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llCamera));
        IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No camera runs, so the photo is written where the capture intent's output URI points,
        // under BrokerApp/Images on external storage, before the result is delivered.
        photo(new File(Environment.getExternalStorageDirectory(), "BrokerApp/Images/" + output.getLastPathSegment()));
        // RESULT_OK with no data, because the picture is read from the output path rather than
        // from the result intent.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
        crop(screen);
        type(screen.findViewById(R.id.edtName), "Dev Joshi");
        type(screen.findViewById(R.id.edtEmail), "dev@example.com");
        click(screen.findViewById(R.id.txtLogin));
        // A broker lands on MainActivity, while the buyer tests expect UserHomeActivity.
        submitted(screen, MainActivity.class);

        Account a = server.data.brokers.get(server.data.brokers.size() - 1);
        assertEquals("Dev Joshi dev@example.com 9000000002", a.name + " " + a.email + " " + a.contact);
        assertPhotoKept(a, "Broker");
    }

    @Test
    public void a14_profileFilledFromGoogleAccount() {
        UserProfileActivity screen = profileScreen("User", "9000000003");
        click(screen.findViewById(R.id.llGoogle));
        IntentForResult signIn = shadowOf(screen).getNextStartedActivityForResult();
        // The screen starts Google sign-in with request code 11.
        assertEquals(11, signIn.requestCode);
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignInAccount.EXTRA_EMAIL, "asha.rao@gmail.example")
                .putExtra(GoogleSignInAccount.EXTRA_GIVEN_NAME, "Asha")
                .putExtra(GoogleSignInAccount.EXTRA_FAMILY_NAME, "Rao")
                .putExtra(GoogleSignInAccount.EXTRA_PHOTO_URL, "https://photos.example/asha.jpg"));
        // No submit tap follows: the test expects the Google result alone to fill the fields and
        // submit the profile.
        submitted(screen, UserHomeActivity.class);

        Account a = server.data.users.get(server.data.users.size() - 1);
        assertEquals("Asha Rao asha.rao@gmail.example https://photos.example/asha.jpg",
                a.name + " " + a.email + " " + a.profile_image);
        SessionManager session = new SessionManager(app);
        // The session is expected to hold the given and family names joined with a space, and the
        // photo URL from the account.
        assertEquals("Asha Rao https://photos.example/asha.jpg", session.getUserName() + " " + session.getProfileImage());
    }

    @Test
    public void profileScreenRefusesBadFieldsTakenEmailOfflineAndCancelledGoogle() {
        UserProfileActivity screen = profileScreen("User", "9000000004");
        EditText email = screen.findViewById(R.id.edtEmail);
        View submit = screen.findViewById(R.id.txtLogin);
        // Fields are checked one at a time, name first, so each click surfaces only the first
        // missing field.
        click(submit);
        assertEquals("Please enter your name", error(screen, R.id.inputName));
        type(screen.findViewById(R.id.edtName), "Kiran Patel");
        click(submit);
        assertEquals("Please enter email", error(screen, R.id.inputEmail));
        // An address with no domain suffix is expected to fail the format check.
        type(email, "kiran@example");
        click(submit);
        assertEquals("Please enter valid email", error(screen, R.id.inputEmail));
        type(email, "buyer@example.com");
        click(submit);
        // The format is valid, so the request goes out and the refusal for an address the server
        // already holds arrives asynchronously.
        waitUntil(() -> "This email is already registered.".equals(snackbarText(screen)));

        click(screen.findViewById(R.id.llGoogle));
        // A cancelled sign-in must leave the typed fields as they were.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        Host.online(false);
        type(email, "kiran@example.com");
        click(submit);
        // Offline, the snackbar is shown without a request, so no waiting is needed.
        assertEquals(app.getString(R.string.no_internet), snackbarText(screen));
        assertTrue(!screen.isFinishing());
        // The account created at login still has null name and email, proving none of the refused
        // submissions reached the server.
        Account a = server.data.users.get(server.data.users.size() - 1);
        assertEquals("null null 9000000004", a.name + " " + a.email + " " + a.contact);
    }

    @Test
    public void photoPermissionDeniedOrCaptureCancelledShowsWhy() {
        UserProfileActivity screen = profileScreen("Broker", "9000000005");
        // Kept to prove that a denial opens no picker dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(screen.findViewById(R.id.ivUserImage));
        answerPermissions(screen, PackageManager.PERMISSION_DENIED);
        assertEquals("Permission Denied.", snackbarText(screen));
        assertTrue(ShadowDialog.getLatestDialog() == before);
        // Moves the clock 4 seconds on so the denial snackbar can time out before the capture
        // snackbar is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        shadowOf((Application) app).grantPermissions(WRITE_EXTERNAL_STORAGE, CAMERA);
        click(screen.findViewById(R.id.ivUserImage));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llCamera));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cancelled Image Capture", snackbarText(screen));
    }

    @Test
    public void cropCancelledOrPictureGoneUploadsNoPhoto() throws IOException {
        UserProfileActivity screen = profileScreen("Broker", "9000000006");
        shadowOf((Application) app).grantPermissions(WRITE_EXTERNAL_STORAGE, CAMERA);
        Robolectric.setupContentProvider(Gallery.class, "media");
        Gallery.path = photo(new File(app.getCacheDir(), "picked.jpg")).getPath();
        pickFromGallery(screen);
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        CropActivity crop = Host.launch(CropActivity.class, request.intent);
        assertEquals("Crop Image", ((TextView) crop.findViewById(R.id.tvTitle)).getText().toString());
        // Back finishes CropActivity, and its result is forwarded to the screen as the system
        // would.
        click(crop.findViewById(R.id.llBack));
        assertTrue(crop.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // This file is never written, so CropActivity finds no picture.
        Gallery.path = new File(app.getCacheDir(), "deleted.jpg").getPath();
        pickFromGallery(screen);
        crop = Host.launch(CropActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent);
        assertEquals("File does not exists!", Host.toastText());
        assertTrue(crop.isFinishing() && shadowOf(crop).getResultCode() == Activity.RESULT_CANCELED);

        type(screen.findViewById(R.id.edtName), "Dev Joshi");
        type(screen.findViewById(R.id.edtEmail), "dev@example.com");
        click(screen.findViewById(R.id.txtLogin));
        submitted(screen, MainActivity.class);
        Account a = server.data.brokers.get(server.data.brokers.size() - 1);
        // Passes only when profile_image is an empty string; a null would append the word null.
        assertEquals("Dev Joshi", a.name + a.profile_image);
        // Neither cancelled crop may have uploaded a photo.
        assertTrue(server.data.photos.isEmpty());
    }

    @Test
    public void a15_buyerAndBrokerChangePassword() {
        loggedInAsBuyer();
        passwordChanged("buyer123", "newBuyer1");
        loggedInAsBroker();
        passwordChanged("broker123", "newBroker1");
        // Index 0 holds the seed buyer and seed broker whose passwords were changed.
        assertEquals("newBuyer1 newBroker1", server.data.users.get(0).password + " " + server.data.brokers.get(0).password);
    }

    @Test
    public void changePasswordRefusesEmptyMismatchedOfflineAndWrongOld() {
        loggedInAsBroker();
        // All three fields empty; each following click fills one field and surfaces the next
        // error.
        Activity screen = changePassword("", "", "");
        assertEquals("Please enter old password", error(screen, R.id.inputOldPassword));
        type(screen.findViewById(R.id.edtOldPassword), "broker321");
        click(screen.findViewById(R.id.tvSubmit));
        assertEquals("Please enter new password", error(screen, R.id.inputNewPassword));
        type(screen.findViewById(R.id.edtNewPassword), "secret9");
        click(screen.findViewById(R.id.tvSubmit));
        assertEquals("Please enter confirm password", error(screen, R.id.inputConfPassword));
        type(screen.findViewById(R.id.edtConfPassword), "secret8");
        click(screen.findViewById(R.id.tvSubmit));
        assertEquals("Password do not match", error(screen, R.id.inputConfPassword));

        type(screen.findViewById(R.id.edtConfPassword), "secret9");
        Host.online(false);
        click(screen.findViewById(R.id.tvSubmit));
        assertEquals(app.getString(R.string.no_internet), snackbarText(screen));
        Host.online(true);
        click(screen.findViewById(R.id.tvSubmit));
        // The old password is wrong, so the server refuses, the screen stays open and the stored
        // password is unchanged.
        waitUntil(() -> "Old password is incorrect.".equals(snackbarText(screen)));
        assertTrue(!screen.isFinishing() && server.data.brokers.get(0).password.equals("broker123"));
    }

    @Test
    public void a16_logoutFromBrokerAndBuyerProfileTabsKeepsIntroSeen() {
        // Set first, so loggedOut can check that logging out keeps the intro marked as seen.
        new OneTimeSession(app).setIsIntroSeen(true);
        loggedInAsBroker();
        Activity main = profileTab(MainActivity.class);
        click(main.findViewById(R.id.llLogout));
        // Answering No must leave the session logged in.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvNo));
        assertTrue(new SessionManager(app).isLoggedIn());
        loggedOut(main);

        loggedInAsBuyer();
        loggedOut(profileTab(UserHomeActivity.class));
    }

    @Test
    public void a17_termsAndPrivacyPagesFromProfileTabs() {
        loggedInAsBroker();
        Activity main = profileTab(MainActivity.class);
        // The broker and buyer profile tabs are expected to open different URLs.
        webPage(main, R.id.llTermsConditions, "Terms & Conditions", "https://www.vendor.example/app-terms-condition");
        loggedInAsBuyer();
        webPage(profileTab(UserHomeActivity.class), R.id.llPrivacyPolicy, "Privacy Policy",
                "https://www.estateportal.example/app-privacy-policy");
    }

    /** The new account's login screen (A11) hands the account to the profile screen. */
    private UserProfileActivity profileScreen(String userType, String mobile) {
        MobileActivityNew login = Host.launch(MobileActivityNew.class,
                new Intent(app, MobileActivityNew.class).putExtra("LoginUserType", userType));
        // A null code makes enterOtp type the OTP the server generated for this number.
        Host.enterOtp(login, mobile, null);
        click(login.findViewById(R.id.tvLoginWithMobile));
        waitUntil(login::isFinishing);
        // The cast throws if login leads anywhere but UserProfileActivity.
        return (UserProfileActivity) Host.follow(login);
    }

    /** Crops the picked photo in CropActivity and hands its result back to the screen. */
    private static void crop(Activity screen) {
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        CropActivity crop = Host.launch(CropActivity.class, request.intent);
        // Tapping crop makes CropActivity write its result and finish; waitUntil runs the looper
        // until it has.
        click(crop.findViewById(R.id.llCrop));
        waitUntil(crop::isFinishing);
        shadowOf(screen).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    private static void submitted(Activity screen, Class<?> next) {
        // The screen finishes after a successful submit; its snackbar and next activity are
        // checked after that.
        waitUntil(screen::isFinishing);
        assertEquals("Profile updated successfully.", snackbarText(screen));
        assertEquals(next.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The photo arrived, the server serves it under the URL it returned, and the session holds it. */
    private void assertPhotoKept(Account a, String userType) {
        // The photo URL's prefix is the base URL with core/api/ replaced by photos/; the rest of
        // the URL is the key into the server's photos map.
        String prefix = server.baseUrl().replace("core/api/", "photos/");
        assertTrue(a.profile_image, a.profile_image.startsWith(prefix));
        byte[] jpeg = server.data.photos.get(a.profile_image.substring(prefix.length()));
        Bitmap uploaded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals("180x120", uploaded.getWidth() + "x" + uploaded.getHeight()); // the frame's part of 240x160
        SessionManager session = new SessionManager(app);
        // The session must hold the uploaded photo's URL, the account type and the server's id for
        // the new account.
        assertEquals(a.profile_image + " " + userType + " " + a.id,
                session.getProfileImage() + " " + session.getUserType() + " " + session.getUserId());
    }

    /** ChangePasswordActivity as the host starts it (no extras), the fields typed and submitted. */
    private Activity changePassword(String old, String password, String confirm) {
        Activity screen = Host.launch(ChangePasswordActivity.class, new Intent(app, ChangePasswordActivity.class));
        type(screen.findViewById(R.id.edtOldPassword), old);
        type(screen.findViewById(R.id.edtNewPassword), password);
        type(screen.findViewById(R.id.edtConfPassword), confirm);
        click(screen.findViewById(R.id.tvSubmit));
        return screen;
    }

    private void passwordChanged(String old, String password) {
        Activity screen = changePassword(old, password, password);
        waitUntil(screen::isFinishing);
        assertEquals("Password changed successfully.", snackbarText(screen));
    }

    /** The home screen of the session's account, on its profile tab (B8 / U6). */
    private Activity profileTab(Class<? extends Activity> home) {
        // Tab index 3 is the profile tab; idling runs the tab switch before the caller taps its
        // rows.
        Activity activity = Host.launch(home, new Intent(app, home));
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void loggedOut(Activity home) {
        click(home.findViewById(R.id.llLogout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes));
        // Logout must restart at UserHomeActivity with a cleared task and finish the home screen.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && home.isFinishing());
        // Both the logged-in flag and the stored user id must be cleared.
        assertTrue(!new SessionManager(app).isLoggedIn() && new SessionManager(app).getUserId().isEmpty());
        assertTrue(new OneTimeSession(app).isIntroSeen());
    }

    private static void webPage(Activity home, int row, String title, String url) {
        click(home.findViewById(row));
        Activity page = Host.follow(home);
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals(title, ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        // The URL is read from the WebView shadow, as no page is fetched.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static void pickFromGallery(Activity screen) {
        click(screen.findViewById(R.id.ivUserImage));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llPhotos));
        // The URI's authority is media, so the screen's lookup of the picked file reaches Gallery.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    }

    private static void answerPermissions(Activity activity, int result) {
        String[] asked = {WRITE_EXTERNAL_STORAGE, CAMERA};
        // Calls the permission fragment's callback directly with request code 1 and the same
        // result for both permissions, then idles so its effects run.
        activity.getFragmentManager().findFragmentByTag(MitsPermissions.TAG)
                .onRequestPermissionsResult(1, asked, new int[]{result, result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File photo(File file) throws IOException {
        file.getParentFile().mkdirs();
        // A solid 240x160 image, so after cropping assertPhotoKept can check the uploaded size
        // against it.
        Bitmap bitmap = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The gallery's media provider: the picked image's file under the DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance; each test sets it before a
         * pick.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its arguments, gets one row holding the current path under the
            // DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Insert, delete and update do nothing.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
