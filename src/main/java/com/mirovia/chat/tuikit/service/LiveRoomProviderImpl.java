/*
 * Bridges the LiveRoomProvider router interface to LiveRoomManageKit, a singleton whose state
 * every query here reads. The initialisation check doubles as a lazy starter: a call that finds
 * the SDK uninitialised starts loading it from a CDN-hosted native library and returns false. A
 * caller therefore sees false until a later check finds the kit ready.
 */
package com.mirovia.chat.tuikit.service;

import android.content.Context;

import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.expose.router.provider.LiveRoomProvider;
import com.mirovia.chat.message.utils.ZegoLiveTimerUtils;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;

public class LiveRoomProviderImpl implements LiveRoomProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isLiveRoomInit() {
        // An already initialised kit answers true with no further work.
        if (LiveRoomManageKit.getInstance().isInit()) {
            return true;
        }
        //按CPU位数选择SDK库的下载地址
        String soUrl = DeviceUtils.isCPUInfo64()
                ? ConfigConstants.CDN_URL + "/app/zego/libzegoliveroom_220511-v6.10.0-64.so"
                : ConfigConstants.CDN_URL + "/app/zego/libzegoliveroom_220511-v6.10.0-32.so";
        // initSDK is invoked on every check that finds the kit uninitialised, so repeated checks
        // before loading finishes each call it again.
        LiveRoomManageKit.getInstance().initSDK(soUrl);
        return false;
    }

    @Override
    public boolean isBusyLine() {
        return LiveRoomManageKit.getInstance().isBusyLine();
    }

    @Override
    public boolean isLoginVoiceGroupRoom() {
        return LiveRoomManageKit.getInstance().isLoginVoiceGroupRoom();
    }

    @Override
    public String getVoicePartyRoomId() {
        // The room id is returned only when the room type is "voice" and the mode is "group_room";
        // any other combination gives "". Both getters are dereferenced directly, so they must not
        // return null.
        if (LiveRoomManageKit.getInstance().getRoomType().equals("voice")
                && LiveRoomManageKit.getInstance().getRoomMode().equals("group_room")) {
            return LiveRoomManageKit.getInstance().getRoomId();
        }
        return "";
    }

    @Override
    public void startWaitingTimer(Context context) {
        // Starts the match-wait timer first, then plays the ring using the given context.
        ZegoLiveTimerUtils.getInstance().startMatchWaitTimer();
        ZegoLiveTimerUtils.getInstance().playRing(context);
    }
}
