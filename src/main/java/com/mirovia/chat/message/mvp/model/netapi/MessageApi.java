/*
 * Declares the HTTP endpoints of the chat message module as a Retrofit service interface, covering
 * wallet, friends, voice matching, gifts, red packets, group chat, quick replies and user lookups.
 * Retrofit generates the implementation, and each method becomes one request whose RxJava
 * Observable sends nothing until it is subscribed. Every method except the two gif lookups returns
 * its payload inside ResponseWrapBean. Arguments travel in one of three ways: form fields
 * (@FormUrlEncoded with @Field), URL query parameters (@GET with @Query), or a RequestBody that
 * the caller builds and encodes itself (@Body).
 */
package com.mirovia.chat.message.mvp.model.netapi;

import com.google.gson.JsonObject;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.GoldPigRedPacketResultBean;
import com.mirovia.chat.expose.model.GoldPigRedPacketStatus;
import com.mirovia.chat.expose.model.GoldRedPacketResultBean;
import com.mirovia.chat.expose.model.LookMeBean;
import com.mirovia.chat.expose.model.RecentVisitorGroupBean;
import com.mirovia.chat.expose.model.RedPacketDetailBean;
import com.mirovia.chat.expose.model.RedReceiveBean;
import com.mirovia.chat.expose.model.TomorrowStar;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.model.gift.GiftCount;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.model.gift.KnapsackGiftItem;
import com.mirovia.chat.expose.model.gift.SealItem;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.message.mvp.model.entity.AudioConvertBean;
import com.mirovia.chat.message.mvp.model.entity.BoxGiftBean;
import com.mirovia.chat.message.mvp.model.entity.C2CChatData;
import com.mirovia.chat.message.mvp.model.entity.CallRecord;
import com.mirovia.chat.message.mvp.model.entity.ChatBanner;
import com.mirovia.chat.message.mvp.model.entity.ChatMemberBean;
import com.mirovia.chat.message.mvp.model.entity.DayRecommendDetail;
import com.mirovia.chat.message.mvp.model.entity.GoddessBean;
import com.mirovia.chat.message.mvp.model.entity.GroupChatData;
import com.mirovia.chat.message.mvp.model.entity.GroupEnterEventBean;
import com.mirovia.chat.message.mvp.model.entity.GroupSpecialMsgBean;
import com.mirovia.chat.message.mvp.model.entity.GroupTopMsgBean;
import com.mirovia.chat.message.mvp.model.entity.GroupTreasuryUserBean;
import com.mirovia.chat.message.mvp.model.entity.GroupType;
import com.mirovia.chat.message.mvp.model.entity.IntimateIllustrate;
import com.mirovia.chat.message.mvp.model.entity.MatchUser;
import com.mirovia.chat.message.mvp.model.entity.NewPeopleGiftBean;
import com.mirovia.chat.message.mvp.model.entity.PrivilegeGiftItem;
import com.mirovia.chat.message.mvp.model.entity.QinMiDuBean;
import com.mirovia.chat.message.mvp.model.entity.UnAnsweredConversation;
import com.mirovia.chat.message.mvp.model.entity.VisitorData;
import com.mirovia.chat.message.mvp.model.entity.VoiceBackgMatchBean;
import com.mirovia.chat.message.mvp.model.entity.VpMenu;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropCallBean;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropDetailBean;
import com.mirovia.chat.message.mvp.model.entity.chatroom.ChatRoomManagerBean;
import com.mirovia.chat.message.mvp.model.entity.imconfig.SealRealTimeInfoBean;
import com.mirovia.chat.message.mvp.model.entity.info.FriendsBean;
import com.mirovia.chat.message.mvp.model.entity.info.IntimateBean;
import com.mirovia.chat.message.mvp.model.entity.info.SampleUserInfoBean;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputTextQuickReplyLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.gif.GifData;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationCityBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationOnlineBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.GroupActivityBean;
import com.tencent.qcloud.tim.uikit.modules.message.custom.UserDetailCardData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Holds no state and imposes no call order, so any sequence between calls, such as entering a chat
 * before exiting it, is up to the callers that subscribe.
 */
