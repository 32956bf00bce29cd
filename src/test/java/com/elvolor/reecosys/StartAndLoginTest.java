/*
 * Robolectric tests of the app's start and login paths: splash routing by session state, the
 * intro, broker e-mail login, forgot password and sign-up, phone OTP login for buyers and brokers,
 * and the guest login prompt. Most tests reach their screen as the app does: splash() launches the
 * launcher activity and idles the main looper three seconds until it starts something or finishes,
 * and Host.follow steps into each started activity. Tests edit fixtures in server.data and switch
 * Host.online to force errors. They read outcomes from SessionManager, OneTimeSession, toasts,
 * snackbars and field errors, and take routes from the next started intent.
 */
package com.elvolor.reecosys;

import static com.elvolor.reecosys.Host.click;
import static com.elvolor.reecosys.Host.enterOtp;
import static com.elvolor.reecosys.Host.error;
import static com.elvolor.reecosys.Host.logIn;
import static com.elvolor.reecosys.Host.next;
import static com.elvolor.reecosys.Host.type;
import static com.elvolor.reecosys.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.elvolor.reecosys.activity.IntroActivity;
import com.elvolor.reecosys.activity.LoginActivity;
import com.elvolor.reecosys.activity.MainActivity;
import com.elvolor.reecosys.activity.MobileActivityNew;
import com.elvolor.reecosys.activity.SignupActivity;
import com.elvolor.reecosys.activity.SplashActivity;
import com.elvolor.reecosys.activity.UserProfileActivity;
import com.elvolor.reecosys.model.LoginResponseNew;
import com.elvolor.reecosys.userlogin.activity.UserHomeActivity;
import com.elvolor.reecosys.userlogin.fragment.MyFavouritePropertyFragment;
import com.elvolor.reecosys.userlogin.fragment.MyInquiryFragment;
import com.elvolor.reecosys.userlogin.fragment.UserProfileFragment;
import com.elvolor.reecosys.utils.OneTimeSession;
import com.elvolor.reecosys.utils.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import server.Data;

/** A1-A5, A11, A12: the start, the broker's e-mail login and sign-up, the phone OTP login. */
public class StartAndLoginTest extends AppTest {

    @Test
    public void a1_splashRoutesByLoginState() {
        // With the intro marked seen and no session, the splash is expected to route a guest to
        // the buyer home.
        new OneTimeSession(app).setIsIntroSeen(true);
        assertEquals(UserHomeActivity.class.getName(), next(splash()).getComponent().getClassName());

        loggedInAsBroker();
        // A logged-in broker whose account is complete goes to the broker home.
        assertEquals(MainActivity.class.getName(), next(splash()).getComponent().getClassName());
        // Emptying the broker's name makes the splash send the broker to the profile screen
        // instead, with user type "Broker" and the login response holding the account's email.
        server.data.brokers.get(0).name = "";
        Intent profile = next(splash());
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("Broker", profile.getStringExtra("LoginUserType"));
        assertEquals("broker@example.com",
                profile.<LoginResponseNew>getParcelableExtra("loginResponse").getData().getEmail());

        loggedInAsBuyer();
        assertEquals(UserHomeActivity.class.getName(), next(splash()).getComponent().getClassName());
        // For a buyer, an empty email is what routes to the profile, with type "User" and the
        // account's name in the response.
        server.data.users.get(0).email = "";
        profile = next(splash());
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("User", profile.getStringExtra("LoginUserType"));
        assertEquals("Neha Shah", profile.<LoginResponseNew>getParcelableExtra("loginResponse").getData().getName());

        // Offline, the splash finishes without starting anything and shows a toast.
        Host.online(false);
        Activity splash = splash();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("No internet connection", Host.toastText());
    }

