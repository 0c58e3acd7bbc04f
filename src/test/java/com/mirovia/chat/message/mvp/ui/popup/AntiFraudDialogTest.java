/*
 * Pushes an anti-fraud tip about one user through a simulated IM custom message. The test then
 * opens the one-to-one chat with that user and checks that the tip's title and text appear.
 * MessageSettingActivity is opened first to bring about the IM login. The test waits until the SDK
 * reports this user as logged in before pushing.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.mvp.ui.activity.ChatC2CActivity;
import com.mirovia.chat.message.mvp.ui.activity.MessageSettingActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** Anti-fraud tips the server pushes over IM (message 1506) about a user show when the chat with that user opens. */
@RunWith(HostRunner.class)
public class AntiFraudDialogTest {

    @Test
    public void pushedScamTipsShowWhenTheChatWithThatUserOpens() throws Exception {
        String me = Session.logIn("13800003101", "Amy", 2);
        String other = HostRunner.server().createUser("13800003102", "Rex", 1);
        Robolectric.buildActivity(MessageSettingActivity.class).setup();
        // The push is sent only once the IM login belongs to this user.
        assertTrue(Screens.waitFor(() -> me.equals(V2TIMManager.getInstance().getLoginUser()), 10000));

        JsonObject tips = new JsonObject();
        // userId ties the tip to the chat opened later; it is the chat with this user that must
        // show it.
        tips.addProperty("userId", other);
        tips.addProperty("title", "Beware of fraud");
        tips.addProperty("content", "Never send money to someone you met here");
        tips.addProperty("btnTitle", "I understand");
        tips.addProperty("second", 3);
        JsonObject data = new JsonObject();
        data.addProperty("type", 1506);
        // The tip travels as a JSON string inside custom_data, with type 1506 set on the outer
        // message.
        data.addProperty("custom_data", tips.toString());
        V2TIMManager.simulateReceiveCustomMessage("admin", data.toString().getBytes(StandardCharsets.UTF_8));
        // A short fixed pause lets the push be received before the chat opens.
        Screens.waitFor(() -> false, 300);

        // As RouterHelper.jumpC2CChatActivity opens the chat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class)
                .putExtra("user_id", other).putExtra("name", "Rex").putExtra("face_url", "");
        Robolectric.buildActivity(ChatC2CActivity.class, intent).setup();
        assertTrue(Screens.waitFor(() -> Screens.findText("Beware of fraud") != null, 10000));
        assertNotNull(Screens.findText("Never send money to someone you met here"));
    }

    @After
    public void logOut() {
        // The IM SDK login this test brought about is ended as well as the app session.
        V2TIMManager.getInstance().logout(null);
        Session.logOut();
    }
}
