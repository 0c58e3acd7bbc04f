/*
 * Keeps the client-side state of a live audio/video room session (login state, room ID, type and
 * mode, local device switches, publish state and the list of streams being played) and turns
 * live-room SDK events into calls on the app's room, stream and remote-device listeners. Login
 * goes in two steps: loginRoom checks the request and marks the session as logging in, and
 * onLogged must then record the room and mark it as logged in. Stream, publish and device events
 * update mPlayStreamList and the publish fields before the listeners are told. Kick-out,
 * disconnect and logoutRoom all end in onLogout, which resets every session field and drops the
 * room and stream listeners. The SDK-facing actions here only log or store a flag.
 */
package com.mirovia.chat.zegoliveroomlibs.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.Toaster;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomCallback;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomLoginCallback;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomRemoteDeviceCallback;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomStreamCallback;
import com.mirovia.chat.zegoliveroomlibs.base.entity.LoginParams;
import com.mirovia.chat.zegoliveroomlibs.base.entity.PublishStreamParams;
import com.mirovia.chat.zegoliveroomlibs.base.entity.RoomConstants;
import com.mirovia.chat.zegoliveroomlibs.base.entity.RoomStreamInfo;
import com.mirovia.chat.zegoliveroomlibs.utils.LiveRoomUtils;
import com.mirovia.chat.zegoliveroomlibs.utils.SystemUtil;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

// 即构SDK房间基类
// 此类只记录状态，功能在子类中实现
public abstract class ZegoLiveRoomEventListener {
    protected static final String TAG = ZegoLiveRoomEventListener.class.getSimpleName();
    /**
     * Fallback context for getSoLibPath when the caller passes a null Context.
     */
    protected Application application;

    // 是否是测试环境
    protected boolean isTestEnv = false;

    // SDK是否初始化
    protected boolean isInit = false;

    // 麦克风开关状态
    protected boolean isEnableMic = true;

    // 扬声器开关状态
    protected boolean builtInSpeakerOn = true;

    // 摄像头开关状态
    protected boolean isEnableCamera = false;

    // 前置摄像头开关状态
    private boolean isFrontCamera = true;

    // 房间登录状态：0 未登录，-1 登录中，1 已登录
    protected int loginState = RoomConstants.RoomLoginState.LOGOUT;

    // 记录当前登录房间ID
    protected String mRoomId;

    // 当前房间类型
    protected String mRoomType = "unknown";

    // 当前房间模式
    protected String mRoomMode = "unknown";

    // 当前通话状态
    protected String mCallState = "none";

    // 当前是否正在推流
    protected boolean isPublish = false;

    // 记录当前推流流id
    protected String mPublishStreamId;

    // 当前播放流列表
    protected List<RoomStreamInfo> mPlayStreamList = new ArrayList<>();

    // 设置环境（是否是测试环境）
    public void setEvnConfig(boolean isTestEnv) {
        Timber.d("============= " + "setEvnConfig - isTestEnv: " + isTestEnv);

        this.isTestEnv = isTestEnv;
    }

    // 获取存放so文件的目录文件夹
    protected String getSoLibPath(Context context) {
        // The passed context wins over application. If both are null the result is an empty
        // string, so getSoLibFilePath then returns just the separator plus the file name.
        if (context != null) {
            return context.getFilesDir().getPath() + File.separator + "zegolib";
        }

        if (application != null) {
            return application.getFilesDir().getPath() + File.separator + "zegolib";
        }
        return "";
    }

    // 获取so库的文件路径
    protected String getSoLibFilePath(Context context) {
        // The library file name is picked by CPU word size: SystemUtil.isCPUInfo64 selects the
        // 64-bit build, and anything else falls back to the 32-bit build.
        if (SystemUtil.isCPUInfo64()) {
            return getSoLibPath(context) + File.separator + "libzegoliveroom_220511-v6.10.0-64.so";
        } else {
            return getSoLibPath(context) + File.separator + "libzegoliveroom_220511-v6.10.0-32.so";
        }
    }

