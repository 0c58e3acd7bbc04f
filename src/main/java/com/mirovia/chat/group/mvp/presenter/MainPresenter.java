/*
 * Fragment-scoped presenter that sends group, member, chat room and live room requests through the
 * injected model and passes the results to the view. Every public request method follows one
 * pattern: call mModel, compose an RxUtils scheduler transformer and ResponseHelper.handleResult
 * bound to the current top activity, then subscribe with an ErrorHandleSubscriber tied to
 * mErrorHandler. Most success paths call mRootView.operateSuccess with the caller's operate type,
 * so one view callback can tell which request its data belongs to. enterGroupChat opens a chat
 * screen instead, and voiceRoomInviteUp shows a message and closes the view. onDestroy nulls the
 * injected fields, so request methods must not be called after it.
 */
package com.mirovia.chat.group.mvp.presenter;

import android.app.Application;

import com.google.gson.JsonObject;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.mirovia.chat.commonsdk.core.http.RxUtils;
import com.mirovia.chat.expose.model.ChatRoomBean;
import com.mirovia.chat.expose.model.GroupBean;
import com.mirovia.chat.expose.model.IndexTopBean;
import com.mirovia.chat.expose.net.ResponseHelper;
import com.mirovia.chat.expose.net.entity.GroupEnterChatBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.mvp.contract.MainContract;
import com.mirovia.chat.group.mvp.model.entity.ForbiddenUserBean;
import com.mirovia.chat.group.mvp.model.entity.GroupHistoryBean;
import com.mirovia.chat.group.mvp.model.entity.GroupHotBean;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.mirovia.chat.group.mvp.model.entity.GroupRoomBean;
import com.mirovia.chat.group.mvp.model.entity.ranking.ChatGroupBean;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@FragmentScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /**
     * Passed to every subscriber, so a failed request goes to this handler instead of reaching the
     * caller.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Read on each call to supply the activity that is on top at that moment, both for
     * ResponseHelper and for navigation.
     */
    @Inject
    AppManager mAppManager;

    /**
     * Dagger supplies the model and view; BasePresenter keeps them as mModel and mRootView, which
     * every request method below uses.
     */
    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Takes no arguments for the request and uses the NoShow scheduler variant, unlike the paged
     * list methods that pass isRefresh.
     */
    public void groupRooms(int operate_type) {
        mModel.groupRooms()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GroupRoomBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GroupRoomBean> groupRooms) {
                        mRootView.operateSuccess(operate_type, groupRooms);
                    }
                });
    }

    public void hotGroup(int operate_type, boolean isRefresh, int currPage, int pageSize) {
        // Builds a JSON body; for currPage 2 and pageSize 20 it serialises to
        // {"currPage":2,"pageSize":20}.
        JsonObject object = new JsonObject();
        object.addProperty("currPage", currPage);
        object.addProperty("pageSize", pageSize);
        // The content string comes first and the media type second, so the server receives the
        // body as application/json.
        RequestBody requestBody = RequestBody.create(object.toString(), MediaType.parse("application/json"));
        // isRefresh is handed to the scheduler transformer, which lets a pull-to-refresh and a
        // load-more request be set up differently.
        mModel.hotGroup(requestBody)
                .compose(RxUtils.applySchedulers(mRootView, isRefresh))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GroupHotBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GroupHotBean> list) {
                        mRootView.operateSuccess(operate_type, list);
                    }
                });
    }

    /**
     * Only groupId goes to the server; groupName and groupFaceUrl are carried in the closure and
     * used only for navigation.
     */
    public void enterGroupChat(String groupId, String groupName, String groupFaceUrl) {
        JsonObject object = new JsonObject();
        object.addProperty("groupId", groupId);
        RequestBody requestBody = RequestBody.create(object.toString(), MediaType.parse("application/json"));
        mModel.enterGroupChat(requestBody)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GroupEnterChatBean>(mErrorHandler) {
                    @Override
                    public void onNext(GroupEnterChatBean data) {
                        // The last flag is true when either count is positive. For example,
                        // atMsgNums 0 and privateMsgNums 3 gives true, while both at 0 gives
                        // false. The top activity is fetched again here, when the response
                        // arrives.
                        RouterHelper.jumpGroupChatActivity(mAppManager.getTopActivity(), groupId, groupName, groupFaceUrl, data.getAtMsgNums() > 0 || data.getPrivateMsgNums() > 0);
                    }
                });
    }

    /**
     * Arguments are forwarded to the model in a different order than they are declared; weiwang
     * passes through unchanged.
     */
    public void groupMemberList(int operate_type, boolean isRefresh, String groupId, String weiwang, int page, int size, String userID) {
        mModel.groupMemberList(groupId, weiwang, page, size, userID)
                .compose(RxUtils.applySchedulers(mRootView, isRefresh))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GroupMemberBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GroupMemberBean> list) {
                        // A null list ends the call without notifying the view, so that page gets
                        // no callback at all. The other list methods pass through whatever they
                        // receive.
                        if (list == null) return;
                        mRootView.operateSuccess(operate_type, list);
                    }
                });
    }

    /**
     * seatNum and the ids are sent as they are; the view is not told which seat was used.
     */
    public void voiceRoomInviteUp(String groupId, String roomId, String toUserId, int seatNum) {
        mModel.voiceRoomInviteUp(groupId, roomId, toUserId, seatNum)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean data) {
                        // The Boolean result is never inspected, so any successful emission shows
                        // the success tip and then closes the view.
                        mRootView.showMessage(mRootView.getStringById(R.string.tips_success));
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * userID is passed to the model before page and size, matching the model's own parameter
     * order.
     */
    public void visitorList(int operate_type, boolean isRefresh, String groupId, String userID, int page, int size) {
        mModel.visitorList(groupId, userID, page, size)
                .compose(RxUtils.applySchedulers(mRootView, isRefresh))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GroupMemberBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GroupMemberBean> list) {
                        mRootView.operateSuccess(operate_type, list);
                    }
                });
    }

    /**
     * forbid_type and shut_time_type are forwarded as strings without any checking here.
     */
    public void forbiddenList(int operate_type, boolean isRefresh, String groupId, String forbid_type, String shut_time_type, int page, int size) {
        mModel.groupForbiddenList(groupId, forbid_type, shut_time_type, page, size)
                .compose(RxUtils.applySchedulers(mRootView, isRefresh))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<ForbiddenUserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ForbiddenUserBean> list) {
                        mRootView.operateSuccess(operate_type, list);
                    }
                });
    }

    /**
     * On success the view receives a null payload, so whatever handles this operate type must
     * accept null.
     */
    public void groupForbid(int operate_type, String GroupId, String user_id_str, int shut_time, String forbid_type, String note) {
        mModel.groupForbid(GroupId, user_id_str, shut_time, forbid_type, note)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    // The response body is ignored; completion, not data, signals success.
                    @Override
                    public void onNext(Object o) {
                    }

                    // onComplete runs only if the stream ends without error, so a failed request
                    // produces no operateSuccess. super runs before the view is notified.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    /**
     * type selects which group listing the model returns; it is not read here.
     */
    public void groupList(int operate_type, boolean isRefresh, String groupId, String type, int page, int size) {
        mModel.groupList(groupId, type, page, size)
                .compose(RxUtils.applySchedulers(mRootView, isRefresh))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GroupBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GroupBean> list) {
                        mRootView.operateSuccess(operate_type, list);
                    }
                });
    }

    /**
     * Only isRefresh varies; the model call takes no parameters.
     */
    public void groupHistory(int operate_type, boolean isRefresh) {
        mModel.groupHistory()
                .compose(RxUtils.applySchedulers(mRootView, isRefresh))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GroupHistoryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GroupHistoryBean> list) {
                        mRootView.operateSuccess(operate_type, list);
                    }
                });
    }

    /**
     * sex is an int filter passed straight through to the model along with type and paging.
     */
    public void chatRoomMemberList(int operate_type, boolean isRefresh, String groupId, String type, int sex, int page, int size) {
        mModel.chatRoomMemberList(groupId, type, sex, page, size)
                .compose(RxUtils.applySchedulers(mRootView, isRefresh))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GroupMemberBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GroupMemberBean> list) {
                        mRootView.operateSuccess(operate_type, list);
                    }
                });
    }

    public void homeTab(int operate_type, int module) {
        mModel.homeTab(module)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<IndexTopBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<IndexTopBean> indexTopBeans) {
                        mRootView.operateSuccess(operate_type, indexTopBeans);
                    }

                    // This empty override replaces the subscriber's default completion handling,
                    // so the view hears of this request only through onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * type plays the role of operate_type and is declared final so the anonymous subscriber can
     * capture it.
     */
    public void getChatRoom(final int type) {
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

    public void searchGroup(int operate_type, String groupId) {
        // Searches with groupId as the first argument, an empty second argument, page 1 and size
        // 10, so at most the first page of ten matches reaches the view and there is no paging.
        mModel.chatSquareGroupList(groupId, "", 1, 10)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<ChatGroupBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ChatGroupBean> list) {
                        mRootView.operateSuccess(operate_type, list);
                    }
                });
    }

    /**
     * Uses the NoShow scheduler variant and returns a single GroupBean rather than a list.
     */
    public void selfGroupInfo(int operate_type) {
        mModel.selfGroupInfo()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GroupBean>(mErrorHandler) {

                    @Override
                    public void onNext(GroupBean bean) {
                        mRootView.operateSuccess(operate_type, bean);
                    }

                    // The empty override stops errors from reaching mErrorHandler, so a failed
                    // lookup neither reports anything nor calls the view.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * The payload is an untyped Object; the view has to cast it according to operateType.
     */
    public void findRoom(int operateType) {
        mModel.findRoom()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object obj) {
                        mRootView.operateSuccess(operateType, obj);
                    }
                });
    }

    /**
     * Same untyped payload as findRoom, but it uses applySchedulers without isRefresh instead of
     * the NoShow variant.
     */
    public void restoreLiveRoom(int operateType) {
        mModel.restoreLiveRoom()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object obj) {
                        mRootView.operateSuccess(operateType, obj);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared after super.onDestroy. A request method called after
        // this point would fail when it reads mAppManager.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
