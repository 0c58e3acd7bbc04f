/*
 * Checks the voice match answer screen. A woman and then a man call for a match through the
 * backend, and the invite the server pushes over IM starts the answer screen, which must show his
 * name. Hanging up must finish it. The room id is then read from the type 1467 IM message the
 * server sent her, and a late join to that room must be refused with the ended message.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The voice-match invite a man's call sends over IM opens the answer screen, and hanging up ends the invite. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceMatchAnswerActivityTest {

    @Test
    public void anInviteOverImOpensTheAnswerScreenAndHangingUpEndsIt() throws Exception {
        String me = Session.logIn("13800002301", "Ada", 2);
        String other = HostRunner.server().createUser("13800002302", "Leo", 1);
        // Any screen of the app is open, and IM is logged in as the app does on each activity start.
        Robolectric.buildActivity(MessageSettingActivity.class).setup();
        assertTrue(Screens.waitFor(() -> me.equals(V2TIMManager.getInstance().getLoginUser()), 10000));

        Backend.post(me, "/spring/voicematch/call", "{}");
        // She calls first and waits; his call then matches them, and the server pushes her the
        // invite.
        Backend.post(other, "/spring/voicematch/call", "{}");

        Intent[] opened = {null};
        // Each poll takes the next started activity off the queue, so other screens' intents are
        // dropped until the answer screen's intent appears.
        assertTrue(Screens.waitFor(() -> (opened[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && opened[0].getComponent().getClassName().equals(VoiceMatchAnswerActivity.class.getName()), 10000));
        // The answer screen is built from the captured intent, so it shows the caller from the
        // invite.
        VoiceMatchAnswerActivity answer = Robolectric.buildActivity(VoiceMatchAnswerActivity.class, opened[0]).setup().get();
        assertNotNull(Screens.findText("Leo"));

        Screens.show(answer, "target/voice-match-invite.png");
        Screens.tap(answer.findViewById(R.id.tv_call_hand_up));
        assertTrue(Screens.waitFor(answer::isFinishing, 10000));
        // The IM message is JSON whose custom_data field holds a second JSON string, and the room
        // id sits in that inner object.
        String roomId = JsonParser.parseString(JsonParser.parseString(HostRunner.server().imSent(me, 1467)).getAsJsonObject().get("custom_data").getAsString())
                .getAsJsonObject().get("roomId").getAsString();
        JsonObject late = Backend.postJson(me, "/spring/voicematch/join", "{\"roomId\":\"" + roomId + "\"}");
        // The refusal shows that hanging up ended the match on the server, not just on the screen.
        assertEquals("This voice match has ended", late.get("message").getAsString());
    }

    @After
    public void logOut() {
        V2TIMManager.getInstance().logout(null);
        Session.logOut();
    }
}