    @Test
    public void a1_backOnTheSplashStartsNothingLater() {
        // setup runs the splash through resume, and it is destroyed before the three-second delay
        // ends.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop().destroy();
        // After the delay has fully elapsed, nothing may have been started by the destroyed
        // splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void a2_introSkipAndLogin() {
        // Back on the first page closes the intro and leaves no splash behind it.
        Activity splash = splash();
        // Without the intro flag set, the splash opens the intro.
        IntroActivity first = (IntroActivity) Host.follow(splash);
        first.onBackPressed();
        assertTrue(first.isFinishing() && splash.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        IntroActivity intro = (IntroActivity) Host.follow(splash());
        TextView done = intro.findViewById(R.id.done);
        ((ViewPager) intro.findViewById(R.id.pager)).setCurrentItem(2);
        assertEquals("DONE", done.getText().toString());
        // The login button opens LoginActivity and already records the intro as seen, before DONE
        // is pressed.
        click(intro.findViewById(R.id.login));
        assertTrue(Host.follow(intro) instanceof LoginActivity);
        assertTrue(new OneTimeSession(app).isIntroSeen());
        // DONE closes the intro and opens the buyer home.
        click(done);
        assertTrue(intro.isFinishing());
        assertEquals(UserHomeActivity.class.getName(), next(intro).getComponent().getClassName());
    }

    @Test
    public void a3_brokerLogsInWithEmail() {
        LoginActivity login = brokerLogin();
        logIn(login, "broker@example.com", "broker123");
        // The login request answers asynchronously, so the test waits for the login screen to
        // finish before reading the route.
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        SessionManager session = new SessionManager(app);
        assertEquals("Broker", session.getUserType());
        // The session keeps the broker's id as a string, "1" for the first fixture broker.
        assertEquals("1", session.getUserId());
    }

    @Test
    public void brokerLoginRefusesBadFieldsAndWrongPassword() {
        LoginActivity login = brokerLogin();
        // Each call leaves one field wrong and checks the message the app sets on that field's
        // input layout.
        logIn(login, "", "broker123");
        assertEquals("Please enter your email", error(login, R.id.inputEmail));
        logIn(login, "broker@example", "broker123");
        assertEquals("Please enter valid email", error(login, R.id.inputEmail));
        logIn(login, "broker@example.com", "");
        assertEquals("Please enter your password", error(login, R.id.inputPassword));
        // A well-formed but wrong password reaches the server and is refused with a snackbar, with
        // no session and the screen still open.
        logIn(login, "broker@example.com", "broker124");
        waitUntil(() -> Host.snackbarText(login) != null);
        assertEquals("Invalid email or password.", Host.snackbarText(login));
        assertFalse(new SessionManager(app).isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void a4_brokerForgotPassword() {
        LoginActivity login = brokerLogin();
        click(login.findViewById(R.id.tvForgotPassword));
        // The forgot-password control opens a dialog, taken as the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.edtEmail), "broker@example.com");
        click(dialog.findViewById(R.id.tvSubmit));
        // A successful reset closes the dialog and then shows the confirmation toast.
        waitUntil(() -> !dialog.isShowing());
        assertEquals("Password reset instructions have been sent to your email.", Host.toastText());
    }

    @Test
    public void forgotPasswordKeepsDialogOnUnknownEmailOrOffline() {
        LoginActivity login = brokerLogin();
        click(login.findViewById(R.id.tvForgotPassword));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.edtEmail);
        // A malformed address is refused in the dialog's own input layout before any request is
        // made.
        type(email, "nobody@");
        click(dialog.findViewById(R.id.tvSubmit));
        assertEquals("Please enter valid email",
                String.valueOf(((TextInputLayout) dialog.findViewById(R.id.inputEmail)).getError()));
        type(email, "nobody@example.com");
        click(dialog.findViewById(R.id.tvSubmit));
        // An unregistered address gets a toast while the dialog stays open for another try.
        waitUntil(() -> "This email is not registered with us.".equals(Host.toastText()));
        assertTrue(dialog.isShowing());
        Host.online(false);
        click(dialog.findViewById(R.id.tvSubmit));
        // Offline, the snackbar appears on the login activity rather than in the dialog, and the
        // dialog remains.
        assertEquals("No internet connection", Host.snackbarText(login));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void a5_brokerSignsUpThenLogsIn() {
        LoginActivity login = brokerLogin();
        click(login.findViewById(R.id.tvSignup));
        // The sign-up link starts SignupActivity on top of the still-open login screen.
        SignupActivity signup = (SignupActivity) Host.follow(login);
        signUp(signup, "Kiran Rao", "9811122233", "kiran@example.com");
        waitUntil(() -> Host.snackbarText(signup) != null);
        assertEquals("Registration successful. Please login to continue.", Host.snackbarText(signup));
        // A new broker is appended at the end of the fixture list, so the last entry is the one
        // just created.
        Data.Account kiran = server.data.brokers.get(server.data.brokers.size() - 1);
        assertEquals("kiran@example.com", kiran.email);
        assertEquals("9811122233", kiran.contact);
        // The snackbar's action closes the sign-up screen, returning to the login it was opened
        // from.
        click(signup.findViewById(android.support.design.R.id.snackbar_action));
        assertTrue(signup.isFinishing());

        // The password is the one signUp always types, so the new account can log in at once with
        // its new id in the session.
        logIn(login, "kiran@example.com", "secret1");
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals(String.valueOf(kiran.id), new SessionManager(app).getUserId());
    }

    @Test
    public void brokerSignupRefusesBadContactTakenEmailAndOffline() {
        SignupActivity signup = Host.launch(SignupActivity.class, new Intent());
        // The broker count is kept so the end of the test can prove that none of the three
        // attempts created an account.
        int brokers = server.data.brokers.size();
        // A five-digit contact fails the contact check before any request is made.
        signUp(signup, "Kiran Rao", "98111", "kiran@example.com");
        assertEquals("Please enter valid contact number", error(signup, R.id.inputContact));
        // A taken email passes local checks and is refused by the server with a snackbar.
        signUp(signup, "Kiran Rao", "9811122233", "broker@example.com");
        waitUntil(() -> Host.snackbarText(signup) != null);
        assertEquals("This email is already registered.", Host.snackbarText(signup));
        Host.online(false);
        signUp(signup, "Kiran Rao", "9811122233", "kiran@example.com");
        assertEquals("No internet connection", Host.snackbarText(signup));
        assertEquals(brokers, server.data.brokers.size());
    }

    @Test
    public void a11_userLogsInWithServerOtp() {
        UserHomeActivity home = guestHome();
        // A guest tapping this icon on the home gets the login prompt rather than its usual
        // screen.
        click(home.findViewById(R.id.ivFav));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llUser));
        MobileActivityNew mobile = (MobileActivityNew) Host.follow(home);
        enterOtp(mobile, "9123456780", null);
        click(mobile.findViewById(R.id.tvLoginWithMobile));
        waitUntil(mobile::isFinishing);
        SessionManager session = new SessionManager(app);
        assertEquals("1", session.getUserId());
        assertEquals("User", session.getUserType());
        // An existing user's login only finishes the phone screen and starts nothing, which
        // returns to the home.
        assertNull(shadowOf(mobile).getNextStartedActivity());
        // Back on the home, logged in: the bell opens the notifications now.
        click(home.findViewById(R.id.ivFav));
        // After the login the same icon starts an activity carrying UserTypeId "3".
        assertEquals("3", next(home).getStringExtra("UserTypeId"));

        // A new account by phone goes on to the profile; left without one, it goes there again
        // when it logs in from a new install (no session).
        for (int login = 0; login < 2; login++) {
            // Logging out on each pass makes the second pass a login without a session, as on a
            // new install.
            session.logoutUser();
            MobileActivityNew again = Host.launch(MobileActivityNew.class,
                    new Intent().putExtra("LoginUserType", "User"));
            // This number has no account, so the login creates one and goes to the profile both
            // times.
            enterOtp(again, "9000022222", null);
            click(again.findViewById(R.id.tvLoginWithMobile));
            waitUntil(again::isFinishing);
            assertEquals(UserProfileActivity.class.getName(), next(again).getComponent().getClassName());
        }
    }

    @Test
    public void otpLoginRefusesWrongOtpAndOpensProfileForNewMobile() {
        MobileActivityNew mobile = Host.launch(MobileActivityNew.class,
                new Intent().putExtra("LoginUserType", "Broker"));
        // Resend with an empty number is refused with a field error.
        click(mobile.findViewById(R.id.tvResendOtp));
        assertEquals("Please enter contact number", error(mobile, R.id.inputMobile));
        type(mobile.findViewById(R.id.edtMobile), "98765");
        click(mobile.findViewById(R.id.tvLoginWithMobile));
        assertEquals("Please enter valid contact number", error(mobile, R.id.inputMobile));
        // The wrong OTP "0000" is typed, while the OTP the server issued is returned for the retry
        // below.
        String otp = enterOtp(mobile, "9000011111", "0000");
        click(mobile.findViewById(R.id.tvLoginWithMobile));
        assertEquals("Please enter valid password or OTP", error(mobile, R.id.inputPassword));
        assertFalse(new SessionManager(app).isLoggedIn());

        // The issued OTP is typed into the password field and accepted.
        type(mobile.findViewById(R.id.edtPassword), otp);
        click(mobile.findViewById(R.id.tvLoginWithMobile));
        waitUntil(mobile::isFinishing);
        // Logging in with a new number through the broker screen adds a broker account at the end
        // of the list with that contact.
        Data.Account created = server.data.brokers.get(server.data.brokers.size() - 1);
        assertEquals("9000011111", created.contact);
        assertEquals(String.valueOf(created.id), new SessionManager(app).getUserId());
        // The new broker goes on to the profile screen, with the broker type passed along.
        Activity profile = Host.follow(mobile);
        assertTrue(profile instanceof UserProfileActivity);
        assertEquals("Broker", profile.getIntent().getStringExtra("LoginUserType"));
    }

    @Test
    public void otpLoginOfExistingBrokerOpensBrokerHome() {
        MobileActivityNew mobile = Host.launch(MobileActivityNew.class,
                new Intent().putExtra("LoginUserType", "Broker"));
        // This number belongs to an existing broker, so the login goes to the broker home and the
        // session records the broker type.
        enterOtp(mobile, "9876543210", null);
        click(mobile.findViewById(R.id.tvLoginWithMobile));
        waitUntil(mobile::isFinishing);
        assertEquals(MainActivity.class.getName(), next(mobile).getComponent().getClassName());
        assertEquals("Broker", new SessionManager(app).getUserType());
    }

    @Test
    public void a12_guestLoginPromptLeadsToPhoneLogin() {
        UserHomeActivity home = guestHome();
        click(home.findViewById(R.id.ivFav));
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt is expected to show both the User and the Broker choice as visible text.
        assertTrue(Host.visibleTexts(prompt.getWindow().getDecorView()).containsAll(Arrays.asList("User", "Broker")));
        click(prompt.findViewById(R.id.llBroker));
        // Choosing an entry closes the prompt before the phone login starts with that type.
        assertFalse(prompt.isShowing());
        Activity mobile = Host.follow(home);
        assertTrue(mobile instanceof MobileActivityNew);
        assertEquals("Broker", mobile.getIntent().getStringExtra("LoginUserType"));
    }

    @Test
    public void guestPromptFromTabPanels() {
        UserHomeActivity home = guestHome();
        Class<?>[] tabs = {MyInquiryFragment.class, MyFavouritePropertyFragment.class, UserProfileFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // pager is a static field of the home, and tab i+1 holds the fragment tabs[i].
            UserHomeActivity.pager.setCurrentItem(i + 1);
            // Idling the looper lets the pager attach the selected fragment before its views are
            // searched.
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
                if (tab.getClass() == tabs[i]) {
                    // The profile tab (i == 2) is driven through its broker entry and the other
                    // tabs through the user entry, and the expected login type follows the same
                    // choice.
                    click(tab.getView().findViewById(i == 2 ? R.id.llBroker : R.id.llUser));
                }
            }
            assertEquals(i == 2 ? "Broker" : "User", next(home).getStringExtra("LoginUserType"));
        }
    }

