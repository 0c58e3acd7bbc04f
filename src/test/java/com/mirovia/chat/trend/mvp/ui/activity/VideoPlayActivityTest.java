package com.mirovia.chat.trend.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.trend.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * A trend's video opens in the player, which a tap closes (the picture itself needs the Zego media player,
 * which does not run here). Its progress bars and save button lie on the screen, and a long press on save puts the
 * video in the phone's storage.
 */
@RunWith(HostRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void videoOpensLoadingAndATapCloses() {
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent().putExtra("url", HostRunner.server().baseUrl() + "/files/video/1.mp4")).setup().get();

        assertEquals(View.VISIBLE, player.findViewById(R.id.loadingProgress).getVisibility());
        // A plain click on the save button closes the player, while saving needs the long press
        // shown in the second test.
        player.findViewById(R.id.btSave).performClick();

        // isFinishing is read right after the click, so the close is expected to happen
        // synchronously.
        assertTrue(player.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void progressAndSaveShowAndSaveKeepsTheVideo() throws Exception {
        // A multipart form with a key and a file part. The key matches the files path the player
        // is given below, video/clip.mp4.
        okhttp3.RequestBody video = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("key", "video/clip.mp4")
                .addFormDataPart("file", "clip.mp4", okhttp3.RequestBody.create(new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'}, null))
                .build();
        // The response is closed at once, because only the stored file matters to this test.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(HostRunner.server().baseUrl() + "/upload").post(video).build()).execute().close();
        // Storage permissions are granted before the player is built, so the save is not stopped
        // at a permission check.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent().putExtra("url", HostRunner.server().baseUrl() + "/files/video/clip.mp4")).setup().get();
        Screens.show(player, "target/video-player.png");
        // onScreen is asserted instead of visibility, so each view must actually lie within the
        // screen.
        assertTrue(Screens.onScreen(player.findViewById(R.id.loadingProgress)));
        assertTrue(Screens.onScreen(player.findViewById(R.id.playProgress)));
        assertTrue(Screens.onScreen(player.findViewById(R.id.btSave)));

        player.findViewById(R.id.btSave).performLongClick();
        // The menu appears after the long press, so its save entry is polled for.
        assertTrue(Screens.waitFor(() -> Screens.findShown(R.id.tvSaveAlbum) != null, 10000));
        Screens.show(player, "target/save-menu.png");
        assertTrue(((View) Screens.findShown(R.id.tvSaveAlbum).getParent()).getBackground() != null);
        assertTrue(((TextView) Screens.findShown(R.id.tvCancel)).getText().length() > 0);
        Screens.tap(Screens.findShown(R.id.tvSaveAlbum));
        File saved = new File(Environment.getExternalStorageDirectory(), "yiqiVideo/clip.mp4");
        // The saved file must be exactly 8 bytes long, the size of the uploaded body, which shows
        // the whole body was written.
        assertTrue(Screens.waitFor(() -> saved.length() == 8, 10000));
    }

    @Test
    public void missingVideoAddressShowsTheScreensMessage() {
        // Only create is run, with no url extra, and the looper is then idled so any posted work
        // can show the toast.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, new Intent()).create().get();
        ShadowLooper.idleMainLooper();

        assertEquals(player.getString(R.string.error_video_play), ShadowToast.getTextOfLatestToast());
    }
}
