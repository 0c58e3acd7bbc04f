/*
 * Declares the main screen's contract: an empty View over YiQiBaseView and a Model of network
 * calls, each returning an Observable of ResponseWrapBean. MainModule binds this Model to
 * MainModel. Several methods repeat signatures found in GroupContract.Model, such as
 * groupMemberList, groupForbid, enterGroupChat, selfGroupInfo and chatSquareGroupList. A change to
 * one of those requests' parameters may therefore need the same change in both contracts.
 */
package com.mirovia.chat.group.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.mirovia.chat.commonsdk.base.YiQiBaseView;
import com.mirovia.chat.expose.model.ChatRoomBean;
import com.mirovia.chat.expose.model.GroupBean;
import com.mirovia.chat.expose.model.IndexTopBean;
import com.mirovia.chat.expose.net.entity.GroupEnterChatBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.group.mvp.model.entity.ForbiddenUserBean;
import com.mirovia.chat.group.mvp.model.entity.GroupHistoryBean;
import com.mirovia.chat.group.mvp.model.entity.GroupHotBean;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.mirovia.chat.group.mvp.model.entity.GroupRoomBean;
import com.mirovia.chat.group.mvp.model.entity.ranking.ChatGroupBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends YiQiBaseView {
    }

    interface Model extends IModel {
        Observable<ResponseWrapBean<List<ChatRoomBean>>> getChatRoom();
        Observable<ResponseWrapBean<List<IndexTopBean>>> homeTab(int type);
        /**
         * Same parameter order as in GroupContract.Model: group id, weiwang, page, size, then user
         * id.
         */
        Observable<ResponseWrapBean<List<GroupMemberBean>>> groupMemberList(String GroupId, String weiwang, int page, int size, String userID);
        Observable<ResponseWrapBean<GroupEnterChatBean>> enterGroupChat(@Body RequestBody requestBody);
        Observable<ResponseWrapBean<List<GroupMemberBean>>> chatRoomMemberList(String GroupId, String type, int sex, int page, int size);
        /**
         * seatNum is passed through unchecked; any range rule for it lives with the server.
         */
        Observable<ResponseWrapBean<Boolean>> voiceRoomInviteUp(String groupId, String roomId, String toUserId, int seatNum);
        Observable<ResponseWrapBean<List<GroupRoomBean>>> groupRooms();
        /**
         * userID comes second here, before page and size, whereas groupMemberList takes it last.
         */
        Observable<ResponseWrapBean<List<GroupMemberBean>>> visitorList(String GroupId, String userID, int page, int size);
        /**
         * forbid_type and shut_time_type are strings passed through as given, while groupForbid
         * takes shut_time as an int.
         */
        Observable<ResponseWrapBean<List<ForbiddenUserBean>>> groupForbiddenList(String GroupId, String forbid_type, String shut_time_type, int page, int size);
        Observable<ResponseWrapBean<Object>> groupForbid(String GroupId, String user_id_str, int shut_time, String forbid_type, String note);
        Observable<ResponseWrapBean<List<GroupBean>>> groupList(String groupId, String type, int page, int size);
        Observable<ResponseWrapBean<List<GroupHistoryBean>>> groupHistory();
        Observable<ResponseWrapBean<Object>> restoreLiveRoom();
        Observable<ResponseWrapBean<GroupBean>> selfGroupInfo();
        Observable<ResponseWrapBean<List<ChatGroupBean>>> chatSquareGroupList(String groupId, String type, int page, int size);
        /**
         * Takes a prebuilt RequestBody, so the caller builds the whole payload.
         */
        Observable<ResponseWrapBean<List<GroupHotBean>>> hotGroup(RequestBody requestBody);
        Observable<ResponseWrapBean<Object>> findRoom();
    }
}
