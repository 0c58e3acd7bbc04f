/*
 * Checks face-verification submission with the photo already taken. A temp file written with three
 * bytes is passed in the path extra as the photo. Clicking submit must upload and submit it,
 * moving the server's real_verify_status from 0 to 1 and finishing the screen.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The face photo the camera took is uploaded and submitted, and the verification is then in review. */
@RunWith(HostRunner.class)
public class SubmitRealPeopleActivityTest {

    @Test
    public void takenPhotoIsSubmittedForReview() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001671", "Real", 2);
        // The status starts at 0 so that reaching 1 can only come from this submission.
        server.setRealVerify(userId, 0);
        Session.logIn(userId);
        File photo = File.createTempFile("face", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitRealPeopleActivity.class)
                .putExtra("path", photo.getAbsolutePath());
        SubmitRealPeopleActivity screen = Robolectric.buildActivity(SubmitRealPeopleActivity.class, intent).setup().get();
        // Submission works from the path extra alone; no camera screen is opened.
        screen.findViewById(R.id.btn_submit).performClick();

        // The status is polled on the server through UserSession.field because the upload and
        // submit complete in the background. The screen is expected to finish only after that.
        assertTrue(Screens.waitFor(() -> "1".equals(UserSession.field(server, userId, "real_verify_status")), 10000));
        assertTrue(Screens.waitFor(screen::isFinishing, 10000));
        // The status is read again after the screen finishes and must still be 1.
        assertEquals("1", UserSession.field(server, userId, "real_verify_status"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
