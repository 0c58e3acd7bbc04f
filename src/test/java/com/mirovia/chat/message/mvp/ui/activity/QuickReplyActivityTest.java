/*
 * Runs the quick-reply screen through a whole cycle. It taps the add row and types a phrase into
 * an input that shows in a window of its own. It sends the phrase, waits for it to appear as a
 * list row, then taps that row. The screen must then finish with RESULT_OK and the phrase in its
 * "content" extra. The two helpers find a list row by its text and click the row that holds a
 * given view.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The quick-reply manager adds a phrase, lists it, and a tap hands it back to the chat. */
@RunWith(HostRunner.class)
public class QuickReplyActivityTest {

    @Test
    public void anAddedPhraseIsListedAndATapReturnsItToTheChat() throws Exception {
        Session.logIn("13800001901", "Zoe", 2);
        QuickReplyActivity screen = Robolectric.buildActivity(QuickReplyActivity.class).setup().get();
        String add = screen.getString(R.string.add_reply_tips);
        assertTrue(Screens.waitFor(() -> Screens.findText(add) != null, 10000));

        clickRow(Screens.findText(add));
        // A condition that is never true makes this a plain 300 ms pause, which gives the input
        // popup time to show before its window is searched.
        Screens.waitFor(() -> false, 300);
        EditText input = null;
        // The input is not in the activity's own hierarchy, so every window root is searched, and
        // the last root holding an EditText with that id wins.
        for (View root : Screens.windows()) {
            if (root.findViewById(R.id.et_content) instanceof EditText) {
                input = root.findViewById(R.id.et_content);
            }
        }
        input.setText("See you tonight");
        // The send button is looked up from the input's root view, so it comes from the same popup
        // window.
        input.getRootView().findViewById(R.id.btn_send).performClick();
        assertTrue(Screens.waitFor(() -> row(screen, "See you tonight") != null, 10000));

        // The row itself is clicked, not its text view, because the list's click handling sits on
        // the row.
        row(screen, "See you tonight").performClick();
        ShadowActivity shadow = Shadows.shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("See you tonight", shadow.getResultIntent().getStringExtra("content"));
    }

    /** The row of the phrase list that shows the text, or null. */
    private static View row(Activity screen, String text) {
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            // findViewsWithText searches the whole subtree of one child row, and the first child
            // with a match is the row returned.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks the list row holding the view (the adapter listens on the row). */
    private static void clickRow(View view) {
        View v = view;
        // Climbs parents until it reaches the direct child of the RecyclerView, which is the row
        // the adapter's listener is set on.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
