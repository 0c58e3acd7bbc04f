/*
 * Plays one notification sound for the logged-in user through a lazily created singleton. playRing
 * picks a sound URI from the user's sex value and reuses the cached Ringtone while that URI is
 * unchanged. It starts playback only when the sound is not already playing, so repeated calls
 * neither stack nor restart it.
 */
package com.mirovia.chat.tuikit.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.message.R;

public class RingtoneManagerUtils {
    /**
     * Volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile RingtoneManagerUtils mSingleInstance = null;
    private Ringtone mRingtone;
    private Uri mCurrentUri;

    private RingtoneManagerUtils() {
    }

    public static RingtoneManagerUtils getInstance() {
        if (mSingleInstance == null) {
            synchronized (RingtoneManagerUtils.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new RingtoneManagerUtils();
                }
            }
        }
        return mSingleInstance;
    }

    public void playRing(Context context) {
        Uri uriFinal;
        if (LoginUserService.getInstance().getSex() == 2) {
            // Builds an android.resource URI from the package name and the id of the bundled raw
            // sound.
            uriFinal = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://"
                            + context.getPackageName()
                            + "/"
                            + R.raw.gold_voice);
        } else {
            uriFinal = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        if (mRingtone == null) {
            mCurrentUri = uriFinal;
            mRingtone = RingtoneManager.getRingtone(context, uriFinal);
        } else {
            // A different URI from the last call replaces the cached Ringtone; the same URI keeps
            // it, so its playing state can be checked below.
            if (mCurrentUri.compareTo(uriFinal) != 0) {
                mCurrentUri = uriFinal;
                mRingtone = RingtoneManager.getRingtone(context, uriFinal);
            }
        }

        if (!mRingtone.isPlaying()) {
            mRingtone.play();
        }
    }

}
