/*
 * Declares the HTTP endpoints the app calls as a Retrofit service interface, whose implementation
 * Retrofit generates at runtime. Each method maps one verb and path. Its arguments become form
 * fields (@FormUrlEncoded with @Field), query parameters (@Query) or a request body (@Body). Every
 * call returns an RxJava Observable of ResponseWrapBean, so nothing is sent until a subscriber
 * attaches, and each new subscription issues a fresh request. Payloads are typed beans where the
 * response shape is mapped, JsonObject where callers read fields by name, and Object where no
 * fields are mapped. Paths that begin with a slash resolve against the host root, while the few
 * without one resolve relative to the base URL's path.
 */
package com.mirovia.chat.expose.net;

import com.google.gson.JsonObject;
import com.mirovia.chat.commonsdk.model.GiftWallBean;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.CallChargeData;
import com.mirovia.chat.expose.model.ChatRoomBean;
import com.mirovia.chat.expose.model.ExclusiveGreeting;
import com.mirovia.chat.expose.model.ExclusiveGreetingSimple;
import com.mirovia.chat.expose.model.HeartMatchBean;
import com.mirovia.chat.expose.model.IndexTopBean;
import com.mirovia.chat.expose.model.MainTabClickResult;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.SignResult;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.UserMissionHint;
import com.mirovia.chat.expose.model.VoiceUser;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.model.WxPayOrder;
import com.mirovia.chat.expose.model.group.GroupApplyMemberBean;
import com.mirovia.chat.expose.model.group.GroupManagersBean;
import com.mirovia.chat.expose.net.entity.AppUpdateBean;
import com.mirovia.chat.expose.net.entity.ChildModelBean;
import com.mirovia.chat.expose.net.entity.CommonWords;
import com.mirovia.chat.expose.net.entity.DatingBean;
import com.mirovia.chat.expose.net.entity.GroupEnterChatBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;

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

public interface CommonApi {

    /**
     * Takes no arguments; for a POST with no body parameter, Retrofit sends an empty request body.
     */
    @POST("/spring/user/get-minor-config")
    Observable<ResponseWrapBean<ChildModelBean>> childModel();

    /**
     * 微信支付
     */
    @POST("/weixin/make-pre")
    Observable<ResponseWrapBean<WxPayOrder>> requestWechatPayOrder(@Body Map<String, String> map);


    /**
     * 支付宝支付
     */
    @POST("/ali/make-preorder")
    Observable<ResponseWrapBean<JsonObject>> requestAlipayOrder(@Body Map<String, String> map);


    /**
     * @param toUserID 目标用户id
     */
    @FormUrlEncoded
    @POST("/user/get-user-voice-price")
    Observable<ResponseWrapBean<JsonObject>> getUserVoicePrice(@Field("toUserID") String toUserID);

    /**
     * @param toUserID 目标用户id
     */
    @FormUrlEncoded
    @POST("/user/get-user-video-price")
    Observable<ResponseWrapBean<JsonObject>> getUserVideoPrice(@Field("toUserID") String toUserID);


    /**
     * 用户基本信息
     */
    @FormUrlEncoded
    @POST("/user/base-info")
    Observable<ResponseWrapBean<UserCache>> userBaseInfo(@Field("user_id") String userID);

    /**
     * 插入举报文件
     */
    @FormUrlEncoded
    @POST("/report/add")
    Observable<ResponseWrapBean<Object>> report(@Field("user_id") String user_id,
                                                @Field("feed_id") String feed_id,
                                                @Field("resource_id") String resource_id,
                                                @Field("level") int level,
                                                @Field("type") int type,
                                                @Field("screenshots") String screenshots,
                                                @Field("text") String text,
                                                @Field("source") int source,
                                                @Field("chat_content") String chat_content);

    /**
     * Overloads report with a different endpoint. This one posts a prebuilt RequestBody unchanged,
     * so the caller chooses its content type and encoding, unlike the form-field report above.
     */
    @POST("/spring/advertiseSlave/adReportProducer")
    Observable<ResponseWrapBean<Object>> report(@Body RequestBody body);

    @FormUrlEncoded
    @POST("/user/invite-operation")
    Observable<ResponseWrapBean<Object>> inviteOperation(@Field("active_user_id") String active_user_id, @Field("type") String type);


