/*
 * Opens a trend's detail page as a second user, waits for the trend's text, then posts a comment
 * through the page's input and send button. It checks the comment count in the header on the
 * screen and the trend's comment count on the backend. Finally it scrolls to the last row and
 * looks for the comment among the views actually shown. shows is a recursive search that skips
 * hidden subtrees, so text in a hidden row does not count.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        String author = HostRunner.server().createUser("13900000401", "Ivy", 2);
        String feedId = TrendTestSupport.postTrend(author, "Baked bread today");
        Session.logIn("13900000402", "Sam", 1);
        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class,
                new Intent().putExtra("id", feedId)).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Baked bread today") != null, 10000));

        ((EditText) detail.findViewById(R.id.etComment)).setText("Looks delicious");
        detail.findViewById(R.id.btnComment).performClick();

        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // The "Comments (1)" header is the page's own counter, and the wait covers both the send
        // and the reload.
        assertTrue(Screens.waitFor(() -> Screens.findText("Comments (1)") != null, 10000));
        // The trend is fetched again as its author, and its comment count must be exactly 1.
        assertEquals(1, TrendTestSupport.trend(author, feedId).get("comments").getAsInt());
        // Comments come after the trend in the list, so scrolling to the last adapter item lays
        // out the new row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Screens.waitFor(() -> shows(list, "Looks delicious"), 10000));
    }

    /** Whether a shown text view under the view (a list row) holds the text. */
    private static boolean shows(View view, String text) {
        // A hidden view is rejected before its children are searched, so nothing under it can
        // match.
        if (!view.isShown()) {
            return false;
        }
        // Only an exact match of the whole text counts, so a text view holding more than the
        // comment does not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            // Searches the children depth first and stops at the first match.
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
