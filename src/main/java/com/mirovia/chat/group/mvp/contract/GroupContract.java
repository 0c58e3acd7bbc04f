/*
 * Declares the group screen's contract. It has an empty View that adds nothing beyond
 * YiQiBaseView, and a Model whose every method returns an Observable of ResponseWrapBean for one
 * server call. GroupModule binds Model to GroupModel, which forwards each method to a Retrofit
 * service, so presenters depend only on this interface. A request runs when the returned
 * Observable is subscribed to.
 */
package com.mirovia.chat.group.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.mirovia.chat.commonsdk.base.YiQiBaseView;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.GroupBean;
import com.mirovia.chat.expose.model.GroupJoinLimit;
import com.mirovia.chat.expose.model.group.GroupApplyMemberBean;
import com.mirovia.chat.expose.net.entity.GroupEnterChatBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.group.mvp.model.entity.GroupExampleIconBean;
import com.mirovia.chat.group.mvp.model.entity.GroupInfoBean;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberRoomBean;
import com.mirovia.chat.group.mvp.model.entity.ranking.ChatGroupBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GroupContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends YiQiBaseView {
    }

    /**
     * Some methods take plain ids and leave body building to the implementation. groupSetting,
     * enterGroupChat, uploadUserInfo and editGroupInfo instead take a ready RequestBody, so the
     * caller owns its JSON shape and media type.
     */
    interface Model extends IModel {
        Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();
        Observable<ResponseWrapBean<GroupInfoBean>> groupInfo(String groupId);
        /**
         * Takes only the id; GroupModel wraps it into a JSON body before sending.
         */
        Observable<ResponseWrapBean<List<GroupMemberRoomBean>>> groupMemberRooms(String groupId);
        Observable<ResponseWrapBean<Object>> groupSetting(@Body RequestBody requestBody);
        /**
         * The map is forwarded as given, so its keys must match what the service expects.
         */
        Observable<ResponseWrapBean<Object>> groupSetDisturb(Map<String, Object> params);
        Observable<ResponseWrapBean<Object>> applyIntoGroup(String groupId, String to_user_id, String reason);
        Observable<ResponseWrapBean<Object>> groupSign(String groupId);
        Observable<ResponseWrapBean<GroupEnterChatBean>> enterGroupChat(@Body RequestBody requestBody);

        @POST("/user/update-other")
        Observable<ResponseWrapBean<Object>> uploadUserInfo(@Body RequestBody params);

        Observable<ResponseWrapBean<List<GroupMemberBean>>> groupMemberList(String GroupId, String weiwang, int page, int size, String userID);
        Observable<ResponseWrapBean<Object>> groupForbid(String GroupId, String user_id_str, int shut_time, String forbid_type, String note);
        Observable<ResponseWrapBean<Object>> deleteGroupMember(String groupId, String to_user_id);
        Observable<ResponseWrapBean<Object>> setGroupIndentity(String groupId, String type, String user_id);
        Observable<ResponseWrapBean<Object>> groupWithdraw();
        Observable<ResponseWrapBean<Object>> destroyGroup(String groupId);
        Observable<ResponseWrapBean<Object>>  editGroupInfo(@Body RequestBody requestBody);
        Observable<ResponseWrapBean<GroupExampleIconBean>> groupExampleIcon();
        Observable<ResponseWrapBean<List<GroupApplyMemberBean>>> groupApplyList(String groupId);
        Observable<ResponseWrapBean<Object>> groupManyPass(String groupId, int status, String userIDStr);
        /**
         * page and size are passed straight through for paging, with no range check on this side.
         */
        Observable<ResponseWrapBean<List<ChatGroupBean>>> chatSquareGroupList(String groupId, String type, int page, int size);
        Observable<ResponseWrapBean<GroupBean>> selfGroupInfo();
        Observable<ResponseWrapBean<GroupBean>> groupCreate(String faceUrl, String name, String notice, String ownerNickname);
        Observable<ResponseWrapBean<GroupJoinLimit>> getGroupJoinLimit(String groupId);
    }
}
