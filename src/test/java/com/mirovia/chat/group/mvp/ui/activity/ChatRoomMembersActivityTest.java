/*
 * Opens ChatRoomMembersActivity with a group id as different users. In one test, a member of a
 * newly made group checks that the owner and the member each show once. In the other, a user of
 * the free room checks that a visitor who entered it through the backend is listed. Users log in
 * after the fixture calls and log out after each test.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The chat room's member lists, women and men on their own tabs, and the chat room's visitors (a gift to members
 * ticked there is ChatGroupActivityTest's, from the group chat's gift panel).
 */
@RunWith(HostRunner.class)
public class ChatRoomMembersActivityTest {

    @Test
    public void membersAreListedBySex() throws Exception {
        openAsMember("Night talk");

        // Each name is counted exactly once across the screen's texts, so the woman and the man
        // both appear, with no repeats.
        assertTrue(Screens.waitFor(() -> Screens.texts().stream().filter("Wanda"::equals).count() == 1
                && Screens.texts().stream().filter("Max"::equals).count() == 1, 10000));
    }

    @Test
    public void chatRoomListsTheUsersWhoEnteredIt() throws Exception {
        // The visitor never logs in; her entry is posted to the backend under her id.
        String noor = GroupFixture.user("Noor", 2);
        // Noor's app entered the free chat room 100001 (the chat square's first room).
        Backend.postJson(noor, "/spring/group/user-group/enter/every_time", "{\"groupId\":\"100001\"}");
        // The viewer is a second new user, so the listed visitor can only come from the backend's
        // record of the entry.
        Session.logIn(GroupFixture.user("Raj", 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomMembersActivity.class)
                .putExtra("group_id", "100001").putExtra("action", 2);
        Robolectric.buildActivity(ChatRoomMembersActivity.class, intent).setup();

        assertTrue(Screens.waitFor(() -> Screens.findText("Noor") != null, 10000));
    }

    /** Wanda's group, which Max joined; Max opens its member list with the gift entry. */
    private ChatRoomMembersActivity openAsMember(String groupName) throws Exception {
        String owner = GroupFixture.user("Wanda", 2);
        String groupId = GroupFixture.group(owner, groupName);
        String man = GroupFixture.user("Max", 1);
        GroupFixture.join(groupId, owner, man);
        // The member, not the owner, logs in before the screen opens.
        Session.logIn(man);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomMembersActivity.class)
                .putExtra("group_id", groupId).putExtra("action", 2);
        return Robolectric.buildActivity(ChatRoomMembersActivity.class, intent).setup().get();
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
