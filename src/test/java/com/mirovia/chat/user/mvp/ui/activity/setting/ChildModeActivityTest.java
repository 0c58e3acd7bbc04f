/*
 * Robolectric tests of teen mode. In the first, a tap on ChildModeActivity leads to
 * SettingPasswordActivity, then to VerifyPasswordActivity. Each screen is started by the one
 * before and built here from the recorded intent through the open helper. Typing the same four
 * digits in both turns isMinority on at the server and leads on to CloseChildModeActivity. The
 * password screen is then opened in close mode, where a wrong code is cleared and the same code
 * turns teen mode off. The second test sets a birthday fifteen years back and expects the main
 * screen to offer teen mode.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.chat.user.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/**
 * The main screen offers teen mode to a user under 18; teen mode is opened with a password typed twice and
 * closed only with that password.
 */
@RunWith(HostRunner.class)
public class ChildModeActivityTest {

    @Test
    public void openWithPasswordThenCloseOnlyWithTheSamePassword() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001471", "Parent", 1);

        Activity mode = Robolectric.buildActivity(ChildModeActivity.class).setup().get();
        mode.findViewById(R.id.tv_open_child_mode).performClick();
        // next checks which screen was started and passes its intent to open, so each step only
        // goes on if the expected screen was launched. No confirm tap follows the typing, because
        // entering the code is enough to move on.
        Activity setPassword = open(next(SettingPasswordActivity.class));
        ((EditText) setPassword.findViewById(R.id.et_verification_code)).setText("1234");
        Activity verify = open(next(VerifyPasswordActivity.class));
        ((EditText) verify.findViewById(R.id.et_verification_code)).setText("1234");
        // Turning the mode on is confirmed at the server before the test looks for the next
        // screen.
        assertTrue(Screens.waitFor(() -> minor(server, userId), 10000));
        assertNotNull(next(CloseChildModeActivity.class));

        // Close mode is reached by building the password screen directly with isOpen set to false.
        Intent close = new Intent(RuntimeEnvironment.getApplication(), SettingPasswordActivity.class).putExtra("isOpen", false);
        Activity closeScreen = open(close);
        EditText code = closeScreen.findViewById(R.id.et_verification_code);
        code.setText("9999");
        // An empty field shows the wrong code was handled, and the mode must still be on.
        assertTrue(Screens.waitFor(() -> code.getText().length() == 0, 10000));
        assertTrue(minor(server, userId));
        // The same code given when opening must now switch the mode off.
        code.setText("1234");
        assertTrue(Screens.waitFor(() -> !minor(server, userId), 10000));
        assertFalse(minor(server, userId));
    }

    @Test
    public void userUnderEighteenIsOfferedChildModeOnTheMainScreen() throws Exception {
        String userId = Session.logIn("13800001472", "Kid", 1);
        // The birthday the user gave makes them 15.
        Backend.postJson(userId, "/user/update-other", "{\"birthday\":\"" + LocalDate.now().minusYears(15) + "\"}");
        Robolectric.buildActivity(MainActivity.class).setup();

        // A one-element array lets the lambda keep the view it finds, because local variables used
        // in a lambda must be effectively final.
        View[] set = new View[1];
        assertTrue(Screens.waitFor(() -> (set[0] = Screens.findShownOnTop(R.id.tv_set_child_mode)) != null, 10000));
        // Clears the activities the main screen started while loading, so next sees the one
        // started by this tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        set[0].performClick();
        assertNotNull(next(ChildModeActivity.class));
    }

    @After
    public void logOut() {
        Session.logOut();
    }

    /** The next screen the app started, which must be the given one. */
    private static Intent next(Class<?> screen) throws Exception {
        // A fixed pause of up to 200 ms gives a started screen time to be recorded before the
        // queue is read.
        Screens.waitFor(() -> false, 200);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // The activity class is loaded from the intent's component name, so one helper can build
        // any screen an intent names. The cast is unchecked, which is why the warning is
        // suppressed.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Reads isMinority from the minor config as the user. Failures are rethrown unchecked so the
     * helper works inside waitFor lambdas.
     */
    private static boolean minor(BackendServer server, String userId) {
        try {
            return Backend.getJson(userId, "/spring/user/get-minor-config").getAsJsonObject("data")
                    .get("isMinority").getAsBoolean();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
