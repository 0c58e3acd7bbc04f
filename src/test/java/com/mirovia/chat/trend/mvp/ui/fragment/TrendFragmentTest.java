package com.mirovia.chat.trend.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.TrendTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** T01: the Trends tab of the main screen with its notice count; T02: its feed lists trends and likes one. */
@RunWith(HostRunner.class)
public class TrendFragmentTest {

    @Test
    public void trendsTabShowsTheUnreadNoticeCount() throws Exception {
        String me = Session.logIn("13900000101", "Nia", 2);
        String fan = HostRunner.server().createUser("13900000102", "Fan", 1);
        JsonObject like = new JsonObject();
        like.addProperty("feed_id", TrendTestSupport.postTrend(me, "My new haircut"));
        TrendTestSupport.call(fan, "/feed/likes", like);

        openTrendsTab();

        assertTrue(Screens.waitFor(() -> Screens.findText("1") != null
                && Screens.findText("1").getId() == R.id.tvNoticeCount, 10000));
    }

    @Test
    public void feedListsAnotherUsersTrendAndALikeRaisesItsCount() throws Exception {
        String author = HostRunner.server().createUser("13900000201", "Ola", 2);
        String feedId = TrendTestSupport.postTrend(author, "Morning run at the park");
        Session.logIn("13900000202", "Max", 1);

        openTrendsTab();
        assertTrue(Screens.waitFor(() -> Screens.findText("Morning run at the park") != null, 10000));
        likeOf("Morning run at the park").performClick();

        assertTrue(Screens.waitFor(() -> "1".equals(likeOf("Morning run at the park").getText().toString()), 10000));
        assertEquals(1, TrendTestSupport.trend(author, feedId).get("likes").getAsInt());
    }

    private static void openTrendsTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(com.mirovia.chat.R.id.navigationBar);
        bar.getChildAt(1).performClick();
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.tvTabRecommend) != null, 5000));
    }

    /** The like button of the listed trend that shows the text. */
    private static TextView likeOf(String content) {
        View item = Screens.findText(content);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        return item.findViewById(R.id.tvLike);
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
