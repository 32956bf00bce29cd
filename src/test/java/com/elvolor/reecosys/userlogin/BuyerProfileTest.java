/*
 * Robolectric tests of the buyer's profile tab on UserHomeActivity, the MyProfileActivity editor,
 * and LandingActivity's first search. Tests drive the screens through Host helpers and check
 * server.data, the SessionManager and the intents started. The camera test plays both sides of the
 * photo flow: it writes the JPEG the camera would have produced, answers the capture, runs the
 * real CropActivity and returns its result to the profile screen. The landing tests work its
 * option pickers, which are dialogs holding an rvSelection list, through the pick and options
 * helpers, and check the filter saved as JSON in the session.
 */
package com.elvolor.reecosys.userlogin;

import static com.elvolor.reecosys.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvolor.reecosys.AppTest;
import com.elvolor.reecosys.R;
import com.elvolor.reecosys.activity.CropActivity;
import com.elvolor.reecosys.activity.MobileActivityNew;
import com.elvolor.reecosys.activity.NotificationActivity;
import com.elvolor.reecosys.activity.WebViewActivity;
import com.elvolor.reecosys.userlogin.activity.LandingActivity;
import com.elvolor.reecosys.userlogin.activity.MyProfileActivity;
import com.elvolor.reecosys.userlogin.activity.UserHomeActivity;
import com.elvolor.reecosys.userlogin.model.BasicFilterGetSet;
import com.elvolor.reecosys.utils.SessionManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Data;

/** Buyer profile: U6 (profile tab), U7 (MyProfileActivity), U10 (LandingActivity). */
public class BuyerProfileTest extends AppTest {

    @Test
    public void u6_profileTabShowsPhotoAndOpensItsRows() {
        loggedInAsBuyer();
        // Uses a project image URL from the seed so the buyer's photo can be loaded from the test
        // server.
        String photo = server.data.projects.get(0).images.get(0);
        server.data.users.get(0).profile_image = photo;
        UserHomeActivity home = launch(UserHomeActivity.class, new Intent());
        View tab = showTab(home, 3);
        ImageView picture = tab.findViewById(R.id.ivProfile);
        // The photo counts as loaded once the image view's drawable is a PicassoDrawable.
        waitUntil(() -> picture.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        assertEquals(photo, new SessionManager(app).getProfileImage());

        click(tab.findViewById(R.id.llUpdateProfile));
        assertEquals(MyProfileActivity.class.getName(), next(home).getComponent().getClassName());
        click(tab.findViewById(R.id.llNotification));
        Intent notifications = next(home);
        assertEquals(NotificationActivity.class.getName(), notifications.getComponent().getClassName());
        // The notification screen is expected to receive the user type id "3" as a string extra.
        assertEquals("3", notifications.getStringExtra("UserTypeId"));
        click(tab.findViewById(R.id.llPrivacyPolicy));
        Intent page = next(home);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Privacy Policy", page.getStringExtra("title"));
        click(tab.findViewById(R.id.llLogout));
        // Logout only opens a confirmation dialog; the yes button's presence shows it opened.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes));
    }

    @Test
    public void u6_profileTabOfflineRetriesAndGuestIsOfferedLogin() {
        loggedInAsBuyer();
        // Offline at launch, the tab shows the no-internet panel and blocks opening the editor.
        online(false);
        UserHomeActivity home = launch(UserHomeActivity.class, new Intent());
        View tab = showTab(home, 3);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llNoInternet).getVisibility());
        click(tab.findViewById(R.id.llUpdateProfile));
        assertEquals(app.getString(R.string.no_internet), snackbarText(home));
        // The editor must not have been started while offline.
        assertNull(shadowOf(home).getNextStartedActivity());
        online(true);
        click(tab.findViewById(R.id.llRetry));
        waitUntil(() -> tab.findViewById(R.id.llNoInternet).getVisibility() == View.GONE);

