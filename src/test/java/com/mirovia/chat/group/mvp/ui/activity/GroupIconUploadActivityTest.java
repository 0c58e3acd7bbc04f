package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.group.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** P05: choosing one of the example group icons returns it to the screen that asked. */
@RunWith(HostRunner.class)
public class GroupIconUploadActivityTest {

    @Test
    public void chosenExampleIconIsReturned() throws Exception {
        Session.logIn(GroupFixture.user("Eli", 1));
        GroupIconUploadActivity upload = Robolectric.buildActivity(GroupIconUploadActivity.class).setup().get();
        GridView grid = upload.findViewById(R.id.gvDefault);
        assertTrue(Screens.waitFor(() -> grid.getChildCount() > 2, 10000));

        grid.getChildAt(1).findViewById(R.id.icon).performClick();
        upload.findViewById(R.id.btnUpload).performClick();

        assertTrue(upload.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        assertEquals("https://img.example.com/group/icon-2.png", shadowOf(upload).getResultIntent().getStringExtra("face_url"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
