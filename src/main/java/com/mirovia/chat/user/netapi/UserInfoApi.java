/*
 * Declares user-side HTTP endpoints as a Retrofit service interface, so Retrofit generates every
 * method body. Each call returns an RxJava Observable of ResponseWrapBean, and no request goes out
 * until that Observable is subscribed. Arguments travel in three ways: form fields on
 * @FormUrlEncoded POSTs, a whole Map or RequestBody passed as @Body, or @Query parameters on GETs.
 * Paths that begin with a slash resolve against the base URL's host root, while the few without
 * one resolve relative to the base URL's path. Some paths are shared by two methods that read the
 * same response into different types.
 */
package com.mirovia.chat.user.netapi;

import com.google.gson.JsonObject;
import com.mirovia.chat.commonsdk.model.ServiceConfigBean;
import com.mirovia.chat.expose.model.GuardBean;
import com.mirovia.chat.expose.model.LabelBean;
import com.mirovia.chat.expose.model.PhonographBean;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.SignDataBean;
import com.mirovia.chat.expose.model.SignList;
import com.mirovia.chat.expose.model.UserDetailsInfoBean;
import com.mirovia.chat.expose.model.UserMissionHint;
import com.mirovia.chat.expose.model.UserPhotoBean;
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
import com.mirovia.chat.user.di.module.entity.IntegralTransRecordBean;
import com.mirovia.chat.user.di.module.entity.IntegrationTansform;
import com.mirovia.chat.user.di.module.entity.MyCarportBean;
import com.mirovia.chat.user.di.module.entity.PrivacySettingBean;
import com.mirovia.chat.user.di.module.entity.PunishmentBean;
import com.mirovia.chat.user.di.module.entity.UnreadAskBean;
import com.mirovia.chat.user.di.module.entity.UserRealInfoBean;
import com.mirovia.chat.user.di.module.entity.UserSealBean;
import com.mirovia.chat.user.di.module.entity.VerifyStatusBean;
import com.mirovia.chat.user.di.module.entity.VipPackageBean;
import com.mirovia.chat.user.di.module.entity.VisitorData;
import com.mirovia.chat.user.di.module.entity.detail.HobbiesBean;
import com.mirovia.chat.user.di.module.entity.detail.LabelTagBean;
import com.mirovia.chat.user.mvp.model.entity.ChangChat;
import com.mirovia.chat.user.mvp.model.entity.CouponBean;
import com.mirovia.chat.user.mvp.model.entity.FastPayComboBean;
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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * api接口
 */
public interface UserInfoApi {

    /**
     * 我的访客，来访/访问记录
     * @param changetype 访问类型
     * @param page 分页，从1开始
     * @param limit 分页数量
     * @return
     */
    @POST("/user/read-log")
    @FormUrlEncoded
    Observable<ResponseWrapBean<VisitorData>> visitorRecord(@Field("type") int changetype,
                                                            @Field("page") int page,
                                                            @Field("size") int limit);

    /**
     * 我的访客，我访问的
     * @param changetype 访问类型
     * @param page 分页，从1开始
     * @param limit 分页数量
     * @return
     */
    @POST("/user/self-read-log")
    @FormUrlEncoded
    Observable<ResponseWrapBean<List<VisitorData.VisitorBean>>> myVisitorRecord(@Field("type") int changetype,
                                                            @Field("page") int page,
                                                            @Field("size") int limit);


    @GET("/app/permission-list")
    Observable<ResponseWrapBean<List<PermissionBean>>> permissionList();

    /**
     * 取消喜欢
     *
     * @param toID 取消关注用户的ID
     * @return
     */
    @POST("/user/unfollows")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> unfollowsUser(@Field("to_user_id") String toID);


    /**
     * 意见反馈
     *
     * @param content 意见反馈的内容
     * @return
     */
    @POST("/feedback/add")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> addFeedback(@Field("content") String content, @Field("image") String image);

    /**
     * 我的访客，增加访客信息记录
     *
     * @param to_user_id 即将访问的用户id
     * @param type       访问类型
     * @return
     */
    @POST("/user/add-read-log")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> addVisitorRecord(@Field("to_user_id") String to_user_id, @Field("type") int type);

