/*
 * Checks that a member who opens GroupMembersActivity with the type "Member" sees everyone in the
 * group. The owner creates the group and adds two users, so the list must show the owner, the
 * other member and the viewer. The names are polled for up to ten seconds because the list loads
 * asynchronously, and the After hook logs the session out.
 */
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

/** A member browses the group's members. */
@RunWith(HostRunner.class)
public class GroupMembersActivityTest {

    @Test
    public void memberSeesTheOwnerAndTheOtherMembers() throws Exception {
        String owner = GroupFixture.user("Nora", 2);
        String groupId = GroupFixture.group(owner, "Birders");
        String other = GroupFixture.user("Finn", 1);
        GroupFixture.join(groupId, owner, other);
        String me = GroupFixture.user("Lena", 2);
        GroupFixture.join(groupId, owner, me);
        Session.logIn(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMembersActivity.class)
                .putExtra("group_id", groupId).putExtra("type", "Member");
        Robolectric.buildActivity(GroupMembersActivity.class, intent).setup();

        // All three names must be present at once, so the owner's row and both joined rows come
        // from the same load.
        assertTrue(Screens.waitFor(() -> Screens.findText("Nora") != null && Screens.findText("Finn") != null
                && Screens.findText("Lena") != null, 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
