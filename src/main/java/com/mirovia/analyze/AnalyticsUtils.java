/*
 * Routes analytics events from app code to a set of AnalyticsInterface implementations through
 * static methods. Each method gets the array from the inherited getAnalytics() on every call and
 * calls the method of the same name on each element, in array order. The only exception is
 * clickView, which calls viewClick. Arguments are passed on unchanged, with no checks, defaults or
 * conversions. This class holds no state of its own and enforces no order of calls, so any
 * sequencing, such as initialising before sending events, is left to callers and to the
 * implementations.
 */
package com.mirovia.analyze;

import android.content.Context;

import com.mirovia.analyze.type.LoginType;

/**
 * Calls to getAnalytics() inside these static methods resolve to the static method inherited from
 * AnalyticsFactory, so every event goes to whatever set of implementations that factory returns.
 */
public class AnalyticsUtils extends AnalyticsFactory {
    /**
     * Passes isTestServer and channelName unchanged to every implementation. Nothing here stops
     * the other events below from being sent before this has run.
     */
    public static void initAnalytics(Context context, boolean isTestServer, String channelName) {
        // The array is fetched again on every call and is not cached here, so each event reaches
        // exactly the implementations getAnalytics() returns at that moment.
        AnalyticsInterface[] analytics = getAnalytics();
        // A null array makes this for-each throw NullPointerException. An empty array sends the
        // event to no one without any error. The same holds for every method below.
        for (AnalyticsInterface analytic : analytics) {
            // If one implementation throws, the exception leaves the loop, and the entries after
            // it do not get this call. This also applies to every fan-out loop in the class.
            analytic.initAnalytics(context, isTestServer, channelName);
        }
    }

