/*
 * Pairs a View with nothing beyond YiQiBaseView and a Model of RxJava calls for room lists, gifts,
 * backpack items, seals, gold recharge, themes and privilege gifts. Each Model method returns an
 * Observable whose ResponseWrapBean carries the typed body, or Object where the body type is left
 * open. LiveMainModule binds LiveMainModel as the implementation of this Model.
 */
package com.mirovia.live.mvp.contract;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.mirovia.chat.commonsdk.base.YiQiBaseView;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.model.gift.KnapsackGiftItem;
import com.mirovia.chat.expose.model.gift.SealItem;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.message.mvp.model.entity.BoxGiftBean;
import com.mirovia.chat.message.mvp.model.entity.NewPeopleGiftBean;
import com.mirovia.chat.message.mvp.model.entity.PrivilegeGiftItem;
import com.mirovia.chat.message.mvp.model.entity.imconfig.SealRealTimeInfoBean;
import com.mirovia.live.mvp.model.entity.FollowLiveRoom;
import com.mirovia.live.mvp.model.entity.LiveRoom;
import com.mirovia.live.mvp.model.entity.LiveRoomTheme;

import io.reactivex.Observable;

import java.util.List;

public interface LiveMainContract {

    /**
     * Adds nothing to YiQiBaseView, so any view callbacks come from that base type.
     */
    interface View extends YiQiBaseView {
        
    }

    interface Model extends IModel {
        /**
         * Same signature as MainContract.Model.rooms; the filter flag, theme id and paging values
         * are the only inputs.
         */
        Observable<ResponseWrapBean<List<LiveRoom>>> rooms(boolean isHot, String themeId, int page, int pageSize);

        Observable<ResponseWrapBean<List<FollowLiveRoom>>> followRooms();

        Observable<ResponseWrapBean<List<GiftItem>>> giftList(int type);

        /**
         * Every argument here, count included, is a String, unlike the int counts taken by the box
         * and backpack calls.
         */
        Observable<ResponseWrapBean<Object>> giftSend(String suffix, String chatGroupID, String userIds, String count, String giftId);

        /**
         * Box gifts can go to several receivers at once, so toIds is a list and the result
         * is one BoxGiftBean per outcome.
         */
        Observable<ResponseWrapBean<List<BoxGiftBean>>> giveBlackBox(int type, String groupId, List<String> toIds, int nums);

        /**
         * Same parameters and result shape as giveBlackBox, so callers can treat both results as
         * lists of BoxGiftBean.
         */
        Observable<ResponseWrapBean<List<BoxGiftBean>>> giveSingleGift(int type, String groupId, List<String> toIds, int nums);

        Observable<ResponseWrapBean<List<KnapsackGiftItem>>> backpack();

        /**
         * Unlike the V2 call, this variant also takes a showBackpackName string and returns no typed
         * body.
         */
        Observable<ResponseWrapBean<Object>> sendKnapsackGift(String prizeId, boolean isRoom, String groupId, String userIds, int nums, String backpackId, int backpackType, String showBackpackName);

        /**
         * Returns a raw JsonObject body, so reading its fields is left to the caller;
         * MainContract.Model declares a call with the same types.
         */
        Observable<ResponseWrapBean<JsonObject>> sendKnapsackGiftV2(String prizeId, boolean isRoom, String groupId, String userIds, int nums, String backpackId, int backpackType);

        Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge();

        Observable<ResponseWrapBean<WalletBean>> userGold();

        Observable<ResponseWrapBean<Object>> seal(String prizeId, String userIds, int nums, String entryPoint, String groupId, String customSealName);

        /**
         * Unlike seal, this takes one toUserId plus a backpackId and returns a typed
         * SealRealTimeInfoBean.
         */
        Observable<ResponseWrapBean<SealRealTimeInfoBean>> sealRealTimeInfo(String prizeId, String toUserId, int nums, String backpackId);

        /**
         * Paged by page and pageSize; scene is an int sent alongside them.
         */
        Observable<ResponseWrapBean<List<SealItem>>> sealList(int page, int pageSize, int scene);

        Observable<ResponseWrapBean<List<NewPeopleGiftBean>>> newPeopleGift();

        Observable<ResponseWrapBean<List<LiveRoomTheme>>> roomTheme();

        Observable<ResponseWrapBean<List<PrivilegeGiftItem>>> privilegeGifts();
    }
}
