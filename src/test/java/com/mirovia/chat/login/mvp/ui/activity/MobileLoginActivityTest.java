/*
 * Drives the phone login screen end to end against the in-process backend that HostRunner.server()
 * exposes: each test types into real views and taps buttons, then polls with Screens.waitFor until
 * the backend, or Robolectric's record of started activities, shows the outcome. The shared path
 * is logInWithSmsCode, which forces SMS-code mode through smsCodeMode, asks for a code, reads back
 * the code the backend recorded for the phone and submits it. Tests seed users, passwords or a
 * cancellation through the server or Backend.post before that login, so seeding must come first.
 * Every wait gives up after 10000 ms, and assertTrue turns a timeout into a failure.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mirovia.chat.R;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.mvp.ui.activity.MainActivity;

import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Logging in with phone number and the SMS code the backend sent, or with a password;
 * undoing the cancellation of the account at login.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MobileLoginActivityTest {

    /**
     * No user exists for this phone, so the login registers one and the app routes to
     * CompleteInfoActivity instead of the main screen.
     */
    @Test
    public void newUserLogsInWithSmsCodeAndMovesOnToCompleteInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = "13800001234";
        logInWithSmsCode(phone);

        // A one-element array lets the polling lambda hand back the intent, since a lambda may
        // capture only effectively final locals; the same idiom recurs throughout.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so this wait both detects the
        // first screen started and takes it off the queue.
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals(CompleteInfoActivity.class.getName(), next[0].getComponent().getClassName());
        // The backend knowing a user id for the phone proves the login created the account rather
        // than only moving on.
        assertNotNull(HostRunner.server().userIdByPhone(phone));
    }

    /** The code button shows its word, and a tap on it sends a code to the phone typed. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void codeButtonShowsItsWordAndSendsACode() throws Exception {
        // The fixed 360 by 780 dp qualifiers give this test's screen a set size.
        String phone = "13800007003";
        // setup() runs the activity through create, start, resume and visible, so its views are
        // laid out and respond to clicks.
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        smsCodeMode(login);
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        TextView code = login.findViewById(R.id.codeTextView);
        Screens.show(login, "target/code-button.png");
        assertEquals(login.getString(R.string.get_code), code.getText().toString());
        // isShown needs the view and all its ancestors visible, so this fails if the code button
        // is hidden, for example while the screen is in password mode.
        assertTrue(code.isShown() && code.isEnabled());

        code.performClick();
        // A non-null last code for the phone proves the tap reached the backend for exactly the
        // number typed.
        assertTrue(Screens.waitFor(() -> HostRunner.server().lastSmsCode(phone) != null, 10000));
    }

    @Test
    public void registeredUserLogsInWithSmsCodeAndMovesOnToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = "13800005678";
        // Creating the user first makes the phone known, so the login leads to MainActivity rather
        // than to completing the profile.
        HostRunner.server().createUser(phone, "Ann", 1);
        MobileLoginActivity login = logInWithSmsCode(phone);

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals("com.mirovia.chat.mvp.ui.activity.MainActivity", next[0].getComponent().getClassName());
        // isFinishing is true once the activity has called finish(), so the login screen does not
        // stay behind the main screen.
        assertTrue(login.isFinishing());
    }

    /** A user logged in on these screens hears the server: another user's video call opens her call screen. */
    @Test
    public void loggedInUserGetsAnIncomingCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = HostRunner.server().createUser("13800005679", "Lena", 2);
        String caller = HostRunner.server().createUser("13800005680", "Tom", 1);
        HostRunner.server().setBalance(caller, 500);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        logInWithSmsCode("13800005679");
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        // Robolectric only records started activities, so MainActivity is built here from the
        // recorded intent to let the main screen actually run and listen to the server.
        Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        // The engine must be ready before the call is posted, since the call screen needs it.
        MessageFixture.startLiveEngine();

        // The call is posted as the caller, naming this user as its target; the app has to learn
        // of it from the server and start its call screen.
        Backend.post(caller, "/spring/video/call", "{\"toUserId\":\"" + me + "\",\"callType\":\"video\",\"callMode\":\"c2c_call\",\"scenes\":\"UserInfo\"}");
        MessageFixture.openCallScreen();
        // The caller's nickname showing proves the screen opened for this call.
        assertNotNull(Screens.findText("Tom"));
    }

    @Test
    public void userWithPasswordLogsInWithPasswordAndMovesOnToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = "13800009012";
        String userId = HostRunner.server().createUser(phone, "Bob", 1);
        // The account's password as the set-password screen stores it (its MD5).
        Backend.post(userId, "/user/update-password", "{\"password\":\"" + ArmsUtils.encodeToMD5("secret123") + "\"}");

        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        // A fresh screen here starts in SMS-code mode, so one tap on the mode switch brings up the
        // password field.
        login.findViewById(R.id.tv_login_mode).performClick();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret123");
        login.findViewById(R.id.btnLogin).performClick();

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals("com.mirovia.chat.mvp.ui.activity.MainActivity", next[0].getComponent().getClassName());

        // Back on the login screen, the arrow beside the phone opens the drop-down of saved accounts.
        MobileLoginActivity again = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        View arrow = again.findViewById(R.id.ivAccount);
        assertTrue(arrow.isShown());
        arrow.performClick();
        ViewGroup[] accounts = new ViewGroup[1];
        // The saved-accounts list is searched with Screens.findShown rather than through the
        // activity's own views, and it must have at least one row.
        assertTrue(Screens.waitFor(() -> (accounts[0] = (ViewGroup) Screens.findShown(R.id.select_listview)) != null
                && accounts[0].getChildCount() > 0, 10000));
        // The first row holding the phone proves the successful login saved the account.
        assertEquals(phone, ((TextView) accounts[0].getChildAt(0).findViewById(R.id.account_textview)).getText().toString());
        Screens.show(again, "target/accounts.png");
    }

    @Test
    public void userOfACancelledAccountWithdrawsTheCancellationAndMovesOnToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = "13800007002";
        String userId = HostRunner.server().createUser(phone, "Cora", 1);
        // The account was cancelled from the settings before.
        Backend.post(userId, "/user/cancellation", "{}");

        logInWithSmsCode(phone);

        View[] withdraw = new View[1];
        // After this login the app shows the withdraw button for the cancelled account; it is
        // found among all shown views.
        assertTrue(Screens.waitFor(() -> (withdraw[0] = Screens.findShown(R.id.btn_withdraw)) != null, 10000));
        withdraw[0].performClick();

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals("com.mirovia.chat.mvp.ui.activity.MainActivity", next[0].getComponent().getClassName());
        // The server's call log must hold the revoke path, which proves the withdrawal reached the
        // backend and did not only move to the main screen.
        assertTrue(Screens.waitFor(() -> HostRunner.server().calls().contains("/user/revoke-cancellation"), 10000));
    }

    /** Opens the login screen in SMS-code mode, asks for a code for the phone, types the code sent and logs in. */
    private static MobileLoginActivity logInWithSmsCode(String phone) throws InterruptedException {
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        smsCodeMode(login);
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        // The code is requested before it is read back, because the backend records it only on
        // that request.
        login.findViewById(R.id.codeTextView).performClick();
        String[] code = new String[1];
        assertTrue(Screens.waitFor(() -> (code[0] = HostRunner.server().lastSmsCode(phone)) != null, 10000));
        ((EditText) login.findViewById(R.id.etCode)).setText(code[0]);
        // No wait happens here; each caller waits for the outcome it expects.
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** A saved account with a password opens the screen in password mode; the mode label switches back. */
    private static void smsCodeMode(MobileLoginActivity login) {
        TextView mode = login.findViewById(R.id.tvLoginOtherWay);
        // The label shows the other way to log in: if it already reads the password wording, the
        // screen is in SMS-code mode and nothing is tapped; otherwise one tap on the switch flips
        // the mode.
        if (!mode.getText().toString().equals(login.getString(R.string.login_in_password))) {
            login.findViewById(R.id.tv_login_mode).performClick();
        }
    }
}
