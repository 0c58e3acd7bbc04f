/*
 * Tests the group ranking screen. The first test checks that the user's own group appears both in
 * the top entry and in the ranked list, and that tapping the top entry opens GroupInfoActivity for
 * that group. The second has one group earn prestige today through a sign-in on the server. It
 * then reads the texts of the first tab, checking that this group ranks ahead of a quiet one and
 * shows a contribution of 10.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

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

import java.util.List;

/** The ranking page shows my group on top of the ranked groups and opens its profile. */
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

        // More than one "Minnows" text means the group is shown both in the top entry and among
        // the ranked groups.
        assertTrue(Screens.waitFor(() -> Screens.findText("Titans") != null
                && Screens.texts().stream().filter("Minnows"::equals).count() > 1, 10000));
        ranking.findViewById(R.id.relativeGroupInfo).performClick();

        // The started intent is read from the application's shadow, which records activities
        // started by the tap.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mine, next.getStringExtra("group_id"));
    }

    @Test
    public void dayRankingPutsTheGroupThatEarnedPrestigeTodayFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GroupFixture.group(GroupFixture.user("Quin", 1), "Quiet pond");
        String busy = GroupFixture.user("Bea", 2);
        String hive = GroupFixture.group(busy, "Busy hive");
        // Bea signs in in her group from her app: it earns prestige today.
        Backend.form(busy, "/user-group/sign", "GroupId", hive);
        Session.logIn(GroupFixture.user("Vic", 1));
        GroupRankingActivity ranking = Robolectric.buildActivity(GroupRankingActivity.class).setup().get();

        // dayTab gives an empty list until the tab has its view, so polling for the quiet group
        // waits for the day's page to load.
        assertTrue(Screens.waitFor(() -> dayTab(ranking).contains("Quiet pond"), 10000));
        List<String> texts = dayTab(ranking);
        // The texts are in layout order, so a lower index means a higher rank; the whole list is
        // the failure message.
        assertTrue(texts.toString(), texts.indexOf("Busy hive") < texts.indexOf("Quiet pond"));
        // The contribution line joins group_dedicate, a full-width colon and 10, the prestige
        // earned by today's sign-in.
        assertTrue(texts.contains(app.getString(R.string.group_dedicate) + "：10"));
    }

    /** The texts of the ranking's first tab (the day), none while it is not shown. */
    private static List<String> dayTab(GroupRankingActivity ranking) {
        List<Fragment> tabs = ranking.getSupportFragmentManager().getFragments();
        // An empty list is returned when no fragment exists yet or its view has not been created,
        // so callers can poll safely.
        return tabs.isEmpty() || tabs.get(0).getView() == null ? List.of() : Screens.texts(tabs.get(0).getView());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
