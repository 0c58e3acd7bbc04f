/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom), written from the project's calls. The SDK
 * is not served and its engine is an Android native library (the app downloads it at run time); this
 * replacement carries no audio or video.
 *
 * What it does: initSDK answers 0 (the app ID and sign are kept, not checked: there is no Zego server);
 * loginRoom enters a room kept in this process and answers with the streams other users publish there;
 * startPublishing2 adds the user's stream (the user of setUser at login) to the room, where the other engines
 * logged in hear it and can play it, and reports state 0; stopPublishing and logoutRoom take it out again;
 * startPlayingStream reports 0 for a stream that is in the room, else STATE_STREAM_NOT_FOUND; logoutRoom
 * leaves. With the setting chat.zego_callback_url, a room login and logout are POSTed there, as Zego's server
 * calls the app's server back. Callbacks are posted to the main looper. Camera, microphone, preview and volume
 * calls succeed and change nothing.
 *
 * Test hooks (public static, "simulate..."): simulateStreamAdded / simulateStreamRemoved (another user
 * starts or stops publishing, a user new to the room joining it first; or Zego's server closes a stream),
 * simulateKickOut, simulateOnlineCount; resetStandIn clears all rooms.
 */
package com.zego.zegoliveroom;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.callback.IZegoAudioRecordCallback2;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLogHookCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoAudioRecordConfig;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One engine instance of the live room: SDK start, room login, publishing and playing streams.
 */
public class ZegoLiveRoom {
    /** Stream update type: streams were added. */
    public static final int STREAM_ADDED = 2001;
    /** Stream update type: streams were removed. */
    public static final int STREAM_REMOVED = 2002;

    /** Error: initSDK has not completed. */
    public static final int ERROR_NOT_INIT = 10000001;
    /** Error: the call needs a logged-in room. */
    public static final int ERROR_NOT_LOGIN = 10000105;
    /** Error: login without a room ID. */
    public static final int ERROR_INVALID_ROOM = 10000106;
    /** Play state: no such stream in the room. */
    public static final int STATE_STREAM_NOT_FOUND = 12301011;

    private static final String VERSION = "6.10.0-stand-in";

    /** roomID -> streamID -> stream, for streams of other users. */
    private static final Map<String, Map<String, ZegoStreamInfo>> ROOMS = new HashMap<>();
    /** The engines with a logged-in room, for the test hooks. */
    private static final List<ZegoLiveRoom> ENGINES = new ArrayList<>();
    private static Handler sHandler;
    /** The user of setUser, taken by each engine when it logs in. */
    private static String sUserID;
    private static String sUserName;

    private boolean initialized;
    private String roomID;
    private String publishStreamID;
    private String userID;
    private String userName;
    private final Map<String, Object> playing = new LinkedHashMap<>();
    private IZegoIMCallback imCallback;
    private IZegoRoomCallback roomCallback;
    private IZegoLivePlayerCallback2 playerCallback;
    private IZegoLivePublisherCallback publisherCallback;

    /**
     * Where the engine's native library and logs are. The stand-in needs no library.
     */
    public interface SDKContextEx {
        String getSoFullPath();

        String getLogPath();

        long getLogFileSize();

        IZegoLogHookCallback getLogHookCallback();

        String getSubLogFolder();

        Application getAppContext();
    }

    // ---- process-wide settings ------------------------------------------------------------------

    /** Takes the SDK context; 0 means accepted (nothing is loaded), -1 a missing context. */
    public static int setSDKContext(SDKContextEx context) {
        return context == null ? -1 : 0;
    }

    /**
     * Ignored in this stub, as there is no Zego server to reach; in the SDK this flag chooses
     * between Zego's test and production environments.
     */
    public static void setTestEnv(boolean testEnv) {
    }

    /** The user that logs into rooms and publishes. */
    public static void setUser(String userID, String userName) {
        sUserID = userID;
        sUserName = userName;
    }

    /**
     * A fixed string in this stub, whatever the app set up; the SDK answers with the version of
     * its own engine.
     */
    public static String version() {
        return VERSION;
    }

    public static void setAudioDeviceMode(int mode) {
    }

    private static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
            return;
        }
        if (sHandler == null) {
            sHandler = new Handler(main);
        }
        sHandler.post(r);
    }

    // ---- engine ---------------------------------------------------------------------------------

    /** Starts the engine; the callback gets 0. The app ID and sign are kept, not checked. */
    public boolean initSDK(long appID, byte[] appSign, IZegoInitSDKCompletionCallback callback) {
        initialized = true;
        if (callback != null) {
            post(() -> callback.onInitSDK(0));
        }
        return true;
    }

    public boolean enableAGC(boolean enable) {
        return true;
    }

    public boolean enableNoiseSuppress(boolean enable) {
        return true;
    }

    public boolean setAudioBitrate(int bitrate) {
        return true;
    }

    public void setLatencyMode(int mode) {
    }

    public boolean enableAEC(boolean enable) {
        return true;
    }

    public void enableAECWhenHeadsetDetected(boolean enable) {
    }

    public void enableLoopback(boolean enable) {
    }

    /** Asks for captured audio through IZegoAudioRecordCallback2 (none arrives: there is no microphone). */
    public boolean enableSelectedAudioRecord(ZegoAudioRecordConfig config) {
        return true;
    }

    public void setCaptureVolume(int volume) {
    }

    public boolean setAVConfig(ZegoAvConfig config) {
        return true;
    }

    /**
     * Both flags are ignored here: addStream sends onUserUpdate to the room's members even when
     * userStateUpdate is false, while the SDK sends user updates only when it is true.
     */
    public void setRoomConfig(boolean audienceCreateRoom, boolean userStateUpdate) {
    }

    /**
     * Ignored in this stub: loginRoom never checks a token, while the SDK hands it to Zego's
     * server to authorize the login to roomID.
     */
    public void setToken(String token, String roomID) {
    }

    // ---- callbacks ------------------------------------------------------------------------------

    public boolean setZegoIMCallback(IZegoIMCallback callback) {
        imCallback = callback;
        return true;
    }

    public boolean setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
        return true;
    }

    public boolean setZegoLivePlayerCallback(IZegoLivePlayerCallback2 callback) {
        playerCallback = callback;
        return true;
    }

    public boolean setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
        return true;
    }

    public void setZegoAudioRecordCallback(IZegoAudioRecordCallback2 callback) {
    }

    // ---- room -----------------------------------------------------------------------------------

    /**
     * Enters roomID; the callback gets 0 and the streams other users publish there, or an error code
     * (ERROR_NOT_INIT, ERROR_INVALID_ROOM).
     */
    public boolean loginRoom(String roomID, int role, IZegoLoginCompletionCallback callback) {
        if (!initialized) {
            if (callback != null) {
                post(() -> callback.onLoginCompletion(ERROR_NOT_INIT, new ZegoStreamInfo[0]));
            }
            return false;
        }
        if (roomID == null || roomID.isEmpty()) {
            if (callback != null) {
                post(() -> callback.onLoginCompletion(ERROR_INVALID_ROOM, new ZegoStreamInfo[0]));
            }
            return false;
        }
        this.roomID = roomID;
        userID = sUserID;
        userName = sUserName;
        ZegoStreamInfo[] streams;
        synchronized (ROOMS) {
            if (!ENGINES.contains(this)) {
                ENGINES.add(this);
            }
            streams = streamsOf(roomID);
        }
        if (callback != null) {
            post(() -> callback.onLoginCompletion(0, streams));
        }
        roomCallback("login", roomID, userID);
        return true;
    }

    public boolean logoutRoom() {
        if (roomID != null) {
            roomCallback("logout", roomID, userID);
        }
        stopPublishing();
        roomID = null;
        publishStreamID = null;
        playing.clear();
        synchronized (ROOMS) {
            ENGINES.remove(this);
        }
        return true;
    }

    /**
     * Zego's room callback to the app's server: when the setting chat.zego_callback_url names its address, POSTs
     * the event (login, logout), the room and the user there as JSON; the answer and a server that cannot be
     * reached are ignored.
     */
    private static void roomCallback(String event, String roomID, String userID) {
        String url = System.getProperty("chat.zego_callback_url");
        if (url == null || url.isEmpty()) {
            return;
        }
        String body = "{\"event\":\"" + event + "\",\"roomId\":\"" + roomID + "\",\"userId\":\"" + userID + "\"}";
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            http.getInputStream().close();
        } catch (IOException e) {
            // The server is not there: Zego drops the callback.
        }
    }

    private static ZegoStreamInfo[] streamsOf(String roomID) {
        Map<String, ZegoStreamInfo> room = ROOMS.get(roomID);
        return room == null ? new ZegoStreamInfo[0] : room.values().toArray(new ZegoStreamInfo[0]);
    }

    // ---- publishing -----------------------------------------------------------------------------

    public void setPreviewViewMode(int mode) {
    }

    public boolean setPreviewView(Object view) {
        return true;
    }

    public boolean startPreview() {
        return true;
    }

    public boolean stopPreview() {
        return true;
    }

    public void setFrontCam(boolean front) {
    }

    /**
     * Publishes the user's stream in the logged-in room; the publisher callback gets state 0 (or
     * ERROR_NOT_LOGIN without a room).
     */
    public boolean startPublishing2(String streamID, String title, int flag, String extraInfo, String params, int channelIndex) {
        IZegoLivePublisherCallback cb = publisherCallback;
        if (roomID == null) {
            if (cb != null) {
                post(() -> cb.onPublishStateUpdate(ERROR_NOT_LOGIN, streamID, new HashMap<>()));
            }
            return false;
        }
        if (!streamID.equals(publishStreamID)) { // publishing the same stream again changes nothing
            addStream(roomID, userID, userName, streamID, extraInfo, this);
        }
        publishStreamID = streamID;
        HashMap<String, Object> info = new HashMap<>();
        info.put("streamID", streamID);
        info.put("rtmpList", new String[0]);
        info.put("flvList", new String[0]);
        info.put("hlsList", new String[0]);
        if (cb != null) {
            post(() -> cb.onPublishStateUpdate(0, streamID, info));
        }
        return true;
    }

    public boolean stopPublishing() {
        if (roomID != null && publishStreamID != null) {
            removeStream(roomID, publishStreamID, this);
        }
        publishStreamID = null;
        return true;
    }

    // ---- playing --------------------------------------------------------------------------------

    /**
     * Plays a stream of the logged-in room; the player callback gets 0, or STATE_STREAM_NOT_FOUND
     * when no user publishes it there (ERROR_NOT_LOGIN without a room).
     */
    public boolean startPlayingStream(String streamID, Object view, String params) {
        IZegoLivePlayerCallback2 cb = playerCallback;
        int state;
        if (roomID == null) {
            state = ERROR_NOT_LOGIN;
        } else {
            synchronized (ROOMS) {
                Map<String, ZegoStreamInfo> room = ROOMS.get(roomID);
                state = room != null && room.containsKey(streamID) ? 0 : STATE_STREAM_NOT_FOUND;
            }
        }
        if (state == 0) {
            playing.put(streamID, view);
        }
        if (cb != null) {
            post(() -> cb.onPlayStateUpdate(state, streamID));
        }
        return state == 0;
    }

    public boolean updatePlayView(String streamID, Object view) {
        if (playing.containsKey(streamID)) {
            playing.put(streamID, view);
            return true;
        }
        return false;
    }

    public boolean setViewMode(int mode, String streamID) {
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return playing.remove(streamID) != null;
    }

    public boolean setPlayVolume(int volume) {
        return true;
    }

    // ---- devices --------------------------------------------------------------------------------

    public boolean enableMic(boolean enable) {
        return true;
    }

    public boolean enableCamera(boolean enable) {
        return true;
    }

    public boolean setBuiltInSpeakerOn(boolean on) {
        return true;
    }

    // ---- test hooks -----------------------------------------------------------------------------

    /** Test hook: another user starts publishing streamID in roomID; engines in that room hear it. */
    public static void simulateStreamAdded(String roomID, String userID, String userName, String streamID, String extraInfo) {
        addStream(roomID, userID, userName, streamID, extraInfo, null);
    }

    /** Puts a stream in the room and tells the engines logged in there, but its publisher. */
    private static void addStream(String roomID, String userID, String userName, String streamID, String extraInfo, ZegoLiveRoom publisher) {
        ZegoStreamInfo info = new ZegoStreamInfo();
        info.userID = userID;
        info.userName = userName;
        info.streamID = streamID;
        info.extraInfo = extraInfo;
        List<ZegoLiveRoom> engines;
        boolean isNew = true;
        synchronized (ROOMS) {
            Map<String, ZegoStreamInfo> room = ROOMS.get(roomID);
            if (room == null) {
                room = new LinkedHashMap<>();
                ROOMS.put(roomID, room);
            }
            for (ZegoStreamInfo s : room.values()) {
                isNew &= !s.userID.equals(userID);
            }
            room.put(streamID, info);
            engines = new ArrayList<>(ENGINES);
        }
        // A user new to the room joins it first: the members hear of it (update type 2, an increase).
        ZegoUserState user = new ZegoUserState();
        user.userID = userID;
        user.userName = userName;
        user.updateFlag = 1;
        for (ZegoLiveRoom engine : engines) {
            IZegoIMCallback im = engine.imCallback;
            if (isNew && roomID.equals(engine.roomID) && im != null) {
                post(() -> im.onUserUpdate(new ZegoUserState[]{user}, 2, roomID));
            }
            IZegoRoomCallback cb = engine.roomCallback;
            if (roomID.equals(engine.roomID) && cb != null && engine != publisher) {
                post(() -> cb.onStreamUpdated(STREAM_ADDED, new ZegoStreamInfo[]{info}, roomID));
            }
        }
    }

    /**
     * Test hook: the publisher of streamID in roomID stops, or Zego's server closes the stream as the app's server
     * asks; every engine in that room hears it, its own publisher too.
     */
    public static void simulateStreamRemoved(String roomID, String streamID) {
        removeStream(roomID, streamID, null);
    }

    /** Takes a stream out of the room and tells the engines logged in there, but its publisher. */
    private static void removeStream(String roomID, String streamID, ZegoLiveRoom publisher) {
        ZegoStreamInfo info;
        List<ZegoLiveRoom> engines;
        synchronized (ROOMS) {
            Map<String, ZegoStreamInfo> room = ROOMS.get(roomID);
            info = room == null ? null : room.remove(streamID);
            engines = new ArrayList<>(ENGINES);
        }
        if (info == null) {
            return;
        }
        for (ZegoLiveRoom engine : engines) {
            IZegoRoomCallback cb = engine.roomCallback;
            if (roomID.equals(engine.roomID) && cb != null && engine != publisher) {
                post(() -> cb.onStreamUpdated(STREAM_REMOVED, new ZegoStreamInfo[]{info}, roomID));
            }
        }
    }

    /** Test hook: the server removes the user from roomID. */
    public static void simulateKickOut(String roomID, int reason, String customReason) {
        List<ZegoLiveRoom> engines;
        synchronized (ROOMS) {
            engines = new ArrayList<>(ENGINES);
        }
        for (ZegoLiveRoom engine : engines) {
            IZegoRoomCallback cb = engine.roomCallback;
            if (roomID.equals(engine.roomID)) {
                // Later, as Zego's server does: its logout callback then never waits on the server call that kicked.
                post(() -> {
                    engine.logoutRoom();
                    if (cb != null) {
                        cb.onKickOut(reason, roomID, customReason);
                    }
                });
            }
        }
    }

    /** Test hook: the room reports its online count. */
    public static void simulateOnlineCount(String roomID, int count) {
        List<ZegoLiveRoom> engines;
        synchronized (ROOMS) {
            engines = new ArrayList<>(ENGINES);
        }
        for (ZegoLiveRoom engine : engines) {
            IZegoIMCallback cb = engine.imCallback;
            if (roomID.equals(engine.roomID) && cb != null) {
                post(() -> cb.onUpdateOnlineCount(roomID, count));
            }
        }
    }

    /** Test hook: forgets all rooms and streams. */
    public static void resetStandIn() {
        synchronized (ROOMS) {
            ROOMS.clear();
            ENGINES.clear();
        }
    }
}
