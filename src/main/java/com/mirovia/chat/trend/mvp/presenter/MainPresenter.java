/*
 * Presenter for the trend screens. Each public method starts one request through the injected
 * model and passes it through the RxUtils scheduler transformers and ResponseHelper.handleResult.
 * It reports the outcome to the view through operateSuccess, which takes an integer operation code
 * and a payload, or through showMessage. Posting a trend or a report first uploads local files to
 * object storage through the private uploadTencentCos and uploadALiOss pairs, which fetch
 * temporary credentials and then upload, and it chains the returned URLs into the final request.
 * Multi-file uploads walk the list through the shared upload_index field, so only one such
 * sequence may run at a time.
 */
package com.mirovia.chat.trend.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.base.SampleApplication;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.core.http.RxUtils;
import com.mirovia.chat.commonsdk.db.dao.PickupListDao;
import com.mirovia.chat.commonsdk.db.dao.UserChatUpDao;
import com.mirovia.chat.commonsdk.db.entity.PickupListEntity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.thirty.SDKFileUtils;
import com.mirovia.chat.commonsdk.thirty.SDKTencentCosUtil;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.commonsdk.thirty.alioss.ALiOSSObjectWrap;
import com.mirovia.chat.commonsdk.thirty.alioss.AliOssSecret;
import com.mirovia.chat.commonsdk.thirty.alioss.SDKALiOssUtil;
import com.mirovia.chat.commonsdk.utils.SDKImageUtils;
import com.mirovia.chat.commonsdk.widget.GiftAnimationView;
import com.mirovia.chat.expose.model.ClipChatUpResultBean;
import com.mirovia.chat.expose.model.ImageBean;
import com.mirovia.chat.expose.model.PhonographBean;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.model.VideoBean;
import com.mirovia.chat.expose.net.ApiException;
import com.mirovia.chat.expose.net.ResponseHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.chat.expose.utils.TrendUtils;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.mvp.contract.MainContract;
import com.mirovia.chat.trend.mvp.model.entity.CommentBean;
import com.mirovia.chat.trend.mvp.model.entity.LoveSubjectBean;
import com.mirovia.chat.trend.mvp.model.entity.PhonographCommentBean;
import com.mirovia.chat.trend.mvp.model.entity.PhonographCommentWrap;
import com.mirovia.chat.trend.mvp.model.entity.PhonographTopic;
import com.mirovia.chat.trend.mvp.model.entity.TrendNoticeBean;
import com.mirovia.chat.trend.mvp.model.entity.UploadBean;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * One instance lives per activity component. Results reach the view as operateSuccess codes: the
 * fixed values 0 to 8, 11, 19, 99 and 100, or an operateType chosen by the caller. The fixed codes
 * overlap between methods, so a view that issues several requests must tell the results apart by
 * what it asked for or by the payload type.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {

    /**
     * Every ErrorHandleSubscriber in this class is built with this handler, so any failure not
     * overridden locally goes to the app-wide handling. onDestroy sets it to null, so no request
     * may be started after that.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Supplies the top activity. It serves as the context for ResponseHelper, shared preferences,
     * the gift animation and analytics, and it is also the activity handed to RxPermissions. The
     * permission methods cast it to FragmentActivity, so calling them while any other activity is
     * on top throws ClassCastException.
     */
    @Inject
    AppManager mAppManager;


    /**
     * Cursor into the file list of the current multi-file upload. reportUserWithImage and
     * submitTrendsWithImages reset it, and each successful upload callback advances it. It is a
     * field rather than a local variable, so two sequences started at once would advance the same
     * counter and read the wrong files.
     */
    private int upload_index = 0;
    /**
     * Operation code sent to the view once a report with uploaded screenshots has been accepted.
     */
    public final static int OPERATE_REPORT = 19;
    /**
     * Operation code sent when both CAMERA and RECORD_AUDIO are granted.
     */
    public static final int OPERATE_CAMERA_RECORD_AUDIO = 99;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of trends. On success the view receives code 0 when isRefresh is true and
     * code 1 otherwise. isRefresh is also handed to RxUtils.applySchedulers. Failures go only to
     * mErrorHandler, so the view gets no operateSuccess call for a failed page.
     */
    public void trendsList(boolean isRefresh, String userId, String trendId, int type, int page, int size, int subject) {
        mModel.trendsList(userId, trendId, type, page, size, subject)
                .compose(RxUtils.applySchedulers(mRootView, isRefresh))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<TrendsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<TrendsBean> obj) {
                        mRootView.operateSuccess(isRefresh ? 0 : 1, obj);
                    }
                });
    }

    /**
     * Logs an analytics "comment" event before the request starts. The event carries the trend
     * type, the subject, the image count (0 when imgs is null) and the logged-in user's id, age
     * and sex. Because it is logged first, the event is recorded even if the request later fails.
     */
    public void comment(String feedID, String content, String rID, String rUserID, int type, int subject, List<?> imgs) {
        AnalyticsUtils.trendInteractive(SampleApplication.getApplication(), type, subject, null == imgs ? 0 : imgs.size(), LoginUserService.getInstance().getId(), "comment",
                String.valueOf(LoginUserService.getInstance().getAge()), String.valueOf(LoginUserService.getInstance().getSex()));
        mModel.comment(feedID, content, rID, rUserID)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<CommentBean>(mErrorHandler) {
                    @Override
                    public void onNext(CommentBean obj) {
                        // A successful reply sets the spKeyTrendsReplyHint flag in shared
                        // preferences, keyed against the top activity, before the view is told.
                        SPHelper.setBooleanSF(mAppManager.getTopActivity(), "spKeyTrendsReplyHint", true);
                        mRootView.operateSuccess(4, obj);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the view still receives code 4, but with a null payload, and
                        // it receives this before the default error handling runs. A null
                        // CommentBean is therefore how the view tells a failed post from a
                        // successful one.
                        mRootView.operateSuccess(4, null);
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads a page of comments for one trend. The view receives code 1 for a refresh and code 2
     * for a later page. Code 1 also means a non-refresh trend page in trendsList, so a view using
     * both must check the payload type.
     */
    public void commentList(boolean isRefresh, String feedID, int page, int size) {
        mModel.trendsCommentList(feedID, page, size)
                .compose(RxUtils.applySchedulers(mRootView, isRefresh))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<CommentBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<CommentBean> obj) {
                        mRootView.operateSuccess(isRefresh ? 1 : 2, obj);
                    }
                });
    }


    /**
     * Passes true to applySchedulers, as a refresh does. On success it sends the trend as code 0
     * and only then starts commentList for page 1 with size 10. The comments therefore load
     * strictly after the detail, and they arrive as code 1. If the detail fails, no comments are
     * requested.
     */
    public void trendsDetail(String feedID) {
        mModel.trendsDetail(feedID).compose(RxUtils.applySchedulers(mRootView, true))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<TrendsBean>(mErrorHandler) {
                    @Override
                    public void onNext(TrendsBean obj) {
                        mRootView.operateSuccess(0, obj);
                        commentList(true, feedID, 1, 10);
                    }
                });
    }

    /**
     * Logs an analytics "like" event in the same form as comment, then sends the request. The
     * response body is ignored, and success is reported from onComplete as code 3. The loading
     * argument is not used by the request; it is only echoed back to the view as the payload.
     */
    public void trendsLike(String feedID, String touserID, boolean loading, int type, int subject, List<?> imgs) {
        AnalyticsUtils.trendInteractive(SampleApplication.getApplication(), type, subject, null == imgs ? 0 : imgs.size(), LoginUserService.getInstance().getId(), "like",
                String.valueOf(LoginUserService.getInstance().getAge()), String.valueOf(LoginUserService.getInstance().getSex()));
        mModel.trendsLike(feedID, touserID)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(3, loading);
                    }

                    // The response payload is not used; completion alone signals that the like was
                    // accepted.
                    @Override
                    public void onNext(Object obj) {

                    }
                });
    }


    /**
     * Echoes the list position back to the view as code 6 when the request completes, so the view
     * can find the affected row without any payload from the server.
     */
    public void commentLike(int position, String feedID, String rID) {
        mModel.commentLike(feedID, rID)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(6, position);
                    }

                    @Override
                    public void onNext(Object obj) {

                    }
                });
    }

    /**
     * Click tracking with no view callback. It uses applyNoShowSchedulers rather than
     * applySchedulers, and its result is discarded. Failures still reach mErrorHandler.
     */
    public void trendsClickEvent(int eventType, String feedID) {
        mModel.trendsClickEvent(eventType, feedID)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object obj) {

                    }
                });
    }

    /**
     * The caller chooses the operation code, so one deletion call can serve several screens. The
     * position is echoed back as the payload when the request completes.
     */
    public void commentDelete(int operateType, int position, String cID) {
        mModel.commentDelete(cID)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operateType, position);
                    }

                    @Override
                    public void onNext(Object obj) {

                    }
                });
    }

    /**
     * Uploads the report files one at a time, then submits the report with a JSON array of
     * UploadBean entries, each holding a url and a type. CommonConfigService.getStore selects the
     * backend once: "al" uses the OSS path and any other value uses COS. The file at videoIndex is
     * tagged "video" and every other file "image". For example, three files with videoIndex 2 give
     * image, image, video. With an empty list nothing is uploaded and no report is sent.
     */
    public void reportUserWithImage(String userID, String feedID, String resourceID, int level, int type, List<String> imgs, int videoIndex, String content, String chatContent) {
        // The size is captured once and serves as the stop condition for every callback, so the
        // list must not change while the upload runs.
        final int file_size = imgs.size();
        // Zeroed before the first upload, because both branches below read the shared cursor to
        // pick the next file and to decide the video tag.
        upload_index = 0;
        // Collects results across the asynchronous callbacks; it is final so the anonymous
        // subscribers can append to it.
        final List<UploadBean> screenshots = new ArrayList<>();
        if (upload_index < file_size) {
            String img = imgs.get(upload_index);
            if (TextUtils.equals(CommonConfigService.getStore(mApplication), "al")) {
                uploadALiOss(ConfigConstants.ALiOSS.BUCKET, ALiOSSObjectWrap.wrapReportImageOrVideo(img), img, new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String uri) {
                        UploadBean uploadBean = new UploadBean();
                        uploadBean.url = uri;
                        // The tag is decided before the increment, so upload_index still points at
                        // the file that has just been uploaded.
                        uploadBean.type = upload_index == videoIndex ? "video" : "image";
                        screenshots.add(uploadBean);
                        upload_index++;
                        if (upload_index < file_size) {
                            String img = imgs.get(upload_index);
                            // Passing this hands the same subscriber to the next upload, so
                            // screenshots and the stop check stay in one object. The chain ends
                            // when upload_index reaches file_size.
                            uploadALiOss(ConfigConstants.ALiOSS.BUCKET, ALiOSSObjectWrap.wrapReportImageOrVideo(img), img, this);
                        } else {
                            // Every screenshot URL is now collected, so the report is sent with
                            // source 0 and the screenshots serialized by Gson. The private report
                            // then sends OPERATE_REPORT when it completes.
                            report(userID, feedID, resourceID, level, type, new Gson().toJson(screenshots), content, 0, chatContent);
                        }
                    }
                });
            } else {
                // The COS object key comes from the FileWrap feedback wrapper, while the OSS
                // branch uses ALiOSSObjectWrap.wrapReportImageOrVideo.
                uploadTencentCos(FileWrap.wrapFeedBackImageOrVideo(img), img, new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String uri) {
                        UploadBean uploadBean = new UploadBean();
                        uploadBean.url = uri;
                        uploadBean.type = upload_index == videoIndex ? "video" : "image";
                        screenshots.add(uploadBean);
                        upload_index++;
                        if (upload_index < file_size) {
                            String img = imgs.get(upload_index);
                            uploadTencentCos(FileWrap.wrapFeedBackImageOrVideo(img), img, this);
                        } else {
                            report(userID, feedID, resourceID, level, type, new Gson().toJson(screenshots), content, 0, chatContent);
                        }
                    }

                    // A failed upload stops the chain: the remaining files are skipped and no
                    // report is sent. The loading indicator is hidden after the default error
                    // handling runs.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
            }
        }
    }

    /**
     * Final step of reportUserWithImage, where screenshots is the Gson JSON text. When the request
     * completes, it shows the success_report message and sends OPERATE_REPORT with a null payload.
     */
    private void report(String userID, String feedID, String resourceID, int level, int type, String screenshots, String content, int source, String chatContent) {
        mModel.report(userID, feedID, resourceID, level, type, screenshots, content, source, chatContent)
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
                    public void onNext(Object obj) {

                    }
                });
    }

    /**
     * Report without evidence: screenshots, content and chat content are all sent as empty
     * strings. Completion sends code 7 with a null payload.
     */
    public void report(String userID, String feedID, String resourceID, int level, int type, int source) {
        mModel.report(userID, feedID, resourceID, level, type, "", "", source, "")
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(7, null);
                    }

                    @Override
                    public void onNext(Object obj) {

                    }
                });
    }

    /**
     * Same request as the six-argument overload, except that chatContent is forwarded. It also
     * completes with code 7, so the view receives the same signal from both overloads.
     */
    public void report(String userID, String feedID, String resourceID, int level, int type, int source, String chatContent) {
        mModel.report(userID, feedID, resourceID, level, type, "", "", source, chatContent)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(7, null);
                    }

                    @Override
                    public void onNext(Object obj) {

                    }
                });
    }

    /**
     * Completion sends code 8 with no payload, so the caller must keep track of which trend it
     * asked to delete.
     */
    public void trendsDelete(String trendsID) {
        mModel.trendsDelete(trendsID)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(8, null);
                    }

                    @Override
                    public void onNext(Object obj) {

                    }
                });
    }


    /**
     * On every successful response, the target user is marked as chatted-up for the logged-in user
     * in UserChatUpDao. The gift animation plays only when the JSON has a giftImg field and a top
     * activity exists. This overload never calls back to the view.
     */
    public void accordChatUp(String touserID, String source, String feedID) {
        mModel.accordChatUp(touserID, source, feedID)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject obj) {
                        UserChatUpDao.getInstance().setChatUp(LoginUserService.getInstance().getId(), touserID, true);
                        if (null != obj && obj.has("giftImg") && null != mAppManager.getTopActivity()) {
                            GiftAnimationView.addToWindow(mAppManager.getTopActivity(), obj.get("giftImg").getAsString());
                        }
                    }
                });
    }

    /**
     * In this overload the chat-up record, the pickup-list entry, the gift animation and the code
     * 11 callback all depend on the response having giftImg and on a top activity existing. A
     * successful response without giftImg therefore changes no local state and gives the view no
     * callback.
     */
    public void accordChatUp(String touserID, String source, String feedID, String avatar, String name) {
        mModel.accordChatUp(touserID, source, feedID)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject obj) {
                        if (null != obj && obj.has("giftImg") && null != mAppManager.getTopActivity()) {
                            UserChatUpDao.getInstance().setChatUp(LoginUserService.getInstance().getId(), touserID, true);
                            // Records the logged-in user's id and the target id together with the
                            // name and avatar the caller passed in, so the entry needs no further
                            // lookup to show the user.
                            PickupListDao.getInstance().put(new PickupListEntity(LoginUserService.getInstance().getId(), touserID, name, avatar));
                            GiftAnimationView.addToWindow(mAppManager.getTopActivity(), obj.get("giftImg").getAsString());
                            mRootView.operateSuccess(11, null);
                        }
                    }
                });
    }

    /**
     * Requests CAMERA and RECORD_AUDIO in one call. Code 99 is sent only on success. An ordinary
     * denial and a "never ask again" denial both show the same error message. The top activity is
     * cast to FragmentActivity for RxPermissions.
     */
    public void requestCameraRecordAudioPermission() {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                                             @Override
                                             public void onRequestPermissionSuccess() {
                                                 mRootView.operateSuccess(OPERATE_CAMERA_RECORD_AUDIO,null);
                                             }

                                             @Override
                                             public void onRequestPermissionFailure(List<String> permissions) {
                                                 mRootView.showMessage(mRootView.getStringById(R.string.error_permission_camera_recode_audio));
                                             }

                                             @Override
                                             public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                                 mRootView.showMessage(mRootView.getStringById(R.string.error_permission_camera_recode_audio));
                                             }
                                         }
                , new RxPermissions((FragmentActivity) mAppManager.getTopActivity())
                , mErrorHandler, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Reports every handled outcome as a ClipChatUpResultBean carrying user id, name, avatar, a
     * status number and the list position. Status 1 means the request completed. Status 2 is sent
     * for ApiException code 222225 and status 3 for code 222226, each with the server message
     * attached. Any other error goes to the default handler and the view gets no callback.
     */
    public void clipChatUp(int operateType, String userId, String avatar, String name, int position) {
        mModel.clipChatUp(userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    // Success is signalled from onComplete because the JSON body carries nothing
                    // this method uses.
                    @Override
                    public void onComplete() {
                        mRootView.operateSuccess(operateType, new ClipChatUpResultBean(userId, name, avatar, 1, position));
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {


                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only ApiException carries a server code that can be mapped to a status.
                        // Any other throwable goes straight to the default handler.
                        if (t instanceof ApiException) {
                            ApiException exception = (ApiException) t;
                            if (exception.getCode() == 222225) {
                                ClipChatUpResultBean resultBean = new ClipChatUpResultBean(userId, name, avatar, 2, position);
                                resultBean.errorMessage = t.getMessage();
                                mRootView.operateSuccess(operateType, resultBean);
                            } else if (exception.getCode() == 222226) {
                                ClipChatUpResultBean resultBean = new ClipChatUpResultBean(userId, name, avatar, 3, position);
                                resultBean.errorMessage = t.getMessage();
                                mRootView.operateSuccess(operateType, resultBean);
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
     * Loads the photo through Glide, stamps the watermark and saves the result, all inside
     * Observable.create. Glide's submit().get() blocks and must not run on the main thread, so
     * this work relies on the schedulers that RxUtils.applySchedulers applies. The watermark width
     * is based on a third of the photo width. For example, a 1200 px wide photo calls
     * createWaterMark(400), which yields a mark 392 px wide.
     */
    public void downloadPhotoWithWaterMark(String userPhoto) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            Bitmap bitmap = Glide.with(mApplication).asBitmap().load(userPhoto).submit().get();
            // A copy is passed so that the recycle inside createWaterMarkPhoto frees only the copy
            // and never the bitmap Glide returned.
            Bitmap photoBitmap = createWaterMarkPhoto(bitmap.copy(Bitmap.Config.ARGB_8888, false), createWaterMark((int) (bitmap.getWidth() / 3f)));
            SDKFileUtils.savePhoto(mApplication, photoBitmap);
            // The emitted string is only a completion signal; onNext ignores its value and shows
            // the save_photo_success message.
            emitter.onNext("success");
            emitter.onComplete();
        }).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String s) {
                mRootView.showMessage(mRootView.getStringById(R.string.save_photo_success));
            }
        });
    }

    /**
     * Draws source onto a new ARGB_8888 bitmap of the same size, then places the watermark in the
     * top-right corner. The gap to the top and right edges is one tenth of the watermark width.
     * Example: w = 1200 with a 392 px mark gives a margin of 39, so the mark starts at x = 1200 -
     * (392 + 39) = 769 and y = 39. Both inputs are recycled, so callers must not touch them
     * afterwards.
     */
    private Bitmap createWaterMarkPhoto(Bitmap source, Bitmap watermark) {
        //内容宽
        int w = source.getWidth();
        //内容高
        int h = source.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        //水印边距
        int verticalEdge = watermark.getWidth() / 10;
        // The canvas writes into the new bitmap, which leaves source unchanged. The copy made by
        // the caller is immutable, so it could not be drawn on directly.
        Canvas cv = new Canvas(bitmap);
        //在画布 0，0坐标上开始绘制原始图片
        cv.drawBitmap(source, 0, 0, null);
        //在画布上绘制水印图片
        cv.drawBitmap(watermark, w - (watermark.getWidth() + verticalEdge), verticalEdge, null);
        // Recycling happens only after both draws, because the canvas has already copied their
        // pixels into the new bitmap. Any exception here is printed and the finished bitmap is
        // still returned.
        try {
            source.recycle();
            watermark.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Scales the watermark drawable by one factor on both axes, so the aspect ratio is kept. The
     * filter flag passed to createBitmap smooths the scaled pixels. The decoded drawable is then
     * recycled.
     */
    private Bitmap createWaterMark(int contentWidth) {
        //水印图片
        Bitmap watermark = BitmapFactory.decodeResource(mApplication.getResources(), R.drawable.ic_yiqi_watermark_text);
        // Factor = target width / drawable width. For example, contentWidth 400 and a 200 px wide
        // drawable give 392 / 200 = 1.96, so a 50 px tall drawable becomes 98 px tall.
        float active = (contentWidth * 0.98f) / watermark.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(active, active);
        //缩放水印图片到内容宽度的0.98倍
        Bitmap bitmap = Bitmap.createBitmap(watermark, 0, 0, watermark.getWidth(), watermark.getHeight(), matrix, true);
        try {
            watermark.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Asks only for RECORD_AUDIO. The caller's callback handles every outcome, and the presenter
     * sends nothing to the view itself.
     */
    public void requestPermission(PermissionUtil.RequestPermission requestPermission) {
        PermissionUtil.requestPermission(requestPermission, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Checks RECORD_AUDIO against the top activity and returns the result at once. No permission
     * dialog is shown.
     */
    public boolean checkPermission() {
        return PermissionChecker.checkSelfPermission((FragmentActivity) mAppManager.getTopActivity(), Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The whole location permission flow is delegated to PermissionUtil.requestLocation, and
     * results go straight to the caller's callback.
     */
    public void launchLocation(PermissionUtil.RequestPermission requestPermission) {
        PermissionUtil.requestLocation(requestPermission, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler);
    }

    /**
     * The camera permission flow is delegated to PermissionUtil.launchCamera, and results go to
     * the caller's callback.
     */
    public void launchCamera(PermissionUtil.RequestPermission requestPermission) {
        PermissionUtil.launchCamera(requestPermission, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler);
    }

    /**
     * Posts a video trend in stages: check the selection, upload the optional voice clip, then let
     * uploadVideo send the thumbnail and the video before feedAddWithVideo posts. The check passes
     * when the thumb is already an http URL, or when both the local video file and the real thumb
     * file exist. Otherwise the method shows video_no_exists, logs a failed type-2 analytics event
     * and returns without uploading anything.
     */
    public void submitTrendsWithVideo(int subject, String content, String voice, String position, VideoBean videoBean, String voice_time, String lat, String lng, int sendToFriend) {
        // A null bean or an empty local URL counts as no video selected and goes to the
        // unselect_video branch at the bottom.
        if (null != videoBean && !TextUtils.isEmpty(videoBean.getLocalUrl())) {
            Timber.d(" ===videoBean.getUrl()" + videoBean.getUrl() + "                   videoBean.getRealThumbPath() " + videoBean.getRealThumbPath());
            Timber.d("==============" + SDKFileUtils.isFileExists(videoBean.getUrl()) + "                    " + SDKFileUtils.isFileExists(videoBean.getRealThumbPath()));
            if (videoBean.getThumb().startsWith("http") || (SDKFileUtils.isFileExists(videoBean.getLocalUrl()) && SDKFileUtils.isFileExists(videoBean.getRealThumbPath()))) {
                mRootView.showLoading();
            } else {
                mRootView.showMessage(mRootView.getStringById(R.string.video_no_exists));
                AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 2, 0, 0, voice, position, false, mRootView.getStringById(R.string.video_no_exists));
                return;
            }
            if (!TextUtils.isEmpty(voice)) {
                // The voice upload must finish first, because its URL is part of the post. A
                // failure stops the chain there, logs a failed type-2 event and hides loading.
                uploadTencentCos(FileWrap.wrapTrendsVoice(voice), voice, new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String voice_url) {
                        Timber.d("=================onNext");
                        uploadVideo(subject, content, voice_url, position, videoBean, voice_time, lat, lng, sendToFriend);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Timber.d("=================onError");
                        AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 2, 0, 0, voice, position, false, t.getMessage());
                        mRootView.hideLoading();
                    }
                });

            } else {
                // Without voice, voice_time is also sent empty, so the post carries no duration
                // for a clip that does not exist.
                uploadVideo(subject, content, "", position, videoBean, "", lat, lng, sendToFriend);
            }
        } else {
            mRootView.showMessage(mRootView.getStringById(R.string.unselect_video));
            AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 2, 0, 0, voice, position, false, mRootView.getStringById(R.string.unselect_video));
        }
    }

    /**
     * Uploads the thumbnail first and writes its URL into videoBean. Only then does it upload the
     * video file and write that URL as well, so the caller's VideoBean ends up holding remote URLs
     * for feedAddWithVideo. A failure at either step logs a failed analytics event, hides loading
     * and skips the post.
     */
    private void uploadVideo(int subject, String content, String voice_url, String position, VideoBean videoBean, String voice_time, String lat, String lng, int sendToFriend) {
        uploadTencentCos(FileWrap.wrapTrendsPhoto(videoBean.getRealThumbPath()), videoBean.getRealThumbPath(), new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String thumb_url) {
                Timber.d("=================uploadVideo  onNext");
                videoBean.setThumb(thumb_url);
                uploadTencentCos(FileWrap.wrapTrendsVideo(videoBean.getLocalUrl()), videoBean.getLocalUrl(), new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String video_url) {
                        // From here on, videoBean holds remote URLs for both the thumb and the
                        // video, and that is what the post sends.
                        videoBean.setUrl(video_url);
                        Timber.d("=================uploadVideo   videoBean.setUrl(video_url);");
                        feedAddWithVideo(subject, content, voice_url, position, videoBean, voice_time, lat, lng, sendToFriend);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Timber.d("=================uploadVideo  onError");
                        AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 2, 0, 0, voice_url, position, false, t.getMessage());
                        mRootView.hideLoading();
                    }
                });

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 2, 0, 0, voice_url, position, false, t.getMessage());
                mRootView.hideLoading();
            }
        });
    }

    /**
     * An empty list shows unselect_picture, logs a failed type-1 event and uploads nothing.
     * Otherwise the optional voice clip is uploaded first, then uploadImages walks the image list.
     * Without voice, the voice URL and voice_time are both sent as empty strings.
     */
    public void submitTrendsWithImages(int subject, String content, String voice, String position, List<String> imgs, String voice_time, String lat, String lng, int sendToFriend) {
        if (imgs.isEmpty()) {
            mRootView.showMessage(mRootView.getStringById(R.string.unselect_picture));
            AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 1, imgs.size(), subject, voice, position, false, mRootView.getStringById(R.string.unselect_picture));
            return;
        }
        // uploadImages starts from whatever upload_index holds, so the cursor must be zeroed
        // before the voice upload and the image chain begin.
        upload_index = 0;
        if (!TextUtils.isEmpty(voice)) {
            uploadTencentCos(FileWrap.wrapTrendsVoice(voice), voice, new ErrorHandleSubscriber<String>(mErrorHandler) {
                @Override
                public void onNext(String voice_url) {
                    uploadImages(subject, content, voice_url, position, imgs, voice_time, lat, lng, sendToFriend);
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 1, imgs.size(), subject, voice, position, false, t.getMessage());
                    mRootView.hideLoading();
                }
            });

        } else {
            uploadImages(subject, content, "", position, imgs, "", lat, lng, sendToFriend);
        }
    }

    /**
     * Posts a trend that carries vroomID and its avatar, owner, title and description, uploading
     * an optional voice clip first. Analytics for this path use type 4. Without voice, the voice
     * URL and voice_time are sent as empty strings.
     */
    public void submitTrendWithLink(int subject, String content, String voice, String position
            , String voice_time, String lat, String lng, String vroomID, String vroomAvatar, String vroomOwner, String vroomTitle, String vroomDesc, int sendToFriend) {
        if (!TextUtils.isEmpty(voice)) {
            uploadTencentCos(FileWrap.wrapTrendsVoice(voice), voice, new ErrorHandleSubscriber<String>(mErrorHandler) {
                @Override
                public void onNext(String voice_url) {
                    feedAddWithLink(subject, content, voice_url, position, voice_time
                            , lat, lng, vroomID, vroomAvatar, vroomOwner, vroomTitle, vroomDesc, sendToFriend);

                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 4, 0, 0, voice, position, false, t.getMessage());
                    mRootView.hideLoading();
                }
            });

        } else {
            feedAddWithLink(subject, content, "", position, "", lat, lng, vroomID, vroomAvatar, vroomOwner, vroomTitle, vroomDesc, sendToFriend);
        }
    }

    /**
     * Two-step upload. It first fetches temporary COS credentials from the model, then uploads the
     * file with them. Code 0 means the credentials can be used; any other code becomes an
     * ApiException with the server's message and code. Loading is shown on subscribe and hidden in
     * doFinally after success, failure or disposal. The chain is bound to the view's DESTROY
     * event, so a destroyed activity disposes any upload still running.
     */
    private void uploadTencentCos(String cosPath, String filePath, ErrorHandleSubscriber<String> errorHandleSubscriber) {
        // The subscribeOn(mainThread) right after doOnSubscribe makes showLoading run on the main
        // thread. The subscribeOn(io) next to the source keeps the credential request on an io
        // thread.
        mModel.tencentCosSecret().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .concatMap(bean -> {
                    // concatMap turns each credential response into one upload and keeps the
                    // uploads in order. A response with any other code is turned into an error,
                    // and no upload is attempted.
                    if (bean.getCode() == 0) {
                        return uploadTencentCos(cosPath, filePath, bean.getData());
                    }
                    return Observable.error(new ApiException(bean.getMessage(), bean.getCode()));
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(errorHandleSubscriber);
    }

    /**
     * Wraps the callback-based COS upload in an Observable. The upload starts at subscription
     * time. onSuccess emits the remote URL and completes, and onFailure errors with an
     * ApiException built from the SDK's code and message.
     */
    private ObservableSource<String> uploadTencentCos(String cosPath, String filePath, TencentCosSecretBean cosSecretBean) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                SDKTencentCosUtil.getInstance().upload(mApplication, "example-0000000000", cosPath, filePath, null, cosSecretBean.getTmpSecretId(), cosSecretBean.getTmpSecretKey(), cosSecretBean.getSessionToken(), new SDKTencentCosUtil.UploadCallback() {
                    @Override
                    protected void onSuccess(String url) {
                        emitter.onNext(url);
                        emitter.onComplete();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        emitter.onError(new ApiException(msg, code));
                    }
                });
            }
        });
    }

    /**
     * Same credential-then-upload pattern as the COS version, but with OSS credentials and a
     * caller-given bucket. In this class only reportUserWithImage uses it.
     */
    private void uploadALiOss(String buckName, String objectName, String filePath, ErrorHandleSubscriber<String> errorHandleSubscriber) {
        mModel.getAliOssSecret().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .concatMap(bean -> {
                    if (bean.getCode() == 0) {
                        return uploadALiOss(buckName, objectName, filePath, bean.getData());
                    }
                    return Observable.error(new ApiException(bean.getMessage(), bean.getCode()));
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(errorHandleSubscriber);

    }

    /**
     * The OSS client is initialised with the freshly fetched key id, secret and security token
     * before each upload. Every upload therefore uses the credentials from its own credential
     * request, and the host comes from that same response.
     */
    private ObservableSource<String> uploadALiOss(String buckName, String objectName, String filePath, AliOssSecret aliOssSecret) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                SDKALiOssUtil.getInstance().initOssClient(mApplication, aliOssSecret.AccessKeyId, aliOssSecret.AccessKeySecret, aliOssSecret.SecurityToken);
                SDKALiOssUtil.getInstance().asyncUpload(aliOssSecret.host, buckName, objectName, filePath, new SDKALiOssUtil.OSSUploadCallback() {

                    @Override
                    public void onSuccess(String fileUrl) {
                        emitter.onNext(fileUrl);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        emitter.onError(new ApiException(errorMsg, errorCode));
                    }
                });
            }
        });
    }

    /**
     * Uploads imgs one at a time, starting at upload_index and reusing the same subscriber. For
     * each file it collects an ImageBean with the remote URL and the width and height of the local
     * file. After the last file it posts with feedAddWithImage and resets the cursor to 0. For
     * example, three images give three uploads, then a post with three beans. A failure stops the
     * walk and logs a failed type-1 event.
     */
    private void uploadImages(int subject, String content, String voice_url, String position, List<String> imgs, String voice_time, String lat, String lng, int sendToFriend) {
        final List<ImageBean> imgsUploaded = new ArrayList<>();
        final int img_size = imgs.size();
        // If the cursor is already at or past the end, the else branch posts at once with the
        // empty imgsUploaded list.
        if (upload_index < img_size) {
            String img = imgs.get(upload_index);
            uploadTencentCos(FileWrap.wrapTrendsPhoto(img), img, new ErrorHandleSubscriber<String>(mErrorHandler) {
                @Override
                public void onNext(String img_url) {
                    // Dimensions are read from the local file at upload_index before the cursor is
                    // advanced, so they describe the image whose URL has just arrived.
                    int[] widthHeight = SDKImageUtils.getImageWidthHeight(imgs.get(upload_index));
                    ImageBean bean = new ImageBean(img_url, widthHeight[0], widthHeight[1]);
                    bean.setUrl(img_url);
                    bean.setWidth(widthHeight[0]);
                    bean.setHeight(widthHeight[1]);
                    imgsUploaded.add(bean);
                    upload_index++;
                    if (upload_index < img_size) {
                        String img = imgs.get(upload_index);
                        uploadTencentCos(FileWrap.wrapTrendsPhoto(img), img, this);
                    } else {
                        feedAddWithImage(subject, content, voice_url, position, imgsUploaded, voice_time, lat, lng, sendToFriend);
                        // The cursor is reset after the post is started, so a later sequence
                        // starts from the first file even if its caller does not reset it.
                        upload_index = 0;
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 1, imgs.size(), subject, voice_url, position, false, t.getMessage());
                    mRootView.hideLoading();
                }
            });
        } else {
            feedAddWithImage(subject, content, voice_url, position, imgsUploaded, voice_time, lat, lng, sendToFriend);
            upload_index = 0;
        }
    }

    /**
     * Posts with content type 1 and the uploaded images, passing ActivityEvent.DESTROY to
     * applySchedulers. On success it builds a local TrendsBean from the logged-in user's profile
     * and the submitted fields, saves it through TrendUtils, logs a successful analytics event and
     * sends code 100. A failure logs a failed event and sends no code.
     */
    private void feedAddWithImage(int subject, String content, String voice, String position, List<ImageBean> imgs, String voice_time, String lat, String lng, int sendToFriend) {
        mModel.feedAdd(subject, 1, content, voice, position, null, imgs, voice_time, lat, lng, "", "", "", "", "", "", "", "", sendToFriend)
                .compose(RxUtils.applySchedulers(mRootView, ActivityEvent.DESTROY))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        Log.d("push---", "onNext");
                        TrendsBean trendsBean = new TrendsBean();
                        trendsBean.setAvatar(LoginUserService.getInstance().getAvatar());
                        trendsBean.setNickname(LoginUserService.getInstance().getNickname());
                        trendsBean.setC_type(1);
                        trendsBean.setImgs(imgs);
                        trendsBean.setContent(content);
                        trendsBean.setSex(LoginUserService.getInstance().getSex() + "");
                        trendsBean.setIs_vip(LoginUserService.getInstance().getIsVip());
                        trendsBean.setVoice_time(voice_time);
                        trendsBean.setVoice(voice);
                        trendsBean.setU_id(LoginUserService.getInstance().getId());
                        // The time is stored in whole seconds: for example, 123,456 ms becomes
                        // 123.
                        trendsBean.setTime(System.currentTimeMillis() / 1000L);
                        trendsBean.setSubject(subject);
                        trendsBean.setSelf(true);
                        // The id comes from the response's feedId field. If the field is missing,
                        // get returns null and getAsString throws; the catch lets the bean be
                        // saved without an id and code 100 still be sent.
                        try {
                            trendsBean.setId(jsonObject.get("feedId").getAsString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        trendsBean.setReal_verify_status(LoginUserService.getInstance().getRealVerifyStatus());
                        trendsBean.setOld(LoginUserService.getInstance().getOld());
                        TrendUtils.getInstance().saveTrendsBean(trendsBean);
                        AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 1, null == imgs ? 0 : imgs.size(), subject, voice, position, true, null);
                        mRootView.operateSuccess(100, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.d("push---", "onError" + t.getMessage());
                        AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 1, null == imgs ? 0 : imgs.size(), subject, voice, position, false, t.getMessage());
                    }
                });
    }

    /**
     * The server receives subject 0 and content type 2 whatever subject the caller passed, while
     * the locally saved TrendsBean keeps the caller's subject with c_type 2. Success logs a type-2
     * analytics event.
     */
    private void feedAddWithVideo(int subject, String content, String voice, String position, VideoBean video, String voice_time, String lat, String lng, int sendToFriend) {
        mModel.feedAdd(0, 2, content, voice, position, video, null, voice_time, lat, lng, "", "", "", "", "", "", "", "", sendToFriend)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        TrendsBean trendsBean = new TrendsBean();
                        trendsBean.setAvatar(LoginUserService.getInstance().getAvatar());
                        trendsBean.setNickname(LoginUserService.getInstance().getNickname());
                        trendsBean.setC_type(2);
                        trendsBean.setVideo(video);
                        trendsBean.setContent(content);
                        trendsBean.setSex(LoginUserService.getInstance().getSex() + "");
                        trendsBean.setIs_vip(LoginUserService.getInstance().getIsVip());
                        trendsBean.setVoice_time(voice_time);
                        trendsBean.setVoice(voice);
                        trendsBean.setU_id(LoginUserService.getInstance().getId());
                        trendsBean.setTime(System.currentTimeMillis() / 1000L);
                        trendsBean.setSubject(subject);
                        trendsBean.setSelf(true);
                        try {
                            trendsBean.setId(jsonObject.get("feedId").getAsString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        trendsBean.setReal_verify_status(LoginUserService.getInstance().getRealVerifyStatus());
                        trendsBean.setOld(LoginUserService.getInstance().getOld());
                        TrendUtils.getInstance().saveTrendsBean(trendsBean);
                        AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 2, 0, 0, voice, position, true, null);
                        mRootView.operateSuccess(100, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 1, 0, 0, voice, position, false, t.getMessage());
                    }
                });
    }

    /**
     * Link post: the server receives subject 0 and content type 4, with the vroom values in the
     * last five string slots before sendToFriend. The locally saved TrendsBean has c_type 3, the
     * caller's subject and no vroom data.
     */
    private void feedAddWithLink(int subject, String content, String voice, String position
            , String voice_time, String lat, String lng, String vroomID, String vroomAvatar, String vroomOwner, String vroomTitle, String vroomDesc, int sendToFriend) {
        mModel.feedAdd(0, 4, content, voice, position, null, null, voice_time, lat, lng, "", "", "", vroomID, vroomAvatar, vroomOwner, vroomTitle, vroomDesc, sendToFriend)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        TrendsBean trendsBean = new TrendsBean();
                        trendsBean.setAvatar(LoginUserService.getInstance().getAvatar());
                        trendsBean.setNickname(LoginUserService.getInstance().getNickname());
                        trendsBean.setC_type(3);
                        trendsBean.setContent(content);
                        trendsBean.setSex(LoginUserService.getInstance().getSex() + "");
                        trendsBean.setIs_vip(LoginUserService.getInstance().getIsVip());
                        trendsBean.setVoice_time(voice_time);
                        trendsBean.setVoice(voice);
                        trendsBean.setU_id(LoginUserService.getInstance().getId());
                        trendsBean.setTime(System.currentTimeMillis() / 1000L);
                        trendsBean.setSubject(subject);
                        trendsBean.setSelf(true);
                        try {
                            trendsBean.setId(jsonObject.get("feedId").getAsString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        trendsBean.setReal_verify_status(LoginUserService.getInstance().getRealVerifyStatus());
                        trendsBean.setOld(LoginUserService.getInstance().getOld());
                        TrendUtils.getInstance().saveTrendsBean(trendsBean);
                        AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 4, 0, 0, voice, position, true, null);
                        mRootView.operateSuccess(100, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 4, 0, 0, voice, position, false, t.getMessage());
                    }
                });
    }

    /**
     * Forwards the raw JSON object to the view under the caller's code, so any parsing is up to
     * the view.
     */
    public void dynamicRuleText(int operateType) {
        mModel.dynamicRuleText().compose(RxUtils.applySchedulers(mRootView, ActivityEvent.DESTROY))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mRootView.operateSuccess(operateType, jsonObject);
                    }
                });
    }

    /**
     * Loads a page of notices. pull is handed to applySchedulers the same way isRefresh is in
     * trendsList, and the list is passed through unchanged.
     */
    public void trendNotice(int operateType, boolean pull, int page, int pageSize) {
        mModel.trendNotice(page, pageSize)
                .compose(RxUtils.applySchedulers(mRootView, pull))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<TrendNoticeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<TrendNoticeBean> list) {
                        mRootView.operateSuccess(operateType, list);
                    }
                });
    }


    /**
     * Forwards the returned PhonographTopic unchanged under the caller's code.
     */
    public void phonographTopic(int operateType) {
        mModel.phonographTopic()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<PhonographTopic>(mErrorHandler) {
                    @Override
                    public void onNext(PhonographTopic topic) {
                        mRootView.operateSuccess(operateType, topic);
                    }
                });
    }

    /**
     * Uploads the voice file to COS, then sends its URL with the duration and title. Success gives
     * the view the caller's code with an empty string. If the upload fails, only the default
     * handler runs: the send request is never made and the view gets no callback.
     */
    public void phonographSend(int operateType, String voice, int voiceTime, String title) {
        uploadTencentCos(FileWrap.wrapTrendsVoice(voice), voice, new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String voiceUrl) {
                mModel.phonographSend(voiceUrl, voiceTime, title)
                        .compose(RxUtils.applySchedulers(mRootView))
                        .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                        .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                mRootView.operateSuccess(operateType, "");
                            }
                        });
            }
        });
    }

    /**
     * Always asks the model for argument 1 and shows no loading indicator. The returned list is
     * forwarded unchanged.
     */
    public void loveSubject(int operateType) {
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
     * Success is signalled by completion, not by the Boolean body. The view receives the caller's
     * code with an empty string.
     */
    public void phonographLike(int operateType, String phonographID) {
        mModel.phonographLike(phonographID)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operateType, "");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    /**
     * Forwards the PhonographCommentBean returned by the server under the caller's code.
     */
    public void phonographReply(int operateType, String phonographID, String replyUserId, String replyComment, String replyCommentId) {
        mModel.phonographReply(phonographID, replyUserId, replyComment, replyCommentId).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<PhonographCommentBean>(mErrorHandler) {
                    @Override
                    public void onNext(PhonographCommentBean data) {
                        mRootView.operateSuccess(operateType, data);
                    }
                });
    }

    /**
     * tp and tpID are passed to the model unchanged. When the request completes, the list position
     * is echoed back to the view.
     */
    public void phonographDelete(int operateType, int position, int tp, String tpID) {
        mModel.phonographDelete(tp, tpID).compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operateType, position);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    /**
     * Page 1 is treated as a refresh for applySchedulers: pageToken 1 passes true and 2 passes
     * false. If the wrapper's comments list is null, no callback is made, so the view must not
     * wait for one.
     */
    public void phonographComments(int operateType, int pageToken, int pageSize, String phonographID) {
        mModel.phonographComments(pageToken, pageSize, phonographID).compose(RxUtils.applySchedulers(mRootView, pageToken == 1))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<PhonographCommentWrap>(mErrorHandler) {
                    @Override
                    public void onNext(PhonographCommentWrap commentWrap) {
                        if (null != commentWrap.getComments()) {
                            mRootView.operateSuccess(operateType, commentWrap.getComments());
                        }
                    }
                });
    }

    /**
     * Loads the details without a loading indicator and forwards the PhonographBean under the
     * caller's code.
     */
    public void phonographDetail(int operateType, String phonographID) {
        mModel.phonographDetails(phonographID).compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<PhonographBean>(mErrorHandler) {
                    @Override
                    public void onNext(PhonographBean phonographBean) {
                        mRootView.operateSuccess(operateType, phonographBean);
                    }
                });
    }

    /**
     * After the base cleanup, the injected references are set to null, so the presenter keeps no
     * application or activity-manager reference. Any callback that arrives later and touches
     * mAppManager or mErrorHandler would find null.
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
