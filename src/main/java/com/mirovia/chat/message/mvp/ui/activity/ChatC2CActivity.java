/*
 * Runs a one-to-one chat on top of the chat UI kit. initData reads the extras, finds the views,
 * builds the ChatLayout, attaches the SVGA controller and the unread listener, then asks the
 * server for the chat state. Every server call goes through mPresenter with an operate code, and
 * operateSuccess routes each answer by that code to the method that changes the screen. State
 * taken from those answers (mChatData, isFollow, isBlack) is read later by the more menu, the
 * quick-reply screen and the call flow. onNewIntent can switch users in place, and onPause
 * releases everything through onRecycle once the screen is finishing.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonres.listener.OnItemClickListener;
import com.mirovia.chat.commonres.popup.ListSingleChoosePopup;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.thirty.SDKFileUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.CallChargeData;
import com.mirovia.chat.expose.model.GetChatIdEvent;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.wdget.popup.BottomPopup;
import com.mirovia.chat.expose.wdget.popup.CallChargePopup;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.app.GifUtil;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.model.entity.AudioConvertBean;
import com.mirovia.chat.message.mvp.model.entity.C2CChatData;
import com.mirovia.chat.message.mvp.model.entity.ChatBanner;
import com.mirovia.chat.message.mvp.model.entity.ChatRedPacket;
import com.mirovia.chat.message.mvp.model.entity.QinMiDuBean;
import com.mirovia.chat.message.mvp.model.entity.ScamTips;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.mirovia.chat.message.mvp.ui.fragment.GiftInputV2Fragment;
import com.mirovia.chat.message.mvp.ui.popup.AntiFraudDialog;
import com.mirovia.chat.message.mvp.ui.widget.HeartView;
import com.mirovia.chat.message.utils.FanzhaUtils;
import com.mirovia.chat.message.utils.WaveHelper;
import com.mirovia.chat.tuikit.helper.ChatLayoutHelper;
import com.mirovia.chat.tuikit.helper.V2AnimController;
import com.mirovia.chat.tuikit.widget.AudioRecordConvertView;
import com.mirovia.chat.tuikit.widget.giftview.GiftControl;
import com.mirovia.chat.tuikit.widget.giftview.GiftEntity;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomLoginCallback;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.mirovia.chat.zegoliveroomlibs.base.entity.LoginParams;
import com.mirovia.chat.zegoliveroomlibs.module.voiceroom.VoiceMatchManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputTextQuickReplyLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.gif.GifData;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomCursorData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgChatVipTips;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgSvgaAnimData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgTrendData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.call.CustomMsgInviteVideoCallData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomUserCardClickEvent;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.interfaces.TotalUnreadMessageCountListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import org.greenrobot.eventbus.Subscribe;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import com.mirovia.chat.expose.model.InvitePopupBean;

/**
 * One-to-one chat ("/message/c2c_chat", extras user_id, name, face_url, action, limited_time,
 * award_note, pageFrom). It hosts the chat UI kit's {@link ChatLayout}: the history of the
 * conversation with the other user is loaded from the IM and new text, emoji, voice, picture and
 * gift messages are sent and shown as they arrive. On entry "/spring/user/enterChat" tells the
 * follow/black state, the intimacy and the quick-reply phrases; the title bar shows both avatars
 * and the intimacy heart. The input bar also starts voice and video calls, and the "more" menu
 * offers the profile, follow, chat history, report and block.
 */
public class ChatC2CActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View, TotalUnreadMessageCountListener {

    /**
     * Operate codes passed to the presenter and handed back to operateSuccess. The follow call
     * gets two codes, one for success and one for failure. Codes 20 to 22 split voice-to-text into
     * upload-and-convert of a fresh recording, upload failure, and conversion of an existing
     * message. Code 204 is shared by several requests whose answers operateSuccess has no branch
     * for.
     */
    private static final int OPERATE_TYPE_ENTER_CHAT = 1;          // 进入私聊
    private static final int OPERATE_TYPE_QMD = 2;                 // 亲密度
    private static final int OPERATE_TYPE_GIF_HOT = 5;             // 热门 gif
    private static final int OPERATE_TYPE_GIF_SEARCH = 6;          // 搜索 gif
    private static final int OPERATE_TYPE_FOLLOW = 8;              // 关注
    private static final int OPERATE_TYPE_FOLLOW_FAIL = 9;         // 关注失败
    private static final int OPERATE_TYPE_UNFOLLOW = 10;           // 取消关注
    private static final int OPERATE_TYPE_BLACK_ADD = 12;          // 拉黑
    private static final int OPERATE_TYPE_BLACK_CANCEL = 13;       // 取消拉黑
    private static final int OPERATE_TYPE_BANNER = 14;             // 横幅
    private static final int OPERATE_TYPE_AUDIO_UPLOAD_CONVERT = 20;
    private static final int OPERATE_TYPE_AUDIO_UPLOAD_FAILED = 21;
    private static final int OPERATE_TYPE_AUDIO_CONVERT = 22;
    private static final int OPERATE_TYPE_GIFT_SEND = 24;          // 礼物赠送
    private static final int OPERATE_TYPE_CALL_VOICE = 30;         // 语音通话价格
    private static final int OPERATE_TYPE_CALL_VIDEO = 31;         // 视频通话价格
    private static final int OPERATE_TYPE_ACTIVE_CALL_USER = 32;   // 发起通话
    private static final int OPERATE_TYPE_COMMON = 204;            // 内部通用
    /**
     * Request codes for screens started for a result; onActivityResult acts on the media and
     * quick-reply ones, while a chat history result falls through.
     */
    private static final int REQUEST_CODE_TEXT_QUICK_REPLY = 100;
    private static final int REQUEST_CODE_CHAT_HISTORY = 101;
    private static final int REQUEST_CODE_SELECT_MEDIA = 188;

    /** The other user. */
    String mUserId;
    String mUserName;
    String mUserAvatar;
    /** What the chat opens with: 0 nothing, 1 the gift panel. */
    int mAction;
    long mLimitedTime;
    /**
     * Shown as the red-packet text in updateChatData whenever the enter-chat answer carries a
     * packet.
     */
    String mAwardNote;
    String mPageFrom;

    private ChatLayout mChatLayout;
    private ChatLayoutHelper helper;
    private Toolbar mToolbar;
    private ImageView mToolbarMore;
    private ImageView mToolbarLeftIcon;
    private ImageView mToolbarRightIcon;
    private HeartView mToolbarLove;
    private TextView mTvIntimacy;
    private UnreadCountTextView mToolbarUnreadView;
    private TextView mTvVoicePartyTips;
    private Group mGroupBanner;
    private Banner mBanner;
    private ImageView mIvBannerClose;
    private FrameLayout mFlRedbag;
    private TextView mTvMsgRedbag;
    private LinearLayout mLlJubao;
    private SVGAImageView mSVGAImageView;
    private AudioRecordConvertView mAudioRecordConvertView;

