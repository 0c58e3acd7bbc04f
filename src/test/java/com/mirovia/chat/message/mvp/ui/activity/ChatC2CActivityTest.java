package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.message.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** M03: one-to-one chat, a text typed and sent reaches the peer's conversation; the peer's answer shows. */
@RunWith(HostRunner.class)
public class ChatC2CActivityTest {

    @After
    public void logOut() {
        Session.logOut();
    }

    @Test
    public void typedTextIsSentToThePeerAndTheAnswerShows() throws Exception {
        Session.logIn("13800030001", "Mia", 1);
        String peer = HostRunner.server().createUser("13800030002", "Leo", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class)
                .putExtra("user_id", peer).putExtra("name", "Leo");
        ChatC2CActivity chat = Robolectric.buildActivity(ChatC2CActivity.class, intent).setup().get();

        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("Hello Leo");
        chat.findViewById(R.id.send_btn).performClick();

        assertTrue(Screens.waitFor(() -> Screens.findText("Hello Leo") != null, 5000));
        List<V2TIMMessage> history = MessageFixture.imHistory(peer, false);
        assertFalse(history.isEmpty());
        assertEquals("Hello Leo", history.get(0).getTextElem().getText());

        V2TIMManager.simulateReceiveTextMessage(peer, "Hi Mia");
        assertTrue(Screens.waitFor(() -> Screens.findText("Hi Mia") != null, 5000));
    }
}
