/*
 * Drives NotificationActivity against the shared API server and checks its list against the
 * server's own notices. Each test logs an account in through AppTest, reaches the list from a home
 * screen's bell with Host.follow or opens it directly with a UserTypeId extra, then runs the main
 * looper with waitUntil until the adapter's item count matches. The helpers read the server's data
 * (texts), the RecyclerView's adapter (count) and view visibility, so the assertions follow
 * whatever the server holds rather than fixed totals.
 */
package com.elvolor.reecosys;

import static com.elvolor.reecosys.Host.click;
import static com.elvolor.reecosys.Host.type;
import static com.elvolor.reecosys.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvolor.reecosys.activity.MainActivity;
import com.elvolor.reecosys.activity.NotificationActivity;
import com.elvolor.reecosys.userlogin.activity.UserHomeActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.Data.Notice;

/** A18: the notifications of a broker ("2", MainActivity's bell) or a buyer ("3", the home bell, the profile tab). */
public class NotificationTest extends AppTest {

    @Test
    public void a18_brokerAndBuyerEachSeeTheirOwnNotifications() {
        loggedInAsBroker();
        Activity list = fromBell(MainActivity.class);
        // The answer arrives from another thread, so the loop waits until the adapter holds as
        // many rows as the server has broker notices for account 1.
        waitUntil(() -> count(list) == texts(true, 1).size());
        assertEquals("Notification", Host.visibleTexts(list.findViewById(R.id.tvTitle)).get(0));
        assertTopRows(list, texts(true, 1));

        // The same server now answers for the buyer, whose list must hold only the notices with
        // broker false.
        loggedInAsBuyer();
        Activity buyerList = fromBell(UserHomeActivity.class);
        waitUntil(() -> count(buyerList) == texts(false, 1).size());
        assertTopRows(buyerList, texts(false, 1));
    }

    @Test
    public void scrollingLoadsTheNextPageUntilAShortOne() {
        loggedInAsBroker();
        // The 25 extra notices are added before the list opens, so the first answer is expected to
        // stop at 20 rows, one page.
        for (int i = 1; i <= 25; i++) {
            server.notice(true, 1, "Reminder", "Call back lead " + i + ".");
        }
        // Taken after the additions, so it counts the 25 new notices plus the seeded ones.
        int all = texts(true, 1).size();
        Activity list = open("2");
        waitUntil(() -> count(list) == 20);
        ((RecyclerView) list.findViewById(R.id.rvInquiry)).scrollToPosition(19);
        waitUntil(() -> count(list) == all);
        assertTrue(!visible(list, R.id.llLoadMore));
    }

    @Test
    public void searchStartsAtThreeLettersAndClearShowsAllAgain() {
        loggedInAsBroker();
        Activity list = open("2");
        int all = texts(true, 1).size();
        waitUntil(() -> count(list) == all);
        // Two letters are below the search threshold, so the count is checked at once and must
        // still be the full list.
        type(list.findViewById(R.id.edtSearch), "Am");
        assertEquals(all, count(list));
        type(list.findViewById(R.id.edtSearch), "Amit");
        waitUntil(() -> count(list) == 1);
        assertEquals("New inquiry from Amit Desai for Greenfield Business Hub.",
                ((TextView) ((RecyclerView) list.findViewById(R.id.rvInquiry)).getChildAt(0)
                        .findViewById(R.id.tvText)).getText().toString());

        // When nothing matches, the no-data panel shows while the search bar stays, so the user
        // can still clear the query.
        type(list.findViewById(R.id.edtSearch), "Nobody here");
        waitUntil(() -> visible(list, R.id.llNoData));
        assertTrue(visible(list, R.id.llSearchView));
        click(list.findViewById(R.id.ivClear));
        waitUntil(() -> count(list) == all && !visible(list, R.id.llNoData));
    }

    @Test
    public void noNotificationsOrOfflineShowTheirPanelsAndRetryLoads() {
        loggedInAs("User", "2", "new@example.com", "New Buyer", "9000000009");
        Activity home = Host.launch(UserHomeActivity.class, new Intent(app, UserHomeActivity.class));
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(3).select();
        click(home.findViewById(R.id.llNotification));
        Activity empty = Host.follow(home);
        waitUntil(() -> visible(empty, R.id.llNoData));
        assertTrue(!visible(empty, R.id.llSearchView));

        loggedInAsBuyer();
        // Offline before launch, so the no-internet panel is already shown when launch returns and
        // no waiting is needed.
        Host.online(false);
        Activity list = open("3");
        assertTrue(visible(list, R.id.llNoInternet));
        Host.online(true);
        click(list.findViewById(R.id.llRetry));
        waitUntil(() -> count(list) == texts(false, 1).size() && !visible(list, R.id.llNoInternet));
    }

    private Activity fromBell(Class<? extends Activity> home) {
        Activity activity = Host.launch(home, new Intent(app, home));
        click(activity.findViewById(R.id.ivFav));
        Activity list = Host.follow(activity);
        assertEquals(NotificationActivity.class, list.getClass());
        return list;
    }

    private Activity open(String userTypeId) {
        return Host.launch(NotificationActivity.class,
                new Intent(app, NotificationActivity.class).putExtra("UserTypeId", userTypeId));
    }

    /** The server's notification texts for the account, newest first. */
    private List<String> texts(boolean broker, int account) {
        List<String> texts = new ArrayList<>();
        for (Notice n : server.data.notices) {
            if (n.broker == broker && n.account_id == account) {
                texts.add(n.notification_text);
            }
        }
        return texts;
    }

    private static int count(Activity list) {
        // The adapter may not be set before the first answer; that counts as 0 rows, so waitUntil
        // keeps looping.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list.findViewById(R.id.rvInquiry)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The rows on screen show the first of the server's texts, in its order. */
    private static void assertTopRows(Activity list, List<String> texts) {
        RecyclerView rows = list.findViewById(R.id.rvInquiry);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // visibleTexts skips views not on screen, so shown holds only the rows actually drawn.
            shown.addAll(Host.visibleTexts(rows.getChildAt(i).findViewById(R.id.tvText)));
        }
        assertTrue(shown.size() >= 2);
        // For example, if five rows are drawn they must equal the server's first five texts in
        // order; more drawn rows than texts makes subList throw.
        assertEquals(texts.subList(0, shown.size()), shown);
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
