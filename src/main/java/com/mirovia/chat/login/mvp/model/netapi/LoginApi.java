/*
 * Declares the login module's HTTP endpoints as a Retrofit interface. Each method maps to one POST
 * path and returns an RxJava Observable of ResponseWrapBean around the payload type, so nothing is
 * sent until a caller subscribes. Methods marked FormUrlEncoded send their Field arguments as a
 * form body keyed by the annotation strings. login and resetPassword send a RequestBody that the
 * caller builds, and methods with no parameters send no fields. The calls cover sign-in, SMS
 * codes, profile setup, avatar and password changes, real-person verification and daily sign-in.
 */
package com.mirovia.chat.login.mvp.model.netapi;

import com.google.gson.JsonObject;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.LoginBean;
import com.mirovia.chat.expose.model.SignDataV4Bean;
import com.mirovia.chat.expose.model.SignList;
import com.mirovia.chat.expose.model.UserBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.login.mvp.model.entity.RegisterConfig;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form keys come from the Field annotations, not from the Java parameter names: completeInfo sends
 * marketTrace under shareTrace, and submitRealPeopleAuth sends idNumber under img. The two
 * setAvatar overloads post to the same path, and only the second adds the isNeedInfo field.
 * sendMessage posts six string fields, including the verification tokens and a timestamp. login
 * and refreshSign both yield a LoginBean, while most other calls use Object, so their payload is
 * untyped. getSignList and signInfo read sign-in data from different paths with different payload
 * types.
 */
public interface LoginApi {

    /**
     * 搭讪列表
     */
    @POST("/im/dashan-list")
    Observable<ResponseWrapBean<List<UserBean>>> accostedList();

    /**
     * 获取图片上传凭证
     * @return
     */
    @POST("/upload/secret")
    Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();

    /**
     * 设置头像
     * @return
     */
    @FormUrlEncoded
    @POST("/user/set-avatar")
    Observable<ResponseWrapBean<JsonObject>> setAvatar(@Field("url") String url);

    /**
     * 设置头像
     * @return
     */
    @FormUrlEncoded
    @POST("/user/set-avatar")
    Observable<ResponseWrapBean<JsonObject>> setAvatar(@Field("url") String url, @Field("isNeedInfo") boolean isNeedInfo);

    /**
     * 获取注册随机配置
     * @return
     */
    @POST("/user/random-config")
    Observable<ResponseWrapBean<RegisterConfig>> getRandomConfig();

    /**
     * 登录接口
     *
     * @return Observable
     */
    @POST("/user/login")
    Observable<ResponseWrapBean<LoginBean>> login(@Body RequestBody body);

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     * @return
     */
    @FormUrlEncoded
    @POST("/sms/send")
    Observable<ResponseWrapBean<Object>> sendMessage(@Field("mobile") String mobile, @Field("nationCode") String nationCode,
                                                     @Field("validate") String validate, @Field("dunToken") String dunToken,
                                                     @Field("verifyCode") String verifyCode,
                                                     @Field("timestamp") String timestamp);

    /**
     * 绑定邀请码
     */
    @FormUrlEncoded
    @POST("/user/binding-invite-code")
    Observable<ResponseWrapBean<Object>> bindingWithInviteCode(@Field("inviteCode") String inviteCode);

    /**
     * 刷新签名
     *
     * @return Observable
     */
    @POST("/user/refresh-sign")
    Observable<ResponseWrapBean<LoginBean>> refreshSign();

    /**
     * 完善个人信息接口
     *
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/user/update-base-info")
    Observable<ResponseWrapBean<Object>> completeInfo(@Field("avatar") String avatar,
                                                      @Field("nickname") String nickname,
                                                      @Field("sex") int sex,
                                                      @Field("birthday") String birthday,
                                                      @Field("invide_code") String invide_code,
                                                      @Field("ddi_list") String ddi_list,
                                                      @Field("shareTrace") String marketTrace,
                                                      @Field("dunToken") String dunToken,
                                                      @Field("ua") String ua
                                                      );
    /**
     * 绑定手机号接口
     *
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/user/bind-verify-mobile")
    Observable<ResponseWrapBean<Object>> mobileBind(@Field("mobile") String mobile, @Field("yzm") String yzm, @Field("nationCode") String nationCode,
                                                    @Field("type") String type, @Field("umToken") String umToken
                                                    );

    /**
     * 撤销注销账号接口
     *
     * @return Observable
     */
    @POST("/user/revoke-cancellation")
    Observable<ResponseWrapBean<Object>> canLogout();

    /**
     * 重置密码
     *
     * @param body
     * @return
     */
    @POST("/user/reset-password")
    Observable<ResponseWrapBean<Object>> resetPassword(@Body RequestBody body);

    /**
     * 设置密码
     *
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("/user/update-password")
    Observable<ResponseWrapBean<Object>> setPassword(@Field("password") String password);

    /**
     * 实人认证
     */
    @FormUrlEncoded
    @POST("/user-real-verify/add")
    Observable<ResponseWrapBean<Object>> submitRealPeopleAuth(@Field("img") String idNumber);

    /**
     * 签到信息接口
     *
     * @return Observable
     */
    @POST("/spring/user/sign/list")
    Observable<ResponseWrapBean<SignList>> getSignList();


    /**
     * 签到信息接口 v4
     */
    @POST("/sign/info-v4")
    Observable<ResponseWrapBean<SignDataV4Bean>> signInfo();

    /**
     * post 签到接口
     * @return
     */
    @POST("/sign/sign-v3")
    Observable<ResponseWrapBean<Object>> sign();
}