    /**
     * 获取未读访客记录
     *
     * @return
     */
    @POST("/user/unread-asklog")
    Observable<ResponseWrapBean<UnreadAskBean>> unReadVisitorRecord();

    /**
     * 获取所有标签
     *
     * @param sort_id 标签分类
     * @return
     */
    @POST("/labels/list")
    @FormUrlEncoded
    Observable<ResponseWrapBean<ArrayList<LabelBean>>> labelList(@Field("sort_id") int sort_id);


    /**
     * 创建标签
     *
     * @param title 标签内容
     * @param sort_id 标签分类
     * @return
     */
    @POST("/labels/add")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> createLabel(@Field("title") String title,
                                                     @Field("sort_id") int sort_id);

    /**
     * 获取用户相册
     *
     * @param page      分页索引
     * @param limit     分页数量
     * @param encryptId 用户加密id
     * @return
     */
    @POST("/user-album/list")
    @FormUrlEncoded
    Observable<ResponseWrapBean<ArrayList<UserPhotoBean>>> photoAlbum(@Field("user_id") String encryptId,
                                                                      @Field("page") int page,
                                                                      @Field("size") int limit);

    /**
     * 添加相册图片
     *
     * @param url 图片URL
     * @return
     */
    @POST("/user-album/add")
    @FormUrlEncoded
    Observable<ResponseWrapBean<JsonObject>> addUserPhotoAlbum(@Field("url") String url);

    /**
     * 删除用户相册
     *
     * @param id 相册Id
     * @return
     */
    @POST("/user-album/del")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> photoAlbumDelete(@Field("img_id") String id);


    /**
     * 相册图片排序
     *
     * @param id1 排序后的图片id，如 id1,id2,id3,...
     * @return
     */
    @POST("/user-album/change-sort")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> photoAlbumSort(@Field("sorts") String id1);


    /**
     * 查看别人的相册时候喜欢图片
     *
     * @param id 相册Id
     * @return
     */
    @POST("/user-album/likes")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> albumLike(@Field("img_id") String id);


    /**
     * 设置头像
     * @param url 头像URL
     * @return
     */
    @POST("/user/set-avatar")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> setAvatar(@Field("url") String url);


    /**
     * 上传用户资料信息
     * @param content 相关map
     * @return
     */
    @POST("/user/update-other")
    Observable<ResponseWrapBean<Object>> uploadUserInfo(@Body Map<String, Object> content);

    /**
     * 列出收到的礼物
     * @param to_user_id
     * @return
     */
    @POST("/gift/user-gift-list")
    @FormUrlEncoded
    Observable<ResponseWrapBean<ArrayList<GiftNewBean>>> giftsReceived(@Field("to_user_id") String to_user_id, @Field("page") int page, @Field("size") int size);


    /**
     * 礼物后台控制用于展示
     * @param map
     * @return
     */
    @POST("/spring/user/gifts/list")
    Observable<ResponseWrapBean<ArrayList<GiftNewBean>>> giftsDisplay(@Body RequestBody map);


    /**
     * 礼物后台控制用于展示礼物排序
     * @param map
     * @return
     */
    @POST("/spring/user/gifts/sort")
    Observable<ResponseWrapBean<Object>> giftsSort(@Body RequestBody map);

    /**
     * 赠送礼物
     * @param gift_id
     * @param to_user_id
     * @return
     */
    @POST("/user/sendGift")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> sendGift(@Field("gift_id") String gift_id, @Field("nums") int num,
                                                  @Field("to_user_id") String to_user_id);

    /**
     * 获取充值数据
     * @return
     */
    @POST("/gold/list-v3")
    Observable<ResponseWrapBean<RechargeData>> getRechargeData(@Body RequestBody map);

    /**
     * 充值金币列表
     * @return
     */
    @POST("/gold/list-v3")
    Observable<ResponseWrapBean<ArrayList<RechargeGoldBean>>> rechargeGoldList();

