/*
 * Presenter behind the trend feed screen. Most public methods start one model request, pass it
 * through an RxUtils scheduler transformer and ResponseHelper.handleResult, and report the outcome
 * through mRootView.operateSuccess with an integer code that tells the view which operation
 * finished. Some codes are fixed here (3 like, 4 comment, 7 report, 8 follow, 9 adverts, 10
 * delete, 11 chat-up gift, 0/1 feed refresh or load-more), while other methods use the caller's
 * code. Permission checks go through PermissionUtil with an RxPermissions built on AppManager's
 * top activity. Reports with screenshots upload files one by one, each upload first fetching
 * temporary storage credentials, and then send the report. Refreshed feed lists are cached as JSON
 * through TrendCacheProvide.
 */
package com.mirovia.chat.trend.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.base.SampleApplication;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.core.http.RxUtils;
import com.mirovia.chat.commonsdk.db.dao.PickupListDao;
import com.mirovia.chat.commonsdk.db.dao.UserChatUpDao;
import com.mirovia.chat.commonsdk.db.entity.PickupListEntity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.thirty.SDKTencentCosUtil;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.commonsdk.widget.GiftAnimationView;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.ClipChatUpResultBean;
import com.mirovia.chat.expose.model.PhonographBean;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.net.ApiException;
import com.mirovia.chat.expose.net.ResponseHelper;
import com.mirovia.chat.expose.net.entity.CommonWords;
import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.mvp.contract.TrendContract;
import com.mirovia.chat.trend.mvp.model.entity.CommentBean;
import com.mirovia.chat.trend.mvp.model.entity.GreatListBean;
import com.mirovia.chat.trend.mvp.model.entity.LoveSubjectBean;
import com.mirovia.chat.trend.mvp.model.entity.TrendCacheProvide;
import com.mirovia.chat.trend.mvp.model.entity.UploadBean;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * One instance per fragment scope; the model and view come through the constructor, and the fields
 * below are injected after construction.
 */
@FragmentScope
public class TrendPresenter extends BasePresenter<TrendContract.Model, TrendContract.View> {
    /**
     * Result code sent to the view only when CAMERA and RECORD_AUDIO are both granted in
     * requestCameraRecordAudioPermission.
     */
    public static final int OPERATE_CAMERA_RECORD_AUDIO = 99;
    /**
     * Result code sent, with a success toast, when the screenshot report sent by
     * reportUserWithImage succeeds.
     */
    public static final int OPERATE_REPORT = 19;

    /**
     * Given to every ErrorHandleSubscriber and to PermissionUtil; errors not handled in an
     * override end up here. Set to null in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Source of the top activity used by handleResult, RxPermissions, the location service, the
     * reply-hint preference and the gift animation. Set to null in onDestroy.
     */
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Context for the trend caches and the storage upload.
     */
    @Inject
    Application mApplication;

