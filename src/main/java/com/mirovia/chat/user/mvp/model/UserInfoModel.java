/*
 * Implements the data side of the user-info MVP contract by turning each request into one HTTP
 * call through a Retrofit service interface that it gets from the repository manager. It returns
 * the resulting RxJava Observable without subscribing to it. Some methods pass their arguments
 * straight to the service method. Others first pack them into a Gson JsonObject and wrap its text
 * as an application/json request body. Each endpoint is reached through either the shared
 * CommonApi service or the module's UserInfoApi service, picked per method. Apart from the
 * injected fields, no state is kept between calls; onDestroy clears those fields when the owning
 * scope ends.
 */
package com.mirovia.chat.user.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.CallChargeData;
import com.mirovia.chat.expose.model.GuardBean;
import com.mirovia.chat.expose.model.ImageBean;
import com.mirovia.chat.expose.model.LabelBean;
import com.mirovia.chat.expose.model.PhonographBean;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.SignList;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.UserDetailsInfoBean;
import com.mirovia.chat.expose.model.UserPhotoBean;
import com.mirovia.chat.expose.model.VideoBean;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.model.WxPayOrder;
import com.mirovia.chat.expose.model.group.GroupManagersBean;
import com.mirovia.chat.expose.net.CommonApi;
import com.mirovia.chat.expose.net.entity.AppUpdateBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.user.di.module.entity.AlipayRealName;
import com.mirovia.chat.user.di.module.entity.AnswerBean;
import com.mirovia.chat.user.di.module.entity.BlacklistBean;
import com.mirovia.chat.user.di.module.entity.CarInfoBean;
import com.mirovia.chat.user.di.module.entity.CarListBean;
import com.mirovia.chat.user.di.module.entity.ChargeSetBean;
import com.mirovia.chat.user.di.module.entity.ChatVip;
import com.mirovia.chat.user.di.module.entity.GiftNewBean;
import com.mirovia.chat.user.di.module.entity.GoldGradeBean;
import com.mirovia.chat.user.di.module.entity.GoldIntegralDetailsItemBean;
import com.mirovia.chat.user.di.module.entity.IntegrationTansform;
import com.mirovia.chat.user.di.module.entity.MyCarportBean;
import com.mirovia.chat.user.di.module.entity.PrivacySettingBean;
import com.mirovia.chat.user.di.module.entity.UserRealInfoBean;
import com.mirovia.chat.user.di.module.entity.UserSealBean;
import com.mirovia.chat.user.di.module.entity.VerifyStatusBean;
import com.mirovia.chat.user.di.module.entity.VipPackageBean;
import com.mirovia.chat.user.di.module.entity.detail.HobbiesBean;
import com.mirovia.chat.user.di.module.entity.detail.LabelTagBean;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.model.entity.ChangChat;
import com.mirovia.chat.user.mvp.model.entity.CouponBean;
import com.mirovia.chat.user.mvp.model.entity.GoldMonthCard;
import com.mirovia.chat.user.mvp.model.entity.PayResultMoreBean;
import com.mirovia.chat.user.mvp.model.entity.PermissionBean;
import com.mirovia.chat.user.mvp.model.entity.RechargeData;
import com.mirovia.chat.user.mvp.model.entity.UserWeChatInfo;
import com.mirovia.chat.user.netapi.UserInfoApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Dagger keeps one instance per activity-scoped component and builds it through the injected
 * constructor. It fills the two annotated fields after the constructor returns, so they are still
 * null while the constructor body runs.
 */
@ActivityScope
public class UserInfoModel extends BaseModel implements UserInfoContract.Model {
    /**
     * Filled by member injection after construction and set back to null in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The repository manager goes to BaseModel, which exposes it as mRepositoryManager; every
     * request method below gets its Retrofit service from it.
     */
    @Inject
    public UserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 服务配置接口
     */
    @Override
    public Observable<ResponseWrapBean<JsonObject>> serviceConfig(String userDevice) {
        // Builds {"userDevice": value} as the body. A null device string is stored by addProperty
        // as a JSON null, so the key is still sent, with a null value.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userDevice", userDevice);
        // The media type names no charset, so OkHttp's String overload encodes the JSON text as
        // UTF-8.
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        // This call only builds the Observable; with Retrofit's RxJava adapter, the request is
        // made on subscription, once per subscriber.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).serviceConfig(body);
    }