        // After logout the same tab, on a fresh home screen, offers login instead.
        new SessionManager(app).logoutUser();
        UserHomeActivity guestHome = launch(UserHomeActivity.class, new Intent());
        View guestTab = showTab(guestHome, 3);
        assertEquals(View.VISIBLE, guestTab.findViewById(R.id.llNoLogin).getVisibility());
        click(guestTab.findViewById(R.id.llBroker));
        Intent login = next(guestHome);
        assertEquals(MobileActivityNew.class.getName(), login.getComponent().getClassName());
        // The broker row routes to phone login with LoginUserType "Broker".
        assertEquals("Broker", login.getStringExtra("LoginUserType"));
    }

    @Test
    public void u7_buyerEditsProfile() {
        loggedInAsBuyer();
        UserHomeActivity home = launch(UserHomeActivity.class, new Intent());
        click(showTab(home, 3).findViewById(R.id.llUpdateProfile));
        MyProfileActivity profile = (MyProfileActivity) follow(home);
        EditText name = profile.findViewById(R.id.edtName);
        // The editor fills its fields from an asynchronous load, so the test waits for a name.
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("buyer@example.com", text(profile, R.id.edtEmail));
        type(name, "Neha R Shah");
        type(profile.findViewById(R.id.edtEmail), "neha.shah@example.com");
        type(profile.findViewById(R.id.edtContact), "9000011111");
        click(profile.findViewById(R.id.txtUpdateProfile));

        waitUntil(() -> snackbarText(profile) != null);
        // Both the stored account and the session are expected to take the new name, email and
        // contact.
        assertEquals("Profile updated successfully.", snackbarText(profile));
        Data.Account buyer = server.data.users.get(0);
        assertEquals("Neha R Shah", buyer.name);
        assertEquals("neha.shah@example.com", buyer.email);
        assertEquals("9000011111", buyer.contact);
        assertEquals("Neha R Shah", new SessionManager(app).getUserName());
        assertEquals("9000011111", new SessionManager(app).getContactNumber());
    }

    @Test
    public void u7_buyerChangesPhotoWithCamera() throws IOException {
        loggedInAsBuyer();
        // Both permissions are granted first, or the camera option would not start a capture.
        shadowOf((Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MyProfileActivity profile = launch(MyProfileActivity.class, new Intent());
        waitUntil(() -> text(profile, R.id.edtName).length() > 0);
        click(profile.findViewById(R.id.ivUserImage));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llCamera));

        // The capture intent carries the file URI where the photo is to be written.
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is written under external storage in BrokerApp/Images with the URI's last path
        // segment, where the screen is expected to look.
        File shot = new File(Environment.getExternalStorageDirectory() + "/BrokerApp/Images/" + output.getLastPathSegment());
        // A 300 by 200 blue bitmap is written as JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result has no data intent, so the screen must read the file named by
        // EXTRA_OUTPUT.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult cropRequest = shadowOf(profile).getNextStartedActivityForResult();
        // The crop request's intent is launched as a real CropActivity, and its result is passed
        // back to the profile screen.
        CropActivity crop = launch(CropActivity.class, cropRequest.intent);
        click(crop.findViewById(R.id.llCrop));
        waitUntil(crop::isFinishing);
        shadowOf(profile).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        waitUntil(() -> snackbarText(profile) != null);
        assertEquals("Profile updated successfully.", snackbarText(profile));
        String url = server.data.users.get(0).profile_image;
        // The upload is expected at a loopback server URL named user-1 with a numeric suffix.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/photos/user-1-\\d+\\.jpg"));
        // Photos are keyed by the file name after the last slash.
        byte[] jpeg = server.data.photos.get(url.substring(url.lastIndexOf('/') + 1));
        // JPEG data starts with the bytes FF D8. Masking with 0xFF undoes sign extension:
        // (byte)0xFF is -1, and (0xFF << 8) | 0xD8 gives 0xFFD8.
        assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        assertEquals(url, new SessionManager(app).getProfileImage());
    }

    @Test
    public void u7_profileChecksFieldsAndRefusesTakenEmail() {
        loggedInAsBuyer();
        Data.Account other = new Data.Account();
        other.id = 2;
        other.email = "kiran@example.com";
        server.data.users.add(other);
        MyProfileActivity profile = launch(MyProfileActivity.class, new Intent());
        waitUntil(() -> text(profile, R.id.edtName).length() > 0);
        // Each refused call clears or sets one field and expects only that field's error, in the
        // order name, email, contact.
        refused(profile, R.id.edtName, "", R.id.inputName, "Please enter your name");
        type(profile.findViewById(R.id.edtName), "Neha");
        refused(profile, R.id.edtEmail, "", R.id.inputEmail, "Please enter email");
        refused(profile, R.id.edtEmail, "neha@", R.id.inputEmail, "Please enter valid email");
        type(profile.findViewById(R.id.edtEmail), "neha@example.com");
        refused(profile, R.id.edtContact, "", R.id.inputContact, "Please enter contact number");
        refused(profile, R.id.edtContact, "91234", R.id.inputContact, "Please enter valid contact number");
        // No snackbar means no refused tap reached the server.
        assertNull(snackbarText(profile));

        type(profile.findViewById(R.id.edtContact), "9123456780");
        type(profile.findViewById(R.id.edtEmail), "kiran@example.com");
        click(profile.findViewById(R.id.txtUpdateProfile));
        waitUntil(() -> snackbarText(profile) != null);
        // The taken email is refused by the server, and neither the account nor the session
        // changes.
        assertEquals("This email is already registered.", snackbarText(profile));
        assertEquals("buyer@example.com", server.data.users.get(0).email);
        assertEquals("Neha Shah", new SessionManager(app).getUserName());
    }

    @Test
    public void u10_landingSearchSavesBasicFilterAndOpensHome() {
        LandingActivity landing = openLanding();
        RecyclerView types = landing.findViewById(R.id.rvType);
        pick(landing, R.id.tvCity, "Ahmedabad");
        // Picking a city opens a loading dialog while areas load; the test waits for it to close.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        pick(landing, R.id.tvArea, "Bopal");
        // Tapping the search box then idling is expected to fill the type list before its first
        // row is tapped.
        click(landing.findViewById(R.id.edtSearch));
        shadowOf(Looper.getMainLooper()).idle();
        click(types.getChildAt(0));
        pick(landing, R.id.txtMinSuperBuiltUp, "1100 Sq.ft");
        pick(landing, R.id.txtMaxSuperBuiltUp, "3000 Sq.ft");
        assertEquals("Bopal", text(landing, R.id.tvArea));
        click(landing.findViewById(R.id.tvSearch));

        assertTrue(follow(landing) instanceof UserHomeActivity);
        // The session keeps the filter as JSON: city and area by id, type by id and name, and
        // built-up sizes without the " Sq.ft" suffix.
        BasicFilterGetSet filter = new Gson().fromJson(new SessionManager(app).getBasicFilter(), BasicFilterGetSet.class);
        assertEquals("1", filter.getCity());
        assertEquals("2", filter.getArea());
        assertEquals("1", filter.getProject_type());
        assertEquals("Appartment", filter.getProject_type_string());
        assertEquals("1100", filter.getMin_built_area());
        assertEquals("3000", filter.getMax_built_area());
    }

    @Test
    public void u10_builtUpPickersNarrowEachOtherAndSkipClearsFilter() {
        // A filter is saved first, so Skip can be shown to clear it.
        new SessionManager(app).setBasicFilter("{\"city\":\"1\"}");
        LandingActivity landing = openLanding();
        pick(landing, R.id.txtMinSuperBuiltUp, "1200 Sq.ft");
        // After a minimum of 1200, the maximum picker is expected to list only larger sizes.
        click(landing.findViewById(R.id.txtMaxSuperBuiltUp));
        assertEquals(Arrays.asList("1650 Sq.ft", "1800 Sq.ft", "2400 Sq.ft", "3000 Sq.ft", "4200 Sq.ft"),
                options(ShadowDialog.getLatestDialog()));
        // -1 picks from the picker already open.
        pick(landing, -1, "3000 Sq.ft");
        click(landing.findViewById(R.id.txtMinSuperBuiltUp));
        assertEquals(Arrays.asList("500 Sq.ft", "950 Sq.ft", "1100 Sq.ft", "1200 Sq.ft", "1600 Sq.ft"),
                options(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();

        click(landing.findViewById(R.id.tvSkip));
        assertTrue(landing.isFinishing());
        // Skip replaces the saved filter with an empty string before opening home.
        assertEquals("", new SessionManager(app).getBasicFilter());
        assertTrue(follow(landing) instanceof UserHomeActivity);
    }

    /** Starts the landing screen and waits for its types and built-up ranges. */
    private static LandingActivity openLanding() {
        // Types and built-up sizes load asynchronously; readiness is tested by opening the minimum
        // picker.
        LandingActivity landing = launch(LandingActivity.class, new Intent());
        waitUntil(() -> {
            // Each check opens and dismisses a fresh picker, so a picker opened before the data
            // arrived is not reused.
            click(landing.findViewById(R.id.txtMinSuperBuiltUp));
            Dialog picker = ShadowDialog.getLatestDialog();
            picker.dismiss();
            return !options(picker).isEmpty() && ((RecyclerView) landing.findViewById(R.id.rvType)).getAdapter() != null;
        });
        return landing;
    }

    /** Opens the picker behind the view (or uses the open one for -1) and taps the named option. */
    private static void pick(Activity activity, int opener, String option) {
        // With -1 no view is tapped and the latest dialog is used.
        if (opener != -1) {
            click(activity.findViewById(opener));
        }
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rvSelection);
        // Only laid-out rows are scanned, so an option beyond the visible part is not found and
        // the AssertionError is thrown.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.tvOption);
            if (text.getText().toString().equals(option)) {
                click(text);
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    private static List<String> options(Dialog picker) {
        RecyclerView rows = picker.findViewById(R.id.rvSelection);
        // Idles the looper so the picker's list is filled before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        // Binds each adapter item into a fresh holder, reading every option including those not
        // laid out; view type 0 is passed for all items.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
            rows.getAdapter().bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(R.id.tvOption)).getText().toString());
        }
        return texts;
    }

    /** Types the value, taps Update and expects the field's error. */
    private static void refused(Activity profile, int field, String value, int input, String error) {
        // Typing an empty value clears the field.
        type(profile.findViewById(field), value);
        click(profile.findViewById(R.id.txtUpdateProfile));
        assertEquals(error, String.valueOf(((TextInputLayout) profile.findViewById(input)).getError()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