    @Inject
    public TrendPresenter(TrendContract.Model model, TrendContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Requests adverts with the fixed argument 2, using the applyNoShowSchedulers variant rather
     * than applySchedulers, and reports the list under code 9.
     */
    public void advertList() {
        mModel.advertList(2)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<AdvertBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<AdvertBean> advertList) {
                        mRootView.operateSuccess(9, advertList);
                    }
                });
    }


    /**
     * 恋爱专题
     *
     * @param operateType
     */
    public void loveSubject(int operateType) {
        // Always requests with argument 1. The list comes back under the caller's operateType, so
        // one request can serve several view slots.
        mModel.loveSubject(1)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<LoveSubjectBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<LoveSubjectBean> loveSubjectList) {
                        mRootView.operateSuccess(operateType, loveSubjectList);
                    }
                });
    }

    /**
     * The response body is ignored. Success is reported in onComplete as code 8 with the followed
     * user id, so the view learns which user to mark.
     */
    public void followUser(int position, String to_user_id, String trendId) {
        mModel.followUser(to_user_id, trendId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        // The base completion handling runs before the view is notified.
                        super.onComplete();
                        mRootView.operateSuccess(8, to_user_id);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * 权限判断（定位）
     * <p>
     * operateType     申请权限成功
     * operateType + 1 权限失败
     * operateType + 2 定位未打开
     *
     * @param operateType 操作码
     */
    public void requestLocationPermission(final int operateType) {
        // mAppManager is null after onDestroy, and the top activity can be null when no activity
        // is in front. In both cases the method returns without any callback to the view.
        if(null == mAppManager)
            return;
        if(null == mAppManager.getTopActivity())
            return;
        //是否打开定位
        LocationManager lm = (LocationManager) mAppManager.getTopActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        if(lm.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            gps_enabled = true;
        }
        if(gps_enabled)
            try {
                // Fine and coarse location are requested together. Any exception thrown while
                // building the request, including from casting the top activity to
                // FragmentActivity, is only printed, and the view gets no callback.
                PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        mRootView.operateSuccess(operateType, null);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        mRootView.operateSuccess(operateType + 1, null);
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        mRootView.operateSuccess(operateType + 1, null);
                    }

                }, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        else
            mRootView.operateSuccess(operateType + 2, null);
    }

    /**
     * Requests CAMERA and RECORD_AUDIO together. Granting both sends OPERATE_CAMERA_RECORD_AUDIO.
     * Either kind of denial only shows the error string and calls no operateSuccess.
     */
    public void requestCameraRecordAudioPermission() {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.operateSuccess(OPERATE_CAMERA_RECORD_AUDIO, null);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(mRootView.getStringById(R.string.error_permission_camera_recode_audio));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(mRootView.getStringById(R.string.error_permission_camera_recode_audio));
            }
        }, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 追chatJUST
     *
     * @param operaType
     * @param toUserID
     * @param avatar
     * @param name
     * @param position
     */
    public void clipChatUp(final int operaType, String toUserID, String avatar, String name, final int position) {
        // The view always gets operaType with a ClipChatUpResultBean and tells the outcomes apart
        // by its fourth constructor value. That value is 1 on completion, 2 for API code 222225
        // and 3 for API code 222226, and the last two carry the server message. position is passed
        // back so the view can find the row.
        mModel.clipChatUp(toUserID)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        mRootView.operateSuccess(operaType, new ClipChatUpResultBean(toUserID, name, avatar, 1, position));
                    }

                    @Override
                    public void onNext(JsonObject jSonObject) {

                    }

                    // For the two handled codes, super.onError is not called, so mErrorHandler
                    // never sees them. All other errors, including non-API ones, go to the default
                    // handling and the view gets no bean.
                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof ApiException) {
                            ApiException e = ((ApiException) throwable);
                            if (e.getCode() == 222225) {
                                ClipChatUpResultBean bean = new ClipChatUpResultBean(toUserID, name, avatar, 2, position);
                                bean.errorMessage = throwable.getMessage();
                                mRootView.operateSuccess(operaType, bean);
                            } else if (e.getCode() == 222226) {
                                ClipChatUpResultBean bean = new ClipChatUpResultBean(toUserID, name, avatar, 3, position);
                                bean.errorMessage = throwable.getMessage();
                                mRootView.operateSuccess(operaType, bean);
                            } else {
                                super.onError(throwable);
                            }
                        } else {
                            super.onError(throwable);
                        }
                    }
                });
    }

    /**
     * 我的发布删除
     *
     * @param trends
     */
    public void trendsDelete(String trends) {
        // Completion is reported as code 10 with a null payload. The deleted id is not echoed
        // back, so the caller must remember which item it removed.
        mModel.trendsDelete(trends)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(10, null);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * 聊天常用词语 -- 获取
     *
     * @param operateType
     */
    public void getCommonWords(final int operateType) {
        // Sends the logged-in user's sex from LoginUserService and the fixed string "1.0"; the
        // list is returned under the caller's code.
        mModel.getCommonWords(LoginUserService.getInstance().getSex(), "1.0")
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<CommonWords>>(mErrorHandler) {
                    @Override
                    public void onNext(List<CommonWords> commonWords) {
                        mRootView.operateSuccess(operateType, commonWords);
                    }
                });
    }

    /**
     * 聊天常用词语 -- 添加
     *
     * @param operateType
     * @param content
     * @param isChatUp
     */
    public void addCommonWords(final int operateType, String content, int isChatUp) {
        // Success is reported from onNext with a null payload, so the view has to reload the list
        // (for example through getCommonWords) to see the new entry.
        mModel.addCommonWords(content, isChatUp)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.operateSuccess(operateType, null);
                    }
                });
    }

    /**
     * 举报
     *
     * @param user_id
     * @param fee_id
     * @param resource_id
     * @param level
     * @param type
     * @param screenshots
     * @param text
     * @param source
     */
    private void report(String user_id, String fee_id, String resource_id, int level, int type, String screenshots, String text, int source) {
        // Full report call, used only by reportUserWithImage with the screenshots JSON and source
        // 0. Completion shows the success toast and then sends OPERATE_REPORT.
        mModel.report(user_id, fee_id, resource_id, level, type, screenshots, text, source)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showMessage(mRootView.getStringById(R.string.success_report));
                        mRootView.operateSuccess(OPERATE_REPORT, null);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * Short form of the report: resource id, screenshots and text are empty strings and type is 1.
     * Completion sends code 7 without a toast, unlike the screenshot form.
     */
    public void report(String user_id, String fee_id, int level, int source) {
        mModel.report(user_id, fee_id, "", level, 1, "", "", source)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(7, null);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * 点赞
     *
     * @param position
     * @param feed_id
     * @param r_user_id
     */
    public void trendsLike(final int position, String feed_id, String r_user_id, final boolean loading, int type, int subject, List<?> imgs) {
        // The "like" analytics event is logged before the request, so it is recorded even when the
        // request fails. The image count is 0 when imgs is null.
        AnalyticsUtils.trendInteractive(SampleApplication.getApplication(), type, subject, (imgs == null) ? 0 : imgs.size(), LoginUserService.getInstance().getId(), "like", String.valueOf(LoginUserService.getInstance().getAge()), String.valueOf(LoginUserService.getInstance().getSex()));
        mModel.trendsLike(feed_id, r_user_id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Code 3 carries the adapter position. The success toast appears only when
                        // the caller passed loading as true.
                        mRootView.operateSuccess(3, position);
                        if (loading)
                            mRootView.showMessage(mRootView.getStringById(R.string.success_like));
                    }

                    @Override
                    public void onNext(Object obj) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The default error handling runs first. For ApiException code 10002, the
                        // view also gets operateSuccess with 10002 itself as the code and the
                        // position as payload.
                        super.onError(throwable);
                        if(throwable instanceof ApiException){
                            ApiException apiException = (ApiException) throwable;
                            if(apiException.getCode() == 10002){
                                mRootView.operateSuccess(10002, position);
                            }
                        }
                    }
                });
    }

    /**
     * 追chatUP
     *
     * @param toUserID
     * @param name
     * @param avatar
     */
    public void accordChatUp(String toUserID, String source, String feed_id, final String avatar, final String name) {
        // Acts only when the response object contains giftImg. It then marks the user as
        // chatted-up in UserChatUpDao, adds a PickupListEntity with the given name and avatar,
        // plays the gift animation on the top activity, and sends code 11. A response without
        // giftImg changes nothing.
        mModel.accordChatUp(toUserID, source, feed_id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject obj) {
                        if (obj != null) {
                            if (obj.has("giftImg")) {
                                // This check comes before the DAO writes, so with no top activity
                                // no local state is changed either.
                                if (mAppManager.getTopActivity() == null) return;
                                UserChatUpDao.getInstance().setChatUp(LoginUserService.getInstance().getId(), toUserID, true);
                                PickupListDao.getInstance().put(new PickupListEntity(LoginUserService.getInstance().getId(), toUserID, name, avatar));
                                GiftAnimationView.addToWindow(mAppManager.getTopActivity(), obj.get("giftImg").getAsString());
                                mRootView.operateSuccess(11, null);
                            }
                        }
                    }
                });
    }

    /**
     * The result is discarded and errors go only to mErrorHandler.
     */
    public void trendsClickEvent(int eventType, String trendId) {
        mModel.trendsClickEvent(eventType, trendId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * 关注和推荐列表
     *
     * @param isRefresh
     * @param type
     * @param userId
     * @param trendId
     * @param page
     * @param size
     */
    public void trendsList(boolean isRefresh, String userId, String trendId, int type, int page, int size) {
        // isRefresh is passed to the scheduler transformer and also picks the view code: 0 for
        // refresh, 1 for load-more. On a refresh, a non-empty list is cached as JSON: type 1 goes
        // to the attention cache, any other type to the recommend cache. An empty refresh clears
        // only the attention cache. Example: refresh with type 2 and an empty list leaves the
        // recommend cache unchanged and sends (0, empty list).
        mModel.trendsList(userId, trendId, type, page, size)
                .compose(RxUtils.applySchedulers(mRootView, isRefresh))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<TrendsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<TrendsBean> list) {
                        if (isRefresh) {
                            if (!list.isEmpty()) {
                                if (type == 1)
                                    TrendCacheProvide.cacheAttentionTrend(mApplication, new Gson().toJson(list));
                                else
                                    TrendCacheProvide.cacheRecommendTrend(mApplication, new Gson().toJson(list));
                            } else {
                                if (type == 1)
                                    TrendCacheProvide.cacheAttentionTrend(mApplication, "");
                            }
                        }
                        mRootView.operateSuccess(isRefresh ? 0 : 1, list);
                    }
                });
    }

    /**
     * Same flow as trendsList, but an empty refresh clears the nearby cache as well, so that cache
     * always matches the latest first page.
     */
    public void getNearbyTrends(boolean isRefresh, int page, int size) {
        mModel.getNearbyTrends(page, size)
                .compose(RxUtils.applySchedulers(mRootView, isRefresh))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<TrendsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<TrendsBean> list) {
                        if (isRefresh) {
                            if (!list.isEmpty())
                                TrendCacheProvide.cacheNearbyTrend(mApplication, new Gson().toJson(list));
                            else
                                TrendCacheProvide.cacheNearbyTrend(mApplication, "");
                        }
                        mRootView.operateSuccess(!isRefresh ? 1 : 0, list);
                    }
                });
    }

    /**
     * 领取定位红包
     * @param operateType
     */
    public void locationRedPack(int operateType) {
        // The view is notified first. Then the user info is marked with seePeopleNearby 1, the
        // key_location_red_pack preference is set to true, and true is posted on the
        // event_bus_refresh_quest tag so other screens can reload their tasks.
        mModel.locationRedPack()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object object) {
                        mRootView.operateSuccess(operateType,object);
                        LoginUserService.getInstance().getLoginUerInfo().setSeePeopleNearby(1);
                        SPUtils.getInstance().put("key_location_red_pack",true);
                        EventBus.getDefault().post(true, "event_bus_refresh_quest");
                    }
                });
    }

    /**
     * Index of the file being uploaded in reportUserWithImage; reset on each call. It is a field
     * because the anonymous subscriber must change it, and captured locals cannot be changed in
     * Java.
     */
    private int upload_index;

    /**
     * 举报带图的方式
     *
     */
    public void reportUserWithImage(String userId, String feedId, String resourceId, int level, int type, List<String> fileList, int videoIndex, String content) {
        // Uploads the files strictly one after another. Each success appends an UploadBean, and
        // after the last file the screenshot report is sent. An empty fileList uploads nothing and
        // sends no report. A failed upload stops the chain: remaining files are skipped and no
        // report is sent.
        final int file_size = fileList.size();
        upload_index = 0;
        final List<UploadBean> screenshots = new ArrayList<>();
        if (upload_index < file_size) {
            String item = fileList.get(upload_index);
            upload(FileWrap.wrapFeedBackImageOrVideo(item), item, new ErrorHandleSubscriber<String>(mErrorHandler) {
                @Override
                public void onNext(String img_url) {
                    UploadBean bean = new UploadBean();
                    bean.url = img_url;
                    // The type is decided before the index is incremented, so it compares the file
                    // just uploaded. Example: three files with videoIndex 1 are typed image,
                    // video, image.
                    bean.type = (upload_index == videoIndex) ? "video" : "image";
                    screenshots.add(bean);
                    upload_index++;
                    if (upload_index < file_size) {
                        String next = fileList.get(upload_index);
                        // The same subscriber is passed on, so its onNext handles the next file
                        // and keeps the shared screenshots list and index.
                        upload(FileWrap.wrapFeedBackImageOrVideo(next), next, this);
                    } else {
                        report(userId, feedId, resourceId, level, type, new Gson().toJson(screenshots), content, 0);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // The default error handling runs, then loading is hidden.
                    super.onError(throwable);
                    mRootView.hideLoading();
                }

            });
        }
    }

    /**
     * First fetches temporary storage credentials, then uploads with them. The
     * subscribeOn(mainThread) placed below doOnSubscribe makes showLoading run on the main thread,
     * while the credential request itself subscribes on io. With several files, loading is shown
     * and hidden once for each file.
     */
    private void upload(String cosPath, String filePath, ErrorHandleSubscriber<String> errorHandleSubscriber) {
        mModel.tencentCosSecret()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .concatMap(bean -> {
                    // A credential code other than 0 becomes an ApiException with the server
                    // message and code, which reaches the subscriber's onError.
                    if (bean.getCode() == 0) {
                        return upload(cosPath, filePath, bean.getData());
                    }

                    return Observable.error(new ApiException(bean.getMessage(), bean.getCode()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(errorHandleSubscriber);
    }

    /**
     * Wraps the SDK callback in an Observable. Success emits the remote path returned by the SDK
     * and then completes. Failure emits an ApiException built from the SDK code and message. The
     * temporary secret id, key and session token come from the credential bean.
     */
    private ObservableSource<String> upload(String cosPath, String filePath, TencentCosSecretBean cosSecretBean) {
        return Observable.create(emitter -> SDKTencentCosUtil.getInstance().upload(mApplication, "example-bucket-0000000000", cosPath, filePath, null, cosSecretBean.getTmpSecretId(), cosSecretBean.getTmpSecretKey(), cosSecretBean.getSessionToken(), new SDKTencentCosUtil.UploadCallback() {
            @Override
            protected void onSuccess(String realPath) {
                emitter.onNext(realPath);
                emitter.onComplete();
            }

            @Override
            protected void onFailure(int code, String msg) {
                emitter.onError(new ApiException(msg, code));
            }

        }));
    }

    /**
     * 权限检查
     *
     * @param requestPermission
     * @param permissions
     */
    public void requestPermission(PermissionUtil.RequestPermission requestPermission, String... permissions) {
        // Generic permission check: the caller's callback receives the outcome directly, and the
        // request uses the current top activity.
        PermissionUtil.requestPermission(requestPermission, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler, permissions);
    }

    /**
     * The voice posts of one page, newest first: of one user, or of everyone when userId is empty.
     */
    public void phonographList(int operateType, int page, int size, String userId) {
        // Uses the applyNoShowSchedulers variant and returns the page under the caller's code.
        mModel.phonographList(page, size, userId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<PhonographBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<PhonographBean> list) {
                        mRootView.operateSuccess(operateType, list);
                    }
                });
    }

    /**
     * 随机音乐
     */
    public void phonographMusic(int operateType) {
        // Returns the list of strings under the caller's code.
        mModel.phonographMusic()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<String>>(mErrorHandler) {
                    @Override
                    public void onNext(List<String> strings) {
                        mRootView.operateSuccess(operateType, strings);
                    }
                });
    }

    /**
     * 留声者：用户是否点赞
     */
    public void phonographLike(int operateType, PhonographBean data) {
        // The Boolean from the server is ignored. On completion the view gets back the same
        // PhonographBean that was passed in, so it must update that item itself.
        mModel.phonographLike(data.getId())
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operateType, data);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    /**
     * 厉害用户列表
     */
    public void getGreatList(int operateType, String feedId, int type, int pageIndex, int pageSize) {
        // pageIndex == 1 is passed to the scheduler transformer as the refresh flag, so the first
        // page is treated like a refresh and later pages like load-more.
        mModel.getGreatList(feedId, type, pageIndex, pageSize)
                .compose(RxUtils.applySchedulers(mRootView, pageIndex == 1))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GreatListBean>(mErrorHandler) {
                    @Override
                    public void onNext(GreatListBean greatListBean) {
                        mRootView.operateSuccess(operateType, greatListBean);
                    }
                });
    }

    /**
     * 送礼物
     *
     * @param operateType 操作码
     * @param userId      用户id
     * @param giftId      礼物id
     * @param feedId      发布id
     */
    public void sendGift(int operateType, String userId, String giftId, String feedId) {
        // The lifecycle binding uses DESTROY_VIEW, and the raw JsonObject from the response is
        // passed to the view unchanged.
        mModel.sendGift(userId, giftId, feedId)
                .compose(RxUtils.applySchedulers(mRootView, FragmentEvent.DESTROY_VIEW))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject o) {
                        mRootView.operateSuccess(operateType, o);
                    }
                });
    }

    /**
     * 评论
     *
     * @param feed_id
     * @param content
     * @param p_id
     * @param r_user_id
     */
    public void comment(String feed_id, String content, String p_id, String r_user_id, int type, int subject, List<?> imgs) {
        // The "comment" analytics event is logged before the request, as in trendsLike.
        AnalyticsUtils.trendInteractive(SampleApplication.getApplication(), type, subject, (imgs == null) ? 0 : imgs.size(), LoginUserService.getInstance().getId(), "comment", String.valueOf(LoginUserService.getInstance().getAge()), String.valueOf(LoginUserService.getInstance().getSex()));
        mModel.comment(feed_id, content, p_id, r_user_id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<CommentBean>(mErrorHandler) {
                    @Override
                    public void onNext(CommentBean obj) {
                        // After the first successful comment, the spKeyTrendsReplyHint preference
                        // is set to true; the new comment is then sent under code 4.
                        SPHelper.setBooleanSF(mAppManager.getTopActivity(), "spKeyTrendsReplyHint", true);
                        mRootView.operateSuccess(4, obj);
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the view still gets code 4, but with a null payload, so it
                        // can clear its input state before the default error handling runs.
                        mRootView.operateSuccess(4, null);
                        super.onError(throwable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references after the base cleanup. requestLocationPermission
        // returns early when mAppManager is null, which it is after this point.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
