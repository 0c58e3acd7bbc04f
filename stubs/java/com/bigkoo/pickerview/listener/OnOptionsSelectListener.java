// Stand-in for Bigkoo's Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener), which
// the package registry does not serve. Written from the project's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the index picked in each column (0 for absent columns) when the user confirms. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