    /**
     * 举报用户
     */
    @Override
    public Observable<ResponseWrapBean<Object>> reportUser(String user_id, String fee_id, String resource_id, int level, int type, String screenshots, String text, int source) {
        // The service method takes one more argument than this method receives; that last slot is
        // always filled with an empty string, and the other eight keep the order of this method's
        // parameters.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .report(user_id, fee_id, resource_id, level, type, screenshots, text, source, "");
    }

    /**
     * 用户信息
     */
    @Override
    public Observable<ResponseWrapBean<UserCache>> userBaseInfo(String user_id) {
        // Basic profile data comes from the shared service as a UserCache. The detailed profile is
        // fetched separately by userAllInfo, through the user service with a JSON body.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).userBaseInfo(user_id);
    }

    /**
     * 用户车库
     */
    @Override
    public Observable<ResponseWrapBean<ArrayList<MyCarportBean>>> getMyCarport(String user_id) {
        // The user id is passed through unchanged; the garage list comes back as an ArrayList
        // inside the wrapper.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).getMyCarport(user_id);
    }

    /**
     * 支付与充值
     */
    @Override
    public Observable<ResponseWrapBean<JsonObject>> requestAlipayOrder(Map<String, String> params) {
        // The params map is forwarded unchanged, so the caller sets every order field. The
        // response stays a raw JsonObject for the caller to read.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).requestAlipayOrder(params);
    }

    @Override
    public Observable<ResponseWrapBean<WxPayOrder>> requestWechatPayOrder(Map<String, String> params) {
        // Same forwarding as the order request above, but the response is parsed into a WxPayOrder
        // instead of a JsonObject.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).requestWechatPayOrder(params);
    }

    @Override
    public Observable<ResponseWrapBean<ArrayList<RechargeGoldBean>>> rechargeGoldList() {
        // The recharge list comes from the user service, while goldQuickRecharge below reads its
        // list from the shared service.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).rechargeGoldList();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> queryAliPayActivity() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).queryAliPayActivity();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> integralTrans(String meals_id) {
        // Forwards the package id unchanged; the response body is left untyped as Object.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).integralTrans(meals_id);
    }

