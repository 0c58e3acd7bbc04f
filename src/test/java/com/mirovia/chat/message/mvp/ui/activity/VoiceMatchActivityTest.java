/*
 * Drives the random voice match screen in two cases. A verified woman takes the privilege, sees
 * the toast that no one is available, and waits. A man then calls through the backend, and the
 * server must send him a type 1466 IM message naming her; her leaving must call the exit endpoint.
 * In the second case, a man's match calls are counted before the screen opens, and a new call must
 * follow without the continue reminder. matchCalls reads the server's call log, so only a count
 * above the baseline shows a new call.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.message.R;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * A verified woman starts a random voice match and waits; a man's call invites her, her matching app joins
 * the room, and the man gets the match with her; she then leaves the match.
 * A man with free voice impressions left is matched at once, without the reminder.
 */
@RunWith(HostRunner.class)
public class VoiceMatchActivityTest {

    @Test
    public void aWaitingWomanIsInvitedByAMansCallAndJoinsTheMatch() throws Exception {
        String me = HostRunner.server().createUser("13800002201", "Nia", 2);
        HostRunner.server().setRealVerify(me, 3);
        // She logs in only after her real verification is set, so her session starts as a verified
        // user.
        Session.logIn(me);
        String leo = HostRunner.server().createUser("13800002202", "Leo", 1);
        // The waiting music is fetched by FileDownloader's service (the download itself fails here: no network).
        MessageFixture.bindDownloadService();

        VoiceMatchActivity screen = Robolectric.buildActivity(VoiceMatchActivity.class).setup().get();
        // The first match asks her to take the voice-match privilege, which she reads and takes.
        assertTrue(Screens.waitFor(() -> me.equals(V2TIMManager.getInstance().getLoginUser())
                && Screens.findText("Get the privilege") != null, 10000));
        Screens.tap(Screens.findText("Get the privilege"));
        // No man is waiting yet, so her first match attempt ends with this toast and she stays
        // waiting.
        assertTrue(Screens.waitFor(() -> "No one is available for a voice match now".equals(MessageFixture.toastText()), 10000));

        Backend.post(leo, "/spring/voicematch/call", "{}");
        assertTrue(Screens.waitFor(() -> {
            // Looks up the type 1466 IM message the server sent to Leo, which must contain her
            // nickname for the match to count.
            String match = HostRunner.server().imSent(leo, 1466);
            return match != null && match.contains("Nia");
        }, 10000));

        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(Screens.waitFor(screen::isFinishing, 10000));
        // Going back must have made the app tell the server that she leaves the match.
        assertTrue(HostRunner.server().calls().contains("/spring/voicematch/exit"));
    }

    @Test
    public void manWithFreeVoiceImpressionsLeftIsMatchedWithoutTheReminder() throws Exception {
        Session.logIn("13800002203", "Otto", 1);
        MessageFixture.bindDownloadService();
        // Takes a baseline, because the server's call log may already hold earlier match calls.
        long calls = matchCalls();

        Robolectric.buildActivity(VoiceMatchActivity.class).setup();

        // His free impressions left, the app calls for a match at once.
        assertTrue(Screens.waitFor(() -> matchCalls() > calls, 10000));
        // No continue button is shown on top, so the reminder was skipped.
        assertNull(Screens.findShownOnTop(R.id.btn_continue));
    }

    /** How often the app has called for a voice match so far. */
    private static long matchCalls() {
        // Counts the entries of the server's call log that equal the match path exactly.
        return HostRunner.server().calls().stream().filter("/spring/voicematch/call"::equals).count();
    }

    @After
    public void logOut() {
        V2TIMManager.getInstance().logout(null);
        Session.logOut();
    }
}
