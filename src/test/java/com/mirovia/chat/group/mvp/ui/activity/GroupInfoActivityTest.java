/*
 * Exercises a group's profile screen as a visitor, as a member and as the owner. Each test creates
 * users and a group through GroupFixture, logs one of them in, and opens GroupInfoActivity with
 * the "group_id" extra. It then waits for the "About <name>" text that shows the group has loaded.
 * Results are checked on screen through Screens and on the server through Backend.form, called as
 * the owner or the member. The owner test holds the server's monitor during setup, so the menu
 * exists before the group's answer is handled.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.group.R;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.host.WebPage;
import com.mirovia.chat.mvp.ui.activity.WebActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A group's profile: a visitor applies to join through the join dialog; a member signs in and quits.
 * The owner's group manager page leads to editing, members, appointments, muted members and applications.
 */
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
        // Waiting for both the group's name and a second window makes sure the join dialog is up
        // before its fields are looked up.
        assertTrue(Screens.waitFor(() -> Screens.texts().contains("Painters")
                && Screens.windows().size() > 1, 10000));
        // The join dialog is the newest window, so the last entry of Screens.windows() is taken,
        // here and again for its confirm button.
        EditText reason = (EditText) Screens.windows().get(Screens.windows().size() - 1).findViewById(R.id.etJoinReason);
        reason.setText("I paint too");
        Screens.windows().get(Screens.windows().size() - 1).findViewById(R.id.btnConfirm).performClick();

        // A single window again means the dialog has closed, which happens after the application
        // is sent; only then is the server queried.
        assertTrue(Screens.waitFor(() -> Screens.windows().size() == 1, 10000));
        // The application list is read as the owner, which proves the reason reached the group's
        // applications.
        assertTrue(Backend.form(owner, "/user-group/apply-list", "group_id", groupId).toString().contains("I paint too"));
    }

    @Test
    public void memberSignsInAndThenQuitsTheGroup() throws Exception {
        String owner = GroupFixture.user("Hank", 1);
        String groupId = GroupFixture.group(owner, "Anglers");
        String me = GroupFixture.user("Iris", 2);
        // The owner adds the user to the group, so the test starts as a member rather than a
        // visitor.
        GroupFixture.join(groupId, owner, me);
        Session.logIn(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class)
                .putExtra("group_id", groupId);
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("About Anglers") != null, 10000));

        info.findViewById(R.id.layoutGroupSign).performClick();
        // The expected label comes from the app's resources, so the check holds whatever text
        // group_signed has.
        String signed = info.getString(R.string.group_signed);
        assertTrue(Screens.waitFor(() -> Screens.findText(signed) != null, 10000));
        // get-info returns is_sign as the string "1", which confirms that the sign-in reached the
        // server and not only the label.
        assertEquals("1", Backend.form(me, "/user-group/get-info", "GroupId", groupId)
                .getAsJsonObject("data").get("is_sign").getAsString());

        // The withdraw entry is in the overflow menu; tapRow picks it by its text, and the newest
        // window's confirm button completes it.
        shadowOf(info).clickMenuItem(R.id.menu_more);
        GroupFixture.tapRow(info.getString(R.string.group_withdraw));
        Screens.windows().get(Screens.windows().size() - 1).findViewById(R.id.btnConfirm).performClick();

        assertTrue(Screens.waitFor(info::isFinishing, 10000));
        // The member list is read as the owner, because the member who quit no longer belongs to
        // the group.
        assertFalse(Backend.form(owner, "/user-group/members-list", "GroupId", groupId, "page", "1", "size", "20")
                .toString().contains("Iris"));
    }

    @Test
    public void ownersManagerPageLeadsToEachManagementScreen() throws Exception {
        String owner = GroupFixture.user("Olga", 2);
        String groupId = GroupFixture.group(owner, "Sailors");
        Session.logIn(owner);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class)
                .putExtra("group_id", groupId);
        // Robolectric's clock stands still, so an answer would come before the first frame fills the toolbar's menu,
        // which the screen sets once the group's answer is in: the server answers only after that frame.
        GroupInfoActivity info;
        // The activity is built and the main looper idled for 100 ms while this thread holds the
        // server's monitor, which gives the order the comment above relies on.
        synchronized (HostRunner.server()) {
            info = Robolectric.buildActivity(GroupInfoActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The manager option is awaited until it is shown, not merely present, before it is
        // clicked.
        assertTrue(Screens.waitFor(() -> info.findViewById(R.id.optionGroupManager).isShown(), 10000));
        info.findViewById(R.id.optionGroupManager).performClick();
        // The manager page is a web page inside WebActivity. Its links are tapped by their text,
        // and each is checked by the activity it starts and the extras it carries.
        WebView page = WebPage.open(WebPage.started(WebActivity.class));

        WebPage.tap(page, "Edit group info");
        assertEquals(groupId, WebPage.started(GroupEditInfoActivity.class).getStringExtra("group_id"));
        WebPage.tap(page, "Manage members");
        Intent members = WebPage.started(GroupMembersManageActivity.class);
        // Member management receives the role "Owner" from the page.
        assertEquals("Owner", members.getStringExtra("role"));
        // Unlike the other targets, member management is also built, to check that it loads the
        // owner's own name with these extras.
        Robolectric.buildActivity(GroupMembersManageActivity.class, members).setup();
        assertTrue(Screens.waitFor(() -> Screens.findText("Olga") != null, 10000));
        WebPage.tap(page, "Appoint managers");
        assertEquals(groupId, WebPage.started(GroupAppointActivity.class).getStringExtra("group_id"));
        WebPage.tap(page, "Muted members");
        assertEquals(groupId, WebPage.started(ForbiddenRosterActivity.class).getStringExtra("group_id"));
        WebPage.tap(page, "Join applications");
        assertEquals(groupId, WebPage.started(GroupVerifyApplyActivity.class).getStringExtra("group_id"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
