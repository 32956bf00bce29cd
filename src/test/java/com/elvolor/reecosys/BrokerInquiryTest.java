/*
 * Drives the broker's home screen and the assigned-inquiry screen against the in-process
 * ApiServer, whose seed data AppTest resets before each test. A test seeds or edits rows in
 * server.data, logs in as broker 1, launches a screen through Host, waits for the lists to load,
 * then taps views and checks two things: what the rows show, and the fields the app wrote back on
 * the server's Data.Inquiry objects. The helpers find a tab's fragment, read a row by scrolling to
 * it and collecting its visible texts, and answer the date and time pickers. The tall-screen
 * qualifier keeps more list rows laid out at once.
 */
package com.elvolor.reecosys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elvolor.reecosys.activity.InquiryActivity;
import com.elvolor.reecosys.activity.MainActivity;
import com.elvolor.reecosys.activity.NotificationActivity;
import com.elvolor.reecosys.fragment.AllInquiryFragment;
import com.elvolor.reecosys.fragment.BrokerProfileFragment;
import com.elvolor.reecosys.fragment.InquiryFragment;
import com.elvolor.reecosys.fragment.ProjectFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import server.Data;

/** Broker home tabs and the inquiry jobs B1-B6, B13. */
@Config(qualifiers = "w400dp-h1400dp")
public class BrokerInquiryTest extends AppTest {

    /**
     * The snackbar text after a tap on Accept. Tests wait for it before they tap the snackbar's
     * action, which is what reveals the buyer on the row.
     */
    private static final String NOTICE = "If you will not take any action on this lead within 24 hours then lead "
            + "will be automatically remove for you.";

