/*
 * Runs the member-management screen for one group. It shows two tabs, members at index 0 and
 * visitors at index 1, and each tab is a fragment built through ARouter. When mAction is 0, it
 * also adds a kick-and-mute bar. The bar's buttons ask the current tab's fragment for the selected
 * ids and nicknames, then open confirm popups whose confirm action calls the presenter.
 * setSelectedText keeps the selected count and the button labels in step, and a successful kick
 * reported to operateSuccess refreshes the current tab.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonres.listener.OnItemClickListener;
import com.mirovia.chat.commonres.popup.ListSingleChoosePopup;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonres.popup.MultilayerSelectPopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.widget.MyFragmentPagerAdapter;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIViewPager;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;
import com.mirovia.chat.group.mvp.ui.fragment.GroupMembersManageFragment;
import com.mirovia.chat.group.mvp.ui.fragment.GroupVisitorManageFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 1.管理成员的入口
 * 2.设置禁言的具体操作
 * 3.移除成员的具体操作
 */
public class GroupMembersManageActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {
    /**
     * Request codes passed to the presenter and handed back to operateSuccess as operate_type.
     * Only the kick code makes that method refresh a list.
     */
    private final int REQUEST_CODE_FORBIDDEN_MEMBER = 0;
    private final int REQUEST_CODE_KICK_MEMBER = 1;

    private Toolbar mToolbar;
    private SDKSlidingTabLayout mTabLayout;
    private QMUIViewPager mViewPager;
    private TextView mTvKick, mTvForbidden;
    private ImageView mIvSearch;//管理员、群主群管理界面有搜索成员按钮
    /**
     * Selected-member count, kept only by setSelectedText. While it is zero, the kick and mute
     * clicks are tracked but open no popup.
     */
    private int mSelectedNum = 0;

    private List<Fragment> mFragments;