public interface MessageApi {
    @POST("/user/get-wallet")
    Observable<ResponseWrapBean<WalletBean>> userGold();

    /**
     * Form fields are bound by parameter position, so this method expects type, size, page, while
     * visitorRecord below expects type, page, size. A caller that swaps the two ints sends a page
     * number as the size.
     */
    @FormUrlEncoded
    @POST("/user/members")
        //获取好友、关注、粉丝
    Observable<ResponseWrapBean<ArrayList<FriendsBean>>> getFriendsFollowsFans(@Field("type") int type, @Field("size") int size, @Field("page") int page);

    /**
     * Same three int fields as getFriendsFollowsFans, but here page comes before size. For
     * example, visitorRecord(1, 2, 20) posts type=1&page=2&size=20.
     */
    @FormUrlEncoded
    @POST("/user/read-log")
    Observable<ResponseWrapBean<VisitorData>> visitorRecord(@Field("type") int type, @Field("page") int page, @Field("size") int size);

    /**
     * The int status goes out as its decimal text in the form body, for example status=0.
     */
    @FormUrlEncoded
    @POST("/voice-match/set-background-match")
    Observable<ResponseWrapBean<Object>> setBackMatch(@Field("status") int status);

    /**
     * Unlike setBackMatch, the type field is a String and is form-encoded as given.
     */
    @FormUrlEncoded
    @POST("/voice-match/cancel-match")
    Observable<ResponseWrapBean<Object>> cancelVoiceMatch(@Field("type") String type);

    //语音匹配  取消连接
    @FormUrlEncoded
    @POST("/voice-match/reject")
    Observable<ResponseWrapBean<Object>> rejectVoiceMatch(@Field("roomID") String roomID, @Field("accordAccount") String accordAccount, @Field("passiveAccount") String passiveAccount);

    //语音匹配  挂断
    @FormUrlEncoded
    @POST("/voice-match/hangup")
    Observable<ResponseWrapBean<Object>> handUpVoice(@Field("roomID") String roomID, @Field("streamID") String streamID);

    //语音匹配  试听结束，进行下一个
    @POST("/voice-match/cycle-enter")
    Observable<ResponseWrapBean<Object>> cycleEnter();

    //语音匹配  离线
    @FormUrlEncoded
    @POST("/voice-match/check-online")
    Observable<ResponseWrapBean<Object>> checkOnline(@Field("toUserID") String toUserID);

    //删除好友
    @FormUrlEncoded
    @POST("/spring/video/deleteById")
    Observable<ResponseWrapBean<JsonObject>> deleteFriend(@Field("id") int id);

    //置顶
    @FormUrlEncoded
    @POST("/spring/video/setGroupTop")
    Observable<ResponseWrapBean<Object>> setGroupTop(@Field("id") int id, @Field("groupTopType") long groupTopType);

    //查看私聊或群聊耗金币情况
    @FormUrlEncoded
    @POST("/user-group/check-task")
    Observable<ResponseWrapBean<JsonObject>> checkTask(@Field("groupId") String groupId);

    //开通或关闭对话春雨提醒
    @FormUrlEncoded
    @POST("/user/closure-chat-up")
    Observable<ResponseWrapBean<Object>> closeChatUp(@Field("status") int status);

    //关注
    @FormUrlEncoded
    @POST("/user/follows")
    Observable<ResponseWrapBean<Object>> follow(@Field("to_user_id") String to_user_id);

    //取关
    @FormUrlEncoded
    @POST("/user/unfollows")
    Observable<ResponseWrapBean<Object>> cancelFollow(@Field("to_user_id") String to_user_id);

    //呼叫语音匹配
    @POST("/spring/voicematch/call")
    Observable<ResponseWrapBean<Object>> callVoiceMatch();

    //加入语音匹配
    @POST("/spring/voicematch/join")
    Observable<ResponseWrapBean<Object>> agreeJoinVoiceMatch(@Body RequestBody body);

    //拒绝加入语音匹配
    @POST("/spring/voicematch/refuse")
    Observable<ResponseWrapBean<Object>> refuseJoinVoiceMatch(@Body RequestBody body);

