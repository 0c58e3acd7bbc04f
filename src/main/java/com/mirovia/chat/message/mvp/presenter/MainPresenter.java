/*
 * Presenter that connects a fragment's view to its model, issuing server requests and handing
 * their results back to the view. Most public methods follow one path: call mModel, apply an
 * RxUtils scheduling transformer, unwrap the response with ResponseHelper.handleResult, then pass
 * the data to mRootView.operateSuccess tagged with a caller-supplied int, so a single view
 * callback can tell results apart. Errors reach the injected RxErrorHandler unless a subscriber
 * overrides onError. mergeConversation is the exception: it runs three home-screen requests as one
 * stream and routes each result by its runtime type. onDestroy clears the injected handles, so
 * every request method must be called before it.
 */
package com.mirovia.chat.message.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.core.BackupHostUtils;
import com.mirovia.chat.commonsdk.core.ErrorCountUtils;
import com.mirovia.chat.commonsdk.core.http.RxUtils;
import com.mirovia.chat.commonsdk.db.dao.InviteDao;
import com.mirovia.chat.commonsdk.model.LoginUserService;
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
import com.mirovia.chat.expose.net.ApiException;
import com.mirovia.chat.expose.net.ResponseHelper;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.contract.MainContract;
import com.mirovia.chat.message.mvp.model.entity.BoxGiftBean;
import com.mirovia.chat.message.mvp.model.entity.CallRecord;
import com.mirovia.chat.message.mvp.model.entity.DayRecommendDetail;
import com.mirovia.chat.message.mvp.model.entity.GoddessBean;
import com.mirovia.chat.message.mvp.model.entity.NewPeopleGiftBean;
import com.mirovia.chat.message.mvp.model.entity.UnAnsweredConversation;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropCallBean;
import com.mirovia.chat.message.mvp.model.entity.imconfig.SealRealTimeInfoBean;
import com.mirovia.chat.message.mvp.model.entity.info.FriendsBean;
import com.mirovia.chat.message.mvp.model.entity.info.IntimateBean;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationCityBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationOnlineBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.GroupActivityBean;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

import timber.log.Timber;

@FragmentScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {

    /**
     * Passed to every ErrorHandleSubscriber and to PermissionUtil, so failures from all requests
     * go through the same handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Used only through getTopActivity(), which gives ResponseHelper and the analytics call the
     * Activity currently in front.
     */
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * BasePresenter keeps model and rootView as mModel and mRootView, which every request method
     * below reads.
     */
    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 快速充值
     *
     * @param operate_type
     */
    public void goldQuickRecharge(int operate_type) {
        // A failed request goes to mErrorHandler through the inherited onError, and operateSuccess
        // is not called; the same holds for each plain request method below.
        mModel.goldQuickRecharge()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<RechargeGoldBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<RechargeGoldBean> goldHome) {
                        // The list is forwarded unchanged, tagged with operate_type, so the view
                        // can tell this result from others that share operateSuccess.
                        mRootView.operateSuccess(operate_type, goldHome);
                    }
                });
    }

    /**
     * 新人礼包
     *
     * @param operate_type
     */
    public void getNewPeopleGift(int operate_type) {
        // Same pipeline as goldQuickRecharge, with only the model call and the result type
        // changed.
        mModel.newPeopleGift()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<NewPeopleGiftBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<NewPeopleGiftBean> peopleGiftBeans) {
                        mRootView.operateSuccess(operate_type, peopleGiftBeans);
                    }
                });
    }

    //多个接口数据合并
    public void mergeConversation(int operateTypeBanner, int operateTypeChatRoom, int operateTypeVisitorGroup, int operateTypeLookMe, int operateTypeYesterdayStar) {
        // Three requests are merged, so onNext runs once per response, in whatever order they
        // arrive. Each result is told apart by its runtime type, not by which request produced it,
        // so an empty room list, which would pass for an empty advert list, is not passed on.
        Observable.merge(mModel.advertList(3),
                mModel.homeTab(3).filter(response -> response.getCode() != 0 || response.getData() == null || response.getData().size() > 0),
                LoginUserService.getInstance().isMale() ? mModel.lookMeData() : mModel.yesterdayStarIncome())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The finally action runs when the stream completes, errors or is disposed by
                    // the lifecycle bind. The null check skips finishRefresh if the view reference
                    // is already gone.
                    if (mRootView != null) {
                        mRootView.finishRefresh();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .flatMap(listResponseWrapBean -> {
                    // On code 0 the success event is logged against the host group in use, and the
                    // error counter is reset. For example, an advert response with code 0 and two
                    // AdvertBeans becomes a single emission of that list.
                    if (listResponseWrapBean.getCode() == 0) {
                        AnalyticsUtils.onEventNetSuccess(mAppManager.getTopActivity(), BackupHostUtils.getOnUseHostGroup().serviceHost);
                        ErrorCountUtils.cleanErrorCount();
                        return ResponseHelper.createData(listResponseWrapBean.getData(), listResponseWrapBean.getCode());
                    } else {
                        // A non-zero code becomes an ApiException. Returning Observable.error from
                        // flatMap ends the whole merged stream, so results that have not arrived
                        // yet are dropped, doFinally still calls finishRefresh, and the error goes
                        // to mErrorHandler.
                        String msg = ResponseHelper.convertApiErrorCode(mAppManager.getTopActivity(), listResponseWrapBean);
                        return Observable.error(new ApiException(msg, listResponseWrapBean.getCode(), listResponseWrapBean.getChildCode()));
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onNext(Object data) {
                        // Lists are told apart by their first element, so the element type decides
                        // the operate type. A list whose first element matches none of the three
                        // classes is ignored.
                        if (data instanceof List) {
                            List<?> listValue = (List<?>) data;
                            if (listValue.size() > 0) {
                                Object object = listValue.get(0);
                                if (object instanceof AdvertBean) {
                                    Timber.d("----merge--广告");
                                    mRootView.operateSuccess(operateTypeBanner, data);

                                } else if (object instanceof IndexTopBean) {
                                    Timber.d("----merge--免费聊天室");
                                    mRootView.operateSuccess(operateTypeChatRoom, data);

                                } else if (object instanceof RecentVisitorGroupBean) {
                                    Timber.d("----merge--最近浏览家族");
                                    mRootView.operateSuccess(operateTypeVisitorGroup, data);

                                }
                            } else {
                                // Only the advert list reaches here empty.
                                mRootView.operateSuccess(operateTypeBanner, data);
                            }

                        } else if (data instanceof LookMeBean) {
                            Timber.d("----merge--谁看过我");
                            mRootView.operateSuccess(operateTypeLookMe, data);

                        } else if (data instanceof TomorrowStar) {
                            Timber.d("----merge--星级任务");
                            mRootView.operateSuccess(operateTypeYesterdayStar, data);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The base onComplete is kept and the end of the merge is only logged. By
                        // this point every result that arrived has already gone to the view.
                        Timber.d("----merge--onComplete");
                    }
                });
    }


    //广告数据
    public void advertList(int operateType) {
        // The request argument is fixed at 3, the same value mergeConversation uses. It does not
        // depend on operateType, which only tags the result.
        mModel.advertList(3)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<AdvertBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<AdvertBean> advert) {
                        mRootView.operateSuccess(operateType, advert);
                    }
                });
    }

    //谁看过我
    public void lookMeData(int operateType) {
        // This variant of the transformer is not given mRootView, unlike the other methods in this
        // presenter.
        mModel.lookMeData()
                .compose(RxUtils.applyNoLifecycleSchedulers())
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<LookMeBean>(mErrorHandler) {
                    @Override
                    public void onNext(LookMeBean lookMeBean) {
                        mRootView.operateSuccess(operateType, lookMeBean);
                    }
                });
    }

    //用户详情
    public void userBaseInfo(int operateType, String userId) {
        mModel.userBaseInfo(userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UserCache>(mErrorHandler) {

                    @Override
                    public void onNext(UserCache userInfo) {
                        // The fetched UserCache is stored through UserInfoUtils before the view is
                        // told, so code the view runs in operateSuccess already sees the stored
                        // copy.
                        UserInfoUtils.saveUserInfo(userInfo);
                        mRootView.operateSuccess(operateType, userInfo);
                    }
                });
    }

    //星级任务
    public void yesterdayStarIncome(int operateType) {
        // Passes FragmentEvent.DESTROY_VIEW to the transformer, the same event mergeConversation
        // binds its stream to.
        mModel.yesterdayStarIncome()
                .compose(RxUtils.applySchedulers(mRootView, FragmentEvent.DESTROY_VIEW))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<TomorrowStar>(mErrorHandler) {
                    @Override
                    public void onNext(TomorrowStar risingStar) {
                        mRootView.operateSuccess(operateType, risingStar);
                    }
                });
    }

    //免费聊天室
    public void getChatRoom(int type) {
        // The ChatRoomBean list is passed on under the caller's type value. This call is not part
        // of the merged home request.
        mModel.getChatRoom()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<ChatRoomBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ChatRoomBean> chatRoomBeanList) {
                        mRootView.operateSuccess(type, chatRoomBeanList);
                    }
                });
    }

    public void userGold(int operateType) {
        // Delivers the WalletBean under operateType. No other state is touched.
        mModel.userGold()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<WalletBean>(mErrorHandler) {
                    @Override
                    public void onNext(WalletBean walletBean) {
                        mRootView.operateSuccess(operateType, walletBean);
                    }
                });
    }

    /**
     * 退出群聊
     *
     * @param operate_type
     * @param groupId
     */
    public void exitGroupChat(int operate_type, final String groupId) {
        // The group id is sent as a JSON body, {"groupId": ...}, wrapped in an OkHttp RequestBody
        // with the application/json media type.
        JsonObject param = new JsonObject();
        param.addProperty("groupId", groupId);

        RequestBody body = RequestBody.create(param.toString(), MediaType.parse("application/json"));

        mModel.exitGroupChat(body)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object t) {

                    }

                    // The local conversation for groupId is deleted in onComplete, which runs only
                    // after the server call finishes without error, whether or not a value was
                    // emitted.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        V2ConversationManagerKit.getInstance().deleteConversation(groupId, true);
                    }

                    // Errors are dropped here instead of going to mErrorHandler. On failure
                    // nothing is shown and the local conversation is kept.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * 获取送礼物的次数
     *
     * @param operateType
     * @param otherUserId
     * @param roomId
     */
    public void giftCount(int operateType, String otherUserId, String roomId) {
        // Both ids are passed straight to the model, and the GiftCount result is forwarded
        // unchanged.
        mModel.giftCount(otherUserId, roomId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GiftCount>(mErrorHandler) {
                    @Override
                    public void onNext(GiftCount giftCount) {
                        mRootView.operateSuccess(operateType, giftCount);
                    }
                });
    }

    /**
     * 查询可送礼物
     *
     * @param operateType
     * @param chatType
     */
    public void giftList(int operateType, int chatType) {
        // chatType only selects which gift list the model requests. The result goes to the view as
        // it arrives.
        mModel.giftList(chatType)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GiftItem>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GiftItem> giftList) {
                        mRootView.operateSuccess(operateType, giftList);
                    }
                });
    }

    /**
     * 可选兽印图片
     */
    public void sealList(int operateType) {
        // The three numeric arguments are fixed and do not depend on operateType.
        mModel.sealList(1, 100, 3)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<SealItem>>(mErrorHandler) {
                    @Override
                    public void onNext(List<SealItem> sealItems) {
                        mRootView.operateSuccess(operateType, sealItems);
                    }
                });
    }

    /**
     * 查询背包礼物
     *
     * @param operateType
     */
    public void backpack(int operateType, String type) {
        // The type string is passed through to the model, and the KnapsackGiftItem list is handed
        // to the view as is.
        mModel.backpack(type)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<KnapsackGiftItem>>(mErrorHandler) {
                    @Override
                    public void onNext(List<KnapsackGiftItem> giftList) {
                        mRootView.operateSuccess(operateType, giftList);
                    }
                });
    }

    /**
     * 我的关注、粉丝、互相关注
     *
     * @param operateType
     */
    public void listFriendsFollowsFans(final int operateType, final int listType, int pageSize, int page) {
        // The transformer flag is page == 1, so the first page passes true (page 1 → true, page 2
        // → false). The same rule is used in onLoadIntimateRecent and callRecords.
        mModel.getFriendsFollowsFans(listType, pageSize, page)
                .compose(RxUtils.applySchedulers(mRootView, page == 1))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<FriendsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<FriendsBean> friends) {
                        mRootView.operateSuccess(operateType, friends);
                    }
                });
    }

    /**
     * 关注
     *
     * @param operateType
     * @param toUserId
     */
    public void follow(int operateType, int operateErrorType, final String toUserId) {
        // Success is reported in onComplete with toUserId as the payload, so the view learns which
        // user was followed without a response body.
        mModel.follow(toUserId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operateType, toUserId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only an ApiException with exactly code 222224 is sent to the view under
                        // operateErrorType, with its message as the payload. Any other error,
                        // including an ApiException with another code, goes to the shared handler
                        // through super.onError.
                        if (t instanceof ApiException && ((ApiException) t).getCode() == 222224) {
                            mRootView.operateSuccess(operateErrorType, t.getMessage());
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 取消关注
     *
     * @param operateType
     * @param toUserId
     */
    public void cancelFollow(int operateType, final String toUserId) {
        mModel.cancelFollow(toUserId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Success carries a null payload, so the view must rely on the operate
                        // type alone.
                        mRootView.operateSuccess(operateType, null);
                    }
                });
    }

    /**
     * 显示收费价格
     *
     * @param operateType
     * @param toUserId
     */
    public void getCallPrice(int operateType, String toUserId, String from) {
        mModel.getCallGold(toUserId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<CallChargeData>(mErrorHandler) {
                    @Override
                    public void onNext(CallChargeData o) {
                        // The caller's from value is set on the returned CallChargeData before it
                        // is forwarded, so the view gets the price data and the calling context in
                        // one object.
                        o.setFrom(from);
                        mRootView.operateSuccess(operateType, o);
                    }
                });
    }

    /**
     * 判断对方是否是女神
     *
     * @param operateType
     * @param toUserId
     */
    public void goddessUser(int operateType, String toUserId) {
        // The GoddessBean result is forwarded under operateType with no change.
        mModel.goddessUser(toUserId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GoddessBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoddessBean o) {
                        mRootView.operateSuccess(operateType, o);
                    }
                });
    }

    public void inviteUserCall(String toUserId, String roomType) {
        mModel.inviteUserCall(toUserId, roomType)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        // showSuccess runs only if handleResult emits a value. A completion with
                        // no emission calls nothing on the view.
                        mRootView.showSuccess(true);
                    }

                });
    }

    //历史最近联系人
    public void onLoadIntimateRecent(int operateType, String friendType, int pageSize, int page, boolean isContainGroup) {
        // The paging and filter values are sent as a JSON body with keys friendType, size, page
        // and isContainGroup. pageSize goes out under the key size.
        JsonObject object = new JsonObject();
        object.addProperty("friendType", friendType);
        object.addProperty("size", pageSize);
        object.addProperty("page", page);
        object.addProperty("isContainGroup", isContainGroup);
        RequestBody requestBody = RequestBody.create(object.toString(), MediaType.parse("application/json"));

        mModel.onLoadIntimateRecent(requestBody)
                .compose(RxUtils.applySchedulers(mRootView, page == 1))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<IntimateBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<IntimateBean> friends) {
                        mRootView.operateSuccess(operateType, friends);
                    }


                });
    }

    // 邀约
    public void inviteOperation(final String user_id, final String type) {
        // Errors go to mErrorHandler, and the local invite record is left unchanged.
        mModel.inviteOperation(user_id, type)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The view is told first, and then InviteDao records the invite for the
                        // current user, from LoginUserService, towards user_id, with the given
                        // type.
                        mRootView.showSuccess(true);
                        InviteDao.getInstance().updateInvite(type, LoginUserService.getInstance().getId(), user_id);
                    }
                });
    }

    /**
     * 创建红包
     *
     * @param operate_type
     */
    public void redPacketCreate(int operate_type, JsonObject json) {
        // The caller's JsonObject is passed straight to the model, and the JsonObject reply is
        // forwarded to the view as is.
        mModel.redPacketCreate(json)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject jo) {

                        mRootView.operateSuccess(operate_type, jo);
                    }
                });
    }


    /**
     * 天降礼物列表
     *
     * @param operate_type
     */
    public void airdropGiftList(int operate_type, int roomScenes, boolean isShowLoading) {
        // isShowLoading chooses between the two RxUtils transformers. All other steps are the same
        // either way.
        mModel.airdropGiftList(roomScenes)
                .compose(isShowLoading ? RxUtils.applySchedulers(mRootView) : RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<AirdropCallBean>(mErrorHandler) {
                    @Override
                    public void onNext(AirdropCallBean airdropCallBean) {

                        mRootView.operateSuccess(operate_type, airdropCallBean);
                    }

                });
    }

    /**
     * 天降礼物
     *
     * @param operate_type
     */
    public void airdropCall(int operate_type, int operate_pay, JsonObject json) {
        // Completion, not a value, marks success here, so the view gets operate_type with a null
        // payload once the call finishes.
        mModel.airdropCall(json)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, null);
                    }

                });
    }


    /**
     * 获取兽印实时信息
     *
     * @param operate_type
     */
    public void sealRealTimeInfo(int operate_type, String grade, String userId, int count, String backpackId) {
        // The arguments are passed to the model in their declared order.
        mModel.sealRealTimeInfo(grade, userId, count, backpackId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<SealRealTimeInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(SealRealTimeInfoBean data) {
                        // backpackId is copied onto the response before it is forwarded, so the
                        // view gets back the backpack id it asked about.
                        data.setBackpackId(backpackId);
                        mRootView.operateSuccess(operate_type, data);
                    }

                });
    }

    /**
     * 赠送兽印
     *
     * @param operate_type
     */
    public void seal(int operate_type, int operate_pay, BasePopupWindow popupWindow, String sealId,
                     String userId, int count, String backpackId, String groupId, String customSealName) {
        // This overload differs from the next one only in the type of popup it dismisses: a
        // BasePopupWindow here, a Dialog there.
        mModel.seal(sealId, userId, count, backpackId, groupId, customSealName)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The popup is dismissed before the view null check, so it is closed even
                        // when the view is gone. The EventBus post with tag "seal" also runs
                        // either way.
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
     * 赠送兽印
     *
     * @param operate_type
     */
    public void seal(int operate_type, int operate_pay, Dialog popupWindow, String sealId,
                     String userId, int count, String backpackId, String groupId, String customSealName) {
        // Same flow as the overload above, used when the caller shows the seal picker in a Dialog.
        mModel.seal(sealId, userId, count, backpackId, groupId, customSealName)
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
     * 发送背包礼物
     *
     * @param operate_type
     * @param gift
     * @param isGroup
     * @param otherUserId
     * @param roomId
     * @param count
     */
    public void sendKnapsackGift(int operate_type, KnapsackGiftItem gift, boolean isGroup, String otherUserId, String roomId, int count, String scene, int sceneCode, String customSealName) {

        // gift must be non-null, because its prize id is read before the request is built.
        mModel.sendKnapsackGift(gift.getPrizeId(), isGroup, otherUserId, roomId, count, scene, sceneCode, customSealName)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        //剩余数量
                        gift.setCount(gift.getCount() - count);
                        mRootView.operateSuccess(operate_type, null);
                        // Only sceneCode 2 also posts the "seal" EventBus event that the seal
                        // methods post.
                        if (sceneCode == 2) {
                            EventBus.getDefault().post("seal", "seal");
                        }
                    }
                });
    }

    /**
     * 发送背包礼物_v2
     *
     * @param operate_type
     * @param gift
     * @param isGroup
     * @param otherUserId
     * @param roomId
     * @param count
     */
    public void sendKnapsackGiftV2(int operate_type, KnapsackGiftItem gift, boolean isGroup, String otherUserId, String roomId, int count, String scene) {

        // The last model argument is fixed at 1 in this variant.
        mModel.sendKnapsackGiftV2(gift.getPrizeId(), isGroup, otherUserId, roomId, count, scene, 1)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject data) {
                        // Unlike sendKnapsackGift, the local count drops by the server-reported
                        // successCnt, not by the requested count. For example, 5 held, 3 requested
                        // and successCnt 2 leaves 3. If the key is absent, the count is unchanged.
                        if (data.has("successCnt")) {
                            int successCnt = data.get("successCnt").getAsInt();
                            //剩余数量
                            gift.setCount(gift.getCount() - successCnt);
                        }
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    /**
     * 邀请上麦
     *
     * @param roundId
     * @param type
     * @param touser
     */
    public void inviteToTeam(String roundId, String type, String touser, String groupId) {
        // The four values are sent as a JSON body. touser is sent under the key toUserId.
        JsonObject param = new JsonObject();
        param.addProperty("roundId", roundId);
        param.addProperty("type", type);
        param.addProperty("toUserId", touser);
        param.addProperty("groupId", groupId);

        RequestBody body = RequestBody.create(param.toString(), MediaType.parse("application/json"));

        mModel.inviteToTeam(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Success only shows a toast. No operate type is sent to the view for this
                        // call.
                        mRootView.showMessage(mRootView.getStringById(R.string.tips_success));
                        Timber.d("====================onComplete");
                    }

                });
    }


    /**
     * 最近浏览家族
     *
     * @param operate_type
     */
    public void recentVisitGroups(int operate_type) {
        // Bound with FragmentEvent.DESTROY_VIEW, like yesterdayStarIncome and homeTab.
        mModel.recentVisitGroups()
                .compose(RxUtils.applySchedulers(mRootView, FragmentEvent.DESTROY_VIEW))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<RecentVisitorGroupBean>>(mErrorHandler) {

                    @Override
                    public void onNext(List<RecentVisitorGroupBean> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }

                });
    }


    /**
     * 首页tab顶部
     *
     * @param operate_type
     */
    public void homeTab(int operate_type, int type) {
        // type is passed to the model, while operate_type only tags the result. mergeConversation
        // calls the same model method with type fixed at 3.
        mModel.homeTab(type)
                .compose(RxUtils.applySchedulers(mRootView, FragmentEvent.DESTROY_VIEW))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<IndexTopBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<IndexTopBean> indexTopBeans) {
                        mRootView.operateSuccess(operate_type, indexTopBeans);
                    }
                });
    }

    /**
     * 请求视频通话权限
     */
    public void requestVideoCallPermission(FragmentActivity fragmentActivity, PermissionUtil.RequestPermission requestPermission) {
        // Asks for microphone and camera together through requestPermissions. The outcome is
        // reported to the caller's RequestPermission callback.
        requestPermissions(fragmentActivity, requestPermission, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /**
     * 申请权限
     *
     * @param permissions
     */
    public void requestPermissions(FragmentActivity fragmentActivity, PermissionUtil.RequestPermission requestPermission, String... permissions) {
        // A new RxPermissions is built around the given activity on each call, so the activity
        // must still be attached when this runs.
        PermissionUtil.requestPermission(requestPermission, new RxPermissions(fragmentActivity), mErrorHandler, permissions);
    }

    /**
     * 主动邀请通话
     *
     * @param operateType
     * @param userId
     */
    public void activeCallUser(int operateType, String userId, String callType, String mode, String from, String roomId) {
        // from is not sent to the server. It is only set on the parsed CallRoomInfo in onNext.
        mModel.callUser(userId, callType, mode, roomId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onNext(Object data) {
                        // The response arrives typed as Object, so it is serialised back to JSON
                        // with Gson and parsed again as CallRoomInfo to get a typed object.
                        Gson gson = new Gson();
                        String json = gson.toJson(data);

                        CallRoomInfo callRoomInfo = gson.fromJson(json, new TypeToken<CallRoomInfo>() {
                        }.getType());

                        callRoomInfo.setFrom(from);

                        mRootView.operateSuccess(operateType, callRoomInfo);
                    }

                });
    }

    /**
     * 发放黑盒礼物
     *
     * @param operate_type
     */
    public void giveBlackBox(int operate_type, int taskId, String toGroupId, List<String> toUserIds, int taskCount) {
        // The group id and the list of target user ids are passed unchanged, and the returned
        // BoxGiftBean list is forwarded.
        mModel.giveBlackBox(taskId, toGroupId, toUserIds, taskCount)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<BoxGiftBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BoxGiftBean> giftList) {
                        mRootView.operateSuccess(operate_type, giftList);
                    }
                });
    }


    /**
     * 获取会话用户的城市
     *
     * @param operate_type
     * @param userIds
     */
    public void getConversationCity(int operate_type, List<String> userIds) {
        // The whole userIds list goes in one request, and the city list that comes back is
        // forwarded under operate_type.
        mModel.getConversationCity(userIds)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<ConversationCityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ConversationCityBean> lists) {
                        mRootView.operateSuccess(operate_type, lists);
                    }
                });
    }

    /**
     * 通讯录是否在线
     *
     * @param operate_type
     * @param userIds
     */
    public void getConversationOnline(int operate_type, List<String> userIds) {
        // Same shape as getConversationCity, for online state instead of city.
        mModel.getConversationOnline(userIds)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<ConversationOnlineBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ConversationOnlineBean> lists) {
                        mRootView.operateSuccess(operate_type, lists);
                    }
                });
    }

    /**
     * 任务点亮礼物
     *
     * @param operate_type
     */
    public void giftSend(int operate_type, String path, String groupId, String userId, String prizeId, String remark) {
        // path is passed to the model together with the other values. Success is signalled in
        // onComplete with a null payload.
        mModel.giftSend(path, groupId, userId, prizeId, remark)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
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
     * 检查任务状态
     *
     * @param operate_type
     */
    public void checkTask(int operate_type, String groupId) {
        mModel.checkTask(groupId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject data) {
                        // taskStatus defaults to true. If the key is missing, data.get returns
                        // null and the call throws, and a JSON null value also throws; both are
                        // caught, so true is reported. A string value such as "yes" parses to
                        // false.
                        boolean taskStatus = true;
                        try {
                            taskStatus = data.get("taskStatus").getAsBoolean();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mRootView.operateSuccess(operate_type, taskStatus);
                    }
                });
    }

    /**
     * 分享到好友
     * @param path
     * @param params
     */
    public void shareFriends(String path, String params) {
        // Uses the model's generic common call with the caller's path and params. The view gets
        // only showSuccess(true), and no data is returned.
        mModel.common(path, params)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object object) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showSuccess(true);
                    }

                });
    }

    /**
     * 查看群活动
     * @param operate_type
     * @param groupId
     */
    public void getGroupActivity(int operate_type, String... groupId) {
        // The varargs groupId reaches the model as an array, so one request can cover several
        // groups.
        mModel.groupActivity(groupId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GroupActivityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GroupActivityBean> o) {
                        mRootView.operateSuccess(operate_type, o);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 删除最近联系人
     *
     * @param operateType
     * @param userId
     */
    public void deleteRecent(int operateType, String userId) {
        // The removed userId is echoed back as the payload, so the view knows which contact to
        // drop.
        mModel.deleteRecent(userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onNext(Object data) {
                        mRootView.operateSuccess(operateType, userId);
                    }

                });
    }

    /**
     * 添加最近联系人
     *
     * @param operateType
     * @param userId
     */
    public void addRecent(int operateType, String userId) {
        // The added userId is echoed back as the payload, in the same way as deleteRecent.
        mModel.addRecent(userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onNext(Object data) {
                        mRootView.operateSuccess(operateType, userId);
                    }

                });
    }

    /**
     * 查询通话记录
     *
     * @param operate_type
     */
    public void callRecords(int operate_type, int pageIndex, int pageSize) {
        // The transformer flag is true only for pageIndex 1.
        mModel.callRecords(pageIndex, pageSize)
                .compose(RxUtils.applySchedulers(mRootView, pageIndex == 1))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<CallRecord>>(mErrorHandler) {
                    @Override
                    public void onNext(List<CallRecord> callRecords) {

                        mRootView.operateSuccess(operate_type, callRecords);
                    }

                });
    }

    /**
     * 置顶或取消置顶
     *
     * @param operate_type
     */
    public void setGroupTop(int operate_type, int id, long groupTopType) {
        // This is the only request here unwrapped with ResponseHelper.handleResult2 instead of
        // handleResult. The emitted value is forwarded untyped.
        mModel.setGroupTop(id, groupTopType)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult2(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object jsonObject) {
                        mRootView.operateSuccess(operate_type, jsonObject);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 删除朋友
     *
     * @param operate_type
     */
    public void deleteFirend(int operate_type, int id, CallRecord record, int pos) {
        // Only id is sent. The record passed in is returned to the view on success.
        mModel.deleteFirend(id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The deleted record is echoed back, so the view can remove its row.
                        mRootView.operateSuccess(operate_type, record);
                    }

                });
    }

    /**
     * 获取会话未回复列表
     *
     * @param operate_type
     */
    public void getUnAnsweredConversation(int operate_type, String userIDs) {
        // userIDs is a single string passed unchanged to the model.
        mModel.getUnAnsweredConversation(userIDs)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<UnAnsweredConversation>>(mErrorHandler) {
                    @Override
                    public void onNext(List<UnAnsweredConversation> unAnsweredConversations) {
                        mRootView.operateSuccess(operate_type, unAnsweredConversations);
                    }
                });
    }

    /**
     * 每日推荐详情
     *
     * @param operate_type
     */
    public void dayRecommendDetails(int operate_type) {
        // Delivers the DayRecommendDetail under operate_type with no extra handling.
        mModel.dayRecommendDetails()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<DayRecommendDetail>(mErrorHandler) {
                    @Override
                    public void onNext(DayRecommendDetail dayRecommendDetail) {
                        mRootView.operateSuccess(operate_type, dayRecommendDetail);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the injected references are cleared. After this,
        // any request method throws a NullPointerException at mAppManager.getTopActivity().
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
