package com.mirovia.chat.expose.router.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Live-room service (route "/message/live_room_provider"): state of the audio/video room SDK.
 */
public interface LiveRoomProvider extends IProvider {

    /**
     * True when the room SDK is ready; otherwise starts its initialisation and returns false.
     */
    boolean isLiveRoomInit();

    /**
     * True while the user is in a call or room.
     */
    boolean isBusyLine();

    /**
     * True while the user is logged into a voice party room.
     */
    boolean isLoginVoiceGroupRoom();

    /**
     * Id of the voice party room the user is in, or an empty string.
     */
    String getVoicePartyRoomId();

    /**
     * Starts the match waiting timer and its ring.
     */
    void startWaitingTimer(Context context);
}
