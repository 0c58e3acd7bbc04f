/*
 * Declares the Retrofit endpoints behind the live-room screens: room lists and search, room
 * settings, the song-request board, seat applications, moderation, sharing, ranking, banners,
 * joining and leaving, plus a few video-call, emoji and gift calls. Most methods are POSTs whose
 * JSON body is built by the caller and passed as an okhttp RequestBody. The remaining calls are
 * either bodyless POSTs or GETs, and only one GET takes a query parameter. Each method returns an
 * RxJava Observable that yields the server reply wrapped in ResponseWrapBean, and with Retrofit's
 * RxJava adapter no request is sent until that Observable is subscribed.
 */
package com.mirovia.live.mvp.model;

import com.google.gson.JsonObject;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.message.mvp.model.entity.dialog.CommonWarningData;
import com.mirovia.chat.message.mvp.model.entity.voiceroom.VoiceRoomOnCheck;
import com.mirovia.live.mvp.model.entity.FacialExpressionBean;
import com.mirovia.live.mvp.model.entity.FindLiveRoom;
import com.mirovia.live.mvp.model.entity.FollowLiveRoom;
import com.mirovia.live.mvp.model.entity.LiveRoom;
import com.mirovia.live.mvp.model.entity.LiveRoomAuctionRecord;
import com.mirovia.live.mvp.model.entity.LiveRoomAuctionSetting;
import com.mirovia.live.mvp.model.entity.LiveRoomCloseDetail;
import com.mirovia.live.mvp.model.entity.LiveRoomInfo;
import com.mirovia.live.mvp.model.entity.LiveRoomSeatApply;
import com.mirovia.live.mvp.model.entity.LiveRoomShare;
import com.mirovia.live.mvp.model.entity.LiveRoomTheme;
import com.mirovia.live.mvp.model.entity.PushRoom;
import com.mirovia.live.mvp.model.entity.RankingUser;
import com.mirovia.live.mvp.model.entity.c2c.LiveUserCallInfo;
import com.mirovia.uikit.chat.base.entity.BannerEntity;
import com.mirovia.uikit.chat.base.entity.OnlineUser;
import com.mirovia.uikit.chat.base.entity.RoomAdmin;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each path begins with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path segment the base URL carries; removing the slash would change every final URL. The JSON
 * keys inside each RequestBody are not fixed here but by whoever builds the body, so a wrong key
 * only shows up in the server's reply. Methods typed ResponseWrapBean<Object> leave the payload
 * unmapped, and the one typed JsonObject hands back raw JSON for the caller to read.
 */
public interface LiveApi {
    /**
     * 直播 - 首页推荐房间列表
     */
    @POST("/spring/chat-room/vp/rooms")
    Observable<ResponseWrapBean<List<LiveRoom>>> rooms(@Body RequestBody requestBody);

    /**
     * 直播 - 首页关注房间列表
     */
    @POST("/spring/chat-room/vp/follow_rooms")
    Observable<ResponseWrapBean<List<FollowLiveRoom>>> followRooms();

    /**
     * 直播 - 设置房间管理员页面搜索用户
     */
    @POST("/spring/chat-room/vp/search")
    Observable<ResponseWrapBean<RoomAdmin>> searchUser(@Body RequestBody requestBody);

    /**
     * 直播 - 设置房间 - 保存设置
     */
    @POST("/spring/chat-room/vp/room_settings")
    Observable<ResponseWrapBean<Object>> roomSetting(@Body RequestBody requestBody);

    /**
     * 直播 - 设置房间 - 编辑公告
     */
    @POST("/spring/chat-room/vp/edit_notice")
    Observable<ResponseWrapBean<Object>> editNotice(@Body RequestBody requestBody);

    /**
     * 直播 - 创建房间
     */
    @POST("/spring/chat-room/vp/create_room")
    Observable<ResponseWrapBean<LiveRoomInfo>> createLiveRoom(@Body RequestBody requestBody);

    /**
     * 直播 - 点歌台 - 设置
     */
    @POST("/spring/chat-room/vp/bid_setting")
    Observable<ResponseWrapBean<Object>> bidSetting(@Body RequestBody requestBody);

    /**
     * 直播 - 点歌台 - 送礼 - 点歌
     */
    @POST("/spring/chat-room/vp/bid")
    Observable<ResponseWrapBean<Integer>> bid(@Body RequestBody requestBody);

