package com.mirovia.chat.user.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.router.provider.callback.PAYTYPE;
import com.mirovia.chat.expose.router.provider.callback.PayCallBack;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.adapter.RechargeAdapter;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.model.entity.RechargeData;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币充值: shows the gold balance and the recharge packages; tapping Alipay or WeChat creates an
 * order for the selected package at the backend and pays it through the pay provider. After a
 * successful payment the balance is loaded again and the result page opens.
 */
public class GoldRechargeActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    private static final int OPERATE_TYPE_RECHARGE = 1001;
    private static final int REQUEST_CODE_PAY_RESULT = 1900;

    private TextView mTvMyGold;
    private TextView mTvTipsAli;
    private RechargeAdapter mAdapter;
    private RechargeData.CommonTopUp mSelected;
    /** Package to preselect, from the "goldId" extra (0 when none). */
    private int mGoldId;
    /** Where the screen was opened from, sent with the order as its source. */
    private String mPageFrom;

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
        return R.layout.activity_gold_recharge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getString(R.string.recharge_gold_title));
        mGoldId = getIntent().getIntExtra("goldId", 0);
        mPageFrom = getIntent().getStringExtra("pageFrom");

        mTvMyGold = findViewById(R.id.tv_my_gold);
        mTvTipsAli = findViewById(R.id.tv_tips_ali);
        mTvMyGold.setText(String.valueOf(LoginUserService.getInstance().getGold()));

        RecyclerView recyclerView = findViewById(R.id.rv_first_recharge);
        mAdapter = new RechargeAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((view, data) -> select(data));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);

        findViewById(R.id.tv_alipay).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                pay(PAYTYPE.ALI);
            }
        });
        findViewById(R.id.tv_wechat).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                pay(PAYTYPE.WECHAT);
            }
        });
        findViewById(R.id.tv_agreement).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(GoldRechargeActivity.this, ConfigConstants.Web.WEB_CHARGE_AGREEMENT, "");
            }
        });
        findViewById(R.id.ll_other_account).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Large or other-amount recharges go through the recharge customer service chat.
                RouterHelper.jumpC2CChatActivity(GoldRechargeActivity.this, "10004", getString(R.string.yiqi_recharge_customer_service), "", "other");
            }
        });

        loadData();
    }

    private void loadData() {
        if (mPresenter != null) {
            mPresenter.userWallet(false);
            mPresenter.getChargeData(OPERATE_TYPE_RECHARGE, true);
        }
    }

    private void select(RechargeData.CommonTopUp item) {
        for (RechargeData.CommonTopUp bean : mAdapter.getData()) {
            bean.setSelect(bean == item);
        }
        mSelected = item;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the order for the selected package at the backend and pays it with the chosen
     * channel. The order is only marked paid by the backend once the channel confirms it.
     */
    private void pay(PAYTYPE payType) {
        if (mSelected == null) {
            Toaster.show(getString(R.string.sele_recharge_meal));
            return;
        }
        RechargeData.CommonTopUp item = mSelected;
        try {
            AnalyticsUtils.charge(this, String.valueOf(item.getPrice()), item.getGolds(), item.getGive_golds(),
                    payType == PAYTYPE.ALI ? "支付宝" : "微信", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RouterHelper.payProvider().doPay(this, payType, String.valueOf(item.getId()), 2, "goldPay", 1,
                LoginUserService.getInstance().getId(), "", sourceParams(), new PayCallBack() {
                    @Override
                    public void paySuccess() {
                        onPaySuccess();
                    }

                    @Override
                    public void payCancel() {
                        showMessage(getString(R.string.pay_cancel));
                    }

                    @Override
                    public void payFail(String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            showMessage(msg);
                        }
                        RouterHelper.jumpPayResultActivity(GoldRechargeActivity.this, "pay_result_status_fail", "", REQUEST_CODE_PAY_RESULT);
                    }
                });
    }

    /**
     * The extra order parameters: the page the recharge was opened from, as "source".
     */
    private String sourceParams() {
        JsonObject params = new JsonObject();
        if (!TextUtils.isEmpty(mPageFrom)) {
            params.addProperty("source", mPageFrom);
        }
        return params.toString();
    }

    private void onPaySuccess() {
        EventBus.getDefault().post("", "recharge_payment");
        loadData();
        if (mPresenter != null) {
            mPresenter.loadUserBaseInfo(LoginUserService.getInstance().getId(), false);
        }
        RouterHelper.jumpPayResultActivity(this, "pay_result_status_success", "", REQUEST_CODE_PAY_RESULT);
    }

    @Override
    public void operateSuccess(int operate_type, Object data) {
        if (operate_type == UserInfoPresenter.OPERATE_USER_WALLET && data instanceof WalletBean) {
            mTvMyGold.setText(String.valueOf(((WalletBean) data).getGolds()));
        } else if (operate_type == OPERATE_TYPE_RECHARGE && data instanceof RechargeData) {
            showPackages((RechargeData) data);
        }
    }

    private void showPackages(RechargeData data) {
        List<RechargeData.CommonTopUp> list = new ArrayList<>();
        if (data.getFirstTopUp() != null) {
            for (RechargeData.CommonTopUp item : data.getFirstTopUp()) {
                item.setFirstRecharge(true);
                list.add(item);
            }
        }
        if (data.getCommonTopUp() != null) {
            list.addAll(data.getCommonTopUp());
        }
        mAdapter.setNewData(list);

        // Preselect the package asked for, else the one the server marks, else the first.
        RechargeData.CommonTopUp selected = null;
        for (RechargeData.CommonTopUp item : list) {
            if (mGoldId != 0 && item.getId() == mGoldId) {
                selected = item;
                break;
            }
            if (selected == null && item.isSelect()) {
                selected = item;
            }
        }
        if (selected == null && !list.isEmpty()) {
            selected = list.get(0);
        }
        if (selected != null) {
            select(selected);
        }

        if (data.getNote() != null && !TextUtils.isEmpty(data.getNote().getZhiFuBao())) {
            mTvTipsAli.setVisibility(View.VISIBLE);
            mTvTipsAli.setText(data.getNote().getZhiFuBao());
        } else {
            mTvTipsAli.setVisibility(View.GONE);
        }
    }
}