    // helpers

    /** Launches the launcher activity and runs it past the 3 s splash until it routes or closes. */
    private Activity splash() {
        SplashActivity splash = Host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // The splash waits three seconds before routing, so the looper is idled that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // peekNextStartedActivity leaves the intent queued, so next and Host.follow can still read
        // it later.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null || splash.isFinishing());
        return splash;
    }

    /** The broker login as the app reaches it: start, intro, LOGIN. */
    private LoginActivity brokerLogin() {
        // With the intro not yet seen, the splash opens the intro, and its LOGIN button opens the
        // broker login.
        Activity intro = Host.follow(splash());
        click(intro.findViewById(R.id.login));
        return (LoginActivity) Host.follow(intro);
    }

    /** The buyer home of a guest who has seen the intro, reached from the start. */
    private UserHomeActivity guestHome() {
        // Marking the intro seen makes the splash open the buyer home directly, with no session.
        new OneTimeSession(app).setIsIntroSeen(true);
        return (UserHomeActivity) Host.follow(splash());
    }

    private static void signUp(Activity signup, String name, String contact, String email) {
        type(signup.findViewById(R.id.edtName), name);
        type(signup.findViewById(R.id.edtContact), contact);
        type(signup.findViewById(R.id.edtEmail), email);
        // Every sign-up uses the same password, which the later login in a5 relies on.
        type(signup.findViewById(R.id.edtPassword), "secret1");
        click(signup.findViewById(R.id.tvSignup));
    }
}
