/*
 * Runs the chat screen for a temporary group that is dissolved when a countdown ends. The
 * countdown comes from an expiry timestamp stored in the group's custom info, which initView reads
 * through the IM SDK. Gifts, red packets, airdrops, GIF search, voice-to-text, blocking and muting
 * are sent to MessagePresenter, each tagged with an OPERATE_TYPE code. The presenter echoes that
 * code back to operateSuccess, which branches on it to update the chat layout, float views and
 * popups. Setup runs in the order initView, initTitleBar, initChatLayout, refreshViewData, and
 * onNewIntent repeats it after cancelling the timer. onPause calls onRecycle once the activity is
 * finishing, to release the timer, animations and listeners.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonres.listener.OnItemClickListener;
import com.mirovia.chat.commonres.popup.ListSingleChoosePopup;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonres.popup.MultilayerSelectPopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.db.dao.GroupTemporaryDao;
import com.mirovia.chat.commonsdk.db.dao.SendFileNoticeDao;
import com.mirovia.chat.commonsdk.db.entity.SendFileNoticeEntity;
import com.mirovia.chat.commonsdk.model.LoginService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.thirty.SDKFileUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.GetChatIdEvent;
import com.mirovia.chat.expose.router.ProviderHelper;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.router.provider.callback.IMCallBack;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.wdget.popup.BottomPopup;
import com.mirovia.chat.expose.wdget.popup.RealNameDialog;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.app.GifUtil;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.model.entity.AudioConvertBean;
import com.mirovia.chat.message.mvp.model.entity.BoxGiftBean;
import com.mirovia.chat.message.mvp.model.entity.GetGroupTypeBean;
import com.mirovia.chat.message.mvp.model.entity.GroupEnterEventBean;
import com.mirovia.chat.message.mvp.model.entity.UpdateCityInfoEventBean;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropBean;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropCallBean;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.mirovia.chat.message.mvp.ui.fragment.GiftInputV2Fragment;
import com.mirovia.chat.message.mvp.ui.popup.AirdropStatePopup;
import com.mirovia.chat.message.mvp.ui.popup.RedPacketGrabPopup;
import com.mirovia.chat.message.mvp.ui.popup.RedPacketStatusPopup;
import com.mirovia.chat.message.mvp.ui.popup.SuperPopup.SuperPopup;
import com.mirovia.chat.tuikit.helper.ChatLayoutHelper;
import com.mirovia.chat.tuikit.helper.V2AnimController;
import com.mirovia.chat.tuikit.widget.AirdropFloatView;
import com.mirovia.chat.tuikit.widget.AudioRecordConvertView;
import com.mirovia.chat.tuikit.widget.combo.ComboGiftFloatView;
import com.mirovia.chat.tuikit.widget.combo.ComboGiftHelper;
import com.mirovia.chat.tuikit.widget.giftview.GiftControl;
import com.mirovia.chat.tuikit.widget.giftview.GiftEntity;
import com.mirovia.chat.zegoliveroomlibs.module.voiceroom.VoiceMatchManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.component.dialog.TUIKitNoticeDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.AdmissionLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputTextQuickReplyLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.gif.GifData;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.group.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomCursorData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomGoldPigRedPackage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessageUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGroupJoinData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgSvgaAnimData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgUserInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgVoiceRoom;
import com.tencent.qcloud.tim.uikit.modules.message.custom.def.AirdropStatus;
import com.tencent.qcloud.tim.uikit.modules.message.custom.def.RedPacketStatus;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.interfaces.TotalUnreadMessageCountListener;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * <pre>
 *     desc  : 临时群聊，倒计时结束后解散
 * </pre>
 */
public class ChatTemporaryGroupActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View, TotalUnreadMessageCountListener {
    /**
     * Identify the group on screen. mGroupId keys every presenter request, IM SDK query, stored
     * flag and dismissal notice. The name and avatar feed the title bar, the GroupInfo passed to
     * the chat layout, the gift panel and the recharge dialog.
     */
    String mGroupId;
    String mGroupAvatar;
    String mGroupName;

    /**
     * Tags passed to the presenter with each request and handed back to operateSuccess, which
     * picks a branch by comparing against them. The values must stay distinct from one another,
     * because a shared value would send one request's result into another request's branch and
     * cast it to the wrong type.
     */
    private static final int OPERATE_TYPE_GROUP_ENTER_EVENT = 1;  // 获取进入群事件 - 例如红包、空投等
    private static final int OPERATE_TYPE_TEMPORARY_SELECT = 2;  // 方法：临时群聊 - 选中指定消息 - 成功后进入单聊
    private static final int OPERATE_TYPE_TEMPORARY_DESTROY = 3;  // 方法：临时群聊 - 销毁
    private static final int OPERATE_TYPE_BLACK_ADD = 12;  // 方法：拉黑
    private static final int OPERATE_TYPE_FORBIDDEN_MEMBER = 11; // 群禁言
    private static final int OPERATE_TYPE_GIF_HOT = 5; // 获取热门 gif
    private static final int OPERATE_TYPE_GIF_SEARCH = 6; // 搜索 gif
    private static final int OPERATE_TYPE_TEXT_QUICK_REPLY = 7; // 快捷回复方法
    private static final int OPERATE_TYPE_RED_PACKET_CREATE = 70;  // 方法：创建红包
    private static final int OPERATE_TYPE_RED_PACKET_CHECK = 71;  // 方法：查看红包
    private static final int OPERATE_TYPE_RED_PACKET_ROB = 72;  // 方法：抢红包
    private static final int OPERATE_TYPE_AIRDROP_GIFT = 80;  // 方法：获取空投礼物
    private static final int OPERATE_TYPE_AIRDROP_CALL = 81;  // 方法：召唤空投
    private static final int OPERATE_TYPE_AIRDROP_CALL_PAY = 83;  // 方法：召唤空投 - 金币不足充值
    private static final int OPERATE_TYPE_AIRDROP_ROB = 82;  // 方法：抢空投
    private static final int OPERATE_TYPE_GIVE_BLACK_BOX = 23;  // 方法：赠送小黑盒子
    private static final int OPERATE_TYPE_GIFT_SEND = 24;  // 方法：礼物赠送
    private static final int OPERATE_TYPE_UPDATE_MSG = 200;  // 方法：刷新消息
    private static final int OPERATE_TYPE_COMMON = 204;  // 方法：内部通用
    private static final int OPERATE_TYPE_GET_GROUP_TYPE = 205;  // 方法：获取群类型
    /**
     * Request code passed when the quick-reply management screen is opened from the quick-reply
     * bar's "more" entry.
     */
    private static final int REQUEST_CODE_TEXT_QUICK_REPLY = 100;
    /**
     * Codes for voice-to-text. 20 tags conversions of clips recorded in mAudioRecordConvertView,
     * and their results go back to that view. 22 tags conversions of voice messages already in the
     * chat, and its result only chooses between the VIP dialog and the daily-limit dialog. 21
     * reports a failed upload to the record view.
     */
    private static final int OPERATE_TYPE_AUDIO_UPLOAD_FAILED = 21;
    private static final int OPERATE_TYPE_AUDIO_CONVERT = 22;
    private static final int OPERATE_TYPE_AUDIO_UPLOAD_CONVERT = 20;
    /**
     * The view is looked up in initView, and the controller is created in initData only after that
     * lookup and attached to it. Gift, entry-car, airdrop and generic SVGA animations triggered by
     * incoming messages and combo clicks are all played through this controller.
     */
    private SVGAImageView mSVGAImageView;
    private V2AnimController mSVGAController;
    /**
     * Drives the combo-gift banner inside the giftComboLayout view. It is rebuilt on every
     * initChatLayout, receives one GiftEntity per combo gift message through loadGift, and is
     * released in onRecycle.
     */
    private GiftControl mGiftControl;
    /**
     * Rebuilt in each initChatLayout with the current id, name, avatar and type 2, then handed to
     * the chat layout as its chat info.
     */
    private GroupInfo mGroupInfo;
    private ImageView mTitleBarReturnBtn;
    private UnreadCountTextView mTitleBarUnreadView;
    /**
     * mTitleBarTiming shows the seconds left before dissolution and is rewritten on every tick of
     * mTimer.
     */
    private TextView mTitleBarTitle, mTitleBarTiming;
    private AdmissionLayout mAdmissionLayout;
    /**
     * The chat layout that hosts the message list, input bar, notice banner and float area. Most
     * handlers dereference it directly, so it must be found in initView before initChatLayout or
     * any callback runs.
     */
    protected ChatLayout mChatLayout;
    /** The gift panel's conversation type: 3, a temporary group's, picks receivers in a popup of the panel. */
    protected int mGiftPanelType = 3;
    /**
     * Customizes the chat layout's message click handling for group chats and is destroyed in
     * onRecycle.
     */
    private ChatLayoutHelper helper;
    /**
     * Layout group that shows or hides the banner and its close button together.
     */
    private Group mGroupBanner;
    private Banner mBanner;

    /**
     * Both float views are created in initChatLayout and placed in the chat layout's float area.
     * The airdrop view lists airdrops that are still unclaimed, and the combo view repeats the
     * last gift, airdrop call or red packet.
     */
    private AirdropFloatView mAirdropFloatView;
    private ComboGiftFloatView mComboGiftFloatView;
    /**
     * Popups that are created lazily on first use and then reused. Each later show only refreshes
     * their data, so their listeners are attached once.
     */
    private AirdropStatePopup mAirdropStatePopup;
    /**
     * One popup serves two pages. Page 1 creates red packets and page 0 calls airdrops, and its
     * listener reads mGroupId at click time.
     */
    private SuperPopup mSuperPopup;
    private ImageView mIvBannerClose;
    /**
     * Null until countDown starts it. onNewIntent cancels and clears it so the old group's
     * onFinish cannot fire after a switch, and onRecycle cancels it.
     */
    private CountDownTimer mTimer;
    /**
     * Hold-to-record view that records a clip, requests a conversion to text through the
     * presenter, and sends the clip or its text as a message.
     */
    private AudioRecordConvertView mAudioRecordConvertView;
    //支付Fragment
    private YiQiBaseDialogFragment<?> payFragment;
    //红包抢弹窗
    private RedPacketGrabPopup redPacketGrabPopup;

