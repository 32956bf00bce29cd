/*
 * Robolectric tests that drive the broker's profile, inquiry-criteria and authorized-developer
 * screens against a fake server whose records in server.data each test edits before launching a
 * screen and checks afterwards. Each test logs in as a broker, opens a screen, and taps and types
 * through Host. It waits with Host.waitUntil for the UI to reach a state, then asserts both what
 * the views show and what the server stored. The helpers at the bottom read lists by their
 * laid-out child views, so the tall screen set by the qualifiers is what lets every row of the
 * short lists be counted.
 */
package com.elvolor.reecosys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvolor.reecosys.activity.AuthorizesInDeveloperActivity;
import com.elvolor.reecosys.activity.InquiryCriteriaActivity;
import com.elvolor.reecosys.activity.NewInquiryCriteriaActivity;
import com.elvolor.reecosys.activity.MainActivity;
import com.elvolor.reecosys.activity.ProfileActivity;
import com.elvolor.reecosys.activity.WebViewActivity;
import com.elvolor.reecosys.utils.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** B8 (profile tab), B9 (edit profile and photo), B10/B11 (inquiry criteria), B12 (authorized developers). */
@Config(qualifiers = "w480dp-h1600dp")
public class BrokerProfileTest extends AppTest {

    @Test
    public void b8_profileTabShowsPhotoAndLeadsToItsRows() {
        loggedInAsBroker();
        // The photo URL is built from the fake server's own base URL by swapping its "core/api/"
        // part for "images/developer.png", so the picture is downloaded from the same server.
        String photo = server.baseUrl().replace("core/api/", "images/developer.png");
        // The server record and the local session are both given the photo, so the tab finds it
        // whichever one it reads.
        server.data.brokers.get(0).profile_image = photo;
        new SessionManager(app).setProfileImage(photo);
        MainActivity main = profileTab();
        ImageView picture = main.findViewById(R.id.ivProfile);
        showsPhoto(picture, true);

        // Each started call taps a row and pops the next started intent, so the checks must run
        // one tap at a time in this order.
        assertEquals(ProfileActivity.class.getName(), started(main, R.id.llUpdateProfile).getComponent().getClassName());
        assertEquals(InquiryCriteriaActivity.class.getName(), started(main, R.id.llNotification).getComponent().getClassName());
        Intent terms = started(main, R.id.llTermsConditions);
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("Terms & Conditions", terms.getStringExtra("title"));
        assertEquals("Privacy Policy", started(main, R.id.llPrivacyPolicy).getStringExtra("title"));
        // Logout only opens a confirmation dialog here; nothing is logged out until it is
        // answered, which this test never does.
        Host.click(main.findViewById(R.id.llLogout));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void b9_brokerEditsProfileAndChangesThenRemovesPhoto() throws Exception {
        loggedInAsBroker();
        MainActivity main = profileTab();
        Host.click(main.findViewById(R.id.llUpdateProfile));
        ProfileActivity profile = (ProfileActivity) Host.follow(main);
        TextView name = profile.findViewById(R.id.edtName);
        // Typing before the profile has loaded could be overwritten by the loaded values, so the
        // test waits for the fetched name first.
        Host.waitUntil(() -> name.getText().toString().equals("Ravi Mehta"));
        assertEquals("22 Mehta Chambers, Ashram Road", ((TextView) profile.findViewById(R.id.edtAddress)).getText().toString());
        Host.type(profile.findViewById(R.id.edtName), "Ravi K Mehta");
        Host.click(profile.findViewById(R.id.tvSubmit));
        Host.waitUntil(() -> "Profile updated successfully.".equals(Host.snackbarText(profile)));
        // A successful update must reach both the server record and the name kept in the session.
        assertEquals("Ravi K Mehta", server.data.brokers.get(0).name);
        assertEquals("Ravi K Mehta", new SessionManager(app).getUserName());

        // With both permissions already granted, the camera option goes straight to the capture
        // intent instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Before any photo is set, the picker is titled "Select Profile Picture" and its Remove
        // row is hidden.
        Dialog choice = photoDialog(profile, "Select Profile Picture", View.GONE);
        Host.click(choice.findViewById(R.id.llCamera));
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result comes back with no data Intent; the screen answers it by starting a
        // crop step, read on the next line.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        // The crop result is faked by copying a test image into the app's cache and returning its
        // path in the "single_path" extra.
        File cropped = new File(app.getCacheDir(), "cropped.png");
        try (InputStream in = getClass().getResourceAsStream("/server/images/developer.png")) {
            Files.copy(in, cropped.toPath());
        }
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("single_path", cropped.getPath()));
        // The upload is asynchronous, so the test waits for the server record to hold a non-empty
        // image before counting stored photos.
        Host.waitUntil(() -> !server.data.brokers.get(0).profile_image.isEmpty());
        assertEquals(1, server.data.photos.size());
        // The Profile tab of the MainActivity still open underneath must also pick up the new
        // photo.
        ImageView tabPicture = main.findViewById(R.id.ivProfile);
        showsPhoto(tabPicture, true);

        // Once a photo exists, the picker changes its title to "Update Profile Picture" and shows
        // Remove.
        Host.click(photoDialog(profile, "Update Profile Picture", View.VISIBLE).findViewById(R.id.llRemove));
        Host.waitUntil(() -> server.data.brokers.get(0).profile_image.isEmpty());
        // Removing the photo clears the tab's picture, the server record and the session's image,
        // which becomes an empty string.
        showsPhoto(tabPicture, false);
        assertEquals("", new SessionManager(app).getProfileImage());
        // Removing the photo must not touch the name saved earlier in this test.
        assertEquals("Ravi K Mehta", server.data.brokers.get(0).name);
        // After removal the picker goes back to its no-photo form.
        photoDialog(profile, "Select Profile Picture", View.GONE);
    }