    // 是否存在SO文件
    protected boolean hasSoLib(Context context) {
        // Only tests that the file exists at the chosen path. When both contexts are null, the
        // path is just the separator plus the file name, and File resolves it from the filesystem
        // root.
        File file = new File(getSoLibFilePath(context));
        return file.exists();
    }

    // 初始化SDK
    public void initSDK(String soLabUrl) {
        // The base version only logs, so isInit stays false unless other code sets it.
        Timber.d("============= " + "initSDK");

    }

    // SDK是否已初始化
    public boolean isInit() {
        return isInit;
    }

    // 下载kit库
    public void downloadSoLib(String downloadUrl, String filePath) {
        Timber.d("============= " + "downloadSoLib");
    }

    // 登陆房间前，设置用户信息
    protected void setUser(String userId, String userName) {
        Timber.d("============= " + "setUser userId: " + userId + " userName：" + userName);
    }

    // 登陆房间
    public void loginRoom(LoginParams loginParams, RoomLoginCallback roomLoginCallback) {
        Timber.d("============= " + "loginRoom - roomId: " + loginParams.getRoomId());

        // 检查房间类型
        if (TextUtils.equals(loginParams.getRoomType(), "unknown")
                || TextUtils.equals(loginParams.getRoomMode(), "unknown")) {
            Timber.d("============= " + "loginRoom RoomType - error");
            if (roomLoginCallback != null) {
                roomLoginCallback.loginFailed(1000, "不支持该房间类型");
            }
            return;
        }

        // 如果已经登录，判断当前房间是否一致
        if (isLogin()) {
            // 同为语音派对房间时，房间不同则退出上一个房间
            if (loginParams.getRoomType().equals("voice")
                    && loginParams.getRoomMode().equals("group_room")
                    && loginParams.getRoomType().equals(mRoomType)
                    && loginParams.getRoomMode().equals(mRoomMode)) {
                Timber.d("============= " + "loginRoom - 登录语音派对房间、退出上一个语音派对房间");
                if (!TextUtils.equals(mRoomId, loginParams.getRoomId())) {
                    logoutRoom();
                }
                return;
            }

            // RoomId不一致则为不同房间
            if (!TextUtils.equals(mRoomId, loginParams.getRoomId())) {
                Timber.d("============= " + "loginRoom - 已加入其它语音或视频房间");
                if (roomLoginCallback != null) {
                    roomLoginCallback.loginFailed(1000, "已加入其它语音或视频房间，请先退出后再加入");
                }
                return;
            } else if (TextUtils.equals(mRoomId, loginParams.getRoomId())) { // 如果是相同房间，不用进行操作
                return;
            }
        }

        // 重置房间状态
        this.loginState = RoomConstants.RoomLoginState.LOGGING;
        enableMic(true);
        // The camera is switched on only for "video" rooms. For example, roomType "voice" calls
        // enableCamera(false).
        enableCamera(loginParams.getRoomType().equals("video"));
        setUser(loginParams.getUserId(), loginParams.getUserName());
    }

    // 退出房间
    public void logoutRoom() {
        Timber.d("============= " + "logoutRoom");

        // The listener is told with reason "CLOSE" before onLogout runs, because onLogout sets
        // mRoomCallback to null.
        if (mRoomCallback != null) {
            mRoomCallback.kickRoom(mRoomId, "CLOSE");
        }

        // 清理房间数据
        onLogout();
    }

    // 登录成功后
    protected void onLogged(String roomId, String roomType, String roomMode) {
        Timber.d("============= " + "onLogged - roomId: " + roomId);

        // 重置房间状态
        mRoomId = roomId;
        // The room type and mode saved here are what the next loginRoom compares against for the
        // voice group_room case.
        mRoomType = roomType;
        mRoomMode = roomMode;
        loginState = RoomConstants.RoomLoginState.LOGGED;
        // The camera flag is applied again from the confirmed room type, matching what loginRoom
        // set.
        enableCamera(roomType.equals("video"));
    }

