/*
 * Checks that a greeting the user has not answered is grouped into the unanswered folder. The user
 * logs in to the backend and to IM, the peer's IM profile is simulated, and the message tab is
 * opened. The peer's backend call then sends the greeting. A shared fixture opens the folder by
 * its title and checks that it leads to the chat.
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

/** A greeting not answered yet is folded into the "waiting for your reply" list, which opens its chat. */
@RunWith(HostRunner.class)
public class UnansweredConversationActivityTest {

    @After
    public void logOut() {
        Session.logOut();
    }

    @Test
    public void unansweredGreetingIsFoldedAndOpensItsChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = Session.logIn("13800036001", "Mia", 1);
        MessageFixture.imLogIn(me);
        String peer = HostRunner.server().createUser("13800036002", "Leo", 0);
        // Gives the peer's IM profile the name Leo, so the folder and chat can show him by name.
        V2TIMManager.simulateUserProfile(peer, "Leo", "");
        MessageFixture.openMessageTab();
        // Leo's app greets her with one tap: the server sends his greeting over IM.
        Backend.post(peer, "/user/accord-chat-up", "{\"toUserId\":\"" + me + "\"}");

        // The folder is found by its localized title, and the fixture also gets the expected
        // greeting text and the peer's id to identify the chat.
        MessageFixture.folderOpensChat(app.getString(R.string.unanswer_title), UnansweredConversationActivity.class,
                "Hello, how is your day?", peer);
    }
}
