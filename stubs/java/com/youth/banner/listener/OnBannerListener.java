// Stand-in for youth5201314's Banner 1.4.x (com.youth.banner.listener.OnBannerListener); the package
// registry serves only Banner 2.x, whose API differs. Written from the project's callers.
package com.youth.banner.listener;

/** Told which page (0-based, in the order of the images) was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
