/*
 * Checks the album screen's upload and delete paths against the in-process backend. The gallery
 * picker never appears. A temp file is wrapped as the picker's result intent and handed back
 * through Robolectric's shadow activity, as if the user had picked it. The album's size is read
 * straight from the list endpoint. The photo's bytes are fetched from the listed URL to show the
 * upload carried the file's contents. Deletion goes through the row's delete view and a confirm
 * dialog, after which the endpoint reports an empty album.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

/** A photo picked from the gallery is uploaded into the user's album and served back, and a photo deleted there is gone. */
@RunWith(HostRunner.class)
public class MyPhotoAlbumActivityTest {

    @Test
    public void pickedPhotoIsAddedAndDeletedPhotoRemoved() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001631", "Model", 2);

        MyPhotoAlbumActivity screen = Robolectric.buildActivity(MyPhotoAlbumActivity.class).setup().get();
        // Waiting for the screen's first list call means its own initial load has gone out before
        // the upload begins.
        assertTrue(Screens.waitFor(() -> server.calls().contains("/user-album/list"), 10000));
        File photo = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        // The result intent is prepared before the tap but only delivered once the screen has
        // started the picker.
        Intent picked = PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
        screen.findViewById(R.id.tv_upload).performClick();
        // The started-for-result activity is captured so the result can be delivered under the
        // request code the screen itself used, which must be CHOOSE_REQUEST.
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(gallery);
        assertEquals(PictureConfig.CHOOSE_REQUEST, gallery.requestCode);
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        // One upload into an empty album must give exactly one entry. The first page of 20 is
        // enough to see it.
        assertTrue(Screens.waitFor(() -> albumSize(server, userId) == 1, 10000));
        // The uploaded photo is served at the address the album lists.
        String url = Backend.getJson(userId, "/user-album/list?page=1&size=20").getAsJsonArray("data").get(0)
                .getAsJsonObject().get("url").getAsString();
        // The bytes served at the listed URL must equal the four bytes written to the temp file.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, in.readAllBytes());
        }

        RecyclerView list = screen.findViewById(R.id.rv_photo);
        // The row is taken from the list on screen, so the list must have redrawn with the one
        // photo before its delete view is clicked.
        assertTrue(Screens.waitFor(() -> list.getChildCount() == 1, 10000));
        list.getChildAt(0).findViewById(R.id.view_delete).performClick();
        String confirm = screen.getString(R.string.btn_confirm);
        assertTrue(Screens.waitFor(() -> Screens.findText(confirm) != null, 10000));
        Screens.findText(confirm).performClick();
        // The album is empty again only once the confirm dialog's button has been clicked.
        assertTrue(Screens.waitFor(() -> albumSize(server, userId) == 0, 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }

    /**
     * Counts the first page of up to 20 photos, so larger albums would be capped at 20. Checked
     * exceptions are rethrown unchecked so the helper can be called inside a waitFor lambda.
     */
    private static int albumSize(BackendServer server, String userId) {
        try {
            return Backend.getJson(userId, "/user-album/list?page=1&size=20").getAsJsonArray("data").size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
