/*
 * Presenter for the home index screen that turns view requests into model calls and reports
 * results back through the view's operateSuccess callback, tagged with an operation code the
 * caller supplies. Most methods share one chain: a scheduler and lifecycle transformer from
 * RxUtils, then ResponseHelper.handleResult to unwrap the server response, then an
 * ErrorHandleSubscriber that hands failures to the injected RxErrorHandler. A repeating heartbeat
 * timer is started by interval(), fires heartBeat() every 30 seconds with a per-user counter kept
 * in shared preferences, and is stopped by cancelHeartBeat(), which either saves or clears the
 * time since the last tick. The recommendation and nearby list loads fetch a network token before
 * the first page, and the recommendation load also places room entries at server-given positions.
 */
package com.mirovia.chat.index.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.base.SampleApplication;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.mirovia.chat.commonsdk.core.http.RxUtils;
import com.mirovia.chat.commonsdk.db.dao.PickupListDao;
import com.mirovia.chat.commonsdk.db.dao.UserChatUpDao;
import com.mirovia.chat.commonsdk.db.entity.PickupListEntity;
import com.mirovia.chat.commonsdk.model.GiftWallBean;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAWorldBean;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAWorldHelper;
import com.mirovia.chat.commonsdk.utils.NetMobsecHelper;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.commonsdk.widget.GiftAnimationView;
import com.mirovia.chat.expose.model.ChatRoomBean;
import com.mirovia.chat.expose.model.ClipChatUpResultBean;
import com.mirovia.chat.expose.model.ExclusiveGreetingSimple;
import com.mirovia.chat.expose.model.HeartMatchBean;
import com.mirovia.chat.expose.model.IndexTopBean;
import com.mirovia.chat.expose.model.InvitePopupBean;
import com.mirovia.chat.expose.model.UserMissionHint;
import com.mirovia.chat.expose.net.ApiException;
import com.mirovia.chat.expose.net.ResponseHelper;
import com.mirovia.chat.expose.net.entity.CommonWords;
import com.mirovia.chat.expose.net.entity.DatingBean;
import com.mirovia.chat.expose.net.entity.ResponseArrayWrapBean;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.index.mvp.contract.IndexContract;
import com.mirovia.chat.index.mvp.model.entity.ClipGiftBean;
import com.mirovia.chat.index.mvp.model.entity.HeadBeat;
import com.mirovia.chat.index.mvp.model.entity.HeadLineBean;
import com.mirovia.chat.index.mvp.model.entity.IndexBanner;
import com.mirovia.chat.index.mvp.model.entity.IndexContentBean;
import com.mirovia.chat.index.mvp.model.entity.NewcomerTaskBean;
import com.mirovia.chat.index.mvp.model.entity.UserCacheProvide;
import com.mirovia.chat.index.mvp.model.entity.UserInfoBean;
import com.mirovia.chat.index.mvp.model.entity.UserNearBean;
import com.mirovia.chat.index.mvp.model.entity.VPUserBean;
import com.mirovia.chat.index.mvp.model.entity.VoiceEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