    @Test
    public void b1_brokerHomeTabsFilterAndBell() {
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tabs);
        String[] titles = {"All Inquiry", "My Inquiry", "Ahmedabad", "Profile"};
        Class<?>[] pages = {AllInquiryFragment.class, InquiryFragment.class, ProjectFragment.class,
                BrokerProfileFragment.class};
        // Going from the last tab down to the first makes every showTab a real switch away from
        // the start tab, and leaves All Inquiry in view for the filter check below.
        for (int i = 3; i >= 0; i--) {
            Host.showTab(main, i);
            assertEquals(titles[i], ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
            assertTrue(page(main, pages[i]).getUserVisibleHint());
            // The tab strip labels the third page "Project" while the title bar shows the city.
            assertEquals(titles[i].equals("Ahmedabad") ? "Project" : titles[i],
                    ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.txtTab)).getText().toString());
        }
        // The filter opens the filter of the tab in view: My Inquiry starts with "All" ticked.
        Host.click(main.findViewById(R.id.llFilter));
        assertEquals("Filter Inquiry", dialogText(R.id.tvDialogTitle));
        // With All Inquiry in view the first developer row starts unticked, while My Inquiry's
        // filter starts with it ticked.
        assertFalse(developerRows(ShadowDialog.getLatestDialog()).get(0).isChecked());
        Host.showTab(main, 1);
        Host.click(main.findViewById(R.id.llFilter));
        assertTrue(developerRows(ShadowDialog.getLatestDialog()).get(0).isChecked());

        Host.showTab(main, 2);
        Host.click(main.findViewById(R.id.ivFav));
        Intent bell = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), bell.getComponent().getClassName());
        // The bell on the home screen opens the notifications with user type "2" for a broker.
        assertEquals("2", bell.getStringExtra("UserTypeId"));
    }

    @Test
    public void b2_buyersInquiryReachesAllInquiryMasked() {
        Data.Inquiry sent = new Data.Inquiry();
        sent.id = 5;
        sent.project_id = 6;
        sent.user_id = 1;
        sent.name = "Neha Shah";
        sent.mobile = "9123456780";
        sent.message = "Is a corner flat left?";
        sent.created_date = sent.assign_date = "2020-01-01T10:00:00.000";
        sent.broker_ids.add(1);
        // Inserted at index 0 so it becomes the first row; broker_ids assigns it to broker 1, who
        // has 4 seeded leads, hence 5 rows.
        server.data.inquiries.add(0, sent);

        MainActivity main = home();
        RecyclerView list = list(main, AllInquiryFragment.class);
        assertEquals(5, count(list));
        List<String> row = row(list, 0);
        // Before acceptance the row shows project, developer and status, but masks the buyer's
        // contact as "****" and hides the name and the message.
        assertTrue(row.containsAll(List.of("Skyline Park", "Skyline Builders", "****", "Pending", "Accept")));
        assertFalse(row.contains("Neha Shah") || row.contains("Is a corner flat left?"));
        searchNothingThenClear(page(main, AllInquiryFragment.class).getView(), 5);
    }

    @Test
    public void b3_brokerAcceptsLead() {
        MainActivity main = home();
        RecyclerView list = list(main, AllInquiryFragment.class);
        View lead = rowView(list, "Greenfield Business Hub");
        // Accept writes acceptby_broker_id 1 on the server at once. The buyer's details appear
        // only after the snackbar's action is tapped.
        Host.click(lead.findViewById(R.id.tvAccept));
        Host.waitUntil(() -> NOTICE.equals(Host.snackbarText(main)));
        assertEquals(1, inquiry("Amit Desai").acceptby_broker_id);
        Host.click(main.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action));
        assertTrue(Host.visibleTexts(rowView(list, "Greenfield Business Hub")).containsAll(
                List.of("Amit Desai", "amit@example.com", "9988776655", "Looking for a small office.", "Accepted", "Open")));

        Host.showTab(main, 1);
        RecyclerView mine = list(main, InquiryFragment.class);
        // My Inquiry reloads with the new lead next to the one seeded accepted lead: 1 + 1 = 2.
        Host.waitUntil(() -> count(mine) == 2);
        assertTrue(Host.visibleTexts(rowView(mine, "Greenfield Business Hub")).contains("Amit Desai"));
    }

    @Test
    public void b4_brokerChangesFollowupStatus() {
        MainActivity main = home();
        RecyclerView list = list(main, AllInquiryFragment.class);
        Host.click(rowView(list, "Sunrise Heights").findViewById(R.id.llUpdateStatus));
        Dialog sheet = ShadowDialog.getLatestDialog();
        Host.click(rowWith(sheet.findViewById(R.id.rvStatus), "Site Visit Planned"));
        Host.waitUntil(() -> "Inquiry status updated successfully.".equals(Host.snackbarText(main)));
        assertTrue(Host.visibleTexts(rowView(list, "Sunrise Heights")).contains("Site Visit Planned"));
        // The sheet's "Site Visit Planned" is saved as status id 3; the seeded value was 2.
        assertEquals(3, inquiry("Please share the price of a 3 BHK.").inquiry_followup_status_id);

        main.finish();
        // A new home screen reads the lead from the server again, so the status must have been
        // saved there, not only drawn on the old row.
        RecyclerView again = list(home(), AllInquiryFragment.class);
        assertTrue(Host.visibleTexts(rowView(again, "Sunrise Heights")).contains("Site Visit Planned"));
    }

    @Test
    public void b5_myInquiryListsAcceptedLeads() {
        MainActivity main = home();
        Host.showTab(main, 1);
        RecyclerView mine = list(main, InquiryFragment.class);
        assertEquals(1, count(mine));
        // The seeded accepted lead shows the buyer in full, with status "Contacted".
        assertTrue(row(mine, 0).containsAll(List.of("Sunrise Heights", "Sunrise Developers", "Neha Shah",
                "9123456780", "Please share the price of a 3 BHK.", "Contacted", "Accepted", " - ")));
        searchNothingThenClear(page(main, InquiryFragment.class).getView(), 1);
    }

    @Test
    public void b6_brokerReschedulesNextFollowup() {
        MainActivity main = home();
        Host.showTab(main, 1);
        RecyclerView mine = list(main, InquiryFragment.class);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        pickFollowup(rowView(mine, "Sunrise Heights"), day, 16, 30);
        // The row shows the day in the default locale plus a 12-hour time, so 16:30 reads "04:30
        // PM", while the server gets "yyyy-MM-dd'T'16:30:00".
        String shown = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(day.getTime()) + " 04:30 PM";
        Host.waitUntil(() -> row(mine, 0).contains(shown));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()) + "T16:30:00",
                inquiry("Please share the price of a 3 BHK.").next_followup_date);

        main.finish();
        MainActivity again = home();
        Host.showTab(again, 1);
        assertTrue(row(list(again, InquiryFragment.class), 0).contains(shown));
    }

    @Test
    public void b13_assignedInquiryScreenFiltersAcceptsAndSetsStatus() {
        loggedInAsBroker();
        InquiryActivity screen = Host.launch(InquiryActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rvInquiry);
        Host.waitUntil(() -> count(list) == 4);
        Host.click(screen.findViewById(R.id.edtSelect));
        Host.click(rowWith(ShadowDialog.getLatestDialog().findViewById(R.id.rvSelection), "Greenfield Infra"));
        Host.waitUntil(() -> count(list) == 2);
        assertEquals("Greenfield Infra", ((EditText) screen.findViewById(R.id.edtSelect)).getText().toString());

        Host.click(rowView(list, "Greenfield Residency").findViewById(R.id.tvAccept));
        Host.waitUntil(() -> NOTICE.equals(Host.snackbarText(screen)));
        Host.click(screen.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action));
        assertTrue(Host.visibleTexts(rowView(list, "Greenfield Residency")).containsAll(
                List.of("Neha Shah", "Is a lake facing flat available?", "Open")));
        assertEquals(1, inquiry("Is a lake facing flat available?").acceptby_broker_id);

        Host.click(rowView(list, "Greenfield Residency").findViewById(R.id.llUpdateStatus));
        Host.click(rowWith(ShadowDialog.getLatestDialog().findViewById(R.id.rvStatus), "Negotiation"));
        Host.waitUntil(() -> "Inquiry status updated successfully.".equals(Host.snackbarText(screen)));
        assertTrue(Host.visibleTexts(rowView(list, "Greenfield Residency")).contains("Negotiation"));
        assertEquals(4, inquiry("Is a lake facing flat available?").inquiry_followup_status_id);
    }

    // ---- rules and error paths

    @Test
    public void allInquiryPagesToTheLastPageThenStops() {
        // 37 extra leads plus the 4 seeded ones make 41, which arrive in pages of 20: 20, then 40,
        // then 41.
        for (int n = 0; n < 37; n++) {
            lead(100 + n, "Lead " + n);
        }
        RecyclerView list = list(home(), AllInquiryFragment.class);
        assertEquals(20, count(list));
        // Scrolling to the last loaded row asks for the next page.
        list.scrollToPosition(19);
        Host.waitUntil(() -> count(list) == 40);
        list.scrollToPosition(39);
        Host.waitUntil(() -> count(list) == 41);
        for (int n = 0; n < 21; n++) {
            // Page 3 came back with 1 row, fewer than 20, so the list must treat it as the last
            // page. These 21 leads would fill a fourth page if a request still went out.
            lead(200 + n, "Late lead " + n); // a page 4 for a request that should not go out
        }
        list.scrollToPosition(40);
        // Nothing should change here, so there is no condition to wait for; settle only lets time
        // pass.
        settle();
        assertEquals(41, count(list));
    }

    @Test
    public void allInquirySearchWaitsForThreeCharactersAndClearRestoresTheList() {
        MainActivity main = home();
        View page = page(main, AllInquiryFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.rvInquiry);
        // Two characters start no search and leave the clear icon hidden; the 4 rows stay.
        Host.type(page.findViewById(R.id.edtSearch), "Gr");
        settle();
        assertEquals(4, count(list));
        assertEquals(View.GONE, page.findViewById(R.id.ivClear).getVisibility());
        Host.type(page.findViewById(R.id.edtSearch), "Greenfield");
        // "Greenfield" leaves the 2 leads on Greenfield projects.
        Host.waitUntil(() -> count(list) == 2);
        Host.click(page.findViewById(R.id.ivClear));
        Host.waitUntil(() -> count(list) == 4);
        // Clear empties the box as well as restoring all 4 rows.
        assertEquals("", ((EditText) page.findViewById(R.id.edtSearch)).getText().toString());
    }

    @Test
    public void allInquiryPagesOnAfterTheSearchIsCleared() {
        for (int n = 0; n < 37; n++) {
            lead(100 + n, "Lead " + n);
        }
        View page = page(home(), AllInquiryFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.rvInquiry);
        // After a search with no hits, clear must reload from the first page and let paging go on
        // to 40.
        Host.type(page.findViewById(R.id.edtSearch), "Nowhere");
        Host.waitUntil(() -> count(list) == 0);
        Host.click(page.findViewById(R.id.ivClear));
        Host.waitUntil(() -> count(list) == 20);
        list.scrollToPosition(19);
        Host.waitUntil(() -> count(list) == 40);
    }

    @Test
    public void acceptOkayAfterTheListChangedLeavesTheOtherRows() {
        MainActivity main = home();
        View page = page(main, AllInquiryFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.rvInquiry);
        Host.click(rowView(list, "Greenfield Business Hub").findViewById(R.id.tvAccept));
        Host.waitUntil(() -> NOTICE.equals(Host.snackbarText(main)));
        // The list is narrowed to Sunrise before the snackbar's action is tapped, so the action
        // finds a list without the accepted row.
        Host.type(page.findViewById(R.id.edtSearch), "Sunrise");
        Host.waitUntil(() -> count(list) == 1);
        Host.click(main.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action));
        // The row left in the list keeps its own data; the accepted lead's details must not be
        // written onto it.
        assertTrue(row(list, 0).containsAll(List.of("Sunrise Heights", "Contacted")));
    }

    @Test
    public void allInquiryQuickDeveloperPickAndFilterDialog() {
        MainActivity main = home();
        RecyclerView list = list(main, AllInquiryFragment.class);
        Host.click(main.findViewById(R.id.edtSelect));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("Select Developer", ((TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
        // Upper-case "INFRA" still matches "Greenfield Infra", so the picker's search ignores
        // case.
        Host.type(picker.findViewById(R.id.edtSearch), "INFRA");
        RecyclerView choices = picker.findViewById(R.id.rvSelection);
        assertEquals(1, count(choices));
        Host.click(rowWith(choices, "Greenfield Infra"));
        Host.waitUntil(() -> count(list) == 2);
        assertTrue(Host.visibleTexts(list).containsAll(List.of("Greenfield Residency", "Greenfield Business Hub")));

        Host.click(main.findViewById(R.id.llFilter));
        Dialog filter = ShadowDialog.getLatestDialog();
        Host.click(filter.findViewById(R.id.txtStatus));
        Host.click(rowWith(filter.findViewById(R.id.rvStatus), "Contacted"));
        Host.click(filter.findViewById(R.id.btnApply));
        // The picked developer stays in force, and none of Greenfield's leads is "Contacted".
        Host.waitUntil(() -> count(list) == 0);
        Host.click(main.findViewById(R.id.llFilter));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnReset));
        Host.waitUntil(() -> count(list) == 4);
    }

    @Test
    public void assignedInquirySearchWithNoHitsEmptiesTheListAndClearPagesOn() {
        // 21 extra plus 4 seeded give 25: a first page of 20, then 5.
        for (int n = 0; n < 21; n++) {
            lead(100 + n, "Lead " + n);
        }
        loggedInAsBroker();
        InquiryActivity screen = Host.launch(InquiryActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rvInquiry);
        Host.waitUntil(() -> count(list) == 20);
        Host.type(screen.findViewById(R.id.edtSearch), "Nowhere");
        Host.waitUntil(() -> screen.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        // The old rows must be gone, not only hidden behind the no-data view.
        assertEquals(0, count(list)); // no old rows, whose Accept would read the empty list
        Host.click(screen.findViewById(R.id.ivClear));
        Host.waitUntil(() -> count(list) == 20);
        list.scrollToPosition(19);
        Host.waitUntil(() -> count(list) == 25);
    }

    @Test
    public void acceptAnsweredWithSuccessFalseKeepsTheLeadMasked() {
        MainActivity main = home();
        RecyclerView list = list(main, AllInquiryFragment.class);
        // The server's copy is marked as taken by broker 2 before the tap, so the server refuses
        // the accept with its message.
        inquiry("Looking for a small office.").acceptby_broker_id = 2;
        Host.click(rowView(list, "Greenfield Business Hub").findViewById(R.id.tvAccept));
        Host.waitUntil(() -> "This inquiry has already been accepted by another broker.".equals(Host.snackbarText(main)));
        // The refused lead stays masked.
        assertTrue(Host.visibleTexts(rowView(list, "Greenfield Business Hub")).contains("****"));
    }

    @Test
    public void offlineStartRetryAndOfflineActions() {
        Host.online(false);
        loggedInAsBroker();
        MainActivity main = Host.launch(MainActivity.class, null);
        View page = page(main, AllInquiryFragment.class).getView();
        // Starting offline shows the no-internet view; Retry after going back online loads the 4
        // rows and hides it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.llNoInternet).getVisibility());
        Host.online(true);
        Host.click(page.findViewById(R.id.llRetry));
        RecyclerView list = page.findViewById(R.id.rvInquiry);
        Host.waitUntil(() -> count(list) == 4);
        assertEquals(View.GONE, page.findViewById(R.id.llNoInternet).getVisibility());

        Host.online(false);
        // Offline taps on Accept and on a status send nothing and only show the no-internet
        // snackbar.
        String noInternet = main.getString(R.string.no_internet);
        Host.click(rowView(list, "Greenfield Business Hub").findViewById(R.id.tvAccept));
        assertEquals(noInternet, Host.snackbarText(main));
        Host.click(rowView(list, "Sunrise Heights").findViewById(R.id.llUpdateStatus));
        Host.click(rowWith(ShadowDialog.getLatestDialog().findViewById(R.id.rvStatus), "Booked"));
        assertEquals(noInternet, Host.snackbarText(main));
        // Neither offline tap reached the server: the lead is still unaccepted (0) and the status
        // still 2.
        assertEquals(0, inquiry("Looking for a small office.").acceptby_broker_id);
        assertEquals(2, inquiry("Please share the price of a 3 BHK.").inquiry_followup_status_id);
    }

    @Test
    public void myInquiryReloadKeepsOneDeveloperListAndFiltersByStatus() {
        MainActivity main = home();
        // Accepting on All Inquiry makes My Inquiry reload with 2 rows.
        Host.click(rowView(list(main, AllInquiryFragment.class), "Greenfield Business Hub").findViewById(R.id.tvAccept));
        RecyclerView mine = list(main, InquiryFragment.class);
        Host.waitUntil(() -> count(mine) == 2);
        Host.showTab(main, 1);
        Host.click(main.findViewById(R.id.llFilter));
        Dialog filter = ShadowDialog.getLatestDialog();
        // After that reload the filter still lists 4 developers, so the reload must not append a
        // second copy of the developer list.
        assertEquals(4, count(filter.findViewById(R.id.rvDevelopers)));
        Host.click(filter.findViewById(R.id.txtStatus));
        // "Open" matches only the newly accepted lead; the seeded one is "Contacted".
        Host.click(rowWith(filter.findViewById(R.id.rvStatus), "Open"));
        Host.click(filter.findViewById(R.id.btnApply));
        Host.waitUntil(() -> count(mine) == 1);
        assertTrue(Host.visibleTexts(mine).contains("Amit Desai"));
    }

    @Test
    public void followupPickedAfterTheScreenTurnedIsSaved() {
        loggedInAsBroker();
        // Built directly rather than through Host.launch so the controller can recreate the
        // activity while the date picker is open.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Host.waitUntil(() -> count(list(screen.get(), InquiryFragment.class)) > 0);
        Host.showTab(screen.get(), 1);
        Host.click(rowView(list(screen.get(), InquiryFragment.class), "Sunrise Heights").findViewById(R.id.llChangeDate));
        // Recreating the screen rebuilds the picker; the date it sets must still reach the row of
        // the new screen.
        screen.recreate();
        RecyclerView mine = list(screen.get(), InquiryFragment.class);
        Host.waitUntil(() -> count(mine) > 0);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        // The picker the system rebuilt, not the loading dialog of the rebuilt screen
        pickDayAndTime((DatePickerDialog) ((DialogFragment) screen.get().getFragmentManager().findFragmentByTag("datePicker")).getDialog(),
                day, 9, 15);
        // 9:15 shows as "09:15 AM" and is sent as "T09:15:00".
        String shown = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(day.getTime()) + " 09:15 AM";
        Host.waitUntil(() -> row(mine, 0).contains(shown));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()) + "T09:15:00",
                inquiry("Please share the price of a 3 BHK.").next_followup_date);
    }

    @Test
    public void followupTimeAfterMidnightIsSentAsTwelveAm() {
        MainActivity main = home();
        Host.showTab(main, 1);
        RecyclerView mine = list(main, InquiryFragment.class);
        Calendar day = Calendar.getInstance();
        // Hour 0 minute 5 shows as "12:05 AM" on the row and is sent as 00:05.
        pickFollowup(rowView(mine, "Sunrise Heights"), day, 0, 5);
        String shown = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(day.getTime()) + " 12:05 AM";
        Host.waitUntil(() -> row(mine, 0).contains(shown));
        assertTrue(inquiry("Please share the price of a 3 BHK.").next_followup_date.endsWith("T00:05:00"));
    }

    // ---- helpers

    /** The broker's home with both inquiry lists loaded. */
    private MainActivity home() {
        loggedInAsBroker();
        MainActivity main = Host.launch(MainActivity.class, null);
        // Both tabs load on launch, each with its own request. Waiting for rows in both means the
        // server must hold at least one lead and one accepted lead for broker 1.
        Host.waitUntil(() -> count(list(main, AllInquiryFragment.class)) > 0 && count(list(main, InquiryFragment.class)) > 0);
        return main;
    }

    private static Fragment page(MainActivity main, Class<?> type) {
        // Returns the first fragment of that type in the activity's support fragment manager, or
        // fails the test if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(MainActivity main, Class<?> type) {
        // All Inquiry and My Inquiry both keep their list under the id rvInquiry.
        return page(main, type).getView().findViewById(R.id.rvInquiry);
    }

    /** A search with no hits empties the list but keeps the search box; clearing it shows the rows again. */
    private static void searchNothingThenClear(View page, int rows) {
        Host.type(page.findViewById(R.id.edtSearch), "Nowhere");
        Host.waitUntil(() -> page.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, count(page.findViewById(R.id.rvInquiry)));
        assertTrue(page.findViewById(R.id.ivClear).isShown());
        Host.click(page.findViewById(R.id.ivClear));
        Host.waitUntil(() -> page.findViewById(R.id.llNoData).getVisibility() == View.GONE);
        assertEquals(rows, count(page.findViewById(R.id.rvInquiry)));
    }

    private static int count(RecyclerView list) {
        // No adapter yet, before the first answer, counts as an empty list.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static List<String> row(RecyclerView list, int position) {
        // Scrolling first lays the row out, so it has a view holder to read; a row off screen has
        // none.
        list.scrollToPosition(position);
        Host.later(0);
        return Host.visibleTexts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The row (item view) of the list that shows the text. */
    private static View rowView(RecyclerView list, String text) {
        // Reads rows from the top and returns the first one whose texts include the text; a row is
        // scrolled to before it is read.
        for (int i = 0; i < count(list); i++) {
            if (row(list, i).contains(text)) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** The view showing the text inside a list row (what a tap on that text hits). */
    private static View rowWith(RecyclerView list, String text) {
        View row = rowView(list, text);
        List<View> found = new ArrayList<>();
        // findViewsWithText takes an ArrayList, hence the cast. The row itself is returned when no
        // single view inside it holds the text.
        row.findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? row : found.get(0);
    }

    private static List<CheckBox> developerRows(Dialog filter) {
        RecyclerView developers = filter.findViewById(R.id.rvDevelopers);
        List<CheckBox> rows = new ArrayList<>();
        // Reads only the rows that are laid out, in screen order, so index 0 is the first
        // developer only while the list is unscrolled.
        for (int i = 0; i < developers.getChildCount(); i++) {
            rows.add(developers.getChildAt(i).findViewById(R.id.rbItem));
        }
        return rows;
    }

    private static String dialogText(int id) {
        // Reads a text view of whatever dialog opened last.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Taps "Change" on the row, then picks the day and the time in the two pickers. */
    private static void pickFollowup(View row, Calendar day, int hour, int minute) {
        Host.click(row.findViewById(R.id.llChangeDate));
        // Tapping "Change" opens the date picker, so it is the latest dialog at this point.
        pickDayAndTime((DatePickerDialog) ShadowDialog.getLatestDialog(), day, hour, minute);
    }

    /** Picks the day in the open date picker, then the time in the time picker it opens. */
    private static void pickDayAndTime(DatePickerDialog date, Calendar day, int hour, int minute) {
        // Calendar.MONTH counts from 0, just as updateDate does, so the value passes unchanged.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        Host.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // The date picker's positive button opens the time picker, which is then the latest
        // dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        Host.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private Data.Inquiry inquiry(String nameOrMessage) {
        for (Data.Inquiry i : server.data.inquiries) {
            // Finds a lead on the server by buyer name or by message, whichever matches first in
            // list order, and fails the test if none does.
            if (i.name.equals(nameOrMessage) || i.message.equals(nameOrMessage)) {
                return i;
            }
        }
        throw new AssertionError("no inquiry " + nameOrMessage);
    }

    /** A lead on Skyline Plaza assigned to broker 1, placed last. */
    private void lead(int id, String name) {
        Data.Inquiry i = new Data.Inquiry();
        i.id = id;
        i.project_id = 5;
        i.name = name;
        i.mobile = "9000000000";
        i.created_date = i.assign_date = "2020-01-01T10:00:00.000";
        i.broker_ids.add(1);
        // Appended, so the seeded leads stay first in the list; these leads carry no message.
        server.data.inquiries.add(i);
    }

    /** Lets time pass for debounce timers and for answers that may or may not come. */
    private static void settle() {
        // Eight rounds of running queued work and sleeping 100 ms, about 0.8 s, for checks that
        // nothing happens, where no condition could end a wait.
        for (int n = 0; n < 8; n++) {
            Host.later(0);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

}