    /**
     * 金币月卡
     * @return
     */
    @POST("/gold-monthly/list")
    Observable<ResponseWrapBean<GoldMonthCard>> goldMonthCard();

    /**
     * 获取会员等级
     * @return
     */
    @POST("/vip/for-gear")
    Observable<ResponseWrapBean<GoldGradeBean>> getGold();

    /**
     * 会员套餐列表
     * @return
     */
    @POST("/vip/list")
    @FormUrlEncoded
    Observable<ResponseWrapBean<ArrayList<VipPackageBean>>> vipPackageList(@Field("sort_id") int sort_id);

    /**
     * 大额充值提醒
     * @return
     */
    @POST("/user/large-top-up")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> largeRechargeReminder(@Field("goldID") String orderID);

    /**
     * 金币变动详情
     * @return
     */
    @POST("/gold/log")
    @FormUrlEncoded
    Observable<ResponseWrapBean<ArrayList<GoldIntegralDetailsItemBean>>> goldFlowDetails(@Field("page") int page, @Field("size") int size);

    /**
     * 获取的积分变动详情
     * @return
     */
    @POST("/point/log")
    @FormUrlEncoded
    Observable<ResponseWrapBean<ArrayList<GoldIntegralDetailsItemBean>>> integralFlowDetails(@Field("page") int page, @Field("size") int size);

    /**
     * 积分兑换订单列表记录
     * @return
     */
    @POST("/point/change-log")
    Observable<ResponseWrapBean<ArrayList<IntegralTransRecordBean>>> integralTransRecord();

    /**
     * 获取积分兑换金币信息列表
     * @return
     */
    @POST("/point/list")
    Observable<ResponseWrapBean<IntegrationTansform>> integralList();

    /**
     * 积分兑换
     * @return
     */
    @POST("/point/change")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> integralTrans(@Field("meals_id") String meals_id);

    /**
     * 注销帐号
     * @return
     */
    @POST("/user/cancellation")
    Observable<ResponseWrapBean<Object>> cancellation();

    /**
     * 查询服务配置
     * @return
     */
    @POST("/spring/appconfig/customerConfig")
    Observable<ResponseWrapBean<JsonObject>> serviceConfig(@Body RequestBody type);

    /**
     * 热度加成IM接口
     * @return
     */
    @POST("/im/together-qmd")
    @FormUrlEncoded
    Observable<ResponseWrapBean<JsonObject>> queryHot(@Field("to_user_id") String to_user_id);

    /**
     * 上传录音接口
     * @return
     */
    @POST("/user/set-video")
    @FormUrlEncoded
    Observable<ResponseWrapBean<JsonObject>> setVoice(@Field("url") String url, @Field("time") int time, @Field("type") int type);

    /**
     * 语音点赞
     * @return
     */

    @POST("/user/likes-video")
    @FormUrlEncoded
    Observable<ResponseWrapBean<JsonObject>> voiceLike(@Field("to_user_id") String to_user_id);

    /**
     * 获取资料页问答记录
     * @param json
     * @return
     */

    @POST("/spring/coin_activity/profile_answers")
    Observable<ResponseWrapBean<List<AnswerBean>>> userAnswers(@Body RequestBody json);

    /**
     * 获取密友关系
     * @param json
     * @return
     */

    @POST("/spring/friend/user_seal")
    Observable<ResponseWrapBean<UserSealBean>> userSeal(@Body RequestBody json);

    /**
     * 按充值类型获取快捷充值套餐
     * @return
     */
    @GET("/spring/charge/golds/list/v2")
    Observable<ResponseWrapBean<List<FastPayComboBean>>> getFastPayComboWithChargeType(@Query("chargeType") String type);

    /**
     * 快捷充值套餐列表
     * @return
     */
    @POST("/gold/pop-up-list")
    Observable<ResponseWrapBean<List<FastPayComboBean>>> getFastPayCombo();

    /**
     * 查询支付宝特惠活动
     * @return
     */
    @GET("/spring/charge/aliPay/wap/specialOffer")
    Observable<ResponseWrapBean<Object>> queryAliPayActivity();