    /**
     * A second start-up hook with no arguments. This class does not make it wait for
     * initAnalytics, so callers must order the two themselves.
     */
    public static void initAnalyticsStart() {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.initAnalyticsStart();
        }
    }

    /**
     * With two implementations A and B, onProfileSignIn("42") calls A.onProfileSignIn("42") and
     * then B.onProfileSignIn("42"). The id is not checked, so null or an empty string is forwarded
     * as it is.
     */
    public static void onProfileSignIn(String id) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.onProfileSignIn(id);
        }
    }

    /**
     * 获取OAID
     */
    public static void getOAID(String packageName) {
        // Returns void, so whatever an implementation obtains for packageName is not handed back
        // through this facade; the caller gets nothing.
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.getOAID(packageName);
        }
    }

    /**
     * Takes no arguments, so implementations must draw any context they need from state of their
     * own.
     */
    public static void onImLogin() {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.onImLogin();
        }
    }

    /**
     * The Throwable, request data and url go out as given, including null. This method does no
     * formatting or trimming of data before forwarding.
     */
    public static void onEventNetFail(Context context, Throwable e, String data, String url) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.onEventNetFail(context, e, data, url);
        }
    }

    /**
     * The success counterpart of onEventNetFail; it carries only the url, with no payload or
     * error.
     */
    public static void onEventNetSuccess(Context context, String url) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.onEventNetSuccess(context, url);
        }
    }

    /**
     * The long length is forwarded without any unit conversion, so its unit is whatever the caller
     * and the implementations agree on.
     */
    public static void onEventVideoSize(Context context, long length) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.onEventVideoSize(context, length);
        }
    }

    /**
     * Forwards the msg string as it is; no length limit is applied here.
     */
    public static void onEventChatRoom(Context context, String msg) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.onEventChatRoom(context, msg);
        }
    }

    /**
     * Keeps no signed-in flag, so a sign-off with no earlier onProfileSignIn is still forwarded to
     * every implementation.
     */
    public static void onProfileSignOff() {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.onProfileSignOff();
        }
    }

    /**
     * Takes Exception instead of Throwable as onEventNetFail does, so an Error has to be reported
     * through onEventNetFail.
     */
    public static void takePictureError(Exception e) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.takePictureError(e);
        }
    }

    /**
     * Same Exception-only shape as takePictureError, sent to the implementation method named
     * uploadLogError.
     */
    public static void uploadLogError(Exception e) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.uploadLogError(e);
        }
    }

    /**
     * Same Exception-only shape again. The exception is forwarded, not rethrown or logged here.
     */
    public static void cameraFocusError(Exception e) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.cameraFocusError(e);
        }
    }


    /**
     * Only the Context is forwarded; no timestamp is added here.
     */
    public static void appLaunch(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.appLaunch(context);
        }
    }

    /**
     * The first in a run of login and SMS event methods that each forward only the Context.
     */
    public static void loginShow(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.loginShow(context);
        }
    }

    public static void getSms(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.getSms(context);
        }
    }

    /**
     * Carries nothing beyond the Context; failures go through getSMSFail, which also takes a code
     * and a message.
     */
    public static void getSMSSuccess(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.getSMSSuccess(context);
        }
    }

    /**
     * The int code and msg are forwarded as given. This class assigns no meaning or range to code.
     */
    public static void getSMSFail(Context context, int code, String msg) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.getSMSFail(context, code, msg);
        }
    }

    /**
     * The password-login steps (attempt, success, fail) are three separate calls, and no link
     * between them is kept here.
     */
    public static void loginWithPassword(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.loginWithPassword(context);
        }
    }

    public static void loginWithPasswordSuccess(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.loginWithPasswordSuccess(context);
        }
    }

    /**
     * Carries no reason or code, unlike getSMSFail or loginFail.
     */
    public static void loginWithPasswordFail(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.loginWithPasswordFail(context);
        }
    }

    /**
     * The LoginType value is forwarded as it is; a null type is not rejected here.
     */
    public static void selectLoginType(Context context, LoginType type) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.selectLoginType(context, type);
        }
    }

    /**
     * Like selectLoginType, it takes a LoginType; the two differ only in which implementation
     * method receives the call.
     */
    public static void loginStart(Context context, LoginType type) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.loginStart(context, type);
        }
    }


    /**
     * SMS login has its own attempt, success and fail trio, separate from the LoginType-based
     * loginStart, loginSuccess and loginFail.
     */
    public static void loginWithSMS(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.loginWithSMS(context);
        }
    }

    public static void loginWithSMSSuccess(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.loginWithSMSSuccess(context);
        }
    }

    public static void loginWithSMSFail(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.loginWithSMSFail(context);
        }
    }

    /**
     * The WeChat login events come as separate calls here; loginWithWeChatFail appears further
     * down, after loginFail.
     */
    public static void loginWithWeChat(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.loginWithWeChat(context);
        }
    }

    public static void loginWithWeChatSuccess(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.loginWithWeChatSuccess(context);
        }
    }

    /**
     * One of two loginSuccess overloads. Java picks this one when three arguments are given, and
     * loginSuccess(Context) further down when only the Context is given. Each calls a different
     * interface method.
     */
    public static void loginSuccess(Context context, LoginType type, boolean isNewUser) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.loginSuccess(context, type, isNewUser);
        }
    }

    /**
     * failReason is a free-form string forwarded unchanged. No code number goes with it, unlike
     * registerFail.
     */
    public static void loginFail(Context context, LoginType type, String failReason) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.loginFail(context, type, failReason);
        }
    }

    /**
     * Carries only the Context, with no failure reason.
     */
    public static void loginWithWeChatFail(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.loginWithWeChatFail(context);
        }
    }


    /**
     * Start of the registration events; each forwards its arguments in declared order.
     */
    public static void registerShow(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.registerShow(context);
        }
    }

    /**
     * age is a String and source an int. Both go out as given, and no value range is checked here.
     */
    public static void registerClickImage(Context context, String age, int source) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.registerClickImage(context, age, source);
        }
    }

    /**
     * The image-sending events are three calls: attempt, success, and fail with a code.
     */
    public static void sendImage(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.sendImage(context);
        }
    }

    public static void sendImageSuccess(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.sendImageSuccess(context);
        }
    }

    /**
     * The int code is forwarded without interpretation.
     */
    public static void sendImageFail(Context context, int code) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.sendImageFail(context, code);
        }
    }

    public static void inputNickNameFinish(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.inputNickNameFinish(context);
        }
    }

    /**
     * Despite its name it forwards only the Context; the age value itself reaches implementations
     * through registerSuccess or registerFail.
     */
    public static void setAge(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.setAge(context);
        }
    }

    /**
     * sex is a raw int; this class defines no constants or checks for it.
     */
    public static void registerSetSex(Context context, int sex) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.registerSetSex(context, sex);
        }
    }

    public static void inputInviteCodeFinish(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.inputInviteCodeFinish(context);
        }
    }

    public static void doRegister(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.doRegister(context);
        }
    }

    /**
     * Repeats the registration inputs (age, sex, inviteCode) so implementations get them together
     * with the outcome.
     */
    public static void registerSuccess(Context context, String age, int sex, String inviteCode) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.registerSuccess(context, age, sex, inviteCode);
        }
    }

    /**
     * Adds an int failCode and a string failReason to the registerSuccess arguments, in that
     * order, after inviteCode.
     */
    public static void registerFail(Context context, String age, int sex, String inviteCode, int failCode, String failReason) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.registerFail(context, age, sex, inviteCode, failCode, failReason);
        }
    }

    public static void registerRandomBtn(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.registerRandomBtn(context);
        }
    }

    /**
     * The long time is forwarded as given, with no unit conversion.
     */
    public static void iMSyncTime(Context context, long time) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.iMSyncTime(context, time);
        }
    }

    /**
     * Thirteen values after the Context, all Strings except module_sort. Because they share one
     * type, swapping two of them in a call still compiles, so the argument order must be kept in
     * line with the interface parameter order.
     */
    public static void sendMessageExposure(Context context, String my_user_id, String from_user_id,
                                           String gender_other,
                                           int module_sort, String section_id, String exp_id,
                                           String strategy_id, String retrieve_id, String log_id,
                                           String weight,
                                           String is_recommendation, String relationship, String show_user_distance) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            // Arguments are passed in exactly the order the method receives them; changing the
            // order here changes which field each implementation sees.
            analytic.sendMessageExposure(context, my_user_id, from_user_id,
                    gender_other, module_sort, section_id, exp_id,
                    strategy_id, retrieve_id, log_id,
                    weight,
                    is_recommendation, relationship, show_user_distance);
        }
    }

    /**
     * A single boolean outcome with no error detail.
     */
    public static void sendSMId(Context context, boolean isSucc) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.sendSMId(context, isSucc);
        }
    }

    /**
     * The voice-translation events are attempt, success, and fail; only the fail call carries a
     * content string.
     */
    public static void voiceTranslation(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.voiceTranslation(context);
        }
    }

    public static void voiceTranslationSuccess(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.voiceTranslationSuccess(context);
        }
    }

    public static void voiceTranslationFail(Context context, String content) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.voiceTranslationFail(context, content);
        }
    }

    /**
     * tag and isReady are forwarded as given; tag lets callers label where the readiness check
     * came from.
     */
    public static void zegoIsReady(Context context, String tag, boolean isReady) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.zegoIsReady(context, tag, isReady);
        }
    }

    /**
     * Like zegoIsReady but with no tag argument.
     */
    public static void zegoInitStatus(Context context, boolean isReady) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.zegoInitStatus(context, isReady);
        }
    }

    /**
     * The int newV and the isResume flag are forwarded unchanged; this class does no version
     * comparison.
     */
    public static void updateTinkerVersion(Context context, int newV, boolean isResume) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.updateTinkerVersion(context, newV, isResume);
        }
    }

    /**
     * type, picNumber and labelId are ints with no checks here. audioUrl and address may be null,
     * and isSuc and msg carry the outcome.
     */
    public static void subTrends(Context context, int type, int picNumber, int labelId,
                                 String audioUrl, String address, boolean isSuc, String msg) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.subTrends(context, type, picNumber, labelId, audioUrl, address,  isSuc, msg);
        }
    }

    /**
     * Three leading ints followed by four Strings, forwarded in declared order; the same care with
     * same-typed positional arguments applies as for sendMessageExposure.
     */
    public static void trendInteractive(Context context, int message_type, int label, int pic_num,
                                        String interactive_type, String sender_id,
                                        String sender_gender, String sender_age) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.trendInteractive(context, message_type, label, pic_num,
                    interactive_type, sender_id,
                    sender_gender, sender_age);
        }
    }


    /**
     * userId and source are Strings forwarded unchanged.
     */
    public static void adRewardSendSuccess(Context context, String userId, String source) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.adRewardSendSuccess(context, userId, source);
        }
    }

    /**
     * The failure code is a String here, unlike the int codes used by the image and SMS failures.
     */
    public static void adRewardSendFail(Context context, String userId, String code, boolean isBack) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.adRewardSendFail(context, userId, code, isBack);
        }
    }


    /**
     * type is a String, so it is not checked against any fixed set here.
     */
    public static void rechargeShow(Context context, String type) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.rechargeShow(context, type);
        }
    }

    /**
     * Two booleans (isSend, isClick) are separated by Strings; their positions must match the
     * interface, because swapping them still compiles.
     */
    public static void rechargeComplete(Context context, String status, String userId, boolean isSend,
                                        String money, String channel, boolean isClick) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.rechargeComplete(context, status, userId, isSend,
                    money, channel, isClick);
        }
    }


    /**
     * Parameter order is other, state, status_rel, distance. enterCallRoom below takes status_rel
     * before state, so copying calls between the two methods needs care.
     */
    public static void enterC2CChat(Context context, String other, String state, String status_rel,
                                    String distance) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.enterC2CChat(context, other, state, status_rel,
                    distance);
        }
    }


    /**
     * female is passed as a String, not a boolean.
     */
    public static void startVideoMatch(Context context, String female) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.startVideoMatch(context, female);
        }
    }


    /**
     * time is a long and isEnd a flag, both forwarded unchanged.
     */
    public static void stopVideoMatch(Context context, long time, boolean isEnd) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.stopVideoMatch(context, time, isEnd);
        }
    }


    /**
     * callTime is a long forwarded without conversion, along with the isVip flag.
     */
    public static void exitCall(Context context, long callTime, boolean isVip) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.exitCall(context, callTime, isVip);
        }
    }


    /**
     * Order is other, status_rel, state, which is the reverse of the last two in enterC2CChat.
     */
    public static void enterCallRoom(Context context, String other, String status_rel, String state) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.enterCallRoom(context, other, status_rel, state);
        }
    }


    /**
     * The call-room answer and refuse events carry only the Context.
     */
    public static void callRoomRefuse(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.callRoomRefuse(context);
        }
    }


    public static void callRoomAnswer(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.callRoomAnswer(context);
        }
    }


    /**
     * Float show and close are separate calls; no visibility state is tracked here.
     */
    public static void C2CFloatShow(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.C2CFloatShow(context);
        }
    }

    public static void C2CFloatClose(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.C2CFloatClose(context);
        }
    }

    public static void indexShowDating(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.indexShowDating(context);
        }
    }

    /**
     * userId is forwarded even if null or empty.
     */
    public static void datingItemClick(Context context, String userId) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.datingItemClick(context, userId);
        }
    }

    /**
     * other and source are both Strings with the same type, so their order matters.
     */
    public static void userInfoShow(Context context, String other, String source) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.userInfoShow(context, other, source);
        }
    }

    /**
     * isFollow is a String, not a boolean.
     */
    public static void inviteVideoCall(Context context, String other, String isFollow) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.inviteVideoCall(context, other, isFollow);
        }
    }

    /**
     * from_id and gender are forwarded in declared order.
     */
    public static void videoShowExport(Context context, String from_id, String gender) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.videoShowExport(context, from_id, gender);
        }
    }


    /**
     * The invite show and click events share videoId; only the click carries isCall, as a String.
     */
    public static void videoMatchInviteShow(Context context, String videoId) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.videoMatchInviteShow(context, videoId);
        }
    }


    public static void videoMatchInviteClick(Context context, String videoId, String isCall) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.videoMatchInviteClick(context, videoId, isCall);
        }
    }


    /**
     * Has the same signature as bannerExport; only the target interface method differs, so the two
     * are easy to mix up at call sites.
     */
    public static void bannerClick(Context context, String from_id, String bannerId,
                                   int sort, String linkValue, String linkType) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.bannerClick(context, from_id, bannerId, sort, linkValue, linkType);
        }
    }


    /**
     * sort is the only int; the link fields are Strings passed unchanged.
     */
    public static void bannerExport(Context context, String from_id, String bannerId,
                                    int sort, String linkValue, String linkType) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.bannerExport(context, from_id, bannerId, sort, linkValue, linkType);
        }
    }

    /**
     * pay_amount is a String, while the gold counts and mode are ints. Nothing here checks that
     * the amounts agree with each other.
     */
    public static void charge(Context context, String pay_amount, int gold_number, int gift_gold_number,
                              String pay_channel, int mode) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.charge(context, pay_amount, gold_number, gift_gold_number,
                    pay_channel, mode);
        }
    }

    /**
     * Takes login_type as a plain String, not the LoginType used by loginStart and the
     * three-argument loginSuccess.
     */
    public static void login(Context context, String login_type) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.login(context, login_type);
        }
    }


    /**
     * The Context-only loginSuccess overload, sent to a different interface method from the
     * three-argument one above.
     */
    public static void loginSuccess(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.loginSuccess(context);
        }
    }

    /**
     * Only the Context is forwarded.
     */
    public static void profileConfirmClick(Context context) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.profileConfirmClick(context);
        }
    }

    /**
     * pageName is forwarded as given; no page stack or timing is tracked here.
     */
    public static void pageView(Context context, String pageName) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.pageView(context, pageName);
        }
    }

    /**
     * The one method whose name differs from its target: clickView calls viewClick on each
     * implementation. Renaming either side means keeping this mapping by hand.
     */
    public static void clickView(Context context, String event) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.viewClick(context, event);
        }
    }

    /**
     * buyVipsource and isNew are forwarded unchanged, as the last event method in the class.
     */
    public static void vipClick(Context context, String buyVipsource, boolean isNew) {
        AnalyticsInterface[] analytics = getAnalytics();
        for (AnalyticsInterface analytic : analytics) {
            analytic.vipClick(context, buyVipsource, isNew);
        }
    }
}
