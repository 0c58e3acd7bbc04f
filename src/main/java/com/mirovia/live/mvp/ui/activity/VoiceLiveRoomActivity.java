/*
 * Runs a voice live room screen: it wires the chat layout's seats, auction panel, message list,
 * input bar and title bar to popups and presenter calls, and drives the room join sequence. Each
 * presenter call carries an OPERATE_TYPE code, and operateSuccess switches on that code to route
 * the result. On entry, initChatLayout requests the join. The OPERATE_TYPE_JOIN_ROOM result then
 * runs updateAdminPower and refreshRoomUI, which log in to the media room and the IM group. Shared
 * fields such as mOwnerId, mAdminList, mPattern and mTheme decide which buttons and actions each
 * user gets. onPause turns the room into a float view when the activity finishes while still
 * logged in.
 */
package com.mirovia.live.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonres.listener.OnItemClickListener;
import com.mirovia.chat.commonres.popup.ListSingleChoosePopup;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonres.popup.MultilayerSelectPopup;
import com.mirovia.chat.commonres.popup.UserInfoPopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.db.dao.ExpandMenuDao;
import com.mirovia.chat.commonsdk.db.dao.LiveRoomGiftDao;
import com.mirovia.chat.commonsdk.db.dao.UserInfoCardDao;
import com.mirovia.chat.commonsdk.db.entity.ExpandMenuEntity;
import com.mirovia.chat.commonsdk.db.entity.UserInfoCardEntity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.AndroidBug5497Workaround;
import com.mirovia.chat.commonsdk.utils.QMUIStatusBarHelper;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.SVGAHeadlines;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.utils.HeadlinesHelper;
import com.mirovia.chat.expose.wdget.popup.BottomPopup;
import com.mirovia.chat.expose.wdget.popup.RealNameDialog;
import com.mirovia.chat.message.mvp.model.entity.GroupMember;
import com.mirovia.chat.message.mvp.model.entity.VpMenu;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropCallBean;
import com.mirovia.chat.message.mvp.model.entity.info.SampleUserInfoBean;
import com.mirovia.chat.message.mvp.model.entity.voiceroom.VoiceRoomOnCheck;
import com.mirovia.chat.message.mvp.ui.popup.AirdropStatePopup;
import com.mirovia.chat.message.mvp.ui.popup.ExpandMenuPopup;
import com.mirovia.chat.message.mvp.ui.popup.RedPacketGrabPopup;
import com.mirovia.chat.message.mvp.ui.popup.RedPacketStatusPopup;
import com.mirovia.chat.message.mvp.ui.popup.RoomWarningPopup;
import com.mirovia.chat.message.mvp.ui.popup.SuperPopup.SuperPopup;
import com.mirovia.chat.message.mvp.ui.popup.WebPopup;
import com.mirovia.chat.tuikit.helper.V2AnimController;
import com.mirovia.chat.tuikit.widget.AirdropFloatView;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomCallback;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomLoginCallback;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomRemoteDeviceCallback;
import com.mirovia.chat.zegoliveroomlibs.base.entity.LoginParams;
import com.mirovia.chat.zegoliveroomlibs.base.entity.PublishStreamParams;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.model.entity.ExpressionInfoBean;
import com.mirovia.live.mvp.model.entity.FacialExpressionBean;
import com.mirovia.live.mvp.model.entity.LiveRoomAuctionSetting;
import com.mirovia.live.mvp.model.entity.LiveRoomInfo;
import com.mirovia.live.mvp.model.entity.LiveRoomShare;
import com.mirovia.live.mvp.model.entity.RankingUser;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.mirovia.live.mvp.ui.adapter.LiveGuideAdapter;
import com.mirovia.live.mvp.ui.fragment.GiftV2Fragment;
import com.mirovia.live.mvp.ui.popup.ApplyVerifyPopup;
import com.mirovia.live.mvp.ui.popup.AuctionSettingPopup;
import com.mirovia.live.mvp.ui.popup.LiveRoomSharePopup;
import com.mirovia.live.mvp.ui.popup.RedPacketPopup;
import com.mirovia.live.mvp.ui.popup.RoomInfoEditPopup;
import com.mirovia.live.mvp.ui.popup.RoomSettingPopup;
import com.mirovia.live.mvp.ui.popup.VoiceExpressionPopup;
import com.mirovia.uikit.chat.LiveChatLayout;
import com.mirovia.uikit.chat.LiveChatManagerKit;
import com.mirovia.uikit.chat.base.entity.RoomAdmin;
import com.mirovia.uikit.chat.base.entity.User;
import com.mirovia.uikit.chat.base.entity.VPAuction;
import com.mirovia.uikit.chat.layout.LiveTitleBarLayout;
import com.mirovia.uikit.chat.layout.auction.AuctionLayout;
import com.mirovia.uikit.chat.layout.input.LiveInputLayout;
import com.mirovia.uikit.chat.layout.message.LiveMessageLayout;
import com.mirovia.uikit.chat.layout.message.LiveMessageListAdapter;
import com.mirovia.uikit.chat.layout.seat.MikeSeatLayout;
import com.mirovia.uikit.chat.layout.seat.adapter.MikeSeatAdapter;
import com.mirovia.uikit.chat.layout.seat.adapter.MikeSeatInfo;
import com.mirovia.yi.umsharelib.ShareBoardPopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pictureselector.GlideCacheEngine;
import com.luck.picture.lib.pictureselector.GlideEngine;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessageUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.def.AirdropStatus;
import com.tencent.qcloud.tim.uikit.modules.message.custom.def.RedPacketStatus;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * 语音直播房间
 */
public class VoiceLiveRoomActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {
    /**
     * Request codes handed to presenter calls and matched again in the operateSuccess switch to
     * pick how a result is handled. The values only need to differ from one another. A code with
     * no case in the switch, such as the red packet create, seat apply, quick recharge or
     * new-people gift codes, falls to default and its result is dropped.
     */
    private static final int OPERATE_TYPE_JOIN_ROOM = 0;
    private static final int OPERATE_TYPE_JOIN_ROOM_REFUSE = 1;
    private static final int OPERATE_TYPE_RANKING = 3;
    private static final int OPERATE_TYPE_ROOM_ONLINE_USERS = 4;
    private static final int OPERATE_TYPE_ROOM_SHARE = 5;
    private static final int OPERATE_TYPE_ROOM_BANNER = 6;
    private static final int OPERATE_TYPE_ROOM_FACIAL_EXPRESSION = 7;
    private static final int OPERATE_TYPE_ROOM_MENU = 8;
    private static final int OPERATE_TYPE_POP_SAMPLE_DATE = 10;
    private static final int OPERATE_TYPE_EXIT_ROOM = 11;
    private static final int OPERATE_TYPE_CLOSE_ROOM = 12;
    /**
     * Codes in the hundreds group red packet and airdrop flows. SHOW_AIRDROP and SHOW_RED_PACKET
     * share one case and differ only in the tab index they pass to showSuperPopup.
     */
    private static final int OPERATE_TYPE_RED_PACKET_CREATE = 100;
    private static final int OPERATE_TYPE_SHOW_AIRDROP = 110;
    private static final int OPERATE_TYPE_SHOW_RED_PACKET = 111;
    private static final int OPERATE_TYPE_AIRDROP_CALL = 112;
    private static final int OPERATE_TYPE_AIRDROP_ROB = 113;
    private static final int OPERATE_TYPE_AIRDROP_CALL_PAY = 114;
    private static final int OPERATE_TYPE_RED_PACKET_ROB = 102;
    /**
     * Codes from 200 on belong to room settings, room info editing and the seat-apply review
     * popup. Their cases mostly update the matching cached popup.
     */
    private static final int OPERATE_TYPE_ROOM_BACKGROUND = 200;
    private static final int OPERATE_TYPE_ROOM_SET_PATTERN = 201;
    private static final int OPERATE_TYPE_ROOM_SET_BACKGROUND = 202;
    private static final int OPERATE_TYPE_ROOM_UPLOAD_BACKGROUND = 203;
    private static final int OPERATE_TYPE_ROOM_THEME = 204;
    private static final int OPERATE_TYPE_ROOM_INFO_EDIT = 205;
    private static final int OPERATE_TYPE_ROOM_APPLY_LIST = 206;
    private static final int OPERATE_TYPE_ROOM_HANDLE_APPLY = 207;
    private static final int OPERATE_TYPE_ROOM_CANCEL_APPLY = 208;
    /**
     * SEAT_UP_CHECK's result carries stream tokens and starts publishing. SEAT_UP_APPLY is used
     * when the room needs approval and has no case in the switch.
     */
    private static final int OPERATE_TYPE_SEAT_UP_CHECK = 120;
    private static final int OPERATE_TYPE_SEAT_UP_APPLY = 121;
    /**
     * Auction codes. AUCTION_CONFIG opens the settings popup, AUCTION_BID returns the caller's bid
     * count, and AUCTION_BID_RECHARGE opens the recharge dialog.
     */
    private static final int OPERATE_TYPE_AUCTION_CONFIG = 300;
    private static final int OPERATE_TYPE_AUCTION_SETTING = 301;
    private static final int OPERATE_TYPE_AUCTION_BID = 302;
    private static final int OPERATE_TYPE_AUCTION_BID_RECHARGE = 303;
    private static final int OPERATE_TYPE_ROOM_AUCTION_NOT_END = 304;
    private static final int OPERATE_TYPE_GOLD_QUICK_RECHARGE = 60;
    private static final int OPERATE_TYPE_NEW_PEOPLE_GIFT = 61;

    /**
     * Preference key for the one-time swipe guide. refreshRoomUI shows mLLGuide only while the
     * stored integer reads -1 and writes 1 right away, so the guide appears once per install in
     * non-auction rooms.
     */
    private static final String SP_LIVE_GUIDE = "live_guide";

    /**
     * Filled from route extras and filled again by ARouter injection in onNewIntent. A value of 0
     * makes initViews show the share prompt and lets the first media login trigger one automatic
     * seat-up. A value of 2 is passed to joinLiveRoom as its boolean flag.
     */
    @Autowired(name = "type")
    int mEnterType;
    /**
     * Room id. The same value serves as the IM group id in joinIMGroup and as the media room id in
     * joinLiveRoom, and most presenter calls take it.
     */
    @Autowired(name = "id")
    String mRoomId;
    /**
     * Owner id from the route. refreshRoomUI later replaces it with the server's value.
     * isRoomOwner compares against it, so owner checks are false while it is empty.
     */
    @Autowired(name = "user_id")
    String mOwnerId;
    /**
     * Topic text, used as both notice and group name when GroupInfo is built. refreshRoomUI and a
     * successful room edit replace it.
     */
    @Autowired(name = "text")
    String mTopic;
    /**
     * Owner avatar, used for the chat face URL, the float-view icon in waitLoginRoom and the
     * recharge dialog's other_avatar extra.
     */
    @Autowired(name = "face_url")
    String mOwnerAvatar;
    /**
     * Only its emptiness is read. When it is non-empty, refreshRoomUI opens the gift panel once
     * the room data has loaded.
     */
    @Autowired(name = "giftId")
    String mGiftId;

    //主播昵称
    private String mOwnerName;
    //房间公告
    private String mRoomNotice;
    //房间主题
    private String mTheme;
    //上麦模式
    private String mPattern;
    //直播间管理员
    private List<RoomAdmin> mAdminList = new ArrayList<>();
    //是否申请坐麦
    private boolean isApply;
    //是否处于隐藏状态
    private boolean isHiddenState;
    //是否可以隐藏
    private boolean isEnableHidden;
    //是否开启帽子
    private boolean isEnableHat;
    //是否可以弹窗
    private boolean isEnable = true;
    //是否已经显示聊天引导消息
    private boolean showChat = false;
    //是否已经显示邀请提示消息
    private boolean showInvite = false;
    //是否显示
    private boolean isShowing = true;
    //直播间表情列表
    private List<FacialExpressionBean> expressionBeans;

    /**
     * Settings popup, built the first time showRoomSettingPopup runs and then reused. The
     * background and pattern cases in operateSuccess write into it.
     */
    private RoomSettingPopup mRoomSettingPopup;//直播间设置弹窗
    private RoomInfoEditPopup mRoomInfoEditPopup;//直播间编辑弹窗
    private ApplyVerifyPopup mApplyVerifyPopup;//直播间申请审核弹窗
    /**
     * Expression picker, created on first use in onExpressionClick. The facial expression case in
     * operateSuccess fills it when it exists; otherwise the list is kept in expressionBeans for
     * the next open.
     */
    private VoiceExpressionPopup voiceExpressionPopup;//直播间表情库弹窗
    /**
     * Recreated each time auction settings arrive. OPERATE_TYPE_AUCTION_SETTING dismisses it when
     * the saved settings are confirmed.
     */
    private AuctionSettingPopup mAuctionSettingPopup;//竞拍模式设置弹窗
    private AirdropStatePopup mAirdropStatePopup;//空投的状态弹窗
    /**
     * Single popup with airdrop and red packet tabs. showSuperPopup selects the tab with position
     * 0 or 1.
     */
    private SuperPopup mSuperPopup;//空投或红包弹窗
    /**
     * Replaced by a new instance each time the stay timer callback in showStayPopup fires, so it
     * always holds the latest one.
     */
    private RedPacketPopup redPacketPopup;//红包产生的停留金币弹窗
    private RedPacketGrabPopup redPacketGrabPopup;//打开红包弹窗
    private ExpandMenuPopup mExpandMenuPopup;//拓展菜单弹窗
    /**
     * User card dialog fragment, created once with its callback and shown with the tag
     * "voice_live" only when it is not already added.
     */
    private UserInfoPopup mUserInfoCardPopup;
    /**
     * Fast-pay dialog, fetched once from RouterHelper and reused. showRechargeDialog dismisses it
     * first if it is still added.
     */
    private YiQiBaseDialogFragment<?> mPayDialogFragment;
    /**
     * Latest gift fragment built by createGiftFragment. The delayed argument update in that method
     * reads this field, not a local variable.
     */
    private GiftV2Fragment mGiftFragment;

    private LinearLayout mLLGuide;
    private RadioGroup mRadioGroup;
    private ViewPager2 mViewPager;
    /**
     * Main chat layout. Almost every listener and result handler goes through it, so initViews
     * must bind it before initChatLayout runs.
     */
    private LiveChatLayout mChatLayout;
    private SVGAImageView mSVGAImageView;
    /**
     * Plays headline SVGA animations on mSVGAImageView. It is attached in initViews and detached
     * in onDestroy.
     */
    private V2AnimController mSVGAController;
    /**
     * Last item removed from the headline queue. playHeadlines loops until it becomes null.
     */
    private SVGAHeadlines svgaHeadlines;

    /**
     * Builds the Dagger component with this activity as the MVP view and injects the MainPresenter
     * that every OPERATE_TYPE request goes through.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Returns the layout resource for the room screen; initViews looks up its views by id.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_voice_live_room;
    }

    /**
     * Order matters here. initViews binds mChatLayout and creates mSVGAController, which
     * initChatLayout and playHeadlines then use, so reordering these calls would dereference
     * unbound views.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(this, true);
        QMUIStatusBarHelper.translucent(this, 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        initViews();
        initChatLayout();
        playHeadlines();
    }

    /**
     * Handles a new route into the running activity. It stores the new intent, injects the route
     * fields again so mRoomId and the rest match it, then reruns initChatLayout, which joins again
     * and reinstalls listeners. Views are not rebound and the share prompt is not shown again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before injection so ARouter reads the new extras rather than the old
        // ones.
        setIntent(intent);
        ARouter.getInstance().inject(VoiceLiveRoomActivity.this);
        initChatLayout();
    }

    /**
     * Resets the chat layout and gives it a provisional GroupInfo from the route fields; on first
     * entry mOwnerName is still null. It then fires the join and side-data requests and installs
     * the listeners. The authoritative room data arrives later in the OPERATE_TYPE_JOIN_ROOM
     * result, where refreshRoomUI builds GroupInfo again from server values.
     */
    private void initChatLayout() {
        mChatLayout.initDefault();
        //设置聊天界面基本信息
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(mRoomId);
        groupInfo.setNotice(mTopic);// 设置群公告
        groupInfo.setOwner(mOwnerId);// 设置群主
        groupInfo.setGroupName(mTopic);
        groupInfo.setChatName(mOwnerName);
        groupInfo.setFaceUrl(mOwnerAvatar);
        groupInfo.setType(2);// 设置群聊类型

        mChatLayout.setGroupInfo(groupInfo);

        // At this point only the owner can qualify, because mAdminList is still empty until the
        // join result runs updateAdminPower, which sets the button again.
        mChatLayout.getTitleBarLayout().showEditTopicButton(isRoomOwner(LoginUserService.getInstance().getId()));
        //开启@功能
        mChatLayout.getInputLayout().getEditText().setEnableAit(true);

        // Every request below is skipped when injection has not provided a presenter; the screen
        // then stays on its provisional data.
        if (mPresenter != null) {
            // The flag is true only when the route's type is 2. The joined room's LiveRoomInfo is
            // handled by the OPERATE_TYPE_JOIN_ROOM case.
            mPresenter.joinLiveRoom(OPERATE_TYPE_JOIN_ROOM, mRoomId, mEnterType == 2);
            //接口获取数据直播间火力榜
            mPresenter.roomRanking(OPERATE_TYPE_RANKING, mRoomId, 0, 3);
            //直播间banner
            mPresenter.banner(OPERATE_TYPE_ROOM_BANNER, mRoomId);
            //直播间在线用户
            mPresenter.roomOnlineUsers(OPERATE_TYPE_ROOM_ONLINE_USERS, mRoomId, 0, 10, false);
            //直播间表情库
            mPresenter.getFacialExpression(OPERATE_TYPE_ROOM_FACIAL_EXPRESSION);
            //直播间扩展菜单
            mPresenter.vpMenu(OPERATE_TYPE_ROOM_MENU, mRoomId);
        }

        // Listeners are installed after the requests but on the same main-thread pass, so they are
        // in place before any result is delivered back on the UI thread.
        initChatListeners();

        // Clears the stored yesterday give and receive rankings to 0 and saves them. refreshRoomUI
        // writes the room's real values once the join result arrives.
        LoginUserService.getInstance().getLoginUerInfo().setVpGiveRanking(0L).setVpReceiveRanking(0L);
        LoginUserService.getInstance().setLoginUserInfo();
    }

