/*
 * Checks the charm and wealth level screens from a single gift. A fan given 2000 gold sends gift 4
 * to the user. The charm screen for the receiver and the wealth screen for the giver are each
 * started with a user_id extra. The receiver's charm and the giver's spent golds must both read
 * 1314, the gift's worth on each side, and both must sit at level 1.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The charm level screen shows the charm gifts earned the user, its level and the way to the next; the wealth
 * level screen shows the golds the giver spent and the level they make.
 */
@RunWith(HostRunner.class)
public class CharmLevelActivityTest {

    @Test
    public void charmFromGiftsAndLevelAreShown() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001721", "Charming", 2);
        String fanId = server.createUser("13800001722", "Admirer", 1);
        server.setBalance(fanId, 2000);
        Backend.getJson(fanId, "/gift/send?toUserId=" + userId + "&giftId=4");
        Session.logIn(userId);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CharmLevelActivity.class)
                .putExtra("user_id", userId).putExtra("nickname", "Charming");
        CharmLevelActivity screen = Robolectric.buildActivity(CharmLevelActivity.class, intent).setup().get();
        TextView charm = screen.findViewById(R.id.tv_charm_value);

        // The value is polled because the screen fills it in after its request. The level texts
        // are read once, after the value has appeared.
        assertTrue(Screens.waitFor(() -> "1314".equals(charm.getText().toString()), 10000));
        assertEquals("LV1", ((TextView) screen.findViewById(R.id.tv_current_level)).getText().toString());
        // With 1314 charm the user is at LV1, and the next level shown is LV2.
        assertEquals("LV2", ((TextView) screen.findViewById(R.id.tv_next_level)).getText().toString());

        // The giver's wealth level counts the golds spent on it.
        Intent rich = new Intent(RuntimeEnvironment.getApplication(), RichLevelActivity.class).putExtra("user_id", fanId);
        // Started while the charm screen is still alive; each screen's views are looked up through
        // its own activity, so the two do not mix.
        RichLevelActivity wealth = Robolectric.buildActivity(RichLevelActivity.class, rich).setup().get();
        TextView spent = wealth.findViewById(R.id.tv_rich_value);
        assertTrue(Screens.waitFor(() -> "1314".equals(spent.getText().toString()), 10000));
        assertEquals("LV1", ((TextView) wealth.findViewById(R.id.tv_current_level)).getText().toString());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
