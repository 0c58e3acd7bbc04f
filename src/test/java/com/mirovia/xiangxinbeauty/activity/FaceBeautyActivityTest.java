/*
 * Tests that the blur slider on the beauty settings screen is saved, passed to the renderer and
 * shown again. It opens the screen with no extras and moves the first parameter's slider to 50,
 * then taps save. It expects the screen to close and the renderer's blur intensity to be 0.5. A
 * second instance, opened with the same intent, must show 50 again. The blurBar helper first
 * checks that the first parameter row is the blur row, then returns that row's slider.
 */
package com.mirovia.xiangxinbeauty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.faceunity.core.faceunity.FURenderKit;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.beauty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Beauty settings opened from the app are saved, handed to the renderer, and shown again next time. */
@RunWith(HostRunner.class)
public class FaceBeautyActivityTest {

    @Test
    public void savedBlurReachesTheRendererAndIsShownAgain() throws Exception {
        // RouterHelper.jumpBeautyActivity opens /beauty/video_beauty_set (no extras) once the live engine is ready.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceBeautyActivity.class);
        FaceBeautyActivity screen = Robolectric.buildActivity(FaceBeautyActivity.class, intent).setup().get();
        // Progress 50 is expected to reach the renderer as 0.5 below, which means the slider
        // position is read as a fraction of 100.
        blurBar(screen).setProgress(50);
        // The values are stored and passed on only when save is tapped; moving the slider on its
        // own is not enough.
        screen.findViewById(R.id.face_beauty_save).performClick();

        assertTrue(screen.isFinishing());
        // The tolerance of 0.001 allows for float rounding when 50 becomes 0.5.
        assertEquals(0.5, FURenderKit.getInstance().getFaceBeauty().getBlurIntensity(), 0.001);
        // This is a new activity instance, so showing 50 proves the value was kept after the first
        // screen closed, not just held by that screen.
        FaceBeautyActivity again = Robolectric.buildActivity(FaceBeautyActivity.class, intent).setup().get();
        assertEquals(50, blurBar(again).getProgress());
    }

    /** The slider of the first parameter, the blur (smoothing) intensity. */
    private static SeekBar blurBar(FaceBeautyActivity screen) {
        LinearLayout rows = screen.findViewById(R.id.face_beauty_params);
        TextView name = rows.getChildAt(0).findViewById(R.id.face_beauty_param_name);
        // The row's label is checked first. If the parameters were reordered, the test fails here
        // instead of quietly moving a different slider.
        assertEquals(screen.getString(R.string.face_beauty_blur_intensity), name.getText().toString());
        return rows.getChildAt(0).findViewById(R.id.face_beauty_param_seekbar);
    }
}
