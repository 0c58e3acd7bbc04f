/*
 * Drives the voice-match call room under Robolectric against the test backend. matched() has both
 * users ask for a match, joins the first into the room, and reads the room id and the topic from
 * IM custom messages the backend sent her. callIntent() packs that topic the way the room is
 * opened. One test taps a topic answer and reads the partner's IM message back to check the
 * answer's id; the other sends a gift from the call's panel and checks the sender's balance.
 * logOut clears the session after each test.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovia.chat.expose.model.voicematch.VoiceMatchTopic;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.message.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The voice-match call room shows the match's topic card, and the answer chosen reaches the partner; a gift picked
 * from the call's gift panel, on screen, is sent to the partner.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceMatchSuccessActivityTest {

    @Test
    public void theAnswerChosenOnTheTopicCardReachesThePartner() throws Exception {
        String me = Session.logIn("13800002401", "Eva", 2);
        String other = HostRunner.server().createUser("13800002402", "Leo", 1);
        VoiceMatchTopic topic = matched(me, other);
        Robolectric.buildActivity(VoiceMatchSuccessActivity.class, callIntent(topic)).setup();
        // The second answer's text is waited for, not only the card title, so the answer list is
        // known to be bound before it is used.
        String second = topic.getAnswers().get(1).getAnswer();
        assertTrue(Screens.waitFor(() -> Screens.findText(second) != null, 10000));
        assertNotNull(Screens.findText(topic.getTopic()));
        assertNotNull(Screens.findText("Leo"));

        View row = Screens.findText(second);
        // Climbs from the text to the row that is the RecyclerView's direct child, which is what
        // gets clicked. The text must sit inside a RecyclerView, or the walk reaches a parent that
        // is not a View and the cast throws.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        // The chosen answer reaches the partner as an IM custom message of type 1468. Its
        // custom_data carries the answer's id, which must equal the id of answers[1].
        assertTrue(Screens.waitFor(() -> HostRunner.server().imSent(other, 1468) != null, 10000));
        assertEquals(topic.getAnswers().get(1).getId(), customData(other, 1468).get("id").getAsInt());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aGiftPickedInTheCallIsSentToThePartner() throws Exception {
        BackendServer server = HostRunner.server();
        String me = Session.logIn("13800002411", "Eva", 2);
        String other = server.createUser("13800002412", "Leo", 1);
        // The sender starts with 500 golds. The final check expects 448, so sending the heart
        // costs 52.
        server.setBalance(me, 500);
        VoiceMatchSuccessActivity call = Robolectric.buildActivity(VoiceMatchSuccessActivity.class,
                callIntent(matched(me, other))).setup().get();

        // view_gift opens the call's gift panel. The heart's name showing means the gift grid has
        // loaded.
        call.findViewById(R.id.view_gift).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findText("Heart") != null, 10000));
        Screens.show(call, "target/voice-match-gift-panel.png");
        View heart = MessageFixture.row(Screens.findText("Heart"));
        // The heart's row must lie within the visible 360x780 dp screen, not merely exist
        // somewhere in the layout.
        assertTrue(Screens.onScreen(heart));
        heart.performClick();
        TextView preview = call.findViewById(R.id.tvGiftName);
        // Tapping the row only selects the heart. The preview name confirms the pick before tvSend
        // is pressed.
        assertTrue(Screens.waitFor(() -> "Heart".contentEquals(preview.getText()), 10000));
        assertTrue(Screens.onScreen(call.findViewById(R.id.tvSend)));
        call.findViewById(R.id.tvSend).performClick();

        assertTrue(Screens.waitFor(() -> server.balance(me) == 448, 10000));
    }

    /** Both users ask for a voice match and the first joins the room; returns the topic the backend sent her. */
    private static VoiceMatchTopic matched(String me, String other) throws Exception {
        // The order matters. Both call requests pair the users, and only then does the backend
        // send the first user a type 1467 message carrying the roomId needed to join. After the
        // join, a type 1466 message carries the topic, which is parsed straight into
        // VoiceMatchTopic.
        Backend.post(me, "/spring/voicematch/call", "{}");
        Backend.post(other, "/spring/voicematch/call", "{}");
        Backend.post(me, "/spring/voicematch/join", "{\"roomId\":\"" + customData(me, 1467).get("roomId").getAsString() + "\"}");
        return new Gson().fromJson(customData(me, 1466), VoiceMatchTopic.class);
    }

    /** The call room's intent, as RouterHelper.jumpVoiceMatchSuccessActivity opens it. */
    private static Intent callIntent(VoiceMatchTopic topic) {
        // The topic goes in as a Parcelable under "object" and its answers as a parcelable list
        // under "list". The cast selects the Parcelable overload of putExtra.
        return new Intent(RuntimeEnvironment.getApplication(), VoiceMatchSuccessActivity.class)
                .putExtra("object", (android.os.Parcelable) topic).putParcelableArrayListExtra("list", topic.getAnswers());
    }

    /** The data of the newest IM custom message of the type the backend sent the user. */
    private static JsonObject customData(String userId, int type) {
        // imSent gives the raw JSON of the newest message of that type. Its custom_data is itself
        // a JSON string, so it is parsed a second time to get the object.
        JsonObject message = JsonParser.parseString(HostRunner.server().imSent(userId, type)).getAsJsonObject();
        return JsonParser.parseString(message.get("custom_data").getAsString()).getAsJsonObject();
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