    /**
     * Registers every UI and room callback. Each listener mostly builds a UserInfoPopup.Builder or
     * calls the presenter with an OPERATE_TYPE code. Role checks go through isRoomOwner and
     * isRoomAdmin against the shared mOwnerId and mAdminList, so their answers follow the latest
     * join or admin-list update.
     */
    private void initChatListeners() {
        //聊天头部
        mChatLayout.getTitleBarLayout().setOnTitleBarClickListener(new LiveTitleBarLayout.OnTitleBarClickListener() {
            @Override
            public void onClickRoomOwner() {//点击房主
                // Owner card. The invite-to-seat button shows only when an admin views it, since
                // the owner viewing their own card fails the isSelf check.
                UserInfoPopup.Builder builder = new UserInfoPopup.Builder()
                        .setUserId(mOwnerId)
                        .setNickName(mOwnerName)
                        .setAvatar(mOwnerAvatar)
                        .setRoleBgResId(R.drawable.bg_live_room_owner)
                        .setRoleText(getStringById(R.string.room_owner))
                        .setShowAuctionLayout(true)
                        .setShowInviteSeatBtn(0, !isSelf(mOwnerId) && isRoomAdmin(LoginUserService.getInstance().getId()))
                        .setShowAitBtn(!isSelf(mOwnerId))
                        .setShowPrivateChatBtn(!isSelf(mOwnerId));
                showUserViewPopup(builder);
            }

            @Override
            public void onClickEditTopic() {//修改房间主题
                showRoomInfoEditPopup();
            }

            @Override
            public void onClickShare() {//点击分享
                if (mPresenter != null) {
                    mPresenter.share(OPERATE_TYPE_ROOM_SHARE, mRoomId);
                }
            }

            @Override
            public void onClickMore() {//点击更多
                showMorePopup();
            }

            @Override
            public void onClickRoomNotice(View view) {//房间公告
                // Notice popup. Its edit button opens the notice editor with the current
                // mRoomNotice. onActivityResult updates mRoomNotice when request 101 returns OK
                // with a text extra.
                QuickPopup quickPopup = QuickPopupBuilder.with(VoiceLiveRoomActivity.this)
                        .contentView(R.layout.popup_live_room_notice)
                        .config(new QuickPopupConfig()
                                .gravity(Gravity.BOTTOM)
                                .withClick(R.id.tvEdit, v -> {
                                    RouterHelper.jumpLiveRoomNoticeEditActivity(VoiceLiveRoomActivity.this, mRoomId, mRoomNotice);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }, true)
                        )
                        .build();

                // Content is filled on each show, so it reflects the latest mRoomNotice and admin
                // list. When the notice is empty, tvNotice keeps whatever text the layout defines.
                quickPopup.setOnPopupWindowShowListener(() -> {
                    View contentView = quickPopup.getContentView();
                    TextView tvTitle = contentView.findViewById(R.id.tvTitle);
                    TextView tvEdit = contentView.findViewById(R.id.tvEdit);
                    TextView tvNotice = contentView.findViewById(R.id.tvNotice);

                    tvTitle.setText(MessageFormat.format("{0}:", getStringById(R.string.room_notice)));
                    if (isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId())) {
                        tvEdit.setVisibility(View.VISIBLE);
                    } else {
                        tvEdit.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(mRoomNotice)) {
                        tvNotice.setText(mRoomNotice);
                    }
                });

                quickPopup.showPopupWindow(view);
            }

            @Override
            public void onClickGroup(String groupId, String groupIcon, String groupName) {//打开交友群
                RouterHelper.jumpGroupInfoActivity(VoiceLiveRoomActivity.this, groupId, groupName, groupIcon);
            }

            @Override
            public void onClickHotRanking() {
                // Ranking page URL with the room id appended as the roomId query parameter, shown
                // in a web popup without a close button.
                WebPopup webPopup = new WebPopup(VoiceLiveRoomActivity.this, ConfigConstants.Web.WEB_VOICE_LIVE_RANKING + "?roomId=" + mRoomId, null);
                webPopup.hideCloseButton(true);
                webPopup.showPopupWindow();
            }

            @Override
            public void onClickWaitGuestNum() {//等待嘉宾人数按钮
                showVerifyApplyPopup();
            }

            // Only the owner or an admin may change visibility. Others just get the locked-room
            // tip.
            @Override
            public void onClickHide() {//点击-状态
                if (isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId())) {
                    // Passes false, so the dialog shows the cancel-hiding wording and confirming
                    // sends roomHide(mRoomId, false).
                    showRoomHidePopup(false);
                } else {
                    showMessage(getStringById(R.string.tips_room_locked));
                }
            }
        });

        //坐席模式
        mChatLayout.getMikeSeatLayout().setMikeSeatClickListener(new MikeSeatLayout.OnSeatClickListener() {
            @Override
            public void onClickSeat(MikeSeatInfo item) {
                // Seat taps do nothing until the pattern is known. mPattern is set by
                // refreshRoomUI, notifyRoomInfo or a pattern change result.
                if (TextUtils.isEmpty(mPattern)) {
                    return;
                }
                // An occupied seat opens that user's card. An empty seat goes to the seat-up or
                // invite logic in the else branch.
                if (TextUtils.equals(item.getStatus(), "OCCUPY")) {//座位已经被占
                    MikeSeatInfo.SeatUser user = item.getUser();
                    if (user == null) {
                        return;
                    }
                    //个人数据卡片
                    UserInfoPopup.Builder builder = new UserInfoPopup.Builder();
                    builder.setUserId(user.getUserId())
                            .setNickName(user.getNickname())
                            .setAvatar(user.getAvatar())
                            .setShowAuctionLayout(true)
                            .setShowReportBtn(!isSelf(user.getUserId()))
                            .setShowLeaveSeatBtn(0, !isSelf(user.getUserId()) && !isRoomOwner(user.getUserId()) &&
                                    (isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId())))
                            .setShowAitBtn(!isSelf(user.getUserId()))
                            .setShowPrivateChatBtn(!isSelf(user.getUserId()));
                    if (isRoomOwner(user.getUserId())) {
                        builder.setRoleBgResId(R.drawable.bg_live_room_owner).setRoleText(getStringById(R.string.room_owner));
                    } else if (isRoomAdmin(user.getUserId())) {
                        builder.setRoleBgResId(R.drawable.bg_live_room_manager).setRoleText(getStringById(R.string.room_admin));
                    }
                    //更多权限设置
                    if (!isSelf(user.getUserId()) && !isRoomOwner(user.getUserId()) &&
                            (isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId()))) {
                        List<TextEntity> morePower = new ArrayList<>();
                        // Only the owner gets the admin toggle. It reads "cancel admin" when the
                        // target is already in mAdminList and "set admin" otherwise.
                        if (isRoomOwner(LoginUserService.getInstance().getId())) {//只有房主有权限
                            morePower.add(TextEntity.Builder.builder().withText(getStringById(isRoomAdmin(user.getUserId())
                                    ? R.string.room_manager_cancel : R.string.room_manager_set)).build());
                        }
                        morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_kick_group)).build());
                        morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_forbidden_words)).build());
                        // Mic entries follow the seat user's status. "CLOSE" adds open-voice,
                        // "NORMAL" adds close-voice, and any other status adds neither.
                        if (TextUtils.equals(user.getStatus(), "CLOSE")) {//麦克风关闭
                            morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.voice_room_more_open_voice)).build());
                        }
                        if (TextUtils.equals(user.getStatus(), "NORMAL")) {//麦克风开启
                            morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.voice_room_more_close_voice)).build());
                        }

                        builder.setShowMoreBtn(true, morePower);
                    }
                    // Decorations from the seat data are shown at once. updateUserViewPopup may
                    // overwrite them when the full profile arrives.
                    if (user.getAdornment() != null) {
                        builder.setAvatarFrame(user.getAdornment().getAvatarFrameUrl())
                                .setNameColor(user.getAdornment().getNameColor());
                        if (!TextUtils.isEmpty(user.getAdornment().getInfoPanelUrl())) {
                            builder.setCardBgUrl(user.getAdornment().getInfoPanelUrl());
                        }
                    }
                    showUserViewPopup(builder);
                } else {
                    // FREE_MODE and APPROVE_MODE take the same branches here; the difference is
                    // applied later inside seatUpCheck. Any other pattern value makes an
                    // empty-seat tap do nothing.
                    if (TextUtils.equals(mPattern, "FREE_MODE")) {//自由模式
                        // A user already publishing cannot take a second seat. Owners and admins
                        // instead get an invite option, and other publishing users get no action.
                        if (LiveRoomManageKit.getInstance().isPublish()) {//正在上麦中
                            if (isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId())) {
                                //房主或管理可以邀请上麦
                                showInviteSeatPopup();
                            }
                        } else {
                            // Sends the tapped seat number with an empty seat name. seatUpCheck
                            // then either applies or claims the seat directly, depending on
                            // mPattern and role.
                            seatUpCheck(item.getSeatNum(), "");
                        }

                    } else if (TextUtils.equals(mPattern, "APPROVE_MODE")) {//审核模式
                        if (LiveRoomManageKit.getInstance().isPublish()) {//正在上麦中
                            if (isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId())) {//房主或管理可以邀请上麦
                                showInviteSeatPopup();
                            }
                        } else {
                            seatUpCheck(item.getSeatNum(), "");
                        }
                    }
                }
            }

            @Override
            public void onClickHat(String status) {
                MessagePopup hatPopup = new MessagePopup(VoiceLiveRoomActivity.this);
                hatPopup.hideTitleView(true);
                hatPopup.getMessageView().setText(getString(TextUtils.equals(status, "RED_HAT") ? R.string.hat_tips_red
                        : R.string.hat_tips_green));
                hatPopup.getCancelView().setVisibility(View.GONE);
                hatPopup.getConfirmView().setText(R.string.voice_i_know);
                hatPopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        hatPopup.dismiss();
                    }
                });
                hatPopup.showPopupWindow();
            }
        });

        //竞拍
        mChatLayout.getAuctionLayout().setOnAuctionClickListener(new AuctionLayout.OnAuctionClickListener() {
            @Override
            public void onClickSeat(String auctionStatus, String seatName, MikeSeatInfo.SeatUser user) {
                // Host seat. When occupied it shows a card whose leave button appears only for the
                // host themself. When empty, only the owner or an admin may take it.
                if (TextUtils.equals(seatName, "host")) {//竞拍用户
                    if (user != null) {
                        //聊天用户卡片(已经占座位)
                        UserInfoPopup.Builder builder = new UserInfoPopup.Builder();
                        builder.setUserId(user.getUserId())
                                .setNickName(user.getNickname())
                                .setAvatar(user.getAvatar())
                                .setShowAuctionLayout(true)
                                .setShowReportBtn(!isSelf(user.getUserId()))
                                .setShowLeaveSeatBtn(0, isSelf(user.getUserId()))
                                .setShowAitBtn(!isSelf(user.getUserId()))
                                .setShowPrivateChatBtn(!isSelf(user.getUserId()));
                        showUserViewPopup(builder);
                    } else {
                        if (isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId())) {//只有房主或管理可以上此位置
                            seatUpCheck(0, seatName);
                        } else {
                            showMessage(getStringById(R.string.host_seat_only_owner_or_admin));
                        }
                    }
                } else if (TextUtils.equals(seatName, "guest")) {//等待嘉宾
                    // The guest seat counts as free when empty, or when it still lists the current
                    // user with status "OFFLINE", which lets that user take it again.
                    if (user == null || (isSelf(user.getUserId()) && TextUtils.equals(user.getStatus(), "OFFLINE"))) {//空位置
                        seatUpCheck(0, seatName);
                    } else {//聊天用户卡片(已经占座位)
                        UserInfoPopup.Builder builder = new UserInfoPopup.Builder();
                        builder.setUserId(user.getUserId())
                                .setNickName(user.getNickname())
                                .setAvatar(user.getAvatar())
                                .setShowAuctionLayout(true)
                                .setShowReportBtn(!isSelf(user.getUserId()))
                                .setShowLeaveSeatBtn(0, !TextUtils.isEmpty(auctionStatus) && (TextUtils.equals(auctionStatus, "PENDING"))
                                        && !isSelf(user.getUserId()) && !isRoomOwner(user.getUserId())
                                        && (isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId())))
                                .setShowAitBtn(!isSelf(user.getUserId()))
                                .setShowPrivateChatBtn(!isSelf(user.getUserId()));
                        if (isRoomOwner(user.getUserId())) {
                            builder.setRoleBgResId(R.drawable.bg_live_room_owner).setRoleText(getStringById(R.string.room_owner));
                        } else if (isRoomAdmin(user.getUserId())) {
                            builder.setRoleBgResId(R.drawable.bg_live_room_manager).setRoleText(getStringById(R.string.room_admin));
                        }
                        //更多权限设置
                        if (!isSelf(user.getUserId()) && !isRoomOwner(user.getUserId()) &&
                                (isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId()))) {
                            List<TextEntity> morePower = new ArrayList<>();
                            if (isRoomOwner(LoginUserService.getInstance().getId())) {//只有房主有权限
                                morePower.add(TextEntity.Builder.builder().withText(getStringById(isRoomAdmin(user.getUserId())
                                        ? R.string.room_manager_cancel : R.string.room_manager_set)).build());
                            }
                            morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_kick_group)).build());
                            morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_forbidden_words)).build());
                            if (TextUtils.equals(user.getStatus(), "CLOSE")) {//麦克风关闭
                                morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.voice_room_more_open_voice)).build());
                            }
                            if (TextUtils.equals(user.getStatus(), "NORMAL")) {//麦克风开启
                                morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.voice_room_more_close_voice)).build());
                            }
                            builder.setShowMoreBtn(true, morePower);
                        }
                        if (user.getAdornment() != null) {
                            builder.setAvatarFrame(user.getAdornment().getAvatarFrameUrl())
                                    .setNameColor(user.getAdornment().getNameColor());
                            if (!TextUtils.isEmpty(user.getAdornment().getInfoPanelUrl())) {
                                builder.setCardBgUrl(user.getAdornment().getInfoPanelUrl());
                            }
                        }
                        showUserViewPopup(builder);
                    }
                } else if (TextUtils.equals(seatName, "bidder1") || TextUtils.equals(seatName, "bidder2") || TextUtils.equals(seatName, "bidder3")) {//出价人
                    if (user != null) {
                        // A bidder seat still showing the current user as "OFFLINE" is taken
                        // again. Otherwise the card opens with the usual moderation rules and no
                        // leave button.
                        if (isSelf(user.getUserId()) && TextUtils.equals(user.getStatus(), "OFFLINE")) {
                            seatUpCheck(0, seatName);
                        } else {
                            //聊天用户卡片(已经占座位)
                            UserInfoPopup.Builder builder = new UserInfoPopup.Builder();
                            builder.setUserId(user.getUserId())
                                    .setNickName(user.getNickname())
                                    .setAvatar(user.getAvatar())
                                    .setShowAuctionLayout(true)
                                    .setShowReportBtn(!isSelf(user.getUserId()))
                                    .setShowAitBtn(!isSelf(user.getUserId()))
                                    .setShowPrivateChatBtn(!isSelf(user.getUserId()));
                            if (isRoomOwner(user.getUserId())) {
                                builder.setRoleBgResId(R.drawable.bg_live_room_owner).setRoleText(getStringById(R.string.room_owner));
                            } else if (isRoomAdmin(user.getUserId())) {
                                builder.setRoleBgResId(R.drawable.bg_live_room_manager).setRoleText(getStringById(R.string.room_admin));
                            }
                            //更多权限设置
                            if (!isSelf(user.getUserId()) && !isRoomOwner(user.getUserId()) &&
                                    (isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId()))) {
                                List<TextEntity> morePower = new ArrayList<>();
                                if (isRoomOwner(LoginUserService.getInstance().getId())) {//只有房主有权限
                                    morePower.add(TextEntity.Builder.builder().withText(getStringById(isRoomAdmin(user.getUserId())
                                            ? R.string.room_manager_cancel : R.string.room_manager_set)).build());
                                }
                                morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_kick_group)).build());
                                morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_forbidden_words)).build());
                                if (TextUtils.equals(user.getStatus(), "CLOSE")) {//麦克风关闭
                                    morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.voice_room_more_open_voice)).build());
                                }
                                if (TextUtils.equals(user.getStatus(), "NORMAL")) {//麦克风开启
                                    morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.voice_room_more_close_voice)).build());
                                }
                                builder.setShowMoreBtn(true, morePower);
                            }
                            if (user.getAdornment() != null) {
                                builder.setAvatarFrame(user.getAdornment().getAvatarFrameUrl())
                                        .setNameColor(user.getAdornment().getNameColor());
                                if (!TextUtils.isEmpty(user.getAdornment().getInfoPanelUrl())) {
                                    builder.setCardBgUrl(user.getAdornment().getInfoPanelUrl());
                                }
                            }
                            showUserViewPopup(builder);
                        }
                    } else {
                        // Tapping an empty bidder seat only shows a hint; bidder seats cannot be
                        // claimed by tapping.
                        showMessage(getStringById(R.string.auction_click_bid_seat));
                    }
                }
            }

            @Override
            public void onClickEnd(String sessionId) {
                // Ending the auction asks for confirmation first. Only confirming sends
                // auctionFinished for the given session.
                MessagePopup messagePopup = new MessagePopup(VoiceLiveRoomActivity.this);
                messagePopup.hideTitleView(true);
                messagePopup.getMessageView().setText(R.string.tips_end_auction);
                messagePopup.getCancelView().setOnClickListener(v -> {
                    messagePopup.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                messagePopup.getConfirmView().setOnClickListener(v -> {
                    messagePopup.dismiss();
                    if (mPresenter != null) {
                        mPresenter.auctionFinished(mRoomId, sessionId);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                messagePopup.showPopupWindow();
            }

            @Override
            public void onClickRule() {
                RouterHelper.jumpWebActivityFromVCRoom(VoiceLiveRoomActivity.this, ConfigConstants.Web.WEB_VOICE_ROOM_AUCTION, "", mRoomId);
            }

            @Override
            public void onClickSetPrice() {//点击设置竞拍模式
                if (mPresenter != null) {
                    // Fetches the auction options. The OPERATE_TYPE_AUCTION_CONFIG case passes
                    // them to showAuctionSettingPopup.
                    mPresenter.bidGifts(OPERATE_TYPE_AUCTION_CONFIG, mRoomId);
                }
            }

            @Override
            public void onClickNextStep(String sessionId) {//点击进入下一步
                if (mPresenter != null) {
                    mPresenter.auctionSuccess(mRoomId,sessionId);
                }
            }

            @Override
            public void onClickBid(int bidPrice, String sessionId) {//点击出价
                if (mPresenter != null) {
                    // Sends the bid for this session. The OPERATE_TYPE_AUCTION_BID case expects an
                    // int, the caller's number of bids, and passes it to the auction layout.
                    mPresenter.bid(OPERATE_TYPE_AUCTION_BID, mRoomId, bidPrice,sessionId);
                }
            }

            @Override
            public void onClickSendGift() {
                mChatLayout.showGiftViewGroup(0);
            }

            @Override
            public void onClickJoin(boolean isApply) {//嘉宾申请或者接麦
                // true opens the apply review popup, and false claims the guest seat directly
                // through seatUpCheck.
                if (isApply) {
                    showVerifyApplyPopup();
                } else {
                    seatUpCheck(0, "guest");
                }
            }
        });

        //在线用户头部
        mChatLayout.getOnlineMemberLayout().setOnItemClickListener(item -> {
            UserInfoPopup.Builder builder = new UserInfoPopup.Builder();
            builder.setUserId(item.getUserId()).setNickName(item.getNickname())
                    .setAvatar(item.getAvatar())
                    .setShowAuctionLayout(true)
                    .setShowReportBtn(!isSelf(item.getUserId()))
                    .setShowInviteSeatBtn(0, !isSelf(item.getUserId()) && !isRoomOwner(item.getUserId()) &&
                            (isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId())))
                    .setShowAitBtn(!isSelf(item.getUserId()))
                    .setShowPrivateChatBtn(!isSelf(item.getUserId()));
            if (isRoomOwner(item.getUserId())) {
                builder.setRoleBgResId(R.drawable.bg_live_room_owner).setRoleText(getStringById(R.string.room_owner));
            } else if (isRoomAdmin(item.getUserId())) {
                builder.setRoleBgResId(R.drawable.bg_live_room_manager).setRoleText(getStringById(R.string.room_admin));
            }
            if (item.getAdornment() != null) {
                builder.setAvatarFrame(item.getAdornment().getAvatarFrameUrl())
                        .setNameColor(item.getAdornment().getNameColor());
                if (!TextUtils.isEmpty(item.getAdornment().getInfoPanelUrl())) {
                    builder.setCardBgUrl(item.getAdornment().getInfoPanelUrl());
                }
            }
            //更多权限设置
            if (!isSelf(item.getUserId()) && !isRoomOwner(item.getUserId()) &&
                    (isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId()))) {
                List<TextEntity> morePower = new ArrayList<>();
                if (isRoomOwner(LoginUserService.getInstance().getId())) {//只有房主有权限
                    morePower.add(TextEntity.Builder.builder().withText(getStringById(isRoomAdmin(item.getUserId())
                            ? R.string.room_manager_cancel : R.string.room_manager_set)).build());
                }
                morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_kick_group)).build());
                morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_forbidden_words)).build());
                builder.setShowMoreBtn(true, morePower);
            }
            showUserViewPopup(builder);
        });
        // Opens the full online-user list with 0 and 100. A result for request code 100 is handled
        // in onActivityResult according to its action extra.
        mChatLayout.getOnlineMemberLayout().findViewById(R.id.tvMemberNum)
                .setOnClickListener(v -> {
                    RouterHelper.jumpLiveRoomOnlineUserActivity(VoiceLiveRoomActivity.this, mRoomId, 0, 100);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        mChatLayout.getNoticeView().setOnClickListener(v -> {
            String s = mChatLayout.getNoticeView().getText().toString().trim();
            // Taps on an empty notice view are only tracked and open nothing.
            if (TextUtils.isEmpty(s)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            RouterHelper.jumpLiveRoomGiftHistoryActivity(VoiceLiveRoomActivity.this, mRoomId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //在线聊天内容消息
        mChatLayout.getMessageLayout().setOnItemClickListener(new LiveMessageLayout.OnItemClickListener() {
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                UserInfoPopup.Builder builder = new UserInfoPopup.Builder();
                builder.setUserId(messageInfo.getFromUser())
                        .setNickName(messageInfo.getTimMessage().getNickName())
                        .setAvatar(messageInfo.getTimMessage().getFaceUrl())
                        .setShowReportBtn(!isSelf(messageInfo.getFromUser()))
                        .setShowAuctionLayout(true)
                        .setShowInviteSeatBtn(0, !isSelf(messageInfo.getFromUser()) && !isRoomOwner(messageInfo.getFromUser()) &&
                                (isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId())))
                        .setShowAitBtn(!isSelf(messageInfo.getFromUser()))
                        .setShowPrivateChatBtn(!isSelf(messageInfo.getFromUser()));
                if (isRoomOwner(messageInfo.getFromUser())) {
                    builder.setRoleBgResId(R.drawable.bg_live_room_owner).setRoleText(getStringById(R.string.room_owner));
                } else if (isRoomAdmin(messageInfo.getFromUser())) {
                    builder.setRoleBgResId(R.drawable.bg_live_room_manager).setRoleText(getStringById(R.string.room_admin));
                }
                //更多权限设置
                if (!isSelf(messageInfo.getFromUser()) && !isRoomOwner(messageInfo.getFromUser()) &&
                        (isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId()))) {
                    List<TextEntity> morePower = new ArrayList<>();
                    if (isRoomOwner(LoginUserService.getInstance().getId())) {//只有房主有权限
                        morePower.add(TextEntity.Builder.builder().withText(getStringById(isRoomAdmin(messageInfo.getFromUser())
                                ? R.string.room_manager_cancel : R.string.room_manager_set)).build());
                    }
                    morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_kick_group)).build());
                    morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_forbidden_words)).build());
                    builder.setShowMoreBtn(true, morePower);
                }
                showUserViewPopup(builder);
            }

            @Override
            public void onMessageGiftClick(View view, int position, MessageInfo messageInfo, CustomMsgGiftData data) {
                // Opens the gift panel aimed at the user who sent the tapped gift, so the gift can
                // be returned.
                mChatLayout.showGiftViewGroup(0, data.give_user_id, data.giveName, data.give_user_img);
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // Long-press opens the item menu only for this message type; the room's list has no
                // header row, so the menu position is the adapter position.
                if (messageInfo.getMsgType() == 4096) {
                    mChatLayout.getMessageLayout().showItemPopMenu(position, messageInfo, view);
                }
            }

            @Override
            public void onShareClick(View view, int payloadType) {
                // Type 8210 is the chat guide message that mHandler inserts. Any other payload is
                // treated as the invite prompt and starts a share request.
                if (payloadType == 8210) {//聊天引导消息，弹出输入法
                    mChatLayout.getInputLayout().showSoftInput();
                } else {
                    if (mPresenter != null) {
                        mPresenter.share(OPERATE_TYPE_ROOM_SHARE, mRoomId);
                    }
                }

            }
        });

        //评论输入框事件处理
        mChatLayout.getInputLayout().setChatInputHandler(new LiveInputLayout.V2ChatInputHandler() {
            @Override
            public void onInputAreaClick() {
                // Posted to the UI thread so the list scrolls after the input area has handled the
                // tap.
                runOnUiThread(() -> mChatLayout.scrollToEnd());
            }

            @Override
            public void onMenuClick() {//扩展菜单
                showExpandMenuPopup();
            }

            @Override
            public void onVerifyApplyClick() {//申请上麦
                showVerifyApplyPopup();
            }

            @Override
            public void onUpSeatClick(boolean isUpSeat) {//主动上麦或下麦
                if (mPresenter != null) {
                    if (isUpSeat) {
                        String seatName = (!TextUtils.isEmpty(mTheme) && TextUtils.equals(mTheme, "AUCTION")) ? "host" : "";
                        mPresenter.seatDownCheck(mRoomId, LoginUserService.getInstance().getId(), seatName);
                    } else {
                        String seatName = (!TextUtils.isEmpty(mTheme) && TextUtils.equals(mTheme, "AUCTION")) ? "guest" : "";
                        seatUpCheck(0, seatName);
                    }
                }
            }

            @Override
            public void onMikeStateClick(boolean stateOn) {//闭麦开关
                if (mPresenter != null) {
                    // stateOn sends disableMute to the server. Turning the mic off first calls
                    // enableMic(true) on the local kit and then sends mute for the current user.
                    if (stateOn) {//开启
                        mPresenter.disableMute(mRoomId, LoginUserService.getInstance().getId());
                    } else {//关闭
                        LiveRoomManageKit.getInstance().enableMic(true);
                        mPresenter.mute(mRoomId, LoginUserService.getInstance().getId());
                    }
                }
            }

            @Override
            public void onMentionCharacterInput() {
                // Typing the mention character opens the online-user list with 3 and 100.
                // onActivityResult turns a request-100 result with action 3 into a mention.
                RouterHelper.jumpLiveRoomOnlineUserActivity(VoiceLiveRoomActivity.this, mRoomId, 3, 100);
            }

            @Override
            public void onExpressionClick() {//发送表情
                // Expressions are allowed only while publishing, that is, while seated. Others get
                // a prompt offering to take a seat.
                if (LiveRoomManageKit.getInstance().isPublish()) {
                    //选择表情弹窗
                    if (voiceExpressionPopup == null) {
                        voiceExpressionPopup = new VoiceExpressionPopup(VoiceLiveRoomActivity.this);
                    }
                    // Until the facial expression request has returned, the picker shows a loading
                    // state. The OPERATE_TYPE_ROOM_FACIAL_EXPRESSION case fills it later.
                    if (expressionBeans != null) {
                        voiceExpressionPopup.setExpressionBeanList(expressionBeans);
                    } else {
                        voiceExpressionPopup.setExpressionBeanLoading();
                    }
                    voiceExpressionPopup.setCallBack(expressionBean -> {
                        MikeSeatAdapter.SeatHolder seatHolder = mChatLayout.getMikeSeatLayout().findSeatHolder(LoginUserService.getInstance().getId());
                        // Rejects a new expression while the user's own seat is still animating
                        // the previous one, which limits how fast expressions can be sent.
                        if (seatHolder != null && seatHolder.onAnimation()) {
                            showMessage(getStringById(R.string.tips_expression_fast_hint));
                            voiceExpressionPopup.dismiss();
                            return;
                        }
                        ExpressionInfoBean expressionInfoBean = expressionBean.getExpressionBean();
                        // Stamps the sender's id into the payload so receivers know which seat
                        // should play the animation.
                        expressionInfoBean.showUserId = LoginUserService.getInstance().getId();

                        //构建自定义消息体
                        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(4375,
                                CustomMessageUtil.buildCustomMessage(CustomMessage.MSG_TYPE_LIVE_ROOM_EXPRESSION, new Gson().toJson(expressionInfoBean)), "");
                        messageInfo.setExtra(expressionBean);
                        mChatLayout.sendMessage(messageInfo);
                        voiceExpressionPopup.dismiss();
                    });
                    voiceExpressionPopup.showPopupWindow();
                } else {
                    MessagePopup messagePopup = new MessagePopup(VoiceLiveRoomActivity.this);
                    messagePopup.getTitleView().setText(R.string.tips_expression_title);
                    messagePopup.getMessageView().setText(R.string.tips_expression_content);
                    messagePopup.getConfirmView().setText(R.string.seat_up);
                    messagePopup.getCancelView().setText(R.string.cancel);
                    messagePopup.getConfirmView().setOnClickListener(v -> {
                        messagePopup.dismiss();
                        // Confirming reuses the input handler's own join path; false means "not
                        // seated", so seatUpCheck runs.
                        onUpSeatClick(false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    messagePopup.getCancelView().setOnClickListener(new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick() {
                            messagePopup.dismiss();
                        }
                    });
                    messagePopup.showPopupWindow();
                }
            }
        });

        //空投图标事件
        mChatLayout.getAirdropFloatView().setOnClickListener(v -> {
            AirdropFloatView.AirdropViewData viewData = mChatLayout.getAirdropFloatView().getCurrentAirdrop();
            // Only a current airdrop of view type 1 with data opens the state popup. Taps in any
            // other state are only tracked.
            if (viewData != null && viewData.type == 1 && viewData.airdropData != null) {
                showAirdropStatePopup(viewData.airdropData);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mChatLayout.getRedPaketFloatView().setOnClickListener(v -> {
            // Opens the grab popup for whichever red packet the float view currently shows, if
            // any.
            CustomMsgRedPacketData customMsgRedPacketData = mChatLayout.getRedPaketFloatView().getCurrentRedPacket();
            if (customMsgRedPacketData != null) {
                showRedPacketRobPopup(customMsgRedPacketData);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mChatLayout.setLiveRoomNotifyHandler(new LiveChatLayout.LiveRoomNotifyHandler() {
            @Override
            public void notifyRoomInfo(String theme, String pattern) {
                if (!TextUtils.isEmpty(pattern)) {
                    mPattern = pattern;
                    if (isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId())) {
                        mChatLayout.getInputLayout().disableVerifyApply(TextUtils.equals(pattern, "FREE_MODE"));
                    }
                }
                if (!TextUtils.isEmpty(theme)) {
                    if (TextUtils.equals(theme, "AUCTION")) {
                        mChatLayout.getTitleBarLayout().showWaitGuestNum(true);
                        //竞拍
                        mChatLayout.showAuctionModel();
                        // The notification carries no auction state, so the auction panel is reset
                        // with a fresh VPAuction whose status is "PENDING".
                        mChatLayout.getAuctionLayout().updateAllViews(isRoomOwner(LoginUserService.getInstance().getId()),
                                isRoomAdmin(LoginUserService.getInstance().getId()), new VPAuction().setStatus("PENDING"));
                        mChatLayout.onAuctionSeatStatusChange();
                        mChatLayout.getInputLayout().disableExpression(true);
                    } else {
                        mChatLayout.getTitleBarLayout().showWaitGuestNum(false);
                        //麦序
                        mChatLayout.showMikeSeatModel();
                        // Compares against the previous mTheme, which is why mTheme is assigned
                        // only after this block. Only a switch away from AUCTION resets the mic,
                        // seat and expression controls.
                        if (TextUtils.equals(mTheme, "AUCTION")) {
                            mChatLayout.getInputLayout().disableMikeState(true);
                            mChatLayout.getInputLayout().setUpSeatState(false);
                            mChatLayout.getInputLayout().disableExpression(false);
                        }
                    }
                    mTheme = theme;
                }
            }

            @Override
            public void notifySeatMute(boolean mute) {
                // A seat mute turns the local microphone off; un-muting turns it back on.
                LiveRoomManageKit.getInstance().enableMic(!mute);
            }

            @Override
            public void notifyWarning(String warning) {//警告
                RoomWarningPopup roomWarningPopup = new RoomWarningPopup(VoiceLiveRoomActivity.this, getStringById(R.string.voice_room_warning), warning, false);
                roomWarningPopup.showPopupWindow();
            }

            @Override
            public void onNotifyAdminList(List<RoomAdmin> adminList) {
                // Admin list pushes go through updateAdminPower, so the role checks and
                // role-dependent buttons update together.
                updateAdminPower(adminList);
            }

            @Override
            public void onApplied(long num) {
                // The pending-apply badge in the input area is shown only to owners and admins.
                // The title bar's waiting count is updated for everyone.
                if (isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId())) {
                    mChatLayout.onApplied(num);
                }
                mChatLayout.getTitleBarLayout().setWaitGuestNum(num);
            }

            @Override
            public void notifyNotice(String notice) {//直播间公告
                // Keeps the latest notice so the notice popup and the editor open with current
                // text.
                mRoomNotice = notice;
            }

            @Override
            public void notifyHidden(boolean hidden) {//直播间状态
                isHiddenState = hidden;
            }

            @Override
            public void notifyEnableHat(boolean enableHat) {//是否开启帽子
                // Stored only so the settings popup shows the current hat state on its next open.
                isEnableHat = enableHat;
            }

            @Override
            public void onNotifyApplyState(boolean isApply) {//我的申请状态
                // The field must be qualified because the parameter shadows it. It feeds
                // showVerifyApplyPopup and, in auction rooms, the auction panel's join button.
                VoiceLiveRoomActivity.this.isApply = isApply;
                if (TextUtils.equals(mTheme, "AUCTION")) {
                    mChatLayout.getAuctionLayout().notifyApplyState(isApply);
                }
            }
        });
        // Media room events. Online count and duration updates are received but not used here.
        LiveRoomManageKit.getInstance().setRoomCallback(new RoomCallback() {
            @Override
            public void onUpdateOnlineCount(int count) {

            }

            @Override
            public void onUpdateLiveDuration(long duration, String durationString) {

            }

            @Override
            public void kickRoom(String roomId, String kickType) {
                // Events for any other room are ignored, so a late kick from a previous room
                // cannot close this one.
                if (!TextUtils.equals(mRoomId, roomId)) {
                    return;
                }
                // A "KICK" sends the owner to the room-closed page, and other users only see a
                // tip. "CLOSE" sends everyone to the closed page. Any kick type that reaches the
                // end, including an unrecognized one, finishes the activity.
                if (TextUtils.equals(kickType, "KICK")) {//被踢出房间
                    if (isRoomOwner(LoginUserService.getInstance().getId())) {
                        RouterHelper.jumpLiveRoomCloseActivity(VoiceLiveRoomActivity.this, mRoomId, mOwnerId, mOwnerName, mOwnerAvatar);
                    } else {
                        showMessage(getStringById(R.string.tips_kick_room));
                    }
                } else if (TextUtils.equals(kickType, "CLOSE")) {//房间关闭
                    RouterHelper.jumpLiveRoomCloseActivity(VoiceLiveRoomActivity.this, mRoomId, mOwnerId, mOwnerName, mOwnerAvatar);
                }
                killMyself();
            }

            @Override
            public void onDisconnect(String roomID) {
                // A dropped connection shows the dialog that offers to rejoin or leave.
                showDisconnectDialog();
            }
        });
        LiveRoomManageKit.getInstance().setRoomRemoteDeviceCallback(new RoomRemoteDeviceCallback() {
            @Override
            public void onSoundLevelUpdate(String streamId, float soundLevel) {
                if (mChatLayout != null) {
                    // Sound levels go to whichever seat view is active, keyed by stream id, so
                    // speaking indicators follow the current theme.
                    if (!TextUtils.isEmpty(mTheme) && TextUtils.equals(mTheme, "AUCTION")) {
                        mChatLayout.getAuctionLayout().updateSeatSoundLevel(streamId, soundLevel);
                    } else {
                        mChatLayout.getMikeSeatLayout().updateSeatSoundLevel(streamId, soundLevel);
                    }
                }
            }

            @Override
            public void onRemoteCameraStatusUpdate(String streamId, boolean enable) {
            }

            @Override
            public void onRemoteMicStatusUpdate(String streamId, boolean enable) {
            }

            @Override
            public void onRemoteSpeakerStatusUpdate(String streamId, boolean enable) {
            }
        });
    }

    /**
     * Requests the record-audio permission before taking a seat. On success in APPROVE_MODE, users
     * who are neither owner nor admin send an apply request; everyone else sends a direct seat
     * check. A null pattern takes the direct path. Its OPERATE_TYPE_SEAT_UP_CHECK result starts
     * publishing. A refusal only shows the audio permission error.
     */
    private void seatUpCheck(int index, String seatName) {
        if (mPresenter != null) {
            mPresenter.requestRecordAudioPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    // The presenter is checked again because the permission result arrives later,
                    // possibly after teardown.
                    if (mPresenter != null) {
                        if (TextUtils.equals(mPattern, "APPROVE_MODE") && !isRoomOwner(LoginUserService.getInstance().getId()) && !isRoomAdmin(LoginUserService.getInstance().getId())) {
                            mPresenter.applySeatUp(OPERATE_TYPE_SEAT_UP_APPLY, mRoomId, index, seatName);
                        } else {
                            mPresenter.seatUpCheck(OPERATE_TYPE_SEAT_UP_CHECK, mRoomId, index, seatName);
                        }
                    }
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showMessage(getStringById(R.string.permission_error_audio));
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showMessage(getStringById(R.string.permission_error_audio));
                }
            });
        }
    }

    /**
     * Creates the expand menu once, shows it if hidden, then fills it from the local menu tables
     * "play" and "quick". Fresher server data comes through OPERATE_TYPE_ROOM_MENU, which updates
     * the popup only while it is showing.
     */
    private void showExpandMenuPopup() {
        if (mExpandMenuPopup == null) {
            mExpandMenuPopup = new ExpandMenuPopup(this);
            mExpandMenuPopup.setOnMenuClickListener(new ExpandMenuPopup.OnMenuClickListener() {
                @Override
                public void onClickRedPacket() {//红包
                    if (mPresenter != null) {
                        // Fetches gift options under the red packet code. The shared case in
                        // operateSuccess then opens the super popup on tab 1, or tab 0 for the
                        // airdrop code.
                        mPresenter.airdropGiftList(OPERATE_TYPE_SHOW_RED_PACKET, 0, true);
                    }
                }

                @Override
                public void onClickAirdrop() {//空投
                    if (mPresenter != null) {
                        mPresenter.airdropGiftList(OPERATE_TYPE_SHOW_AIRDROP, 0, true);
                    }
                }

                @Override
                public void onClickOther(ExpandMenuEntity item) {//其他菜单入口
                    Intent intent = new Intent();
                    intent.putExtra("url", item.enterLink);
                    // The menu height is scaled by 100 and truncated by the int cast. For example,
                    // 0.456 gives 45.6 and then 45.
                    intent.putExtra("height", (int) (100 * item.height));
                    intent.putExtra("toRoomId", mRoomId);
                    intent.putExtra("btnBack", false);
                    intent.putExtra("btnClose", false);
                    intent.putExtra("closeOnClickOverlay", true);
                    // Other menu entries open the entry's link in a web popup fragment tagged
                    // "webPop", with the back and close buttons off and closing on an overlay tap.
                    RouterHelper.getWebPopFragment(VoiceLiveRoomActivity.this, intent).show(VoiceLiveRoomActivity.this.getSupportFragmentManager(), "webPop");
                }

                @Override
                public void onUpdateNewState() {
                    // Refreshes the input bar's new-menu badge from the menu table after the popup
                    // reports a state change.
                    mChatLayout.getInputLayout().showMenuNum(ExpandMenuDao.getInstance().isHasNewMenu());
                }
            });
        }
        if (!mExpandMenuPopup.isShowing()) {
            mExpandMenuPopup.showPopupWindow();
        }
        List<ExpandMenuEntity> playMenuList = ExpandMenuDao.getInstance().query("play");
        List<ExpandMenuEntity> quickMenuList = ExpandMenuDao.getInstance().query("quick");
        mExpandMenuPopup.updateDataSource(playMenuList, quickMenuList);
    }

    //断线弹窗
    private void showDisconnectDialog() {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getMessageView().setText(R.string.tips_disconnect);
        messagePopup.getConfirmView().setText(R.string.btn_reconnect);
        messagePopup.getConfirmView().setOnClickListener(view -> {
            messagePopup.dismiss();
            if (mPresenter != null) {
                mPresenter.joinLiveRoom(OPERATE_TYPE_JOIN_ROOM, mRoomId, mEnterType == 2);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        messagePopup.getCancelView().setText(R.string.live_room_exit);
        messagePopup.getCancelView().setOnClickListener(v -> {
            messagePopup.dismiss();
            if (isRoomOwner(LoginUserService.getInstance().getId())) {//房主跳转房间关闭页面
                RouterHelper.jumpLiveRoomCloseActivity(VoiceLiveRoomActivity.this, mRoomId, mOwnerId, mOwnerName, mOwnerAvatar);
                exitRoom(false);
            } else {
                exitRoom(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        messagePopup.setOutSideDismiss(false);
        messagePopup.setBackPressEnable(false);
        messagePopup.showPopupWindow();
    }

    /**
     * Applies a new admin list. It hands the list to the chat manager, replaces mAdminList's
     * contents (a null or empty list leaves it empty), then resets the edit-topic and verify-apply
     * buttons by role. Owners and admins get the same buttons; other users get edit hidden and
     * verify-apply disabled.
     */
    private void updateAdminPower(List<RoomAdmin> adminList) {
        ((LiveChatManagerKit) mChatLayout.getChatManager()).setAdminList(adminList);
        // The list is cleared and refilled rather than replaced, because mAdminList is final in
        // practice and is passed out to the settings popup and the manager screen.
        mAdminList.clear();
        if (adminList != null && adminList.size() > 0) {
            mAdminList.addAll(adminList);
        }

        if (isRoomOwner(LoginUserService.getInstance().getId())) {//房主
            mChatLayout.getTitleBarLayout().showEditTopicButton(true);
            mChatLayout.getInputLayout().disableVerifyApply(TextUtils.equals(mPattern, "FREE_MODE"));
        } else if (isRoomAdmin(LoginUserService.getInstance().getId())) {//管理
            mChatLayout.getTitleBarLayout().showEditTopicButton(true);
            mChatLayout.getInputLayout().disableVerifyApply(TextUtils.equals(mPattern, "FREE_MODE"));
        } else {
            mChatLayout.getTitleBarLayout().showEditTopicButton(false);
            mChatLayout.getInputLayout().disableVerifyApply(true);
        }
    }

    /**
     * 是否是自己
     */
    private boolean isSelf(String userId) {
        // Delegates to the login service's own comparison with the logged-in user.
        return LoginUserService.getInstance().isSelf(userId);
    }

    private boolean isRoomOwner(String userId) {
        // False when either id is empty, so no one counts as owner before mOwnerId is known. For
        // example, a null route id followed by an empty server value still gives false.
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(mOwnerId) && TextUtils.equals(userId, mOwnerId);
    }

    private boolean isRoomAdmin(String userId) {
        // Linear scan of the current admin list. It returns false until a join result or
        // admin-list push has filled mAdminList.
        for (RoomAdmin admin : mAdminList) {
            if (TextUtils.equals(userId, admin.getUserId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void operateSuccess(int operate_type, Object o) {
        switch (operate_type) {
            case OPERATE_TYPE_JOIN_ROOM://直播间信息
                LiveRoomInfo liveRoomInfo = (LiveRoomInfo) o;
                // The admin list is applied before refreshRoomUI so its isRoomAdmin checks already
                // see the new admins.
                updateAdminPower(liveRoomInfo.getAdminList());//更新房间管理员权限
                refreshRoomUI(liveRoomInfo);//更新房间界面
                break;
            case OPERATE_TYPE_JOIN_ROOM_REFUSE:
                // A refused join shows the result text in a room-kick warning popup.
                new RoomWarningPopup(this, getStringById(R.string.room_kick), (String) o, true).showPopupWindow();
                break;
            case OPERATE_TYPE_RANKING://直播间火力榜
                refreshRoomRankingUI((List<RankingUser>) o);
                break;
            case OPERATE_TYPE_ROOM_ONLINE_USERS:// 更新直播间在线用户
                // A raw List is passed to the member strip as it is.
                List onlineUserList = (List) o;
                mChatLayout.getOnlineMemberLayout().refreshData(onlineUserList);
                break;
            case OPERATE_TYPE_ROOM_SHARE:
                LiveRoomShare data = (LiveRoomShare) o;
                showShareRoomPopup(data);
                break;
            case OPERATE_TYPE_ROOM_BANNER://banner
                List bannerInfoList = (List) o;
                mChatLayout.setBanners(bannerInfoList);
                break;
            case OPERATE_TYPE_ROOM_FACIAL_EXPRESSION://表情列表
                // A null list means the fetch failed. If the picker exists it shows an error state
                // whose retry sets loading and fetches again under the same code.
                expressionBeans = (List<FacialExpressionBean>) o;
                if (expressionBeans != null) {
                    if (voiceExpressionPopup != null) {
                        voiceExpressionPopup.setExpressionBeanList(expressionBeans);
                    }
                } else {
                    if (voiceExpressionPopup != null) {
                        voiceExpressionPopup.setExpressionBeanError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mPresenter != null) {
                                    voiceExpressionPopup.setExpressionBeanLoading();
                                    mPresenter.getFacialExpression(OPERATE_TYPE_ROOM_FACIAL_EXPRESSION);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                }
                break;
            case OPERATE_TYPE_ROOM_MENU://接口获取数据直播间扩展菜单
                VpMenu vpMenu = (VpMenu) o;
                // Server menu data updates the popup only while it is showing. The badge is always
                // recomputed from the local menu table.
                if (mExpandMenuPopup != null && mExpandMenuPopup.isShowing()) {
                    mExpandMenuPopup.updateDataSource(vpMenu.getPlay(), vpMenu.getQuick());
                }
                mChatLayout.getInputLayout().showMenuNum(ExpandMenuDao.getInstance().isHasNewMenu());
                break;
            case OPERATE_TYPE_ROOM_BACKGROUND://房间皮肤
                mRoomSettingPopup.setDefaultIconList((List) o);
                break;
            case OPERATE_TYPE_ROOM_SET_PATTERN://房间上麦模式
                // The server-confirmed pattern replaces mPattern and the settings popup closes.
                mPattern = (String) o;
                mRoomSettingPopup.dismiss();
                break;
            case OPERATE_TYPE_ROOM_CANCEL_APPLY:
                if (mApplyVerifyPopup != null && mApplyVerifyPopup.isShowing()) {
                    // After cancelling, the popup is reset with isApply false and the user's own
                    // entry is removed, but only while the popup is visible.
                    mApplyVerifyPopup.setData((isRoomOwner(LoginUserService.getInstance().getId()) ||
                            isRoomAdmin(LoginUserService.getInstance().getId())), false);
                    mApplyVerifyPopup.removeUser(LoginUserService.getInstance().getId());
                }
                break;
            case OPERATE_TYPE_ROOM_SET_BACKGROUND://设置房间皮肤
                mChatLayout.setBackgroundIcon((String) o);
                break;
            case OPERATE_TYPE_ROOM_UPLOAD_BACKGROUND://上传房间皮肤
                // An uploaded image is added to the settings list and then applied as the
                // background. That second request returns under SET_BACKGROUND and reaches
                // setBackgroundIcon.
                if (mRoomSettingPopup != null) {
                    mRoomSettingPopup.addCustomIcon((String) o);
                }
                if (mPresenter != null) {
                    mPresenter.roomSetting(OPERATE_TYPE_ROOM_SET_BACKGROUND, mRoomId, mPattern, (String) o);
                }
                break;
            case OPERATE_TYPE_ROOM_THEME://房间类型
                mRoomInfoEditPopup.setLiveRoomThemeList((List) o);
                break;
            case OPERATE_TYPE_ROOM_INFO_EDIT://编辑房间类型
                JsonObject roomInfo = (JsonObject) o;
                // Reads "roomType" and "topic" from the JSON result. The chat layout is not
                // redrawn here; only the fields used by later popups change.
                mTheme = roomInfo.get("roomType").getAsString();
                mTopic = roomInfo.get("topic").getAsString();
                mRoomInfoEditPopup.dismiss();
                break;
            case OPERATE_TYPE_ROOM_APPLY_LIST://申请审核列表
                mApplyVerifyPopup.setDataSource((List) o);
                break;
            case OPERATE_TYPE_ROOM_HANDLE_APPLY:
                if (mApplyVerifyPopup != null && mApplyVerifyPopup.isShowing()) {
                    // An agreed or refused applicant is removed from the open review list by the
                    // user id that comes back.
                    mApplyVerifyPopup.removeUser((String) o);
                }
                break;
            case OPERATE_TYPE_POP_SAMPLE_DATE:
                SampleUserInfoBean infoBean = (SampleUserInfoBean) o;
                updateUserViewPopup(infoBean);
                break;
            case OPERATE_TYPE_EXIT_ROOM:
                // Leaves the IM group without a callback, then logs out of the media room and
                // returns to the live square.
                V2TIMManager.getInstance().quitGroup(mRoomId, null);
                exitRoom(true);
                break;
            case OPERATE_TYPE_CLOSE_ROOM:
                // Closing as owner shows the closed page and exits without opening the square.
                RouterHelper.jumpLiveRoomCloseActivity(VoiceLiveRoomActivity.this, mRoomId, mOwnerId, mOwnerName, mOwnerAvatar);
                exitRoom(false);
                break;
            case OPERATE_TYPE_SHOW_AIRDROP://空投
            case OPERATE_TYPE_SHOW_RED_PACKET://红包
                // Example: the red packet code selects tab 1 and the airdrop code tab 0. 100 is
                // passed as the red packet minimum.
                showSuperPopup(operate_type == OPERATE_TYPE_SHOW_RED_PACKET ? 1 : 0, 100, (AirdropCallBean) o);
                break;
            case OPERATE_TYPE_AIRDROP_CALL:
                if (mSuperPopup != null && mSuperPopup.isShowing()) {
                    mSuperPopup.dismiss();
                }
                break;
            case OPERATE_TYPE_AIRDROP_ROB://空投
                // The grabbed airdrop leaves the float view whatever the outcome. The status then
                // decides the popup. RECEIVED shows success, ROBBED shows the all-gone state,
                // NEED_REAL_VERIFY swaps the popup for the verification prompt, IN_THE_SKY keeps
                // it open, and any other status closes it.
                CustomMsgAirdropData airdrop = (CustomMsgAirdropData) o;
                mChatLayout.getAirdropFloatView().removeAirdrop(airdrop.getAirdropId());
                if (airdrop.getStatus() == AirdropStatus.RECEIVED) {
                    grabAirdropSuccess(airdrop);
                } else {
                    if (airdrop.getStatus() == AirdropStatus.ROBBED) {
                        grabAirdropAllGift();
                    } else if (airdrop.getStatus() == AirdropStatus.NEED_REAL_VERIFY) {
                        //未实名认证
                        hideAirdropStatePopup();
                        showRealVerifyPopup();
                    } else if (airdrop.getStatus() != AirdropStatus.IN_THE_SKY) {
                        hideAirdropStatePopup();
                    }
                }
                break;
            case OPERATE_TYPE_AIRDROP_CALL_PAY:
                showRechargeDialog();
                break;
            case OPERATE_TYPE_RED_PACKET_ROB://打开红包
                CustomMsgRedPacketData msgRedPacketData = (CustomMsgRedPacketData) o;
                // A red packet that has not arrived yet stays on the float view so it can be
                // grabbed later. The status popup is shown in every case.
                if (msgRedPacketData.getRedPacketStatus() != RedPacketStatus.NOT_ARRIVED) {
                    mChatLayout.getRedPaketFloatView().removeRedPacket(msgRedPacketData.getRedId());
                }
                showRedPacketStatusPopup(msgRedPacketData);
                break;
            case OPERATE_TYPE_AUCTION_CONFIG://竞拍基础数据
                LiveRoomAuctionSetting liveRoomAuctionSetting = (LiveRoomAuctionSetting) o;
                showAuctionSettingPopup(liveRoomAuctionSetting);
                break;
            case OPERATE_TYPE_AUCTION_SETTING:
                if (mAuctionSettingPopup != null && mAuctionSettingPopup.isShowing()) {
                    mAuctionSettingPopup.dismiss();
                }
                break;
            case OPERATE_TYPE_AUCTION_BID:
                // The result is unboxed straight to int, so this case expects an Integer.
                int num = (int) o;
                mChatLayout.getAuctionLayout().notifyMyNumOfAuctions(num);
                break;
            case OPERATE_TYPE_AUCTION_BID_RECHARGE:
                showRechargeDialog();
                break;
            case OPERATE_TYPE_ROOM_AUCTION_NOT_END:
                if (mRoomInfoEditPopup != null && mRoomInfoEditPopup.isShowing()) {
                    mRoomInfoEditPopup.dismiss();
                }
                // When the room cannot be edited because an auction is running, the edit popup
                // closes and a click on the btnEnd view is forwarded to the auction layout.
                mChatLayout.getAuctionLayout().onClick(findViewById(R.id.btnEnd));
                break;
            case OPERATE_TYPE_SEAT_UP_CHECK:
                VoiceRoomOnCheck seatRoom = (VoiceRoomOnCheck) o;

                // The extra info published with the stream carries the user's avatar and the pull
                // token from the seat check, for other clients to read.
                JsonObject userExt = new JsonObject();
                userExt.addProperty("avatar", LoginUserService.getInstance().getAvatar());
                userExt.addProperty("pullStreamToken", seatRoom.getPullStreamToken());

                PublishStreamParams publishStreamParams = new PublishStreamParams();
                publishStreamParams.setTitle("")
                        .setStreamId(seatRoom.getStreamId())
                        .setStreamToken(seatRoom.getPushStreamToken())
                        .setExtraInfo(userExt.toString());

                // Publishing starts with the stream id and push token from the seat check result;
                // the title is left empty.
                LiveRoomManageKit.getInstance().startPublishing(publishStreamParams);
                break;
            default:
                break;

        }
    }

    /**
     * 刷新直播间信息
     */
    private void refreshRoomUI(LiveRoomInfo item) {
        mTopic = item.getTopic();
        mTheme = item.getTheme();
        mPattern = item.getPattern();
        mOwnerId = item.getOwnerId();
        // Hiding is allowed only when the room has no group owner id.
        isEnableHidden = TextUtils.isEmpty(item.getGroupOwnerId());
        mOwnerName = item.getOwnerName();
        mOwnerAvatar = item.getOwnerAvatar();
        mRoomNotice = item.getNotice();
        isHiddenState = item.isHidden();
        isEnableHat = item.isEnableHat();
        isApply = item.isApply();

        // Saves yesterday's give and receive rankings for the user, replacing the zeros written in
        // initChatLayout.
        LoginUserService.getInstance().getLoginUerInfo()
                .setVpReceiveRanking(item.getYesterdayReceiveRank())
                .setVpGiveRanking(item.getYesterdayGiveRank());
        LoginUserService.getInstance().setLoginUserInfo();

        //设置聊天界面基本信息
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(mRoomId);
        groupInfo.setNotice(mTopic);// 设置群公告
        groupInfo.setOwner(mOwnerId);// 设置群主
        groupInfo.setGroupName(mTopic);
        groupInfo.setChatName(mOwnerName);
        groupInfo.setFaceUrl(mOwnerAvatar);
        groupInfo.setType(2);// 设置群聊类型
        mChatLayout.setGroupInfo(groupInfo);
        mChatLayout.setBackgroundIcon(item.getBgImg());
        // The title bar uses the owner's avatar frame when decorations exist, and an empty frame
        // URL otherwise.
        mChatLayout.getTitleBarLayout().setRoomTopic(item.getAdornment() != null ? item.getAdornment().getAvatarFrameUrl() : "",
                item.getOwnerAvatar(), item.getTopic(),
                item.getFireVal());

        //房主跳相应交友群
        mChatLayout.getTitleBarLayout().setGroupInfo(item.getGroupId(), item.getGroupAvatar(), item.getGroupName());
        if (isRoomOwner(LoginUserService.getInstance().getId())) {//房主
            mChatLayout.getTitleBarLayout().showEditTopicButton(true);
        } else {
            mChatLayout.getTitleBarLayout().showEditTopicButton(isRoomAdmin(LoginUserService.getInstance().getId()));
        }
        // The hide-state indicator follows isHiddenState, which notifyHidden keeps up to date.
        mChatLayout.getTitleBarLayout().showHideButton(isHiddenState);

        //判断是否有停留红包
        if (item.getReadPackageRemaining() > 0) {
            showStayPopup(item);
        }

        if (TextUtils.equals(item.getTheme(), "AUCTION")) {
            mChatLayout.getTitleBarLayout().showWaitGuestNum(true);
            //竞拍
            mChatLayout.showAuctionModel();
            // The auction panel takes the server's auction object here, unlike notifyRoomInfo,
            // which has none to pass.
            mChatLayout.getAuctionLayout().updateAllViews(isRoomOwner(LoginUserService.getInstance().getId()),
                    isRoomAdmin(LoginUserService.getInstance().getId()), item.getAuction());
            mChatLayout.onAuctionSeatStatusChange();
            mChatLayout.getInputLayout().disableExpression(true);
        } else {
            // The guide appears only in non-auction rooms and only on the first such entry.
            if (SPHelper.getIntergerSF(getApplicationContext(), SP_LIVE_GUIDE) == -1) {
                SPHelper.setIntergerSF(getApplicationContext(), SP_LIVE_GUIDE, 1);
                mLLGuide.setVisibility(View.VISIBLE);
            }
            mChatLayout.getTitleBarLayout().showWaitGuestNum(false);
            //麦序
            mChatLayout.showMikeSeatModel();
            mChatLayout.getMikeSeatLayout().updateDataSource(item.getSeatList());

            // isSelfMike stays true unless an occupied seat belongs to the current user. When
            // true, the mic control is disabled, and the up-seat state is set to its negation.
            boolean isSelfMike = true;
            List<GroupMember> fromUserList = new ArrayList<>();
            for (MikeSeatInfo seatInfo : item.getSeatList()) {
                if (seatInfo.getStatus().equals("OCCUPY") && seatInfo.getUser() != null) {
                    if (LoginUserService.getInstance().isSelf(seatInfo.getUser().getUserId())) {
                        // A seated user's initial mic-mute display comes from the seat status:
                        // "CLOSE" means muted.
                        if (!TextUtils.isEmpty(seatInfo.getUser().getStatus())) {//房间初始化设置闭麦状态
                            mChatLayout.getInputLayout().setMikeMute(seatInfo.getUser().getStatus().equals("CLOSE"));
                        }
                        isSelfMike = false;
                    }
                    // Each occupied seat becomes a GroupMember with its seat number, so the chat
                    // layout can link messages and gifts to seats.
                    GroupMember groupMember = new GroupMember(seatInfo.getUser().getUserId(),
                            seatInfo.getUser().getAvatar(), seatInfo.getUser().getNickname(), seatInfo.getSeatNum());
                    fromUserList.add(groupMember);
                }
            }
            //更新麦序绑定的用户
            mChatLayout.updateSeatUser(fromUserList);
            //没有上麦
            mChatLayout.getInputLayout().disableMikeState(isSelfMike);
            mChatLayout.getInputLayout().setUpSeatState(!isSelfMike);
            mChatLayout.getInputLayout().disableExpression(false);
        }
        mChatLayout.getOnlineMemberLayout().setOnlineUsersNum(item.getAudienceCnt());

        if (!TextUtils.isEmpty(mGiftId)) {
            mChatLayout.showGiftViewGroup(0);
        }
        // Only the owner has the verify-apply button set from the pattern here. Admins get theirs
        // from updateAdminPower and notifyRoomInfo.
        if (isRoomOwner(LoginUserService.getInstance().getId())) {
            mChatLayout.getInputLayout().disableVerifyApply(TextUtils.equals(item.getPattern(), "FREE_MODE"));
        }
        mChatLayout.onApplied(item.getApplyCnt());
        mChatLayout.getTitleBarLayout().setWaitGuestNum(item.getApplyCnt());

        //空投
        if (item.getAirdropList() != null && item.getAirdropList().size() > 0) {
            mChatLayout.getAirdropFloatView().addAirdropList(item.getAirdropList(), mRoomId);
            if (item.getRedPacketList() == null || item.getRedPacketList().size() == 0) {
                AirdropFloatView.AirdropViewData viewData = mChatLayout.getAirdropFloatView().getCurrentAirdrop();
                if (viewData != null && viewData.type == 1 && viewData.airdropData != null) {
                    showAirdropStatePopup(viewData.airdropData);
                }
            }
        }
        //红包
        if (item.getRedPacketList() != null && item.getRedPacketList().size() > 0) {
            // When red packets exist, the grab popup opens for the float view's current one.
            mChatLayout.getRedPaketFloatView().addRedPacketList(item.getRedPacketList());
            showRedPacketRobPopup(mChatLayout.getRedPaketFloatView().getCurrentRedPacket());
        }

        //登录到直播
        joinLiveRoom(item.getLoginRoomToken(), mRoomId);

        //登录到IM房间
        joinIMGroup(mRoomId);
    }

    /**
     * Starts the stay countdown. The remaining value is converted from minutes to milliseconds,
     * for example 3 becomes 3 * 60 * 1000 = 180000. Each callback builds a new RedPacketPopup
     * whose button opens the gift panel. When the remaining time has reached 0 or less, the popup
     * requests the red bag immediately.
     */
    private void showStayPopup(LiveRoomInfo item) {
        mChatLayout.showStayRedPacket(item.getReadPackageRemaining() * 60 * 1000, "" + item.getRedPackageCoin(), (remainTime, firNum) -> {
            redPacketPopup = new RedPacketPopup(VoiceLiveRoomActivity.this, firNum, remainTime, item.getRoomId(), view -> {
                mChatLayout.showGiftViewGroup(0);
                redPacketPopup.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            redPacketPopup.showPopupWindow();
            if (remainTime <= 0) {
                redPacketPopup.requestRedBag();
            }
        });
    }

    //登录到直播
    private void joinLiveRoom(String loginRoomToken, String groupId) {
        //"voice"为语音直播标识，groupId为房间id（IM房间id），"group_room"为群房间类型标识
        LoginParams loginParams = new LoginParams(groupId, loginRoomToken, "voice", "group_room",
                LoginUserService.getInstance().getId(),
                LoginUserService.getInstance().getNickname());
        LiveRoomManageKit.getInstance().loginRoom(loginParams, new RoomLoginCallback() {
            @Override
            public void loginSuccess(String roomId) {
                if (mEnterType == 0 && mPresenter != null && !TextUtils.isEmpty(mTheme) && !TextUtils.equals(mTheme, "AUCTION")) {
                    mEnterType = 1;
                    seatUpCheck(1,"");
                }
            }

            @Override
            public void loginFailed(int errorCode, String errorInfo) {
                showMessage(errorInfo);
                killMyself();
            }
        });
    }

    //登录到IM房间
    private void joinIMGroup(String groupId) {
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LiveRoomGiftDao.getInstance().clearTable();
                mChatLayout.loadMessages();
            }

            @Override
            public void onError(int code, String desc) {
                if (code == 10010 || code == 7012) {
                    RouterHelper.jumpLiveRoomCloseActivity(VoiceLiveRoomActivity.this, mRoomId, mOwnerId, mOwnerName, mOwnerAvatar);
                    exitRoom(false);
                } else if (code == 10013) {
                    mChatLayout.loadMessages();
                }
            }
        });
    }

    /**
     * Optionally opens the live square, logs out of the media room, then finishes. onPause sets up
     * the float view only while the kit still reports a login.
     */
    private void exitRoom(boolean showLiveSquare) {
        if (showLiveSquare) {
            RouterHelper.jumpLiveSquareActivity(VoiceLiveRoomActivity.this);
        }
        LiveRoomManageKit.getInstance().logoutRoom();
        killMyself();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShowing = true;
        if (!showChat) {
            mHandler.sendEmptyMessageDelayed(1, 20 * 1000);
        }
        if (!showInvite) {
            mHandler.sendEmptyMessageDelayed(2, 2 * 60 * 1000);
        }

        // The float view is turned off while this screen is in front; onPause turns it back on
        // when finishing while still logged in.
        LiveRoomManageKit.getInstance().enableFloatView(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While this flag is false, mHandler drops arriving prompts without marking them shown, so
        // onResume schedules them again.
        isShowing = false;
        // Only a finishing activity drops its room callbacks, so callbacks stay registered across
        // ordinary pauses such as opening another screen.
        if (isFinishing()) {
            LiveRoomManageKit.getInstance().setRoomCallback(null);
            LiveRoomManageKit.getInstance().setRoomRemoteDeviceCallback(null);

            //仍在房间中时转为悬浮窗
            if (LiveRoomManageKit.getInstance().isLogin()) {
                // Still logged in while finishing, for example after the narrow button, the back
                // key or a kick path that did not log out. The room is handed to the float view
                // with the same voice and group-room values used for login.
                LiveRoomManageKit.getInstance().waitLoginRoom(
                        mRoomId,
                        "voice",
                        "group_room",
                        "none",
                        mOwnerAvatar,
                        mRoomId);
                LiveRoomManageKit.getInstance().enableFloatView(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSuperPopup != null && mSuperPopup.isShowing()) {
            mSuperPopup.dismiss();
        }
        if (mAirdropStatePopup != null && mAirdropStatePopup.isShowing()) {
            mAirdropStatePopup.dismiss();
        }
        if (mUserInfoCardPopup != null && mUserInfoCardPopup.getDialog() != null && mUserInfoCardPopup.getDialog().isShowing()) {
            mUserInfoCardPopup.dismiss();
        }
        if (mRoomSettingPopup != null && mRoomSettingPopup.isShowing()) {
            mRoomSettingPopup.dismiss();
        }
        if (mRoomInfoEditPopup != null && mRoomInfoEditPopup.isShowing()) {
            mRoomInfoEditPopup.dismiss();
        }
        if (mApplyVerifyPopup != null && mApplyVerifyPopup.isShowing()) {
            mApplyVerifyPopup.dismiss();
        }
        if (voiceExpressionPopup != null && voiceExpressionPopup.isShowing()) {
            voiceExpressionPopup.dismiss();
        }
        if (mAuctionSettingPopup != null && mAuctionSettingPopup.isShowing()) {
            mAuctionSettingPopup.dismiss();
        }
        if (redPacketGrabPopup != null && redPacketGrabPopup.isShowing()) {
            redPacketGrabPopup.dismiss();
        }
        if (mChatLayout != null) {
            mChatLayout.cancelTimer();
        }
        mHandler.removeCallbacksAndMessages(null);
        mSVGAController.onDetachedFromWindow();
    }

    //充值弹窗
    private void showRechargeDialog() {
        if (mPayDialogFragment == null) {
            mPayDialogFragment = RouterHelper.getFastPayFragment(this);
        }
        if (mPayDialogFragment.isAdded()) {
            mPayDialogFragment.dismiss();
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("payDialog");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment);
        }
        Intent data = new Intent();
        data.putExtra("pageFrom", 100);//充值来源标识
        data.putExtra("other_avatar", mOwnerAvatar);//房主头像
        mPayDialogFragment.setData(data);
        mPayDialogFragment.show(getSupportFragmentManager(), "payDialog");
    }

    /**
     * 刷新直播间火力榜
     */
    private void refreshRoomRankingUI(List<RankingUser> rankingList) {
        mChatLayout.getTitleBarLayout().setHotRanking(rankingList);
    }

    /**
     * 竞拍设置弹窗信息
     */
    private void showAuctionSettingPopup(LiveRoomAuctionSetting liveRoomAuctionSetting) {
        mAuctionSettingPopup = new AuctionSettingPopup(this, liveRoomAuctionSetting);
        mAuctionSettingPopup.setOnAuctionSettingListener((gift, auctionTime, price) -> {
            if (mPresenter != null) {
                mPresenter.bidSetting(OPERATE_TYPE_AUCTION_SETTING, mRoomId, gift, auctionTime, price);
            }
        });
        mAuctionSettingPopup.showPopupWindow();
    }

    //更多弹窗
    private void showMorePopup() {
        QuickPopup quickPopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_live_room_more)
                .config(new QuickPopupConfig()
                        .withClick(R.id.btnSetting, view -> {
                            showRoomSettingPopup();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }, true)
                        .withClick(R.id.btnReport, view -> {
                            showReportPopup();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }, true)
                        .withClick(R.id.btnNarrow, view -> {
                            LiveRoomManageKit.getInstance().waitLoginRoom(
                                    mRoomId,
                                    "voice",
                                    "group_room",
                                    "none",
                                    mOwnerAvatar,
                                    mRoomId);
                            RouterHelper.jumpLiveSquareActivity(VoiceLiveRoomActivity.this);
                            killMyself();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }, true)
                        .withClick(R.id.btnExit, view -> {
                            showExitRoomPopup();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }, true)
                        .fadeInAndOut(true)
                        .gravity(Gravity.TOP)
                )
                .build();
        quickPopup.setOnPopupWindowShowListener(() -> {
            if (isRoomOwner(LoginUserService.getInstance().getId())) {
                quickPopup.getContentView().findViewById(R.id.btnSetting).setVisibility(View.VISIBLE);
                quickPopup.getContentView().findViewById(R.id.btnReport).setVisibility(View.GONE);
            } else if (isRoomAdmin(LoginUserService.getInstance().getId())) {
                quickPopup.getContentView().findViewById(R.id.btnSetting).setVisibility(View.VISIBLE);
                quickPopup.getContentView().findViewById(R.id.btnReport).setVisibility(View.GONE);
            } else {
                quickPopup.getContentView().findViewById(R.id.btnSetting).setVisibility(View.GONE);
                quickPopup.getContentView().findViewById(R.id.btnReport).setVisibility(View.VISIBLE);
            }
        });
        quickPopup.showPopupWindow();
    }

    /**
     * Report choices are matched back by label text and mapped to a server code. A label matching
     * none of them keeps the default "PRON". The report is sent with an empty description.
     */
    private void showReportPopup() {
        List<TextEntity> list = new ArrayList<>();
        list.add(TextEntity.Builder.builder().withText(getStringById(R.string.report_pron)).build());
        list.add(TextEntity.Builder.builder().withText(getStringById(R.string.report_advert)).build());
        list.add(TextEntity.Builder.builder().withText(getStringById(R.string.report_abuse)).build());
        list.add(TextEntity.Builder.builder().withText(getStringById(R.string.report_cheat)).build());
        list.add(TextEntity.Builder.builder().withText(getStringById(R.string.report_illegal)).build());

        ListSingleChoosePopup choosePopup = new ListSingleChoosePopup(this, list);
        choosePopup.hideTitleView(true);
        choosePopup.setOnItemClickListener(s -> {
            choosePopup.dismiss();
            String reportType = "PRON";
            if (TextUtils.equals(s, getStringById(R.string.report_pron))) {
                reportType = "PRON";
            } else if (TextUtils.equals(s, getStringById(R.string.report_advert))) {
                reportType = "ADVERT";
            } else if (TextUtils.equals(s, getStringById(R.string.report_abuse))) {
                reportType = "ABUSE";
            } else if (TextUtils.equals(s, getStringById(R.string.report_cheat))) {
                reportType = "CHEAT";
            } else if (TextUtils.equals(s, getStringById(R.string.report_illegal))) {
                reportType = "ILLEGAL";
            }
            if (mPresenter != null) {
                mPresenter.roomReport(mRoomId, reportType, "");
            }
        });
        choosePopup.showPopupWindow();
    }

    //拉黑用户确认弹窗
    private void showBlackUserPopup(String userId, String nickName) {
        if (isFinishing()) {
            return;
        }
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(com.mirovia.chat.message.R.string.chat_user_more_black_user_title);
        messagePopup.getMessageView().setText(MessageFormat.format(
                getStringById(com.mirovia.chat.message.R.string.chat_user_more_black_user_hint), nickName));
        messagePopup.getCancelView().setText(com.mirovia.chat.message.R.string.btn_cancel);
        messagePopup.getConfirmView().setText(com.mirovia.chat.message.R.string.btn_confirm);
        messagePopup.getCancelView().setOnClickListener(view -> {
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                messagePopup.dismiss();
                if (mPresenter != null) {
                    mPresenter.blackAdd(userId);
                }
            }
        });
        messagePopup.showPopupWindow();
    }

    /**
     * First use requests the background list and builds the popup with its listener. Every open
     * then refreshes it with the current theme, pattern, hide and hat flags and admin list, so the
     * listener reads state current at click time.
     */
    private void showRoomSettingPopup() {
        if (mRoomSettingPopup == null) {
            if (mPresenter != null) {
                mPresenter.roomBackgrounds(OPERATE_TYPE_ROOM_BACKGROUND);
            }
            mRoomSettingPopup = new RoomSettingPopup(this);
            mRoomSettingPopup.setOnRoomSettingClickListener(new RoomSettingPopup.OnRoomSettingClickListener() {
                @Override
                public void onReload() {
                    if (mPresenter != null) {
                        mPresenter.roomBackgrounds(OPERATE_TYPE_ROOM_BACKGROUND);
                    }
                }

                @Override
                public void onCheckPatternFree(boolean free) {//直播间模式
                    if (mPresenter != null) {
                        // The chosen pattern is sent as "FREE_MODE" or "APPROVE_MODE". mPattern
                        // changes only when the OPERATE_TYPE_ROOM_SET_PATTERN result arrives.
                        mPresenter.roomSetting(OPERATE_TYPE_ROOM_SET_PATTERN, mRoomId, free ? "FREE_MODE" : "APPROVE_MODE", "");
                    }
                    mRoomSettingPopup.dismiss();
                }

                @Override
                public void onCheckHide(boolean isHidden) {//直播间隐藏
                    // The settings popup closes before the hide confirmation opens, so the two are
                    // never stacked.
                    mRoomSettingPopup.dismiss();
                    showRoomHidePopup(isHidden);
                }

                @Override
                public void onEnableHat(boolean isEnable) {//直播间是否开启帽子
                    mRoomSettingPopup.dismiss();
                    if (mPresenter != null) {
                        mPresenter.enableHat(mRoomId, isEnable);
                    }
                }

                @Override
                public void onClearFireValue() {
                    MessagePopup messagePopup = new MessagePopup(VoiceLiveRoomActivity.this);
                    messagePopup.hideTitleView(true);
                    messagePopup.getMessageView().setText(R.string.tips_clear_fire_value);
                    messagePopup.getCancelView().setOnClickListener(view -> {
                        messagePopup.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    messagePopup.getConfirmView().setOnClickListener(view -> {
                        messagePopup.dismiss();
                        //清空热力榜
                        if (mPresenter != null) {
                            mPresenter.clearFireValue(mRoomId);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    messagePopup.showPopupWindow();
                }

                @Override
                public void onSetManager() {
                    // Only the owner can open admin management. The current admin list is passed
                    // as a Serializable extra.
                    if (isRoomOwner(LoginUserService.getInstance().getId())) {
                        RouterHelper.jumpLiveRoomSetManagerActivity(VoiceLiveRoomActivity.this, mRoomId, (Serializable) mAdminList);
                        mRoomSettingPopup.dismiss();
                    }
                }

                @Override
                public void onSelectPhoto() {//选择背景图
                    //图片选择器
                    PictureSelector.create(VoiceLiveRoomActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                            .freeStyleCropEnabled(true)
                            .showCropGrid(true)
                            .isDragFrame(true)
                            .enableCrop(true)
                            .isCamera(true)
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }

                @Override
                public void onSelectBackground(String url) {
                    if (mPresenter != null) {
                        // A preset background is sent with an empty pattern and the chosen URL.
                        mPresenter.roomSetting(OPERATE_TYPE_ROOM_SET_BACKGROUND, mRoomId, "", url);
                    }
                    mRoomSettingPopup.dismiss();
                }
            });
        }
        mRoomSettingPopup.updateUI(mTheme, mPattern, isEnableHidden, isHiddenState, isEnableHat, mAdminList);
        mRoomSettingPopup.showPopupWindow();
    }

    /**
     * isHidden picks both the title and the message. Only confirming sends roomHide with that
     * value.
     */
    private void showRoomHidePopup(boolean isHidden) {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(isHidden ? getStringById(R.string.dialog_title_room_hide)
                : getStringById(R.string.dialog_title_room_cancel_hide));
        messagePopup.getMessageView().setText(isHidden ? getStringById(R.string.dialog_msg_room_hide)
                : getStringById(R.string.dialog_msg_room_cancel_hide));
        messagePopup.getCancelView().setOnClickListener(view -> {
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        messagePopup.getConfirmView().setOnClickListener(view -> {
            messagePopup.dismiss();
            if (mPresenter != null) {
                mPresenter.roomHide(mRoomId, isHidden);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        messagePopup.showPopupWindow();
    }

    /**
     * First use requests the theme list and builds the popup. Each open refreshes it with the
     * current theme and topic. Saving sends roomEdit, whose result updates mTheme and mTopic and
     * closes the popup.
     */
    private void showRoomInfoEditPopup() {
        if (mRoomInfoEditPopup == null) {
            if (mPresenter != null) {
                mPresenter.roomTheme(OPERATE_TYPE_ROOM_THEME);//房间主题
            }
            mRoomInfoEditPopup = new RoomInfoEditPopup(this);
            mRoomInfoEditPopup.setOnRoomEditListener(new RoomInfoEditPopup.OnRoomEditListener() {
                @Override
                public void onReload() {
                    if (mPresenter != null) {
                        mPresenter.roomTheme(OPERATE_TYPE_ROOM_THEME);
                    }
                }

                @Override
                public void onSave(String theme, String topic) {
                    if (mPresenter != null) {
                        mPresenter.roomEdit(OPERATE_TYPE_ROOM_INFO_EDIT, mRoomId, theme, topic);
                    }
                }
            });
        }
        mRoomInfoEditPopup.updateUI(mTheme, mTopic);
        mRoomInfoEditPopup.showPopupWindow();
    }

    //详情用户信息
    private void showUserViewPopup(UserInfoPopup.Builder builder) {
        if (isEnable) {
            isEnable = false;
            mChatLayout.postDelayed(() -> isEnable = true, 1000);
            if (mUserInfoCardPopup == null) {
                mUserInfoCardPopup = new UserInfoPopup();
                mUserInfoCardPopup.setCallback(new UserInfoPopup.Callback() {
                    @Override
                    public void report(String userId, String userName) {
                        //去举报
                        //实名认证
                        if (LoginUserService.getInstance().getLoginUerInfo().getRealNameStatus() != 2) {
                            new RealNameDialog(VoiceLiveRoomActivity.this, new OnSingleClickListener() {
                                @Override
                                protected void onSingleClick() {
                                    RouterHelper.jumpSubmitRealNameAuthActivityForResult(VoiceLiveRoomActivity.this, 111);
                                    finish();
                                }
                            }).showPopupWindow();
                        } else {
                            BottomPopup bottomPopup = new BottomPopup(VoiceLiveRoomActivity.this, new OnSingleClickListener() {
                                @Override
                                protected void onSingleClick() {
                                    RouterHelper.jumpReportActivity(
                                            VoiceLiveRoomActivity.this,
                                            3,
                                            0,
                                            userId,
                                            "",
                                            ""
                                    );
                                }
                            });
                            bottomPopup.getMsgView().setText(R.string.report);
                            bottomPopup.showPopupWindow();
                        }
                    }

                    @Override
                    public void groupPrivateChat(String userId, String userName) {
                    }

                    @Override
                    public void viewInfo(String userId, String userName, String userAvatar) {
                        RouterHelper.jumpUserDetailsActivity(VoiceLiveRoomActivity.this, userId, userAvatar, "", "groupUserInfoCard");
                    }

                    @Override
                    public void inviteSeat(String userId, int seatIndex) {
                        if (mPresenter != null) {
                            // Invites go to seat index 0, named "guest" in an AUCTION room and
                            // unnamed otherwise.
                            String seatName = (!TextUtils.isEmpty(mTheme) && TextUtils.equals(mTheme, "AUCTION")) ? "guest" : "";
                            mPresenter.inviteSeatUp(mRoomId, 0, seatName, userId);
                        }
                    }

                    @Override
                    public void leaveSeat(String userId, int seatIndex) {
                        if (mPresenter != null) {
                            // Removing a user from a seat always sends an empty seat name.
                            mPresenter.seatDownCheck(mRoomId, userId, "");
                        }
                    }

                    @Override
                    public void more(String userId, String userName, int seatIndex, List<TextEntity> datas) {
                        //更多权限设置
                        showMorePowerPopup(userId, userName, seatIndex, datas);
                    }

                    @Override
                    public void aitUser(String userId, String nickName) {
                        // The mention is inserted with the "@" prefix, and the keyboard opens so
                        // the user can keep typing.
                        mChatLayout.getInputLayout().getEditText().mentionUser("@", userId, nickName);
                        mChatLayout.getInputLayout().showSoftInput();
                    }

                    @Override
                    public void privateChat(String userId, String nickName, String faceUrl) {
                        RouterHelper.jumpC2CChatActivity(VoiceLiveRoomActivity.this, userId, nickName, faceUrl, "liveRoomChat");
                    }

                    @Override
                    public void auctionRecord(String userId) {
                        RouterHelper.jumpAuctionRecordActivity(VoiceLiveRoomActivity.this, userId);
                    }
                });
            }

            // The profile request is tagged OPERATE_TYPE_POP_SAMPLE_DATE and is handled by
            // updateUserViewPopup.
            if (mPresenter != null) {
                mPresenter.getSampleUserInfo(OPERATE_TYPE_POP_SAMPLE_DATE, builder.getUserId(), mRoomId);
            }
            mUserInfoCardPopup.updateView(builder);

            mUserInfoCardPopup.showGiftViewGroup(createGiftFragment(0, builder.getUserId(), builder.getNickName(), builder.getAvatar()));
            // Showing is skipped when the dialog fragment is already attached, so a second card
            // only refreshes its content.
            if (!mUserInfoCardPopup.isAdded()) {
                mUserInfoCardPopup.show(getSupportFragmentManager(), "voice_live");
            }
        }
    }

    /**
     * Builds a gift input fragment through ARouter from the current chat info; without chat info
     * the previous mGiftFragment is returned. Gift sends play their animation and post their
     * message through the chat layout. After 500 ms, exactly three params (id, name, avatar) are
     * applied as the target if the fragment is added and visible. For example, (0, id, name,
     * avatar) has length 3 and applies.
     */
    private GiftV2Fragment createGiftFragment(int userGroupType, String... params) {
        ChatInfo chatInfo = LiveChatManagerKit.getInstance().getCurrentChatInfo();
        if (chatInfo != null) {
            mGiftFragment = (GiftV2Fragment) ARouter.getInstance().build("/live/gift_input")
                    .withBoolean("isDarkMode", false)
                    .withBoolean("isOnlyGift", false)
                    .withBoolean("hideSendGift", true)
                    .withBoolean("enableGiftCombo", true)
                    .withInt("action", userGroupType)
                    .withInt("type", 4)
                    .withString("id", chatInfo.getId())
                    .withString("name", chatInfo.getChatName())
                    .withString("face_url", chatInfo.getFaceUrl())
                    .navigation(this.getApplicationContext());
            mGiftFragment.setGiftSendListener(new GiftV2Fragment.GiftSendListener() {
                @Override
                public void playGiftAnim(MessageInfo messageInfo) {
                    // Only gift messages whose extra data is a CustomMsgGiftData start an
                    // animation.
                    if (messageInfo.getExtraData() != null && messageInfo.getExtraData() instanceof CustomMsgGiftData) {
                        mChatLayout.startGiftAnim((CustomMsgGiftData) messageInfo.getExtraData());
                    }
                }

                @Override
                public void sendMessage(MessageInfo messageInfo) {
                    if (messageInfo != null) {
                        mChatLayout.sendMessage(messageInfo);
                    }
                }
            });
        }
        mChatLayout.postDelayed(() -> {
            if (params.length == 3) {
                if (mGiftFragment.isAdded() && mGiftFragment.isVisible()) {
                    mGiftFragment.setArguments(userGroupType, params);
                }
            }
        }, 500);
        return mGiftFragment;
    }

    /**
     * Runs the chosen moderation action by comparing the picked label with each string resource.
     * Admin changes ask for confirmation and send action 1 to set or 2 to cancel. Mute and unmute
     * are sent at once. Forbid and kick open their own pickers. Unforbidding sends roomForbid with
     * time 0 and an empty reason.
     */
    private void showMorePowerPopup(String userId, String userName, int index, List<TextEntity> datas) {
        ListSingleChoosePopup choosePopup = new ListSingleChoosePopup(this, datas);
        choosePopup.hideTitleView(true);
        choosePopup.setOnItemClickListener(s -> {
            choosePopup.dismiss();
            if (TextUtils.equals(s, getStringById(R.string.room_manager_set))) {//设为管理员
                MessagePopup messagePopup = new MessagePopup(this);
                messagePopup.hideTitleView(true);
                messagePopup.getMessageView().setText(R.string.dialog_msg_set_manager);
                messagePopup.getConfirmView().setOnClickListener(view -> {
                    messagePopup.dismiss();
                    if (mPresenter != null) {
                        mPresenter.setManager(OPERATE_TYPE_ROOM_APPLY_LIST, 1, mRoomId, new User().setUserId(userId));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                messagePopup.getCancelView().setOnClickListener(view -> {
                    messagePopup.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                messagePopup.showPopupWindow();
            } else if (TextUtils.equals(s, getStringById(R.string.room_manager_cancel))) {//取消管理员
                MessagePopup messagePopup = new MessagePopup(this);
                messagePopup.hideTitleView(true);
                messagePopup.getMessageView().setText(R.string.dialog_msg_cancel_manager);
                messagePopup.getConfirmView().setOnClickListener(view -> {
                    messagePopup.dismiss();
                    if (mPresenter != null) {
                        mPresenter.setManager(OPERATE_TYPE_ROOM_APPLY_LIST, 2, mRoomId, new User().setUserId(userId));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                messagePopup.getCancelView().setOnClickListener(view -> {
                    messagePopup.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                messagePopup.showPopupWindow();
            } else if (TextUtils.equals(s, getStringById(R.string.voice_room_more_close_voice))) {//闭麦
                if (mPresenter != null) {
                    mPresenter.mute(mRoomId, userId);
                }
            } else if (TextUtils.equals(s, getStringById(R.string.voice_room_more_open_voice))) {//开麦
                if (mPresenter != null) {
                    mPresenter.disableMute(mRoomId, userId);
                }
            } else if (TextUtils.equals(s, getStringById(R.string.chat_user_more_forbidden_words))) {//禁言
                showForbiddenWordsPopup(userId, userName);
            } else if (TextUtils.equals(s, getStringById(R.string.chat_user_more_cancel_forbidden))) {//解禁
                if (mPresenter != null) {
                    mPresenter.roomForbid(mRoomId, userId, 0, "");
                }
            } else if (TextUtils.equals(s, getStringById(R.string.chat_user_more_kick_group))) {//踢出房间
                showKickRoomPopup(userId, userName);
            }
        });
        choosePopup.showPopupWindow();
    }

    //更新房间内用户卡片（个人信息接口返回以后）
    private void updateUserViewPopup(SampleUserInfoBean infoBean) {
        if (infoBean != null && !TextUtils.isEmpty(infoBean.getUserId())) {
            //更新用户卡片缓存
            UserInfoCardEntity entity = infoBean.updateUserDetailPopEntity(UserInfoCardDao.getInstance().queryByUserId(infoBean.getUserId()));
            UserInfoCardDao.getInstance().put(entity);

            if (mUserInfoCardPopup != null) {
                UserInfoPopup.Builder builder = mUserInfoCardPopup.getUserInfo();
                if (builder != null) {
                    if (TextUtils.equals(builder.getUserId(), infoBean.getUserId())) {
                        builder.setUserId(infoBean.getUserId())
                                .setNickName(infoBean.getNick())
                                .setAvatar(infoBean.getAvatar())
                                .setAvatarAuth(infoBean.getVerifyStatus() == 3)
                                .setAnchor(infoBean.isAnchor())
                                .setAge(String.valueOf(infoBean.getAge()))
                                .setGender(infoBean.getGender())
                                .setVip(infoBean.isVip())
                                .setMedalIcon(infoBean.getMedalIcon())
                                .setCardBgUrl(infoBean.getBackgroundUrl())
                                .setRichLevelIcon(infoBean.getRichImg())
                                .setCharmLevelIcon(infoBean.getMeiliImg())
                                .setNobleLevelIcon(infoBean.getNobleImg())
                                .setAuctionNum(infoBean.getAuctionCnt())
                                .setRichRanking(infoBean.getDayRichRanking())
                                .setCharmRanking(infoBean.getDayMeiliRanking());
                        // The gold-star value is shown only when the logged-in user's sex is 2.
                        if (LoginUserService.getInstance().getSex() == 2) {
                            builder.setGoldStar(infoBean.getGoldStar());
                        }
                        if (infoBean.getAdornment() != null) {
                            builder.setNameColor(infoBean.getAdornment().getNameColor())
                                    .setAvatarFrame(infoBean.getAdornment().getAvatarFrameUrl());
                            if (!TextUtils.isEmpty(infoBean.getAdornment().getInfoPanelUrl())) {
                                // A decoration panel URL replaces the background URL set just
                                // above, so the decoration wins.
                                builder.setCardBgUrl(infoBean.getAdornment().getInfoPanelUrl());
                            }
                        }
                        if (infoBean.getUserSeal() != null) {
                            SampleUserInfoBean.UserSealBean userSealBean = infoBean.getUserSeal();
                            builder.setSealFrom(userSealBean.getTitle())
                                    .setSealName(userSealBean.getSealName())
                                    .setSealImg(userSealBean.getLogo())
                                    .setSealBgImg(userSealBean.getBgImg())
                                    .setSealTextColor(userSealBean.getTextColor());

                        }
                        mUserInfoCardPopup.updateView(builder);
                    }
                }
            }
        }
    }

    /**
     * Every open requests the apply list again, builds the popup with its listener once, and sets
     * it for the viewer's role and own apply state. Owners and admins can agree or refuse; other
     * users can cancel their own application.
     */
    private void showVerifyApplyPopup() {
        if (mPresenter != null) {
            mPresenter.applyList(OPERATE_TYPE_ROOM_APPLY_LIST, mRoomId);
        }
        if (mApplyVerifyPopup == null) {
            mApplyVerifyPopup = new ApplyVerifyPopup(this);
            mApplyVerifyPopup.setOnApplyVerifyListener(new ApplyVerifyPopup.OnApplyVerifyListener() {

                @Override
                public void onReload() {
                    if (mPresenter != null) {
                        mPresenter.applyList(OPERATE_TYPE_ROOM_APPLY_LIST, mRoomId);
                    }
                }

                @Override
                public void onAgree(String agreeUserId) {//同意申请
                    if (mPresenter != null) {
                        mPresenter.applyHandle(OPERATE_TYPE_ROOM_HANDLE_APPLY, mRoomId, agreeUserId, true);
                    }
                }

                @Override
                public void onRefuse(String refuseUserId) {//拒绝申请
                    if (mPresenter != null) {
                        mPresenter.applyHandle(OPERATE_TYPE_ROOM_HANDLE_APPLY, mRoomId, refuseUserId, false);
                    }
                }

                @Override
                public void onCancel() {//取消申请
                    if (mPresenter != null) {
                        mPresenter.applyCancel(OPERATE_TYPE_ROOM_CANCEL_APPLY, mRoomId);
                    }
                }
            });
        }
        mApplyVerifyPopup.setData(isRoomOwner(LoginUserService.getInstance().getId()) || isRoomAdmin(LoginUserService.getInstance().getId()), isApply);
        mApplyVerifyPopup.showPopupWindow();
    }

    /**
     * Builds the super popup and its listener once. Each call sets the red packet data with the
     * given minimum, adds airdrop options when supplied, and shows the given tab only if the popup
     * is not already showing.
     */
    private void showSuperPopup(int position, int redPacketMinNum, AirdropCallBean airdropCallBean) {
        if (mSuperPopup == null) {
            mSuperPopup = new SuperPopup(this);
            mSuperPopup.setOnPopupClickListener(new SuperPopup.OnPopupClickListener() {//呼叫空投
                @Override
                public void onClickCallAirdrop(int sex, int realVerify, int timeLimit, int airdropType, int batchId) {
                    mSuperPopup.dismiss();
                    if (mPresenter != null) {
                        JsonObject params = new JsonObject();
                        params.addProperty("sex", sex);
                        params.addProperty("realVerify", realVerify);
                        params.addProperty("timeLimit", timeLimit);
                        params.addProperty("type", airdropType);
                        params.addProperty("batchId", batchId);
                        params.addProperty("groupId", mRoomId);
                        mPresenter.airdropCall(OPERATE_TYPE_AIRDROP_CALL, OPERATE_TYPE_AIRDROP_CALL_PAY, params);
                    }
                }

                @Override
                public void onClickCreateRedPacket(String lockPassWord, String sexPassWord, int baseGoldNum, String wishMessage, int goldNum, int peopleNum, String title) {
                    mSuperPopup.dismiss();
                    if (mPresenter != null) {
                        JsonObject params = new JsonObject();
                        params.addProperty("user_id", LoginUserService.getInstance().getId());
                        params.addProperty("group_id", mRoomId);
                        params.addProperty("name", wishMessage);
                        params.addProperty("money", goldNum);
                        params.addProperty("num", peopleNum);
                        params.addProperty("restrict", lockPassWord);
                        params.addProperty("sex", sexPassWord);
                        params.addProperty("timeLimit", baseGoldNum);
                        params.addProperty("custom_name", title);
                        mPresenter.redPacketCreate(OPERATE_TYPE_RED_PACKET_CREATE, params);
                    }
                }
            });
        }
        mSuperPopup.setRedPacketData(true, redPacketMinNum);
        if (airdropCallBean != null) {
            mSuperPopup.setAirdropCallData(airdropCallBean);
        }
        if (!mSuperPopup.isShowing()) {
            mSuperPopup.show(position);
        }
    }

    /**
     * Builds the state popup once, then refreshes it with the given airdrop and shows it. Opening
     * sends airdropGrab, whose OPERATE_TYPE_AIRDROP_ROB result decides what the popup shows next.
     * Nothing happens once the activity is finishing.
     */
    private void showAirdropStatePopup(CustomMsgAirdropData data) {
        if (isFinishing()) {
            return;
        }
        if (mAirdropStatePopup == null) {
            mAirdropStatePopup = new AirdropStatePopup(this);
            mAirdropStatePopup.setOnCallAirdropListener(new AirdropStatePopup.OnCreateAirdropStateListener() {
                @Override
                public void onClickClose() {
                    mAirdropStatePopup.dismiss();
                }

                @Override
                public void onClickOpenAirdrop(CustomMsgAirdropData airdropData) {//打开空投
                    if (mPresenter != null) {
                        mPresenter.airdropGrab(OPERATE_TYPE_AIRDROP_ROB, airdropData);
                    }
                }
            });
        }
        mAirdropStatePopup.updateView(data);
        mAirdropStatePopup.showPopupWindow();
    }

    /**
     * The helpers below act only on a state popup that exists and is showing, so a grab result
     * that arrives after it is closed changes nothing on screen.
     */
    private void hideAirdropStatePopup() {
        if (mAirdropStatePopup != null && mAirdropStatePopup.isShowing()) {
            mAirdropStatePopup.dismiss();
        }
    }

    private void grabAirdropSuccess(CustomMsgAirdropData data) {
        if (mAirdropStatePopup != null && mAirdropStatePopup.isShowing()) {
            mAirdropStatePopup.grabSuccess(data);
        }
    }

    private void grabAirdropAllGift() {
        if (mAirdropStatePopup != null && mAirdropStatePopup.isShowing()) {
            mAirdropStatePopup.grabAllGift();
        }
    }

    //打开红包
    private void showRedPacketRobPopup(CustomMsgRedPacketData customMsgRedPacketData) {
        if (isFinishing()) {
            return;
        }
        if (redPacketGrabPopup == null) {
            redPacketGrabPopup = new RedPacketGrabPopup(this);
            redPacketGrabPopup.setOnClickListener(data -> {
                redPacketGrabPopup.dismiss();
                if (mPresenter != null) {
                    mPresenter.redPacketRob(OPERATE_TYPE_RED_PACKET_ROB, data);
                }
            });
        }
        redPacketGrabPopup.updateView(customMsgRedPacketData);
        redPacketGrabPopup.showPopupWindow();
    }

    /**
     * A new status popup for each result. Its send action opens the gift panel aimed at the red
     * packet's sender.
     */
    private void showRedPacketStatusPopup(CustomMsgRedPacketData customMsgRedPacketData) {
        if (isFinishing()) {
            return;
        }
        RedPacketStatusPopup statusPopup = new RedPacketStatusPopup(this, customMsgRedPacketData);
        statusPopup.setCallBack(new RedPacketStatusPopup.StatusCallBack() {
            @Override
            public void onClickSend() {
                mChatLayout.showGiftViewGroup(0,
                        customMsgRedPacketData.getSenderId(), customMsgRedPacketData.getSenderName(),
                        customMsgRedPacketData.getSendAvatarUrl());
            }
        });
        statusPopup.showPopupWindow();
    }

    /**
     * Prompt shown when an airdrop needs verification. Confirming opens the real-person auth tips
     * page.
     */
    private void showRealVerifyPopup() {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(R.string.tips_reminder);
        messagePopup.getMessageView().setText(R.string.dialog_tips_garb);
        messagePopup.getConfirmView().setText(R.string.real_person_auth);
        messagePopup.getConfirmView().setOnClickListener(view -> {
            RouterHelper.jumpRealPersonAuthTipsActivity(this);
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        messagePopup.getCancelView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                messagePopup.dismiss();
            }
        });
        messagePopup.showPopupWindow();
    }

    //退出房间确认弹窗
    private void showExitRoomPopup() {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(R.string.room_exit);
        messagePopup.getMessageView().setText(isRoomOwner(LoginUserService.getInstance().getId()) ?
                R.string.tips_close_room : R.string.tips_exit_room);
        messagePopup.getConfirmView().setText(isRoomOwner(LoginUserService.getInstance().getId()) ?
                R.string.close_room : R.string.chat_again);
        messagePopup.getCancelView().setText(isRoomOwner(LoginUserService.getInstance().getId()) ?
                R.string.only_exit_room : R.string.exit_confirm);
        messagePopup.getConfirmView().setOnClickListener(view -> {
            if (isRoomOwner(LoginUserService.getInstance().getId())) {//房主关闭
                if (mPresenter != null) {
                    mPresenter.closeRoom(OPERATE_TYPE_CLOSE_ROOM, mRoomId);
                }
            }
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        messagePopup.getCancelView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {//退出房间
                if (mPresenter != null) {
                    mPresenter.exitRoom(OPERATE_TYPE_EXIT_ROOM, mRoomId);
                }
                messagePopup.dismiss();
            }
        });
        messagePopup.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image is uploaded only when a compressed path exists. The upload result adds
        // the image to the settings popup and applies it as the background.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0 && selectList.get(0) != null) {
                LocalMedia localMedia = selectList.get(0);
                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                    if (mPresenter != null) {
                        mPresenter.uploadBackground(OPERATE_TYPE_ROOM_UPLOAD_BACKGROUND, localMedia.getCompressPath());
                    }
                }
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                String userId = data.getStringExtra("user_id");
                String userName = data.getStringExtra("name");
                String faceUrl = data.getStringExtra("face_url");
                int action = data.getIntExtra("action", 1);
                if (action == 3) {//艾特
                    mChatLayout.getInputLayout().getEditText().mentionUser("", userId, userName);
                } else if (action == 2) {//邀请上麦
                    if (mPresenter != null) {
                        String seatName = (!TextUtils.isEmpty(mTheme) && TextUtils.equals(mTheme, "AUCTION")) ? "guest" : "";
                        mPresenter.inviteSeatUp(mRoomId, 0, seatName, userId);
                    }
                } else {//打开礼物面板
                    mChatLayout.showGiftViewGroup(0, userId, userName, faceUrl);
                }
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                mRoomNotice = data.getStringExtra("text");
            }
        }
    }

    /**
     * A hidden room can only be shared to friends, through the invite screen with a JSON param of
     * roomId and version 3. A visible room opens the share board. Its friends and group options
     * send the same share params, the trend option opens post publishing, and web sharing appends
     * "&invite_code=" and the user's code to the share URL.
     */
    private void showShareRoomPopup(LiveRoomShare value) {
        if (isHiddenState) {
            JsonObject param = new JsonObject();
            param.addProperty("roomId", mRoomId);
            param.addProperty("version", 3);
            RouterHelper.jumpFriendsActivityWithInviteJoinGroup(VoiceLiveRoomActivity.this, 120, 6,
                    "/spring/chat-room/vp/share_to_friend", param.toString());
        } else {
            //分享好友弹窗
            ShareBoardPopup popup = ShareBoardPopup.Builder.newBuilder()
                    .shareToFriends(true)
                    .shareToGroup(true)
                    .shareToTrend(true)
                    .shareMoreListener(customMedia -> {
                        if (customMedia == ShareBoardPopup.CustomMedia.FRIENDS) {
                            JsonObject param = new JsonObject();
                            param.addProperty("roomId", mRoomId);
                            param.addProperty("version", 3);
                            RouterHelper.jumpFriendsActivityWithInviteJoinGroup(VoiceLiveRoomActivity.this, 120, 6,
                                    "/spring/chat-room/vp/share_to_friend", param.toString());
                        } else if (customMedia == ShareBoardPopup.CustomMedia.TREND) {
                            //动态
                            Bundle params = new Bundle();
                            params.putInt("type", 3);
                            params.putString("id", mRoomId);
                            params.putString("user_id", mOwnerId);
                            params.putString("title", value.getTopic());
                            params.putString("text", value.getContent());
                            params.putString("face_url", value.getAvatar());
                            RouterHelper.jumpTrendsPublishActivity(VoiceLiveRoomActivity.this, params);
                        } else if (customMedia == ShareBoardPopup.CustomMedia.GROUP) {
                            //群聊
                            JsonObject param = new JsonObject();
                            param.addProperty("roomId", mRoomId);
                            param.addProperty("version", 3);
                            // Sharing to a group sends the same share params with type "group"
                            // through the presenter's generic request.
                            param.addProperty("type", "group");
                            if (mPresenter != null) {
                                mPresenter.common("/spring/chat-room/vp/share_to_friend", param.toString());
                            }
                        }
                    })
                    .shareWeb(value.getTopic(), value.getContent(), value.getAvatar(), value.getShareUrl() + "&invite_code=" + LoginUserService.getInstance().getUnique())
                    .build();
            popup.show(this);
        }
    }

    /**
     * Drains the pending headline queue, starting an animation for each item until removeData
     * returns null. A tapped animation reads its SVGAHeadlines from the view tag: jump type "1"
     * opens a native page by action code, and any other type opens the link in a web page.
     */
    private void playHeadlines() {
        if (mSVGAController != null) {
            do {
                svgaHeadlines = HeadlinesHelper.getInstance().removeData();
                if (svgaHeadlines != null) {
                    mSVGAController.startHeadlinesAnim(svgaHeadlines, v -> {
                        SVGAHeadlines item = (SVGAHeadlines) v.getTag();
                        if (item == null) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (TextUtils.equals(item.getJumpType(), "1")) {//原生
                            RouteUtils.jumpToNativeActivity(VoiceLiveRoomActivity.this, item.getActionCode(), item.getJumpParam(), "");
                        } else {//H5
                            RouterHelper.jumpWebActivity(VoiceLiveRoomActivity.this, item.getLink(), "");
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            } while (svgaHeadlines != null);
        }
    }

    /**
     * EventBus subscriber for the "event_headlines" tag; the string payload is ignored and the
     * queue is played again.
     */
    @Subscriber(tag = "event_headlines")
    public void showHeadlines(String s) {
        playHeadlines();
    }

    /**
     * EventBus subscriber for the "msg" tag. Codes 120001 or 10101 request the quick recharge
     * offer, and 120010 or 10102 request the new-people gift. Other codes are ignored.
     */
    @Subscriber(tag = "msg")
    public void receiveMsgEvent(int operate) {
        if (operate == 120001 || operate == 10101) {
            //快速充值
            if (mPresenter != null) {
                mPresenter.goldQuickRecharge(OPERATE_TYPE_GOLD_QUICK_RECHARGE);
            }
        } else if (operate == 120010 || operate == 10102) {
            //新人礼包
            if (mPresenter != null) {
                mPresenter.getNewPeopleGift(OPERATE_TYPE_NEW_PEOPLE_GIFT);
            }
        }
    }

    /**
     * Offers an hour or a day of chat ban. The label picked is turned into seconds, 3600 or 86400,
     * for the confirmation popup.
     */
    private void showForbiddenWordsPopup(String userId, String userName) {
        if (isFinishing()) {
            return;
        }
        List<TextEntity> words = new ArrayList<>();
        words.add(TextEntity.Builder.builder().withText(getStringById(R.string.forbidden_words_hour)).build());
        words.add(TextEntity.Builder.builder().withText(getStringById(R.string.forbidden_words_day)).build());

        ListSingleChoosePopup choosePopup = new ListSingleChoosePopup(this, words);
        choosePopup.hideTitleView(true);
        choosePopup.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(String item) {
                choosePopup.dismiss();
                if (TextUtils.equals(item, getStringById(R.string.forbidden_words_day))) {
                    showForbiddenWordConfirmPopup(userId, userName, 86400);
                } else if (TextUtils.equals(item, getStringById(R.string.forbidden_words_hour))) {
                    showForbiddenWordConfirmPopup(userId, userName, 3600);
                }
            }
        });
        choosePopup.showPopupWindow();
    }

    /**
     * Confirms a chat ban with a reason picked from the punish_reason array or typed in. The
     * message matches the duration: 3600 uses the hour text, and 86400 equals 3600 * 24, so it
     * uses the day text; any other time leaves it empty. Confirming sends roomForbid with the
     * duration in seconds and the reason text.
     */
    private void showForbiddenWordConfirmPopup(String userId, String userName, int time) {
        String[] punishReason = getResources().getStringArray(R.array.punish_reason);
        List<TextEntity> reasons = new ArrayList<>();
        for (String reason : punishReason) {
            reasons.add(TextEntity.Builder.builder().withText(reason).build());
        }

        MultilayerSelectPopup multilayerSelectPopup = new MultilayerSelectPopup(getWindow().getDecorView(), this, reasons);
        multilayerSelectPopup.getTitleTextView().setText(R.string.popup_title_room_forbidden_words);
        String message = "";
        if (time == 3600) {
            message = MessageFormat.format(getStringById(R.string.popup_msg_room_forbidden_words_hour), userName);
        } else if (time == 3600 * 24) {
            message = MessageFormat.format(getStringById(R.string.popup_msg_room_forbidden_words_day), userName);
        }
        multilayerSelectPopup.getMessageTextView().setText(message);
        multilayerSelectPopup.getSelectedTextView().setHint(R.string.hint_forbidden_reason2);
        multilayerSelectPopup.getCancelButton().setText(R.string.btn_cancel);
        multilayerSelectPopup.getConfirmButton().setText(R.string.chat_user_more_forbidden_words);
        multilayerSelectPopup.getCancelButton().setOnClickListener(view -> {
            multilayerSelectPopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        multilayerSelectPopup.getConfirmButton().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                String reasonText = multilayerSelectPopup.getSelectedTextView().getText().toString();
                multilayerSelectPopup.dismiss();
                if (mPresenter != null) {
                    mPresenter.roomForbid(mRoomId, userId, time, reasonText);
                }
            }
        });
        multilayerSelectPopup.showPopupWindow();
    }

    /**
     * Kicks for a picked duration in hours. The one-day label sends 24, and any other pick sends
     * 1.
     */
    private void showKickRoomPopup(String userId, String userName) {
        if (isFinishing()) {
            return;
        }
        List<TextEntity> lists = new ArrayList<>();
        lists.add(TextEntity.Builder.builder().withText(getStringById(R.string.one_hour)).build());
        lists.add(TextEntity.Builder.builder().withText(getStringById(R.string.one_day)).build());

        ListSingleChoosePopup choosePopup = new ListSingleChoosePopup(this, lists);
        choosePopup.hideTitleView(true);
        choosePopup.setOnItemClickListener(s -> {
            choosePopup.dismiss();
            int time = TextUtils.equals(s, getStringById(R.string.one_day)) ? 24 : 1;
            if (mPresenter != null) {
                mPresenter.kickRoom(mRoomId, userId, time);
            }
        });
        choosePopup.showPopupWindow();
    }

    /**
     * Single-entry menu that opens the online-user list with 2 and 100. onActivityResult turns a
     * request-100 result with action 2 into a seat invite.
     */
    private void showInviteSeatPopup() {
        if (isFinishing()) {
            return;
        }
        List<TextEntity> lists = new ArrayList<>();
        lists.add(TextEntity.Builder.builder().withText(getStringById(R.string.voice_room_more_invite_seat)).build());

        ListSingleChoosePopup choosePopup = new ListSingleChoosePopup(this, lists);
        choosePopup.hideTitleView(true);
        choosePopup.setOnItemClickListener(s -> {
            if (TextUtils.equals(s, getStringById(R.string.voice_room_more_invite_seat))) {
                RouterHelper.jumpLiveRoomOnlineUserActivity(VoiceLiveRoomActivity.this, mRoomId, 2, 100);
            }
            choosePopup.dismiss();
        });
        choosePopup.showPopupWindow();
    }

    //定时在消息列表插入聊天引导和邀请提示消息
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are dropped while the screen is not visible, and the flags stay unset so
            // onResume schedules them again.
            if (isShowing && mChatLayout != null) {
                LiveMessageListAdapter adapter = mChatLayout.getMessageLayout().getAdapter();
                MessageInfo messageInfo = new MessageInfo();
                // showChat is checked again because each onResume can queue another what-1 message
                // before the first has fired.
                if (msg.what == 1 && !showChat) {
                    showChat = true;
                    messageInfo.setMsgType(8210);
                    adapter.getData().add(messageInfo);
                } else if (msg.what == 2) {
                    showInvite = true;
                    messageInfo.setMsgType(8209);
                    // The invite prompt also clears every pending message, so no further prompts
                    // from earlier resumes fire after it.
                    mHandler.removeCallbacksAndMessages(null);
                    adapter.getData().add(messageInfo);
                }
                // The whole list is redrawn and scrolled to the end so the new prompt is visible.
                adapter.notifyDataSetChanged();
                mChatLayout.getMessageLayout().scrollToEnd();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back closes the input panel first, then the gift panel. Only when neither is open does
        // it open the live square and run the default back action, which finishes the activity.
        if (mChatLayout.getInputLayout().getInputMoreView().getVisibility() == View.VISIBLE) {
            mChatLayout.getInputLayout().hideSoftInput();
        } else if (mChatLayout.getLayoutGroupGift().getVisibility() == View.VISIBLE) {
            mChatLayout.hideGiftViewGroup();
        } else {
            RouterHelper.jumpLiveSquareActivity(VoiceLiveRoomActivity.this);
            super.onBackPressed();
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
        // A null message throws here before reaching the base implementation.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        // Finishing lets onPause decide whether the room continues in a float view.
        finish();
    }

    @Override
    public void showSuccess(boolean bSuccess) {
        super.showSuccess(bSuccess);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    /**
     * Binds the views, sets up the guide pager with its indicator radios kept in step, and
     * attaches the headline animator. On first entry (mEnterType 0) it also shows the share
     * prompt, which sends a share request.
     */
    private void initViews() {
        mChatLayout = findViewById(R.id.chatLayout);
        mViewPager = findViewById(R.id.viewPager);
        mRadioGroup = findViewById(R.id.radio);
        mLLGuide = findViewById(R.id.ll_guide);
        mSVGAImageView = findViewById(R.id.svgaToutiao);
        mViewPager.setAdapter(new LiveGuideAdapter());
        mSVGAController = new V2AnimController(this);
        mSVGAController.onAttachedToWindow(mSVGAImageView);
        ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                ((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
            }
        });
        // Tapping the guide anywhere hides it. It is shown again only through refreshRoomUI's
        // first-time check.
        mLLGuide.setOnClickListener(v -> {
            mLLGuide.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (mEnterType == 0) {
            LiveRoomSharePopup sharePopup = new LiveRoomSharePopup(this);
            sharePopup.getBtnConfirm().setOnClickListener(view -> {
                sharePopup.dismiss();
                if (mPresenter != null) {
                    mPresenter.share(OPERATE_TYPE_ROOM_SHARE, mRoomId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            sharePopup.showPopupWindow();
        }
    }

    private void showReportUserPopup(String userId, String nickName) {
    }
}
