/*
 * Drives the voice publish screen with a held press on the record button. The test grants the
 * audio permission and logs in before building the screen, then waits for the hint and a topic
 * loaded from the backend. It sends a down event, waits about a second, and sends an up event with
 * the same down time. With no sound captured, it expects the too-short toast and checks that the
 * server never received a publish call.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.trend.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The voice publish screen shows the backend's topics and records while the button is held; here the
 * recorder gets no sound (no microphone), so the code's message for a too-short recording comes and nothing
 * is published.
 */
@RunWith(HostRunner.class)
public class PhonographPublishActivityTest {

    @Test
    public void topicsAreShownAndASilentRecordingIsRefusedAsTooShort() throws Exception {
        // The permission is granted before the activity is built, so a permission check on start
        // or on press passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Session.logIn("13900001101", "Uma", 2);
        PhonographPublishActivity publish = Robolectric.buildActivity(PhonographPublishActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Record up to 60 seconds") != null
                && Screens.findText("Sing a song") != null, 10000));

        View record = publish.findViewById(R.id.iconRecord);
        // Both motion events share this down time, so the up event ends the same gesture the down
        // event began.
        long now = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // A condition that is never true makes waitFor run for its full timeout, which here holds
        // the press for one second.
        Screens.waitFor(() -> false, 1000);
        record.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));

        assertTrue(Screens.waitFor(() -> publish.getString(R.string.error_audio_record_short)
                .equals(ShadowToast.getTextOfLatestToast()), 10000));
        // No send call in the server's log means the recording was refused before anything was
        // uploaded or published.
        assertFalse(HostRunner.server().calls().contains("/spring/phonograph/send"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
