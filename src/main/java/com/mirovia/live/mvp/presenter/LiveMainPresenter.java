/*
 * Fragment-scoped presenter that turns view requests into network calls for live rooms, wallet and
 * recharge data, gifts, seals, backpack items and room themes. Every method builds the same chain:
 * a model call, an RxUtils scheduler transformer bound to the view, ResponseHelper.handleResult
 * with the current top activity, and an ErrorHandleSubscriber that sends failures to the injected
 * RxErrorHandler. On success the result goes to mRootView.operateSuccess, tagged with the caller's
 * operate type so one view callback can tell the replies apart. The injected fields are nulled in
 * onDestroy, and every method reads mAppManager while building its chain, so no request may be
 * started after destruction. The seal sends, and backpack sends of type 2, also post the "seal"
 * tag on the default EventBus.
 */
package com.mirovia.live.mvp.presenter;

import android.app.Application;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.mirovia.chat.commonsdk.core.http.RxUtils;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.model.gift.KnapsackGiftItem;
import com.mirovia.chat.expose.model.gift.SealItem;
import com.mirovia.chat.expose.net.ResponseHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.BoxGiftBean;
import com.mirovia.chat.message.mvp.model.entity.imconfig.SealRealTimeInfoBean;
import com.mirovia.live.mvp.contract.LiveMainContract;
import com.mirovia.live.mvp.model.entity.FollowLiveRoom;
import com.mirovia.live.mvp.model.entity.LiveRoom;
import com.mirovia.live.mvp.model.entity.LiveRoomTheme;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Dagger creates one instance for each fragment component that requests it, so the fragment and
 * this presenter share a lifetime.
 */
@FragmentScope
public class LiveMainPresenter extends BasePresenter<LiveMainContract.Model, LiveMainContract.View> {
    /**
     * Model and view go to BasePresenter, which exposes them as mModel and mRootView to the
     * methods below.
     */
    @Inject
    public LiveMainPresenter(LiveMainContract.Model model, LiveMainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Field-injected after the constructor runs, so these are still null inside the constructor
     * and are only read inside the request methods.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * The framework teardown runs first, then the injected references are cleared so the presenter
     * no longer holds the Application, AppManager or ImageLoader.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Paged room list; start and count go straight to the model, and the scheduler flag is true
     * only for the first page. For example start 0 passes true, while start 20 with count 20
     * passes false.
     */
    public void liveRooms(int operate_type, boolean isRecommend, String theme, int start, int count) {
        mModel.rooms(isRecommend, theme, start, count)
                .compose(RxUtils.applySchedulers(mRootView, start == 0))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<LiveRoom>>(mErrorHandler) {
                    @Override
                    public void onNext(List<LiveRoom> strings) {
                        mRootView.operateSuccess(operate_type, strings);
                    }
                });
    }

