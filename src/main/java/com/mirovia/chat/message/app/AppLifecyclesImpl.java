/*
 * Wires the app's messaging side into application startup and turns incoming custom instant
 * messages into app actions. In the main process, onCreate sets up the notice helpers, the IM kit
 * and its listener, and the live-room kit with its float-view callbacks, then registers on both
 * event buses. Every custom message, whether from the IM listener or posted on the greenrobot bus,
 * goes through onReceiveCustomMessage. It parses the JSON envelope and branches on its type to
 * event-bus posts, router jumps, popups, HTTP calls or stream publishing. Voice-match state lives
 * in shared fields (msgVoiceMatch, showGoldPopup, agreeMsg), which the start, countdown and close
 * messages and the float view read and reset in turn. Static helpers start location reporting and
 * vendor push registration.
 */
package com.mirovia.chat.message.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.heytap.msp.push.HeytapPushManager;
import com.hjq.toast.Toaster;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.push.HmsMessaging;
import com.jess.arms.base.SampleApplication;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.bean.Stamp;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonres.bean.CommonWithImageData;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.db.dao.LiveRoomGiftDao;
import com.mirovia.chat.commonsdk.db.entity.LiveRoomGiftEntity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.thirty.baywindow.BayWindowHelper;
import com.mirovia.chat.commonsdk.thirty.baywindow.bean.BayWindowBean;
import com.mirovia.chat.commonsdk.thirty.svga.IntimateSvgaHelper;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAIntimate;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAWorldBean;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAWorldHelper;
import com.mirovia.chat.commonsdk.utils.MD5Utils;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.utils.SDKDeviceUtils;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.location.LocationHelper;
import com.mirovia.chat.expose.location.interfaces.OnLocationListener;
import com.mirovia.chat.expose.location.model.LocationInfo;
import com.mirovia.chat.expose.model.AppLaunchEvent;
import com.mirovia.chat.expose.model.GetChatIdEvent;
import com.mirovia.chat.expose.model.InvitePopupBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.voicematch.CloseVoiceMatch;
import com.mirovia.chat.expose.model.voicematch.CountdownVoiceMatch;
import com.mirovia.chat.expose.model.voicematch.CustomMsgVoiceMatch;
import com.mirovia.chat.expose.model.voicematch.InviteUser;
import com.mirovia.chat.expose.model.voicematch.VoiceMatchTopic;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.expose.router.ProviderHelper;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.expose.wdget.floatview.FateMatchPromptHelper;
import com.mirovia.chat.expose.wdget.popup.BottomPopup;
import com.mirovia.chat.expose.wdget.popup.CloseVipDialog;
import com.mirovia.chat.location.AMapLocationProvider;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.bean.CustomElementBean;
import com.mirovia.chat.message.mvp.model.entity.IntimateGift;
import com.mirovia.chat.message.mvp.model.entity.RedPacketBean;
import com.mirovia.chat.message.mvp.model.entity.ScamTips;
import com.mirovia.chat.message.mvp.model.entity.UpdateGroupActivityInfoEventBean;
import com.mirovia.chat.message.mvp.model.entity.headline.SVGAIntimateMsgData;
import com.mirovia.chat.message.mvp.model.entity.headline.SVGAWorldGiftMsgData;
import com.mirovia.chat.message.mvp.model.entity.voiceroom.VoicePartySignalling;
import com.mirovia.chat.message.mvp.model.entity.voiceroom.VoiceRoomOnCheck;
import com.mirovia.chat.message.mvp.ui.activity.ChatC2CActivity;
import com.mirovia.chat.message.mvp.ui.activity.VoiceMatchActivity;
import com.mirovia.chat.message.mvp.ui.activity.VoiceMatchAnswerActivity;
import com.mirovia.chat.message.mvp.ui.popup.ExitTipsDialog;
import com.mirovia.chat.message.mvp.ui.popup.VideoInviteDialog;
import com.mirovia.chat.message.mvp.ui.popup.WebPopup;
import com.mirovia.chat.message.utils.CallNotificationUtils;
import com.mirovia.chat.message.utils.FanzhaUtils;
import com.mirovia.chat.message.utils.ZegoLiveTimerUtils;
import com.mirovia.chat.tuikit.helper.CallNoticeHelper;
import com.mirovia.chat.tuikit.helper.ConfigHelper;
import com.mirovia.chat.tuikit.helper.FamilyNoticeHelper;
import com.mirovia.chat.tuikit.helper.MessageNoticeHelper;
import com.mirovia.chat.tuikit.thirdpush.ThirdPushTokenMgr;
import com.mirovia.chat.tuikit.utils.BrandUtil;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.mirovia.chat.zegoliveroomlibs.base.entity.PublishStreamParams;
import com.mirovia.chat.zegoliveroomlibs.listener.LiveRoomMatchListener;
import com.mirovia.chat.zegoliveroomlibs.module.voiceroom.VoiceMatchManager;
import com.mirovia.chat.zegoliveroomlibs.module.voiceroom.layout.VoiceMatchFloatView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAboutUser;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgChatVipTips;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgHeartConfirmData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgLinkTextData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgMakerAitData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgMakerPrivateData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgTuhaoUpateData;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Lifecycle delegate holding per-instance state that many message types share. onCreate must run
 * before any message arrives, because that is where the IM listener and both event-bus
 * subscriptions that feed the dispatcher are registered.
 */
public class AppLifecyclesImpl implements AppLifecycles {

    /**
     * Raw custom_data of the last voice-match agreement handed to jumpVoiceRoom. The voice-match
     * float view reads it to rejoin the same room. It is cleared when the room's exitRoom callback
     * fires or when the user closes the float view.
     */
    private String agreeMsg;


    @Override
    public void attachBaseContext(Context base) {

    }

    /**
     * Only the main process gets the full setup. The review flag is read in every process, and it
     * defaults to true when the key has never been stored, which keeps bay-window messages hidden
     * until a stored false arrives.
     */
    @Override
    public void onCreate(Application application) {
        // Other processes of the app skip IM, live-room and bus setup, so they never dispatch
        // custom messages.
        if (SDKDeviceUtils.isMainProcess(application)) {
            MessageNoticeHelper.getInstance().init(application);
            CallNoticeHelper.getInstance().init(application);
            FamilyNoticeHelper.getInstance().init(application);
            FateMatchPromptHelper.getInstance().init(application);
            initIM(application);
            initZeGoSDK(application);
            // The guard matters because greenrobot EventBus throws if the same subscriber is
            // registered twice. Without it, a second onCreate call on this object would crash
            // startup.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // Registers the @Subscriber methods of the simple event bus, such as the float-click
            // handler tagged EVENT_TAG_FLOAT. Unlike the greenrobot registration above, this one
            // has no duplicate check.
            org.simple.eventbus.EventBus.getDefault().register(this);
        }
        isReview = SPUtils.getInstance().getBoolean("key_is_review", true);
    }

    @Override
    public void onTerminate(Application application) {

    }


    /**
     * Starts location tracking with the map-based provider. Each successful fix marks the local
     * update as done, stamps the fix with today's and overall foreground counters from
     * AppLaunchEvent, and posts it as JSON to the cutover endpoint. Failed fixes trigger no
     * action.
     */
    public static void initGoDeAmap(Context context) {
        LocationHelper.getInstance().initLocation(context.getApplicationContext(), new AMapLocationProvider());

        LocationHelper.getInstance().setOnLocationListener(new OnLocationListener() {
            @Override
            public void onLocationResult(LocationInfo locationInfo) {
                // The success flag is set before the upload is attempted, so it reflects that a
                // fix was obtained, not that the server accepted it.
                LocationHelper.getInstance().setLocalUpdateSuccess(true);
                AppLaunchEvent event = AppLaunchEvent.getLaunchEvent(context);
                locationInfo.setTodayShowForeground(event.getTodayShowForeground());
                locationInfo.setAppShowForeground(event.getAppShowForeground());

                Gson gson = new Gson();
                // With a null callback the upload is fire-and-forget, so neither the response nor
                // a network error reaches this code.
                OkHttpUtils.getInstance().postData(ConfigConstants.BASE_URL + "/spring/user/cutover", gson.toJson(locationInfo), null);
            }

            @Override
            public void onLocationFailed(int errCode, String errInfo) {

            }
        });
    }