    /**
     * 获取腾讯cos 密钥
     */
    @POST("/upload/secret")
    Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();

    /**
     * 首页顶部 获取用户信息
     */
    @POST("/user/get-wallet")
    Observable<ResponseWrapBean<WalletBean>> userWallet();


    /**
     * 关注用户
     *
     * @param to_user_id 目标用户id
     * @param feed_id    若从动态列表关注，传动态id
     */
    @FormUrlEncoded
    @POST("/user/follows")
    Observable<ResponseWrapBean<Object>> followUser(@Field("to_user_id") String to_user_id, @Field("feed_id") String feed_id);

    /**
     * Counterpart of followUser that sends only the target id; there is no feed_id field here.
     */
    @FormUrlEncoded
    @POST("/user/unfollows")
    Observable<ResponseWrapBean<Object>> unfollowsUser(@Field("to_user_id") String to_user_id);

    /**
     * status is an int form field, so it is sent as its decimal text; for example, 1 becomes "1".
     */
    @FormUrlEncoded
    @POST("/user/set-chat-up")
    Observable<ResponseWrapBean<Object>> openSystemChatUp(@Field("status") int status);

    /**
     * 如果从动态列表打醒招呼，传动态id
     */
    @FormUrlEncoded
    @POST("user/accord-chat-up")
    Observable<ResponseWrapBean<JsonObject>> accordChatUp(@Field("toUserID") String to_user_id, @Field("source") String fromPage, @Field("feed_id") String feedId);

    /**
     * A GET with no parameters whose payload is parsed into VoiceUser.
     */
    @GET("/spring/voicematch/check")
    Observable<ResponseWrapBean<VoiceUser>> getVoiceUser();

    /**
     * Takes no arguments, and the payload is declared as Object, so no response fields are mapped.
     */
    @POST("/spring/voicematch/refuse")
    Observable<ResponseWrapBean<Object>> refuse();


    /**
     * 发布动态
     */
    @POST("/feed/add")
    Observable<ResponseWrapBean<JsonObject>> feedAdd(@Body RequestBody requestData);


    /**
     * addCommonWords and getCommonWords both take a caller-built body, so the field layout is
     * decided by the caller, not by this interface.
     */
    @POST("/common-language/add")
    Observable<ResponseWrapBean<Object>> addCommonWords(@Body RequestBody request_data);

    /**
     * Although it only reads data, it is a POST, so any filter arguments travel in the body rather
     * than the URL; the list parses into CommonWords items.
     */
    @POST("/common-language/list")
    Observable<ResponseWrapBean<List<CommonWords>>> getCommonWords(@Body RequestBody request_data);

    @POST("/user/open-position")
    Observable<ResponseWrapBean<Object>> locationRedPack(@Body() RequestBody map);


    /**
     * 金币充值
     */
    @POST("/gold/quick-list")
    Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge();

    /**
     * Returns a HeartMatchBean. setHeart and confirmHeart below post caller-built bodies to the
     * sibling paths and map no payload.
     */
    @POST("/user/heart-config")
    Observable<ResponseWrapBean<HeartMatchBean>> heartConfig();

    @POST("/user/set-heart")
    Observable<ResponseWrapBean<Object>> setHeart(@Body RequestBody requestData);

    @POST("/user/confirm-heart")
    Observable<ResponseWrapBean<Object>> confirmHeart(@Body RequestBody requestData);

    /**
     * Unlike most of the body-only posts here, the response is typed, as MainTabClickResult.
     */
    @POST("/spring/user/eventTab")
    Observable<ResponseWrapBean<MainTabClickResult>> sendTabEvent(@Body RequestBody requestData);

    /**
     * 用户邀请通话
     */
    @POST("/spring/video/invite/call")
    Observable<ResponseWrapBean<Object>> inviteUserCall(@Body RequestBody request_data);

    /**
     * toUserId goes in the query string; a null argument omits the parameter instead of sending an
     * empty value.
     */
    @GET("/spring/video/getPriceList")
    Observable<ResponseWrapBean<CallChargeData>> getCallPrice(@Query("toUserId") String toUserId);


    /**
     * Posts a caller-built body, and the payload is untyped Object.
     */
    @POST("/spring/coin_activity/invite_to_team")
    Observable<ResponseWrapBean<Object>> inviteToTeam(@Body RequestBody request_data);


