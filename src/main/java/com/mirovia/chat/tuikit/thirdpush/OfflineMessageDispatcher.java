/*
 * Turns the intent from a tapped offline push into an OfflineMessageBean, then opens the matching
 * chat screen. When the intent has no extras, parsing falls back to the cached VIVO payload.
 * Otherwise it reads the "ext" extra, with brand-specific fallbacks for Xiaomi (the MiPushMessage
 * extra) and OPPO (the "entity" key). Every path except OPPO parses a container JSON whose entity
 * holds the bean, while OPPO's value is the bean JSON itself. Each path ends in the same
 * version/action check, which rejects unsupported payloads with a toast.
 */
package com.mirovia.chat.tuikit.thirdpush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirovia.chat.message.mvp.ui.activity.ChatC2CActivity;
import com.mirovia.chat.message.mvp.ui.activity.ChatGroupActivity;
import com.mirovia.chat.tuikit.utils.BrandUtil;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Iterator;
import java.util.Set;

import timber.log.Timber;

public class OfflineMessageDispatcher {

    private static final String TAG = "OfflineMessageDispatcher";

    /**
     * 解析离线推送点击的消息，各厂商自定义消息数据字段不统一
     */
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        Timber.i(TAG, "intent: " + intent);
        if (intent == null) {
            return null;
        }
        Bundle bundle = intent.getExtras();
        Timber.i(TAG, "bundle: " + bundle);
        // With no extras, the VIVO receiver's stored params are the only source left; an empty
        // value yields null.
        if (bundle == null) {
            String data = VIVOPushMessageReceiverImpl.getParams();
            if (!TextUtils.isEmpty(data)) {
                return getOfflineMessageBeanFromContainer(data);
            }
            return null;
        }
        String ext = bundle.getString("ext");
        Timber.i(TAG, "push custom data ext: " + ext);
        // Without ext, where the payload lives depends on the device brand; brands other than
        // Xiaomi and OPPO yield null.
        if (TextUtils.isEmpty(ext)) {
            // 兼容小米
            if (BrandUtil.isBrandXiaoMi()) {
                return getOfflineMessageBeanFromContainer(getXiaomiMessage(bundle));
            } else if (BrandUtil.isBrandOppo()) {
                return getOfflineMessageBean(getOPPOMessage(bundle));
            } else {
                return null;
            }
        }

        return getOfflineMessageBeanFromContainer(ext);
    }

    private static String getXiaomiMessage(Bundle bundle) {
        // Xiaomi passes the whole MiPushMessage as a serializable extra, and its extras map's
        // "ext" entry is the container JSON. toString is called on the lookup result, so the map
        // must contain "ext".
        MiPushMessage message = (MiPushMessage) bundle.getSerializable("key_message");
        if (message == null) {
            return null;
        }
        return message.getExtra().get("ext").toString();
    }

    private static String getOPPOMessage(Bundle bundle) {
        // Returns the value of the first key equal to "entity", logging each key and value seen
        // before it; a bundle without that key yields null.
        Set<String> keys = bundle.keySet();
        if (keys == null) {
            return null;
        }
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            String key = it.next();
            Object value = bundle.get(key);
            Timber.i(TAG, "push custom data key: " + key + " value: " + value);
            if (TextUtils.equals("entity", key)) {
                return value.toString();
            }
        }
        return null;

    }

    private static OfflineMessageBean getOfflineMessageBeanFromContainer(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        Gson gson = new Gson();
        // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here and
        // propagates to parseOfflineMessage's caller.
        OfflineMessageContainerBean containerBean = gson.fromJson(data, OfflineMessageContainerBean.class);
        if (containerBean == null) {
            return null;
        }
        // A container without an entity passes null on, which the check turns into null.
        return offlineMessageBeanValidCheck(containerBean.entity);
    }

    private static OfflineMessageBean getOfflineMessageBean(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        Gson gson = new Gson();
        OfflineMessageBean bean = gson.fromJson(data, OfflineMessageBean.class);
        return offlineMessageBeanValidCheck(bean);
    }

    private static OfflineMessageBean offlineMessageBeanValidCheck(OfflineMessageBean bean) {
        if (bean == null) {
            return null;
        }
        // Only version 1 with action 1 or 2 is accepted. For example, version 2 with action 1
        // shows a toast naming the app's label and returns null.
        if (bean.version == 1 && (bean.action == 1
                || bean.action == 2)) {

            return bean;
        } else {
            ToastUtil.toastLongMessage("您的应用 " + TUIKit.getAppContext().getPackageManager()
                    .getApplicationLabel(TUIKit.getAppContext().getApplicationInfo()) + " 版本太低，不支持打开该离线消息");
            Timber.e(TAG, "unknown version: " + bean.version + " or action: " + bean.action);
            return null;
        }
    }

    /**
     * 根据离线消息打开对应的单聊或群聊页面
     */
    public static boolean redirect(final OfflineMessageBean bean) {
        // bean must be non-null because it is dereferenced at once. Action 1 opens ChatC2CActivity
        // with sender as user_id when chatType is 1, and ChatGroupActivity with sender as group_id
        // for any other chatType. FLAG_ACTIVITY_NEW_TASK is required because the start uses the
        // application context. Action 2 starts nothing, and both actions return true.
        if (bean.action == 1) {
            if (bean.chatType == 1) {
                final Intent intent = new Intent(TUIKit.getAppContext(), ChatC2CActivity.class);
                intent.putExtra("user_id", bean.sender);
                intent.putExtra("name", bean.nickname);
                intent.putExtra("face_url", bean.faceUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TUIKit.getAppContext().startActivity(intent);
            } else {
                final Intent intent = new Intent(TUIKit.getAppContext(), ChatGroupActivity.class);
                intent.putExtra("group_id", bean.sender);
                intent.putExtra("name", bean.nickname);
                intent.putExtra("face_url", bean.faceUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TUIKit.getAppContext().startActivity(intent);
            }
        } else if (bean.action == 2) {
        }
        return true;
    }

}
