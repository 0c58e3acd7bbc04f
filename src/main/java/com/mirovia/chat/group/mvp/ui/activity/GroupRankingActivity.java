/*
 * Shows the group ranking screen: three ranking lists in swipeable tabs, a toolbar search by
 * numeric group id, and a panel that shows either the user's own group or a button to create one.
 * The presenter is injected through a Dagger component. Each request to it carries an operate type
 * code, which comes back in operateSuccess so the reply can be routed. The own-group panel is
 * first set from the group id stored by the login service in initView. It is then replaced on
 * every onResume when the presenter returns the group info. A search reply opens the info screen
 * of the first matching group.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.MyFragmentPagerAdapter;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIViewPager;
import com.mirovia.chat.expose.model.GroupBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.model.entity.ranking.ChatGroupBean;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 家族排行
 */
public class GroupRankingActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {
    private SDKSlidingTabLayout tabLayout;
    private QMUIViewPager viewPager;
    private LinearLayout mLinearGroupCreate;
    private RelativeLayout mRelativeGroupInfo;
    /**
     * Operate type codes sent with presenter requests and returned in operateSuccess. Search uses
     * 0 and own-group info uses 1, so the two values must stay distinct.
     */
    private final int OPERATE_TYPE_SEARCH_GROUP = 0;//搜索公会
    private final int OPERATE_TYPE_GROUP_INFO = 1;//公会信息

