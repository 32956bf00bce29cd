package com.elvolor.reecosys;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;

import com.elvolor.reecosys.activity.ProjectDetailsActivity;
import com.elvolor.reecosys.fragment.AllInquiryFragment;
import com.elvolor.reecosys.fragment.BrokerProfileFragment;
import com.elvolor.reecosys.fragment.InquiryFragment;
import com.elvolor.reecosys.fragment.ProjectFragment;
import com.elvolor.reecosys.userlogin.activity.UserHomeActivity;
import com.elvolor.reecosys.userlogin.activity.UserProjectListingActivity;
import com.elvolor.reecosys.userlogin.fragment.MyFavouritePropertyFragment;
import com.elvolor.reecosys.userlogin.fragment.MyInquiryFragment;
import com.elvolor.reecosys.userlogin.fragment.ProjectFragmentForUser;
import com.elvolor.reecosys.userlogin.fragment.UserDashboardFragment;
import com.elvolor.reecosys.userlogin.fragment.UserNotificationFragment;
import com.elvolor.reecosys.userlogin.fragment.UserProfileFragment;
import com.elvolor.reecosys.utils.SessionManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import server.ApiServer;

/** Base of the job tests: a fresh server state per test, and the app's session. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;
    protected Context app;

    @Before
    public void startHost() throws ReflectiveOperationException {
        // A new process for each test: the screens keep their handlers and pager in static fields,
        // and FileProvider its roots (Robolectric gives each test new storage folders).
        for (Class<?> type : new Class<?>[]{ProjectDetailsActivity.class, AllInquiryFragment.class,
                ProjectFragment.class, InquiryFragment.class, BrokerProfileFragment.class,
                UserProjectListingActivity.class, UserHomeActivity.class, UserProfileFragment.class,
                MyFavouritePropertyFragment.class, UserNotificationFragment.class, MyInquiryFragment.class,
                UserDashboardFragment.class, ProjectFragmentForUser.class}) {
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers())
                        && (field.getType() == Handler.class || field.getType() == ViewPager.class)) {
                    field.set(null, null);
                }
            }
        }
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = Host.server();
        server.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** The session that a login leaves (seed accounts: broker 1, buyer 1). */
    protected void loggedInAs(String userType, String id, String email, String name, String contact) {
        new SessionManager(app).createLoginSession(id, email, name, contact, "", false, userType);
    }

    protected void loggedInAsBroker() {
        loggedInAs("Broker", "1", "broker@example.com", "Ravi Mehta", "9876543210");
    }

    protected void loggedInAsBuyer() {
        loggedInAs("User", "1", "buyer@example.com", "Neha Shah", "9123456780");
    }
}
