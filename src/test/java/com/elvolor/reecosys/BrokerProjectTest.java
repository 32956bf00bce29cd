/*
 * Robolectric tests of how a broker browses projects and units against the fake server: the
 * Project tab of MainActivity, the standalone project listing, and the unit list where units are
 * put on hold and released. Tests seed server.data, log in, open a screen, and wait through shows
 * for the adapter's item count to reach the first page. They then filter, search, page or go
 * offline through Host and check both the list and the server records. Item counts come from the
 * adapter and so cover every loaded item, while names reads only the rows laid out on the tall
 * screen set by the qualifiers.
 */
package com.elvolor.reecosys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvolor.reecosys.activity.MainActivity;
import com.elvolor.reecosys.activity.ProjectDetailsActivity;
import com.elvolor.reecosys.activity.ProjectListingActivityForBroker;
import com.elvolor.reecosys.activity.UnitListActivity;
import com.elvolor.reecosys.fragment.ProjectFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Data;

/** B7 (project tab), B14 (project listing screen), B15 (units of a project). */
@Config(qualifiers = "w480dp-h1600dp")
public class BrokerProjectTest extends AppTest {

    @Test
    public void b7_brokerBrowsesFiltersAndOpensProjects() {
        // The 6 seed projects plus 26 copies make 32, more than the first page of 20.
        addProjects(26);
        loggedInAsBroker();
        MainActivity main = projectTab();
        RecyclerView list = shows(main.findViewById(R.id.rvProjectList), 20);
        assertEquals("Ahmedabad", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(Host.texts(list).contains("Sunrise Heights"));

        Host.click(main.findViewById(R.id.llFilter));
        Dialog filter = ShadowDialog.getLatestDialog();
        // Choosing the Skyline Builders developer in the filter dialog leaves its two projects.
        Host.click(Host.row(filter.findViewById(R.id.rvDevelopers), "Skyline Builders"));
        Host.click(filter.findViewById(R.id.btnApply));
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Skyline Plaza", "Skyline Park"), names(list));

        Host.click(list.getChildAt(1));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The project id is passed to the details screen as a String extra, not an int.
        assertEquals("6", next.getStringExtra("projectId"));

        // Reset after the short result: the first page again, and scrolling reaches all 32.
        Host.click(main.findViewById(R.id.llFilter));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnReset));
        shows(list, 20);
        // Scrolling far past the end reaches the last row, which loads the next page: 20 plus 12
        // gives 32.
        list.scrollBy(0, 100000);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 32);
    }

    @Test
    public void projectTab_searchesFromFourLettersAndClearShowsAll() {
        loggedInAsBroker();
        MainActivity main = projectTab();
        RecyclerView list = shows(main.findViewById(R.id.rvProjectList), 6);
        Host.click(main.findViewById(R.id.ivSearchToolbar));
        EditText search = main.findViewById(R.id.edtSearchToolbar);
        // Three letters do not start a search: after the pause all six projects remain, while four
        // letters filter to two.
        Host.type(search, "Sky");
        Host.pause();
        assertEquals(6, list.getAdapter().getItemCount());
        Host.type(search, "Skyl");
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // The clear icon is looked up inside the Project tab's fragment because the same id is
        // used on other tabs.
        View page = projectPage(main);
        Host.click(page.findViewById(R.id.ivClear));
        // Clearing empties the search field and reloads the full list of six.
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("", search.getText().toString());
    }

    @Test
    public void projectTab_typeFilterAndResetDropsIt() {
        loggedInAsBroker();
        MainActivity main = projectTab();
        RecyclerView list = shows(main.findViewById(R.id.rvProjectList), 6);
        Host.click(main.findViewById(R.id.llFilter));
        Dialog filter = ShadowDialog.getLatestDialog();
        // Tapping txtType opens the project-type section of the filter dialog.
        Host.click(filter.findViewById(R.id.txtType));
        Host.click(Host.row(filter.findViewById(R.id.rvType), "Appartment"));
        Host.click(Host.row(filter.findViewById(R.id.rvTypeSub), "2 BHK"));
        Host.click(filter.findViewById(R.id.btnApply));
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The Appartment main type with its 2 BHK sub-type matches two projects.
        assertEquals(List.of("Sunrise Heights", "Skyline Park"), names(list));

        Host.click(main.findViewById(R.id.llFilter));
        filter = ShadowDialog.getLatestDialog();
        Host.click(filter.findViewById(R.id.btnReset));
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 6);
        // Applying again after Reset, with no type chosen, must leave all six, which shows that
        // Reset dropped the earlier type choice.
        Host.click(filter.findViewById(R.id.txtType));
        Host.click(filter.findViewById(R.id.btnApply));
        Host.pause();
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void projectTab_retriesOfflineStartAndPagesToTheLastPage() {
        // 20 copies plus the 6 seed projects give 26: a full first page of 20 and a second page of
        // 6.
        addProjects(20);
        loggedInAsBroker();
        Host.online(false);
        MainActivity main = projectTab();
        View page = projectPage(main);
        // An offline start shows the no-internet panel instead of the list.
        assertEquals(View.VISIBLE, page.findViewById(R.id.llNoInternet).getVisibility());

        Host.online(true);
        RecyclerView list = page.findViewById(R.id.rvProjectList);
        Host.click(page.findViewById(R.id.llRetry));
        shows(list, 20);
        list.scrollBy(0, 100000);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 26);
        // Scrolling again after the last page must not request more, so the count stays at 26.
        list.scrollBy(0, 100000);
        Host.pause();
        assertEquals(26, list.getAdapter().getItemCount());
    }

    @Test
    public void b14_brokerListsSearchesAndFiltersProjects() {
        loggedInAsBroker();
        ProjectListingActivityForBroker screen = Host.launch(ProjectListingActivityForBroker.class, new Intent());
        RecyclerView list = shows(screen.findViewById(R.id.rvProjectList), 6);
        assertEquals("Project List", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        // On this screen the search field filters as typed: "Greenfield" leaves two projects.
        Host.type(screen.findViewById(R.id.edtSearch), "Greenfield");
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 2);

        Host.click(screen.findViewById(R.id.llFilter));
        Dialog filter = ShadowDialog.getLatestDialog();
        Host.click(filter.findViewById(R.id.txtType));
        Host.click(Host.row(filter.findViewById(R.id.rvType), "Offices / Shops"));
        // The type filter combines with the search text, leaving the one Greenfield office
        // project.
        Host.click(filter.findViewById(R.id.btnApply));
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Greenfield Business Hub"), names(list));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // rows ignore taps in the first second
        Host.click(list.getChildAt(0));
        assertEquals("4", shadowOf(screen).getNextStartedActivity().getStringExtra("projectId"));
    }

    @Test
    public void projectListing_filterResetDropsTheTypes() {
        loggedInAsBroker();
        ProjectListingActivityForBroker screen = Host.launch(ProjectListingActivityForBroker.class, new Intent());
        RecyclerView list = shows(screen.findViewById(R.id.rvProjectList), 6);
        Host.click(screen.findViewById(R.id.llFilter));
        Dialog filter = ShadowDialog.getLatestDialog();
        Host.click(filter.findViewById(R.id.txtType));
        Host.click(Host.row(filter.findViewById(R.id.rvType), "Appartment"));
        Host.click(filter.findViewById(R.id.btnApply));
        // Filtering by the Appartment main type alone leaves three projects.
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 3);

        Host.click(screen.findViewById(R.id.llFilter));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnReset));
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void projectListing_retriesAfterOfflineStart() {
        loggedInAsBroker();
        Host.online(false);
        ProjectListingActivityForBroker screen = Host.launch(ProjectListingActivityForBroker.class, new Intent());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llNoInternet).getVisibility());
        Host.online(true);
        Host.click(screen.findViewById(R.id.llRetry));
        shows(screen.findViewById(R.id.rvProjectList), 6);
        // After a successful retry the no-internet panel is hidden again.
        assertEquals(View.GONE, screen.findViewById(R.id.llNoInternet).getVisibility());
    }

    @Test
    public void b15_brokerHoldsAUnitAndReleasesIt() {
        loggedInAsBroker();
        // The unit list takes the project id and name that the details screen passes on.
        Intent intent = new Intent().putExtra("projectId", "1").putExtra("projectName", "Sunrise Heights");
        ProjectDetailsActivity details = Host.launch(ProjectDetailsActivity.class, intent);
        View viewUnits = details.findViewById(R.id.tvViewUnits);
        // View Units appears only after the project details have loaded.
        Host.waitUntil(() -> viewUnits.getVisibility() == View.VISIBLE);
        Host.click(viewUnits);
        UnitListActivity units = (UnitListActivity) Host.follow(details);
        RecyclerView list = shows(units.findViewById(R.id.rvUnitList), 3);
        assertEquals("Sunrise Heights", ((TextView) units.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(List.of("Unit Name : A-101", "Super Built Up : 1100 Sq.Ft.", "Built Up Area : 935 Sq.Ft.",
                "Carpet Area : 770 Sq.Ft.", "\u20b9 4,500,000", " @ 4091 per Sq.Ft.", "Available", "Change To Hold"),
                Host.texts(list.getChildAt(0)));

        changeStatus(units, "A-101", "Are you sure want to change status as Hold?");
        // Holding a unit records the logged-in broker's id, as a String, on the unit.
        assertEquals("Hold", server.data.units.get(0).unit_status);
        assertEquals("1", server.data.units.get(0).holdby_broker_id);
        // After the change the row's button offers the opposite status.
        Host.waitUntil(() -> Host.texts(Host.row(list, "Unit Name : A-101")).contains("Change To Available"));

        changeStatus(units, "A-101", "Are you sure want to change status as Available?");
        assertEquals("Available", server.data.units.get(0).unit_status);
        Host.waitUntil(() -> Host.texts(Host.row(list, "Unit Name : A-101")).contains("Change To Hold"));
    }

    @Test
    public void unitList_filtersByStatusAndSearchesFromThreeLetters() {
        loggedInAsBuyer();
        UnitListActivity units = Host.launch(UnitListActivity.class,
                new Intent().putExtra("projectId", "1").putExtra("projectName", "Sunrise Heights"));
        RecyclerView list = shows(units.findViewById(R.id.rvUnitList), 3);
        // A buyer's unit rows offer no Change To Hold.
        assertFalse(Host.texts(list).contains("Change To Hold"));
        Host.click(units.findViewById(R.id.edtSelect));
        Host.click(Host.row(ShadowDialog.getLatestDialog().findViewById(R.id.rvStatus), "Booked"));
        // The Booked status filter leaves one unit, A-502.
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(Host.texts(list).contains("Unit Name : A-502"));
        Host.click(units.findViewById(R.id.edtSelect));
        Host.click(Host.row(ShadowDialog.getLatestDialog().findViewById(R.id.rvStatus), "All"));
        shows(list, 3);

        EditText search = units.findViewById(R.id.edtSearch);
        // Two characters show the clear icon but do not search yet; "B-7" narrows the list to one
        // unit.
        Host.type(search, "B-");
        Host.pause();
        assertEquals(View.VISIBLE, units.findViewById(R.id.ivClear).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        Host.type(search, "B-7");
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        Host.click(units.findViewById(R.id.ivClear));
        shows(list, 3);
    }

    @Test
    public void unitList_offlineRetryAndOfflineHold() {
        loggedInAsBroker();
        Host.online(false);
        UnitListActivity units = Host.launch(UnitListActivity.class,
                new Intent().putExtra("projectId", "1").putExtra("projectName", "Sunrise Heights"));
        assertEquals(View.VISIBLE, units.findViewById(R.id.llNoInternet).getVisibility());
        Host.online(true);
        Host.click(units.findViewById(R.id.llRetry));
        shows(units.findViewById(R.id.rvUnitList), 3);

        Host.online(false);
        // Offline, the confirmed change fails with a snackbar and the server keeps the unit
        // Available; back online, the same change succeeds.
        changeStatus(units, "A-101", "Are you sure want to change status as Hold?");
        assertEquals("No internet connection", Host.snackbarText(units));
        assertEquals("Available", server.data.units.get(0).unit_status);
        Host.online(true);
        changeStatus(units, "A-101", "Are you sure want to change status as Hold?");
        assertEquals("Hold", server.data.units.get(0).unit_status);
    }

    /** Taps the unit's Change To Hold/Available, checks the question and answers Yes. */
    private void changeStatus(UnitListActivity units, String unit, String question) {
        RecyclerView list = units.findViewById(R.id.rvUnitList);
        // Each unit row's Change To button uses the llChangeToHold id, whichever status it offers.
        Host.click(Host.row(list, "Unit Name : " + unit).findViewById(R.id.llChangeToHold));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.txtHeader)).getText().toString());
        Host.click(dialog.findViewById(R.id.llYes));
        // The toolbar progress bar being gone is taken as the end of the status request; if it
        // never appeared, the wait ends at once.
        Host.waitUntil(() -> units.findViewById(R.id.pbToolbar).getVisibility() == View.GONE);
    }

    /** Waits until the list shows its first page of n rows. */
    private static RecyclerView shows(RecyclerView list, int n) {
        // The adapter may not be set until the first response arrives, so it is checked for null
        // before its count is read.
        Host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        return list;
    }

    /** Broker home on tab 2 (Project), its first page loaded. */
    private MainActivity projectTab() {
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        // Idling the main looper for a second lets the tab switch and the first page load settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** The view of the Project tab's fragment (its ids repeat on other tabs). */
    private static View projectPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProjectFragment) return f.getView();
        }
        // Fails the test if the Project tab's fragment is missing from the activity's fragment
        // manager.
        throw new AssertionError("no project tab");
    }

    /** n more projects (copies of project 1), so that the list has a second page. */
    private void addProjects(int n) {
        Data.Project first = server.data.projects.get(0);
        for (int i = 0; i < n; i++) {
            Data.Project p = new Data.Project();
            // Copies get ids from 100 up and names Tower 0, Tower 1 and so on; developer, city,
            // area, status, date and images are copied so they match the same filters as project
            // 1.
            p.id = 100 + i;
            p.name = "Tower " + i;
            p.developer_id = first.developer_id;
            p.city_id = first.city_id;
            p.area_id = first.area_id;
            p.status_id = first.status_id;
            p.created_date = first.created_date;
            p.images = first.images;
            server.data.projects.add(p);
        }
    }
    /**
     * Reads the name of each laid-out row only, so rows scrolled out of view are not included.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        }
        return names;
    }
}