    //语音匹配答题
    @POST("/spring/voicematch/choose")
    Observable<ResponseWrapBean<Object>> voiceMatchAnswer(@Body RequestBody body);

    //进入语音匹配
    @POST("/voice-match/enter")
    Observable<ResponseWrapBean<VoiceBackgMatchBean>> enterVoiceMatch();

    //退出语音匹配
    @POST("/spring/voicematch/exit")
    Observable<ResponseWrapBean<Object>> exitVoiceMatch();

    //取对话抽奖
    @FormUrlEncoded
    @POST("/user/lottery-by-chat")
    Observable<ResponseWrapBean<JsonObject>> lotteryByChat(@Field("toUserID") String toUserID);

    //通用接口，路径由调用方传入
    @POST("{path}")
    Observable<ResponseWrapBean<Object>> common(@Path(value = "path", encoded = true) String path, @Body RequestBody body);

    /**
     * Its return type matches the Observable parameter of MessageCache.giftList, so this request
     * can be handed to that provider to be cached for an hour per DynamicKey.
     */
    @FormUrlEncoded
    @POST("/gift/list")
    Observable<ResponseWrapBean<List<GiftItem>>> giftList(@Field("chatType") int chatType);

    /**
     * The snake_case keys gift_id, nums and to_user_id are sent exactly as written, and nums is
     * the count of gifts for the single recipient.
     */
    @FormUrlEncoded
    @POST("/user/send-gift")
    Observable<ResponseWrapBean<Object>> sendGift(@Field("gift_id") int gift_id, @Field("nums") int nums, @Field("to_user_id") String to_user_id);

    /**
     * Takes only the recipient id; the response body is left as an untyped Object.
     */
    @FormUrlEncoded
    @POST("/user-exclusive-greeting/send")
    Observable<ResponseWrapBean<Object>> sendGreeting(@Field("to_user_id") String to_user_id);

    //随机推荐女神
    @GET("/spring/video/random/goddessUser")
    Observable<ResponseWrapBean<GoddessBean>> goddessUser(@Query("toUserId") String toUserId);

    /**
     * GET with no query parameters, so any user context must come from headers or a session added
     * outside this interface.
     */
    @GET("/spring/chatup/dayRecommendDetails")
    Observable<ResponseWrapBean<DayRecommendDetail>> dayRecommendDetails();

    /**
     * Returns the banner list directly as the wrapped payload, with no paging arguments.
     */
    @GET("/chat-vip/private-banner")
    Observable<ResponseWrapBean<List<ChatBanner>>> chatBanner();

    /**
     * POST with no arguments and an empty body; the result is ignored as Object.
     */
    @POST("/spring/advertising/advertising/savePayLog")
    Observable<ResponseWrapBean<Object>> savePayLog();

    //删除最近聊天
    @POST("/spring/friend/delete_recent")
    Observable<ResponseWrapBean<Object>> deleteRecent(@Body RequestBody body);

    /**
     * The caller chooses the JSON or form content of the RequestBody. Retrofit forwards it
     * unchanged, with the content type the caller set.
     */
    @POST("/user/confirm-high-quality-girl")
    Observable<ResponseWrapBean<Object>> confirmHighQualityGirl(@Body RequestBody body);

    //添加最近聊天
    @POST("/spring/friend/add_recent")
    Observable<ResponseWrapBean<Object>> addRecent(@Body RequestBody body);

    /**
     * Returns C2CChatData for a one-to-one chat, while enterGroupChat below returns GroupChatData.
     * The two calls differ only in path and response type.
     */
    @POST("/spring/user/enterChat")
    Observable<ResponseWrapBean<C2CChatData>> enterC2CChat(@Body RequestBody body);

    /**
     * Same caller-built body pattern as enterC2CChat, but against the group path.
     */
    @POST("/spring/user/enterGroup")
    Observable<ResponseWrapBean<GroupChatData>> enterGroupChat(@Body RequestBody body);

    /**
     * Counterpart to enterGroupChat. Nothing here ties the two together, so callers decide when
     * the exit request is sent.
     */
    @POST("/spring/group/user-group/exit-group")
    Observable<ResponseWrapBean<Object>> exitGroupChat(@Body RequestBody body);

