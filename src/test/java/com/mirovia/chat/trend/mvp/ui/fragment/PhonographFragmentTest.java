/*
 * Checks that a voice post made through the backend appears in another user's voice list under the
 * Trends tab. It also checks that tapping the post's like reaches the backend and raises its like
 * count to one. The author posts by API before the viewer logs in. The test then builds the main
 * screen, opens the second navigation tab and picks the voice sub-tab. Every wait polls for up to
 * ten seconds, because the lists load asynchronously, and logging out after each test keeps a
 * session from carrying into the next.
 */
package com.mirovia.chat.trend.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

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

/** The voice posts of the Trends tab's voice list, and a like of one. */
@RunWith(HostRunner.class)
public class PhonographFragmentTest {

    @Test
    public void voicePostIsListedAndALikeIsCounted() throws Exception {
        String author = HostRunner.server().createUser("13900001001", "Rita", 2);
        JsonObject post = new JsonObject();
        post.addProperty("voiceUrl", HostRunner.server().baseUrl() + "/files/voice/1.mp3");
        post.addProperty("voiceTime", 12);
        post.addProperty("title", "Sing a song you love");
        // The post is made as the author through the backend, so the list has content before the
        // viewer's screen asks for it.
        TrendTestSupport.call(author, "/spring/phonograph/send", post);
        Session.logIn("13900001002", "Leo", 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.mirovia.chat.R.id.navigationBar)).getChildAt(1).performClick();
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.tvTabPhonograph) != null, 10000));
        main.findViewById(R.id.tvTabPhonograph).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findText("Rita") != null, 10000));

        View item = Screens.findText("Rita");
        // Climbs from the name text up to the view whose parent is the RecyclerView, which is the
        // whole row, so the like button found below belongs to Rita's post.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.findViewById(R.id.tvLike).performClick();

        // The tap only starts a request, so the test waits for the like call itself before reading
        // the count back.
        assertTrue(Screens.waitFor(() -> HostRunner.server().calls().contains("/spring/phonograph/like"), 10000));
        JsonObject listed = TrendTestSupport.call(author, "/spring/phonograph/list?toUserId=" + author, new JsonObject())
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(1, listed.get("likes").getAsInt());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
