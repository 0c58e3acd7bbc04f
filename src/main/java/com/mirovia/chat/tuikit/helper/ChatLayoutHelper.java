/*
 * Sets up a chat screen's message list and input bar, then routes every message interaction to the
 * clipboard, navigation, audio playback, a report request or a handler the caller supplies. The
 * caller builds the helper with a Context, calls customizeChatLayout once for each ChatLayout and
 * calls destroy when done. The listeners installed there keep reading the shared mContext field,
 * so they see null once destroy has run. Styling and input toggles depend on whether the chat is a
 * group and on its group type. Taps on tagged text go through onMessageTextClick, and type 1
 * actions fall through to jumpToNativeActivity, a long chain keyed by action code. Callbacks are
 * split between a one-to-one handler interface and a group handler interface, reached through
 * instanceof checks or casts.
 */
package com.mirovia.chat.tuikit.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.analyze.impl.SCAnalyticsImpl;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.db.dao.GroupWelcomeDao;
import com.mirovia.chat.commonsdk.db.dao.InviteDao;
import com.mirovia.chat.commonsdk.db.entity.GroupWelcomeEntity;
import com.mirovia.chat.commonsdk.model.BaseResponse;
import com.mirovia.chat.commonsdk.model.ConfigService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.expose.model.InvitePopupBean;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.ui.activity.PhotoViewActivity;
import com.mirovia.chat.message.mvp.ui.popup.CopyDialog;
import com.mirovia.chat.message.mvp.ui.popup.WebPopup;
import com.mirovia.chat.message.utils.AppMarketUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.group.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomCursorData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgHandLinkTextData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgTrendData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgUserInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgWebData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomUserCardClickEvent;
import com.tencent.qcloud.tim.uikit.modules.message.custom.call.CustomMsgInviteVideoCallData;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 帮助类，用于定制聊天页面
 *
 */
public class ChatLayoutHelper {

    /**
     * Context used by every listener below for navigation, dialogs, system services and string
     * lookups. Several branches cast it to Activity, so it must be an Activity whenever those
     * paths run. It is set once by the constructor and cleared by destroy.
     */
    private Context mContext;

    /**
     * Only stores the context; no listener exists until customizeChatLayout runs.
     */
    public ChatLayoutHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Drops the context reference. It does not remove listeners already set on a ChatLayout, and
     * those still read mContext afterwards, so only the branches that fall back to the top
     * activity cope with a null context.
     */
    public void destroy() {
        this.mContext = null;
    }

