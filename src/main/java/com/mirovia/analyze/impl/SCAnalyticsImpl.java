/*
 * Reports app events to the SensorsDataAPI analytics SDK behind the AnalyticsInterface contract.
 * initAnalytics configures and starts the SDK with data collection switched off, and
 * initAnalyticsStart switches collection on and records the install, so that pair must run in that
 * order before events count. Most event methods build a fresh JSONObject of properties, call track
 * with a fixed event name, and then hand the same name and object to showAnalyticsToast. Two
 * public static fields, pay_entrance and login_entrance, are shared state that callers set
 * beforehand. charge and loginSuccess(Context) each read one of them, report it, and then clear
 * it.
 */
package com.mirovia.analyze.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mirovia.analyze.AnalyticsInterface;
import com.mirovia.analyze.type.LoginType;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Every event method reaches the SDK through SensorsDataAPI.sharedInstance(), so all of them
 * assume initAnalytics has already called startWithConfigOptions in this process.
 */
public class SCAnalyticsImpl implements AnalyticsInterface {


    private static final String TAG = UMAnalyticsImpl.class.getName();
    /**
     * Passed to enableLog. Because it is a compile-time true, SDK logging is on for debug and
     * release builds alike.
     */
    private static final boolean SHOWLOG = true;

    /**
     * The debug flag only chooses between two server endpoints that differ in their project query
     * parameter. Every other option is identical for both builds.
     */
    @Override
    public void initAnalytics(Context context, boolean debug, String apkName) {
        // 神策数据分析
        final String SA_SERVER_URL = debug ? "https://analytics-sink.example/sa?project=default&token=YOUR_SA_TOKEN" : "https://analytics-sink.example/sa?project=production&token=YOUR_SA_TOKEN";
        SAConfigOptions options = new SAConfigOptions(SA_SERVER_URL);
        // 15 = 启动、退出、点击、页面浏览 全部自动采集
        options.setAutoTrackEventType(15)
                .enableLog(SHOWLOG);
        options.enableTrackPush(true);
        options.enableTrackAppCrash();
        options.disableDataCollect(); // 禁止数据收集，调用 initAnalyticsStart 后再开启
        // Starts the SDK singleton with the options built above. Later sharedInstance() calls
        // depend on this having run.
        SensorsDataAPI.startWithConfigOptions(context, options);
        // 注册全局属性
        JSONObject jsonObject = new JSONObject();
        // Registers an empty object as super properties, so no global properties are added to
        // later events until something registers real keys.
        SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
    }

    /**
     * Turns collection on first and then records the install. Reversing the two calls would issue
     * trackAppInstall while collection is still disabled by initAnalytics.
     */
    @Override
    public void initAnalyticsStart() {
        // 开启数据采集
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().trackAppInstall();
    }

    /**
     * Binds later events to accountId through the SDK login call. There is no try block here, so
     * anything the SDK throws reaches the caller. The log line is written at error level on every
     * sign-in.
     */
    @Override
    public void onProfileSignIn(String accountId) {
        SensorsDataAPI.sharedInstance().login(accountId);
        Log.e(TAG, " Analytics onProfileSignIn ");
    }

    @Override
    public void onImLogin() {
        // Sends an ImLogin event with no property object and no exception guard.
        SensorsDataAPI.sharedInstance().track("ImLogin");
        Log.e(TAG, " Analytics ImLogin ");
    }

