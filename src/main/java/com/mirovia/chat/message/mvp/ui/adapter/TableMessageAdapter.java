/*
 * Pages through a caller-supplied list of fragments and titles the first two pages from a fixed
 * two-entry list.
 */
package com.mirovia.chat.message.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class TableMessageAdapter extends FragmentStatePagerAdapter {

    ArrayList<Fragment> arrayList;
    ArrayList<String> mTitles;

    public TableMessageAdapter(FragmentManager fm) {
        super(fm);

    }


    /**
     * Uses the caller's list as it is, so its size sets the page count. The behavior value goes
     * straight to FragmentStatePagerAdapter.
     */
    public TableMessageAdapter(ArrayList<Fragment> fragments, FragmentManager fm, int behavior) {
        super(fm, behavior);
        arrayList = fragments;
        mTitles = new ArrayList<>();
        mTitles.add("全部");
        mTitles.add("互动过");
    }


    @Override
    public Fragment getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }


    // 为每个item设置title
    @Override
    public CharSequence getPageTitle(int position) {
        // Valid only for positions 0 and 1; a later page makes get throw
        // IndexOutOfBoundsException.
        return mTitles.get(position);
    }
}