    /**
     * 定制聊天面板，开始自定义样式
     *
     * @param isGroup 是否是群组
     * @param layout
     */
    public void customizeChatLayout(boolean isGroup, ChatLayout layout, OnMessageClickHandler messageClickHandler) {
        //获取默认样式的消息列表
        MessageLayout messageLayout = layout.getMessageLayout();
        // The styling calls below only set appearance values on the library's MessageLayout before
        // any listener is attached; they do not touch the messages themselves.
        messageLayout.setCheckBoxVisible(View.GONE);
        messageLayout.setBackground(new ColorDrawable(0XF5F5F5));
        messageLayout.setAvatar(R.drawable.ic_default_conner);
        //设置消息字体
        messageLayout.setChatContextFontSize(16);
        // Colors are ARGB ints, so the 0xFF prefix makes them fully opaque; sent and received text
        // share the same color.
        messageLayout.setRightChatContentFontColor(0XFF333333);
        messageLayout.setLeftChatContentFontColor(0XFF333333);
        //设置昵称字体颜色
        messageLayout.setNameFontColor(0XFF333333);
        //设置消息时间条样式，可以没有背景，改变字体大小颜色等
        messageLayout.setChatTimeBubble(new ColorDrawable(0));
        messageLayout.setChatTimeFontSize(12);
        messageLayout.setChatTimeFontColor(0XFF999999);
        //设置系统提示消息的字体
        messageLayout.setTipsMessageFontSize(12);
        messageLayout.setTipsMessageFontColor(0xFFFFFFFF);
        // Handles the actions of the popup menu that onMessageLongClick and onMessageClick open.
        // Each callback gets the row position and the message the menu was opened on.
        messageLayout.setPopActionClickListener(new MessageLayout.OnPopActionClickListener() {
            @Override
            public void onReport(int position, MessageInfo messageInfo) {
                // Sends the IM message's group ID, the sender ID and the message extra rendered as
                // text to reportMsg, which posts them asynchronously and shows the server's answer
                // as a toast.
                reportMsg(messageInfo.getTimMessage().getGroupID(), messageInfo.getFromUser(),
                        messageInfo.getExtra().toString());
            }

            @Override
            public void onCopyClick(int position, MessageInfo messageInfo) {
                // Position -1 together with an official sender opens a CopyDialog over the whole
                // extra text. Every other case writes straight to the system clipboard, and only
                // for the two message types checked below.
                if (position == -1 && ConversationUtils.isOfficial(messageInfo.getFromUser())) {
                    //本地消息完全拷贝
                    new CopyDialog(mContext, messageInfo.getExtra().toString()).show();
                } else {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Nothing is copied when the clipboard service is unavailable.
                    if (clipboard == null || messageInfo == null) {
                        return;
                    }
                    // Type 4096 copies the text element of the IM message. Type 4352 is copied
                    // only from an official sender and uses the text field of its
                    // CustomMsgHandLinkTextData. Any other type leaves the clipboard untouched.
                    if (messageInfo.getMsgType() == 4096) {
                        ClipData clipData = ClipData.newPlainText("message",
                                messageInfo.getTimMessage().getTextElem().getText());
                        clipboard.setPrimaryClip(clipData);
                    } else if (ConversationUtils.isOfficial(messageInfo.getFromUser())
                            && messageInfo.getMsgType() == 4352) {
                        ClipData clipData = ClipData.newPlainText("message",
                                ((CustomMsgHandLinkTextData) messageInfo.getExtraData()).text);
                        clipboard.setPrimaryClip(clipData);
                    }
                }
            }

            // The retry flag goes unchanged to ChatLayout.sendMessage, which chooses between a
            // resend and a fresh send; this class adds nothing.
            @Override
            public void onSendMessageClick(MessageInfo messageInfo, boolean retry) {
                //在聊天界面重发一条消息，请根据具体业务逻辑决定是开启新的发送还是重发
                layout.sendMessage(messageInfo, retry);
            }

            @Override
            public void onDeleteMessageClick(int position, MessageInfo messageInfo) {
                // Delete and revoke go straight to ChatLayout with the row position; this class
                // keeps no message list of its own.
                layout.deleteMessage(position, messageInfo);

            }

            @Override
            public void onRevokeMessageClick(int position, MessageInfo messageInfo) {
                layout.revokeMessage(position, messageInfo);
            }

            @Override
            public void onConvertTextClick(int position, MessageInfo messageInfo) {
                // Speech-to-text is left wholly to the caller; with no handler the menu action
                // does nothing.
                if (messageClickHandler != null)
                    messageClickHandler.onClickAudioConvertText(messageInfo);
            }
        });

        // Installs the row click listener. Its callbacks capture isGroup, layout and
        // messageClickHandler from this call and read mContext from the field, so a helper that
        // configures two layouts shares one context but keeps a separate handler for each layout.
        layout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            //消息点击事件处理
            @Override
            public void onMessageImageClick(View view, int position, MessageInfo messageInfo) {
                // The photo viewer is started from the application context, and Android requires
                // FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity context.
                // The extras carry the IM message ID, the group flag, the image URL and whether
                // the current user sent the message.
                Intent intent = new Intent(TUIKit.getAppContext(), PhotoViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("msgId", messageInfo.getTimMessage().getMsgID());
                intent.putExtra("is_group", isGroup);
                intent.putExtra("image_data", messageInfo.getUrl());
                intent.putExtra("self_message", messageInfo.isSelf());
                TUIKit.getAppContext().startActivity(intent);
            }

            @Override
            public void onMessageTextClick(MessageInfo messageInfo, CustomCursorData data) {
                // Tagged text spans carry a type. Type 1 treats data.link as an in-app action
                // code, 2 opens a full web page, 3 hands the span to the caller, and 4 opens the
                // web dialog. Any other type is ignored.
                if (data.type == 1) {
                    // A few action codes are handled here because they need a particular handler
                    // kind; every other code goes to jumpToNativeActivity. The one-to-one-only
                    // codes do nothing when the handler is a group handler or null, since
                    // instanceof is false for null.
                    switch (data.link) {
                        case "pointRule": // 收益
                            if (messageClickHandler instanceof OnC2CMessageClickHandler)
                                ((OnC2CMessageClickHandler) messageClickHandler).onMessageIncomeClick();
                            break;
                        case "voiceCall":   //语音通话
                            if (messageClickHandler instanceof OnC2CMessageClickHandler)
                                ((OnC2CMessageClickHandler) messageClickHandler).onClickVoiceCall();
                            break;
                        case "videoCall":   //视频通话
                            if (messageClickHandler instanceof OnC2CMessageClickHandler)
                                ((OnC2CMessageClickHandler) messageClickHandler).onClickVideoCall();
                            break;
                        case "videoMatch":  //视频匹配
                            RouterHelper.jumpVideoMatchActivity(mContext, 0, "");
                            break;
                        case "toGropPigRed":  //金猪
                            try {
                                // The data payload must be JSON holding completeId, groupId and
                                // time; groupId is only checked and is not passed on. type is
                                // optional and defaults to 0, and a parse failure is printed and
                                // swallowed. Example:
                                // {"completeId":"c1","groupId":"g","time":1700} calls
                                // onClickGoldPig("c1", 1700, 0) on a group handler.
                                JSONObject json = new JSONObject(data.data);
                                if (json.has("completeId") && json.has("groupId") && json.has("time")) {
                                    String completeId = json.optString("completeId");
                                    long time = json.optLong("time");
                                    if (messageClickHandler instanceof OnGroupMessageClickHandler) {
                                        int pigType = json.has("type") ? json.optInt("type") : 0;
                                        ((OnGroupMessageClickHandler) messageClickHandler).onClickGoldPig(completeId, time, pigType);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            // Any other code goes on with its raw data string, which may be null
                            // or not JSON; the branches there parse it themselves.
                            jumpToNativeActivity(layout, messageInfo, data.link, data.data, messageClickHandler);
                            break;
                    }
                } else if (data.type == 2) {          //跳转web页面

                    // Builds the page URL in two steps. A literal accessToken=null is replaced
                    // with the current login token. Then the app version is appended, with & when
                    // the URL already contains a ? and with ? otherwise. Example: a link ending in
                    // p?accessToken=null ends up as p?accessToken= plus the token, then &version=
                    // plus the version name.
                    String webUrl = data.link;
                    if (webUrl.contains("accessToken=null")) {
                        webUrl = webUrl.replace("accessToken=null", "accessToken=" + LoginUserService.getInstance().getToken());
                    }
                    if (webUrl.contains("?")) {
                        webUrl += "&version=";
                    } else {
                        webUrl += "?version=";
                    }
                    webUrl += DeviceUtils.getVersionName(mContext);
                    RouterHelper.jumpWebActivity(mContext, webUrl, "");
                } else if (data.type == 3) {
                    // Type 3 spans are passed whole to the caller and do nothing without a
                    // handler.
                    if (messageClickHandler != null)
                        messageClickHandler.onClickToLink(data);
                } else if (data.type == 4) {
                    // Same token and version rewrite as type 2. The page opens through the
                    // /app/web_dialog route, with back and close buttons off, close-on-overlay-tap
                    // on, height 75 and isLoadFinishAlpha set to true.
                    String webUrl = data.link;
                    if (webUrl.contains("accessToken=null")) {
                        webUrl = webUrl.replace("accessToken=null", "accessToken=" + LoginUserService.getInstance().getToken());
                    }
                    if (webUrl.contains("?")) {
                        webUrl += "&version=";
                    } else {
                        webUrl += "?version=";
                    }
                    webUrl += DeviceUtils.getVersionName(mContext);
                    Intent intent = new Intent();
                    intent.putExtra("url", webUrl);
                    intent.putExtra("btnBack", false);
                    intent.putExtra("btnClose", false);
                    intent.putExtra("closeOnClickOverlay", true);
                    intent.putExtra("height", 75);
                    intent.putExtra("isLoadFinishAlpha", true);
                    RouterHelper.getSignTopWebPopFragmentActivity(mContext, "/app/web_dialog", intent);
                }
            }

            //webView
            @Override
            public void onMessageWebClick(View view, int position, CustomMsgWebData msgWebData) {
                // Web cards choose by type. 0 opens a full web page titled by the card. 1 treats
                // the link as a native route with the card's params and the source tag
                // messageTips. Any other type shows a WebPopup sized by the card height, which
                // needs mContext to be an Activity.
                if (msgWebData.getType() == 0) {
                    String link = msgWebData.getLink();
                    RouterHelper.jumpWebActivity(view.getContext(), link, msgWebData.getTitle());
                } else if (msgWebData.getType() == 1) {
                    RouteUtils.jumpToNativeActivity(mContext, msgWebData.getLink(), msgWebData.getParams(), "messageTips");
                } else {
                    new WebPopup((Activity) mContext, msgWebData.getLink(), msgWebData.getHeight()).showPopupWindow();
                }
            }

            //撒币
            @Override
            public void onMessageAirdropClick(View view, int position, MessageInfo messageInfo) {
                // Airdrop and red-packet taps pass the message ID, the message's custom int as the
                // UI state and the parsed extra data to the group handler.
                if (messageClickHandler != null) {
                    CustomMsgAirdropData data = ((CustomMsgAirdropData) messageInfo.getExtraData());
                    String airdropId = messageInfo.getId();
                    int uiState = messageInfo.getCustomInt();
                    ((OnGroupMessageClickHandler) messageClickHandler).onClickAirdrop(airdropId, uiState, data);
                }
            }

            //动态消息
            @Override
            public void onMessageTrendClick(View view, int position, MessageInfo messageInfo) {
                // Trend cards hand only their parsed CustomMsgTrendData to the one-to-one handler.
                if (messageClickHandler != null) {
                    CustomMsgTrendData data = ((CustomMsgTrendData) messageInfo.getExtraData());
                    ((OnC2CMessageClickHandler) messageClickHandler).onClickNewsTrend(data);
                }
            }

            //礼物消息
            @Override
            public void onMessageGiftClick(View view, int position, MessageInfo messageInfo) {
                // Gift taps use the base interface, so either handler kind receives both the
                // message and its gift data.
                if (messageClickHandler != null) {
                    CustomMsgGiftData data = ((CustomMsgGiftData) messageInfo.getExtraData());
                    messageClickHandler.onClickGift(messageInfo, data);
                }
            }

            //红包
            @Override
            public void onMessageRedPacketClick(View view, int position, MessageInfo messageInfo) {
                if (messageClickHandler != null) {
                    CustomMsgRedPacketData data = ((CustomMsgRedPacketData) messageInfo.getExtraData());
                    String redPacketId = messageInfo.getId();
                    int uiState = messageInfo.getCustomInt();
                    ((OnGroupMessageClickHandler) messageClickHandler).onClickRedPacket(redPacketId, uiState, data);
                }
            }

            //视频语音邀请
            @Override
            public void onMessageCallClick(String callType, MessageInfo messageInfo) {
                // Call rows map callType to the one-to-one call callbacks; videoInvite also passes
                // the sender and the invite data. An unknown call type, or no handler at all, does
                // nothing.
                if (messageClickHandler == null)
                    return;
                switch (callType) {
                    case "voiceCall":   //语音通话
                        ((OnC2CMessageClickHandler) messageClickHandler).onClickVoiceCall();
                        break;
                    case "videoCall":   //视频通话
                        ((OnC2CMessageClickHandler) messageClickHandler).onClickVideoCall();
                        break;
                    case "videoInvite":   //视频通话邀请
                        ((OnC2CMessageClickHandler) messageClickHandler).onClickVideoInvite(messageInfo.getFromUser(),
                                (CustomMsgInviteVideoCallData) messageInfo.getExtraData());
                        break;
                }
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // A long press and a plain tap open the same popup menu, but only for message
                // types up to 4352 or exactly 4356; other types get no menu.
                if (messageInfo.getMsgType() <= 4352 || messageInfo.getMsgType() == 4356) {
                    layout.getMessageLayout().showItemPopMenu(position, messageInfo, view);
                }
            }

            @Override
            public void onMessageClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo.getMsgType() <= 4352 || messageInfo.getMsgType() == 4356) {
                    layout.getMessageLayout().showItemPopMenu(position, messageInfo, view);
                }
            }

            // Taps on an official sender's avatar are ignored before any parsing or navigation.
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                //跳转到个人详情页面
                if (ConversationUtils.isOfficial(messageInfo.getFromUser()))
                    return;
                if (isGroup) {
                    // In groups the sender's attached user-info JSON is parsed into
                    // CustomMsgUserInfo. A parse failure is printed and leaves info null, and the
                    // group handler is still called with that null.
                    CustomMsgUserInfo info = null;
                    try {
                        info = new Gson().fromJson(messageInfo.getAttachUserInfo(), CustomMsgUserInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (LoginUserService.getInstance().isSelf(messageInfo.getFromUser())) {
                        ((OnGroupMessageClickHandler) messageClickHandler).onClickUserIconShowMore(
                                messageInfo.getFromUser(), messageInfo.getTimMessage().getNickName(),
                                messageInfo.getTimMessage().getFaceUrl(), info);
                    } else {
                        ((OnGroupMessageClickHandler) messageClickHandler).onClickUserIconShowMore(
                                messageInfo.getFromUser(), messageInfo.getTimMessage().getNickName(),
                                messageInfo.getTimMessage().getFaceUrl(), info);
                    }
                } else {
                    // In one-to-one chats the avatar opens the user details page with the sender
                    // ID, the avatar URL and the source other.
                    RouterHelper.jumpUserDetailsActivity(mContext, messageInfo.getFromUser(), messageInfo.getTimMessage().getFaceUrl(), "", "other");
                }
            }

            @Override
            public void onUserIconDoubleClick(View view, int position, MessageInfo messageInfo) {
                // Double taps on an avatar reach only a group handler; in other chats they are
                // ignored.
                if (messageClickHandler instanceof OnGroupMessageClickHandler) {
                    ((OnGroupMessageClickHandler) messageClickHandler).onUserIconDoubleClick(view, position, messageInfo);
                }
            }

            @Override
            public void onMessageAudioClick(View view, int position, MessageInfo messageInfo) {
                //开始播放音频
                if (AudioPlayer.getInstance().isPlaying()) {
                    // A tap while something is playing first clears the playing row and stops
                    // playback. If the tapped message is the clip that was playing, the tap only
                    // stops it. Otherwise play moves on to the tapped clip.
                    layout.getMessageListAdapter().setOnPlayAudio(-1); // 先暂停当前正在播放的
                    AudioPlayer.getInstance().stopPlay();
                    if (TextUtils.equals(AudioPlayer.getInstance().getPath(), messageInfo.getDataPath())) {
                        return;
                    }
                }

                // A voice message with no local file path cannot be played, so the user gets the
                // not-downloaded toast and the playing mark stays cleared.
                if (TextUtils.isEmpty(messageInfo.getDataPath())) {
                    ToastUtil.toastLongMessage(view.getContext()
                            .getString(com.tencent.qcloud.tim.uikit.R.string.tips_audio_not_download));
                    return;
                }

                // Marks the row as playing, then records whether the clip was already read (custom
                // int 1) before marking it read. On completion, a clip that was unread and whose
                // row is still marked playing starts the chain of unread voice messages through
                // playNextAudio. An already-read clip, or one stopped by another tap (which set
                // the mark to -1 first), only clears the mark.
                layout.getMessageListAdapter().setOnPlayAudio(position);  // 设置最新的点击项开始播放
                // 把当前语音标记为已读
                boolean read = messageInfo.getCustomInt() == 1;
                messageInfo.setCustomInt(1);
                boolean cacheIsRead = read;
                AudioPlayer.getInstance().startPlay(messageInfo.getDataPath(), new AudioPlayer.Callback() {
                    @Override
                    public void onCompletion(Boolean success) {
                        if (!cacheIsRead && layout.getMessageListAdapter().getOnPlayAudio() != -1) {
                            layout.getMessageListAdapter().setOnPlayAudio(-1); // 先暂停当前正在播放的
                            AudioPlayer.getInstance().stopPlay();
                            playNextAudio(position);
                        } else {
                            layout.getMessageListAdapter().setOnPlayAudio(-1);
                        }
                    }
                });
            }

            @Override
            public void onMessageSelectClick(View view, int position, MessageInfo messageInfo) {
                if (messageClickHandler instanceof OnGroupMessageClickHandler) {
                    ((OnGroupMessageClickHandler) messageClickHandler).onClickMessageSelect(view, position, messageInfo);
                }
            }

            @Override
            public void onFailImgClick(View view, int position, MessageInfo messageInfo) {
                //自己发送失败的消息点击重发
                if (messageInfo.isSelf() && messageInfo.getStatus() == 3) {
                    layout.getMessageLayout().reSend(messageInfo);
                }
            }

            @Override
            public void onMessageIconClick(View view, int position, MessageInfo messageInfo) {
                // The income icon calls the base interface, so either handler kind shows the
                // income rules.
                if (messageClickHandler != null)
                    messageClickHandler.showIncomeRule();
            }

            // Scans from the row after position to the end of the adapter for the first message of
            // type 4099 whose custom int is not 1. It marks that message read and playing and
            // plays it; if none is found the chain ends. Example: after row 5 finishes, with row 6
            // already read and row 7 unread, both of type 4099, row 7 plays.
            private void playNextAudio(int position) {
                int count = layout.getMessageListAdapter().getItemCount();
                //开始依次播放最新的未读语音
                for (int i = position + 1; i < count; i++) {
                    MessageInfo info = layout.getMessageListAdapter().getItem(i);
                    if (info.getMsgType() == 4099 && info.getCustomInt() != 1) {
                        info.setCustomInt(1); // 设置当前语音为已读
                        layout.getMessageListAdapter().setOnPlayAudio(i);  // 设置最新的点击项开始播放
                        audioPlay(i, info);
                        break;
                    }
                }
            }

            // Plays a clip that playNextAudio picked. On completion it keeps chaining while the
            // row is still marked playing, so the chain ends when no unread clip is left or when a
            // tap has cleared the mark.
            private void audioPlay(int position, MessageInfo messageInfo) {
                AudioPlayer.getInstance().startPlay(messageInfo.getDataPath(), new AudioPlayer.Callback() {
                    @Override
                    public void onCompletion(Boolean success) {
                        if (layout.getMessageListAdapter().getOnPlayAudio() != -1) {
                            layout.getMessageListAdapter().setOnPlayAudio(-1);
                            AudioPlayer.getInstance().stopPlay();
                            playNextAudio(position);
                        } else {
                            layout.getMessageListAdapter().setOnPlayAudio(-1);
                        }
                    }
                });
            }

            @Override
            public void onMessageCardClick(View view, CustomUserCardClickEvent data, int position, MessageInfo messageInfo) {
                // Card taps and income taps reach only a one-to-one handler; with a group handler
                // or none they do nothing.
                if (messageClickHandler instanceof OnC2CMessageClickHandler) {
                    ((OnC2CMessageClickHandler) messageClickHandler).onClickCard(data);
                }
            }

            @Override
            public void onMessageIncomeClick() {
                if (messageClickHandler instanceof OnC2CMessageClickHandler) {
                    ((OnC2CMessageClickHandler) messageClickHandler).onMessageIncomeClick();
                }
            }
        });


        //获取底部菜单（可以定制插件等）
        InputLayout inputLayout = layout.getInputLayout();
        int emotionType = ConfigService.getEmoticon(mContext.getApplicationContext());

        // Emoji input is on and file sending is off in every chat; everything else depends on the
        // kind of chat.
        inputLayout.disableEmojiInput(false);
        inputLayout.disableSendFileAction(true);
        // One-to-one chats hide the more panel and top input and keep camera, photos, audio input
        // and video recording. Audio call, video call and the gift button are off only when the
        // peer ID is official. Airdrop and red packets are group-only.
        if (!isGroup) {
            inputLayout.disableMoreInput(true);
            inputLayout.disableCaptureAction(false);
            inputLayout.disableSendPhotoAction(false);
            inputLayout.disableTopInput(true);
            inputLayout.disableAudioCall(ConversationUtils.isOfficial(layout.getChatInfo().getId()));
            inputLayout.disableVideoCall(ConversationUtils.isOfficial(layout.getChatInfo().getId()));
            inputLayout.disableAudioInput(false);
            inputLayout.disableAirdropAction(true);
            inputLayout.disableRedPacketAction(true);
            inputLayout.disableVideoRecordAction(false);
            inputLayout.disableGifInput(emotionType != 1 && emotionType != 3 && emotionType != 5 && emotionType != 7);
            inputLayout.disableGifInput(true);
            inputLayout.disableGiftBtn(ConversationUtils.isOfficial(layout.getChatInfo().getId()));
        } else {
            // Groups start with the more panel and top input on; calls, audio input and video
            // recording off; airdrop and red packets on. The group kind then refines these values.
            inputLayout.disableMoreInput(false);
            inputLayout.disableTopInput(false);
            inputLayout.disableAudioCall(true);
            inputLayout.disableVideoCall(true);
            inputLayout.disableAudioInput(true);
            inputLayout.disableAirdropAction(false);
            inputLayout.disableRedPacketAction(false);
            inputLayout.disableVideoRecordAction(true);
            // A group chat's ChatInfo is read as GroupInfo for its ID and group type.
            GroupInfo groupInfo = (GroupInfo) layout.getChatInfo();
            // Temporary groups use the chat-room top-message price and turn on quick replies and
            // audio input. They turn off the more panel, top input, camera, photos and GIFs, and
            // these later calls override the group defaults set above.
            if (ConversationUtils.isTemporaryGroup(groupInfo.getId())) {
                inputLayout.setMessageTopPrice(CommonConfigService.getTopMsgPriceChatRoom(mContext.getApplicationContext()));
                inputLayout.disableTextQuickReply(false);
                inputLayout.disableMoreInput(true);
                inputLayout.disableTopInput(true);
                inputLayout.disableCaptureAction(true);
                inputLayout.disableSendPhotoAction(true);
                inputLayout.disableGifInput(true);
                inputLayout.disableAudioInput(false);
            } else if ((!TextUtils.isEmpty(groupInfo.getGroupType()) && TextUtils.equals(groupInfo.getGroupType(), "2"))
                    || (!TextUtils.isEmpty(groupInfo.getGroupType()) && TextUtils.equals(groupInfo.getGroupType(), "1"))
                    || ConversationUtils.isChatRoom(groupInfo.getId())) {
                // Group type 1 or 2, or an ID recognized as a chat room, turns off quick replies,
                // camera and photos and uses the chat-room top-message price.
                inputLayout.disableTextQuickReply(true);
                inputLayout.disableCaptureAction(true);
                inputLayout.disableSendPhotoAction(true);
                inputLayout.disableGifInput(emotionType != 4 && emotionType != 5 && emotionType != 6 && emotionType != 7);
                inputLayout.disableGifInput(true);
                inputLayout.setMessageTopPrice(CommonConfigService.getTopMsgPriceChatRoom(mContext.getApplicationContext()));
            } else {
                // Any other group uses the regular top-message price, keeps camera and photos on
                // and turns off quick replies.
                inputLayout.setMessageTopPrice(CommonConfigService.getTopMsgPrice(mContext.getApplicationContext()));
                inputLayout.disableTextQuickReply(true);
                inputLayout.disableCaptureAction(false);
                inputLayout.disableSendPhotoAction(false);
                inputLayout.disableGifInput(emotionType != 2 && emotionType != 3 && emotionType != 6 && emotionType != 7);
                inputLayout.disableGifInput(true);
            }
        }

        // The custom more-panel entry is added after all the toggles above.
        addAction(layout, isGroup, messageClickHandler);
    }

    /**
     * Adds one entry to the input bar's more panel. In groups it is the private @ entry that calls
     * onClickGroupAit; in one-to-one chats it is the quick-reply entry that calls
     * onClickQuickReply. Every tap is also given to the analytics auto-track helper, so a handler
     * of the wrong kind, or none, leaves only the tracking.
     */
    private void addAction(ChatLayout layout, boolean isGroup, OnMessageClickHandler clickHandler) {
        InputMoreActionUnit action = new InputMoreActionUnit();

        if (isGroup) {
            action.setIconResId(R.drawable.ic_input_more_special);
            action.setTitleId(R.string.input_more_action_ait_private);
            action.setOnClickListener(v -> {
                if (clickHandler instanceof OnGroupMessageClickHandler)
                    ((OnGroupMessageClickHandler) clickHandler).onClickGroupAit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            action.setIconResId(R.drawable.ic_input_more_quick_reply);
            action.setTitleId(R.string.input_more_action_text_reply);
            action.setOnClickListener(v -> {
                if (clickHandler instanceof OnC2CMessageClickHandler)
                    ((OnC2CMessageClickHandler) clickHandler).onClickQuickReply();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        layout.getInputLayout().addAction(action);
    }

    /**
     * Handles a type 1 text-span action code, named action_code, along with its optional data
     * string. Most codes navigate through RouterHelper. Codes that parse data as JSON check their
     * required keys, do nothing when a key is missing, and print and swallow parse errors. Some
     * call the handler, mostly only a one-to-one handler. Codes not listed go to
     * RouteUtils.jumpToNativeActivity with the source tag c2cChat.
     */
    private void jumpToNativeActivity(ChatLayout layout, MessageInfo msg, String action_code, String data,
                                      final OnMessageClickHandler messageClickHandler) {
        TUIKitLog.d("ChatLayoutHelper  jumpToNativeActivity ", data);
        // Looks up the local invite record of kind real from the current user to the sender. An
        // earlier invite shows the already-invited toast; otherwise the one-to-one handler sends
        // the invite. A message with no sender does nothing.
        if (TextUtils.equals(action_code, "inviteRealVerify")) {
            if (!TextUtils.isEmpty(msg.getFromUser())) {
                if (InviteDao.getInstance().isInvited("real",
                        LoginUserService.getInstance().getId(), msg.getFromUser())) {
                    ToastUtil.toastLongMessage(mContext.getString(R.string.error_invited));
                } else {
                    if (messageClickHandler instanceof OnC2CMessageClickHandler)
                        ((OnC2CMessageClickHandler) messageClickHandler).onClickInviteRealVerify(msg.getFromUser());
                }
            }
        } else if (TextUtils.equals(action_code, "vipVideoCard")) {
            // Both card codes open a fixed web page through the /app/web_dialog route with the
            // same extras as type 4 links, using the application context from BaseApplication
            // rather than mContext.
            Intent intent = new Intent();
            intent.putExtra("url", ConfigConstants.Web.WEB_VIDEO_CARD);
            intent.putExtra("btnBack", false);
            intent.putExtra("btnClose", false);
            intent.putExtra("closeOnClickOverlay", true);
            intent.putExtra("height", 75);
            intent.putExtra("isLoadFinishAlpha", true);
            RouterHelper.getSignTopWebPopFragmentActivity(BaseApplication.context, "/app/web_dialog", intent);
        } else if (TextUtils.equals(action_code, "vipChatCard")) {
            Intent intent = new Intent();
            intent.putExtra("url", ConfigConstants.Web.WEB_CHAT_MESSAGE_CARD);
            intent.putExtra("btnBack", false);
            intent.putExtra("btnClose", false);
            intent.putExtra("closeOnClickOverlay", true);
            intent.putExtra("height", 75);
            intent.putExtra("isLoadFinishAlpha", true);
            RouterHelper.getSignTopWebPopFragmentActivity(BaseApplication.context, "/app/web_dialog", intent);
        } else if (TextUtils.equals(action_code, "pageEditUserInfo")) {
            // Opens profile editing from the top activity of the app's activity stack; pageLuyin
            // instead casts mContext and passes true as the last argument.
            RouterHelper.jumpEditUserInfo(AppManager.getAppManager().getTopActivity(), -1, "", false);
        } else if (TextUtils.equals(action_code, "pageLuyin")) {    //编辑个人资料并音频上传
            RouterHelper.jumpEditUserInfo((Activity) mContext, -1, "", true);
        } else if (TextUtils.equals(action_code, "pageRealverify")) {
            RouterHelper.jumpRealPersonAuthTipsActivity(mContext);
        } else if (TextUtils.equals(action_code, "goADVideo")) {
            // 不做处理
        } else if (TextUtils.equals(action_code, "rebateGift")) {
            //打开礼物面板
            layout.getInputLayout().showGiftInputFragment(0);
        } else if (TextUtils.equals(action_code, "sendPhoto")) {
            // These codes only post an empty string under an EventBus tag. Whatever subscribes to
            // that tag does the work, and nothing happens if no subscriber is registered.
            EventBus.getDefault().post("", "event_select_photo");
        } else if (TextUtils.equals(action_code, "initiateVideoCall")) {
            EventBus.getDefault().post("", "event_video_call_user");
            // The VIP click analytics event fires only when the message extra is a String
            // containing the given prompt phrase, and it reports the private chat page as the
            // source along with the new-user flag.
            if (msg != null && msg.getExtra() != null && msg.getExtra() instanceof String &&
                    msg.getExtra().toString().contains("，快和她免费视频畅聊吧，立即使用>>")) {
                AnalyticsUtils.vipClick(mContext, "1v1私聊页", LoginUserService.getInstance().getLoginUerInfo().isNewUser());
            }
        } else if (TextUtils.equals(action_code, "jumpMessageTab")) {
            RouterHelper.jumpMainActivity(mContext, 2, 0);
        } else if (TextUtils.equals(action_code, "sendVideoInvite")) {
            EventBus.getDefault().post("", "event_send_video_invite");
        } else if (TextUtils.equals(action_code, "ccChat")) {
            // Opens a one-to-one chat with the user given by reportUid, reportNickname and
            // reportAvatar. Missing keys become empty strings through optString, and data that
            // does not parse does nothing.
            JSONObject json = null;
            try {
                json = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (json != null) {
                String nickName = json.optString("reportNickname");
                String faceUrl = json.optString("reportAvatar");
                String userId = json.optString("reportUid");
                RouterHelper.jumpC2CChatActivity(mContext, userId, nickName, faceUrl, "");
            }
        } else if (TextUtils.equals(action_code, "pageUserHome")) {
            TUIKitLog.d("CustomMsgLinkUtils   ", "jumpUserDetailsActivity");
            // Empty data opens user details with an empty user ID; JSON without a userId key does
            // nothing.
            if (TextUtils.isEmpty(data)) {
                RouterHelper.jumpUserDetailsActivity(mContext, "", "", "", "other");
            } else {
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.has("userId")) {
                        RouterHelper.jumpUserDetailsActivity(mContext, json.optString("userId"), "", "", "other");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.equals(action_code, "pageAlbum")) {
            RouterHelper.jumpUserPhotoAlbumActivity(mContext, "", "", "");
        } else if (TextUtils.equals(action_code, "pageJiazu")) {  //家族
            RouterHelper.jumpGroupRankingActivity(mContext);
        } else if (TextUtils.equals(action_code, "commentApp")) {
            AppMarketUtils.gotoMarket(mContext);
        } else if (TextUtils.equals(action_code, "feedback")) {
            RouterHelper.Setting.jumpFeedbackActivity(mContext, "feedback", -1, -1, "", "", "");
        } else if (TextUtils.equals(action_code, "pageHome")) {              //广场
            RouterHelper.jumpMainActivity(mContext, 0);
        } else if (TextUtils.equals(action_code, "pageInvite")) {           //邀请
            RouterHelper.jumpWebActivity(mContext, ConfigConstants.Web.WEB_APP_INVITE, "");
        } else if (TextUtils.equals(action_code, "pageFeedHome")) {             //动态
            RouterHelper.jumpMainActivity(mContext, 1);
        } else if (TextUtils.equals(action_code, "pageSignIn")) {           //签到
            RouterHelper.jumpSignInActivity(mContext);
        } else if (TextUtils.equals(action_code, "pagePublic")) {           //大厅
            RouterHelper.jumpChatSquareActivity(mContext);
        } else if (TextUtils.equals(action_code, "pageHomeVerify")) {  //查看加入家族的成员
            // This code and familyDetails read the key GroupId with a capital G, while other codes
            // use groupID or groupId; JSON keys are case sensitive, so payloads must match
            // exactly.
            try {
                JSONObject json = new JSONObject(data);
                if (json.has("GroupId")) {
                    String groupId = json.optString("GroupId");
                    RouterHelper.jumpGroupVerifyApplyActivity(mContext, groupId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "familyDetails")) {  //家族详情
            try {
                JSONObject json = new JSONObject(data);
                if (json.has("GroupId")) {
                    String groupId = json.optString("GroupId");
                    RouterHelper.jumpGroupInfoActivity(mContext, groupId, "", "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "agreedToJoin")) {  //同意加入家族
            TUIKitLog.d("CustomMsgLinkUtils   ", "agreedToJoin");
            try {
                JSONObject json = new JSONObject(data);
                // Needs both inviter and groupID. It catches every Exception, not just JSON
                // errors, and reaches only a one-to-one handler.
                if (json.has("inviter") && json.has("groupID")) {
                    if (messageClickHandler instanceof OnC2CMessageClickHandler) {
                        ((OnC2CMessageClickHandler) messageClickHandler).onClickAgreeToJoin(
                                json.optString("inviter"), json.optString("groupID"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "vipPay")) {
            RouterHelper.jumpVipCentreActivity(mContext, false);
        } else if (TextUtils.equals(action_code, "goldPay")) {
            RouterHelper.jumpRechargeGoldActivity(mContext, "messageTips");
            // After recharge opens, the analytics pay entrance is set from phrases in the message
            // extra. A message containing neither phrase leaves the earlier value of that static
            // field in place.
            if (msg != null && !TextUtils.isEmpty(msg.getExtra().toString()) && msg.getExtra().toString().contains("购买金币")) {
                SCAnalyticsImpl.pay_entrance = "文本发送";
            } else if (msg != null && !TextUtils.isEmpty(msg.getExtra().toString()) && msg.getExtra().toString().contains("点击前往充值")) {
                SCAnalyticsImpl.pay_entrance = "赠送金币聊天限制提示";
            }
        } else if (TextUtils.equals(action_code, "pageFeedInfo")) {
            try {
                JSONObject json = new JSONObject(data);
                if (json.has("feed_id")) {
                    RouterHelper.jumpTrendsDetailActivity(mContext, json.optString("feed_id"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "pageChat")) {
            try {
                JSONObject json = new JSONObject(data);
                // Needs convId, convType and convTitle; convImg is optional and defaults to empty.
                // convType 2 marks the target as a group. Example:
                // {"convId":"g1","convType":"2","convTitle":"T"} calls onSwitchChat("g1", "T", "",
                // true).
                if (json.has("convId") && json.has("convType") && json.has("convTitle")) {
                    String convType = json.optString("convType");
                    String convImage = json.has("convImg") ? json.optString("convImg") : "";
                    messageClickHandler.onSwitchChat(json.optString("convId"),
                            json.optString("convTitle"), convImage,
                            TextUtils.equals(convType, "2"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "pageWithdrawal")) {  //提现管理
            try {
                JSONObject json = new JSONObject(data);
                // Needs both amount and meals_id; they are passed in the order meals_id then
                // amount.
                if (json.has("amount") && json.has("meals_id")) {
                    RouterHelper.jumpCashWithdrawalActivity(mContext, json.optString("meals_id"), json.optString("amount"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "pageWithdraw")) {  //我要提现
            RouterHelper.jumpMyIncomeActivity(mContext);
        } else if (TextUtils.equals(action_code, "congratulations")) {
            try {
                JSONObject json = new JSONObject(data);
                if (json.has("content")) {
                    // Sends the content value as an ordinary new text message from the current
                    // user, not as a retry.
                    layout.sendMessage(MessageInfoUtil.buildTextMessage(json.optString("content")), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "welcomeByGroup")) {  //群欢迎新人
            try {
                JSONObject json = new JSONObject(data);
                // Needs username, groupID and userID. GroupWelcomeDao keeps a record for each
                // group, message and user triple, so a given welcome prompt is answered once and a
                // repeat tap shows a toast. The record is stored before the message is sent, and
                // MessageFormat puts the username into the first placeholder of the welcome
                // string.
                if (json.has("username") && json.has("groupID") && json.has("userID")) {
                    boolean isWelcome = GroupWelcomeDao.getInstance().isWelcome(json.optString("groupID"),
                            msg.getId(), json.optString("userID"));
                    if (isWelcome) {
                        ToastUtil.toastLongMessage(mContext.getString(R.string.err_welcome_new_member));
                    } else {
                        GroupWelcomeEntity welcome = new GroupWelcomeEntity();
                        welcome.groupId = json.optString("groupID");
                        welcome.msgId = msg.getId();
                        welcome.userId = json.optString("userID");
                        GroupWelcomeDao.getInstance().put(welcome);
                        layout.sendMessage(MessageInfoUtil.buildTextMessage(MessageFormat.format(mContext.getString(R.string.welcome_new_members),
                                json.optString("username"))), false);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "welcomeVisitorByGroup")) { //群欢迎访客
            // Same flow as welcomeByGroup, with the visitor toast and the visitor welcome string.
            try {
                JSONObject json = new JSONObject(data);
                if (json.has("username") && json.has("groupID") && json.has("userID")) {
                    boolean isWelcome = GroupWelcomeDao.getInstance().isWelcome(json.optString("groupID"),
                            msg.getId(), json.optString("userID"));
                    if (isWelcome) {
                        ToastUtil.toastLongMessage(mContext.getString(R.string.err_welcome_visitor));
                    } else {
                        GroupWelcomeEntity welcome = new GroupWelcomeEntity();
                        welcome.groupId = json.optString("groupID");
                        welcome.msgId = msg.getId();
                        welcome.userId = json.optString("userID");
                        GroupWelcomeDao.getInstance().put(welcome);
                        layout.sendMessage(MessageInfoUtil.buildTextMessage(MessageFormat.format(mContext.getString(R.string.welcome_visitor),
                                json.optString("username"))), false);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "inviteCertification")) {  //邀请认证
            try {
                JSONObject json = new JSONObject(data);
                // Works like inviteRealVerify, but the target user comes from toUserID in the data
                // instead of from the message sender.
                if (json.has("toUserID")) {
                    if (InviteDao.getInstance().isInvited("real",
                            LoginUserService.getInstance().getId(), json.optString("toUserID"))) {
                        ToastUtil.toastLongMessage(mContext.getString(R.string.error_invited));
                    } else {
                        if (messageClickHandler instanceof OnC2CMessageClickHandler)
                            ((OnC2CMessageClickHandler) messageClickHandler).onClickInviteRealVerify(json.optString("toUserID"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "pageWithRedDetails")) {  //红包详情
            try {
                JSONObject json = new JSONObject(data);
                // All four keys must be present before the red-packet details open; values come
                // through optString.
                if (json.has("redId") && json.has("sendAvatarUrl") && json.has("senderName") && json.has("senderId")) {
                    RouterHelper.jumpRedPacketDetailActivity(mContext, json.optString("redId"), json.optString("sendAvatarUrl"),
                            json.optString("senderName"), json.optString("senderId"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "familyHot")) {  //家族热度
            RouterHelper.jumpMainActivity(mContext, 2);
        } else if (TextUtils.equals(action_code, "carSpecialEffects")) {  //座驾特效预览
            try {
                JSONObject json = new JSONObject(data);
                // Reads savgUrl under that exact key. An empty value returns at once; otherwise
                // the one-to-one handler previews it.
                if (json.has("savgUrl")) {
                    String savgUrl = json.optString("savgUrl");
                    if (TextUtils.isEmpty(savgUrl))
                        return;
                    if (messageClickHandler instanceof OnC2CMessageClickHandler)
                        ((OnC2CMessageClickHandler) messageClickHandler).onClickPreviewSVGA(savgUrl);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "airdropDetail")) {  //撒币详情
            try {
                JSONObject json = new JSONObject(data);
                // Both keys must be present and non-empty. They are passed in the order groupId
                // then airdropId.
                if (json.has("airdropId") && json.has("groupId")) {
                    String airdropId = json.optString("airdropId");
                    String groupId = json.optString("groupId");
                    if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(airdropId))
                        return;
                    //{"airdropId":"airdropId", "groupId": "groupId"}
                    RouterHelper.jumpAirdropDetailActivity(mContext, json.optString("groupId"), json.optString("airdropId"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "quickApplyGroup")) {  //加入群聊
            try {
                JSONObject json = new JSONObject(data);
                // Needs groupID and reaches only a one-to-one handler; any Exception is printed
                // and swallowed.
                if (json.has("groupID")) {
                    String groupId = json.optString("groupID");
                    if (messageClickHandler instanceof OnC2CMessageClickHandler) {
                        ((OnC2CMessageClickHandler) messageClickHandler).onClickApplyJoinGroup(groupId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "jumpOpenRed")) {  //跳转打开邀请红包界面
            try {
                // Parses the whole data string into InvitePopupBean with Gson. Null or empty data
                // gives a null bean, which is still passed to the one-to-one handler.
                InvitePopupBean inviteBean = new Gson().fromJson(data, InvitePopupBean.class);
                if (messageClickHandler instanceof OnC2CMessageClickHandler) {
                    ((OnC2CMessageClickHandler) messageClickHandler).onClickInviteRedPacket(inviteBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "quickAction")) {
            // Opens quick-reply management for a result with request code 100, which requires
            // mContext to be an Activity.
            RouterHelper.jumpQuickReplyActivity((Activity) mContext, 100);
        } else if (TextUtils.equals(action_code, "phonographDetail")) {
            try {
                JSONObject json = new JSONObject(data);
                if (json.has("phonographId")) {
                    // Uses the top activity when the helper has been destroyed and mContext is
                    // null; otherwise it casts mContext.
                    Activity activity = mContext == null ? AppManager.getAppManager().getTopActivity() : (Activity) mContext;
                    RouterHelper.jumpPhonographDetail(
                            activity,
                            json.optString("phonographId"),
                            null,
                            1
                    );
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "shareVoiceParty")) {  //接收到点它分享
            try {
                JSONObject json = new JSONObject(data);
                // With both roomId and ownerId the live room opens with that owner. Any other JSON
                // opens the live square, and data that does not parse does nothing.
                if (json.has("roomId") && json.has("ownerId")) {
                    String roomId = json.optString("roomId");
                    String ownerId = json.optString("ownerId");
                    RouterHelper.jumpLiveRoomActivity(mContext, 1, roomId, "", ownerId, "");
                } else {
                    RouterHelper.jumpLiveSquareActivity(mContext);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "voicePartyJumpRoom")) { //进入语音派对房间
            try {
                JSONObject json = new JSONObject(data);
                // A non-empty roomId opens that room with an empty owner ID; otherwise the live
                // square opens. Both paths fall back to the top activity when mContext is null.
                if (json.has("roomId") && !TextUtils.isEmpty(json.optString("roomId"))) {
                    Context context = mContext == null ? AppManager.getAppManager().getTopActivity() : mContext;
                    RouterHelper.jumpLiveRoomActivity(context, 1, json.optString("roomId"), "", "", "");
                } else {
                    Context context = mContext == null ? AppManager.getAppManager().getTopActivity() : mContext;
                    RouterHelper.jumpLiveSquareActivity(context);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(action_code, "toPartyTab")) { //进入派对页签
            RouterHelper.jumpMainActivity(mContext, 2);
        } else if (TextUtils.equals(action_code, "voiceParty")) { //语音派对
            RouterHelper.jumpLiveSquareActivity(mContext);
        } else {
            // Every remaining code, including an empty or null one, is handed to the shared route
            // table together with the raw data string.
            RouteUtils.jumpToNativeActivity(mContext, action_code, data, "c2cChat");
        }
    }

    /**
     * Posts a JSON body with groupId, toUserId and content to the group-message report endpoint.
     * The reply is parsed as BaseResponse: code 0 shows the success toast, and any other code
     * shows the server's message.
     */
    private void reportMsg(String groupId, String toUserId, String content) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupId", groupId);
        jsonObject.addProperty("toUserId", toUserId);
        jsonObject.addProperty("content", content);
        OkHttpUtils.getInstance().postData(ConfigConstants.BASE_URL + "/report/group-message", jsonObject.toString(), new OkHttpUtils.CallBackData() {
            @Override
            public void onResponse(String url, String result) {

                Gson gson = new Gson();
                BaseResponse data = gson.fromJson(result, new TypeToken<BaseResponse<Object>>() {
                }.getType());

                if (data.getCode() == 0) {
                    Toaster.show("举报成功！");
                } else {
                    Toaster.show(data.getMessage());
                }
            }

            @Override
            public void onFail(String err) {

            }
        });

    }


    /**
     * Callbacks every chat screen has to provide. The helper calls them on whichever handler it
     * was given, without checking the handler kind.
     */
    public interface OnMessageClickHandler {
        void onClickAudioConvertText(MessageInfo messageInfo);

        void showIncomeRule();

        void onClickToLink(CustomCursorData data);

        void onSwitchChat(String chatId, String chatTitle, String avatar, boolean isGroup);

        void onClickGift(MessageInfo messageInfo, CustomMsgGiftData data);
    }

    /**
     * Extra callbacks for one-to-one chats. The helper reaches them through instanceof checks or
     * through direct casts for trend cards, call rows and the one-to-one-only actions.
     */
    public interface OnC2CMessageClickHandler extends OnMessageClickHandler {

        void onClickCard(CustomUserCardClickEvent data);

        void onClickInviteRealVerify(String receiver);

        void onClickVoiceCall();

        void onClickVideoCall();

        void onClickQuickReply();

        void onClickNewsTrend(CustomMsgTrendData msgTrendData);

        void onClickVideoInvite(String receiver, CustomMsgInviteVideoCallData data);

        void onClickAgreeToJoin(String inviter, String groupID);

        void onClickApplyJoinGroup(String groupId);

        void onClickInviteRedPacket(InvitePopupBean bean);

        void onClickPreviewSVGA(String url);

        void onLongClick(String msg);

        void onMessageIncomeClick();
    }

    /**
     * Extra callbacks for group chats, covering airdrops, red packets, gold pig, the @ entry,
     * avatar taps and message selection. The helper reaches them through instanceof checks or
     * through direct casts.
     */
    public interface OnGroupMessageClickHandler extends OnMessageClickHandler {


        void onClickAirdrop(String airdropId, int uiState, CustomMsgAirdropData data);

        void onClickRedPacket(String redPacketId, int uiState, CustomMsgRedPacketData data);

        void onClickGoldPig(String completeId, long time, int type);

        void onClickGroupAit();

        void onClickUserIconShowMore(String fromUser, String fromUserNickName, String faceUrl, CustomMsgUserInfo userInfo);

        void onUserIconDoubleClick(View view, int position, MessageInfo messageInfo);

        void onClickMessageSelect(View view, int position, MessageInfo messageInfo);
    }

}
