/*
 * Builds both tabs from the same routed list fragment, each given the group id, a mute type and
 * action 1, and keeps them in mFragments in tab order. Commands flow one way, from this activity
 * into ForbiddenRosterFragment.setData: a Boolean for choose mode, 1 or 0 for select-all, and the
 * string remove for lifting mutes. ARouter injection must run before the tabs are built, because
 * createListFragment copies mGroupId into each bundle.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.widget.MyFragmentPagerAdapter;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIViewPager;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;
import com.mirovia.chat.group.mvp.ui.fragment.ForbiddenRosterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 禁言名单: the group's muted members in two tabs, muted for a time and muted for good. The
 * toolbar's manage item switches both lists into choose mode and shows the bottom bar, where the
 * chosen members of the visible tab are selected all at once or have their mute lifted.
 */
public class ForbiddenRosterActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {

    /**
     * Filled by the generated ARouter injector and left package-private so that class can write
     * it. It stays null if the intent carried no group_id.
     */
    @Autowired(name = "group_id")
    String mGroupId;

    private SDKSlidingTabLayout mTabLayout;
    private QMUIViewPager mViewPager;
    private View mOperateView;
    private CheckBox mCheckbox;
    private TextView mTvRemove;

    /**
     * The index matches the pager position, which currentFragment relies on: 0 is the timed tab
     * and 1 the permanent tab.
     */
    private List<Fragment> mFragments;
    /**
     * True while the lists are in choose mode and the bottom bar is shown.
     */
    private boolean isChooseModel = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGroupComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forbidden_roster;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection has to come first, because initTabLayout reads mGroupId when it builds the
        // fragment arguments.
        ARouter.getInstance().inject(this);
        initToolbar(true, getStringById(R.string.forbidden_roster));
        bindView();
        initTabLayout();
    }

    private void bindView() {
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        ViewStub viewStub = findViewById(R.id.viewStub);
        viewStub.setLayoutResource(R.layout.layout_group_select_operate);
        // The stub inflates the shared select-and-operate bar only here, and the bar stays hidden
        // until choose mode is turned on.
        mOperateView = viewStub.inflate();
        mOperateView.setVisibility(View.GONE);
        mCheckbox = findViewById(R.id.checkbox);
        // The shared bar's stroke button has no use on this screen, which leaves only the primary
        // button for lifting mutes.
        findViewById(R.id.btnStrokeOperate).setVisibility(View.GONE);
        mTvRemove = findViewById(R.id.btnPrimaryOperate);
        mTvRemove.setText(R.string.forbidden_remove);

        // Select-all applies to the visible tab only.
        mCheckbox.setOnClickListener(v -> currentFragment().setData(mCheckbox.isChecked() ? 1 : 0));
        // Sends the string remove to the visible tab only; the other tab is not told.
        mTvRemove.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                currentFragment().setData("remove");
            }
        });
    }

    /**
     * Both tabs show the same list fragment: "other" lists timed mutes, "permanent" the lasting
     * ones.
     */
    private void initTabLayout() {
        mFragments = new ArrayList<>();
        mFragments.add(createListFragment("other"));
        mFragments.add(createListFragment("permanent"));
        // With two pages the limit is 1, so both fragments stay alive and dispatch can reach both
        // once each has been built.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        // The titles are given in the same order as mFragments: timed first, then permanent.
        mTabLayout.setViewPager(mViewPager, new String[]{getStringById(R.string.forbidden_roster_timed),
                getStringById(R.string.forbidden_roster_forever)});
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The select-all box belongs to the page in view, so it starts unchecked there.
                mCheckbox.setChecked(false);
                // 0 is the same value an unchecked select-all box sends, and it goes to every
                // built tab, including the page just left.
                dispatch(0);
            }
        });
    }

    /**
     * shutTimeType is either other or permanent. The route must yield a ForbiddenRosterFragment,
     * because dispatch and currentFragment cast to that type.
     */
    private Fragment createListFragment(String shutTimeType) {
        Bundle bundle = new Bundle();
        bundle.putString("id", mGroupId);
        bundle.putString("type", shutTimeType);
        bundle.putInt("action", 1);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/group/forbidden_roster_list").navigation();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hands the data to every tab whose list is already built; ForbiddenRosterFragment.setData
     * needs its adapter.
     */
    private void dispatch(Object data) {
        for (Fragment fragment : mFragments) {
            // A tab whose view is not built yet is skipped, so it does not receive this command.
            if (fragment.getView() != null) {
                ((ForbiddenRosterFragment) fragment).setData(data);
            }
        }
    }

    private ForbiddenRosterFragment currentFragment() {
        // The cast and index hold because the adapter was built from the same list in the same
        // order.
        return (ForbiddenRosterFragment) mFragments.get(mViewPager.getCurrentItem());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        menu.findItem(R.id.menu_more).setIcon(R.drawable.ic_menu_more);
        return true;
    }

    /**
     * The manage item turns choose mode on or off for both tabs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_more) {
            // Each tap flips the mode, clears the box and sends the new Boolean to both tabs, so
            // entering and leaving choose mode both start with select-all cleared.
            isChooseModel = !isChooseModel;
            mCheckbox.setChecked(false);
            mOperateView.setVisibility(isChooseModel ? View.VISIBLE : View.GONE);
            dispatch(isChooseModel);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
