/*
 * Drives the buyer's home, project list, favourites tab and stand-alone listing screen under
 * Robolectric, checking shown rows, filter chips, view visibility and the Intent each tap starts.
 * Every test launches a screen through the private helpers, which wait for data before handing
 * back a view, then reads results through rows, names and chips. Those readers lay out the root
 * first and read only attached children, returning an empty list while no adapter is set, so the
 * waitUntil predicates can poll them safely. Tests that change server.data or connectivity do so
 * before the screen is launched or the list is opened, because the data is fetched at that point.
 */
package com.elvolor.reecosys.userlogin;

import static com.elvolor.reecosys.Host.drawable;
import static com.elvolor.reecosys.Host.favourite;
import static com.elvolor.reecosys.Host.next;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.elvolor.reecosys.AppTest;
import com.elvolor.reecosys.Host;
import com.elvolor.reecosys.R;
import com.elvolor.reecosys.activity.MobileActivityNew;
import com.elvolor.reecosys.activity.ProjectDetailsActivity;
import com.elvolor.reecosys.userlogin.activity.AddInquiryActivity;
import com.elvolor.reecosys.userlogin.activity.GenInqActivity;
import com.elvolor.reecosys.userlogin.activity.UserHomeActivity;
import com.elvolor.reecosys.userlogin.activity.UserProjectListingActivity;
import com.elvolor.reecosys.userlogin.fragment.MyFavouritePropertyFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Data;

/** U1 buyer home, U2 dashboard search, U3 project list, U4 favourites tab, U11 listing screen. */
public class BuyerProjectsTest extends AppTest {

    /**
     * Full unfiltered list in shown order; comparisons use List.equals, so order counts. Ids
     * follow position: Sunrise Heights is 1, Skyline Plaza 5, Skyline Park 6.
     */
    private static final List<String> ALL = asList("Sunrise Heights", "Sunrise Villas", "Greenfield Residency",
            "Greenfield Business Hub", "Skyline Plaza", "Skyline Park");

    @Test
    public void u1_buyerHomeTabsToolbarActionsAndBack() {
        UserHomeActivity home = home();
        TabLayout tabs = home.findViewById(R.id.tabs);
        TextView title = home.findViewById(R.id.tvTitle);
        List<String> labels = new ArrayList<>();
        // Labels come from each tab's custom view; a tab without one would throw here.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            labels.add(text(tabs.getTabAt(i).getCustomView(), R.id.txtTab));
        }
        assertEquals(asList("Ahmedabad", "Inquiry", "Favourite", "My Profile"), labels);
        // Index 2 is Favourite by the label order above; the title changes asynchronously, hence
        // the wait.
        tabs.getTabAt(2).select();
        Host.waitUntil(() -> title.getText().toString().equals("Favourite"));
        assertEquals(View.GONE, home.findViewById(R.id.ivFav).getVisibility());
        tabs.getTabAt(0).select();
        Host.waitUntil(() -> title.getText().toString().equals("Ahmedabad"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivShare).getVisibility());