    /**
     * The autowired fields are filled from the Intent extras with the same keys. mAction 0 is what
     * enables the search icon and the kick/mute bar.
     */
    @Autowired(name = "action")
    int mAction;//群查成员，群管理界面禁言、移除时用到
    @Autowired(name = "group_id")
    String mGroupId;
    @Autowired(name = "id")
    String mRoomId;
    @Autowired(name = "role")
    String mSelfRole;
    @Autowired(name = "position")
    int mSeatNum;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGroupComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_group_members_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // bindView must run first: initListener and initTabLayout dereference the views it looks
        // up, and mIvSearch would still be null without it.
        bindView();
        initToolbar(true, getStringById(R.string.group_members_manage));
        initListener();
        initTabLayout();
    }

    private void initTabLayout() {
        mFragments = new ArrayList<>();

        // A single Bundle carries the launch values under the same keys. The same Bundle object
        // becomes the arguments of both fragments.
        Bundle bundle = new Bundle();
        bundle.putInt("action", mAction);
        bundle.putString("group_id", mGroupId);
        bundle.putString("id", mRoomId);
        bundle.putString("role", mSelfRole);
        bundle.putInt("position", mSeatNum);
        Fragment fragmentOne = (Fragment) ARouter.getInstance().build("/group/members_manage_fragment")
                .navigation();
        fragmentOne.setArguments(bundle);
        mFragments.add(fragmentOne);

        Fragment fragmentTwo = (Fragment) ARouter.getInstance().build("/group/visitor_manage_fragment")
                .navigation();
        fragmentTwo.setArguments(bundle);
        mFragments.add(fragmentTwo);

        // Page order is fixed, with members at 0 and visitors at 1. handleSelectedMember,
        // operateSuccess and the sort popup all cast fragments by these indices, so reordering
        // would break those casts.
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(pagerAdapter);

        // The tab titles must match the adapter's pages in both count and order.
        String[] tabStr = {getStringById(R.string.group_role_member), getStringById(R.string.group_role_visitor)};
        mTabLayout.setViewPager(mViewPager, tabStr);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs resets mSelectedNum and the button labels to their zero-selection
                // text.
                setSelectedText(0);
                // The sort menu item shows only on the members tab, because the sort popup always
                // sends its choice to fragment 0.
                if (position == 0) {
                    mToolbar.getMenu().findItem(R.id.menu_more).setVisible(true);
                } else {
                    mToolbar.getMenu().findItem(R.id.menu_more).setVisible(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void bindView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTabLayout = (SDKSlidingTabLayout) findViewById(R.id.tabLayout);
        mViewPager = (QMUIViewPager) findViewById(R.id.viewPager);

        mIvSearch = (ImageView) findViewById(R.id.ivSearch);
        // Only action 0 inflates the kick/mute bar. For any other action, mTvKick and mTvForbidden
        // stay null, which is why setSelectedText checks mAction before touching them.
        if (mAction == 0) {
            mIvSearch.setVisibility(View.VISIBLE);
            ViewStub viewStub = (ViewStub) findViewById(R.id.viewStub);
            viewStub.setLayoutResource(R.layout.layout_group_kick_forbidden);
            viewStub.inflate();
            mTvKick = (TextView) findViewById(R.id.tvKick);
            mTvForbidden = (TextView) findViewById(R.id.tvForbidden);
            // Kick is offered only to the roles "Owner" and "VicePatriarch". Mute stays visible to
            // every role that reaches this screen with action 0.
            if (TextUtils.equals(mSelfRole, "Owner") ||
                    TextUtils.equals(mSelfRole, "VicePatriarch")) {
                mTvKick.setVisibility(View.VISIBLE);
            } else {
                mTvKick.setVisibility(View.GONE);
            }

            mTvKick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedNum == 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // These builders are filled in place by the current tab's fragment. Their
                    // contents are then passed on to the popup as single strings.
                    StringBuilder uIdStr = new StringBuilder();
                    StringBuilder uNicknameStr = new StringBuilder();
                    handleSelectedMember(uIdStr, uNicknameStr);
                    showKickGroupPopup(uIdStr.toString(), uNicknameStr.toString());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            mTvForbidden.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedNum == 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    StringBuilder uIdStr = new StringBuilder();
                    StringBuilder uNicknameStr = new StringBuilder();
                    handleSelectedMember(uIdStr, uNicknameStr);
                    // 默认禁言一天，单位是秒
                    showForbiddenWordConfirmPopup(uIdStr.toString(), uNicknameStr.toString(), 60 * 60 * 24);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // For other actions the search icon is hidden, but initListener still attaches its
            // click listener.
            mIvSearch.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens member search for this group, passing the caller's role along.
                RouterHelper.jumpGroupMembersSearchActivity(GroupMembersManageActivity.this, mGroupId, mSelfRole);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        //加载右上角的布局
        getMenuInflater().inflate(R.menu.menu_more, menu);

        MenuItem menuMore = menu.findItem(R.id.menu_more);
        // Replaces the inflated menu item's icon with the filter icon.
        menuMore.setIcon(R.drawable.ic_menu_filter);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the filter item opens the sort popup. Every item, handled or not, still goes
        // through super and is tracked.
        if (item.getItemId() == R.id.menu_more) {
            showSortTypePopup();
        }

        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }


    private void handleSelectedMember(StringBuilder uIdStr, StringBuilder uNicknameStr) {
        // The tab layout's current index decides which fragment fills the builders. Any index
        // other than 0 or 1 leaves them empty.
        int pos = mTabLayout.getCurrentTab();
        if (pos == 0) {
            ((GroupMembersManageFragment) (mFragments.get(pos))).handleSelectedMember(uIdStr, uNicknameStr);
        } else if (pos == 1) {
            ((GroupVisitorManageFragment) (mFragments.get(pos))).handleSelectedMember(uIdStr, uNicknameStr);
        }
    }

    /**
     * 刷新选中人数
     */
    public void setSelectedText(int selectedUserNum) {
        // Guarded by mAction because the two text views exist only when the bar was inflated. For
        // example, with 3 selected the kick label becomes the kick string followed by "（3）" and
        // the people string.
        if (mAction == 0) {
            mSelectedNum = selectedUserNum;
            mTvKick.setText(getStringById(R.string.group_kick));
            mTvForbidden.setText(getStringById(R.string.popup_title_group_forbidden_words));
            // Zero or a negative count keeps the plain labels set just above.
            if (selectedUserNum > 0) {
                String selectedStr = "（" + selectedUserNum + "）" + getStringById(R.string.people);
                mTvKick.setText(MessageFormat.format("{0}{1}", getStringById(R.string.group_kick), selectedStr));
                mTvForbidden.setText(MessageFormat.format("{0}{1}", getStringById(R.string.group_forbidden), selectedStr));
            }
        }
    }

    private void showKickGroupPopup(final String userId, final String nickname) {
        // Skips showing a popup while the activity is finishing.
        if (isFinishing()) {
            return;
        }

        MessagePopup confirmPopup = new MessagePopup(this);
        confirmPopup.getTitleView().setText(R.string.popup_title_kick_group);
        // The nickname string fills the {0} slot of the kick message.
        confirmPopup.getMessageView().setText(MessageFormat.format(getStringById(R.string.popup_msg_kick_group), nickname));
        confirmPopup.getCancelView().setText(R.string.btn_cancel);
        confirmPopup.getConfirmView().setText(R.string.btn_confirm);
        confirmPopup.getCancelView().setOnClickListener(v -> {
            confirmPopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        confirmPopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Confirm dismisses the popup first. A null presenter then sends no request.
                confirmPopup.dismiss();
                if (mPresenter != null) {
                    // userId is the combined string the current fragment built for every selected
                    // member.
                    mPresenter.deleteGroupMember(REQUEST_CODE_KICK_MEMBER, mGroupId, userId);
                }
            }
        });

        confirmPopup.showPopupWindow();
    }

    private void showSortTypePopup() {
        // Two entries in a fixed order: the daily contribution ranking, then the total ranking.
        List<TextEntity> dataList = new ArrayList<>();
        TextEntity textEntity1 = TextEntity.Builder.builder()
                .withText(getStringById(R.string.group_dedicate_day))
                .build();
        dataList.add(textEntity1);
        TextEntity textEntity2 = TextEntity.Builder.builder()
                .withText(getStringById(R.string.group_dedicate_total))
                .build();
        dataList.add(textEntity2);

        ListSingleChoosePopup choosePopup = new ListSingleChoosePopup(this, dataList);
        choosePopup.hideTitleView(true);
        choosePopup.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(String str) {
                choosePopup.dismiss();
                // Maps the tapped text back to an index by comparing it with the same strings.
                // Tapping the total text gives item 1 and type "all"; any other text keeps "day".
                int item = 0;
                if (!TextUtils.equals(str, getStringById(R.string.group_dedicate_day))
                        && TextUtils.equals(str, getStringById(R.string.group_dedicate_total))) {
                    item = 1;
                }
                String type = "day";
                if (item == 1) {
                    type = "all";
                }
                ((YiQiBaseFragment) mFragments.get(0)).setData(type);//当type=all时，显示贡献度总榜
            }
        });

        choosePopup.showPopupWindow();
    }


    /**
     * 弹框禁言，显示时间，有日封和永封
     */
    private void showForbiddenWordsPopup(String userId, String nickname) {
        if (isFinishing()) {
            return;
        }
        // Offers a one-day mute or a permanent one. The tapped text is matched against these same
        // strings, so the two labels must differ.
        List<TextEntity> dataList = new ArrayList<>();
        TextEntity textEntity1 = TextEntity.Builder.builder()
                .withText(getStringById(R.string.forbidden_words_day))
                .build();
        dataList.add(textEntity1);
        TextEntity textEntity2 = TextEntity.Builder.builder()
                .withText(getStringById(R.string.forbidden_words_forever))
                .build();
        dataList.add(textEntity2);

        ListSingleChoosePopup choosePopup = new ListSingleChoosePopup(this, dataList);
        choosePopup.hideTitleView(true);
        choosePopup.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(String str) {
                choosePopup.dismiss();
                if (TextUtils.equals(str, getStringById(R.string.forbidden_words_day))) {
                    // 单位是秒
                    showForbiddenWordConfirmPopup(userId, nickname, 60 * 60 * 24);
                } else if (TextUtils.equals(str, getStringById(R.string.forbidden_words_forever))) {
                    // -1 marks a permanent mute. showForbiddenWordConfirmPopup uses it to pick the
                    // forever message and passes it unchanged to the presenter.
                    showForbiddenWordConfirmPopup(userId, nickname, -1);
                }

            }
        });

        choosePopup.showPopupWindow();
    }

    private void showForbiddenWordConfirmPopup(final String userId, final String nickname, final int time) {
        // Each entry of the punish_reason array becomes one selectable reason in the popup.
        final String[] arrayData = getResources().getStringArray(R.array.punish_reason);
        List<TextEntity> dataList = new ArrayList<>();
        for (String arrayDatum : arrayData) {
            TextEntity textEntity = TextEntity.Builder.builder()
                    .withText(arrayDatum)
                    .build();
            dataList.add(textEntity);
        }

        MultilayerSelectPopup confirmPopup = new MultilayerSelectPopup(getWindow().getDecorView(), this, dataList);
        confirmPopup.getTitleTextView().setText(R.string.popup_title_group_forbidden_words);
        // A time of -1 selects the forever message. Any other value, 86400 included, shows the
        // one-day message.
        confirmPopup.getMessageTextView().setText(MessageFormat.format(getStringById(time == -1 ?
                R.string.popup_msg_group_forbidden_words_forever : R.string.popup_msg_group_forbidden_words_day), nickname));
        confirmPopup.getSelectedTextView().setHint(R.string.hint_forbidden_reason);
        confirmPopup.getCancelButton().setText(R.string.btn_cancel);
        confirmPopup.getConfirmButton().setText(R.string.chat_user_more_forbidden_words);
        confirmPopup.getCancelButton().setOnClickListener(v -> {
            confirmPopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        confirmPopup.getConfirmButton().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The reason is whatever text the popup's selected view holds. If it is empty, an
                // error is shown and the popup stays open.
                String reason = confirmPopup.getSelectedTextView().getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    showMessage(getString(R.string.error_choose_punish_reason));
                    return;
                }
                confirmPopup.dismiss();
                // Sends a "group"-scope mute under the mute request code. operateSuccess does not
                // refresh the list for this code.
                if (mPresenter != null)
                    mPresenter.groupForbid(REQUEST_CODE_FORBIDDEN_MEMBER, mGroupId, userId, time, "group", reason);
            }
        });

        confirmPopup.showPopupWindow();
    }


    @Override
    public void operateSuccess(int operate_type, Object data) {
        // Only a successful kick refreshes the current tab's fragment, so the removed members
        // disappear from its list.
        if (operate_type == REQUEST_CODE_KICK_MEMBER) {
            int currentTab = mTabLayout.getCurrentTab();
            if (currentTab == 0) {
                ((GroupMembersManageFragment) mFragments.get(currentTab)).onRefresh();
            } else if (currentTab == 1) {
                ((GroupVisitorManageFragment) (mFragments.get(currentTab))).onRefresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties and drops the fragment list when the activity is destroyed.
        if (mFragments != null) {
            mFragments.clear();
        }
        mFragments = null;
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
        // checkNotNull throws if the message is null, before the base class displays it.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int strId) {
        return super.getStringById(strId);
    }
}