    /**
     * This path has no leading slash. Retrofit resolves it relative to the base URL, keeping any
     * path segment the base URL has, whereas the slash-prefixed paths elsewhere replace that
     * segment. With a base URL ending in api/, this call reaches api/user-group/invite-join.
     */
    @FormUrlEncoded
    @POST("user-group/invite-join")
    Observable<ResponseWrapBean<Object>> agreeToJoin(@Field("inviter") String inviter, @Field("groupID") String groupID);

    @GET("/spring/video/message/tab")
    Observable<ResponseWrapBean<List<CallRecord>>> callRecords(@Query("page") int page, @Query("size") int size);

    //特权礼物
    @POST("/spring/gift/user_privilege_gifts")
    Observable<ResponseWrapBean<List<PrivilegeGiftItem>>> privilegeGifts();

    /**
     * Hits the same path as giveSingleGift, so both methods send identical requests for the same
     * body and differ only in name.
     */
    @POST("/spring/gift/give_black_box_v2")
    Observable<ResponseWrapBean<List<BoxGiftBean>>> giveBlackBox(@Body RequestBody body);

    //搜索gif
    @GET("/search")
    @Headers("Domain-Name: domain_name_gif")
    Observable<GifData> searchGifByKeyword(@QueryMap Map<String, Object> map);

    //热门gif
    @GET("/hot")
    @Headers("Domain-Name: domain_name_gif")
    Observable<GifData> hotGif(@QueryMap Map<String, Object> map);

    //红包
    @POST("/welfare/create")
    Observable<ResponseWrapBean<JsonObject>> redPacketCreate(@Body RequestBody body);

    /**
     * Looks up a red packet by its rid form field; the payload stays an untyped Gson JsonObject
     * for the caller to read.
     */
    @FormUrlEncoded
    @POST("/welfare/red-packet")
    Observable<ResponseWrapBean<JsonObject>> redPacketInfo(@Field("rid") String rid);


    /**
     * Same rid field as redPacketInfo, but Gson maps the payload into RedPacketDetailBean instead
     * of a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("/welfare/detail")
    Observable<ResponseWrapBean<RedPacketDetailBean>> redPacketDetail(@Field("rid") String rid);

    /**
     * Posts the same single rid field; the outcome is returned as a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("/welfare/rob")
    Observable<ResponseWrapBean<JsonObject>> redPacketRob(@Field("rid") String rid);

    /**
     * Same request shape as redPacketRob against a separate path, so the two can only be told
     * apart by the path.
     */
    @FormUrlEncoded
    @POST("/welfare/check-rob")
    Observable<ResponseWrapBean<JsonObject>> redPacketCheck(@Field("rid") String rid);

    /**
     * Form key groupID uses this exact casing; groupWeiWangList below sends GroupId instead, and
     * the server receives each key verbatim.
     */
    @FormUrlEncoded
    @POST("/im/group-top-new")
    Observable<ResponseWrapBean<GroupTopMsgBean>> imGroupTopMessage(@Field("groupID") String groupID);


    /**
     * The lastTime String is sent as given along with size and page, so the caller owns its
     * format.
     */
    @FormUrlEncoded
    @POST("/im/get-special-message")
    Observable<ResponseWrapBean<ArrayList<GroupSpecialMsgBean>>> imSpecialMessage(@Field("groupID") String groupID, @Field("lastTime") String lastTime, @Field("size") int size, @Field("page") int page);

    /**
     * Same four fields in the same order as imSpecialMessage, but the payload is a raw JsonObject
     * rather than a list.
     */
    @FormUrlEncoded
    @POST("/im/special-un-read-message")
    Observable<ResponseWrapBean<JsonObject>> imSpecialUnReadMessage(@Field("groupID") String groupID, @Field("lastTime") String lastTime, @Field("size") int size, @Field("page") int page);

    /**
     * The Java parameter touserID is sent under the form key to_user_id; only the annotation value
     * names the field.
     */
    @FormUrlEncoded
    @POST("/im/together-qmd")
    Observable<ResponseWrapBean<QinMiDuBean>> togetherQmd(@Field("to_user_id") String touserID);