    /**
     * 获取充值券
     * @return
     */
    @POST("/spring/activity/animal_game/get_charge_tickets")
    Observable<ResponseWrapBean<PayResultMoreBean>> getChargeTickets();

    /**
     * 聊天卡提示语
     * @return
     */
    @POST("/user/chat-card-tips")
    Observable<ResponseWrapBean<PayResultMoreBean>> chat_card_tips();

    /**
     * 获取C2C喜欢任务提示信息
     * @return
     */
    @POST("/advert/message-suspension")
    Observable<ResponseWrapBean<UserMissionHint>> getC2CMissionHint();

    /**
     * 获取服务配置
     * @return
     */
    @POST("/spring/user/userSig")
    Observable<ResponseWrapBean<ServiceConfigBean>> getServiceConfig();

    /**
     * 获取畅聊横幅
     * @return
     */
    @POST("/chat-vip/banner")
    @FormUrlEncoded
    Observable<ResponseWrapBean<ChangChat>> getChangChat(@Field("page") String page);

    /**
     * 获取明星榜列表
     * @return
     */
    @POST("/star-level/notable")
    Observable<ResponseWrapBean<ChangChat>> getStar();



    /**
     * 提交真人认证
     * @return
     */
    @POST("/user-real-verify/add")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> submitRealPeopleAuth(@Field("img") String img);


    /**
     * 收费设置
     * @param stringStringMap
     * @return
     */
    @POST("/user/cost-config")
    Observable<ResponseWrapBean<ChargeSetBean>> chargeSetting(@Body Map<String, String> stringStringMap);

    /**
     * 获取用户真人认证信息
     * @return
     */
    @POST("user-real-verify/get-user-real-info")
    Observable<ResponseWrapBean<UserRealInfoBean>> getUserRealInfo();

    /**
     * 临时设置
     *
     * @return
     */
    @POST("/spring/temporary/setting")
    Observable<ResponseWrapBean<Object>> temporarySetting(@Body RequestBody requestBody);


    /**
     * 获取兴趣爱好
     *
     * @return
     */
    @GET("/spring/user/hobbies/pre_edit")
    Observable<ResponseWrapBean<HobbiesBean>> loadUserHobbies();



    /**
     * 获取标签列表
     *
     * @return
     */
    @GET("/spring/user/tags/pre_edit")
    Observable<ResponseWrapBean<LabelTagBean>> loadUserLabel();

    /**
     * 获取可购买车辆列表
     * @return
     */
    @POST("/cars/list")
    Observable<ResponseWrapBean<ArrayList<CarListBean>>> buyCarList();


    /**
     * 获取车辆信息
     * @return
     */
    @POST("/cars/info")
    @FormUrlEncoded
    Observable<ResponseWrapBean<ArrayList<CarInfoBean>>> getCarInfo(@Field("name") String name);

    /**
     * 获取我的车辆列表
     * @return
     */
    @POST("/cars/mycar")
    @FormUrlEncoded
    Observable<ResponseWrapBean<ArrayList<MyCarportBean>>> getMyCarport(@Field("to_user_id") String name);

    /**
     * 车辆上架
     * @return
     */
    @POST("/cars/online")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> carOnline(@Field("id") String id);

    /**
     * 车辆下架
     * @return
     */
    @POST("/cars/outline")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> carOffline(@Field("id") String id);

    /**
     * 畅聊会员列表
     * @return
     */
    @POST("/chat-vip/list")
    Observable<ResponseWrapBean<ChatVip>> queryChatVip();

    /**
     * 优惠券提示情况
     * @return
     */
    @POST("/spring/cashcoupon/user/best")
    Observable<ResponseWrapBean<CouponBean>> cashCouponBest(@Body RequestBody body);


    /**
     * 发送视频通话弹窗
     * @return
     */
    @POST("/spring/video/sendVideoDialog")
    Observable<ResponseWrapBean<Object>> sendVideoDialog(@Body RequestBody body);

    /**
     * 视频通话聊天设置[挂断自动拨打]
     * @return
     */
    @POST("/spring/video/secondCall")
    Observable<ResponseWrapBean<Object>> secondCall(@Body RequestBody body);