    /**
     * Initialises the IM kit with the app id and generated configs, then adds one listener for
     * four things: new messages, an expired signature, a forced-offline kick and a group join.
     * This must precede any IM traffic, or incoming custom messages would never reach
     * onReceiveCustomMessage.
     */
    private void initIM(Application application) {
        TUIKit.init(application, ConfigConstants.IM.IM_APP_ID, new ConfigHelper().getConfigs(application));
        TUIKit.addIMEventListener(new IMEventListener() {
            @Override
            public void onNewMessage(V2TIMMessage v2TIMMessage) {
                super.onNewMessage(v2TIMMessage);

                // Pre-filter for typing indicators. The custom payload is parsed just far enough
                // to read its type, and an MSG_TYPE_INPUTTING payload stops here. If parsing
                // fails, element stays null and the message continues to dispatch.
                V2TIMCustomElem v2TIMElem = v2TIMMessage.getCustomElem();
                if (v2TIMElem != null && v2TIMElem instanceof V2TIMCustomElem) {
                    V2TIMCustomElem customElem = v2TIMElem;
                    if (customElem != null && customElem.getData() != null && customElem.getData().length > 0) {
                        String data = new String(customElem.getData());
                        if (!TextUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            CustomElementBean element = null;
                            try {
                                element = gson.fromJson(data, CustomElementBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (element != null && element.getType() == CustomMessage.MSG_TYPE_INPUTTING) {
                                return;
                            }
                        }

                    }
                }
                // Every other message, including ones with no custom element, goes to the custom
                // dispatcher first and then to MessageFilterUtils. The dispatcher returns at once
                // when there is no custom element, so plain messages effectively reach only the
                // filter.
                onReceiveCustomMessage(v2TIMMessage, application);
                MessageFilterUtils.filterMessage(v2TIMMessage);
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                // Both session-loss callbacks open the same logout dialog over the top activity.
                // The trailing number tells the two cases apart: 1 for an expired signature, 0 for
                // a forced offline kick.
                RouterHelper.jumpLogoutDialogActivity(AppManager.getAppManager().getTopActivity(), 1);
            }

            @Override
            public void onForceOffline() {
                super.onForceOffline();
                RouterHelper.jumpLogoutDialogActivity(AppManager.getAppManager().getTopActivity(), 0);
            }

            @Override
            public void onGroupJoin(String groupID) {
                super.onGroupJoin(groupID);
                // The temporary-join screen opens only when the joined group is a temporary one
                // and the logged-in user's sex code is 2. Otherwise the join triggers no extra
                // action here.
                if (ConversationUtils.isTemporaryGroup(groupID) && LoginUserService.getInstance().getSex() == 2) {
                    RouterHelper.jumpTemporaryJoinActivity(AppManager.getAppManager().getTopActivity(), groupID);
                }
            }
        });
    }

    /**
     * Lets other code inject a V2TIMMessage through the greenrobot bus and have it handled on the
     * main thread like an IM message. This path skips the typing pre-filter and
     * MessageFilterUtils, though the dispatcher still drops typing payloads itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverGlobalMessage(V2TIMMessage v2TIMMessage) {
        onReceiveCustomMessage(v2TIMMessage, SampleApplication.getApplication());
    }

    /**
     * Receives float-view clicks sent as strings on the simple bus. It reads the live-room kit's
     * current type, mode, call state and extra object and passes them to the same enter and close
     * handlers the float listener uses. Strings other than "enter" and "close" are ignored.
     */
    @Subscriber(tag = "EVENT_TAG_FLOAT")
    public void onReceiveFloatClickEvent(String type) {
        String roomType = LiveRoomManageKit.getInstance().getRoomType();
        String roomMode = LiveRoomManageKit.getInstance().getRoomMode();
        String callState = LiveRoomManageKit.getInstance().getCallState();
        Object extraObj = LiveRoomManageKit.getInstance().getExtraObj();
        if (type.equals("enter")) {
            onEnterLiveRoom(TUIKit.getAppContext(), roomType, roomMode, callState, extraObj);
        } else if (type.equals("close")) {
            onCloseLiveRoom(TUIKit.getAppContext(), roomType, roomMode, callState, extraObj);
        }
    }


    private boolean mShowRedBag = false;

    /**
     * Central dispatcher. It decodes the custom element into a CustomMessage and runs a first
     * branch chain on its type, then, for group messages only, a second chain for group-activity
     * updates. An early return in any branch also skips the group chain. Any exception, such as
     * malformed JSON, a null field or a missing activity, falls into the outer catch, which only
     * logs it.
     */
    private void onReceiveCustomMessage(V2TIMMessage v2TIMMessage, Application application) {
        Gson gson;
        V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
        if (customElem != null) {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(customElem.getData());//data就是消息JSON
            // The group-creation payload is this bare literal rather than JSON, so it must be
            // filtered out before Gson tries to parse it.
            if (data.equals("group_create")) {
                // 建群消息不是 JSON，跳过
                return;
            }
            if (MessageInfoUtil.isTyping(customElem.getData())) {
                return;
            }
            try {
                gson = new Gson();
                CustomMessage message = gson.fromJson(data, CustomMessage.class);
                Timber.d("===========================onReceiveCustomMessage " + message.custom_data);
                Timber.d("===========================onReceiveCustomMessage " + message.toString());
                // A substring test on custom_data, checked before the type is looked at. Any
                // payload containing "joinFamilyParams" goes to the family notice helper whatever
                // its type, and the whole type chain is skipped. The group chain below still runs.
                // A null custom_data throws here and ends in the outer catch.
                if (message.custom_data.contains("joinFamilyParams")) {
                    FamilyNoticeHelper.getInstance().update(message.custom_data);
                } else {
                    if (message.type == CustomMessage.MSG_TYPE_REFRESH_BANNER) {
                        org.simple.eventbus.EventBus.getDefault().post(message.custom_data, "event_bottom_banner");
                    } else if (message.type == CustomMessage.MSG_TYPE_RISINGSTAR) {
                        org.simple.eventbus.EventBus.getDefault().post(message.custom_data, "rising_star");
                    } else if (message.type == CustomMessage.MSG_TYPE_C2C_VIDEO_CALL_INVITE) {
                        org.simple.eventbus.EventBus.getDefault().post(message.custom_data, "event_c2c_call_invite");
                    } else if (message.type == CustomMessage.MSG_TYPE_TIPS_WITH_BUTTON) {
                        org.simple.eventbus.EventBus.getDefault().post(message.custom_data, "event_hide_chat_timer");
                    } else if (message.type == CustomMessage.MSG_TYPE_VOICE_MATCH_START) {
                        //语音速配匹配成功
                        Timber.d("=================语音速配匹配成功 " + message.custom_data);
                        Timber.d("=================onReceive语音速配匹配成功" + message.custom_data);
                        // Stored in the field before the staleness and sex checks, so a later
                        // close message can still find the accord and passive accounts even when
                        // this start message is dropped as stale.
                        msgVoiceMatch = gson.fromJson(message.custom_data, CustomMsgVoiceMatch.class);
                        if (msgVoiceMatch == null) {
                            return;
                        }
                        // Nothing beyond storing the payload happens until a user id is known.
                        if (!TextUtils.isEmpty(LoginUserService.getInstance().getId())) {
                            Timber.d("============onReceive v2TIMMessage.getTimestamp() " + System.currentTimeMillis() + "            " + v2TIMMessage.getTimestamp());
                            // Both sides are in seconds: the IM timestamp is compared with the
                            // current millis divided by 1000. For example, a message stamped 1000
                            // handled at 1061 s gives 61 > 60 and is dropped, while one handled at
                            // 1060 s passes.
                            if (System.currentTimeMillis() / 1000 - v2TIMMessage.getTimestamp() > 60) {
                                return;
                            }
                            Timber.d("==============onReceive ConfigConstants.      " + ConfigConstants.VOICE_MATCH_SHOW);
                            // Users with sex code 1 only get the popup while VOICE_MATCH_SHOW is
                            // set; otherwise the start message ends here.
                            if (LoginUserService.getInstance().getSex() == 1) {
                                if (!ConfigConstants.VOICE_MATCH_SHOW) {
                                    return;
                                }
                            }
                            org.simple.eventbus.EventBus.getDefault().post(1, "voice_match_popup");
                            Timber.d("=============onReceive语音速配匹配成功的消息");
                            // Users with sex code 2 whose "voice_girl" preference is on (it
                            // defaults to true when unset) enter directly only while
                            // VOICE_MATCH_SHOW is set; otherwise they get the answer screen with
                            // the stored match payload. Everyone else goes to enterVoiceMatch.
                            if (LoginUserService.getInstance().getSex() == 2
                                    && SPHelper.getBooleanSF(application.getApplicationContext(), "voice_girl", true)) {
                                if (ConfigConstants.VOICE_MATCH_SHOW) {
                                    enterVoiceMatch(application.getApplicationContext());
                                } else {
                                    RouterHelper.jumpVoiceMatchAnswerActivity(application.getApplicationContext(), msgVoiceMatch);
                                }
                            } else {
                                enterVoiceMatch(application.getApplicationContext());
                            }
                        }

                    } else if (message.type == CustomMessage.MSG_TYPE_CLOSE_VOICE_MATCH) {
                        //语音速配关闭
                        Timber.d("=================语音速配关闭 " + message.custom_data);
                        CloseVoiceMatch closeVoiceMatch = gson.fromJson(message.custom_data, CloseVoiceMatch.class);
                        if (closeVoiceMatch == null) {
                            return;
                        }
                        Timber.d("==============111===onReceiveApp kitMessage关闭语音速配   " + closeVoiceMatch.getType());
                        // "voice_match_success" is posted for every parsed close message, before
                        // its type is checked.
                        org.simple.eventbus.EventBus.getDefault().post(1, "voice_match_success");
                        // Close types "0" and "120001" are handled the same way. If still in the
                        // match room, the user logs out and sees a popup naming the partner,
                        // chosen by which side of the match holds the own id. With an empty type,
                        // nothing below runs, including the reset.
                        if (!TextUtils.isEmpty(closeVoiceMatch.getType())) {

                            if (closeVoiceMatch.getType().equals("0")) {
                                Timber.d("=================onReceive0 {  //正常关闭");
                                if (VoiceMatchManager.getInstance().isLoginLiveRoom()) {
                                    VoiceMatchManager.getInstance().logoutRoom();
                                    // The partner is found by checking whether the accord account
                                    // string contains the own id. If it does, the popup shows the
                                    // passive side; otherwise it shows the accord side.
                                    if (msgVoiceMatch.getAccordAccount().contains(LoginUserService.getInstance().getId())) {
                                        RouterHelper.jumpVoiceMatchPopupActivity(application.getApplicationContext(), closeVoiceMatch.getType(), VoiceMatchFloatViewManager.getInstance().getmTime(), msgVoiceMatch.getPassiveAccount(), msgVoiceMatch.getPassiveName());
                                    } else {
                                        RouterHelper.jumpVoiceMatchPopupActivity(application.getApplicationContext(), closeVoiceMatch.getType(), VoiceMatchFloatViewManager.getInstance().getmTime(), msgVoiceMatch.getAccordAccount(), msgVoiceMatch.getAccordName());
                                    }
                                }
                            } else if (closeVoiceMatch.getType().equals("120001")) {
                                Timber.d("=================onReceive120001 {//金币不足挂断");
                                if (VoiceMatchManager.getInstance().isLoginLiveRoom()) {
                                    VoiceMatchManager.getInstance().logoutRoom();
                                    if (msgVoiceMatch.getAccordAccount().contains(LoginUserService.getInstance().getId())) {
                                        RouterHelper.jumpVoiceMatchPopupActivity(application.getApplicationContext(), closeVoiceMatch.getType(), VoiceMatchFloatViewManager.getInstance().getmTime(), msgVoiceMatch.getPassiveAccount(), msgVoiceMatch.getPassiveName());
                                    } else {
                                        RouterHelper.jumpVoiceMatchPopupActivity(application.getApplicationContext(), closeVoiceMatch.getType(), VoiceMatchFloatViewManager.getInstance().getmTime(), msgVoiceMatch.getAccordAccount(), msgVoiceMatch.getAccordName());
                                    }
                                }
                            }
                            // Any non-empty close type resets the whole session: the stored match,
                            // the three global voice-match flags and the gold-popup latch are
                            // cleared, the float timer is cleared and the float view is hidden.
                            // The next start message then begins from a clean state.
                            msgVoiceMatch = null;
                            ConfigConstants.VOICE_MATCH_SUCCESS = false;
                            ConfigConstants.VOICE_MATCH_SHOW = false;
                            showGoldPopup = false;
                            ConfigConstants.VOICE_MATCH_SUCCESS_SHOW = false;
                            VoiceMatchFloatViewManager.getInstance().clearCallTimer();
                            VoiceMatchFloatViewManager.getInstance().openFloat(false, 0);
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_TIME_VOICE_MATCH) {
                        //语音速配60秒倒计时消息
                        Timber.d("=================语音速配60秒倒计时消息 " + message.custom_data);
                        CountdownVoiceMatch countdownVoiceMatch = gson.fromJson(message.custom_data, CountdownVoiceMatch.class);
                        if (countdownVoiceMatch == null) {
                            return;
                        }
                        Timber.d("=================onReceiveApp kitMessage" + "countdownVoiceMatch.getLastTime()" + countdownVoiceMatch.getLastTime());
                        // The countdown dialog is shown at most once per session, only to users
                        // with sex code 1, and only after the room login in jumpVoiceRoom has set
                        // VOICE_MATCH_SUCCESS. showGoldPopup latches it until a close message
                        // resets the flag.
                        if (LoginUserService.getInstance().getSex() == 1) {
                            if (!showGoldPopup) {
                                if (ConfigConstants.VOICE_MATCH_SUCCESS) {
                                    RouterHelper.jumpVoiceMatchDialogActivity(application.getApplicationContext());
                                    showGoldPopup = true;
                                }
                            }

                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_BIG_GIFT_SVGA) {
                        Timber.d("-----------------------世界礼物 " + message.custom_data);
                        SVGAWorldGiftMsgData msgData = new Gson().fromJson(message.custom_data, SVGAWorldGiftMsgData.class);
                        // The payload is converted with the application context and queued in the
                        // world-animation helper, which owns the playback order.
                        SVGAWorldHelper.getInstance().addWorldSVGA(SVGAWorldGiftMsgData.convertData(application, msgData));
                    } else if (message.type == CustomMessage.MSG_TYPE_BAY_WINDOW_MESSGAE) {
                        // While the review flag is true, bay-window messages are dropped entirely,
                        // without being queued.
                        if (!isReview) {
                            BayWindowHelper.getInstance().addData(gson.fromJson(message.custom_data, BayWindowBean.class));
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_STAMP) {
                        Timber.d("盖章优化：" + message.custom_data);
                        try {
                            // A failure to parse or route the stamp is caught here, so it ends
                            // only this branch. It never reaches the outer catch.
                            Stamp stamp = gson.fromJson(message.custom_data, new TypeToken<Stamp>(){}.getType());
                            RouterHelper.jumpStamp(stamp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_RED_POPUP) {
                        Timber.d("-----------------------收到邀请红包弹窗 " + message.custom_data);
                        // The red-packet invite page opens with no context argument. The
                        // close-popup event is then posted so any open popup listening for it can
                        // dismiss itself.
                        RouterHelper.jumpOpenRedActivity(null, new Gson().fromJson(message.custom_data, InvitePopupBean.class));
                        org.simple.eventbus.EventBus.getDefault().post(true, "event_tag_close_popup");
                    } else if (message.type == CustomMessage.MSG_TYPE_INTIMATE_LEVEL) {
                        showIntimateGift(message.custom_data);
                    } else if (message.type == CustomMessage.MSG_TYPE_TREND_NOTICE) {
                        // Building a JSONObject from malformed custom_data throws JSONException,
                        // which the outer catch logs. A missing "unreadCnt" key simply posts
                        // nothing.
                        JSONObject jsonObject = new JSONObject(message.custom_data);
                        if (jsonObject.has("unreadCnt")) {
                            org.simple.eventbus.EventBus.getDefault().post(jsonObject.optInt("unreadCnt"), "trend_notice_unread");
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_MEDAL_MESSAGE) {
                        JSONObject jsonObject = new JSONObject(message.custom_data);
                        RouterHelper.jumpHonorMedal(jsonObject.optString("img"), jsonObject.optString("name"), jsonObject.optString("desc"));
                    } else if (message.type == CustomMessage.MSG_TYPE_RED_PACKET) {
                        Timber.d("-----------------------收到红包弹窗 " + message.custom_data + " \n发送时间：" + v2TIMMessage.getTimestamp());
                        // The red packet's type decides the route. "register" posts its own event,
                        // opens the new-person page and stops. "toJoinFamily" posts the group-task
                        // event. Any other type posts the reply event for male users with a
                        // non-zero boyMessageReward. Except for the one gift-name-and-chat
                        // combination below, every non-register packet then opens the generic
                        // red-packet page, toJoinFamily included.
                        RedPacketBean redPacketBean = gson.fromJson(message.custom_data, RedPacketBean.class);
                        if ("register".equals(redPacketBean.type)) {
                            org.simple.eventbus.EventBus.getDefault().post(redPacketBean, "msg_red_packet");
                            RouterHelper.jumpNewPersonRedPacket("", redPacketBean.text, redPacketBean.gold, redPacketBean.purpose, redPacketBean.unit, redPacketBean.type, redPacketBean.giftName, redPacketBean.giftId, redPacketBean.giftImg, redPacketBean.giftGolds, redPacketBean.giftSvga, redPacketBean.giftNum, redPacketBean.backpackId, redPacketBean.priceNote, redPacketBean.backgroundImg, redPacketBean.link, redPacketBean.payOrderId);
                            return;
                        }
                        if ("toJoinFamily".equals(redPacketBean.type)) {
                            org.simple.eventbus.EventBus.getDefault().post(redPacketBean, "msg_group_chat_task");
                        } else {
                            if (LoginUserService.getInstance().isMale()) {
                                if (redPacketBean.boyMessageReward != 0) {
                                    org.simple.eventbus.EventBus.getDefault().post(redPacketBean, "msg_reply_redbag");
                                }
                            }
                        }
                        // A chat-type packet whose gift name equals this literal gets its events
                        // above but never opens the red-packet page.
                        if ("撩一下".equals(redPacketBean.giftName) && "chat".equals(redPacketBean.type)) {
                            return;
                        }
                        RouterHelper.jumpRedPacket("", redPacketBean.text, redPacketBean.gold, redPacketBean.purpose, redPacketBean.unit, redPacketBean.type, redPacketBean.giftName, redPacketBean.giftId, redPacketBean.giftImg, redPacketBean.giftGolds, redPacketBean.giftSvga, redPacketBean.giftNum, redPacketBean.backpackId, redPacketBean.priceNote, redPacketBean.backgroundImg, redPacketBean.link, redPacketBean.payOrderId);
                    } else if (message.type == CustomMessage.MSG_TYPE_INVITE_JOIN_FAMILY) {
                        mShowRedBag = false;
                        Timber.d("family=" + message.custom_data);
                        if (!TextUtils.isEmpty(message.custom_data)) {
                            RouterHelper.jumpJoinFamily(message.custom_data);
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_GROUP_AIT) {
                        Timber.d("===========================@消息 " + message.custom_data);
                        // The @ message marks the group as mentioning the user only when someone
                        // else sent it and the mention list contains the own id. A null list does
                        // nothing. A list naming the user twice updates the group twice.
                        CustomMsgMakerAitData customMsgAitData = gson.fromJson(message.custom_data, CustomMsgMakerAitData.class);
                        if (customMsgAitData.aceTex != null) {
                            if (!v2TIMMessage.isSelf()) {
                                for (CustomMsgAboutUser user : customMsgAitData.aceTex) {
                                    if (TextUtils.equals(user.getUserId(), LoginUserService.getInstance().getId())) {
                                        V2ConversationManagerKit.getInstance().updateGroupAitInfo(v2TIMMessage.getGroupID());
                                    }
                                }
                            }
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_GROUP_PRIVATE) {
                        Timber.d("===========================群内私聊 " + message.custom_data);
                        CustomMsgMakerPrivateData customMsgPrivateData = gson.fromJson(message.custom_data, CustomMsgMakerPrivateData.class);
                        if (!TextUtils.isEmpty(customMsgPrivateData.toUsers)) {
                            if (!v2TIMMessage.isSelf()) {
                                // toUsers is a comma-separated id list compared entry by entry,
                                // not as a substring. For example, "12,345" does not match the id
                                // "34", but it does match "345".
                                if (Arrays.asList(customMsgPrivateData.toUsers.split(",")).contains(LoginUserService.getInstance().getId())) {
                                    V2ConversationManagerKit.getInstance().updateGroupAitInfo(v2TIMMessage.getGroupID());
                                }
                            }
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_HEARTBEAT) {
                        // An absent or empty heartbeat list opens nothing; otherwise the whole
                        // list goes to the success screen.
                        ArrayList<CustomMsgHeartConfirmData> list = gson.fromJson(message.custom_data, new TypeToken<List<CustomMsgHeartConfirmData>>() {
                        }.getType());
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        RouterHelper.jumpCardiacSuccessActivity(application, list);
                    } else if (message.type == CustomMessage.MSG_TYPE_NEWCOMER_TASK) {
                        JSONObject jsonObject = new JSONObject(message.custom_data);
                        if (jsonObject.has("status")) {
                            int status = jsonObject.optInt("status");
                            org.simple.eventbus.EventBus.getDefault().post(status, "newcomer_task");
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_FCWR_SEND_AUDIO) {
                        // The payload's type picks the target. Type 0 sends the user's own
                        // verified intro voice into groupId, and only while the voice verify
                        // status equals 3. Any other type sends the voice-match recording to
                        // userId one-to-one. Each call leaves the other target empty, so the IM
                        // SDK gets exactly one of receiver or group.
                        JSONObject jsonObject = new JSONObject(message.custom_data);
                        if (jsonObject.has("groupId") && jsonObject.has("type")) {
                            String groupId = jsonObject.optString("groupId");
                            int type = jsonObject.optInt("type");
                            if (type == 0) {
                                if (LoginUserService.getInstance().getLoginUerInfo().getVerifyVoiceStatus() == 3) {
                                    sendAudioMessage(application, groupId, "", LoginUserService.getInstance().getLoginUerInfo().getVoice(), LoginUserService.getInstance().getLoginUerInfo().getVoiceTime());
                                }
                            } else {
                                if (jsonObject.has("userId")) {
                                    String userId = jsonObject.optString("userId");
                                    String userVoice = LoginUserService.getInstance().getLoginUerInfo().getMatchVoice(); // 语音速配使用的语音
                                    int userVoiceTime = LoginUserService.getInstance().getLoginUerInfo().getMatchVoiceTime(); // 语音速配使用的语音时长
                                    sendAudioMessage(application, "", userId, userVoice, userVoiceTime);
                                }
                            }
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_RECHARGE_RED_PACKET) {
                        JSONObject jsonObject = new JSONObject(message.custom_data);
                        if (jsonObject.has("num") && jsonObject.has("desc")) {
                            // The page needs both keys. Note that desc is passed before num, the
                            // reverse of the order they are checked in.
                            RouterHelper.jumpRechargeRedPacket(jsonObject.optString("desc"), jsonObject.optString("num"));
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_RECHARGEING) {
                        JSONObject jsonObject = new JSONObject(message.custom_data);
                        if (jsonObject.has("text")) {
                            org.simple.eventbus.EventBus.getDefault().post(jsonObject.optString("text"), "event_rechargeing");
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_REPORT) {
                        // showReportDialog declares JSONException, so a malformed report payload
                        // is logged by the outer catch and no popup appears.
                        showReportDialog(application, message);
                    } else if (message.type == CustomMessage.MSG_TYPE_RED_PACKET_JOIN_GROUP) {
                        RouterHelper.jumpGroupInviteDialogActivity(message.custom_data);
                    } else if (message.type == CustomMessage.MSG_TYPE_HIGH_QUALITY_GIRL) {
                        RouterHelper.jumpHighQualityGirlDialogActivity(message.custom_data);
                    } else if (message.type == CustomMessage.MSG_TYPE_COMMON_WITH_IMAGE) {
                        // The dialog opens 2000 ms later on the UI thread, and the lambda captures
                        // message at that moment, so the content shown is the one that arrived.
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RouterHelper.jumpCommonWithImageDialogActivity(message.custom_data);
                            }
                        }, 2000);

                    } else if (message.type == CustomMessage.MSG_VIP_BONUS_DIALOG) {
                        RouterHelper.jumpVipBoundsDialogActivity(message.custom_data);
                    } else if (message.type == CustomMessage.MSG_TYPE_VIDEO_COUPON) {//视频通话 开通VIP引导
                        showVideoVipDialog(message.custom_data);
                    } else if (message.type == 1482) {//VIP支付成功调起
                        // If the top activity is already the pay-result screen, or the Alipay flag
                        // is set, the JSON is posted as a sticky event at once. Otherwise, after
                        // 300 ms on the top activity's decor view, it is posted sticky and the
                        // pay-result screen is opened from the then-current activity. Because the
                        // event is sticky, a subscriber that registers later still receives it.
                        Activity activity = AppManager.getAppManager().getTopActivity();
                        JSONObject data2 = null;
                        try {
                            data2 = new JSONObject(message.custom_data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (activity != null && data2 != null) {
                            if (activity.getClass().getSimpleName().contains("PayResultActivity") || CommonConfigService.isIsAliPay()) {
                                org.greenrobot.eventbus.EventBus.getDefault().postSticky(data2);
                            } else {
                                JSONObject finalData = data2;
                                activity.getWindow().getDecorView().postDelayed(() -> {
                                    Activity act = AppManager.getAppManager().getCurrentActivity();
                                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(finalData);
                                    if (act != null && !act.getClass().getSimpleName().contains("PayResultActivity")) {
                                        RouterHelper.jumpPayResultActivity(act, "pay_result_status_success", "", 0);
                                    }
                                }, 300L);
                            }
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_TOUTIAO_HEARTBEAT) {
                        org.simple.eventbus.EventBus.getDefault().post(message.custom_data, "event_toutiao_heartbeat");
                    } else if (message.type == CustomMessage.MSG_TYPE_NEW_REPORT) {// 新举报消息
                        // The flag is set before the event is posted, so a subscriber that reads
                        // it during delivery already sees true.
                        LoginUserService.getInstance().setShowNewReport(true);
                        org.simple.eventbus.EventBus.getDefault().post(message.custom_data, "event_new_report");
                    }else if (message.type == CustomMessage.MSG_TYPE_PARTY_GIVE){
                        JSONObject  jsonObject = new JSONObject(message.custom_data);
                        if (jsonObject.has("ticketsNum") && jsonObject.has("content")) {
                            RouterHelper.jumpGivePartyDialogActivity(jsonObject.optInt("ticketsNum"),jsonObject.optString("content"));
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_REFRESH_INTO) {
                        // Refreshes the cached user profile with an empty POST body. The callback
                        // compares the URL because the utility passes back the request URL, and
                        // only a response code of 0 with non-null data replaces the saved user
                        // info.
                        String url = ConfigConstants.BASE_URL + "/user/base-info";
                        OkHttpUtils.getInstance().postData(url, "", new OkHttpUtils.CallBackData() {
                            @Override
                            public void onResponse(String url2, String response) {
                                if (TextUtils.equals(url2, url)) {
                                    Gson gson = new Gson();

                                    Type type = new TypeToken<ResponseWrapBean<UserCache>>() {
                                    }.getType();
                                    ResponseWrapBean<UserCache> responseWrapBean = gson.fromJson(response, type);
                                    if (responseWrapBean.getCode() == 0) {
                                        UserCache userCache = responseWrapBean.getData();
                                        if (userCache != null) {
                                            UserInfoUtils.saveUserInfo(userCache);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFail(String err) {

                            }
                        });
                    } else if (message.type == CustomMessage.MSG_TYPE_TOHAO_UPDATE) {
                        Timber.d("getMessage" + message.custom_data);
                        if (TextUtils.isEmpty(message.custom_data)) {
                            return;
                        }

                        // A non-empty level URL either reports the open chat page or plays the
                        // upgrade animation. The greenrobot post of GetChatIdEvent asks
                        // subscribers to fill in the current chat, and the result is read right
                        // after post returns. If a chat is in front with an id, the page is
                        // reported to the server; otherwise the animation plays locally.
                        CustomMsgTuhaoUpateData customMsgTuhaoUpateData = new Gson().fromJson(message.custom_data, CustomMsgTuhaoUpateData.class);
                        if (!TextUtils.isEmpty(customMsgTuhaoUpateData.getTuhaoLevelUrl())) {
                            String jsonUrl = customMsgTuhaoUpateData.getTuhaoLevelUrl();
                            GetChatIdEvent chatIdEvent = new GetChatIdEvent();
                            EventBus.getDefault().post(chatIdEvent);
                            String chatType;
                            if (chatIdEvent.isGroup()) {
                                chatType = "group";
                            } else {
                                chatType = "c2c";
                            }
                            String chatId = chatIdEvent.getChatId();
                            if (chatIdEvent.isFront() && !TextUtils.isEmpty(chatId)) {
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("page", chatType);
                                jsonObject.addProperty("targetId", chatIdEvent.getChatId());
                                // The signature is an MD5 of chat type, chat id and a fixed
                                // suffix, joined in that order. For example, type "c2c" with chat
                                // id "42" hashes "c2c42" followed by the suffix.
                                String secret = chatType + chatId + "YOUR_SIGN_SALT";
                                jsonObject.addProperty("secret", MD5Utils.getMD5String(secret));
                                String url = ConfigConstants.BASE_URL + "/spring/user/page/report";
                                OkHttpUtils.getInstance().postData(url, jsonObject.toString(), null);
                            } else {
                                SVGAWorldBean bean = new SVGAWorldBean();
                                bean.setSvgUrl(jsonUrl);
                                // Each text or image parameter is copied field by field into the
                                // animation bean. With no parameters, the bean keeps only the SVGA
                                // URL.
                                if (customMsgTuhaoUpateData.getParams() != null && customMsgTuhaoUpateData.getParams().size() != 0) {
                                    List<SVGAWorldBean.Param> params = new ArrayList<>();
                                    for (CustomMsgTuhaoUpateData.ParamBean paramBean : customMsgTuhaoUpateData.getParams()) {
                                        SVGAWorldBean.Param param = new SVGAWorldBean.Param();
                                        param.setKey(paramBean.getKey());
                                        param.setType(paramBean.getType());
                                        param.setContent(paramBean.getContent());
                                        param.setFontColor(paramBean.getFontColor());
                                        param.setFontSize(paramBean.getFontSize());
                                        param.setBold(paramBean.isBold());
                                        params.add(param);
                                    }
                                    bean.setParam(params);
                                }
                                SVGAWorldHelper.getInstance().addWorldSVGA(bean);
                            }
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_UPDATE_LOG) {
                        org.simple.eventbus.EventBus.getDefault().post(message, "uploadLog");
                    } else if (message.type == CustomMessage.MSG_TYPE_VP_ROOM_PUSH) {
                        org.simple.eventbus.EventBus.getDefault().post(message.custom_data, "VP_ROOM_PUSH");
                    } else if (message.type == CustomMessage.MSG_TYPE_VP_ROOM_INVITE_PUSH) {
                        JSONObject jsonObject = new JSONObject(message.custom_data);
                        // All six keys must be present or the push is ignored. A true isJumpRoom
                        // enters the room directly with mode 1; otherwise an invite dialog shows
                        // the room details.
                        if (jsonObject.has("roomId") && jsonObject.has("ownerId") && jsonObject.has("avatar") && jsonObject.has("topic") && jsonObject.has("onlineCnt") && jsonObject.has("title")) {
                            if (jsonObject.has("isJumpRoom") && jsonObject.optBoolean("isJumpRoom")) {
                                RouterHelper.jumpLiveRoomActivity(application, 1, jsonObject.optString("roomId"), jsonObject.optString("topic"),
                                    jsonObject.optString("ownerId"), jsonObject.optString("avatar"));
                            } else {
                                RouterHelper.jumpLiveRoomInviteDialog(jsonObject.optString("roomId"),
                                    jsonObject.optString("ownerId"),
                                    jsonObject.optString("avatar"),
                                    jsonObject.optString("topic"),
                                    jsonObject.optInt("onlineCnt"),
                                    jsonObject.optString("title"));
                            }
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_NOBLE_UPGRADE_PUSH) {
                        // Asks for the current chat the same way as the level-upgrade branch. The
                        // animation plays when the upgrade belongs to the user, or when any chat
                        // id was reported.
                        GetChatIdEvent chatIdEvent = new GetChatIdEvent();
                        EventBus.getDefault().post(chatIdEvent);
                        SVGAWorldBean bean = gson.fromJson(message.custom_data, SVGAWorldBean.class);
                        if (bean == null) {
                            return;
                        }
                        if (LoginUserService.getInstance().isSelf(bean.getUserId()) || !TextUtils.isEmpty(chatIdEvent.getChatId())) {
                            SVGAWorldHelper.getInstance().addWorldSVGA(bean);
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_AGREE_VOICE_MATCH) {
                        // The live-room SDK is initialised lazily here on first agreement. The
                        // native library path is chosen by the 64-bit CPU check, and jumpVoiceRoom
                        // then logs into the match room.
                        if (!LiveRoomManageKit.getInstance().isInit()) {
                            String soPath = DeviceUtils.isCPUInfo64()
                                ? "https://cdn.app-assets.example/app/zego/libzegoliveroom_220511-v6.10.0-64.so"
                                : "https://cdn.app-assets.example/app/zego/libzegoliveroom_220511-v6.10.0-32.so";
                            LiveRoomManageKit.getInstance().initSDK(soPath);
                        }

                        jumpVoiceRoom(message.custom_data);
                    } else if (message.type == CustomMessage.MSG_TYPE_INVITE_VOICE_MATCH) {
                        Timber.d("invite=%s", message.custom_data);
                        // A busy line shows a toast and drops the invite. An invite that arrives
                        // while the answer screen is already on top is also dropped, which keeps a
                        // second answer screen from stacking.
                        if (ProviderHelper.getLiveRoomProvider(application).isBusyLine()) {
                            Toaster.show(application.getString(R.string.error_live_room_busy_line));
                            return;
                        }
                        String className = AppManager.getAppManager().getTopActivity().getClass().getSimpleName();
                        String voiceMatchActivityName = VoiceMatchActivity.class.getSimpleName();
                        if (className.equals(VoiceMatchAnswerActivity.class.getSimpleName())) return;
                        try {
                            InviteUser inviteUser = new Gson().fromJson(message.custom_data, InviteUser.class);
                            // Non-male users who are already on the match screen, or whose
                            // matching float is open, agree automatically through the join
                            // endpoint. Everyone else is shown the answer screen for the invite.
                            if (!LoginUserService.getInstance().isMale() && (voiceMatchActivityName.equals(className) || VoiceMatchFloatViewManager.getInstance().isOpenMatching())) {
                                agreeMatch(inviteUser.getRoomId());
                            } else {
                                RouterHelper.jumpVoiceMatchAnswerActivity(application.getApplicationContext(), inviteUser);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_VOICE_MATCH_ANSWER) {
                        Timber.d("invite=%s", message.custom_data);
                        org.simple.eventbus.EventBus.getDefault().post(message.custom_data, "voice_match_answer");
                    } else if (message.type == CustomMessage.MSG_TYPE_VOICE_MATCH_INCOME) {
                        String income = "";
                        try {
                            JSONObject jsonObject = new JSONObject(message.custom_data);
                            income = jsonObject.optString("income");
                            // The income is persisted under "sp_income" before the event is
                            // posted. If parsing fails or the value is empty, nothing is posted.
                            SPHelper.setStringSF(application, "sp_income", income);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(income)) {
                            org.simple.eventbus.EventBus.getDefault().post(income, "voice_match_income");
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_VOICE_MATCH_CLOSE) {
                        Timber.d("金币不足=%s", message.custom_data);
                        org.simple.eventbus.EventBus.getDefault().post(message.custom_data, "voice_match_close");
                    } else if (message.type == CustomMessage.MSG_TYPE_GIFT_LOTTERY) {
                        Timber.d("lottery=" + message.custom_data);
                    } else if (message.type == CustomMessage.MSG_TYPE_VOICE_PARTY_GIFT || message.type == CustomMessage.MSG_TYPE_GROUP_GIFT) {
                        CustomMsgGiftData giftData = gson.fromJson(message.custom_data, CustomMsgGiftData.class);
                        // Records a voice-party or group gift for the gift history. Sender fields
                        // come from the IM message itself, while the room, gift details and
                        // receiver come from the payload.
                        LiveRoomGiftEntity entity = LiveRoomGiftEntity.build()
                            .setTimestamp(v2TIMMessage.getTimestamp())
                            .setRoomId(giftData.GroupId)
                            .setSenderId(v2TIMMessage.getUserID())
                            .setSenderName(v2TIMMessage.getNickName())
                            .setSenderAvatar(v2TIMMessage.getFaceUrl())
                            .setGiftName(giftData.giftName)
                            .setGiftIcon(giftData.url)
                            .setGiftCount(giftData.nums)
                            .setGiftPrice(giftData.gold)
                            .setReceiverId(giftData.give_user_id)
                            .setReceiverName(giftData.giveName)
                            .setReceiverAvatar(giftData.give_user_img);
                        LiveRoomGiftDao.getInstance().put(entity);
                    } else if (message.type == CustomMessage.MSG_TYPE_VP_SIGNALING) {
                        // Room signalling acts only when the payload's target user is the
                        // logged-in user. Types 7 and 21 run the same seat-up check and, if the
                        // server answers 0, publish the user's own stream. Type 8 shows a
                        // seat-invite dialog, 10 mutes the mic and 11 unmutes it.
                        VoicePartySignalling signalling = gson.fromJson(message.custom_data, VoicePartySignalling.class);
                        /**
                         * 通知上麦：开始推自己的流
                         */
                        if (signalling.getType() == 7) {
                            if (LoginUserService.getInstance().isSelf(signalling.getTargetUserId())) {
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("roomId", signalling.getRoomId());
                                jsonObject.addProperty("seatNum", signalling.getSeatNum());
                                jsonObject.addProperty("seatType", signalling.getSeatType());
                                String url = ConfigConstants.BASE_URL + "/spring/chat-room/vp/seat_up_check";
                                // The seat check must succeed before publishing, because the
                                // stream id and the push and pull tokens come only from its
                                // response.
                                OkHttpUtils.getInstance().postData(url, jsonObject.toString(), new OkHttpUtils.CallBackData() {
                                    @Override
                                    public void onResponse(String url2, String response) {
                                        if (TextUtils.equals(url2, url)) {
                                            Gson gson2 = new Gson();
                                            Type type = new TypeToken<ResponseWrapBean<VoiceRoomOnCheck>>() {
                                            }.getType();
                                            ResponseWrapBean<VoiceRoomOnCheck> responseWrapBean = gson2.fromJson(response, type);
                                            if (responseWrapBean.getCode() == 0) {
                                                VoiceRoomOnCheck voiceRoomOnCheck = responseWrapBean.getData();
                                                JsonObject jsonObject = new JsonObject();
                                                jsonObject.addProperty("avatar", LoginUserService.getInstance().getAvatar());
                                                // The extra info carried with the stream is a small
                                                // JSON object holding the user's avatar and the pull
                                                // token, so other clients can render and pull it.
                                                jsonObject.addProperty("pullStreamToken", voiceRoomOnCheck.getPullStreamToken());

                                                PublishStreamParams params = new PublishStreamParams();
                                                params.setStreamId(voiceRoomOnCheck.getStreamId()).setStreamToken(voiceRoomOnCheck.getPushStreamToken()).setTitle("").setExtraInfo(jsonObject.toString());
                                                LiveRoomManageKit.getInstance().startPublishing(params);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFail(String err) {

                                    }
                                });
                            }
                        } else if (signalling.getType() == 8) {
                            if (LoginUserService.getInstance().isSelf(signalling.getTargetUserId())) {
                                RouterHelper.jumpLiveRoomInviteSeatDialog(signalling.getRoomId(),
                                    signalling.getOwnerId(), signalling.getOwnerName(), signalling.getOwnerAvatar(), signalling.getSeatNum(), signalling.getSeatType());
                            }
                        }
                        /**
                         * 通知静音（禁麦）
                         */
                        else if (signalling.getType() == 10) {
                            if (LoginUserService.getInstance().isSelf(signalling.getTargetUserId())) {
                                LiveRoomManageKit.getInstance().enableMic(false);
                            }

                        }
                        /**
                         * 通知取消静音（解麦）
                         */
                        else if (signalling.getType() == 11) {
                            if (LoginUserService.getInstance().isSelf(signalling.getTargetUserId())) {
                                LiveRoomManageKit.getInstance().enableMic(true);
                            }
                        } else if (signalling.getType() == 21) {
                            if (LoginUserService.getInstance().isSelf(signalling.getTargetUserId())) {
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("roomId", signalling.getRoomId());
                                jsonObject.addProperty("seatNum", signalling.getSeatNum());
                                jsonObject.addProperty("seatType", signalling.getSeatType());
                                String url = ConfigConstants.BASE_URL + "/spring/chat-room/vp/seat_up_check";
                                OkHttpUtils.getInstance().postData(url, jsonObject.toString(), new OkHttpUtils.CallBackData() {
                                    @Override
                                    public void onResponse(String url2, String response) {
                                        if (TextUtils.equals(url2, url)) {
                                            Gson gson2 = new Gson();
                                            Type type = new TypeToken<ResponseWrapBean<VoiceRoomOnCheck>>() {
                                            }.getType();
                                            ResponseWrapBean<VoiceRoomOnCheck> responseWrapBean = gson2.fromJson(response, type);
                                            if (responseWrapBean.getCode() == 0) {
                                                VoiceRoomOnCheck voiceRoomOnCheck = responseWrapBean.getData();
                                                JsonObject jsonObject = new JsonObject();
                                                jsonObject.addProperty("avatar", LoginUserService.getInstance().getAvatar());
                                                jsonObject.addProperty("pullStreamToken", voiceRoomOnCheck.getPullStreamToken());

                                                PublishStreamParams params = new PublishStreamParams();
                                                params.setStreamId(voiceRoomOnCheck.getStreamId()).setStreamToken(voiceRoomOnCheck.getPushStreamToken()).setTitle("").setExtraInfo(jsonObject.toString());
                                                LiveRoomManageKit.getInstance().startPublishing(params);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFail(String err) {

                                    }
                                });
                            }
                        }
                    } else if (message.type > 3100 && message.type < 3200) {
                        // C2C 通话相关的消息
                        receiveC2CCall(application, message.type, gson, message.custom_data);
                    } else if (message.type == CustomMessage.MSG_TYPE_TIPS_CLICK) { // 群任务
                        CustomMsgLinkTextData msgLinkTextData = gson.fromJson(message.custom_data, CustomMsgLinkTextData.class);
                        // Only tipsType 2 posts an update, and it carries a fresh empty red-packet
                        // object for the message's group.
                        if (msgLinkTextData.tipsType == 2) {
                            org.simple.eventbus.EventBus.getDefault().post(new UpdateGroupActivityInfoEventBean(v2TIMMessage.getGroupID(), new CustomMsgRedPacketData()), "UpdateGroupActivityInfoEventBean");
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_FATE_MATCH_PROMPT) {
                        JSONObject  jsonObject = new JSONObject(message.custom_data);
                        if (jsonObject.has("title") && jsonObject.has("content") && jsonObject.has("btnText")) {
                            FateMatchPromptHelper.getInstance().show(jsonObject.optString("title"),jsonObject.optString("content"),jsonObject.optString("btnText"));
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_DEL_GREET) {
                        // A payload that parses to null shows nothing. Otherwise the bottom popup
                        // is built on the current activity.
                        CustomMsgChatVipTips tips = gson.fromJson(message.custom_data, CustomMsgChatVipTips.class);
                        if (tips == null) {
                            return;
                        }
                        showDeleteDialog(AppManager.getAppManager().getCurrentActivity(), tips.getTitle(), tips.getSubTitle());
                    } else if (message.type == CustomMessage.MSG_TYPE_FANZHA) {
                        saveFanzha(message.custom_data);
                    }
                }

                // The second chain runs whenever the message has a group id, independently of
                // which first-chain branch ran. A family payload or an unlisted type therefore
                // still reaches it, while an early return above skips it.
                if (!TextUtils.isEmpty(v2TIMMessage.getGroupID())) {
                    if (message.type == CustomMessage.MSG_TYPE_TREASURE_UPDATE) { // 群活动进度
                        JSONObject jsonObject = new JSONObject(message.custom_data);
                        if (jsonObject.has("progress") && jsonObject.has("time")) {
                            // Both "progress" and "time" must exist, and progress is read with
                            // getInt, so a non-numeric value throws into the outer catch.
                            int progress = jsonObject.getInt("progress");
                            org.simple.eventbus.EventBus.getDefault().post(new UpdateGroupActivityInfoEventBean(v2TIMMessage.getGroupID(), progress), "UpdateGroupActivityInfoEventBean");
                        }
                    } else if (message.type == CustomMessage.MSG_TYPE_RED_PACKET_ROB) {
                        CustomMsgRedPacketData msgRedPacketData = gson.fromJson(message.custom_data, CustomMsgRedPacketData.class);
                        if (msgRedPacketData == null) {
                            return;
                        }
                        org.simple.eventbus.EventBus.getDefault().post(new UpdateGroupActivityInfoEventBean(v2TIMMessage.getGroupID(), msgRedPacketData), "UpdateGroupActivityInfoEventBean");
                    } else if (message.type == CustomMessage.MSG_TYPE_AIRDROP) {
                        CustomMsgAirdropData customMsgAirdropData = gson.fromJson(message.custom_data, CustomMsgAirdropData.class);
                        if (customMsgAirdropData == null) {
                            return;
                        }
                        org.simple.eventbus.EventBus.getDefault().post(new UpdateGroupActivityInfoEventBean(v2TIMMessage.getGroupID(), customMsgAirdropData), "UpdateGroupActivityInfoEventBean");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every parsed tip is recorded through FanzhaUtils. A live event is posted only when the
     * current activity is a one-to-one chat that is neither finishing nor destroyed; other screens
     * rely on the recorded entry.
     */
    private void saveFanzha(String customData) {
        ScamTips scamTips = null;
        try {
            scamTips = new Gson().fromJson(customData, ScamTips.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (scamTips != null) {
            FanzhaUtils.addUserId(scamTips);
            Activity activity = AppManager.getAppManager().getCurrentActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && activity instanceof ChatC2CActivity) {
                org.simple.eventbus.EventBus.getDefault().post(scamTips, "event_fanzha_tips");
            }
        }
    }

    /**
     * Builds a bottom sheet with a title and message and turns its cancel view into an outlined,
     * centred button: 20 dp side padding on the text and 70/20 dp margins on the button. Pressing
     * it opens the common-words web popup at 0.6 of the screen and dismisses the sheet.
     */
    private void showDeleteDialog(Activity context, String title, String msg) {
        final BottomPopup bottomPopup = new BottomPopup(context);
        bottomPopup.getTitleView().setText(title);
        bottomPopup.getMsgView().setText(msg);
        bottomPopup.getMsgView().setPadding(QMUIDisplayHelper.dpToPx(20), 0, QMUIDisplayHelper.dpToPx(20), 0);
        bottomPopup.getTitleView().setVisibility(View.VISIBLE);
        bottomPopup.getMsgView().setVisibility(View.VISIBLE);
        TextView cancelView = bottomPopup.getCancelView();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cancelView.getLayoutParams();
        layoutParams.setMargins(QMUIDisplayHelper.dpToPx(70), QMUIDisplayHelper.dpToPx(20), QMUIDisplayHelper.dpToPx(70), QMUIDisplayHelper.dpToPx(20));
        cancelView.setTextColor(Color.parseColor("#975CF2"));
        cancelView.setBackgroundResource(R.drawable.shape_c16_stroke);
        cancelView.setText(R.string.to_set_greet);
        cancelView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                WebPopup webPopup = new WebPopup(context, ConfigConstants.Web.WEB_COMMON_WORDS, 0.6F);
                webPopup.showPopupWindow();
                bottomPopup.dismiss();
            }
        });
        bottomPopup.showPopupWindow();
    }

    /**
     * Missing string fields read as empty and a missing type as 0. The popup is built on the
     * application context, with cancel hidden and outside taps disabled, so the confirm button is
     * the only way to act.
     */
    private void showReportDialog(Application application, CustomMessage message) throws JSONException {
        JSONObject jsonObject = new JSONObject(message.custom_data);
        int type = jsonObject.optInt("type");
        String action = jsonObject.optString("action");
        String title = jsonObject.optString("title");
        String subTitle = jsonObject.optString("subTitle");
        String desc = jsonObject.optString("desc");
        String btnTitle = jsonObject.optString("btnTitle");
        String reportUid = jsonObject.optString("reportUid");
        String reportNickname = jsonObject.optString("reportNickname");
        String reportAvatar = jsonObject.optString("reportAvatar");

        MessagePopup popup = new MessagePopup(application);
        // Subtitle and description are joined with a blank line; for example, "A" and "B" become
        // "A\n\nB".
        popup.getMessageView().setText(MessageFormat.format("{0}\n\n{1}", subTitle, desc));
        popup.getCancelView().setVisibility(View.GONE);
        popup.getConfirmView().setText(btnTitle);
        popup.getTitleView().setText(title);
        popup.setOutSideDismiss(false);
        popup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Type 1 routes natively with action as the route and the whole raw payload as the
                // argument. Any other type, including a missing one, opens action as a web page.
                if (type == 1) {
                    RouteUtils.jumpToNativeActivity(application, action, message.custom_data, "");
                } else {
                    RouterHelper.jumpWebActivity(application, action, "");
                }
            }
        });
        popup.showPopupWindow();
    }

    /**
     * A payload that fails to parse is dropped. Otherwise it is converted into an intimacy
     * animation with the user's own avatar and the other party's, handed to the helper with its
     * tips, and the raw payload is posted for listeners.
     */
    public void showIntimateGift(String customData) {
        IntimateGift intimateGift = null;
        try {
            intimateGift = new Gson().fromJson(customData, IntimateGift.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (intimateGift == null) {
            return;
        }

        SVGAIntimate svgaIntimate = SVGAIntimateMsgData.convertData(intimateGift, LoginUserService.getInstance().getAvatar(), intimateGift.getOtherAvatar());
        IntimateSvgaHelper.getInstance().setData(svgaIntimate, intimateGift.getTips());

        org.simple.eventbus.EventBus.getDefault().post(customData, "event_intimate_gift");
    }

    /**
     * Handles one-to-one call signalling for types in the 3101 to 3199 range. Branches not matched
     * here do nothing.
     */
    private void receiveC2CCall(Context context, int type, Gson gson, String customData) {
        Timber.d("receiveC2CCall   " + customData);
        if (type == CustomMessage.MSG_TYPE_SIGNAL_C2C_CALL_INVITE) { // 等待对方接听
            boolean isLogin = LiveRoomManageKit.getInstance().isLogin();
            // 已在房间内则忽略
            if (isLogin) {
                return;
            }
            CallRoomInfo callRoomInfo = gson.fromJson(customData, CallRoomInfo.class);
            // Any running match timer is stopped first. A wait timer then starts that matches the
            // call mode, and a mode other than c2c_match or c2c_call starts none.
            ZegoLiveTimerUtils.getInstance().stopMatchPeriod();
            if (callRoomInfo.getCallMode().equals("c2c_match")) {
                ZegoLiveTimerUtils.getInstance().startMatchWaitTimer();
            } else if (callRoomInfo.getCallMode().equals("c2c_call")) {
                ZegoLiveTimerUtils.getInstance().startCallWaitTimer();
            }
            // Old notifications are cleared before the full-screen waiting notification is posted.
            // The kit then enters the waiting state with the room info, and the float view is
            // enabled before the call screen opens as the called side.
            CallNotificationUtils notificationUtils = new CallNotificationUtils(TUIKit.getAppContext());
            notificationUtils.clearAllNotification();
            notificationUtils.sendNotificationFullScreen(callRoomInfo.getCallType(), callRoomInfo.getCallMode(),
                "waiting", callRoomInfo);
            LiveRoomManageKit.getInstance().waitLoginRoom(callRoomInfo.getRoomId(), callRoomInfo.getCallType(),
                callRoomInfo.getCallMode(), "waiting", "", callRoomInfo);
            LiveRoomManageKit.getInstance().enableFloatView(true);

            RouterHelper.jumpC2cCallRoomActivity(context, "waiting", "other", callRoomInfo);
        } else if (type == CustomMessage.MSG_TYPE_SIGNAL_C2C_CALL_END) { // 通话结束
            CallRoomInfo callRoomInfo = gson.fromJson(customData, CallRoomInfo.class);
            CallNotificationUtils notificationUtils = new CallNotificationUtils(TUIKit.getAppContext());
            notificationUtils.clearAllNotification();
            // The call timer stops only when the ended call is the kit's current room, but logout
            // is always requested for the room id in the payload.
            if (!TextUtils.isEmpty(LiveRoomManageKit.getInstance().getRoomId()) && TextUtils.equals(callRoomInfo.getRoomId(), LiveRoomManageKit.getInstance().getRoomId())) {
                ZegoLiveTimerUtils.getInstance().stopCallTimer();
            }
            LiveRoomManageKit.getInstance().logoutRoom(callRoomInfo.getRoomId());
        } else if (type == CustomMessage.MSG_TYPE_SIGNAL_C2C_CALL_RECHARGE_REMINDER) { // 通话中余额不足
            ToastUtil.toastLongMessage("当前通话金币不足，请及时充值");
            org.simple.eventbus.EventBus.getDefault().post(customData, "V2LiveCallRechargeReminder");
        } else if (type == CustomMessage.MSG_TYPE_SIGNAL_C2C_CALL_INVITE_OTHER_CALL) {
            // The invite event is posted before the busy check, so its listeners are told about
            // the invite even when the line is busy and nothing else happens.
            org.simple.eventbus.EventBus.getDefault().post(customData, "event_c2c_call_invite");

            if (LiveRoomManageKit.getInstance().isBusyLine()) {
                return;
            }
            CallRoomInfo callRoomInfo = gson.fromJson(customData, CallRoomInfo.class);
            Timber.d("callRoomInfostart  " + callRoomInfo);

            // Dialog type 1 shows an in-app invite only while the main activity is on top, matched
            // by its fully qualified class name. Any other type opens the invite activity unless a
            // one-to-one chat is on top.
            if (callRoomInfo.getDialogType() == 1) {
                String topClassName = AppManager.getAppManager().getTopActivity().getClass().getName();
                Timber.d("callRoomInfo1111" + topClassName);

                if (!topClassName.equals("com.mirovia.chat.mvp.ui.activity.MainActivity")) return;


                // The field keeps the last invite dialog. A new invite updates that dialog in
                // place while it is showing, instead of stacking a second one.
                if (videoInviteDialog != null && videoInviteDialog.isShowing()) {
                    videoInviteDialog.updateInfo(callRoomInfo);
                } else {
                    videoInviteDialog = new VideoInviteDialog(AppManager.getAppManager().getTopActivity());
                    videoInviteDialog.showPopupWindow();
                    videoInviteDialog.updateInfo(callRoomInfo);
                }
            } else {
                if (AppManager.getAppManager().getTopActivity() instanceof ChatC2CActivity) {
                    return;
                }
                RouterHelper.jumpVideoMatchInviteActivity(context, callRoomInfo);
            }
        } else if (type == CustomMessage.MSG_TYPE_SIGNAL_C2C_CALL_END_REMINDER) {
            try {
                JSONObject jsonObject = new JSONObject(customData);
                if (jsonObject.has("img") && jsonObject.has("desc")) {
                    RouterHelper.jumpCallEndReminderDialogActivity(context, jsonObject.optString("img"), jsonObject.optString("desc"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == CustomMessage.MSG_TYPE_SIGNAL_RECHARGE) {
            try {
                JSONObject jsonObject = new JSONObject(customData);
                if (jsonObject.has("reason")) {
                    // A missing avatar falls back to the literal "default" and a missing charge
                    // type to an empty string. The reason, required above, becomes the pageFrom
                    // extra of the fast-pay dialog.
                    String other_avatar = jsonObject.has("avatar") ? jsonObject.optString("avatar") : "default";
                    String chargeType = jsonObject.has("chargeType") ? jsonObject.getString("chargeType") : "";
                    RouterHelper.jumpShowDialogActivity(context, "/user/fast_pay", null, new Intent()
                            .putExtra("pageFrom", jsonObject.optInt("reason"))
                            .putExtra("comboType", chargeType)
                            .putExtra("other_avatar", other_avatar));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == CustomMessage.MSG_TYPE_SIGNAL_WARNING) {
            if (!TextUtils.isEmpty(customData)) {
                RouterHelper.jumpCommonWarningDialogActivity(customData);
            }
        }
    }

    /**
     * Registers for vendor offline push. The OPPO manager is always initialised first, then
     * exactly one branch runs in this order: Xiaomi, Huawei, vivo, OPPO, then Google services.
     * Only the Google branch stores a token here, through ThirdPushTokenMgr; Huawei only logs the
     * outcome of turning push on.
     */
    public static void initPush(Application application) {
        /**
         * OPPO 离线推送 - 初始化启动 Push SDK
         * 接入 OPPO 离线推送，需要添加 HeytapPushManager.init(application, true)
         */
        HeytapPushManager.init(application, true);

        if (BrandUtil.isBrandXiaoMi()) {
            Timber.d("-push: 小米离线推送");
            MiPushClient.registerPush(application, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        } else if (BrandUtil.isBrandHuawei()) {
            Timber.d("-push: 华为离线推送");
            HmsMessaging.getInstance(application).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        Timber.i("-push huawei turnOnPush Complete");
                    } else {
                        Timber.e("-push huawei turnOnPush failed: ret=" + task.getException().getMessage());
                    }
                }
            });
        } else if (BrandUtil.isBrandVivo()) {
            Timber.d("-push: vivo离线推送");
            PushClient.getInstance(application).initialize();
        } else if (HeytapPushManager.isSupportPush()) {
            Timber.d("-push: oppo离线推送");

        } else if (BrandUtil.isGoogleServiceSupport(application)) {
            // The try block swallows any exception from the Firebase call, so a device without
            // working Google services just ends up with no token.
            try {
                Timber.d("-push: Google离线推送");
                //在回调中获取推送 token。
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(com.google.android.gms.tasks.Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Timber.d("-push getInstanceId failed exception = " + task.getException());
                            return;
                        }
                        String token = task.getResult().getToken();
                        Timber.i("-push google fcm getToken success");
                        //保存 token。
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
                    }
                });
            } catch (Exception e) {

            }
        }
    }


    /**
     * Start-message payload of the current voice match. It is written on every start message, read
     * by close handling to find the partner, and set to null after a close message with a type.
     */
    private CustomMsgVoiceMatch msgVoiceMatch;

    /**
     * Latch so the countdown dialog is shown once per match; only a close message clears it.
     */
    private boolean showGoldPopup;

    VideoInviteDialog videoInviteDialog;

    private void enterVoiceMatch(Context context) {
    }

    /**
     * Starts true, so bay-window messages stay hidden until onCreate reads the stored flag.
     */
    boolean isReview = true;

    /**
     * When the top activity is anything but the call room, the VIP dialog shows immediately,
     * unless that activity is finishing or destroyed. During a call it is deferred 300 ms on the
     * call room's own decor view. The first image URL is used, so an empty list throws; the
     * deferred path catches that locally, the immediate one in the dispatcher.
     */
    private void showVideoVipDialog(String customData) {
        Activity activity = AppManager.getAppManager().getTopActivity();
        CommonWithImageData videoTubeWarn = null;
        try {
            videoTubeWarn = new Gson().fromJson(customData, CommonWithImageData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity != null && !activity.getClass().getSimpleName().contains("C2CCallRoomActivity")) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (videoTubeWarn != null) {
                CloseVipDialog closeVipDialog = new CloseVipDialog(activity, videoTubeWarn.getTitle(), videoTubeWarn.getSubTitle(), videoTubeWarn.getUrls().get(0), videoTubeWarn.getButtonUrl(), v -> {
                });
                closeVipDialog.showPopupWindow();
            }
        } else if (activity != null) {
            CommonWithImageData finalVideoTubeWarn = videoTubeWarn;
            activity.getWindow().getDecorView().postDelayed(() -> {
                try {
                    if (finalVideoTubeWarn != null) {
                        CloseVipDialog closeVipDialog = new CloseVipDialog(activity, finalVideoTubeWarn.getTitle(), finalVideoTubeWarn.getSubTitle(), finalVideoTubeWarn.getUrls().get(0), finalVideoTubeWarn.getButtonUrl(), v -> {
                        });
                        closeVipDialog.showPopupWindow();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 300L);
        }
    }

    /**
     * Sends a stored voice clip as an audio IM message, to a user or a group. An empty path
     * returns at once. The clip is downloaded to a local path derived from its URL, with up to 3
     * retries. Because forced re-download is off, a file that is already complete is reused. Only
     * a completed download produces a message; errors send nothing.
     */
    private void sendAudioMessage(Context context, String groupId, String receiver, String voicePath, int millis) {
        if (TextUtils.isEmpty(voicePath)) return;
        FileDownloader fileDownloader = FileDownloader.getImpl();
        // Stops FileDownloader's foreground service and removes its notification before the new
        // task starts.
        fileDownloader.stopForeground(true);
        fileDownloader.create(voicePath)
            .setPath(FileWrap.wrapVoiceReplyPath(context, voicePath))
            .setForceReDownload(false)
            .setAutoRetryTimes(3)
            .setListener(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask baseDownloadTask, int i, int i1) {

                }

                @Override
                protected void progress(BaseDownloadTask baseDownloadTask, int i, int i1) {

                }

                @Override
                protected void completed(BaseDownloadTask baseDownloadTask) {
                    Timber.d("downloadVoice - completed:%s", baseDownloadTask.getPath());
                    MessageInfo messageInfo = MessageInfoUtil.buildAudioMessage(baseDownloadTask.getPath(), millis);
                    OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
                    OfflineMessageBean entity = new OfflineMessageBean();
                    // The offline-push extension carries the message content plus the sender's
                    // nickname and avatar from the kit config, serialised as JSON bytes.
                    entity.content = messageInfo.getExtra().toString();
                    entity.sender = messageInfo.getFromUser();
                    entity.nickname = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
                    entity.faceUrl = TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
                    containerBean.entity = entity;
                    V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();

                    v2TIMOfflinePushInfo.setExt(new Gson().toJson(containerBean).getBytes());
                    // OPPO 离线推送时将 PushReq 中的 androidChannelID 值赋值为 ChannelId。
                    v2TIMOfflinePushInfo.setAndroidOPPOChannelID("com.mirovia.chat");
                    // Offline push is disabled for this message, so the extension above is
                    // attached but no push notification is requested. A read receipt is requested.
                    v2TIMOfflinePushInfo.disablePush(true);
                    messageInfo.getTimMessage().setNeedReadReceipt(true);
                    String id = V2TIMManager.getMessageManager()
                        .sendMessage(messageInfo.getTimMessage(), receiver, groupId, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onError(int code, String desc) {
                                messageInfo.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                            }

                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                messageInfo.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                                messageInfo.setMsgTime(v2TIMMessage.getTimestamp());
                            }
                        });
                    // The id returned by sendMessage is stored at once; the callbacks later only
                    // update status and the server timestamp on the same MessageInfo.
                    messageInfo.setId(id);
                }

                @Override
                protected void paused(BaseDownloadTask baseDownloadTask, int i, int i1) {

                }

                @Override
                protected void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {

                }

                @Override
                protected void warn(BaseDownloadTask baseDownloadTask) {

                }
            }).setTag(voicePath)
            .start();

    }

    /**
     * Initialises the live-room kit and its listeners. Float-view taps go to the enter and close
     * handlers with the application context. Play-view updates are posted on the simple bus.
     * Logout records call analytics, and the voice-match float view decides between rejoining and
     * hanging up.
     */
    private void initZeGoSDK(Application application) {
        LiveRoomManageKit.getInstance().init(application);
        LiveRoomManageKit.getInstance().setOnFloatViewClickListener(new LiveRoomManageKit.OnFloatViewClickListener() {
            @Override
            public void onClickEnter(String roomType, String roomMode, String callState, Object extraObj) {
                AppLifecyclesImpl.this.onEnterLiveRoom(application, roomType, roomMode, callState, extraObj);
            }

            @Override
            public void onClickClose(String roomType, String roomMode, String callState, Object extraObj) {
                AppLifecyclesImpl.this.onCloseLiveRoom(application, roomType, roomMode, callState, extraObj);
            }

            @Override
            public void onUpdateWindowPlayView(String streamId) {
                org.simple.eventbus.EventBus.getDefault().post(streamId, "EVENT_TAG_PLAY_STREAM");
            }
        });
        // After every room logout the call time is reported. A male user leaving a video c2c_match
        // room is also sent back to the video match screen with mode 1.
        LiveRoomManageKit.getInstance().setOnLogoutListener((roomType, roomMode) -> {
            if (LoginUserService.getInstance().isMale() && roomType.equals("video")
                && roomMode.equals("c2c_match")) {
                RouterHelper.jumpVideoMatchActivity(application, 1, "videoFloatPop");
            }
            AnalyticsUtils.exitCall(application, ZegoLiveTimerUtils.getInstance().getCallTime(), true);
        });

        VoiceMatchFloatViewManager.getInstance().init(application, new VoiceMatchFloatView.OnVoiceRoomFloatListener() {
            @Override
            public void onClickVoiceRoom(int type) {
                // A stored agreement means a match room is pending or active, so tapping rejoins
                // it. Without one, the tap opens the match screen.
                if (agreeMsg != null) {
                    jumpVoiceRoom(agreeMsg);
                } else {
                    RouterHelper.jumpVoiceMatchActivity(AppManager.getAppManager().getTopActivity());
                }
            }

            @Override
            public void onClickClose(int type) {
                // Closing in the waiting state stops the call and hides the float without asking.
                // In any other state a hang-up confirmation appears first, and confirming logs out
                // of the match room.
                if (type == VoiceMatchFloatView.TYPE_VOICE_WAITING) {
                    agreeMsg = null;
                    VoiceMatchFloatViewManager.getInstance().stopCall();
                    VoiceMatchFloatViewManager.getInstance().openFloat(false, 0);
                } else {
                    ExitTipsDialog exitTipsDialog = new ExitTipsDialog(AppManager.getAppManager().getTopActivity());
                    exitTipsDialog.showPopupWindow();
                    exitTipsDialog.setOnHangupListener(v -> {
                        agreeMsg = null;
                        VoiceMatchManager.getInstance().logoutRoom();
                        VoiceMatchFloatViewManager.getInstance().openFloat(false, 0);
                    });
                }
            }
        });
    }

    /**
     * Maps the room type and mode to the screen to reopen. The extra object is cast to
     * Serializable for call rooms and to String for group rooms, so whoever stores it in the kit
     * must use the matching type. For example, video plus c2c_match plus "matching" opens the
     * video match screen with mode 0. A voice c2c_match room reopens nothing.
     */
    private void onEnterLiveRoom(Context context, String roomType, String roomMode, String callState, Object extraObj) {
        if (roomType.equals("voice")) {
            if (roomMode.equals("c2c_call")) {
                RouterHelper.jumpC2cCallRoomActivity(context, callState, "videoFloatPop", (Serializable) extraObj);
            } else if (roomMode.equals("c2c_match")) {

            } else if (roomMode.equals("group_room")) {
                RouterHelper.jumpLiveRoomActivity(context, 2, (String) extraObj, "", "", "");
            }
        } else if (roomType.equals("video")) {
            if (roomMode.equals("c2c_call")) {
                RouterHelper.jumpC2cCallRoomActivity(context, callState, "videoFloatPop", (Serializable) extraObj);
            } else if (roomMode.equals("c2c_match")) {
                if (callState.equals("matching")) {
                    RouterHelper.jumpVideoMatchActivity(context, 0, "videoFloatPop");
                } else {
                    RouterHelper.jumpC2cCallRoomActivity(context, callState, "videoFloatPop", (Serializable) extraObj);
                }
            }
        }
    }

    /**
     * Closing a voice c2c_call or either video mode logs out directly. A voice group room first
     * tells the server it is leaving, without waiting for a reply, then logs out. A voice
     * c2c_match close only records analytics, and only while still matching; it does not log out.
     */
    private void onCloseLiveRoom(Context application, String roomType, String roomMode, String callState, Object extraObj) {
        if (roomType.equals("voice")) {
            if (roomMode.equals("c2c_call")) {
                LiveRoomManageKit.getInstance().logoutRoom();
            } else if (roomMode.equals("group_room")) {
                String roomId = (String) extraObj;
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("roomId", roomId);
                OkHttpUtils.getInstance().postData(ConfigConstants.BASE_URL + "/spring/chat-room/vp/exit_room", jsonObject.toString(), null);
                LiveRoomManageKit.getInstance().logoutRoom();
            } else if (roomMode.equals("c2c_match")) {
                if ("matching".equals(callState)) {// 匹配期关闭时打点
                    AnalyticsUtils.stopVideoMatch(application, ZegoLiveTimerUtils.getInstance().getMatchTime(), false);
                }
            }
        } else if (roomType.equals("video")) {
            if (roomMode.equals("c2c_call")) {
                LiveRoomManageKit.getInstance().logoutRoom();
            } else if (roomMode.equals("c2c_match")) {
                LiveRoomManageKit.getInstance().logoutRoom();
            }
        }
    }

    /**
     * Posts the room id to the voice-match join endpoint. A JSONException from put is only logged,
     * and the request still goes out.
     */
    private void agreeMatch(String roomId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomId", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ConfigConstants.BASE_URL + "/spring/voicematch/join";
        OkHttpUtils.getInstance().postData(url, jsonObject.toString(), new OkHttpUtils.CallBackData() {
            @Override
            public void onResponse(String url, String response) {
            }

            @Override
            public void onFail(String err) {
            }
        });
    }

    /**
     * Saves the raw agreement first, even if parsing then fails, so the float view can retry with
     * it. If already in the match room, it just shows the success screen. Otherwise it sets the
     * room credentials, the user and the listener, enables the mic and turns the built-in speaker
     * off, and logs in last so no login callback can be missed.
     */
    private void jumpVoiceRoom(String customMessage) {
        agreeMsg = customMessage;
        VoiceMatchTopic voiceMatchTopic = null;
        try {
            voiceMatchTopic = new Gson().fromJson(customMessage, new TypeToken<VoiceMatchTopic>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (voiceMatchTopic == null) {
            return;
        }
        if (VoiceMatchManager.getInstance().isLoginLiveRoom()) {
            RouterHelper.jumpVoiceMatchSuccessActivity(AppManager.getAppManager().getTopActivity(), voiceMatchTopic);
        } else {
            VoiceMatchManager.getInstance().setLiveRoomLoginData(voiceMatchTopic.getRoomId(), voiceMatchTopic.getRoomToken());
            VoiceMatchManager.getInstance().setUser(LoginUserService.getInstance().getId(), LoginUserService.getInstance().getNickname());
            VoiceMatchTopic finalVoiceMatchTopic = voiceMatchTopic;
            VoiceMatchManager.getInstance().setLiveRoomAddListener(new LiveRoomMatchListener() {
                @Override
                public void loginSuccess(String roomId, int listStreamSize) {
                }

                @Override
                public void loginSuccess(String roomId, List<String> listStream) {
                    super.loginSuccess(roomId, listStream);

                    // Setting this flag is what later allows the countdown message to show the
                    // gold dialog.
                    ConfigConstants.VOICE_MATCH_SUCCESS = true;
                    VoiceMatchManager.getInstance().startPublishing(finalVoiceMatchTopic.getPushStreamToken(), finalVoiceMatchTopic.getStreamId(), "", "");
                    for (String s : listStream) {
                        // Each stream entry is split on ';' as a stream id followed by a user id.
                        // Streams that belong to someone else are played. For example, "abc;42"
                        // plays stream "abc" for a user whose id is "7". Entries with no ';' are
                        // skipped.
                        String[] streamIds = s.split(";");
                        if (streamIds.length > 1) {
                            if (!streamIds[1].equals(LoginUserService.getInstance().getId())) {
                                VoiceMatchManager.getInstance().startPlayingStream(streamIds[0], "", null);
                            }
                        }
                    }
                    Timber.d("=============语音速配房间加入成功 loginSuccess==roomId" + roomId);
                    // Success handling and the call timer run once the partner's stream is in the
                    // room: at login for the second to enter, on the partner's stream for the first.
                    if (listStream.size() > 0) {
                        // The previous timer is cleared before the new one starts, so the call
                        // time counts from this join.
                        VoiceMatchFloatViewManager.getInstance().clearCallTimer();
                        VoiceMatchFloatViewManager.getInstance().startCallTimer();
                        org.simple.eventbus.EventBus.getDefault().post(1, "event_tag_success_voice_match");
                        RouterHelper.jumpVoiceMatchSuccessActivity(AppManager.getAppManager().getTopActivity(), finalVoiceMatchTopic);
                    }
                }

                @Override
                public void exitRoom() {
                    // Leaving the room forgets the agreement, so a later float tap opens the match
                    // screen instead of rejoining.
                    agreeMsg = null;
                }
            });
            VoiceMatchManager.getInstance().enableMic(true);
            VoiceMatchManager.getInstance().setBuiltInSpeakerOn(false);
            VoiceMatchManager.getInstance().loginLiveRoom();
        }
    }
}
