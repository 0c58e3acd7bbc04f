/*
 * Forwards to DivItemDecoration with the space first, then the edge flag, then a fixed true, so
 * callers pass the edge flag first here.
 */
package com.mirovia.chat.commonsdk.widget.recylerview;

/**
 * Horizontal space between the items of a horizontal list; optionally also before the first and
 * after the last item.
 */
public class HorizontalDivItemDecoration extends DivItemDecoration {

    /**
     * @param includeEdge also before the first and after the last item
     * @param space       the space in pixels
     */
    public HorizontalDivItemDecoration(boolean includeEdge, int space) {
        super(space, includeEdge, true);
    }
}
