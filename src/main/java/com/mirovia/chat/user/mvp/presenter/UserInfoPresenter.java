/*
 * Presenter that turns view actions into server requests and reports the outcome back to the view.
 * Most public methods send one request through the injected model, apply the RxUtils scheduler
 * transformer and ResponseHelper.handleResult, and subscribe with an ErrorHandleSubscriber that
 * passes failures to the shared RxErrorHandler. Results reach the view through operateSuccess,
 * tagged with a constant declared below or a code chosen by the caller. Upload flows first fetch
 * temporary Tencent COS credentials, upload the file, and then chain a server request that uses
 * the returned url. Some results are also written to local stores (LoginUserService,
 * ConfigService, DAOs) before the view hears of them.
 */
package com.mirovia.chat.user.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.PermissionUtil.RequestPermission;
import com.jess.arms.utils.RxLifecycleUtils;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.core.http.RxUtils;
import com.mirovia.chat.commonsdk.db.dao.InviteDao;
import com.mirovia.chat.commonsdk.db.dao.UserChatUpDao;
import com.mirovia.chat.commonsdk.model.ConfigService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.thirty.SDKTencentCosUtil;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.commonsdk.utils.GsonExtKt;
import com.mirovia.chat.commonsdk.widget.GiftAnimationView;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.ClipChatUpResultBean;
import com.mirovia.chat.expose.model.GuardBean;
import com.mirovia.chat.expose.model.LabelBean;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.SignList;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.UserDetailsInfoBean;
import com.mirovia.chat.expose.model.UserPhotoBean;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.model.WxPayOrder;
import com.mirovia.chat.expose.model.group.GroupManagersBean;
import com.mirovia.chat.expose.net.ApiException;
import com.mirovia.chat.expose.net.ResponseHelper;
import com.mirovia.chat.expose.net.entity.AppUpdateBean;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.chat.expose.utils.TrendUtils;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.expose.wdget.popup.version.APKVersionUtils;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.module.entity.AlipayRealName;
import com.mirovia.chat.user.di.module.entity.AnswerBean;
import com.mirovia.chat.user.di.module.entity.BlacklistBean;
import com.mirovia.chat.user.di.module.entity.CarInfoBean;
import com.mirovia.chat.user.di.module.entity.CarListBean;
import com.mirovia.chat.user.di.module.entity.ChargeSetBean;
import com.mirovia.chat.user.di.module.entity.ChatVip;
import com.mirovia.chat.user.di.module.entity.GiftNewBean;
import com.mirovia.chat.user.di.module.entity.GoldGradeBean;
import com.mirovia.chat.user.di.module.entity.GoldIntegralDetailsItemBean;
import com.mirovia.chat.user.di.module.entity.IntegrationTansform;
import com.mirovia.chat.user.di.module.entity.MyCarportBean;
import com.mirovia.chat.user.di.module.entity.PrivacySettingBean;
import com.mirovia.chat.user.di.module.entity.UserRealInfoBean;
import com.mirovia.chat.user.di.module.entity.UserSealBean;
import com.mirovia.chat.user.di.module.entity.VerifyStatusBean;
import com.mirovia.chat.user.di.module.entity.VipPackageBean;
import com.mirovia.chat.user.di.module.entity.detail.HobbiesBean;
import com.mirovia.chat.user.di.module.entity.detail.LabelTagBean;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.model.entity.ChangChat;
import com.mirovia.chat.user.mvp.model.entity.CouponBean;
import com.mirovia.chat.user.mvp.model.entity.GoldMonthCard;
import com.mirovia.chat.user.mvp.model.entity.PayResultMoreBean;
import com.mirovia.chat.user.mvp.model.entity.PermissionBean;
import com.mirovia.chat.user.mvp.model.entity.RechargeData;
import com.mirovia.chat.user.mvp.model.entity.UserWeChatInfo;
import com.mirovia.chat.user.mvp.ui.activity.setting.FeedbackActivity;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Activity-scoped in Dagger, so one instance serves one screen's component. The upload chains bind
 * their subscriptions to the view's lifecycle through RxLifecycleUtils, and most request chains
 * pass the view to the RxUtils transformers.
 */
@ActivityScope
public class UserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View> {
    /**
     * Supplies the top activity for handleResult, the permission helpers and the gift animation,
     * and the current activity for uploadUserInfo. The permission helpers cast the top activity to
     * FragmentActivity.
     */
    @Inject
    AppManager mAppManager;
    /**
     * Application context for the COS upload SDK, ConfigService, CommonConfigService and SPHelper
     * writes.
     */
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Shared error sink handed to every ErrorHandleSubscriber. Subscribers that override onError
     * and skip super.onError keep that failure from reaching it.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    //--get the user's real-name verification status
    public static final int GET_STATE = 900;
    //operation succeeded
    public static final int OPERATE_SUCCESS = 96;
    //operation failed
    public static final int OPERATE_FAILURE = 95;
    //list loaded
    public static final int OPERATE_LOAD_LIST = 98;
    //list loading failed
    public static final int OPERATE_LOAD_LIST_FAILURE = 97;
    //gold info loaded
    public static final int OPERATE_GOLD_SUCCESS = 101;
    //feedback upload succeeded
    public static final int OPERATE_UPLOAD_FEED_BACK_IMAGE_SUCCESS = 100;

    /**
     * Result codes passed to the view's operateSuccess so one callback can tell which request
     * finished. Many methods below take the code from the caller instead of using one of these.
     */
    public static final int OPERATE_ALL_INFO = 1;
    public static final int OPERATE_GIFT = 2;
    public static final int OPERATE_GUARD_RANKING = 3;
    public static final int OPERATE_BASIC_INFO = 4;
    public static final int OPERATE_UPLOAD_USER_VOICE = 5;
    public static final int OPERATE_UPLOAD_USER_AVATAR = 7;
    public static final int OPERATE_UPLOAD_USER_AVATAR_NO_FACE = 31;//uploaded image has no face
    public static final int OPERATE_CHECK_MOBILE_VERIFY_SUCCESS =  111;//verification code check passed
    public static final int OPERATE_UPLOAD_USER_INFO = 8;
    public static final int OPERATE_SUBMIT_REAL_NAME_PARAMS = 28;
    public static final int OPERATE_CHECK_REAL_NAME = 29;
    public static final int OPERATE_SUBMIT_AUTH = 15;
    public static final int OPERATE_GIFT_SORT = 39;
    public static final int OPERATE_TRANS_MONEY_GOLD = 30;
    public static final int OPERATE_CAMERA_RECORD_AUDIO = 99;
    public static final int OPERATE_CAMERA_DELETE = 111;
    public static final int OPERATE_ALIPAY_PAY_ORDER_PARAMS = 26;
    public static final int OPERATE_WECHAT_PAY_ORDER_PARAMS = 25;
    public static final int OPERATE_VIDEO_CALL = 200;
    public static final int OPERATE_VOICE_CALL = 201;
    public static final int OPERATE_REPORT = 19;
    public static final int OPERATE_QUERY_HOT_VIDEO = 23;
    public static final int OPERATE_QUERY_HOT_VOICE = 24;
    //get the user's real-name info
    public static final int OPERATE_GET_USER_REAL_INFO = 33;

    //received gift list
    public static final int OPERATE_UPLOAD_GIFT_LIST = 37;
    //another user's gift list
    public static final int OPERATE_OTHER_GIFT = 38;

    public static final int OPERATE_HOBBIES_INFO = 35;
    public static final int OPERATE_UPLOAD_LABEL_INFO = 36;
    public static final int OPERATE_INTEGRAL_CONVERSION_LIST = 9;
    public static final int OPERATE_TASK_LIST = 10;
    public static final int OPERATE_CAR_LIST = 11;
    public static final int OPERATE_CAR_INFO = 12;
    public static final int OPERATE_MY_CAR = 13;
    public static final int OPERATE_LABEL_LIST = 6;
    public static final int OPERATE_CANCELLATION = 32;
    public static final int OPERATE_UNFOLLOWS_SUCCESS = 18;
    public static final int OPERATE_FOLLOWS_SUCCESS = 16;
    public static final int OPERATE_FOLLOWS_ERROR = 41; //follow failed, remaining count used up
    public static final int OPERATE_FOLLOWS_FAILURE = 17;
    public static final int OPERATE_CAR_ONLINE_FAILURE = 21;
    public static final int OPERATE_CAR_OFFLINE_FAILURE = 22;
    public static final int OPERATE_ADD_BLACKLIST = 20;
    public static final int OPERATE_CANCEL_BLACKLIST = 14;
    public static final int OPERATE_USER_WALLET = 27;
    public static final int OPERATE_USER_SEAL = 40; //user's seal info

    private static final int INNER_OPERATE_UPLOAD_COS_AVATAR = 2001;
    private static final int INNER_OPERATE_UPLOAD_COS_VOICE = 2002;

    /**
     * Passed to the view's requestPermissionSucceed, not to operateSuccess, once
     * requestPermissionCamera gets a grant.
     */
    public static final int REQ_PERMISSION_CAMERA = 101;
    /**
     * Result code used for each server response while addUserPhotoAlbum registers new album
     * photos, so the view may receive it several times for one upload batch.
     */
    public static final int REQ_PHOTO_UPLOAD = 20004;

