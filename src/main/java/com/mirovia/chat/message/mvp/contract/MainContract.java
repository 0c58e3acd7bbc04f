package com.mirovia.chat.message.mvp.contract;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.mirovia.chat.commonsdk.base.YiQiBaseView;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.CallChargeData;
import com.mirovia.chat.expose.model.ChatRoomBean;
import com.mirovia.chat.expose.model.IndexTopBean;
import com.mirovia.chat.expose.model.LookMeBean;
import com.mirovia.chat.expose.model.RecentVisitorGroupBean;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.TomorrowStar;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.model.gift.GiftCount;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.model.gift.KnapsackGiftItem;
import com.mirovia.chat.expose.model.gift.SealItem;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.message.mvp.model.entity.BoxGiftBean;
import com.mirovia.chat.message.mvp.model.entity.CallRecord;
import com.mirovia.chat.message.mvp.model.entity.DayRecommendDetail;
import com.mirovia.chat.message.mvp.model.entity.GoddessBean;
import com.mirovia.chat.message.mvp.model.entity.NewPeopleGiftBean;
import com.mirovia.chat.message.mvp.model.entity.PrivilegeGiftItem;
import com.mirovia.chat.message.mvp.model.entity.UnAnsweredConversation;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropCallBean;
import com.mirovia.chat.message.mvp.model.entity.imconfig.SealRealTimeInfoBean;
import com.mirovia.chat.message.mvp.model.entity.info.FriendsBean;
import com.mirovia.chat.message.mvp.model.entity.info.IntimateBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationCityBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationOnlineBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.GroupActivityBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * Groups the model and view interfaces for the main screen so the presenter, model and view agree
 * on one contract.
 */
public interface MainContract {

    /**
     * Every call returns a cold RxJava Observable, so nothing is sent until a subscriber attaches,
     * and each new subscription sends the request again.
     */
    interface Model extends IModel {
        /**
         * Paged list; type picks which relation list is loaded, and page with pageSize select the
         * slice.
         */
        Observable<ResponseWrapBean<ArrayList<FriendsBean>>> getFriendsFollowsFans(int type, int page, int pageSize);

        Observable<ResponseWrapBean<LookMeBean>> lookMeData();

        Observable<ResponseWrapBean<List<GiftItem>>> giftList(int type);

        Observable<ResponseWrapBean<UserCache>> userBaseInfo(String userId);

        /**
         * The argument order here is userId then type, unlike MessageContract.Model.callUser, so
         * match call sites to the interface they use.
         */
        Observable<ResponseWrapBean<Object>> callUser(String userId, String type, String roomId, String roomPlainToken);

        Observable<ResponseWrapBean<Object>> cancelFollow(String userId);

        Observable<ResponseWrapBean<Object>> follow(String userId);

        Observable<ResponseWrapBean<ArrayList<IntimateBean>>> onLoadIntimateRecent(@Body RequestBody body);

        /**
         * hashId travels with the request along with the receiver and room identifiers.
         */
        Observable<ResponseWrapBean<Object>> giftSend(String giftId, String realUserId, String roomId, String appAccount, String hashId);

        Observable<ResponseWrapBean<CallChargeData>> getCallGold(String appAccount);

        /**
         * The response is a raw JsonObject, so callers read fields by name with no typed checks.
         */
        Observable<ResponseWrapBean<JsonObject>> deleteFirend(int id);

        Observable<ResponseWrapBean<Object>> addRecent(String userId);

        Observable<ResponseWrapBean<Object>> deleteRecent(String userId);

        Observable<ResponseWrapBean<GoddessBean>> goddessUser(String lookForGoddessType);

        Observable<ResponseWrapBean<List<AdvertBean>>> advertList(int advertType);

        Observable<ResponseWrapBean<WalletBean>> userGold();

        /**
         * roomList and num are passed as given; an empty list or zero count is not rejected at
         * this level.
         */
        Observable<ResponseWrapBean<List<BoxGiftBean>>> giveBlackBox(int boxId, String userId, List<String> roomList, int num);

