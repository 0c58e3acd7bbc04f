/*
 * Gives the group screens one Observable per server call. Each method asks the injected repository
 * manager for a Retrofit service (GroupApi or CommonApi) and calls the matching method. Most
 * methods forward their arguments unchanged. voiceRoomInviteUp, homeTab and restoreLiveRoom
 * instead build a JSON object, turn it into a string and send it as an application/json
 * RequestBody. The Observables are returned without being subscribed, so threading, subscription
 * and error handling stay with the caller. mGson and mApplication are set by field injection after
 * the constructor runs, and onDestroy clears them.
 */
package com.mirovia.chat.group.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mirovia.chat.expose.model.ChatRoomBean;
import com.mirovia.chat.expose.model.GroupBean;
import com.mirovia.chat.expose.model.IndexTopBean;
import com.mirovia.chat.expose.net.CommonApi;
import com.mirovia.chat.expose.net.entity.GroupEnterChatBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.group.mvp.contract.MainContract;
import com.mirovia.chat.group.mvp.model.entity.ForbiddenUserBean;
import com.mirovia.chat.group.mvp.model.entity.GroupHistoryBean;
import com.mirovia.chat.group.mvp.model.entity.GroupHotBean;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.mirovia.chat.group.mvp.model.entity.GroupRoomBean;
import com.mirovia.chat.group.mvp.model.entity.ranking.ChatGroupBean;
import com.mirovia.chat.group.netapi.GroupApi;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Fragment scope makes Dagger keep one MainModel per fragment component instead of building a new
 * one at each injection point.
 */
@FragmentScope
public class MainModel extends BaseModel implements MainContract.Model {
    /**
     * Field injection happens only after the constructor returns, so these fields are still null
     * inside the constructor; MainModel_MembersInjector writes them.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The repository manager is handed to BaseModel, which holds it as mRepositoryManager; every
     * request method below reads it from there.
     */
    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override // 群聊大厅
    public Observable<ResponseWrapBean<List<GroupRoomBean>>> groupRooms() {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).groupRooms();
    }

    @Override // 热门群聊
    public Observable<ResponseWrapBean<List<GroupHotBean>>> hotGroup(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).hotGroup(body);
    }

    @Override // 进入群聊
    public Observable<ResponseWrapBean<GroupEnterChatBean>> enterGroupChat(RequestBody requestBody) {
        // This call goes through CommonApi, not GroupApi; the choice of service interface decides
        // which Retrofit declaration handles it.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).enterGroupChat(requestBody);
    }

    @Override // 群成员列表
    public Observable<ResponseWrapBean<List<GroupMemberBean>>> groupMemberList(String GroupId, String weiwang, int page, int size, String userID) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).groupMemberList(GroupId, weiwang, page, size, userID);
    }

    @Override // 群邀请联麦
    public Observable<ResponseWrapBean<Boolean>> voiceRoomInviteUp(String groupId, String roomId, String toUserId, int seatNum) {
        // Keys are written one by one, and seatNum goes in as a JSON number. For example ("g1",
        // "r1", "u1", 3) gives {"groupId":"g1","roomId":"r1","toUserId":"u1","seatNum":3}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupId", groupId);
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("toUserId", toUserId);
        jsonObject.addProperty("seatNum", seatNum);
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).voiceRoomInviteUp(requestBody);
    }

    @Override //  访客列表
    public Observable<ResponseWrapBean<List<GroupMemberBean>>> visitorList(String GroupId, String userID, int page, int size) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).visitorList(GroupId, userID, page, size);
    }

    @Override //  获取禁言禁麦列表
    public Observable<ResponseWrapBean<List<ForbiddenUserBean>>> groupForbiddenList(String GroupId, String forbid_type, String shut_time_type, int page, int size) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).groupForbiddenList(GroupId, forbid_type, shut_time_type, page, size);
    }

    @Override //禁言禁麦
    public Observable<ResponseWrapBean<Object>> groupForbid(String GroupId, String user_id_str, int shut_time, String forbid_type, String note) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).groupForbid(GroupId, user_id_str, shut_time, forbid_type, note);
    }

    @Override //  群列表
    public Observable<ResponseWrapBean<List<GroupBean>>> groupList(String groupId, String type, int page, int size) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).groupList(groupId, type, page, size);
    }

    @Override //  群历史列表
    public Observable<ResponseWrapBean<List<GroupHistoryBean>>> groupHistory() {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).groupHistory();
    }

    @Override //  语聊房成员列表
    public Observable<ResponseWrapBean<List<GroupMemberBean>>> chatRoomMemberList(String GroupId, String type, int sex, int page, int size) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).chatRoomMemberList(GroupId, type, sex, page, size);
    }

    @Override // 广场群列表
    public Observable<ResponseWrapBean<List<ChatGroupBean>>> chatSquareGroupList(String groupId, String type, int page, int size) {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).chatSquareGroupList(groupId, type, page, size);
    }

    @Override // 获取聊天室列表
    public Observable<ResponseWrapBean<List<ChatRoomBean>>> getChatRoom() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getChatRoom();
    }

    @Override // 获取首页标签
    public Observable<ResponseWrapBean<List<IndexTopBean>>> homeTab(int module) {
        // The body carries only the module number, e.g. module 1 gives {"module":1}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("module", module);
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).homeTab(requestBody);
    }

    @Override // 自己的群信息
    public Observable<ResponseWrapBean<GroupBean>>  selfGroupInfo() {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).selfGroupInfo();
    }

    @Override // 找回直播间
    public Observable<ResponseWrapBean<Object>> findRoom() {
        return mRepositoryManager.obtainRetrofitService(GroupApi.class).findRoom();
    }

    @Override // 复原直播间
    public Observable<ResponseWrapBean<Object>> restoreLiveRoom() {
        // No arguments are taken; the body is always the fixed object {"version":2}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("version", 2);
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));

        return mRepositoryManager.obtainRetrofitService(GroupApi.class).restoreLiveRoom(requestBody);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, and then both injected references are dropped, so the model
        // stops holding the Application and the Gson instance once its owner destroys it.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
