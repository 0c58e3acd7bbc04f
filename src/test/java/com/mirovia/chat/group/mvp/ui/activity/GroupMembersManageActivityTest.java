/*
 * Drives GroupMembersManageActivity as the owner. Members are muted and kicked on the members
 * page, and a visitor is sent away on the second page. Rows are selected by tapping names, a
 * button acts on the selection, and a confirm text completes the action. Results are checked on
 * screen and against the server's member, visitor and mute lists. Two helpers supply the newest
 * window and the mute list; the latter is wrapped so that it can run inside a waitFor lambda.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.group.R;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The owner manages members: mutes one and removes another from the group; sends a visitor away. */
@RunWith(HostRunner.class)
public class GroupMembersManageActivityTest {

    @Test
    public void ownerMutesOneMemberAndKicksAnother() throws Exception {
        String owner = GroupFixture.user("Hugo", 1);
        String groupId = GroupFixture.group(owner, "Climbers");
        String loud = GroupFixture.user("Kira", 2);
        GroupFixture.join(groupId, owner, loud);
        String gone = GroupFixture.user("Rolf", 1);
        GroupFixture.join(groupId, owner, gone);
        Session.logIn(owner);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMembersManageActivity.class)
                .putExtra("group_id", groupId).putExtra("role", "Owner").putExtra("action", 0);
        GroupMembersManageActivity manage = Robolectric.buildActivity(GroupMembersManageActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Kira") != null && Screens.findText("Rolf") != null, 10000));

        // Tapping the row selects that member; the mute button then acts on the selection.
        GroupFixture.tapRow("Kira");
        manage.findViewById(R.id.tvForbidden).performClick();
        // The newest window is the mute dialog just opened; its select layout opens the list of
        // reasons, where "Advertising" is picked.
        top().findViewById(R.id.layoutSelect).performClick();
        GroupFixture.tapRow("Advertising");
        // The confirm control is found by the text of the mute string resource.
        Screens.findText(manage.getString(R.string.chat_user_more_forbidden_words)).performClick();
        // The mute is checked against the server's list with shut_time_type "other", polled
        // because the request runs asynchronously.
        assertTrue(Screens.waitFor(() -> forbidden(owner, groupId).contains("Kira"), 10000));

        GroupFixture.tapRow("Kira");
        GroupFixture.tapRow("Rolf");
        manage.findViewById(R.id.tvKick).performClick();
        // The kick is confirmed by text, and the row must vanish before the server's member list
        // is read.
        Screens.findText(manage.getString(R.string.btn_confirm)).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findText("Rolf") == null, 10000));
        assertFalse(Backend.form(owner, "/user-group/members-list", "GroupId", groupId, "page", "1", "size", "20")
                .toString().contains("Rolf"));
    }

    @Test
    public void ownerSendsAVisitorAway() throws Exception {
        String owner = GroupFixture.user("Vic", 1);
        String groupId = GroupFixture.group(owner, "Potters");
        String visitor = GroupFixture.user("Vera", 2);
        // The visitor enters the group through the server without joining it, which places her on
        // the visitor list only.
        Backend.form(visitor, "/spring/group/user-group/enter-group", "groupId", groupId);
        Session.logIn(owner);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMembersManageActivity.class)
                .putExtra("group_id", groupId).putExtra("role", "Owner").putExtra("action", 0);
        GroupMembersManageActivity manage = Robolectric.buildActivity(GroupMembersManageActivity.class, intent).setup().get();
        ((ViewPager) manage.findViewById(R.id.viewPager)).setCurrentItem(1);

        // The pager was moved to its second page above, so this tap finds the visitor there.
        GroupFixture.tapRow("Vera");
        manage.findViewById(R.id.tvKick).performClick();
        Screens.findText(manage.getString(R.string.btn_confirm)).performClick();

        assertTrue(Screens.waitFor(() -> Screens.findText("Vera") == null, 10000));
        assertFalse(Backend.form(owner, "/user-group/visitor-list", "GroupId", groupId, "page", "1", "size", "20")
                .toString().contains("Vera"));
    }

    /**
     * The last window is the one most recently opened, such as a dialog.
     */
    private static View top() {
        return Screens.windows().get(Screens.windows().size() - 1);
    }

    /**
     * Backend.form throws checked exceptions, which a waitFor lambda cannot throw; rethrowing
     * unchecked lets the helper serve as a condition.
     */
    private static String forbidden(String owner, String groupId) {
        try {
            return Backend.form(owner, "/user-group/forbid-send-list", "GroupId", groupId,
                    "shut_time_type", "other", "page", "1", "size", "20").toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
