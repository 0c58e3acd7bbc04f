package com.mirovia.live.mvp.ui.activity.c2c;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.live.LiveFixture;
import com.mirovia.live.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** L15: a man starts video matching and is paired with the goddess who is waiting for calls. */
@RunWith(HostRunner.class)
public class VideoMatchActivityTest {

    @Test
    public void matchingPairsTheUserWithTheWaitingGoddess() throws Exception {
        String goddess = HostRunner.server().createUser("13800002201", "Lena", 2);
        // Her match screen's timer polls /spring/video/videoMatch while she waits.
        Backend.post(goddess, "/spring/video/videoMatch", "{\"callType\":\"video\",\"callMode\":\"c2c_match\",\"scenes\":\"HomeBanner\"}");
        String me = Session.logIn("13800002202", "Sam", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // The extras RouterHelper.jumpVideoMatchActivity gives /live/video_match.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMatchActivity.class)
                .putExtra("action", 0).putExtra("pageFrom", "HomeBanner");
        Robolectric.buildActivity(VideoMatchActivity.class, intent).setup();
        View[] start = new View[1];
        assertTrue(Screens.waitFor(() -> (start[0] = Screens.findShownOnTop(R.id.btnMatch)) != null, 5000));
        start[0].performClick();

        assertTrue(Screens.waitFor(() -> LiveFixture.callRecords(me).contains("Video match") && LiveFixture.callRecords(me).contains(goddess), 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
