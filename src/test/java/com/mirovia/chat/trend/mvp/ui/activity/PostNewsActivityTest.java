/*
 * Exercises the trend posting screen three ways. The first test follows the whole route: it seeds
 * another user's trend so the trends tab has content, then opens the main screen, switches tabs
 * and taps publish. It builds the posting screen from the intent that tap started, returns a
 * picked photo as the picker's result, publishes, and passes the posting screen's result back to
 * main so the feed shows the new trend. The second test shows that text alone is refused with a
 * toast and no add call. The third follows the location tap to the address list and waits for it
 * to be laid out. Robolectric does not start activities on its own, so each started activity is
 * built by hand from its recorded intent.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.TrendTestSupport;
import com.mirovia.chat.user.mvp.ui.activity.ChooseAddressActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Posting a trend with text and a photo picked from the gallery; it shows at the top of the feed. Adding a
 * location opens the address list (its places come from AMap's search service).
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostNewsActivityTest {

    /** Posting a trend, drawn as on a phone: the picked photo is decoded for its thumbnail and the upload. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void trendWithPhotoPostedFromTheTrendsTabShowsInTheFeed() throws Exception {
        // Camera and audio are granted up front, so neither the posting screen nor the picker
        // stops at a permission request.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Another user's trend gives the trends tab content, and the wait below uses it to know
        // the tab has loaded.
        TrendTestSupport.postTrend(HostRunner.server().createUser("13900000300", "Kim", 1), "Hello from Kim");
        String me = Session.logIn("13900000301", "Poster", 2);
        // A second user, used at the end to read the poster's feed from outside the app.
        String reader = HostRunner.server().createUser("13900000302", "Reader", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.mirovia.chat.R.id.navigationBar)).getChildAt(1).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findText("Hello from Kim") != null, 10000));
        main.findViewById(R.id.ivPublish).performClick();
        // The publish tap only records a started-for-result intent. The posting screen is built
        // from that intent, so its request and extras match what main expects back.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        ActivityController<PostNewsActivity> screen = Robolectric.buildActivity(PostNewsActivity.class, opened.intent).setup();
        PostNewsActivity post = screen.get();

        ((EditText) post.findViewById(R.id.etContent)).setText("Sunny day at the lake");
        RecyclerView images = post.findViewById(R.id.rvImages);
        // The first row of the images list is the add-photo cell, and its click starts the picker
        // for a result.
        images.getChildAt(0).findViewById(R.id.image).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(post).getNextStartedActivityForResult();
        LocalMedia photo = new LocalMedia();
        photo.setPath(TrendTestSupport.picture(app.getCacheDir(), "lake.png"));
        photo.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(photo);
        // The photo is handed back under the picker's selection extra with RESULT_OK, as if it had
        // been chosen in the gallery.
        shadowOf(post).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Publishing decodes and uploads the photo and then finishes the screen, which the wait
        // below watches for.
        post.findViewById(R.id.tvPublish).performClick();
        assertTrue(Screens.waitFor(post::isFinishing, 10000));
        // The posting screen is taken through the rest of its lifecycle before its result is
        // delivered to main.
        screen.pause().stop().destroy();
        // main receives the posting screen's own result code and intent, which is what leads the
        // feed to show the new trend.
        shadowOf(main).receiveResult(opened.intent, shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());

        assertTrue(Screens.waitFor(() -> Screens.findText("Sunny day at the lake") != null, 10000));
        JsonObject body = new JsonObject();
        body.addProperty("user_id", me);
        // The reader fetches the poster's feed. Element 0 is the new trend, since it is the
        // poster's only one.
        JsonObject listed = TrendTestSupport.call(reader, "/feed/list", body).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Sunny day at the lake", listed.get("content").getAsString());
        // The photo url is only checked to point at the server's files path, because the stored
        // name is not fixed by this test.
        assertTrue(listed.getAsJsonArray("imgs").get(0).getAsJsonObject().get("url").getAsString().contains("/files/"));
    }

    @Test
    public void textWithoutPhotoIsNotPosted() throws Exception {
        Session.logIn("13900000303", "Writer", 2);
        // The add calls are counted before the attempt, so earlier entries in the server's log do
        // not affect the comparison at the end.
        int posts = Collections.frequency(HostRunner.server().calls(), "/feed/add");
        PostNewsActivity post = Robolectric.buildActivity(PostNewsActivity.class, new Intent().putExtra("type", 0)).setup().get();

        ((EditText) post.findViewById(R.id.etContent)).setText("Only words");
        post.findViewById(R.id.tvPublish).performClick();

        assertTrue(Screens.waitFor(() -> post.getString(R.string.unselect_picture).equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After the refusal the screen stays open for the user to pick a photo.
        assertFalse(post.isFinishing());
        assertEquals(posts, Collections.frequency(HostRunner.server().calls(), "/feed/add"));
    }

    @Test
    public void addingALocationOpensTheAddressList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Session.logIn("13900000304", "Traveller", 2);
        PostNewsActivity post = Robolectric.buildActivity(PostNewsActivity.class, new Intent().putExtra("type", 0)).setup().get();

        post.findViewById(R.id.tvLocation).performClick();
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        // The started intent is polled because the location tap may start the address list only
        // after an asynchronous step. The one-element array lets the lambda keep the intent it
        // found.
        assertTrue(Screens.waitFor(() -> (opened[0] = shadowOf(post).getNextStartedActivityForResult()) != null, 10000));
        assertEquals(ChooseAddressActivity.class.getName(), opened[0].intent.getComponent().getClassName());
        ChooseAddressActivity addresses = Robolectric.buildActivity(ChooseAddressActivity.class, opened[0].intent).setup().get();

        View list = addresses.findViewById(com.mirovia.chat.user.R.id.rv_address);
        // Being shown with a non-zero height means the list has been laid out, whatever places it
        // holds.
        assertTrue(Screens.waitFor(() -> list.isShown() && list.getHeight() > 0, 10000));
        Screens.show(addresses, "target/addresses.png");
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
