/*
 * Forwards to ThirdPushTokenMgr, so a token stored before login gets registered once IM login has
 * finished.
 */
package com.mirovia.chat.tuikit.thirdpush;

import android.content.Context;

/**
 * Called after IM login: hands the push token got so far to IM.
 */
public class ThirdPushTokenManager {

    public static void prepareThirdPushToken(Context context) {
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM(context);
    }
}
