/*
 * A test calls started to catch the intent the app fires, then open to build the web screen from
 * it, then tap. tap reads the page afresh with html, finds the button by its label and hands the
 * unescaped onclick script to run. run walks that script with regexes, sending call steps to post
 * and bridge steps to the interface the app registered on the WebView. Every request goes to the
 * URL the WebView last loaded, which also supplies the session token. All members are static and
 * keep no state between calls.
 */
package com.mirovia.chat.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovia.chat.R;
import com.mirovia.chat.expose.wdget.BaseWebView;
import com.mirovia.chat.mvp.ui.activity.WebActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's web screen with a page of the backend stand-in in it, run as the WebView would run it. Robolectric's
 * WebView fetches nothing and runs no JavaScript, so the page is read from the server at the URL the screen loaded,
 * and a tap on one of its buttons does what the button's script does, in order: {@code call(path, body)} posts the
 * form to the server with the page's session and runs its {@code then} callback on a success or its {@code refused}
 * one on a refusal ({@code JSON.stringify(x)} of the callback's argument: the answer's data, or the answer),
 * {@code JXBJSBridge.method(args)} calls the app's JS bridge.
 */
public final class WebPage {

    /**
     * Only buttons written exactly as <button onclick="...">label</button> are seen; group 1 is
     * the onclick text and group 2 the label, both still HTML-escaped.
     */
    private static final Pattern BUTTON = Pattern.compile("<button onclick=\"([^\"]*)\">([^<]*)</button>");
    /**
     * Group 2 is the bridge method's name, or null for call, and group 3 the run of quoted
     * arguments; e.g. JXBJSBridge.close('a','b' gives close and 'a','b'.
     */
    private static final Pattern STEP = Pattern.compile("(call|JXBJSBridge\\.(\\w+))\\(((?:'[^']*',?)*)");
    private static final Pattern ARG = Pattern.compile("'([^']*)'");
    /**
     * Matches one function(x){body} with an optional leading comma; group 1 is the parameter and
     * group 2 the body, whose quoted strings may hold braces.
     */
    private static final Pattern CALLBACK = Pattern.compile(",?function\\((\\w*)\\)\\{((?:'[^']*'|[^'}])*)\\}");

    private WebPage() {
    }

    /** Waits for the app to start an activity of the class (passing over others); returns its intent. */
    public static Intent started(Class<?> activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Each poll takes one intent off the started queue, so intents of other classes are
        // dropped for good; with no match in ten seconds the assertion fails.
        assertTrue(activity.getName(), Screens.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null && next[0].getComponent().getClassName().equals(activity.getName()), 10000));
        return next[0];
    }

    /** Opens the web screen the intent starts and returns its WebView. */
    public static WebView open(Intent intent) {
        // Only an intent aimed at WebActivity is accepted, so a wrong target fails here and not
        // while the activity is built.
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The layout's BaseWebView wraps the WebView itself, whose shadow holds the loaded URL and
        // the JS interfaces used below.
        return (WebView) ((BaseWebView) web.findViewById(R.id.webView)).getView();
    }

    /** The page in the WebView as the server serves it now (as a reload shows it). */
    public static String html(WebView page) throws Exception {
        // The page is fetched anew on every call, so after a server-side change a tap sees the new
        // buttons.
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps the page's first button whose label starts with the text. */
    public static void tap(WebView page, String label) throws Exception {
        Matcher button = BUTTON.matcher(html(page));
        while (button.find()) {
            // Labels are compared unescaped and by prefix, so the first matching button in page
            // order wins.
            if (unescape(button.group(2)).startsWith(label)) {
                run(page, unescape(button.group(1)));
                return;
            }
        }
        throw new AssertionError("No button \"" + label + "\" on " + shadowOf(page).getLastLoadedUrl());
    }

    private static void run(WebView page, String script) throws Exception {
        // Steps run in script order; a call step ends the run, because what follows it is its
        // callbacks.
        Matcher step = STEP.matcher(script);
        while (step.find()) {
            List<String> args = new ArrayList<>();
            Matcher arg = ARG.matcher(step.group(3));
            while (arg.find()) {
                args.add(arg.group(1));
            }
            // A null group 2 means call(path, body): argument 0 is the path and argument 1 the
            // form.
            if (step.group(2) == null) {
                JsonObject answer = post(page, args.get(0), args.get(1));
                // Only code 0 counts as a success; any other code runs the refusal callback.
                boolean ok = answer.get("code").getAsInt() == 0;
                // The callbacks are the rest of the script: the first runs on a success, the second on a refusal.
                Matcher callback = CALLBACK.matcher(script).region(step.end(), script.length());
                // Callbacks are matched one after the other from the end of the call step: index 0
                // is the success callback, index 1 the refusal one. The loop stops at the first
                // text that is not a callback.
                for (int i = 0; callback.lookingAt(); i++) {
                    if (ok == (i == 0)) {
                        // E.g. with {"code":0,"data":{"id":7}} the body
                        // JXBJSBridge.show(JSON.stringify(r)) runs as
                        // JXBJSBridge.show('{"id":7}').
                        String argument = "'" + (ok ? answer.get("data") : answer) + "'";
                        run(page, callback.group(2).replace("JSON.stringify(" + callback.group(1) + ")", argument));
                    }
                    // The region moves past this callback, so lookingAt tests the text right after
                    // it.
                    callback.region(callback.end(), script.length());
                }
                // Without this return the outer matcher would go on into the callback bodies and
                // run their steps again, whatever the answer.
                return;
            }
            Object bridge = shadowOf(page).getJavascriptInterface("JXBJSBridge");
            for (Method m : bridge.getClass().getMethods()) {
                // Every public method with this name and argument count is invoked, and each
                // argument goes in as a string.
                if (m.getName().equals(step.group(2)) && m.getParameterCount() == args.size()) {
                    m.invoke(bridge, args.toArray());
                }
            }
        }
    }

    /** Posts the form to the path, relative to the page, with the session token the page was opened with; its answer. */
    private static JsonObject post(WebView page, String path, String form) throws Exception {
        String url = shadowOf(page).getLastLoadedUrl();
        // The path is resolved against the page URL: a relative path lands beside the page, and
        // one starting with / lands on the same host.
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(url), path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The token is the accessToken query parameter of the loaded URL, sent as the access-token
        // header.
        c.setRequestProperty("access-token", Uri.parse(url).getQueryParameter("accessToken"));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Any status but 200 fails before the body is read, so a refusal has to come as 200 with a
        // non-zero code.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String unescape(String html) {
        // &amp; is replaced last, so &amp;quot; becomes &quot; and not a double quote.
        return html.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }
}