        Observable<ResponseWrapBean<List<KnapsackGiftItem>>> backpack(String giftType);

        Observable<ResponseWrapBean<Object>> airdropCall(JsonObject airdropCallBean);

        Observable<ResponseWrapBean<List<NewPeopleGiftBean>>> newPeopleGift();

        Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge();

        Observable<ResponseWrapBean<JsonObject>> redPacketCreate(JsonObject params);

        /**
         * Varargs, so callers may pass one id, several, or none; with none the array is empty
         * rather than null.
         */
        Observable<ResponseWrapBean<List<GroupActivityBean>>> groupActivity(String... imGroupId);

        Observable<ResponseWrapBean<List<IndexTopBean>>> homeTab(int dynamicType);

        Observable<ResponseWrapBean<DayRecommendDetail>> dayRecommendDetails();

        Observable<ResponseWrapBean<TomorrowStar>> yesterdayStarIncome();

        Observable<ResponseWrapBean<List<ChatRoomBean>>> getChatRoom();

        Observable<ResponseWrapBean<List<UnAnsweredConversation>>> getUnAnsweredConversation(String appAccount);

        Observable<ResponseWrapBean<Object>> inviteOperation(String recId, String resUserId);

        /**
         * Generic key and value call; the meaning of k and v is set by the caller.
         */
        Observable<ResponseWrapBean<Object>> common(String k, String v);

        /**
         * The older gift send, which takes an expand string and returns Object; sendKnapsackGiftV2
         * below drops expand and returns a JsonObject.
         */
        Observable<ResponseWrapBean<Object>> sendKnapsackGift(String userId, boolean isAnonymity, String giftId, String roomId, int giftType, String hashId, int spendCoin, String expand);

        Observable<ResponseWrapBean<GiftCount>> giftCount(String userId, String giftId);

        Observable<ResponseWrapBean<JsonObject>> sendKnapsackGiftV2(String userId, boolean isAnonymity, String giftId, String roomId, int giftType, String hashId, int spendCoin);

        Observable<ResponseWrapBean<Object>> inviteToTeam(@Body RequestBody body);

        Observable<ResponseWrapBean<Object>> exitGroupChat(RequestBody body);

        /**
         * topTime is a long, so it can hold millisecond timestamps without overflow.
         */
        Observable<ResponseWrapBean<Object>> setGroupTop(int id, long topTime);

        Observable<ResponseWrapBean<Object>> inviteUserCall(String userId, String callType);


        Observable<ResponseWrapBean<JsonObject>> checkTask(String taskId);

        /**
         * Both conversation lookups take a list of user ids so one request can cover a whole batch
         * of conversations.
         */
        Observable<ResponseWrapBean<List<ConversationCityBean>>> getConversationCity(List<String> uIds);

        Observable<ResponseWrapBean<List<ConversationOnlineBean>>> getConversationOnline(List<String> uIds);

        Observable<ResponseWrapBean<AirdropCallBean>> airdropGiftList(int type);

        Observable<ResponseWrapBean<List<CallRecord>>> callRecords(int id, int type);

        /**
         * Loads the current state for careUserId before seal is called with matching type and
         * giftRoomId.
         */
        Observable<ResponseWrapBean<SealRealTimeInfoBean>> sealRealTimeInfo(String careUserId, String giftRoomId, int type, String fcId);

        Observable<ResponseWrapBean<Object>> seal(String giftId, String careUserId, int type, String giftRoomId, String uniId, String expand);

        /**
         * Same page and pageSize paging as the friends list, with an added type filter.
         */
        Observable<ResponseWrapBean<List<SealItem>>> sealList(int page, int pageSize, int type);

        Observable<ResponseWrapBean<List<RecentVisitorGroupBean>>> recentVisitGroups();

        Observable<ResponseWrapBean<List<PrivilegeGiftItem>>> privilegeGifts();
    }

    /**
     * No screen-specific methods; views rely only on what YiQiBaseView provides.
     */
    interface View extends YiQiBaseView {
    }
}
