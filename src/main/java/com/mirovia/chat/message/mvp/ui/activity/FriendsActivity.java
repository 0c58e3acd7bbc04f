/*
 * Hosts three FriendsFragment tabs (friends, follows and fans) in a ViewPager with a sliding tab
 * strip, and hands the same tap action and target to each one. The fragments are created once into
 * mFragments and the adapter returns those same instances, so that list owns the tabs. Each
 * fragment gets mHandler, and a message with what 0 makes every attached tab reload. onDestroy
 * clears the handler.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.ui.fragment.FriendsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends, follows and fans ("/message/friends_list", extras page: the tab to open, action: what a
 * tap on a user does (1 open the chat or profile, 2 give, 3 invite to a family, 4 invite to a team, 5/6 share),
 * id/name: the group or web data the action is for, round_id: the team round). Each tab is a
 * {@link FriendsFragment}; when a user is followed or unfollowed in one tab, all tabs reload.
 */
public class FriendsActivity extends AppCompatActivity {

    /**
     * Route extras read in onCreate; without any extras, page and action stay 0 and the strings
     * stay null, not empty.
     */
    int page;
    int action;
    String id;
    String name;
    String round_id;

    private final List<FriendsFragment> mFragments = new ArrayList<>();

    /** FriendsFragment posts 0 here after a follow change. */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        // Any other message code is taken as handled but does nothing.
        if (msg.what == 0) {
            for (FriendsFragment fragment : mFragments) {
                // Fragments not added to the manager are skipped, so refreshData only runs on tabs
                // that have a host.
                if (fragment.isAdded()) {
                    fragment.refreshData();
                }
            }
        }
        return true;
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The tabs are not restored: a restored FriendsFragment has no handler to report follow
        // changes, so the pager always gets the new ones from mFragments.
        super.onCreate(null);
        setContentView(R.layout.activity_friends);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            page = extras.getInt("page", 0);
            action = extras.getInt("action", 0);
            id = extras.getString("id", "");
            name = extras.getString("name", "");
            round_id = extras.getString("round_id", "");
        }

        // The types and titles arrays set the tab order and must stay aligned: pager position i is
        // types[i] shown under titles[i].
        int[] types = {FriendsFragment.TYPE_FRIENDS, FriendsFragment.TYPE_FOLLOWS, FriendsFragment.TYPE_FANS};
        String[] titles = {getString(R.string.friends_tab_friends), getString(R.string.friends_tab_follows), getString(R.string.friends_tab_fans)};
        for (int type : types) {
            mFragments.add(FriendsFragment.newInstance(type, action, id, name, round_id, mHandler));
        }

        ViewPager viewPager = findViewById(R.id.viewPager);
        SDKSlidingTabLayout tabSegment = findViewById(R.id.tabSegment);
        // Keeping all three pages alive means none is torn down off screen, so a reload message
        // reaches every tab.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // With this behaviour only the visible tab is resumed; the other tabs stay started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabSegment.setViewPager(viewPager, titles);
        // Mine opens pages 2, 3 and 4 for friends, follows and fans; the invite flows open page 0.
        int tab = page >= 2 ? page - 2 : page;
        if (tab >= 0 && tab < mFragments.size()) {
            tabSegment.setCurrentTab(tab, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending reload messages so none reaches the fragments after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
