/*
 * Acts as the presenter behind a user's own profile screen: each public method starts one request
 * on the injected model, runs it through the shared scheduler and response-unwrapping
 * transformers, and reports the outcome to the view through operateSuccess with an integer code
 * that tells the view which result arrived. Most codes are fixed in the method (for example 104
 * for user info, 100 for the guard list, 109 for the points record), while others are echoed from
 * the caller's operateType argument. Failures normally reach the injected RxErrorHandler through
 * ErrorHandleSubscriber, but several methods override onError to swallow them or to turn them into
 * a callback. The only state shared between calls is isGuardNull, used by guardList. All request
 * methods dereference mAppManager and mErrorHandler, so they must run before onDestroy clears
 * those fields.
 */
package com.mirovia.chat.user.mvp.presenter;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.mirovia.chat.commonsdk.core.http.RxUtils;
import com.mirovia.chat.commonsdk.model.ServiceConfigBean;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.ClipChatUpResultBean;
import com.mirovia.chat.expose.model.GuardBean;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.SignDataBean;
import com.mirovia.chat.expose.model.SignList;
import com.mirovia.chat.expose.model.SignResult;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.net.ApiException;
import com.mirovia.chat.expose.net.ResponseHelper;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.user.di.module.entity.GoldIntegralDetailsItemBean;
import com.mirovia.chat.user.di.module.entity.IntegralTransRecordBean;
import com.mirovia.chat.user.di.module.entity.PunishmentBean;
import com.mirovia.chat.user.di.module.entity.UnreadAskBean;
import com.mirovia.chat.user.di.module.entity.VisitorData;
import com.mirovia.chat.user.mvp.contract.MineContract;
import com.mirovia.chat.user.mvp.model.entity.ChangChat;
import com.mirovia.chat.user.mvp.model.entity.FastPayComboBean;
import com.mirovia.chat.user.mvp.model.entity.RechargeData;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    public static final int TYPE_HEAD = 1;//头像
    public static final int TYPE_MEDAL = 2;//勋章
    public static final int TYPE_CAR = 3;//座驾
    public static final int TYPE_USE_DRESSUP = 17;
    /**
     * Injected collaborators. mAppManager supplies the top activity that each request hands to
     * ResponseHelper.handleResult. mErrorHandler receives every error that is not handled locally.
     * All four fields are set to null in onDestroy.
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
     * Tracks whether the current guardList request has emitted anything. guardList sets it to true
     * and onNext clears it, so onComplete can tell an empty stream from a filled one. Because it
     * is a single field, a new guardList call resets it for any request still in flight.
     */
    private boolean isGuardNull = true;

    /**
     * Dagger builds this presenter per fragment scope and hands the model and view to
     * BasePresenter, which exposes them as mModel and mRootView.
     */
    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Shortcut for the loading variant, so the default user-info fetch uses
     * applySchedulers(mRootView).
     */
    public void userBaseInfo(String userId) {
        userBaseInfo(userId, true);
    }

    /**
     * Builds a fresh RxPermissions on the current top activity for each call. The cast means the
     * top activity must be a FragmentActivity, otherwise a ClassCastException is thrown before any
     * permission is asked for.
     */
    public void requestPermission(PermissionUtil.RequestPermission callBack, String... permissions) {
        PermissionUtil.requestPermission(callBack, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler, permissions);
    }

    /**
     * loading true selects applySchedulers(mRootView); false selects the overload that also takes
     * FragmentEvent.DESTROY, which binds the request to the fragment's destroy event. The user
     * data is saved through UserInfoUtils before the view gets code 104, so anything the view
     * reads from the saved info already holds the new values.
     */
    public void userBaseInfo(String userId, boolean loading) {
        mModel.userBaseInfo(userId)
                .compose(loading ? RxUtils.applySchedulers(mRootView) : RxUtils.applySchedulers(mRootView, FragmentEvent.DESTROY))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UserCache>(mErrorHandler) {
                    @Override
                    public void onNext(UserCache userInfo) {
                        UserInfoUtils.saveUserInfo(userInfo);
                        mRootView.operateSuccess(104, userInfo);
                    }
                });
    }

    /**
     * Reports the unread visitor data with code 105 and uses the no-show scheduler variant. Errors
     * go to the shared handler only.
     */
    public void unReadVisitorRecord() {
        mModel.unReadVisitorRecord()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UnreadAskBean>(mErrorHandler) {
                    @Override
                    public void onNext(UnreadAskBean data) {
                        mRootView.operateSuccess(105, data);
                    }
                });
    }

    /**
     * Always asks for page 1 with size 50, whatever the caller passes, and returns the result
     * under the caller's own operate_type.
     */
    public void punishmentList(int operate_type) {
        mModel.punishmentList(1, 50)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<PunishmentBean>(mErrorHandler) {
                    @Override
                    public void onNext(PunishmentBean punishmentBean) {
                        mRootView.operateSuccess(operate_type, punishmentBean);
                    }
                });
    }

    /**
     * Success is reported from onComplete rather than onNext, because the JsonObject payload is
     * ignored. The view receives a ClipChatUpResultBean whose status is 1 and that carries the
     * given position. For example, a completed call with position 4 yields (toUserID, name,
     * avatar, 1, 4) under operaType.
     */
    public void clipChatUp(int operaType, String toUserID, String avatar, String name, int position) {
        mModel.clipChatUp(toUserID)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        mRootView.operateSuccess(operaType, new ClipChatUpResultBean(toUserID, name, avatar, 1, position));
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {

                    }

                    // Errors that are not an ApiException go to the shared error handler.
                    @Override
                    public void onError(Throwable t) {
                        // Two server codes count as expected outcomes and are reported through
                        // operateSuccess rather than the error path: 222225 gives status 2 and
                        // 222226 gives status 3, each with the exception message copied into
                        // errorMessage. Any other code gets no view callback from here.
                        if (t instanceof ApiException) {
                            ApiException e = (ApiException) t;
                            if (e.getCode() == 222225) {
                                ClipChatUpResultBean bean = new ClipChatUpResultBean(toUserID, name, avatar, 2, position);
                                bean.errorMessage = t.getMessage();
                                mRootView.operateSuccess(operaType, bean);
                            } else if (e.getCode() == 222226) {
                                ClipChatUpResultBean bean = new ClipChatUpResultBean(toUserID, name, avatar, 3, position);
                                bean.errorMessage = t.getMessage();
                                mRootView.operateSuccess(operaType, bean);
                            } else {
                                super.onError(t);
                            }
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * A null body is dropped silently. Otherwise the view gets code 10. Errors reach the shared
     * handler.
     */
    public void signInfo() {
        mModel.signInfo().compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<SignDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(SignDataBean dataBean) {
                        if (dataBean == null) return;
                        mRootView.operateSuccess(10, dataBean);
                    }
                });
    }

    /**
     * Overriding onError without calling super keeps failures away from mErrorHandler. As a
     * result, a failed request produces no error handling and no view callback at all. On success
     * the config is returned under operate_type.
     */
    public void getServiceConfig(int operate_type) {
        mModel.getServiceConfig()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ServiceConfigBean>(mErrorHandler) {
                    @Override
                    public void onNext(ServiceConfigBean dataBean) {
                        mRootView.operateSuccess(operate_type, dataBean);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Works like getServiceConfig: a null body is ignored and errors are swallowed by the empty
     * onError. Only a non-null SignList reaches the view, under operate_type.
     */
    public void signInfoV4(int operate_type) {
        mModel.signInfoV4().compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<SignList>(mErrorHandler) {
                    @Override
                    public void onNext(SignList dataBean) {
                        if (dataBean == null) return;
                        mRootView.operateSuccess(operate_type, dataBean);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * The sign result is delivered with code 20. The onComplete override only delegates to super,
     * so completion adds no behaviour of its own.
     */
    public void sign(int giftId, int historyNum) {
        mModel.sign(giftId, historyNum)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<SignResult>(mErrorHandler) {
                    @Override
                    public void onNext(SignResult obj) {
                        mRootView.operateSuccess(20, obj);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Reports code 100 in two cases: with the list when one is emitted, or with null from
     * onComplete when the stream completes without emitting, which the flag detects. On error Rx
     * does not call onComplete, so only the shared handler reacts and the view gets no code 100.
     * visitorRecord and myVisitorRecord also send 100 with null on failure, so the code alone does
     * not say which request produced it.
     */
    public void guardList(String type, int page, int size) {
        isGuardNull = true;
        mModel.guardList(type, page, size).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GuardBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GuardBean> guardBeans) {
                        isGuardNull = false;
                        if (mRootView != null)
                            mRootView.operateSuccess(100, guardBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (isGuardNull && mRootView != null)
                            mRootView.operateSuccess(100, null);
                    }
                });
    }

    /**
     * The response body is ignored; code 111 with a null payload is sent once the request
     * completes, if the view is still attached.
     */
    public void guard(String oppUserId) {
        mModel.guard(oppUserId).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mRootView != null)
                            mRootView.operateSuccess(111, null);
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    /**
     * Passes the recharge options list through unchanged under the caller's operate_type. Errors
     * go to the shared handler.
     */
    public void goldQuickRecharge(int operate_type) {
        mModel.goldQuickRecharge().compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<RechargeGoldBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<RechargeGoldBean> rechargeGoldBeans) {
                        mRootView.operateSuccess(operate_type, rechargeGoldBeans);
                    }
                });
    }

    /**
     * Mirrors guard: the body is ignored and code 110 with null is sent on completion.
     */
    public void cancelGuard(String oppUserId, String type) {
        mModel.cancelGuard(oppUserId, type).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mRootView != null)
                            mRootView.operateSuccess(110, null);
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    //积分流水
    public void integralTransRecord() {
        // On success the view gets code 109 and then finishRefresh. On failure the shared handler
        // runs first and finishRefresh follows if the view is still attached, so the refresh
        // indicator stops in both cases.
        mModel.integralTransRecord().compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<IntegralTransRecordBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<IntegralTransRecordBean> integralTransRecordBeans) {
                    mRootView.operateSuccess(109, integralTransRecordBeans);
                        mRootView.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.finishRefresh();
                        }
                    }
                });
    }

    //积分明细
    public void integralFlowDetails(final int page, final int size) {
        // page == 1 is passed as the second argument to applySchedulers, so the first page is
        // treated differently from later ones. The result code follows the same split: page 1
        // gives 107 and any other page gives 108 (page 3, for example, gives 108), which lets the
        // view replace or append. Failures also call finishRefresh, after the shared handler.
        mModel.integralFlowDetails(page, size).compose(RxUtils.applySchedulers(mRootView, page == 1))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<GoldIntegralDetailsItemBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<GoldIntegralDetailsItemBean> goldIntegralDetailsItemBeans) {
                        mRootView.operateSuccess(page == 1 ? 107
                                : 108, goldIntegralDetailsItemBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.finishRefresh();
                    }
                });
    }

    /**
     * 我的访客记录
     */
    public void visitorRecord(final int type, final int page, final int pageSize) {
        // type 1 gives code 101 and any other type gives 102; for example, type 2 with page 1
        // gives 102. On failure the shared handler runs and then the view gets 100 with null.
        mModel.visitorRecord(type, page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<VisitorData>(mErrorHandler) {
                    @Override
                    public void onNext(VisitorData visitorBeans) {
                        mRootView.operateSuccess(
                                type == 1 ? 101
                                        : 102, visitorBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.operateSuccess(100, null);
                        }
                    }
                });
    }

    /**
     * 谁访问过我
     */
    public void myVisitorRecord(final int type, final int page, final int pageSize) {
        // Results arrive under code 103. Failure handling matches visitorRecord: shared handler
        // first, then 100 with null.
        mModel.myVisitorRecord(type, page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<VisitorData.VisitorBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<VisitorData.VisitorBean> visitorBeans) {
                        mRootView.operateSuccess(103, visitorBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.operateSuccess(100, null);
                        }
                    }
                });
    }

    public void advertList(final int operateType) {
        // Always passes the fixed value 9 to the model. The list is returned under the caller's
        // operateType if the view is still attached.
        mModel.advertList(9).compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<AdvertBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<AdvertBean> advertBeans) {
                        if (mRootView != null) {
                            mRootView.operateSuccess(operateType, advertBeans);
                        }
                    }
                });
    }

    /**
     * 获取快速充值套餐的请求
     */
    public void getFastPayCombo(final int operateType) {
        // Errors are not forwarded to the shared handler. Instead the view receives operateType
        // with a null payload, so a null list under this code means the request failed.
        mModel.getFastPayCombo().compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<FastPayComboBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<FastPayComboBean> fastPayComboBeans) {
                        if (mRootView != null) {
                            mRootView.operateSuccess(operateType, fastPayComboBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.operateSuccess(operateType, null);
                        }
                    }
                });
    }

    /**
     * 获取充值配置的请求
     */
    public void getChargeData(final int operateType, boolean isShowLoading) {
        // Always sends two empty strings to getRechargeData. isShowLoading chooses between
        // applySchedulers and applyNoShowSchedulers. Only success reaches the view; failures go to
        // the shared handler.
        mModel.getRechargeData("", "").compose(isShowLoading ? RxUtils.applySchedulers(mRootView) : RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<RechargeData>(mErrorHandler) {
                    @Override
                    public void onNext(RechargeData couponBean) {
                        mRootView.operateSuccess(operateType, couponBean);
                    }
                });
    }


    /**
     * 根据充值渠道获取快速充值套餐的请求
     *
     * @param chargeType  充值渠道
     */
    public void getFastPayComboWithChargeType(final int operateType, final String chargeType) {
        // Same contract as getFastPayCombo, but the combos are filtered by chargeType on the model
        // side: failure is reported as operateType with null instead of reaching the shared
        // handler.
        mModel.getFastPayComboWithChargeType(chargeType).compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<FastPayComboBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<FastPayComboBean> fastPayComboBeans) {
                        if (mRootView != null) {
                            mRootView.operateSuccess(operateType, fastPayComboBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.operateSuccess(operateType, null);
                        }
                    }
                });
    }


    /**
     * page 页数
     */
    public void getChangChat(final int operateType, String page) {
        // The page travels as a String straight to the model. The onError override only delegates
        // to super, so failures reach the shared handler with no view callback.
        mModel.getChangChat(page).compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ChangChat>(mErrorHandler) {
                    @Override
                    public void onNext(ChangChat changChat) {
                        if (mRootView != null) {
                            mRootView.operateSuccess(operateType, changChat);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    public void getStar(final int operateType) {
        // Uses the same ChangChat result type as getChangChat and passes it through under
        // operateType.
        mModel.getStar().compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ChangChat>(mErrorHandler) {
                    @Override
                    public void onNext(ChangChat jsonObjects) {
                        mRootView.operateSuccess(operateType, jsonObjects);
                    }
                });
    }

    public void secondCall(final int operateType, final int secondCall) {
        // A successful request triggers no view callback. Only failure does: after the shared
        // handler runs, the view gets operateType together with the secondCall value that was
        // sent. For example, a failed secondCall(7, 1) ends in operateSuccess(7, 1).
        mModel.secondCall(secondCall).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.operateSuccess(operateType, secondCall);
                    }
                });
    }

    /**
     * 请求服务配置
     *
     * @param device android 或者 ios
     */
    public void serviceConfig(final int operateType, String device) {
        // The raw JsonObject is handed to the view unparsed, so reading its fields is left to the
        // view.
        mModel.serviceConfig(device)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject json) {
                        mRootView.operateSuccess(operateType, json);
                    }
                });
    }

    /**
     * super.onDestroy runs first, and then the injected references are dropped. Any request method
     * called after this would dereference a null mAppManager.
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