    /**
     * Cursor into the file list for the one-at-a-time upload chains in addFeedbackWithImage and
     * reportUserWithImage. Both reset it to 0, and each successful upload advances it by one.
     */
    private int upload_index;
    /**
     * Holds the duration passed to the most recent uploadVoice call.
     */
    private int mUploadVoiceDuration;


    /**
     * Runs BasePresenter's teardown first, then drops the injected references so the presenter no
     * longer holds the application, the activity manager or the error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Dagger supplies the model and view; BasePresenter keeps them as mModel and mRootView, which
     * every method below uses.
     */
    @Inject
    public UserInfoPresenter(UserInfoContract.Model model, UserInfoContract.View rootView) {
        super(model, rootView);
    }

    //gift list
    public void giftsReceived(int currPage, int pageSize) {
        // Always queries with the logged-in user's id, so this pages through gifts received by the
        // current user. Each page reaches the view under OPERATE_UPLOAD_GIFT_LIST; giftsDisplay
        // serves another user's list.
        mModel.giftsReceived(LoginUserService.getInstance().getId(), currPage, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<GiftNewBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<GiftNewBean> giftNewBeans) {
                        mRootView.operateSuccess(OPERATE_UPLOAD_GIFT_LIST, giftNewBeans);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Sends the ids as a JSON body of the form {"giftIds":[...]}, keeping the order of the list,
     * which is the order the server receives. An empty list sends an empty array. For ids "7" and
     * "3" the body is {"giftIds":["7","3"]}.
     */
    public void giftsSort(List<String> list) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            array.add(list.get(i));
        }

        JsonObject object = new JsonObject();
        object.add("giftIds", array);
        String str = object.toString();

        RequestBody requestBody
                = RequestBody.create(MediaType.parse("application/json"),
                str);

        mModel.giftsSort(requestBody)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                    }

