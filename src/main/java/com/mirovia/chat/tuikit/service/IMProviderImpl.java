/*
 * Implements the IMProvider router contract on top of the Tencent IM SDK and its TUIKit wrapper
 * for login, room joining, gift messages and conversation removal. Login and room-join results are
 * re-posted to the main looper before the caller's callback runs, so callers can update UI from
 * them directly. A successful login also records analytics and prepares the vendor push token. A
 * failed login with either of two specific error codes also opens the logout dialog.
 */
package com.mirovia.chat.tuikit.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.router.provider.IMProvider;
import com.mirovia.chat.expose.router.provider.callback.IMCallBack;
import com.mirovia.chat.expose.router.provider.callback.IMLoginCallback;
import com.mirovia.chat.tuikit.thirdpush.ThirdPushTokenManager;
import com.mirovia.chat.tuikit.widget.combo.ComboGiftHelper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessageUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;

import java.text.MessageFormat;

import timber.log.Timber;

public class IMProviderImpl implements IMProvider {
    @Override
    public void loginIM(final String userId, final String imSign, final IMLoginCallback callback) {
        // The anonymous callback removes itself from TUIKit's login callback list after either
        // outcome, so each loginIM call is answered once. All caller-facing work is posted to the
        // main thread, whatever thread the SDK calls back on.
        TUIKit.login(userId, imSign, new IUIKitCallBack() {

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                Timber.i("imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                // The callback is null-checked inside the runnable, so loginIM accepts a null
                // callback. For the two listed codes the logout dialog is shown in addition to the
                // caller's loginFailed, not instead of it.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) {
                        callback.loginFailed(module, errCode, errMsg);
                    }
                    if (errCode == 6206 || errCode == 70001) {
                        //登录签名失效，提示重新登录
                        RouterHelper.jumpLogoutDialogActivity(null, 1);
                    }
                });
                // The removal runs right away on the SDK's thread, before the posted runnable gets
                // to execute.
                TUIKit.removeLoginCallBack(this);
            }

            @Override
            public void onSuccess(final Object data) {
                Timber.i(MessageFormat.format("imLogin onSuccess data = {0}", data));
                // The order on the main thread is analytics first, then push-token preparation
                // with the application context, and finally the caller's loginSuccess with the
                // SDK's data object.
                new Handler(Looper.getMainLooper()).post(() -> {
                    //统计 IM登录
                    AnalyticsUtils.onImLogin();
                    AnalyticsUtils.onProfileSignIn(userId);
                    //处理厂商离线推送Token
                    ThirdPushTokenManager.prepareThirdPushToken(TUIKit.getAppContext());
                    if (callback != null) {
                        callback.loginSuccess(data);
                    }
                });
                TUIKit.removeLoginCallBack(this);
            }
        });
    }

    @Override
    public void joinChatRoom(String groupId, String groupName, String groupIcon, IMCallBack callBack) {
        // Joins with an empty request message; both outcomes are delivered to callBack on the main
        // thread and tolerate a null callBack.
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Timber.d("joinChatRoom  === onError code:" + code + " desc:" + desc);
                //已是群成员，按加入成功处理
                if (code == 10013) {
                    // That one error code is reported as success, so joining a room the user is
                    // already in does not look like a failure. Every other code is forwarded
                    // unchanged through onError.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != callBack) {
                                callBack.onSuccess();
                            }
                        }
                    });
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != callBack) {
                                callBack.onError(code);
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess() {
                Timber.d("joinChatRoom  === onSuccess");
                //加入聊天室成功
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (null != callBack) {
                        callBack.onSuccess();
                    }
                });

            }
        });
    }

    @Override
    public void sendCustomGiftMessage(GiftItem giftItem, int count, String userId, String userName, String userAvatar, IMCallBack callBack) {
        // The combo flag and comboCount both come from the same ComboGiftHelper count. A count of
        // 3 gives combo=true and comboCount=3, while 0 gives combo=false and comboCount=0. nums is
        // the count as text, so 5 becomes "5". The sender fields come from the current IM login
        // user and LoginUserService's nickname.
        CustomMsgGiftData customMsgGiftData = CustomMsgGiftData.Builder.builder()
                .url(giftItem.getImg())
                .gold(giftItem.getPrice())
                .giftId(giftItem.getId())
                .giftName(giftItem.getTitle())
                .giftSvgaUrl(giftItem.getSvgaUrl())
                .nums(String.valueOf(count))
                .giveUserId(userId)
                .giveName(userName)
                .giveUserImg(userAvatar)
                .combo(ComboGiftHelper.getInstance().getComboCount() > 0)
                .comboCount(ComboGiftHelper.getInstance().getComboCount())
                .fromAccount(V2TIMManager.getInstance().getLoginUser())
                .fromName(LoginUserService.getInstance().getNickname())
                .giftPlayNum(giftItem.getNum())
                .build();

        // The gift data is serialized by Gson, wrapped by CustomMessageUtil under the gift message
        // type, and sent to userId as a one-to-one custom message. The payload is the string's
        // bytes in the platform default charset, which is UTF-8 on Android.
        String params = CustomMessageUtil.buildCustomMessage(CustomMessage.MSG_TYPE_GIFT, new Gson().toJson(customMsgGiftData));
        V2TIMManager.getInstance().sendC2CCustomMessage(params.getBytes(), userId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String s) {
                // Errors go straight to callBack on the SDK's calling thread, without the
                // main-thread post or null check used elsewhere, so callers must pass a non-null
                // callBack.
                callBack.onError(code);
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
            }
        });
    }

    @Override
    public void deleteConversation(String userID) {
        // A null or empty id is ignored rather than passed to the conversation manager.
        if (TextUtils.isEmpty(userID)) return;
        //删除当前会话
        V2ConversationManagerKit.getInstance().deleteConversation(userID, false);
    }

    @Override
    public void init(Context context) {
    }
}
