/*
 * Feeds a custom IM message through the simulated IM and checks that the recommendation dialog it
 * starts confirms with the server and opens a chat. The test logs one user into the app and the IM
 * and creates the recommended user. It builds the message payload as JSON and delivers it. Then it
 * waits for the dialog, confirms it, and checks both the server's recent-contacts list and the
 * chat screen that is started.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.R;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;

/**
 * A pushed recommendation dialog (IM message 1408) is confirmed with the server, which makes the two recent
 * contacts (her list then shows him), and opens the chat it names.
 */
@RunWith(HostRunner.class)
public class HighQualityGirlDialogActivityTest {

    @Test
    public void aPushedRecommendationIsConfirmedAndOpensTheChat() throws Exception {
        String me = Session.logIn("13800002901", "Tom", 1);
        String her = HostRunner.server().createUser("13800002902", "Lily", 2);
        Robolectric.buildActivity(MessageSettingActivity.class).setup();
        // The message is only simulated after the IM reports this user as logged in, so it reaches
        // a live IM session.
        assertTrue(Screens.waitFor(() -> me.equals(V2TIMManager.getInstance().getLoginUser()), 10000));

        JsonObject girl = new JsonObject();
        girl.addProperty("nickName", "Lily");
        girl.addProperty("old", "24");
        girl.addProperty("sex", 2);
        girl.addProperty("text", "Lily is online and likes hiking");
        // The conversation id is the recommended user's id, so the chat opened at the end is hers.
        girl.addProperty("convId", her);
        girl.addProperty("convType", "1");
        JsonObject data = new JsonObject();
        data.addProperty("type", 1408);
        // The profile is nested as a JSON string inside the outer object, not as a child object,
        // so custom_data holds text that must be parsed again.
        data.addProperty("custom_data", girl.toString());
        // The payload is sent as UTF-8 bytes with the sender id admin.
        V2TIMManager.simulateReceiveCustomMessage("admin", data.toString().getBytes(StandardCharsets.UTF_8));

        Intent[] opened = {null};
        assertTrue(Screens.waitFor(() -> (opened[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && opened[0].getComponent().getClassName().equals(HighQualityGirlDialogActivity.class.getName()), 10000));
        HighQualityGirlDialogActivity dialog = Robolectric.buildActivity(HighQualityGirlDialogActivity.class, opened[0]).setup().get();
        assertNotNull(Screens.findText("Lily is online and likes hiking"));

        dialog.findViewById(R.id.btnConfirm).performClick();
        // The server is queried only after the dialog finishes, once the confirm step has run.
        assertTrue(Screens.waitFor(dialog::isFinishing, 10000));
        // The query is made as the recommended user, and she must list the logged-in user among
        // her recent contacts.
        assertTrue(Backend.post(her, "/spring/friend/intimacy-friend", "{\"friendType\":\"recent\",\"page\":1,\"size\":20}")
                .contains("\"nickname\":\"Tom\""));
        Intent chat = Shadows.shadowOf(dialog).getNextStartedActivity();
        // Package prefixes are stripped, so only the simple class name of the started chat screen
        // is compared.
        assertEquals("ChatC2CActivity", chat.getComponent().getClassName().replaceAll(".*\\.", ""));
    }

    @After
    public void logOut() {
        V2TIMManager.getInstance().logout(null);
        Session.logOut();
    }
}
