/*
 * Callback for tab bars: onTabSelect reports a newly chosen position, and onTabReselect reports a
 * tap on the already selected one.
 */
package com.mirovia.chat.commonsdk.widget;

public interface OnTabSelectListener {
    void onTabSelect(int pos);

    void onTabReselect(int pos);
}
