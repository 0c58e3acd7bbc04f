/*
 * Gives the gift panel's pager its pages: page i is views.get(i), one ready-made view per tab, all
 * through MyPagerAdapter.
 */
package com.mirovia.chat.message.mvp.ui.adapter;

import android.view.View;

import com.mirovia.chat.message.mvp.ui.popup.SuperPopup.MyPagerAdapter;

import java.util.List;

/**
 * Pager adapter of the gift panels: one ready-made page view per tab (gifts, privilege gifts,
 * seals, knapsack), in the order of the tab titles; page i is views.get(i).
 */
public class GiftPagerAdapter extends MyPagerAdapter {

    public GiftPagerAdapter(List<View> views) {
        super(views);
    }
}
