/*
 * Tests the group square. In the first test a user taps a hot group; ChatGroupActivity must start
 * and the server must record a footprint. The test then switches to the history tab, refreshes it,
 * and checks the visit line and the day's contribution. In the second test another user has
 * entered a room of the square first. A user with no group must then see the chat square with an
 * online count, and tapping it opens the chat room.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.group.R;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The group square lists hot groups; entering one opens its chat and leaves a footprint, listed in its history.
 * A user without a group gets the chat square instead of their group, with the count of its users online, and joins
 * its chat room.
 */
@RunWith(HostRunner.class)
public class MainActivityTest {

    @Test
    public void userEntersAHotGroupFromTheSquare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String owner = GroupFixture.user("Ivan", 1);
        String groupId = GroupFixture.group(owner, "Stargazers");
        String me = GroupFixture.user("Zoe", 2);
        Session.logIn(me);
        MainActivity square = Robolectric.buildActivity(MainActivity.class).setup().get();

        GroupFixture.tapRow("Stargazers");

        Intent[] next = new Intent[1];
        // The array lets the lambda keep the started intent, and polling covers a start that
        // happens after the tap returns.
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        // The chat screen is identified by its fully qualified class name.
        assertEquals("com.mirovia.chat.message.mvp.ui.activity.ChatGroupActivity", next[0].getComponent().getClassName());
        // The footprint list takes no form fields and must name the group just entered.
        assertTrue(Backend.form(me, "/spring/group/user-group/group_footprint").toString().contains(groupId));
        // the history tab lists the visit, when it was and the group's contribution today
        ((ViewPager) square.findViewById(R.id.viewPager)).setCurrentItem(4);
        // findShown returns the visible list with that id, and the refresh below is applied to
        // that list.
        Screens.waitFor(() -> Screens.findShown(R.id.recyclerView) != null, 10000);
        MessageFixture.pullToRefresh(Screens.findShown(R.id.recyclerView));
        // The visit line starts with "[Just now]" because the visit happened moments before.
        assertTrue(Screens.waitFor(() -> Screens.findText("[Just now]About Stargazers") != null, 10000));
        // The contribution is 0 because nobody in this group earned prestige today.
        assertTrue(Screens.texts().contains(app.getString(R.string.group_dedicate) + "：0"));
    }

    @Test
    public void userWithoutAGroupJoinsTheChatSquare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Xena's app is in a chat room of the square: the square counts its users online.
        Backend.postJson(GroupFixture.user("Xena", 2), "/spring/group/user-group/enter/every_time",
                "{\"groupId\":\"100002\"}");
        Session.logIn(GroupFixture.user("Yuri", 1));
        MainActivity square = Robolectric.buildActivity(MainActivity.class).setup().get();
        String title = app.getString(R.string.chat_square);
        assertTrue(Screens.waitFor(() -> Screens.findText(title) != null, 10000));
        // The pattern needs a count of at least one with no leading zero, which proves the earlier
        // entry into the room was counted.
        assertTrue(Screens.texts().stream().anyMatch(t -> t.matches("[1-9]\\d* online")));

        // Tapping the square's chat entry should start the chat room, checked by the activity it
        // launches.
        square.findViewById(R.id.layoutGroupChat).performClick();

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals("com.mirovia.chat.message.mvp.ui.activity.ChatGroupActivity", next[0].getComponent().getClassName());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
