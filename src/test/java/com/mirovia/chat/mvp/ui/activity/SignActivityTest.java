/*
 * Opens the sign-in calendar for a user made on the test backend and waits for the screen to load
 * its state. One test signs in and checks the balance, the button and the day count; the other
 * checks the day labels of the cycle. The @After logs out because the login service outlives each
 * test.
 */
package com.mirovia.chat.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The sign-in calendar screen (/app/sign_in) and signing in from it. */
@RunWith(HostRunner.class)
public class SignActivityTest {

    @Test
    public void theCalendarOffersTodaysRewardAndSigningCreditsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800000019", "Sue", 2);
        // Setting the token, the cached user info and auto-login by hand gives the screen a
        // logged-in user without Session.
        LoginUserService.getInstance().setToken(server.loginToken(userId));
        UserInfoUtils.saveUserInfo(new Gson().fromJson(server.userInfo(userId), UserCache.class));
        LoginUserService.getInstance().setAutoLogin(true);

        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();

        Button button = sign.findViewById(R.id.btnSign);
        assertTrue(Screens.waitFor(() -> app.getString(R.string.btn_sign_today).equals(button.getText().toString()), 10000));
        // The tip is the sign_today_award text followed directly by the amount, "10 golds" for the
        // first day.
        assertEquals(app.getString(R.string.sign_today_award) + "10 golds",
                ((TextView) sign.findViewById(R.id.tvSignTips)).getText().toString());
        button.performClick();

        // The balance and the disabled button are awaited together because both follow the
        // backend's reply; afterwards the button reads btn_sign_today_u and the day count shows 1.
        assertTrue(Screens.waitFor(() -> server.balance(userId) == 10 && !button.isEnabled(), 10000));
        assertEquals(app.getString(R.string.btn_sign_today_u), button.getText().toString());
        assertEquals("1", ((TextView) sign.findViewById(R.id.tvSignDays)).getText().toString());
        assertFalse(button.isEnabled());
    }

    /** The calendar numbers the days to come by their day of the cycle. */
    @Test
    public void theCalendarNumbersTheDaysOfTheCycle() throws Exception {
        String userId = HostRunner.server().createUser("13800000020", "Sal", 2);
        Session.logIn(userId);

        Robolectric.buildActivity(SignActivity.class).setup();

        // texts must hold all seven labels, Day 1 to Day 7, in any order.
        assertTrue(Screens.waitFor(() -> Screens.texts().containsAll(java.util.Arrays.asList(
                "Day 1", "Day 2", "Day 3", "Day 4", "Day 5", "Day 6", "Day 7")), 10000));
    }

    /** Logs the user out again: the login service outlives the test in this class loader. */
    @After
    public void logOut() {
        Session.logOut();
    }
}
