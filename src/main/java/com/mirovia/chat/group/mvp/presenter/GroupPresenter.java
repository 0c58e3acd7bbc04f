/*
 * Presenter for group screens that sends each view action to the model as an RxJava request and
 * reports results back through the view's operateSuccess callback, tagged with the operate type
 * the caller passed in. Most requests follow the same chain: RxUtils.applySchedulers for threading
 * tied to the view, then ResponseHelper.handleResult with the current top activity, then an
 * ErrorHandleSubscriber that sends failures to the injected RxErrorHandler. Calls whose payload is
 * ignored report success in onComplete. A few methods map specific ApiException codes to view
 * callbacks. Group icon upload chains a temporary COS credential request into a callback-based
 * Tencent COS upload.
 */
package com.mirovia.chat.group.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.mirovia.chat.commonsdk.core.http.RxUtils;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.thirty.SDKTencentCosUtil;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.GroupBean;
import com.mirovia.chat.expose.model.GroupJoinLimit;
import com.mirovia.chat.expose.model.group.GroupApplyMemberBean;
import com.mirovia.chat.expose.net.ApiException;
import com.mirovia.chat.expose.net.ResponseHelper;
import com.mirovia.chat.expose.net.entity.GroupEnterChatBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.app.pictureselector.GlideCacheEngine;
import com.luck.picture.lib.pictureselector.GlideEngine;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.model.entity.GroupExampleIconBean;
import com.mirovia.chat.group.mvp.model.entity.GroupInfoBean;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberRoomBean;
import com.mirovia.chat.group.mvp.model.entity.ranking.ChatGroupBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * Activity-scoped, so one instance serves every group request made from a single screen; the view
 * reads results by matching the operate type it supplied.
 */
@ActivityScope
public class GroupPresenter extends BasePresenter<GroupContract.Model, GroupContract.View> {
    /**
     * Every ErrorHandleSubscriber gets this handler, so failures go to one app-wide error path
     * unless a method overrides onError without calling super.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Supplies the top activity used for response handling, chat routing, the picture selector and
     * the permission request.
     */
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Context handed to the COS upload helper.
     */
    @Inject
    Application mApplication;

    /**
     * Fixed operate type for uploadUserInfo, which takes no operate type from its caller.
     */
    public static final int OPERATE_UPLOAD_USER_INFO = 1;
    /**
     * Built by Dagger with the module's model and view; BasePresenter holds them as mModel and
     * mRootView.
     */
    @Inject
    public GroupPresenter(GroupContract.Model model, GroupContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches one group's details and hands the parsed GroupInfoBean to the view unchanged.
     */
    public void groupInfo(final int operate_type, String groupId) {
        mModel.groupInfo(groupId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.<GroupInfoBean>handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GroupInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(GroupInfoBean groupInfoBean) {
                        mRootView.operateSuccess(operate_type, groupInfoBean);
                    }
                });
    }