    @Test
    public void profile_refusesBadFieldsAndATakenEmail() {
        loggedInAsBroker();
        // A second account (id 2) owns the email used below, so only the server can reject it.
        server.data.brokers.add(other("other@example.com"));
        ProfileActivity profile = Host.launch(ProfileActivity.class, new Intent());
        // The checks start only once the loaded profile has filled the name field.
        Host.waitUntil(() -> ((TextView) profile.findViewById(R.id.edtName)).length() > 0);
        // Each refuses call puts the old value back, so only one field is invalid at each submit;
        // "98765" has only five digits, and "broker@" has no domain.
        refuses(profile, R.id.edtName, "", R.id.inputName, "Please enter your name");
        refuses(profile, R.id.edtContact, "98765", R.id.inputContact, "Please enter valid contact number");
        refuses(profile, R.id.edtEmail, "broker@", R.id.inputEmail, "Please enter valid email");
        Host.type(profile.findViewById(R.id.edtEmail), "other@example.com");
        Host.click(profile.findViewById(R.id.tvSubmit));
        // A taken email passes the field checks and is rejected by the server with a snackbar,
        // leaving the stored email as it was.
        Host.waitUntil(() -> "This email is already registered.".equals(Host.snackbarText(profile)));
        assertEquals("broker@example.com", server.data.brokers.get(0).email);
    }

    @Test
    public void b10_brokerSetsInquiryCriteriaAndSeesThemOnReopen() {
        loggedInAsBroker();
        MainActivity main = profileTab();
        Host.click(main.findViewById(R.id.llNotification));
        InquiryCriteriaActivity screen = (InquiryCriteriaActivity) Host.follow(main);
        RecyclerView tags = screen.findViewById(R.id.rvTag), types = screen.findViewById(R.id.rvType);
        // The screen opens with the saved criteria: four area tags and two ticked project types.
        Host.waitUntil(() -> Host.texts(tags).size() == 4 && checked(types).size() == 2);
        assertEquals("Ahmedabad", ((TextView) screen.findViewById(R.id.edtCity)).getText().toString());
        assertEquals(List.of("Satellite", "Prahlad Nagar", "SG Highway", "Vastrapur"), Host.texts(tags));
        assertEquals(List.of("Appartment", "Offices / Shops"), checked(types));

        // The close icon on a tag removes that area from the selection.
        Host.click(Host.row(tags, "Satellite").findViewById(R.id.ivClose));
        Host.click(screen.findViewById(R.id.edtArea));
        Dialog areas = ShadowDialog.getLatestDialog();
        Host.click(Host.row(areas.findViewById(R.id.rvSelection), "Bopal").findViewById(R.id.cbOption));
        // Cancel closes the area picker but keeps the tick on Bopal, as the saved ids and the
        // reopened tags show.
        Host.click(areas.findViewById(R.id.tvCancel));
        Host.click(Host.row(types, "Offices / Shops").findViewById(R.id.cbOption));
        Host.click(Host.row(types, "2 BHK").findViewById(R.id.cbOption));
        Host.click(screen.findViewById(R.id.tvSubmit));
        Host.waitUntil(() -> "Inquiry criteria saved successfully.".equals(Host.snackbarText(screen)));
        // The server receives the chosen areas and types as comma-joined id lists.
        assertEquals("2,3,4,6", server.data.criteria.get(0).area_ids);
        assertEquals("1,5", server.data.criteria.get(0).projecttype_ids);

        // A fresh launch must read the saved criteria back from the server.
        InquiryCriteriaActivity again = Host.launch(InquiryCriteriaActivity.class, new Intent());
        RecyclerView tagsAgain = again.findViewById(R.id.rvTag), typesAgain = again.findViewById(R.id.rvType);
        Host.waitUntil(() -> Host.texts(tagsAgain).size() == 4 && checked(typesAgain).size() == 2);
        assertEquals(List.of("Bopal", "Prahlad Nagar", "SG Highway", "Vastrapur"), Host.texts(tagsAgain));
        assertEquals(List.of("Appartment", "2 BHK"), checked(typesAgain));
    }

