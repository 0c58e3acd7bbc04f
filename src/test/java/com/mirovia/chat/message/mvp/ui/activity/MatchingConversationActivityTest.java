/*
 * Checks that a chat the user opened with a greeting, and that the peer has not answered, is filed
 * under the matching folder and opens its chat from there. The test logs into the app and the IM,
 * creates the peer and gives it a simulated IM profile. It opens the message tab and has the
 * server send the greeting. MessageFixture.folderOpensChat then receives the folder title, the
 * folder's activity class, the greeting text and the peer id, and checks the folder and its chat.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.app.Application;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.message.R;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A chat whose greeting is not answered back yet is folded into the "matching" list, which opens its chat. */
@RunWith(HostRunner.class)
public class MatchingConversationActivityTest {

    @After
    public void logOut() {
        Session.logOut();
    }

    @Test
    public void greetingNotAnsweredBackIsMatchingAndOpensItsChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = Session.logIn("13800039001", "Mia", 1);
        MessageFixture.imLogIn(me);
        String peer = HostRunner.server().createUser("13800039002", "Leo", 0);
        // The simulated profile gives the peer a nickname in the IM, so its conversation can show
        // a name.
        V2TIMManager.simulateUserProfile(peer, "Leo", "");
        // The message tab is opened before the greeting is sent, so the new conversation arrives
        // while the list is showing.
        MessageFixture.openMessageTab();
        // Her one-tap greeting: the server sends it over IM in her name.
        Backend.post(me, "/user/accord-chat-up", "{\"toUserId\":\"" + peer + "\"}");

        MessageFixture.folderOpensChat(app.getString(R.string.matching_title), MatchingConversationActivity.class,
                "Hello, how is your day?", peer);
    }
}