    /**
     * Loads the member rooms of a group and passes the whole list to the view, with no null check.
     */
    public void groupMemberRooms(final int operate_type, String groupId) {
        mModel.groupMemberRooms(groupId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.<List<GroupMemberRoomBean>>handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GroupMemberRoomBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GroupMemberRoomBean> groupMemberRoomBeans) {
                        mRootView.operateSuccess(operate_type, groupMemberRoomBeans);
                    }
                });
    }

    /**
     * The body carries only the "set" value, with no group id. Success is reported on completion,
     * since the response body is ignored.
     */
    public void groupSetDisturb(final int operate_type, final String set) {
        Map<String, Object> map = new HashMap<>();
        map.put("set", set);

        mModel.groupSetDisturb(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        // Besides the requesting view, the new value is posted on EventBus under
                        // the "set_group_disturb" tag, so any other subscriber of that tag sees it
                        // too.
                        mRootView.operateSuccess(operate_type, set);
                        EventBus.getDefault().post(set, "set_group_disturb");
                    }

                    @Override
                    public void onNext(Object Object) {

                    }
                });
    }

    /**
     * Updates one group setting chosen by the caller's key; for example key "mute" and value "1"
     * give the body {"groupId":"g1","mute":"1"} for group g1.
     */
    public void groupSetting(final int operate_type, final String groupId, String key, final String value) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupId", groupId);
        jsonObject.addProperty(key, value);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        mModel.groupSetting(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    // On success the view gets two callbacks with the same operate type: first
                    // here with the server payload, then in onComplete with the value sent.
                    @Override
                    public void onNext(Object Object) {
                        mRootView.operateSuccess(operate_type, Object);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, value);
                    }

                    // Some server codes become view callbacks with their own operate type in place
                    // of the caller's, carrying the value that was sent.
                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ApiException) {
                            ApiException apiException = (ApiException) t;
                            // Code 1434 is answered only by the view callback with operate type
                            // 1434; the return skips super.onError, so the global error handler
                            // never sees it.
                            if (apiException.getCode() == 1434) {
                                mRootView.operateSuccess(1434, value);
                                return;
                            }else if (apiException.getCode() == 1436 || apiException.getCode() == 1435) {
                                mRootView.operateSuccess(1436, value);
                            }
                        }
                        super.onError(t);
                    }
                });
    }


    /**
     * Sends a join application for the given group, target user and reason; on completion the view
     * gets a null result and a success toast.
     */
    public void applyIntoGroup(final int operate_type, String groupId, String to_user_id, String reason) {
        mModel.applyIntoGroup(groupId, to_user_id, reason)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object Object) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, null);
                        mRootView.showMessage(mRootView.getStringById(R.string.success_group_apply_join));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Codes 1409 and 222000 are reported to the view as success with a null
                        // result. They still go on to the global handler, so the error is shown as
                        // well.
                        if(t instanceof ApiException){
                            ApiException apiException = (ApiException)t;
                            if(apiException.getCode() == 1409 ||apiException.getCode() == 222000){
                                mRootView.operateSuccess(operate_type, null);
                            }
                        }
                        super.onError(t);
                    }

                });
    }

    /**
     * Only the group id goes in the request body; name and face URL are kept for routing after the
     * response arrives.
     */
    public void enterGroupChat(final int operate_type, final String groupId, final String groupName, final String groupFaceUrl) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupId", groupId);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        mModel.enterGroupChat(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GroupEnterChatBean>(mErrorHandler) {
                    @Override
                    public void onNext(GroupEnterChatBean data) {
                        // The view is told first, then the group chat opens from the top activity.
                        // The last flag is true when either the at-message count or the
                        // private-message count is above zero; for example 0 and 3 give true, 0
                        // and 0 give false.
                        mRootView.operateSuccess(operate_type, groupName);
                        RouterHelper.jumpGroupChatActivity(mAppManager.getTopActivity(), groupId, groupName, groupFaceUrl, data.getAtMsgNums() > 0 || data.getPrivateMsgNums()>0);
                    }
                });
    }

    /**
     * Signs in to the group; the response body is ignored, and the view gets a null result when
     * the request completes.
     */
    public void groupSign(final int operate_type, final String groupId) {
        mModel.groupSign(groupId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object Object) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    /**
     * Sends only the nickname as JSON. Success is always reported with OPERATE_UPLOAD_USER_INFO,
     * whatever screen made the call.
     */
    public void uploadUserInfo(String nickname) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("nickname", nickname);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        mModel.uploadUserInfo(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(OPERATE_UPLOAD_USER_INFO, null);
                    }
                });
    }

    /**
     * Pages through group members; isRefresh is passed on to applySchedulers, unlike
     * groupMemberSearch, which makes the same model call with the default scheduling.
     */
    public void groupMemberList(final int operate_type, boolean isRefresh, String groupId, String weiwang, int page, int size, String userID) {
        mModel.groupMemberList(groupId, weiwang, page, size, userID)
                .compose(RxUtils.applySchedulers(mRootView, isRefresh))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GroupMemberBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GroupMemberBean> list) {
                        // A null page is dropped, so the view gets no callback for it; an empty
                        // list is still delivered.
                        if (list == null)
                            return;

                        mRootView.operateSuccess(operate_type, list);
                    }
                });
    }

    /**
     * Removes one user from the group. The null check on the view guards against it having been
     * detached before the request completes.
     */
    public void deleteGroupMember(final int operate_type, String group_id, String to_user_id) {
        mModel.deleteGroupMember(group_id, to_user_id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object Object) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mRootView != null) {
                            mRootView.showMessage(mRootView.getStringById(R.string.tips_success));
                            mRootView.operateSuccess(operate_type, null);
                        }
                    }
                });
    }

    /**
     * Mutes the given users; user_id_str, shut_time, forbid_type and note go to the model as they
     * are. On completion a toast is shown and the view gets a null result.
     */
    public void groupForbid(final int operate_type, String GroupId, String user_id_str, int shut_time, String forbid_type, String note) {
        mModel.groupForbid(GroupId, user_id_str, shut_time, forbid_type, note)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showMessage(mRootView.getStringById(R.string.success_forbidden));
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    /**
     * Changes one member's role to the given type string and, on success, returns the same member
     * object to the view.
     */
    public void setGroupIndentity(final int request_type, String GroupId, final String type, final GroupMemberBean member) {
        mModel.setGroupIndentity(GroupId, type, member.getUser_id())
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mRootView != null) {
                            if (TextUtils.equals(type, "VicePatriarch"))
                                mRootView.getStringById(R.string.group_role_vice_patriarch);
                            else if (TextUtils.equals(type, "Elder"))
                                mRootView.getStringById(R.string.group_role_elder);
                            else
                                mRootView.getStringById(R.string.group_role_member);
                            // The role is written into the caller's own GroupMemberBean before it
                            // goes back, so a list holding that bean shows the new type without a
                            // reload.
                            member.setType(type);
                            mRootView.operateSuccess(request_type, member);
                        }
                    }
                });
    }

    /**
     * Uses the same model query as groupMemberList, with default scheduling, and delivers non-null
     * results under the caller's operate type for search screens.
     */
    public void groupMemberSearch(final int operate_type, String groupId, String weiwang, int page, int size, String userID) {
        mModel.groupMemberList(groupId, weiwang, page, size, userID)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GroupMemberBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GroupMemberBean> list) {
                        if (list == null)
                            return;

                        mRootView.operateSuccess(operate_type, list);
                    }
                });
    }

    /**
     * Disbands the group. On completion the view is told first, then the local conversation is
     * deleted, the stored group id is set to an empty string, and the screen closes.
     */
    public void groupDestroy(final int operate_type, final String groupId) {
        mModel.destroyGroup(groupId)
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
                        V2ConversationManagerKit.getInstance().deleteConversation(groupId, true);
                        LoginUserService.getInstance().setGroupId("");
                        mRootView.killMyself();
                    }
                });
    }


    /**
     * Leaves the group. The request carries no group id, which is used here only to delete the
     * local conversation. Unlike groupDestroy, cleanup runs before the view is told and closed.
     */
    public void groupWithdraw(final int operate_type, final String groupId) {
        mModel.groupWithdraw()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object Object) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        V2ConversationManagerKit.getInstance().deleteConversation(groupId, true);
                        LoginUserService.getInstance().setGroupId("");
                        mRootView.operateSuccess(operate_type, null);
                        mRootView.killMyself();
                    }
                });
    }


    /**
     * All eight fields go in one JSON body; a null argument does not stop the request. Success is
     * reported with a null result.
     */
    public void editGroupInfo(final int operate_type, String groupId, String faceUrl, String name, String introduction, String notification,
                              String markType, String markTextMan, String markTextWoman) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupId", groupId);
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("faceUrl", faceUrl);
        jsonObject.addProperty("introduction", introduction);
        jsonObject.addProperty("notification", notification);
        jsonObject.addProperty("markType", markType);
        jsonObject.addProperty("markTextMan", markTextMan);
        jsonObject.addProperty("markTextWoman", markTextWoman);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        mModel.editGroupInfo(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object Object) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    /**
     * Fetches the example group icons and passes the bean straight to the view.
     */
    public void groupExampleIcon(final int operate_type) {
        mModel.groupExampleIcon()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.<GroupExampleIconBean>handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GroupExampleIconBean>(mErrorHandler) {
                    @Override
                    public void onNext(GroupExampleIconBean data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * Requests camera permission through PermissionUtil before opening the gallery. The top
     * activity is cast to FragmentActivity for RxPermissions, so it must be one or the cast throws
     * ClassCastException.
     */
    public void selectorPicture() {
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // single selection, square crop, result delivered with request code 188
                PictureSelector.create(mAppManager.getTopActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                        .selectionMode(1)
                        .withAspectRatio(1,1)
                        .isDragFrame(true)
                        .enableCrop(true)
                        .compress(true)
                        .forResult(188);
            }

            // A plain refusal and a refusal with "never ask again" show the same camera-permission
            // message.
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(mRootView.getStringById(R.string.error_permission_camera));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(mRootView.getStringById(R.string.error_permission_camera));
            }
        }, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler);
    }

    /**
     * Gets temporary COS credentials, then uploads the file and delivers the resulting URL to the
     * view. Loading is shown on subscribe and hidden in doFinally, which runs on success, error or
     * disposal. bindToLifecycle stops the chain with the view.
     */
    public void uploadGroupIcon(final int operate_type, String filePath) {
        // The subscribeOn(mainThread) right after doOnSubscribe makes showLoading run on the main
        // thread, while the credential request itself is subscribed on the io scheduler.
        mModel.tencentCosSecret()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .concatMap(bean -> {
                    // Code 0 means the credentials can be used. Any other code becomes an
                    // ApiException with the server message, which ends the chain before the upload
                    // starts.
                    if (bean.getCode() == 0) {
                        // concatMap starts one upload per credential emission, and the object name
                        // comes from FileWrap.wrapGroupIconCOSName for the local path.
                        return upload(FileWrap.wrapGroupIconCOSName(filePath), filePath, bean.getData());
                    } else {
                        return Observable.error(new ApiException(bean.getMessage(), bean.getCode()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String s) {
                        mRootView.operateSuccess(operate_type, s);
                    }
                });
    }

    /**
     * Wraps the callback-based COS SDK upload in an Observable. It emits the uploaded URL once and
     * then completes, or fails with an ApiException built from the SDK's error code and message.
     */
    private ObservableSource<String> upload(String cosPath, String filePath, TencentCosSecretBean cosSecretBean) {
        return Observable.create(emitter -> {
            // The upload starts only when the Observable is subscribed, using the temporary id,
            // key and session token from the credential bean.
            SDKTencentCosUtil.getInstance().upload(mApplication, "YOUR_COS_BUCKET", cosPath, filePath, null,
                    cosSecretBean.getTmpSecretId(), cosSecretBean.getTmpSecretKey(), cosSecretBean.getSessionToken(), new SDKTencentCosUtil.UploadCallback() {
                        @Override
                        protected void onSuccess(String url) {
                            emitter.onNext(url);
                            emitter.onComplete();
                        }

                        @Override
                        protected void onFailure(int errorCode, String message) {
                            emitter.onError(new ApiException(message, errorCode));
                        }
                    });
        });
    }

    /**
     * Loads pending join applications, always passing true as the scheduling flag, and hands the
     * list to the view without a null check.
     */
    public void groupApplyList(final int operate_type, String group_id) {
        mModel.groupApplyList(group_id)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GroupApplyMemberBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GroupApplyMemberBean> list) {
                        mRootView.operateSuccess(operate_type, list);
                    }
                });
    }

    /**
     * Applies one status to every user in user_id_str at once; on completion the view gets a null
     * result.
     */
    public void groupManyPass(final int operate_type, String GroupId, int status, String user_id_str) {
        mModel.groupManyPass(GroupId, status, user_id_str)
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
     * Uses the group id as the search argument of the square group list, with an empty second
     * argument, fixed page 1 and size 10, so at most the first ten matches come back; a null list
     * gives no callback.
     */
    public void searchGroup(final int operate_type, String groupId) {
        mModel.chatSquareGroupList(groupId, "", 1, 10)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<ChatGroupBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ChatGroupBean> list) {
                        if (list == null)
                            return;

                        mRootView.operateSuccess(operate_type, list);
                    }
                });
    }

    /**
     * Fetches the current user's group. Any failure is turned into a null result under the same
     * operate type, so the view can treat error and "no group" the same.
     */
    public void selfGroupInfo(final int operate_type) {
        mModel.selfGroupInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GroupBean>(mErrorHandler) {
                    @Override
                    public void onNext(GroupBean list) {
                        mRootView.operateSuccess(operate_type, list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so no error message reaches the global
                        // handler for this request.
                        mRootView.operateSuccess(operate_type,null);
                    }
                });
    }


    /**
     * Creates a group with the given face URL, name and notice, plus the logged-in user's nickname
     * from LoginUserService, and returns the created GroupBean.
     */
    public void groupCreate(int operate_type,String faceUrl,String name,String notice){
        mModel.groupCreate(faceUrl,name,notice, LoginUserService.getInstance().getNickname())
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GroupBean>(mErrorHandler) {
                    @Override
                    public void onNext(GroupBean group) {
                        mRootView.operateSuccess(operate_type, group);
                    }
                });
    }

    /**
     * Two operate types let the view tell apart the join limit returned on success from a server
     * refusal.
     */
    public void getGroupJoinLimit(int operate_type, int operateFail, String groupId) {
        mModel.getGroupJoinLimit(groupId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GroupJoinLimit>(mErrorHandler) {
                    @Override
                    public void onNext(GroupJoinLimit group) {
                        mRootView.operateSuccess(operate_type, group);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An ApiException is reported under operateFail with the server message as
                        // its data; super.onError is not called, so the global handler does not
                        // see it.
                        if(t instanceof ApiException){
                            ApiException apiException = (ApiException)t;
                            mRootView.operateSuccess(operateFail, apiException.getMessage());
                        }
                    }
                });
    }

    /**
     * Runs BasePresenter's teardown first, then drops the injected references held by this
     * activity-scoped presenter.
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
