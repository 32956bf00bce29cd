/*
 * Robolectric tests of the buyer login screen LoginActivityForUser, the sign-up screen and the
 * Google and Facebook sign-ins. Each test drives the screen through Host helpers, then checks
 * started intents, snackbars or field errors, the accounts in server.data.users, and the session
 * read back through a new SessionManager. Social sign-ins never show a real chooser: answer takes
 * the activity-for-result request the tap started and delivers an account intent back to the
 * screen. The assertions expect the seed to hold one account, the buyer with id 1.
 */
package com.elvolor.reecosys.userlogin;

import static com.elvolor.reecosys.Host.click;
import static com.elvolor.reecosys.Host.error;
import static com.elvolor.reecosys.Host.logIn;
import static com.elvolor.reecosys.Host.type;
import static com.elvolor.reecosys.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.elvolor.reecosys.AppTest;
import com.elvolor.reecosys.Host;
import com.elvolor.reecosys.R;
import com.elvolor.reecosys.activity.LoginActivity;
import com.elvolor.reecosys.activity.MobileActivityNew;
import com.elvolor.reecosys.userlogin.activity.LoginActivityForUser;
import com.elvolor.reecosys.userlogin.activity.SignupActivityForUser;
import com.elvolor.reecosys.userlogin.activity.UserHomeActivity;
import com.elvolor.reecosys.utils.SessionManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.Data;

/** A6-A10: the buyer's login screen (started by the host), sign-up and the social sign-ins. */
public class BuyerLoginTest extends AppTest {

    @Test
    public void a6_buyerLogsInWithEmail() {
        // Each test starts its own login screen through the helper at the bottom of this class.
        LoginActivityForUser login = login();
        logIn(login, "buyer@example.com", "buyer123");
        // A successful login finishes the screen once the server answers.
        waitUntil(login::isFinishing);
        // After login the screen is expected to start UserHomeActivity next.
        assertHome(login);
        SessionManager session = new SessionManager(app);
        assertEquals("User", session.getUserType());
        assertEquals("Neha Shah", session.getUserName());
        // An email login must not mark the session as a social login.
        assertFalse(session.isSocialLoggedIn());
    }

    @Test
    public void buyerLoginRefusesBadFieldsAndWrongPassword() {
        LoginActivityForUser login = login();
        // An address without a dot suffix is refused as invalid before any request.
        logIn(login, "buyer@example", "buyer123");
        assertEquals("Please enter valid email", error(login, R.id.inputEmail));
        // A password of one space is treated as empty.
        logIn(login, "buyer@example.com", " ");
        assertEquals("Please enter your password", error(login, R.id.inputPassword));
        // Valid-looking broker credentials are expected to fail on the buyer screen, with the
        // server's error shown in a snackbar.
        logIn(login, "broker@example.com", "broker123");
        waitUntil(() -> Host.snackbarText(login) != null);
        assertEquals("Invalid email or password.", Host.snackbarText(login));
        // A refused login must leave no session behind.
        assertFalse(new SessionManager(app).isLoggedIn());
    }

    @Test
    public void a6_linksSkipSignupBrokerAndPhone() {
        LoginActivityForUser login = login();
        // Each assertStarted takes the next started intent off the queue, so every check sees only
        // the intent its own tap started.
        click(login.findViewById(R.id.tvSignup));
        assertStarted(login, SignupActivityForUser.class);
        click(login.findViewById(R.id.tvSignupBroker));
        assertStarted(login, LoginActivity.class);
        click(login.findViewById(R.id.llPhone));
        // follow starts the phone login that llPhone requested.
        Activity mobile = Host.follow(login);
        assertTrue(mobile instanceof MobileActivityNew);
        assertEquals("User", mobile.getIntent().getStringExtra("LoginUserType"));
        // Skip finishes the login screen and goes straight to home without a session.
        click(login.findViewById(R.id.tvSkip));
        assertTrue(login.isFinishing());
        assertHome(login);
    }

