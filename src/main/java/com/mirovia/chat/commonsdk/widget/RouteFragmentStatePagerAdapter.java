/*
 * Supplies ViewPager pages as fragments created through ARouter, one route path per position.
 * Fragments are kept in a position-keyed SparseArray that is filled by getItem when it builds a
 * new fragment and by instantiateItem when the base adapter attaches or restores one, and emptied
 * by destroyItem. getItem therefore hands back the live fragment of a page when there is one, and
 * only otherwise asks the subclass for arguments and builds a new fragment.
 */
package com.mirovia.chat.commonsdk.widget;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * A pager adapter whose pages are fragments found by their ARouter paths, one path per page (a
 * path may repeat). {@link #onNewFragment(int, String)} gives the arguments of each new fragment.
 * {@link #getItem(int)} returns the page's fragment that is alive, creating it if needed.
 */
public abstract class RouteFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> mRouters;
    /**
     * Fragments currently alive, keyed by page position; a repeated path yields a separate
     * fragment for each position.
     */
    private final SparseArray<Fragment> mFragments = new SparseArray<>();

    public RouteFragmentStatePagerAdapter(FragmentManager fm, List<String> routers) {
        super(fm);
        mRouters = routers;
    }

    /**
     * The arguments of the new fragment of page {@code position} (path {@code router}); may be
     * null.
     */
    public abstract Bundle onNewFragment(int position, String router);

    /**
     * The ARouter path of page {@code position}.
     */
    public String getFragmentRouter(int position) {
        return mRouters.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Reuses the fragment already held for this position, so onNewFragment runs only when a
        // new fragment is built.
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            String router = mRouters.get(position);
            Bundle bundle = onNewFragment(position, router);
            // ARouter's navigation() without a context returns the target object for a fragment
            // route; the cast means every path in the list must name a Fragment route.
            fragment = (Fragment) ARouter.getInstance().build(router)
                    .with(bundle)
                    .navigation();
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base adapter may return a fragment restored from saved state rather than one from
        // getItem, so whatever it returns is recorded as the live fragment of this position.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Dropped from the map before the base adapter saves and removes it, so a later getItem
        // for this position builds a fresh fragment.
        mFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null route list gives an empty pager.
        return mRouters == null ? 0 : mRouters.size();
    }
}
