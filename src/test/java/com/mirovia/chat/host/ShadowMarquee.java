package com.mirovia.chat.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Marquee texts stand still in the host. Robolectric's choreographer runs a frame as soon as one is asked for, and a
 * scrolling text asks for the next frame from each frame, so a marquee wider than its view (a woman's Mine tab) would
 * keep the main looper busy for ever and no idle call would return.
 */
@Implements(className = "android.widget.TextView$Marquee", isInAndroidSdk = false)
public class ShadowMarquee {

    /** Leaves the text still, as a marquee that has not started. */
    @Implementation
    protected void start(int repeatLimit) {
    }
}
