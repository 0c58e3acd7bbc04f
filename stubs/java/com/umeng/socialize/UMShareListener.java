/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written from the project's calls. The SDK is not served.
 * A share goes to the chosen platform's app by a plain ACTION_SEND intent when that app is installed
 * (the Umeng platform keys are not used); nothing is posted to any platform by the stand-in itself.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Progress of a share.
 */
public interface UMShareListener {
    void onStart(SHARE_MEDIA media);

    void onResult(SHARE_MEDIA media);

    void onError(SHARE_MEDIA media, Throwable throwable);

    void onCancel(SHARE_MEDIA media);
}
