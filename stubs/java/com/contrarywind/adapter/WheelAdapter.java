// Stand-in for contrarywind's WheelView library (com.contrarywind.adapter.WheelAdapter), which the
// package registry does not serve. Written from the project's callers.
package com.contrarywind.adapter;

/** The items of a {@link com.contrarywind.view.WheelView}. */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
