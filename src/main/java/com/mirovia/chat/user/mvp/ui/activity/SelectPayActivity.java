/*
 * Reads the goods details from intent extras, shows them, and passes payment to the pay provider
 * when a payment method is tapped. pay() requires a goods id and the ticked agreement box before
 * calling doPay. On success the callback posts an event, sets RESULT_OK with the "result" extra
 * and finishes. Cancel and failure only show a message and leave the screen open for another try.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.router.provider.callback.PAYTYPE;
import com.mirovia.chat.expose.router.provider.callback.PayCallBack;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import org.simple.eventbus.EventBus;

/**
 * 选择支付方式 (route /user/pay_way_select): shows the goods (icon, name, price) and pays them with
 * Alipay or WeChat through the pay provider, which creates the order at the backend. On success the
 * screen returns RESULT_OK; the "result" extra (a script for the web page that opened it) is handed
 * back unchanged.
 */
public class SelectPayActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    /** Goods type, e.g. "goldPay" or "luckyBag"; sent as the order type. */
    private String mType;
    /**
     * Goods id from the "id" extra; while it is null or empty, tapping a payment method does
     * nothing.
     */
    private String mGoodsId;
    /**
     * Price text, shown after the currency prefix and passed to doPay as it is.
     */
    private String mPrice;
    /**
     * Always at least 1.
     */
    private int mNumber;
    /** The user the goods are bought for; empty for oneself. */
    private String mUserId;
    /**
     * Opaque payload that is only copied back into the success result.
     */
    private String mResult;
    private CheckBox mCbAgree;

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
        return R.layout.activity_select_pay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // Falls back to the default title when the "title" extra is null or empty.
        initToolbar(true, TextUtils.isEmpty(title) ? getString(R.string.select_pay_type) : title);
        mType = intent.getStringExtra("type");
        mGoodsId = intent.getStringExtra("id");
        mPrice = intent.getStringExtra("price");
        // A missing extra gives 1, and 0 or a negative number such as -3 is raised to 1.
        mNumber = Math.max(1, intent.getIntExtra("number", 1));
        mUserId = intent.getStringExtra("user_id");
        mResult = intent.getStringExtra("result");

        ImageView ivIcon = findViewById(R.id.iv_icon);
        int resourceId = intent.getIntExtra("resource_id", 0);
        String url = intent.getStringExtra("url");
        // A resource icon takes priority over the URL; if neither is given, the image view keeps
        // what the layout defines.
        if (resourceId != 0) {
            ivIcon.setImageResource(resourceId);
        } else if (!TextUtils.isEmpty(url)) {
            GlideUtil.load(ivIcon, url);
        }
        ((TextView) findViewById(R.id.tv_content)).setText(intent.getStringExtra("text"));
        ((TextView) findViewById(R.id.tv_price)).setText(getString(R.string.yuan) + (mPrice == null ? "" : mPrice));

        mCbAgree = findViewById(R.id.cbAgree);
        findViewById(R.id.ll_rule).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(SelectPayActivity.this, ConfigConstants.Web.WEB_CHARGE_AGREEMENT, "");
            }
        });
        findViewById(R.id.optionAlipay).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                pay(PAYTYPE.ALI);
            }
        });
        findViewById(R.id.optionWxPay).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                pay(PAYTYPE.WECHAT);
            }
        });
    }

    private void pay(PAYTYPE payType) {
        if (TextUtils.isEmpty(mGoodsId)) {
            return;
        }
        // If the layout has no checkbox the agreement check is skipped; otherwise an unticked box
        // stops the payment with a toast.
        if (mCbAgree != null && !mCbAgree.isChecked()) {
            Toaster.show(getString(R.string.pay_agree_rule_first));
            return;
        }
        // A missing type is treated as a gold package, which also selects type code 2 below.
        String typeName = TextUtils.isEmpty(mType) ? "goldPay" : mType;
        // Alipay orders carry a number type: 2 for gold packages (as the quick-pay dialog sends),
        // 1 for other goods.
        int typeCode = "goldPay".equals(typeName) ? 2 : 1;
        RouterHelper.payProvider().doPay(this, mPrice, payType, mGoodsId, typeCode, typeName, mNumber,
                mUserId, "", "{}", new PayCallBack() {
                    @Override
                    public void paySuccess() {
                        // Posts an empty string under the tag "recharge_payment" on the EventBus
                        // for subscribers of that tag.
                        EventBus.getDefault().post("", "recharge_payment");
                        Intent data = new Intent();
                        data.putExtra("result", mResult);
                        // RESULT_OK is set only here. Leaving the screen any other way leaves
                        // Android's default result, RESULT_CANCELED.
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void payCancel() {
                        showMessage(getString(R.string.pay_cancel));
                    }

                    @Override
                    public void payFail(String msg) {
                        // A failure with an empty message shows nothing.
                        if (!TextUtils.isEmpty(msg)) {
                            showMessage(msg);
                        }
                    }
                });
    }
}
