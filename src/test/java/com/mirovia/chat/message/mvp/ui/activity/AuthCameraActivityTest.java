/*
 * Opens AuthCameraActivity with an action extra, takes the camera request it starts for a result,
 * and answers it with a PictureSelector result holding one LocalMedia. The screen must then finish
 * with RESULT_OK, give back the compressed path as imagePath and echo the action it was started
 * with. Robolectric's ShadowActivity both records the request and delivers the answer.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mirovia.chat.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/**
 * The real-person photo step opens the picture selector's camera and hands the photo taken back to the
 * auth screen (the camera itself is a device: its answer is given here as the selector would give it).
 */
@RunWith(HostRunner.class)
public class AuthCameraActivityTest {

    @Test
    public void thePhotoTakenIsHandedBackToTheAuthScreen() {
        // The action extra is expected back unchanged in the screen's result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthCameraActivity.class).putExtra("action", 2);
        AuthCameraActivity screen = Robolectric.buildActivity(AuthCameraActivity.class, intent).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(screen);
        // setup() must already have started an activity for a result; a null here means no camera
        // request was made.
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertNotNull(camera);

        LocalMedia photo = new LocalMedia();
        photo.setPath("/sdcard/DCIM/face.jpg");
        photo.setCompressPath("/data/cache/face_small.jpg");
        // receiveResult matches the camera intent to its request code and calls the screen's
        // onActivityResult with the selector's result.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(photo))));

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The compressed path, not the original one, is what the screen hands back.
        assertEquals("/data/cache/face_small.jpg", shadow.getResultIntent().getStringExtra("imagePath"));
        // The default 0 is used only if the extra is missing, so 2 proves the action was passed
        // through.
        assertEquals(2, shadow.getResultIntent().getIntExtra("action", 0));
    }
}
