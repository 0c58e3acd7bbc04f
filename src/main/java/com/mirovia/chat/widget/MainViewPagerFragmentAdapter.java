/*
 * Supplies the main screen's tab fragments by position and caches them, and swaps the visible one
 * with a single hide/show transaction. routeKeys fixes both the positions and the count. fragments
 * is a parallel lazy cache that getItem fills. onActivityResult forwards only to tabs already in
 * that cache, so a tab that was never built never sees a result.
 */
package com.mirovia.chat.widget;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The four tabs of the main screen, in bottom-bar order: Home, Trends, Message and Mine. Each tab
 * fragment is built once through its ARouter path and cached, so {@link #getItem(int)} always
 * returns the same instance. MainActivity drives it by hand against its content frame
 * (instantiateItem, destroyItem, setPrimaryItem, {@link #showAndHint}, finishUpdate) instead of
 * a ViewPager.
 */
public class MainViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private final String[] routeKeys = new String[]{"/home/main", "/trend/main",
            "/message/main", "/user/main"};

    /**
     * Same length as routeKeys; slot i stays null until getItem(i) first builds it.
     */
    private final Fragment[] fragments = new Fragment[routeKeys.length];

    private final FragmentManager mFragmentManager;

    public MainViewPagerFragmentAdapter(FragmentManager fm) {
        // With this behavior the base adapter lets only the primary fragment reach RESUMED and
        // caps the others at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentManager = fm;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position must be 0 to 3, or the array access throws.
        if (fragments[position] == null) {
            // If navigation yields null, the slot stays empty and the next call tries to build it
            // again.
            fragments[position] = (Fragment) ARouter.getInstance().build(routeKeys[position]).navigation();
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return routeKeys.length;
    }

    /**
     * Shows the fragment of the selected tab and hides the one that was shown before (null on the
     * first selection).
     */
    public void showAndHint(Fragment showFragment, Fragment hideFragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The identity check keeps a reselected tab visible, because the same fragment is then
        // only shown.
        if (hideFragment != null && hideFragment != showFragment) {
            transaction.hide(hideFragment);
        }
        if (showFragment != null) {
            transaction.show(showFragment);
        }
        // Allows state loss, so a switch after onSaveInstanceState does not throw; such a change
        // may then be missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Forwards the result to every tab fragment created so far.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Walks the cache instead of calling getItem, so no unvisited tab is created just to take
        // a result.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
