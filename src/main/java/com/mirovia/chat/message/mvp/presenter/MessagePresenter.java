/*
 * Presenter for the chat message screens. Each public method turns its arguments into a request on
 * the injected model and runs it through an RxUtils scheduler helper and
 * ResponseHelper.handleResult, which is given the current top activity and turns a wrapped
 * response into its data. The outcome goes to the view through operateSuccess with a caller-chosen
 * operate type, so one view callback serves many requests. Uploads first fetch temporary
 * cloud-storage credentials, push the local file, and only then call the model with the resulting
 * url. The presenter's only own mutable state is the countdown disposable; other side effects go
 * to local DAOs, the login user cache and config storage.
 */
package com.mirovia.chat.message.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.SampleApplication;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.core.http.RxUtils;
import com.mirovia.chat.commonsdk.db.dao.ExpandMenuDao;
import com.mirovia.chat.commonsdk.db.dao.GroupApplyDao;
import com.mirovia.chat.commonsdk.db.dao.InviteDao;
import com.mirovia.chat.commonsdk.db.entity.ExpandMenuEntity;
import com.mirovia.chat.commonsdk.model.ConfigService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.thirty.SDKTencentCosUtil;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.CallChargeData;
import com.mirovia.chat.expose.model.ExclusiveGreeting;
import com.mirovia.chat.expose.model.ExclusiveGreetingSimple;
import com.mirovia.chat.expose.model.GoldPigRedPacketResultBean;
import com.mirovia.chat.expose.model.GoldPigRedPacketStatus;
import com.mirovia.chat.expose.model.GoldRedPacketResultBean;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.RedPacketDetailBean;
import com.mirovia.chat.expose.model.RedReceiveBean;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.UserMissionHint;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.model.gift.KnapsackGiftItem;
import com.mirovia.chat.expose.model.group.GroupApplyMemberBean;
import com.mirovia.chat.expose.model.group.GroupManagersBean;
import com.mirovia.chat.expose.net.ApiException;
import com.mirovia.chat.expose.net.ResponseHelper;
import com.mirovia.chat.expose.net.entity.GroupEnterChatBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.model.entity.AudioConvertBean;
import com.mirovia.chat.message.mvp.model.entity.BoxGiftBean;
import com.mirovia.chat.message.mvp.model.entity.C2CChatData;
import com.mirovia.chat.message.mvp.model.entity.ChatBanner;
import com.mirovia.chat.message.mvp.model.entity.ChatMemberBean;
import com.mirovia.chat.message.mvp.model.entity.GetGroupTypeBean;
import com.mirovia.chat.message.mvp.model.entity.GoddessBean;
import com.mirovia.chat.message.mvp.model.entity.GroupChatData;
import com.mirovia.chat.message.mvp.model.entity.GroupEnterEventBean;
import com.mirovia.chat.message.mvp.model.entity.GroupSpecialMsgBean;
import com.mirovia.chat.message.mvp.model.entity.GroupTopMsgBean;
import com.mirovia.chat.message.mvp.model.entity.GroupTreasuryUserBean;
import com.mirovia.chat.message.mvp.model.entity.GroupType;
import com.mirovia.chat.message.mvp.model.entity.IntimateIllustrate;
import com.mirovia.chat.message.mvp.model.entity.MatchUser;
import com.mirovia.chat.message.mvp.model.entity.NewPeopleGiftBean;
import com.mirovia.chat.message.mvp.model.entity.QinMiDuBean;
import com.mirovia.chat.message.mvp.model.entity.VpMenu;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropCallBean;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropDetailBean;
import com.mirovia.chat.message.mvp.model.entity.chatroom.ChatRoomManagerBean;
import com.mirovia.chat.message.mvp.model.entity.info.SampleUserInfoBean;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.pictureselector.GlideCacheEngine;
import com.luck.picture.lib.pictureselector.GlideEngine;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputTextQuickReplyLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.gif.GifData;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.UserDetailCardData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.def.AirdropStatus;
import com.tencent.qcloud.tim.uikit.modules.message.custom.def.RedPacketStatus;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Activity-scoped presenter whose view is driven almost entirely through operateSuccess(type,
 * payload). The payload type depends on the method, so a view must interpret each type code it
 * passes in. Most subscribers extend ErrorHandleSubscriber, so a failure reaches mErrorHandler
 * unless an overridden onError skips super.onError. Several methods below report selected
 * ApiException codes to the view as results.
 */
