package com.mirovia.chat.trend.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.trend.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * T09: a trend's video opens in the player, which a tap closes (the picture itself needs the Zego media player,
 * which does not run here).
 */
@RunWith(HostRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void videoOpensLoadingAndATapCloses() {
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent().putExtra("url", HostRunner.server().baseUrl() + "/files/video/1.mp4")).setup().get();

        assertEquals(View.VISIBLE, player.findViewById(R.id.loadingProgress).getVisibility());
        player.findViewById(R.id.btSave).performClick();

        assertTrue(player.isFinishing());
    }

    @Test
    public void missingVideoAddressShowsTheScreensMessage() {
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, new Intent()).create().get();
        ShadowLooper.idleMainLooper();

        assertEquals(player.getString(R.string.error_video_play), ShadowToast.getTextOfLatestToast());
    }
}
