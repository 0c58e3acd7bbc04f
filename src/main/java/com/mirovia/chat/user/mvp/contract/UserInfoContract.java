/*
 * Declares the MVP pair behind most screens of the user module. View adds nothing to YiQiBaseView.
 * Model is one flat list of server calls covering profile and album data, gifts, payments and
 * coupons, real-name and real-person checks, calls and chat-up, the blacklist, cars, group
 * moderation, feedback and settings. Every method returns an Observable of ResponseWrapBean. Many
 * calls pass several adjacent Strings or ints, so a swapped argument compiles without warning.
 */
package com.mirovia.chat.user.mvp.contract;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.mirovia.chat.commonsdk.base.YiQiBaseView;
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
import com.mirovia.chat.user.mvp.model.entity.ChangChat;
import com.mirovia.chat.user.mvp.model.entity.CouponBean;
import com.mirovia.chat.user.mvp.model.entity.GoldMonthCard;
import com.mirovia.chat.user.mvp.model.entity.PayResultMoreBean;
import com.mirovia.chat.user.mvp.model.entity.PermissionBean;
import com.mirovia.chat.user.mvp.model.entity.RechargeData;
import com.mirovia.chat.user.mvp.model.entity.UserWeChatInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Contract for the profile, wallet, album, verification and settings screens of the user module:
 * the View gets every result through operateSuccess, and UserInfoModel implements the Model.
 */
