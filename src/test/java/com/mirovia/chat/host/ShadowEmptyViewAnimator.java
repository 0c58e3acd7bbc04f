/*
 * Routes ViewAnimator.showNext through this shadow, so an animator with no children does nothing
 * instead of failing on the step to a next child.
 */
package com.mirovia.chat.host;

import android.view.ViewGroup;
import android.widget.ViewAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * A flipper without children shows nothing next, as on a device. Robolectric's own shadow of {@link ViewAnimator}
 * takes the next child modulo the child count, which divides by zero when the flipper is empty (the home tab's
 * bulletin flips again when the app comes back, before any entry came).
 */
@Implements(ViewAnimator.class)
public class ShadowEmptyViewAnimator extends ShadowViewAnimator {

    /** Shows the next child, if there is one. */
    @Implementation
    @Override
    protected void showNext() {
        // Zero is the only count skipped; any other count goes on to Robolectric's own step to the
        // next child.
        if (((ViewGroup) realView).getChildCount() > 0) {
            super.showNext();
        }
    }
}
