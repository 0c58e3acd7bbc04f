/*
 * Opens MainActivity, switches to the Trends tab by tapping the navigation bar's second child, and
 * checks the feed against trends, likes and media created at the backend through TrendTestSupport.
 * Rows are found by their text: itemOf climbs from the found text view to its list row through
 * MessageFixture.row, and likeOf and firstImage look inside that row. Native graphics give the
 * rows real layout and allow screenshots. Every check polls with Screens.waitFor, each test logs a
 * viewer in through Session, and @After logs out.
 */
package com.mirovia.chat.trend.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.TrendTestSupport;
import com.mirovia.chat.trend.mvp.ui.activity.AlbumBigImageActivity;
import com.mirovia.chat.trend.mvp.ui.activity.VideoPlayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Trends tab of the main screen with its notice count; its feed lists trends and likes one; a
 * trend's photo shows and opens big, and shows too when its address names no size; a video trend
 * shows and plays.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrendFragmentTest {

    @Test
    public void trendsTabShowsTheUnreadNoticeCount() throws Exception {
        // The viewer is the trend's author here, so another user's like becomes a notice for them.
        String me = Session.logIn("13900000101", "Nia", 2);
        String fan = HostRunner.server().createUser("13900000102", "Fan", 1);
        JsonObject like = new JsonObject();
        like.addProperty("feed_id", TrendTestSupport.postTrend(me, "My new haircut"));
        TrendTestSupport.call(fan, "/feed/likes", like);

        openTrendsTab();

        // Any text "1" could match, so it must also be the notice-count view. findText is called a
        // second time because the first result is not kept.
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

        // The row's like count must read 1, and the backend must also record one like on the
        // trend.
        assertTrue(Screens.waitFor(() -> "1".equals(likeOf("Morning run at the park").getText().toString()), 10000));
        assertEquals(1, TrendTestSupport.trend(author, feedId).get("likes").getAsInt());
    }

    @Test
    public void trendPhotoShowsInTheFeedAndOpensBig() throws Exception {
        String author = HostRunner.server().createUser("13900000301", "Pia", 2);
        TrendTestSupport.postTrend(author, "Sunset at the pier");
        Session.logIn("13900000302", "Rex", 1);

        MainActivity main = openTrendsTab();
        assertTrue(Screens.waitFor(() -> Screens.findText("Sunset at the pier") != null, 10000));
        ImageView[] photo = new ImageView[1];
        // The photo grid fills after the text shows. firstImage returns null until a tappable
        // photo exists, so the poll keeps retrying and stores the view it finds.
        assertTrue(Screens.waitFor(() -> (photo[0] = firstImage(itemOf("Sunset at the pier").findViewById(R.id.multiImg))) != null, 10000));
        Screens.show(main, "target/trend-photo.png");
        photo[0].performClick();

        // Tapping the photo must start AlbumBigImageActivity.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AlbumBigImageActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void trendPhotoWhoseAddressCarriesNoSizeShowsInTheFeed() throws Exception {
        String author = HostRunner.server().createUser("13900000501", "Wen", 2);
        JsonObject body = new JsonObject();
        body.addProperty("c_type", 1);
        body.addProperty("content", "Lunch by the river");
        // imgs is a JSON array passed as a string. The photo's URL carries only ?v=2 as its query,
        // with no size in it, and its width and height are given as 8.
        body.addProperty("imgs", "[{\"url\":\"" + HostRunner.server().baseUrl() + "/files/pic.png?v=2\",\"width\":8,\"height\":8}]");
        TrendTestSupport.call(author, "/feed/add", body);
        Session.logIn("13900000502", "Yan", 1);

        openTrendsTab();
        // The grid is checked inside the poll because it fills after the text appears; its first
        // child must be a FrameLayout.
        assertTrue(Screens.waitFor(() -> Screens.findText("Lunch by the river") != null
                && ((ViewGroup) itemOf("Lunch by the river").findViewById(R.id.multiImg)).getChildAt(0) instanceof FrameLayout, 10000));
    }

    @Test
    public void videoTrendShowsInTheFeedAndPlays() throws Exception {
        String author = HostRunner.server().createUser("13900000401", "Una", 2);
        JsonObject body = new JsonObject();
        body.addProperty("c_type", 2);
        body.addProperty("content", "Sunny day at the lake");
        // The video JSON has an empty thumb and gives width and height as strings; the row must
        // still show the video.
        body.addProperty("video", "{\"url\":\"" + HostRunner.server().baseUrl() + "/files/lake.mp4\",\"thumb\":\"\",\"width\":\"1280\",\"height\":\"720\"}");
        TrendTestSupport.call(author, "/feed/add", body);
        Session.logIn("13900000402", "Vic", 1);

        MainActivity main = openTrendsTab();
        assertTrue(Screens.waitFor(() -> Screens.findText("Sunny day at the lake") != null, 10000));
        View video = itemOf("Sunny day at the lake").findViewById(R.id.flVideo);
        Screens.show(main, "target/trend-video.png");
        // isShown requires the video frame and all its ancestors to be visible.
        assertTrue(video.isShown());
        video.performClick();

        // Tapping the video must start VideoPlayActivity.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), opened.getComponent().getClassName());
    }

    private static MainActivity openTrendsTab() throws Exception {
        // MainActivity is built without an intent extra. Child 1 of the navigation bar is its
        // second entry, and tvTabRecommend appearing signals that the trends content is in place.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bar's id belongs to the app module's resources, hence the fully qualified R rather
        // than the trend module's.
        ViewGroup bar = main.findViewById(com.mirovia.chat.R.id.navigationBar);
        bar.getChildAt(1).performClick();
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.tvTabRecommend) != null, 10000));
        return main;
    }

    /** The like button of the listed trend that shows the text. */
    private static TextView likeOf(String content) {
        return itemOf(content).findViewById(R.id.tvLike);
    }

    /** The list item of the trend that shows the text. */
    private static View itemOf(String content) {
        return MessageFixture.row(Screens.findText(content));
    }

    /** The first tappable photo of a trend's photo grid, or null while the grid has none. */
    private static ImageView firstImage(View view) {
        // Only an ImageView with a click listener counts, so a grid image that cannot be tapped is
        // passed over.
        if (view instanceof ImageView && view.hasOnClickListeners()) {
            return (ImageView) view;
        }
        // Searches children depth-first and returns the first tappable photo found.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = firstImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
