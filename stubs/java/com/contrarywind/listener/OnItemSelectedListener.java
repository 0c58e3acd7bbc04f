// Stand-in for contrarywind's WheelView library (com.contrarywind.listener.OnItemSelectedListener),
// which the package registry does not serve. Written from the project's callers.
package com.contrarywind.listener;

/** Told the index of the item the user picked in a {@link com.contrarywind.view.WheelView}. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
