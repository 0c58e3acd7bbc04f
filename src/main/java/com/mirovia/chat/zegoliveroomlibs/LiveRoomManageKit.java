/*
 * Serves as the app-wide entry point for a live room: a lazily created singleton that adds call
 * details and floating-preview handling to the base room manager. waitLoginRoom stores the room
 * id, type, mode, call state, avatar and an extra object, which later calls read. enableFloatView
 * uses the overlay service when overlay permission is granted and the in-activity float view
 * otherwise, and onLogout tears both down. Base room callbacks are filtered by type and mode, so
 * only one-to-one call and match rooms rebind the float video or start publishing. Timer updates
 * fan out to EventBus, the in-activity view and the room callback.
 */
package com.mirovia.chat.zegoliveroomlibs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.mirovia.chat.zegoliveroomlibs.base.ZegoLiveRoomManager;
import com.mirovia.chat.zegoliveroomlibs.base.entity.PublishStreamParams;
import com.mirovia.chat.zegoliveroomlibs.base.entity.RoomInfo;
import com.mirovia.chat.zegoliveroomlibs.base.entity.RoomStreamInfo;
import com.mirovia.chat.zegoliveroomlibs.module.live.LiveRoomFloatView;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class LiveRoomManageKit extends ZegoLiveRoomManager {

    /**
     * Declared volatile so the double-checked creation in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile LiveRoomManageKit instance;

    private LiveRoomManageKit() {

    }

    public static LiveRoomManageKit getInstance() {
        if (instance == null) {
            synchronized (LiveRoomManageKit.class) {
                if (instance == null) {
                    instance = new LiveRoomManageKit();
                }
            }
        }
        return instance;
    }

    private OnFloatViewClickListener onFloatViewClickListener;

    /**
     * Stores the application for later permission checks and service starts, and builds the
     * in-activity float view; the float callbacks read the room fields at tap time, so they report
     * what waitLoginRoom last stored.
     */
    public void init(Application context) {
        application = context;
        LiveRoomFloatViewManager.getInstance().init(context, new LiveRoomFloatView.LiveRoomFloatListener() {
            @Override
            public void onClose() {
                if (onFloatViewClickListener != null) {
                    onFloatViewClickListener.onClickClose(mRoomType, mRoomMode, mCallState, mExtraObj);
                }
            }

            @Override
            public void onEnter() {
                if (onFloatViewClickListener != null) {
                    onFloatViewClickListener.onClickEnter(mRoomType, mRoomMode, mCallState, mExtraObj);
                }
            }
        });
    }

    public void setOnFloatViewClickListener(OnFloatViewClickListener onFloatViewClickListener) {
        this.onFloatViewClickListener = onFloatViewClickListener;
    }

    /**
     * onUpdateWindowPlayView is called from updateFloatPlayView, with the first play stream id,
     * when overlay permission is granted and the in-activity float is off.
     */
    public interface OnFloatViewClickListener {
        void onClickClose(String roomType, String roomMode, String callState, Object extraObj);

        void onClickEnter(String roomType, String roomMode, String callState, Object extraObj);

        void onUpdateWindowPlayView(String streamId);
    }

    private OnLogoutListener onLogoutListener;

    public void setOnLogoutListener(OnLogoutListener onLogoutListener) {
        this.onLogoutListener = onLogoutListener;
    }

    public interface OnLogoutListener {
        void onLogout(String roomType, String roomMode);
    }

    public void onAttachFloatView(Activity activity) {
        LiveRoomFloatViewManager.getInstance().onAttachedToWindow(activity);
    }

    public void onDetachedFloatView(Activity activity) {
        LiveRoomFloatViewManager.getInstance().onDetachedFromWindow(activity);
    }

    /**
     * An empty room id keeps the previous one, while the other fields are overwritten even with
     * null; for one-to-one rooms, extraObj must be a RoomInfo, because onUserUpdate casts it.
     */
    public void waitLoginRoom(String roomId, String roomType, String roomMode, String callState, String avatar, Object extraObj) {
        if (!TextUtils.isEmpty(roomId)) {
            mRoomId = roomId;
        }
        mRoomType = roomType;
        mRoomMode = roomMode;
        mCallState = callState;
        mAvatar = avatar;
        mExtraObj = extraObj;
    }

    public void updateCallState(String callState) {
        mCallState = callState;
    }

    public void updateTimer(long liveTime, String timeStr) {
        // Posted for the overlay service's subscriber and also pushed to the in-activity view;
        // each side skips the update if its view does not exist.
        EventBus.getDefault().post(timeStr, "EVENT_TAG_TIME_UPDATE");
        LiveRoomFloatViewManager.getInstance().updateTimer(timeStr);

        if (mRoomCallback != null) {
            mRoomCallback.onUpdateLiveDuration(liveTime, timeStr);
        }
    }

    private String mAvatar;

    private Object mExtraObj;

    public void enableFloatView(boolean enable) {
        if (enable) {
            // An unknown type or mode blocks enabling, so no float can appear before waitLoginRoom
            // has set real values.
            if (mRoomType.equals("unknown") || mRoomMode.equals("unknown")) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean canDrawOverlays = Settings.canDrawOverlays(application);

                // Without overlay permission the in-activity view is used; with it, the service is
                // started and given the first play stream, if there is one, so the overlay can
                // show video at once.
                if (!canDrawOverlays) {
                    LiveRoomFloatViewManager.getInstance().enableFloat(mRoomType, mRoomMode, mCallState, mAvatar);
                } else {
                    Intent serviceIntent = new Intent(application, FloatWindowService.class);
                    serviceIntent.putExtra("roomType", mRoomType);
                    serviceIntent.putExtra("roomMode", mRoomMode);
                    serviceIntent.putExtra("callState", mCallState);
                    serviceIntent.putExtra("roomAvatar", mAvatar);
                    if (mPlayStreamList.size() > 0) {
                        serviceIntent.putExtra("streamId", mPlayStreamList.get(0).getStreamId());
                    }
                    application.startService(serviceIntent);
                }
            } else {
                LiveRoomFloatViewManager.getInstance().enableFloat(mRoomType, mRoomMode, mCallState, mAvatar);
            }
        } else {
            // Disabling always hides the in-activity view, but stops the service only where
            // overlay permission is granted, the only case in which enableFloatView starts it.
            LiveRoomFloatViewManager.getInstance().disableFloat();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean canDrawOverlays = Settings.canDrawOverlays(application);
                if (canDrawOverlays) {
                    Intent serviceIntent = new Intent(application, FloatWindowService.class);
                    application.stopService(serviceIntent);
                }
            }
        }
    }

    public void logoutRoom(String roomId) {
        // Logs out only when a room id is stored and the given id matches it; for example, a late
        // call that carries an earlier room id is ignored.
        if (!TextUtils.isEmpty(mRoomId) && !TextUtils.isEmpty(roomId)) {
            if (TextUtils.equals(mRoomId, roomId)) {
                logoutRoom();
            }
        }
    }

    public boolean isBusyLine() {
        return getInstance().isBusy();
    }

    /**
     * True for video one-to-one match or call rooms and for any group room, whatever its type; for
     * example, type voice with mode group_room still returns true.
     */
    public boolean isVideo() {
        if (mRoomType.equals("unknown") || mRoomMode.equals("unknown")) {
            return false;
        }
        if (mRoomType.equals("video") && mRoomMode.equals("c2c_match")) {
            Timber.d("isBusyLine mRoomType:" + mRoomType + "  mRoomMode:" + mRoomMode);
            return true;
        }
        if (mRoomType.equals("video") && mRoomMode.equals("c2c_call")) {
            Timber.d("isBusyLine mRoomType:" + mRoomType + "  mRoomMode:" + mRoomMode);
            return true;
        }
        if (mRoomMode.equals("group_room")) {
            return true;
        }
        return false;
    }

    public boolean isVideoCalling() {
        if (mRoomType.equals("video") && mRoomMode.equals("c2c_call")) {
            Timber.d("isBusyLine mRoomType:" + mRoomType + "  mRoomMode:" + mRoomMode);
            return true;
        }
        return false;
    }

    public boolean isLoginVoiceGroupRoom() {
        return mRoomType.equals("voice") && mRoomMode.equals("group_room");
    }

    @Override
    protected void onLogout() {
        super.onLogout();

        // Clears the per-room details kept in this class and marks the line as no longer busy
        // before hiding both kinds of float.
        mExtraObj = null;
        mAvatar = "";

        setIsBusy(false);

        LiveRoomFloatViewManager.getInstance().disableFloat();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With no application, init was never called, so there is no context for checking
            // permission or stopping the service.
            if (application == null) {
                return;
            }
            boolean canDrawOverlays = Settings.canDrawOverlays(application);
            if (canDrawOverlays) {
                Intent serviceIntent = new Intent(application, FloatWindowService.class);
                application.stopService(serviceIntent);
            }
        }
    }

    @Override
    public void onKickOut(int errorCode, String roomId, String customReason) {
        // The listener receives the current type and mode before the base kick-out handling runs.
        if (onLogoutListener != null) {
            onLogoutListener.onLogout(mRoomType, mRoomMode);
        }

        setIsBusy(false);

        super.onKickOut(errorCode, roomId, customReason);
    }

    @Override
    public void onStreamUpdated(int stateCode, ZegoStreamInfo[] listStream, String roomId) {
        super.onStreamUpdated(stateCode, listStream, roomId);

        // Unknown rooms, voice match rooms and all group rooms are left to the base class; only
        // the remaining one-to-one call and match rooms go on.
        if (mRoomType.equals("unknown") || mRoomMode.equals("unknown")) {
            return;
        }
        if ((mRoomType.equals("voice") && mRoomMode.equals("c2c_match")) || mRoomMode.equals("group_room")) {
            return;
        }

        // For call or match rooms, state code 2001 stops both players and marks the call as
        // calling; the float video is rebound only when no stream callback is set and the stream
        // list is not empty.
        if ((mRoomMode.equals("c2c_call") || mRoomMode.equals("c2c_match")) && stateCode == 2001) {
            ZegoPlayerManagerKit.getInstance().stopPlayerFirst();
            ZegoPlayerManagerKit.getInstance().stopPlayerSecond();
            updateCallState("calling");

            if (mRoomStreamCallback == null) {
                if (listStream.length != 0) {
                    updateFloatPlayView();
                }
            }
        }
    }

    @Override
    public void onUserUpdate(ZegoUserState[] userStateList, int updateFlag) {
        super.onUserUpdate(userStateList, updateFlag);

        if (mRoomType.equals("unknown") || mRoomMode.equals("unknown")) {
            return;
        }
        if ((mRoomType.equals("voice") && mRoomMode.equals("c2c_match")) || mRoomMode.equals("group_room")) {
            return;
        }

        // With update flag 2 in a call or match room, publishing starts if it is not already
        // running, using the stream id and push token from the RoomInfo stored as extraObj.
        if ((mRoomMode.equals("c2c_call") || mRoomMode.equals("c2c_match")) && updateFlag == 2 && !isPublish()) {
            RoomInfo extras = (RoomInfo) mExtraObj;
            startPublishing(new PublishStreamParams()
                    .setStreamId(extras.getStreamId())
                    .setStreamToken(extras.getPushStreamToken())
            );
        }
    }

    public String getCallState() {
        return mCallState;
    }

    public Object getExtraObj() {
        return mExtraObj;
    }

    public void updateFloatPlayView() {
        List<RoomStreamInfo> playStreamList = getInstance().getPlayStreamList();

        if (playStreamList.size() == 0) {
            return;
        }

        // On API 23 and above, with overlay permission granted and the in-activity float off, the
        // listener binds the first stream to the overlay; otherwise the stream goes to the
        // in-activity texture view, which is null before init.
        if (Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(application) && !LiveRoomFloatViewManager.getInstance().isEnableFloat()) {
            if (onFloatViewClickListener != null) {
                onFloatViewClickListener.onUpdateWindowPlayView(playStreamList.get(0).getStreamId());
            }
        } else {
            updatePlayView(playStreamList.get(0).getStreamId(), LiveRoomFloatViewManager.getInstance().getVideoPlayView());
        }
    }
}