@ActivityScope
public class IndexPresenter extends BasePresenter<IndexContract.Model, IndexContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber and permission request so that failures not handled
     * here go to the shared default error reporting.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Its top activity is the context for turning API errors into messages, for permission dialogs
     * and for the chat-up gift animation.
     */
    @Inject
    AppManager mAppManager;
    /**
     * Context for the SPHelper preference reads and writes and for the user list caches.
     */
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Handle of the running heartbeat timer, captured in interval() through doOnSubscribe; only
     * the latest timer is kept, which is why interval() cancels the old one before starting
     * another.
     */
    private Disposable mDisposable;//心跳
    /**
     * Set at the start of each heartBeat() tick; cancelHeartBeat(true) subtracts it from the
     * current time, so a tick at 1,000 ms followed by a cancel at 13,000 ms saves 12,000. It stays
     * 0 until the first tick.
     */
    private long startTime;// 记录心跳启动时间
    /**
     * Holds the invitePopup() result between onNext and onComplete, because the view is notified
     * only on completion.
     */
    private InvitePopupBean bean;

    /**
     * Dagger supplies the model and view; BasePresenter keeps them as mModel and mRootView, which
     * every request method below reads.
     */
    @Inject
    public IndexPresenter(IndexContract.Model model, IndexContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the logged-in user's info by their id and returns it to the view under the caller's
     * opType.
     */
    public void getUserInfo(final int opType) {
        // Skips the request when the model or view is null, so nothing is sent and the view gets
        // no callback.
        if (mModel == null || mRootView == null) {
            return;
        }

        mModel.getUserInfo(LoginUserService.getInstance().getId())
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        mRootView.operateSuccess(opType, data);
                    }
                });
    }

    /**
     * 心跳接口
     */
    public void heartBeat() {
        LogUtils.d("aabbccddd", "4");
        if (mModel == null) {
            LogUtils.d("aabbccddd", "5");
            return;
        }
        // Taken before the request is sent, so the gap saved by cancelHeartBeat is measured from
        // the start of the most recent tick.
        startTime = System.currentTimeMillis();

        // Per-user tick counter, read with a default of 0 when the key does not exist yet.
        int times = SPHelper.getIntergerSF(mApplication, "sp_heartbeat_num_" + LoginUserService.getInstance().getId(), 0);

        LogUtils.d("aabbccddd", "6");
        // The response body is not used, only logged; server errors still go to mErrorHandler.
        mModel.newHeartBeat(times)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        LogUtils.d("aabbccddd", "7");
                    }
                });

        // Runs right after subscribing, without waiting for the response, so the counter counts
        // attempts: the first tick sends 0 and stores 1, the next sends 1 and stores 2, whether or
        // not the earlier request succeeded.
        SPHelper.setIntergerSF(mApplication, "sp_heartbeat_num_" + LoginUserService.getInstance().getId(), times + 1);
    }

    /**
     * 心跳接口
     */
    public void reportHeartBeat(int operate_type) {
        if (mModel == null) {
            return;
        }
        mModel.heartBeat()
                .compose(RxUtils.applySchedulers(mRootView, FragmentEvent.PAUSE))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<HeadBeat>(mErrorHandler) {
                    @Override
                    public void onNext(HeadBeat data) {
                        // For each non-empty list, the md5 or firework id of its last entry is
                        // saved through CommonConfigService; empty or null lists leave the saved
                        // value unchanged.
                        if (data.getHeadlines() != null && data.getHeadlines().size() > 0) {
                            int size = data.getHeadlines().size();
                            CommonConfigService.saveHeadLineNewestId(mApplication, data.getHeadlines().get(size - 1).getMd5());
                        }
                        if (data.getActivity() != null && data.getActivity().size() > 0) {
                            int size = data.getActivity().size();
                            CommonConfigService.saveHeadLineActivityMd5(mApplication, data.getActivity().get(size - 1).getMd5());
                        }
                        // The firework, black box and confession lists are also queued whole in
                        // SVGAWorldHelper for animation, in addition to saving the last entry's
                        // id.
                        if (data.getFireworkBayWindows() != null && data.getFireworkBayWindows().size() > 0) {
                            int size = data.getFireworkBayWindows().size();
                            CommonConfigService.saveFireworkId(mApplication, data.getFireworkBayWindows().get(size - 1).getFireworkId());
                            SVGAWorldHelper.getInstance().addWordSVGAList(data.getFireworkBayWindows());
                        }
                        if (data.getBlackBoxList() != null && data.getBlackBoxList().size() > 0) {
                            int size = data.getBlackBoxList().size();
                            CommonConfigService.saveBlackBoxId(mApplication, data.getBlackBoxList().get(size - 1).getFireworkId());
                            SVGAWorldHelper.getInstance().addWordSVGAList(data.getBlackBoxList());
                        }
                        if (data.getConfessionList() != null && data.getConfessionList().size() > 0) {
                            int size = data.getConfessionList().size();
                            CommonConfigService.saveConfessionId(mApplication, data.getConfessionList().get(size - 1).getFireworkId());
                            SVGAWorldHelper.getInstance().addWordSVGAList(data.getConfessionList());
                        }
                        //批量通知
                        mRootView.operateSuccess(operate_type, data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Restarts the heartbeat timer; delay is the wait in seconds before the first tick, and
     * releaseNum resets the per-user tick counter to 0 so the next heartBeat() sends 0.
     */
    public void interval(int delay, boolean releaseNum) {
        //首先取消心跳
        cancelHeartBeat(false);
        //然后重新开启
        if (releaseNum) {
            SPHelper.setIntergerSF(mApplication, "sp_heartbeat_num_" + LoginUserService.getInstance().getId(), 0);
        }

        LogUtils.d("aabbccddd", "3-----delay:" + delay);
        // First tick after delay seconds, then one every 30 seconds; with delay 5, ticks come at
        // 5, 35 and 65 seconds. It has no lifecycle binding, so it keeps running until
        // cancelHeartBeat() disposes it.
        Observable.interval(delay, 30, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> mDisposable = disposable)
                .compose(RxUtils.applyNoLifecycleSchedulers())
                .subscribe(new ErrorHandleSubscriber<Long>(mErrorHandler) {
                    @Override
                    public void onNext(Long aLong) {
                        Timber.d("next_heartBeat" + aLong);
                        heartBeat();
                    }
                });
    }

    /**
     * Stops the current timer if it is still active. With save true it stores the milliseconds
     * since the last tick under a per-user key; with false it removes that key.
     */
    public void cancelHeartBeat(boolean save) {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        if (save) {
            //保存退出情况
            long delay = System.currentTimeMillis() - startTime;
            SPHelper.setLongSF(mApplication, "sp_heartbeat_jiange_" + LoginUserService.getInstance().getId(), delay);
            Timber.d("jiange = " + delay);
        } else {
            //删除
            SPHelper.removeSF(mApplication, "sp_heartbeat_jiange_" + LoginUserService.getInstance().getId());
        }
    }

    /**
     * 魔法匹配/推荐列表获取
     */
    public void userList(boolean isRefresh, int type, int page, int size, String lng, String lat, String area, int sex, String user_id,
                         int is_verify, String time, String countryCode, String customCity, String customCountry) {
        mModel.userList(type, page, size, lng, lat, area, sex, user_id, is_verify, time, countryCode, customCity, customCountry)
                .compose(page == 1 && !isRefresh ? RxUtils.applySchedulers(mRootView) : RxUtils.applySchedulers(mRootView, isRefresh))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<UserInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<UserInfoBean> userList) {
                        mRootView.operateSuccess(isRefresh ? 0 : 1, userList);
                    }
                });
    }

    /**
     * Loads new users. Instead of handleResult, the response code is checked inline so the whole
     * wrapper, not just its data, reaches the view.
     */
    public void newUser(final boolean refresh, int age_begin, int age_end, int is_verify, int gender, int page, int page_size) {
        mModel.getNewUser(age_begin, age_end, is_verify, gender, page, page_size)
                .compose(RxUtils.applySchedulers(mRootView, refresh))
                .compose((Observable<ResponseArrayWrapBean<ArrayList<UserNearBean>>> observable) ->
                        observable.flatMap(bean -> {
                            // Code 0 is success and is passed on through createData; any other
                            // code becomes an ApiException carrying the message that
                            // convertApiErrorCode builds, which then goes to mErrorHandler.
                            if (bean.getCode() == 0) {
                                return ResponseHelper.createData(bean, bean.getCode());
                            }
                            String errorMessage = ResponseHelper.convertApiErrorCode(mAppManager.getTopActivity(), bean);
                            return Observable.error(new ApiException(errorMessage, bean.getCode()));
                        }))
                .subscribe(new ErrorHandleSubscriber<ResponseArrayWrapBean<ArrayList<UserNearBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseArrayWrapBean<ArrayList<UserNearBean>> responseWrapBean) {
                        mRootView.operateSuccess(refresh ? 0 : 1, responseWrapBean);
                        // Only a successful refresh that returns at least one user replaces the
                        // cached nearby-user JSON, so an empty refresh keeps the previous cache.
                        if (refresh && responseWrapBean.getData() != null && responseWrapBean.getData().size() > 0) {
                            UserCacheProvide.cacheNearUsers(mApplication, new Gson().toJson(responseWrapBean.getData()));
                        }
                    }
                });
    }

    /**
     * Entry point for the recommended list. Page 0 or 1 waits for NetMobsecHelper to return a
     * token asynchronously, so the request starts only inside that callback; later pages are sent
     * at once with an empty token.
     */
    public void zipUserRecommend(final boolean isRefresh, final int nowSize, int type, final int page, int size, String lng, String lat,
                                 String area, int sex, String user_id, int is_verify, String time, String countryCode, String customCity,
                                 String customCountry, int age_begin, int age_end) {

        if (page == 1 || page == 0) {
            NetMobsecHelper.getNetToken(data -> {
                zipUserRecommend(isRefresh, nowSize, type, page, size, lng, lat,
                        area, sex, user_id, is_verify, time, countryCode, customCity,
                        customCountry, age_begin, age_end, data);
            });
        } else {
            zipUserRecommend(isRefresh, nowSize, type, page, size, lng, lat,
                    area, sex, user_id, is_verify, time, countryCode, customCity,
                    customCountry, age_begin, age_end, "");
        }
    }

    /**
     * Builds one page of index items: regular users come first, then room recommendations are
     * inserted at the positions the server supplies. nowSize is the number of items the view
     * already shows from earlier pages.
     */
    private void zipUserRecommend(final boolean isRefresh, final int nowSize, int type, final int page, int size, String lng, String lat, String area,
                                  int sex, String user_id, int is_verify, String time, String countryCode, String customCity, String customCountry,
                                  int age_begin, int age_end, String token) {

        mModel.userVpRecommend(type, page, size, lng, lat, area, sex, user_id, is_verify, time, countryCode, customCity, customCountry, age_begin, age_end, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView == null) return;
                    if (isRefresh) {
                        mRootView.finishRefresh();
                    } else {
                        mRootView.finishLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<VPUserBean>(mErrorHandler) {
                    @Override
                    public void onNext(VPUserBean vpUserBean) {
                        // A null user list gives an empty result, which is still sent to the view.
                        ArrayList<IndexContentBean> list = new ArrayList<>();
                        if (vpUserBean.getLists() != null) {
                            ArrayList<UserInfoBean> lists = vpUserBean.getLists();
                            //缓存推荐列表数据
                            if (isRefresh && lists.size() > 0)
                                UserCacheProvide.cacheRecommendUsers(mApplication, new Gson().toJson(lists));
                            ArrayList<UserInfoBean> vpRoomRecommend = vpUserBean.getVpRoomRecommend();
                            // Each user whose u_id also appears in the room recommendations is
                            // dropped from the regular list, so that person appears only once.
                            // TextUtils.equals also treats two null ids as equal.
                            for (int i = 0; i < lists.size(); i++) {
                                UserInfoBean bean = lists.get(i);
                                boolean isContains = false;
                                if (vpRoomRecommend != null && vpRoomRecommend.size() != 0) {
                                    for (int j = 0; j < vpRoomRecommend.size(); j++) {
                                        UserInfoBean roomBean = vpRoomRecommend.get(j);
                                        isContains = TextUtils.equals(bean.getU_id(), roomBean.getU_id());
                                        if (isContains) {
                                            break;
                                        }
                                    }
                                }
                                if (!isContains) {
                                    list.add(new IndexContentBean(bean));
                                }
                            }

                            // Each position is 1-based and counted over all loaded items. An entry
                            // is inserted only when it falls strictly inside this page: with
                            // nowSize 20, ten new users and a position of 25, the check 20 < 25 <
                            // 30 passes and the entry goes in at index 25 − 1 − 20 = 4, making it
                            // item 25 overall. Positions of 0, null entries, and entries with no
                            // position in the array are skipped.
                            if (vpRoomRecommend != null && vpRoomRecommend.size() != 0) {
                                for (int i = 0, size = vpRoomRecommend.size(); i < size; i++) {
                                    //这个位置也得判断
                                    if (vpUserBean.getVpRoomRecommend_postion() != null && i < vpUserBean.getVpRoomRecommend_postion().length) {

                                        if (vpUserBean.getVpRoomRecommend_postion()[i] != 0 && vpRoomRecommend.get(i) != null) {
                                            // list grows with each insertion, so later positions
                                            // are checked against the enlarged page size.
                                            if (nowSize + list.size() > vpUserBean.getVpRoomRecommend_postion()[i] &&
                                                    nowSize < vpUserBean.getVpRoomRecommend_postion()[i]) {
                                                //参数的位置对应的数据是进入房间，应该显示在它的前面
                                                list.add(vpUserBean.getVpRoomRecommend_postion()[i] - 1 - nowSize, new IndexContentBean(vpRoomRecommend.get(i)));
                                            }
                                        }
                                    }

                                }
                            }
                        }
                        mRootView.operateSuccess(isRefresh ? 0 : 1, list);
                    }
                });
    }

    /**
     * Fetches the chat room list and returns it unchanged under the given type.
     */
    public void getChatRoom(final int type) {
        mModel.getChatRoom()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<ChatRoomBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ChatRoomBean> data) {
                        mRootView.operateSuccess(type, data);
                    }
                });
    }

    /**
     * Fetches the gift wall entries and returns them unchanged under operateType.
     */
    public void getGiftWall(final int operateType) {
        mModel.getGiftWall()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<GiftWallBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<GiftWallBean> data) {
                        mRootView.operateSuccess(operateType, data);
                    }
                });
    }

    /**
     * Asks for audio recording and external storage permission, but only when the top activity is
     * a FragmentActivity; otherwise nothing is requested and the callback is never called.
     */
    public void requestAudioPermission(PermissionUtil.RequestPermission requestPermission) {

        if (mAppManager != null && mAppManager.getTopActivity() != null &&
                mAppManager.getTopActivity() instanceof FragmentActivity) {
            PermissionUtil.requestPermission(requestPermission, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    /**
     * Asks for the same two permissions as requestAudioPermission but checks only that a top
     * activity exists; that activity must be a FragmentActivity, since it is cast without a check.
     */
    public void requestPermission(PermissionUtil.RequestPermission requestPermission) {
        if (mAppManager != null && mAppManager.getTopActivity() != null) {
            PermissionUtil.requestPermission(requestPermission, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }


    /**
     * Reports the result through the view: operateType means location was granted and operateType
     * + 1 means it was not, so with operateType 5 the view gets 5 or 6. A per-user flag, true by
     * default, turns false after any denial.
     */
    public void requestLocationPermission(int operateType, Fragment fragment) {
        boolean okGetPermission = SPHelper.getBooleanSF(fragment.getContext(), LoginUserService.getInstance().getId() + "_location", true);
        Timber.d("okGetPermission" + okGetPermission);
        // Once the user has denied, the dialog is not shown again while coarse location is still
        // denied. If the permission is later granted in system settings, this check fails and the
        // request runs again.
        if (!okGetPermission && lacksPermission(fragment.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mRootView.operateSuccess(operateType + 1, null);
            return;
        }

        // Fine and coarse location are requested together; both denial paths store the flag and
        // report operateType + 1.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.operateSuccess(operateType, null);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                SPHelper.setBooleanSF(fragment.getContext(), LoginUserService.getInstance().getId() + "_location", false);
                mRootView.operateSuccess(operateType + 1, null);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                SPHelper.setBooleanSF(fragment.getContext(), LoginUserService.getInstance().getId() + "_location", false);
                mRootView.operateSuccess(operateType + 1, null);
            }
        }, false, new RxPermissions(fragment), mErrorHandler, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }


    //刷新定位-------------
    public void userNear(boolean isRefresh, int page, int size, int gender, int is_verify, long group_id) {
        if (page == 1 || page == 0) {
            NetMobsecHelper.getNetToken(new NetMobsecHelper.NetMobsecCallBack() {
                @Override
                public void getTokenSuccess(String data) {
                    userNear(isRefresh, page, size, gender, is_verify, group_id, data);
                }
            });
        } else {
            userNear(isRefresh, page, size, gender, is_verify, group_id, "");
        }
    }

    /**
     * True only when the permission's state is PERMISSION_DENIED.
     */
    private static boolean lacksPermission(Context mContexts, String permission) {
        return ContextCompat.checkSelfPermission(mContexts, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * Sends the nearby query with the token and handles the response like newUser: an inline code
     * check, the full wrapper passed to the view with 0 for a refresh and 1 for a load-more, and
     * the cache replaced only by a non-empty refresh.
     */
    private void userNear(final boolean refresh, int page, int size, int gender, int is_verify, long group_id, String token) {
        mModel.userNear(page, size, gender, is_verify, group_id, token)
                .compose(RxUtils.applySchedulers(mRootView, refresh))
                .compose((Observable<ResponseArrayWrapBean<ArrayList<UserNearBean>>> observable) ->
                        observable.flatMap(bean -> {
                            if (bean.getCode() == 0) {
                                return ResponseHelper.createData(bean, bean.getCode());
                            }
                            String errorMessage = ResponseHelper.convertApiErrorCode(mAppManager.getTopActivity(), bean);
                            return Observable.error(new ApiException(errorMessage, bean.getCode()));
                        }))
                .subscribe(new ErrorHandleSubscriber<ResponseArrayWrapBean<ArrayList<UserNearBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseArrayWrapBean<ArrayList<UserNearBean>> responseWrapBean) {
                        mRootView.operateSuccess(refresh ? 0 : 1, responseWrapBean);
                        if (refresh && responseWrapBean.getData() != null && responseWrapBean.getData().size() > 0) {
                            UserCacheProvide.cacheNearUsers(mApplication, new Gson().toJson(responseWrapBean.getData()));
                        }
                    }
                });
    }

    /**
     * Loads the index banner; unlike most methods here, it checks for a null view before
     * delivering.
     */
    public void getBanner(final int operateType) {
        mModel.getIndexBanner()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<IndexBanner>(mErrorHandler) {
                    @Override
                    public void onNext(IndexBanner data) {
                        if (mRootView != null)
                            mRootView.operateSuccess(operateType, data);
                    }
                });
    }

    /**
     * Sends a chat-up to a user with no lifecycle binding, so the request finishes even if the
     * screen is gone. Local effects happen only when the response has a giftImg field and a top
     * activity exists.
     */
    public void accordChatUp(String id, String avatar, String name, String source) {
        mModel.accordChatUp(id, source)
                .compose(RxUtils.applyNoLifecycleSchedulers())
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject obj) {

                        if (obj == null || !obj.has("giftImg")) return;

                        if (mAppManager != null && mAppManager.getTopActivity() != null) {
                            //把这个人加入本地存储
                            UserChatUpDao.getInstance().setChatUp(LoginUserService.getInstance().getId(), id, true);
                            SPHelper.setBooleanSF(SampleApplication.getApplication(), "hasChatUp", true);
                            PickupListDao.getInstance().put(new PickupListEntity(LoginUserService.getInstance().getId(), id, name, avatar));
                            // giftImg is read as a string and passed to the floating gift
                            // animation on the top activity.
                            GiftAnimationView.addToWindow(mAppManager.getTopActivity(), obj.get("giftImg").getAsString());
                            List<String> data = new ArrayList<>();
                            data.add(id);
                            data.add(avatar);
                            data.add(name);
                            // Uses the fixed operation code 100 rather than a caller-supplied one,
                            // and passes the whole response JSON.
                            mRootView.operateSuccess(100, obj);
                        }
                    }
                });
    }

    /**
     * Sends a chat-up to one user and always reports a ClipChatUpResultBean carrying the user's
     * id, name, avatar and list position, so the view can update that row.
     */
    public void clipChatUp(final int operaType, final String toUserID, final String avatar, final String name, final int position) {
        mModel.clipChatUp(toUserID)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {

                    // Success is reported here with status 1 rather than in onNext, which ignores
                    // the body, so the view is notified even if no item is emitted.
                    @Override
                    public void onComplete() {
                        mRootView.operateSuccess(operaType, new ClipChatUpResultBean(toUserID, name, avatar, 1, position));
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ApiException) {
                            ApiException exceptionHandler = (ApiException) t;
                            // Codes 222225 and 222226 are reported to the view as status 2 and 3
                            // together with the server message. All other errors go to the
                            // default error handler.
                            if (exceptionHandler.getCode() == 222225) {
                                ClipChatUpResultBean bean = new ClipChatUpResultBean(toUserID, name, avatar, 2, position);
                                bean.errorMessage = t.getMessage();
                                mRootView.operateSuccess(operaType, bean);

                            } else if (exceptionHandler.getCode() == 222226) {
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

                    @Override
                    public void onNext(JsonObject data) {

                    }
                });
    }

    /**
     * Clears the previous popup data first, so if completion brings no item the view receives
     * null.
     */
    public void invitePopup(int operate_type) {
        bean = null;
        mModel.invitePopup()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<InvitePopupBean>(mErrorHandler) {
                    @Override
                    public void onNext(InvitePopupBean obj) {
                        bean = obj;
                        Timber.d("==============onNext返回弹窗数据");
                    }

                    // Runs only after a successful stream; an error skips it, so on failure the
                    // view gets no popup callback and the error goes to mErrorHandler.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, bean);
                    }
                });
    }

    /**
     * Fetches the voice match settings and returns the VoiceEntity under operate_type.
     */
    public void checkMatch(int operate_type) {
        mModel.checkMatch()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<VoiceEntity>(mErrorHandler) {
                    @Override
                    public void onNext(VoiceEntity obj) {
                        Timber.d("==============现在默认开启状态" + obj.getIsVoiceBackgroundMatch());
                        mRootView.operateSuccess(operate_type, obj);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Fetches the top tabs for the given module. Both onComplete and onError are empty overrides,
     * so a failed request reaches neither the view nor mErrorHandler.
     */
    public void homeTab(final int operate_type, int moduel) {
        mModel.homeTab(moduel)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<IndexTopBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<IndexTopBean> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Fetches the heart match configuration and returns it unchanged.
     */
    public void heartConfig(final int operate_type) {
        mModel.heartConfig()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<HeartMatchBean>(mErrorHandler) {
                    @Override
                    public void onNext(HeartMatchBean bean) {
                        mRootView.operateSuccess(operate_type, bean);
                    }
                });
    }

    /**
     * Updates the heart setting for the given ids. On completion it shows a success state and
     * sends back the requested status, not a server value, under operate_type.
     */
    public void setHeart(int operate_type, final int status, String ids) {
        mModel.setHeart(status, ids)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        mRootView.showSuccess(true);
                        mRootView.operateSuccess(operate_type, status);
                    }

                    @Override
                    public void onNext(Object data) {

                    }
                });
    }

    /**
     * Loads the chat-up gift options and returns them unchanged.
     */
    public void getHandGift(final int operate_type) {
        mModel.getClipGifts().compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<ClipGiftBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ClipGiftBean> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads the newcomer task list and returns it unchanged.
     */
    public void taskDetail(final int operate_type) {
        mModel.taskDetail().compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<NewcomerTaskBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<NewcomerTaskBean> data) {
                        mRootView.operateSuccess(operate_type, data);
                    }

                });
    }

    /**
     * Reports success with a null payload; only the operation code tells the view that the call
     * succeeded.
     */
    public void refuseVoice(int operateType) {
        mModel.refuseVoice().compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        mRootView.operateSuccess(operateType, null);
                    }

                });
    }

    /**
     * Sends the mission hint to listeners through EventBus with the tag show_index_popup instead
     * of calling the view; errors are dropped by the empty onError.
     */
    public void missionInfo() {
        mModel.missionInfo()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UserMissionHint>(mErrorHandler) {
                    @Override
                    public void onNext(UserMissionHint dataBean) {
                        EventBus.getDefault().post(dataBean, "show_index_popup");
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Requests the common phrases for the logged-in user's sex, always with the fixed version
     * string 1.0.
     */
    public void getCommonWords(int operateType) {
        mModel.getCommonWords(LoginUserService.getInstance().getSex(), "1.0").compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<CommonWords>>(mErrorHandler) {
                    @Override
                    public void onNext(List<CommonWords> commonWords) {
                        mRootView.operateSuccess(operateType, commonWords);
                    }
                });
    }

    /**
     * Adds a phrase; the view is told with a null payload once the server accepts it.
     */
    public void addCommonWords(final int operateType, String word, int isChatUp) {
        mModel.addCommonWords(word, isChatUp).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.operateSuccess(operateType, null);
                    }
                });
    }

    /**
     * Loads the exclusive greeting and returns it unchanged under operateType.
     */
    public void getExclusiveGreetingSimple(final int operateType) {
        mModel.getExclusiveGreetingSimple().compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ExclusiveGreetingSimple>(mErrorHandler) {
                    @Override
                    public void onNext(ExclusiveGreetingSimple commonWords) {
                        mRootView.operateSuccess(operateType, commonWords);
                    }
                });
    }

    /**
     * Loads dating entries ten per page; page 1 is passed to the transformer as a refresh and
     * later pages as load-more.
     */
    public void getDatingList(final int operateType, int page) {
        mModel.getDatingList(page, 10).compose(RxUtils.applySchedulers(mRootView, page == 1))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<DatingBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<DatingBean> datingBeans) {
                        mRootView.operateSuccess(operateType, datingBeans);
                    }
                });
    }

    /**
     * Claims the location red packet; on success it marks the cached login user as able to see
     * nearby people, notifies the view, and posts true with the tag event_bus_refresh_quest so
     * other screens can refresh.
     */
    public void locationRedPack(int operateType) {
        mModel.locationRedPack().compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        LoginUserService.getInstance().getLoginUerInfo().setSeePeopleNearby(1);
                        mRootView.operateSuccess(operateType, o);
                        SPUtils.getInstance().getBoolean("key_location_red_pack", true);
                        EventBus.getDefault().post(true, "event_bus_refresh_quest");
                    }
                });
    }

    /**
     * The injected fields are cleared after BasePresenter's own teardown, so no method that reads
     * mAppManager, mApplication or mErrorHandler may run after this.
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
