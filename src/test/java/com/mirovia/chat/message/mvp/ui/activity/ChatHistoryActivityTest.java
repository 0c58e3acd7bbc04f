/*
 * Checks that the chat history screen shows a conversation and returns the messages picked from it
 * through its result intent. The test logs in one user, creates a second user and exchanges one IM
 * message in each direction. It then opens the history screen for the second user and waits until
 * both texts are shown. It checks the box, sends the selection and reads the finished screen's
 * result. After each test, the IM and app sessions are logged out.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.message.R;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The chat history browser shows a conversation and hands the picked messages back as report evidence. */
@RunWith(HostRunner.class)
public class ChatHistoryActivityTest {

    @Test
    public void selectedMessagesAreHandedBackAsEvidence() throws Exception {
        String me = Session.logIn("13800002101", "Amy", 2);
        String other = HostRunner.server().createUser("13800002102", "Leo", 1);
        // Two messages, one sent each way, so the expected selection count below is 2.
        MessageFixture.imSay(other, me, "Are you free tonight?");
        MessageFixture.imSay(me, other, "Yes, after eight");

        // The user_id and nickname extras pick the conversation; user_id is the id returned when
        // the peer was created.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatHistoryActivity.class)
                .putExtra("user_id", other).putExtra("nickname", "Leo");
        ChatHistoryActivity screen = Robolectric.buildActivity(ChatHistoryActivity.class, intent).setup().get();
        // Both texts must be loaded before the box is checked, or the selection could hold fewer
        // than two messages and the "2 selected" check would fail.
        assertTrue(Screens.waitFor(() -> Screens.findText("Are you free tonight?") != null
                && Screens.findText("Yes, after eight") != null, 10000));

        ((CheckBox) screen.findViewById(R.id.checkBox)).setChecked(true);
        assertNotNull(Screens.findText("2 selected"));
        // Upload is expected to finish the screen at once with RESULT_OK, so no wait is needed
        // before the result is read.
        screen.findViewById(R.id.btnUpload).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        Intent result = Shadows.shadowOf(screen).getResultIntent();
        // The count defaults to 0 when the extra is missing, so a missing msg_count fails here
        // instead of passing silently.
        assertEquals(2, result.getIntExtra("msg_count", 0));
        assertTrue(result.getStringExtra("chat_content").contains("Are you free tonight?"));
        assertTrue(result.getStringExtra("chat_content").contains("Yes, after eight"));
    }

    @After
    public void logOut() {
        V2TIMManager.getInstance().logout(null);
        Session.logOut();
    }
}
