/*
 * Presenter for the live-room screens that turns view actions into MainContract.Model requests and
 * reports the outcomes back to the view. Each public method builds one Rx chain from mModel,
 * applies RxUtils scheduling and ResponseHelper.handleResult against the current top activity, and
 * subscribes an ErrorHandleSubscriber. Most results reach the view through
 * mRootView.operateSuccess(operate_type, payload), where the caller's operate_type tag tells
 * replies apart; fire-and-forget actions call showSuccess(true) instead. Several methods map
 * chosen ApiException codes to neighbouring tags such as operate_type + 1. onDestroy nulls the
 * injected collaborators, so the request methods must not be called after it.
 */
package com.mirovia.live.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.mirovia.chat.commonsdk.core.http.RxUtils;
import com.mirovia.chat.commonsdk.db.dao.ExpandMenuDao;
import com.mirovia.chat.commonsdk.db.entity.ExpandMenuEntity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.thirty.SDKTencentCosUtil;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.gift.KnapsackGiftItem;
import com.mirovia.chat.expose.net.ApiException;
import com.mirovia.chat.expose.net.ResponseHelper;
import com.mirovia.chat.expose.net.entity.DatingBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.message.mvp.model.entity.NewPeopleGiftBean;
import com.mirovia.chat.message.mvp.model.entity.VpMenu;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropCallBean;
import com.mirovia.chat.message.mvp.model.entity.dialog.CommonWarningData;
import com.mirovia.chat.message.mvp.model.entity.info.SampleUserInfoBean;
import com.mirovia.chat.message.mvp.model.entity.voiceroom.VoiceRoomOnCheck;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.mirovia.live.R;
import com.mirovia.live.mvp.contract.MainContract;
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
import com.mirovia.uikit.chat.base.entity.User;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.def.AirdropStatus;
import com.tencent.qcloud.tim.uikit.modules.message.custom.def.RedPacketStatus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Dagger creates one instance per activity scope. The model and view come in through the injected
 * constructor and are held by BasePresenter as mModel and mRootView, which every request method
 * uses.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /**
     * Given to every ErrorHandleSubscriber and permission request; errors that an override does
     * not consume, or that it passes to super.onError, end up here. It is set to null in
     * onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Source of the top activity, which each chain passes to ResponseHelper.handleResult and which
     * requestRecordAudioPermission casts to FragmentActivity. If the top activity is not a
     * FragmentActivity, that cast throws ClassCastException.
     */
    @Inject
    AppManager mAppManager;
    /**
     * Injected with the other collaborators and released in onDestroy.
     */
    @Inject
    ImageLoader mImageLoader;
    /**
     * Application context that upload() hands to SDKTencentCosUtil for the COS transfer.
     */
    @Inject
    Application mApplication;

    /**
     * Dagger supplies the model and view for this activity; BasePresenter keeps them for the
     * request methods.
     */
    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends a generic request to the given url with a string payload and reports only success or
     * failure. The onNext body ignores any returned data, and showSuccess(true) runs from
     * onComplete, so it fires only once the stream ends without error, whether or not an item was
     * emitted. On failure only mErrorHandler is involved and the view gets no callback.
     */
    public void common(String url, String object) {
        mModel.common(url, object)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showSuccess(true);
                    }
                });
    }

    /**
     * Pages through recommended rooms with recommend_id as the cursor. The second applySchedulers
     * argument is true only for the first page (recommend_id == 0), so the first load is scheduled
     * differently from later pages. count and request_type go to the model unchanged, and
     * operate_type only tags the reply.
     */
    public void roomPushList(int operate_type, int recommend_id, int count, int request_type) {
        mModel.roomPushList(recommend_id, count, request_type).compose(RxUtils.applySchedulers(mRootView, recommend_id == 0))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<PushRoom>(mErrorHandler) {
                    @Override
                    public void onNext(PushRoom data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * One unpaged request, so it always passes true to applySchedulers, as the first page of a
     * paged list does.
     */
    public void followRooms(int operate_type) {
        mModel.followRooms().compose(RxUtils.applySchedulers(mRootView, true))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<FollowLiveRoom>>(mErrorHandler) {
                    @Override
                    public void onNext(List<FollowLiveRoom> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Offset paging: start is the offset and count the page size, so with count 20 the calls go
     * start 0, then 20, then 40. Only start == 0 passes true to applySchedulers. isHot and
     * roomType are filters handed to the model.
     */
    public void liveRooms(int operate_type, boolean isHot, String roomType, int start, int count) {
        mModel.rooms(isHot, roomType, start, count).compose(RxUtils.applySchedulers(mRootView, start == 0))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<LiveRoom>>(mErrorHandler) {
                    @Override
                    public void onNext(List<LiveRoom> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Uses applyNoShowSchedulers rather than applySchedulers. The banner list is passed to the
     * view as is, and on failure only mErrorHandler runs.
     */
    public void banner(int operate_type, String specialRoomId) {
        mModel.banner(specialRoomId).compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<BannerEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BannerEntity> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Saves the fetched user through UserInfoUtils.saveUserInfo before calling the view, so the
     * save call has already run when the view's callback executes.
     */
    public void userBaseInfo(int operate_type, String userId) {
        mModel.userBaseInfo(userId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UserCache>(mErrorHandler) {
                    @Override
                    public void onNext(UserCache data) {
                        UserInfoUtils.saveUserInfo(data);
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Sends a gift from the backpack item and updates that same item in place, so the caller's
     * KnapsackGiftItem shows the new count without a payload. The prize id, chatId, toUserId, num,
     * ext and the trailing 1 go to the model unchanged, and the view gets operate_type with null.
     */
    public void sendKnapsackGiftV2(int operate_type, KnapsackGiftItem data, boolean isPack, String chatId, String toUserId, int num, String ext) {
        mModel.sendKnapsackGiftV2(data.getPrizeId(), isPack, chatId, toUserId, num, ext, 1)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject result) {
                        // The count drops only when the reply has a successCnt field. For example,
                        // count 5 with successCnt 3 leaves 2. Without the field the count is
                        // unchanged, but the view is still told of success.
                        if (result.has("successCnt")) {
                            int successCnt = result.get("successCnt").getAsInt();
                            data.setCount(data.getCount() - successCnt);
                        }
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    /**
     * Check before creating a room, reported through three tags: operate_type on normal
     * completion, operate_type + 1 for ApiException code 9002 and operate_type + 2 for code 9008,
     * the last two carrying the error message. The onNext body ignores the data, so success is
     * tied to completion.
     */
    public void createRoomCheck(int operate_type) {
        mModel.createRoomCheck()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Handled codes skip mErrorHandler, and any other error goes only to it
                        // with no tag. With operate_type 10, a 9002 reply arrives as tag 11 and a
                        // 9008 reply as tag 12, so the view must reserve these adjacent tags.
                        if (t instanceof ApiException && ((ApiException) t).getCode() == 9002) {
                            mRootView.operateSuccess(operate_type + 1, t.getMessage());
                        } else if (t instanceof ApiException && ((ApiException) t).getCode() == 9008) {
                            mRootView.operateSuccess(operate_type + 2, t.getMessage());
                        } else {
                            super.onError(t);
                        }
                    }

                    @Override
                    public void onNext(Object data) {
                    }
                });
    }

    /**
     * Forwards the FindLiveRoom reply unchanged; failures reach only mErrorHandler.
     */
    public void findRoom(int operate_type) {
        mModel.findRoom()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<FindLiveRoom>(mErrorHandler) {
                    @Override
                    public void onNext(FindLiveRoom data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Fetches a LiveRoomInfo from mModel.restoreLiveRoom and forwards it unchanged. Failures reach
     * only mErrorHandler.
     */
    public void restoreLiveRoom(int operate_type) {
        mModel.restoreLiveRoom()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<LiveRoomInfo>(mErrorHandler) {
                    @Override
                    public void onNext(LiveRoomInfo data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Uses the same error mapping as createRoomCheck, 9002 to operate_type + 1 and 9008 to
     * operate_type + 2 with the message, so one tag layout in the view serves both calls. On
     * success the created LiveRoomInfo arrives under operate_type.
     */
    public void createLiveRoom(int operate_type, String roomType, String topic, boolean isAgreePolicy) {
        mModel.createLiveRoom(roomType, topic, isAgreePolicy)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<LiveRoomInfo>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ApiException && ((ApiException) t).getCode() == 9002) {
                            mRootView.operateSuccess(operate_type + 1, t.getMessage());
                        } else if (t instanceof ApiException && ((ApiException) t).getCode() == 9008) {
                            mRootView.operateSuccess(operate_type + 2, t.getMessage());
                        } else {
                            super.onError(t);
                        }
                    }

                    @Override
                    public void onNext(LiveRoomInfo data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Joins roomId using applyNoShowSchedulers. The success reply goes to the view, and every
     * failure either closes this view or hands it a tag, so an error is never left without a view
     * reaction.
     */
    public void joinLiveRoom(int operate_type, String roomId, boolean isEnterRoom) {
        mModel.joinLiveRoom(roomId, isEnterRoom).compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<LiveRoomInfo>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Code 40004 opens the room-close screen for roomId with three empty extra
                        // fields, then finishes this view through killMyself; mErrorHandler is not
                        // called.
                        if (t instanceof ApiException && ((ApiException) t).getCode() == 40004) {
                            RouterHelper.jumpLiveRoomCloseActivity(mAppManager.getTopActivity(), roomId, "", "", "");
                            mRootView.killMyself();
                        } else if (t instanceof ApiException && ((ApiException) t).getCode() == 9006) {
                            LiveRoomManageKit.getInstance().logoutRoom();
                            mRootView.operateSuccess(operate_type + 1, t.getMessage());
                        } else {
                            // Any other failure goes to mErrorHandler first, then the view is
                            // finished.
                            super.onError(t);
                            mRootView.killMyself();
                        }
                    }

                    @Override
                    public void onNext(LiveRoomInfo data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Pages through a room's online users with recommendId as the cursor; only the first page (0)
     * passes true to applySchedulers. isSort and count go to the model unchanged.
     */
    public void roomOnlineUsers(int operate_type, String roomId, int recommendId, int count, boolean isSort) {
        mModel.roomOnlineUsers(roomId, recommendId, count, isSort).compose(RxUtils.applySchedulers(mRootView, recommendId == 0))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<OnlineUser>>(mErrorHandler) {
                    @Override
                    public void onNext(List<OnlineUser> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Paged by recommendId like roomOnlineUsers, but always uses applyNoShowSchedulers, whatever
     * the page.
     */
    public void roomRanking(int operate_type, String roomId, int recommendId, int count) {
        mModel.roomRanking(roomId, recommendId, count).compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<RankingUser>>(mErrorHandler) {
                    @Override
                    public void onNext(List<RankingUser> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Applies the background settings and reports the value that took effect: background when it
     * is non-empty, otherwise backgroundImg. For example, background "" with backgroundImg "a.png"
     * reports "a.png". TextUtils.isEmpty also treats null as empty.
     */
    public void roomSetting(int operate_type, String roomId, String background, String backgroundImg) {
        mModel.roomSetting(roomId, background, backgroundImg).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        mRootView.operateSuccess(operate_type, TextUtils.isEmpty(background) ? backgroundImg : background);
                    }
                });
    }

    /**
     * Forwards the list of background strings. A failure still reaches the view as operate_type
     * with null, so the view must read a null payload as the failure signal.
     */
    public void roomBackgrounds(int operate_type) {
        mModel.roomBackgrounds()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<String>>(mErrorHandler) {

                    @Override
                    public void onNext(List<String> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // mErrorHandler handles the error first, then the view receives the null
                        // list.
                        super.onError(t);
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    /**
     * Edits the room type and topic. On success the view receives a new JsonObject holding the
     * submitted roomType and topic, not the server reply, so it shows what was sent.
     */
    public void roomEdit(int operate_type, String roomId, String roomType, String topic) {
        mModel.roomEdit(roomId, roomType, topic)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onNext(Object data) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("roomType", roomType);
                        jsonObject.addProperty("topic", topic);
                        mRootView.operateSuccess(operate_type, jsonObject);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // ApiException 9017 goes out under the fixed tag 304 with an empty string,
                        // not under a tag derived from operate_type, so the view must handle 304
                        // whatever tag the caller passed. Other errors go to mErrorHandler.
                        if (t instanceof ApiException && ((ApiException) t).getCode() == 9017) {
                            mRootView.operateSuccess(304, "");
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Forwards the theme list unchanged; failures reach only mErrorHandler.
     */
    public void roomTheme(int operate_type) {
        mModel.roomTheme()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<LiveRoomTheme>>(mErrorHandler) {
                    @Override
                    public void onNext(List<LiveRoomTheme> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Fetches a user's summary in the context of roomId using applyNoShowSchedulers, and forwards
     * it unchanged.
     */
    public void getSampleUserInfo(int operate_type, String roomId, String userId) {
        mModel.getSampleUserInfoBean(roomId, userId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<SampleUserInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(SampleUserInfoBean data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Loads the seat applications as one unpaged list (applySchedulers with true). Like
     * roomBackgrounds, a failure also delivers null under operate_type after mErrorHandler has
     * run.
     */
    public void applyList(int operate_type, String roomId) {
        mModel.applyList(roomId)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<LiveRoomSeatApply>>(mErrorHandler) {
                    @Override
                    public void onNext(List<LiveRoomSeatApply> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    /**
     * Accepts or rejects one seat application according to isAgree. The view receives the handled
     * userId rather than the reply, so it knows which applicant was processed.
     */
    public void applyHandle(int operate_type, String roomId, String userId, boolean isAgree) {
        mModel.applyHandle(roomId, userId, isAgree)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        mRootView.operateSuccess(operate_type, userId);
                    }
                });
    }

    /**
     * Withdraws the current user's seat application and reports operate_type with null from
     * onNext.
     */
    public void applyCancel(int operate_type, String roomId) {
        mModel.applyCancel(roomId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    /**
     * Applies for seatNo, passing pullConfirmPhoneNum through. After forwarding the reply it shows
     * the localized R.string.success_apply message through the view.
     */
    public void applySeatUp(int operate_type, String roomId, int seatNo, String pullConfirmPhoneNum) {
        mModel.applySeatUp(roomId, seatNo, pullConfirmPhoneNum)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        mRootView.operateSuccess(operate_type, data);
                        mRootView.showMessage(mRootView.getStringById(R.string.success_apply));
                    }
                });
    }

    /**
     * Forwards the VoiceRoomOnCheck result for seatNo unchanged; failures reach only
     * mErrorHandler.
     */
    public void seatUpCheck(int operate_type, String roomId, int seatNo, String pullConfirmPhoneNum) {
        mModel.seatUpCheck(roomId, seatNo, pullConfirmPhoneNum)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<VoiceRoomOnCheck>(mErrorHandler) {
                    @Override
                    public void onNext(VoiceRoomOnCheck data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Takes no operate_type; a successful call ends only in showSuccess(true) on completion.
     */
    public void seatDownCheck(String roomId, String seatId, String userId) {
        mModel.seatDownCheck(roomId, seatId, userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showSuccess(true);
                    }
                });
    }

    /**
     * Invites a user to seatNo or seatId and signals only generic success on completion.
     */
    public void inviteSeatUp(String roomId, int seatNo, String pullConfirmPhoneNum, String seatId) {
        mModel.inviteSeatUp(roomId, seatNo, pullConfirmPhoneNum, seatId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showSuccess(true);
                    }
                });
    }

    /**
     * After the server mutes userId, the local microphone is turned off only when userId is the
     * logged-in user. Muting someone else changes no local audio state.
     */
    public void mute(String roomId, String userId) {
        mModel.mute(roomId, userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showSuccess(true);
                        if (LoginUserService.getInstance().isSelf(userId)) {//自己
                            LiveRoomManageKit.getInstance().enableMic(false);
                        }
                    }
                });
    }

    /**
     * Undoes mute: on completion it re-enables the local microphone only when the target is the
     * logged-in user.
     */
    public void disableMute(String roomId, String userId) {
        mModel.disableMute(roomId, userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showSuccess(true);
                        if (LoginUserService.getInstance().isSelf(userId)) {//自己
                            LiveRoomManageKit.getInstance().enableMic(true);
                        }
                    }
                });
    }

    /**
     * Removes userId from the room, with hour passed to the model unchanged; the view gets only
     * showSuccess(true).
     */
    public void kickRoom(String roomId, String userId, int hour) {
        mModel.kickRoom(roomId, userId, hour)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showSuccess(true);
                    }
                });
    }

    /**
     * Leaves the room using applyNoShowSchedulers and reports operate_type with null only on
     * completion. On failure mErrorHandler runs and the view receives no tag, so it is not told
     * that the exit failed.
     */
    public void exitRoom(int operate_type, String roomId) {
        mModel.exitRoom(roomId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, null);
                    }

                    @Override
                    public void onNext(Object data) {
                    }
                });
    }

    /**
     * Same shape as exitRoom: operate_type with null on completion, nothing to the view on
     * failure.
     */
    public void closeRoom(int operate_type, String roomId) {
        mModel.closeRoom(roomId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, null);
                    }

                    @Override
                    public void onNext(Object data) {
                    }
                });
    }

    /**
     * Fetches the closing summary for roomId and forwards the LiveRoomCloseDetail unchanged.
     */
    public void closeRoomDetail(int operate_type, String roomId) {
        mModel.closeRoomDetail(roomId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<LiveRoomCloseDetail>(mErrorHandler) {

                    @Override
                    public void onNext(LiveRoomCloseDetail data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Passes userId, hour and reason to the model and signals generic success on completion.
     */
    public void roomForbid(String roomId, String userId, int hour, String reason) {
        mModel.roomForbid(roomId, userId, hour, reason)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showSuccess(true);
                    }
                });
    }

    /**
     * Forwards the list of quick recharge options unchanged.
     */
    public void goldQuickRecharge(int operate_type) {
        mModel.goldQuickRecharge().compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<RechargeGoldBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<RechargeGoldBean> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Forwards the NewPeopleGiftBean list unchanged; failures reach only mErrorHandler.
     */
    public void getNewPeopleGift(int operate_type) {
        mModel.newPeopleGift().compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<NewPeopleGiftBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<NewPeopleGiftBean> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Always asks the model with 0. isShowDialog picks applySchedulers when true and
     * applyNoShowSchedulers when false, so one method serves both visible and background
     * refreshes.
     */
    public void airdropGiftList(int operate_type, int request_type, boolean isShowDialog) {
        mModel.airdropGiftList(0)
                .compose(isShowDialog ? RxUtils.applySchedulers(mRootView) : RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<AirdropCallBean>(mErrorHandler) {
                    @Override
                    public void onNext(AirdropCallBean data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Posts the caller-built JsonObject as given and reports operate_type with null only after
     * completion.
     */
    public void airdropCall(int operate_type, int request_type, JsonObject data) {
        mModel.airdropCall(data).compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    /**
     * Grabs the airdrop identified by the message's group id and airdrop id, then writes the
     * outcome into the caller's CustomMsgAirdropData and hands that same object back to the view.
     */
    public void airdropGrab(int operate_type, CustomMsgAirdropData data) {
        mModel.airdropGrab(data.getGroupId(), data.getAirdropId())
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object result) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Completion marks the data RECEIVED before the view is told, so the view
                        // gets an already-updated object.
                        data.setStatus(AirdropStatus.RECEIVED);
                        mRootView.operateSuccess(operate_type, data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // For codes 4002, 4005, 4006, 4007, 4009 and 4010 the error code itself
                        // becomes the airdrop status and the view is updated. Every error, these
                        // included, then also goes to mErrorHandler, so the listed codes cause
                        // both a view update and the generic handling.
                        if (t instanceof ApiException && (((ApiException) t).getCode() == 4002
                                || ((ApiException) t).getCode() == 4006
                                || ((ApiException) t).getCode() == 4007
                                || ((ApiException) t).getCode() == 4009
                                || ((ApiException) t).getCode() == 4010
                                || ((ApiException) t).getCode() == 4005)) {
                            data.setStatus(((ApiException) t).getCode());
                            mRootView.operateSuccess(operate_type, data);
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * Posts the red-packet JsonObject and forwards the server's JsonObject reply under
     * operate_type.
     */
    public void redPacketCreate(int operate_type, JsonObject data) {
        mModel.redPacketCreate(data)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Claims the red packet by its id and updates the caller's CustomMsgRedPacketData in place, so
     * the view receives the same object with its new state.
     */
    public void redPacketRob(int operate_type, CustomMsgRedPacketData data) {
        mModel.redPacketRob(data.getRedId())
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject result) {
                        // The reply must contain amount, read as a string. It is stored with
                        // status RECEIVED before the view is notified.
                        String amount = result.get("amount").getAsString();
                        data.setAmount(amount);
                        data.setRedPacketStatus(RedPacketStatus.RECEIVED);
                        mRootView.operateSuccess(operate_type, data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Codes 1701 to 1704 are written into the red-packet status as is and the
                        // view is updated. super.onError then still sends the error to
                        // mErrorHandler.
                        if (t instanceof ApiException && (((ApiException) t).getCode() == 1701
                                || ((ApiException) t).getCode() == 1702
                                || ((ApiException) t).getCode() == 1703
                                || ((ApiException) t).getCode() == 1704)) {
                            data.setRedPacketStatus(((ApiException) t).getCode());
                            mRootView.operateSuccess(operate_type, data);
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * Fetches the LiveRoomShare for roomId and forwards it unchanged.
     */
    public void share(int operate_type, String roomId) {
        mModel.share(roomId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<LiveRoomShare>(mErrorHandler) {
                    @Override
                    public void onNext(LiveRoomShare data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Two-step upload: it first requests temporary COS credentials, then uploads filePath with
     * them. The credential call runs on Schedulers.io(). concatMap turns a wrapper with code 0
     * into the upload, and any other code into an ApiException with the wrapper's message and
     * code, which reaches mErrorHandler. The cloud URL is forwarded under operate_type. The
     * wrapper's code is checked inline, so this chain does not use ResponseHelper.handleResult.
     */
    public void uploadBackground(int operate_type, String filePath) {
        mModel.tencentCosSecret()
                .subscribeOn(Schedulers.io())
                .concatMap(bean -> {
                    if (bean.getCode() == 0) {
                        // The remote object name comes from
                        // FileWrap.wrapVPBackgroundCOSName(filePath), and the local file at
                        // filePath is uploaded under it.
                        return upload(FileWrap.wrapVPBackgroundCOSName(filePath), filePath, bean.getData());
                    }
                    return Observable.error(new ApiException(bean.getMessage(), bean.getCode()));
                })
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {

                    @Override
                    public void onNext(String s) {
                        mRootView.operateSuccess(operate_type, s);
                    }
                });
    }

    /**
     * Adapts the callback-based SDKTencentCosUtil upload into an Observable. Success emits the
     * cloud URL once and completes; failure emits an ApiException built from the SDK's message and
     * error code. The upload starts only when the Observable is subscribed, which in
     * uploadBackground happens inside concatMap once the credentials are valid.
     */
    private ObservableSource<String> upload(String cosPath, String filePath, TencentCosSecretBean data) {
        return Observable.create(emitter -> SDKTencentCosUtil.getInstance().upload(mApplication,
                "YOUR_COS_BUCKET",
                cosPath,
                filePath,
                null,
                data.getTmpSecretId(), data.getTmpSecretKey(),
                data.getSessionToken(), new SDKTencentCosUtil.UploadCallback() {
                    @Override
                    protected void onSuccess(String cloudUrl) {
                        emitter.onNext(cloudUrl);
                        emitter.onComplete();
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        emitter.onError(new ApiException(msg, errorCode));
                        emitter.onComplete();
                    }
                }));
    }

    /**
     * Requests RECORD_AUDIO through RxPermissions bound to the current top activity, which must be
     * a FragmentActivity. PermissionUtil reports the outcome to the given callback, and errors go
     * to mErrorHandler.
     */
    public void requestRecordAudioPermission(PermissionUtil.RequestPermission requestPermission) {
        PermissionUtil.requestPermission(requestPermission,
                new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Follows userId and reports operate_type with null only after completion.
     */
    public void followUser(int operate_type, String userId) {
        mModel.follow(userId).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    /**
     * Files a room report with type and remark and signals only generic success on completion.
     */
    public void roomReport(String roomId, String type, String remark) {
        mModel.roomReport(roomId, type, remark)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showSuccess(true);
                    }
                });
    }


    /**
     * Looks up userId within roomId and forwards the RoomAdmin reply unchanged.
     */
    public void searchUser(int operate_type, String roomId, String userId) {
        mModel.searchUser(roomId, userId).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<RoomAdmin>(mErrorHandler) {
                    @Override
                    public void onNext(RoomAdmin data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Passes isSet and the user's id to mModel.setAdmin. On success the whole User object goes
     * back to the view rather than the reply, so the view knows which user changed.
     */
    public void setManager(int operate_type, int isSet, String roomId, User user) {
        mModel.setAdmin(isSet, roomId, user.getUserId())
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        mRootView.operateSuccess(operate_type, user);
                    }
                });
    }

    /**
     * Forwards the expression list. onError reports operate_type with null and does not call
     * super, so failures here never reach mErrorHandler; the view gets either the list or null.
     */
    public void getFacialExpression(int operate_type) {
        mModel.getFacialExpressionList().compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<FacialExpressionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<FacialExpressionBean> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    /**
     * Marks which server menu items are new by comparing them with the ExpandMenuDao cache,
     * replaces the cache with the server lists, then forwards the VpMenu with its merged flags.
     */
    public void vpMenu(int operate_type, String roomId) {
        mModel.vpMenu(roomId).compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<VpMenu>(mErrorHandler) {
                    @Override
                    public void onNext(VpMenu data) {
                        // Each play item is tagged "play". If the cache holds any play items, an
                        // uncached id is marked new and a cached id keeps its stored isNew; if no
                        // play items are cached, isNew keeps the value from the server. For
                        // example, with cached ids 1 (isNew false) and 2 (isNew true) and server
                        // ids 1, 2, 3, the results are false, true, true.
                        for (ExpandMenuEntity e : data.getPlay()) {
                            e.type = "play";
                            ExpandMenuEntity entity = ExpandMenuDao.getInstance().queryById(e.id);
                            if (ExpandMenuDao.getInstance().query("play").size() > 0) {
                                if (entity == null) {
                                    e.isNew = true;
                                } else {
                                    e.isNew = entity.isNew;
                                }
                            }
                        }
                        // Same merge for quick items, checked only against cached entries of type
                        // "quick".
                        for (ExpandMenuEntity e : data.getQuick()) {
                            e.type = "quick";
                            ExpandMenuEntity entity = ExpandMenuDao.getInstance().queryById(e.id);
                            if (ExpandMenuDao.getInstance().query("quick").size() > 0) {
                                if (entity == null) {
                                    e.isNew = true;
                                } else {
                                    e.isNew = entity.isNew;
                                }
                            }
                        }
                        // The table is cleared only after both loops have read the old flags, then
                        // refilled with both lists carrying their merged isNew values. Clearing
                        // earlier would lose the stored flags the loops rely on.
                        ExpandMenuDao.getInstance().clearTable();
                        ExpandMenuDao.getInstance().put(data.getPlay());
                        ExpandMenuDao.getInstance().put(data.getQuick());
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Adds userId to the blacklist and signals generic success only on completion.
     */
    public void blackAdd(String userId) {
        mModel.blackAdd(userId).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showSuccess(true);
                    }
                });
    }

    /**
     * Echoes the submitted notice text to the view on success, rather than the server reply.
     */
    public void editNotice(int operate_type, String roomId, String notice) {
        mModel.editNotice(roomId, notice).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        mRootView.operateSuccess(operate_type, notice);
                    }
                });
    }

    /**
     * Success is signalled from onNext here, so it needs an emitted item, unlike the actions that
     * signal from onComplete.
     */
    public void clearFireValue(String roomId) {
        mModel.clearFireValue(roomId).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        mRootView.showSuccess(true);
                    }
                });
    }

    /**
     * Sets the room's hidden flag and, like clearFireValue, signals success from onNext.
     */
    public void roomHide(String roomId, boolean isHide) {
        mModel.roomHide(roomId, isHide).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        mRootView.showSuccess(true);
                    }
                });
    }


    /**
     * Fetches the auction settings for roomId and forwards the LiveRoomAuctionSetting unchanged.
     */
    public void bidGifts(int operate_type, String roomId) {
        mModel.bidGifts(roomId).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<LiveRoomAuctionSetting>(mErrorHandler) {
                    @Override
                    public void onNext(LiveRoomAuctionSetting data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }


    /**
     * Saves the auction settings. On success it sends both operate_type with null and
     * showSuccess(true).
     */
    public void bidSetting(int operate_type, String roomId, String period, String packId, String giftId) {
        mModel.bidSetting(roomId, period, packId, giftId).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        mRootView.operateSuccess(operate_type, null);
                        mRootView.showSuccess(true);
                    }
                });
    }

    /**
     * Places a bid of cnt for packId using applyNoShowSchedulers and forwards the Integer reply.
     * ApiException code 115 becomes operate_type + 1 with an empty string and skips mErrorHandler;
     * any other error goes to it.
     */
    public void bid(int operate_type, String roomId, int cnt, String packId) {
        mModel.bid(roomId, cnt, packId).compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Integer>(mErrorHandler) {
                    @Override
                    public void onNext(Integer data) {
                        mRootView.operateSuccess(operate_type, data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ApiException && ((ApiException) t).getCode() == 115) {
                            mRootView.operateSuccess(operate_type + 1, "");
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Reports the auction result for packId; the view gets only showSuccess(true) once the reply
     * is emitted.
     */
    public void auctionSuccess(String roomId, String packId) {
        mModel.auctionSuccess(roomId, packId).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        mRootView.showSuccess(true);
                    }
                });
    }

    /**
     * Same shape as auctionSuccess, for the end of the auction on packId.
     */
    public void auctionFinished(String roomId, String packId) {
        mModel.auctionFinished(roomId, packId).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        mRootView.showSuccess(true);
                    }
                });
    }


    /**
     * Switches the hat option on or off according to isEnableHat and signals success from onNext.
     */
    public void enableHat(String roomId, boolean isEnableHat) {
        mModel.enableHat(roomId, isEnableHat).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        mRootView.showSuccess(true);
                    }
                });
    }

    /**
     * Pages through userId's auction records with recommendId as the cursor; only the first page
     * (0) passes true to applySchedulers.
     */
    public void auctionRecord(int operate_type, String userId, int recommendId, int count) {
        mModel.auctionRecord(userId, recommendId, count).compose(
                RxUtils.applySchedulers(mRootView, recommendId == 0))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<LiveRoomAuctionRecord>>(mErrorHandler) {
                    @Override
                    public void onNext(List<LiveRoomAuctionRecord> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Fetches the ban state using applyNoShowSchedulers and forwards the CommonWarningData
     * unchanged.
     */
    public void getBanState(int operate_type) {
        mModel.getBanState().compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<CommonWarningData>(mErrorHandler) {
                    @Override
                    public void onNext(CommonWarningData data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * An operate_type of -1 fetches the call info without notifying the view; any other tag
     * receives the LiveUserCallInfo.
     */
    public void getVideoCallUserInfo(int operate_type, String userId) {
        mModel.getVideoCallUserInfo(userId).compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<LiveUserCallInfo>(mErrorHandler) {
                    @Override
                    public void onNext(LiveUserCallInfo data) {
                        if (operate_type != -1) {
                            mRootView.operateSuccess(operate_type, data);
                        }
                    }
                });
    }

    /**
     * Starts a call to toUserId and reports through two tags: operate_type with the parsed
     * CallRoomInfo on success, and errorOperate_type with an empty string on any failure, after
     * mErrorHandler has run.
     */
    public void callUser(int operate_type, int errorOperate_type, String toUserId, String
            roomMode, String sceneId, String from) {
        mModel.callUser(toUserId, roomMode, sceneId, from)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object object) {
                        // The reply comes as an untyped Object, so it is turned into JSON and
                        // parsed back as CallRoomInfo. Gson skips JSON fields that CallRoomInfo
                        // lacks and leaves missing fields at their defaults.
                        Gson gson = new Gson();
                        String json = gson.toJson(object);
                        CallRoomInfo callRoomInfo = new Gson().fromJson(json, new
                                TypeToken<CallRoomInfo>() {
                                }.getType());
                        mRootView.operateSuccess(operate_type, callRoomInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.operateSuccess(errorOperate_type, "");
                    }
                });
    }

    /**
     * Requests RECORD_AUDIO and CAMERA together on the given activity, which avoids the
     * top-activity cast used by requestRecordAudioPermission.
     */
    public void requestVideoCallPermission(FragmentActivity activity, PermissionUtil
            .RequestPermission requestPermission) {
        PermissionUtil.requestPermission(requestPermission,
                new RxPermissions(activity), mErrorHandler,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /**
     * Requests CAMERA alone on the given activity; the result goes to the callback and errors to
     * mErrorHandler.
     */
    public void requestCamera(FragmentActivity activity, PermissionUtil.RequestPermission
            requestPermission) {
        PermissionUtil.requestPermission(requestPermission,
                new RxPermissions(activity), mErrorHandler,
                Manifest.permission.CAMERA);
    }

    /**
     * Pages dating entries with recommendId as the cursor and a fixed page size of 10, always
     * passing false to applySchedulers. An empty page is dropped, so the view hears nothing when
     * no more entries arrive.
     */
    public void getDatingList(int operate_type, int recommendId) {
        mModel.getDatingList(recommendId, 10).compose(RxUtils.applySchedulers(mRootView, false))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<DatingBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<DatingBean> data) {
                        if (data.size() > 0)
                            mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Reports to the view only on failure, and success sends nothing. When the ApiException code
     * is 99999, its child code goes out under operate_type; every error, that one included, then
     * reaches mErrorHandler.
     */
    public void videoCallCheck(int operate_type) {
        mModel.videoCallCheck().compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ApiException && (((ApiException) t).getCode() == 99999)) {
                            mRootView.operateSuccess(operate_type, ((ApiException) t).getChildCode());
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * Runs BasePresenter's teardown first, then drops the injected references. Calls made
     * afterwards find them null; for example mAppManager.getTopActivity() would throw
     * NullPointerException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
