/*
 * Implements the group contract by forwarding each call to a Retrofit service obtained from the
 * repository manager. It returns the service's Observable unchanged, so error handling, threading
 * and unwrapping of ResponseWrapBean are left to the subscriber. applyIntoGroup, enterGroupChat,
 * groupForbid, deleteGroupMember, setGroupIndentity and groupApplyList go to CommonApi, and the
 * remaining calls go to GroupApi. Only groupMemberRooms shapes its own request. The constructor
 * receives the repository manager; the Gson and Application fields are filled in afterwards and
 * cleared by onDestroy.
 */
package com.mirovia.chat.group.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.GroupBean;
import com.mirovia.chat.expose.model.GroupJoinLimit;
import com.mirovia.chat.expose.model.group.GroupApplyMemberBean;
import com.mirovia.chat.expose.net.CommonApi;
import com.mirovia.chat.expose.net.entity.GroupEnterChatBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.model.entity.GroupExampleIconBean;
import com.mirovia.chat.group.mvp.model.entity.GroupInfoBean;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberRoomBean;
import com.mirovia.chat.group.mvp.model.entity.ranking.ChatGroupBean;
import com.mirovia.chat.group.netapi.GroupApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class GroupModel extends BaseModel implements GroupContract.Model {
    /**
     * Set by field injection after construction, so it is still null inside the constructor; both
     * injected fields are nulled again in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The repository manager is the only constructor dependency and is handed to BaseModel; the
     * methods below reach it through the inherited mRepositoryManager.
     */
    @Inject
    public GroupModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret() {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).tencentCosSecret();
    }

    @Override
    public Observable<ResponseWrapBean<GroupInfoBean>> groupInfo(String groupId) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).groupInfo(groupId);
    }

    @Override
    public Observable<ResponseWrapBean<List<GroupMemberRoomBean>>> groupMemberRooms(String groupId) {

        // Builds a one-field JSON object. For groupId "42" the body is {"groupId":"42"}, and a
        // null id is written as {"groupId":null} rather than rejected.
        JsonObject object = new JsonObject();
        object.addProperty("groupId", groupId);
        // The media type carries no charset, so OkHttp encodes the string as UTF-8.
        RequestBody body = RequestBody.create(object.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).groupMemberRooms(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> groupSetting(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).groupSetting(requestBody);
    }

    /**
     * The map goes to the service as given; this method adds no keys and checks none.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> groupSetDisturb(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).groupSetDisturb(params);
    }

    /**
     * Routed through CommonApi rather than GroupApi.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> applyIntoGroup(String groupId, String to_user_id, String reason) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).applyIntoGroup(groupId, to_user_id, reason);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> groupSign(String groupId) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).groupSign(groupId);
    }

    @Override
    public Observable<ResponseWrapBean<GroupEnterChatBean>> enterGroupChat(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).enterGroupChat(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> uploadUserInfo(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).uploadUserInfo(params);
    }

    /**
     * Arguments go out in the order they arrive; swapping page and size would still compile but
     * request the wrong slice.
     */
    @Override
    public Observable<ResponseWrapBean<List<GroupMemberBean>>> groupMemberList(String GroupId, String weiwang, int page, int size, String userID) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).groupMemberList(GroupId, weiwang, page, size, userID);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> groupForbid(String GroupId, String user_id_str, int shut_time, String forbid_type, String note) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).groupForbid(GroupId, user_id_str, shut_time, forbid_type, note);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> deleteGroupMember(String groupId, String to_user_id) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).deleteGroupMember(groupId, to_user_id);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> setGroupIndentity(String groupId, String type, String user_id) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).setGroupIndentity(groupId, type, user_id);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> groupWithdraw() {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).groupWithdraw();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> destroyGroup(String groupId) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).destroyGroup(groupId);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> editGroupInfo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).editGroupInfo(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<GroupExampleIconBean>> groupExampleIcon() {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).groupExampleIcon();
    }

    @Override
    public Observable<ResponseWrapBean<List<GroupApplyMemberBean>>> groupApplyList(String groupId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).groupApplyList(groupId);
    }

    /**
     * status and userIDStr are forwarded unchanged in a single request.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> groupManyPass(String groupId, int status, String userIDStr) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).groupManyPass(groupId, status, userIDStr);
    }

    @Override
    public Observable<ResponseWrapBean<List<ChatGroupBean>>> chatSquareGroupList(String groupId, String type, int page, int size) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).chatSquareGroupList(groupId, type, page, size);
    }

    @Override
    public Observable<ResponseWrapBean<GroupBean>> selfGroupInfo() {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).selfGroupInfo();
    }

    @Override
    public Observable<ResponseWrapBean<GroupBean>> groupCreate(String faceUrl, String name, String notice, String ownerNickname) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).groupCreate(faceUrl, name, notice, ownerNickname);
    }

    @Override
    public Observable<ResponseWrapBean<GroupJoinLimit>> getGroupJoinLimit(String groupId) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).getGroupJoinLimit(groupId);
    }

    /**
     * Runs BaseModel's teardown first, then drops the injected Gson and Application references.
     * mRepositoryManager is not cleared here, so any later call still reaches it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
