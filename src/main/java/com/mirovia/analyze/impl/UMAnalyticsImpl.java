/*
 * Reports app events to MobclickAgent and exceptions to UMCrash behind the AnalyticsInterface
 * contract. The launch, login and registration methods that send an event first call hasShowMain
 * and return early once it is true. hasShowMain reads a boolean from the "config"
 * SharedPreferences, so those steps are recorded only while that flag is false or unset. The
 * network, video size, chat room, voice translation, library readiness and version update events
 * are sent without that check. Several of them attach an attribute map in which 0 marks success
 * and 1 marks failure. The only shared state is the static SharedPreferences handle that
 * hasShowMain caches on first use.
 */
package com.mirovia.analyze.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.mirovia.analyze.AnalyticsInterface;
import com.mirovia.analyze.AnalyticsUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no per-instance state, so every instance shares the same cached preferences handle and
 * therefore the same funnel gate.
 */
public class UMAnalyticsImpl implements AnalyticsInterface {

    private static final boolean SHOWLOG = false;
    private static final String TAG = AnalyticsUtils.class.getName();
    
    /**
     * Set by hasShowMain from the first Context it receives and reused from then on; because it is
     * static, every instance reads through the same handle.
     */
    private static SharedPreferences mSharedPreferences;

    /**
     * 网络请求成功与否
     */
    private static final int INTERFACE_STATUS_SUCCESS = 0;
    /**
     * Together with the success value above, these are the 0/1 codes put under the "status" key by
     * sendSMId and the network events, and under recordVideoSizeMax by onEventVideoSize.
     */
    private static final int INTERFACE_STATUS_FAIL = 1;

    /**
     * onEventNetFail and onEventNetSuccess both send the single event ID netInterface and are told
     * apart only by the status attribute; the remaining constants are the attribute keys they
     * fill.
     */
    private static final String EVENTID_NET_INTERFACE = "netInterface";
    private static final String EVENTID_NET_INTERFACE_STATUS = "status";
    private static final String EVENTID_NET_INTERFACE_THROWABLE = "throwable";
    private static final String EVENTID_NET_INTERFACE_THROWABLE_MSG = "throwableMsg";
    private static final String EVENTID_NET_USE_HOST = "onUseHost";

    /**
     * 上传视频大小 单位:字节
     */
    private static final String EVENTID_POST_VIDEO = "recordVideo";
    /**
     * Attribute keys for onEventVideoSize: the byte size is always recorded, and
     * recordVideoSizeMax is added only when the size passes the 100 MiB threshold.
     */
    private static final String EVENTID_POST_VIDEO_SIZE = "postVideoSize";
    private static final String EVENTID_RECORD_ERROR = "recordVideoSizeMax";

    /**
     * 聊天url
     */
    private static final String EVENTID_CALL_ROOM = "callRoom";

    /**
     * 聊天url返回是否成功
     */
    private static final String EVENTID_CALL_ROOM_STATUS = "status";
    /**
     * Status codes for onEventChatRoom; its key is the same "status" string the network events
     * use, but it is sent under a different event ID.
     */
    private static final int EVENTID_CALL_ROOM_SUCCESS = 0;
    private static final int EVENTID_CALL_ROOM_NULL = 1;

    /**
     * 聊天url为空时的调用栈
     */
    private static final String EVENTID_CALL_ROOM_TRACE = "trace";

    /**
     * Passes the user ID to MobclickAgent's profile sign-in; onProfileSignOff below is its
     * counterpart.
     */
    @Override
    public void onProfileSignIn(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }

    @Override
    public void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * Each of the three error hooks hands the exception to UMCrash.generateCustomLog with a fixed
     * label naming the kind of failure, so the reports can be grouped by that label.
     */
    @Override
    public void takePictureError(Exception exception) {
        //U-APM异常
        UMCrash.generateCustomLog(exception,"takePictureError");
    }

    @Override
    public void uploadLogError(Exception exception) {
        //U-APM异常
        UMCrash.generateCustomLog(exception,"uploadLogError");
    }

    @Override
    public void cameraFocusError(Exception exception) {
        //U-APM异常
        UMCrash.generateCustomLog(exception,"cameraFocusError");
    }

    /**
     * 判断是否已显示过首页
     *
     * @param context
     * @return true为已显示过首页，false为尚未进入首页
     */
    private static boolean hasShowMain(Context context) {
        // Only the first call stores the handle; later calls reuse it, and their context argument
        // plays no part in the lookup.
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // Defaults to false when the key was never written, so a fresh install reports every
        // funnel event until true is stored under save_has_show_Main.
        return mSharedPreferences.getBoolean("save_has_show_Main", false);
    }


