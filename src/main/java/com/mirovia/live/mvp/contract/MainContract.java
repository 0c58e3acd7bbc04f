/*
 * Declares a view/model pair for a live room: the View adds nothing to YiQiBaseView, and the Model
 * lists RxJava calls for room entry and exit, seats, moderation, auctions, red packets, airdrops,
 * calls and paged lists. Each Model method returns an Observable whose ResponseWrapBean wraps the
 * body, typed as Object where the body type is left open. MainModule binds MainModel as the
 * implementation. rooms, followRooms, sendKnapsackGiftV2, roomTheme, goldQuickRecharge and
 * newPeopleGift have the same parameter and return types as in LiveMainContract.Model.
 */
package com.mirovia.live.mvp.contract;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.mirovia.chat.commonsdk.base.YiQiBaseView;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.GoldRedPacketResultBean;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.net.entity.DatingBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.message.mvp.model.entity.NewPeopleGiftBean;
import com.mirovia.chat.message.mvp.model.entity.VpMenu;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropCallBean;
import com.mirovia.chat.message.mvp.model.entity.dialog.CommonWarningData;
import com.mirovia.chat.message.mvp.model.entity.info.SampleUserInfoBean;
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

public interface MainContract {

    interface View extends YiQiBaseView {

    }

    interface Model extends IModel {
        Observable<ResponseWrapBean<List<LiveRoom>>> rooms(boolean isHot, String themeId, int page, int pageSize);

        Observable<ResponseWrapBean<List<FollowLiveRoom>>> followRooms();

        /**
         * Same types as LiveMainContract's version, but here the receiver parameter is named
         * toUserId and the flag isGroup.
         */
        Observable<ResponseWrapBean<JsonObject>> sendKnapsackGiftV2(String prizeId, boolean isGroup, String groupId, String toUserId, int count, String backpackId, int backpackType);

        Observable<ResponseWrapBean<FindLiveRoom>> findRoom();

        Observable<ResponseWrapBean<Object>> exitRoom(String roomId);

        Observable<ResponseWrapBean<Object>> follow(String userId);

        /**
         * Scoped to roomId; the match comes back as a RoomAdmin rather than a plain user entity.
         */
        Observable<ResponseWrapBean<RoomAdmin>> searchUser(String roomId, String userId);

        Observable<ResponseWrapBean<Object>> setAdmin(int actionType, String roomId, String userId);

        Observable<ResponseWrapBean<Object>> enableHat(String roomId, boolean enable);

        Observable<ResponseWrapBean<List<String>>> roomBackgrounds();

        Observable<ResponseWrapBean<Object>> roomEdit(String roomId, String roomType, String topic);

        Observable<ResponseWrapBean<CommonWarningData>> getBanState();

        /**
         * pattern and backgroundImg are both plain strings, and no typed body comes back.
         */
        Observable<ResponseWrapBean<Object>> roomSetting(String roomId, String pattern, String backgroundImg);

        /**
         * Unlike the other paged calls, the result is a single PushRoom rather than a List.
         */
        Observable<ResponseWrapBean<PushRoom>> roomPushList(int page, int pageSize, int selectType);

        Observable<ResponseWrapBean<Object>> roomReport(String roomId, String reportType, String content);

        /**
         * shut_time is an int duration passed through unchanged, with no range check here.
         */
        Observable<ResponseWrapBean<Object>> roomForbid(String roomId, String user_id_str, int shut_time, String note);

        /**
         * Takes the same roomId, seatNum and seatType as applySeatUp, but returns a
         * VoiceRoomOnCheck instead of an untyped body.
         */
        Observable<ResponseWrapBean<VoiceRoomOnCheck>> seatUpCheck(String roomId, int seatNum, String seatType);

        /**
         * Pairs with disableMute, which takes the same room id and a target user id.
         */
        Observable<ResponseWrapBean<Object>> mute(String roomId, String userId);

        Observable<ResponseWrapBean<Object>> disableMute(String roomId, String targetUserId);

        Observable<ResponseWrapBean<Object>> blackAdd(String userId);

        Observable<ResponseWrapBean<List<BannerEntity>>> banner(String roomId);

        Observable<ResponseWrapBean<Object>> editNotice(String roomId, String content);

        Observable<ResponseWrapBean<LiveRoomShare>> share(String roomId);

        Observable<ResponseWrapBean<LiveRoomAuctionSetting>> bidGifts(String roomId);

        /**
         * Every argument, days and giftId included, is passed as a String.
         */
        Observable<ResponseWrapBean<Object>> bidSetting(String roomId, String content, String days, String giftId);

        /**
         * Keyed by rid rather than roomId, as closeRoomDetail is.
         */
        Observable<ResponseWrapBean<Object>> clearFireValue(String rid);

        /**
         * type, roomMode and scenes are all strings; the result is untyped, while
         * getVideoCallUserInfo supplies the typed LiveUserCallInfo.
         */
        Observable<ResponseWrapBean<Object>> callUser(String toUserId, String type, String roomMode, String scenes);

        Observable<ResponseWrapBean<LiveUserCallInfo>> getVideoCallUserInfo(String userId);

        /**
         * One call covers both directions, chosen by the isHide flag.
         */
        Observable<ResponseWrapBean<Object>> roomHide(String roomId, boolean isHide);

