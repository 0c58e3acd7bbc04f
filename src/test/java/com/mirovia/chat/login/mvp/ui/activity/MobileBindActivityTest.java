/*
 * Binds a phone to a logged-in account that has none. The number is typed, the code button sends
 * an SMS, and its code is read back from the backend. Submitting must finish the screen and leave
 * the backend with that mobile and a verify status of 1.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovia.chat.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A logged-in user binds a phone number with the SMS code sent to it. */
@RunWith(HostRunner.class)
public class MobileBindActivityTest {

    @Test
    public void phoneNumberWithItsSmsCodeIsBoundToTheAccount() throws Exception {
        BackendServer server = HostRunner.server();
        // The empty phone gives an account with nothing bound, so the number below is its first;
        // the returned id is used to read the user back.
        String userId = Session.logIn("", "Nina", 2);
        String phone = "13800009301";
        MobileBindActivity screen = Robolectric.buildActivity(MobileBindActivity.class).setup().get();

        ((EditText) screen.findViewById(R.id.etPhone)).setText(phone);
        screen.findViewById(R.id.codeTextView).performClick();
        String[] code = new String[1];
        // Polled because the code button's request may not have reached the backend when the click
        // returns.
        assertTrue(Screens.waitFor(() -> (code[0] = server.lastSmsCode(phone)) != null, 10000));
        ((EditText) screen.findViewById(R.id.etCode)).setText(code[0]);
        screen.findViewById(R.id.btnLogin).performClick();

        // Finishing the screen is the success signal; the backend is read only once it has.
        assertTrue(Screens.waitFor(screen::isFinishing, 10000));
        JsonObject user = JsonParser.parseString(server.userInfo(userId)).getAsJsonObject();
        assertEquals(phone, user.get("mobile").getAsString());
        assertEquals(1, user.get("verify_mobile_status").getAsInt());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