        Host.click(home.findViewById(R.id.fabGenInq));
        assertEquals(GenInqActivity.class.getName(), next(home).getComponent().getClassName());
        Host.click(home.findViewById(R.id.ivShare));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.edtName).isShown());
        // Closed so the share dialog is not left showing when the favourite icon opens the next
        // one.
        ShadowDialog.getLatestDialog().dismiss();
        Host.click(home.findViewById(R.id.ivFav));
        // As a guest, the favourite icon opens a dialog whose llUser choice starts the login
        // screen with LoginUserType "User".
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.llUser));
        Intent login = next(home);
        assertEquals(MobileActivityNew.class.getName(), login.getComponent().getClassName());
        assertEquals("User", login.getStringExtra("LoginUserType"));

        search(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.llBack).getVisibility());
        // First back only pops the list fragment and hides llBack; the second back finishes the
        // activity.
        home.onBackPressed();
        Host.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("list") == null);
        assertEquals(View.GONE, home.findViewById(R.id.llBack).getVisibility());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void u2_dashboardChoicesArriveAsTheListFilter() {
        UserHomeActivity home = home();
        tap(home, R.id.rvType, "Appartment");
        tap(home, R.id.rvTypeSub, "3 BHK");
        // llCityArea stays GONE with only a type chosen (see the next test) and shows once a
        // subtype is picked.
        assertEquals(View.VISIBLE, home.findViewById(R.id.llCityArea).getVisibility());
        tap(home, R.id.rvArea, "Prahlad Nagar");
        View list = search(home);
        assertEquals(asList("Greenfield Residency"), names(list));
        // Chips keep the order type, subtype, area; only Greenfield Residency meets all three.
        assertEquals(asList("Appartment", "3 BHK", "Prahlad Nagar"), chips(list));
    }

    @Test
    public void u2_typeDecidesTheShownChoicesAndBuiltUpRangeCanFindNothing() {
        UserHomeActivity home = home();
        tap(home, R.id.rvType, "Appartment");
        assertEquals(View.GONE, home.findViewById(R.id.llCityArea).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llSqFt).getVisibility());
        tap(home, R.id.rvType, "Showrooms");
        assertEquals(View.VISIBLE, home.findViewById(R.id.llSqFt).getVisibility());
        CrystalRangeSeekbar range = home.findViewById(R.id.rangeSqft);
        // apply() commits the moved thumb, which is what updates tvMaxValue to "1000 Sq.ft"; no
        // showroom fits, yet the Showrooms chip remains.
        range.setMaxStartValue(1000);
        range.apply();
        assertEquals("1000 Sq.ft", text(home.getWindow().getDecorView(), R.id.tvMaxValue));
        View list = search(home);
        assertEquals(View.VISIBLE, list.findViewById(R.id.llNoData).getVisibility());
        assertEquals(asList("Showrooms"), chips(list));
    }

    @Test
    public void u3_buyerSearchesFiltersAndOpensAProject() {
        UserHomeActivity home = home();
        View list = search(home);
        assertEquals(ALL, names(list));
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        // After leaving the tab and coming back, llFilter is hidden; typing a search below brings
        // it back.
        tabs.getTabAt(0).select();
        assertEquals(View.GONE, home.findViewById(R.id.llFilter).getVisibility());
        Host.type(list.findViewById(R.id.edtSearch), "Skyline");
        // "Skyline" matches two names, kept in list order; ivClear restores the full list.
        Host.waitUntil(() -> names(list).equals(asList("Skyline Plaza", "Skyline Park")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llFilter).getVisibility());
        Host.click(list.findViewById(R.id.ivClear));
        Host.waitUntil(() -> names(list).equals(ALL));

        Dialog filter = filter(home);
        // txtStatus opens the status section so its rows can be tapped.
        Host.click(filter.findViewById(R.id.txtStatus));
        tap(filter, R.id.rvStatus, "Ready To Move");
        Host.click(filter.findViewById(R.id.btnApply));
        Host.waitUntil(() -> names(list).equals(asList("Sunrise Heights", "Skyline Plaza")));
        assertEquals(asList("Ready To Move"), chips(list));

        Host.later(1000);
        // Child 1 after the status filter is Skyline Plaza, so the extra projectId is "5".
        Host.click(rows(list).getChildAt(1));
        Intent details = next(home);
        assertEquals(ProjectDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("5", details.getStringExtra("projectId"));
    }

    @Test
    public void u3_filterCombinationsNarrowChipRemovalWidensResetRestores() {
        UserHomeActivity home = home();
        View list = search(home);
        Dialog filter = filter(home);
        Host.click(filter.findViewById(R.id.txtAmenity));
        tap(filter, R.id.rvAmenities, "Swimming Pool");
        Host.click(filter.findViewById(R.id.txtStatus));
        tap(filter, R.id.rvStatus, "Ready To Move");
        Host.click(filter.findViewById(R.id.btnApply));
        Host.waitUntil(() -> names(list).equals(asList("Sunrise Heights")));
        // Swimming Pool with Ready To Move leaves only Sunrise Heights; dropping the status chip
        // widens to both Sunrise projects that have a pool.
        assertEquals(asList("Swimming Pool", "Ready To Move"), chips(list));

        removeChip(list, "Ready To Move");
        Host.waitUntil(() -> names(list).equals(asList("Sunrise Heights", "Sunrise Villas")));

        Dialog again = filter(home);
        Host.click(again.findViewById(R.id.btnReset));
        Host.waitUntil(() -> names(list).equals(ALL));
        // Reset restores the full list and clears every chip while the dialog stays open.
        assertTrue(again.isShowing());
        assertEquals(asList(), chips(list));
    }

    @Test
    public void u3_pagingReachesTheLastPageWithTheGeneralInquiryFooter() {
        Gson gson = new Gson();
        // Ids 7 to 26 add 20 projects, 26 in all. The Gson round trip makes each copy a separate
        // object, so setting id and name leaves project index 5 untouched.
        for (int id = 7; id <= 26; id++) {
            Data.Project copy = gson.fromJson(gson.toJson(server.data.projects.get(5)), Data.Project.class);
            copy.id = id;
            copy.name = "Skyline Tower " + id;
            server.data.projects.add(copy);
        }
        UserHomeActivity home = home();
        View list = search(home);
        RecyclerView rows = rows(list);
        // The first page holds 20; scrolling far down loads the other 6, and a second scroll
        // brings the last row into view.
        assertEquals(20, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 100000);
        Host.waitUntil(() -> rows.getAdapter().getItemCount() == 26);
        rows.scrollBy(0, 100000);
        View last = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("Skyline Tower 26", text(last, R.id.txtName));
        // Only the last row carries the general-inquiry footer, which starts GenInqActivity.
        View footer = last.findViewById(R.id.llGeneralInquiry);
        assertEquals(View.VISIBLE, footer.getVisibility());
        Host.click(footer);
        assertEquals(GenInqActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void u3_listOpenedAsTheConnectionDropsLoadsOnRetry() {
        UserHomeActivity home = home();
        // Search is clicked while online, but list() idles the main looper only after going
        // offline, so the list opens with no connection and shows llNoInternet until Retry.
        home.findViewById(R.id.tvSearch).performClick();
        Host.online(false);
        View list = list(home);
        assertEquals(View.VISIBLE, list.findViewById(R.id.llNoInternet).getVisibility());
        Host.online(true);
        Host.click(list.findViewById(R.id.llRetry));
        Host.waitUntil(() -> names(list).equals(ALL));
        assertEquals(View.GONE, list.findViewById(R.id.llNoInternet).getVisibility());
    }

    @Test
    public void u3_listFavouriteTogglesAndAGuestIsAskedToLogIn() {
        UserHomeActivity guest = home();
        View guestList = search(guest);
        Host.click(rows(guestList).getChildAt(0).findViewById(R.id.llFav));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.llUser).isShown());
        // The guest's tap only prompts for login; the favourites store keeps its single seeded
        // entry.
        assertEquals(1, server.data.favourites.size());

        loggedInAsBuyer();
        View list = search(home());
        Host.click(rows(list).getChildAt(0).findViewById(R.id.llFav));
        // Row 0 is Sunrise Heights (id 1); the icon drawable and favourite(1) must both flip on,
        // then off again on the second tap.
        Host.waitUntil(() -> drawable(rows(list).getChildAt(0).findViewById(R.id.imgFav)) == R.drawable.ic_bookmark_selected);
        assertTrue(favourite(1));
        Host.click(rows(list).getChildAt(0).findViewById(R.id.llFav));
        Host.waitUntil(() -> drawable(rows(list).getChildAt(0).findViewById(R.id.imgFav)) == R.drawable.ic_bookmark);
        assertFalse(favourite(1));
    }

    @Test
    public void u3u11_searchWithNoHitsLeavesNoOldRows() {
        View list = search(home());
        View screen = Host.launch(UserProjectListingActivity.class, new Intent()).getWindow().getDecorView();
        // The same no-match search runs on the home's list fragment and on the listing activity;
        // each must show llNoData with an adapter count of 0.
        for (View shown : asList(list, screen)) {
            Host.waitUntil(() -> names(shown).equals(ALL));
            Host.type(shown.findViewById(R.id.edtSearch), "Riverside");
            Host.waitUntil(() -> shown.findViewById(R.id.llNoData).isShown());
            assertEquals(0, rows(shown).getAdapter().getItemCount());
        }
    }

    @Test
    public void u4_favouritesTabListsOpensSharesAndInquires() {
        loggedInAsBuyer();
        UserHomeActivity home = home();
        View tab = favourites(home);
        // The buyer's single favourite is Sunrise Villas, so the row opens projectId "2" and the
        // inquiry carries its name.
        Host.waitUntil(() -> names(tab).equals(asList("Sunrise Villas")));
        View row = rows(tab).getChildAt(0);
        Host.later(1000);
        Host.click(row);
        assertEquals("2", next(home).getStringExtra("projectId"));
        Host.click(row.findViewById(R.id.llShare));
        // The share tap starts a chooser Intent; the actual share Intent with the link text is
        // inside EXTRA_INTENT.
        Intent share = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.realty-portal.example/project/sunrise-villas", share.getStringExtra(Intent.EXTRA_TEXT));
        Host.click(row.findViewById(R.id.llInquiry));
        Intent inquiry = next(home);
        assertEquals(AddInquiryActivity.class.getName(), inquiry.getComponent().getClassName());
        assertEquals("Sunrise Villas", inquiry.getStringExtra("projectName"));
    }

    @Test
    public void u4_removingTheLastFavouriteEmptiesTheTab() {
        loggedInAsBuyer();
        UserHomeActivity home = home();
        View tab = favourites(home);
        Host.waitUntil(() -> names(tab).equals(asList("Sunrise Villas")));
        Host.settle(home);
        // Read straight from the tab, without the layout that rows() performs, so the child count
        // after removal comes from Host.settle alone.
        RecyclerView rows = tab.findViewById(R.id.rvProjectList);
        Host.click(rows.getChildAt(0).findViewById(R.id.llFav));
        Host.waitUntil(() -> !favourite(2));
        Host.settle(home);
        // Once favourite 2 is gone, no row remains and the no-data message shows.
        assertEquals(0, rows.getChildCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llNoData).getVisibility());
    }

    @Test
    public void u4_guestIsAskedToLogInEmptyAndOfflineFavourites() {
        View guest = favourites(home());
        assertEquals(View.VISIBLE, guest.findViewById(R.id.llNoLogin).getVisibility());
        Host.click(guest.findViewById(R.id.tvLogin));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.llUser).isShown());

        loggedInAsBuyer();
        // Cleared after logging in and before launch, so the tab's fetch returns nothing and shows
        // "No Favourite Property Found.".
        server.data.favourites.clear();
        View empty = favourites(home());
        Host.waitUntil(() -> empty.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals("No Favourite Property Found.", text(empty, R.id.tvNoData));

        Host.online(false);
        // Launched directly rather than through home(), which would wait for the dashboard types
        // adapter.
        View offline = favourites(Host.launch(UserHomeActivity.class, new Intent()));
        assertEquals(View.VISIBLE, offline.findViewById(R.id.llNoInternet).getVisibility());
    }

    @Test
    public void u11_hostStartedListingFiltersByTypeAreaAndPrice() {
        UserProjectListingActivity screen = Host.launch(UserProjectListingActivity.class, new Intent());
        View list = screen.getWindow().getDecorView();
        Host.waitUntil(() -> names(list).equals(ALL));
        Dialog filter = filter(screen);
        // Typing "vastra" into the area search lets the Vastrapur row be found and tapped.
        Host.type(filter.findViewById(R.id.edtSearchFilter), "vastra");
        tap(filter, R.id.rvArea, "Vastrapur");
        Host.click(filter.findViewById(R.id.txtType));
        tap(filter, R.id.rvType, "Appartment");
        Host.click(filter.findViewById(R.id.txtPrice));
        CrystalRangeSeekbar price = filter.findViewById(R.id.rangePriceBar);
        price.setMaxStartValue(5000000);
        price.apply();
        Host.click(filter.findViewById(R.id.btnApply));
        // Vastrapur, Appartment and a 5000000 price cap leave Skyline Park. The chips show type
        // before area and no price chip; removing the area keeps the apartments under the cap.
        Host.waitUntil(() -> names(list).equals(asList("Skyline Park")));
        assertEquals(asList("Appartment", "Vastrapur"), chips(list));

        removeChip(list, "Vastrapur");
        Host.waitUntil(() -> names(list).equals(asList("Sunrise Heights", "Skyline Park")));
    }

    @Test
    public void u11_startedOfflineLoadsOnRetry() {
        Host.online(false);
        UserProjectListingActivity screen = Host.launch(UserProjectListingActivity.class, new Intent());
        View list = screen.getWindow().getDecorView();
        assertEquals(View.VISIBLE, list.findViewById(R.id.llNoInternet).getVisibility());
        Host.online(true);
        Host.click(list.findViewById(R.id.llRetry));
        Host.waitUntil(() -> names(list).equals(ALL));
        // llBack on the listing screen finishes the activity.
        Host.click(list.findViewById(R.id.llBack));
        assertTrue(screen.isFinishing());
    }

    /** The buyer home with the dashboard's choices loaded. */
    private static UserHomeActivity home() {
        // Returns only after rvType has an adapter, so callers can tap dashboard choices right
        // away.
        UserHomeActivity home = Host.launch(UserHomeActivity.class, new Intent());
        RecyclerView types = home.findViewById(R.id.rvType);
        Host.waitUntil(() -> types.getAdapter() != null);
        return home;
    }

    /** Taps the dashboard's Search and returns the project list it opens. */
    private static View search(UserHomeActivity home) {
        Host.click(home.findViewById(R.id.tvSearch));
        View list = list(home);
        // Either an adapter or the no-data view ends the wait, so searches that find nothing still
        // return their list.
        Host.waitUntil(() -> rows(list).getAdapter() != null || list.findViewById(R.id.llNoData).isShown());
        return list;
    }

    private static View list(UserHomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first runs the pending fragment work; without a fragment tagged "list" this
        // throws a NullPointerException.
        return home.getSupportFragmentManager().findFragmentByTag("list").getView();
    }

    private static View favourites(UserHomeActivity home) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        // The tab's fragment is found by type among all attached fragments; absence fails the test
        // with an AssertionError.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFavouritePropertyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no favourites tab");
    }

    /** Opens the filter dialog once its data has arrived (before that the button shows a snackbar). */
    private static Dialog filter(Activity activity) {
        // Clicks llFilter again on each poll until a showing dialog contains btnApply, then
        // returns that latest dialog.
        Host.waitUntil(() -> {
            Host.click(activity.findViewById(R.id.llFilter));
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btnApply) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static RecyclerView rows(View list) {
        // Every read of rows goes through Host.layoutTall on the root first.
        Host.layoutTall(list.getRootView());
        return list.findViewById(R.id.rvProjectList);
    }

    private static List<String> names(View list) {
        return texts(rows(list), R.id.txtName);
    }

    private static List<String> chips(View list) {
        Host.layoutTall(list.getRootView());
        return texts(list.findViewById(R.id.rvSelectedType), R.id.tvOption);
    }

    private static List<String> texts(RecyclerView rows, int id) {
        List<String> texts = new ArrayList<>();
        // With no adapter yet the loop reads nothing and returns an empty list. Only attached
        // children are read, so for long lists this is the visible rows rather than the adapter
        // count.
        for (int i = 0; rows.getAdapter() != null && i < rows.getChildCount(); i++) {
            texts.add(text(rows.getChildAt(i), id));
        }
        return texts;
    }

    private static void removeChip(View list, String name) {
        RecyclerView chips = list.findViewById(R.id.rvSelectedType);
        // Host.row finds the chip showing this name; its ivClose removes that chip's filter.
        Host.click(Host.row(chips, name).findViewById(R.id.ivClose));
    }

    /** Taps the row (a chip, or a check box) showing this choice. */
    private static void tap(Activity activity, int listId, String choice) {
        // Both overloads resolve to the window's decor view, so a choice is found the same way on
        // a screen or in a dialog.
        tap(activity.getWindow().getDecorView(), listId, choice);
    }

    private static void tap(Dialog dialog, int listId, String choice) {
        tap(dialog.getWindow().getDecorView(), listId, choice);
    }

    private static void tap(View root, int listId, String choice) {
        Host.layoutTall(root);
        // Host.row picks the row in the list by its shown text.
        Host.click(Host.row(root.findViewById(listId), choice));
    }

    private static String text(View view, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
