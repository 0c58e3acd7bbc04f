/*
 * Declares the MVP contract that pairs a View with a Model. The View adds nothing to YiQiBaseView
 * and inherits all of its UI methods from there. The Model turns each backend request into an
 * RxJava Observable that carries a ResponseWrapBean around the typed payload. MainModel implements
 * the Model, so any method added here must also be implemented there.
 */
package com.mirovia.chat.mvp.contract;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.mirovia.chat.commonsdk.base.YiQiBaseView;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.IMConfigBean;
import com.mirovia.chat.expose.model.LoginBean;
import com.mirovia.chat.expose.model.MainTabClickResult;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.RisingStar;
import com.mirovia.chat.expose.model.SignDataBean;
import com.mirovia.chat.expose.model.SignDataV4Bean;
import com.mirovia.chat.expose.model.SignList;
import com.mirovia.chat.expose.model.SignResult;
import com.mirovia.chat.expose.model.UserBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.UserInitData;
import com.mirovia.chat.expose.model.WxPayOrder;
import com.mirovia.chat.expose.net.entity.AppUpdateBean;
import com.mirovia.chat.expose.net.entity.ChildModelBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.mvp.model.entity.MainTabClickEvent;
import com.mirovia.chat.mvp.model.entity.share.SharePosterBean;
import com.mirovia.chat.mvp.model.entity.temporary.TemporaryAvatarBean;
import com.mirovia.chat.mvp.model.entity.temporary.TemporaryCreateBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends YiQiBaseView {
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Returns a SignDataV4Bean, which is a different payload from signCalendar's SignDataBean.
         * MainModel also serves the two from different API interfaces.
         */
        Observable<ResponseWrapBean<SignDataV4Bean>> signInfo();
        /** The sign-in calendar as SignActivity reads it (/spring/user/sign/list). */
        Observable<ResponseWrapBean<SignDataBean>> signCalendar();
        Observable<ResponseWrapBean<SignList>> getSignList();
        /**
         * The implementation sends giftID under the JSON key signGiftId and historyNum unchanged,
         * so the server-side names differ from these parameter names.
         */
        Observable<ResponseWrapBean<SignResult>> todaySign(int giftID, int historyNum);
        /**
         * Takes no arguments, unlike todaySign, and returns no typed payload.
         */
        Observable<ResponseWrapBean<Object>> sign();
        Observable<ResponseWrapBean<RisingStar>> getStarTask();
        Observable<ResponseWrapBean<Object>> reportUUID(String uuid);
        Observable<ResponseWrapBean<Object>> findWoman(String userId);
        Observable<ResponseWrapBean<Object>> bindingWithInviteCode(String inviteCode);
        /**
         * positionID is forwarded unchanged to the advert list request.
         */
        Observable<ResponseWrapBean<List<AdvertBean>>> advertList(int positionID);
        Observable<ResponseWrapBean<List<UserBean>>> accostedList();
        Observable<ResponseWrapBean<LoginBean>> refreshSign();
        Observable<ResponseWrapBean<Object>> uploadGeoLocation(RequestBody body);
        Observable<ResponseWrapBean<UserCache>> userBaseInfo(String userID);
        /**
         * Only the user agent string is supplied here. The implementation fills the other request
         * parameters itself.
         */
        Observable<ResponseWrapBean<AppUpdateBean>> checkAppUpdate(String ua);
        Observable<ResponseWrapBean<List<SharePosterBean>>> posterList();
        /**
         * Both ints are passed through as they are. The implementation does not range-check
         * todayLaunch.
         */
        Observable<ResponseWrapBean<IMConfigBean>> imConfig(int version, int todayLaunch);
        Observable<ResponseWrapBean<Object>> locationRedPack();
        /**
         * All four identifiers are packed into one JSON body under their parameter names.
         */
        Observable<ResponseWrapBean<Object>> report(String deviceNo, String ua, String oaid, String smDeviceID);
        /**
         * Returns a raw JsonObject rather than a bean, so callers must read the fields themselves.
         * The same holds for clipChatUp and requestAlipayOrder.
         */
        Observable<ResponseWrapBean<JsonObject>> accordChatUp(String toUserID, String source);
        Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();
        Observable<ResponseWrapBean<JsonObject>> clipChatUp(String toUserID);
        /**
         * All four values travel as a single JSON body under keys that match the parameter names.
         */
        Observable<ResponseWrapBean<UserInitData>> init(long lastPhonographTime, String feedID,String notifyType,int todayLaunch);
        Observable<ResponseWrapBean<TemporaryAvatarBean>> temporaryAvatar();
        Observable<ResponseWrapBean<TemporaryCreateBean>> temporaryCreate();
        Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge();

        /**
         * 首页 Tab 点击事件上报接口
         * */
        Observable<ResponseWrapBean<MainTabClickResult>> sendTabEvent(MainTabClickEvent clickEvent);
        /**
         * 获取青少年模式
         */
        Observable<ResponseWrapBean<ChildModelBean>> childModel();
        /**
         * 请求支付宝的后台接口，获取订单数据
         */
        Observable<ResponseWrapBean<JsonObject>> requestAlipayOrder(Map<String, String> map);
        /**
         * 请求微信支付的后台接口，获取订单数据
         */
        Observable<ResponseWrapBean<WxPayOrder>> requestWechatPayOrder(Map<String, String> map);

        //使用装扮相关
        //type 为 1 时使用装扮，为 2 时佩戴勋章，其余使用座驾，各自调用不同接口
        Observable<ResponseWrapBean<Object>> useDressup(int type, int id);
    }

}
