/*
 * Serves three ViewPager pages that all come from the same route, "/trend/content". Each page's
 * fragment is built lazily through ARouter on first request and then cached. The pages differ only
 * in the "type" argument: 0, 2 and 1 for positions 0, 1 and 2. Only the visible fragment is
 * resumed, and activity results are forwarded to every fragment created so far.
 */
package com.mirovia.chat.trend.mvp.ui.adapter;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

public class TrendsPagerAdapter extends FragmentPagerAdapter {

    private final String[] routeKeys = new String[]{"/trend/content",
            "/trend/content", "/trend/content"};
    /**
     * The cache has one slot per route and is filled only by getItem.
     */
    private final Fragment[] fragments = new Fragment[routeKeys.length];

    public TrendsPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // A cached fragment is returned as is. Positions must be below getCount(), or the array
        // write below throws.
        if (fragments.length > position && fragments[position] != null) {
            return fragments[position];
        }

        // navigation() returns an Object, and it is cast here because the route is expected to
        // resolve to a Fragment.
        fragments[position] = (Fragment) ARouter.getInstance().build(routeKeys[position]).navigation();

        if (position == 0) {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 0);
            fragments[position].setArguments(bundle1);
        } else if (position == 1) {
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 2);
            fragments[position].setArguments(bundle2);
        } else if (position == 2) {
            Bundle bundle3 = new Bundle();
            bundle3.putInt("type", 1);
            fragments[position].setArguments(bundle3);
        }
        return fragments[position];
    }


    @Override
    public int getCount() {
        return routeKeys.length;
    }


    /**
     * Forwards the result to each fragment created so far and skips pages that have not been
     * built.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
