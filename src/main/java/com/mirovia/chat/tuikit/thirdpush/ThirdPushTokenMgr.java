/*
 * Keeps one process-wide push token and registers it with the Tencent IM offline push manager.
 * Push callbacks store the token with setThirdPushToken; setPushTokenToTIM, called after IM login,
 * reads it and picks the certificate ID by device brand. A call made before a token exists or
 * before login only logs and returns, so it has to be repeated once both are in place.
 */
package com.mirovia.chat.tuikit.thirdpush;

import android.content.Context;
import android.text.TextUtils;

import com.mirovia.chat.tuikit.utils.BrandUtil;
import com.mirovia.chat.tuikit.utils.PrivateConstants;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

import timber.log.Timber;

/**
 * Keeps the push token the phone maker's (or Google's) push service gave and registers it with
 * IM, under the certificate ID of that push service, so offline messages are pushed.
 */
public class ThirdPushTokenMgr {

    /**
     * Created eagerly when the class loads, so getInstance always returns this one object.
     */
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    private String mThirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public String getThirdPushToken() {
        return mThirdPushToken;
    }

    public void setThirdPushToken(String token) {
        mThirdPushToken = token;
    }

    /**
     * Registers the kept token with IM (nothing to do without a token or a logged-in user).
     */
    public void setPushTokenToTIM(Context context) {
        String token = mThirdPushToken;
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
            Timber.i("setPushTokenToTIM skipped, no token or not logged in");
            return;
        }
        // The first matching brand wins, in the order checked; a OnePlus device, for example,
        // matches the Oppo check. Any brand not listed falls through to the FCM ID.
        long businessID;
        if (BrandUtil.isBrandXiaoMi()) {
            businessID = PrivateConstants.XM_PUSH_BUZID;
        } else if (BrandUtil.isBrandHuawei()) {
            businessID = PrivateConstants.HW_PUSH_BUZID;
        } else if (BrandUtil.isBrandMeizu()) {
            businessID = PrivateConstants.MZ_PUSH_BUZID;
        } else if (BrandUtil.isBrandOppo()) {
            businessID = PrivateConstants.OPPO_PUSH_BUZID;
        } else if (BrandUtil.isBrandVivo()) {
            businessID = PrivateConstants.VIVO_PUSH_BUZID;
        } else {
            businessID = PrivateConstants.GOOGLE_FCM_PUSH_BUZID;
        }
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(businessID, token);
        // The result arrives asynchronously and is only logged; a failure is not retried.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Timber.i("setOfflinePushConfig success");
            }

            @Override
            public void onError(int code, String desc) {
                Timber.e("setOfflinePushConfig failed, code = %d, desc = %s", code, desc);
            }
        });
    }
}
