/*
 * Covers replies on a voice post's detail page. Each test creates an author, publishes a voice
 * post through the backend, and logs in a second user before opening the page. open waits until
 * the page has called the details endpoint, so the test clicks only after the post has loaded. The
 * first test sends a reply, waits for the input to clear and the reply to show, then confirms
 * through the comments endpoint that the server stored it. The second sends with an empty input
 * and expects the page's empty-content toast.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.TrendTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A voice post's detail page, where a reply is posted and listed. */
@RunWith(HostRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PhonographDetailActivityTest {

    @Test
    public void replyIsPostedAndListed() throws Exception {
        String author = HostRunner.server().createUser("13900001201", "Nora", 2);
        String id = voicePost(author, "Good night, everyone");
        Session.logIn("13900001202", "Otto", 1);
        PhonographDetailActivity detail = open(id);

        ((EditText) detail.findViewById(R.id.etComment)).setText("Sweet dreams");
        detail.findViewById(R.id.btnComment).performClick();

        EditText input = detail.findViewById(R.id.etComment);
        // Both conditions are polled together: the cleared input shows the send finished, and the
        // shown text shows the list was refreshed.
        assertTrue(Screens.waitFor(() -> input.getText().length() == 0 && Screens.findText("Sweet dreams") != null, 10000));
        // The reply is read back as the author through the backend, so this check does not depend
        // on the screen. The first entry of "comment" is this reply, because it is the post's only
        // one.
        JsonObject replies = TrendTestSupport.call(author, "/spring/phonograph/comments?phonographId=" + id, new JsonObject())
                .getAsJsonObject();
        assertEquals("Sweet dreams", replies.getAsJsonArray("comment").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void emptyReplyIsRefusedWithTheScreensMessage() throws Exception {
        String author = HostRunner.server().createUser("13900001203", "Pia", 2);
        String id = voicePost(author, "Hum along");
        Session.logIn("13900001204", "Quin", 1);
        PhonographDetailActivity detail = open(id);

        // No text is set, so the input is empty when send is clicked.
        detail.findViewById(R.id.btnComment).performClick();

        // The expected text comes from the app's string resource, so the check holds in any
        // locale.
        assertTrue(Screens.waitFor(() -> detail.getString(R.string.content_cannot_empty).equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** Opens the detail page as the voice list does, once the post is shown. */
    private static PhonographDetailActivity open(String id) throws Exception {
        PhonographDetailActivity detail = Robolectric.buildActivity(PhonographDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // Waits on the server's call log instead of a view, because the details request is the
        // signal that the page has started loading the post.
        assertTrue(Screens.waitFor(() -> HostRunner.server().calls().contains("/spring/phonograph/details"), 10000));
        return detail;
    }

    /** Publishes a voice post as the user; returns its id. */
    private static String voicePost(String userId, String title) throws Exception {
        JsonObject post = new JsonObject();
        // The voice url is built from the user id, so each author's file path is distinct.
        post.addProperty("voiceUrl", HostRunner.server().baseUrl() + "/files/voice/" + userId + ".mp3");
        post.addProperty("voiceTime", 9);
        post.addProperty("title", title);
        TrendTestSupport.call(userId, "/spring/phonograph/send", post);
        // The send answer is not used for the id. The id is read from the first entry of the
        // author's list, and for a freshly created author with one post that entry is the new
        // post.
        return TrendTestSupport.call(userId, "/spring/phonograph/list?toUserId=" + userId, new JsonObject())
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
