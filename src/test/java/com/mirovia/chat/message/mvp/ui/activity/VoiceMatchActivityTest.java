package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.message.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** M22: a verified woman starts a random voice match, hears that no one is free, and leaves the match. */
@RunWith(HostRunner.class)
public class VoiceMatchActivityTest {

    @Test
    public void aMatchWithNoOneWaitingShowsTheServersAnswerAndLeaving() throws Exception {
        String me = HostRunner.server().createUser("13800002201", "Nia", 2);
        HostRunner.server().setRealVerify(me, 3);
        Session.logIn(me);
        // The waiting music is fetched by FileDownloader's service (the download itself fails here: no network).
        MessageFixture.bindDownloadService();

        VoiceMatchActivity screen = Robolectric.buildActivity(VoiceMatchActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> view(R.id.btn_certification) != null, 3000));
        view(R.id.btn_certification).performClick();

        assertTrue(Screens.waitFor(() -> "No one is available for a voice match now".equals(MessageFixture.toastText()), 8000));
        assertTrue(HostRunner.server().calls().contains("/spring/voicematch/call"));

        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(Screens.waitFor(screen::isFinishing, 8000));
        assertTrue(HostRunner.server().calls().contains("/spring/voicematch/exit"));
    }

    /** A view with the id in any window on screen (the match popups are windows of their own). */
    private static View view(int id) {
        for (View root : Screens.windows()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
