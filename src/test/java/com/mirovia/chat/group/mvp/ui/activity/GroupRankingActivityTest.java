package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.group.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** P03: the ranking page shows my group on top of the ranked groups and opens its profile. */
@RunWith(HostRunner.class)
public class GroupRankingActivityTest {

    @Test
    public void rankingShowsMyGroupAndTheOthersAndOpensMine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String other = GroupFixture.user("Tara", 2);
        GroupFixture.group(other, "Titans");
        String me = GroupFixture.user("Milo", 1);
        String mine = GroupFixture.group(me, "Minnows");
        Session.logIn(me);
        GroupRankingActivity ranking = Robolectric.buildActivity(GroupRankingActivity.class).setup().get();

        assertTrue(Screens.waitFor(() -> Screens.findText("Titans") != null
                && Screens.texts().stream().filter("Minnows"::equals).count() > 1, 10000));
        ranking.findViewById(R.id.relativeGroupInfo).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mine, next.getStringExtra("group_id"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
