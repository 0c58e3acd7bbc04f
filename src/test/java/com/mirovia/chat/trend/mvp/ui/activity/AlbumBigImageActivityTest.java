/*
 * Starts the big-image viewer directly with the extras its launcher gives. It checks the counter
 * and the poster's name drawn from those extras, then clicks like and expects the viewer to have
 * set RESULT_OK for the screen that opened it.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mirovia.chat.expose.model.ImageBean;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.trend.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/** The big-image viewer of a trend's photos, with its like button. */
@RunWith(HostRunner.class)
public class AlbumBigImageActivityTest {

    @Test
    public void viewerShowsThePhotoCountAndALikeIsReturnedToTheList() throws Exception {
        ArrayList<ImageBean> photos = new ArrayList<>();
        photos.add(new ImageBean(HostRunner.server().baseUrl() + "/files/a.png", 8, 8));
        photos.add(new ImageBean(HostRunner.server().baseUrl() + "/files/b.png", 8, 8));
        // The extras RouterHelper.jumpTrendsToBigImageActivityForResult gives.
        Intent intent = new Intent().putExtra("id", "1").putExtra("user_id", "100001").putExtra("nickname", "Eve")
                .putExtra("face_url", "").putExtra("list", photos).putExtra("type", 2)
                .putExtra("is_like", false).putExtra("index", 1);
        // setup() runs create, start and resume, so the views are laid out and their text is set
        // before the asserts.
        AlbumBigImageActivity viewer = Robolectric.buildActivity(AlbumBigImageActivity.class, intent).setup().get();

        // The counter is the index plus one over the list size: index 1 in a list of 2 photos
        // gives "2/2".
        assertNotNull(Screens.findText("2/2"));
        assertNotNull(Screens.findText("Eve"));
        viewer.findViewById(R.id.tvLike).performClick();

        // The like is checked only through the result code, not through the backend.
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
    }
}