    /**
     * 设置免费视频通话
     * @return
     */
    @POST("/spring/video/setFreeVideo")
    Observable<ResponseWrapBean<Object>> setFreeVideoCall(@Body RequestBody body);

    /**
     * 签到信息
     * @return
     */
    @POST("/spring/user/sign/list")
    Observable<ResponseWrapBean<SignDataBean>> signInfo();

    /**
     * 签到列表
     * @return
     */
    @POST("/spring/user/sign/list")
    Observable<ResponseWrapBean<SignList>> signInfoV4();

    /**
     * 获取唱片列表
     * @return
     */
    @GET("/spring/phonograph/list")
    Observable<ResponseWrapBean<List<PhonographBean>>> phonographList(@Query("page") int page,@Query("size") int size,@Query("toUserId") String userId);

    /**
     * 获取审核状态
     * @return
     */
    @GET("/spring/backend/verifyStatus")
    Observable<ResponseWrapBean<VerifyStatusBean>> verifyStatus();

    /**
     * 提交支付宝实名认证
     * @return
     */
    @POST("ali/real-verify")
    @FormUrlEncoded
    Observable<ResponseWrapBean<AlipayRealName>> submitRealNameParams(@Field("cert_name") String name,
                                                                      @Field("mobile") String mobile,
                                                                      @Field("cert_no") String card);

    /**
     * 查询支付宝实名认证结果
     * @return
     */
    @POST("ali/certify-query")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Boolean>> checkRealName(@Field("certify_id") String id);

    /**
     * 检测认证情况
     * @return
     */
    @POST("/user-album/last-reality-status")
    Observable<ResponseWrapBean<JsonObject>> checkRealPerson();

    /**
     * 添加黑名单
     * @return
     */
    @POST("/black/add")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> addBlacklist(@Field("to_user_id") String id);

    /**
     * 获取黑名单列表
     * @return
     */
    @POST("/black/list")
    @FormUrlEncoded
    Observable<ResponseWrapBean<ArrayList<BlacklistBean>>> blacklist(@Field("size") int pageSize,
                                                             @Field("page") int page);

    /**
     * 惩罚列表
     * @return
     */
    @POST("/punishment/list")
    @FormUrlEncoded
    Observable<ResponseWrapBean<PunishmentBean>> punishmentList(@Field("page") int page,
                                                   @Field("size") int pageSize);

    /**
     * 获取对方隐私设置
     * @return
     */
    @POST("/user/yinsi-config")
    Observable<ResponseWrapBean<PrivacySettingBean>> privacySetting(@Body Map<String, String> stringStringMap);

    /**
     * 添加守护
     * @return
     */
    @POST("/guardian/guard")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> guard(@Field("toUserID") String id);

    /**
     * 获取他人守护信息
     * @param body
     * @return
     */
    @POST("/guardian/others-guardian")
    Observable<ResponseWrapBean<GuardBean>> userGuard(@Body RequestBody body);


    /**
     * 从我的守护中移除
     * @param body
     * @return
     */
    @POST("/guardian/remove-guard-v4")
    Observable<ResponseWrapBean<Object>> userGuardRemove(@Body RequestBody body);


    /**
     * 取消守护
     * @return
     */
    @POST("/guardian/remove-guard")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> cancelGuard(@Field("toUserID") String id,@Field("type") String type);

    /**
     * 守护列表
     * @param type 守护类型
     * @return
     */
    @POST("guardian/list")
    @FormUrlEncoded
    Observable<ResponseWrapBean<List<GuardBean>>> guardList(@Field("type") String type,
                                                                  @Field("page") int page,
                                                                  @Field("size") int pageSize);

    /**
     * 获取微信信息
     * @param id
     * @return
     */
    @POST("/wechat-info/look")
    @FormUrlEncoded
    Observable<ResponseWrapBean<UserWeChatInfo>> userWeChatInfo(@Field("user_id") String id);

    /**
     * 用户详情
     * @return
     */
    @POST("/user/info")
    Observable<ResponseWrapBean<UserDetailsInfoBean>> userAllInfo(@Body RequestBody body);

}
