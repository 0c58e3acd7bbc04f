/*
 * Opens the report screen for a trend with the extras its launcher gives and presses submit twice:
 * first with no text, then with text but no evidence. After each press the main looper is run, and
 * the latest toast must match the screen's string resource for that step. At the end, the server's
 * call log must show that no report was sent.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.TrendTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Reporting a trend needs a description and a photo or video as evidence (the evidence itself goes to
 * Aliyun OSS, which cannot be reached here).
 */
@RunWith(HostRunner.class)
public class ReportActivityTest {

    @Test
    public void reportWithoutTextOrEvidenceIsRefusedWithTheScreensMessages() throws Exception {
        String author = HostRunner.server().createUser("13900001301", "Sid", 1);
        String feedId = TrendTestSupport.postTrend(author, "Buy cheap followers here");
        Session.logIn("13900001302", "Tia", 2);
        // The extras RouterHelper.jumpReportActivity gives for a trend.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("type", 1)
                .putExtra("level", 0).putExtra("user_id", author).putExtra("id", feedId).putExtra("resourceId", "")).setup().get();

        report.findViewById(R.id.card_submit).performClick();
        // Idling the main looper for a second lets any posted validation work run before the toast
        // is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(report.getString(R.string.content_cannot_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) report.findViewById(R.id.edit_content)).setText("Spam advertising");
        report.findViewById(R.id.card_submit).performClick();
        // This runs only the tasks already due, which is enough for the second message to appear.
        ShadowLooper.idleMainLooper();
        assertEquals(report.getString(R.string.provide_video_photo), ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the backend's report endpoint.
        assertFalse(HostRunner.server().calls().contains("/report/add"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
