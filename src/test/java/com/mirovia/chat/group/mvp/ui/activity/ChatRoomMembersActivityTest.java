package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** P15: the chat room's member lists, women and men on their own tabs. */
@RunWith(HostRunner.class)
public class ChatRoomMembersActivityTest {

    @Test
    public void membersAreListedBySex() throws Exception {
        String owner = GroupFixture.user("Wanda", 2);
        String groupId = GroupFixture.group(owner, "Night talk");
        String man = GroupFixture.user("Max", 1);
        GroupFixture.join(groupId, owner, man);
        Session.logIn(man);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomMembersActivity.class)
                .putExtra("group_id", groupId).putExtra("action", 2);
        Robolectric.buildActivity(ChatRoomMembersActivity.class, intent).setup();

        assertTrue(Screens.waitFor(() -> Screens.texts().stream().filter("Wanda"::equals).count() == 1
                && Screens.texts().stream().filter("Max"::equals).count() == 1, 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