    @Test
    public void a7_buyerForgotPassword() {
        LoginActivityForUser login = login();
        click(login.findViewById(R.id.tvForgotPassword));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.edtEmail), "buyer@example.com");
        // The dialog closes only once the reset request succeeds, and the toast follows.
        click(dialog.findViewById(R.id.tvSubmit));
        waitUntil(() -> !dialog.isShowing());
        assertEquals("Password reset instructions have been sent to your email.", Host.toastText());
    }

    @Test
    public void a8_buyerSignsUpThenLogsIn() {
        LoginActivityForUser login = login();
        click(login.findViewById(R.id.tvSignup));
        // The sign-up screen is taken up by follow and checked by the cast.
        SignupActivityForUser signup = (SignupActivityForUser) Host.follow(login);
        signUp(signup, "9822233344", "asha@example.com");
        waitUntil(() -> Host.snackbarText(signup) != null);
        assertEquals("Registration successful. Please login to continue.", Host.snackbarText(signup));
        // The newest account is the last in the list.
        Data.Account asha = server.data.users.get(server.data.users.size() - 1);
        assertEquals("Asha Iyer", asha.name);
        assertEquals("9822233344", asha.contact);
        // The snackbar's action button closes the sign-up screen, returning to the login screen
        // still open below it.
        click(signup.findViewById(android.support.design.R.id.snackbar_action));
        assertTrue(signup.isFinishing());

        // Logs in on the first screen with the password signUp typed, "secret1".
        logIn(login, "asha@example.com", "secret1");
        waitUntil(login::isFinishing);
        assertHome(login);
        // The session stores the user id as a string, so the numeric id is converted to compare.
        assertEquals(String.valueOf(asha.id), new SessionManager(app).getUserId());
    }

    @Test
    public void buyerSignupRefusesBadFieldsAndTakenEmail() {
        SignupActivityForUser signup = Host.launch(SignupActivityForUser.class, new Intent());
        // With the contact empty, only the contact field's error is expected.
        signUp(signup, "", "asha@example.com");
        assertEquals("Please enter contact number", error(signup, R.id.inputContact));
        signUp(signup, "9822233344", "asha@");
        assertEquals("Please enter valid email", error(signup, R.id.inputEmail));
        // This email differs from the seeded buyer's only in letter case and is expected to count
        // as taken.
        signUp(signup, "9822233344", "Buyer@Example.com");
        waitUntil(() -> Host.snackbarText(signup) != null);
        assertEquals("This email is already registered.", Host.snackbarText(signup));
        // Still one account, so the refused sign-up created none.
        assertEquals(1, server.data.users.size());
    }

    @Test
    public void a9_buyerSignsInWithGoogle() {
        LoginActivityForUser login = login();
        click(login.findViewById(R.id.llGoogle));
        // The Google request is expected with request code 11; the extras play the account the
        // user picked.
        answer(login, 11, new Intent()
                .putExtra(GoogleSignInAccount.EXTRA_EMAIL, "ravi.g@example.com")
                .putExtra(GoogleSignInAccount.EXTRA_ID, "g-42")
                .putExtra(GoogleSignInAccount.EXTRA_GIVEN_NAME, "Ravi")
                .putExtra(GoogleSignInAccount.EXTRA_FAMILY_NAME, "Gupta")
                .putExtra(GoogleSignInAccount.EXTRA_PHOTO_URL, "https://photos.example/ravi.jpg"));
        waitUntil(login::isFinishing);
        assertHome(login);
        // An unknown Google email creates a new account holding the social id, the joined first
        // and last name and the photo URL.
        Data.Account ravi = server.data.users.get(server.data.users.size() - 1);
        assertEquals("ravi.g@example.com", ravi.email);
        assertEquals("Ravi Gupta", ravi.name);
        assertEquals("g-42", ravi.social_id);
        assertEquals("https://photos.example/ravi.jpg", ravi.profile_image);
        SessionManager session = new SessionManager(app);
        assertEquals(String.valueOf(ravi.id), session.getUserId());
        // A Google sign-in marks the session as social.
        assertTrue(session.isSocialLoggedIn());
    }

    @Test
    public void a10_buyerLogsInWithFacebook() {
        LoginActivityForUser login = login();
        click(login.findViewById(R.id.llFacebook));
        // The Facebook email matches the seeded buyer, so that account is linked rather than a new
        // one made.
        answer(login, LoginManager.REQUEST_CODE, new Intent()
                .putExtra(LoginManager.EXTRA_EMAIL, "buyer@example.com")
                .putExtra(LoginManager.EXTRA_ID, "fb-7")
                .putExtra(LoginManager.EXTRA_GIVEN_NAME, "Neha")
                .putExtra(LoginManager.EXTRA_FAMILY_NAME, "S"));
        waitUntil(login::isFinishing);
        assertHome(login);
        // Still one account, and it now carries the Facebook id.
        assertEquals(1, server.data.users.size());
        assertEquals("fb-7", server.data.users.get(0).social_id);
        SessionManager session = new SessionManager(app);
        assertEquals("1", session.getUserId());
        // The name comes from the stored account, not from the Facebook given and family names.
        assertEquals("Neha Shah", session.getUserName());
    }

    @Test
    public void socialSignInRefusesAccountWithoutEmailAndOffline() {
        LoginActivityForUser login = login();
        click(login.findViewById(R.id.llFacebook));
        // A Facebook answer without an email must be refused.
        answer(login, LoginManager.REQUEST_CODE, new Intent().putExtra(LoginManager.EXTRA_ID, "fb-8"));
        // answer has already idled the looper, so the snackbar can be read without waiting.
        assertEquals("Something went wrong, please try again", Host.snackbarText(login));
        assertFalse(login.isFinishing());
        // Offline, the Google tap shows the error and starts no chooser.
        Host.online(false);
        click(login.findViewById(R.id.llGoogle));
        assertEquals("No internet connection", Host.snackbarText(login));
        assertNull(shadowOf(login).getNextStartedActivityForResult());
        assertFalse(new SessionManager(app).isLoggedIn());
    }

    // helpers

    private static LoginActivityForUser login() {
        return Host.launch(LoginActivityForUser.class, new Intent());
    }

    /** Answers the account chooser that the sign-in started, as the user picking an account. */
    private static void answer(Activity activity, int requestCode, Intent account) {
        // Takes the request the sign-in started; a null request means the tap launched nothing for
        // a result.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(requestCode, request.requestCode);
        // Feeds the account back to the screen as a successful pick.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, account);
        // Idles the main looper so the screen handles the result before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStarted(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so repeated calls see later
        // starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    private static void assertHome(Activity from) {
        assertStarted(from, UserHomeActivity.class);
    }

    /**
     * Fills the form with the fixed name "Asha Iyer" and password "secret1", then taps Sign up.
     */
    private static void signUp(Activity signup, String contact, String email) {
        type(signup.findViewById(R.id.edtName), "Asha Iyer");
        type(signup.findViewById(R.id.edtContact), contact);
        type(signup.findViewById(R.id.edtEmail), email);
        type(signup.findViewById(R.id.edtPassword), "secret1");
        click(signup.findViewById(R.id.tvSignup));
    }
}