    private V2AnimController mSVGAController;
    private GiftControl mGiftControl;
    private WaveHelper mWaveHelper;
    /**
     * Quick-recharge dialog, created on first use and rebuilt when it reports that it must be; it
     * is kept so that a second low-balance event does not add a second dialog.
     */
    private YiQiBaseDialogFragment<?> payFragment;

    /**
     * Last enter-chat answer; it is null until the answer arrives, and getQmdValue treats that as
     * intimacy 0.
     */
    private C2CChatData mChatData;
    /**
     * Follow and black state, filled from the enter-chat answer and flipped by the follow and
     * black answers; they decide which labels the more menu shows.
     */
    private boolean isFollow;
    private boolean isBlack;
    /**
     * True between onResume and onPause; it is written into GetChatIdEvent so the sender can tell
     * whether this chat is on screen.
     */
    private boolean isFront;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_chat_c2c;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the extras set mUserId before the views and the chat layout use it, and
        // the views exist before the SVGA controller is attached to its image view.
        readExtras(getIntent());
        initView();
        initChatLayout();
        mSVGAController = new V2AnimController(this);
        mSVGAController.onAttachedToWindow(mSVGAImageView);
        // Registered here and removed in onRecycle; the current total is applied at once, so the
        // badge is right before any change arrives.
        V2ConversationManagerKit.getInstance().addTotalUnreadMessageCountListener(this);
        onTotalUnreadMessageCountChanged(V2ConversationManagerKit.getInstance().getUnreadTotal());
        refreshViewData();
        // Action 1 opens the gift panel at tab 0; the call is posted so it runs on a later turn of
        // the main thread, after initData has returned.
        if (mAction == 1) {
            mChatLayout.post(() -> mChatLayout.getInputLayout().showGiftInputFragment(0));
        }
    }

    /**
     * Reads the route's extras; missing ones keep the current values.
     */
    private void readExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // A missing key keeps the old value, which matters when onNewIntent calls this again;
        // action, limited time, award note and page source instead reset to 0 or "" every time.
        mUserId = extras.getString("user_id", mUserId);
        mUserName = extras.getString("name", mUserName);
        mUserAvatar = extras.getString("face_url", mUserAvatar);
        mAction = extras.getInt("action", 0);
        mLimitedTime = extras.getLong("limited_time", 0);
        mAwardNote = extras.getString("award_note", "");
        mPageFrom = extras.getString("pageFrom", "");
    }

    private void initView() {
        mChatLayout = findViewById(R.id.chatLayout);
        mToolbar = findViewById(R.id.toolbar);
        mToolbarMore = findViewById(R.id.toolbarImage);
        mToolbarLeftIcon = findViewById(R.id.toolbarLeftIcon);
        mToolbarRightIcon = findViewById(R.id.toolbarRightIcon);
        mToolbarLove = findViewById(R.id.toolbarLove);
        mTvIntimacy = findViewById(R.id.tvIntimacy);
        mToolbarUnreadView = findViewById(R.id.toolbarUnreadView);
        mTvVoicePartyTips = findViewById(R.id.tvVoicePartyTips);
        mGroupBanner = findViewById(R.id.groupBanner);
        mBanner = findViewById(R.id.banner);
        mIvBannerClose = findViewById(R.id.ivBannerClose);
        mFlRedbag = findViewById(R.id.fl_redbag);
        mTvMsgRedbag = findViewById(R.id.tv_msg_redbag);
        mLlJubao = findViewById(R.id.ll_jubao);
        mSVGAImageView = findViewById(R.id.svgaImage);
        mAudioRecordConvertView = findViewById(R.id.recordAudioView);

        findViewById(R.id.tvService).setVisibility(View.GONE);
        mToolbarMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The menu is built fresh on each tap, so its labels follow the current follow and
                // black state.
                showMorePopup();
            }
        });
        mToolbarRightIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Official accounts have no profile to open, so a tap on their avatar does
                // nothing.
                if (!ConversationUtils.isOfficial(mUserId)) {
                    RouterHelper.jumpUserDetailsActivity(ChatC2CActivity.this, mUserId, mUserAvatar, "", "c2cChat");
                }
            }
        });
        mToolbarLeftIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The left avatar is the logged-in user, so it opens their own profile.
                RouterHelper.jumpUserDetailsActivity(ChatC2CActivity.this, LoginUserService.getInstance().getId(),
                        LoginUserService.getInstance().getAvatar(), "", "c2cChat");
            }
        });
        // One listener is shared by the heart and the degrees text; its answer comes back under
        // code 204, which operateSuccess does not route.
        View.OnClickListener intimacyClick = new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mPresenter != null) {
                    mPresenter.intimateUpgradeStrategy(OPERATE_TYPE_COMMON, mUserId);
                }
            }
        };
        mToolbarLove.setOnClickListener(intimacyClick);
        mTvIntimacy.setOnClickListener(intimacyClick);
        findViewById(R.id.tv_close_jubao).setOnClickListener(v -> {
            mLlJubao.setVisibility(View.GONE);
            // Each plain lambda click also reports itself to the Sensors Data click tracking.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.tv_jubao).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Same report screen and arguments as the report item of the more menu.
                RouterHelper.jumpReportActivity(ChatC2CActivity.this, 1, 0, mUserId, "c2cChat", mUserId, true);
            }
        });
        mIvBannerClose.setOnClickListener(v -> {
            mGroupBanner.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The red packet can be tapped once: it asks the presenter for the draw and hides itself
        // right away, whatever the answer.
        mFlRedbag.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mPresenter != null) {
                    mPresenter.lotteryByChat(OPERATE_TYPE_COMMON, mUserId);
                }
                mFlRedbag.setVisibility(View.GONE);
            }
        });

        mAudioRecordConvertView.setOnRecordAudioListener(new AudioRecordConvertView.OnRecordAudioListener() {
            @Override
            public void onConvertText(String path, String suffix, long time) {
                if (mPresenter != null) {
                    // The recorded time is in milliseconds and is sent in whole seconds; e.g. 4500
                    // ms becomes 4. The answer arrives under code 20 and ends in convertComplete
                    // on this view.
                    mPresenter.audioConvertText(OPERATE_TYPE_AUDIO_UPLOAD_CONVERT, path, suffix, time / 1000);
                }
            }

            @Override
            public void onSendMessage(MessageInfo messageInfo) {
                if (mChatLayout != null) {
                    // A recording the view has finished is sent through the chat layout like any
                    // other message.
                    mChatLayout.sendMessage(messageInfo, false);
                }
            }
        });
        // Called last, so every view it touches has already been found.
        updateTitleBar();
    }

    private void updateTitleBar() {
        // Also run again from onNewIntent, so the title, both avatars and the hiding for official
        // accounts follow the current mUserId.
        initToolbar(true, mUserName);
        GlideUtil.loadRoundImage(LoginUserService.getInstance().getAvatar(), mToolbarLeftIcon, ArmsUtils.dip2px(this, 18));
        GlideUtil.loadRoundImage(mUserAvatar, mToolbarRightIcon, ArmsUtils.dip2px(this, 18));
        boolean official = ConversationUtils.isOfficial(mUserId);
        mToolbarLove.setVisibility(official ? View.GONE : View.VISIBLE);
        mTvIntimacy.setVisibility(official ? View.GONE : View.VISIBLE);
        mToolbarMore.setVisibility(official ? View.GONE : View.VISIBLE);
    }

    private void initChatLayout() {
        // Reset to defaults before the chat info is set; onNewIntent calls this again for a new
        // user, so the layout is rebuilt around the new id.
        mChatLayout.initDefault();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(mUserId);
        chatInfo.setChatName(mUserName);
        chatInfo.setFaceUrl(mUserAvatar);
        mChatLayout.setChatInfo(chatInfo);

        // Callbacks from the C2C manager as messages arrive: gift animations, intimacy changes,
        // tips and the typing state.
        mChatLayout.setC2CHandler(new C2CChatManagerKit.C2CNotifyHandler() {
            @Override
            public void onPerfectMessage(MessageInfo messageInfo) {
            }

            @Override
            public void onShowGiftAnim(MessageInfo msgInfo, CustomMsgGiftData msgGiftData) {
                if (mSVGAController != null) {
                    // A gift with no id but an SVGA url is played from that url, with a local
                    // cache path from FileWrap; every other gift goes through the regular gift
                    // animation.
                    if (TextUtils.isEmpty(msgGiftData.gift_id) && !TextUtils.isEmpty(msgGiftData.giftSvgaUrl)) {
                        mSVGAController.startCarSVGAAnim(msgGiftData.giftSvgaUrl, FileWrap.wrapGiftSvgaPath(ChatC2CActivity.this,
                                msgGiftData.giftSvgaUrl), msgGiftData.svgaParamList);
                    } else {
                        mSVGAController.startGiftAnim(msgGiftData);
                    }
                }
            }

            @Override
            public void onShowGiftComboAnim(CustomMsgGiftData msgGiftData) {
                if (mGiftControl != null) {
                    // Copies the gift message fields onto a GiftEntity one by one, including the
                    // combo count, and hands it to GiftControl.
                    GiftEntity giftEntity = GiftEntity.Builder.builder()
                            .withGiftId(msgGiftData.gift_id)
                            .withGiftName(msgGiftData.giftName)
                            .withGiftUrl(msgGiftData.url)
                            .withGiftNum(msgGiftData.nums)
                            .withSenderId(msgGiftData.from_account)
                            .withSenderName(msgGiftData.from_name)
                            .withReceiverId(msgGiftData.give_user_id)
                            .withReceiverName(msgGiftData.giveName)
                            .withReceiverFaceUrl(msgGiftData.give_user_img)
                            .withComboCount(msgGiftData.comboCount)
                            .build();
                    mGiftControl.loadGift(giftEntity);
                }
            }

            @Override
            public void onReceivedOtherMsg() {
                // A reply of the other user can raise the intimacy.
                if (mPresenter != null && !ConversationUtils.isOfficial(mUserId)) {
                    mPresenter.togetherQmd(OPERATE_TYPE_QMD, mUserId);
                }
            }

            @Override
            public void onChangeIntimacy(String intimacy) {
                // The IM can push a new intimacy directly; it is shown the same way as the server
                // answers.
                showIntimacy(intimacy);
            }

            @Override
            public void onShowTipsPopup(String tips) {
                // The title comes from resources and the body from the message; showTipsPopup
                // drops empty bodies.
                showTipsPopup(getStringById(R.string.tips_reminder), tips);
            }

            @Override
            public void onShowCommonTipsPopup(CustomMsgChatVipTips chatVipTips) {
                if (chatVipTips != null) {
                    // A null payload shows nothing; otherwise the title and description both come
                    // from the message.
                    showTipsPopup(chatVipTips.getTitle(), chatVipTips.getDesc());
                }
            }

            @Override
            public void onPlaySVGAAnim(CustomMsgSvgaAnimData svgaAnimData) {
                if (mSVGAController != null && svgaAnimData != null) {
                    // Played from the url with an empty cache path, unlike the gift and preview
                    // cases, which pass one from FileWrap.
                    mSVGAController.startCarSVGAAnim(svgaAnimData.getSvgUrl(), "", svgaAnimData.getSvgParam());
                }
            }

            @Override
            public void onInputting(boolean inputting) {
                // While the other side is typing, the title shows the typing text; when typing
                // stops, it goes back to mUserName.
                mToolbar.setTitle(inputting ? getStringById(R.string.chat_other_inputting) : mUserName);
            }
        });

        // The helper decides how custom messages are shown and what their clicks do; it is
        // destroyed in onRecycle.
        helper = new ChatLayoutHelper(this);
        helper.customizeChatLayout(false, mChatLayout, new ChatLayoutHelper.OnC2CMessageClickHandler() {
            @Override
            public void onClickAudioConvertText(MessageInfo messageInfo) {
                // A tap on the convert action of a voice message starts convertAudioText.
                convertAudioText(messageInfo);
            }

            @Override
            public void showIncomeRule() {
            }

            @Override
            public void onClickToLink(CustomCursorData cursorData) {
                if (mPresenter != null) {
                    // Passes the message's link and data straight to the generic presenter call
                    // under code 204.
                    mPresenter.common(OPERATE_TYPE_COMMON, cursorData.link, cursorData.data);
                }
            }

            @Override
            public void onSwitchChat(String chatId, String chatTitle, String avatar, boolean isGroup) {
                // A message can point to another chat; group and one-to-one chats open through
                // different routes.
                if (isGroup) {
                    RouterHelper.jumpGroupChatActivity(ChatC2CActivity.this, chatId, chatTitle, avatar, false);
                } else {
                    RouterHelper.jumpC2CChatActivity(ChatC2CActivity.this, chatId, chatTitle, avatar, "c2cChat");
                }
            }

            @Override
            public void onClickGift(MessageInfo messageInfo, CustomMsgGiftData data) {
                // The keyboard is hidden before the gift panel opens at tab 0, the same panel that
                // action 1 opens.
                mChatLayout.getInputLayout().hideSoftInput();
                mChatLayout.getInputLayout().showGiftInputFragment(0);
            }

            @Override
            public void onClickCard(CustomUserCardClickEvent data) {
            }

            @Override
            public void onClickInviteRealVerify(String receiver) {
                // The invite card opens the real-person auth tips for the local user; the receiver
                // argument is not used.
                RouterHelper.jumpRealPersonAuthTipsActivity(ChatC2CActivity.this);
            }

            @Override
            public void onClickVoiceCall() {
                // The call buttons, the invite card and the input bar buttons all lead to
                // startCall, which first fetches the price.
                startCall(false);
            }

            @Override
            public void onClickVideoCall() {
                startCall(true);
            }

            @Override
            public void onClickQuickReply() {
                // The current intimacy goes along from mChatData; the quick-reply screen returns
                // here under REQUEST_CODE_TEXT_QUICK_REPLY.
                RouterHelper.jumpQuickReplyActivityWithC2C(ChatC2CActivity.this, REQUEST_CODE_TEXT_QUICK_REPLY, getQmdValue());
            }

            @Override
            public void onClickNewsTrend(CustomMsgTrendData msgTrendData) {
            }

            @Override
            public void onClickVideoInvite(String receiver, CustomMsgInviteVideoCallData data) {
                startCall(true);
            }

            @Override
            public void onClickAgreeToJoin(String inviter, String groupID) {
                if (mPresenter != null) {
                    // Joining a group from an invite goes to the presenter without an operate
                    // code, so no answer is routed here.
                    mPresenter.agreeToJoin(inviter, groupID);
                }
            }

            @Override
            public void onClickApplyJoinGroup(String groupId) {
                if (mPresenter != null) {
                    // The apply request names the other user as a further argument; its answer
                    // uses code 204.
                    mPresenter.applyIntoGroup(OPERATE_TYPE_COMMON, groupId, mUserId, "");
                }
            }

            @Override
            public void onClickInviteRedPacket(InvitePopupBean bean) {
            }

            @Override
            public void onClickPreviewSVGA(String url) {
                if (mSVGAController != null && !TextUtils.isEmpty(url)) {
                    // An empty url is ignored; otherwise the SVGA preview plays with a local cache
                    // path built from the url.
                    mSVGAController.startCarSVGAAnim(url, FileWrap.wrapGiftSvgaPath(ChatC2CActivity.this, url), null);
                }
            }

            @Override
            public void onLongClick(String msg) {
            }

            @Override
            public void onMessageIncomeClick() {
            }
        });

        mChatLayout.getInputLayout().getTextQuickReplyLayout().setOnClickListener(new InputTextQuickReplyLayout.OnClickListener() {
            @Override
            public void onClickMore() {
                RouterHelper.jumpQuickReplyActivityWithC2C(ChatC2CActivity.this, REQUEST_CODE_TEXT_QUICK_REPLY, getQmdValue());
            }

            @Override
            public void onClickText(InputTextQuickReplyLayout.CommonWordBean data) {
                // The add-reply placeholder made in updateChatData opens the editor; greeting
                // entries send nothing; any other phrase is sent as text at once.
                if (data.isAddReply()) {
                    RouterHelper.jumpQuickReplyActivityWithC2C(ChatC2CActivity.this, REQUEST_CODE_TEXT_QUICK_REPLY, getQmdValue());
                } else if (!data.isGreeting()) {
                    mChatLayout.sendMessage(MessageInfoUtil.buildTextMessage(data.getContent()), false);
                }
            }
        });

        mGiftControl = new GiftControl(this);
        mGiftControl.setGiftLayout(findViewById(R.id.giftComboLayout), 2);

        mChatLayout.getInputLayout().setInputHandler(new InputLayout.C2CInputHandler() {
            @Override
            public void onSearchGif(String keyword, int offset, int limit) {
                if (mPresenter != null) {
                    // GifUtil builds the paging parameters; the answer comes back under code 6 and
                    // goes to handleGifData, like the hot list under code 5.
                    mPresenter.searchGifByKeyword(OPERATE_TYPE_GIF_SEARCH, GifUtil.createSearchGifParams(keyword, offset, limit));
                }
            }

            @Override
            public void onLoadHotGif(int offset, int limit) {
                if (mPresenter != null) {
                    mPresenter.hotGif(OPERATE_TYPE_GIF_HOT, GifUtil.createHotGifParams(offset, limit));
                }
            }

            @Override
            public void onSelectPhoto() {
                if (mPresenter != null) {
                    // Image and video picking run inside the presenter; only the camera path below
                    // reports back through this activity's onActivityResult.
                    mPresenter.selectImage();
                }
            }

            @Override
            public void onClickChatVip() {
                RouterHelper.jumpVipCentreActivity(ChatC2CActivity.this, false);
            }

            @Override
            public void onShowReplyDialog() {
                RouterHelper.jumpQuickReplyActivityWithC2C(ChatC2CActivity.this, REQUEST_CODE_TEXT_QUICK_REPLY, getQmdValue());
            }

            @Override
            public void onTakePhoto() {
                if (mPresenter != null) {
                    // Camera permission is asked through the presenter; on success the selector
                    // camera opens, and its photo comes back under REQUEST_CODE_SELECT_MEDIA,
                    // where it is sent as an image.
                    mPresenter.launchCamera(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            PictureSelector.create(ChatC2CActivity.this).openCamera(PictureMimeType.ofImage())
                                    .forResult(REQUEST_CODE_SELECT_MEDIA);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            // A denial, whether it can be asked again or not, only shows the
                            // camera permission message.
                            showMessage(getStringById(R.string.error_permission_camera_two));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            showMessage(getStringById(R.string.error_permission_camera_two));
                        }
                    });
                }
            }

            @Override
            public void onRecordVideo() {
                if (mPresenter != null) {
                    mPresenter.selectVideo();
                }
            }

            @Override
            public void onAudioCall() {
                startCall(false);
            }

            @Override
            public void onVideoCall() {
                startCall(true);
            }
        });

        // Gift panel for this user; it is added only when the router returns one, and it is given
        // the chat layout first.
        GiftInputV2Fragment fragment = (GiftInputV2Fragment) RouterHelper.getGiftInputFragment(this, false, false, true, 0, 0, mUserId, mUserName, mUserAvatar);
        if (fragment != null) {
            mChatLayout.getInputLayout().addGiftInputFragment(fragment.setChatLayout(mChatLayout));
        }
        mChatLayout.getInputLayout().setChatInputHandler(new InputLayout.ChatInputHandler() {
            @Override
            public void onRecordTouchEvent(MotionEvent event) {
                // Recording is blocked while the user is in a live voice room.
                if (VoiceMatchManager.getInstance().isLoginLiveRoom()) {
                    // Shows the in-voice hint, and the touch never reaches the recorder, so no
                    // recording starts.
                    showMessage(getStringById(R.string.in_voice));
                    return;
                }
                if (mAudioRecordConvertView != null) {
                    // The raw touch events drive the recording view, which later calls back
                    // onConvertText or onSendMessage.
                    mAudioRecordConvertView.onRecordTouch(event);
                }
            }

            @Override
            public void onInputting(boolean canSend) {
            }

            @Override
            public void onInputAreaClick() {
                // Posted, so the scroll to the last message runs after the tap has been handled.
                mChatLayout.post(() -> mChatLayout.scrollToEnd());
            }
        });
    }

    /**
     * Asks the server for the chat state and the chat banners (not for the official accounts).
     */
    private void refreshViewData() {
        // Official accounts get no server calls at all, so their chat shows no intimacy from the
        // server, no banners and no scam tips.
        if (mPresenter == null || ConversationUtils.isOfficial(mUserId)) {
            return;
        }
        // The literal arguments are sent as they stand; the answer arrives under code 1 and goes
        // to updateChatData.
        mPresenter.enterC2CChat(OPERATE_TYPE_ENTER_CHAT, LoginUserService.getInstance().getSex(), "1.0", mUserId, "", 0, 0);
        mPresenter.getBanner(OPERATE_TYPE_BANNER);
        showScamTips();
    }

    /**
     * Shows the anti-fraud tips the server pushed for this user, if any.
     */
    private void showScamTips() {
        // Only the first tip that matches this user is shown, and then the loop stops.
        for (ScamTips tips : FanzhaUtils.getIdList()) {
            if (TextUtils.equals(tips.getUserId(), mUserId)) {
                new AntiFraudDialog(this, tips).showPopupWindow();
                return;
            }
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // Answers are matched on operate code; several branches cast obj without a check, so the
        // presenter has to hand over the type each code expects.
        if (OPERATE_TYPE_ENTER_CHAT == operate_type) {
            if (obj instanceof C2CChatData) {
                updateChatData((C2CChatData) obj);
            }
        } else if (OPERATE_TYPE_QMD == operate_type) {
            if (obj instanceof QinMiDuBean) {
                // Follows a reply from the other user: the refreshed intimacy is shown in the
                // title bar.
                showIntimacy(((QinMiDuBean) obj).getQmd());
            }
        } else if (OPERATE_TYPE_GIF_HOT == operate_type || OPERATE_TYPE_GIF_SEARCH == operate_type) {
            // Hot and search GIF answers share one handler; the code tells it which title to use.
            handleGifData(operate_type, (GifData) obj);
        } else if (OPERATE_TYPE_FOLLOW == operate_type) {
            // Follow and block answers only flip the flags; the more menu reads them the next time
            // it opens.
            isFollow = true;
        } else if (OPERATE_TYPE_FOLLOW_FAIL == operate_type) {
            // On failure obj is text and is shown as it is; String.valueOf turns a null into the
            // text "null".
            showMessage(String.valueOf(obj));
        } else if (OPERATE_TYPE_UNFOLLOW == operate_type) {
            isFollow = false;
        } else if (OPERATE_TYPE_BLACK_ADD == operate_type) {
            isBlack = true;
            showMessage(getStringById(R.string.tips_success));
        } else if (OPERATE_TYPE_BLACK_CANCEL == operate_type) {
            isBlack = false;
            showMessage(getStringById(R.string.tips_success));
        } else if (OPERATE_TYPE_BANNER == operate_type) {
            // A null or empty list hides the banner group inside showBanner.
            showBanner((List<ChatBanner>) obj);
        } else if (OPERATE_TYPE_CALL_VOICE == operate_type) {
            // Voice and video prices open the same popup, told apart by its type.
            showCallPopup(CallChargePopup.TYPE_CALL_VOICE, (CallChargeData) obj);
        } else if (OPERATE_TYPE_CALL_VIDEO == operate_type) {
            showCallPopup(CallChargePopup.TYPE_CALL_VIDEO, (CallChargeData) obj);
        } else if (OPERATE_TYPE_ACTIVE_CALL_USER == operate_type) {
            // The room the active-call request created goes to enterCallRoom, which logs in and
            // opens the waiting screen.
            enterCallRoom((CallRoomInfo) obj);
        } else if (OPERATE_TYPE_AUDIO_CONVERT == operate_type) {
            AudioConvertBean bean = (AudioConvertBean) obj;
            // For the conversion of an existing message, only the non-member case shows anything
            // here: the VIP tip.
            if (bean != null && !bean.isMember()) {
                showTipsPopup(getStringById(R.string.tips_reminder), getStringById(R.string.chat_convert_vip));
            }
        } else if (OPERATE_TYPE_AUDIO_UPLOAD_CONVERT == operate_type) {
            if (obj instanceof AudioConvertBean) {
                AudioConvertBean bean = (AudioConvertBean) obj;
                // A passed conversion puts the text into the recording view; a refused one puts
                // the VIP text there instead, and a String answer is shown as the error.
                if (bean.isPass()) {
                    mAudioRecordConvertView.convertComplete(true, bean.getTranslate());
                } else {
                    mAudioRecordConvertView.convertComplete(false, getStringById(R.string.chat_convert_vip));
                }
            } else if (obj instanceof String) {
                mAudioRecordConvertView.convertComplete(false, String.valueOf(obj));
            }
        } else if (OPERATE_TYPE_AUDIO_UPLOAD_FAILED == operate_type) {
            // An upload that failed lets the recording view reset its convert state.
            mAudioRecordConvertView.convertUploadFailed();
        }
    }

    /**
     * Applies the enter-chat answer: follow/black state, intimacy, the quick-reply phrases, the
     * voice party the other user is in and the chat red packet.
     */
    private void updateChatData(C2CChatData data) {
        // Kept for getQmdValue, which hands the intimacy to the quick-reply screen.
        mChatData = data;
        isFollow = data.isFollow();
        isBlack = data.isBlack();
        showIntimacy(data.getQmd());

        // The user's own phrases come first, then the hot ones marked as hot; when both are empty,
        // a single add-reply entry is the only item, and tapping it opens the editor.
        List<InputTextQuickReplyLayout.CommonWordBean> words = new ArrayList<>();
        if (data.getCommonLanguage() != null) {
            words.addAll(data.getCommonLanguage());
        }
        if (data.getHotCommonLanguage() != null) {
            for (InputTextQuickReplyLayout.CommonWordBean bean : data.getHotCommonLanguage()) {
                bean.setHot(true);
                words.add(bean);
            }
        }
        if (words.isEmpty()) {
            InputTextQuickReplyLayout.CommonWordBean bean = new InputTextQuickReplyLayout.CommonWordBean();
            bean.setAddReply(true);
            bean.setContent(getString(R.string.add_reply_tips));
            words.add(bean);
        }
        // Replaces whatever phrases were shown before, so a reload after editing shows the new
        // set.
        mChatLayout.getInputLayout().getTextQuickReplyLayout().setDatas(words);

        C2CChatData.VPRoomVO vpRoom = data.getVpRoomVO();
        // The tip shows only when the answer names a voice party room; a tap opens that room.
        if (vpRoom != null && !TextUtils.isEmpty(vpRoom.getRoomId())) {
            mTvVoicePartyTips.setVisibility(View.VISIBLE);
            mTvVoicePartyTips.setText(vpRoom.getContent());
            mTvVoicePartyTips.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    RouterHelper.jumpLiveRoomActivity(ChatC2CActivity.this, 1, vpRoom.getRoomId(), "", "", "");
                }
            });
        } else {
            mTvVoicePartyTips.setVisibility(View.GONE);
        }

        ChatRedPacket redPacket = data.getMessageRewardByBoyVO();
        // The red packet shows only when the answer has one; its text is the award note from the
        // extras, not from the answer.
        mFlRedbag.setVisibility(redPacket != null ? View.VISIBLE : View.GONE);
        if (redPacket != null) {
            mTvMsgRedbag.setText(mAwardNote);
        }
        // The server's nickname is used only when the route gave no name, so a name passed in is
        // not replaced here.
        if (!TextUtils.isEmpty(data.getToUserNickName()) && TextUtils.isEmpty(mUserName)) {
            mUserName = data.getToUserNickName();
            mToolbar.setTitle(mUserName);
        }
    }

    /**
     * Shows the intimacy (degrees) in the title bar; the heart fills up to 100.
     */
    private void showIntimacy(String qmd) {
        // Empty becomes "0", so the text reads 0°C rather than a bare unit.
        if (TextUtils.isEmpty(qmd)) {
            qmd = "0";
        }
        mTvIntimacy.setText(MessageFormat.format("{0}°C", qmd));
        float value = 0;
        // A value that does not parse leaves the level at 0, while the text still shows it as
        // given.
        try {
            value = Float.parseFloat(qmd);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The previous wave is cancelled before a new one starts, so only one animation drives the
        // heart.
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
        // The level is value/100, capped at 1; e.g. 37 gives 0.37 and 150 gives 1.
        mWaveHelper = new WaveHelper(mToolbarLove, Math.min(1f, value / 100f));
        mWaveHelper.start();
    }

    /**
     * Reads the intimacy of the last enter-chat answer; it is 0 before that answer arrives or when
     * the value does not parse.
     */
    private float getQmdValue() {
        if (mChatData == null || TextUtils.isEmpty(mChatData.getQmd())) {
            return 0;
        }
        try {
            return Float.parseFloat(mChatData.getQmd());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showBanner(List<ChatBanner> banners) {
        if (banners == null || banners.isEmpty()) {
            mGroupBanner.setVisibility(View.GONE);
            return;
        }
        mGroupBanner.setVisibility(View.VISIBLE);
        mBanner.setBannerStyle(1);
        // Pages turn every 5000 ms; each image is loaded with Glide from its url string.
        mBanner.setDelayTime(5000);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load((String) path).into(imageView);
            }
        });
        List<String> images = new ArrayList<>();
        for (ChatBanner banner : banners) {
            images.add(banner.getImg());
        }
        mBanner.update(images);
        // The click looks up the banner by position in the list given here; type "1" opens a web
        // page, "2" a native route, and any other type does nothing.
        mBanner.setOnBannerListener(position -> {
            ChatBanner banner = banners.get(position);
            if (TextUtils.equals(banner.getType(), "1")) {
                RouterHelper.jumpWebActivity(this, banner.getUrl(), banner.getTitle());
            } else if (TextUtils.equals(banner.getType(), "2")) {
                RouteUtils.jumpToNativeActivity(this, banner.getUrl(), "", "chatBanner");
            }
        });
    }

    /**
     * The "more" menu of the title bar.
     */
    private void showMorePopup() {
        // Labels flip with isFollow and isBlack; the click handler below matches on the label
        // text, so each label must stay distinct from the others.
        List<TextEntity> items = new ArrayList<>();
        items.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_view_info)).build());
        items.add(TextEntity.Builder.builder().withText(getStringById(isFollow ? R.string.chat_more_unfollow : R.string.follow)).build());
        items.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_more_history)).build());
        items.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_report_user)).build());
        items.add(TextEntity.Builder.builder().withText(getStringById(isBlack ? R.string.chat_more_unblack : R.string.chat_user_more_black_user)).build());
        ListSingleChoosePopup popup = new ListSingleChoosePopup(this, items);
        popup.hideTitleView(true);
        popup.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(String text) {
                // The popup is dismissed before anything else; without a presenter nothing else
                // happens, not even the items that only navigate.
                popup.dismiss(false);
                if (mPresenter == null) {
                    return;
                }
                if (TextUtils.equals(text, getStringById(R.string.chat_user_more_view_info))) {
                    RouterHelper.jumpUserDetailsActivity(ChatC2CActivity.this, mUserId, mUserAvatar, "", "c2cChat");
                } else if (TextUtils.equals(text, getStringById(R.string.follow))) {
                    // Success and failure codes are both given; only success sets isFollow.
                    mPresenter.followsUser(OPERATE_TYPE_FOLLOW, OPERATE_TYPE_FOLLOW_FAIL, mUserId);
                } else if (TextUtils.equals(text, getStringById(R.string.chat_more_unfollow))) {
                    mPresenter.unfollowsUser(OPERATE_TYPE_UNFOLLOW, mUserId);
                } else if (TextUtils.equals(text, getStringById(R.string.chat_more_history))) {
                    RouterHelper.jumpChatHistory(ChatC2CActivity.this, mUserId, REQUEST_CODE_CHAT_HISTORY);
                } else if (TextUtils.equals(text, getStringById(R.string.chat_user_more_report_user))) {
                    RouterHelper.jumpReportActivity(ChatC2CActivity.this, 1, 0, mUserId, "c2cChat", mUserId, true);
                } else if (TextUtils.equals(text, getStringById(R.string.chat_user_more_black_user))) {
                    // Blocking asks for confirmation first; unblocking is sent at once.
                    showBlackPopup();
                } else if (TextUtils.equals(text, getStringById(R.string.chat_more_unblack))) {
                    mPresenter.blackCancel(OPERATE_TYPE_BLACK_CANCEL, mUserId);
                }
            }
        });
        popup.showPopupWindow();
    }

    private void showBlackPopup() {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(R.string.chat_user_more_black_user_title);
        messagePopup.getMessageView().setText(MessageFormat.format(getStringById(R.string.chat_user_more_black_user_hint), mUserName));
        messagePopup.getCancelView().setText(R.string.btn_cancel);
        messagePopup.getConfirmView().setText(R.string.btn_confirm);
        messagePopup.getCancelView().setOnClickListener(v -> {
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                messagePopup.dismiss();
                // The block request is sent only after the confirm tap; its answer sets isBlack
                // under code 12.
                if (mPresenter != null) {
                    mPresenter.blackAdd(OPERATE_TYPE_BLACK_ADD, mUserId);
                }
            }
        });
        messagePopup.showPopupWindow();
    }

    private void showTipsPopup(String title, String message) {
        // Nothing is shown for an empty message or a closing screen, which covers the tips that
        // the IM callbacks raise.
        if (isFinishing() || TextUtils.isEmpty(message)) {
            return;
        }
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(title);
        messagePopup.getMessageView().setText(message);
        messagePopup.getCancelView().setVisibility(View.GONE);
        messagePopup.getConfirmView().setText(R.string.btn_confirm);
        messagePopup.getConfirmView().setOnClickListener(v -> {
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        messagePopup.showPopupWindow();
    }

    /**
     * Asks the call prices; the answer opens the call popup.
     */
    private void startCall(boolean video) {
        // The keyboard is hidden first; the answer arrives under code 30 or 31 and opens
        // showCallPopup with the matching type.
        mChatLayout.getInputLayout().hideSoftInput();
        if (mPresenter != null) {
            mPresenter.getCallPrice(video ? OPERATE_TYPE_CALL_VIDEO : OPERATE_TYPE_CALL_VOICE, mUserId, "c2cChat");
        }
    }

    private void showCallPopup(int type, CallChargeData callChargeData) {
        if (callChargeData == null || isFinishing()) {
            return;
        }
        CallChargePopup callChargePopup = new CallChargePopup(this, type, callChargeData);
        callChargePopup.setOnClickCallListener(new CallChargePopup.OnClickCallListener() {
            @Override
            public void onVideoCall(boolean freeVideoCall, boolean isFirstCallFreilyVideo, boolean zhudong) {
                callChargePopup.dismiss();
                // checkLiveRoom must pass before any call step; when it fails, the popup is
                // already gone and the user only sees its message.
                if (checkLiveRoom()) {
                    // A male user, or a true zhudong flag, starts the call directly; otherwise the
                    // other user is asked to call.
                    if (LoginUserService.getInstance().isMale() || zhudong) {
                        activeCall("video", callChargeData.getFrom());
                    } else if (mPresenter != null) {
                        // Women invite the man to call them.
                        mPresenter.inviteUserCall(mUserId, "video");
                    }
                }
            }

            @Override
            public void onVoiceCall(boolean freeVoiceCall) {
                callChargePopup.dismiss();
                if (checkLiveRoom()) {
                    if (LoginUserService.getInstance().isMale()) {
                        // Voice calls have no zhudong case: only a male user starts them.
                        activeCall("voice", callChargeData.getFrom());
                    } else if (mPresenter != null) {
                        mPresenter.inviteUserCall(mUserId, "voice");
                    }
                }
            }

            @Override
            public void showChatVip() {
                RouterHelper.jumpVipCentreActivity(ChatC2CActivity.this, false);
            }
        });
        callChargePopup.showPopupWindow();
    }

    /**
     * The live SDK must be ready and not busy with another call.
     */
    private boolean checkLiveRoom() {
        // When the SDK is not ready, its init starts with the library build for the device's 64-
        // or 32-bit CPU, and this attempt is dropped, so the user has to try again.
        if (!LiveRoomManageKit.getInstance().isInit()) {
            showMessage(getStringById(R.string.error_init_live_room));
            String url = DeviceUtils.isCPUInfo64()
                    ? "https://cdn.appvendor.example/app/zego/libzegoliveroom_220511-v6.10.0-64.so"
                    : "https://cdn.appvendor.example/app/zego/libzegoliveroom_220511-v6.10.0-32.so";
            LiveRoomManageKit.getInstance().initSDK(url);
            return false;
        }
        // An SDK that is already busy with a call refuses a new one with the busy message.
        if (LiveRoomManageKit.getInstance().isBusyLine()) {
            showMessage(getStringById(R.string.error_live_room_busy_line));
            return false;
        }
        return true;
    }

    private void activeCall(String callType, String from) {
        if (mPresenter == null) {
            return;
        }
        // One callback serves both permission kinds; on success it asks the presenter to start the
        // call, and the room comes back under code 32.
        PermissionUtil.RequestPermission permission = new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                if (mPresenter != null) {
                    mPresenter.activeCallUser(OPERATE_TYPE_ACTIVE_CALL_USER, mUserId, callType, "c2c_call", from, "ImChat");
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                showMessage(getStringById(R.string.error_permission_video));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                showMessage(getStringById(R.string.error_permission_video));
            }
        };
        // Video asks for the video-call permissions; voice asks only for audio.
        if (TextUtils.equals(callType, "video")) {
            mPresenter.requestVideoCallPermission(this, permission);
        } else {
            mPresenter.requestPermissionAudio(this, permission);
        }
    }

    /**
     * Logs into the call room the server made and opens the waiting screen of the call.
     */
    private void enterCallRoom(CallRoomInfo callRoomInfo) {
        // The room comes from the server answer; the local user's id and nickname join it for the
        // login.
        LoginParams loginParams = new LoginParams(callRoomInfo.getRoomId(),
                callRoomInfo.getRoomToken(),
                callRoomInfo.getCallType(),
                callRoomInfo.getCallMode(),
                LoginUserService.getInstance().getId(),
                LoginUserService.getInstance().getNickname());
        LiveRoomManageKit.getInstance().loginRoom(loginParams, new RoomLoginCallback() {
            @Override
            public void loginSuccess(String roomId) {
                // After login the kit is put into the waiting state and the call screen opens; an
                // empty from falls back to "c2cChat".
                LiveRoomManageKit.getInstance().waitLoginRoom(roomId, callRoomInfo.getCallType(), callRoomInfo.getCallMode(), "waiting", "", callRoomInfo);
                RouterHelper.jumpC2cCallRoomActivity(ChatC2CActivity.this, "waiting",
                        TextUtils.isEmpty(callRoomInfo.getFrom()) ? "c2cChat" : callRoomInfo.getFrom(), callRoomInfo);
            }

            @Override
            public void loginFailed(int errorCode, String message) {
                // A failed login only shows the SDK's message; no call screen opens.
                showMessage(message);
            }
        });
    }

    /**
     * Voice message to text: uploads the local file when it has no url yet.
     */
    private void convertAudioText(MessageInfo messageInfo) {
        // The sound may be the message's own sound element or the element after a custom one; with
        // neither there is nothing to convert.
        V2TIMSoundElem soundElem = messageInfo.getTimMessage().getSoundElem();
        if (soundElem == null) {
            V2TIMElem elem = messageInfo.getTimMessage().getCustomElem();
            if (elem != null && elem.getNextElem() instanceof V2TIMSoundElem) {
                soundElem = (V2TIMSoundElem) elem.getNextElem();
            }
        }
        if (soundElem == null || mPresenter == null) {
            return;
        }
        // The duration is at least 1, so a 0-second clip is sent as 1.
        int duration = Math.max(1, soundElem.getDuration());
        // With no url yet the voice has not been uploaded, so the local file must exist and is
        // uploaded and converted; otherwise the url is converted directly. Both answer under code
        // 22.
        if (TextUtils.isEmpty(messageInfo.getUrl())) {
            if (TextUtils.isEmpty(messageInfo.getDataPath()) || !SDKFileUtils.isFileExists(messageInfo.getDataPath())) {
                return;
            }
            String fileFormat = SDKFileUtils.getFileExtensionFromUrl(messageInfo.getDataPath());
            mPresenter.audioConvertText(OPERATE_TYPE_AUDIO_CONVERT, messageInfo.getDataPath(), fileFormat, duration, messageInfo);
        } else {
            String fileFormat = SDKFileUtils.getFileExtensionFromUrl(messageInfo.getUrl());
            mPresenter.convertText(OPERATE_TYPE_AUDIO_CONVERT, messageInfo, messageInfo.getUrl(), fileFormat, duration);
        }
    }

    private void handleGifData(int operationType, GifData gifData) {
        if (gifData == null || gifData.getMeta() == null) {
            return;
        }
        // Any status other than 200 shows the server's message and changes nothing.
        if (gifData.getMeta().getStatus() != 200) {
            showMessage(gifData.getMeta().getMsg());
            return;
        }
        // More pages remain while the offset is below the total; e.g. offset 40 of 100 means more.
        boolean hasMore = gifData.getPagination().getOffset() < gifData.getPagination().getTotalCount();
        // An offset of up to 20 counts as the first page and replaces the list under a new title;
        // a larger offset appends to it.
        if (gifData.getPagination().getOffset() <= 20) {
            String title = getStringById(operationType == OPERATE_TYPE_GIF_SEARCH ? R.string.recom_gif : R.string.hot_gif);
            mChatLayout.getInputLayout().getInputGifLayout().refreshGif(hasMore, title, gifData.getData());
        } else {
            mChatLayout.getInputLayout().getInputGifLayout().loadMoreGif(hasMore, gifData.getData());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are handled, so a cancelled picker or editor changes nothing, not
        // even the phrase reload.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_SELECT_MEDIA && data != null) {
            // Each picked picture is sent as its own image message (the compressed file if any).
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : medias) {
                // Videos are skipped, so only still pictures are sent from here.
                if (media.getMimeType() != null && media.getMimeType().startsWith("video")) {
                    continue;
                }
                // The compressed file is preferred; an entry with neither path is dropped.
                String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
                if (!TextUtils.isEmpty(path)) {
                    mChatLayout.sendMessage(MessageInfoUtil.buildImageMessage(path), false);
                }
            }
        } else if (requestCode == REQUEST_CODE_TEXT_QUICK_REPLY && mPresenter != null) {
            // A picked phrase is sent; the phrases may also have been edited: they are loaded again.
            String content = data == null ? null : data.getStringExtra("content");
            if (!TextUtils.isEmpty(content)) {
                mChatLayout.sendMessage(MessageInfoUtil.buildTextMessage(content), false);
            }
            // Reloads the enter-chat data, which resets follow, block, intimacy, the phrases and
            // the red packet from the new answer.
            mPresenter.enterC2CChat(OPERATE_TYPE_ENTER_CHAT, LoginUserService.getInstance().getSex(), "1.0", mUserId, "", 0, 0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, so later reads of getIntent see it.
        setIntent(intent);
        // The old id tells a new user apart from a repeat of the same chat; only a new user
        // rebuilds the chat layout and fetches its data again.
        String oldUserId = mUserId;
        readExtras(intent);
        updateTitleBar();
        if (!TextUtils.equals(oldUserId, mUserId)) {
            initChatLayout();
            refreshViewData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the unread filter so that a GetChatIdEvent answered from now on reports the
        // chat as in front.
        isFront = true;
        // Everything shown here counts as read.
        V2ConversationManagerKit.getInstance().setC2CMessagesFilterUnread(mUserId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
        if (mChatLayout != null) {
            mChatLayout.getInputLayout().hideSoftInput();
        }
        // Cleanup runs in onPause only when the screen is finishing, so a screen that is merely
        // covered keeps its animations and listeners.
        if (isFinishing()) {
            onRecycle();
        }
    }

    @Override
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
        if (mToolbarUnreadView != null) {
            // Hidden at 0; counts above 99 show as "99+", e.g. 150 shows 99+.
            mToolbarUnreadView.setVisibility(totalUnreadCount > 0 ? View.VISIBLE : View.GONE);
            mToolbarUnreadView.setText(totalUnreadCount > 99 ? "99+" : String.valueOf(totalUnreadCount));
        }
    }

    /**
     * Anti-fraud tips pushed while this chat is open.
     */
    @Subscriber(tag = "event_fanzha_tips")
    public void receiveScamTips(ScamTips scamTips) {
        // Only tips for the user of this chat are shown, and not while the screen is closing.
        if (scamTips != null && TextUtils.equals(scamTips.getUserId(), mUserId) && !isFinishing()) {
            new AntiFraudDialog(this, scamTips).showPopupWindow();
        }
    }

    @Subscriber(tag = "msg")
    public void receiveMsgEvent(int code) {
        // These server codes mean the balance is too low: quick recharge opens.
        if (code == 120001 || code == 10101 || code == 120010 || code == 10102) {
            showQuickRecharge();
        }
    }

    @Subscribe
    public void getChatIdEvent(GetChatIdEvent event) {
        // Fills in the event the sender passes: a one-to-one chat with mUserId, and whether it is
        // on screen.
        event.setGroup(false);
        event.setChatId(mUserId);
        event.setFront(isFront);
    }

    private void showQuickRecharge() {
        // The dialog is built on first use or when it reports it must be rebuilt, and it is shown
        // only if not already added, so repeated events do not open it twice.
        if (payFragment == null || payFragment.isNeedReCreate()) {
            payFragment = RouterHelper.getFastPayFragment(this);
        }
        if (!payFragment.isAdded()) {
            Intent payIntent = new Intent()
                    .putExtra("pageFrom", 100)
                    .putExtra("other_avatar", mUserAvatar);
            payFragment.setData(payIntent);
            payFragment.show(getSupportFragmentManager(), "payDialog");
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before the base class shows it.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Releases the animations, the audio and the listeners of this chat.
     */
    protected void onRecycle() {
        // Each part is null-checked before it is released; the unread listener added in initData
        // is removed last.
        if (mSVGAController != null) {
            mSVGAController.onDetachedFromWindow();
        }
        // Stops any voice message still playing, since the player is shared outside this screen.
        AudioPlayer.getInstance().stopPlay();
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
        if (mGiftControl != null) {
            mGiftControl.onDestroy();
        }
        if (helper != null) {
            helper.destroy();
        }
        if (mBanner != null) {
            mBanner.releaseBanner();
        }
        if (mChatLayout != null) {
            // Leaves the chat in the UI kit so it stops delivering messages of this conversation
            // to the layout.
            mChatLayout.exitChat();
        }
        V2ConversationManagerKit.getInstance().removeTotalUnreadMessageCountListener(this);
    }
}