    //红包
    @POST("/spring/friend/receive_red_package")
    Observable<ResponseWrapBean<RedPacketDetailBean>> getRedGold(@Body RequestBody body);

    //是否红包已领取 和 红包已领数量
    @POST("/spring/friend/is_receive ")
    Observable<ResponseWrapBean<RedReceiveBean>> isReceiveRed(@Body RequestBody body);

    //j空投 呼叫
    @POST("/spring/friend/airdrop/call")
    Observable<ResponseWrapBean<Object>> airdropCall(@Body RequestBody body);

    //空投 领取红包
    @POST("/spring/friend/airdrop/grab")
    Observable<ResponseWrapBean<Object>> airdropGrab(@Body RequestBody body);

    //空投 被呼叫列表
    @POST("/spring/friend/airdrop/list")
    Observable<ResponseWrapBean<AirdropCallBean>> airdropGiftList(@Body RequestBody body);

    //空投 空投详情
    @POST("/spring/friend/airdrop/grabbed/list")
    Observable<ResponseWrapBean<AirdropDetailBean>> airdropDetail(@Body RequestBody body);

    /**
     * The payload is a boxed Boolean, so a wrapper without data can yield null rather than false.
     */
    @POST("/spring/phonograph/tips")
    Observable<ResponseWrapBean<Boolean>> privilegeTips(@Body RequestBody body);

    //快捷回复分类
    @FormUrlEncoded
    @POST("/common-language/list")
    Observable<ResponseWrapBean<List<InputTextQuickReplyLayout.CommonWordBean>>> commonWords(@Field("sex") int sex, @Field("v") String v);

    //快捷回复添加
    @FormUrlEncoded
    @POST("/common-language/add")
    Observable<ResponseWrapBean<JsonObject>> addCommonWords(@Field("content") String content, @Field("isChatUp") int isChatUp);

    //快捷回复编辑
    @FormUrlEncoded
    @POST("/common-language/edit")
    Observable<ResponseWrapBean<Object>> editCommonWords(@Field("id") String id, @Field("content") String content, @Field("isChatUp") int isChatUp);

    //快捷回复删除
    @FormUrlEncoded
    @POST("/common-language/del")
    Observable<ResponseWrapBean<Object>> deleteCommonWords(@Field("id") String id);

    /**
     * GET with one query parameter, for example ?other_user_id=42.
     */
    @GET("/user/qmd-strategy")
    Observable<ResponseWrapBean<IntimateIllustrate>> intimateUpgradeStrategy(@Query("other_user_id") String other_user_id);

    //黑金礼盒
    @POST("/spring/gift/give_black_box_v2")
    Observable<ResponseWrapBean<List<BoxGiftBean>>> giveSingleGift(@Body RequestBody body);

    //获取单聊kq资源栏目
    @POST("/spring/friend/all_quick_reply")
    Observable<ResponseWrapBean<List<InputTextQuickReplyLayout.CommonWordBean>>> hotCommonWords(@Body RequestBody body);

    //快捷发送接口
    @POST("/spring/friend/send_quick_reply")
    Observable<ResponseWrapBean<Object>> sendQuickReply(@Body RequestBody body);


    /**
     * Body-only POST; the untyped result is left to the caller.
     */
    @POST("/spring/temporary/select")
    Observable<ResponseWrapBean<Object>> temporarySelect(@Body RequestBody body);

    /**
     * Same body-only pattern as temporarySelect against its own path.
     */
    @POST("/spring/temporary/destruction")
    Observable<ResponseWrapBean<Object>> temporaryDestroy(@Body RequestBody body);

    //资源接口
    @POST("/spring/friend/backpack")
    @FormUrlEncoded
    Observable<ResponseWrapBean<List<KnapsackGiftItem>>> backpack(@Field("apiVer") int apiVer, @Field("scene") String scene);

    /**
     * Takes a caller-built body and maps the payload into GiftCount.
     */
    @POST("/spring/friend/lottery_remaining")
    Observable<ResponseWrapBean<GiftCount>> giftCount(@Body RequestBody body);

