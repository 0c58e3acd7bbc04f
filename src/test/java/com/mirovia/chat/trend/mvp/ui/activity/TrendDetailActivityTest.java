/*
 * Opens TrendDetailActivity for a trend posted at the backend through TrendTestSupport, with the
 * feed id passed as the id extra. Comments are then checked both on the screen and at the backend.
 * One test posts a comment through the screen's input; the other has a second user comment through
 * the backend, then long-presses that comment to report it and reads the report intent's extras.
 * Content loads asynchronously, so each check polls with Screens.waitFor, and shows walks a row's
 * view tree for shown text. Each test logs its viewer in through Session, and @After logs out.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** A trend's detail page, where a comment is posted and shows under the trend. */
@RunWith(HostRunner.class)
public class TrendDetailActivityTest {

    @Test
    public void commentShowsUnderTheTrend() throws Exception {
        // The author exists only at the backend; the viewer who comments is a different, logged-in
        // user.
        String author = HostRunner.server().createUser("13900000401", "Ivy", 2);
        String feedId = TrendTestSupport.postTrend(author, "Baked bread today");
        Session.logIn("13900000402", "Sam", 1);
        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class,
                new Intent().putExtra("id", feedId)).setup().get();
        // The trend's text appearing means the detail has loaded before the comment is typed.
        assertTrue(Screens.waitFor(() -> Screens.findText("Baked bread today") != null, 10000));

        ((EditText) detail.findViewById(R.id.etComment)).setText("Looks delicious");
        detail.findViewById(R.id.btnComment).performClick();

        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // The header reading Comments (1) means the posted comment has come back from the backend.
        assertTrue(Screens.waitFor(() -> Screens.findText("Comments (1)") != null, 10000));
        // The backend must also count one comment on the trend, so the screen is not just echoing
        // its own input.
        assertEquals(1, TrendTestSupport.trend(author, feedId).get("comments").getAsInt());
        // The comment may lie below the visible rows; scrolling to the last adapter position gets
        // the rows at the end bound and laid out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // shows searches only this list's shown views, so the same text still sitting in the input
        // box cannot satisfy the check.
        assertTrue(Screens.waitFor(() -> shows(list, "Looks delicious"), 10000));
    }

    @Test
    public void reportingACommentNamesTheCommentAndItsWriter() throws Exception {
        String author = HostRunner.server().createUser("13900000403", "Uma", 2);
        String feedId = TrendTestSupport.postTrend(author, "Sunset at the pier");
        String writer = HostRunner.server().createUser("13900000404", "Vic", 1);
        JsonObject body = new JsonObject();
        body.addProperty("feed_id", feedId);
        body.addProperty("content", "Buy followers cheap");
        // The comment is posted straight to /feed/comments as the writer, and the comments_id from
        // the response is kept to match the report's resourceId.
        String commentId = TrendTestSupport.call(writer, "/feed/comments", body).getAsJsonObject().get("comments_id").getAsString();
        Session.logIn("13900000405", "Wes", 1);
        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class,
                new Intent().putExtra("id", feedId)).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // The scroll is repeated inside the poll because rows keep arriving as data loads.
        assertTrue(Screens.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screens.findText("Buy followers cheap") != null;
        }, 10000));

        // A long press on the comment text opens its operations menu.
        Screens.findText("Buy followers cheap").performLongClick();
        assertTrue(Screens.waitFor(() -> Screens.findText(detail.getString(R.string.trends_more_operate_report_comment)) != null, 10000));
        // The tap goes to the label's parent, the menu row that holds it.
        Screens.tap((View) Screens.findText(detail.getString(R.string.trends_more_operate_report_comment)).getParent());
        assertTrue(Screens.waitFor(() -> Screens.findShownOnTop(R.id.llContent) != null, 10000));
        Screens.tap(Screens.findShownOnTop(R.id.llContent));

        Intent report = shadowOf(detail.getApplication()).getNextStartedActivity();
        // The report intent must carry type 4, the writer as user_id and the comment as
        // resourceId.
        assertEquals(4, report.getIntExtra("type", 0));
        assertEquals(writer, report.getStringExtra("user_id"));
        assertEquals(commentId, report.getStringExtra("resourceId"));
    }

    /** Whether a shown text view under the view (a list row) holds the text. */
    private static boolean shows(View view, String text) {
        // A hidden view cannot show the text, and its whole subtree is skipped.
        if (!view.isShown()) {
            return false;
        }
        // Only an exact full-text match counts; a view that holds more than the text does not.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Searches children depth-first and returns on the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
