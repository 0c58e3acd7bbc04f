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

/**
 * Contract for the live room screen, covering room lifecycle, seats, moderation, gifts, red
 * packets and auctions.
 */
public interface MainContract {

    /**
     * Adds nothing to YiQiBaseView; the screen uses only the base view callbacks.
     */
    interface View extends YiQiBaseView {

    }

    /**
     * Every call returns a cold Observable, so requests run only on subscription and once per
     * subscriber.
     */
    interface Model extends IModel {
        Observable<ResponseWrapBean<List<LiveRoom>>> rooms(boolean isHot, String themeId, int page, int pageSize);

        Observable<ResponseWrapBean<List<FollowLiveRoom>>> followRooms();

        /**
         * The response body is a raw JsonObject, so field names are not checked at compile time.
         */
        Observable<ResponseWrapBean<JsonObject>> sendKnapsackGiftV2(String giftId, boolean fire, String roomId, String sender, int countKey, String pkTeam, int countValue);

        Observable<ResponseWrapBean<FindLiveRoom>> findRoom();

        Observable<ResponseWrapBean<Object>> exitRoom(String from);

        Observable<ResponseWrapBean<Object>> follow(String userId);

        Observable<ResponseWrapBean<RoomAdmin>> searchUser(String keyword, String roomId);

        /**
         * actionType selects what is done to the admin role of userId in roomId.
         */
        Observable<ResponseWrapBean<Object>> setAdmin(int actionType, String roomId, String userId);

        Observable<ResponseWrapBean<Object>> enableHat(String roomId, boolean enable);

        Observable<ResponseWrapBean<List<String>>> roomBackgrounds();

        Observable<ResponseWrapBean<Object>> roomEdit(String roomId, String title, String background);

        Observable<ResponseWrapBean<CommonWarningData>> getBanState();

        Observable<ResponseWrapBean<Object>> roomSetting(String roomId, String action, String value);

        Observable<ResponseWrapBean<PushRoom>> roomPushList(int page, int pageSize, int selectType);

        Observable<ResponseWrapBean<Object>> roomReport(String roomId, String userId, String reason);

        /**
         * roomForbidTime is an int duration passed through unchanged, with no range check here.
         */
        Observable<ResponseWrapBean<Object>> roomForbid(String roomId, String content, int roomForbidTime, String contentUser);

        Observable<ResponseWrapBean<VoiceRoomOnCheck>> seatUpCheck(String roomId, int index, String userId);

        Observable<ResponseWrapBean<Object>> mute(String roomId, String userId);

        Observable<ResponseWrapBean<Object>> disableMute(String roomId, String contentUid);

        Observable<ResponseWrapBean<Object>> blackAdd(String userId);

        Observable<ResponseWrapBean<List<BannerEntity>>> banner(String position);

        Observable<ResponseWrapBean<Object>> editNotice(String roomId, String content);

        Observable<ResponseWrapBean<LiveRoomShare>> share(String roomId);

        Observable<ResponseWrapBean<LiveRoomAuctionSetting>> bidGifts(String roomId);

        Observable<ResponseWrapBean<Object>> bidSetting(String roomId, String giftId, String price, String duration);

        Observable<ResponseWrapBean<Object>> clearFireValue(String rid);

        Observable<ResponseWrapBean<Object>> callUser(String followUid, String inviteType, String callType, String roomId);

        Observable<ResponseWrapBean<LiveUserCallInfo>> getVideoCallUserInfo(String userId);

        Observable<ResponseWrapBean<Object>> roomHide(String roomId, boolean remove);

        /**
         * hide is an int here, while roomHide takes a boolean for its flag.
         */
        Observable<ResponseWrapBean<List<RankingUser>>> roomRanking(String roomId, int type, int hide);

        Observable<ResponseWrapBean<UserCache>> userBaseInfo(String uid);

        Observable<ResponseWrapBean<List<LiveRoomTheme>>> roomTheme();

        Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge();

        Observable<ResponseWrapBean<Object>> closeRoom(String from);

        Observable<ResponseWrapBean<LiveRoomCloseDetail>> closeRoomDetail(String rid);

