/*
 * Checks that turning off the fate-match switch reaches the server, the phone's stored config and
 * the calling screen. The screen opens with closeChatUp 1 and the switch shown on. Turning it off
 * is expected to set a result with closeChatUp 2 and make ConfigService report the match closed.
 * The server's user info should then hold closureChatUp 1.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.kyleduo.switchbutton.SwitchButton;
import com.mirovia.chat.commonsdk.model.ConfigService;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The message settings close the fate match on the server and on the phone. */
@RunWith(HostRunner.class)
public class MessageSettingActivityTest {

    @Test
    public void closingTheFateMatchReachesTheServerAndTheCaller() throws Exception {
        String me = Session.logIn("13800002001", "Lea", 2);
        // The closeChatUp extra of 1 is what this test uses to open the screen with the switch
        // checked, as the assertion below requires.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageSettingActivity.class).putExtra("closeChatUp", 1);
        MessageSettingActivity screen = Robolectric.buildActivity(MessageSettingActivity.class, intent).setup().get();
        SwitchButton match = screen.findViewById(R.id.sb_match);
        assertTrue(match.isChecked());

        // Switching off by code runs the same change path as a tap, which is what sends the
        // setting.
        match.setChecked(false);

        // The result is set only once the change has been handled, so the test polls for it before
        // reading the code.
        assertTrue(Screens.waitFor(() -> Shadows.shadowOf(screen).getResultIntent() != null, 10000));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        // The result's closeChatUp is 2 for the closed state, while the intent opened the screen
        // with 1; the default 0 fails a missing extra.
        assertEquals(2, Shadows.shadowOf(screen).getResultIntent().getIntExtra("closeChatUp", 0));
        assertFalse(ConfigService.isFateMatchOpen(screen));
        // The server stores the closed state as closureChatUp 1 in the user info JSON.
        assertEquals(1, JsonParser.parseString(HostRunner.server().userInfo(me)).getAsJsonObject().get("closureChatUp").getAsInt());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