    @Test
    public void inquiryCriteria_refusesMissingCityAreaOrType() {
        loggedInAsBroker();
        // With no saved criteria the screen starts empty, so each required field can be checked in
        // turn.
        server.data.criteria.clear();
        InquiryCriteriaActivity screen = Host.launch(InquiryCriteriaActivity.class, new Intent());
        // All 13 project-type rows must be laid out before the first submit.
        Host.waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.rvType)).getChildCount() == 13);
        // The checks run in the order city, area, project type, and each submit shows only the
        // first one that fails.
        submitShows(screen, "Please select city");

        Host.click(screen.findViewById(R.id.edtCity));
        Host.click(Host.row(ShadowDialog.getLatestDialog().findViewById(R.id.rvSelection), "Ahmedabad").findViewById(R.id.tvOption));
        Host.waitUntil(() -> !screen.loadingDialog.isShowing()); // the city's areas have come
        submitShows(screen, "Please select at least one area");

        Host.click(screen.findViewById(R.id.edtArea));
        Dialog areas = ShadowDialog.getLatestDialog();
        RecyclerView rows = areas.findViewById(R.id.rvSelection);
        // The chosen city has six areas, all shown before any search.
        Host.waitUntil(() -> rows.getChildCount() == 6);
        // Typing "sat" in the picker's search narrows the six areas to the single Satellite row.
        Host.type(areas.findViewById(R.id.edtSearch), "sat");
        Host.waitUntil(() -> rows.getChildCount() == 1);
        Host.click(Host.row(rows, "Satellite").findViewById(R.id.cbOption));
        Host.click(areas.findViewById(R.id.tvCancel));
        // The ticked area appears at once as a tag on the main screen.
        assertEquals(List.of("Satellite"), Host.texts(screen.findViewById(R.id.rvTag)));
        submitShows(screen, "Please select at least one project type");
        // No refused submit may create a criteria record on the server.
        assertTrue(server.data.criteria.isEmpty());
    }

    @Test
    public void b11_brokerSetsCriteriaAsChipsAndSeesThemOnReopen() {
        loggedInAsBroker();
        NewInquiryCriteriaActivity screen = Host.launch(NewInquiryCriteriaActivity.class, new Intent());
        RecyclerView areas = screen.findViewById(R.id.rvArea), types = screen.findViewById(R.id.rvType);
        // In the chip form, selection is read from each chip view's selected state, not from a
        // checkbox.
        Host.waitUntil(() -> selected(areas).size() == 4 && selected(types).size() == 2);
        assertEquals(List.of("Satellite", "Prahlad Nagar", "SG Highway", "Vastrapur"), selected(areas));
        assertEquals(List.of("Appartment", "Offices / Shops"), selected(types));
        // The chip form hides the city list.
        assertEquals(View.GONE, screen.findViewById(R.id.rvCity).getVisibility());

        // Tapping a chip toggles it: Satellite is dropped and Bopal added.
        Host.click(Host.row(areas, "Satellite"));
        Host.click(Host.row(areas, "Bopal"));
        // Selecting Bunglow / Villa fills the sub-type list with its two villa sub-types.
        Host.click(Host.row(types, "Bunglow / Villa"));
        RecyclerView subTypes = screen.findViewById(R.id.rvTypeSub);
        Host.waitUntil(() -> Host.texts(subTypes).equals(List.of("3 BHK Villa", "4 BHK Villa")));
        Host.click(Host.row(subTypes, "4 BHK Villa"));
        Host.click(screen.findViewById(R.id.tvSubmit));
        Host.waitUntil(() -> "Inquiry criteria saved successfully.".equals(Host.snackbarText(screen)));
        assertEquals("2,3,4,6", server.data.criteria.get(0).area_ids);
        // Only two type ids are saved, and reopening shows Bunglow / Villa as the one selected
        // main type, so the earlier two main types were replaced.
        assertEquals("2,9", server.data.criteria.get(0).projecttype_ids);

        NewInquiryCriteriaActivity again = Host.launch(NewInquiryCriteriaActivity.class, new Intent());
        RecyclerView areasAgain = again.findViewById(R.id.rvArea), typesAgain = again.findViewById(R.id.rvType);
        Host.waitUntil(() -> selected(areasAgain).size() == 4 && selected(typesAgain).size() == 1);
        assertEquals(List.of("Bopal", "Prahlad Nagar", "SG Highway", "Vastrapur"), selected(areasAgain));
        assertEquals(List.of("Bunglow / Villa"), selected(typesAgain));
        // Tapping the selected main type again brings back its sub-types with the saved 4 BHK
        // Villa selected.
        Host.click(Host.row(typesAgain, "Bunglow / Villa"));
        RecyclerView subAgain = again.findViewById(R.id.rvTypeSub);
        Host.waitUntil(() -> selected(subAgain).equals(List.of("4 BHK Villa")));
    }

    @Test
    public void chipCriteria_aMainTypeWithoutSubTypesSendsNoOldSubTypes() {
        loggedInAsBroker();
        // Type 14, "Plots", is added with no sub-types, to test switching away from a main type
        // that has them.
        server.Data.Type plots = new server.Data.Type();
        plots.id = 14;
        plots.text = "Plots";
        server.data.types.add(plots);
        NewInquiryCriteriaActivity screen = Host.launch(NewInquiryCriteriaActivity.class, new Intent());
        RecyclerView types = screen.findViewById(R.id.rvType), subTypes = screen.findViewById(R.id.rvTypeSub);
        Host.waitUntil(() -> selected(types).size() == 2);
        Host.click(Host.row(types, "Bunglow / Villa"));
        Host.click(Host.row(subTypes, "4 BHK Villa"));
        Host.click(Host.row(types, "Plots"));
        Host.click(screen.findViewById(R.id.tvSubmit));
        Host.waitUntil(() -> "Inquiry criteria saved successfully.".equals(Host.snackbarText(screen)));
        // Only the Plots id is sent; the 4 BHK Villa chosen under the previous main type is
        // dropped.
        assertEquals("14", server.data.criteria.get(0).projecttype_ids);
    }

    @Test
    public void chipCriteria_refusesMissingAreaOrType() {
        loggedInAsBroker();
        server.data.criteria.clear();
        NewInquiryCriteriaActivity screen = Host.launch(NewInquiryCriteriaActivity.class, new Intent());
        RecyclerView areas = screen.findViewById(R.id.rvArea);
        // All six area chips must be laid out before the first submit.
        Host.waitUntil(() -> areas.getChildCount() == 6);
        submitShows(screen, "Please select at least one area");
        Host.click(Host.row(areas, "Bopal"));
        submitShows(screen, "Please select at least one project type");
        assertTrue(server.data.criteria.isEmpty());
    }

    @Test
    public void b12_brokerAsksADeveloperForAuthorization() {
        loggedInAsBroker();
        AuthorizesInDeveloperActivity screen = Host.launch(AuthorizesInDeveloperActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rvInquiry);
        // The fake server lists three developers, one in each authorization state.
        Host.waitUntil(() -> list.getChildCount() == 3);
        assertEquals(List.of("Sunrise Developers", "Authorized"), Host.texts(list.getChildAt(0)));
        assertEquals(List.of("Greenfield Infra", "Request pending"), Host.texts(list.getChildAt(1)));
        assertEquals(List.of("Skyline Builders", "Not requested", "Request"), Host.texts(list.getChildAt(2)));

        // Only the Not requested row has a Request button.
        Host.click(list.getChildAt(2).findViewById(R.id.tvRequest));
        Host.waitUntil(() -> "Request sent successfully.".equals(Host.snackbarText(screen)));
        // After the request the row switches to Request pending and loses its Request button.
        assertEquals(List.of("Skyline Builders", "Request pending"), Host.texts(list.getChildAt(2)));
        // Index 2 is the new request; the two requests before it come from the seed data.
        server.Data.AuthRequest request = server.data.authRequests.get(2);
        assertEquals(3, request.developer_id);
        assertEquals(1, request.broker_id);
        // A new request is stored as not yet authorized.
        assertEquals(Boolean.FALSE, request.is_authorized_request);
    }

    @Test
    public void authorizedDevelopers_filterSearchAndOfflineRequest() {
        loggedInAsBroker();
        AuthorizesInDeveloperActivity screen = Host.launch(AuthorizesInDeveloperActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rvInquiry);
        Host.waitUntil(() -> list.getChildCount() == 3);
        Host.click(screen.findViewById(R.id.edtSelect));
        AlertDialog statuses = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 of the status list filters to the developers with a pending request and shows
        // "Pending" in the field.
        statuses.getListView().performItemClick(null, 2, 2);
        Host.waitUntil(() -> Host.texts(list).equals(List.of("Greenfield Infra", "Request pending")));
        assertEquals("Pending", ((TextView) screen.findViewById(R.id.edtSelect)).getText().toString());

        Host.click(screen.findViewById(R.id.edtSelect));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Host.waitUntil(() -> list.getChildCount() == 3);
        Host.type(screen.findViewById(R.id.edtSearch), "Sk");
        // Two letters are not enough to search: after the pause the list still has all three rows,
        // while "Sky" narrows it to one.
        Host.pause();
        assertEquals(3, list.getChildCount());
        Host.type(screen.findViewById(R.id.edtSearch), "Sky");
        Host.waitUntil(() -> list.getChildCount() == 1);

        Host.online(false);
        // Offline, the request is refused on the device with a snackbar, and the server still
        // holds its two seed requests.
        Host.click(list.getChildAt(0).findViewById(R.id.tvRequest));
        assertEquals("No internet connection", Host.snackbarText(screen));
        assertEquals(2, server.data.authRequests.size());
    }

    /** Broker home on tab 3 (Profile). */
    private MainActivity profileTab() {
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();
        // Idling the main looper for a second lets the tab switch and its first load settle before
        // the test reads the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** Taps the row and gives the intent it started. */
    private static Intent started(Activity activity, int row) {
        Host.click(activity.findViewById(row));
        // getNextStartedActivity removes the intent from the queue, so each call returns the
        // intent started by this tap, or null if none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the photo, checks the picker's title and whether it offers Remove, and gives it. */
    private static Dialog photoDialog(ProfileActivity profile, String title, int remove) {
        // Tapping the profile picture opens the photo picker dialog.
        Host.click(profile.findViewById(R.id.ivUSer));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.txtHeader)).getText().toString());
        assertEquals(remove, dialog.findViewById(R.id.llRemove).getVisibility());
        return dialog;
    }

    /**
     * Taps Submit and expects the snackbar at once, because the field checks run before any
     * request is sent.
     */
    private static void submitShows(Activity screen, String message) {
        Host.click(screen.findViewById(R.id.tvSubmit));
        assertEquals(message, Host.snackbarText(screen));
    }
    /** Texts of the checked boxes of a checkbox list. */
    private static List<String> checked(RecyclerView list) {
        // Only laid-out rows are read, so a row scrolled out of view would be missed.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.cbOption);
            if (box.isChecked()) texts.add(box.getText().toString());
        }
        return texts;
    }

    /** Texts of the selected chips. */
    private static List<String> selected(RecyclerView chips) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            // A selected chip adds all of its texts, so a chip with several text views would add
            // several entries.
            if (chips.getChildAt(i).isSelected()) texts.addAll(Host.texts(chips.getChildAt(i)));
        }
        return texts;
    }
    /**
     * Waits until the view shows a downloaded picture (or, with false, no longer does), letting the
     * clock run: Picasso hands its pictures over in batches 200 ms apart.
     */
    private static void showsPhoto(ImageView view, boolean shown) {
        Host.waitUntil(() -> {
            // Each poll moves the clock 100 ms, so a 200 ms batch is delivered within two polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Drawable picture = view.getDrawable();
            // The result is true when "a Picasso drawable is present" equals shown: with shown
            // false, a null or any other drawable ends the wait.
            return (picture != null && picture.getClass().getSimpleName().equals("PicassoDrawable")) == shown;
        });
    }

    /**
     * Builds a second account, id 2, named "Other Broker", with the given email.
     */
    private static server.Data.Account other(String email) {
        server.Data.Account a = new server.Data.Account();
        a.id = 2;
        a.name = "Other Broker";
        a.email = email;
        return a;
    }

    /** Types the bad value, submits, checks the field's error, and puts the old value back. */
    private static void refuses(ProfileActivity profile, int field, String value, int layout, String error) {
        EditText edit = profile.findViewById(field);
        String before = edit.getText().toString();
        Host.type(edit, value);
        Host.click(profile.findViewById(R.id.tvSubmit));
        // String.valueOf turns a null error into "null", so a missing error fails the assertion
        // instead of throwing.
        assertEquals(error, String.valueOf(((TextInputLayout) profile.findViewById(layout)).getError()));
        // Putting the old value back keeps the next check from failing on this field.
        Host.type(edit, before);
    }
}
