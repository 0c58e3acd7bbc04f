package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovia.chat.expose.model.voicematch.VoiceMatchTopic;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** M24: the voice-match call room shows the match's topic card, and the answer chosen reaches the partner. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceMatchSuccessActivityTest {

    @Test
    public void theAnswerChosenOnTheTopicCardReachesThePartner() throws Exception {
        String me = Session.logIn("13800002401", "Eva", 2);
        String other = HostRunner.server().createUser("13800002402", "Leo", 1);
        Backend.post(me, "/spring/voicematch/call", "{}");
        Backend.post(other, "/spring/voicematch/call", "{}");
        Backend.post(me, "/spring/voicematch/join", "{\"roomId\":\"" + customData(me, 1467).get("roomId").getAsString() + "\"}");
        VoiceMatchTopic topic = new Gson().fromJson(customData(me, 1466), VoiceMatchTopic.class);
        // As RouterHelper.jumpVoiceMatchSuccessActivity opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceMatchSuccessActivity.class)
                .putExtra("object", (android.os.Parcelable) topic).putParcelableArrayListExtra("list", topic.getAnswers());
        Robolectric.buildActivity(VoiceMatchSuccessActivity.class, intent).setup();
        String second = topic.getAnswers().get(1).getAnswer();
        assertTrue(Screens.waitFor(() -> Screens.findText(second) != null, 10000));
        assertNotNull(Screens.findText(topic.getTopic()));
        assertNotNull(Screens.findText("Leo"));

        View row = Screens.findText(second);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        assertTrue(Screens.waitFor(() -> HostRunner.server().imSent(other, 1468) != null, 10000));
        assertEquals(topic.getAnswers().get(1).getId(), customData(other, 1468).get("id").getAsInt());
    }

    /** The data of the newest IM custom message of the type the backend sent the user. */
    private static JsonObject customData(String userId, int type) {
        JsonObject message = JsonParser.parseString(HostRunner.server().imSent(userId, type)).getAsJsonObject();
        return JsonParser.parseString(message.get("custom_data").getAsString()).getAsJsonObject();
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
