// Stand-in for saiwu-bigkoo's ConvenientBanner (com.bigkoo.convenientbanner.listener.OnPageChangeListener),
// which the package registry does not serve. Written from the project's callers.
package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

/** Scroll events of the banner's page list, and the index of each newly shown page. */
public interface OnPageChangeListener {

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
