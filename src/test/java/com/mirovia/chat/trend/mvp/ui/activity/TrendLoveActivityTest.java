/*
 * Seeds two trends from one author, one posted with subject 1 and no images and one ordinary, then
 * opens the subject page for type 1. It waits for both the subject trend and the subject's title,
 * and then checks that the ordinary trend is absent.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.trend.TrendTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A love subject's page lists the trends posted under that subject. */
@RunWith(HostRunner.class)
public class TrendLoveActivityTest {

    @Test
    public void subjectPageListsOnlyItsTrends() throws Exception {
        String author = HostRunner.server().createUser("13900000701", "Amy", 2);
        JsonObject body = new JsonObject();
        body.addProperty("c_type", 1);
        body.addProperty("subject", 1);
        body.addProperty("content", "Our first coffee together");
        // The images are an empty JSON array string, because this trend is posted directly instead
        // of through postTrend, which always attaches one picture.
        body.addProperty("imgs", "[]");
        TrendTestSupport.call(author, "/feed/add", body);
        TrendTestSupport.postTrend(author, "Just a walk");
        Session.logIn("13900000702", "Tom", 1);

        Robolectric.buildActivity(TrendLoveActivity.class, new Intent().putExtra("type", 1)).setup();

        assertTrue(Screens.waitFor(() -> Screens.findText("Our first coffee together") != null
                && Screens.findText("First date") != null, 10000));
        // This is checked after the wait, so the list has loaded before the ordinary trend is
        // looked for.
        assertNull(Screens.findText("Just a walk"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
