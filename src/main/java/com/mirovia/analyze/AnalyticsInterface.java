/*
 * Defines the analytics events the app can report to a backend. Only initAnalytics and
 * initAnalyticsStart are abstract; every other method is a default that does nothing, so an
 * implementation overrides just the events it records and silently drops the rest.
 * AnalyticsFactory holds the concrete instances of this contract.
 */
package com.mirovia.analyze;

import android.content.Context;

import com.mirovia.analyze.type.LoginType;

public interface AnalyticsInterface {
    /**
     * Abstract, so each implementation must accept the debug flag and key; how they are used is
     * left to that implementation.
     */
    void initAnalytics(Context context, boolean isDebugMode, String key);

    /**
     * Also abstract and taking no arguments; every implementation must supply it even if its body
     * is empty.
     */
    void initAnalyticsStart();

    /**
     * Default no-op: a backend that does not override this error hook records nothing for it.
     */
    default void cameraFocusError(Exception exception) {
    }

    default void registerShow(Context context) {
    }

    default void registerClickImage(Context context, String age, int sex) {
    }

    default void registerSuccess(Context context, String age, int sex, String code) {
    }

    /**
     * Amounts arrive in mixed types, price as a String and coins as ints, so overriding backends
     * must convert them themselves.
     */
    default void charge(Context context, String price, int coin, int extra, String payType, int coinsource) {
    }

    default void subTrends(Context context, int type, int imgCount, int typeId, String voiceStatus, String location, boolean isSuccess, String errorMsg) {
    }

    default void doRegister(Context context) {
    }

    default void takePictureError(Exception exception) {
    }

    default void uploadLogError(Exception exception) {
    }

    /**
     * The two loginSuccess overloads are independent defaults; overriding one does not route calls
     * to the other.
     */
    default void loginSuccess(Context context) {
    }

    default void loginSuccess(Context context, LoginType type, boolean isRegister) {
    }

    default void sendSMId(Context context, boolean isNext) {
    }

    default void updateTinkerVersion(Context context, int fixVersion, boolean isPatch) {
    }

    default void selectLoginType(Context context, LoginType type) {
    }

    /**
     * Seven positional parameters, four of them Strings; callers and overrides must keep the same
     * order, since swapped Strings compile without error.
     */
    default void rechargeComplete(Context context, String result, String orderNum, boolean isExtra, String extra, String type, boolean isSuc) {
    }

    default void rechargeShow(Context context, String type) {
    }

    default void loginStart(Context context, LoginType type) {
    }

    default void loginFail(Context context, LoginType type, String msg) {
    }

    default void registerFail(Context context, String age, int sex, String code, int errorReason, String param) {
    }

    default void profileConfirmClick(Context context) {
    }

    default void iMSyncTime(Context context, long time) {
    }

    default void indexShowDating(Context context) {
    }

    default void zegoIsReady(Context context, String type, boolean isReady) {
    }

    default void zegoInitStatus(Context context, boolean isReady) {
    }

    default void exitCall(Context context, long callTime, boolean isRemoteKick) {
    }

    default void onEventChatRoom(Context context, String result) {
    }

    default void loginShow(Context context) {
    }

    default void loginWithSMS(Context context) {
    }

    default void loginWithWeChat(Context context) {
    }

    default void loginWithPassword(Context context) {
    }

    default void login(Context context, String loginType) {
    }

    default void loginWithSMSSuccess(Context context) {
    }

    default void loginWithSMSFail(Context context) {
    }

    default void loginWithWeChatSuccess(Context context) {
    }

    default void loginWithWeChatFail(Context context) {
    }

    default void loginWithPasswordSuccess(Context context) {
    }

    default void loginWithPasswordFail(Context context) {
    }

    default void getSms(Context context) {
    }

    default void getSMSSuccess(Context context) {
    }

    default void getSMSFail(Context context, int failError, String file) {
    }

    default void inputInviteCodeFinish(Context context) {
    }

    default void inputNickNameFinish(Context context) {
    }

    default void registerSetSex(Context context, int sex) {
    }

    default void setAge(Context context) {
    }

    /**
     * One of the few hooks without a Context, so implementations cannot rely on one here.
     */
    default void getOAID(String oaid) {
    }

    default void bannerClick(Context context, String from, String bannerId, int imgPosz, String title, String targetUrl) {
    }

    default void bannerExport(Context context, String from, String bannerId, int imgPosz, String title, String targetUrl) {
    }

    default void viewClick(Context context, String targetUrl) {
    }

    default void C2CFloatClose(Context context) {

    }

    default void C2CFloatShow(Context context) {

    }

    /**
     * The sign-in and sign-off hooks take no Context, unlike most events in this contract.
     */
    default void onProfileSignIn(String userId) {

    }

    default void onProfileSignOff() {

    }

    default void adRewardSendSuccess(Context context, String rewardType, String result) {

    }

    default void adRewardSendFail(Context context, String rewardType, String className, boolean isRewardComplete) {

    }

    default void registerRandomBtn(Context context) {

    }

    default void onEventVideoSize(Context context, long size) {

    }

    default void enterCallRoom(Context context, String title, String subTitle, String from) {

    }

    default void videoMatchInviteClick(Context context, String btnName, String titleName) {

    }

    default void videoMatchInviteShow(Context context, String titleName) {

    }

    default void startVideoMatch(Context context, String tag) {

    }

    default void stopVideoMatch(Context context, long time, boolean isSucceed) {

    }

    default void appLaunch(Context context) {

    }

    default void pageView(Context context, String url) {

    }

    default void voiceTranslation(Context context) {

    }

    default void voiceTranslationSuccess(Context context) {

    }

    default void voiceTranslationFail(Context context, String failMsg) {

    }

    default void onImLogin() {

    }

    /**
     * Carries the failure cause, the raw response text and the url together; the default ignores
     * all of them.
     */
    default void onEventNetFail(Context context, Throwable throwable, String response, String url) {

    }

    default void onEventNetSuccess(Context context, String url) {
    }

    default void vipClick(Context context, String title, boolean isOpen) {
    }

    default void inviteVideoCall(Context context, String title, String subTitle) {
    }

    default void enterC2CChat(Context context, String title, String subTitle, String from, String distance) {
    }

    /**
     * Fourteen parameters, twelve of them Strings in a fixed order; a call that swaps two of them
     * still compiles, so keep argument order in step with each override. hasCallPermission is
     * passed as a String, not a boolean.
     */
    default void sendMessageExposure(Context context, String toUserId, String visitorUserId, String visitorGender, int initiativeType, String farVisitor, String nearVisitor, String ab, String receiverIds, String visitorId, String exposureFlow, String psExposureFlow, String hasCallPermission, String exposureSite) {
    }

    default void sendImage(Context context) {
    }

    default void sendImageSuccess(Context context) {
    }

    default void sendImageFail(Context context, int errorCode) {
    }

    /**
     * Three ints and four Strings follow the Context; as with the other long signatures, order is
     * the only guard against swapped values.
     */
    default void trendInteractive(Context context, int subjectTypeId, int typeId, int initiativeType, String exposureSite, String locationDesc, String fatePoint, String inviteData) {
    }

    default void callRoomRefuse(Context context) {
    }

    default void datingItemClick(Context context, String table) {
    }

    default void callRoomAnswer( Context context ) {
    }

    default void userInfoShow(Context context, String toUserId, String from) {
    }

    /**
     * Shares userInfoShow's signature of user id and source string; only the method name tells the
     * two events apart.
     */
    default void videoShowExport(Context context, String toUserId, String from) {
    }
}
