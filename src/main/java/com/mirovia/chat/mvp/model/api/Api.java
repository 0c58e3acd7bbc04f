/*
 * Declares a Retrofit service in which each method maps to one POST endpoint and returns an RxJava
 * Observable of the server reply wrapped in ResponseWrapBean. reportUUID and init send a
 * RequestBody the caller builds, imConfig and findWoman send form-encoded fields, and the other
 * calls send no body. The interface holds no state, and a request is made only when a caller
 * subscribes to the returned Observable.
 */
package com.mirovia.chat.mvp.model.api;

import com.mirovia.chat.expose.model.IMConfigBean;
import com.mirovia.chat.expose.model.RisingStar;
import com.mirovia.chat.expose.model.UserInitData;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.mvp.model.entity.share.SharePosterBean;
import com.mirovia.chat.mvp.model.entity.temporary.TemporaryAvatarBean;
import com.mirovia.chat.mvp.model.entity.temporary.TemporaryCreateBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries.
 */
public interface Api {

    //昨日新星
    @POST("/star-level/yesterday-star")
    Observable<ResponseWrapBean<RisingStar>> getStarTask();

    //上传设备UUID
    @POST("/spring/advertiseSlave/deviceUuId")
    Observable<ResponseWrapBean<Object>> reportUUID(@Body RequestBody pushUUID);

    //分享海报
    @POST("/poster/list")
    Observable<ResponseWrapBean<List<SharePosterBean>>> posterList();

    //IM配置
    @FormUrlEncoded
    @POST("/im/config")
    Observable<ResponseWrapBean<IMConfigBean>> imConfig(@Field("version") int version, @Field("todayLaunch") int todayLaunch);

    //查找女性短视频
    @FormUrlEncoded
    @POST("/spring/video/find/woman")
    Observable<ResponseWrapBean<Object>> findWoman(@Field("userId") String userId);

    //初始化
    @POST("/spring/user/init")
    Observable<ResponseWrapBean<UserInitData>> init(@Body RequestBody userInit);

    //创建临时头像
    @POST("/spring/temporary/avatar")
    Observable<ResponseWrapBean<TemporaryAvatarBean>> temporaryAvatar();

    //创建临时人
    @POST("/spring/temporary/create")
    Observable<ResponseWrapBean<TemporaryCreateBean>> temporaryCreate();

}
