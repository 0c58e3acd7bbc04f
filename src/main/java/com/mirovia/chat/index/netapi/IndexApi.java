/*
 * Declares the index module's HTTP calls for Retrofit. Each method returns an RxJava Observable,
 * and the request is made when that Observable is subscribed. Results arrive wrapped in
 * ResponseWrapBean, or in ResponseArrayWrapBean for the two recommendation lists. Every path
 * starts with a slash, and so resolves from the base URL's host root, except the invite popup
 * path, which has none and resolves relative to the base URL's path.
 */
package com.mirovia.chat.index.netapi;

import com.mirovia.chat.expose.model.InvitePopupBean;
import com.mirovia.chat.expose.net.entity.ResponseArrayWrapBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.index.mvp.model.entity.ClipGiftBean;
import com.mirovia.chat.index.mvp.model.entity.HeadBeat;
import com.mirovia.chat.index.mvp.model.entity.IndexBanner;
import com.mirovia.chat.index.mvp.model.entity.NewcomerTaskBean;
import com.mirovia.chat.index.mvp.model.entity.UserInfoBean;
import com.mirovia.chat.index.mvp.model.entity.UserNearBean;
import com.mirovia.chat.index.mvp.model.entity.VPUserBean;
import com.mirovia.chat.index.mvp.model.entity.VoiceEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IndexApi {

    /**
     * Takes no arguments and sends a POST with an empty body.
     */
    @POST("/voice-match/check-match")
    Observable<ResponseWrapBean<VoiceEntity>> checkMatch();

    @FormUrlEncoded
    @POST("/user/list")
    Observable<ResponseWrapBean<ArrayList<UserInfoBean>>> userList(
            @Field("type") int type,
            @Field("page") int page,
            @Field("size") int size,
            @Field("lng") String lng,
            @Field("lat") String lat,
            @Field("area") String area,
            @Field("sex") int sex,
            @Field("user_id") String user_id,
            @Field("is_verify") int is_verify,
            @Field("time") String time,
            @Field("countryCode") String countryCode,
            @Field("customCity") String customCity,
            @Field("customCountry") String customCountry);

    /**
     * Callers build the RequestBody, including its media type, because this call and the ones
     * after it pass the body through as given.
     */
    @POST("/user/list-v2")
    Observable<ResponseWrapBean<VPUserBean>> userVpRecommend(@Body RequestBody body);

    /**
     * Uses ResponseArrayWrapBean, unlike most calls here, and so does userNear.
     */
    @POST("/spring/recommond/new_users")
    Observable<ResponseArrayWrapBean<ArrayList<UserNearBean>>> getNewUser(@Body RequestBody body);

    @POST("/spring/recommond/near-people")
    Observable<ResponseArrayWrapBean<ArrayList<UserNearBean>>> userNear(@Body RequestBody body);

    @POST("/spring/user/heartbeat/v2")
    Observable<ResponseWrapBean<HeadBeat>> heartBeat(@Body RequestBody body);

    /**
     * 心跳接口
     */
    @POST("/spring/heartbeat/v3")
    Observable<ResponseWrapBean<Object>> newHeartBeat(@Body RequestBody body);

    /**
     * 邀请弹窗
     */
    @POST("spring/friend/invite_popups")
    Observable<ResponseWrapBean<InvitePopupBean>> invitePopup();

    /**
     * 首页Banner图接口
     */
    @POST("/user/list-banner")
    Observable<ResponseWrapBean<IndexBanner>> getIndexBanner();

    /**
     * 礼物列表接口
     */
    @POST("/gift/hand-gift")
    Observable<ResponseWrapBean<List<ClipGiftBean>>> getClipGifts();

    /**
     * 新人指南
     */
    @POST("/user/task-detail")
    Observable<ResponseWrapBean<List<NewcomerTaskBean>>> taskDetail();
}