    /**
     * Despite the method name, this records an installation event named AppInstall. Its
     * DownloadChannel property carries apkName. Failures are printed as a stack trace rather than
     * ignored silently.
     */
    @Override
    public void getOAID(String apkName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DownloadChannel", apkName);
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the chosen login type's name. If loginType is null, getName throws, the empty catch
     * swallows the exception, and no event is sent.
     */
    @Override
    public void selectLoginType(Context context, LoginType loginType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("loginType", loginType.getName());
            SensorsDataAPI.sharedInstance().track("selectLoginType", jsonObject);
            showAnalyticsToast(context, "selectLoginType", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void loginStart(Context context, LoginType loginType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("loginType", loginType.getName());
            // isSelfPhone is true only for LoginType.ONELOGIN. Every other login type sends false.
            jsonObject.put("isSelfPhone", loginType == LoginType.ONELOGIN);
            SensorsDataAPI.sharedInstance().track("loginStart", jsonObject);
            showAnalyticsToast(context, "loginStart", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * Shares the loginResult event name with loginFail, and isSuccess true tells the two apart.
     * The caller decides isRegister.
     */
    @Override
    public void loginSuccess(Context context, LoginType loginType, boolean isRegister) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("loginType", loginType.getName());
            jsonObject.put("isRegister", isRegister);
            jsonObject.put("isSuccess", true);
            SensorsDataAPI.sharedInstance().track("loginResult", jsonObject);
            showAnalyticsToast(context, "loginResult", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * Always reports isRegister false and isSuccess false, and adds failMsg. A null msg is still
     * put under the failMsg key.
     */
    @Override
    public void loginFail(Context context, LoginType loginType, String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("loginType", loginType.getName());
            jsonObject.put("isRegister", false);
            jsonObject.put("isSuccess", false);
            jsonObject.put("failMsg", msg);
            SensorsDataAPI.sharedInstance().track("loginResult", jsonObject);
            showAnalyticsToast(context, "loginResult", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void registerClickImage(Context context, String age, int sex) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("age", age);
            // sex 1 maps to the male label. Every other value, for example 0 or 2, maps to the
            // female label. The same mapping is repeated in registerSetSex, registerSuccess and
            // registerFail.
            jsonObject.put("sex", sex == 1 ? "男" : "女");
            SensorsDataAPI.sharedInstance().track("registerHead", jsonObject);
            showAnalyticsToast(context, "registerHead", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void registerSetSex(Context context, int sex) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sex", sex == 1 ? "男" : "女");
            SensorsDataAPI.sharedInstance().track("registerSexBtn", jsonObject);
            showAnalyticsToast(context, "registerSexBtn", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void registerSuccess(Context context, String age, int sex, String inviteCode) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("age", age);
            jsonObject.put("sex", sex == 1 ? "男" : "女");
            // The key is spelled hasInvideCode, and consumers read it by that exact string.
            // TextUtils.isEmpty treats null as empty, so a null or "" inviteCode sends false.
            jsonObject.put("hasInvideCode", !TextUtils.isEmpty(inviteCode));
            jsonObject.put("isSuccess", true);
            SensorsDataAPI.sharedInstance().track("register", jsonObject);
            showAnalyticsToast(context, "register", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same register event as registerSuccess, with isSuccess false and failMsg added. The
     * flag argument is not included in the properties.
     */
    @Override
    public void registerFail(Context context, String age, int sex, String inviteCode, int flag, String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("age", age);
            jsonObject.put("sex", sex == 1 ? "男" : "女");
            jsonObject.put("hasInvideCode", !TextUtils.isEmpty(inviteCode));
            jsonObject.put("isSuccess", false);
            jsonObject.put("failMsg", msg);
            SensorsDataAPI.sharedInstance().track("register", jsonObject);
            showAnalyticsToast(context, "register", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void registerRandomBtn(Context context) {
        // Unlike most methods here, this one has no try block. It passes null as the properties to
        // showAnalyticsToast because no object is built.
        SensorsDataAPI.sharedInstance().track("registerRandomBtn");
        showAnalyticsToast(context, "registerRandomBtn", null);
    }

    /**
     * Several arguments are renamed on the way into the event. userId becomes
     * message_receive_useid, accountId becomes message_send_useid, and sex becomes
     * message_send_user_type.
     */
    @Override
    public void sendMessageExposure(Context context, String userId, String accountId, String sex,
                                    int module_sort,
                                    String section_id,
                                    String exp_id, String strategy_id, String retrieve_id, String log_id,
                                    String weight, String isHandle, String relationship, String offset) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("message_receive_useid", userId);
            jsonObject.put("message_send_useid", accountId);
            jsonObject.put("message_send_user_type", sex);
            jsonObject.put("section_id", section_id);
            jsonObject.put("exp_id", exp_id);
            jsonObject.put("strategy_id", strategy_id);
            jsonObject.put("retrieve_id", retrieve_id);
            jsonObject.put("log_id", log_id);
            jsonObject.put("module_sort", module_sort);
            // Integer.valueOf throws for a null or non-integer weight such as "3.5" or "". The
            // catch then drops the whole MessageExposure event. "12" is sent as the number 12.
            jsonObject.put("weight", Integer.valueOf(weight));
            // message_type is always the fixed plain-text label, whatever the message actually
            // was.
            jsonObject.put("message_type", "普通文字");
            // is_recommendation is true only when isHandle equals "1" exactly. TextUtils.equals is
            // null-safe, so null, "01" or "true" all send false.
            jsonObject.put("is_recommendation", TextUtils.equals("1", isHandle));
            jsonObject.put("relationship", relationship);
            SensorsDataAPI.sharedInstance().track("MessageExposure", jsonObject);
            showAnalyticsToast(context, "MessageExposure", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void subTrends(Context context, int publishType, int imgCount,
                          int threadId, String voiceLink, String position,
                          boolean isSuccess, String failMsg) {
        try {
            JSONObject jsonObject = new JSONObject();
            // publishType 1, 2 and 3 map to the photo, video and forwarded-link labels. Anything
            // else, for example 0 or 4, maps to the other label. trendInteractive repeats this
            // chain, so the two must stay in step.
            jsonObject.put("publishType",
                    publishType == 1 ? "照片" :
                            publishType == 2 ? "视频" :
                                    publishType == 3 ? "转发链接" : "其他");
            jsonObject.put("imageCount", imgCount);
            jsonObject.put("subjectTypeId", threadId);
            jsonObject.put("isSuccess", isSuccess);
            // Only presence is sent for voiceLink and position, as booleans. The actual link and
            // position text never leave the device through this event.
            jsonObject.put("voiceLink", !TextUtils.isEmpty(voiceLink));
            jsonObject.put("position", !TextUtils.isEmpty(position));
            // failMsg is added only when non-empty, so a successful publish carries no failMsg key
            // at all.
            if (!TextUtils.isEmpty(failMsg)) {
                jsonObject.put("failMsg", failMsg);
            }
            SensorsDataAPI.sharedInstance().track("trendPublic", jsonObject);
            showAnalyticsToast(context, "trendPublic", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void trendInteractive(Context context, int publishType, int threadId,
                                 int imgCount, String interactiveType,
                                 String senderId, String senderSex, String senderAge) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Same publishType-to-label chain as subTrends. A change to the labels has to be made
            // in both places.
            jsonObject.put("publishType",
                    publishType == 1 ? "照片" :
                            publishType == 2 ? "视频" :
                                    publishType == 3 ? "转发链接" : "其他");
            jsonObject.put("imageCount", imgCount);
            jsonObject.put("subjectTypeId", threadId);
            jsonObject.put("interactiveType", interactiveType);
            jsonObject.put("senderId", senderId);
            jsonObject.put("senderSex", senderSex);
            jsonObject.put("senderAge", senderAge);
            SensorsDataAPI.sharedInstance().track("trendInteractive", jsonObject);
            showAnalyticsToast(context, "trendInteractive", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * Reports a completed ad reward under adShowComplete. type goes under the key from and num
     * under gold, with isComplete fixed to true.
     */
    @Override
    public void adRewardSendSuccess(Context context, String type, String num) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("from", type);
            jsonObject.put("gold", num);
            jsonObject.put("isComplete", true);
            SensorsDataAPI.sharedInstance().track("adShowComplete", jsonObject);
            showAnalyticsToast(context, "adShowComplete", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * Shares the adShowComplete event with adRewardSendSuccess. This version carries failMsg and
     * the caller's isComplete instead of a gold amount.
     */
    @Override
    public void adRewardSendFail(Context context, String from, String failMsg, boolean isComplete) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("from", from);
            jsonObject.put("isComplete", isComplete);
            jsonObject.put("failMsg", failMsg);
            SensorsDataAPI.sharedInstance().track("adShowComplete", jsonObject);
            showAnalyticsToast(context, "adShowComplete", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void rechargeShow(Context context, String from) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("from", from);
            SensorsDataAPI.sharedInstance().track("rechargeShow", jsonObject);
            showAnalyticsToast(context, "rechargeShow", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void enterC2CChat(Context context, String to_cid, String from, String relationship, String distance) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("from", from);
            jsonObject.put("toId", to_cid);
            jsonObject.put("relationship", relationship);
            jsonObject.put("distance", distance);
            SensorsDataAPI.sharedInstance().track("enterC2CChat", jsonObject);
            showAnalyticsToast(context, "enterC2CChat", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void startVideoMatch(Context context, String from) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("from", from);
            SensorsDataAPI.sharedInstance().track("startVideoMatch", jsonObject);
            showAnalyticsToast(context, "startVideoMatch", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * time goes unchanged into matchTime, and isMatch is reported under isSuccess.
     */
    @Override
    public void stopVideoMatch(Context context, long time, boolean isMatch) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("matchTime", time);
            jsonObject.put("isSuccess", isMatch);
            SensorsDataAPI.sharedInstance().track("stopVideoMatch", jsonObject);
            showAnalyticsToast(context, "stopVideoMatch", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * Same shape as stopVideoMatch, but time goes into callTime and isCall into isSuccess.
     */
    @Override
    public void exitCall(Context context, long time, boolean isCall) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("callTime", time);
            jsonObject.put("isSuccess", isCall);
            SensorsDataAPI.sharedInstance().track("exitCall", jsonObject);
            showAnalyticsToast(context, "exitCall", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * type is sent under callModel and targetId under otherId.
     */
    @Override
    public void enterCallRoom(Context context, String targetId, String type, String from) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("otherId", targetId);
            jsonObject.put("from", from);
            jsonObject.put("callModel", type);
            SensorsDataAPI.sharedInstance().track("enterCallRoom", jsonObject);
            showAnalyticsToast(context, "enterCallRoom", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * Tracked with an empty property object, so only the event name and the SDK's own automatic
     * properties are recorded. callRoomAnswer, C2CFloatShow, C2CFloatClose and indexShowDating
     * follow the same pattern.
     */
    @Override
    public void callRoomRefuse(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            SensorsDataAPI.sharedInstance().track("callRoomRefuse", jsonObject);
            showAnalyticsToast(context, "callRoomRefuse", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void callRoomAnswer(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            SensorsDataAPI.sharedInstance().track("callRoomAnswer", jsonObject);
            showAnalyticsToast(context, "callRoomAnswer", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void C2CFloatShow(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            SensorsDataAPI.sharedInstance().track("C2CFloatShow", jsonObject);
            showAnalyticsToast(context, "C2CFloatShow", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void C2CFloatClose(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            SensorsDataAPI.sharedInstance().track("C2CFloatClose", jsonObject);
            showAnalyticsToast(context, "C2CFloatClose", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void indexShowDating(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            SensorsDataAPI.sharedInstance().track("indexShowDating", jsonObject);
            showAnalyticsToast(context, "indexShowDating", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void datingItemClick(Context context, String targetId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("otherId", targetId);
            SensorsDataAPI.sharedInstance().track("datingItemClick", jsonObject);
            showAnalyticsToast(context, "datingItemClick", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void userInfoShow(Context context, String targetId, String from) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("otherId", targetId);
            jsonObject.put("from", from);
            SensorsDataAPI.sharedInstance().track("userInfoShow", jsonObject);
            showAnalyticsToast(context, "userInfoShow", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void inviteVideoCall(Context context, String targetId, String from) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("otherId", targetId);
            jsonObject.put("from", from);
            SensorsDataAPI.sharedInstance().track("inviteVideoCall", jsonObject);
            showAnalyticsToast(context, "inviteVideoCall", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void videoShowExport(Context context, String targetId, String from) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("otherId", targetId);
            jsonObject.put("from", from);
            SensorsDataAPI.sharedInstance().track("videoShowExport", jsonObject);
            showAnalyticsToast(context, "videoShowExport", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void videoMatchInviteShow(Context context, String targetId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("otherId", targetId);
            SensorsDataAPI.sharedInstance().track("videoMatchInviteShow", jsonObject);
            showAnalyticsToast(context, "videoMatchInviteShow", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * isMatch is a string here and goes under action unchanged, not converted to a boolean.
     */
    @Override
    public void videoMatchInviteClick(Context context, String targetId, String isMatch) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("otherId", targetId);
            jsonObject.put("action", isMatch);
            SensorsDataAPI.sharedInstance().track("videoMatchInviteClick", jsonObject);
            showAnalyticsToast(context, "videoMatchInviteClick", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void bannerExport(Context context, String id, String bannerId, int location,
                             String banner_url, String banner_link) {
    }

    /**
     * Arguments map to differently named keys. id becomes from, location becomes position, and
     * banner_url is sent as title while banner_link is sent as link.
     */
    @Override
    public void bannerClick(Context context, String id, String bannerId, int location,
                            String banner_url, String banner_link) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bannerId", bannerId);
            jsonObject.put("from", id);
            jsonObject.put("position", location);
            jsonObject.put("title", banner_url);
            jsonObject.put("link", banner_link);
            SensorsDataAPI.sharedInstance().track("bannerClick", jsonObject);
            showAnalyticsToast(context, "bannerClick", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * One-shot payment entrance shared by all instances. charge reports a purchase only while this
     * holds a non-empty value, and clears it after reporting.
     */
    public static String pay_entrance = null;

    @Override
    public void charge(Context context, String pay_amount, int recharge, int gift, String payment_type, int goods_type) {
        // With no entrance set, the purchase is not reported at all. For example, if pay_entrance
        // is set to "vip" and charge is called twice, only the first call sends pay_for_coin,
        // because the field is null by the second call.
        if(TextUtils.isEmpty(pay_entrance)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pay_amount", pay_amount);
            jsonObject.put("add_coin_num", recharge);
            jsonObject.put("add_extra_coin_num", gift);
            jsonObject.put("pay_entrance", pay_entrance);
            jsonObject.put("payment_type", payment_type);
            jsonObject.put("goods_type", goods_type);
            SensorsDataAPI.sharedInstance().track("pay_for_coin", jsonObject);
            showAnalyticsToast(context, "pay_for_coin", jsonObject);
            // The field is cleared only after track and showAnalyticsToast return normally. If
            // anything throws before this point, the entrance stays set and is reused by the next
            // charge.
            pay_entrance = null;
        } catch (Exception e) {
        }
    }

    /**
     * One-shot value read by loginSuccess(Context), not by login(Context, String). It is cleared
     * after one successful report.
     */
    public static String login_entrance = null;

    /**
     * Sends login_success_click with the caller's login_type. It does not read or clear
     * login_entrance.
     */
    @Override
    public void login(Context context, String login_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("login_type", login_type);
            SensorsDataAPI.sharedInstance().track("login_success_click", jsonObject);
            showAnalyticsToast(context, "login_success_click", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void loginSuccess(Context context) {
        try {
            // A null or empty login_entrance means no login_success event is sent. A second call
            // after a report is therefore skipped until the field is set again.
            if(TextUtils.isEmpty(login_entrance)) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            // The stored entrance is sent under the key login_type, the same key that login() uses
            // for its argument.
            jsonObject.put("login_type", login_entrance);
            SensorsDataAPI.sharedInstance().track("login_success", jsonObject);
            showAnalyticsToast(context, "login_success", jsonObject);
            login_entrance = null;
        } catch (Exception e) {
        }
    }

    @Override
    public void profileConfirmClick(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            // if_click is always the fixed yes label. The event exists only to record that the
            // click happened.
            jsonObject.put("if_click", "是");
            SensorsDataAPI.sharedInstance().track("profile_confirm_click", jsonObject);
            showAnalyticsToast(context, "profile_confirm_click", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void pageView(Context context, String page_type) {
        try {
            // A null or empty page_type sends nothing, so unnamed pages are not counted.
            if(TextUtils.isEmpty(page_type)) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page_type", page_type);
            SensorsDataAPI.sharedInstance().track("page_view", jsonObject);
            showAnalyticsToast(context, "page_view", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void viewClick(Context context, String name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("click_name", name);
            SensorsDataAPI.sharedInstance().track("view_click", jsonObject);
            showAnalyticsToast(context, "view_click", jsonObject);
        } catch (Exception e) {
        }
    }

    @Override
    public void vipClick(Context context, String source, boolean isVipTodayReg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("buyVipsource", source);
            // The boolean becomes the yes or no label, for example true sends the yes label under
            // isVipTodayReg.
            jsonObject.put("isVipTodayReg", isVipTodayReg ? "是" : "否");
            SensorsDataAPI.sharedInstance().track("APPVip", jsonObject);
            showAnalyticsToast(context, "APPVip", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * Receives every event name tracked above together with its properties. The properties
     * argument can be null, as in registerRandomBtn.
     */
    private static void showAnalyticsToast(Context context, String event_name, JSONObject properties) {
    }

}
