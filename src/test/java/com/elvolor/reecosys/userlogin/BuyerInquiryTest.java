/*
 * Robolectric tests of the buyer's inquiry flows: sending a project inquiry from the details sheet
 * or from AddInquiryActivity, suggesting a project correction, reporting a missing property, the
 * inquiry tab's list, paging and search, and the general inquiry form. Each test drives real
 * activities through the Host helpers (launch, click, type, follow, waitUntil), then checks what
 * the screen showed and what reached the in-process server through server.data. The assertions
 * expect the seed to hold four inquiries, three of them the logged-in buyer's. They also expect a
 * newly sent inquiry to sit at index 0 of server.data.inquiries.
 */
package com.elvolor.reecosys.userlogin;

import static com.elvolor.reecosys.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvolor.reecosys.AppTest;
import com.elvolor.reecosys.Host;
import com.elvolor.reecosys.R;
import com.elvolor.reecosys.activity.MobileActivityNew;
import com.elvolor.reecosys.activity.ProjectDetailsActivity;
import com.elvolor.reecosys.userlogin.activity.AddInquiryActivity;
import com.elvolor.reecosys.userlogin.activity.GenInqActivity;
import com.elvolor.reecosys.userlogin.activity.UserHomeActivity;
import com.elvolor.reecosys.userlogin.activity.UserInquiryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import server.Data;

/** Buyer inquiries: P3 (sheet and AddInquiryActivity), P4, U5, U8, U9. */
public class BuyerInquiryTest extends AppTest {

