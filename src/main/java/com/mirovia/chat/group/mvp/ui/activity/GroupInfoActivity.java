/*
 * Shows a group's detail page: the header image, name, ID, contribution totals, a member summary,
 * member and room strips, and the join, chat, sign-in, vest and management actions. initData binds
 * and sizes the views, wires the scroll and tap listeners, then asks the presenter for group info
 * and member rooms. Each presenter call carries a request-type code, and operateSuccess uses that
 * code to choose how the returned data is rendered. mGroupRoleType starts as "Visitor" and is
 * replaced from the group info; it gates member browsing, the more menu and the manager and vest
 * rows. Destroy and withdraw pass through a choice popup and then a confirm popup before the
 * presenter is called.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonres.listener.OnItemClickListener;
import com.mirovia.chat.commonres.popup.ListSingleChoosePopup;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.utils.QMUIStatusBarHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.model.entity.GroupInfoBean;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberRoomBean;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;
import com.mirovia.chat.group.mvp.ui.adapter.GroupMemberGridAdapter;
import com.mirovia.chat.group.mvp.ui.adapter.GroupRoomGridAdapter;
import com.mirovia.yi.umsharelib.ShareBoardPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class GroupInfoActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {
    private Toolbar mToolbar;
    private SmartRefreshLayout smartRefresh;
    private TextView mToolbarTitle;
    private ImageView mIvGroupTopBg;
    private NestedScrollView mNestedScrollView;
    private ImageView mIvGroupIcon;
    private TextView mTvGroupName;
    private TextView mTvGroupId;
    private TextView mTvGroupTotalDedicate;
    private Button mBtnGroupJoin;
    private OptionView mOvGroupMembersNum;
    private RecyclerView mGridViewMembers;
    private OptionView mOptionRooms; //公会房帮电台
    private RecyclerView mGridViewRooms;//公会房帮电台
    private TextView mTvGroupIntro;
    private OptionView mOptionViewAttr;
    private TextView mTvGroupActiveNum;
    private TextView mTvGroupActiveTips;
    private TextView mTvGroupDayDedicate;
    private TextView mTvGroupAccelerateHint;
    private TextView mTvAccelerateTips;
    private TextView mTvGroupDayDedicateTips;
    private FrameLayout mLayoutGroupChat;
    private FrameLayout mLayoutGroupSign;
    private TextView mGroupSignText;
    private OptionView mGroupManager;
    private OptionView mGroupVest;
    private View vVisitorLine;
    private TextView tvGroupMemberFrom;
    private TextView tvGroupMemberSex;
    private TextView tvGroupMemberSexPercent;
    private OptionView mOptionGroupIntro;

    private GroupRoomGridAdapter mGroupRoomAdapter;
    /**
     * Current user's role in this group. It stays "Visitor" until group info arrives, and
     * initGroupFunction maps an empty server role back to "Visitor".
     */
    private String mGroupRoleType = "Visitor";

    /**
     * Request codes. Each presenter call carries one, and operateSuccess receives it back as a
     * switch case, so every value must stay distinct.
     */
    private final int REQUEST_TYPE_GROUP_INFO = 0;
    private final int REQUEST_TYPE_GROUP_APPLY_JOIN = 1;
    private final int REQUEST_TYPE_GROUP_ENTER_CHAT = 2;
    private final int REQUEST_TYPE_GROUP_SIGN_IN = 3;
    private final int REQUEST_TYPE_GROUP_WITHDRAW = 4;
    private final int REQUEST_TYPE_GROUP_DESTROY = 5;
    private final int REQUEST_TYPE_APPLY_LIST = 6;
    private final int REQUEST_TYPE_VISITOR_MODEL = 7;
    private final int REQUEST_TYPE_FORBIDDEN_ALL = 8;
    private final int REQUEST_TYPE_SET_DISTURB = 9;
    private final int REQUEST_TYPE_GROUP_MEMBER_ROOM = 10;

    /**
     * Filled from the "group_id" extra by the ARouter injector and sent with every presenter
     * request on this page.
     */
    String mGroupId;

    /**
     * Filled from the "name" extra. initView shows it early, and updateGroupBaseView compares
     * against it to skip resetting an unchanged name.
     */
    String mGroupName;

    /**
     * Filled from the "face_url" extra. initView loads it before the info request returns, and
     * updateGroupBaseView compares against it to avoid reloading the same image.
     */
    String mGroupAvatar;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity's dependencies through the group component and binds this activity
        // as the contract view.
        DaggerGroupComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base class inflates this layout, and every findViewById call in initView depends on
        // its ids.
        return R.layout.activity_group_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views must be bound first, because the toolbar sizing below and initListener both read
        // mToolbar and the other fields.
        initView();
        initToolbar(true, !TextUtils.isEmpty(mGroupName) ? mGroupName : "");
        //修改toolbar高度
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        ViewGroup.LayoutParams layoutParams = mToolbar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is the status bar height plus 40dp, so the bar's 40dp sits below the status
        // bar area. For example, 72px of status bar on a 3x screen gives 72 + 120 = 192px.
        layoutParams.height = statusBarHeight + QMUIDisplayHelper.dp2px(this, 40);
        mToolbar.setLayoutParams(layoutParams);
        // Top padding is the status bar height minus 8dp, which pushes the toolbar content below
        // the status bar. With the same 72px example this gives 72 - 24 = 48px.
        mToolbar.setPadding(mToolbar.getPaddingLeft(), statusBarHeight - QMUIDisplayHelper.dp2px(this, 8), mToolbar.getPaddingRight(), mToolbar.getPaddingBottom());
        mToolbar.setNavigationIcon(R.drawable.ic_return_shadow);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
        // initListener sets the background drawable's alpha to 0, so it must run after
        // setBackgroundColor has installed that drawable, or the fade would act on the old
        // background.
        initListener();
        // These are two independent requests. Their results arrive in operateSuccess under
        // REQUEST_TYPE_GROUP_INFO and REQUEST_TYPE_GROUP_MEMBER_ROOM, in either order.
        if (mPresenter != null) {
            mPresenter.groupInfo(REQUEST_TYPE_GROUP_INFO, mGroupId);
            mPresenter.groupMemberRooms(REQUEST_TYPE_GROUP_MEMBER_ROOM,mGroupId);
        }
    }

    private void initListener() {
        mOvGroupMembersNum.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Reads mGroupRoleType at tap time, so any tap before group info arrives is
                // treated as a visitor's.
                if (mGroupRoleType.equals("Visitor")) {
                    showMessage(getStringById(R.string.group_visitor_view_members_tips));
                    return;
                }
                RouterHelper.jumpGroupMembersActivity(GroupInfoActivity.this, mGroupRoleType, mGroupId);
            }
        });

        //设置toolbar透明度
        mToolbar.getBackground().setAlpha(0);
        // The title stays invisible until the header has scrolled fully away, matching the
        // transparent background.
        mToolbarTitle.setAlpha(0f);

        // Scroll distance in pixels over which the toolbar fades from transparent to opaque.
        final int imgHeight = (int) DeviceUtils.dpToPixel(this, 220);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows linearly with scroll. Scrolling half of imgHeight gives 255 * 110dp
                // / 220dp = 127, and at or past imgHeight the value reaches 255 or more.
                int total = 255;
                //滚动的比例，255 透明度为0，0 透明度为255
                int scale = total * scrollY / imgHeight;
                // Math.min clamps the alpha to 255 once the scroll passes imgHeight, since the
                // ratio keeps growing.
                mToolbar.getBackground().setAlpha(Math.min(scale, total));
                MenuItem item = mToolbar.getMenu().findItem(R.id.menu_more);
                // Only a fully opaque toolbar shows the title and the plain icons. Any partial
                // fade keeps the shadow icon variants, which sit over the header image.
                if (scale >= total) {
                    mToolbarTitle.setAlpha(1f);
                    mToolbar.setNavigationIcon(R.drawable.ic_return);
                    // The menu item may not exist yet if the menu has not been created, so it is
                    // null-checked.
                    if (item != null) {
                        item.setIcon(R.drawable.ic_menu_more);
                    }
                } else {
                    mToolbarTitle.setAlpha(0f);
                    mToolbar.setNavigationIcon(R.drawable.ic_return_shadow);
                    if (item != null) {
                        item.setIcon(R.drawable.ic_menu_more_shadow);
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        // The item starts with the shadow icon to match the unscrolled state. It stays hidden
        // until initGroupFunction finds a non-visitor role.
        menu.findItem(R.id.menu_more).setIcon(R.drawable.ic_menu_more_shadow);
        menu.findItem(R.id.menu_more).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_more) {
            showTitleMorePopup(mGroupRoleType); //弹出右上角更多选项
        }
        // Every item, including more, still goes through the base class handling, and the tap is
        // then reported to Sensors analytics.
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    /**
     * 公会功能
     *
     * @param data
     */
    private void initGroupFunction(GroupInfoBean data) {
        // An is_in value of 1 marks the user as already in the group, which disables the join
        // button; any other value enables it.
        if (data.getIs_in() == 1) {
            mBtnGroupJoin.setEnabled(false);
        } else {
            mBtnGroupJoin.setEnabled(true);
        }
        mGroupRoleType = TextUtils.isEmpty(data.getGroupRole()) ? "Visitor" : data.getGroupRole();
        // The more menu appears for any role other than "Visitor".
        mToolbar.getMenu().findItem(R.id.menu_more).setVisible(!mGroupRoleType.equals("Visitor"));
        // Only "VicePatriarch" and "Owner" see the management row; the vest row and divider below
        // are shown for every non-visitor.
        if (mGroupRoleType.equals("VicePatriarch") || mGroupRoleType.equals("Owner")) {
            mGroupManager.setVisibility(View.VISIBLE);
        } else {
            mGroupManager.setVisibility(View.GONE);
        }
        mGroupVest.setVisibility(mGroupRoleType.equals("Visitor") ? View.GONE : View.VISIBLE);
        vVisitorLine.setVisibility(mGroupRoleType.equals("Visitor") ? View.GONE : View.VISIBLE);

        // The pending-application count is fetched only for managing roles. Its result sets the
        // management badge in the REQUEST_TYPE_APPLY_LIST case.
        if (mGroupRoleType.equals("VicePatriarch") || mGroupRoleType.equals("Owner")) {
            if (mPresenter != null) mPresenter.groupApplyList(REQUEST_TYPE_APPLY_LIST, mGroupId);
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object data) {
        // Codes for enter chat, withdraw, destroy, visitor model, forbidden all and set disturb
        // have no UI follow-up here.
        switch (operate_type) {
            case REQUEST_TYPE_GROUP_INFO:
                GroupInfoBean groupInfoBean = (GroupInfoBean) data;
                updateGroupView(groupInfoBean);
                if (groupInfoBean.getFirst()) {//是否第一次加入
                    // The hint appears only for a first-time join. Tapping it toggles the tips
                    // text between GONE and VISIBLE.
                    mTvGroupAccelerateHint.setVisibility(View.VISIBLE);
                    mTvGroupAccelerateHint.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick() {
                            if (mTvAccelerateTips.getVisibility() == View.GONE) {
                                mTvAccelerateTips.setVisibility(View.VISIBLE);
                            } else {
                                mTvAccelerateTips.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                break;
            case REQUEST_TYPE_GROUP_APPLY_JOIN:
                // The join result text is shown in a notice popup whose cancel button is hidden,
                // leaving only confirm to dismiss it.
                String message = (String) data;
                MessagePopup popup = new MessagePopup(this);
                popup.getTitleView().setText(R.string.clan_notice);
                TextView tvCancel = popup.getCancelView();
                tvCancel.setVisibility(View.GONE);
                TextView tvConfirm = popup.getConfirmView();
                tvConfirm.setText(R.string.btn_confirm);
                popup.getMessageView().setText(message);
                tvConfirm.setOnClickListener(v -> {
                    popup.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                popup.showPopupWindow();
                break;
            case REQUEST_TYPE_GROUP_ENTER_CHAT:
                break;
            case REQUEST_TYPE_GROUP_SIGN_IN:
                // This puts the sign area in the same signed, disabled state that updateGroupView
                // uses when isSign is "1".
                mGroupSignText.setText(R.string.group_signed);
                mLayoutGroupSign.setEnabled(false);
                break;
            case REQUEST_TYPE_GROUP_WITHDRAW:
                break;
            case REQUEST_TYPE_GROUP_DESTROY:
                break;
            case REQUEST_TYPE_APPLY_LIST:
                // Only the list size is used. A null or empty list sets "0" and hides the badge;
                // otherwise the count is shown, for example 3 items show "3".
                List<?> applyRequestBeanList = (List<?>) data;
                if (mGroupManager != null) {
                    if (applyRequestBeanList == null || applyRequestBeanList.size() == 0) {
                        mGroupManager.getRightText().setText("0");
                        mGroupManager.getRightText().setVisibility(View.INVISIBLE);
                    } else {
                        mGroupManager.getRightText().setText(applyRequestBeanList.size() + "");
                        mGroupManager.getRightText().setVisibility(View.VISIBLE);
                    }
                }
                break;
            case REQUEST_TYPE_VISITOR_MODEL:
                break;
            case REQUEST_TYPE_FORBIDDEN_ALL:
                break;
            case REQUEST_TYPE_SET_DISTURB:
                break;
            case REQUEST_TYPE_GROUP_MEMBER_ROOM:
                updateGroupMemberRooms((List<GroupMemberRoomBean>) data);//公会房帮电台
                break;
        }
    }

    private void updateGroupView(GroupInfoBean data) {
        // Name, avatar and intro are refreshed first. updateGroupBaseView is also reused for
        // results that return to this page.
        updateGroupBaseView(data);
        // The display ID is preferred and the group ID is the fallback. For example, an empty
        // display ID with group ID "123" shows "ID:123".
        final StringBuilder showId = new StringBuilder()
                .append("ID:").append(TextUtils.isEmpty(data.getDisplayId()) ? data.getGroupId() : data.getDisplayId());
        mTvGroupId.setText(showId);
        // The total label and value are joined with a full-width colon.
        mTvGroupTotalDedicate.setText(MessageFormat.format("{0}：{1}", getStringById(R.string.group_dedicate_total), data.getTotalContribution()));
        // Members see either sign in or signed. Non-members see the join text, and the sign area's
        // click listener below then opens the join dialog instead of signing.
        if (data.getIs_in() == 1) {
            if (TextUtils.equals(data.getIsSign(), "1")) {//已签到
                mGroupSignText.setText(R.string.group_signed);
                mLayoutGroupSign.setEnabled(false);
            } else {
                mGroupSignText.setText(R.string.group_sign_in);
                mLayoutGroupSign.setEnabled(data.getIs_in() == 1);
            }
        } else {
            mGroupSignText.setText(R.string.group_join);
        }

        //公会成员
        mOvGroupMembersNum.getRightText().setText(getString(R.string.group_members_num, data.getTotalGroupMember()));
        mOvGroupMembersNum.getRightText().setGravity(Gravity.END);
        tvGroupMemberFrom.setText(getString(R.string.group_members_more_from, data.getMax_num_province()));
        // Shows the count of the sex opposite to the logged-in user. A percentage line appears
        // only when that sex is the majority.
        if (LoginUserService.getInstance().isMale()) {
            tvGroupMemberSex.setText(getString(R.string.group_members_sex_female, String.valueOf(data.getWoman_num())));
            if (data.getWoman_num() > data.getMan_num()) {
                tvGroupMemberSexPercent.setVisibility(View.VISIBLE);
                // Integer truncation after scaling: with 30 women and 10 men, 30 / 40 = 0.75
                // becomes "75". The majority check keeps the sum above zero for non-negative
                // counts.
                float percent = (float) data.getWoman_num() / (data.getWoman_num() + data.getMan_num());
                tvGroupMemberSexPercent.setText(Html.fromHtml(getString(R.string.group_members_sex_female_percent, String.valueOf((int) (percent * 100)))));
            } else {
                tvGroupMemberSexPercent.setVisibility(View.GONE);
            }
        } else {
            tvGroupMemberSex.setText(getString(R.string.group_members_sex_male, String.valueOf(data.getMan_num())));
            if (data.getMan_num() > data.getWoman_num()) {
                tvGroupMemberSexPercent.setVisibility(View.VISIBLE);
                float percent = (float) data.getMan_num() / (data.getWoman_num() + data.getMan_num());
                tvGroupMemberSexPercent.setText(Html.fromHtml(getString(R.string.group_members_sex_male_percent, String.valueOf((int) (percent * 100)))));
            } else {
                tvGroupMemberSexPercent.setVisibility(View.GONE);
            }
        }
        // A new adapter is built on each group info result, replacing the previous strip's data
        // and callback.
        GroupMemberGridAdapter adapter = new GroupMemberGridAdapter();
        adapter.setDataSource(data.getMember_list());
        mGridViewMembers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mGridViewMembers.setAdapter(adapter);
        // A tap inside the member list, except at position 5, opens that member's profile.
        // Position 5, or any position past the list, opens the share board instead.
        adapter.setCallBack(pos -> {
            int size = data.getMember_list() == null ? 0 : data.getMember_list().size();
            if (pos < size && pos != 5) {
                // This check uses the role from this data rather than mGroupRoleType.
                if (!TextUtils.equals(data.getGroupRole(), "Visitor")) {
                    GroupInfoBean.MemberBean memberBean = data.getMember_list().get(pos);
                    RouterHelper.jumpUserDetailsActivity(GroupInfoActivity.this, memberBean.getId(), memberBean.getAvatar(), "", "groupInfo");
                } else {
                    showMessage(getStringById(R.string.group_visitor_view_members_tips));
                }
            } else {
                //分享弹窗
                String shareTitle = MessageFormat.format(getStringById(R.string.share_group_title), data.getName(), data.getGroupId());
                String shareContent = getStringById(R.string.share_content);
                // The configured share URL is used, with ConfigConstants.Web.WEB_SHARE as the
                // fallback when it is empty. The invite code, source=group and the group ID are
                // then appended as query parameters.
                String shareUrl = CommonConfigService.getShareUrl(getApplicationContext());
                if (TextUtils.isEmpty(shareUrl)) shareUrl = ConfigConstants.Web.WEB_SHARE;
                shareUrl = shareUrl + "?invite_code=" + LoginUserService.getInstance().getUnique() + "&source=group&GroupId=" + data.getGroupId();
                ShareBoardPopup.Builder.newBuilder()
                        .shareToFriends(true)
                        .shareWeb(shareTitle, shareContent, data.getFaceUrl(), shareUrl)
                        .shareMoreListener(new ShareBoardPopup.ShareMoreListener() {
                            @Override
                            public void onShare(ShareBoardPopup.CustomMedia cutomMedia) {
                                // Only the in-app friends target is handled here; it opens the
                                // friend picker to invite friends into this group.
                                if (cutomMedia == ShareBoardPopup.CustomMedia.FRIENDS) {
                                    RouterHelper.jumpFriendsActivityWithInviteJoinGroup(GroupInfoActivity.this, 1, 3, data.getGroupId(), data.getName());
                                }
                            }
                        }).build().show(this);
            }
        });
        // Daily active and daily contribution values are shown as the strings received.
        mTvGroupActiveNum.setText(data.getDailyActive());
        mTvGroupDayDedicate.setText(data.getDailyContribution());

        //底部按钮操作
        mBtnGroupJoin.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Opens the join dialog; the result of the apply request comes back under
                // REQUEST_TYPE_GROUP_APPLY_JOIN.
                RouterHelper.getGroupJoinFragment(GroupInfoActivity.this, mGroupId)
                        .show(getSupportFragmentManager(), "groupJoinFragment");
            }
        });
        mGroupVest.setOnClickListener(v -> {
            // A mark type of "3" always uses the man's text. Otherwise the man's text is used when
            // getSex() returns 1, and the woman's text for any other value.
            String vest = TextUtils.equals(data.getMarkType(), "3") ? data.getMarkTextMan() :
                    (LoginUserService.getInstance().getSex() == 1) ? data.getMarkTextMan() :
                            data.getMarkTextWoman();
            RouterHelper.jumpGroupVestActivity(this, mGroupId, vest);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mGroupManager.setOnClickListener(v -> {
            // The management page is a web page opened with this group's ID; the badge count comes
            // back through receiveApplyGroupSize.
            RouterHelper.jumpWebActivityFromGroup(GroupInfoActivity.this, ConfigConstants.Web.WEB_GROUP_MANAGE, getString(R.string.group_manager), mGroupId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mLayoutGroupChat.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {

                // Passes the name and avatar from this data so the chat can open with them.
                if (mPresenter != null)
                    mPresenter.enterGroupChat(REQUEST_TYPE_GROUP_ENTER_CHAT, mGroupId, data.getName(), data.getFaceUrl());
            }
        });
        mLayoutGroupSign.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (data.getIs_in() == 1) {//已加入公会，则签到
                    if (mPresenter != null) mPresenter.groupSign(REQUEST_TYPE_GROUP_SIGN_IN, mGroupId);
                } else {//未加入公会，则跳转到公会申请弹窗
                    RouterHelper.getGroupJoinFragment(GroupInfoActivity.this, mGroupId)
                            .show(getSupportFragmentManager(), "groupJoinFragment");
                }
            }
        });
        // Role handling runs last so the join button state, menu and row visibility reflect this
        // data after every listener is set. These listeners capture this data, so a newer info
        // result replaces them.
        initGroupFunction(data);
    }


    /**
     * 右上角更多选项
     *
     * @param selfGroupRole 公会身份字段（Visitor、VicePatriarch、Owner 等）
     */
    private void showTitleMorePopup(String selfGroupRole) {
        // Visitors get no popup, even if the menu were shown.
        if (TextUtils.equals(selfGroupRole, "Visitor")) {//游客
            return;
        }
        List<TextEntity> list = new ArrayList<>();
        // Exactly one option is offered: owners can destroy the group, and every other non-visitor
        // role can withdraw.
        if (TextUtils.equals(selfGroupRole, "Owner")) {
            list.add(TextEntity.Builder.builder().withText(getStringById(R.string.group_destroy)).withColor(getResources().getColor(R.color.color_FF0000)).build());
        } else {
            list.add(TextEntity.Builder.builder().withText(getStringById(R.string.group_withdraw)).withColor(getResources().getColor(R.color.color_FF0000)).build());
        }
        ListSingleChoosePopup choosePopup = new ListSingleChoosePopup(this, list);
        choosePopup.hideTitleView(true);
        choosePopup.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(String item) {
                choosePopup.dismiss();
                // The chosen option is matched by its displayed text against the string resources,
                // so the two labels must stay different.
                if (TextUtils.equals(item, getStringById(R.string.group_destroy))) {
                    showConfirmPopup(REQUEST_TYPE_GROUP_DESTROY);
                } else if (TextUtils.equals(item, getStringById(R.string.group_withdraw))) {
                    showConfirmPopup(REQUEST_TYPE_GROUP_WITHDRAW);
                }
            }
        });
        choosePopup.showPopupWindow();
    }

    private void showConfirmPopup(final int operate_type) {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.hideTitleView(true);
        // Either message leads to a presenter call on confirm, while cancel only dismisses the
        // popup.
        if (operate_type == REQUEST_TYPE_GROUP_DESTROY) {
            messagePopup.getMessageView().setText(R.string.dialog_message_group_destroy);
        } else if (operate_type == REQUEST_TYPE_GROUP_WITHDRAW) {
            messagePopup.getMessageView().setText(R.string.dialog_message_group_withdraw);
        }
        TextView tvCancel = messagePopup.getCancelView();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messagePopup.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView tvConfirm = messagePopup.getConfirmView();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the request is sent. The destroy and withdraw
                // success cases in operateSuccess do nothing on this page.
                messagePopup.dismiss();
                if (mPresenter != null) {
                    if (operate_type == REQUEST_TYPE_GROUP_DESTROY) {
                        mPresenter.groupDestroy(REQUEST_TYPE_GROUP_DESTROY, mGroupId);
                    } else if (operate_type == REQUEST_TYPE_GROUP_WITHDRAW) {
                        mPresenter.groupWithdraw(REQUEST_TYPE_GROUP_WITHDRAW, mGroupId);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        messagePopup.showPopupWindow();
    }

    /**
     * Receives the pending-application count posted under the "apply_group_size" tag. Zero or
     * negative hides the badge, and a positive count shows it, for example 2 shows "2".
     */
    @Subscriber(tag = "apply_group_size")
    public void receiveApplyGroupSize(int applyNum) {
        Timber.d("===========================" + applyNum);
        if (mGroupManager != null) {
            if (applyNum <= 0) {
                mGroupManager.getRightText().setText("0");
                mGroupManager.getRightText().setVisibility(View.INVISIBLE);
            } else {
                mGroupManager.getRightText().setText(applyNum + "");
                mGroupManager.getRightText().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新特定的view
     *
     * @param data
     */
    private void updateGroupBaseView(GroupInfoBean data) {
        // Text is set only when the name differs from the intent name that initView already
        // showed. For example, a renamed group updates both title and header.
        if (!TextUtils.equals(mGroupName, data.getName())) {
            mToolbarTitle.setText(data.getName());
            mTvGroupName.setText(data.getName());
        }
        // Skipped when the URL matches the intent avatar already loaded in initView. The second
        // request uses the view's current drawable as its placeholder while it center-crops the
        // new image.
        if (!TextUtils.equals(mGroupAvatar, data.getFaceUrl())) {
            GlideUtil.loadNoAnim(mIvGroupTopBg, data.getFaceUrl());
            Glide.with(mIvGroupTopBg.getContext()).load(data.getFaceUrl())
                    .placeholder(mIvGroupTopBg.getDrawable()).apply(new RequestOptions().centerCrop())
                    .into(mIvGroupTopBg);
            // The icon here uses 16dp corners, whereas initView's first load uses 4dp.
            GlideUtil.loadRoundImage(data.getFaceUrl(), R.drawable.ic_default_conner, mIvGroupIcon, (int) DeviceUtils.dpToPixel(this, 16));
        }
        // A non-empty intro only sets the text and leaves visibility as it is. An empty one hides
        // both the section header and the text.
        if (!TextUtils.isEmpty(data.getIntroduction())) {//动态显示公会简介
            mTvGroupIntro.setText(data.getIntroduction());
        } else {
            mOptionGroupIntro.setVisibility(View.GONE);
            mTvGroupIntro.setVisibility(View.GONE);
        }
    }

    /**
     * 更新帮会房/电台
     */
    public void updateGroupMemberRooms(List<GroupMemberRoomBean> list) {
        // An empty list leaves the room row at its layout visibility. A non-empty list shows the
        // row and hands the list to the adapter created in initView.
        if (list.size() > 0) {
            mOptionRooms.setVisibility(View.VISIBLE);
            mGridViewRooms.setVisibility(View.VISIBLE);
            mGroupRoomAdapter.setDataSource(list);
            mGroupRoomAdapter.setCallBack(new GroupRoomGridAdapter.GroupRoomCallBack() {
                @Override
                public void onClick(int pos) {
                    // pos indexes the same list given to the adapter, and the tap opens that
                    // room's live activity with its owner's ID and avatar.
                    GroupMemberRoomBean bean = list.get(pos);
                    RouterHelper.jumpLiveRoomActivity(GroupInfoActivity.this, 1,
                            bean.getRoomId(), "", bean.getOwnerId(), bean.getOwnerAvatar());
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
    public void showMessage(String message) {
        // A null message throws here before anything is shown.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void showSuccess(boolean show) {
        super.showSuccess(show);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        smartRefresh = findViewById(R.id.smartRefresh);
        // The title view is looked up inside the toolbar, so the toolbar must be bound first.
        mToolbarTitle = mToolbar.findViewById(R.id.toolbarTitle);
        mIvGroupTopBg = findViewById(R.id.ivGroupTopBg);
        mNestedScrollView = findViewById(R.id.nestedScrollView);
        mIvGroupIcon = findViewById(R.id.ivGroupIcon);
        mTvGroupName = findViewById(R.id.tvGroupName);
        mTvGroupId = findViewById(R.id.tvGroupId);
        mTvGroupTotalDedicate = findViewById(R.id.tvGroupTotalDedicate);
        mBtnGroupJoin = findViewById(R.id.btnGroupJoin);
        mOvGroupMembersNum = findViewById(R.id.ovGroupMembersNum);
        mGridViewMembers = findViewById(R.id.gridViewMembers);
        mOptionRooms = findViewById(R.id.optionRooms);//公会房帮电台
        mGridViewRooms = findViewById(R.id.gridViewRooms);//公会房帮电台
        mTvGroupIntro = findViewById(R.id.tvGroupIntro);
        mOptionViewAttr = findViewById(R.id.optionViewAttr);
        mTvGroupActiveNum = findViewById(R.id.tvGroupActiveNum);
        mTvGroupActiveTips = findViewById(R.id.tvGroupActiveTips);
        mTvGroupDayDedicate = findViewById(R.id.tvGroupDayDedicate);
        mTvGroupAccelerateHint = findViewById(R.id.tvGroupAccelerateHint);
        mTvAccelerateTips = findViewById(R.id.tvAccelerateTips);
        mTvGroupDayDedicateTips = findViewById(R.id.tvGroupDayDedicateTips);
        mLayoutGroupChat = findViewById(R.id.layoutGroupChat);
        mLayoutGroupSign = findViewById(R.id.layoutGroupSign);
        mGroupSignText = findViewById(R.id.group_sign_text);
        mGroupManager = findViewById(R.id.optionGroupManager);
        mGroupVest = findViewById(R.id.optionGroupVest);
        vVisitorLine = findViewById(R.id.v_visitor_line);
        tvGroupMemberFrom = findViewById(R.id.tvGroupMemberFrom);
        tvGroupMemberSex = findViewById(R.id.tvGroupMemberSex);
        tvGroupMemberSexPercent = findViewById(R.id.tvGroupMemberSexPercent);
        mOptionGroupIntro = findViewById(R.id.optionGroupIntro);


        // Styles the management row's right text as a small badge: a red background, 2dp padding,
        // at least 16dp wide, at most 16dp high and white text. It stays invisible until an
        // application count arrives.
        mGroupManager.getRightText().setBackgroundResource(R.drawable.bg_group_apply_red);
        mGroupManager.getRightText().setGravity(Gravity.CENTER);
        mGroupManager.getRightText().setPadding((int) DeviceUtils.dpToPixel(this, 2), (int) DeviceUtils.dpToPixel(this, 2), (int) DeviceUtils.dpToPixel(this, 2), (int) DeviceUtils.dpToPixel(this, 2));
        mGroupManager.getRightText().setVisibility(View.INVISIBLE);
        mGroupManager.getRightText().setMinWidth((int) DeviceUtils.dpToPixel(this, 16));
        mGroupManager.getRightText().setMaxHeight((int) DeviceUtils.dpToPixel(this, 16));
        mGroupManager.getRightText().setTextColor(getResources().getColor(R.color.color_FFFFFF));
        // Shows the intent avatar before the network result, using the same center-crop loading
        // that updateGroupBaseView uses.
        if (!TextUtils.isEmpty(mGroupAvatar)) {
            Glide.with(mIvGroupTopBg.getContext()).load(mGroupAvatar)
                    .placeholder(mIvGroupTopBg.getDrawable()).apply(new RequestOptions().centerCrop())
                    .into(mIvGroupTopBg);
            GlideUtil.loadRoundImage(mGroupAvatar, R.drawable.ic_default_conner, mIvGroupIcon, (int) DeviceUtils.dpToPixel(this, 4));
        }
        mTvGroupName.getPaint().setFakeBoldText(true);
        if (!TextUtils.isEmpty(mGroupName)) {
            mTvGroupName.setText(mGroupName);
        }
        //公会房适配器
        mGroupRoomAdapter = new GroupRoomGridAdapter();
        // The room adapter is created once here, and updateGroupMemberRooms only swaps its data
        // and callback.
        mGridViewRooms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mGridViewRooms.setAdapter(mGroupRoomAdapter);

        smartRefresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                // Pulling the refresh header enlarges the top image by half the drag percent. A
                // percent of 0.5 scales it to 1.25, and 1.0 scales it to 1.5.
                mIvGroupTopBg.setScaleX(1 + percent / 2);
                mIvGroupTopBg.setScaleY(1 + percent / 2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK and non-null data is handled. Its "object" extra
        // holds GroupInfoBean JSON, which refreshes only the name, avatar and intro.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String json = data.getStringExtra("object");
                // A missing or empty JSON extra is ignored, leaving the page unchanged.
                if (TextUtils.isEmpty(json)) return;
                updateGroupBaseView(new Gson().fromJson(json, GroupInfoBean.class));
            }
        }
    }

}