public interface UserInfoContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends YiQiBaseView {
    }

    /**
     * Every call is one request to the app server (UserInfoApi or CommonApi) and returns a cold
     * Observable of ResponseWrapBean.
     */
    interface Model extends IModel {
        /**
         * Takes a device string, while MineContract's serviceConfig takes a user ID. The reply is
         * a raw JsonObject, so its fields are read by name.
         */
        Observable<ResponseWrapBean<JsonObject>> serviceConfig(String userDevice);
        /**
         * Takes eight positional parameters, five Strings and three ints, so arguments given in
         * the wrong order compile silently.
         */
        Observable<ResponseWrapBean<Object>> reportUser(String user_id, String fee_id, String resource_id, int level, int type, String screenshots, String text, int source);
        Observable<ResponseWrapBean<UserCache>> userBaseInfo(String user_id);
        Observable<ResponseWrapBean<ArrayList<MyCarportBean>>> getMyCarport(String user_id);
        /**
         * The Alipay order takes a map of parameters and returns a raw JsonObject, while the
         * WeChat order below takes the same kind of map but is parsed into WxPayOrder.
         */
        Observable<ResponseWrapBean<JsonObject>> requestAlipayOrder(Map<String, String> params);
        Observable<ResponseWrapBean<WxPayOrder>> requestWechatPayOrder(Map<String, String> params);
        /**
         * rechargeGoldList returns an ArrayList and goldQuickRecharge a List, both of
         * RechargeGoldBean.
         */
        Observable<ResponseWrapBean<ArrayList<RechargeGoldBean>>> rechargeGoldList();
        Observable<ResponseWrapBean<Object>> queryAliPayActivity();
        Observable<ResponseWrapBean<Object>> integralTrans(String meals_id);
        Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge();
        Observable<ResponseWrapBean<Object>> largeRechargeReminder(String gold_id);
        Observable<ResponseWrapBean<IntegrationTansform>> integralList();
        Observable<ResponseWrapBean<VerifyStatusBean>> verifyStatus();
        Observable<ResponseWrapBean<Object>> invitedVoiceCall(String user_id);
        /**
         * This is the only call here whose payload is a Boolean; it is keyed by a certifyId
         * String.
         */
        Observable<ResponseWrapBean<Boolean>> checkRealName(String certifyId);
        Observable<ResponseWrapBean<WalletBean>> userWallet();
        Observable<ResponseWrapBean<AlipayRealName>> submitRealNameParams(String realName, String phone, String idCard);
        Observable<ResponseWrapBean<UserRealInfoBean>> getUserRealInfo();
        Observable<ResponseWrapBean<List<AnswerBean>>> userAnswers(String user_id);
        Observable<ResponseWrapBean<GuardBean>> userGuard(String toUserID);
        Observable<ResponseWrapBean<Object>> userGuardRemove(String toUserID, String type);
        Observable<ResponseWrapBean<Object>> temporarySetting(int status);
        /**
         * Keyed by a package id given as a String. GoldRechargeActivity matches the CouponBean's
         * goldId against its current selection, so the coupon must name the package it was found
         * for.
         */
        Observable<ResponseWrapBean<CouponBean>> cashCouponBest(String goldMealsId);
        Observable<ResponseWrapBean<PayResultMoreBean>> getChargeTickets();
        Observable<ResponseWrapBean<PayResultMoreBean>> chatCardTips();
        Observable<ResponseWrapBean<SignList>> getSign();
        /**
         * Has the same signature as MineContract.Model.getRechargeData.
         */
        Observable<ResponseWrapBean<RechargeData>> getRechargeData(String access_token, String userId);
        Observable<ResponseWrapBean<CallChargeData>> getCallPrice(String toUserId);
        /**
         * callType, callMode and scenes are all free Strings, so their values are not
         * type-checked.
         */
        Observable<ResponseWrapBean<Object>> callUser(String toUserId, String callType, String callMode, String scenes);
        Observable<ResponseWrapBean<Object>> inviteUserCall(String toUserId, String callType);
        /**
         * status comes before toUserId, the reverse of the calls around it, which take the user
         * first.
         */
        Observable<ResponseWrapBean<Object>> setFreeVideoCall(int status, String toUserId);
        Observable<ResponseWrapBean<List<PermissionBean>>> permissionList();
        Observable<ResponseWrapBean<JsonObject>> clipChatUp(String oppUid);
        Observable<ResponseWrapBean<JsonObject>> checkRealPerson();
        Observable<ResponseWrapBean<ChatVip>> queryChatVip();
        /**
         * Takes nineteen positional parameters covering text, voice, video, images, location, a
         * quoted feed and a voice room. A post must still pass the fields it does not use, and the
         * long runs of Strings mean a shifted argument compiles silently.
         */
        Observable<ResponseWrapBean<JsonObject>> feedAdd(int subject, int c_type, String content, String voice, String position, VideoBean video, List<ImageBean> imgs, String voice_time, String lat, String lng, String z_feed_id, String z_user_id, String z_nickname, String vroomID, String vroomAvatar, String vroomOwner, String vroomTitle, String vroomDesc, int sendToFriend);
        Observable<ResponseWrapBean<ChangChat>> getChangChat(String page);
        Observable<ResponseWrapBean<Object>> sendVideoDialog(String toUserId);
        /**
         * Paged as current then size, the same as giftsReceived and photoAlbum; blacklist below
         * takes size first.
         */
        Observable<ResponseWrapBean<List<PhonographBean>>> phonographList(int current, int size, String user_id);
        Observable<ResponseWrapBean<Object>> openSystemChatUp(int status);
        Observable<ResponseWrapBean<UserWeChatInfo>> userWeChatInfo(String user_id);
        Observable<ResponseWrapBean<GoldMonthCard>> goldMonthCard();
        Observable<ResponseWrapBean<ArrayList<GiftNewBean>>> giftsReceived(String user_id, int current, int size);
        /**
         * Takes a prebuilt okhttp RequestBody, so the caller chooses the encoding and content
         * type; giftsSort, uploadHobbiesLabel and uploadUserLabel do the same.
         */
        Observable<ResponseWrapBean<ArrayList<GiftNewBean>>> giftsDisplay(RequestBody body);
        Observable<ResponseWrapBean<Object>> giftsSort(RequestBody body);
        /**
         * Takes a map, so which fields are sent is decided per call rather than fixed by the
         * signature.
         */
        Observable<ResponseWrapBean<Object>> uploadUserInfo(Map<String, Object> map);
        /**
         * Reads are typed beans (HobbiesBean here and LabelTagBean in loadUserLabel), while their
         * matching uploads take a raw RequestBody.
         */
        Observable<ResponseWrapBean<HobbiesBean>> loadUserHobbies();
        Observable<ResponseWrapBean<Object>> uploadHobbiesLabel(RequestBody body);
        Observable<ResponseWrapBean<ArrayList<LabelBean>>> labelList(int sortId);
        Observable<ResponseWrapBean<Object>> submitRealPeopleAuth(String image);
        Observable<ResponseWrapBean<LabelTagBean>> loadUserLabel();
        Observable<ResponseWrapBean<Object>> uploadUserLabel(RequestBody body);
        Observable<ResponseWrapBean<Object>> photoAlbumSort(String content);
        Observable<ResponseWrapBean<Object>> photoAlbumDelete(String id);
        Observable<ResponseWrapBean<Object>> albumLike(String id);
        Observable<ResponseWrapBean<ArrayList<UserPhotoBean>>> photoAlbum(String user_id, int current, int size);
        Observable<ResponseWrapBean<JsonObject>> addUserPhotoAlbum(String file);
        Observable<ResponseWrapBean<Object>> guard(String oppUid);
        Observable<ResponseWrapBean<Object>> follow(String toUserID);
        Observable<ResponseWrapBean<Object>> unfollowsUser(String oppUid);
        Observable<ResponseWrapBean<JsonObject>> accordChatUp(String oppUid, String chatType, String feedId);
        /**
         * Opening and closing child mode take the same status and password pair, and each passes
         * status explicitly.
         */
        Observable<ResponseWrapBean<JsonObject>> openChildMode(int status, String password);
        Observable<ResponseWrapBean<JsonObject>> closeChildMode(int status, String password);
        Observable<ResponseWrapBean<JsonObject>> queryHot(String oppUid);
        Observable<ResponseWrapBean<Object>> groupForbid(String GroupId, String user_id_str, int shut_time, String forbid_type, String notice);
        Observable<ResponseWrapBean<Object>> inviteOperation(String user_id, String operation);
        Observable<ResponseWrapBean<JsonObject>> voiceLike(String toUserID);
        Observable<ResponseWrapBean<JsonObject>> setVoice(String voiceURL, int voiceTime, int type);
        Observable<ResponseWrapBean<Object>> setAvatar(String avatar);
        Observable<ResponseWrapBean<GoldGradeBean>> getGold();
        /**
         * The settings go up as a String map and come back as a typed ChargeSetBean;
         * privacySetting follows the same pattern with PrivacySettingBean.
         */
        Observable<ResponseWrapBean<ChargeSetBean>> chargeSetting(Map<String, String> body);
        Observable<ResponseWrapBean<Object>> addBlacklist(String oppUserId);
        /**
         * Size comes before page here, unlike the paged calls above that take current then size.
         */
        Observable<ResponseWrapBean<ArrayList<BlacklistBean>>> blacklist(int size, int page);
        Observable<ResponseWrapBean<Object>> blackCancel(String userId);
        Observable<ResponseWrapBean<Object>> addVisitorRecord(String userId, int visitorType);
        Observable<ResponseWrapBean<UserSealBean>> userSeal(String toUserId);
        Observable<ResponseWrapBean<GroupManagersBean>> getGroupManagers(String groupId);
        Observable<ResponseWrapBean<JsonObject>> getUserVideoPrice(String toUserID);
        Observable<ResponseWrapBean<JsonObject>> getUserVoicePrice(String toUserID);
        Observable<ResponseWrapBean<UserDetailsInfoBean>> userAllInfo(String user_id, String source);
        /**
         * Paged as current then size, and returns an ArrayList of the same item type as
         * MineContract's integralFlowDetails.
         */
        Observable<ResponseWrapBean<ArrayList<GoldIntegralDetailsItemBean>>> goldFlowDetails(int current, int size);
        Observable<ResponseWrapBean<ArrayList<CarListBean>>> buyCarList();
        Observable<ResponseWrapBean<ArrayList<CarInfoBean>>> getCarInfo(String vip_header_car_id);
        Observable<ResponseWrapBean<List<AdvertBean>>> advertList(int positionID);
        Observable<ResponseWrapBean<Object>> carOffline(String carId);
        Observable<ResponseWrapBean<Object>> carOnline(String carId);
        Observable<ResponseWrapBean<AppUpdateBean>> checkAppUpdate(String ua, boolean manual);
        Observable<ResponseWrapBean<PrivacySettingBean>> privacySetting(Map<String, String> body);
        Observable<ResponseWrapBean<ArrayList<VipPackageBean>>> vipPackageList(int sortId);
        Observable<ResponseWrapBean<Object>> addFeedback(String content, String image);
        Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();
    }
}
