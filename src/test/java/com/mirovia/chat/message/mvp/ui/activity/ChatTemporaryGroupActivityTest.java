package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.db.dao.GroupTemporaryDao;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

/**
 * A man starts an "If You Are The One" date with the women who turned dates on; the date's group chat opens for
 * him and the join screen for them; each woman he chooses in it is kept for the date's group.
 */
@RunWith(HostRunner.class)
public class ChatTemporaryGroupActivityTest {

    @After
    public void logOut() {
        Session.logOut();
    }

    @Test
    public void dateIsCreatedAndItsGroupChatOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String woman = HostRunner.server().createUser("13800038002", "Ava", 2);
        Backend.post(woman, "/spring/temporary/setting", "{\"status\":1}");
        Session.logIn("13800038001", "Leo", 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops the screens the start-up opened
        }

        // What the app's "If You Are The One" entry posts for a man.
        EventBus.getDefault().post(1, "youAreTheOne");
        View[] start = new View[1];
        assertTrue(Screens.waitFor(() -> (start[0] = Screens.findShown(R.id.btnConfirm)) != null, 10000));
        start[0].performClick();

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals(ChatTemporaryGroupActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("Leo's date", next[0].getStringExtra("name"));
        Robolectric.buildActivity(ChatTemporaryGroupActivity.class, next[0]).setup();
    }

    @Test
    public void aDateAManStartsOpensTheJoinScreenForTheWoman() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String man = HostRunner.server().createUser("13800038003", "Max", 1);
        String me = Session.logIn("13800038004", "Eva", 2);
        Backend.post(me, "/spring/temporary/setting", "{\"status\":1}");
        Robolectric.buildActivity(MainActivity.class).setup();
        MessageFixture.imLogIn(me);

        // Max's app starts a date: the server makes its group with the women who turned dates on.
        Backend.post(man, "/spring/temporary/create", "{}");
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(TemporaryJoinActivity.class.getName()), 10000));
    }

    @Test
    public void aSecondChosenWomanIsAddedToTheDatesRecord() {
        // What the date's chat records as the man chooses one woman's message, then another's.
        GroupTemporaryDao.getInstance().put("1000000901", "38011");
        GroupTemporaryDao.getInstance().put("1000000901", "38012");

        String chosen = GroupTemporaryDao.getInstance().queryByGroupId("1000000901").userIds;
        assertTrue(chosen, chosen.contains("38011,") && chosen.contains("38012,"));
    }
}