@ActivityScope
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {
    /**
     * Default failure sink for every ErrorHandleSubscriber created here. It is cleared in
     * onDestroy, so no request may be started after destruction.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Source of the top activity. handleResult reads it when the request starts. Callbacks such as
     * the routing in joinGroupChat read it only when the response arrives, so a different activity
     * may be on top by then.
     */
    @Inject
    AppManager mAppManager;
    /**
     * Application context passed to the cloud upload calls and used to read the success string in
     * agreeToJoin.
     */
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    //举报
    public static final int OPERATE_REPORT = 19;

    /**
     * Built by dependency injection. BasePresenter keeps the model and view as mModel and
     * mRootView, which every method below uses.
     */
    @Inject
    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView) {
        super(model, rootView);
    }

    //进入群聊
    public void joinGroupChat(String id, String groupName, String avatar) {
        // Asks the server to join the group, then opens the group chat screen and closes the
        // current view. The request body is the JSON object {"groupId": id}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupId", id);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        mModel.joinGroupChat(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GroupEnterChatBean>(mErrorHandler) {
                    @Override
                    public void onNext(GroupEnterChatBean groupEnterChat) {

                        // The unread flag passed to the router is true when either the @-message
                        // count or the private-message count is positive. For example, at 0 and
                        // private 2 gives 1, so the flag is true; both 0 gives false.
                        int msgCount = groupEnterChat.getAtMsgNums() > 0 || groupEnterChat.getPrivateMsgNums() > 0 ? 1 : 0;

                        //跳转到群聊
                        RouterHelper.jumpGroupChatActivity(mAppManager.getTopActivity(), id, groupName, avatar, msgCount == 1);

                        // The view is finished only after the route call, so the jump starts from
                        // the activity that is still on top.
                        mRootView.killMyself();
                    }
                });
    }


    /**
     * 1 v 1 聊天是否可以进入
     * operate_type  请求标记值
     * toUserId 对方id
     */
    public void enterC2CChat(int operate_type, int sex, String version, String toUserId, String lastFeedId, int todayEnterC2C, int appEnterC2C) {
        // Checks on the server whether a one-to-one chat may be opened, forwarding the caller's
        // entry counters. The C2CChatData answer goes to the view unchanged, and the view decides
        // what to do with it.
        mModel.enterC2CChat(sex, version, toUserId, lastFeedId, todayEnterC2C, appEnterC2C)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<C2CChatData>(mErrorHandler) {
                    @Override
                    public void onNext(C2CChatData data) {
                        mRootView.operateSuccess(operate_type, data);

                    }
                });
    }


    /**
     * 群聊是否可以进入
     * operate_type  请求标记值
     * groupId 群id
     * groupType 群类型
     * todayEnterGroup  今天已进入的群数量
     * appEnterGroup  总的已进入群数量
     */
    public void enterGroupChat(int operate_type, String groupId, String groupType, String weiwang, int todayEnterGroup, int appEnterGroup) {
        // Same pattern as enterC2CChat for groups. The counters and the weiwang value are
        // forwarded as they are, and the GroupChatData answer is passed on under operate_type.
        mModel.enterGroupChat(groupId, groupType, weiwang, todayEnterGroup, appEnterGroup)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GroupChatData>(mErrorHandler) {
                    @Override
                    public void onNext(GroupChatData data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    /**
     * 进入群聊
     */
    public void enterGroupChat(String id, String groupName, String avatar) {
        // Sends the same {"groupId": id} body as joinGroupChat, but to the model's enterGroupChat
        // endpoint. After routing it leaves the current view open instead of calling killMyself.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupId", id);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        mModel.enterGroupChat(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GroupEnterChatBean>(mErrorHandler) {
                    @Override
                    public void onNext(GroupEnterChatBean groupEnterChat) {

                        int msgCount = groupEnterChat.getAtMsgNums() > 0 || groupEnterChat.getPrivateMsgNums() > 0 ? 1 : 0;

                        //跳转到群聊
                        RouterHelper.jumpGroupChatActivity(mAppManager.getTopActivity(), id, groupName, avatar, msgCount == 1);
                    }
                });
    }

    /**
     * 取消定时器
     */
    public void cancelTimer() {
        // Stops the countdown started by timer. It does nothing when no countdown exists or the
        // countdown has already been disposed, so it can be called repeatedly, for example before
        // starting a new one.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Fire-and-forget report for the given uid. The response is ignored, and only failures reach
     * the error handler.
     */
    private void rechargeReport(int uid) {
        mModel.rechargeReport(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object aLong) {

                    }
                });
    }

    /**
     * Subscription of the current countdown, captured in timer through doOnSubscribe. Only one
     * countdown is kept at a time, and cancelTimer disposes it.
     */
    private Disposable mDisposable;


    /**
     * Counts down to endTime, given in epoch milliseconds. Once per second it reports the
     * milliseconds still left under operateType, and it ends with a report of 0L. The interval
     * values themselves are ignored; the remainder is recomputed from the clock at each tick.
     */
    public void timer(final int operateType, final long endTime) {
        // An end time already reached starts nothing and sends no report, not even the final 0.
        if (endTime <= System.currentTimeMillis()) {
            return;
        }
        // Disposing any earlier countdown first keeps ticks from two timers from interleaving
        // under the view's type codes. The tick count is the remaining milliseconds divided by
        // 1000, truncated.
        cancelTimer();
        // 每秒触发一次，次数为剩余的秒数
        Observable.intervalRange(System.currentTimeMillis(), (endTime - System.currentTimeMillis()) / 1000,
                1000, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .doOnSubscribe(disposable -> mDisposable = disposable)
                .subscribe(new ErrorHandleSubscriber<Long>(mErrorHandler) {
                    @Override
                    public void onNext(Long aLong) {
                        // Example: endTime is 5500 ms ahead, so the count is 5500 / 1000 = 5.
                        // Ticks fire about 1 s apart, starting 1 s in, and report roughly 4500,
                        // 3500, 2500, 1500 and 500 ms; onComplete then reports 0. With under 1000
                        // ms left the count is 0, so no tick reports a remainder.
                        mRootView.operateSuccess(operateType, (endTime) - System.currentTimeMillis());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The closing 0L tells the view the end time was reached. It is not sent
                        // when the lifecycle binding or cancelTimer disposes the countdown first.
                        mRootView.operateSuccess(operateType, 0L);
                    }
                });


    }

    /**
     * Loads the user's own quick-reply phrases for the given sex, with the fixed version string
     * "1.0", and passes the list on under operate_type.
     */
    public void commonWords(final int operate_type, int sex) {
        mModel.commonWords(sex, "1.0")
                .compose(RxUtils.applySchedulers(mRootView, true))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<InputTextQuickReplyLayout.CommonWordBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<InputTextQuickReplyLayout.CommonWordBean> commonWordBeanList) {
                        mRootView.operateSuccess(operate_type, commonWordBeanList);
                    }
                });
    }


    /**
     * Pages through the popular phrases with the body {"page": page, "size": size}. The scheduler
     * flag is true only on the first page: page 1 gives true, page 3 gives false.
     */
    public void hotCommonWords(final int operate_type, int page, int size) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("size", size);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));

        mModel.hotCommonWords(body)
                .compose(RxUtils.applySchedulers(mRootView, page == 1))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<InputTextQuickReplyLayout.CommonWordBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<InputTextQuickReplyLayout.CommonWordBean> commonWordBeanList) {
                        mRootView.operateSuccess(operate_type, commonWordBeanList);
                    }
                });
    }


    /**
     * Fetches the user's phrases and one page of popular phrases in parallel on io threads and
     * merges them into one wrapped response, so the view receives a single list. zip waits for
     * both, and a transport error from either request fails the whole call.
     */
    public void zipCommonWords(final int operate_type, int sex, int page, int size) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("size", size);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));

        Observable.zip(mModel.commonWords(sex, "1.0").subscribeOn(Schedulers.io()),
                mModel.hotCommonWords(body).subscribeOn(Schedulers.io()),
                (ResponseWrapBean<List<InputTextQuickReplyLayout.CommonWordBean>> bean, ResponseWrapBean<List<InputTextQuickReplyLayout.CommonWordBean>> hotBean) -> {
                    // The merged wrapper starts with the personal response's code and message. If
                    // only that response failed, its error is replaced below; if both failed, its
                    // error is what handleResult sees.
                    ResponseWrapBean<List<InputTextQuickReplyLayout.CommonWordBean>> wrapBean = new ResponseWrapBean<>();
                    wrapBean.setCode(bean.getCode());
                    wrapBean.setMessage(bean.getMessage());

                    List<InputTextQuickReplyLayout.CommonWordBean> list = new ArrayList<>();

                    // Personal phrases go first, and only when their response code is 0; a failed
                    // personal response adds nothing.
                    if (bean.getCode() == 0) {
                        list.addAll(bean.getData());
                    }

                    // A successful popular response also overrides the code and message, so the
                    // merged result succeeds when either side succeeded. For example, a nonzero
                    // personal code with popular code 0 yields code 0 and only the popular items.
                    if (hotBean.getCode() == 0) {
                        wrapBean.setCode(hotBean.getCode());
                        wrapBean.setMessage(hotBean.getMessage());

                        //热门数据添加热门标识
                        for (InputTextQuickReplyLayout.CommonWordBean item : hotBean.getData()) {
                            item.setHot(true);
                        }

                        // Popular items are appended after the personal ones with their hot flag
                        // set. For example, 2 personal and 3 popular give a 5-item list whose last
                        // 3 are marked hot.
                        list.addAll(hotBean.getData());
                    }

                    wrapBean.setData(list);
                    return wrapBean;
                }).compose(RxUtils.applySchedulers(mRootView, page == 1))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<InputTextQuickReplyLayout.CommonWordBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<InputTextQuickReplyLayout.CommonWordBean> commonWordBeans) {
                        mRootView.operateSuccess(operate_type, commonWordBeans);
                    }
                });
    }

    /**
     * Adds a phrase. When the response carries an id, the view gets a new CommonWordBean holding
     * that id and the submitted content; a response without an id sends nothing to the view.
     */
    public void addCommonWords(final int operate_type, String content, int isChatUp) {
        mModel.addCommonWords(content, isChatUp)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject obj) {
                        if (obj.has("id")) {
                            //返回新增的语料id
                            InputTextQuickReplyLayout.CommonWordBean commonWordBean = new InputTextQuickReplyLayout.CommonWordBean();
                            commonWordBean.setId(obj.get("id").getAsString());
                            commonWordBean.setContent(content);

                            mRootView.operateSuccess(operate_type, commonWordBean);
                        }
                    }
                });
    }

    /**
     * Once the response arrives, the view gets a bean rebuilt from the submitted id and content;
     * the response body itself is ignored.
     */
    public void editCommonWords(final int operate_type, String id, String content, int isChatUp) {
        mModel.editCommonWords(id, content, isChatUp)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object obj) {
                        InputTextQuickReplyLayout.CommonWordBean commonWordBean = new InputTextQuickReplyLayout.CommonWordBean();
                        commonWordBean.setId(id);
                        commonWordBean.setContent(content);
                        mRootView.operateSuccess(operate_type, commonWordBean);
                    }
                });
    }

    /**
     * The view is notified with null only after the request completes. Emitted items are ignored,
     * so the notice does not depend on the response carrying data.
     */
    public void sendGreeting(int operate_type, String toUserId) {
        mModel.sendGreeting(toUserId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, null);
                    }

                    @Override
                    public void onNext(Object obj) {

                    }
                });
    }


    /**
     * 申请相机权限
     */
    public void launchCamera(PermissionUtil.RequestPermission requestPermission) {
        // Casts the top activity to FragmentActivity for RxPermissions, so it must be called while
        // such an activity is on top. The outcome arrives through the requestPermission callbacks.
        PermissionUtil.launchCamera(requestPermission,
                new RxPermissions((FragmentActivity) mAppManager.getTopActivity()),
                mErrorHandler);
    }

    public void sendQuickReply(String id, String toUserId) {
        // Sends the chosen quick reply to toUserId with the body {"id": id, "toUserId": toUserId}.
        // Nothing is reported to the view; only failures reach the error handler.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("toUserId", toUserId);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));

        mModel.sendQuickReply(body)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object obj) {

                    }
                });
    }

    /**
     * Deletes a phrase and, on completion, returns the caller's own item. The view can then remove
     * that exact object from its list without looking it up by id.
     */
    public void deleteCommonWords(final int operate_type, String id, InputTextQuickReplyLayout.CommonWordBean item) {
        mModel.deleteCommonWords(id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, item);
                    }
                });
    }

    /**
     * Same delete, but the view receives 0 instead of an item on completion.
     */
    public void deleteCommonWords(final int operate_type, String id) {
        mModel.deleteCommonWords(id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, 0);
                    }
                });
    }


    /**
     * Unlike most methods here, no ResponseHelper.handleResult step is applied. The model's
     * GifData goes to the view as returned, and the params map is sent as given.
     */
    public void hotGif(final int operate_type, Map<String, Object> params) {
        mModel.hotGif(params)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<GifData>(mErrorHandler) {
                    @Override
                    public void onNext(GifData gifData) {
                        mRootView.operateSuccess(operate_type, gifData);
                    }
                });
    }


    /**
     * Keyword-search counterpart of hotGif, with the same GifData handling and no handleResult
     * step.
     */
    public void searchGifByKeyword(final int operate_type, Map<String, Object> params) {
        mModel.searchGifByKeyword(params)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<GifData>(mErrorHandler) {
                    @Override
                    public void onNext(GifData gifData) {
                        mRootView.operateSuccess(operate_type, gifData);
                    }
                });
    }

    //获取群管理员列表
    public void getGroupManagers(final int operate_type, String id) {
        // Passes the group's manager list to the view under operate_type.
        mModel.getGroupManagers(id)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GroupManagersBean>(mErrorHandler) {
                    @Override
                    public void onNext(GroupManagersBean groupManagers) {
                        mRootView.operateSuccess(operate_type, groupManagers);
                    }
                });
    }

    /**
     * Passes the group entry event data for id to the view under operate_type.
     */
    public void groupEnterEvent(final int operate_type, String id) {
        mModel.groupEnterEvent(id)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GroupEnterEventBean>(mErrorHandler) {
                    @Override
                    public void onNext(GroupEnterEventBean groupEnterEvent) {
                        mRootView.operateSuccess(operate_type, groupEnterEvent);
                    }
                });
    }

    //群置顶消息
    public void imGroupTopMessage(final int operate_type, String id) {
        // Loads the pinned group message. The empty onError drops every failure, so the view gets
        // no callback and no error is shown.
        mModel.imGroupTopMessage(id)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GroupTopMsgBean>(mErrorHandler) {
                    @Override
                    public void onNext(GroupTopMsgBean groupTopMsg) {
                        mRootView.operateSuccess(operate_type, groupTopMsg);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }


    //申请列表
    public void groupApplyList(final int operate_type, String id) {
        // Loads the pending join applications for group id and passes the list on.
        mModel.groupApplyList(id)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GroupApplyMemberBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GroupApplyMemberBean> list) {
                        mRootView.operateSuccess(operate_type, list);
                    }
                });
    }


    //群特殊消息
    public void imSpecialMessage(final int operate_type, boolean isRefresh, String id, String time, int p, int size) {
        // Pages the special group messages from time onward. The scheduler flag follows isRefresh,
        // and failures are dropped silently, as in imGroupTopMessage.
        mModel.imSpecialMessage(id, time, p, size)
                .compose(RxUtils.applySchedulers(mRootView, isRefresh))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<GroupSpecialMsgBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<GroupSpecialMsgBean> list) {
                        mRootView.operateSuccess(operate_type, list);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }


    //未读消息数量
    public void imSpecialUnReadMessage(final int operate_type, String id, String time, int p, int size) {
        // Fetches the unread special-message data as a raw JsonObject for the view to read;
        // failures are dropped.
        mModel.imSpecialUnReadMessage(id, time, p, size)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject data) {
                        mRootView.operateSuccess(operate_type, data);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    //群威望排行榜
    public void groupWeiWangList(final int operate_type, String id, int p, int size, boolean isRefresh) {
        // Loads the ranking with the fixed period "day". A size of 1 uses the no-show scheduler
        // variant; any other size uses applySchedulers with isRefresh, for example size 20 with
        // isRefresh true. Failures are dropped.
        mModel.groupWeiWangList(id, "day", p, size)
                .compose(size == 1 ? RxUtils.applyNoShowSchedulers(mRootView) : RxUtils.applySchedulers(mRootView, isRefresh))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<ChatMemberBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ChatMemberBean> chatMemberBeans) {
                        mRootView.operateSuccess(operate_type, chatMemberBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }


    /**
     * Sets the given identity type for the listed users in the group. On completion, and only
     * while the view is non-null, it shows the success string and reports an empty string.
     */
    public void setGroupIndentity(final int request_type, String group_id, String type, String type_name, String user_id_str) {
        mModel.setGroupIndentity(group_id, type, user_id_str)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mRootView != null) {
                            mRootView.showMessage(mRootView.getStringById(R.string.tips_success));
                            mRootView.operateSuccess(request_type, "");
                        }
                    }
                });
    }

    /**
     * Removes members and, on completion, reports the caller's list position, so the view can drop
     * that row without reloading.
     */
    public void deleteGroupMember(final int operate_type, int position, String group_id, String user_id_str) {
        mModel.deleteGroupMember(group_id, user_id_str)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object obj) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mRootView != null) {
                            mRootView.operateSuccess(operate_type, position);
                        }
                    }
                });
    }


    //添加黑名单
    public void blackAdd(final int operate_type, String uid) {
        // Blacklists uid. On completion it shows the success string and then reports null.
        mModel.blackAdd(uid)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showMessage(mRootView.getStringById(R.string.tips_success));
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }


    //取消黑名单
    public void blackCancel(final int operate_type, String uid) {
        // Reverses blackAdd, with the same completion handling: success string first, then null.
        mModel.blackCancel(uid)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showMessage(mRootView.getStringById(R.string.tips_success));
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }


    /**
     * Sends the forbid request with the given duration, type and note, and reports null on
     * completion.
     */
    public void groupForbid(final int operate_type, String groupId, String userStr, int shouTime, String type, String note) {
        mModel.groupForbid(groupId, userStr, shouTime, type, note)
                .compose(RxUtils.applySchedulers(mRootView, true))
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
     * Loads the airdrop detail for the group and airdrop id and passes it on.
     */
    public void airdropDetail(final int operate_type, String groupId, String airDropId) {
        mModel.airdropDetail(groupId, airDropId)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<AirdropDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(AirdropDetailBean body) {
                        mRootView.operateSuccess(operate_type, body);
                    }
                });
    }

    /**
     * Loads the airdrop gifts for type. When isShowLoading is true it uses applySchedulers; when
     * false it uses applyNoShowSchedulers.
     */
    public void airdropGiftList(final int operate_type, int type, boolean isShowLoading) {
        mModel.airdropGiftList(type)
                .compose(isShowLoading ? RxUtils.applySchedulers(mRootView) : RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<AirdropCallBean>(mErrorHandler) {
                    @Override
                    public void onNext(AirdropCallBean airdropDetailBeanList) {
                        mRootView.operateSuccess(operate_type, airdropDetailBeanList);
                    }
                });
    }


    /**
     * Posts the caller-built JSON object to the model unchanged and reports null on completion.
     */
    public void airdropCall(final int operate_type, final int operate_pay, JsonObject jsonObject) {
        mModel.airdropCall(jsonObject)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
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
     * Tries to claim the airdrop described by the message data and writes the outcome into that
     * same object. The view can then redraw the message from the reported status.
     */
    public void airdropGrab(final int operate_type, CustomMsgAirdropData customMsgAirdropData) {
        mModel.airdropGrab(customMsgAirdropData.getGroupId(), customMsgAirdropData.getAirdropId())
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // A completed claim marks the object RECEIVED before it is reported.
                        customMsgAirdropData.setStatus(AirdropStatus.RECEIVED);
                        mRootView.operateSuccess(operate_type, customMsgAirdropData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Codes 4002, 4006, 4007, 4009 and 4010 are stored as the status and
                        // reported, then still fall through to super.onError. Code 4005 is stored
                        // and reported and returns early, skipping the default handling. Any other
                        // failure gets only the default handling.
                        if (t instanceof ApiException) {
                            ApiException e = (ApiException) t;
                            if (e.getCode() == 4002 || e.getCode() == 4006 || e.getCode() == 4007 || e.getCode() == 4009 || e.getCode() == 4010) {
                                customMsgAirdropData.setStatus(e.getCode());
                                mRootView.operateSuccess(operate_type, customMsgAirdropData);
                            } else if (e.getCode() == 4005) {
                                customMsgAirdropData.setStatus(e.getCode());
                                mRootView.operateSuccess(operate_type, customMsgAirdropData);
                                return;
                            }
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * Returns the creation response as a JsonObject for the view to read.
     */
    public void redPacketCreate(final int operate_type, JsonObject jsonObject) {
        mModel.redPacketCreate(jsonObject)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mRootView.operateSuccess(operate_type, jsonObject);
                    }
                });
    }

    /**
     * Checks the red packet and writes the outcome into the message data: status 0 on completion,
     * or the ApiException code for codes 1701 to 1704.
     */
    public void redPacketCheck(final int operate_type, CustomMsgRedPacketData customMsgRedPacketData) {
        mModel.redPacketCheck(customMsgRedPacketData.getRedId())
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Status 0 is written only in onComplete, after any emitted response has
                        // been ignored, so reaching completion is itself the pass signal.
                        customMsgRedPacketData.setRedPacketStatus(0);
                        mRootView.operateSuccess(operate_type, customMsgRedPacketData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // These four codes are reported as states instead of errors and skip the
                        // default handling, but only while the view still exists. With a null view
                        // they fall through to super.onError.
                        if (t instanceof ApiException) {
                            ApiException e = (ApiException) t;
                            if ((e.getCode() == 1701 || e.getCode() == 1702 || e.getCode() == 1703 || e.getCode() == 1704)
                                    && null != mRootView) {
                                customMsgRedPacketData.setRedPacketStatus(e.getCode());
                                mRootView.operateSuccess(operate_type, customMsgRedPacketData);
                                return;
                            }
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * Grabs the red packet. On success it reads the amount from the response, stores it with
     * status RECEIVED on the same message data, and reports that object.
     */
    public void redPacketRob(final int operate_type, CustomMsgRedPacketData customMsgRedPacketData) {
        mModel.redPacketRob(customMsgRedPacketData.getRedId())
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The response must hold an "amount" member. Its value is read with
                        // getAsString, so a number such as 12.5 becomes "12.5".
                        String amount = jsonObject.get("amount").getAsString();
                        customMsgRedPacketData.setAmount(amount);
                        customMsgRedPacketData.setRedPacketStatus(RedPacketStatus.RECEIVED);
                        mRootView.operateSuccess(operate_type, customMsgRedPacketData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Handles codes 1701 to 1704 the same way as redPacketCheck, including the
                        // null-view fallthrough.
                        if (t instanceof ApiException) {
                            ApiException e = (ApiException) t;
                            if ((e.getCode() == 1701 || e.getCode() == 1702 || e.getCode() == 1703 || e.getCode() == 1704)
                                    && null != mRootView) {
                                customMsgRedPacketData.setRedPacketStatus(e.getCode());
                                mRootView.operateSuccess(operate_type, customMsgRedPacketData);
                                return;
                            }
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads the details of red packet rid and passes them on.
     */
    public void redPacketDetail(final int operate_type, String rid) {
        mModel.redPacketDetail(rid)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<RedPacketDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(RedPacketDetailBean rechargeGoldBean) {
                        mRootView.operateSuccess(operate_type, rechargeGoldBean);
                    }
                });
    }


    /**
     * Loads the result details of the gold-pig packet in the group and passes them on.
     */
    public void goldPigRedPacketDetail(final int operate_type, String groupId, String goldRedId) {
        mModel.goldPigRedPacketDetail(groupId, goldRedId)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GoldPigRedPacketResultBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoldPigRedPacketResultBean rechargeGoldBean) {
                        mRootView.operateSuccess(operate_type, rechargeGoldBean);
                    }
                });
    }


    /**
     * Claims a gold-pig packet. The granted gold and the returned content are stored on the
     * message data as the amount and the tips, and the status becomes RECEIVED.
     */
    public void redPacketGoldPig(final int operate_type, String groupId, String goldRedId, CustomMsgRedPacketData customMsgRedPacketData) {
        mModel.redPacketGoldPig(groupId, goldRedId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GoldRedPacketResultBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoldRedPacketResultBean goldRedPacketResultBean) {
                        // gold is converted with String.valueOf, so 100 becomes "100".
                        customMsgRedPacketData.setAmount(String.valueOf(goldRedPacketResultBean.gold));
                        customMsgRedPacketData.setRedPackageTips(goldRedPacketResultBean.content);
                        customMsgRedPacketData.setRedPacketStatus(RedPacketStatus.RECEIVED);
                        mRootView.operateSuccess(operate_type, customMsgRedPacketData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // For code 11003 the code is stored as the status and reported. The
                        // default handling below still runs for this code and for every other
                        // failure.
                        if (t instanceof ApiException) {
                            ApiException e = (ApiException) t;
                            if (e.getCode() == 11003) {
                                customMsgRedPacketData.setRedPacketStatus(e.getCode());
                                mRootView.operateSuccess(operate_type, customMsgRedPacketData);
                            }
                        }
                        super.onError(t);
                    }
                });
    }


    /**
     * Loads the Qmd data between the current user and touid and passes it on.
     */
    public void togetherQmd(final int operate_type, String touid) {
        mModel.togetherQmd(touid)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<QinMiDuBean>(mErrorHandler) {
                    @Override
                    public void onNext(QinMiDuBean data) {
                        mRootView.operateSuccess(operate_type, data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The default handling runs first. Code 2009 then also deletes the local
                        // conversation with touid, without notifying the view.
                        if (t instanceof ApiException) {
                            ApiException e = (ApiException) t;
                            switch (e.getCode()) {
                                case 2009:
                                    //删除会话
                                    V2ConversationManagerKit.getInstance()
                                            .deleteConversation(touid, false);
                                    break;
                            }
                        }

                    }
                });
    }

    /**
     * Opens the image gallery on the top activity in selection mode 2, with at most 9 compressed
     * images. The choice comes back to that activity's result handler under request code 188.
     */
    public void selectImage() {
        PictureSelector.create(mAppManager.getTopActivity()).openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .maxSelectNum(9)
                .compress(true)
                .forResult(188);

    }

    /**
     * Opens the video gallery in selection mode 1. It lists videos of 1 to 300 seconds and at most
     * 100 * 1024 * 1024 = 104,857,600 bytes, compressed, and uses the same request code 188 as
     * selectImage.
     */
    public void selectVideo() {
        PictureSelector.create(mAppManager.getTopActivity()).openGallery(PictureMimeType.ofVideo())
                .selectionMode(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .videoMinSecond(1)
                .videoMaxSecond(300)
                .queryMaxFileSize(100 * 1024 * 1024)
                .compress(true)
                .forResult(188);

    }

    /**
     * Loads the chat banners and passes the list on.
     */
    public void getBanner(int operate_type) {
        mModel.getChatBanner()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<ChatBanner>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ChatBanner> chatBannerList) {
                        mRootView.operateSuccess(operate_type, chatBannerList);
                    }
                });
    }

    /**
     * Returns the raw price JsonObject for userId.
     */
    public void getUserVoicePrice(int operate_type, String userId) {
        mModel.getUserVoicePrice(userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mRootView.operateSuccess(operate_type, jsonObject);
                    }
                });
    }

    //邀请语音聊天
    public void invitedVoiceCall(String userID) {
        // Sends the voice-call invitation to userID. The view is not notified; only failures reach
        // the error handler.
        mModel.invitedVoiceCall(userID)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object object) {

                    }
                });
    }

    /**
     * Loads the quick gold recharge options and passes them on.
     */
    public void goldQuickRecharge(final int operate_type) {
        mModel.goldQuickRecharge()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<RechargeGoldBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<RechargeGoldBean> rechargeGoldBeans) {
                        mRootView.operateSuccess(operate_type, rechargeGoldBeans);
                    }
                });
    }

    /**
     * Loads the new-user gift list and passes it on.
     */
    public void getNewPeopleGift(final int operate_type) {
        mModel.newPeopleGift()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<NewPeopleGiftBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<NewPeopleGiftBean> rechargeGoldBeans) {
                        mRootView.operateSuccess(operate_type, rechargeGoldBeans);
                    }
                });
    }

    //邀请操作
    public void inviteOperation(String user_id, String type) {
        // Sends an invite operation of the given type for user_id. On completion the view gets
        // showSuccess(true), and the local invite table records the type for the logged-in user
        // and user_id.
        mModel.inviteOperation(user_id, type)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showSuccess(true);
                        // The local record is written after showSuccess, keyed by the operation
                        // type, the logged-in user's id and the target user.
                        InviteDao.getInstance().updateInvite(type, LoginUserService.getInstance().getId(), user_id);
                    }

                    @Override
                    public void onNext(Object object) {
                    }
                });
    }

    //申请加入群聊
    public void applyIntoGroup(final int operate_type, String groupId, String to_user_id, String reason) {
        mModel.applyIntoGroup(groupId, to_user_id, reason)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        // The local apply table is updated before the view is told, so a check
                        // made from the view's callback already sees this group as applied to.
                        super.onComplete();
                        // 申请成功更新本地表
                        GroupApplyDao.getInstance().put(groupId, to_user_id);
                        mRootView.showMessage(mRootView.getStringById(R.string.tips_applied_group));
                        mRootView.operateSuccess(operate_type, null);
                    }

                    @Override
                    public void onNext(Object object) {
                    }
                });
    }

    //速配答案
    public void voiceMatchAnswer(final int operate_type, String roomId, String topicId, String answerId) {
        // Submits the chosen answer and forwards the emitted response item itself to the view.
        mModel.voiceMatchAnswer(roomId, topicId, answerId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    //结束通话
    public void handUpVoice(String roomID, String peerID) {
        // Sends the hang-up for roomID and peerID. onComplete is overridden with an empty body
        // that does not call super, and the view gets no result.
        mModel.handUpVoice(roomID, peerID)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Object data) {
                    }
                });
    }

    //语音速配
    public void setBackMatch(final int type, final int status) {
        // Sets the match status. On completion it reports the requested status back under type;
        // super.onComplete is not called.
        mModel.setBackMatch(status)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        // Reports the status the caller asked for, not a value from the response.
                        mRootView.operateSuccess(type, status);
                    }

                    @Override
                    public void onNext(Object data) {
                    }
                });
    }

    //同意入群邀请
    public void agreeToJoin(String inviterID, String groupID) {
        // Accepts a group invitation and, on completion, shows the success string.
        mModel.agreeToJoin(inviterID, groupID)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        // Reads the string from mApplication rather than through the view, unlike
                        // the other success notices here.
                        mRootView.showMessage(mApplication.getString(R.string.tips_success));
                    }

                    @Override
                    public void onNext(Object obj) {

                    }
                });
    }


    //举报
    public void reportUser(String user_id, int level, String screenshots, String text, int source) {
        // Reports a user with empty fee and resource ids and the report type fixed at 3.
        report(user_id, "", "", level, 3, screenshots, text, source);
    }

    //举报
    private void report(String user_id, String fee_id, String resource_id, int level, int type, String screenshots, String text, int source) {
        // Shared report request. On completion it shows the success string and reports null under
        // OPERATE_REPORT (19) rather than a caller type, so the view must listen for that fixed
        // code.
        mModel.reportUser(user_id, fee_id, resource_id, level, type, screenshots, text, source)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showMessage(mRootView.getStringById(R.string.tips_success));
                        mRootView.operateSuccess(OPERATE_REPORT, null);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * Converts an uploaded voice url to text and logs start, success and failure events to
     * analytics. Success and failure both go to operateType: an AudioConvertBean on success, the
     * error message String on failure.
     */
    public void convertText(int operateType, String url, String voiceFormat, long voiceTime) {
        AnalyticsUtils.voiceTranslation(SampleApplication.getApplication());
        mModel.audioConvertText(url, voiceFormat, voiceTime)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<AudioConvertBean>(mErrorHandler) {
                    @Override
                    public void onNext(AudioConvertBean data) {
                        // The success event is logged for every emitted result, whatever its
                        // contents.
                        AnalyticsUtils.voiceTranslationSuccess(SampleApplication.getApplication());
                        mRootView.operateSuccess(operateType, data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so the error handler never sees conversion
                        // failures. The message passed to the view may be null.
                        AnalyticsUtils.voiceTranslationFail(SampleApplication.getApplication(), t.getMessage());
                        mRootView.operateSuccess(operateType, t.getMessage());
                    }
                });
    }

    /**
     * Variant bound to a message. It marks msg as converting (status 2) and asks the view to
     * redraw it with type 200; on any outcome it sets status 3 and redraws again. The view must
     * therefore handle type 200 with a MessageInfo payload.
     */
    public void convertText(int operateType, MessageInfo msg, String url, String voiceFormat, long voiceTime) {
        // 状态 2：转换中，3：转换结束；200 通知消息项刷新
        msg.setConvertStatus(2);
        mRootView.operateSuccess(200, msg);
        AnalyticsUtils.voiceTranslation(SampleApplication.getApplication());
        mModel.audioConvertText(url, voiceFormat, voiceTime)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<AudioConvertBean>(mErrorHandler) {
                    @Override
                    public void onNext(AudioConvertBean data) {

                        // A passing result with empty text only shows a notice. Non-empty text is
                        // stored on msg. A result that did not pass is sent to operateType, while
                        // msg still ends in status 3.
                        if (data.isPass()) {
                            if (TextUtils.isEmpty(data.getTranslate())) {
                                // The notice is a fixed literal string, not a resource, and msg
                                // keeps whatever converted text it already had.
                                mRootView.showMessage("未识别到文字");
                            } else {
                                msg.setConvertText(data.getTranslate());
                            }
                        } else {
                            mRootView.operateSuccess(operateType, data);
                        }

                        // Reached for every emitted result, pass or not, so no response leaves the
                        // message in the converting state.
                        msg.setConvertStatus(3);
                        mRootView.operateSuccess(200, msg);
                        AnalyticsUtils.voiceTranslationSuccess(SampleApplication.getApplication());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures get the default handling and the analytics event, then msg is
                        // reset to status 3 and redrawn.
                        super.onError(t);

                        AnalyticsUtils.voiceTranslationFail(SampleApplication.getApplication(), t.getMessage());
                        msg.setConvertStatus(3);
                        mRootView.operateSuccess(200, msg);
                    }
                });
    }


    /**
     * Uploads the local audio file and converts it. Temporary credentials are fetched, the file is
     * pushed to cloud storage, and the returned url starts a separate convertText request.
     */
    public void audioConvertText(int operate_type, String filePath, String voiceFormat, long voiceTime) {

        mModel.tencentCosSecret()
                .subscribeOn(Schedulers.io())
                .concatMap(bean -> {
                    // A credentials response with a nonzero code becomes an ApiException carrying
                    // that code and message, which ends the chain before any upload.
                    if (bean.getCode() == 0) {
                        // The audio gets an IM-audio object name from FileWrap and is uploaded
                        // with the credentials carried in the response data.
                        return upload(FileWrap.wrapIMAudioCOSName(filePath), filePath, bean.getData());
                    } else {
                        return Observable.error(new ApiException(bean.getMessage(), bean.getCode()));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String url) {
                        // convertText subscribes its own request, so this subscriber's job ends
                        // with the url. Conversion results arrive separately under operate_type.
                        convertText(operate_type, url, voiceFormat, voiceTime);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Upload or credential failures go to operate_type + 1 with the error
                        // message; for example, type 30 reports failures as 31. super.onError is
                        // not called.
                        mRootView.operateSuccess(operate_type + 1, t.getMessage());
                    }
                });
    }


    /**
     * Same upload-then-convert chain, bound to a MessageInfo. Status 2 and a type 200 redraw
     * happen before the upload starts, and an upload failure resets the status to 3 and redraws
     * again.
     */
    public void audioConvertText(int operate_type, String filePath, String voiceFormat, long voiceTime, MessageInfo messageInfo) {
        messageInfo.setConvertStatus(2);
        mRootView.operateSuccess(200, messageInfo);

        mModel.tencentCosSecret()
                .subscribeOn(Schedulers.io())
                .concatMap(bean -> {
                    if (bean.getCode() == 0) {
                        return upload(FileWrap.wrapIMAudioCOSName(filePath), filePath, bean.getData());
                    } else {
                        return Observable.error(new ApiException(bean.getMessage(), bean.getCode()));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String url) {
                        // Passes the same MessageInfo into convertText, which moves it to status 3
                        // when conversion ends.
                        convertText(operate_type, messageInfo, url, voiceFormat, voiceTime);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        messageInfo.setConvertStatus(3);
                        mRootView.operateSuccess(200, messageInfo);
                    }
                });
    }


    /**
     * Sends a pay log entry. The response is ignored, and only failures reach the error handler.
     */
    public void savePayLog() {
        mModel.savePayLog()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    //提交到腾讯服务器
    private ObservableSource<String> upload(String path, String imgPath, TencentCosSecretBean secretBean) {
        // Wraps the callback-based upload into a single-url Observable. Success emits the url and
        // completes; failure emits an ApiException with the upload error code and message.
        return Observable.create(emitter -> SDKTencentCosUtil.getInstance().upload(mApplication, "YOUR_COS_BUCKET", path, imgPath, null, secretBean.getTmpSecretId(),
                secretBean.getTmpSecretKey(), secretBean.getSessionToken(), new SDKTencentCosUtil.UploadCallback() {
                    @Override
                    protected void onSuccess(String url) {
                        emitter.onNext(url);
                        emitter.onComplete();
                    }


                    @Override
                    protected void onFailure(int errorCode, String message) {
                        emitter.onError(new ApiException(message, errorCode));
                        emitter.onComplete();

                    }
                }));
    }


    /**
     * Loads the packet details for packageId and passes them on.
     */
    public void getRedGold(int operate_type, String packageId) {
        mModel.getRedGold(packageId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<RedPacketDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(RedPacketDetailBean rechargeGoldBeans) {
                        mRootView.operateSuccess(operate_type, rechargeGoldBeans);
                    }
                });

    }

    /**
     * Checks the receive state of packageId and passes the RedReceiveBean on.
     */
    public void isReceiveRed(int operate_type, String packageId) {
        mModel.isReceiveRed(packageId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<RedReceiveBean>(mErrorHandler) {
                    @Override
                    public void onNext(RedReceiveBean rechargeGoldBeans) {
                        mRootView.operateSuccess(operate_type, rechargeGoldBeans);
                    }
                });
    }

    /**
     * Confirms the heart choice for the boy and girl in matchId and reports null on completion;
     * super.onComplete is not called.
     */
    public void confirmHeart(int operate_type, String boy,String girl, String type, String matchId) {
        mModel.confirmHeart(boy,girl, type, matchId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        mRootView.operateSuccess(operate_type, null);
                    }

                    @Override
                    public void onNext(Object data) {

                    }
                });
    }

    /**
     * Sends boxNum boxes of the given level to the listed users in matchId and passes the returned
     * box gifts on.
     */
    public void giveBlackBox(int operate_type, int level, String matchId, List<String> userIds, int boxNum) {
        mModel.giveBlackBox(level, matchId, userIds, boxNum)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<BoxGiftBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BoxGiftBean> boxGiftBeans) {
                        mRootView.operateSuccess(operate_type, boxGiftBeans);
                    }
                });
    }


    /**
     * Starts a chat lottery for userId and returns the raw JsonObject.
     */
    public void lotteryByChat(int operate_type, String userId) {
        mModel.lotteryByChat(userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mRootView.operateSuccess(operate_type, jsonObject);
                    }
                });
    }

    //临时群选中
    public void temporarySelect(int operate_type, String groupId, MessageInfo messageInfo) {
        // Sends the temporary-select request for the sender of messageInfo. Each emitted response
        // reports the original messageInfo, so the view knows which message was acted on.
        mModel.temporarySelect(groupId, messageInfo.getFromUser())
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.operateSuccess(operate_type, messageInfo);
                    }
                });
    }

    //临时群删除
    public void temporaryDestroy(int operate_type, String groupId) {
        // Destroys the temporary group and reports null on completion. It uses the applySchedulers
        // overload that takes ActivityEvent.DESTROY.
        mModel.temporaryDestroy(groupId)
                .compose(RxUtils.applySchedulers(mRootView, ActivityEvent.DESTROY))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, null);
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }


    /**
     * Sends the privilege tips request for userId. The result and every failure are dropped.
     */
    public void privilegeTips(String userId) {
        mModel.privilegeTips(userId)
                .compose(RxUtils.applySchedulers(mRootView, ActivityEvent.DESTROY))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    /**
     * Sends count of giftId to toUserId in groupId through the given path and reports null on
     * completion.
     */
    public void giftSend(int operate_type, String path, String groupId, String toUserId, String count, String giftId) {
        mModel.giftSend(path, groupId, toUserId, count, giftId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, null);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }


    /**
     * Loads the chat room managers and passes them on.
     */
    public void getChatRoomManager(int operate_type, String groupId) {
        mModel.getChatRoomManager(groupId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ChatRoomManagerBean>(mErrorHandler) {
                    @Override
                    public void onNext(ChatRoomManagerBean chatRoomManager) {
                        mRootView.operateSuccess(operate_type, chatRoomManager);
                    }
                });
    }


    /**
     * Posts params to the given path through the model and reports null on completion; the
     * response content is ignored.
     */
    public void common(int operateType, String path, String params) {
        mModel.common(path, params)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operateType, null);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * Reports twice: once per emitted item with that item, then null on completion, so one
     * successful call reaches the view at least once more than its item count.
     */
    public void confirmHighQualityGirl(int operateType, String matchId) {
        mModel.confirmHighQualityGirl(matchId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onNext(Object o) {
                        mRootView.operateSuccess(operateType, o);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operateType, null);
                    }
                });
    }

    /**
     * Loads the sample user info for userId in groupId and passes it on.
     */
    public void getSampleUserInfo(int operateType, String userId, String groupId) {
        mModel.getSampleUserInfoBean(userId, groupId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<SampleUserInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(SampleUserInfoBean o) {
                        mRootView.operateSuccess(operateType, o);
                    }
                });
    }


    /**
     * Loads the group treasury users and passes the list on; the onComplete override only calls
     * super.
     */
    public void getGroupTreasuryList(int operateType, String groupId) {
        mModel.getGroupTreasuryList(groupId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GroupTreasuryUserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GroupTreasuryUserBean> o) {
                        mRootView.operateSuccess(operateType, o);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * Loads a user card and stamps it with the caller's requestId and userId, so the view can
     * match the answer to the request that asked for it.
     */
    public void getInfoByIm(int operateType, final String requestId, final String userId) {
        mModel.getInfoByIm(userId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UserDetailCardData>(mErrorHandler) {
                    @Override
                    public void onNext(UserDetailCardData o) {
                        // The null check keeps a missing card from throwing; the view still
                        // receives null in that case.
                        if (o != null) {
                            o.setRequestId(requestId);
                            o.setUserId(userId);
                        }
                        mRootView.operateSuccess(operateType, o);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Sends the invite for tid and id and passes each emitted response to the view.
     */
    public void sendInviteWithIm(int operateType, String tid, String id) {
        mModel.sendInviteMessage(tid, id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.operateSuccess(operateType, o);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Fills the caller's GetGroupTypeBean with the returned type and sets hasGet before reporting
     * it, so the object the caller holds is updated in place.
     */
    public void getGroupType(int operateType, GetGroupTypeBean getGroupTypeBean) {
        mModel.getGroupType(getGroupTypeBean.id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GroupType>(mErrorHandler) {
                    @Override
                    public void onNext(GroupType o) {
                        getGroupTypeBean.setHasGet(true);
                        getGroupTypeBean.setType(o.type);
                        mRootView.operateSuccess(operateType, getGroupTypeBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * Checks the gold-pig packet status and copies the caller's extra into the result's time field
     * before reporting, so the view gets its own value back with the status.
     */
    public void checkMyGoldPigStatus(int operateType, long extra, String groupId, String id) {
        mModel.goldPigRedPacketCheck(groupId, id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GoldPigRedPacketStatus>(mErrorHandler) {
                    @Override
                    public void onNext(GoldPigRedPacketStatus o) {
                        o.time = extra;
                        mRootView.operateSuccess(operateType, o);
                    }
                });
    }

    /**
     * Loads a trend detail. A failure is reported as an otherwise empty TrendsBean carrying this
     * id with isError set, and the error handler is not called.
     */
    public void getTrendsDetail(int operateType, String id) {
        mModel.trendsDetail(id)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<TrendsBean>(mErrorHandler) {
                    @Override
                    public void onNext(TrendsBean o) {
                        mRootView.operateSuccess(operateType, o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        TrendsBean trendsBean = new TrendsBean();
                        trendsBean.setId(id);
                        trendsBean.isError = true;
                        mRootView.operateSuccess(operateType, trendsBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Loads the play and quick expand menus and carries over each item's isNew flag from the local
     * menu table. It then replaces the table with the new lists before reporting.
     */
    public void vpMenu(int operate_type, String roomId) {
        mModel.vpMenu(roomId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<VpMenu>(mErrorHandler) {
                    @Override
                    public void onNext(VpMenu vpMenu) {

                        for (ExpandMenuEntity entity : vpMenu.getPlay()) {
                            entity.type = "play";
                            ExpandMenuEntity expandMenuEntity = ExpandMenuDao.getInstance().queryById(entity.id);

                            // isNew is set here only when the table already holds play rows; on a
                            // first load the server value is kept. With stored play {a} and
                            // received {a, b}, b becomes new and a keeps its stored flag.
                            if (ExpandMenuDao.getInstance().query("play").size() > 0) {

                                if (expandMenuEntity == null) {
                                    entity.isNew = true;
                                } else {
                                    entity.isNew = expandMenuEntity.isNew;
                                }
                            }
                        }

                        // Same rule for quick items, checked against the stored quick rows.
                        for (ExpandMenuEntity entity : vpMenu.getQuick()) {
                            entity.type = "quick";
                            ExpandMenuEntity expandMenuEntity = ExpandMenuDao.getInstance().queryById(entity.id);

                            if (ExpandMenuDao.getInstance().query("quick").size() > 0) {

                                if (expandMenuEntity == null) {
                                    entity.isNew = true;
                                } else {
                                    entity.isNew = expandMenuEntity.isNew;
                                }
                            }
                        }

                        // The table is cleared only after both loops have read the old rows.
                        // Clearing earlier would make every item look like a first load.
                        ExpandMenuDao.getInstance().clearTable();
                        ExpandMenuDao.getInstance().put(vpMenu.getPlay());
                        ExpandMenuDao.getInstance().put(vpMenu.getQuick());
                        mRootView.operateSuccess(operate_type, vpMenu);
                    }
                });
    }


    /**
     * Starts a voice match; success reports an empty string. After the default handling, an
     * ApiException is passed to the view as the payload, and any other failure with a non-empty
     * message shows that message.
     */
    public void callVoiceMatch(int operateType) {
        mModel.callVoiceMatch()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.operateSuccess(operateType, "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (t instanceof ApiException) {
                            // The ApiException itself is the payload, so the view receives a
                            // Throwable under the same type that carries "" on success.
                            mRootView.operateSuccess(operateType, t);
                        } else if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                            mRootView.showMessage(t.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Refuses the match of the given type and reports null for each emitted response.
     */
    public void refuseJoinVoiceMatch(int operateType, String type) {
        mModel.refuseJoinVoiceMatch(type)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.operateSuccess(operateType, null);
                    }
                });
    }

    /**
     * Accepts the match of the given type, with the same reporting as refuseJoinVoiceMatch.
     */
    public void agreeJoinVoiceMatch(int operateType, String type) {
        mModel.agreeJoinVoiceMatch(type)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.operateSuccess(operateType, null);
                    }
                });
    }

    /**
     * Leaves the match and reports null on completion.
     */
    public void exitVoiceMatch(int operateType) {
        mModel.exitVoiceMatch()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operateType, null);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }


    /**
     * Loads the matched users and passes the list on.
     */
    public void getMatchList(int operateType) {
        mModel.getMatchList()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<MatchUser>>(mErrorHandler) {
                    @Override
                    public void onNext(List<MatchUser> matchUsers) {
                        mRootView.operateSuccess(operateType, matchUsers);
                    }
                });
    }

    /**
     * Passes the raw count response to the view.
     */
    public void getMatchCount(int operateType) {
        mModel.getMatchCount()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object s) {
                        mRootView.operateSuccess(operateType, s);
                    }
                });
    }


    /**
     * 发送背包礼物
     */
    public void sendKnapsackGiftV2(int operate_type, KnapsackGiftItem knapsackGiftItem, boolean wasGroup, String to_user_id, String toIds, int num, String backpack_id) {
        // Sends a backpack gift with a fixed final argument of 1. On success it reduces the item's
        // count by successCnt, so the caller's item shows what is left.
        mModel.sendKnapsackGiftV2(knapsackGiftItem.getPrizeId(), wasGroup, to_user_id, toIds, num, backpack_id, 1)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Example: count 10 and successCnt 3 leave 7. A response without
                        // successCnt leaves the count unchanged.
                        if (jsonObject.has("successCnt")) {
                            int successCnt = jsonObject.get("successCnt").getAsInt();
                            knapsackGiftItem.setCount(knapsackGiftItem.getCount() - successCnt);
                        }

                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    /**
     * Creates a room for the group and reports its roomId string, but only when the response holds
     * one.
     */
    public void createGroupRoom(int operate_type, String groupId) {
        mModel.createGroupRoom(groupId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        try {
                            // The untyped response is serialised with Gson and parsed back as an
                            // org.json JSONObject to read roomId. A parse failure is only printed,
                            // and nothing is reported.
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(o));

                            if (jsonObject.has("roomId")) {
                                mRootView.operateSuccess(operate_type, jsonObject.optString("roomId"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reports under operate_type whether the group has a task, as a boolean.
     */
    public void checkTask(int operate_type, String groupId) {
        mModel.checkTask(groupId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject data) {
                        boolean hasTask;
                        try {
                            // A missing taskStatus, a JSON null or a nested object throws, and the
                            // catch treats that as true; for example, {} reports true.
                            hasTask = data.get("taskStatus").getAsBoolean();
                        } catch (Exception e) {
                            e.printStackTrace();
                            hasTask = true;
                        }

                        mRootView.operateSuccess(operate_type, hasTask);
                    }


                });
    }

    /**
     * Removes userId from the recent list and reports userId for each emitted response.
     */
    public void deleteRecent(int operate_type, String userId) {
        mModel.deleteRecent(userId)
                .compose(RxUtils.applySchedulers(mRootView, ActivityEvent.DESTROY))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.operateSuccess(operate_type, userId);
                    }
                });
    }

    /**
     * Adds userId to the recent list. userId is reported for each emitted item and again on
     * completion, so one successful call can reach the view twice.
     */
    public void addRecent(int operate_type, String userId) {
        mModel.addRecent(userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.operateSuccess(operate_type, userId);
                    }

                    @Override
                    public void onComplete() {
                        mRootView.operateSuccess(operate_type, userId);
                        super.onComplete();
                    }
                });
    }

    /**
     * 关闭聊就有缘功能
     */
    public void closeChatUp(int operateType, int status) {
        // Switches the fate-match feature to status. On completion it reports status, then stores
        // it through ConfigService, so the saved state changes only after the server accepted it.
        mModel.closeChatUp(status)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        mRootView.operateSuccess(operateType, status);

                        ConfigService.saveFateMatchState(mApplication, status);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }

                });
    }

    /**
     * 私聊关注好友
     */
    public void followsUser(int operate_type, int failType, String userId) {
        // Follows userId; on completion it shows success and reports null under operate_type. Code
        // 222224 is reported under failType with the error message and skips the default handling.
        mModel.follow(userId)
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

                        mRootView.operateSuccess(operate_type, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ApiException) {
                            int code = ((ApiException) t).getCode();
                            if (code == 222224) {
                                mRootView.operateSuccess(failType, t.getMessage());
                                return;
                            }
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * 取消关注好友
     */
    public void unfollowsUser(int operate_type, String userId) {
        // Unfollows userId with the same completion handling as followsUser, and default error
        // handling for every code.
        mModel.unfollowsUser(userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object obj) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showSuccess(true);

                        mRootView.operateSuccess(operate_type, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }

    //获取体验用户任务提示
    public void getC2CMissionHint(int operate_type) {
        // Loads the mission hint. A null item is not reported, and failures are dropped.
        mModel.getC2CMissionHint()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UserMissionHint>(mErrorHandler) {
                    @Override
                    public void onNext(UserMissionHint dataBean) {
                        if (dataBean == null) return;
                        mRootView.operateSuccess(operate_type, dataBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }


    /**
     * Returns without asking when there is no top activity. Otherwise it asks for record-audio and
     * external-storage write access, casting the top activity to FragmentActivity.
     */
    public void requestAudioPermission(PermissionUtil.RequestPermission requestPermission) {
        if(null == mAppManager||null == mAppManager.getTopActivity()){
            return;
        }

        PermissionUtil.requestPermission(requestPermission,
                new RxPermissions((FragmentActivity) mAppManager.getTopActivity()),
                mErrorHandler,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Loads the call price and tags it with from, so the view knows which entry point asked.
     */
    public void getCallPrice(int operateType, String userId, String from) {
        mModel.getCallGold(userId)
                .compose(RxUtils.applySchedulers(mRootView, ActivityEvent.DESTROY))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<CallChargeData>(mErrorHandler) {
                    @Override
                    public void onNext(CallChargeData data) {
                        data.setFrom(from);
                        mRootView.operateSuccess(operateType, data);
                    }
                });
    }

    /**
     * 用户通话
     */
    public void activeCallUser(int operateType, String toUserId, String roomType, String roomMode, String from,String scenes) {
        // Starts a call of the given type, mode and scenes. The untyped response is re-read as
        // CallRoomInfo and tagged with from before reporting.
        mModel.callUser(toUserId, roomType, roomMode,scenes)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The Gson round trip turns whatever the model emitted, such as a map,
                        // into CallRoomInfo by matching field names.
                        CallRoomInfo callRoomInfo = gson.fromJson(gson.toJson(o), new TypeToken<CallRoomInfo>() {
                        }.getType());
                        callRoomInfo.setFrom(from);
                        mRootView.operateSuccess(operateType, callRoomInfo);
                    }
                });
    }

    /**
     * 邀请用户通话
     */
    public void inviteUserCall(String to_user_id, String call_type) {
        // Invites the user to a call of call_type and calls showSuccess(true) for each emitted
        // response.
        mModel.inviteUserCall(to_user_id, call_type)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.showSuccess(true);
                    }
                });
    }

    /**
     * Asks only for record-audio access, through requestPermissions.
     */
    public void requestPermissionAudio(FragmentActivity activity, PermissionUtil.RequestPermission requestPermission) {
        requestPermissions(activity, requestPermission, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Asks for record-audio and camera access together, through requestPermissions.
     */
    public void requestVideoCallPermission(FragmentActivity activity, PermissionUtil.RequestPermission requestPermission) {
        requestPermissions(activity, requestPermission,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
    }

    /**
     * Common permission entry that takes the activity explicitly, unlike launchCamera and
     * requestAudioPermission, which use the top activity.
     */
    public void requestPermissions(FragmentActivity activity, PermissionUtil.RequestPermission requestPermission, String... permissions) {
        PermissionUtil.requestPermission(requestPermission,
                new RxPermissions(activity),
                mErrorHandler,
                permissions);
    }


    /**
     * Loads the goddess data for toUserId and passes it on.
     */
    public void goddessUser(int operateType, String toUserId) {
        mModel.goddessUser(toUserId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GoddessBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoddessBean goddessBean) {
                        mRootView.operateSuccess(operateType, goddessBean);
                    }
                });
    }

    /**
     * Loads the short exclusive greeting data and passes it on.
     */
    public void getExclusiveGreetingSimple(int operate_type) {
        mModel.getExclusiveGreetingSimple()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ExclusiveGreetingSimple>(mErrorHandler) {
                    @Override
                    public void onNext(ExclusiveGreetingSimple commonWords) {
                        mRootView.operateSuccess(operate_type, commonWords);
                    }
                });
    }

    /**
     * Loads the full exclusive greetings. A failure gets the default handling and is then reported
     * as null, so a failed load still reaches the view.
     */
    public void getExclusiveGreeting(int operate_type) {
        mModel.getExclusiveGreeting()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ExclusiveGreeting>(mErrorHandler) {
                    @Override
                    public void onNext(ExclusiveGreeting commonWords) {
                        mRootView.operateSuccess(operate_type, commonWords);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }


    /**
     * Uploads a local image and registers it as greeting kind 2 with its size and dimensions. The
     * upload chain calls showLoading when it subscribes.
     */
    public void uploadImageExclusiveGreeting(int operate_type, String filePath, int width, int height, long size) {
        this.upload(FileWrap.wrapUserImageCOSName(filePath), filePath)
                .concatMap(url -> mModel.addExclusiveGreeting(2, url, 0, width, height, size))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The item handed to the view holds the local filePath, not the uploaded
                        // url, plus the given width and height.
                        ExclusiveGreeting.ExclusiveGreetingItem exclusiveGreetingItem = new ExclusiveGreeting.ExclusiveGreetingItem();
                        exclusiveGreetingItem.url = filePath;
                        exclusiveGreetingItem.width = width;
                        exclusiveGreetingItem.height = height;
                        mRootView.operateSuccess(operate_type, exclusiveGreetingItem);
                    }
                });
    }

    /**
     * Voice counterpart: uploads the file and registers it as kind 1 with time and size, using
     * width and height 0. The view gets the local path and the time.
     */
    public void uploadVoiceExclusiveGreeting(int operate_type, String voiceUrl, int time, long size) {
        this.upload(FileWrap.wrapUserVoiceCOSName(voiceUrl), voiceUrl)
                .concatMap(url -> mModel.addExclusiveGreeting(1, url, time, 0, 0, size))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object jsonObject) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ExclusiveGreeting.ExclusiveGreetingItem exclusiveGreetingItem = new ExclusiveGreeting.ExclusiveGreetingItem();
                        exclusiveGreetingItem.time = time;
                        exclusiveGreetingItem.url = voiceUrl;
                        mRootView.operateSuccess(operate_type, exclusiveGreetingItem);
                    }
                });


    }

    /**
     * Same as uploadImageExclusiveGreeting, but edits greeting editId instead of adding one.
     */
    public void editImageExclusiveGreeting(int operate_type, String editId, String filePath, int width, int height, long size) {
        this.upload(FileWrap.wrapUserImageCOSName(filePath), filePath)
                .concatMap(url -> mModel.editExclusiveGreeting(editId, 2, url, 0, width, height, size))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {

                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ExclusiveGreeting.ExclusiveGreetingItem exclusiveGreetingItem = new ExclusiveGreeting.ExclusiveGreetingItem();
                        exclusiveGreetingItem.url = filePath;
                        exclusiveGreetingItem.width = width;
                        exclusiveGreetingItem.height = height;
                        mRootView.operateSuccess(operate_type, exclusiveGreetingItem);
                    }
                });
    }

    /**
     * Edits greeting editId with a new voice file; the view gets the local path and the time.
     */
    public void editVoiceExclusiveGreeting(int operate_type, String editId, String voiceUrl, int time, long size) {
        this.upload(FileWrap.wrapUserVoiceCOSName(voiceUrl), voiceUrl)
                .concatMap(url -> mModel.editExclusiveGreeting(editId, 1, url, time, 0, 0, size))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object jsonObject) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ExclusiveGreeting.ExclusiveGreetingItem exclusiveGreetingItem = new ExclusiveGreeting.ExclusiveGreetingItem();
                        exclusiveGreetingItem.time = time;
                        exclusiveGreetingItem.url = voiceUrl;
                        mRootView.operateSuccess(operate_type, exclusiveGreetingItem);
                    }
                });
    }

    /**
     * Deletes greeting deleteId. The view receives each emitted item and then null on completion.
     */
    public void deleteExclusiveGreeting(int operate_type, String deleteId) {
        mModel.deleteExclusiveGreeting(deleteId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object commonWords) {
                        mRootView.operateSuccess(operate_type, commonWords);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Fetches temporary upload credentials and uploads imgPath to the storage path path, emitting
     * the url. Callers chain their model request onto that url with concatMap.
     */
    private Observable<String> upload(String path, String imgPath) {
        // The mainThread subscribeOn placed right after doOnSubscribe makes showLoading run on the
        // main thread. The inner and outer io subscribeOn calls keep the credential request off
        // the main thread.
        return mModel.tencentCosSecret().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示加载
                .subscribeOn(AndroidSchedulers.mainThread())
                .concatMap(bean -> {
                    // A nonzero credentials code becomes an ApiException, and no upload happens.
                    if (bean.getCode() == 0) {
                        Timber.d("=========TODO    cosPath= " + path + "              filePath= " + imgPath);
                        return uploadCos(path, imgPath, bean.getData());
                    } else {
                        return Observable.error(new ApiException(bean.getMessage(), bean.getCode()));
                    }
                }).subscribeOn(Schedulers.io());
    }

    //提交到腾讯服务器
    private ObservableSource<String> uploadCos(String path, String imgPath, TencentCosSecretBean secretBean) {
        // Callback-to-Observable bridge for the upload utility. Success emits the url and
        // completes; failure logs, then emits an ApiException with the upload error code and
        // message.
        return Observable.create(emitter -> SDKTencentCosUtil.getInstance().upload(mApplication, "YOUR_COS_BUCKET",
                path, imgPath, null, secretBean.getTmpSecretId(),
                secretBean.getTmpSecretKey(), secretBean.getSessionToken(), new SDKTencentCosUtil.UploadCallback() {
                    @Override
                    protected void onSuccess(String url) {
                        emitter.onNext(url);
                        emitter.onComplete();
                    }

                    @Override
                    protected void onFailure(int errorCode, String message) {
                        Timber.d("========onFailure" + errorCode + "               " + message);
                        emitter.onError(new ApiException(message, errorCode));
                    }
                }));
    }


    /**
     * Loads the basic user cache for user_id and passes it on.
     */
    public void userBaseInfo(int operate_type, String user_id) {
        mModel.userBaseInfo(user_id)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UserCache>(mErrorHandler) {
                    @Override
                    public void onNext(UserCache userCache) {
                        mRootView.operateSuccess(operate_type, userCache);
                    }
                });

    }


    /**
     * 下载文件
     *
     * @param url      下载地址
     * @param path     下载文件路径
     * @param tag      任务标记
     * @param listener 下载监听
     */
    public void downloadFile(String url, String path, String tag, FileDownloadListener listener) {
        // Starts a background download of url to path, reporting through listener; tag lets the
        // listener identify the task.
        FileDownloader downloader = FileDownloader.getImpl();
        // Takes the download service out of foreground mode and removes its notification before
        // the task starts.
        downloader.stopForeground(true);
        // Re-download is not forced, so the library may reuse a file already completed at path. A
        // failed transfer is retried up to 3 times before the listener sees an error.
        BaseDownloadTask task = downloader.create(url)
                .setPath(path)
                .setForceReDownload(false)
                .setAutoRetryTimes(3)
                .setListener(listener)
                .setTag(tag);

        task.start();
    }


    /**
     * 获取钱包
     */
    public void userWallet(int operate_type, int errorType) {
        // Loads the wallet and stores its gold count in the login user cache before reporting. On
        // failure it reports null under errorType after the default handling.
        mModel.userWallet()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<WalletBean>(mErrorHandler) {
                    @Override
                    public void onNext(WalletBean walletBean) {
                        //特殊处理，更新用户金币数
                        LoginUserService.getInstance().setGold(walletBean.getGolds());
                        mRootView.operateSuccess(operate_type, walletBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.operateSuccess(errorType, null);
                    }
                });
    }


    /**
     * 亲密度说明
     */
    public void intimateUpgradeStrategy(int operate_type, String toUserId) {
        // Loads the intimacy explanation for toUserId and passes it on.
        mModel.intimateUpgradeStrategy(toUserId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<IntimateIllustrate>(mErrorHandler) {
                    @Override
                    public void onNext(IntimateIllustrate intimateIllustrate) {
                        mRootView.operateSuccess(operate_type, intimateIllustrate);
                    }
                });
    }


    /**
     * Drops the injected references after the base cleanup. No method may be called after this,
     * since nearly all of them read mAppManager or mErrorHandler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void interval(int delay, int second, int uid) {
    }

    public void requestLicense(Context context) {
    }
}