    /**
     * 直播 - 点歌台 - 完成点歌
     */
    @POST("/spring/chat-room/vp/auction_success")
    Observable<ResponseWrapBean<Object>> auctionSuccess(@Body RequestBody requestBody);

    /**
     * 直播 - 点歌台 - 点歌记录
     */
    @POST("/spring/chat-room/vp/auction_record")
    Observable<ResponseWrapBean<List<LiveRoomAuctionRecord>>> auctionRecord(@Body RequestBody requestBody);

    /**
     * 直播 - 点歌台 - 点歌台礼物列表
     */
    @POST("/spring/chat-room/vp/bid_gifts")
    Observable<ResponseWrapBean<LiveRoomAuctionSetting>> bidGifts(@Body RequestBody requestBody);

    /**
     * 直播 - 火力值 - 清空
     */
    @POST("/spring/chat-room/vp/clean_fire_val")
    Observable<ResponseWrapBean<Object>> clearFireValue(@Body RequestBody requestBody);

    /**
     * 直播 - 关闭房间
     */
    @POST("/spring/chat-room/vp/close_room")
    Observable<ResponseWrapBean<Object>> closeRoom(@Body RequestBody requestBody);

    /**
     * 直播 - 上麦申请列表
     */
    @POST("/spring/chat-room/vp/apply_list")
    Observable<ResponseWrapBean<List<LiveRoomSeatApply>>> applyList(@Body RequestBody requestBody);

    /**
     * 直播 - 处理上麦申请
     */
    @POST("/spring/chat-room/vp/handle_apply")
    Observable<ResponseWrapBean<Object>> applyHandle(@Body RequestBody requestBody);

    /**
     * 直播 - 取消上麦申请
     */
    @POST("/spring/chat-room/vp/cancel_apply")
    Observable<ResponseWrapBean<Object>> applyCancel(@Body RequestBody requestBody);

    /**
     * 直播 - 开启/关闭隐藏麦位
     */
    @POST("/spring/chat-room/vp/enable_hat")
    Observable<ResponseWrapBean<Object>> enableHat(@Body RequestBody requestBody);

    /**
     * 直播 - 分享房间到动态
     */
    @POST("/spring/chat-room/vp/share_moment")
    Observable<ResponseWrapBean<LiveRoomShare>> share(@Body RequestBody requestBody);

    /**
     * 直播 - 举报房间
     */
    @POST("/spring/chat-room/vp/report")
    Observable<ResponseWrapBean<Object>> roomReport(@Body RequestBody requestBody);

    /**
     * 直播 - 禁言
     */
    @POST("/spring/chat-room/vp/mute")
    Observable<ResponseWrapBean<Object>> mute(@Body RequestBody requestBody);

    /**
     * 直播 - 取消禁言
     */
    @POST("/spring/chat-room/vp/disable_mute")
    Observable<ResponseWrapBean<Object>> disableMute(@Body RequestBody requestBody);

    /**
     * 直播 - 修改直播间
     */
    @POST("/spring/chat-room/vp/edit_room")
    Observable<ResponseWrapBean<Object>> roomEdit(@Body RequestBody requestBody);

    /**
     * 直播 - 踢出聊天室
     */
    @POST("/spring/chat-room/vp/kick_room")
    Observable<ResponseWrapBean<Object>> kickRoom(@Body RequestBody requestBody);

    /**
     * 直播 - 开启/关闭 全局禁言
     */
    @POST("/spring/chat-room/vp/msg_forbid")
    Observable<ResponseWrapBean<Object>> roomForbid(@Body RequestBody requestBody);

    /**
     * 直播 - 隐藏直播间
     */
    @POST("/spring/chat-room/vp/hide_room")
    Observable<ResponseWrapBean<Object>> roomHide(@Body RequestBody requestBody);

    /**
     * 直播 - 房间在线用户
     */
    @POST("/spring/chat-room/vp/room_online_users")
    Observable<ResponseWrapBean<List<OnlineUser>>> roomOnlineUsers(@Body RequestBody requestBody);

    /**
     * 直播 - 房间推流列表
     */
    @POST("/spring/chat-room/vp/room_push_list")
    Observable<ResponseWrapBean<PushRoom>> roomPushList(@Body RequestBody requestBody);

    /**
     * 直播 - 房间背景图
     */
    @POST("/spring/chat-room/vp/room_backgrounds")
    Observable<ResponseWrapBean<List<String>>> roomBackgrounds();