                    // The response body is never used. The view hears OPERATE_GIFT_SORT only when
                    // the request completes, so a failure leaves it with no callback other than
                    // the shared handler.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(OPERATE_GIFT_SORT, null);
                        Log.i("giftsSort", "onComplete: \u6392\u5e8f\u6210\u529f");
                    }
                });
    }

    /**
     * The recharge options are reported under whatever request_code the caller passes, so the same
     * request can feed more than one screen.
     */
    public void goldQuickRecharge(int request_code) {
        mModel.goldQuickRecharge()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<RechargeGoldBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<RechargeGoldBean> datas) {
                        mRootView.operateSuccess(request_code, datas);
                    }
                });
    }

    /**
     * The conversion data reaches the view as one IntegrationTansform under
     * OPERATE_INTEGRAL_CONVERSION_LIST.
     */
    public void integralConversionList() {
        mModel.integralList()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<IntegrationTansform>(mErrorHandler) {
                    @Override
                    public void onNext(IntegrationTansform data) {
                        mRootView.operateSuccess(OPERATE_INTEGRAL_CONVERSION_LIST, data);
                    }
                });
    }

    /**
     * The payload's toString() is reparsed with org.json to read the title. optString yields an
     * empty string when the key is absent. A JSONException is only printed, and the view gets no
     * callback in that case.
     */
    public void queryAliPayActivity(int request_code) {
        mModel.queryAliPayActivity()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data.toString());
                            String title = jsonObject.optString("title");
                            mRootView.operateSuccess(request_code, title);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Only the id goes to the server. On completion the view receives data_gold exactly as the
     * caller passed it, not an amount read from the response.
     */
    public void integralTrans(String id, int data_gold) {
        mModel.integralTrans(id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(OPERATE_TRANS_MONEY_GOLD, data_gold);
                    }
                });
    }

    /**
     * The verification bean reaches the view under GET_STATE; the Timber line only logs one of its
     * fields.
     */
    public void verifyStatus() {
        mModel.verifyStatus()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<VerifyStatusBean>(mErrorHandler) {
                    @Override
                    public void onNext(VerifyStatusBean bean) {
                        mRootView.operateSuccess(GET_STATE, bean);
                        Timber.d("===================" + bean.getDlSignStatus());
                    }
                });
    }

    /**
     * The Boolean from the server is forwarded unchanged under OPERATE_CHECK_REAL_NAME.
     */
    public void checkRealName(String openid) {
        mModel.checkRealName(openid)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean data) {
                        mRootView.operateSuccess(OPERATE_CHECK_REAL_NAME, data);
                    }
                });
    }

    //get the user's wallet info
    public void userWallet(boolean is_show_verify) {
        // The gold balance is written to LoginUserService before the view is notified. Code that
        // reads the cached balance inside the view callback therefore already sees the new value.
        mModel.userWallet()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<WalletBean>(mErrorHandler) {
                    @Override
                    public void onNext(WalletBean data) {
                        //update the locally stored gold amount
                        LoginUserService.getInstance().setGold(data.getGolds());
                        //pass the wallet info back
                        mRootView.operateSuccess(OPERATE_USER_WALLET, data);

                    }
                });
    }

    //get the gold recharge list
    public void rechargeGoldsList() {
        // The list is cached through CommonConfigService before it is shown, so the cached copy
        // and the displayed list come from the same response.
        mModel.rechargeGoldList()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<RechargeGoldBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<RechargeGoldBean> datas) {
                        CommonConfigService.saveRechargeList(mApplication, datas);

                        mRootView.operateSuccess(OPERATE_LOAD_LIST, datas);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the shared handler runs, the view gets the Throwable itself under
                        // OPERATE_LOAD_LIST_FAILURE. goldFlowDetails sends null here instead.
                        mRootView.operateSuccess(OPERATE_LOAD_LIST_FAILURE, t);
                    }
                });
    }

    /**
     * Defaults to showing the loading indicator.
     */
    public void loadUserBaseInfo(final String id) {
        loadUserBaseInfo(id, true);
    }

    /**
     * isShowLoading chooses between the two RxUtils scheduler helpers. An empty id means the
     * logged-in user, and only that case caches the result through UserInfoUtils. Loading another
     * user's profile never overwrites the stored own profile.
     */
    public void loadUserBaseInfo(final String id, boolean isShowLoading) {
        mModel.userBaseInfo(id)
                .compose(isShowLoading ? RxUtils.applySchedulers(mRootView) : RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UserCache>(mErrorHandler) {
                    @Override
                    public void onNext(UserCache userCache) {
                        //an empty id means the logged-in user; store the info locally
                        if (TextUtils.isEmpty(id)) {
                            UserInfoUtils.saveUserInfo(userCache);
                        }
                        mRootView.operateSuccess(OPERATE_BASIC_INFO, userCache);
                    }
                });
    }

    /**
     * Builds the order form. type and item_id are always sent. nums is added only when more than
     * one unit is bought. to_user_id is added only when oppUid names someone other than the
     * logged-in user. couponID and source are added only when non-empty. Example: productCount 1,
     * oppUid equal to the own id and couponID "c1" give exactly type, item_id and couponID.
     */
    public void requestWechatPayOrder(String payType, String productId, int productCount, String oppUid, String couponID, String source) {
        Map<String, String> params = new HashMap<>();
        params.put("type", payType);
        params.put("item_id", productId);
        if (productCount > 1)
            params.put("nums", String.valueOf(productCount));
        // isMyself treats an empty oppUid as self as well, so the first check is implied by the
        // second; together they keep self-purchases free of a recipient.
        if (!TextUtils.isEmpty(oppUid) && !isMyself(oppUid))
            params.put("to_user_id", oppUid);
        if (!TextUtils.isEmpty(couponID))
            params.put("couponID", couponID);
        if (!TextUtils.isEmpty(source))
            params.put("source", source);

        mModel.requestWechatPayOrder(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<WxPayOrder>(mErrorHandler) {
                    @Override
                    public void onNext(WxPayOrder order) {
                        // productId is stored under recharge_id through SPHelper before the order
                        // reaches the view, so the value is already in place when the view goes on
                        // to start the payment.
                        SPHelper.setStringSF(mApplication, "recharge_id", productId);
                        mRootView.operateSuccess(OPERATE_WECHAT_PAY_ORDER_PARAMS, order);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Fire-and-forget: the response is ignored and ActivityEvent.DESTROY is passed to
     * applySchedulers, so the subscription follows the view until that lifecycle event.
     */
    public void largeRechargeReminder(String goldAmount) {
        mModel.largeRechargeReminder(goldAmount)
                .compose(RxUtils.applySchedulers(mRootView, ActivityEvent.DESTROY))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }
                });
    }

    /**
     * Uses the same optional-parameter rules as requestWechatPayOrder, except that the numeric
     * type is converted to a string first.
     */
    public void requestAlipayOrder(int request_type, String productId, int productCount, String oppUid, String couponID, String source) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(request_type));
        params.put("item_id", productId);
        if (productCount > 1)
            params.put("nums", String.valueOf(productCount));
        if (!TextUtils.isEmpty(oppUid) && !isMyself(oppUid))
            params.put("to_user_id", oppUid);
        if (!TextUtils.isEmpty(couponID))
            params.put("couponID", couponID);
        if (!TextUtils.isEmpty(source))
            params.put("source", source);

        mModel.requestAlipayOrder(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject object) {
                        // Stores recharge_id as in the WeChat path, then passes only the
                        // response's params string to the view under
                        // OPERATE_ALIPAY_PAY_ORDER_PARAMS.
                        SPHelper.setStringSF(mApplication, "recharge_id", productId);
                        mRootView.operateSuccess(OPERATE_ALIPAY_PAY_ORDER_PARAMS, GsonExtKt.getString(object, "params"));
                    }
                });
    }

    /**
     * Returns true for a null or empty id as well as for the logged-in id. Callers that omit the
     * target are therefore treated as acting on themselves; any other id is compared as a plain
     * string.
     */
    public boolean isMyself(String id) {
        return TextUtils.isEmpty(id) || TextUtils.equals(id, LoginUserService.getInstance().getId());
    }

    /**
     * type selects the adverts on the server, while request_type only labels the result for the
     * view.
     */
    public void advertList(int request_type, int type) {
        mModel.advertList(type)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<AdvertBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<AdvertBean> data) {
                        mRootView.operateSuccess(request_type, data);
                    }
                });
    }

    /**
     * Runs through applyNoShowSchedulers. The profile completion from the response is copied into
     * LoginUserService before the view receives the full bean under OPERATE_ALL_INFO.
     */
    public void loadUserAllInfo(String id, String from) {
        mModel.userAllInfo(id, from)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UserDetailsInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserDetailsInfoBean infoBean) {
                        //update the locally stored profile completion
                        LoginUserService.getInstance().setCompleteProgress(infoBean.getCompleteProgress());
                        mRootView.operateSuccess(OPERATE_ALL_INFO, infoBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //get WeChat info
    public void userWeChatInfo(int request_code, String id) {
        // The WeChat info for the given id reaches the view under the caller's request_code.
        mModel.userWeChatInfo(id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UserWeChatInfo>(mErrorHandler) {
                    @Override
                    public void onNext(UserWeChatInfo weChatInfo) {
                        //pass the WeChat info back
                        mRootView.operateSuccess(request_code, weChatInfo);
                    }
                });
    }

    /**
     * Pages through gold movements; each page is reported as OPERATE_LOAD_LIST.
     */
    public void goldFlowDetails(int currPage, int pageSize) {
        mModel.goldFlowDetails(currPage, pageSize)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<GoldIntegralDetailsItemBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<GoldIntegralDetailsItemBean> data) {
                        mRootView.operateSuccess(OPERATE_LOAD_LIST, data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike rechargeGoldsList, the failure callback carries null rather than
                        // the Throwable.
                        super.onError(t);
                        mRootView.operateSuccess(OPERATE_LOAD_LIST_FAILURE, null);
                    }
                });
    }

    /**
     * The id of on is sent to the server; off may be null. On success the beans passed in are left
     * as the caller set them. On failure the status strings are written back onto the same
     * objects, so the view's list holds the restored values when OPERATE_CAR_ONLINE_FAILURE
     * arrives.
     */
    public void carOnline(MyCarportBean on, MyCarportBean off) {
        mModel.carOnline(on.getId())
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler runs before the states are written back and the view
                        // is told.
                        super.onError(t);
                        //restore the car states after the failed switch
                        on.setStatus("2");
                        if (off != null) {
                            off.setStatus("1");
                        }
                        mRootView.operateSuccess(OPERATE_CAR_ONLINE_FAILURE, null);
                    }
                });
    }

    /**
     * Mirrors carOnline for a single car. On failure only off is reset to "1" before
     * OPERATE_CAR_OFFLINE_FAILURE is sent.
     */
    public void carOffline(MyCarportBean off) {
        mModel.carOffline(off.getId())
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        off.setStatus("1");//restore the car state after the failed switch
                        mRootView.operateSuccess(OPERATE_CAR_OFFLINE_FAILURE, null);
                    }
                });
    }

    /**
     * The purchasable car list is reported under OPERATE_CAR_LIST.
     */
    public void buyCarList() {
        mModel.buyCarList()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<CarListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<CarListBean> carListBeans) {
                        mRootView.operateSuccess(OPERATE_CAR_LIST, carListBeans);
                    }
                });
    }

    /**
     * The garage of the user u_id is reported under OPERATE_MY_CAR.
     */
    public void myCarPort(String u_id) {
        mModel.getMyCarport(u_id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<MyCarportBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<MyCarportBean> myCarportBeans) {
                        mRootView.operateSuccess(OPERATE_MY_CAR, myCarportBeans);
                    }
                });
    }

    /**
     * The details for car_id come back as a list under OPERATE_CAR_INFO.
     */
    public void getCarInfo(String car_id) {
        mModel.getCarInfo(car_id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<CarInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<CarInfoBean> carInfoBeans) {
                        mRootView.operateSuccess(OPERATE_CAR_INFO, carInfoBeans);
                    }
                });
    }

    /**
     * Sends a single form entry whose key is the type argument and whose value is status, so each
     * call changes exactly one setting. The updated settings bean comes back under the generic
     * OPERATE_SUCCESS.
     */
    public void privacySetting(String type, String status) {
        Map<String, String> params = new HashMap<>();
        params.put(type, status);
        mModel.privacySetting(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<PrivacySettingBean>(mErrorHandler) {
                    @Override
                    public void onNext(PrivacySettingBean data) {
                        mRootView.operateSuccess(OPERATE_SUCCESS, data);
                    }
                });
    }

    //check for updates
    public void checkAppUpdate(int request_code, String id) {
        // The second model argument is fixed to true. The feature flags from the response are
        // stored in ConfigService before any version check, so they are saved even when no update
        // is offered.
        mModel.checkAppUpdate(id, true)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<AppUpdateBean>(mErrorHandler) {
                    @Override
                    public void onNext(AppUpdateBean data) {
                        Timber.d("=========user" + data.isHideVideo());
                        Timber.d("=========user" + data.isHideVoice());
                        // The stored show flags are the negation of the server's hide flags:
                        // isHideVideo true saves false for showing video calls.
                        ConfigService.saveShowVideoCall(mApplication, !data.isHideVideo());
                        ConfigService.saveShowVoiceCall(mApplication, !data.isHideVoice());
                        ConfigService.saveEmoticon(mApplication, data.getEmoticon());
                        ConfigService.saveEnableChatRoom(mApplication, data.isEnableChatRoom());
                        String thisVersionName = APKVersionUtils.getVersionName(mApplication);
                        int thisVersionCode = APKVersionUtils.getVersionCode(mApplication);
                        Timber.d("========\u66f4\u65b0 thisVersionName\uff1a" + thisVersionName);
                        Timber.d("========\u66f4\u65b0 updateVersionName\uff1a" + data.getVersionCode());
                        Timber.d("===========\u5ba2\u670d\u4e0a\u73ed\u65f6\u95f4\uff1a" + data.getServerTime());

                        // Compares version codes, not names. With 120 installed and 121 offered,
                        // the bean goes to the view under request_code. With 121 or higher
                        // installed, only the newest-version message is shown and the view gets no
                        // operateSuccess.
                        if (thisVersionCode >= data.getVersionCode()) {
                            mRootView.showMessage(mRootView.getStringById(R.string.is_newest_version));
                        } else {
                            mRootView.operateSuccess(request_code, data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }

    /**
     * Uploads a file to Tencent COS and reports the result to the given subscriber.
     *
     * @param cosPath
     * @param filePath
     * @param callback
     */
    private void upload(String cosPath, String filePath, ErrorHandleSubscriber<String> callback) {
        // Credentials are fetched on an io thread. doOnSubscribe runs on the main thread because
        // of the subscribeOn(mainThread) just below it, so showLoading touches the view from the
        // main thread. doFinally hides the loading after success, error or disposal. The url is
        // delivered to callback on the main thread while the view's lifecycle lasts.
        mModel.tencentCosSecret()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .concatMap(response -> {
                    // Code 0 means the credential request succeeded. Any other code becomes an
                    // ApiException carrying the server's message and code, so no upload is
                    // attempted.
                    if (response.getCode() == 0)
                        return upload(cosPath, filePath, response.getData());
                    else
                        return Observable.error(new ApiException(response.getMessage(), response.getCode()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(callback);
    }

    /**
     * Wraps the callback-based COS SDK in an Observable. It emits the resulting url once and
     * completes, or fails with an ApiException built from the SDK's code and message. The
     * temporary secret id, key and session token come from the credentials fetched just before.
     */
    private ObservableSource<String> upload(String cosPath, String filePath, TencentCosSecretBean bean) {
        return Observable.create(emitter -> SDKTencentCosUtil.getInstance().upload(mApplication, "YOUR_COS_BUCKET", cosPath,
                filePath,
                null,
                bean.getTmpSecretId(),
                bean.getTmpSecretKey(),
                bean.getSessionToken(),
                new SDKTencentCosUtil.UploadCallback() {
                    @Override
                    protected void onSuccess(String url) {
                        emitter.onNext(url);
                        emitter.onComplete();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        emitter.onError(new ApiException(msg, code));
                    }
                }));
    }

    /**
     * Uploads a file to Tencent COS.
     *
     * @param cosPath
     * @param filePath
     * @return the uploaded file's url
     */
    private Observable<String> upload(String cosPath, String filePath) {
        // Same credential-then-upload chain as the callback overload. It neither observes on the
        // main thread nor hides the loading, so each caller adds its own transformers. Callers
        // then feed the returned url into a follow-up request with concatMap.
        return mModel.tencentCosSecret()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .concatMap(response -> {
                    if (response.getCode() == 0) {
                        Timber.d("=========TODO    cosPath= " + cosPath + "              filePath= " + filePath);
                        return uploadCos(cosPath, filePath, response.getData());
                    } else
                        return Observable.error(new ApiException(response.getMessage(), response.getCode()));
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same SDK wrapper as the other upload helper; it also logs the failure code and message
     * before emitting the error.
     */
    private ObservableSource<String> uploadCos(String cosPath, String filePath, TencentCosSecretBean bean) {
        return Observable.create(emitter -> SDKTencentCosUtil.getInstance().upload(mApplication, "YOUR_COS_BUCKET", cosPath,
                filePath,
                null,
                bean.getTmpSecretId(),
                bean.getTmpSecretKey(),
                bean.getSessionToken(),
                new SDKTencentCosUtil.UploadCallback() {
                    @Override
                    protected void onSuccess(String url) {
                        emitter.onNext(url);
                        emitter.onComplete();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        Timber.d("========onFailure" + code + "               " + msg);
                        emitter.onError(new ApiException(msg, code));
                    }
                }));
    }

    /**
     * Uploads the attachments one after another, not in parallel. The subscriber records the
     * result of the file at upload_index, advances the index and subscribes itself to the next
     * upload. When every file is done, all urls are submitted as one JSON array.
     */
    public void addFeedbackWithImage(String content, List<String> images, int videoPosition) {
        final int file_size = images.size();
        upload_index = 0;
        // With no attachments the feedback is sent at once with an empty image string, and no COS
        // credentials are requested.
        if (file_size == 0) {
            addFeedback(content, "");
            return;
        }
        List<FeedbackActivity.FeedBackUploadBean> list = new ArrayList<>();
        // Always true after the empty check above; it starts the first upload of the chain.
        if (upload_index < file_size) {
            String url = images.get(upload_index);
            upload(FileWrap.wrapFeedBackImageOrVideo(url),
                    url,
                    new ErrorHandleSubscriber<String>(mErrorHandler) {
                        @Override
                        public void onNext(String imageUrl) {
                            //add to the feedback attachments
                            FeedbackActivity.FeedBackUploadBean screenshots = new FeedbackActivity.FeedBackUploadBean();
                            screenshots.url = imageUrl;
                            // The entry at videoPosition is tagged video and the rest image. With
                            // three files and videoPosition 1 the types are image, video, image.
                            // Any position outside the list, such as -1, tags every file as an
                            // image.
                            screenshots.type = upload_index == videoPosition ? "video" : "image";
                            list.add(screenshots);
                            upload_index++;
                            // The same subscriber object is reused for the next upload, so the
                            // shared list and the index carry across the whole chain.
                            if (upload_index < file_size) {
                                String url = images.get(upload_index);
                                upload(FileWrap.wrapFeedBackImageOrVideo(url),
                                        url,
                                        this);
                            } else {
                                //all files uploaded, submit
                                addFeedback(content, new Gson().toJson(list));
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A failed upload ends the chain: later files are not uploaded and no
                            // feedback is submitted. Loading is hidden here as well as by the
                            // upload's doFinally.
                            super.onError(t);
                            mRootView.hideLoading();
                        }
                    });
        }
    }

    /**
     * The response body is not used. Completion shows the generic success text and then reports
     * OPERATE_SUCCESS.
     */
    public void addFeedback(String content, String image) {
        mModel.addFeedback(content, image)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showMessage(mRootView.getStringById(R.string.success_operation));
                        mRootView.operateSuccess(OPERATE_SUCCESS, null);
                    }
                });
    }

    /**
     * Reports a user, uploading the attached images or video first.
     */
    public void reportUserWithImage(String userId, String feedId, String resourceId, int uploadType, int level, List<String> images, int videoPosition, String content) {
        // Uses the same one-at-a-time upload chain and the same upload_index field as
        // addFeedbackWithImage, but has no empty-list branch. With no images nothing is uploaded
        // and no report is sent. reportUser covers reports without uploads.
        final int file_size = images.size();
        upload_index = 0;
        List<FeedbackActivity.FeedBackUploadBean> list = new ArrayList<>();
        if (upload_index < file_size) {
            String url = images.get(upload_index);
            upload(FileWrap.wrapFeedBackImageOrVideo(url),
                    url,
                    new ErrorHandleSubscriber<String>(mErrorHandler) {
                        @Override
                        public void onNext(String imageUrl) {
                            //add to the report attachments
                            FeedbackActivity.FeedBackUploadBean screenshots = new FeedbackActivity.FeedBackUploadBean();
                            screenshots.url = imageUrl;
                            // Tags files as video or image by videoPosition, as in the feedback
                            // chain.
                            screenshots.type = upload_index == videoPosition ? "video" : "image";
                            list.add(screenshots);
                            upload_index++;
                            if (upload_index < file_size) {
                                String url = images.get(upload_index);
                                // The chain continues with this same subscriber. After the last
                                // file, level fills report's type slot and attachment_type is
                                // fixed to 0.
                                upload(FileWrap.wrapFeedBackImageOrVideo(url), url, this);
                            } else {
                                //all files uploaded, submit
                                report(userId, feedId, resourceId, uploadType, level, new Gson().toJson(list), content, 0);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.hideLoading();
                        }
                    });
        }
    }

    /**
     * The arguments are shifted: type goes into report's uploadType slot, 3 into its type slot and
     * uploadType into attachment_type. The feed and resource ids are empty strings.
     */
    public void reportUser(String userId, int type, String images, String content, int uploadType) {
        report(userId, "", "", type, 3, images, content, uploadType);
    }

    /**
     * Completion shows the report-success text and reports OPERATE_REPORT; the response body is
     * ignored.
     */
    private void report(String userId, String feedId, String resourceId, int uploadType, int type, String images, String content, int attachment_type) {
        mModel.reportUser(userId, feedId, resourceId, uploadType, type, images, content, attachment_type)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showMessage(mRootView.getStringById(R.string.success_report));
                        mRootView.operateSuccess(OPERATE_REPORT, null);
                    }
                });
    }


    /**
     * The top activity must be a FragmentActivity, or the cast throws before any prompt. The
     * caller's callback receives the outcome for audio recording together with external storage.
     */
    public void requestRecordAudioPermission(RequestPermission requestPermission) {
        PermissionUtil.requestPermission(requestPermission, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Requests camera and microphone together. Only a full grant reaches the view as
     * OPERATE_CAMERA_RECORD_AUDIO. A denial, with or without never-ask-again, shows the same
     * message and sends no result code.
     */
    public void requestCameraRecordAudioPermission() {
        PermissionUtil.requestPermission(new RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.operateSuccess(OPERATE_CAMERA_RECORD_AUDIO, null);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(mRootView.getStringById(R.string.error_permission_camera_recode_audio));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(mRootView.getStringById(R.string.error_permission_camera_recode_audio));
            }
        }, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The gold and grade data reach the view under OPERATE_GOLD_SUCCESS.
     */
    public void getGold() {
        mModel.getGold()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GoldGradeBean>(mErrorHandler) {
                    @Override
                    public void onNext(GoldGradeBean data) {
                        mRootView.operateSuccess(OPERATE_GOLD_SUCCESS, data);
                    }
                });
    }

    /**
     * Like privacySetting, sends a single entry. Going by the code, the first argument is the key
     * and the second its value, and the reply comes back under OPERATE_SUCCESS.
     */
    public void chargeSetting(String charge_status, String courtesy_status) {
        Map<String, String> params = new HashMap<>();
        params.put(charge_status, courtesy_status);
        mModel.chargeSetting(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ChargeSetBean>(mErrorHandler) {
                    @Override
                    public void onNext(ChargeSetBean data) {
                        mRootView.operateSuccess(OPERATE_SUCCESS, data);
                    }
                });
    }

    //add to blacklist
    public void addBlacklist(String id) {
        // Completion reports OPERATE_ADD_BLACKLIST and then passes an empty string to showMessage.
        mModel.addBlacklist(id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(OPERATE_ADD_BLACKLIST, null);
                        mRootView.showMessage("");
                    }
                });
    }

    /**
     * Completion reports OPERATE_CANCEL_BLACKLIST with no data.
     */
    public void blackCancel(String id) {
        mModel.blackCancel(id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(OPERATE_CANCEL_BLACKLIST, null);
                    }
                });
    }

    //get the blacklist
    public void blacklist(int request_code, int per_page, int show_page) {
        // The boolean show_page == 1 is passed to applySchedulers, so only a request for page 1
        // passes true and later pages pass false.
        mModel.blacklist(per_page, show_page)
                .compose(RxUtils.applySchedulers(mRootView, show_page == 1))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<BlacklistBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<BlacklistBean> blacklistBeans) {
                        mRootView.operateSuccess(request_code, blacklistBeans);
                    }
                });
    }

    //get the VIP package list
    public void vipPackageList(int request_code) {
        // request_code is sent to the model as the query argument, while the result always uses
        // OPERATE_LOAD_LIST rather than request_code.
        mModel.vipPackageList(request_code)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<VipPackageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<VipPackageBean> data) {
                        mRootView.operateSuccess(OPERATE_LOAD_LIST, data);
                    }
                });
    }

    //add a visitor record
    public void addVisitorRecord(String id, int type) {
        // Skips the scheduler and response helpers and applies only the lifecycle binding. Both
        // callbacks are empty, so a failure reaches neither the view nor the error handler.
        mModel.addVisitorRecord(id, type)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(bean -> {

                }, e -> {
                });
    }

    public void userSeal(String toUserId) {
        // The seal info for toUserId reaches the view under OPERATE_USER_SEAL.
        mModel.userSeal(toUserId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UserSealBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserSealBean userSealBean) {
                        mRootView.operateSuccess(OPERATE_USER_SEAL, userSealBean);
                    }
                });
    }

    //group manager roles
    public void getGroupManagers(int request_type, String gorup_id) {
        // The manager roles of the group reach the view under the caller's request_type.
        mModel.getGroupManagers(gorup_id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GroupManagersBean>(mErrorHandler) {
                    @Override
                    public void onNext(GroupManagersBean data) {
                        mRootView.operateSuccess(request_type, data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * The voice price is fetched only after the microphone permission is granted, and it reaches
     * the view as OPERATE_VOICE_CALL. A denial shows a message and makes no request.
     */
    public void requestVoiceCallPermission(String toUserId) {
        PermissionUtil.requestPermission(new RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                UserInfoPresenter.this.getUserVoicePrice(toUserId);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(mAppManager.getTopActivity().getString(R.string.error_permission_audio));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(mAppManager.getTopActivity().getString(R.string.error_permission_audio));
            }
        }, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Asks for camera and microphone. Only a grant leads to the video price request, which is
     * reported as OPERATE_VIDEO_CALL.
     */
    public void requestVideoCallPermission(String toUserId) {
        PermissionUtil.requestPermission(new RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                UserInfoPresenter.this.getUserVideoPrice(toUserId);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(mRootView.getStringById(R.string.error_permission_video));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(mRootView.getStringById(R.string.error_permission_video));
            }
        }, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    public void invitedVoiceCall(String toUserId) {
        // The response is ignored and the view gets no callback; only errors surface through the
        // shared handler.
        mModel.invitedVoiceCall(toUserId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    /**
     * Reached only through requestVoiceCallPermission. The raw JSON is passed through, leaving the
     * view to read the price fields.
     */
    private void getUserVoicePrice(String toUserId) {
        mModel.getUserVoicePrice(toUserId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mRootView.operateSuccess(OPERATE_VOICE_CALL, jsonObject);
                    }
                });
    }

    /**
     * Reached only through the top-activity requestVideoCallPermission, and it passes the raw JSON
     * through like the voice variant.
     */
    private void getUserVideoPrice(String toUserId) {
        mModel.getUserVideoPrice(toUserId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mRootView.operateSuccess(OPERATE_VIDEO_CALL, jsonObject);
                    }
                });
    }

    //a user's gift list
    public void giftsDisplay(String userId, int currPage, int pageSize) {
        // Posts {"toUserId":...,"currPage":...,"pageSize":...} as a JSON body without the loading
        // indicator. The results use OPERATE_OTHER_GIFT, separate from the own list in
        // giftsReceived.
        JsonObject object = new JsonObject();
        object.addProperty("toUserId", userId);
        object.addProperty("currPage", currPage);
        object.addProperty("pageSize", pageSize);
        String str = object.toString();

        RequestBody requestBody
                = RequestBody.create(MediaType.parse("application/json"),
                str);

        mModel.giftsDisplay(requestBody)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<GiftNewBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<GiftNewBean> giftBeans) {
                        mRootView.operateSuccess(OPERATE_OTHER_GIFT, giftBeans);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
    /**
     * Loads the first page of a user's photo album.
     */
    public void getPhotoAlbum(String userId, final int albumMaxSize){
        // Always requests page 1 with page size albumMaxSize, so one call reloads the album up to
        // that cap. addUserPhotoAlbum and deleteAlbumPhoto rely on this to refresh the view.
        mModel.photoAlbum(userId, 1, albumMaxSize)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<UserPhotoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<UserPhotoBean> data) {
                        mRootView.operateSuccess(OPERATE_LOAD_LIST, data);
                    }
                });
    }
    /**
     * Uploads album photos.
     */
    public void uploadAlbum(final String userId, List<String> imgPathLists, final int albumMaxSize) {
        // Builds one credential-plus-upload Observable per path. The subscribing step comes later
        // in the merge.
        List<ObservableSource<String>> observableSources = new ArrayList<>();
        List<String> cosAlbumUrls = new ArrayList<>();
        for (int i = 0; i < imgPathLists.size(); i++) {
            // Empty or null paths are skipped, so the number of uploads can be smaller than the
            // list.
            if(!TextUtils.isEmpty(imgPathLists.get(i))) {
                observableSources.add(upload(FileWrap.wrapUserAlbumCOSName(imgPathLists.get(i)), imgPathLists.get(i)));
            }
        }
        ObservableSource[] observableSource = observableSources.toArray(new ObservableSource[0]);
        // The uploads run concurrently. mergeArrayDelayError lets every upload finish before any
        // error is delivered. With no valid paths the merge completes at once.
        Observable.mergeArrayDelayError(observableSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String url) {
                        // Urls are collected in completion order, which need not match the order
                        // of imgPathLists.
                        cosAlbumUrls.add(url);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    // Runs only if every upload succeeded. If any failed, onError runs instead and
                    // none of the collected urls is registered. With nothing collected, the
                    // loading is hidden and no album request is made.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (cosAlbumUrls.isEmpty()) {
                            mRootView.hideLoading();
                            return;
                        }
                        addUserPhotoAlbum(userId, cosAlbumUrls, albumMaxSize);
                    }
                });
    }

    /**
     * Sends one add request per url and merges them, again delaying errors until all have
     * finished. After every request succeeds, the loading is hidden and page 1 of the album is
     * reloaded.
     */
    private void addUserPhotoAlbum(final String userId, List<String> cosURLList, final int maxAlbumSize) {
        final int size = cosURLList.size();
        Observable[] observables = new Observable[size];
        for (int i = 0; i < size; i++) {
            observables[i] = mModel.addUserPhotoAlbum(cosURLList.get(i));
        }
        if (cosURLList.size() > 0) {
            // Shown explicitly here; both onComplete and onError hide it again.
            mRootView.showLoading();
        }
        Observable.mergeArrayDelayError(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // Called once per url, so an upload of three photos delivers
                        // REQ_PHOTO_UPLOAD three times.
                        mRootView.operateSuccess(REQ_PHOTO_UPLOAD, o);
                        Timber.d("upload---" + o.toString());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.hideLoading();
                        // Reloading from the server gives the view the ids and order assigned
                        // there rather than the local paths.
                        getPhotoAlbum(userId, maxAlbumSize);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    //guard the user
    public void guard(String toUserId) {
        // The response is ignored. Completion reports OPERATE_CHECK_MOBILE_VERIFY_SUCCESS.
        mModel.guard(toUserId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Skips the callback when mRootView is null.
                        if (mRootView != null)
                            mRootView.operateSuccess(OPERATE_CHECK_MOBILE_VERIFY_SUCCESS, null);
                    }
                });
    }

    /**
     * Completion calls showSuccess(true) first, then reports OPERATE_FOLLOWS_SUCCESS.
     */
    public void followsUser(String id) {
        mModel.follow(id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showSuccess(true);
                        mRootView.operateSuccess(OPERATE_FOLLOWS_SUCCESS, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // For error code 222224 the server message goes to the view as
                        // OPERATE_FOLLOWS_ERROR. The method returns before super.onError, so the
                        // shared handler never sees that case; every other error goes to the
                        // handler and the view gets no code.
                        if (t instanceof ApiException) {
                            int code = ((ApiException) t).getCode();
                            //no remaining follows left
                            if (code == 222224) {
                                mRootView.operateSuccess(OPERATE_FOLLOWS_ERROR, t.getMessage());
                                return;
                            }
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * Completion calls showSuccess(true), then reports OPERATE_UNFOLLOWS_SUCCESS.
     */
    public void unfollowsUser(String id) {
        mModel.unfollowsUser(id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showSuccess(true);
                        mRootView.operateSuccess(OPERATE_UNFOLLOWS_SUCCESS, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //chat-up matching
    public void accordChatUp(int operaType, final String toUserId, String from, String feed_id) {
        // Reports the whole JSON response to the view under operaType once the side effects below
        // have run.
        mModel.accordChatUp(toUserId, from, feed_id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject object) {
                        // The chat-up flag for the pair of logged-in user and toUserId is stored
                        // before the response is inspected, so it is set even when the reply is
                        // empty.
                        UserChatUpDao.getInstance().setChatUp(LoginUserService.getInstance().getId(), toUserId, true);
                        // The gift animation plays only when the reply carries giftImg and an
                        // activity is on top; giftImg is read as a string url.
                        if (object != null && object.has("giftImg")) {
                            if (mAppManager.getTopActivity() != null) {
                                GiftAnimationView.addToWindow(mAppManager.getTopActivity(), object.get("giftImg").getAsString());
                            }
                        }
                        mRootView.operateSuccess(operaType, object);
                    }
                });
    }

    //enable minor mode
    public void openChildMode(int operaType, int status, String open_youth_open) {
        // The first model argument is always 1 here and open_youth_open goes with it. The JSON
        // response reaches the view under operaType.
        mModel.openChildMode(1, open_youth_open)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject object) {
                        mRootView.operateSuccess(operaType, object);
                    }
                });
    }

    //disable minor mode
    public void closeChildMode(int operaType, int status, String password) {
        // Sends 0 together with the password, and the JSON reply goes to the view under operaType.
        mModel.closeChildMode(0, password)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject object) {
                        mRootView.operateSuccess(operaType,object);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On any failure, after the shared handler runs, the view receives the
                        // code 444 with null data.
                        mRootView.operateSuccess(444, null);
                    }
                });
    }

    public void clipChatUp(int operaType, final String toUserId, final String imageUrl, final String nickName, int viewPosition) {
        // The view always gets a ClipChatUpResultBean echoing the target's id, nickname, image and
        // list position, with a status depending on the outcome. The response body itself is not
        // read.
        mModel.clipChatUp(toUserId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject object) {

                    }

                    @Override
                    public void onComplete() {
                        // Status 1 marks success. This override does not call super.onComplete.
                        mRootView.operateSuccess(operaType, new ClipChatUpResultBean(toUserId, nickName, imageUrl, 1, viewPosition));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Error 222225 gives status 2 and 222226 gives status 3, both with the
                        // server message in errorMessage. Any other error, or a non-API one, goes
                        // to the shared handler and the view gets nothing.
                        if (t instanceof ApiException) {
                            ApiException apiException = (ApiException) t;
                            //not the owner
                            if (apiException.getCode() == 222225) {
                                ClipChatUpResultBean result = new ClipChatUpResultBean(toUserId, nickName, imageUrl, 2, viewPosition);
                                result.errorMessage = t.getMessage();
                                mRootView.operateSuccess(operaType, result);

                                //no match
                            } else if (apiException.getCode() == 222226) {
                                ClipChatUpResultBean result = new ClipChatUpResultBean(toUserId, nickName, imageUrl, 3, viewPosition);
                                result.errorMessage = t.getMessage();
                                mRootView.operateSuccess(operaType, result);
                            } else {
                                super.onError(t);
                            }
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    public void queryHot(int operera_type, String toUserId) {
        // Forwards only one number from the reply under operera_type.
        mModel.queryHot(toUserId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Reads the qmd field as a double; the reply must carry it as a number,
                        // since get returns null for a missing key.
                        double qmd = jsonObject.get("qmd").getAsDouble();
                        mRootView.operateSuccess(operera_type, qmd);
                    }
                });
    }

    public void groupForbid(String gorup_id, String user_id_arry, int forbid_status, String flag, String reason) {
        // The arguments pass straight to the model. Success gives the view no callback; only
        // errors surface through the handler.
        mModel.groupForbid(gorup_id, user_id_arry, forbid_status, flag, reason)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });

    }

    //answer an invitation
    public void inviteOperation(String groupId, String operation) {
        // The reply body is ignored. Completion calls showSuccess(true) and then updates the local
        // invite record.
        mModel.inviteOperation(groupId, operation)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showSuccess(true);
                        // The stored invite for this group and the logged-in user takes the same
                        // operation value that was sent, so local state follows what the server
                        // accepted.
                        InviteDao.getInstance().updateInvite(operation,LoginUserService.getInstance().getId(),groupId);
                    }
                });

    }

    public void voiceLike(String toUserId) {
        // The likes count is read from the reply, but the view gets no callback.
        mModel.voiceLike(toUserId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        GsonExtKt.getInt(jsonObject, "likes");
                    }
                });
    }

    public void requestPermissionCamera() {
        // Uses PermissionUtil.launchCamera, which decides which permissions to ask for. A grant
        // reaches the view through requestPermissionSucceed with REQ_PERMISSION_CAMERA rather than
        // through operateSuccess.
        PermissionUtil.launchCamera(new RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //take a photo or pick one from the album
                mRootView.requestPermissionSucceed(REQ_PERMISSION_CAMERA);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(mAppManager.getTopActivity().getString(R.string.error_permission_camera));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(mAppManager.getTopActivity().getString(R.string.error_permission_camera));
            }
        }, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler);
    }

    public void uploadVoice(String path, int duration, int sayhi_type) {
        // The duration is kept in mUploadVoiceDuration and also sent with the url.
        mUploadVoiceDuration = duration;
        // The chain is COS upload, then setVoice with the returned url, duration and sayhi_type. A
        // failure at any step ends in the shared handler, and OPERATE_UPLOAD_USER_VOICE is sent
        // only when setVoice completes.
        upload(FileWrap.wrapUserVoiceCOSName(path), path)
                .concatMap(url -> mModel.setVoice(url, duration, sayhi_type))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(OPERATE_UPLOAD_USER_VOICE, null);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                    }
                });
    }

    public void uploadAvatar(String path) {
        // Uploads to COS and then sends the url to setAvatar. The value the server returns,
        // converted with toString, becomes the cached avatar in LoginUserService.
        upload(FileWrap.wrapUserAvatarConsName(path), path)
                .concatMap(url -> mModel.setAvatar(url)
                )
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object url) {
                        //update the local avatar url
                        LoginUserService.getInstance().setAvatar(url.toString());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(OPERATE_UPLOAD_USER_AVATAR, null);
                        // Completion tells the view, then posts true under the update_self_info
                        // tag so subscribers elsewhere refresh the own profile.
                        EventBus.getDefault().post(true, "update_self_info");
                        Timber.d("=======\u53d1\u9001\u901a\u77e5\u4e8b\u4ef6\u66f4\u65b0IM\u7528\u6237\u4fe1\u606f");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Error code 10011 is reported as OPERATE_UPLOAD_USER_AVATAR_NO_FACE and
                        // bypasses the shared handler. submitRealPeopleAuth and uploadImage map it
                        // the same way.
                        if (t instanceof ApiException && (((ApiException) t).getCode() == 10011)) {
                            mRootView.operateSuccess(OPERATE_UPLOAD_USER_AVATAR_NO_FACE, null);
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Uploads a photo and then checks for a real person.
     * @param operate_Code
     * @param path
     */
    public void uploadImage(int operate_Code,String path) {
        // After the upload, checkRealPerson is called with no arguments, so the url only gates
        // that call and is not passed to it.
        upload(FileWrap.wrapUserAvatarConsName(path), path)
                .concatMap(url ->
                        mModel.checkRealPerson()
                )
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        // Only JsonObject replies reach the view under operate_Code; payloads of
                        // any other type are dropped.
                        if(data instanceof JsonObject){
                            mRootView.operateSuccess(operate_Code,data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Maps error 10011 to the no-face code, as uploadAvatar does.
                        if (t instanceof ApiException && (((ApiException) t).getCode() == 10011)) {
                            mRootView.operateSuccess(OPERATE_UPLOAD_USER_AVATAR_NO_FACE, null);
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    public void uploadUserInfo(Map<String, Object> map) {
        // Uses the current activity, not the top activity that most other methods pass to
        // handleResult.
        uploadUserInfo(map, mAppManager.getCurrentActivity());
    }

    public void uploadUserInfo(Map<String, Object> map, Activity activity) {
        // The map goes to the model unchanged. The subscription follows the view until its DESTROY
        // event.
        mModel.uploadUserInfo(map)
                .compose(RxUtils.applySchedulers(mRootView, ActivityEvent.DESTROY))
                .compose(ResponseHelper.handleResult(activity))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        // The update_self_info event is posted before the view hears
                        // OPERATE_UPLOAD_USER_INFO.
                        EventBus.getDefault().post(true, "update_self_info");
                        Timber.d("=======\u53d1\u9001\u901a\u77e5\u4e8b\u4ef6\u66f4\u65b0IM\u7528\u6237\u4fe1\u606f");
                        mRootView.operateSuccess(OPERATE_UPLOAD_USER_INFO, data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    public void getLabelList(int sex) {
        // The label choices for the given sex value come back under OPERATE_LABEL_LIST.
        mModel.labelList(sex)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ArrayList<LabelBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<LabelBean> datas) {
                        mRootView.operateSuccess(OPERATE_LABEL_LIST, datas);
                    }
                });
    }

    public void uploadUserLabel(List<String> userLabels, List<String> customLabels) {
        // Posts {"sysTags":[...],"customTags":[...]}. Both lists must be non-null, though either
        // may be empty. userLabels ["a"] with customLabels [] give
        // {"sysTags":["a"],"customTags":[]}. Completion reports OPERATE_SUCCESS.
        JsonArray userLabelArray = new JsonArray();
        JsonArray customLabelArray = new JsonArray();
        for (int i = 0; i < userLabels.size(); i++) {
            userLabelArray.add(userLabels.get(i));
        }
        for (int i = 0; i < customLabels.size(); i++) {
            customLabelArray.add(customLabels.get(i));
        }
        JsonObject object = new JsonObject();
        object.add("sysTags", userLabelArray);
        object.add("customTags", customLabelArray);
        String str = object.toString();

        RequestBody requestBody
                = RequestBody.create(MediaType.parse("application/json"),
                str);
        mModel.uploadUserLabel(requestBody)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object object) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(OPERATE_SUCCESS, null);
                    }
                });

    }

    public void loadUserLabel() {
        // The user's tags reach the view as one LabelTagBean under OPERATE_UPLOAD_LABEL_INFO.
        mModel.loadUserLabel()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<LabelTagBean>(mErrorHandler) {
                    @Override
                    public void onNext(LabelTagBean datas) {
                        mRootView.operateSuccess(OPERATE_UPLOAD_LABEL_INFO, datas);
                    }
                });
    }


    public void loadUserHobbies() {
        // The hobbies reach the view as one HobbiesBean under OPERATE_HOBBIES_INFO.
        mModel.loadUserHobbies()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<HobbiesBean>(mErrorHandler) {
                    @Override
                    public void onNext(HobbiesBean datas) {
                        mRootView.operateSuccess(OPERATE_HOBBIES_INFO, datas);
                    }
                });
    }

    public void uploadHobbiesLabel(List<String> sport, List<String> music, List<String> food, List<String> movie, List<String> bookAndAnime, List<String> travelCity, List<String> custom) {
        // Builds one JSON object with seven arrays. Every key is present even when its list is
        // empty, so the server receives the full set each time. All seven lists must be non-null.
        JsonArray sportArray = new JsonArray();
        JsonArray musicArray = new JsonArray();
        JsonArray foodArray = new JsonArray();
        JsonArray movieArray = new JsonArray();
        JsonArray bookArray = new JsonArray();
        JsonArray travelArray = new JsonArray();
        JsonArray customArray = new JsonArray();

        for (int i = 0; i < sport.size(); i++) {
            sportArray.add(sport.get(i));
        }
        for (int i = 0; i < music.size(); i++) {
            musicArray.add(music.get(i));
        }
        for (int i = 0; i < food.size(); i++) {
            foodArray.add(food.get(i));
        }
        for (int i = 0; i < movie.size(); i++) {
            movieArray.add(movie.get(i));
        }
        for (int i = 0; i < bookAndAnime.size(); i++) {
            bookArray.add(bookAndAnime.get(i));
        }
        for (int i = 0; i < travelCity.size(); i++) {
            travelArray.add(travelCity.get(i));
        }
        for (int i = 0; i < custom.size(); i++) {
            customArray.add(custom.get(i));
        }
        // The key bookAndAnime carries the bookArray built from the bookAndAnime list, and
        // travelCity carries travelArray.
        JsonObject object = new JsonObject();
        object.add("sport", sportArray);
        object.add("music", musicArray);
        object.add("food", foodArray);
        object.add("movie", movieArray);
        object.add("bookAndAnime", bookArray);
        object.add("travelCity", travelArray);
        object.add("custom", customArray);
        String str = object.toString();

        RequestBody requestBody
                = RequestBody.create(MediaType.parse("application/json"),
                str);
        mModel.uploadHobbiesLabel(requestBody)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object strings) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(OPERATE_SUCCESS, null);
                    }
                });

    }

    public void launchCamera(RequestPermission requestPermission) {
        // Same launchCamera helper as requestPermissionCamera, but the caller's callback handles
        // the outcome. The top activity must be a FragmentActivity.
        PermissionUtil.launchCamera(requestPermission, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler);
    }

    public void submitRealPeopleAuth(String faceImagePath, String realImagePath) {
        // Uploads realImagePath under its own COS naming and submits the returned url. Completion
        // reports OPERATE_SUBMIT_AUTH.
        upload(FileWrap.wrapUserReal(realImagePath), realImagePath)
                .concatMap(realImageUrl -> mModel.submitRealPeopleAuth(realImageUrl)
                )
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object url) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(OPERATE_SUBMIT_AUTH, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Maps error 10011 to the no-face code, as the avatar upload does.
                        if (t instanceof ApiException && (((ApiException) t).getCode() == 10011)) {
                            mRootView.operateSuccess(OPERATE_UPLOAD_USER_AVATAR_NO_FACE, null);
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    public void photoAlbumSort(List<UserPhotoBean> data) {
        // Sends nothing when there are fewer than two photos, since no reordering is possible.
        if (data.size() < 2) return;
        StringBuilder builder = new StringBuilder("[");
        for (UserPhotoBean bean : data) {
            // Each photo adds [id,sort] plus a comma. Photos with ids 5 and 9 and sorts 1 and 2
            // give [[5,1],[9,2]] after the trailing comma is removed.
            builder.append("[").append(bean.getId()).append(",").append(bean.getSort()).append("]").append(",");
        }
        // Drops the comma after the last pair. The size check above guarantees there is one to
        // remove.
        builder.deleteCharAt(builder.length() - 1);
        builder.append("]");
        Timber.i("photoAlbumSort: ============>>>> " + builder);

        mModel.photoAlbumSort(builder.toString())
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object s) {
                    }
                });
    }

    public void deleteAlbumPhoto(String id, String userId, final int albumMaxSize) {
        // Completion reports OPERATE_CAMERA_DELETE with no data.
        mModel.photoAlbumDelete(id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // After a failed delete, page 1 is reloaded so the view's list matches the
                        // server again.
                        super.onError(t);
                        //deletion failed, reload the album
                        getPhotoAlbum(userId, albumMaxSize);
                    }

                    @Override
                    public void onNext(Object object) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(OPERATE_CAMERA_DELETE, null);
                    }
                });
    }

    public void photoAlbumLike(String id) {
        // The reply is ignored; only errors surface through the handler.
        mModel.albumLike(id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object object) {
                    }
                });
    }


    public void signInfo(int operate) {
        // Runs without the loading indicator and reports under the caller's operate code.
        mModel.getSign()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<SignList>(mErrorHandler) {
                    @Override
                    public void onNext(SignList dataBean) {
                        // A null SignList ends the callback without notifying the view.
                        if (dataBean == null) return;
                        mRootView.operateSuccess(operate, dataBean);
                    }
                });
    }

    /**
     * Submits the real-name verification parameters.
     *
     * @param realName
     * @param phone
     * @param identifyNumber
     */
    public void submitRealNameParams(String realName, String phone, String identifyNumber) {
        // The reply bean reaches the view under OPERATE_SUBMIT_REAL_NAME_PARAMS.
        mModel.submitRealNameParams(realName, phone, identifyNumber)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<AlipayRealName>(mErrorHandler) {
                    @Override
                    public void onNext(AlipayRealName data) {
                        mRootView.operateSuccess(OPERATE_SUBMIT_REAL_NAME_PARAMS, data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Error code 2010 is also reported under OPERATE_SUBMIT_REAL_NAME_PARAMS,
                        // but with null data, so a null value marks that case for the view.
                        if (t instanceof ApiException && (((ApiException) t).getCode() == 2010)) {
                            mRootView.operateSuccess(OPERATE_SUBMIT_REAL_NAME_PARAMS, null);
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Gets the user's real-name verification info.
     */
    public void getUserRealInfo() {
        // The real-name details reach the view under OPERATE_GET_USER_REAL_INFO.
        mModel.getUserRealInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UserRealInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserRealInfoBean data) {
                        mRootView.operateSuccess(OPERATE_GET_USER_REAL_INFO, data);
                    }
                });
    }


    public void userAnswers(int operate, String uId) {
        // Loads uId's answers without the loading indicator and reports them under the caller's
        // code.
        mModel.userAnswers(uId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<AnswerBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<AnswerBean> answerBeans) {
                        mRootView.operateSuccess(operate, answerBeans);
                    }
                });
    }

    public void userGuard(int operateType, String toUserId) {
        // Loads the guard info for toUserId without the loading indicator.
        mModel.userGuard(toUserId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GuardBean>(mErrorHandler) {
                    @Override
                    public void onNext(GuardBean guardBean) {
                        mRootView.operateSuccess(operateType, guardBean);
                    }
                });
    }

    public void userGuardRemove(int operateType, String guardId, String from) {
        // Completion shows the generic success text and then reports operateType with null data.
        mModel.userGuardRemove(guardId, from)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.showMessage(mRootView.getStringById(R.string.success_operation));
                        mRootView.operateSuccess(operateType, null);
                    }
                });
    }

    public void temporarySetting(int operateType, int status) {
        // Once the server replies, the view receives the status it asked for, echoed from the
        // argument rather than read from the reply.
        mModel.temporarySetting(status)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.operateSuccess(operateType, status);
                    }
                });
    }

    public void cashCouponBest(int operateType, String id) {
        // The subscription follows the view until its DESTROY event.
        mModel.cashCouponBest(id)
                .compose(RxUtils.applySchedulers(mRootView, ActivityEvent.DESTROY))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<CouponBean>(mErrorHandler) {
                    @Override
                    public void onNext(CouponBean couponBean) {
                        // The coupon is tagged with the gold id that was queried, so the view can
                        // match it to the item it asked about.
                        couponBean.setGoldId(id);
                        mRootView.operateSuccess(operateType, couponBean);
                    }

                    // Overridden without super.onError, so failures reach neither the handler nor
                    // the view.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public void getChargeData(int operateType, boolean isShowLoading) {
        // Both model arguments are empty strings. isShowLoading picks the scheduler helper as in
        // loadUserBaseInfo.
        mModel.getRechargeData("","")
                .compose(isShowLoading ? RxUtils.applySchedulers(mRootView) : RxUtils.applyNoShowSchedulers(mRootView) )
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<RechargeData>(mErrorHandler) {
                    @Override
                    public void onNext(RechargeData couponBean) {
                        mRootView.operateSuccess(operateType, couponBean);
                    }
                });
    }

    public void goldMonthCard(int operateType) {
        // Loads the month-card data without the loading indicator and reports it under the
        // caller's code.
        mModel.goldMonthCard()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<GoldMonthCard>(mErrorHandler) {
                    @Override
                    public void onNext(GoldMonthCard goldMonthCard) {
                        mRootView.operateSuccess(operateType, goldMonthCard);
                    }
                });
    }

    public void getUserInfo(int operateType, String userId) {
        // Uses the same request as loadUserBaseInfo but never caches the result, even for an empty
        // id.
        mModel.userBaseInfo(userId)
                .compose(RxUtils.applySchedulers(mRootView, ActivityEvent.DESTROY))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UserCache>(mErrorHandler) {
                    @Override
                    public void onNext(UserCache userCache) {
                        mRootView.operateSuccess(operateType, userCache);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the shared handler runs, an ApiException's message is sent under
                        // the same operateType. The view must check whether it received a
                        // UserCache or a String.
                        if(t instanceof ApiException){
                            mRootView.operateSuccess(operateType,t.getMessage());
                        }
                    }
                });
    }

    public void chatCardTips(int operateType) {
        // Failures are ignored, as in cashCouponBest, because onError does not call super.
        mModel.chatCardTips()
                .compose(RxUtils.applySchedulers(mRootView, ActivityEvent.DESTROY))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<PayResultMoreBean>(mErrorHandler) {
                    @Override
                    public void onNext(PayResultMoreBean couponBean) {
                        mRootView.operateSuccess(operateType, couponBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public void getCallPrice(int operateType, String id) {
        // Passes the untyped reply through under operateType.
        mModel.getCallPrice(id)
                .compose(RxUtils.applySchedulers(mRootView, ActivityEvent.DESTROY))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object callPriceBean) {
                        mRootView.operateSuccess(operateType, callPriceBean);
                    }
                });
    }

    public void queryChatVip(int operateType) {
        // The chat VIP state reaches the view under operateType; the subscription follows the view
        // until its DESTROY event.
        mModel.queryChatVip()
                .compose(RxUtils.applySchedulers(mRootView, ActivityEvent.DESTROY))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ChatVip>(mErrorHandler) {
                    @Override
                    public void onNext(ChatVip chatVip) {
                        mRootView.operateSuccess(operateType, chatVip);
                    }
                });
    }

    public void activeCallUser(int operateType, String toUserId, String roomType, String roomMode, String requestId) {
        // Passes all four arguments to the model's callUser request.
        mModel.callUser(toUserId, roomType, roomMode, requestId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object callRoomInfo) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<CallRoomInfo>() {
                        }.getType();
                        // The reply arrives untyped, so it is serialised back to JSON with Gson
                        // and parsed as CallRoomInfo. Fields are filled where the payload's names
                        // match CallRoomInfo's.
                        CallRoomInfo info = gson.fromJson(gson.toJson(callRoomInfo), type);
                        mRootView.operateSuccess(operateType, info);
                    }
                });
    }

    public void inviteUserCall(String toUserId, String roomType) {
        // A reply only triggers showSuccess(true); no result code is sent.
        mModel.inviteUserCall(toUserId, roomType)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mRootView.showSuccess(true);
                    }
                });
    }

    public void setFreeVideoCall(int operaType, int status, String toUserId) {
        // Reports operaType with null data once the server replies.
        mModel.setFreeVideoCall(status, toUserId)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object object) {
                        mRootView.operateSuccess(operaType, null);
                    }
                });
    }

    public void requestPermissionAudio(FragmentActivity fragmentActivity, RequestPermission requestPermission) {
        // Requests only the microphone, using the given activity rather than the top one, so no
        // cast is involved.
        requestPermissions(fragmentActivity, requestPermission, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Asks for microphone and camera in one request and leaves the outcome to the caller's
     * callback.
     */
    public void requestVideoCallPermission(FragmentActivity fragmentActivity, RequestPermission requestPermission) {
        requestPermissions(fragmentActivity, requestPermission, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /**
     * Shared by the two overloads above. The given activity backs the RxPermissions instance.
     */
    public void requestPermissions(FragmentActivity fragmentActivity, RequestPermission requestPermission, String... permissions) {
        PermissionUtil.requestPermission(requestPermission, new RxPermissions(fragmentActivity), mErrorHandler, permissions);
    }

    public void permissionList(int operate_type) {
        // Loads the permission list without the loading indicator and reports it under
        // operate_type.
        mModel.permissionList()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<PermissionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<PermissionBean> beanList) {
                        mRootView.operateSuccess(operate_type, beanList);
                    }
                });
    }

    public void feedAdd(String target, Activity activity) {
        // Posts a feed whose content is target, with 5 as the second argument, 1 as the last, and
        // every other field empty or null. The given activity is used for response handling.
        mModel.feedAdd(0, 5, target, "", "", null, null, "", "", "", "", "", "", "", "", "", "", "", 1)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(activity))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject object) {
                        Log.d("push---", "onNext");
                        TrendsBean trendsBean = new TrendsBean();
                        trendsBean.setAvatar(LoginUserService.getInstance().getAvatar());
                        trendsBean.setNickname(LoginUserService.getInstance().getNickname());
                        trendsBean.setC_type(5);
                        trendsBean.setContent(target);
                        trendsBean.setUserPosition(LoginUserService.getInstance().getCity());
                        trendsBean.setSex(LoginUserService.getInstance().getSex() + "");
                        trendsBean.setIs_vip(LoginUserService.getInstance().getIsVip());
                        trendsBean.setU_id(LoginUserService.getInstance().getId());
                        // The time is stored in whole seconds: currentTimeMillis divided by 1000
                        // with the milliseconds dropped.
                        trendsBean.setTime(System.currentTimeMillis() / 1000);
                        trendsBean.setSelf(true);
                        try {
                            // A missing or non-string feedId leaves the id unset; the exception is
                            // only printed and the bean is still saved.
                            trendsBean.setId(object.get("feedId").getAsString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        trendsBean.setReal_verify_status(LoginUserService.getInstance().getRealVerifyStatus());
                        trendsBean.setOld(LoginUserService.getInstance().getOld());
                        // The local save, the analytics report, the push_text_trend event and the
                        // view callback happen in that order.
                        TrendUtils.getInstance().saveTrendsBean(trendsBean);
                        AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 1, 0, 0, "", "", true, null);
                        EventBus.getDefault().post("", "push_text_trend");
                        mRootView.operateSuccess(OPERATE_UPLOAD_FEED_BACK_IMAGE_SUCCESS, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.d("push---", "onError" + t.getMessage());
                        // The failure is also sent to analytics with the error message, after the
                        // shared handler has run.
                        AnalyticsUtils.subTrends(mAppManager.getTopActivity(), 1, 0, 0, "", "", false, t.getMessage());
                    }
                });
    }

    public void getChangChat(int operateType, String targetId) {
        // Runs without the loading indicator.
        mModel.getChangChat(targetId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ChangChat>(mErrorHandler) {
                    @Override
                    public void onNext(ChangChat chatVip) {
                        // Skips the callback when mRootView is null.
                        if (mRootView != null) {
                            mRootView.operateSuccess(operateType, chatVip);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void sendVideoDialog(String toUserId) {
        // Runs without the loading indicator, ignores the reply and sends no callback.
        mModel.sendVideoDialog(toUserId)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object s) {

                    }
                });
    }

    public void openSystemChatUp(int operaType, int status) {
        // The reply body is ignored.
        mModel.openSystemChatUp(status)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object s) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operaType, status);
                        // The status is echoed to the view and saved through saveFateMatchState
                        // only after completion, so a failed request leaves the stored state
                        // unchanged.
                        ConfigService.saveFateMatchState(mApplication, status);
                    }

                });
    }

    public void serviceConfig(int operaType, String page) {
        // The JSON returned for the requested page is passed to the view unchanged under
        // operaType.
        mModel.serviceConfig(page)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject s) {
                        mRootView.operateSuccess(operaType, s);
                    }

                });
    }
}