    /**
     * Uses the no-show scheduler variant; the list of recharge options is passed to the view as
     * received.
     */
    public void goldQuickRecharge(int operate_type) {
        mModel.goldQuickRecharge().compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<RechargeGoldBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<RechargeGoldBean> datas) {
                        mRootView.operateSuccess(operate_type, datas);
                    }
                });
    }

    /**
     * Fetches the wallet and hands the WalletBean to the view under operateType.
     */
    public void userGold(int operateType) {
        mModel.userGold().compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<WalletBean>(mErrorHandler) {
                    @Override
                    public void onNext(WalletBean walletBean) {
                        mRootView.operateSuccess(operateType, walletBean);
                    }
                });
    }

    /**
     * chatType only selects which gift list the model requests; the reply list is forwarded
     * unchanged.
     */
    public void giftList(int operateType, int chatType) {
        mModel.giftList(chatType).compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GiftItem>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GiftItem> data) {
                        mRootView.operateSuccess(operateType, data);
                    }
                });
    }

    /**
     * The model arguments are fixed here, so callers cannot page or filter; operateType only tags
     * the reply.
     */
    public void sealList(int operateType) {
        mModel.sealList(1, 100, 3).compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<SealItem>>(mErrorHandler) {
                    @Override
                    public void onNext(List<SealItem> data) {
                        mRootView.operateSuccess(operateType, data);
                    }
                });
    }

    public void backpack(int operateType) {
        mModel.backpack().compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<KnapsackGiftItem>>(mErrorHandler) {
                    @Override
                    public void onNext(List<KnapsackGiftItem> data) {
                        mRootView.operateSuccess(operateType, data);
                    }
                });
    }

    /**
     * Uses the plain applySchedulers variant without the paging flag.
     */
    public void sealRealTimeInfo(int operate_type, String sealId, String toUserId, int num, String backpackId) {
        mModel.sealRealTimeInfo(sealId, toUserId, num, backpackId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<SealRealTimeInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(SealRealTimeInfoBean data) {
                        // Stamps the caller's backpackId onto the response before the view sees
                        // it, so the view gets the id together with the seal data; a null id stays
                        // null.
                        data.setBackpackId(backpackId);
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Sends a seal and closes the given popup. onNext ignores the body; all work happens in
     * onComplete, which RxJava calls only when the stream ends without error, so on failure the
     * popup stays open and no event is posted.
     */
    public void seal(int operate_type, int operate_pay, BasePopupWindow popupWindow, String sealId, String toUserId, int num, String entryPoint, String groupId, String customSealName) {
        mModel.seal(sealId, toUserId, num, entryPoint, groupId, customSealName)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Dismissed before the view check, so popupWindow must be non-null even when the
                // view is gone.
                popupWindow.dismiss();
                if (mRootView != null) {
                    mRootView.showMessage(mRootView.getStringById(R.string.tips_success));
                    // The view receives an empty string rather than response data for this
                    // operation.
                    mRootView.operateSuccess(operate_type, "");
                }
                // Posted even when mRootView is null, so other subscribers on the "seal" tag still
                // hear about the completed send.
                EventBus.getDefault().post("seal", "seal");
            }
        });
    }

    /**
     * Same flow as the overload above, for callers that show a Dialog instead of a
     * BasePopupWindow.
     */
    public void seal(int operate_type, int operate_pay, Dialog popupWindow, String sealId, String toUserId, int num, String entryPoint, String groupId, String customSealName) {
        mModel.seal(sealId, toUserId, num, entryPoint, groupId, customSealName)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                popupWindow.dismiss();
                if (mRootView != null) {
                    mRootView.showMessage(mRootView.getStringById(R.string.tips_success));
                    mRootView.operateSuccess(operate_type, "");
                }
                EventBus.getDefault().post("seal", "seal");
            }
        });
    }

    /**
     * data.getPrizeId() is read while building the request, so data must be non-null before
     * anything is sent.
     */
    public void sendKnapsackGift(int operate_type, KnapsackGiftItem data, boolean isGroup, String groupId, String toUserId, int num, String backpackId, int backpackType, String customSealName) {
        mModel.sendKnapsackGift(data.getPrizeId(), isGroup, groupId, toUserId, num, backpackId, backpackType, customSealName)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object object) {
                        // The local item count drops by the requested num on success, with no
                        // check against the server. For example a count of 5 with num 2 leaves 3.
                        data.setCount(data.getCount() - num);
                        mRootView.operateSuccess(operate_type, null);
                        // Only backpack type 2 also notifies "seal" listeners; other types just
                        // update the view.
                        if (backpackType == 2) {
                            EventBus.getDefault().post("seal", "seal");
                        }
                    }
                });
    }

    /**
     * Passes a fixed trailing argument of 1 to the model, and unlike sendKnapsackGift it never
     * posts on the EventBus.
     */
    public void sendKnapsackGiftV2(int operate_type, KnapsackGiftItem data, boolean isGroup, String groupId, String toUserId, int num, String backpackId) {
        mModel.sendKnapsackGiftV2(data.getPrizeId(), isGroup, groupId, toUserId, num, backpackId, 1)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject object) {
                        // Decrements by the server-reported successCnt instead of num, so a
                        // partial send is reflected correctly. For example a count of 5, num 3 and
                        // successCnt 2 leaves 3; if the key is missing, the count is left
                        // unchanged.
                        if (object.has("successCnt")) {
                            int count = object.get("successCnt").getAsInt();
                            data.setCount(data.getCount() - count);
                        }
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    /**
     * The send result is ignored; the view is told only in onComplete, so an errored send never
     * reaches operateSuccess. count is sent as a String.
     */
    public void giftSend(int operate_type, String path, String groupId, String toUserId, String count, String giftId) {
        mModel.giftSend(path, groupId, toUserId, count, giftId).compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object baseResponse) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    /**
     * Sends one box to each listed user at the given level and forwards the returned BoxGiftBean
     * list.
     */
    public void giveBlackBox(int operate_type, int level, String groupId, List<String> userIds, int count) {
        mModel.giveBlackBox(level, groupId, userIds, count).compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<BoxGiftBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BoxGiftBean> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Same request shape as giveBlackBox but calls a different model endpoint; the result type is
     * also a BoxGiftBean list.
     */
    public void giveSingleGift(int operate_type, int level, String groupId, List<String> userIds, int count) {
        mModel.giveSingleGift(level, groupId, userIds, count).compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<BoxGiftBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BoxGiftBean> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Forwards the room theme list, which callers can feed back as the theme argument of
     * liveRooms.
     */
    public void roomTheme(int operate_type) {
        mModel.roomTheme().compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<LiveRoomTheme>>(mErrorHandler) {
                    @Override
                    public void onNext(List<LiveRoomTheme> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Always passes true as the scheduler flag, the value liveRooms uses only for its first page.
     */
    public void followRooms(int operateType) {
        mModel.followRooms().compose(RxUtils.applySchedulers(mRootView, true))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<FollowLiveRoom>>(mErrorHandler) {
                    @Override
                    public void onNext(List<FollowLiveRoom> followLiveRooms) {
                        mRootView.operateSuccess(operateType, followLiveRooms);
                    }
                });
    }
}