        Observable<ResponseWrapBean<Object>> createRoomCheck();

        /**
         * Same result type as createLiveRoom and joinLiveRoom, so the same handling fits all
         * three.
         */
        Observable<ResponseWrapBean<LiveRoomInfo>> restoreLiveRoom();

        /**
         * remove is sent with the create request, matching the remove flag on roomHide.
         */
        Observable<ResponseWrapBean<LiveRoomInfo>> createLiveRoom(String title, String background, boolean remove);

        Observable<ResponseWrapBean<LiveRoomInfo>> joinLiveRoom(String roomId, boolean isJoin);

        Observable<ResponseWrapBean<Object>> applySeatUp(String isJoin, int index, String roomId);

        /**
         * rid is an int here, while other calls take the room id as a String; callers must convert
         * it.
         */
        Observable<ResponseWrapBean<List<OnlineUser>>> roomOnlineUsers(String text, int roomOnlineType, int rid, boolean type);

        /**
         * roomKickTime is an int duration passed through unchanged, with no range check here.
         */
        Observable<ResponseWrapBean<Object>> kickRoom(String text, String from, int roomKickTime);

        Observable<ResponseWrapBean<List<DatingBean>>> getDatingList(int page, int pageSize);

        Observable<ResponseWrapBean<SampleUserInfoBean>> getSampleUserInfoBean(String from, String type);

        /**
         * Sends the caller-built JsonObject as the request body, so its keys must match what the
         * server expects.
         */
        Observable<ResponseWrapBean<Object>> airdropCall(JsonObject jsonObject);

        /**
         * Both the request and the response are untyped JsonObjects, so fields are read by name on
         * both sides.
         */
        Observable<ResponseWrapBean<JsonObject>> redPacketCreate(JsonObject jsonObject);

        Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();

        Observable<ResponseWrapBean<Object>> applyCancel(String roomId);

        Observable<ResponseWrapBean<List<FacialExpressionBean>>> getFacialExpressionList();

        /**
         * Returns a raw JsonObject; the caller must check for missing keys.
         */
        Observable<ResponseWrapBean<JsonObject>> redPacketRob(String rid);

        /**
         * begin and refresh drive paging of the auction history.
         */
        Observable<ResponseWrapBean<List<LiveRoomAuctionRecord>>> auctionRecord(String roomId, int begin, int refresh);

        Observable<ResponseWrapBean<Object>> auctionFinished(String roomId, String type);

        /**
         * productId travels with the rid of the red packet; the result is typed as
         * GoldRedPacketResultBean.
         */
        Observable<ResponseWrapBean<GoldRedPacketResultBean>> redPacketGoldPig(String rid, String productId);

        Observable<ResponseWrapBean<AirdropCallBean>> airdropGiftList(int page);

        /**
         * The grab request needs both the giveaway id and a token.
         */
        Observable<ResponseWrapBean<Object>> airdropGrab(String presentGiveawayId, String token);

        Observable<ResponseWrapBean<List<NewPeopleGiftBean>>> newPeopleGift();

        /**
         * One endpoint shared by many room actions; action picks which one runs.
         */
        Observable<ResponseWrapBean<Object>> common(String action, String roomId);

        /**
         * The third parameter is named userId but is a boolean flag, while the user id is passed
         * in uid.
         */
        Observable<ResponseWrapBean<Object>> applyHandle(String uid, String roomId, boolean userId);

        Observable<ResponseWrapBean<List<LiveRoomSeatApply>>> applyList(String roomId);

        Observable<ResponseWrapBean<Object>> inviteSeatUp(String roomId, int index, String userId, String from);

        Observable<ResponseWrapBean<Object>> auctionSuccess(String from, String userId);

        Observable<ResponseWrapBean<Object>> seatDownCheck(String action, String roomId, String uid);

        /**
         * The only call here whose result is an Integer; price is sent as an int.
         */
        Observable<ResponseWrapBean<Integer>> bid(String from, int price, String roomId);

        Observable<ResponseWrapBean<Object>> videoCallCheck();

        Observable<ResponseWrapBean<VpMenu>> vpMenu(String roomId);
    }
}