    @Override
    public void initAnalytics(Context context, boolean isDebug, String channelCode) {

    }

    @Override
    public void initAnalyticsStart() {

    }

    @Override
    public void appLaunch(Context context) {
        // This is the same guard every funnel method below uses: once the main-screen flag is
        // true, the event is dropped without any report, so these counts cover only the period
        // before the flag is set.
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "appLaunch");
    }

    @Override
    public void loginShow(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "loginShow");
    }

    @Override
    public void getSms(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "getSms");
    }

    @Override
    public void getSMSSuccess(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "getSMSSuccess");
    }

    @Override
    public void getSMSFail(Context context, int httpCode, String errorMessage) {
        if (hasShowMain(context)) {
            return;
        }
        // A non-zero httpCode sends attributes; for example, 404 becomes errorCode "errorCode -
        // 404" plus the message. A code of 0 is treated as no code, and only the bare event is
        // sent.
        if (httpCode != 0) {
            Map map = new HashMap();
            map.put("errorCode", "errorCode - " + httpCode);
            map.put("errorMessage", errorMessage);
            MobclickAgent.onEventObject(context, "getSMSFail", map);
        } else {
            MobclickAgent.onEvent(context, "getSMSFail");
        }

    }

    @Override
    public void loginWithPassword(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "loginWithPassword");
    }

    @Override
    public void loginWithPasswordSuccess(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "loginWithPasswordSuccess");
    }

    @Override
    public void loginWithPasswordFail(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "loginWithPasswordFail");
    }

    @Override
    public void loginWithSMS(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "loginWithSMS");
    }

    @Override
    public void loginWithSMSSuccess(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "loginWithSMSSuccess");
    }

    @Override
    public void loginWithSMSFail(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "loginWithSMSFail");
    }

    @Override
    public void loginWithWeChat(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "loginWithWeChat");
    }

    @Override
    public void loginWithWeChatSuccess(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "loginWithWeChatSuccess");
    }

    @Override
    public void loginWithWeChatFail(Context context) {

    }

    @Override
    public void registerShow(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "registerShow");
    }

    /**
     * Birthday and sex are accepted to satisfy the interface but not sent, and the event ID is
     * clickImage rather than the method name.
     */
    @Override
    public void registerClickImage(Context context, String birthday, int sex) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "clickImage");
    }

    @Override
    public void sendImage(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "sendImage");
    }

    @Override
    public void sendImageSuccess(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "sendImageSuccess");
    }

    @Override
    public void sendImageFail(Context context, int httpCode) {
        if (hasShowMain(context)) {
            return;
        }
        Map map = new HashMap();
        // Unlike getSMSFail, the code is stored as a raw Integer with no prefix, and it is sent
        // even when it is 0.
        map.put("errorCode", httpCode);
        MobclickAgent.onEventObject(context, "sendImageFail", map);
    }

    @Override
    public void inputNickNameFinish(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "inputNickNameFinish");
    }

    @Override
    public void setAge(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "setAge");
    }

    /**
     * Only the bare setSex event is sent; the sex value is not attached.
     */
    @Override
    public void registerSetSex(Context context, int sex) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "setSex");
    }

    @Override
    public void inputInviteCodeFinish(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "inputInviteCodeFinish");
    }

    @Override
    public void doRegister(Context context) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "doRegister");
    }

    /**
     * Sends the bare event; age, sex and inviteCode are not attached.
     */
    @Override
    public void registerSuccess(Context context, String age, int sex, String inviteCode) {
        if (hasShowMain(context)) {
            return;
        }
        MobclickAgent.onEvent(context, "registerSuccess");
    }

    @Override
    public void registerFail(Context context, String age, int sex, String inviteCode, int httpCode, String errorMessage) {
        if (hasShowMain(context)) {
            return;
        }
        Map map = new HashMap();
        // Uses the same raw Integer errorCode as sendImageFail; age, sex, inviteCode and
        // errorMessage are not included.
        map.put("errorCode", httpCode);
        MobclickAgent.onEventObject(context, "registerFail", map);
    }

    /**
     * Not gated by hasShowMain; the long time is sent unchanged under syncTime.
     */
    @Override
    public void iMSyncTime(Context context, long time) {
        Map<String, Object> map = new HashMap<>();
        map.put("syncTime", time);
        MobclickAgent.onEventObject(context, "imSyncTime", map);
    }

    @Override
    public void sendSMId(Context context, boolean notNull) {
        Map<String, Object> map = new HashMap<>();
        // true maps to 0 (success) and false maps to 1, following the shared status convention.
        map.put(EVENTID_NET_INTERFACE_STATUS, notNull ? INTERFACE_STATUS_SUCCESS : INTERFACE_STATUS_FAIL);
        MobclickAgent.onEventObject(context, "SmIdSend", map);
    }

    @Override
    public void onEventNetFail(Context context, Throwable throwable, String throwString, String host) {
        Map<String, Object> map = new HashMap<>();
        map.put(EVENTID_NET_INTERFACE_STATUS, INTERFACE_STATUS_FAIL);
        // Only the exception's class name is sent, not its message or stack; throwString supplies
        // the text separately and is skipped when null or empty.
        if (throwable != null) {
            map.put(EVENTID_NET_INTERFACE_THROWABLE, throwable.getClass().getName());
        }
        if (!TextUtils.isEmpty(throwString)) {
            map.put(EVENTID_NET_INTERFACE_THROWABLE_MSG, throwString);
        }
        // host is put even when null, so every network event carries an onUseHost entry.
        map.put(EVENTID_NET_USE_HOST, host);
        MobclickAgent.onEventObject(context, EVENTID_NET_INTERFACE, map);
    }

    @Override
    public void onEventNetSuccess(Context context, String host) {
        Map<String, Object> map = new HashMap<>();
        map.put(EVENTID_NET_INTERFACE_STATUS, INTERFACE_STATUS_SUCCESS);
        map.put(EVENTID_NET_USE_HOST, host);
        MobclickAgent.onEventObject(context, EVENTID_NET_INTERFACE, map);
    }

    @Override
    public void onEventVideoSize(Context context, long size) {
        Map<String, Object> map = new HashMap<>();
        map.put(EVENTID_POST_VIDEO_SIZE, size);
        // 1024 * 1024 * 100 = 104,857,600 bytes, which fits in an int. A 200,000,000-byte video
        // gets recordVideoSizeMax = 1, while exactly 104,857,600 does not, because the test is
        // strict.
        if (size > (1024 * 1024 * 100)) {
            map.put(EVENTID_RECORD_ERROR, INTERFACE_STATUS_FAIL);
        }
        MobclickAgent.onEventObject(context, EVENTID_POST_VIDEO, map);
    }

    @Override
    public void onEventChatRoom(Context context, String roomUrl) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty URL counts as failure; the trace captures the call stack at this point,
        // so the report shows which caller passed no URL.
        if (TextUtils.isEmpty(roomUrl)) {
            map.put(EVENTID_CALL_ROOM_STATUS, EVENTID_CALL_ROOM_NULL);
            // The Throwable is never thrown; it exists only so its stack trace can be turned into
            // a string.
            map.put(EVENTID_CALL_ROOM_TRACE, Log.getStackTraceString(new Throwable()));
        } else {
            map.put(EVENTID_CALL_ROOM_STATUS, EVENTID_CALL_ROOM_SUCCESS);
        }
        MobclickAgent.onEventObject(context, EVENTID_CALL_ROOM, map);
    }

    /**
     * The voice translation events skip the hasShowMain guard and are always sent.
     */
    @Override
    public void voiceTranslation(Context context) {
        MobclickAgent.onEvent(context, "voiceTranslation");
    }

    @Override
    public void voiceTranslationSuccess(Context context) {
        MobclickAgent.onEvent(context, "voiceTranslationSuccess");
    }

    @Override
    public void voiceTranslationFail(Context context, String errorMessage) {
        Map map = new HashMap();
        map.put("errorMessage", errorMessage);
        MobclickAgent.onEventObject(context, "voiceTranslationFail", map);
    }

    @Override
    public void zegoIsReady(Context context, String userFrom, boolean ready) {
        Map map = new HashMap();
        // The mapping is inverted from the boolean: ready true sends 0 and false sends 1, matching
        // the 0-means-success convention used elsewhere.
        map.put("isReady", ready ? 0 : 1);
        map.put("useFrom", userFrom);
        MobclickAgent.onEventObject(context, "zegoLibIsReady", map);
    }

    @Override
    public void zegoInitStatus(Context context, boolean ready) {
        Map map = new HashMap();
        map.put("isReady", ready ? 0 : 1);
        MobclickAgent.onEventObject(context, "zegoInitStatus", map);
    }


    @Override
    public void updateTinkerVersion(Context context, int newVersionCode, boolean base) {
        Map map = new HashMap();
        // base true sends 0 and false sends 1; the int version code is converted to a string
        // before it is stored under TinkerVersionName.
        map.put("TinkerBase", base ? 0 : 1);
        map.put("TinkerVersionName", String.valueOf(newVersionCode));
        MobclickAgent.onEventObject(context, "UpdateTinkerVersion", map);
    }

}
