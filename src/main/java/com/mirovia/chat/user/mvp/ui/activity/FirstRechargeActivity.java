/*
 * Shows a full-screen first-recharge prompt that buys the meal id read from the cached user init
 * data with WeChat Pay or Alipay. A tap on either icon asks the injected UserInfoPresenter for an
 * order, and the reply arrives through operateSuccess, which hands it to the matching pay SDK
 * wrapper. Each SDK callback maps its result to showPayResult and to paySuccess or payFail, which
 * open the shared pay-result screen. On success the activity also reloads the user's base info and
 * closes itself with RESULT_OK two seconds later.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.expose.model.UserInitData;
import com.mirovia.chat.expose.model.WxPayOrder;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.pay.alipay.AlipayUtil;
import com.mirovia.pay.wxapi.WxUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.bugly.crashreport.CrashReport;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class FirstRechargeActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * Handler created with the activity on its creating thread; used only to delay the closing
     * step in paySuccess.
     */
    private Handler mHandler = new Handler();
    /**
     * Stays null when nothing is stored under save_User_Init_Data, and then both pay icons do
     * nothing except report the click to analytics.
     */
    UserInitData userInitData = null;
    /**
     * Set while a WeChat payment has been handed to the WeChat app; cleared by the WeChat callback
     * or by onResume.
     */
    private boolean wechatPay = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_first_recharge;
    }

    /**
     * Asks the presenter for a server order for goodsId; operateSuccess expects the WeChat order
     * back under type 25 and the Alipay order string under type 26. The third argument is passed
     * through unchanged, and every caller here passes an empty string. Nothing happens before the
     * presenter is injected.
     */
    private void startPayment(String goodsId, boolean isAli, String oldalipayorder) {
        if (mPresenter != null) {
            if (isAli) {
                mPresenter.requestAlipayOrder(2, goodsId, 1, oldalipayorder, "", "goldList");
            } else {
                mPresenter.requestWechatPayOrder("goldPay", goodsId, 1, oldalipayorder, "", "goldList");
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // TextUtils.isEmpty covers both a missing and an empty stored value, leaving userInitData
        // null in either case.
        String data = SPHelper.getStringSF(this, "save_User_Init_Data");
        if (!TextUtils.isEmpty(data)) {
            userInitData = new Gson().fromJson(data, UserInitData.class);
        }
        // A tap outside the window does not dismiss the prompt, and the window is stretched to
        // fill the screen.
        setFinishOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        findViewById(R.id.iv_wx).setOnClickListener(v -> {
            if (userInitData != null) {
                // The false flag selects WeChat Pay; the Alipay icon below passes true for the
                // same meal id.
                startPayment(userInitData.getFirstChargeVO().getFirstChargeMealId(), false, "");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.iv_ali).setOnClickListener(v -> {
            if (userInitData != null) {
                startPayment(userInitData.getFirstChargeVO().getFirstChargeMealId(), true, "");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * EventBus subscriber for the recharge_payment tag; the payload is ignored and the only effect
     * is the debug log in updateRecharge.
     */
    @Subscriber(tag = "recharge_payment")
    public void onPayment(Object s) {
        //支付成功，回调，更新套餐信息
        if (mPresenter != null) {
            updateRecharge();
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // The object's runtime type must match the case, a WxPayOrder for 25 and the Alipay order
        // String for 26, or the cast throws; any other operate type is ignored.
        switch (operate_type) {
            case 25:
                // 发起微信支付
                toWechatPay((WxPayOrder) obj);
                break;
            case 26:
                // 发起支付宝支付
                toAliPay((String) obj);
                break;
            default:
                break;
        }

    }

    /**
     * 发起微信支付
     *
     * @param wxPayOrder 微信支付订单信息
     */
    private void toWechatPay(WxPayOrder wxPayOrder) {
        // Sends the whole serialized order to Bugly as a caught exception before the payment
        // starts, so each attempt shows up in crash reports.
        CrashReport.postCatchedException(new Throwable("wechat-pay - 发起微信支付: " + new Gson().toJson(wxPayOrder)));
        String wId = wxPayOrder.getwID();
        WxUtils wxUtils;
        // An empty or null wID uses the wrapper's one-argument constructor; otherwise the wID from
        // the order is passed along.
        if (TextUtils.isEmpty(wId)) {
            wxUtils = new WxUtils(this);
        } else {
            wxUtils = new WxUtils(this, wId);
        }
        // Marked before the hand-off so onResume can tell that a WeChat payment was in flight.
        wechatPay = true;
        wxUtils.wxPayV2(wxPayOrder.getTimestamp(), wxPayOrder.getNoncestr(),
                wxPayOrder.getPrepayid(), wxPayOrder.getPartnerid(), wxPayOrder.getSign());

        // Codes: 0 shows success, stores the channel and runs paySuccess; -1 shows failure and
        // opens the fail screen; -2 only shows failure without opening any result screen. Any
        // other code just clears wechatPay.
        wxUtils.setWxPayCallback(errorCode -> {
            wechatPay = false;
            if (errorCode == 0) {
                showPayResult(true);
                // Stores the last successful pay channel under is_winxin; the Alipay path writes
                // zhifubao to the same key.
                com.mirovia.chat.expose.service.SPHelper.setStringSF(this, "is_winxin", "weixin");
                paySuccess();
                CrashReport.postCatchedException(new Throwable("wechat-pay - 发起微信支付 - success"));
            } else if (errorCode == -1) {
                showPayResult(false);
                payFail();
                CrashReport.postCatchedException(new Throwable("wechat-pay - 发起微信支付 - error -1"));
            } else if (errorCode == -2) {
                showPayResult(false);
                CrashReport.postCatchedException(new Throwable("wechat-pay - 发起微信支付 - error -2"));
            }
        });
    }

    /**
     * 发起支付宝支付
     *
     * @param orderInfo 支付宝订单信息
     */
    private void toAliPay(String orderInfo) {
        AlipayUtil aliPayUtil = new AlipayUtil(this);
        aliPayUtil.payV2(orderInfo);

        // Status 9000 and the in-progress statuses 6004 and 8000 count as success and run
        // paySuccess, but only 9000 stores the channel. 6001 just shows failure, while 5000, 6002
        // and any unknown status also open the fail screen. Example: 8000 sets result true, runs
        // paySuccess, then showPayResult(true).
        aliPayUtil.setAlipayCallback((resultStatus, memo) -> {
            boolean result = false;

            switch (resultStatus) {
                // 支付成功
                case "9000":
                    result = true;
                    resultStatus = getString(R.string.pay_success);
                    com.mirovia.chat.expose.service.SPHelper.setStringSF(this, "is_winxin", "zhifubao");
                    paySuccess();
                    break;

                // 处理中
                case "6004":
                case "8000":
                    result = true;
                    resultStatus = getString(R.string.pay_processing);
                    paySuccess();
                    break;

                // 支付取消
                case "6001":
                    result = false;
                    resultStatus = getString(R.string.pay_cancel);
                    break;

                // 重复请求
                case "5000":
                    result = false;
                    resultStatus = getString(R.string.pay_repeat_request);
                    payFail();
                    break;

                // 网络环境未连接
                case "6002":
                    result = false;
                    resultStatus = getString(R.string.pay_network_error);
                    payFail();
                    break;

                // 支付失败或者其他错误
                default:
                    result = false;
                    payFail();
                    break;
            }
            // Reached after every branch, so the indicator is shown once per callback, after any
            // result screen has already been opened.
            showPayResult(result);
        });
    }

    /**
     * 展示支付结果
     *
     * @param isSuccess 是否成功
     */
    private void showPayResult(boolean isSuccess) {
        showSuccess(isSuccess);
    }

    private void payFail() {
        // Opens the pay-result screen in its failure state; this activity stays open so the user
        // can try again.
        RouterHelper.jumpPayResultActivity(this, "pay_result_status_fail", "", 1900);
    }

    /**
     * Without an injected presenter only the success result screen opens. With one, it reloads the
     * logged-in user's base info and schedules setResult(RESULT_OK) plus finish two seconds later,
     * while the result screen opens immediately.
     */
    private void paySuccess() {
        if (mPresenter != null) {
            updateRecharge();
            mPresenter.loadUserBaseInfo(LoginUserService.getInstance().getId());
            mHandler.postDelayed(() -> {
                setResult(RESULT_OK);
                finish();
            }, 2000);
        }

        RouterHelper.jumpPayResultActivity(this, "pay_result_status_success", "", 1900);
    }

    private void updateRecharge() {
        Timber.d("支付成功");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the WeChat app clears the flag once the presenter exists; the outcome
        // itself is handled by the callback set in toWechatPay.
        if (wechatPay) {
            if (mPresenter != null) {
                wechatPay = false;
            }
        }
    }
}
