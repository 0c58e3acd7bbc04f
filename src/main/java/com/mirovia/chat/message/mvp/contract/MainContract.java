/*
 * Declares the data calls a presenter makes through MainContract.Model, plus a View type that adds
 * nothing to YiQiBaseView. Every Model method returns an RxJava Observable of ResponseWrapBean
 * around its payload, so callers subscribe and then unwrap the result. MainModule binds MainModel
 * to this Model, so that class carries out these calls. The interface holds no state and fixes no
 * call order; where one call's output feeds another, the caller has to pass it on.
 */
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
 * Nests Model and View; MainModule's binding targets the nested Model type.
 */
public interface MainContract {

    /**
     * As an IModel this is the type MainModule maps to MainModel; it declares requests and result
     * types only.
     */
    interface Model extends IModel {
        /**
         * Paged list; type picks which relation list is loaded, and page with size select the
         * slice.
         */
        Observable<ResponseWrapBean<ArrayList<FriendsBean>>> getFriendsFollowsFans(int type, int size, int page);

        /**
         * Takes no arguments, so nothing the caller passes picks which LookMeBean comes back.
         */
        Observable<ResponseWrapBean<LookMeBean>> lookMeData();

        /**
         * type is an int passed through as given; airdropGiftList and homeTab take the same kind
         * of int selector.
         */
        Observable<ResponseWrapBean<List<GiftItem>>> giftList(int type);

        /**
         * Returns a UserCache for one String user id; MessageContract.Model declares the same
         * signature.
         */
        Observable<ResponseWrapBean<UserCache>> userBaseInfo(String userId);

        /**
         * The argument order here is the user id then the call type, as in
         * MessageContract.Model.callUser.
         */
        Observable<ResponseWrapBean<Object>> callUser(String toUserId, String callType, String callMode, String scenes);

        /**
         * cancelFollow and follow take the same String user id and return an untyped Object
         * payload.
         */
        Observable<ResponseWrapBean<Object>> cancelFollow(String userId);

        Observable<ResponseWrapBean<Object>> follow(String userId);

        /**
         * The caller builds the whole RequestBody, so field names and content type are fixed
         * before this call; the result is a mutable ArrayList.
         */
        Observable<ResponseWrapBean<ArrayList<IntimateBean>>> onLoadIntimateRecent(@Body RequestBody body);

        /**
         * path picks the endpoint; the group, receiver, count and gift id travel in the body.
         */
        Observable<ResponseWrapBean<Object>> giftSend(String path, String groupId, String toUserId, String count, String giftId);

        /**
         * Takes the same String user id form as callUser and returns the CallChargeData for it.
         */
        Observable<ResponseWrapBean<CallChargeData>> getCallGold(String toUserId);

        /**
         * Takes an int id, unlike the String user ids elsewhere; the payload is a raw JsonObject,
         * so callers read its fields by name.
         */
        Observable<ResponseWrapBean<JsonObject>> deleteFirend(int id);

        /**
         * addRecent and deleteRecent form a pair on one String user id.
         */
        Observable<ResponseWrapBean<Object>> addRecent(String userId);

        Observable<ResponseWrapBean<Object>> deleteRecent(String userId);

        Observable<ResponseWrapBean<GoddessBean>> goddessUser(String toUserId);

        Observable<ResponseWrapBean<List<AdvertBean>>> advertList(int posId);

        /**
         * Returns a WalletBean with no arguments; MessageContract.Model returns the same type from
         * userWallet.
         */
        Observable<ResponseWrapBean<WalletBean>> userGold();

        /**
         * userIds and num are passed as given; an empty list or zero count is not rejected at
         * this level.
         */
        Observable<ResponseWrapBean<List<BoxGiftBean>>> giveBlackBox(int level, String groupId, List<String> userIds, int num);

        /**
         * scene is a String passed as given; the result lists KnapsackGiftItem entries.
         */
        Observable<ResponseWrapBean<List<KnapsackGiftItem>>> backpack(String scene);

        /**
         * Takes a prebuilt JsonObject, so the caller sets every field name and value.
         */
        Observable<ResponseWrapBean<Object>> airdropCall(JsonObject airdropCallBean);

        Observable<ResponseWrapBean<List<NewPeopleGiftBean>>> newPeopleGift();

        Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge();

        /**
         * Both the request and the result are raw JsonObject, so neither side is checked by the
         * compiler.
         */
        Observable<ResponseWrapBean<JsonObject>> redPacketCreate(JsonObject params);

