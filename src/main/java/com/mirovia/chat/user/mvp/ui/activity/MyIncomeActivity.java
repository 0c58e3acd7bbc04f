/*
 * Shows the user's points and the packages they can be converted into, split into a cash grid and
 * a gold grid. onResume asks the presenter for the package list and the wallet. operateSuccess
 * routes each reply by its operation type: the list fills both adapters and the points label, and
 * the wallet updates the points label. A finished conversion shows a message and asks for both
 * again. The points label therefore shows whichever of the two replies arrived last.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.di.module.entity.IntegrationTansform;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.adapter.IncomeAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益: the points balance and the conversion packages (/point/list). A cash package opens the
 * withdrawal screen; a gold package converts the points into gold (/point/change) after a
 * confirmation. The points records open from the details link.
 */
public class MyIncomeActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * Written by both the conversion-list reply and the wallet reply.
     */
    private TextView mTvScore;
    /**
     * Cash packages: a tap opens the withdrawal screen with the package id and price.
     */
    private IncomeAdapter mMoneyAdapter;
    /**
     * Gold packages: a tap goes through confirmGoldConversion before any request is sent.
     */
    private IncomeAdapter mGoldAdapter;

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
        return R.layout.activity_my_income;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getString(R.string.income));
        mTvScore = findViewById(R.id.tv_score);

        mMoneyAdapter = new IncomeAdapter();
        mMoneyAdapter.setOnMoneyListener(item ->
                RouterHelper.jumpCashWithdrawalActivity(this, item.getId(), item.getPrice()));
        RecyclerView rvRmb = findViewById(R.id.rv_rmb);
        // Both grids show three packages per row.
        rvRmb.setLayoutManager(new GridLayoutManager(this, 3));
        rvRmb.setAdapter(mMoneyAdapter);

        mGoldAdapter = new IncomeAdapter();
        mGoldAdapter.setOnGoldListener(this::confirmGoldConversion);
        RecyclerView rvGold = findViewById(R.id.rv_gold);
        rvGold.setLayoutManager(new GridLayoutManager(this, 3));
        rvGold.setAdapter(mGoldAdapter);

        findViewById(R.id.tv_more_money).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpIntegralDetailsRecord(MyIncomeActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Both requests run on every resume, so coming back from a withdrawal or from the
            // records screen shows fresh numbers.
            mPresenter.integralConversionList();
            mPresenter.userWallet(false);
        }
    }

    private void confirmGoldConversion(IntegrationTansform.Type item) {
        MessagePopup popup = new MessagePopup(this);
        popup.getTitleView().setText(R.string.tips_reminder);
        // The package's points are argument 0 of the message pattern and its gold is argument 1.
        popup.getMessageView().setText(MessageFormat.format(getString(R.string.income_convert_gold_confirm), item.getPoints(), item.getGold()));
        popup.getCancelView().setText(R.string.btn_cancel);
        popup.getConfirmView().setText(R.string.btn_confirm);
        popup.getCancelView().setOnClickListener(v -> popup.dismiss());
        popup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The popup is dismissed before the request is sent, so it closes whatever the
                // outcome.
                popup.dismiss();
                if (mPresenter != null) {
                    // Sends the package id and its gold amount; the result comes back as
                    // OPERATE_TRANS_MONEY_GOLD in operateSuccess.
                    mPresenter.integralTrans(item.getId(), item.getGold());
                }
            }
        });
        popup.showPopupWindow();
    }

    @Override
    public void operateSuccess(int operate_type, Object data) {
        if (operate_type == UserInfoPresenter.OPERATE_INTEGRAL_CONVERSION_LIST && data instanceof IntegrationTansform) {
            IntegrationTansform income = (IntegrationTansform) data;
            mTvScore.setText(income.getPoints());
            // Both lists are rebuilt from scratch on each reply, so a package the server no longer
            // sends disappears from its grid.
            List<IntegrationTansform.Type> money = new ArrayList<>();
            List<IntegrationTansform.Type> gold = new ArrayList<>();
            // A null list leaves both lists empty, which clears both grids rather than keeping the
            // old packages.
            if (income.getList() != null) {
                for (IntegrationTansform.Type item : income.getList()) {
                    // Type 1 marks a cash package; every other type value goes to the gold grid.
                    if (item.getType() == 1) {
                        money.add(item);
                    } else {
                        gold.add(item);
                    }
                }
            }
            mMoneyAdapter.setNewData(money);
            mGoldAdapter.setNewData(gold);
        } else if (operate_type == UserInfoPresenter.OPERATE_USER_WALLET && data instanceof WalletBean) {
            mTvScore.setText(((WalletBean) data).getPoints());
        } else if (operate_type == UserInfoPresenter.OPERATE_TRANS_MONEY_GOLD) {
            // Whatever the presenter passed as data for this operation becomes argument 0 of the
            // success message.
            showMessage(MessageFormat.format(getString(R.string.income_convert_gold_success), data));
            if (mPresenter != null) {
                // Reloads the package list and wallet so the points label and grids reflect the
                // points just spent.
                mPresenter.integralConversionList();
                mPresenter.userWallet(false);
            }
        }
    }
}
