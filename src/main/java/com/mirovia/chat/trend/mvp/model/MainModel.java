/*
 * Implements MainContract.Model by turning each call into a request on a Retrofit service obtained
 * from the repository manager. Calls with several fields build a Gson JsonObject and send it as an
 * application/json RequestBody. Simpler calls pass their arguments straight to a TrendsApi or
 * CommonApi method. Methods that reach the network return that service's Observable untouched and
 * add no threading or error handling. The instance is activity-scoped, and onDestroy clears its
 * injected fields.
 */
package com.mirovia.chat.trend.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.commonsdk.thirty.alioss.AliOssSecret;
import com.mirovia.chat.expose.model.ImageBean;
import com.mirovia.chat.expose.model.PhonographBean;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.model.VideoBean;
import com.mirovia.chat.expose.net.CommonApi;
import com.mirovia.chat.expose.net.entity.CommonWords;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.trend.mvp.contract.MainContract;
import com.mirovia.chat.trend.mvp.model.entity.CommentBean;
import com.mirovia.chat.trend.mvp.model.entity.LoveSubjectBean;
import com.mirovia.chat.trend.mvp.model.entity.PhonographCommentBean;
import com.mirovia.chat.trend.mvp.model.entity.PhonographCommentWrap;
import com.mirovia.chat.trend.mvp.model.entity.PhonographTopic;
import com.mirovia.chat.trend.mvp.model.entity.TrendNoticeBean;
import com.mirovia.chat.trend.netapi.TrendsApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Dagger keeps one instance per MainComponent, because that component carries the same
 * ActivityScope.
 */