        /**
         * Varargs: callers may pass any number of group ids or an array, and zero ids is not
         * rejected by this declaration.
         */
        Observable<ResponseWrapBean<List<GroupActivityBean>>> groupActivity(String... groupIds);

        Observable<ResponseWrapBean<List<IndexTopBean>>> homeTab(int module);

        Observable<ResponseWrapBean<DayRecommendDetail>> dayRecommendDetails();

        Observable<ResponseWrapBean<TomorrowStar>> yesterdayStarIncome();

        Observable<ResponseWrapBean<List<ChatRoomBean>>> getChatRoom();

        /**
         * Takes one String user id and returns a list of UnAnsweredConversation.
         */
        Observable<ResponseWrapBean<List<UnAnsweredConversation>>> getUnAnsweredConversation(String userId);

        Observable<ResponseWrapBean<Object>> inviteOperation(String userId, String type);

        /**
         * Generic call that posts params to url; the meaning of both is set by the caller.
         */
        Observable<ResponseWrapBean<Object>> common(String url, String params);

        /**
         * The older gift send, which takes a customSealName string and returns Object;
         * sendKnapsackGiftV2 below drops customSealName and returns a JsonObject.
         */
        Observable<ResponseWrapBean<Object>> sendKnapsackGift(String giftId, boolean isGroup, String groupId, String toUserId, int count, String backpackId, int backpackType, String customSealName);

        /**
         * Takes both ends of the pair, the sender's userId first and then toUserId.
         */
        Observable<ResponseWrapBean<GiftCount>> giftCount(String userId, String toUserId);

        /**
         * prizeId takes the place of giftId in sendKnapsackGift, and count is an int here but a
         * String in giftSend.
         */
        Observable<ResponseWrapBean<JsonObject>> sendKnapsackGiftV2(String prizeId, boolean isGroup, String groupId, String toUserId, int count, String backpackId, int backpackType);

        /**
         * Like onLoadIntimateRecent, the caller builds the whole body before this call.
         */
        Observable<ResponseWrapBean<Object>> inviteToTeam(@Body RequestBody body);

        Observable<ResponseWrapBean<Object>> exitGroupChat(RequestBody body);

        /**
         * groupTopType is a long, passed as given.
         */
        Observable<ResponseWrapBean<Object>> setGroupTop(int id, long groupTopType);

        /**
         * Two Strings in the same order as the first two arguments of callUser.
         */
        Observable<ResponseWrapBean<Object>> inviteUserCall(String userId, String callType);


        /**
         * Returns a raw JsonObject, so callers read its fields by name.
         */
        Observable<ResponseWrapBean<JsonObject>> checkTask(String groupId);

        /**
         * getConversationCity and getConversationOnline both take a list of user ids; the
         * declaration does not tie result order to input order.
         */
        Observable<ResponseWrapBean<List<ConversationCityBean>>> getConversationCity(List<String> uIds);

        Observable<ResponseWrapBean<List<ConversationOnlineBean>>> getConversationOnline(List<String> uIds);

        Observable<ResponseWrapBean<AirdropCallBean>> airdropGiftList(int type);

        /**
         * page comes before size here, the reverse of getFriendsFollowsFans; both are ints, so
         * swapping them still compiles.
         */
        Observable<ResponseWrapBean<List<CallRecord>>> callRecords(int page, int size);

        /**
         * Loads the current state for sealId and toUserId before seal is called with matching
         * count.
         */
        Observable<ResponseWrapBean<SealRealTimeInfoBean>> sealRealTimeInfo(String sealId, String toUserId, int count, String backpackId);

        /**
         * Takes the same sealId, toUserId and count as sealRealTimeInfo, plus entryPoint, groupId
         * and a customSealName like sendKnapsackGift's.
         */
        Observable<ResponseWrapBean<Object>> seal(String sealId, String toUserId, int count, String entryPoint, String groupId, String customSealName);

        /**
         * Same page and size paging as the friends list, with an added version.
         */
        Observable<ResponseWrapBean<List<SealItem>>> sealList(int page, int size, int version);

        /**
         * recentVisitGroups and privilegeGifts take no arguments and each return a list.
         */
        Observable<ResponseWrapBean<List<RecentVisitorGroupBean>>> recentVisitGroups();

        Observable<ResponseWrapBean<List<PrivilegeGiftItem>>> privilegeGifts();
    }

    /**
     * Adds no methods, so a view of this contract offers only what YiQiBaseView declares.
     */
    interface View extends YiQiBaseView {
    }
}
