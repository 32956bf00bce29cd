package com.elvolor.reecosys;

import android.content.Context;
import android.support.v4.content.FileProvider;

import com.elvolor.reecosys.activity.ProjectDetailsActivity;
import com.elvolor.reecosys.activity.SplashActivity;
import com.elvolor.reecosys.activity.UserProfileActivity;
import com.elvolor.reecosys.fragment.AllInquiryFragment;
import com.elvolor.reecosys.fragment.BrokerProfileFragment;
import com.elvolor.reecosys.fragment.InquiryFragment;
import com.elvolor.reecosys.fragment.ProjectFragment;
import com.elvolor.reecosys.userlogin.activity.LoginActivityForUser;
import com.elvolor.reecosys.userlogin.activity.UserHomeActivity;
import com.elvolor.reecosys.userlogin.activity.UserProjectListingActivity;
import com.elvolor.reecosys.userlogin.fragment.MyFavouritePropertyFragment;
import com.elvolor.reecosys.userlogin.fragment.MyInquiryFragment;
import com.elvolor.reecosys.userlogin.fragment.ProjectFragmentForUser;
import com.elvolor.reecosys.userlogin.fragment.UserDashboardFragment;
import com.elvolor.reecosys.userlogin.fragment.UserNotificationFragment;
import com.elvolor.reecosys.userlogin.fragment.UserProfileFragment;
import com.elvolor.reecosys.utils.SessionManager;
import com.facebook.AccessToken;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import server.ApiServer;

/** Base of the job tests: a fresh server state per test, and the app's session. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;
    protected Context app;

    /** The app's classes that keep state in static fields, and those fields' values in a new process. */
    private static final Class<?>[] STATEFUL = {ProjectDetailsActivity.class, AllInquiryFragment.class,
            ProjectFragment.class, InquiryFragment.class, BrokerProfileFragment.class,
            UserProjectListingActivity.class, UserHomeActivity.class, UserProfileFragment.class,
            MyFavouritePropertyFragment.class, UserNotificationFragment.class, MyInquiryFragment.class,
            UserDashboardFragment.class, ProjectFragmentForUser.class, SplashActivity.class,
            UserProfileActivity.class, LoginActivityForUser.class, AccessToken.class};
    private static final Map<Field, Object> FIRST = new HashMap<>();

    @Before
    public void startHost() throws ReflectiveOperationException {
        // A new process for each test: the screens' handlers, pager, tags, picked dates and social
        // accounts in static fields as they start (an object made anew), and FileProvider's roots
        // (Robolectric gives each test new storage folders).
        if (FIRST.isEmpty()) {
            for (Class<?> type : STATEFUL) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        FIRST.put(field, field.get(null));
                    }
                }
            }
        }
        for (Map.Entry<Field, Object> first : FIRST.entrySet()) {
            Object value = first.getValue();
            boolean made = value != null && !(value instanceof String || value instanceof Number || value instanceof Boolean);
            first.getKey().set(null, made ? value.getClass().getDeclaredConstructor().newInstance() : value);
        }
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // As on a device, data that is not an image (a missing file) decodes to nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        server = Host.server();
        server.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopHost() {
        // The answers still on their way reach the main looper before it is emptied for the next
        // test, and the server handles no request of this test after its reset.
        long end = System.currentTimeMillis() + 10000;
        while (Host.requests() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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
