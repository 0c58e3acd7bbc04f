/*
 * Checks the profile editor in two ways: a photo returned from the gallery ends up stored as the
 * user's avatar at the backend, and the completion label sits centred in its bar. Both tests log a
 * fresh backend user in, build the editor, and wait for the first tile's header view before they
 * act. The second test reads the label's position from the pixels of the drawn bar. After each
 * test the user is logged out.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.UserSession;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * A new avatar picked on the profile editor is uploaded and becomes the user's avatar at the backend; the
 * editor's completion label sits centred in its pill.
 */
@RunWith(HostRunner.class)
public class EditPersonalProfileActivityTest {

    @Test
    public void pickedAvatarIsUploadedAndSet() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001681", "Face", 2);
        // The avatar value is taken before anything happens, so the wait at the end can notice
        // when it changes.
        String before = UserSession.field(server, userId, "avatar");
        Session.logIn(userId);

        EditPersonalProfileActivity screen = Robolectric.buildActivity(EditPersonalProfileActivity.class).setup().get();
        RecyclerView tiles = screen.findViewById(R.id.recyclerView);
        // The list fills after setup, so the header view is polled for, and the test fails unless
        // waitFor reports it found.
        assertTrue(Screens.waitFor(() -> tiles.getChildCount() > 0 && tiles.getChildAt(0).findViewById(R.id.iv_header) != null, 10000));
        tiles.getChildAt(0).findViewById(R.id.iv_header).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findShown(R.id.btnUpload) != null, 10000));
        Screens.findShown(R.id.btnUpload).performClick();
        // The upload button has to start the gallery for a result with request code 188; the same
        // intent is used below to deliver the answer.
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(gallery);
        assertEquals(188, gallery.requestCode);

        File photo = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a four-byte file with a .png suffix; the stored avatar is only checked for
            // that suffix.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        // Path and compress path name the same file, so the screen uploads it whichever of the two
        // it reads.
        media.setCompressPath(photo.getAbsolutePath());
        media.setCompressed(true);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // PictureSelector.putIntentResult packs the picked list into a result intent, and
        // receiveResult hands it to the screen as the gallery's OK answer.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        // The upload and the profile update run on their own, so the test waits until the
        // backend's avatar differs from the earlier value.
        assertTrue(Screens.waitFor(() -> !before.equals(UserSession.field(server, userId, "avatar")), 10000));
        assertTrue(UserSession.field(server, userId, "avatar").endsWith(".png"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void progressLabelIsCentredInItsPill() throws Exception {
        Session.logIn(HostRunner.server().createUser("13800001682", "Pill", 2));
        EditPersonalProfileActivity screen = Robolectric.buildActivity(EditPersonalProfileActivity.class).setup().get();
        RecyclerView tiles = screen.findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> tiles.getChildCount() > 0 && tiles.getChildAt(0).findViewById(R.id.iv_header) != null, 10000));
        View bar = screen.findViewById(R.id.np_numberProgressBar);
        // Bitmap.createBitmap rejects a zero width or height, so this needs the bar to be laid out
        // by now.
        Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        // The label's white text, told apart from the orange pill and the grey track.
        int top = -1, bottom = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                // A pixel counts as label text only if it is fully opaque, has full red and has
                // blue above 0x90; top keeps the first such row and bottom the last.
                if (Color.alpha(pixel) == 0xFF && Color.red(pixel) == 0xFF && Color.blue(pixel) > 0x90) {
                    bottom = y;
                    top = top < 0 ? y : top;
                }
            }
        }
        assertTrue(top >= 0);
        // The label's middle row must lie within an eighth of the bar's height of its centre; for
        // a 40-pixel bar, (top + bottom) / 2 must fall between 15 and 25.
        assertEquals(bar.getHeight() / 2f, (top + bottom) / 2f, bar.getHeight() / 8f);
    }

    @After
    public void logOut() {
        // Logging out after each test stops one test's user from leaking into the next.
        Session.logOut();
    }
}
