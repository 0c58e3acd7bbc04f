package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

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

/** P06: a group's profile: a visitor applies to join through the join dialog; a member signs in and quits. */
@RunWith(HostRunner.class)
public class GroupInfoActivityTest {

    @Test
    public void visitorAppliesToJoinAndTheOwnerSeesTheApplication() throws Exception {
        String owner = GroupFixture.user("Greta", 2);
        String groupId = GroupFixture.group(owner, "Painters");
        String me = GroupFixture.user("Vince", 1);
        Session.logIn(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class)
                .putExtra("group_id", groupId);
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("About Painters") != null, 10000));

        info.findViewById(R.id.btnGroupJoin).performClick();
        assertTrue(Screens.waitFor(() -> Screens.texts().contains("Painters")
                && Screens.windows().size() > 1, 10000));
        EditText reason = (EditText) Screens.windows().get(Screens.windows().size() - 1).findViewById(R.id.etJoinReason);
        reason.setText("I paint too");
        Screens.windows().get(Screens.windows().size() - 1).findViewById(R.id.btnConfirm).performClick();

        assertTrue(Screens.waitFor(() -> Screens.windows().size() == 1, 10000));
        assertTrue(Backend.form(owner, "/user-group/apply-list", "group_id", groupId).toString().contains("I paint too"));
    }

    @Test
    public void memberSignsInAndThenQuitsTheGroup() throws Exception {
        String owner = GroupFixture.user("Hank", 1);
        String groupId = GroupFixture.group(owner, "Anglers");
        String me = GroupFixture.user("Iris", 2);
        GroupFixture.join(groupId, owner, me);
        Session.logIn(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class)
                .putExtra("group_id", groupId);
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("About Anglers") != null, 10000));

        info.findViewById(R.id.layoutGroupSign).performClick();
        String signed = info.getString(R.string.group_signed);
        assertTrue(Screens.waitFor(() -> Screens.findText(signed) != null, 10000));
        assertEquals("1", Backend.form(me, "/user-group/get-info", "GroupId", groupId)
                .getAsJsonObject("data").get("is_sign").getAsString());

        shadowOf(info).clickMenuItem(R.id.menu_more);
        GroupFixture.tapRow(info.getString(R.string.group_withdraw));
        Screens.windows().get(Screens.windows().size() - 1).findViewById(R.id.btnConfirm).performClick();

        assertTrue(Screens.waitFor(info::isFinishing, 10000));
        assertFalse(Backend.form(owner, "/user-group/members-list", "GroupId", groupId, "page", "1", "size", "20")
                .toString().contains("Iris"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
