/*
 * Sets up a muted member through backend calls and opens ForbiddenRosterActivity as the group's
 * owner. It removes the mute through the screen's menu, then checks the result both on screen and
 * in the backend's muted list.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.group.R;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Session;

/** The muted-member roster lists a muted member and lifts the mute. */
@RunWith(HostRunner.class)
public class ForbiddenRosterActivityTest {

    @Test
    public void ownerLiftsTheMuteOfTheChosenMember() throws Exception {
        String owner = GroupFixture.user("Oscar", 1);
        String groupId = GroupFixture.group(owner, "Chess");
        String member = GroupFixture.user("Mona", 2);
        GroupFixture.join(groupId, owner, member);
        // The mute is set before the roster opens, so the roster's first load already lists her.
        Backend.form(owner, "/user-group/forbid-send", "GroupId", groupId, "user_id_str", member,
                "shut_time", "3600", "note", "spam");
        Session.logIn(owner);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForbiddenRosterActivity.class)
                .putExtra("group_id", groupId);
        ForbiddenRosterActivity roster = Robolectric.buildActivity(ForbiddenRosterActivity.class, intent).setup().get();
        // Waits for the list to load before the menu is used.
        assertTrue(Screens.waitFor(() -> Screens.findText("Mona") != null, 10000));

        // Order matters: the more menu first, then select all, then remove, each found by its
        // string resource.
        shadowOf(roster).clickMenuItem(R.id.menu_more);
        Screens.findText(roster.getString(R.string.select_all)).performClick();
        Screens.findText(roster.getString(R.string.forbidden_remove)).performClick();

        assertTrue(Screens.waitFor(() -> Screens.findText("Mona") == null, 10000));
        // The backend check catches a removal that shows only in the UI; page 1 with size 20
        // covers the single muted member.
        assertFalse(Backend.form(owner, "/user-group/forbid-send-list", "GroupId", groupId,
                "shut_time_type", "other", "page", "1", "size", "20").toString().contains("Mona"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