    @Test
    public void p3_buyerSendsInquiryFromProjectSheet() {
        // Logging in first is what lets the sheet be expected to pre-fill the buyer's name and
        // contact and the sent inquiry to carry user_id 1.
        loggedInAsBuyer();
        ProjectDetailsActivity details = launch(ProjectDetailsActivity.class,
                new Intent().putExtra("projectId", "2").putExtra("projectName", "Sunrise Villas"));
        View fab = details.findViewById(R.id.fabInq);
        // The FAB becomes visible only after the details load, so each check idles the main looper
        // for 500 ms to let posted work run before testing visibility.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return fab.getVisibility() == View.VISIBLE;
        });
        click(fab);
        // The FAB tap opens the inquiry sheet as a dialog, so the latest dialog is that sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Neha Shah", text(sheet.findViewById(R.id.edtName)));
        assertEquals("9123456780", text(sheet.findViewById(R.id.edtContact)));
        RecyclerView purposes = sheet.findViewById(R.id.rvType);
        // The second purpose row is expected to send project_purposeid 2, as asserted below.
        click(purposes.getChildAt(1));
        type(sheet.findViewById(R.id.edtMessage), "Is a corner villa available?");
        click(sheet.findViewById(R.id.txtSubmit));

        // The send is asynchronous, so the test waits until a snackbar appears before reading its
        // text.
        waitUntil(() -> snackbarText(details) != null);
        assertEquals("Your inquiry has been sent successfully.", snackbarText(details));
        // Index 0 holds the inquiry just sent, because the server is expected to put new inquiries
        // first.
        Data.Inquiry sent = server.data.inquiries.get(0);
        assertEquals(2, sent.project_id);
        assertEquals(2, sent.project_purposeid);
        assertEquals(1, sent.user_id);
        assertEquals("Is a corner villa available?", sent.message);

        // The dashboard's "View all" lists it first among the buyer's inquiries.
        UserHomeActivity home = launch(UserHomeActivity.class, new Intent());
        click(home.findViewById(R.id.tvViewAll));
        // follow turns the intent started by the "View all" tap into the running
        // UserInquiryActivity.
        UserInquiryActivity mine = (UserInquiryActivity) follow(home);
        RecyclerView rows = mine.findViewById(R.id.rvInquiryList);
        waitUntil(() -> rows.getChildCount() > 0);
        // Four rows are the buyer's three seeded inquiries plus the one just sent.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertTrue(visibleTexts(rows.getChildAt(0)).containsAll(
                Arrays.asList("Sunrise Villas", "Is a corner villa available?", "Pending")));
    }

    @Test
    public void p3_addInquiryScreenChecksFieldsThenSends() {
        // There is no login here, so the inquiry is expected to go out as a guest with user_id 0.
        AddInquiryActivity add = launch(AddInquiryActivity.class,
                new Intent().putExtra("projectId", "5").putExtra("projectName", "skyline plaza"));
        RecyclerView purposes = add.findViewById(R.id.rvType);
        // Purposes load asynchronously; three rows mean the list is filled.
        waitUntil(() -> purposes.getChildCount() == 3);
        // The extra passes "skyline plaza" in lower case, and the title is expected in title case.
        assertEquals("Skyline Plaza", text(add.findViewById(R.id.tvTitle)));
        View submit = add.findViewById(R.id.txtSubmit);

        // Fields are checked one per tap: name first, then contact presence, then contact length.
        click(submit);
        assertEquals("Please enter your name", Host.error(add, R.id.inputName));
        type(add.findViewById(R.id.edtName), "Amit Desai");
        click(submit);
        assertEquals("Please enter contact number", Host.error(add, R.id.inputContact));
        // Nine digits are refused as an invalid number; ten are accepted below.
        type(add.findViewById(R.id.edtContact), "998877665");
        click(submit);
        assertEquals("Please enter valid contact number", Host.error(add, R.id.inputContact));
        // Still four inquiries, so none of the refused taps reached the server.
        assertEquals(4, server.data.inquiries.size());

        type(add.findViewById(R.id.edtContact), "9988776655");
        click(submit);
        // The screen finishes itself once the send succeeds.
        waitUntil(add::isFinishing);
        Data.Inquiry sent = server.data.inquiries.get(0);
        assertEquals(5, sent.project_id);
        // No purpose row was tapped, yet purpose id 1 is expected.
        assertEquals(1, sent.project_purposeid);
        assertEquals("9988776655", sent.mobile);
        assertEquals(0, sent.user_id);
    }

    @Test
    public void p4_buyerSuggestsCorrectionToProject() {
        // This test runs without a login, so a guest can send a correction.
        ProjectDetailsActivity details = launch(ProjectDetailsActivity.class,
                new Intent().putExtra("projectId", "1").putExtra("projectName", "Sunrise Heights"));
        View suggest = details.findViewById(R.id.ivInquiry);
        waitUntil(() -> suggest.getVisibility() == View.VISIBLE);
        click(suggest);
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.edtRemarks), "The tower has 14 floors, not 12.");
        click(dialog.findViewById(R.id.tvSubmit));

        // The dialog closes only after the server accepts the suggestion.
        waitUntil(() -> !dialog.isShowing());
        assertEquals("Thank you. Your suggestion has been sent.", toastText());
        // Suggestions are stored as string maps whose "kind" key tells correction from missing
        // property.
        Map<String, String> sent = server.data.messages.get(0);
        assertEquals("project-correction", sent.get("kind"));
        assertEquals("1", sent.get("project_id"));
        assertEquals("Sunrise Heights", sent.get("project_name"));
        assertEquals("The tower has 14 floors, not 12.", sent.get("remarks"));
    }

    @Test
    public void p4u9_suggestionDialogsNeedTheirMainFieldAndANetwork() {
        // ivShare opens the missing-property dialog that u9 fills in fully.
        UserHomeActivity home = launch(UserHomeActivity.class, new Intent());
        click(home.findViewById(R.id.ivShare));
        Dialog missing = ShadowDialog.getLatestDialog();
        click(missing.findViewById(R.id.tvSubmit));
        // Submitting with the property name empty sets that field's error and sends nothing.
        assertEquals("Please enter property name", error(missing, R.id.inputName));

        ProjectDetailsActivity details = launch(ProjectDetailsActivity.class,
                new Intent().putExtra("projectId", "1").putExtra("projectName", "Sunrise Heights"));
        waitUntil(() -> details.findViewById(R.id.ivInquiry).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.ivInquiry));
        Dialog correction = ShadowDialog.getLatestDialog();
        click(correction.findViewById(R.id.tvSubmit));
        assertEquals("Please enter your suggestion", error(correction, R.id.inputRemarks));

        // With the network off, a valid suggestion must not be sent.
        online(false);
        type(correction.findViewById(R.id.edtRemarks), "Wrong RERA number.");
        click(correction.findViewById(R.id.tvSubmit));
        assertEquals(app.getString(R.string.no_internet), toastText());
        // On the no-internet toast the dialog stays open, and the empty message list confirms
        // nothing reached the server.
        assertTrue(correction.isShowing());
        assertTrue(server.data.messages.isEmpty());
    }

    @Test
    public void u5_buyerSeesInquiriesOnTabAndOpensProject() {
        loggedInAsBuyer();
        UserHomeActivity home = launch(UserHomeActivity.class, new Intent());
        // Tab index 1 holds the inquiry list.
        View tab = showTab(home, 1);
        RecyclerView rows = tab.findViewById(R.id.rvInquiryList);
        // The adapter is null until the first load, so it is checked before its count.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // Settling lets the list lay out its rows so their texts can be read.
        settle(home);
        // Row 0 is expected to show only message and status, with no project name or location,
        // while row 1 names its project and place.
        assertEquals(Arrays.asList("Looking for a 2 BHK flat near Vastrapur.", "Pending"),
                visibleTexts(rows.getChildAt(0)));
        assertEquals(Arrays.asList("Greenfield Residency", "Prahlad Nagar, Ahmedabad",
                "Is a lake facing flat available?", "Pending"), visibleTexts(rows.getChildAt(1)));

        // Tapping a project inquiry is expected to open that project's details, with its id passed
        // as the string "3".
        click(rows.getChildAt(1));
        Activity opened = follow(home);
        assertTrue(opened instanceof ProjectDetailsActivity);
        assertEquals("3", opened.getIntent().getStringExtra("projectId"));
    }

    @Test
    public void u5_guestOnInquiryTabIsAskedToLogIn() {
        // No login here, so the inquiry tab must show the login prompt instead of a list.
        UserHomeActivity home = launch(UserHomeActivity.class, new Intent());
        View tab = showTab(home, 1);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llNoLogin).getVisibility());
        click(tab.findViewById(R.id.tvLogin));
        // The login prompt opens a role chooser; llUser picks the buyer role.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llUser));
        Activity login = follow(home);
        assertTrue(login instanceof MobileActivityNew);
        // The buyer role reaches MobileActivityNew as LoginUserType "User".
        assertEquals("User", login.getIntent().getStringExtra("LoginUserType"));
    }

    @Test
    public void u5_inquiryTabPagesToLastPage() {
        loggedInAsBuyer();
        // Adds 22 inquiries for the buyer, with ids 101 to 122 and messages "Question 1" to
        // "Question 22", on top of the three seeded ones.
        for (int n = 1; n <= 22; n++) {
            Data.Inquiry i = new Data.Inquiry();
            i.id = 100 + n;
            i.user_id = 1;
            i.project_id = 6;
            i.message = "Question " + n;
            server.data.inquiries.add(i);
        }
        UserHomeActivity home = launch(UserHomeActivity.class, new Intent());
        RecyclerView rows = showTab(home, 1).findViewById(R.id.rvInquiryList);
        // The first page is expected to hold 20 rows.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20);
        // Scrolling far past the end reaches the last row, which is expected to load the next
        // page.
        rows.scrollBy(0, 100000);
        // 3 seeded plus 22 added makes 25, so the second page brings the last 5.
        waitUntil(() -> rows.getAdapter().getItemCount() == 25);
        // A second scroll to the end must not load more, since all 25 are shown.
        rows.scrollBy(0, 100000);
        settle(home);
        assertEquals(25, rows.getAdapter().getItemCount());
        // The last laid-out row is the last added inquiry.
        assertTrue(visibleTexts(rows.getChildAt(rows.getChildCount() - 1)).contains("Question 22"));
    }

    @Test
    public void u5_inquiryTabSearchClearAndRetry() {
        loggedInAsBuyer();
        // Going offline before launch makes the tab open on the no-internet panel.
        online(false);
        UserHomeActivity home = launch(UserHomeActivity.class, new Intent());
        View tab = showTab(home, 1);
        RecyclerView rows = tab.findViewById(R.id.rvInquiryList);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llNoInternet).getVisibility());
        online(true);
        // Retry with the network back reloads the list and hides the panel.
        click(tab.findViewById(R.id.llRetry));
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, tab.findViewById(R.id.llNoInternet).getVisibility());

        // Only one of the buyer's three inquiries is expected to match "lake".
        type(tab.findViewById(R.id.edtSearch), "lake");
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The clear button empties the search box, restores all three rows and hides itself.
        click(tab.findViewById(R.id.ivClear));
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("", text(tab.findViewById(R.id.edtSearch)));
        assertEquals(View.GONE, tab.findViewById(R.id.ivClear).getVisibility());
    }

    @Test
    public void u5_inquirySearchWithNoMatchEmptiesTheList() {
        loggedInAsBuyer();
        View tab = showTab(launch(UserHomeActivity.class, new Intent()), 1);
        RecyclerView rows = tab.findViewById(R.id.rvInquiryList);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        type(tab.findViewById(R.id.edtSearch), "penthouse");
        // A search with no match shows the no-data panel with an empty adapter.
        waitUntil(() -> tab.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void u8_buyerSendsGeneralInquiry() {
        loggedInAsBuyer();
        UserHomeActivity home = launch(UserHomeActivity.class, new Intent());
        // The general-inquiry FAB starts GenInqActivity, taken up by follow.
        click(home.findViewById(R.id.fabGenInq));
        GenInqActivity form = (GenInqActivity) follow(home);
        RecyclerView areas = form.findViewById(R.id.rvArea);
        // Six area rows mean the areas have loaded.
        waitUntil(() -> areas.getChildCount() == 6);
        assertEquals("9123456780", text(form.findViewById(R.id.edtContact)));
        // Tapping area rows 1 and 5 is expected to send area_ids "2,6", joined in tap order with a
        // comma.
        click(areas.getChildAt(1));
        click(areas.getChildAt(5));
        click(((RecyclerView) form.findViewById(R.id.rvType)).getChildAt(0));
        RecyclerView subTypes = form.findViewById(R.id.rvTypeSub);
        // The subtype list fills after a type is tapped, so the looper is idled before tapping its
        // second row.
        shadowOf(Looper.getMainLooper()).idle();
        click(subTypes.getChildAt(1));
        type(form.findViewById(R.id.edtMessage), "A 3 BHK flat with two parkings.");
        click(form.findViewById(R.id.txtSubmit));

        waitUntil(form::isFinishing);
        assertEquals("Your inquiry has been sent successfully.", toastText());
        Data.Inquiry sent = server.data.inquiries.get(0);
        // A general inquiry has no project, so project_id is expected to be 0.
        assertEquals(0, sent.project_id);
        assertEquals(1, sent.user_id);
        assertEquals(1, sent.city_id);
        assertEquals("2,6", sent.area_ids);
        assertEquals("1,6", sent.projecttype_ids);

        // A new home screen reloads the tab, where the new inquiry is expected first, with message
        // and status only.
        UserHomeActivity later = launch(UserHomeActivity.class, new Intent());
        RecyclerView rows = showTab(later, 1).findViewById(R.id.rvInquiryList);
        waitUntil(() -> rows.getChildCount() > 0);
        settle(later);
        assertEquals(Arrays.asList("A 3 BHK flat with two parkings.", "Pending"),
                visibleTexts(rows.getChildAt(0)));
    }

    @Test
    public void u8_generalInquiryChecksFieldsInOrder() {
        // The form is opened directly without a login, so nothing is pre-filled.
        GenInqActivity form = launch(GenInqActivity.class, new Intent());
        RecyclerView areas = form.findViewById(R.id.rvArea);
        waitUntil(() -> areas.getChildCount() == 6);
        View submit = form.findViewById(R.id.txtSubmit);
        // Each row holds the expected snackbar text and the value typed before that tap, with null
        // meaning nothing is typed.
        String[][] steps = {
                {"Please enter name", null},
                {"Please enter contact number", "Riya Patel"},
                {"Please enter valid contact number", "98250"},
                {"Please select at least one area", "9825012345"},
        };
        for (String[] step : steps) {
            if (step[1] != null) {
                // All-digit values go to the contact field and the rest to the name field.
                type(form.findViewById(step[1].matches("\\d+") ? R.id.edtContact : R.id.edtName), step[1]);
            }
            click(submit);
            // This form reports errors in a snackbar rather than on the fields, one per tap in the
            // table's order.
            assertEquals(step[0], snackbarText(form));
        }
        // With one area selected, the next missing field is the project type.
        click(areas.getChildAt(0));
        click(submit);
        assertEquals("Please select at least one project type", snackbarText(form));
        // Four inquiries remain, so no refused tap sent anything.
        assertEquals(4, server.data.inquiries.size());
    }

    @Test
    public void u9_buyerReportsMissingProperty() {
        // Reporting a missing property needs no login.
        UserHomeActivity home = launch(UserHomeActivity.class, new Intent());
        click(home.findViewById(R.id.ivShare));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.edtName), "Lake View Towers");
        type(dialog.findViewById(R.id.edtArea), "Bopal");
        type(dialog.findViewById(R.id.edtDeveloper), "Lake Builders");
        click(dialog.findViewById(R.id.tvSubmit));

        waitUntil(() -> !dialog.isShowing());
        assertEquals("Thank you. We will add this property soon.", toastText());
        Map<String, String> sent = server.data.messages.get(0);
        assertEquals("missing-property", sent.get("kind"));
        assertEquals("Lake View Towers", sent.get("property_name"));
        assertEquals("Bopal", sent.get("area"));
        assertEquals("Lake Builders", sent.get("developer_name"));
    }

    /**
     * Casts the view to TextView and returns its text as a String.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * String.valueOf turns a null error into the text "null", so a missing error fails the
     * comparison instead of throwing.
     */
    private static String error(Dialog dialog, int inputId) {
        return String.valueOf(((TextInputLayout) dialog.findViewById(inputId)).getError());
    }
}
