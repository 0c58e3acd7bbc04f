/*
 * Tests the screen on which the owner appoints elders, opened with role "Owner" and type "Elder".
 * Members are joined through the fixture. The owner taps a member's row, confirms, and waits for
 * the screen to finish. get-group-managers then must list the member's id in its Elder array. The
 * second test first pulls the list up to load another page and then searches by id, which checks
 * that searching still narrows the list after a paged load.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.group.R;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The owner appoints a member as an elder of the group. */
@RunWith(HostRunner.class)
public class GroupMembersAppointActivityTest {

    @Test
    public void ownerAppointsTheChosenMemberElder() throws Exception {
        String owner = GroupFixture.user("Ada", 2);
        String groupId = GroupFixture.group(owner, "Sailors");
        String member = GroupFixture.user("Pia", 2);
        GroupFixture.join(groupId, owner, member);
        Session.logIn(owner);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMembersAppointActivity.class)
                .putExtra("group_id", groupId).putExtra("role", "Owner").putExtra("type", "Elder");
        GroupMembersAppointActivity appoint = Robolectric.buildActivity(GroupMembersAppointActivity.class, intent).setup().get();

        GroupFixture.tapRow("Pia");
        Screens.findText(appoint.getString(R.string.btn_confirm)).performClick();

        assertTrue(Screens.waitFor(appoint::isFinishing, 10000));
        // The id is wrapped in quotes so contains matches a whole JSON string element, not a
        // longer id that merely contains it.
        assertTrue(Backend.form(owner, "/user-group/get-group-managers", "GroupId", groupId)
                .getAsJsonObject("data").getAsJsonArray("Elder").toString().contains("\"" + member + "\""));
    }

    /** After pulling the list up, the owner finds a member by ID and appoints them elder. */
    @Test
    public void memberSearchedAfterPullingTheListUpIsFoundAndAppointed() throws Exception {
        String owner = GroupFixture.user("Ida", 2);
        String groupId = GroupFixture.group(owner, "Rowers");
        String member = GroupFixture.user("Lena", 2);
        GroupFixture.join(groupId, owner, member);
        // A second member is joined so that a result without that member proves the search
        // filtered the list.
        GroupFixture.join(groupId, owner, GroupFixture.user("Zoe", 2));
        Session.logIn(owner);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMembersAppointActivity.class)
                .putExtra("group_id", groupId).putExtra("role", "Owner").putExtra("type", "Elder");
        GroupMembersAppointActivity appoint = Robolectric.buildActivity(GroupMembersAppointActivity.class, intent).setup().get();
        // Waiting for the second member's row means the first page has loaded before the list is
        // pulled.
        assertTrue(Screens.waitFor(() -> Screens.findText("Zoe") != null, 10000));

        // She pulls the list up at its end: the next page, an empty one, is loaded.
        SmartRefreshLayout list = appoint.findViewById(R.id.refreshLayout);
        GroupFixture.pullUp(list);
        // isLoading right after pullUp shows that loading the next page began rather than being
        // ignored.
        assertTrue(list.isLoading());
        // The condition is never true, so waitFor becomes a fixed pause of 1.5 seconds that lets
        // the empty page finish; its result is ignored.
        Screens.waitFor(() -> false, 1500);
        EditText search = appoint.findViewById(R.id.editTextSearch);
        search.setText(member);
        // The search runs on the keyboard's search action, so setting the text alone would not
        // filter.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The search uses the member's id, but the row shows the name, so the name is what the
        // test looks for.
        assertTrue(Screens.waitFor(() -> Screens.findText("Lena") != null && Screens.findText("Zoe") == null, 10000));
        GroupFixture.tapRow("Lena");
        Screens.findText(appoint.getString(R.string.btn_confirm)).performClick();
        assertTrue(Screens.waitFor(appoint::isFinishing, 10000));
        assertTrue(Backend.form(owner, "/user-group/get-group-managers", "GroupId", groupId)
                .getAsJsonObject("data").getAsJsonArray("Elder").toString().contains("\"" + member + "\""));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