    /**
     * 用户被邀请
     */
    @FormUrlEncoded
    @POST("/user/invited-voice-call")
    Observable<ResponseWrapBean<Object>> invitedVoiceCall(@Field("toUserID") String toUserID);

    /**
     * 动画主动发起视频通话
     */
    @POST("/spring/video/call")
    Observable<ResponseWrapBean<Object>> activeCallUser(@Body RequestBody request_data);

    /**
     * This call and missionInfo below both parse into UserMissionHint but hit different paths, so
     * that one bean has to fit both responses.
     */
    @POST("/advert/message-suspension")
    Observable<ResponseWrapBean<UserMissionHint>> getC2CMissionHint();

    @POST("/advert/suspension")
    Observable<ResponseWrapBean<UserMissionHint>> missionInfo();

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path rather than
     * the host root. closeChildMode below follows the same rule.
     */
    @POST("spring/user/set-minor-password")
    Observable<ResponseWrapBean<JsonObject>> openChildMode(@Body RequestBody request_data);

    /**
     * Relative path as above; the JsonObject result is read by field name rather than mapped to a
     * bean.
     */
    @POST("spring/user/secure-minor-password")
    Observable<ResponseWrapBean<JsonObject>> closeChildMode(@Body RequestBody request_data);

    /**
     * 请求群聊的相关信息
     */
    @POST("/spring/group/user-group/enter-group")
    Observable<ResponseWrapBean<GroupEnterChatBean>> enterGroupChat(@Body RequestBody request_data);

    /**
     * Also a relative path. The form key is spelled groupID here, while the group calls further
     * down use GroupId; keys are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("user-group/get-group-managers")
    Observable<ResponseWrapBean<GroupManagersBean>> getGroupManagers(@Field("groupID") String groupId);

    /**
     * A POST with no arguments whose list result parses into ChatRoomBean items.
     */
    @POST("/user-group/get-chatroom-info")
    Observable<ResponseWrapBean<List<ChatRoomBean>>> getChatRoom();

    /**
     * pos_id is an int sent as its decimal text, and the result is a list of AdvertBean.
     */
    @FormUrlEncoded
    @POST("/advert/list")
    Observable<ResponseWrapBean<List<AdvertBean>>> advertList(@Field("pos_id") int pos_id);

    /**
     * size is a long and the other numeric fields are ints, all sent as decimal text. The add call
     * carries no id.
     */
    @FormUrlEncoded
    @POST("/user-exclusive-greeting/add")
    Observable<ResponseWrapBean<Object>> addExclusiveGreeting(@Field("type") int type, @Field("url") String url, @Field("time") int time, @Field("width") int width, @Field("height") int height, @Field("size") long size);

    @FormUrlEncoded
    @POST("/user-exclusive-greeting/edit")
    Observable<ResponseWrapBean<Object>> editExclusiveGreeting(@Field("id") String id, @Field("type") int type, @Field("url") String url, @Field("time") int time, @Field("width") int width, @Field("height") int height, @Field("size") long size);

    /**
     * Sends only the id form field, and no payload is mapped.
     */
    @FormUrlEncoded
    @POST("/user-exclusive-greeting/del")
    Observable<ResponseWrapBean<Object>> deleteExclusiveGreeting(@Field("id") String id);

    /**
     * Two read endpoints share one prefix: this one parses into ExclusiveGreeting, while the plain
     * list call below parses into ExclusiveGreetingSimple.
     */
    @GET("/user-exclusive-greeting/list-with-status")
    Observable<ResponseWrapBean<ExclusiveGreeting>> getExclusiveGreeting();

    @GET("/user-exclusive-greeting/list")
    Observable<ResponseWrapBean<ExclusiveGreetingSimple>> getExclusiveGreetingSimple();

    /**
     * page and size are query parameters; for example, page 1 with size 20 appends
     * "?page=1&size=20" to the path.
     */
    @GET("/spring/video/goddess/dating/list")
    Observable<ResponseWrapBean<List<DatingBean>>> getDatingList(@Query("page") int page, @Query("size") int size);