    private Button tvGroupCreate;
    private ImageView ivGroupHead;
    private TextView tvGroupName;
    private TextView tvGroupOwnerNickname;
    private TextView tvGroupOwnerPrestige;
    private TextView tvGroupNotice;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the group component with the app component and this activity as its view, then
        // injects the presenter into mPresenter. The null checks on mPresenter elsewhere skip
        // requests if it is absent.
        DaggerGroupComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout to inflate; initView looks up its views by id, so those ids must exist in this
        // layout.
        return R.layout.activity_group_ranking;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: initView binds tabLayout and viewPager, and initViewPager uses them right
        // after.
        initToolbar(true, getStringById(R.string.group_ranking));
        initView();
        initViewPager();
    }

    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        // Each tab is a ranking list fragment resolved through the router by path, and its type
        // extra tells it which ranking to show.
        Fragment fragment1 = (Fragment) ARouter.getInstance()
                .build("/group/RANKING_LIST")
                .withString("type", "day")
                .navigation();
        Fragment fragment2 = (Fragment) ARouter.getInstance()
                .build("/group/RANKING_LIST")
                .withString("type", "week")
                .navigation();
        Fragment fragment3 = (Fragment) ARouter.getInstance()
                .build("/group/RANKING_LIST")
                .withString("type", "new")
                .navigation();
        // Pages are added as day, new, week. The tab titles below must follow the same order,
        // because titles are matched to pages by position.
        list.add(fragment1);
        list.add(fragment3);
        list.add(fragment2);
        // With three pages this keeps 2 offscreen, so every ranking fragment stays alive while the
        // user swipes.
        viewPager.setOffscreenPageLimit(list.size() - 1);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), list));
        tabLayout.setViewPager(viewPager,
                new String[]{getString(R.string.ranking_day), getString(R.string.ranking_new), getString(R.string.ranking_week)});

    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // Search reply: the result is cast to a list of groups and only the first match is opened.
        // An empty or null list does nothing.
        if (operate_type == OPERATE_TYPE_SEARCH_GROUP) {
            List<ChatGroupBean> list = (List<ChatGroupBean>) obj;
            if (list != null && list.size() > 0) {
                RouterHelper.jumpGroupInfoActivity(GroupRankingActivity.this, list.get(0).getGroupId(), list.get(0).getName(), list.get(0).getFaceUrl());
            }

        } else if (operate_type == OPERATE_TYPE_GROUP_INFO) {
            // Own-group reply: a null result means no group, so the create panel is shown and its
            // button opens the create screen.
            if (obj != null) {
                setGroupInfo((GroupBean) obj);

            } else {
                mLinearGroupCreate.setVisibility(View.VISIBLE);
                mRelativeGroupInfo.setVisibility(View.GONE);
                tvGroupCreate.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        RouterHelper.jumpGroupCreateActivity(GroupRankingActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_searchview, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        // Only group ids are searched, so the keyboard is limited to digits.
        searchView.setInputType(InputType.TYPE_CLASS_NUMBER);
        ImageView searchButton = searchView.findViewById(R.id.search_button);//搜索图标按钮
        searchButton.setImageResource(R.drawable.ic_search_menu);
        ImageView searchCloseView = searchView.findViewById(R.id.search_close_btn);
        searchCloseView.setImageResource(R.drawable.ic_close_menu);
        // Both state entries map to the same colour, so the close icon keeps one tint whether or
        // not it is enabled.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{
                                android.R.attr.state_enabled
                        },
                        new int[]{0}
                },
                new int[]{
                        getResources().getColor(R.color.color_333333),
                        getResources().getColor(R.color.color_333333)
                }
        );
        searchCloseView.setImageTintList(colorStateList);
        // The query text field inside the SearchView, restyled below as a single-line box with its
        // own search icon, padding and hint.
        final SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setBackgroundResource(R.drawable.shape_edit_bg_single_line);
        searchAutoComplete.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
        searchAutoComplete.setCompoundDrawablePadding(ArmsUtils.dip2px(GroupRankingActivity.this, 6));
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.color_CCCCCC));
        searchAutoComplete.setTextColor(getResources().getColor(R.color.color_333333));
        searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchAutoComplete.setHint(R.string.hint_search_by_id);
        searchAutoComplete.setPadding(ArmsUtils.dip2px(GroupRankingActivity.this, 8), 0, ArmsUtils.dip2px(GroupRankingActivity.this, 8), 0);
        searchAutoComplete.setGravity(Gravity.CENTER_VERTICAL);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Reads the id from the text field rather than from the submitted string. Blank
                // input sends no request.
                String groupId = searchAutoComplete.getText().toString();
                if (!TextUtils.isEmpty(groupId)) {
                    if (mPresenter != null)
                        mPresenter.searchGroup(OPERATE_TYPE_SEARCH_GROUP, groupId);
                }
                // Returning false lets the SearchView also run its default submit action with the
                // searchable info set above.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the own-group panel each time the screen comes back, for example after the
        // user creates a group on another screen.
        if (mPresenter != null) {
            mPresenter.selfGroupInfo(OPERATE_TYPE_GROUP_INFO);
        }
    }

    private void setGroupInfo(GroupBean groupBean) {
        // A null bean and a bean with an empty group id both count as no group.
        boolean hasGroupId = groupBean != null ? !TextUtils.isEmpty(groupBean.getGroupId()) : false;
        if (hasGroupId) {
            mLinearGroupCreate.setVisibility(View.GONE);
            mRelativeGroupInfo.setVisibility(View.VISIBLE);
            // With no face url, the image view keeps whatever it showed before.
            if (!TextUtils.isEmpty(groupBean.getFaceUrl()))
                GlideUtil.loadRoundImage(groupBean.getFaceUrl(), ivGroupHead, ArmsUtils.dip2px(getApplicationContext(), 8));
            tvGroupName.setText(groupBean.getName());
            // The owner nickname is filled into the group_owner string pattern through
            // MessageFormat.
            tvGroupOwnerNickname.setText(MessageFormat.format(getString(R.string.group_owner),
                    groupBean.getOwnerNickname()));
            tvGroupOwnerPrestige.setText(R.string.group_dedicate_day);
            // Appends a full-width colon and the prestige value to the label. For example, a value
            // of 120 shows as the label followed by ：120.
            tvGroupOwnerPrestige.append("：" + groupBean.getWeiwang());
            tvGroupNotice.setText(groupBean.getIntroduction());

            // Tapping the panel opens this group's info screen, using the id, name and face url of
            // the bean captured here.
            mRelativeGroupInfo.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    RouterHelper.jumpGroupInfoActivity(GroupRankingActivity.this, groupBean.getGroupId(), groupBean.getName(), groupBean.getFaceUrl());
                }
            });

        } else {
            mLinearGroupCreate.setVisibility(View.VISIBLE);
            mRelativeGroupInfo.setVisibility(View.GONE);
            tvGroupCreate.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    RouterHelper.jumpGroupCreateActivity(GroupRankingActivity.this);
                }
            });
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before handing it to the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        // Closes the screen when the presenter asks the view to end itself.
        finish();
    }

    @Override
    public void showSuccess(boolean showSuccess) {
        super.showSuccess(showSuccess);
    }

    @Override
    public String getStringById(int stringId) {
        return super.getStringById(stringId);
    }

    /**
     * 初始化控件与监听事件
     */
    private void initView() {
        tvGroupCreate = findViewById(R.id.tvGroupCreate);
        ivGroupHead = findViewById(R.id.ivGroupHead);
        tvGroupName = findViewById(R.id.tvGroupName);
        tvGroupOwnerNickname = findViewById(R.id.tvGroupOwnerNickname);
        tvGroupOwnerPrestige = findViewById(R.id.tvGroupOwnerPrestige);
        tvGroupNotice = findViewById(R.id.tvGroupNotice);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        mLinearGroupCreate = findViewById(R.id.linearGroupCreate);
        mRelativeGroupInfo = findViewById(R.id.relativeGroupInfo);
        // Sets the first panel from the group id held by the login service, before any presenter
        // reply arrives. The reply requested in onResume later overrides it. Only the no-group
        // branch wires the create button here; setGroupInfo wires the panel click once the info
        // arrives.
        if (TextUtils.isEmpty(LoginUserService.getInstance().getGroupId())) {
            tvGroupCreate.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    RouterHelper.jumpGroupCreateActivity(GroupRankingActivity.this);
                }
            });
            mLinearGroupCreate.setVisibility(View.VISIBLE);
            mRelativeGroupInfo.setVisibility(View.GONE);
        } else {
            mLinearGroupCreate.setVisibility(View.GONE);
            mRelativeGroupInfo.setVisibility(View.VISIBLE);
        }
    }
}