    @Override
    public Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).goldQuickRecharge();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> largeRechargeReminder(String gold_id) {
        // Only the gold package id is sent; the wrapper's payload is untyped.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).largeRechargeReminder(gold_id);
    }

    @Override
    public Observable<ResponseWrapBean<IntegrationTansform>> integralList() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).integralList();
    }

    @Override
    public Observable<ResponseWrapBean<VerifyStatusBean>> verifyStatus() {
        // Takes no arguments; the service decides whose verification status is returned.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).verifyStatus();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> invitedVoiceCall(String user_id) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).invitedVoiceCall(user_id);
    }

    @Override
    public Observable<ResponseWrapBean<Boolean>> checkRealName(String certifyId) {
        // The certify id is forwarded as is, and the answer arrives as a wrapped Boolean.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).checkRealName(certifyId);
    }

    @Override
    public Observable<ResponseWrapBean<WalletBean>> userWallet() {
        // The wallet is read from the shared service rather than the user service.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).userWallet();
    }

    @Override
    public Observable<ResponseWrapBean<AlipayRealName>> submitRealNameParams(String realName, String phone, String idCard) {
        // Name, phone and id number are passed as three separate String arguments in that order.
        // Because all three share one type, swapping two of them would still compile.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).submitRealNameParams(realName, phone, idCard);
    }

    @Override
    public Observable<ResponseWrapBean<UserRealInfoBean>> getUserRealInfo() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).getUserRealInfo();
    }

    @Override
    public Observable<ResponseWrapBean<List<AnswerBean>>> userAnswers(String user_id) {
        // The JSON key here is "userId" (camel case), though userAllInfo sends "user_id". Each
        // endpoint expects its own spelling, so keys must be copied exactly.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", user_id);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).userAnswers(body);
    }

    @Override
    public Observable<ResponseWrapBean<GuardBean>> userGuard(String toUserID) {
        // The key is "toUserID" with capital ID, unlike the "toUserId" used by the call methods.
        // JSON keys are case-sensitive, so the two spellings are not interchangeable.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("toUserID", toUserID);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).userGuard(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> userGuardRemove(String toUserID, String type) {
        // Sends both the target id and the removal type as strings, e.g.
        // {"toUserID":"123","type":"1"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("toUserID", toUserID);
        jsonObject.addProperty("type", type);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).userGuardRemove(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> temporarySetting(int status) {
        // The status int becomes a JSON number, so status 1 is sent as {"status":1} and not as a
        // quoted string.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("status", status);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).temporarySetting(body);
    }

    @Override
    public Observable<ResponseWrapBean<CouponBean>> cashCouponBest(String goldMealsId) {
        // Only the gold package id is sent; the best coupon for it comes back as a CouponBean.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("goldMealsId", goldMealsId);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).cashCouponBest(body);
    }

    @Override
    public Observable<ResponseWrapBean<PayResultMoreBean>> getChargeTickets() {
        // Returns the same PayResultMoreBean type as chatCardTips below, but from a different
        // endpoint.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).getChargeTickets();
    }

    @Override
    public Observable<ResponseWrapBean<PayResultMoreBean>> chatCardTips() {
        // The contract name maps onto the service's chat_card_tips method.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).chat_card_tips();
    }

    @Override
    public Observable<ResponseWrapBean<SignList>> getSign() {
        // Sign-in data is served by the service's signInfoV4 method.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).signInfoV4();
    }

    @Override
    public Observable<ResponseWrapBean<RechargeData>> getRechargeData(String access_token, String userId) {
        // The access token travels inside the JSON body next to userId, not as a header; a null
        // for either becomes a JSON null value.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("access_token", access_token);
        jsonObject.addProperty("userId", userId);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).getRechargeData(body);
    }

    @Override
    public Observable<ResponseWrapBean<CallChargeData>> getCallPrice(String toUserId) {
        // The price lookup goes through the shared service with the target id as its only
        // argument.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getCallPrice(toUserId);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> callUser(String toUserId, String callType, String callMode, String scenes) {
        // All four values are strings. For example, ("9","1","2","home") is sent as
        // {"toUserId":"9","callType":"1","callMode":"2","scenes":"home"} to the shared service's
        // activeCallUser.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("toUserId", toUserId);
        jsonObject.addProperty("callType", callType);
        jsonObject.addProperty("callMode", callMode);
        jsonObject.addProperty("scenes", scenes);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).activeCallUser(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> inviteUserCall(String toUserId, String callType) {
        // Like callUser but with only the target and call type, and sent to a different shared
        // endpoint.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("toUserId", toUserId);
        jsonObject.addProperty("callType", callType);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).inviteUserCall(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> setFreeVideoCall(int status, String toUserId) {
        // Status becomes a JSON number and toUserId a string in the same body.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("status", status);
        jsonObject.addProperty("toUserId", toUserId);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).setFreeVideoCall(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<PermissionBean>>> permissionList() {
        // Takes no arguments; the permission list is returned as a List of PermissionBean.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).permissionList();
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> clipChatUp(String oppUid) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).clipChatUp(oppUid);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> checkRealPerson() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).checkRealPerson();
    }

    @Override
    public Observable<ResponseWrapBean<ChatVip>> queryChatVip() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).queryChatVip();
    }

    /**
     * Builds the body for a new feed post from many optional parts, adding each key only under the
     * condition checked below. Everything is sent as one JSON object to the shared service.
     */
    @Override
    public Observable<ResponseWrapBean<JsonObject>> feedAdd(int subject, int c_type, String content, String voice, String position,
                                                            VideoBean video, List<ImageBean> imgs, String voice_time,
                                                            String lat, String lng, String z_feed_id, String z_user_id, String z_nickname,
                                                            String vroomID, String vroomAvatar, String vroomOwner, String vroomTitle, String vroomDesc,
                                                            int sendToFriend) {
        JsonObject jsonObject = new JsonObject();
        // Subject is sent only when positive. For subject 0 or -1, the "subject" key is left out
        // of the body entirely.
        if (subject > 0) {
            jsonObject.addProperty("subject", subject);
        }
        jsonObject.addProperty("c_type", c_type);
        jsonObject.addProperty("content", content);
        // TextUtils.isEmpty is true for both null and "", so an empty or null voice_time drops
        // both voice keys, even when a voice URL was given.
        if (!TextUtils.isEmpty(voice_time)) {
            jsonObject.addProperty("voice", voice);
            jsonObject.addProperty("voice_time", voice_time);
        }
        // Position and coordinates are always added; a null value is sent as a JSON null rather
        // than being left out.
        jsonObject.addProperty("position", position);
        jsonObject.addProperty("lat", lat);
        jsonObject.addProperty("lng", lng);
        // c_type picks the attachment. With 1, the images are added; with 2, the video; with 4,
        // the five vroom fields. Any other value, such as 0 or 3, adds none of them.
        if (c_type == 1) {
            // The list is serialized to a JSON string and stored as a string property. For
            // example, two images give "imgs":"[{...},{...}]" as one quoted string, not a nested
            // array.
            jsonObject.addProperty("imgs", new Gson().toJson(imgs));
        } else if (c_type == 2) {
            // The video bean is likewise stored as a JSON string, not as a nested object.
            jsonObject.addProperty("video", new Gson().toJson(video));
        } else if (c_type == 4) {
            jsonObject.addProperty("vroomID", vroomID);
            jsonObject.addProperty("vroomAvatar", vroomAvatar);
            jsonObject.addProperty("vroomOwner", vroomOwner);
            jsonObject.addProperty("vroomTitle", vroomTitle);
            jsonObject.addProperty("vroomDesc", vroomDesc);
        }
        // Added for every c_type as a JSON number.
        jsonObject.addProperty("sendToFriend", sendToFriend); //是否发给好友
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).feedAdd(body);
    }

    @Override
    public Observable<ResponseWrapBean<ChangChat>> getChangChat(String page) {
        // The page number is passed as a String here, while the other paged calls take ints.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).getChangChat(page);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> sendVideoDialog(String toUserId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("toUserId", toUserId);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).sendVideoDialog(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<PhonographBean>>> phonographList(int current, int size, String user_id) {
        // Argument order is page, then page size, then user id, matching the service call.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).phonographList(current, size, user_id);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> openSystemChatUp(int status) {
        // The status int is forwarded to the shared service unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).openSystemChatUp(status);
    }

    @Override
    public Observable<ResponseWrapBean<UserWeChatInfo>> userWeChatInfo(String user_id) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).userWeChatInfo(user_id);
    }

    @Override
    public Observable<ResponseWrapBean<GoldMonthCard>> goldMonthCard() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).goldMonthCard();
    }


    /**
     * 礼物
     */
    @Override
    public Observable<ResponseWrapBean<ArrayList<GiftNewBean>>> giftsReceived(String user_id, int current, int size) {
        // Paging arguments come after the user id: (user_id, current, size).
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).giftsReceived(user_id, current, size);
    }

    @Override
    public Observable<ResponseWrapBean<ArrayList<GiftNewBean>>> giftsDisplay(RequestBody body) {
        // The caller builds the RequestBody, so its serialization and content type are the
        // caller's job; this method only forwards it.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).giftsDisplay(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> giftsSort(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).giftsSort(body);
    }

    /**
     * 用户个人信息
     */
    @Override
    public Observable<ResponseWrapBean<Object>> uploadUserInfo(Map<String, Object> map) {
        // The map is forwarded as is, so the caller decides which profile fields are sent; values
        // may be any Object type.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).uploadUserInfo(map);
    }

    @Override
    public Observable<ResponseWrapBean<HobbiesBean>> loadUserHobbies() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).loadUserHobbies();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> uploadHobbiesLabel(RequestBody body) {
        // A prebuilt body goes to the shared service, while loadUserHobbies above reads from the
        // user service.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).uploadHobbiesLabel(body);
    }

    @Override
    public Observable<ResponseWrapBean<ArrayList<LabelBean>>> labelList(int sortId) {
        // The category is picked by the int sortId, which is passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).labelList(sortId);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> submitRealPeopleAuth(String image) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).submitRealPeopleAuth(image);
    }

    @Override
    public Observable<ResponseWrapBean<LabelTagBean>> loadUserLabel() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).loadUserLabel();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> uploadUserLabel(RequestBody body) {
        // A prebuilt label body goes to the shared service, while loadUserLabel reads through the
        // user service.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).uploadUserLabel(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> photoAlbumSort(String content) {
        // The new order is sent as one content string built by the caller.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).photoAlbumSort(content);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> photoAlbumDelete(String id) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).photoAlbumDelete(id);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> albumLike(String id) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).albumLike(id);
    }

    @Override
    public Observable<ResponseWrapBean<ArrayList<UserPhotoBean>>> photoAlbum(String user_id, int current, int size) {
        // Same (user_id, current, size) paging order as giftsReceived.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).photoAlbum(user_id, current, size);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> addUserPhotoAlbum(String file) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).addUserPhotoAlbum(file);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> guard(String oppUid) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).guard(oppUid);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> follow(String toUserID) {
        // Follow goes through the shared service's followUser, with an empty string as its second
        // argument. Unfollow, below, uses the user service instead.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).followUser(toUserID, "");
    }

    @Override
    public Observable<ResponseWrapBean<Object>> unfollowsUser(String oppUid) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).unfollowsUser(oppUid);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> accordChatUp(String oppUid, String chatType, String feedId) {
        // All three strings are passed in order, and the raw JsonObject reply is returned.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).accordChatUp(oppUid, chatType, feedId);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> openChildMode(int status, String password) {
        // Status and password go into one JSON body. closeChildMode builds the same body, and the
        // two differ only in which shared endpoint receives it; neither method fixes the status
        // value itself.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("status", status);
        jsonObject.addProperty("password", password);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));

        return mRepositoryManager.obtainRetrofitService(CommonApi.class).openChildMode(body);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> closeChildMode(int status, String password) {
        // Same body shape as openChildMode; the status value is still chosen by the caller.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("status", status);
        jsonObject.addProperty("password", password);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));

        return mRepositoryManager.obtainRetrofitService(CommonApi.class).closeChildMode(body);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> queryHot(String oppUid) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).queryHot(oppUid);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> groupForbid(String GroupId, String user_id_str, int shut_time, String forbid_type, String notice) {
        // Group id, comma-style user id string, mute duration and notice are passed straight to
        // the shared service in this order.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).groupForbid(GroupId, user_id_str, shut_time, forbid_type, notice);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> inviteOperation(String user_id, String operation) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).inviteOperation(user_id, operation);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> voiceLike(String toUserID) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).voiceLike(toUserID);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> setVoice(String voiceURL, int voiceTime, int type) {
        // URL, length and type are passed as separate arguments in this order; voiceTime and type
        // are ints.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).setVoice(voiceURL, voiceTime, type);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> setAvatar(String avatar) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).setAvatar(avatar);
    }

    @Override
    public Observable<ResponseWrapBean<GoldGradeBean>> getGold() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).getGold();
    }

    @Override
    public Observable<ResponseWrapBean<ChargeSetBean>> chargeSetting(Map<String, String> body) {
        // The map of string pairs is forwarded unchanged, and the resulting settings come back as
        // a ChargeSetBean.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).chargeSetting(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> addBlacklist(String oppUserId) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).addBlacklist(oppUserId);
    }

    @Override
    public Observable<ResponseWrapBean<ArrayList<BlacklistBean>>> blacklist(int size, int page) {
        // Page size comes first here, (size, page), unlike the other paged calls, which take the
        // page before the size.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).blacklist(size, page);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> blackCancel(String userId) {
        // Removing a blocked user uses the shared service, while adding and listing use the user
        // service.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).blackCancel(userId);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> addVisitorRecord(String userId, int visitorType) {
        // The visitor type int is forwarded unchanged together with the visited user's id.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).addVisitorRecord(userId, visitorType);
    }

    @Override
    public Observable<ResponseWrapBean<UserSealBean>> userSeal(String toUserId) {
        JsonObject jsonObject = new JsonObject();
        // Wraps the target id as {"toUserId": value} for the user service.
        jsonObject.addProperty("toUserId", toUserId);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).userSeal(body);
    }

    @Override
    public Observable<ResponseWrapBean<GroupManagersBean>> getGroupManagers(String groupId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getGroupManagers(groupId);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> getUserVideoPrice(String toUserID) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getUserVideoPrice(toUserID);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> getUserVoicePrice(String toUserID) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getUserVoicePrice(toUserID);
    }

    @Override
    public Observable<ResponseWrapBean<UserDetailsInfoBean>> userAllInfo(String user_id, String source) {
        // Sends snake_case keys, e.g. {"user_id":"7","source":"feed"}, and receives the detailed
        // profile as a UserDetailsInfoBean.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", user_id);
        jsonObject.addProperty("source", source);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).userAllInfo(body);
    }

    /**
     * 金币
     */
    @Override
    public Observable<ResponseWrapBean<ArrayList<GoldIntegralDetailsItemBean>>> goldFlowDetails(int current, int size) {
        // Gold flow entries are paged by (current, size).
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).goldFlowDetails(current, size);
    }

    @Override
    public Observable<ResponseWrapBean<ArrayList<CarListBean>>> buyCarList() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).buyCarList();
    }

    @Override
    public Observable<ResponseWrapBean<ArrayList<CarInfoBean>>> getCarInfo(String vip_header_car_id) {
        // The car id is forwarded unchanged, and the result is a list of CarInfoBean.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).getCarInfo(vip_header_car_id);
    }

    @Override
    public Observable<ResponseWrapBean<List<AdvertBean>>> advertList(int positionID) {
        // The position id selects which advert list the shared service returns.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).advertList(positionID);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> carOffline(String carId) {
        // Offline and online differ only in the endpoint; both send the car id alone.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).carOffline(carId);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> carOnline(String carId) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).carOnline(carId);
    }

    @Override
    public Observable<ResponseWrapBean<AppUpdateBean>> checkAppUpdate(String ua, boolean manual) {
        // The boolean becomes an int flag, so manual true is sent as 1 and false as 0. The middle
        // argument is always an empty string.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).checkAppUpdate(ua, "", manual ? 1 : 0);
    }

    @Override
    public Observable<ResponseWrapBean<PrivacySettingBean>> privacySetting(Map<String, String> body) {
        // The settings map is forwarded unchanged, and the updated settings return as a
        // PrivacySettingBean.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).privacySetting(body);
    }

    @Override
    public Observable<ResponseWrapBean<ArrayList<VipPackageBean>>> vipPackageList(int sortId) {
        // The package group is chosen by sortId, which is passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).vipPackageList(sortId);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> addFeedback(String content, String image) {
        // Content and image are sent as two separate strings.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).addFeedback(content, image);
    }

    /**
     * 腾讯云
     */
    @Override
    public Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret() {
        // The storage secret is fetched from the shared service and handed back to the caller;
        // this class does not keep it.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).tencentCosSecret();
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; the two injected references are then cleared so this model
        // no longer holds them after its scope ends.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