@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    /**
     * Field-injected after the constructor runs, so both are still null inside it; onDestroy sets
     * both back to null.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Dagger calls this constructor. BaseModel keeps the repository manager as mRepositoryManager,
     * which each network call below uses to obtain its Retrofit service.
     */
    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Builds one JSON body from all six arguments, with trendId sent under the key last_id.
     * Insertion order is kept, so the body reads user_id, last_id, type, page, size, subject.
     */
    @Override
    public Observable<ResponseWrapBean<ArrayList<TrendsBean>>> trendsList(String userId, String trendId, int type, int page, int size, int subject) {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", userId);
        object.addProperty("last_id", trendId);
        object.addProperty("type", type);
        object.addProperty("page", page);
        object.addProperty("size", size);
        object.addProperty("subject", subject);
        // The media type carries no charset, so OkHttp encodes the string as UTF-8.
        RequestBody requestBody = RequestBody.create(object.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).trendsList(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> clipChatUp(String toUserID) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).clipChatUp(toUserID);
    }

    /**
     * The type argument is sent under the key all, so loveSubject(1) posts {"all":1}.
     */
    @Override
    public Observable<ResponseWrapBean<List<LoveSubjectBean>>> loveSubject(int type) {
        JsonObject object = new JsonObject();
        object.addProperty("all", type);
        RequestBody requestBody = RequestBody.create(object.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).loveSubject(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<AliOssSecret>> getAliOssSecret() {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).getAliOssSecret();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> addCommonWords(String content, int isChatUp) {
        return null;
    }

    @Override
    public Observable<ResponseWrapBean<List<CommonWords>>> getCommonWords(int sex, String content) {
        return null;
    }

    /**
     * Arguments go to TrendsApi as separate parameters; TrendsApi decides how they appear in the
     * request.
     */
    @Override
    public Observable<ResponseWrapBean<CommentBean>> comment(String feed_id, String content,String p_id,String r_user_id) {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).comment(feed_id,content,p_id,r_user_id);
    }

    @Override
    public Observable<ResponseWrapBean<List<CommentBean>>> trendsCommentList(String feed_id, int page, int size) {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).trendsCommentList(feed_id,page,size);
    }

    @Override
    public Observable<ResponseWrapBean<TrendsBean>> trendsDetail(String feed_id) {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).trendsDetail(feed_id);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> trendsLike(String feed_id, String r_user_id) {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).trendsLike(feed_id, r_user_id);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> commentLike(String feed_id, String r_id) {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).commentLike(feed_id, r_id);
    }

    /**
     * Sends trendId under the key eventId; for example (2, "t9") posts
     * {"eventType":2,"eventId":"t9"}.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> trendsClickEvent(int eventType, String trendId) {
        JsonObject object = new JsonObject();
        object.addProperty("eventType", eventType);
        object.addProperty("eventId", trendId);
        RequestBody requestBody = RequestBody.create(object.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).trendsClickEvent(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> commentDelete(String commentID) {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).commentDelete(commentID);
    }

    /**
     * All nine arguments go to CommonApi in the order received, so swapping two String arguments
     * at a call site is not caught by the compiler.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> report(String user_id, String fee_id, String resource_id, int level, int type, String screenshots, String text, int source, String chatContent) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).report(user_id, fee_id, resource_id, level, type, screenshots, text, source, chatContent);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> trendsDelete(String trendID) {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).trendsDelete(trendID);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> accordChatUp(String toUserID, String source, String feed_id) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).accordChatUp(toUserID, source, feed_id);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> dynamicRuleText() {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).dynamicRuleText();
    }

    @Override
    public Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret() {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).tencentCosSecret();
    }


    /**
     * Builds the publish body and adds some fields only when they apply. For example, subject 0,
     * c_type 1 and an empty voice_time give c_type, content, position, lat, lng, imgs and
     * sendToFriend, with no subject, voice or video keys.
     */
    @Override
    public Observable<ResponseWrapBean<JsonObject>> feedAdd(int subject, int c_type, String content, String voice, String position, VideoBean video, List<ImageBean> imgs, String voice_time, String lat, String lng, String z_feed_id, String z_user_id, String z_nickname, String vroomID, String vroomAvatar, String vroomOwner, String vroomTitle, String vroomDesc, int sendToFriend) {
        JsonObject jsonObject = new JsonObject();
        // A subject of zero or below is left out of the body entirely rather than sent.
        if (subject > 0) {
            jsonObject.addProperty("subject", subject);
        }
        jsonObject.addProperty("c_type", c_type);
        jsonObject.addProperty("content", content);
        // voice is sent only together with a non-empty voice_time; a voice value paired with a
        // null or empty voice_time is dropped.
        if (!TextUtils.isEmpty(voice_time)) {
            jsonObject.addProperty("voice", voice);
            jsonObject.addProperty("voice_time", voice_time);
        }
        jsonObject.addProperty("position", position);
        jsonObject.addProperty("lat", lat);
        jsonObject.addProperty("lng", lng);
        // At most one media branch applies: 1 attaches images, 2 the video, and 4 the vroom
        // fields; any other c_type adds none of them.
        if (c_type == 1) {
            // The list is serialized to a JSON string and stored as a string property, so the body
            // holds quoted, escaped JSON rather than a nested array; the video branch below works
            // the same way.
            jsonObject.addProperty("imgs", new Gson().toJson(imgs));
        } else if (c_type == 2) {
            jsonObject.addProperty("video", new Gson().toJson(video));
        } else if (c_type == 4) {
            jsonObject.addProperty("vroomID", vroomID);
            jsonObject.addProperty("vroomAvatar", vroomAvatar);
            jsonObject.addProperty("vroomOwner", vroomOwner);
            jsonObject.addProperty("vroomTitle", vroomTitle);
            jsonObject.addProperty("vroomDesc", vroomDesc);
        }
        jsonObject.addProperty("sendToFriend",sendToFriend);
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).feedAdd(requestBody);
    }

    /**
     * page and size become a two-field JSON body; for example (1, 20) gives {"page":1,"size":20}.
     */
    @Override
    public Observable<ResponseWrapBean<List<TrendNoticeBean>>> trendNotice(int page, int size) {
        JsonObject object = new JsonObject();
        object.addProperty("page", page);
        object.addProperty("size", size);
        RequestBody requestBody = RequestBody.create(object.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).trendNotice(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<PhonographTopic>> phonographTopic() {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).phonographTopic();
    }

    /**
     * voiceTime is an int, so it is sent as a JSON number; for example ("a.mp3", 15, "hi") gives
     * {"voiceUrl":"a.mp3","voiceTime":15,"title":"hi"}.
     */
    @Override
    public Observable<ResponseWrapBean<Boolean>> phonographSend(String voiceUrl, int voiceTime, String title) {
        JsonObject object = new JsonObject();
        object.addProperty("voiceUrl", voiceUrl);
        object.addProperty("voiceTime", voiceTime);
        object.addProperty("title", title);
        RequestBody requestBody = RequestBody.create(object.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).phonographSend(requestBody);
    }

    /**
     * The id travels inside a one-field JSON body, not as a separate argument to TrendsApi.
     */
    @Override
    public Observable<ResponseWrapBean<Boolean>> phonographLike(String id) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        RequestBody requestBody = RequestBody.create(object.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).phonographLike(requestBody);
    }

    /**
     * All four values become string fields keyed by their parameter names, in the order
     * phonographId, replyUserId, comment, replyId.
     */
    @Override
    public Observable<ResponseWrapBean<PhonographCommentBean>> phonographReply(String phonographId, String replyUserId, String comment, String replyId) {
        JsonObject object = new JsonObject();
        object.addProperty("phonographId", phonographId);
        object.addProperty("replyUserId", replyUserId);
        object.addProperty("comment", comment);
        object.addProperty("replyId", replyId);
        RequestBody requestBody = RequestBody.create(object.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).phonographReply(requestBody);
    }

    /**
     * type is sent as a number and id as a string; for example (0, "c7") gives
     * {"type":0,"id":"c7"}.
     */
    @Override
    public Observable<ResponseWrapBean<Boolean>> phonographDelete(int type, String id) {
        JsonObject object = new JsonObject();
        object.addProperty("type", type);
        object.addProperty("id", id);
        RequestBody requestBody = RequestBody.create(object.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).phonographDelete(requestBody);
    }

    /**
     * Unlike phonographReply and phonographDelete, the paging values go to TrendsApi as separate
     * arguments with no JSON body.
     */
    @Override
    public Observable<ResponseWrapBean<PhonographCommentWrap>> phonographComments(int page, int size, String phonographId) {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).phonographComments(page, size, phonographId);
    }

    @Override
    public Observable<ResponseWrapBean<PhonographBean>> phonographDetails(String phonographId) {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class).phonographDetails(phonographId);
    }

    /**
     * Runs BaseModel's teardown first, then drops the injected Gson and Application references so
     * this model no longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