    // 退出登陆清理数据
    protected void onLogout() {
        Timber.d("============= " + "onLogoutRoom - clear");

        // 清理房间数据
        isPublish = false;
        // Every session field goes back to its default, so isLogin, isPublish and getRoomType read
        // as logged out with type "unknown".
        mPublishStreamId = "";
        mRoomId = "";
        mCallState = "none";
        mRoomType = "unknown";
        mRoomMode = "unknown";
        loginState = RoomConstants.RoomLoginState.LOGOUT;
        // The room and stream listeners are dropped and must be set again for the next room.
        // mRoomRemoteDeviceCallback is not reset here and stays set after logout.
        mRoomCallback = null;
        mRoomStreamCallback = null;

        mPlayStreamList.clear();
        // Also clears the busy flag held by ZegoLiveRoomManager.
        ZegoLiveRoomManager.setIsBusy(false);
    }

    // 设置监听房间状态
    protected RoomCallback mRoomCallback;

    /**
     * Replaced by each call. onLogout sets it back to null.
     */
    public void setRoomCallback(RoomCallback roomCallback) {
        this.mRoomCallback = roomCallback;
    }

    // 设置监听房间推、播流状态
    protected RoomStreamCallback mRoomStreamCallback;

    public void setRoomStreamCallback(RoomStreamCallback roomStreamCallback) {
        this.mRoomStreamCallback = roomStreamCallback;
    }

    // 设置监听房间远程设备状态更新通知回调
    protected RoomRemoteDeviceCallback mRoomRemoteDeviceCallback;

    public void setRoomRemoteDeviceCallback(RoomRemoteDeviceCallback roomRemoteDeviceCallback) {
        this.mRoomRemoteDeviceCallback = roomRemoteDeviceCallback;
    }

    // 是否已登陆房间
    public boolean isLogin() {
        return loginState == RoomConstants.RoomLoginState.LOGGED;
    }

    // 是否正在推流
    public boolean isPublish() {
        return isPublish;
    }

    // 返回当前推流ID
    public String getPublishStreamId() {
        return mPublishStreamId;
    }

    // 返回当前房间的类型
    public String getRoomType() {
        return mRoomType;
    }

    // 返回当前房间的模式
    public String getRoomMode() {
        return mRoomMode;
    }

    // 推流
    public void startPublishing(PublishStreamParams publishStreamParams) {
        Timber.d("============= " + "startPublishing - publishStreamParams：" + publishStreamParams.toString());
    }

    // 停止推流
    public void stopPublishing() {
        Timber.d("============= " + "stopPublishing");

        // 重置推流状态
        isPublish = false;
        mPublishStreamId = "";
    }

    // 播放流
    public void startPlayingStream(String streamId, String pullStreamToken, View displayView) {
        Timber.d("============= " + "startPlayingStream - streamId: " + streamId + " pullStreamToken：" + pullStreamToken);
    }

    // 更新播放视图
    // displayView 显示播放视图
    public void updatePlayView(String streamID, Object displayView) {
        Timber.d("updatePlayView - streamID：" + streamID);
    }

    // 停止播放流
    public void stopPlayingStream(String streamId) {
        Timber.d("stopPlayingStream - streamId: " + streamId);

    }

    // 设置音频采集配置
    public void setAudioRecordConfig() {
        Timber.d("============= " + "setAudioRecordConfig");

    }

    // 开启推流前预览
    // previewView 显示预览视图
    public void startPreview(View previewView) {
        Timber.d("============= " + "startPreview");

    }

    // 更新预览视图
    // previewView 显示预览视图
    public void setPreviewView(View previewView) {
        Timber.d("============= " + "setPreviewView");

    }

    // 停止推流前预览
    public void stopPreview() {
        Timber.d("============= " + "stopPreview");

    }

    // 获取是否开启麦克风状态
    public boolean isEnableMic() {
        return isEnableMic;
    }

