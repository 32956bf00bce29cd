/*
 * Robolectric tests that drive the buyer's and the broker's project lists into the project details
 * screen and check its contents, favourites saved through a login, and sharing. Each test reaches
 * the details through the list, open and fromList helpers: they lay out the list, wait one second,
 * tap a row and follow the activity it starts. loaded then waits for the name to fill and two
 * seconds more before assertions. Tests edit the fake server's data in server.data and switch
 * connectivity with Host.online before opening screens. Started intents are read from the activity
 * shadow's queue, so each read uses up one intent.
 */
package com.elvolor.reecosys;

import static com.elvolor.reecosys.Host.drawable;
import static com.elvolor.reecosys.Host.favourite;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvolor.reecosys.activity.ProjectDetailsActivity;
import com.elvolor.reecosys.activity.ProjectListingActivityForBroker;
import com.elvolor.reecosys.activity.UnitListActivity;
import com.elvolor.reecosys.userlogin.activity.UserHomeActivity;
import com.elvolor.reecosys.userlogin.activity.UserProjectListingActivity;
import com.elvolor.reecosys.userlogin.fragment.MyFavouritePropertyFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** P1 project details, P2 favourites, P5 share. */
public class ProjectDetailsTest extends AppTest {

    @Test
    public void p1_buyerSeesImagesAmenitiesMapUnitsAndOtherProjects() {
        // Row 0 of the buyer list is the project whose id the units intent later carries as "1".
        ProjectDetailsActivity details = loaded(fromList(0));
        assertEquals("Sunrise Heights", text(details, R.id.tvTitle));
        assertEquals("Satellite, Ahmedabad", text(details, R.id.tvLocation));
        assertEquals("Ready To Move", text(details, R.id.tvStatus));
        RecyclerView amenities = details.findViewById(R.id.rvFeatures);
        // The adapter count covers all six amenities, while getChildAt(0) needs the layout done in
        // loaded to have attached the first row.
        assertEquals(6, amenities.getAdapter().getItemCount());
        assertEquals("Swimming Pool", text(amenities.getChildAt(0), R.id.tvText));
        assertEquals(View.VISIBLE, details.findViewById(R.id.cardMap).getVisibility());
        // The camera target is compared to 1e-9, so the screen must centre on exactly the stored
        // coordinates.
        GoogleMap map = map(details);
        assertEquals("Sunrise Heights", map.getMarkers().get(0).getTitle());
        assertEquals(23.0120, map.getCameraTarget().latitude, 1e-9);
        assertEquals(72.5108, map.getCameraTarget().longitude, 1e-9);

        ViewPager images = details.findViewById(R.id.pagerMainImage);
        assertEquals(2, images.getAdapter().getCount());
        // Tapping the first page's image opens a zoom dialog whose own pager holds the same two
        // images.
        Host.click(images.getChildAt(0).findViewById(R.id.ivImage));
        ViewPager zoom = ShadowDialog.getLatestDialog().findViewById(R.id.viewpager);
        assertEquals(2, zoom.getAdapter().getCount());
        // The dialog is dismissed so it does not cover the views that the later clicks target.
        ShadowDialog.getLatestDialog().dismiss();

        Host.click(details.findViewById(R.id.tvViewUnits));
        // getNextStartedActivity removes the intent from the queue, so a later read sees only
        // activities started after this one.
        Intent units = shadowOf(details).getNextStartedActivity();
        assertEquals(UnitListActivity.class.getName(), units.getComponent().getClassName());
        assertEquals("1", units.getStringExtra("projectId"));

        assertEquals("SUNRISE DEVELOPERS PROJECT", text(details, R.id.tvOtherProjectText));
        RecyclerView others = details.findViewById(R.id.rvOther);
        assertEquals("Sunrise Villas", text(others.getChildAt(0), R.id.txtName));
        // Tapping another project's row starts a fresh details activity, which is followed and
        // loaded like the first.
        Host.click(others.getChildAt(0));
        assertEquals("Sunrise Villas", text(loaded(Host.follow(details)), R.id.tvName));
    }

