/*
 * Covers the woman's avatar step and real-person photo step of GirlUpLoadAvatorActivity. One test
 * opens it at step 2 for an unverified user, answers the camera with a small file and submits. It
 * expects AuthResultActivity among the started screens and a verification status of 1 on the
 * backend. The other opens it with the extras CompleteInfoActivity passes and answers the gallery
 * with an avatar. It expects the profile saved and the second step shown, whose button starts
 * another activity for a result. handBackPhoto is shared with CompleteInfoActivityTest to answer
 * any picker.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mirovia.chat.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A new woman's avatar saves her profile and leads on to the real-person photo, which she takes and submits
 * for review; the result screen follows.
 */
@RunWith(HostRunner.class)
public class GirlUpLoadAvatorActivityTest {

    @Test
    public void realPersonPhotoIsUploadedAndGoesIntoReview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800009201", "Lily", 2);
        // The status is set to 0 first, so the 1 read at the end can only come from this
        // submission.
        server.setRealVerify(userId, 0);
        Session.logIn(userId);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, GirlUpLoadAvatorActivity.class).putExtra("step", 2);
        GirlUpLoadAvatorActivity screen = Robolectric.buildActivity(GirlUpLoadAvatorActivity.class, intent).setup().get();

        // The camera takes the photo (a small JPEG here) and hands it back.
        screen.findViewById(R.id.btn_auth).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult[] camera = new ShadowActivity.IntentForResult[1];
        // The camera's request is taken from the screen's shadow so handBackPhoto can answer
        // exactly that request.
        assertTrue(Screens.waitFor(() -> (camera[0] = shadow.getNextStartedActivityForResult()) != null, 10000));
        handBackPhoto(screen, camera[0], "real.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});

        screen.findViewById(R.id.btn_confirm).performClick();

        // The screens started so far (the camera, then the result screen).
        assertTrue(Screens.waitFor(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null
                        && AuthResultActivity.class.getName().equals(next.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        }, 10000));
        // 1 is the status after submitting, against the 0 set at the start.
        assertEquals(1, JsonParser.parseString(server.userInfo(userId)).getAsJsonObject().get("real_verify_status").getAsInt());
    }

    @Test
    public void newWomansAvatarSavesHerProfileAndTheSelfieStepFollows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String userId = server.newAccount("13800009202");
        Session.logIn(userId);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The extras CompleteInfoActivity gives when a woman confirms her choice.
        Intent intent = new Intent(app, GirlUpLoadAvatorActivity.class).putExtra("nickname", "Ivy")
                .putExtra("birthday", "1999-05-01").putExtra("phone", "13800009202");
        GirlUpLoadAvatorActivity screen = Robolectric.buildActivity(GirlUpLoadAvatorActivity.class, intent).setup().get();

        screen.findViewById(R.id.btn_pic).performClick();
        ShadowActivity.IntentForResult[] gallery = new ShadowActivity.IntentForResult[1];
        assertTrue(Screens.waitFor(() -> (gallery[0] = shadowOf(screen).getNextStartedActivityForResult()) != null, 10000));
        handBackPhoto(screen, gallery[0], "avatar.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});

        // ll_step2 being shown marks that the avatar step finished, so the profile is only read
        // after that.
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.ll_step2).isShown(), 10000));
        JsonObject user = JsonParser.parseString(server.userInfo(userId)).getAsJsonObject();
        assertEquals("Ivy", user.get("nickname").getAsString());
        assertEquals(2, user.get("sex").getAsInt());
        assertTrue(user.get("avatar").getAsString().startsWith(server.baseUrl() + "/files/"));

        // the selfie step opens the camera
        screen.findViewById(R.id.btn_auth).performClick();
        // Only the start of an activity for a result is checked here, not which one.
        assertTrue(Screens.waitFor(() -> shadowOf(screen).getNextStartedActivityForResult() != null, 10000));
    }

    /** Hands the screen a photo of the given bytes, as the gallery or camera it opened hands one back after a second. */
    static void handBackPhoto(Activity screen, ShadowActivity.IntentForResult picker, String name, byte[] bytes) throws Exception {
        // First advances the main looper's clock by a second, so delayed work queued when the
        // picker opened runs before the answer. It then writes the bytes to a cache file and sets
        // that file as both path and real path of one LocalMedia. Finally it delivers it as an OK
        // result built by PictureSelector.putIntentResult to the request the picker was started
        // with.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        File photo = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(bytes);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
