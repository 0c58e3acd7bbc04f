/*
 * Covers two flows of the friends screens against the backend. In the first, a user the server has
 * follow this account is listed on the fans page. Following that user back changes the row's label
 * from follow to mutual. In the second, another user's group invite arrives over the IM and starts
 * the join dialog. Confirming the dialog starts the group chat. The app session is logged out
 * after each test.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.message.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A fan is listed on the fans tab; following them back makes the two mutual followers. An invite reaches the invitee. */
@RunWith(HostRunner.class)
public class FriendsActivityTest {

    @After
    public void logOut() {
        Session.logOut();
    }

    @Test
    public void fanFollowedBackBecomesAMutualFollower() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = Session.logIn("13800037001", "Mia", 1);
        String fan = HostRunner.server().createUser("13800037002", "Leo", 0);
        // The server follow is made before the screen opens, so the first load of the fans page
        // already lists the follower.
        Backend.post(fan, "/user/follows", "{\"to_user_id\":\"" + me + "\"}");
        // As the Mine tab opens the fans page.
        Intent intent = new Intent(app, FriendsActivity.class).putExtra("page", 4).putExtra("action", 1);
        Robolectric.buildActivity(FriendsActivity.class, intent).setup();

        assertTrue(Screens.waitFor(() -> Screens.findText("Leo") != null, 10000));
        // MessageFixture.row maps the name's text view to its list row, and the follow label is
        // read from that row.
        TextView follow = MessageFixture.row(Screens.findText("Leo")).findViewById(R.id.tvFollow);
        assertTrue(app.getString(R.string.follow).contentEquals(follow.getText()));
        follow.performClick();

        String mutual = app.getString(R.string.follow_each);
        // The name is looked up again on every poll, because a refreshed list may have rebuilt the
        // row that was found earlier.
        assertTrue(Screens.waitFor(() -> Screens.findText("Leo") != null
                && mutual.contentEquals(((TextView) MessageFixture.row(Screens.findText("Leo")).findViewById(R.id.tvFollow)).getText()), 10000));
    }

    @Test
    public void anInviteToAGroupReachesTheInviteeWhoJoinsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = Session.logIn("13800037003", "Mia", 1);
        String leo = HostRunner.server().createUser("13800037004", "Leo", 0);
        Backend.post(leo, "/user-group/create", "{\"Name\":\"Leo's owls\"}");
        // A screen of the app is set up and the IM is logged in before the invite is sent, so the
        // app can receive it.
        Robolectric.buildActivity(MessageSettingActivity.class).setup();
        MessageFixture.imLogIn(me);
        // Activities started while the app set up are cleared, so the wait below only sees what
        // the invite triggers.
        shadowOf(app).clearNextStartedActivities();

        // Leo's app invites her from his friends list: the server sends her his group's invitation.
        Backend.post(leo, "/user/invite-operation", "{\"active_user_id\":\"" + me + "\",\"type\":\"family\"}");
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(JoinGroupInviteDialogActivity.class.getName()), 10000));
        JoinGroupInviteDialogActivity card = Robolectric.buildActivity(JoinGroupInviteDialogActivity.class, next[0]).setup().get();
        // The card's title is built from the group name created above, giving "Join Leo's owls".
        assertTrue(Screens.findText("Join Leo's owls") != null);
        card.findViewById(R.id.tvConfirm).performClick();

        // The same array is reused for the second wait; each poll removes a started activity until
        // the group chat shows up.
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(ChatGroupActivity.class.getName()), 10000));
    }
}
