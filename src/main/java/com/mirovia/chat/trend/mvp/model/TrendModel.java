/*
 * Implements the trend screen's data calls. Each request method looks up a Retrofit service
 * interface, TrendsApi or CommonApi, through the repository manager inherited from BaseModel, and
 * returns that service's Observable of a ResponseWrapBean unchanged. Some calls pass their
 * arguments straight through as service parameters, while others first pack them into a Gson
 * JsonObject and send it as an application/json RequestBody. The Gson and Application fields are
 * filled by field injection after construction and cleared again in onDestroy; the request methods
 * shown never read them.
 */
package com.mirovia.chat.trend.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.PhonographBean;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.net.CommonApi;
import com.mirovia.chat.expose.net.entity.CommonWords;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.trend.mvp.contract.TrendContract;
import com.mirovia.chat.trend.mvp.model.entity.CommentBean;
import com.mirovia.chat.trend.mvp.model.entity.GreatListBean;
import com.mirovia.chat.trend.mvp.model.entity.LoveSubjectBean;
import com.mirovia.chat.trend.netapi.TrendsApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * FragmentScope ties the binding to the fragment-level component, so one model is shared by
 * everything injected within that scope.
 */
@FragmentScope
public class TrendModel extends BaseModel implements TrendContract.Model {

    /**
     * Set by TrendModel_MembersInjector after the constructor runs, so it is still null inside the
     * constructor and becomes null again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Constructor injection supplies only the repository manager. BaseModel keeps it as
     * mRepositoryManager, which every request method uses to obtain its service.
     */
    @Inject
    public TrendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseWrapBean<List<AdvertBean>>> advertList(int pos_id) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .advertList(pos_id);
    }

    @Override
    public Observable<ResponseWrapBean<List<LoveSubjectBean>>> loveSubject(int type) {
        // The int is sent under the key all, so type 1 yields the body {"all":1}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("all", type);
        // With no charset in the media type, OkHttp encodes the string as UTF-8; the same holds
        // for every JSON body built in this class.
        RequestBody body=RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class)
                .loveSubject(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> followUser(String to_user_id, String feed_id) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .followUser(to_user_id,feed_id);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> trendsDelete(String trendId) {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class)
                .trendsDelete(trendId);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> report(String user_id, String fee_id, String resource_id,
                                                       int level, int type, String screenshots, String text,int source) {
        // Arguments go through in the same order, with one extra trailing argument fixed to an
        // empty string that callers cannot set.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .report(user_id,fee_id,resource_id,level,type,screenshots,text,source,"");
    }

    @Override
    public Observable<ResponseWrapBean<Object>> trendsLike(String feed_id, String r_user_id) {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class)
                .trendsLike(feed_id,r_user_id);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> trendsClickEvent(int eventType, String trendId) {
        // trendId travels under the key eventId, so eventType 2 with trendId "55" becomes
        // {"eventType":2,"eventId":"55"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("eventType",eventType);
        jsonObject.addProperty("eventId",trendId);
        RequestBody body=RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class)
                .trendsClickEvent(body);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> accordChatUp(String toUserID, String source, String feed_id) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .accordChatUp(toUserID, source, feed_id);
    }

    @Override
    public Observable<ResponseWrapBean<ArrayList<TrendsBean>>> trendsList(String userId, String trendId, int type,
                                                                          int page, int size) {
        // Builds the paging body, with the trendId argument sent as last_id alongside page and
        // size. For example, userId "42", trendId "9001", type 1, page 2 and size 20 produce
        // {"user_id":"42","last_id":"9001","type":1,"page":2,"size":20}, with keys in insertion
        // order.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userId);
        jsonObject.addProperty("last_id", trendId);

        jsonObject.addProperty("type", type);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("size", size);

        RequestBody body=RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class)
                .trendsList(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<PhonographBean>>> phonographList(int page, int size, String toUserId) {
        // Unlike trendsList and getNearbyTrends, paging here goes through as plain service
        // parameters instead of a JSON body.
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class)
                .phonographList(page, size, toUserId);
    }

    @Override
    public Observable<ResponseWrapBean<List<String>>> phonographMusic() {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class)
                .phonographMusic();
    }

    @Override
    public Observable<ResponseWrapBean<CommentBean>> comment(String feed_id, String content, String p_id, String r_user_id) {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class)
                .comment(feed_id,content,p_id,r_user_id);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> addCommonWords(String content, int isChatUp) {
        // isChatUp is an int here, so it is serialized as a JSON number rather than a boolean.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("isChatUp", isChatUp);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .addCommonWords(body);
    }

    @Override
    public Observable<ResponseWrapBean<GreatListBean>> getGreatList(String feedId, int type, int pageIndex, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class)
                .getGreatList(feedId ,type ,pageIndex ,pageSize);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> sendGift(String userId, String giftId, String feedId) {
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class)
                .sendGift(userId, giftId, feedId);
    }

    @Override
    public Observable<ResponseWrapBean<ArrayList<TrendsBean>>> getNearbyTrends(int page, int size) {
        // Only page and size are sent, with no user or cursor keys, so page 1 and size 10 give
        // {"page":1,"size":10}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("size", size);
        RequestBody body=RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class)
                .getNearbyTrends(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> locationRedPack() {
        // The object stays empty, so the request carries the two-character body {} rather than no
        // body at all.
        JsonObject jsonObject = new JsonObject();
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .locationRedPack(body);
    }

    @Override
    public Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .tencentCosSecret();
    }

    @Override
    public Observable<ResponseWrapBean<Boolean>> phonographLike(String id) {
        // The id is sent as {"id":...} in a JSON body, and the answer is typed as a Boolean inside
        // ResponseWrapBean.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(TrendsApi.class)
                .phonographLike(body);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> clipChatUp(String toUserID) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .clipChatUp(toUserID);
    }

    @Override
    public Observable<ResponseWrapBean<List<CommonWords>>> getCommonWords(int sex, String v) {
        // sex goes out as a number and v as a string, so sex 1 and v "2" give {"sex":1,"v":"2"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sex", sex);
        jsonObject.addProperty("v", v);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class)
                .getCommonWords(body);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are dropped so the Application
        // and Gson are no longer held through this model. Any later use of these fields would see
        // null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