    // 开启麦克风
    public void enableMic(boolean isEnable) {
        Timber.d("============= " + "enableMic：" + isEnable);
        isEnableMic = isEnable;
    }

    // 获取是否开启扬声器状态
    public boolean isBuiltInSpeakerOn() {
        return builtInSpeakerOn;
    }

    // 开启扬声器
    public void setBuiltInSpeakerOn(boolean speakerOn) {
        Timber.d("setBuiltInSpeakerOn - speakerOn：" + speakerOn);
        builtInSpeakerOn = speakerOn;
    }

    // 获取是否开启摄像头状态
    public boolean isEnableCamera() {
        return isEnableCamera;
    }

    // 摄像头开关
    public void enableCamera(boolean enableCamera) {
        Timber.d("enableCamera - enableCamera：" + enableCamera);
        isEnableCamera = enableCamera;
    }

    // 获取前摄像头开关状态
    public boolean isFrontCamera() {
        return isFrontCamera;
    }

    // 切换前后置摄像头
    public void switchFrontCamera(boolean isFront) {
        Timber.d("switchFrontCamera - isFront：" + isFront);
        isFrontCamera = isFront;
    }

    // 返回当前播放流列表
    public List<RoomStreamInfo> getPlayStreamList() {
        // Returns the live list itself, not a copy, so anything the caller changes alters the
        // stream tracking used by the player and device callbacks.
        return mPlayStreamList;
    }

    // 设置播放音量
    public void setPlayVolume(int volume) {
        Timber.d("setPlayVolume - volume：" + volume);
    }

    // 即构回调
    // 被服务器踢出房间时回调
    // roomID 房间 ID
    // reason 踢出原因
    public void onKickOut(int reason, String roomID, String customReason) {
        Timber.d("============= <IZegoRoomCallback> " + "onKickOut- reason：" + reason + " roomID：" + roomID + " customReason：" + customReason);

        // 清理房间相关数据
        if (!TextUtils.isEmpty(mRoomId) && !TextUtils.isEmpty(roomID) && roomID.equals(mRoomId)) {
            if (mRoomCallback != null) {
                mRoomCallback.kickRoom(roomID, customReason);
            }
        }

        // The mode is read before onLogout resets it to "unknown". For c2c_match and c2c_call
        // rooms, customReason picks a toast: "CLOSE", "KICK", "TIMEOUT" or "FULL". Any other
        // reason shows nothing.
        if (mRoomMode.equals("c2c_match") || mRoomMode.equals("c2c_call")) {
            if (customReason.equals("CLOSE")) {
                Toaster.show("通话结束");
            } else if (customReason.equals("KICK")) {
                Toaster.show("对方已拒绝");
            } else if (customReason.equals("TIMEOUT")) {
                Toaster.show("通话未接听");
            } else if (customReason.equals("FULL")) {
                Toaster.show("房间已满");
            }
        }

        onLogout();
    }

    // 网络连接断开
    // roomID 房间 ID
    // errorCode 错误值
    public void onDisconnect(int errorCode, String roomID) {
        Timber.d("============= <IZegoRoomCallback> " + "onDisconnect - errorCode：" + errorCode + " roomID：" + roomID);

        // 清理房间相关数据
        if (!TextUtils.isEmpty(mRoomId) && !TextUtils.isEmpty(roomID) && roomID.equals(mRoomId)) {
            if (mRoomCallback != null) {
                mRoomCallback.onDisconnect(roomID);
            }
        }

        // The session is cleared whichever room was named, which also drops the listeners.
        onLogout();
    }

    // 网络重连
    // roomID 房间 ID
    // errorCode 错误值
    public void onReconnect(int errorCode, String roomID) {
        Timber.d("============= <IZegoRoomCallback> " + "onReconnect - errorCode：" + errorCode + " roomID：" + roomID);

    }

