package com.mirovia.live.mvp.ui.activity.c2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.live.R;
import com.mirovia.live.mvp.ui.activity.FollowLiveRoomActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** L18: the call-end reminder (IM message 3107) opens over the current screen and closes on confirm. */
@RunWith(HostRunner.class)
public class CallEndReminderDialogActivityTest {

    @Test
    public void reminderMessageOpensTheDialogWhichTheUserConfirms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Session.logIn("13800002001", "Sam", 1);
        String other = HostRunner.server().createUser("13800002002", "Lena", 2);
        Robolectric.buildActivity(FollowLiveRoomActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();

        String data = "{\"type\":3107,\"custom_data\":\"{\\\"img\\\":\\\"\\\",\\\"desc\\\":\\\"Your call with Lena has ended\\\"}\"}";
        V2TIMManager.simulateReceiveCustomMessage(other, data.getBytes(StandardCharsets.UTF_8));

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 5000));
        assertEquals(CallEndReminderDialogActivity.class.getName(), next[0].getComponent().getClassName());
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