    /**
     * Builds the message component with this activity as the view and injects mPresenter. Every
     * presenter call below is null-checked, so any request made while mPresenter is null is
     * silently skipped.
     */
    @Override
    public void setupActivityComponent(@io.reactivex.annotations.NonNull AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Returns the layout whose views initView later looks up by id.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_chat_group_temporary;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run first, because initTitleBar, initChatLayout and the animation controller all
        // use the views that initView looks up.
        initView();
        initTitleBar();
        initChatLayout();
        refreshViewData();
        //svga 动画控制
        mSVGAController = new V2AnimController(this);
        // Binds the controller to the SVGA view found in initView. It is detached in onRecycle.
        mSVGAController.onAttachedToWindow(mSVGAImageView);
        // 获取未读消息数量监听
        V2ConversationManagerKit.getInstance().addTotalUnreadMessageCountListener(this);
    }

    /**
     * The group id is recorded through updateTemporaryRuleIds as soon as the popup is built,
     * before the user answers. The per-user flag is written only when the confirm button is
     * pressed with the checkbox ticked. Both stored values feed LoginService.isShowTemporaryRule,
     * which initView consults before calling this method.
     */
    private void showRulePopup(String rule) {
        LoginService.updateTemporaryRuleIds(this, mGroupId);
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(R.string.temporary_rule);
        messagePopup.getTitleView().setTextColor(getResources().getColor(android.R.color.black));
        messagePopup.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        messagePopup.getMessageView().setText(rule);
        messagePopup.getMessageView().setTextColor(getResources().getColor(R.color.color_333333));
        messagePopup.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messagePopup.getMessageView().setGravity(Gravity.START);
        // Widens the confirm button to full width with 20 dp side margins. The cancel button is
        // hidden on the next steps, so this is the popup's only button.
        LinearLayout.LayoutParams confirmViewLayoutParams = (LinearLayout.LayoutParams) messagePopup.getConfirmView().getLayoutParams();
        confirmViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        confirmViewLayoutParams.leftMargin = ArmsUtils.dip2px(this, 20);
        confirmViewLayoutParams.rightMargin = ArmsUtils.dip2px(this, 20);
        messagePopup.getConfirmView().setLayoutParams(confirmViewLayoutParams);
        messagePopup.getCancelView().setVisibility(View.GONE);
        // The checkbox is hidden by default in MessagePopup. Here it is shown and centred with 8
        // dp margins.
        messagePopup.getCheckBox().setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams checkboxLayoutParams = (LinearLayout.LayoutParams) messagePopup.getCheckBox().getLayoutParams();
        checkboxLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        checkboxLayoutParams.leftMargin = ArmsUtils.dip2px(this, 8);
        checkboxLayoutParams.rightMargin = ArmsUtils.dip2px(this, 8);
        messagePopup.getCheckBox().setLayoutParams(checkboxLayoutParams);
        messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // An unticked box just closes the popup, so the per-user flag is left unchanged.
                if (messagePopup.getCheckBox().isChecked()) {
                    LoginService.updateShowTemporaryRule(ChatTemporaryGroupActivity.this, LoginUserService.getInstance().getId());
                }
                messagePopup.dismiss();
            }
        });
        messagePopup.showPopupWindow();
    }

    /**
     * Hides the keyboard on every pause. Cleanup runs here when isFinishing() is true rather than
     * in onDestroy, so the timer and listeners are released as soon as the screen starts closing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mChatLayout != null) {
            mChatLayout.getInputLayout().hideSoftInput();
        }
        if (isFinishing()) {
            onRecycle();
        }
    }

    //刷新页面数据
    private void refreshViewData() {
        // Skipped entirely while mPresenter is null. The enter-event result lands in
        // operateSuccess under OPERATE_TYPE_GROUP_ENTER_EVENT and fills the airdrop float view.
        // Quick replies are requested only when the logged-in user's sex value is 2, and their
        // result fills the quick-reply bar.
        if (mPresenter != null) {
            mPresenter.groupEnterEvent(OPERATE_TYPE_GROUP_ENTER_EVENT, mGroupId);
            if (LoginUserService.getInstance().getSex() == 2) {
                // 获取快捷回复
                mPresenter.zipCommonWords(OPERATE_TYPE_TEXT_QUICK_REPLY, LoginUserService.getInstance().getSex(),
                        1, 50);
            }
        }
    }

    protected void initTitleBar() {
        // Finishing the activity leads to onPause with isFinishing() true, which runs onRecycle.
        // The click is then reported to the analytics helper.
        mTitleBarReturnBtn.setOnClickListener(v -> {
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Shows the name held in mGroupName. onGroupNameChanged later replaces this text when the
        // group is renamed.
        mTitleBarTitle.setText(mGroupName);
    }

    /**
     * setIntent makes getIntent return the new intent. The router injection then runs again before
     * anything reads mGroupId.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ARouter.getInstance().inject(this);
        // The old timer is stopped and cleared before the rebuild. Without this, its onFinish
        // could still ask the presenter to destroy the previous group while this screen shows
        // another one.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        initTitleBar();
        // Rebuilds the chat layout and reloads the enter events for the possibly new group.
        // initView is re-run, so the countdown and banner follow the new group.
        initView();
        initChatLayout();
        refreshViewData();
    }

    /**
     * initDefault is called first, so the chat info and the handlers set below are applied to a
     * freshly initialised layout.
     */
    private void initChatLayout() {
        mChatLayout.initDefault();
        mGroupInfo = new GroupInfo();
        mGroupInfo.setId(mGroupId);
        mGroupInfo.setChatName(mGroupName);
        mGroupInfo.setFaceUrl(mGroupAvatar);
        mGroupInfo.setType(2);
        mChatLayout.setChatInfo(mGroupInfo);
        // 会话界面群的基本信息改变的回调
        mChatLayout.setGroupHandler(new GroupChatManagerKit.GroupNotifyHandler() {
            @Override
            public void onGroupForceExit() {
                if (mChatLayout != null) {
                    mChatLayout.onGroupForceExit();
                }
            }

            @Override
            public void onGroupNameChanged(String newName) {
                if (mTitleBarTitle != null) {
                    mTitleBarTitle.setText(newName);
                }
            }

            @Override
            public void onApplied(int size) {
                if (mChatLayout != null) {
                    mChatLayout.onApplied(size);
                }
            }

            @Override
            public void onEnterChatRoom(CustomMsgGroupJoinData msgGroupJoinData) {
                // A member's entry shows the admission banner. An entry animation is also played
                // when the join data carries an SVGA URL, with its local cache path derived from
                // that URL by FileWrap.
                if (mAdmissionLayout != null) {
                    mAdmissionLayout.showAdmissionAnim(msgGroupJoinData);
                }

                if (!TextUtils.isEmpty(msgGroupJoinData.getSvgaUrl()) && mSVGAController != null) {
                    mSVGAController.startCarSVGAAnim(msgGroupJoinData.getSvgaUrl(), FileWrap.wrapGiftSvgaPath(ChatTemporaryGroupActivity.this,
                            msgGroupJoinData.getSvgaUrl()), msgGroupJoinData.getParam());
                }
            }

            @Override
            public void onShowGiftAnim(MessageInfo message, CustomMsgGiftData msgGiftData) {
                if (mSVGAController != null) {
                    // A gift with no gift_id but with an SVGA URL is played like an entry car,
                    // from that URL and its derived cache path. Every other gift goes through
                    // startGiftAnim. For example, gift_id "" with giftSvgaUrl set takes the first
                    // branch.
                    if (TextUtils.isEmpty(msgGiftData.gift_id) && !TextUtils.isEmpty(msgGiftData.giftSvgaUrl)) {
                        mSVGAController.startCarSVGAAnim(msgGiftData.giftSvgaUrl, FileWrap.wrapGiftSvgaPath(ChatTemporaryGroupActivity.this,
                                msgGiftData.giftSvgaUrl), msgGiftData.svgaParamList);
                    } else {
                        mSVGAController.startGiftAnim(msgGiftData);
                    }
                }

                // The list scrolls to the end only when the logged-in user sent the gift, so other
                // members' gifts do not pull the reader away from where they are reading.
                if (!TextUtils.isEmpty(msgGiftData.from_account) && TextUtils.equals(msgGiftData.from_account, LoginUserService.getInstance().getId())) {
                    mChatLayout.getMessageLayout().scrollToEnd();
                }
            }

            @Override
            public void onShowGiftComboAnim(CustomMsgGiftData msgGiftData) {
                if (mGiftControl != null) {
                    // Copies the combo message fields into a GiftEntity. comboCount is included so
                    // the banner can show the running count.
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
            public void onCallAirdrop(CustomMsgAirdropData msgAirdropData) {
                // An airdrop call adds an entry to the float view and plays its drop animation.
                // The entry is removed again in onGrabAirdrop, or when this user's grab returns.
                if (mAirdropFloatView != null) {
                    mAirdropFloatView.addAirdrop(msgAirdropData);
                }

                if (mSVGAController != null) {
                    mSVGAController.startAirdropSVGAAnim(msgAirdropData);
                }
            }

            @Override
            public void onGrabAirdrop(String airdropId) {
                mAirdropFloatView.removeAirdrop(airdropId);
            }

            // Gold pig, treasure, PK progress, private message, top message, warning and
            // voice-room notifications have empty bodies and are ignored on this screen.
            @Override
            public void onChangeGoldPigRedPackage(CustomGoldPigRedPackage customGoldPigRedPackage) {
            }

            @Override
            public void onUpdateGoldPig(String pigTypeName, int nowAccumulate, int totalAccumulate, long countdown) {
            }

            @Override
            public void onUpdateTreasure(int minValues, long countdown) {
            }

            @Override
            public void onUpdateGroupPKProgress(double heat, double heat1) {
            }

            @Override
            public void onReceivePrivateMsg() {
            }

            @Override
            public void onReceiveTopMsg(String content, String senderName, String senderAvatar, String receiverName, long type) {
            }

            @Override
            public void onPlaySvga(CustomMsgSvgaAnimData svgaAnimData) {
                if (mSVGAController != null && svgaAnimData != null) {
                    // An empty string is passed as the local path, unlike the gift and entry cases
                    // above, which derive a cache path from the URL.
                    mSVGAController.startCarSVGAAnim(svgaAnimData.getSvgUrl(), "", svgaAnimData.getSvgParam());
                }

            }

            @Override
            public void onShowWaringDialog(String message) {
            }

            @Override
            public void onVoiceRoomChange(CustomMsgVoiceRoom msgVoiceRoom) {
            }
        });

        // 初始化个性化的 Presenter
        helper = new ChatLayoutHelper(this);
        // Installs the click handlers for message-list items: avatars, double clicks, message
        // selection, gifts, links, red packets, airdrops and voice-to-text.
        helper.customizeChatLayout(true, mChatLayout, new ChatLayoutHelper.OnGroupMessageClickHandler() {
            @Override
            public void onClickUserIconShowMore(String userId, String nickname, String faceUrl, CustomMsgUserInfo msgUserInfo) {
                // Tapping your own avatar offers only the send-gift and view-info entries. Tapping
                // another member's avatar also adds private chat.
                if (LoginUserService.getInstance().isSelf(userId)) {
                    showChatSelfMorePopup(userId, nickname, faceUrl);
                } else {
                    showChatUserMorePopup(userId, nickname, faceUrl);
                }
            }

            @Override
            public void onUserIconDoubleClick(View view, int position, MessageInfo message) {
                // A double click on an avatar sends a beat to that message's sender, through
                // beat().
                beat(view, message.getFromUser());
            }

            @Override
            public void onClickMessageSelect(View view, int position, MessageInfo message) {
                // Choosing a message sends the selection to the presenter. On success,
                // operateSuccess stores the sender for this group, marks the message, and opens a
                // one-to-one chat with that sender.
                if (mPresenter != null) {
                    mPresenter.temporarySelect(OPERATE_TYPE_TEMPORARY_SELECT, mGroupId, message);
                }
            }

            @Override
            public void onClickGift(MessageInfo msg, CustomMsgGiftData GiftData) {
                mChatLayout.getInputLayout().hideSoftInput();
                // When the logged-in user was the receiver of the tapped gift, the gift panel
                // opens to send one back to the message's sender. Otherwise it opens with the
                // original receiver preselected. The array is ordered id, avatar, name.
                if (LoginUserService.getInstance().isSelf(GiftData.give_user_id)) {
                    mChatLayout.getInputLayout().showGiftInputFragment(0, new String[]{msg.getFromUser(), msg.getTimMessage().getFaceUrl(), msg.getTimMessage().getNickName()});
                } else {
                    mChatLayout.getInputLayout().showGiftInputFragment(0, new String[]{GiftData.give_user_id, GiftData.give_user_img, GiftData.giveName});
                }
            }

            @Override
            public void onClickToLink(CustomCursorData cursorData) {
                if (mPresenter != null) {
                    // Link clicks are forwarded as they are to the presenter's common request. No
                    // branch in operateSuccess handles OPERATE_TYPE_COMMON, so nothing here reacts
                    // to its result.
                    mPresenter.common(OPERATE_TYPE_COMMON, cursorData.link, cursorData.data);
                }
            }

            @Override
            public void onSwitchChat(String userId, String userName, String userFace, boolean isGroup) {
                // A group target is first resolved by type through the presenter, and
                // operateSuccess then chooses how to enter it. A user target opens a one-to-one
                // chat immediately.
                if (isGroup) {
                    if (mPresenter != null) {
                        mPresenter.getGroupType(OPERATE_TYPE_GET_GROUP_TYPE, new GetGroupTypeBean(userId, userName));
                    }
                } else {
                    RouterHelper.jumpC2CChatActivity(ChatTemporaryGroupActivity.this, userId, userName, userFace, "groupChat");
                }

            }

            @Override
            public void onClickRedPacket(String msgId, int msgStatus, CustomMsgRedPacketData msgRedPacketData) {
                // A red packet that is NOT_OPEN or NON_CONFORMITY opens the grab popup. Any other
                // status opens the detail page for that packet.
                if (msgStatus == RedPacketStatus.NOT_OPEN || msgStatus == RedPacketStatus.NON_CONFORMITY) {
                    showRedPacketRobPopup(msgRedPacketData);
                } else {
                    RouterHelper.jumpRedPacketDetailActivity(ChatTemporaryGroupActivity.this, msgRedPacketData.getRedId(),
                            msgRedPacketData.getSendAvatarUrl(), msgRedPacketData.getSenderName(), msgRedPacketData.getSenderId());
                }
            }

            @Override
            public void onClickGoldPig(String msgId, long location, int status) {
            }

            @Override
            public void onClickAirdrop(String msgId, int msgStatus, CustomMsgAirdropData msgAirdropData) {
                // An airdrop message with status 0 opens the grab popup. Every other status goes
                // to the airdrop detail page.
                if (msgStatus == 0) {
                    showAirdropStatePopup(msgAirdropData);
                } else {
                    RouterHelper.jumpAirdropDetailActivity(ChatTemporaryGroupActivity.this, msgAirdropData.getGroupId(), msgAirdropData.getAirdropId());
                }
            }

            @Override
            public void onClickAudioConvertText(MessageInfo messageInfo) {
                // Another user's voice message whose URL contains ".m4a" is refused with a tip
                // before any conversion is attempted. The user's own messages skip this check.
                if (!messageInfo.isSelf()) {
                    if (messageInfo.getUrl().contains(".m4a")) {
                        showMessage(getString(R.string.tips_other_not_lastext_version));
                        return;
                    }
                }
                // The sound element is taken straight from the message when present. Otherwise it
                // is taken from the element chained after a custom element. A message with neither
                // element ends the handler here.
                V2TIMSoundElem soundElem = messageInfo.getTimMessage().getSoundElem();
                if (soundElem == null) {
                    V2TIMElem elem = messageInfo.getTimMessage().getCustomElem();
                    if (elem != null) {
                        V2TIMElem elem1 = elem.getNextElem();
                        if (elem1 instanceof V2TIMSoundElem) {
                            soundElem = (V2TIMSoundElem) elem1;
                        }
                    } else {
                        return;
                    }
                }
                if (soundElem == null) return;
                int duration = soundElem.getDuration();
                // A duration of 0 is raised to 1, so the conversion request always carries at
                // least one second.
                if (duration == 0) {
                    duration = 1;
                }
                // With no URL, the clip exists only locally, so the file at the data path must
                // exist and is uploaded for conversion. With a URL, the remote file is converted
                // directly. Both requests use OPERATE_TYPE_AUDIO_CONVERT, so the same
                // operateSuccess branch handles the result.
                if (TextUtils.isEmpty(messageInfo.getUrl())) {
                    if (TextUtils.isEmpty(messageInfo.getDataPath()) || !SDKFileUtils.isFileExists(messageInfo.getDataPath())) {
                        showMessage("文件损坏");
                        return;
                    }
                    if (mPresenter != null) {
                        String fileFormat = SDKFileUtils.getFileExtensionFromUrl(messageInfo.getDataPath());
                        //音频文件没有上传过，需要上传文件，转文字
                        mPresenter.audioConvertText(OPERATE_TYPE_AUDIO_CONVERT, messageInfo.getDataPath(), fileFormat, duration, messageInfo);
                    }
                } else {
                    if (mPresenter != null) {
                        String fileFormat = SDKFileUtils.getFileExtensionFromUrl(messageInfo.getUrl());
                        mPresenter.convertText(OPERATE_TYPE_AUDIO_CONVERT, messageInfo, messageInfo.getUrl(), fileFormat, duration);
                    }
                }
            }

            @Override
            public void showIncomeRule() {
            }

            @Override
            public void onClickGroupAit() {
            }
        });

        // "More" opens quick-reply management for a result. Tapping an entry sends its content as
        // a text message, unless the entry is marked as a greeting.
        mChatLayout.getInputLayout().getTextQuickReplyLayout().setOnClickListener(new InputTextQuickReplyLayout.OnClickListener() {
            @Override
            public void onClickMore() {
                RouterHelper.jumpQuickReplyActivity(ChatTemporaryGroupActivity.this, REQUEST_CODE_TEXT_QUICK_REPLY);
            }

            @Override
            public void onClickText(InputTextQuickReplyLayout.CommonWordBean data) {
                if (!data.isGreeting()) {
                    mChatLayout.sendMessage(MessageInfoUtil.buildTextMessage(data.getContent()), false);
                }
            }
        });

        // Tapping the notice banner opens the join-request list for this group.
        mChatLayout.getNoticeLayout().setOnNoticeClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // 点击横幅，打开入群申请列表
                RouterHelper.jumpGroupVerifyApplyActivity(ChatTemporaryGroupActivity.this, mGroupId);
            }
        });

        // 实例化礼物相关操作类
        mGiftControl = new GiftControl(this);
        // Binds the combo banner to its layout, with the second argument 2 as written.
        mGiftControl.setGiftLayout(findViewById(R.id.giftComboLayout), 2);

        // The float area is emptied before the two views are added. initChatLayout runs again on
        // onNewIntent, and without this step a second set of float views would stack under the
        // first.
        mChatLayout.getChatMoreFloatLayout().removeAllViews();

        // One set of params, aligned to the end edge, is shared by both float views.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;

        // 初始化空投布局
        mAirdropFloatView = new AirdropFloatView(this);
        // Adds 20 dp of bottom padding so the airdrop view sits 20 dp above the view stacked below
        // it.
        mAirdropFloatView.setPadding(0, 0, 0, ScreenUtil.getPxByDp(20));
        mAirdropFloatView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Only the current entry counts, and it must have type 1 and carry airdrop data.
                // Taps in any other state do nothing.
                AirdropFloatView.AirdropViewData data = mAirdropFloatView.getCurrentAirdrop();
                if (data != null && data.type == 1) {
                    if (data.airdropData != null) {
                        showAirdropStatePopup(data.airdropData);
                    }
                }
            }
        });
        mChatLayout.getChatMoreFloatLayout().addView(mAirdropFloatView, params);

        // The combo view repeats the last action. Its plain click just opens the gift panel with
        // no receiver preset.
        mComboGiftFloatView = new ComboGiftFloatView(this);
        mComboGiftFloatView.setPadding(0, 0, 0, ScreenUtil.getPxByDp(20));
        mComboGiftFloatView.setOnComboClickListener(new ComboGiftFloatView.OnComboClickListener() {
            @Override
            public void onClick() { // 点击输入框，直接打开礼物面板
                mChatLayout.getInputLayout().hideSoftInput();
                mChatLayout.getInputLayout().showGiftInputFragment(0);
            }

            // Repeats the last gift, but only when checkGoldNun finds that the balance covers the
            // gold price times nums. Otherwise the quick-recharge dialog opens and nothing is
            // sent.
            @Override
            public void onComboClick(CustomMsgGiftData customMsgGiftData) {
                // 礼物
                if (checkGoldNun(customMsgGiftData.gold, Integer.parseInt(customMsgGiftData.nums), customMsgGiftData.give_user_img)) {
                    // The combo counter is advanced before it is read back, so the resent gift
                    // carries the updated count. COST_GOLD is then posted with an empty payload
                    // for subscribers elsewhere.
                    ComboGiftHelper.getInstance().onCombo();
                    EventBus.getDefault().post("", "COST_GOLD");
                    customMsgGiftData.combo = true;
                    customMsgGiftData.comboCount = ComboGiftHelper.getInstance().getComboCount();
                    // The gift ids 5555 and 5556 are compared as strings. They go through
                    // giveBlackBox with kind 1 for "5555" and 2 for "5556", and the resulting
                    // gifts come back in the OPERATE_TYPE_GIVE_BLACK_BOX branch of operateSuccess.
                    int gid = 5555;
                    int bid = 5556;
                    if (TextUtils.equals(customMsgGiftData.gift_id, gid + "") || TextUtils.equals(customMsgGiftData.gift_id, bid + "")) {
                        if (mPresenter != null) {
                            List<String> ids = new ArrayList<>();
                            ids.add(customMsgGiftData.give_user_id);
                            mSVGAController.startGiftAnim(customMsgGiftData);
                            mPresenter.giveBlackBox(OPERATE_TYPE_GIVE_BLACK_BOX, TextUtils.equals(customMsgGiftData.gift_id, gid + "") ? 1 : 2, mGroupId, ids, Integer.parseInt(customMsgGiftData.nums));
                        }
                    } else {
                        // Gifts with giftType 2 are sent through their interfaceUrl by the
                        // presenter, after the local animation starts. All other gifts are sent as
                        // a custom gift message in the chat.
                        if (customMsgGiftData.giftType == 2) {
                            // 走接口赠送
                            mSVGAController.startGiftAnim(customMsgGiftData);
                            if (mPresenter != null) {
                                mPresenter.giftSend(OPERATE_TYPE_GIFT_SEND, customMsgGiftData.interfaceUrl, "", customMsgGiftData.give_user_id, String.valueOf(customMsgGiftData.nums), customMsgGiftData.gift_id);
                            }
                        } else {
                            // 发送礼物的自定义消息
                            sendCustomGiftMessage(customMsgGiftData);
                        }
                    }
                }
            }

            // Replays the last airdrop call (type 1) or red packet (type 2), using the params that
            // showSuperPopup stored through onShowComboView. Any other type only advances the
            // combo counter.
            @Override
            public void onComboClick(int type, JsonObject param) {
                ComboGiftHelper.getInstance().onCombo();
                if (mPresenter != null) {
                    if (type == 1) {
                        mPresenter.airdropCall(OPERATE_TYPE_AIRDROP_CALL, OPERATE_TYPE_AIRDROP_CALL_PAY, param);
                    } else if (type == 2) {
                        mPresenter.redPacketCreate(OPERATE_TYPE_RED_PACKET_CREATE, param);
                    }
                }
            }
        });
        mChatLayout.getChatMoreFloatLayout().addView(mComboGiftFloatView, params);

        // 输入相关的回调（高级自定义时可使用）
        mChatLayout.getInputLayout().setInputHandler(new InputLayout.GroupInputHandler() {
            // Hot and search requests carry different operate codes. handleGifData uses that code
            // only to choose the panel title.
            @Override
            public void onSearchGif(String keyword, int offset, int limit) {
                if (mPresenter != null) {
                    mPresenter.searchGifByKeyword(OPERATE_TYPE_GIF_SEARCH, GifUtil.createSearchGifParams(keyword, offset, limit));
                }
            }

            @Override
            public void onLoadHotGif(int offset, int limit) {
                if (mPresenter != null) {
                    mPresenter.hotGif(OPERATE_TYPE_GIF_HOT, GifUtil.createHotGifParams(offset, limit));
                }
            }

            // Before the first photo pick, a notice dialog is shown. Confirming it stores a record
            // for the current user, so isNotice returns true on later picks and the dialog is
            // skipped.
            @Override
            public void onSelectPhoto() {
                //弹窗提示
                if (SendFileNoticeDao.getInstance().isNotice(LoginUserService.getInstance().getId())) {
                    if (mPresenter != null) {
                        mPresenter.selectImage();
                    }
                } else {
                    new TUIKitNoticeDialog(ChatTemporaryGroupActivity.this).builder().setPositiveOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SendFileNoticeEntity sendFileNotice = new SendFileNoticeEntity();
                            sendFileNotice.userId = LoginUserService.getInstance().getId();
                            SendFileNoticeDao.getInstance().put(sendFileNotice);
                            if (mPresenter != null) {
                                mPresenter.selectImage();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).show();
                }
            }

            @Override
            public void onSendRedPacket() {
                // Opens the red-packet page with 100 as its minimum value.
                showCreateRedPacketPopup(100);
            }

            @Override
            public void onClickChatVip() {
            }

            @Override
            public void onCallAirdrop() {
                if (mPresenter != null) {
                    // The airdrop gift list is requested with true as the third argument. Its
                    // result arrives as OPERATE_TYPE_AIRDROP_GIFT and opens the airdrop page of
                    // the super popup.
                    mPresenter.airdropGiftList(OPERATE_TYPE_AIRDROP_GIFT, 0, true);
                }
            }

            @Override
            public void onShowReplyDialog() {
            }
        });

        // The gift panel is created for this group using mGiftPanelType. setChatLayout returns the
        // fragment, which is why its result can be passed straight into addGiftInputFragment.
        GiftInputV2Fragment fragment = (GiftInputV2Fragment) RouterHelper.getGiftInputFragment(this, false, false, true, 0, mGiftPanelType, mGroupId, mGroupName, mGroupAvatar);
        mChatLayout.getInputLayout().addGiftInputFragment(fragment.setChatLayout(mChatLayout));
        mChatLayout.getInputLayout().setChatInputHandler(new InputLayout.ChatInputHandler() {
            @Override
            public void onRecordTouchEvent(MotionEvent event) {
                // Recording is refused with a tip while the user is logged into a live voice room.
                // Otherwise the touch is forwarded to the hold-to-record view.
                if (VoiceMatchManager.getInstance().isLoginLiveRoom()) {
                    showMessage(getStringById(R.string.in_voice));
                    return;
                }
                if (mAudioRecordConvertView != null) {
                    mAudioRecordConvertView.onRecordTouch(event);
                }
            }

            @Override
            public void onInputting(boolean canSend) {
            }

            @Override
            public void onInputAreaClick() {
                // 点击输入区域时，滑动到底部
                mChatLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mChatLayout.scrollToEnd();
                    }
                });
            }
        });
    }

    /**
     * The gift data is serialised with Gson into a custom group-gift message, using 4354 as the
     * first argument. The preview text is the gift prefix, then the name, then "x" and the count:
     * for example name "Rose" with nums 3 gives prefix + "Rosex3". The raw data is also attached
     * as extra data before sending.
     */
    protected void sendCustomGiftMessage(CustomMsgGiftData customMsgGiftData) {
        MessageInfo message = MessageInfoUtil.buildCustomMessage(4354, CustomMessageUtil.buildCustomMessage(CustomMessage.MSG_TYPE_GROUP_GIFT, new Gson().toJson(customMsgGiftData)),
                getStringById(R.string.msg_type_gift) + customMsgGiftData.giftName + "x" + customMsgGiftData.nums);
        message.setExtraData(customMsgGiftData);
        mChatLayout.sendMessage(message, false);
    }

    /**
     * The total is price times count: price "10" and count 3 gives 30, and a balance of 29 opens
     * recharge and returns false. An unparsable price leaves the total at 0, which passes for any
     * balance of 0 or more.
     */
    private boolean checkGoldNun(String price, int count, String imgUrl) {
        int totalGold = 0;
        try {
            int gold = Integer.parseInt(price);
            totalGold = gold * count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (LoginUserService.getInstance().getGold() < totalGold) {
            showQuickRecharge(imgUrl);
            return false;
        }

        return true;
    }

    /**
     * Each branch casts obj to the type that the matching presenter request delivers. A code with
     * no branch, such as OPERATE_TYPE_COMMON, is ignored.
     */
    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (OPERATE_TYPE_GROUP_ENTER_EVENT == operate_type) {
            GroupEnterEventBean enterEventBean = (GroupEnterEventBean) obj;
            //未领取的空投
            if (enterEventBean.getAirdrops() != null && enterEventBean.getAirdrops().size() > 0) {
                addAirdropData(enterEventBean.getAirdrops());
            }
        } else if (OPERATE_TYPE_GIF_HOT == operate_type || OPERATE_TYPE_GIF_SEARCH == operate_type) {
            handleGifData(operate_type, (GifData) obj);
        } else if (OPERATE_TYPE_TEMPORARY_SELECT == operate_type) {
            // Stores which member was picked for this group, sets the message's custom info to 3,
            // redraws all messages, and then opens a one-to-one chat with that member.
            MessageInfo messageInfo = (MessageInfo) obj;
            GroupTemporaryDao.getInstance().put(mGroupId, messageInfo.getFromUser());
            mChatLayout.getChatManager().updateMessageCustomInfo(messageInfo.getId(), 3);
            mChatLayout.getChatManager().updateAllMessage();
            RouterHelper.jumpC2CChatActivity(this, messageInfo.getFromUser(), messageInfo.getTimMessage().getNickName(),
                    messageInfo.getTimMessage().getFaceUrl(), "groupChat");
        } else if (OPERATE_TYPE_TEMPORARY_DESTROY == operate_type) {
            // A confirmed destroy is reported the same way as the SDK errors in initView, through
            // notifyGroupDismissed.
            GroupChatManagerKit.getInstance().notifyGroupDismissed(mGroupId);
        } else if (OPERATE_TYPE_TEXT_QUICK_REPLY == operate_type) {
            List<InputTextQuickReplyLayout.CommonWordBean> commonWordList = (List<InputTextQuickReplyLayout.CommonWordBean>) obj;
            // 如果没有数据，就添加一个添加用户的
            if (commonWordList.isEmpty()) {
                InputTextQuickReplyLayout.CommonWordBean bean = new InputTextQuickReplyLayout.CommonWordBean();
                bean.setAddReply(true);
                bean.setContent(getString(R.string.add_reply_tips));
                commonWordList.add(bean);
            }
            mChatLayout.getInputLayout().getTextQuickReplyLayout().setDatas(commonWordList);
        } else if (OPERATE_TYPE_BLACK_ADD == operate_type) {
            showMessage(getStringById(R.string.tips_success));
        } else if (OPERATE_TYPE_FORBIDDEN_MEMBER == operate_type) {
            showMessage(getStringById(R.string.tips_success));
        } else if (OPERATE_TYPE_RED_PACKET_CREATE == operate_type) {
            // Creating a red packet closes the super popup if it is still open. The popup is also
            // dismissed on click, so this only matters if it was reopened in between.
            if (mSuperPopup != null && mSuperPopup.isShowing()) {
                mSuperPopup.dismiss();
            }
        } else if (OPERATE_TYPE_RED_PACKET_ROB == operate_type) {
            // The message's stored status is updated before the popup is shown, so the list
            // reflects the grab result.
            CustomMsgRedPacketData msgRedPacketData = (CustomMsgRedPacketData) obj;
            mChatLayout.getChatManager().updateMessageCustomInfo(msgRedPacketData.getMsgId(), msgRedPacketData.getRedPacketStatus());
            showRedPacketStatusPopup(msgRedPacketData);
        } else if (OPERATE_TYPE_AIRDROP_CALL == operate_type) {
            if (mSuperPopup != null && mSuperPopup.isShowing()) {
                mSuperPopup.dismiss();
            }
        } else if (OPERATE_TYPE_AIRDROP_GIFT == operate_type) {
            // The gift list opens, or refreshes, the airdrop page of the super popup.
            showCallAirdropPopup((AirdropCallBean) obj);
        } else if (OPERATE_TYPE_AIRDROP_CALL_PAY == operate_type) {
            // Calling an airdrop without enough gold opens the recharge dialog, using the group
            // avatar.
            showQuickRecharge(mGroupAvatar);
        } else if (OPERATE_TYPE_AIRDROP_ROB == operate_type) {
            // Every grab result updates the message status and removes the airdrop from the float
            // view. The status then decides the popup: RECEIVED shows success, ROBBED shows the
            // empty state, NEED_REAL_VERIFY swaps in the verification prompt, IN_THE_SKY leaves
            // the popup as it is, and anything else closes it.
            CustomMsgAirdropData msgAirdropData = (CustomMsgAirdropData) obj;
            mChatLayout.getChatManager().updateMessageCustomInfo(msgAirdropData.getMsgId(), msgAirdropData.getStatus());
            mAirdropFloatView.removeAirdrop(msgAirdropData.getAirdropId());
            if (msgAirdropData.getStatus() == AirdropStatus.RECEIVED) {
                // 领取成功
                grabAirdropSuccess(msgAirdropData);
            } else if (msgAirdropData.getStatus() == AirdropStatus.ROBBED) {
                // 空投已空
                grabAirdropAllGift();
            } else if (msgAirdropData.getStatus() == AirdropStatus.NEED_REAL_VERIFY) {
                // 提示实名
                hideAirdropStatePopup();
                showRealVerifyPopup();
            } else if (msgAirdropData.getStatus() == AirdropStatus.IN_THE_SKY) {
                // 暂不显示
            } else {
                hideAirdropStatePopup();
            }
        } else if (OPERATE_TYPE_UPDATE_MSG == operate_type) {
            // Replaces the stored message with the updated one in the chat provider.
            MessageInfo messageInfo = (MessageInfo) obj;
            mChatLayout.getChatManager().getChatProvider().updateMessageInfo(messageInfo);
        } else if (OPERATE_TYPE_GIVE_BLACK_BOX == operate_type) {
            // The presenter returns one bean per gift that came out of the box, and each becomes
            // its own custom gift message. combo is set to false, and from is set to the literal
            // written here.
            List<BoxGiftBean> list = (List<BoxGiftBean>) obj;
            for (BoxGiftBean bean : list) {
                CustomMsgGiftData data = CustomMsgGiftData.Builder.builder()
                        .giftId(bean.getGiftId())
                        .giftName(bean.getGiftName())
                        .giftSvgaUrl(bean.getGiftSvg())
                        .giftPlayNum(bean.getGiftPlayNum())
                        .gold(bean.getGiftCoin())
                        .nums(bean.getGiftNum())
                        .url(bean.getGiftImg())
                        .giveUserId(bean.getToUserId())
                        .giveName(bean.getToUserName())
                        .giveUserImg(bean.getToUserAvatar())
                        .GroupId(mGroupId)
                        .combo(false).from("manghe")
                        .build();
                sendCustomGiftMessage(data);
            }

        } else if (OPERATE_TYPE_AUDIO_CONVERT == operate_type) {
            //语音转文字结果，判断是否是会员
            AudioConvertBean bean = (AudioConvertBean) obj;
            // A non-member gets the VIP dialog and a member gets the daily-limit dialog. The
            // converted text itself is not used in this branch.
            if (!bean.isMember()) {
                //不是会员
                showConvertVipDialog();
            } else {
                showConvertServiceDialog();
            }

        } else if (OPERATE_TYPE_AUDIO_UPLOAD_CONVERT == operate_type) {
            // A null result is ignored. A passing AudioConvertBean hands its translation to the
            // record view. A failing one shows the membership or daily-limit text, depending on
            // isMember. A String result is shown as the failure message.
            if (obj == null) {
                return;
            }
            if (obj instanceof AudioConvertBean) {
                AudioConvertBean bean = (AudioConvertBean) obj;
                if (bean.isPass()) {
                    //转换成功
                    mAudioRecordConvertView.convertComplete(true, bean.getTranslate());
                } else {
                    if (!bean.isMember()) {
                        mAudioRecordConvertView.convertComplete(false, "开通会员即可继续使用语音转文字");
                    } else {
                        mAudioRecordConvertView.convertComplete(false, "语音转文字功能已达到每日使用上限");
                    }
                }
            } else if (obj instanceof String) {
                mAudioRecordConvertView.convertComplete(false, String.valueOf(obj));
            }
        } else if (OPERATE_TYPE_AUDIO_UPLOAD_FAILED == operate_type) {
            // Tells the record view that the upload failed, so it can leave its converting state.
            mAudioRecordConvertView.convertUploadFailed();
        } else if (OPERATE_TYPE_GET_GROUP_TYPE == operate_type) {
            // Nothing happens unless the lookup succeeded. Type -1 opens the group chat directly,
            // type 0 asks the presenter to enter the group, and types 1 and 2 join as a chat room
            // first. Any other type is ignored.
            GetGroupTypeBean getGroupTypeBean = (GetGroupTypeBean) obj;
            if (getGroupTypeBean.isHasGet()) {
                switch (getGroupTypeBean.type) {
                    case -1:
                        RouterHelper.jumpGroupChatActivity(ChatTemporaryGroupActivity.this, getGroupTypeBean.id, getGroupTypeBean.title, "", false);
                        break;
                    case 0:
                        if (mPresenter != null) {
                            mPresenter.enterGroupChat(getGroupTypeBean.id, getGroupTypeBean.title, "");
                        }
                        break;
                    case 1:
                    case 2:
                        showLoading();
                        ProviderHelper.getIMProvider(getApplicationContext()).joinChatRoom(getGroupTypeBean.id, getGroupTypeBean.title, "", new IMCallBack() {
                            @Override
                            public void onSuccess() {
                                hideLoading();
                                RouterHelper.jumpGroupChatActivity(ChatTemporaryGroupActivity.this, getGroupTypeBean.id, getGroupTypeBean.title, "", false);
                            }

                            @Override
                            public void onError(int errode) {
                                // Error 10038 gets its own message. Any other code is appended to
                                // the generic join-failure text. The loading indicator is hidden
                                // in both cases.
                                if (errode == 10038) {
                                    showMessage(getStringById(R.string.chat_room_hot));
                                } else {
                                    showMessage(getStringById(R.string.error_join_chat_room) + errode);
                                }
                                hideLoading();
                            }
                        });
                        break;
                }
            }

        }
    }

    /**
     * Shown when a non-member's conversion request returns. Confirming closes the dialog and opens
     * the VIP centre.
     */
    private void showConvertVipDialog() {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(R.string.tips_reminder);
        messagePopup.getMessageView().setText("开通会员即可无限使用语音转文字功能哦~");
        messagePopup.getCancelView().setText(R.string.btn_cancel);
        messagePopup.getConfirmView().setText("开通会员");

        messagePopup.getCancelView().setOnClickListener(v -> {
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        messagePopup.getConfirmView().setOnClickListener(v -> {
            messagePopup.dismiss(false);
            RouterHelper.jumpVipCentreActivity(this, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        messagePopup.showPopupWindow();

    }


    /**
     * Shown to members who hit the daily conversion limit. Confirming opens a one-to-one chat with
     * the fixed id "10003", titled with the mine_service string.
     */
    private void showConvertServiceDialog() {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(R.string.tips_reminder);
        messagePopup.getMessageView().setText("语音转文字已达到每日使用上限，如有疑问请联系客服~");
        messagePopup.getCancelView().setText(R.string.btn_cancel);
        messagePopup.getConfirmView().setText("联系客服");
        messagePopup.getCancelView().setOnClickListener(v -> {
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        messagePopup.getConfirmView().setOnClickListener(v -> {
            messagePopup.dismiss(false);
            RouterHelper.jumpC2CChatActivity(this, "10003", getStringById(R.string.mine_service), "", "groupChat");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        messagePopup.showPopupWindow();
    }

    private void initBanner() {
        // Sets the banner style to 1 and moves to the next page every 5000 ms. Each page is a URL
        // string that Glide loads into its image view.
        mBanner.setBannerStyle(1);
        mBanner.setDelayTime(5000);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load((String) path).into(imageView);
            }

        });

        mIvBannerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the banner group and saves the close time. That time goes to the
                // config service, which also answers isCanShowAdvert below.
                mGroupBanner.setVisibility(View.GONE);
                CommonConfigService.saveAdvertCloseTime(ChatTemporaryGroupActivity.this, System.currentTimeMillis());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        List<AdvertBean> advertBeanList = CommonConfigService.getAdvert(this);
        // The banner is shown only when the config holds at least one advert and isCanShowAdvert
        // allows it. Otherwise the group keeps its layout visibility.
        if (advertBeanList != null && advertBeanList.size() > 0) {
            if (CommonConfigService.isCanShowAdvert(this)) {
                showBanner(advertBeanList);
            }
        }
    }

    private void showBanner(List<AdvertBean> advertBeanList) {
        // The banner gets one image per advert, in list order. This keeps each click position
        // aligned with its advert.
        mGroupBanner.setVisibility(View.VISIBLE);
        List<String> list = new ArrayList<>();
        for (AdvertBean banner : advertBeanList) {
            list.add(banner.getImg());
        }
        mBanner.update(list);
        mBanner.setOnBannerListener(position -> {
            AdvertBean bannerBean = advertBeanList.get(position);
            String type = bannerBean.getType();
            // Type "1" opens the advert URL in the web view for this group, and type "2" opens a
            // native route. Any other type does nothing.
            switch (type) {
                case "1":
                    RouterHelper.jumpWebActivityFromGroup(this, bannerBean.getUrl(), bannerBean.getTitle(), mGroupId);
                    break;
                case "2":
                    RouteUtils.jumpToNativeActivity(this, bannerBean.getUrl(), "", "chatBanner");
                    break;

            }
        });
    }

    /**
     * Adds a "more" panel action that opens the muted-members list for this group.
     */
    private void addForbiddenActionUnit() {
        InputMoreActionUnit forbiddenAction = new InputMoreActionUnit();
        forbiddenAction.setTitleId(R.string.forbidden_user_list);
        forbiddenAction.setIconResId(R.drawable.ic_input_more_forbidden);
        forbiddenAction.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // 禁言列表
                RouterHelper.jumpForbiddenRosterActivity(ChatTemporaryGroupActivity.this, mGroupId);
            }
        });
        mChatLayout.getInputLayout().addAction(forbiddenAction);
    }

    private void addAirdropData(List<AirdropBean> beanList) {
        // Hands the list and the group id to the float view, which shows them as claimable
        // airdrops.
        mAirdropFloatView.addAirdropList(beanList, mGroupId);
    }

    // 群点击用户头像弹窗
    private void showChatSelfMorePopup(String id, String name, String image) {
        // Checks isFinishing() first, so a popup is never built on a closing window.
        if (isFinishing()) {
            return;
        }

        // 更多
        List<TextEntity> morePower = new ArrayList<>();
        // Only two entries are offered for yourself. Their labels double as action keys, because
        // handleUserManagerPower compares the chosen text against the same resource strings.
        morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_send_gifts)).build());
        morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_view_info)).build());

        ListSingleChoosePopup userMorePopup = new ListSingleChoosePopup(this, morePower);
        userMorePopup.hideTitleView(true);
        userMorePopup.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(String text) {
                // The popup is dismissed before the choice is handled, so any popup the action
                // opens is not stacked on top of this one.
                userMorePopup.dismiss(false);
                handleUserManagerPower(text, id, name, image);
            }
        });
        userMorePopup.showPopupWindow();
    }

    // 群点击用户头像弹窗
    private void showChatUserMorePopup(String id, String name, String image) {
        if (isFinishing()) {
            return;
        }

        // 更多
        ArrayList<TextEntity> morePower = new ArrayList<>();
        // Adds send-gift and view-info, plus private chat whenever the id is not the logged-in
        // user.
        addUserManagerPower(id, morePower);

        ListSingleChoosePopup userMorePopup = new ListSingleChoosePopup(this, morePower);
        userMorePopup.hideTitleView(true);
        userMorePopup.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(String text) {
                userMorePopup.dismiss(false);
                handleUserManagerPower(text, id, name, image);
            }
        });
        userMorePopup.showPopupWindow();
    }

    private void addUserManagerPower(String id, List<TextEntity> morePower) {
        morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_send_gifts)).build());
        morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_view_info)).build());
        if (!LoginUserService.getInstance().isSelf(id)) {
            morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_private_chat)).build());
        }
    }

    /**
     * The action is chosen by comparing the chosen label with each resource string, so the popup
     * labels and these strings must match. The clear-chat label has an empty branch. Labels that
     * match none of the strings do nothing.
     */
    private void handleUserManagerPower(String text, String id, String name, String image) {
        if (TextUtils.equals(text, getStringById(R.string.chat_user_more_view_info))) {
            RouterHelper.jumpUserDetailsActivity(ChatTemporaryGroupActivity.this, id, image, "", "groupUserInfoCard");
        } else if (TextUtils.equals(text, getStringById(R.string.chat_user_more_clear_chat))) {

        } else if (TextUtils.equals(text, getStringById(R.string.chat_user_more_report_user))) {
            showReportPopup(id, name);
        } else if (TextUtils.equals(text, getStringById(R.string.chat_user_more_black_user))) {
            showBlackUserPopup(id, name);
        } else if (TextUtils.equals(text, getStringById(R.string.chat_user_more_send_gifts))) {
            mChatLayout.getInputLayout().showGiftInputFragment(0, new String[]{id, image, name});
        } else if (TextUtils.equals(text, getStringById(R.string.chat_user_more_ait_user))) {
            mChatLayout.getInputLayout().updateInputText("@", name, id);
        } else if (TextUtils.equals(text, getStringById(R.string.chat_user_more_forbidden_words))) {
            showForbiddenWordsPopup(id, name);
        } else if (TextUtils.equals(text, getStringById(R.string.chat_user_more_private_chat))) {
            RouterHelper.jumpC2CChatActivity(ChatTemporaryGroupActivity.this, id, name, image, "groupChat");
        }
    }

    private void showReportPopup(String id, String name) {
        if (isFinishing()) {
            return;
        }

        // Every real-name status other than 2 opens the real-name dialog. Its action opens the
        // verification screen for result 111 and then closes this chat.
        if (LoginUserService.getInstance().getLoginUerInfo().getRealNameStatus() != 2) {
            new RealNameDialog(this, new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    RouterHelper.jumpSubmitRealNameAuthActivityForResult(ChatTemporaryGroupActivity.this, 111);
                    finish();
                }
            }).showPopupWindow();
        } else {
            BottomPopup bottomPopup = new BottomPopup(this, new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    // The report screen is opened with 3 and 0 as its first two arguments and the
                    // reported member's id.
                    RouterHelper.jumpReportActivity(ChatTemporaryGroupActivity.this, 3, 0, id, "", "");
                }
            });
            bottomPopup.getMsgView().setText(R.string.report);
            bottomPopup.showPopupWindow();
        }
    }

    private void showBlackUserPopup(String id, String name) {
        if (isFinishing()) {
            return;
        }

        // Blocking requires the same real-name status 2 as reporting. The confirm text names the
        // member through MessageFormat.
        if (LoginUserService.getInstance().getLoginUerInfo().getRealNameStatus() != 2) {
            new RealNameDialog(this, new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    RouterHelper.jumpSubmitRealNameAuthActivityForResult(ChatTemporaryGroupActivity.this, 111);
                    finish();
                }
            }).showPopupWindow();
        } else {
            MessagePopup messagePopup = new MessagePopup(this);
            messagePopup.getTitleView().setText(R.string.chat_user_more_black_user_title);
            messagePopup.getMessageView().setText(MessageFormat.format(getStringById(R.string.chat_user_more_black_user_hint), name));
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
                    if (mPresenter != null) {
                        // The block is requested only after confirmation. Its success shows the
                        // generic success tip through operateSuccess.
                        mPresenter.blackAdd(OPERATE_TYPE_BLACK_ADD, id);
                    }
                }
            });
            messagePopup.showPopupWindow();
        }
    }

    private void showForbiddenWordsPopup(String id, String name) {
        if (isFinishing()) {
            return;
        }

        // 更多
        List<TextEntity> morePower = new ArrayList<>();
        morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.forbidden_words_day)).build());
        morePower.add(TextEntity.Builder.builder().withText(getStringById(R.string.forbidden_words_forever)).build());

        ListSingleChoosePopup forbiddenWordsPopup = new ListSingleChoosePopup(this, morePower);
        forbiddenWordsPopup.hideTitleView(true);
        forbiddenWordsPopup.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(String text) {
                forbiddenWordsPopup.dismiss();
                if (TextUtils.equals(text, getStringById(R.string.forbidden_words_day))) {
                    // The one-day option passes 86400 seconds, and the permanent option passes -1.
                    // showForbiddenWordConfirmPopup chooses its message text using that -1.
                    showForbiddenWordConfirmPopup(id, name, 86400);
                } else if (TextUtils.equals(text, getStringById(R.string.forbidden_words_forever))) {
                    showForbiddenWordConfirmPopup(id, name, -1);
                }
            }
        });

        forbiddenWordsPopup.showPopupWindow();
    }

    private void showForbiddenWordConfirmPopup(String id, String name, int time) {
        // The reason choices come from the punish_reason string array, one entry per string.
        String[] punishReason = getResources().getStringArray(R.array.punish_reason);
        List<TextEntity> reasons = new ArrayList<>();
        for (String reason : punishReason) {
            reasons.add(TextEntity.Builder.builder().withText(reason).build());
        }
        MultilayerSelectPopup multilayerSelectPopup = new MultilayerSelectPopup(getWindow().getDecorView(), this, reasons);
        multilayerSelectPopup.getTitleTextView().setText(R.string.popup_title_group_forbidden_words);
        // A time of -1 selects the permanent wording. Every other value uses the one-day wording,
        // with the member's name filled in.
        multilayerSelectPopup.getMessageTextView().setText(MessageFormat.format(getStringById(time == -1 ? R.string.popup_msg_group_forbidden_words_forever : R.string.popup_msg_group_forbidden_words_day), name));
        multilayerSelectPopup.getSelectedTextView().setHint(R.string.hint_forbidden_reason);
        multilayerSelectPopup.getCancelButton().setText(R.string.btn_cancel);
        multilayerSelectPopup.getConfirmButton().setText(R.string.chat_user_more_forbidden_words);

        multilayerSelectPopup.getCancelButton().setOnClickListener(v -> {
            multilayerSelectPopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        multilayerSelectPopup.getConfirmButton().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                String reason = multilayerSelectPopup.getSelectedTextView().getText().toString();
                // Confirm is refused with an error tip until a reason is chosen. After that, the
                // mute is requested with the time, the literal "group" and the reason.
                if (TextUtils.isEmpty(reason)) {
                    showMessage(getString(R.string.error_choose_punish_reason));
                    return;
                }
                multilayerSelectPopup.dismiss();
                if (mPresenter != null) {
                    mPresenter.groupForbid(OPERATE_TYPE_FORBIDDEN_MEMBER, mGroupId, id, time, "group", reason);
                }
            }
        });

        multilayerSelectPopup.showPopupWindow();
    }

    private void showCreateRedPacketPopup(int packetType) {
        if (isFinishing()) {
            return;
        }
        // Requests the airdrop gift list with false as its third argument while the red-packet
        // page opens. If that result returns through operateSuccess, showCallAirdropPopup calls
        // showSuperPopup again. Because the popup is already showing, that call only refreshes its
        // data with a minimum of 100 and the airdrop list, and does not switch pages.
        if (mPresenter != null) {
            mPresenter.airdropGiftList(OPERATE_TYPE_AIRDROP_GIFT, 0, false);
        }
        showSuperPopup(1, packetType, null);
    }

    public void showSuperPopup(int pageType, int minValues, AirdropCallBean callBean) {
        // The popup and its listener are created once and then reused. Later calls only refresh
        // the popup's data and, if it is hidden, show it on the requested page.
        if (mSuperPopup == null) {
            mSuperPopup = new SuperPopup(this, false);
            mSuperPopup.setOnPopupClickListener(new SuperPopup.OnPopupClickListener() {
                @Override
                public void onClickCallAirdrop(int sex, int realVerify, int lifeTime, int type, int id) {
                    mSuperPopup.dismiss();
                    if (mPresenter != null) {
                        JsonObject params = new JsonObject();
                        params.addProperty("sex", sex);
                        params.addProperty("realVerify", realVerify);
                        params.addProperty("timeLimit", lifeTime);
                        params.addProperty("type", type);
                        params.addProperty("batchId", id);
                        params.addProperty("groupId", mGroupId);
                        mPresenter.airdropCall(OPERATE_TYPE_AIRDROP_CALL, OPERATE_TYPE_AIRDROP_CALL_PAY, params);
                        mComboGiftFloatView.onShowComboView(1, params);
                    }

                }

                @Override
                public void onClickCreateRedPacket(String grabType, String sex, int lifeTime, String identity, int count, int sendNum, String redMsg) {
                    mSuperPopup.dismiss();
                    if (mPresenter != null) {
                        JsonObject params = new JsonObject();
                        params.addProperty("user_id", LoginUserService.getInstance().getId());
                        params.addProperty("group_id", mGroupId);
                        params.addProperty("name", identity);
                        params.addProperty("money", count);
                        params.addProperty("num", sendNum);
                        params.addProperty("restrict", grabType);
                        params.addProperty("sex", sex);
                        params.addProperty("timeLimit", lifeTime);
                        params.addProperty("custom_name", redMsg);
                        mPresenter.redPacketCreate(OPERATE_TYPE_RED_PACKET_CREATE, params);
                        mComboGiftFloatView.onShowComboView(2, params);
                    }

                }
            });
        }

        // Refreshed on every call: whether the id is a chat room, the minimum value, and the group
        // name. Airdrop data is set only when a call bean is passed.
        mSuperPopup.setRedPacketData(ConversationUtils.isChatRoom(mGroupId), minValues, mGroupName);
        if (callBean != null) {
            mSuperPopup.setAirdropCallData(callBean);
        }
        // Calling show on a popup that is already open would rebuild it. The check means a repeat
        // call refreshes the data in place instead.
        if (!mSuperPopup.isShowing())
            mSuperPopup.show(pageType);
    }

    private void showRedPacketRobPopup(CustomMsgRedPacketData msgRedPacketData) {
        if (isFinishing()) {
            return;
        }

        // The grab popup is built once, and each call loads the newly tapped red packet into it.
        // The grab sends the packet data held by the popup to the presenter, whose result lands in
        // the OPERATE_TYPE_RED_PACKET_ROB branch.
        if (redPacketGrabPopup == null) {
            redPacketGrabPopup = new RedPacketGrabPopup(this);
            redPacketGrabPopup.setOnClickListener(new RedPacketGrabPopup.OnClickGrabRedPacketListener() {
                @Override
                public void onClickGrab(CustomMsgRedPacketData redPacketData) {
                    redPacketGrabPopup.dismiss();
                    if (mPresenter != null) {
                        mPresenter.redPacketRob(OPERATE_TYPE_RED_PACKET_ROB, redPacketData);
                    }
                }
            });
        }

        redPacketGrabPopup.updateView(msgRedPacketData);
        redPacketGrabPopup.showPopupWindow();
    }

    private void showRedPacketStatusPopup(CustomMsgRedPacketData msgRedPacketData) {
        if (isFinishing()) {
            return;
        }
        // 展示红包状态
        RedPacketStatusPopup redPacketStatusPopup = new RedPacketStatusPopup(this, msgRedPacketData);
        redPacketStatusPopup.setCallBack(new RedPacketStatusPopup.StatusCallBack() {
            @Override
            public void onClickSend() {
                // 红包回赠
                mChatLayout.getInputLayout().showGiftInputFragment(0, new String[]{msgRedPacketData.getSenderId(),
                        msgRedPacketData.getSendAvatarUrl(), msgRedPacketData.getSenderName()});
            }
        });
        redPacketStatusPopup.showPopupWindow();
    }

    private void showCallAirdropPopup(AirdropCallBean callData) {
        if (isFinishing()) {
            return;
        }
        // Opens the airdrop page, page 0, with a minimum value of 100 and the fetched gift list.
        showSuperPopup(0, 100, callData);
    }

    private void showAirdropStatePopup(CustomMsgAirdropData msgAirdropData) {
        if (isFinishing()) {
            return;
        }

        // Built once and reused. Closing only dismisses the popup. Opening sends the shown airdrop
        // to the presenter, and the OPERATE_TYPE_AIRDROP_ROB branch acts on the result.
        if (mAirdropStatePopup == null) {
            mAirdropStatePopup = new AirdropStatePopup(this);
            mAirdropStatePopup.setOnCallAirdropListener(new AirdropStatePopup.OnCreateAirdropStateListener() {
                @Override
                public void onClickClose() {
                    // 关闭
                    mAirdropStatePopup.dismiss();
                }

                @Override
                public void onClickOpenAirdrop(CustomMsgAirdropData msgAirdropData) {
                    if (mPresenter != null) {// 领取空投
                        mPresenter.airdropGrab(OPERATE_TYPE_AIRDROP_ROB, msgAirdropData);
                    }
                }
            });
        }

        mAirdropStatePopup.updateView(msgAirdropData);
        mAirdropStatePopup.showPopupWindow();
    }

    private void hideAirdropStatePopup() {
        // Each of these helpers acts only when the state popup exists and is showing. A grab
        // result that arrives after the popup was closed changes nothing on screen.
        if (mAirdropStatePopup != null && mAirdropStatePopup.isShowing()) {
            mAirdropStatePopup.dismiss();
        }
    }

    private void grabAirdropSuccess(CustomMsgAirdropData msgAirdropData) {
        if (mAirdropStatePopup != null && mAirdropStatePopup.isShowing()) {
            mAirdropStatePopup.grabSuccess(msgAirdropData);
        }
    }

    private void grabAirdropAllGift() {
        if (mAirdropStatePopup != null && mAirdropStatePopup.isShowing()) {
            mAirdropStatePopup.grabAllGift();
        }
    }

    private void showRealVerifyPopup() {
        // Shown when a grab needs real-person verification. Confirming opens the verification tips
        // screen, and cancelling just closes the popup.
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(R.string.tips_reminder);
        messagePopup.getMessageView().setText(R.string.dialog_tips_garb);

        messagePopup.getConfirmView().setText(R.string.real_person_auth);
        messagePopup.getConfirmView().setOnClickListener(v -> {
            RouterHelper.jumpRealPersonAuthTipsActivity(ChatTemporaryGroupActivity.this);
            messagePopup.dismiss();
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

    private void showQuickRecharge(String chatRoomAvatar) {
        // The fragment is recreated when missing or when it reports that it needs recreating. It
        // is shown only when it is not already added, so several low-balance triggers open a
        // single dialog.
        if (payFragment == null || payFragment.isNeedReCreate()) {
            payFragment = RouterHelper.getFastPayFragment(this);
        }
        if (!payFragment.isAdded()) {
            Intent payIntent = new Intent()
                    .putExtra("pageFrom", 100)
                    .putExtra("other_avatar", chatRoomAvatar);
            payFragment.setData(payIntent);
            payFragment.show(getSupportFragmentManager(), "payDialog");
        }
    }

    @Override
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
        // Shows the dot only while the total unread count across conversations is above 0.
        if (mTitleBarUnreadView != null) {
            mTitleBarUnreadView.setVisibility(totalUnreadCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    // 心动反馈
    public void beat(View view, String messageFromUser) {
        // Skipped in chat rooms. Otherwise the avatar plays the beat animation and the phone
        // vibrates once: off 100 ms, on 50, off 100, on 50, off 100, with no repeat because of -1.
        // A custom beat message with 4352 as its first argument is then sent to the group.
        if (!ConversationUtils.isChatRoom(mGroupId)) {
            view.startAnimation(AnimationUtils.loadAnimation(ChatTemporaryGroupActivity.this, R.anim.anim_beat));

            // 震动
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                long[] pattern = {100, 50, 100, 50, 100};
                vibrator.vibrate(pattern, -1);
            }

            MessageInfo message = MessageInfoUtil.buildCustomMessage(4352,
                    CustomMessageUtil.buildCustomBeatMessage(mGroupId, messageFromUser), "");
            mChatLayout.sendGroupCustomMessage(message, false);
        }
    }

    @Subscriber(tag = "msg")
    public void receiveMsgEvent(int code) {
        // Both pairs of codes lead to the same result, the recharge dialog with the group avatar.
        // Any other code is ignored.
        if (code == 120001 || code == 10101) {
            showQuickRecharge(mGroupAvatar);
        } else if (code == 120010 || code == 10102) {
            showQuickRecharge(mGroupAvatar);
        }
    }

    @Subscribe
    public void getChatIdEvent(GetChatIdEvent event) {
        // Fills the event in place, so whoever posted it can read back that this screen shows a
        // group, which group, and whether it is in front.
        event.setGroup(true);
        event.setChatId(mGroupId);
        event.setFront(isFront);
    }

    private void handleGifData(int operation_type, GifData gifData) {
        // Data without meta is ignored. A meta status other than 200 shows its message and stops
        // there.
        if (gifData != null && gifData.getMeta() != null) {
            if (gifData.getMeta().getStatus() != 200) {
                showMessage(gifData.getMeta().getMsg());
                return;
            }

            // hasMore compares offset with totalCount. An offset of 20 or less refreshes the panel
            // as a first page, and a larger offset appends. For example, offset 20 with totalCount
            // 100 refreshes with more to load, and offset 40 appends.
            boolean hasMore = gifData.getPagination().getOffset() < gifData.getPagination().getTotalCount();
            //如果 offset 小于等于 20 ，则代表为 1 页数据，此时刷新数据
            if (gifData.getPagination().getOffset() <= 20) {
                String title = getStringById(R.string.hot_gif);
                // The hot-GIF title is the default. A search switches it to the recommended-GIF
                // title.
                if (operation_type == OPERATE_TYPE_GIF_HOT) {
                    title = getStringById(R.string.hot_gif);
                } else if (operation_type == OPERATE_TYPE_GIF_SEARCH) {
                    title = getStringById(R.string.recom_gif);
                }
                mChatLayout.getInputLayout().getInputGifLayout().refreshGif(hasMore, title, gifData.getData());
            } else {
                mChatLayout.getInputLayout().getInputGifLayout().loadMoreGif(hasMore, gifData.getData());
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /** The member picked on the gift panel's member list (request 105) becomes the gift's receiver. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 105 only counts with RESULT_OK and a data intent. The extras are ordered id,
        // avatar, name, as showGiftInputFragment expects.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 105 && resultCode == RESULT_OK && data != null) {
            mChatLayout.getInputLayout().showGiftInputFragment(0, new String[]{data.getStringExtra("user_id"),
                    data.getStringExtra("face_url"), data.getStringExtra("name")});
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
        // Throws on a null message before the base class displays it.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        // Finishing triggers onPause with isFinishing() true, which is where onRecycle releases
        // this screen's resources.
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
    }

    private void initView() {
        // svga 动效
        mSVGAImageView = findViewById(R.id.svgaImage);
        mTitleBarReturnBtn = findViewById(R.id.titleBarReturnBtn);
        mTitleBarUnreadView = findViewById(R.id.titleBarUnreadView);
        mTitleBarTitle = findViewById(R.id.titleBarTitle);
        mTitleBarTiming = findViewById(R.id.titleBarTiming);
        mAdmissionLayout = findViewById(R.id.chat_admission_layout);
        mChatLayout = findViewById(R.id.chatLayout);
        mGroupBanner = findViewById(R.id.groupBanner);
        mBanner = findViewById(R.id.banner);
        mIvBannerClose = findViewById(R.id.ivBannerClose);

        mAudioRecordConvertView = findViewById(R.id.recordAudioView);
        mAudioRecordConvertView.setOnRecordAudioListener(new AudioRecordConvertView.OnRecordAudioListener() {
            @Override
            public void onConvertText(String path, String suffix, long time) {
                if (mPresenter != null) {
                    // The recorded time is in milliseconds and is sent in whole seconds, so 4500
                    // ms becomes 4. The result returns under OPERATE_TYPE_AUDIO_UPLOAD_CONVERT.
                    mPresenter.audioConvertText(OPERATE_TYPE_AUDIO_UPLOAD_CONVERT, path, suffix, time / 1000);
                }
            }

            @Override
            public void onSendMessage(MessageInfo messageInfo) {
                if (mChatLayout != null) {
                    mChatLayout.sendMessage(messageInfo, false);
                }
            }
        });

        initBanner();

        // 获取群详细信息
        List<String> lists = new ArrayList<>();
        lists.add(mGroupId);
        // The group's info is queried from the IM SDK. The custom info it returns holds the expiry
        // time that starts the countdown and decides the rule popup.
        V2TIMManager.getGroupManager().getGroupsInfo(lists, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                Timber.d("===========onError -code: " + errorCode + " -msg:" + errorMessage);
                // An error code of 10010 or 7012 is treated as the group being gone and announced
                // as a dismissal. Other errors are only logged.
                if (errorCode == 10010 || errorCode == 7012) {
                    GroupChatManagerKit.getInstance().notifyGroupDismissed(mGroupId);
                }
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                Timber.d("===========onSuccess -groupId: " + mGroupId);
                if (v2TIMGroupInfoResults != null && v2TIMGroupInfoResults.size() > 0) {
                    V2TIMGroupInfoResult v2TIMGroupInfoResult = v2TIMGroupInfoResults.get(0);
                    // Only the first result is read, and only when its result code is 0.
                    if (v2TIMGroupInfoResult.getResultCode() == 0) {
                        V2TIMGroupInfo v2TIMGroupInfo = v2TIMGroupInfoResult.getGroupInfo();
                        onGroupInfo(v2TIMGroupInfo);
                        Map<String, byte[]> groupCustom = v2TIMGroupInfo.getCustomInfo();

                        if (groupCustom != null && !groupCustom.isEmpty()) {
                            if (groupCustom.containsKey("YouAreOneExpTime")) {
                                // The stored bytes are turned into a string with the platform's
                                // default charset and parsed as a timestamp in milliseconds. If
                                // parsing fails, expTime stays 0.
                                byte[] bytes = groupCustom.get("YouAreOneExpTime");
                                String expTimeStr = new String(bytes);
                                long expTime = 0;
                                try {
                                    expTime = Long.parseLong(expTimeStr);
                                } catch (Exception e) {
                                }

                                // An expiry already in the past makes totalTime 0 or less, so
                                // countDown reports the dismissal at once. An unparsable value
                                // also lands here, because it leaves expTime at 0.
                                long totalTime = expTime - System.currentTimeMillis();
                                countDown(totalTime);

                                // 剩余时间向上取整为分钟
                                long second = totalTime / 1000;
                                // Rounds the remaining time up to whole minutes: 125000 ms gives
                                // 125 seconds, which is 2 minutes plus 1 for the 5 leftover
                                // seconds, so 3.
                                long min = second / 60 + ((second % 60) > 0 ? 1 : 0);
                                // The rule popup appears only when the stored flags allow it for
                                // this user and group. The template depends on whether the sex
                                // value is 2, and the minute count is filled in.
                                if (LoginService.isShowTemporaryRule(ChatTemporaryGroupActivity.this, LoginUserService.getInstance().getId(), mGroupId)) {
                                    String rule = MessageFormat.format(getStringById(LoginUserService.getInstance().getSex() == 2 ? R.string.temporary_girl_rule_detail : R.string.temporary_boy_rule_detail), min);
                                    showRulePopup(rule);
                                }
                            }
                        }
                    }
                }
            }
        });

        // 获取群成员列表
        V2TIMManager.getGroupManager().getGroupMemberList(mGroupId,
                1, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    // The member-list result is not used. The query serves only to detect, through
                    // the same two error codes, that the group no longer exists.
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                    }

                    @Override
                    public void onError(int code, String s) {
                        if (code == 10010 || code == 7012) {
                            GroupChatManagerKit.getInstance().notifyGroupDismissed(mGroupId);
                        }
                    }
                });
    }

    /** Called with the group's info once it has loaded; a subclass may show more of it. */
    protected void onGroupInfo(V2TIMGroupInfo groupInfo) {
    }

    // 解散倒计时
    private void countDown(long totalTime) {
        // No timer is started when nothing is left. The dismissal is reported immediately instead.
        if (totalTime <= 0) {
            GroupChatManagerKit.getInstance().notifyGroupDismissed(mGroupId);
            return;
        }

        // Ticks once a second and shows whole seconds left, so 65400 ms shows "65s". When the
        // timer ends, the presenter is asked to destroy the group, and its success calls
        // notifyGroupDismissed.
        mTimer = new CountDownTimer(totalTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTitleBarTiming.setText(MessageFormat.format("{0}s\n后解散", (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                if (mPresenter != null) {
                    mPresenter.temporaryDestroy(OPERATE_TYPE_TEMPORARY_DESTROY, mGroupId);
                }
            }
        }.start();
    }

    protected void onRecycle() {
        // Detaches the animation controller and stops any voice playback. It also cancels the
        // timer so onFinish cannot request destruction after the screen closes.
        mSVGAController.onDetachedFromWindow();
        AudioPlayer.getInstance().stopPlay();
        if (mTimer != null) {
            mTimer.cancel();
        }

        // Posts an UpdateCityInfoEventBean for this group under that tag, to subscribers
        // elsewhere.
        EventBus.getDefault().post(new UpdateCityInfoEventBean(mGroupId), "UpdateCityInfoEventBean");

        if (mGiftControl != null)
            mGiftControl.onDestroy();
        if(helper != null) {
            helper.destroy();
        }
        if (mBanner != null) {
            mBanner.releaseBanner();
        }

        // Closes the grab popup if it is still showing.
        if(redPacketGrabPopup != null && redPacketGrabPopup.isShowing()){
            redPacketGrabPopup.onDismiss();
        }
        // Undoes the registration made in initData, so the unread-count listener stops pointing at
        // this activity.
        V2ConversationManagerKit.getInstance().removeTotalUnreadMessageCountListener(this);
    }
}
