/*
 * Exercises the fate-match switch. The box starts checked, and a click must not uncheck it by
 * itself but open a confirmation dialog. Only that dialog's confirm button turns the backend's
 * chatUpConfigSwitch to "2" and the box to unchecked. The stored state is read back through
 * UserSession.field.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.UserSession;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Turning fate matching (the system chat-up) off asks for confirmation, then the backend keeps it off. */
@RunWith(HostRunner.class)
public class MessageNotifyActivityTest {

    @Test
    public void fateMatchIsClosedAfterConfirming() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001501", "Quiet", 2);

        MessageNotifyActivity screen = Robolectric.buildActivity(MessageNotifyActivity.class).setup().get();
        CheckBox fateMatch = screen.findViewById(R.id.cb_fate_match);
        assertTrue(fateMatch.isChecked());
        // The click happens while the box reports itself pressed, as during a real touch, and the
        // pressed state is cleared afterwards.
        fateMatch.setPressed(true);
        fateMatch.performClick();
        fateMatch.setPressed(false);
        // The box is still checked here because the change waits for the confirmation.
        assertTrue(fateMatch.isChecked());
        assertTrue(Screens.waitFor(() -> Screens.findText("确认关闭") != null, 10000));
        Screens.findText("确认关闭").performClick();

        assertTrue(Screens.waitFor(() -> "2".equals(UserSession.field(server, userId, "chatUpConfigSwitch")), 10000));
        // The box follows the backend change, so the backend value is awaited first and the box
        // state second.
        assertTrue(Screens.waitFor(() -> !fateMatch.isChecked(), 10000));
        assertFalse(fateMatch.isChecked());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
