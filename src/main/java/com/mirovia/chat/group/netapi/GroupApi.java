/*
 * Retrofit endpoints for groups, members, rooms and uploads. Every method returns an RxJava
 * Observable of ResponseWrapBean, so a request runs only when subscribed. Requests come in four
 * shapes: form-encoded posts with Field parameters, posts carrying a prebuilt RequestBody (mostly
 * the "/spring/" paths), one GET that turns a map into query parameters, and posts with no
 * parameters. Each path begins with "/", so Retrofit resolves it from the host root of the base
 * URL and drops any path the base URL has.
 */
package com.mirovia.chat.group.netapi;

import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.GroupBean;
import com.mirovia.chat.expose.model.GroupJoinLimit;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.group.mvp.model.entity.ForbiddenUserBean;
import com.mirovia.chat.group.mvp.model.entity.GroupExampleIconBean;
import com.mirovia.chat.group.mvp.model.entity.GroupHistoryBean;
import com.mirovia.chat.group.mvp.model.entity.GroupHotBean;
import com.mirovia.chat.group.mvp.model.entity.GroupInfoBean;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberRoomBean;
import com.mirovia.chat.group.mvp.model.entity.GroupRoomBean;
import com.mirovia.chat.group.mvp.model.entity.ranking.ChatGroupBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Some Java parameter names differ from the field names that are sent. groupList sends its weiwang
 * argument as "type", and chatRoomMemberList sends its type argument as "weiwang". groupManyPass
 * sends its user list as "userIDStr", joined with commas. groupList and chatSquareGroupList post
 * the same fields to the same path but parse the result into different bean types. Methods with no
 * Field parameter leave out FormUrlEncoded, which Retrofit rejects without at least one field.
 */
public interface GroupApi {

    /**
     * 创建群聊
     *
     * @param faceUrl      头像
     * @param name         群聊名字
     * @param Introduction 介绍
     * @param nickname     群成员昵称
     * @return
     */
    @POST("/user-group/create")
    @FormUrlEncoded
    Observable<ResponseWrapBean<GroupBean>> groupCreate(@Field("FaceUrl") String faceUrl, @Field("Name") String name,
                                                        @Field("Introduction") String Introduction, @Field("nickname") String nickname);

    /**
     * 获取我的群
     *
     * @return
     */
    @POST("/user-group/self-group-info")
    Observable<ResponseWrapBean<GroupBean>> selfGroupInfo();

    /**
     * 我的群聊列表
     *
     * @param GroupId 用户ID
     * @param weiwang 群名称/管理员/群ID
     * @param page    页码
     * @param size    数量
     * @return
     */
    @POST("/user-group/list")
    @FormUrlEncoded
    Observable<ResponseWrapBean<List<GroupBean>>> groupList(@Field("GroupId") String GroupId, @Field("type") String weiwang, @Field("page") int page,
                                                            @Field("size") int size);

    /**
     * 获取不同类别的群
     *
     * @param GroupId 用户ID
     * @param type    例如：热门推荐
     * @param page
     * @param size
     * @return
     */
    @POST("/user-group/list")
    @FormUrlEncoded
    Observable<ResponseWrapBean<List<ChatGroupBean>>> chatSquareGroupList(@Field("GroupId") String GroupId, @Field("type") String type, @Field("page") int page,
                                                                  @Field("size") int size);

    /**
     * 获取群信息
     *
     * @param GroupId 群ID
     * @return
     */
    @POST("/user-group/get-info")
    @FormUrlEncoded
    Observable<ResponseWrapBean<GroupInfoBean>> groupInfo(@Field("GroupId") String GroupId);

    /**
     * 退出自己的群（解散群聊）
     *
     * @return
     */
    @POST("/user-group/withdraw")
    Observable<ResponseWrapBean<Object>> groupWithdraw();

    /**
     * 群签到
     *
     * @param GroupId
     * @return
     */
    @POST("/user-group/sign")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> groupSign(@Field("GroupId") String GroupId);

    /**
     * 我的群里面的成员列表
     *
     * @param GroupId 群ID
     * @param weiwang 群名称/管理员/群ID（为空获取全部）
     * @param page    页码
     * @param size    数量
     * @return
     */
    @POST("/user-group/members-list")
    @FormUrlEncoded
    Observable<ResponseWrapBean<List<GroupMemberBean>>> groupMemberList(@Field("GroupId") String GroupId, @Field("weiwang") String weiwang,
                                                                        @Field("page") int page, @Field("size") int size, @Field("userID") String userID);

    /**
     * 聊天室成员列表（按威望排行）
     *
     * @param GroupId 群ID
     * @param type    排行周期：day 今日，all 总榜
     * @param sex     性别：1 男，2 女
     * @param page    页码
     * @param size    数量
     * @return
     */
    @POST("/user-group/members-weiwang-list")
    @FormUrlEncoded
    Observable<ResponseWrapBean<List<GroupMemberBean>>> chatRoomMemberList(@Field("GroupId") String GroupId, @Field("weiwang") String type,
                                                                           @Field("sex") int sex, @Field("page") int page, @Field("size") int size);