    /**
     * 直播 - 房间主题
     */
    @POST("/spring/chat-room/vp/room_theme")
    Observable<ResponseWrapBean<List<LiveRoomTheme>>> roomTheme();

    /**
     * 直播 - 房间榜单
     */
    @POST("/spring/chat-room/vp/rank")
    Observable<ResponseWrapBean<List<RankingUser>>> roomRanking(@Body RequestBody requestBody);

    /**
     * 直播 - 轮播图
     */
    @POST("/spring/chat-room/vp/banner")
    Observable<ResponseWrapBean<List<BannerEntity>>> banner(@Body RequestBody requestBody);

    /**
     * 直播 - 下麦检测
     */
    @POST("/spring/chat-room/vp/seat_down_check")
    Observable<ResponseWrapBean<Object>> seatDownCheck(@Body RequestBody requestBody);

    /**
     * 直播 - 上麦检测
     */
    @POST("/spring/chat-room/vp/seat_up_check")
    Observable<ResponseWrapBean<VoiceRoomOnCheck>> seatUpCheck(@Body RequestBody requestBody);

    /**
     * 直播 - 邀请上麦
     */
    @POST("/spring/chat-room/vp/invite_seat_up")
    Observable<ResponseWrapBean<Object>> inviteSeatUp(@Body RequestBody requestBody);

    /**
     * 直播 - 申请上麦
     */
    @POST("/spring/chat-room/vp/apply_seat_up")
    Observable<ResponseWrapBean<Object>> applySeatUp(@Body RequestBody requestBody);

    /**
     * 直播 - 添加管理员
     */
    @POST("/spring/chat-room/vp/add_admin")
    Observable<ResponseWrapBean<Object>> setManager(@Body RequestBody requestBody);

    /**
     * 获取腾讯云COS密钥
     *
     * @return RxJava
     */
    @POST("/upload/secret")
    Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();

    /**
     * 创建房间前的检查
     *
     * @return RxJava
     */
    @POST("/spring/chat-room/vp/create_room_check")
    Observable<ResponseWrapBean<Object>> createRoomCheck();

    /**
     * 查找直播间
     *
     * @return RxJava
     */
    @POST("/spring/chat-room/vp/find_room")
    Observable<ResponseWrapBean<FindLiveRoom>> findRoom();


    /**
     * 主播恢复直播
     */
    @POST("/spring/chat-room/vp/restore_room")
    Observable<ResponseWrapBean<LiveRoomInfo>> restoreLiveRoom(@Body RequestBody requestBody);

    /**
     * 加入直播间
     */
    @POST("/spring/chat-room/vp/join_room")
    Observable<ResponseWrapBean<LiveRoomInfo>> joinLiveRoom(@Body RequestBody requestBody);

    /**
     * 退出房间
     */
    @POST("/spring/chat-room/vp/exit_room")
    Observable<ResponseWrapBean<Object>> exitRoom(@Body RequestBody requestBody);

    /**
     * 关闭房间详情
     */
    @POST("/spring/chat-room/vp/close_detail")
    Observable<ResponseWrapBean<LiveRoomCloseDetail>> closeRoomDetail(@Body RequestBody requestBody);

    /**
     * 微聊 - 视频通话 - 获取视频信息
     *
     * @param toUserId
     */
    @GET("/spring/video/videoInfo")
    Observable<ResponseWrapBean<LiveUserCallInfo>> getVideoCallUserInfo(@Query("toUserId") String toUserId);

    /**
     * 直播 - 点歌台 - 结束点歌
     */
    @POST("/spring/chat-room/vp/finished_auction")
    Observable<ResponseWrapBean<Object>> auctionFinished(@Body RequestBody requestBody);

    /**
     * 查询直播间封禁原因
     */
    @GET("/spring/video/ban")
    Observable<ResponseWrapBean<CommonWarningData>> getBanState();

    /**
     * 视频通话前的检查
     */
    @GET("/spring/video/call/check")
    Observable<ResponseWrapBean<Object>> videoCallCheck();

    /**
     * 获取标签表情
     */
    @GET("/spring/appconfig/emoji/list")
    Observable<ResponseWrapBean<List<FacialExpressionBean>>> getFacialExpressionList();

    /**
     * 微聊 - 赠送背包礼物
     */
    @POST("/spring/friend/give_presents2")
    Observable<ResponseWrapBean<JsonObject>> sendKnapsackGiftV2(@Body RequestBody requestBody);
}