    // 网络临时中断
    // roomID 房间 ID
    // errorCode 错误值
    public void onTempBroken(int errorCode, String roomID) {
        Timber.d("============= <IZegoRoomCallback> " + "onTempBroken - errorCode：" + errorCode + " roomID：" + roomID);

    }

    // 流数据更新
    // updateType 播放流更新类型，新增流(2001)和删除流(2002)
    // listStream 播放流信息列表
    // roomID 房间 ID
    public void onStreamUpdated(int updateType, ZegoStreamInfo[] listStream, String roomID) {
        Timber.d("============= <IZegoRoomCallback> " + "onStreamUpdated- type：" + updateType + " roomID：" + roomID);

        // Collects every stream in the event, whatever its type, so the listener always receives
        // the full batch.
        List<RoomStreamInfo> list = new ArrayList<>();
        for (ZegoStreamInfo streamInfo : listStream) {
            RoomStreamInfo roomStreamInfo = new RoomStreamInfo()
                    .setStreamId(streamInfo.streamID)
                    .setUserId(streamInfo.userID);
            list.add(roomStreamInfo);

            // Type 2001 adds each stream to mPlayStreamList and starts playing it with an empty
            // token and no view. Type 2002 removes it. Other types only reach the listener.
            if (updateType == 2001) { // 新增流，开始拉流
                //  当前所有播放流
                mPlayStreamList.add(roomStreamInfo);

                // 拉流，开始播放流
                startPlayingStream(streamInfo.streamID, "", null);
            } else if (updateType == 2002) { // 删除流，退出拉流
                // List.remove matches by equals against a RoomStreamInfo that was just built from
                // the stream and user IDs.
                mPlayStreamList.remove(roomStreamInfo);

                // 停止推流
                if (!TextUtils.isEmpty(mPublishStreamId) && TextUtils.equals(streamInfo.streamID, mPublishStreamId)) {
                    stopPublishing();
                }

                // 停止拉流
                stopPlayingStream(streamInfo.streamID);
            }
        }

        // The boolean is true only for 2001. For example, a 2002 removal, or any other type,
        // reaches the listener as false.
        if (mRoomStreamCallback != null) {
            mRoomStreamCallback.onStreamUpdated(updateType == 2001, list);
        }
    }

    // 用户状态更新
    // listUser 更新用户列表
    // updateType 用户状态更新类型
    public void onUserUpdate(ZegoUserState[] listUser, int updateType) {
        Timber.d("============= <IZegoRoomCallback> " + "onUserUpdate - updateType：" + updateType);

    }

    // 在线人数更新
    // count 在线人数
    public void onUpdateOnlineCount(String roomID, int count) {
        Timber.d("============= <IZegoRoomCallback> " + "onUpdateOnlineCount - roomID：" + roomID + " onlineCount：" + count);

        if (mRoomCallback != null) {
            mRoomCallback.onUpdateOnlineCount(count);
        }
    }