    /**
     * 游客模式下的成员列表
     *
     * @param GroupId
     * @param page
     * @param size
     * @return
     */
    @POST("/user-group/visitor-list")
    @FormUrlEncoded
    Observable<ResponseWrapBean<List<GroupMemberBean>>> visitorList(@Field("GroupId") String GroupId, @Field("userID") String userID,
                                                                    @Field("page") int page, @Field("size") int size);

    /**
     * 群管理员
     * 1添加管理员，2取消管理员权限，3设为禁言，4取消禁言，5踢出，6转让群主
     *
     * @param GroupId 群ID
     * @param status  状态
     * @param userIDS 用户列表(多个用户用逗号拼接)
     * @return
     */
    @POST("/user-group/many-pass")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> groupManyPass(@Field("GroupId") String GroupId, @Field("status") int status, @Field("userIDStr") String userIDS);

    /**
     * 世界热门群列表
     *
     * @return
     */
    @POST("/spring/group/user-group/hot-groups")
    Observable<ResponseWrapBean<List<GroupHotBean>>> hotGroup(@Body RequestBody requestBody);

    /**
     * 禁言列表
     *
     * @return
     */
    @POST("/user-group/forbid-send-list")
    @FormUrlEncoded
    Observable<ResponseWrapBean<List<ForbiddenUserBean>>> groupForbiddenList(@Field("GroupId") String GroupId, @Field("forbid_type") String forbidType,
                                                                             @Field("shut_time_type") String shutTimeType, @Field("page") int page, @Field("size") int size);

    /**
     * 修改群信息的字段
     *
     * @return
     */
    @POST("/spring/group/user-group/edit-group-info")
    Observable<ResponseWrapBean<Object>> editGroupInfo(@Body RequestBody requestBody);

    /**
     * 群设置
     *
     * @param requestBody
     * @return
     */
    @POST("/spring/group/user-group/group-setting")
    Observable<ResponseWrapBean<Object>> groupSetting(@Body RequestBody requestBody);

    /**
     * 腾讯云临时密钥
     *
     * @return
     */
    @POST("/upload/secret")
    Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();

    /**
     * 用户免打扰设置
     *
     * @param map
     * @return
     */
    @GET("/spring/user/group_disturb_set")
    Observable<ResponseWrapBean<Object>> groupSetDisturb(@QueryMap Map<String, Object> map);

    /**
     * 更新用户群头像、群名或者是群备注
     *
     * @return
     */
    @POST("/user/update-other")
    Observable<ResponseWrapBean<Object>> uploadUserInfo(@Body RequestBody requestBody);

    /**
     * 群示例头像
     *
     * @return
     */
    @POST("/user-group/get-group-icon")
    Observable<ResponseWrapBean<GroupExampleIconBean>> groupExampleIcon();

    /**
     * 获取群房间
     *
     * @return
     */
    @POST("/spring/chat-room/vp/group_rooms")
    Observable<ResponseWrapBean<List<GroupRoomBean>>> groupRooms();

    /**
     * 群成员所在的房间
     *
     * @return
     */
    @POST("/spring/chat-room/vp/group_member_rooms")
    Observable<ResponseWrapBean<List<GroupMemberRoomBean>>> groupMemberRooms(@Body RequestBody requestBody);

    /**
     * 回到直播间（有房间的）
     *
     * @return
     */
    @POST("/spring/chat-room/vp/restore_room")
    Observable<ResponseWrapBean<Object>> restoreLiveRoom(@Body RequestBody requestBody);

    /**
     * 重新找一个房间继续游戏
     *
     * @return
     */
    @POST("/spring/chat-room/vp/find_room")
    Observable<ResponseWrapBean<Object>> findRoom();

    /**
     * Has no parameters, so it posts an empty body. It emits the list of GroupHistoryBean
     * unwrapped from the response, or an error if the call or parsing fails.
     */
    @POST("/spring/group/user-group/group_footprint")
    Observable<ResponseWrapBean<List<GroupHistoryBean>>> groupHistory();

    /**
     * 房间拉取本群成员上台
     *
     * @return
     */
    @POST("/spring/chat-room/voice_room/invite_up")
    Observable<ResponseWrapBean<Boolean>> voiceRoomInviteUp(@Body RequestBody requestBody);

    /**
     * 获取群聊加入限制
     *
     * @return
     */
    @POST("/user-group/get-into-limit")
    @FormUrlEncoded
    Observable<ResponseWrapBean<GroupJoinLimit>> getGroupJoinLimit(@Field("GroupId") String groupId);


    /**
     * 解散群接口
     * 只有群主才能解散群
     */
    @POST("/user-group/destroy")
    @FormUrlEncoded
    Observable<ResponseWrapBean<Object>> destroyGroup(@Field("GroupId") String GroupId);
}