        Observable<ResponseWrapBean<List<RankingUser>>> roomRanking(String roomId, int page, int size);

        Observable<ResponseWrapBean<UserCache>> userBaseInfo(String uid);

        Observable<ResponseWrapBean<List<LiveRoomTheme>>> roomTheme();

        Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge();

        Observable<ResponseWrapBean<Object>> closeRoom(String roomId);

        /**
         * Keyed by rid, while closeRoom takes roomId; the detail arrives as LiveRoomCloseDetail.
         */
        Observable<ResponseWrapBean<LiveRoomCloseDetail>> closeRoomDetail(String rid);

        Observable<ResponseWrapBean<Object>> createRoomCheck();

        /**
         * restoreLiveRoom, createLiveRoom and joinLiveRoom all yield LiveRoomInfo, so the three
         * entry paths share one result type.
         */
        Observable<ResponseWrapBean<LiveRoomInfo>> restoreLiveRoom();

        /**
         * isNotify is sent with the create request.
         */
        Observable<ResponseWrapBean<LiveRoomInfo>> createLiveRoom(String roomType, String topic, boolean isNotify);

        Observable<ResponseWrapBean<LiveRoomInfo>> joinLiveRoom(String roomId, boolean isEnterFromTheBack);

        Observable<ResponseWrapBean<Object>> applySeatUp(String roomId, int seatNum, String seatType);

        /**
         * displayAllUser is sent alongside page and size; each page is a list of OnlineUser.
         */
        Observable<ResponseWrapBean<List<OnlineUser>>> roomOnlineUsers(String roomId, int page, int size, boolean displayAllUser);

        /**
         * type is an int duration passed through unchanged, with no range check here.
         */
        Observable<ResponseWrapBean<Object>> kickRoom(String roomId, String userId, int type);

        Observable<ResponseWrapBean<List<DatingBean>>> getDatingList(int page, int pageSize);

        Observable<ResponseWrapBean<SampleUserInfoBean>> getSampleUserInfoBean(String userId, String groupId);

        /**
         * Takes a prebuilt JsonObject, so the request fields are assembled by the caller rather
         * than typed in this interface.
         */
        Observable<ResponseWrapBean<Object>> airdropCall(JsonObject jsonObject);

        /**
         * Both request and result are raw JsonObject, so neither side is typed here.
         */
        Observable<ResponseWrapBean<JsonObject>> redPacketCreate(JsonObject jsonObject);

        Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();

        Observable<ResponseWrapBean<Object>> applyCancel(String roomId);

        Observable<ResponseWrapBean<List<FacialExpressionBean>>> getFacialExpressionList();

        /**
         * The result is a raw JsonObject that the caller must read itself.
         */
        Observable<ResponseWrapBean<JsonObject>> redPacketRob(String rid);

        /**
         * page and size drive paging of the auction history.
         */
        Observable<ResponseWrapBean<List<LiveRoomAuctionRecord>>> auctionRecord(String targetUserId, int page, int size);

        /**
         * Takes the same roomId and sessionId pair as auctionSuccess; neither returns a typed
         * body.
         */
        Observable<ResponseWrapBean<Object>> auctionFinished(String roomId, String sessionId);

        /**
         * completeId travels with the groupId of the red packet; the result is typed as
         * GoldRedPacketResultBean.
         */
        Observable<ResponseWrapBean<GoldRedPacketResultBean>> redPacketGoldPig(String groupId, String completeId);

        Observable<ResponseWrapBean<AirdropCallBean>> airdropGiftList(int type);

        /**
         * The grab request needs both the group id and the airdrop id.
         */
        Observable<ResponseWrapBean<Object>> airdropGrab(String groupId, String airdropId);

        Observable<ResponseWrapBean<List<NewPeopleGiftBean>>> newPeopleGift();

        /**
         * One endpoint shared by many room actions; url picks which one runs.
         */
        Observable<ResponseWrapBean<Object>> common(String url, String params);

        /**
         * Takes the roomId and userId of one entry, with isAgree choosing the outcome; applyList
         * returns the LiveRoomSeatApply list for a room.
         */
        Observable<ResponseWrapBean<Object>> applyHandle(String roomId, String userId, boolean isAgree);

        Observable<ResponseWrapBean<List<LiveRoomSeatApply>>> applyList(String roomId);

        /**
         * Same seat arguments as applySeatUp, plus the targetUserId being invited.
         */
        Observable<ResponseWrapBean<Object>> inviteSeatUp(String roomId, int seatNum, String seatType, String targetUserId);

        Observable<ResponseWrapBean<Object>> auctionSuccess(String roomId, String sessionId);

        /**
         * Takes seatType and a target user but no seatNum, unlike seatUpCheck.
         */
        Observable<ResponseWrapBean<Object>> seatDownCheck(String roomId, String targetUserId, String seatType);

        /**
         * The only call here whose result is an Integer; cnt is sent as an int.
         */
        Observable<ResponseWrapBean<Integer>> bid(String roomId, int cnt, String sessionId);

        Observable<ResponseWrapBean<Object>> videoCallCheck();

        /**
         * Fetched per room; the whole menu comes back as one VpMenu.
         */
        Observable<ResponseWrapBean<VpMenu>> vpMenu(String roomId);
    }
}
