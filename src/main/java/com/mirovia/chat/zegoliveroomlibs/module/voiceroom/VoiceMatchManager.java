/*
 * Keeps one shared voice-match session, the room id, token and local user, logged into a room
 * through LiveRoomManageKit. setLiveRoomLoginData and setUser must precede loginLiveRoom, which
 * installs the room and stream callbacks before logging in. Those callbacks update the login and
 * publish flags, forward stream arrivals and departures to the LiveRoomMatchListener, and post
 * finish_call on EventBus after a kick, a disconnect or a stream removal. logoutRoom and
 * clearLiveRoomLoginData reset the state for the next match.
 */
package com.mirovia.chat.zegoliveroomlibs.module.voiceroom;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomCallback;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomLoginCallback;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomStreamCallback;
import com.mirovia.chat.zegoliveroomlibs.base.entity.LoginParams;
import com.mirovia.chat.zegoliveroomlibs.base.entity.PublishStreamParams;
import com.mirovia.chat.zegoliveroomlibs.base.entity.RoomStreamInfo;
import com.mirovia.chat.zegoliveroomlibs.listener.LiveRoomLoginCallback;
import com.mirovia.chat.zegoliveroomlibs.listener.LiveRoomMatchListener;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class VoiceMatchManager {
    private static VoiceMatchManager instance;
    private LiveRoomLoginCallback liveRoomLoginCallback;
    private LiveRoomMatchListener liveRoomAddListener;

    private String TAG = "VoiceRoom-" + VoiceMatchManager.class.getSimpleName();
    private boolean isLogin = false;
    private boolean isPublish = false;
    private String mAccessToken = "";
    /**
     * Local user and its published stream id; the stream callbacks compare against it to tell the
     * own stream from others.
     */
    private ZegoStreamInfo mSelfStreamInfo;
    private String mRoomId = "";

    /**
     * Ids added by startPublishing; logoutRoom calls stopPlayingStream on each, and
     * clearLiveRoomLoginData empties it.
     */
    private List<String> mStreamIdList = new ArrayList<>();

    /**
     * Lazily creates the single instance, checking again inside the class lock so two racing
     * callers do not both construct it.
     */
    public static VoiceMatchManager getInstance() {
        if (instance == null) {
            synchronized (VoiceMatchManager.class) {
                if (instance == null) {
                    instance = new VoiceMatchManager();
                }
            }
        }
        return instance;
    }

    private void setZegoCallback() {
        LiveRoomManageKit.getInstance().setRoomCallback(new RoomCallback() {
            @Override
            public void onUpdateLiveDuration(long duration, String timeString) {

            }

            @Override
            public void kickRoom(String roomId, String reason) {
                clearZegoCallback();
                clearLiveRoomLoginData();
                logoutRoom();
                if (liveRoomAddListener != null) {
                    liveRoomAddListener.exitRoom();
                }
                EventBus.getDefault().post(0, "finish_call");
            }

            @Override
            public void onDisconnect(String roomId) {
                clearZegoCallback();
                clearLiveRoomLoginData();
                logoutRoom();
                if (liveRoomAddListener != null) {
                    liveRoomAddListener.exitRoom();
                }
                EventBus.getDefault().post(0, "finish_call");
            }

            @Override
            public void onUpdateOnlineCount(int count) {
            }
        });

        LiveRoomManageKit.getInstance().setRoomStreamCallback(new RoomStreamCallback() {
            @Override
            public void onStreamUpdated(boolean isAdd, List<RoomStreamInfo> listStream) {
                // Each added stream not owned by the local user sends the listener the total
                // count; the own stream is recognized only once onPublishStateUpdate has stored a
                // stream id.
                if (isAdd) {
                    for (RoomStreamInfo roomStreamInfo : listStream) {
                        if (mSelfStreamInfo != null && !TextUtils.isEmpty(mSelfStreamInfo.streamID) && TextUtils.equals(roomStreamInfo.getUserId(), mSelfStreamInfo.userID)) {
                            Log.d(TAG, "============= <RoomCallback> - 自己流的变化 roomID：" + mRoomId);
                        } else {
                            Log.d(TAG, "============= <RoomCallback> - 新增流类型的变化 roomID：" + mRoomId);
                            if (liveRoomAddListener != null) {
                                liveRoomAddListener.loginSuccess(mRoomId, listStream.size());
                            }
                        }
                    }
                    // With at most two streams the listener also gets streamId;userId entries, for
                    // example two streams give [s1;u1, s2;u2].
                    if (listStream.size() <= 2) {
                        List<String> nameList = new ArrayList<>();
                        for (RoomStreamInfo roomStreamInfo : listStream) {
                            nameList.add(roomStreamInfo.getStreamId() + ";" + roomStreamInfo.getUserId());
                        }
                        if (liveRoomAddListener != null) {
                            liveRoomAddListener.loginSuccess(mRoomId, nameList);
                        }
                    }
                } else {
                    // Each removed stream stops playing; if it is the local published stream the
                    // listener exits and, while isPublish is true, the id is cleared and
                    // publishing stopped.
                    for (RoomStreamInfo roomStreamInfo : listStream) {
                        if (mSelfStreamInfo != null && !TextUtils.isEmpty(mSelfStreamInfo.streamID) && TextUtils.equals(mSelfStreamInfo.streamID, roomStreamInfo.getStreamId())) {
                            if (liveRoomAddListener != null) {
                                liveRoomAddListener.exitRoom();
                            }
                            if (isPublish) {
                                isPublish = false;
                                mSelfStreamInfo.streamID = "";
                                stopPublisher();
                            }
                        }
                        stopPlayingStream(roomStreamInfo.getStreamId());
                    }
                    // Posted once per removal update, whichever streams were removed.
                    EventBus.getDefault().post(0, "finish_call");
                }
            }

            @Override
            public void onPublishStateUpdate(int state, String streamID) {
                // State 0 is treated as publishing and records the stream id used to spot the own
                // stream; any other state clears it.
                if (state == 0) {
                    isPublish = true;
                    if (mSelfStreamInfo != null)
                        mSelfStreamInfo.streamID = streamID;
                } else {
                    if (mSelfStreamInfo != null)
                        mSelfStreamInfo.streamID = "";
                    isPublish = false;
                }
            }

            @Override
            public void onPlayStateUpdate(int state, String streamID) {
            }
        });
    }

    private void clearZegoCallback() {
        LiveRoomManageKit.getInstance().setRoomCallback(null);
        LiveRoomManageKit.getInstance().setRoomStreamCallback(null);
    }

    public void setLiveRoomLoginData(String roomId, String token) {
        this.mRoomId = roomId;
        this.mAccessToken = token;
    }

    /**
     * True when both a token and a room id have been set, whether or not login succeeded.
     */
    public boolean isCreateLiveRoom() {
        return !TextUtils.isEmpty(mAccessToken) && !TextUtils.isEmpty(mRoomId);
    }

    public void enableMic(boolean enable) {
        LiveRoomManageKit.getInstance().enableMic(enable);
    }

    public void setBuiltInSpeakerOn(boolean enable) {
        LiveRoomManageKit.getInstance().setBuiltInSpeakerOn(enable);
    }

    public boolean isLoginLiveRoom() {
        return this.isLogin;
    }

    public String getRoomId() {
        return mRoomId;
    }

    /**
     * Resets all session state; mSelfStreamInfo becomes null, so setUser must run again before the
     * next loginLiveRoom.
     */
    public void clearLiveRoomLoginData() {
        isLogin = false;
        isPublish = false;
        mRoomId = mAccessToken = "";
        mSelfStreamInfo = null;
        mStreamIdList.clear();
    }

    /**
     * The new stream info holds only the user; its stream id stays unset until a publish state
     * update.
     */
    public void setUser(String userID, String userName) {
        this.mSelfStreamInfo = new ZegoStreamInfo();
        this.mSelfStreamInfo.userID = userID;
        this.mSelfStreamInfo.userName = userName;
    }

    public void setLiveRoomLoginListener(LiveRoomLoginCallback liveRoomLoginCallback) {
        this.liveRoomLoginCallback = liveRoomLoginCallback;
    }

    public void setLiveRoomAddListener(LiveRoomMatchListener liveRoomAddListener) {
        this.liveRoomAddListener = liveRoomAddListener;
    }

    /**
     * Callbacks are installed before login so stream updates during and after it are handled;
     * mSelfStreamInfo is dereferenced, so setUser must have run.
     */
    public void loginLiveRoom() {
        setZegoCallback();
        Log.d("==========loginLiveRoom", "mRoomId   " + mRoomId);
        LoginParams loginParams = new LoginParams(mRoomId, mAccessToken, "voice", "c2c_match", mSelfStreamInfo.userID, mSelfStreamInfo.userName);
        LiveRoomManageKit.getInstance().loginRoom(loginParams, new RoomLoginCallback() {
            @Override
            public void loginSuccess(String roomName) {
                isLogin = true;
                // Existing streams are reported as a count, as a streamId;userId list when there
                // are at most two, and each is then played with an empty token and no view.
                List<RoomStreamInfo> zegoStreamInfos = LiveRoomManageKit.getInstance().getPlayStreamList();
                if (liveRoomAddListener != null) {
                    liveRoomAddListener.loginSuccess(mRoomId, zegoStreamInfos.size());
                }
                if (zegoStreamInfos.size() <= 2) {
                    List<String> nameList = new ArrayList<>();
                    for (RoomStreamInfo roomStreamInfo : zegoStreamInfos) {
                        nameList.add(roomStreamInfo.getStreamId() + ";" + roomStreamInfo.getUserId());
                    }
                    if (liveRoomAddListener != null) {
                        liveRoomAddListener.loginSuccess(mRoomId, nameList);
                    }
                }
                Log.d(TAG, "============= <loginLiveRoom> onLoginCompletion - zegoStreamInfos.length: " + zegoStreamInfos.size());
                for (RoomStreamInfo zegoStreamInfo : zegoStreamInfos) {
                    startPlayingStream(zegoStreamInfo.getStreamId(),"",null);
                }
            }

            @Override
            public void loginFailed(int errorCode, String reason) {
                isLogin = false;
                if (liveRoomLoginCallback != null) {
                    liveRoomLoginCallback.loginFailed(errorCode);
                }
            }
        });
    }

    /**
     * The id is recorded so logoutRoom stops it; the extra info is copied onto the local stream
     * info when a user is set.
     */
    public void startPublishing(String streamToken, String streamId, String title, String extraInfo) {
        mStreamIdList.add(streamId);
        PublishStreamParams publishStreamParams = new PublishStreamParams();
        publishStreamParams.setTitle("");
        publishStreamParams.setStreamId(streamId);
        publishStreamParams.setStreamToken(streamToken);
        publishStreamParams.setExtraInfo(extraInfo);
        LiveRoomManageKit.getInstance().startPublishing(publishStreamParams);
        if (mSelfStreamInfo != null)
            mSelfStreamInfo.extraInfo = extraInfo;
    }

    public void stopPublisher() {
        LiveRoomManageKit.getInstance().stopPublishing();
    }

    /**
     * Empty ids are ignored; stopPlayingStream has the same guard.
     */
    public void startPlayingStream(String streamId, String playStreamToken, View view) {
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        LiveRoomManageKit.getInstance().startPlayingStream(streamId, playStreamToken, view);
    }

    public void stopPlayingStream(String streamId) {
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        LiveRoomManageKit.getInstance().stopPlayingStream(streamId);
    }

    /**
     * Ignored unless logged in with both room id and token present.
     */
    public void setPlayVolume(int value) {
        if (!isLogin || TextUtils.isEmpty(mAccessToken) || TextUtils.isEmpty(mRoomId)) {
            return;
        }
        LiveRoomManageKit.getInstance().setPlayVolume(value);
    }

    /**
     * Publishing and recorded streams stop before logout, then callbacks are removed so later room
     * events are not handled, then state is reset and the listener notified.
     */
    public void logoutRoom() {
        LiveRoomManageKit.getInstance().stopPublishing();
        for (String streamId : mStreamIdList) {
            LiveRoomManageKit.getInstance().stopPlayingStream(streamId);
        }
        LiveRoomManageKit.getInstance().logoutRoom();
        clearZegoCallback();
        clearLiveRoomLoginData();
        if (liveRoomAddListener != null) {
            liveRoomAddListener.exitRoom();
        }
    }
}
