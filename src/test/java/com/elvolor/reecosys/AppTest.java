package com.elvolor.reecosys;

import android.content.Context;

import com.elvolor.reecosys.utils.SessionManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** Base of the job tests: a fresh server state per test, and the app's session. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;
    protected Context app;

    @Before
    public void startHost() {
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
