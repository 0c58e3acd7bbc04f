package com.mirovia.live.mvp.ui.activity.c2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.live.R;
import com.mirovia.live.mvp.ui.activity.FollowLiveRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The call-end reminder (IM message 3107), sent when the other side ends a call, opens over the current screen and closes on confirm. */
@RunWith(HostRunner.class)
public class CallEndReminderDialogActivityTest {

    @Test
    public void reminderOfACallTheOtherSideEndedOpensTheDialogWhichTheUserConfirms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = Session.logIn("13800002001", "Sam", 1);
        String other = HostRunner.server().createUser("13800002002", "Lena", 2);
        HostRunner.server().setBalance(other, 100);
        Robolectric.buildActivity(FollowLiveRoomActivity.class).setup();
        MessageFixture.imLogIn(me);
        MessageFixture.bindDownloadService(); // the incoming call starts the live engine
        shadowOf(app).clearNextStartedActivities();

        // Lena's app calls Sam and hangs up before he answers.
        String roomId = Backend.postJson(other, "/spring/video/call", "{\"toUserId\":\"" + me + "\",\"callType\":\"video\"}")
                .getAsJsonObject("data").get("roomId").getAsString();
        Backend.post(other, "/spring/video/refuse", "{\"roomId\":\"" + roomId + "\"}");

        // the call screen the call opened may come first
        Intent[] next = new Intent[1];
        String reminder = CallEndReminderDialogActivity.class.getName();
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && reminder.equals(next[0].getComponent().getClassName()), 10000));
        CallEndReminderDialogActivity dialog = Robolectric.buildActivity(CallEndReminderDialogActivity.class, next[0]).setup().get();
        assertNotNull(Screens.findText("Your call with Lena has ended"));

        dialog.findViewById(R.id.btnConfirm).performClick();
        assertTrue(dialog.isFinishing());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