    @Test
    public void p1_brokerOpensDetailsFromHisListWithoutFavourite() {
        loggedInAsBroker();
        ProjectListingActivityForBroker list = Host.launch(ProjectListingActivityForBroker.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.rvProjectList);
        // The broker list fills its adapter asynchronously, so the test waits for it before laying
        // out and tapping row 3.
        Host.waitUntil(() -> rows.getAdapter() != null);
        Host.layoutTall(list.getWindow().getDecorView());
        // Rows ignore a tap within a second of the last one, so the test first lets a second pass.
        Host.later(1000);
        Host.click(rows.getChildAt(3));
        ProjectDetailsActivity details = loaded(Host.follow(list));
        assertEquals("Greenfield Business Hub", text(details, R.id.tvName));
        // The broker's details hide the favourite icon but still offer the units link.
        assertEquals(View.GONE, details.findViewById(R.id.ivFav).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tvViewUnits).getVisibility());
    }

    @Test
    public void p1_noMapWithoutCoordinatesNoDataForAMissingProjectRetryWhenOffline() {
        // With both coordinates null, the map card is expected to be gone.
        server.data.projects.get(0).latitude = null;
        server.data.projects.get(0).longitude = null;
        ProjectDetailsActivity details = loaded(fromList(0));
        assertEquals(View.GONE, details.findViewById(R.id.cardMap).getVisibility());

        UserProjectListingActivity list = list();
        // The project is removed after the list has loaded, so row 5 still shows, but its details
        // request finds nothing and the no-data panel appears.
        server.data.projects.remove(5);
        ProjectDetailsActivity missing = open(list, 5);
        Host.waitUntil(() -> missing.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);

        // Going offline before the tap makes the new details screen show its no-internet panel,
        // and Retry after reconnecting loads row 1's project.
        Host.online(false);
        ProjectDetailsActivity offline = open(list, 1);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.llNoInternet).getVisibility());
        Host.online(true);
        Host.click(offline.findViewById(R.id.llRetry));
        assertEquals("Sunrise Villas", text(loaded(offline), R.id.tvName));
    }

    @Test
    public void p1_shareBeforeTheDetailsAndOneCoordinateMissingDoNotCrash() {
        // Only longitude is cleared here: the map card is still expected to be gone at the end, so
        // one missing coordinate hides it just as two do.
        server.data.projects.get(0).longitude = null;
        Host.online(false);
        // The screen is launched directly while offline, so nothing is loaded when Share is tapped
        // and only the no-link snackbar can appear.
        ProjectDetailsActivity details = Host.launch(ProjectDetailsActivity.class,
                new Intent().putExtra("projectId", "1").putExtra("projectName", "Sunrise Heights"));
        Host.click(details.findViewById(R.id.ivShare));
        assertEquals("No link found.", Host.snackbarText(details));
        Host.online(true);
        Host.click(details.findViewById(R.id.llRetry));
        assertEquals(View.GONE, loaded(details).findViewById(R.id.cardMap).getVisibility());
    }

    @Test
    public void p2_guestFavouriteIsSavedAfterLoginAndRemovedInFavouritesTab() {
        // The home is launched first so that its favourites tab fragment exists for the lookup
        // after the login.
        UserHomeActivity home = Host.launch(UserHomeActivity.class, new Intent());
        ProjectDetailsActivity details = loaded(fromList(2));
        Host.click(details.findViewById(R.id.ivFav));
        // The guest's favourite tap opens the login prompt, and after the phone login the pending
        // favourite is expected to be saved and the icon to switch to the selected drawable.
        logInFromPrompt(details);
        Host.waitUntil(() -> drawable(details.findViewById(R.id.ivFav)) == R.drawable.ic_bookmark_selected_dark);
        assertTrue(favourite(3));

        View tab = fragment(home, MyFavouritePropertyFragment.class).getView();
        RecyclerView rows = tab.findViewById(R.id.rvProjectList);
        // The favourites tab reloads asynchronously, so the test polls until exactly these two
        // names appear in this order.
        Host.waitUntil(() -> names(rows).equals(Arrays.asList("Greenfield Residency", "Sunrise Villas")));
        // Tapping the favourite control on the first row removes that project, leaving one row.
        Host.click(rows.getChildAt(0).findViewById(R.id.llFav));
        Host.waitUntil(() -> names(rows).equals(Arrays.asList("Sunrise Villas")));
        assertFalse(favourite(3));
    }

    @Test
    public void p2_otherProjectRowSavedAfterLoginHeaderTogglesWhenLoggedIn() {
        ProjectDetailsActivity details = loaded(fromList(2));
        RecyclerView others = details.findViewById(R.id.rvOther);
        // Favouriting from an other-project row saves only that row's project (4), not the
        // header's project (3).
        Host.click(others.getChildAt(0).findViewById(R.id.llFav));
        logInFromPrompt(details);
        // row lays the list out again so the rebound row's icon is read rather than a stale view.
        Host.waitUntil(() -> drawable(row(others).findViewById(R.id.imgFav)) == R.drawable.ic_bookmark_selected);
        assertTrue(favourite(4));
        assertFalse(favourite(3));

        ImageView fav = details.findViewById(R.id.ivFav);
        // Once logged in, the header icon toggles on the first tap and off on the second, with the
        // drawable and the server flag changing together.
        Host.click(fav);
        Host.waitUntil(() -> drawable(fav) == R.drawable.ic_bookmark_selected_dark);
        assertTrue(favourite(3));
        Host.click(fav);
        Host.waitUntil(() -> drawable(fav) == R.drawable.ic_bookmark_dark);
        assertFalse(favourite(3));
    }

    @Test
    public void p5_shareProjectLink() {
        ProjectDetailsActivity details = loaded(fromList(0));
        Host.click(details.findViewById(R.id.ivShare));
        // shared consumes the chooser intent, so the row's share below is read as a new intent.
        assertEquals("https://www.realty-portal.example/project/sunrise-heights", shared(details));
        RecyclerView others = details.findViewById(R.id.rvOther);
        Host.click(others.getChildAt(0).findViewById(R.id.llShare));
        assertEquals("https://www.realty-portal.example/project/sunrise-villas", shared(details));
    }

    @Test
    public void p5_noLinkNothingToShare() {
        // Both the header project and the first other project get an empty link.
        server.data.projects.get(0).projectlink = "";
        server.data.projects.get(1).projectlink = "";
        ProjectDetailsActivity details = loaded(fromList(0));
        Host.click(details.findViewById(R.id.ivShare));
        assertEquals("No link found.", Host.snackbarText(details));
        // The row's share with an empty link shows no snackbar check here; the test only proves
        // that no chooser was started.
        Host.click(((RecyclerView) details.findViewById(R.id.rvOther)).getChildAt(0).findViewById(R.id.llShare));
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /** The buyer's project list as the host starts it, with its first page shown. */
    private UserProjectListingActivity list() {
        UserProjectListingActivity list = Host.launch(UserProjectListingActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.rvProjectList);
        // Waiting for at least one child row means the first page is bound before a row is tapped.
        Host.waitUntil(() -> rows.getChildCount() > 0);
        return list;
    }

    private ProjectDetailsActivity fromList(int row) {
        // Each call launches a new list activity.
        return open(list(), row);
    }

    /** Taps the row (rows ignore taps within a second of the last one) and opens the details. */
    private ProjectDetailsActivity open(UserProjectListingActivity list, int row) {
        RecyclerView rows = list.findViewById(R.id.rvProjectList);
        // layoutTall lays the list out so getChildAt(row) returns a view for the wanted row.
        Host.layoutTall(rows.getRootView());
        Host.later(1000);
        Host.click(rows.getChildAt(row));
        // The cast throws if the tapped row started anything other than the details screen.
        return (ProjectDetailsActivity) Host.follow(list);
    }

    /** Waits for the project and the end of the shimmer, two seconds after the answer. */
    private static ProjectDetailsActivity loaded(Activity activity) {
        ProjectDetailsActivity details = (ProjectDetailsActivity) activity;
        TextView name = details.findViewById(R.id.tvName);
        // A non-empty name shows the project answer has arrived; the shimmer still runs after it,
        // hence the two-second wait.
        Host.waitUntil(() -> name.getText().length() > 0);
        Host.later(2000);
        Host.layoutTall(details.getWindow().getDecorView());
        return details;
    }

    /** Answers the login prompt as a user: phone number, the OTP the server sent, login. */
    private void logInFromPrompt(Activity activity) {
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Choosing the user entry starts the phone login screen, which Host.follow then returns.
        Host.click(prompt.findViewById(R.id.llUser));
        Activity mobile = Host.follow(activity);
        Host.enterOtp(mobile, "9123456780", null);
        // No wait follows the login click here, so callers poll for its effect themselves.
        Host.click(mobile.findViewById(R.id.tvLoginWithMobile));
    }

    private static String shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Both assertions check the chain: a chooser wrapping an ACTION_SEND intent whose
        // EXTRA_TEXT is returned.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static GoogleMap map(ProjectDetailsActivity details) {
        // The one-element array lets the lambda store the map; the result is whatever the callback
        // set before the return, null if it had not yet run.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.googleMap))
                .getMapAsync(m -> map[0] = m);
        return map[0];
    }

    private static <T> T fragment(UserHomeActivity home, Class<T> type) {
        // get() throws NoSuchElementException when no fragment of that type is attached.
        return home.getSupportFragmentManager().getFragments().stream().filter(type::isInstance)
                .map(type::cast).findFirst().get();
    }

    private static List<String> names(RecyclerView rows) {
        // Only attached children are read, so the list holds just the rows that the fresh layout
        // bound.
        Host.layoutTall(rows.getRootView());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(text(rows.getChildAt(i), R.id.txtName));
        }
        return names;
    }

    /** The first row, laid out afresh. */
    private static View row(RecyclerView rows) {
        Host.layoutTall(rows.getRootView());
        return rows.getChildAt(0);
    }

    private static String text(Activity activity, int id) {
        // Searching the decor view covers every view in the activity's window.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        // This throws ClassCastException if the id is not a TextView, and NullPointerException if
        // it is absent.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
