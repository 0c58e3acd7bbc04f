/*
 * Drives the group icon screen in two ways and checks the result it hands back. Each test logs a
 * fixture user in, builds the activity and waits for the grid of example icons to fill. It then
 * clicks icon views and reads the result code and the "face_url" extra through the activity's
 * shadow. The album test also grants storage and camera permissions, captures the picker's intent
 * and feeds a picture back through receiveResult. The After hook logs out so one test's session
 * never reaches the next.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.group.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** The group icon: an example icon is chosen, or a picture from the album is uploaded (COS stand-in). */
@RunWith(HostRunner.class)
public class GroupIconUploadActivityTest {

    @Test
    public void chosenExampleIconIsReturned() throws Exception {
        Session.logIn(GroupFixture.user("Eli", 1));
        GroupIconUploadActivity upload = Robolectric.buildActivity(GroupIconUploadActivity.class).setup().get();
        GridView grid = upload.findViewById(R.id.gvDefault);
        // The grid fills asynchronously, so the test polls for up to ten seconds; more than two
        // children guarantees that index 1 exists.
        assertTrue(Screens.waitFor(() -> grid.getChildCount() > 2, 10000));

        // The icon view inside the cell is clicked, not the cell; the second cell must yield the
        // address ending in icon-2.
        grid.getChildAt(1).findViewById(R.id.icon).performClick();
        upload.findViewById(R.id.btnUpload).performClick();

        assertTrue(upload.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        assertEquals("https://img.example.com/group/icon-2.png", shadowOf(upload).getResultIntent().getStringExtra("face_url"));
    }

    @Test
    public void pictureFromTheAlbumIsUploadedAndItsAddressReturned() throws Exception {
        Session.logIn(GroupFixture.user("Fay", 2));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        GroupIconUploadActivity upload = Robolectric.buildActivity(GroupIconUploadActivity.class).setup().get();
        GridView grid = upload.findViewById(R.id.gvDefault);
        // More than three children keeps the first cell, which is unchosen below, apart from the
        // last cell, which opens the album.
        assertTrue(Screens.waitFor(() -> grid.getChildCount() > 3, 10000));

        // The first example icon comes chosen; the album opens once it is unchosen.
        grid.getChildAt(0).findViewById(R.id.icon).performClick();
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.icon).performClick();
        Intent[] picker = new Intent[1];
        // The one-element array lets the lambda keep the intent, because a lambda may only capture
        // effectively final locals; polling covers a picker started after the click returns.
        assertTrue(Screens.waitFor(() -> (picker[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        // A three-byte temporary file is enough to upload. Its path is set as both the original
        // and the compressed path, with compressed true, so either path the screen reads names a
        // real file.
        File picture = File.createTempFile("icon", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setCompressed(true);
        // putIntentResult wraps the list in the shape of the picker's answer, and receiveResult
        // delivers it for the captured request.
        shadowOf(upload).receiveResult(picker[0], Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        // The upload runs asynchronously, so finishing is awaited rather than asserted at once.
        assertTrue(Screens.waitFor(upload::isFinishing, 10000));
        String url = shadowOf(upload).getResultIntent().getStringExtra("face_url");
        // The server makes up the address, so only its scheme is checked; the url itself serves as
        // the failure message.
        assertTrue(url, url.startsWith("http"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
