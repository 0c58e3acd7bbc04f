// Stand-in for saiwu-bigkoo's ConvenientBanner (com.bigkoo.convenientbanner.listener.OnItemClickListener),
// which the package registry does not serve. Written from the project's callers.
package com.bigkoo.convenientbanner.listener;

/** Told which page (index into the banner's items) was tapped. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
