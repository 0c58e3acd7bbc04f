/*
 * Hosts two GreatListFragment pages in a ViewPager with a pair of tab labels. start packs the list
 * position, the first tab and the trend's JSON into the Intent. onCreate parses them and gives
 * both pages the same position and trend. It keeps tabs and pages in step in both directions: a
 * tab tap moves the pager, and a page change restyles the tabs through selectTab.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.mvp.ui.fragment.GreatListFragment;

/**
 * The likes and gifts of one trend, as a panel over the list: two pages of
 * {@link GreatListFragment} (who liked it, who sent gifts), where the viewer can like the trend
 * or send its gift. Tapping outside the panel closes it.
 */
public class GreatActivity extends AppCompatActivity {

    /**
     * These extra keys are shared by start and onCreate, so both must use the same names.
     */
    private static final String KEY_POSITION = "position";
    private static final String KEY_TAB = "tab";
    private static final String KEY_TREND = "trend";

    private ViewPager mViewPager;
    private TextView mTvTabGreat;
    private TextView mTvTabGift;

    /**
     * Opens the panel for the trend at {@code position} of the caller's list (the lists update
     * that row when a like or gift is reported back). {@code tab} is the page shown first: 0 the
     * likes (a trend without likes invites the first one), 1 the gifts; the trend comes as JSON.
     */
    public static void start(Activity activity, int position, int tab, String trendJson) {
        Intent intent = new Intent(activity, GreatActivity.class);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_TAB, tab);
        intent.putExtra(KEY_TREND, trendJson);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_great);

        // Missing extras read as 0, which means the first list row and the likes tab.
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        int tab = getIntent().getIntExtra(KEY_TAB, 0);
        // Gson returns null when the "trend" extra is missing, and that null trend is passed to
        // both pages.
        TrendsBean trend = new Gson().fromJson(getIntent().getStringExtra(KEY_TREND), TrendsBean.class);

        mViewPager = findViewById(R.id.viewPager);
        mTvTabGreat = findViewById(R.id.tvTabGreat);
        mTvTabGift = findViewById(R.id.tvTabGift);

        findViewById(R.id.viewOut).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }
        });
        mTvTabGreat.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                mViewPager.setCurrentItem(0);
            }
        });
        mTvTabGift.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                mViewPager.setCurrentItem(1);
            }
        });

        // The fragments are built once and kept in this array, so getItem always returns the same
        // instances.
        Fragment[] pages = new Fragment[]{
                GreatListFragment.newInstance(GreatListFragment.TYPE_GREAT, position, trend),
                GreatListFragment.newInstance(GreatListFragment.TYPE_GIFT, position, trend)};
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on show is resumed; the other
        // page goes no further than started.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                return pages[i];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }
        });
        // Any tab value other than 1 opens the likes page; for example, tab 5 gives 0.
        int first = tab == 1 ? 1 : 0;
        mViewPager.setCurrentItem(first, false);
        // selectTab is called directly because moving a fresh pager to page 0 fires no
        // onPageSelected, so the tabs would otherwise stay unstyled.
        selectTab(first);
    }

    private void selectTab(int index) {
        // The selected state and fake bold follow the index. invalidate forces a redraw, because
        // changing the Paint alone does not trigger one.
        mTvTabGreat.setSelected(index == 0);
        mTvTabGreat.getPaint().setFakeBoldText(index == 0);
        mTvTabGreat.invalidate();
        mTvTabGift.setSelected(index == 1);
        mTvTabGift.getPaint().setFakeBoldText(index == 1);
        mTvTabGift.invalidate();
    }
}