    /**
     * The form key is toUserId here, not toUserID as in the price and call endpoints, and each key
     * is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("/user/hand")
    Observable<ResponseWrapBean<JsonObject>> clipChatUp(@Field("toUserId") String toUserID);

    /**
     * Posts a caller-built body, and the payload is untyped Object.
     */
    @POST("/spring/noble/adornment/use")
    Observable<ResponseWrapBean<Object>> useDressup(@Body RequestBody request_data);

    /**
     * 七日签到
     */
    @POST("/spring/user/sign/registration")
    Observable<ResponseWrapBean<SignResult>> signToday(@Body RequestBody requestData);



    /**
     * 座驾使用
     */
    @POST("/cars/online")
    Observable<ResponseWrapBean<Object>> useCar(@Body RequestBody requestData);


    /**
     * The payload is declared as ArrayList rather than List, so callers receive that concrete type
     * inside the wrapper.
     */
    @POST("/spring/friend/gift-wall/client-list")
    Observable<ResponseWrapBean<ArrayList<GiftWallBean>>> getGiftWall();



    /**
     * Three string form fields. The key GroupId uses the same capitalization as the later group
     * calls, which differs from getGroupManagers.
     */
    @FormUrlEncoded
    @POST("/user-group/set-identity")
    Observable<ResponseWrapBean<Object>> setGroupIndentity(@Field("GroupId") String GroupId, @Field("type") String type,
                                                           @Field("user_id") String user_id);

    //群内禁言
    @FormUrlEncoded
    @POST("/user-group/forbid-send")
    Observable<ResponseWrapBean<Object>> groupForbid(@Field("GroupId") String GroupId, @Field("user_id_str") String user_id_str,
                                                     @Field("shut_time") int shut_time, @Field("forbid_type") String forbid_type,
                                                     @Field("note") String note);

    //群申请列表
    @FormUrlEncoded
    @POST("/user-group/apply-list")
    Observable<ResponseWrapBean<List<GroupApplyMemberBean>>> groupApplyList(@Field("GroupId") String GroupId);

    //群申请加入
    @FormUrlEncoded
    @POST("/user-group/apply-into")
    Observable<ResponseWrapBean<Object>> applyIntoGroup(@Field("GroupId") String GroupId, @Field("to_user_id") String to_user_id,
                                                        @Field("reason") String reason);

    //群删除成员
    @FormUrlEncoded
    @POST("/user-group/del-member")
    Observable<ResponseWrapBean<Object>> deleteGroupMember(@Field("GroupId") String groupId, @Field("to_user_id") String toUserId);

    /**
     * 设置拉黑
     */
    @FormUrlEncoded
    @POST("/black/add")
    Observable<ResponseWrapBean<Object>> blackAdd(@Field("to_user_id") String toUserId);

    /**
     * 解除拉黑
     */
    @FormUrlEncoded
    @POST("/black/cancel")
    Observable<ResponseWrapBean<Object>> blackCancel(@Field("to_user_id") String toUserId);

    /**
     * ua, smDeviceID and isManual are all sent as form fields; a null string among them is left
     * out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/package/get-version")
    Observable<ResponseWrapBean<AppUpdateBean>> checkAppUpdate(@Field("ua") String ua,@Field("smDeviceID") String smDeviceID,@Field("isManual") int isManual);

    /**
     * Takes a caller-built body and returns a list of IndexTopBean.
     */
    @POST("/spring/backend/home_banner")
    Observable<ResponseWrapBean<List<IndexTopBean>>> homeTab(@Body RequestBody requestData);

    /**
     * Posts a caller-built body with no typed result; the caller sets the content type.
     */
    @POST("/user/set-pos")
    Observable<ResponseWrapBean<Object>> uploadGeoLocation(@Body RequestBody requestData);

    /**
     * This call and uploadUserLabel below post caller-built bodies to sibling edit paths and map
     * no payload.
     */
    @POST("/spring/user/hobbies/edit")
    Observable<ResponseWrapBean<Object>> uploadHobbiesLabel(@Body RequestBody requestData);

    @POST("/spring/user/tags/edit")
    Observable<ResponseWrapBean<Object>> uploadUserLabel(@Body RequestBody requestData);

    /**
     * Like the other body-only posts, the caller's RequestBody, including its content type, is
     * sent unchanged.
     */
    @POST("/medal/wear")
    Observable<ResponseWrapBean<Object>> wearMedal(@Body RequestBody data);
}