    //至尊签领
    @POST("/spring/friend/give_presents2")
    Observable<ResponseWrapBean<JsonObject>> sendKnapsackGiftV2(@Body RequestBody body);

    /**
     * Shares its body shape with sendKnapsackGiftV2 above, but ignores the payload as Object,
     * while the V2 call returns a JsonObject.
     */
    @POST("/spring/friend/give_presents")
    Observable<ResponseWrapBean<Object>> sendKnapsackGift(@Body RequestBody body);

    /**
     * No arguments; the payload is mapped into LookMeBean.
     */
    @POST("/user/message-tab-banner")
    Observable<ResponseWrapBean<LookMeBean>> lookMeData();

    /**
     * No arguments; returns a list of NewPeopleGiftBean.
     */
    @POST("/gold/new-gift-bag")
    Observable<ResponseWrapBean<List<NewPeopleGiftBean>>> newPeopleGift();

    /**
     * Declared as ArrayList rather than List, so Gson builds that concrete type.
     */
    @POST("/spring/friend/intimacy-friend")
    Observable<ResponseWrapBean<ArrayList<IntimateBean>>> onLoadIntimateRecent(@Body RequestBody body);

    /**
     * Caller-built body; the payload maps to a single VpMenu.
     */
    @POST("/spring/appconfig/vp_menu")
    Observable<ResponseWrapBean<VpMenu>> vpMenu(@Body RequestBody body);

    //获取群活动
    @GET("/spring/group/user-group/red-airdrop-treasury")
    Observable<ResponseWrapBean<List<GroupActivityBean>>> getGroupActivity(@Query("groupIds") String groupIds);

    //c查看群游戏大作战人员
    @GET("/spring/group/user-group/treasury/list")
    Observable<ResponseWrapBean<List<GroupTreasuryUserBean>>> getGroupTreasuryList(@Query("groupId") String groupId);

    /**
     * The weiwang value is a String, and page and size follow it in that order. The capitalised
     * key GroupId is sent as written.
     */
    @FormUrlEncoded
    @POST("/user-group/members-weiwang-list")
    Observable<ResponseWrapBean<List<ChatMemberBean>>> groupWeiWangList(@Field("GroupId") String GroupId, @Field("weiwang") String weiwang, @Field("page") int page, @Field("size") int size);

    /**
     * Single groupID form field; returns one ChatRoomManagerBean.
     */
    @FormUrlEncoded
    @POST("/user-group/get-manage-by-free-group")
    Observable<ResponseWrapBean<ChatRoomManagerBean>> getChatRoomManager(@Field("groupID") String groupID);



    /**
     * Its return type matches the Observable parameter of MessageCache.sealList, so the request
     * can be cached for an hour per DynamicKey.
     */
    @POST("/spring/friend/seal_page")
    Observable<ResponseWrapBean<List<SealItem>>> sealList(@Body RequestBody body);

    /**
     * Caller-built body with an untyped result; nothing here refreshes the cached sealList.
     */
    @POST("/spring/friend/seal")
    Observable<ResponseWrapBean<Object>> seal(@Body RequestBody body);

    /**
     * Caller-built body; returns a SealRealTimeInfoBean.
     */
    @POST("/spring/friend/seal_realtime_info")
    Observable<ResponseWrapBean<SealRealTimeInfoBean>> sealRealtimeInfo(@Body RequestBody body);

    /**
     * The audio reference and any limits travel in the caller-built body; the result maps to
     * AudioConvertBean.
     */
    @POST("/spring/message/translation_limit")
    Observable<ResponseWrapBean<AudioConvertBean>> audioConvertText(@Body RequestBody body);

    /**
     * GET with no parameters; the count comes back as an untyped Object that callers must convert.
     */
    @GET("/spring/voicematch/getVoiceImpression/count")
    Observable<ResponseWrapBean<Object>> getMatchCount();

    /**
     * GET with no parameters or paging; returns the full list in one response.
     */
    @GET("/spring/voicematch/recent/log")
    Observable<ResponseWrapBean<List<MatchUser>>> getMatchList();

    /**
     * Caller-built body; the untyped result is left to the caller.
     */
    @POST("/spring/chat-room/vp/create_group_room")
    Observable<ResponseWrapBean<Object>> createGroupRoom(@Body RequestBody body);