    // 推流状态有更新回调
    // stateCode 推流状态
    // streamID 流ID
    public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> streamInfo) {
        Timber.d("============= <IZegoLivePublisherCallback> " + "onPublishStateUpdate - stateCode：" + stateCode
                + " streamID：" + streamID
                + "\n streamInfo：" + LiveRoomUtils.transMapToString(streamInfo));
        // State code 0 means publishing is active and records the stream ID. Any other code clears
        // both fields, so a failure also counts as not publishing.
        if (stateCode == 0) {
            isPublish = true;
            mPublishStreamId = streamID;
        } else {
            isPublish = false;
            mPublishStreamId = "";
        }

        if (mRoomStreamCallback != null) {
            mRoomStreamCallback.onPublishStateUpdate(stateCode, streamID);
        }
    }

    // 播放流状态,有更新回调
    // stateCode 播放流状态
    // streamID 流ID
    public void onPlayStateUpdate(int stateCode, String streamID) {
        Timber.d("============= <IZegoLivePlayerCallback> " + "onPlayStateUpdate - stateCode：" + stateCode + " streamID: " + streamID);

        // Only the first entry with a matching stream ID is updated, and its play flag is true
        // only for state code 0.
        for (RoomStreamInfo roomStreamInfo : mPlayStreamList) {
            if (TextUtils.equals(streamID, roomStreamInfo.getStreamId())) {
                roomStreamInfo.setIsPlay(stateCode == 0);
                break;
            }
        }

        if (mRoomStreamCallback != null) {
            mRoomStreamCallback.onPlayStateUpdate(stateCode, streamID);
        }
    }

    // 远程摄像头状态更改回调
    // streamID 流ID
    // status 摄像头状态
    // reason 摄像头状态更改原因
    public void onRemoteCameraStatusUpdate(String streamID, int status, int reason) {
        Timber.d("============= <IZegoLivePlayerCallback2> " + "onRemoteCameraStatusUpdate - streamID：" + streamID);

        // 未经过授权
        if (status == -1) {
            return;
        }

        // 更新播放流状态
        for (RoomStreamInfo roomStreamInfo : mPlayStreamList) {
            if (TextUtils.equals(roomStreamInfo.getStreamId(), streamID)) {
                roomStreamInfo.setEnableCamera(status == 0);
            }
        }

        if (mRoomRemoteDeviceCallback != null) {
            mRoomRemoteDeviceCallback.onRemoteCameraStatusUpdate(streamID, status == 0);
        }
    }

    // 远程麦克风状态更改回调
    // streamID 流ID
    // status 麦克风状态
    // reason 麦克风状态更改原因
    public void onRemoteMicStatusUpdate(String streamID, int status, int reason) {
        Timber.d("============= <IZegoLivePlayerCallback2> " + "onRemoteMicStatusUpdate - streamID：" + streamID + " status：" + status);

        // 未经过授权
        if (status == -1) {
            return;
        }

        // 更新播放流状态
        for (RoomStreamInfo roomStreamInfo : mPlayStreamList) {
            if (TextUtils.equals(roomStreamInfo.getStreamId(), streamID)) {
                roomStreamInfo.setEnableMike(status == 0);
            }
        }

        if (mRoomRemoteDeviceCallback != null) {
            mRoomRemoteDeviceCallback.onRemoteMicStatusUpdate(streamID, status == 0);
        }
    }

    // 远程扬声器状态更改回调
    // streamID 流ID
    // status 扬声器状态
    // reason 扬声器状态更改原因
    public void onRemoteSpeakerStatusUpdate(String streamID, int status, int reason) {
        Timber.d("============= <IZegoLivePlayerCallback2> " + "onRemoteSpeakerStatusUpdate - streamID：" + streamID + " - status：" + status);

        // 未经过授权
        if (status == -1) {
            return;
        }

        if (mRoomRemoteDeviceCallback != null) {
            mRoomRemoteDeviceCallback.onRemoteSpeakerStatusUpdate(streamID, status == 0);
        }
    }

    // 播放声浪强度回调
    // infos 声浪强度信息列表
    public void onSoundLevelUpdate(ZegoSoundLevelInfo[] infos) {
        // Each info is forwarded one by one. With no remote-device listener set, the loop runs but
        // sends nothing.
        for (ZegoSoundLevelInfo soundLevelInfo : infos) {
            if (mRoomRemoteDeviceCallback != null) {
                mRoomRemoteDeviceCallback.onSoundLevelUpdate(soundLevelInfo.streamID, soundLevelInfo.soundLevel);
            }
        }
    }

    // 本地声浪强度回调
    // soundLevelInfo 声浪强度信息
    public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo soundLevelInfo) {
        // Local capture levels go through the same onSoundLevelUpdate call as remote streams,
        // keyed by the stream ID in the info.
        if (mRoomRemoteDeviceCallback != null) {
            mRoomRemoteDeviceCallback.onSoundLevelUpdate(soundLevelInfo.streamID, soundLevelInfo.soundLevel);
        }
    }

}
