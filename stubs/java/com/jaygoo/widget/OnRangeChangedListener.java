// Stand-in for Jay-Goo's RangeSeekBar (com.jaygoo.widget.OnRangeChangedListener), which the package
// registry does not serve. Written from the project's callers.
package com.jaygoo.widget;

/** Told of the bar's values as they change and of the start and end of a drag. */
public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
