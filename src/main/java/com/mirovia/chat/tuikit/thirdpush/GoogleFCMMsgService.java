/*
 * Receives Firebase token refreshes, logs the token, stores it in ThirdPushTokenMgr, then
 * immediately registers it with the IM SDK using this service as context.
 */
package com.mirovia.chat.tuikit.thirdpush;

import com.google.firebase.messaging.FirebaseMessagingService;

import timber.log.Timber;

public class GoogleFCMMsgService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Timber.i("google fcm onNewToken : " + token);
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM(this);
    }
}
