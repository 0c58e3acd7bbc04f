/*
 * Declares the Retrofit endpoints for the feed module: posts, their likes, comments, views and
 * deletion, nearby and recommended feeds, notices, phonograph posts with their comments, topics
 * and music, gift sending, and upload credentials. Every method returns an RxJava Observable of
 * ResponseWrapBean, so callers unwrap the server envelope themselves. With Retrofit's RxJava
 * adapter, no request is sent until the Observable is subscribed, and each subscription sends its
 * own request. Arguments take three forms: a prebuilt RequestBody sent as is, form fields, and
 * query parameters on GET.
 */
package com.mirovia.chat.trend.netapi;

import com.google.gson.JsonObject;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.commonsdk.thirty.alioss.AliOssSecret;
import com.mirovia.chat.expose.model.PhonographBean;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.model.UserBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.trend.mvp.model.entity.CommentBean;
import com.mirovia.chat.trend.mvp.model.entity.GreatListBean;
import com.mirovia.chat.trend.mvp.model.entity.LoveSubjectBean;
import com.mirovia.chat.trend.mvp.model.entity.PhonographCommentBean;
import com.mirovia.chat.trend.mvp.model.entity.PhonographCommentWrap;
import com.mirovia.chat.trend.mvp.model.entity.PhonographTopic;
import com.mirovia.chat.trend.mvp.model.entity.TrendNoticeBean;
import com.mirovia.chat.trend.mvp.model.entity.TrendsSelfDataBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TrendsApi {
    /**
     * The caller builds the RequestBody, including its media type, and Retrofit sends its bytes
     * unchanged.
     */
    @POST("/feed/list")
    Observable<ResponseWrapBean<ArrayList<TrendsBean>>> trendsList(@Body RequestBody body);

    /**
     * Without a leading slash this path is resolved against the base URL's path, while the
     * slash-prefixed paths here resolve against the host root.
     */
    @POST("spring/recommond/click_event")
    Observable<ResponseWrapBean<Object>> trendsClickEvent(@Body RequestBody body);

    @POST("/spring/recommond/near_dynamic")
    Observable<ResponseWrapBean<ArrayList<TrendsBean>>> getNearbyTrends(@Body RequestBody body);

    @FormUrlEncoded
    @POST("/feed/info")
    Observable<ResponseWrapBean<TrendsBean>> trendsDetail(@Field("feed_id") String feedId);

    @FormUrlEncoded
    @POST("/feed/likes")
    Observable<ResponseWrapBean<Object>> trendsLike(@Field("feed_id") String feedId, @Field("r_user_id") String r_user_id);

    @FormUrlEncoded
    @POST("/feed/reply-likes")
    Observable<ResponseWrapBean<Object>> commentLike(@Field("feed_id") String feedId, @Field("r_id") String r_id);

    @FormUrlEncoded
    @POST("/feed/delete-comment")
    Observable<ResponseWrapBean<Object>> commentDelete(@Field("commentID") String feedId);

    @FormUrlEncoded
    @POST("/feed/del")
    Observable<ResponseWrapBean<Object>> trendsDelete(@Field("feed_id") String feedId);

    @FormUrlEncoded
    @POST("/feed/feed-likes-list")
    Observable<ResponseWrapBean<UserBean>> trendsLikeList(@Field("feed_id") String feedId);

    /**
     * The ints are written as decimal text, so page 2 and size 20 send page=2&size=20 alongside
     * feed_id.
     */
    @FormUrlEncoded
    @POST("/feed/comments-list")
    Observable<ResponseWrapBean<List<CommentBean>>> trendsCommentList(@Field("feed_id") String feedId,
                                                                      @Field("page") int page,
                                                                      @Field("size") int size);

    @FormUrlEncoded
    @POST("/feed/comments")
    Observable<ResponseWrapBean<CommentBean>> comment(@Field("feed_id") String feedId,
                                                      @Field("content") String content,
                                                      @Field("p_id") String pId,
                                                      @Field("r_user_id") String rUserId);

    /**
     * A POST with no parameters, so the request body is empty.
     */
    @POST("/feed/self-feed-data")
    Observable<ResponseWrapBean<TrendsSelfDataBean>> trendsLookState();

    @FormUrlEncoded
    @POST("/feed/likes-log")
    Observable<ResponseWrapBean<List<Object>>> likesLog(@Field("page") int page,
                                                        @Field("size") int size);

    /**
     * Here the post id goes in a field named feedId, not feed_id, with type, page and size sent as
     * decimal text.
     */
    @FormUrlEncoded
    @POST("/feed/like-log")
    Observable<ResponseWrapBean<GreatListBean>> getGreatList(@Field("feedId") String feedId,
                                                             @Field("type") int type,
                                                             @Field("page") int page,
                                                             @Field("size") int size);

    @FormUrlEncoded
    @POST("/feed/reply-likes")
    Observable<ResponseWrapBean<Object>> shareCount(@Field("feed_id") String feedId);

    @FormUrlEncoded
    @POST("/feed/looks")
    Observable<ResponseWrapBean<Object>> addTrendsLook(@Field("feed_id") String feedId);

    @POST("/advert/love-subject")
    Observable<ResponseWrapBean<List<LoveSubjectBean>>> loveSubject(@Body RequestBody body);

    @POST("/spring/friend/notice")
    Observable<ResponseWrapBean<List<TrendNoticeBean>>> trendNotice(@Body RequestBody body);

    /**
     * Returns a raw Gson JsonObject, so the caller reads fields by name rather than through a
     * typed bean.
     */
    @GET("/spring/backend/dynamic_rules_text")
    Observable<ResponseWrapBean<JsonObject>> dynamicRuleText();

    //======== 动态模块 start ========//
    @GET("/spring/phonograph/list")
    Observable<ResponseWrapBean<List<PhonographBean>>> phonographList(@Query("page") int page, @Query("size") int size, @Query("toUserId") String toUserId);

    /**
     * GET arguments become URL query parameters, which Retrofit URL-encodes and skips entirely
     * when the value is null.
     */
    @GET("/spring/phonograph/details")
    Observable<ResponseWrapBean<PhonographBean>> phonographDetails(@Query("phonographId") String id);

    @GET("/spring/phonograph/comments")
    Observable<ResponseWrapBean<PhonographCommentWrap>> phonographComments(@Query("page") int page, @Query("size") int size, @Query("phonographId") String phonographId);

    /**
     * Like, send and delete take a caller-built body and answer with a Boolean inside the wrapper.
     */
    @POST("/spring/phonograph/like")
    Observable<ResponseWrapBean<Boolean>> phonographLike(@Body RequestBody body);

    @POST("/spring/phonograph/send")
    Observable<ResponseWrapBean<Boolean>> phonographSend(@Body RequestBody body);

    @POST("/spring/phonograph/delete")
    Observable<ResponseWrapBean<Boolean>> phonographDelete(@Body RequestBody body);

    @POST("/spring/phonograph/reply")
    Observable<ResponseWrapBean<PhonographCommentBean>> phonographReply(@Body RequestBody body);

    @GET("/spring/phonograph/topic")
    Observable<ResponseWrapBean<PhonographTopic>> phonographTopic();

    @GET("/spring/phonograph/music")
    Observable<ResponseWrapBean<List<String>>> phonographMusic();

    //======== 动态模块 end ========//

    // 礼物赠送
    @FormUrlEncoded
    @POST("/gift/send")
    Observable<ResponseWrapBean<JsonObject>> sendGift(@Field("toUserId") String toUserId,
                                                      @Field("giftId") String giftId,
                                                      @Field("feedId") String feedId);

    /**
     * Both credential calls are POSTs with an empty body; each parses the response into its own
     * secret bean.
     */
    @POST("/upload/secret-ali")
    Observable<ResponseWrapBean<AliOssSecret>> getAliOssSecret();

    @POST("/upload/secret")
    Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();
}