    /**
     * 获取腾讯云存储机密秘钥
     */
    @POST("/upload/secret")
    Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();


    /**
     * Caller-built body; the payload maps into UserDetailCardData from the UI kit package.
     */
    @POST("/user/get-info-by-im")
    Observable<ResponseWrapBean<UserDetailCardData>> getInfoByIm(@Body RequestBody body);


    /**
     * Caller-built body; result ignored as Object.
     */
    @POST("/user/invite-message-by-im")
    Observable<ResponseWrapBean<Object>> sendInviteMessage(@Body RequestBody body);

    /**
     * Caller-built body; returns a SampleUserInfoBean.
     */
    @POST("/spring/user/info")
    Observable<ResponseWrapBean<SampleUserInfoBean>> getSampleUserInfo(@Body RequestBody body);

    /**
     * Returns a list of ConversationCityBean, a type from the UI kit package.
     */
    @POST("/spring/user/city")
    Observable<ResponseWrapBean<List<ConversationCityBean>>> getConversationCity(@Body RequestBody body);

    /**
     * Like getConversationCity, the body is caller-built and the list type comes from the UI kit
     * package.
     */
    @POST("/spring/user/online")
    Observable<ResponseWrapBean<List<ConversationOnlineBean>>> userOnlineList(@Body RequestBody body);

    /**
     * Both userID and source are Strings sent as form fields.
     */
    @FormUrlEncoded
    @POST("/user/is-del-by-reply")
    Observable<ResponseWrapBean<List<UnAnsweredConversation>>> getUnAnsweredConversation(@Field("userID") String userID, @Field("source") String source);

    /**
     * Single feed_id form field; returns one TrendsBean.
     */
    @FormUrlEncoded
    @POST("/feed/info")
    Observable<ResponseWrapBean<TrendsBean>> trendsDetail(@Field("feed_id") String feed_id);

    /**
     * 首页查看榜最近来访
     */

    @POST("/spring/group/user-group/recent-visit-groups")
    Observable<ResponseWrapBean<List<RecentVisitorGroupBean>>> recentVisitGroups();

    /**
     * No arguments; the payload maps to a TomorrowStar.
     */
    @POST("/star-level/star-tab")
    Observable<ResponseWrapBean<TomorrowStar>> yesterdayStarIncome();

    /**
     * Unlike the String ids elsewhere, uid is an int here, so its decimal text is posted, for
     * example uid=7.
     */
    @FormUrlEncoded
    @POST("/chat/recharging")
    Observable<ResponseWrapBean<Object>> rechargeReport(@Field("uid") int uid);

    /**
     * 根据GroupType获取语音聊和视频聊
     */
    @GET("/spring/group/user-group/groupType")
    Observable<ResponseWrapBean<GroupType>> getGroupType(@Query("groupId") String groupId);

    /**
     * The gold pig calls each take a caller-built body and return their own result type.
     */
    @POST("/spring/group/group_gold_pig/get_red_bag_info")
    Observable<ResponseWrapBean<GoldPigRedPacketResultBean>> goldPigRedPacketDetail(@Body RequestBody body);

    /**
     * Same body pattern as goldPigRedPacketDetail, but the payload maps to GoldPigRedPacketStatus.
     */
    @POST("/spring/group/group_gold_pig/red_bag_info")
    Observable<ResponseWrapBean<GoldPigRedPacketStatus>> goldPigRedPacketCheck(@Body RequestBody body);

    /**
     * Returns GoldRedPacketResultBean, which differs from goldPigRedPacketDetail's
     * GoldPigRedPacketResultBean.
     */
    @POST("/spring/group/group_gold_pig/get_red_bag")
    Observable<ResponseWrapBean<GoldRedPacketResultBean>> redPacketGoldPig(@Body RequestBody body);

    /**
     * Caller-built body; returns a GroupEnterEventBean.
     */
    @POST("/spring/group/user-group/enter/every_time")
    Observable<ResponseWrapBean<GroupEnterEventBean>> groupEnterEvent(@Body RequestBody body);
}
