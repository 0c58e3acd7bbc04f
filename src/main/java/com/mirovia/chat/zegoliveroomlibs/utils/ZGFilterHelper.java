/*
 * A lazily built singleton holding one lazily built engine object. sharedInstance uses
 * double-checked locking on the class, and getZegoLiveRoom is synchronized on the instance, so
 * concurrent first calls still create only one engine.
 */
package com.mirovia.chat.zegoliveroomlibs.utils;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * Process-wide access to a Zego engine handle for the video-filter side (camera switching while
 * the external beauty filter runs). The engine settings it changes are global to the SDK.
 */
public class ZGFilterHelper {

    /**
     * Volatile so the unlocked check never sees a partly constructed helper.
     */
    private static volatile ZGFilterHelper sInstance;

    private ZegoLiveRoom mZegoLiveRoom;

    private ZGFilterHelper() {
    }

    public static ZGFilterHelper sharedInstance() {
        if (sInstance == null) {
            synchronized (ZGFilterHelper.class) {
                if (sInstance == null) {
                    sInstance = new ZGFilterHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * The engine handle, made on first use.
     */
    public synchronized ZegoLiveRoom getZegoLiveRoom() {
        if (mZegoLiveRoom == null) {
            mZegoLiveRoom = new ZegoLiveRoom();
        }
        return mZegoLiveRoom;
    }
}
