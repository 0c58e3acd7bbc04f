/*
 * Shows a withdrawal screen for an amount and id passed in the launching intent, and lets the user
 * submit it through UserInfoPresenter. On every onResume, and on every RESULT_OK return for
 * REQ_ALIPAY_REAL_NAME_AUTH, it asks the presenter for real-name info. operateSuccess then fills
 * the account row with the mobile and cert name and makes the row open ChangeAccountPopup.
 * Submitting calls integralTrans, and a reply of 1 shows a one-button success popup whose confirm
 * finishes the activity. The presenter is injected in setupActivityComponent through the Dagger
 * user-info component.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.di.module.entity.UserRealInfoBean;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.popup.ChangeAccountPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;

/**
 * 提现界面
 */
public class CashWithdrawalActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /**
     * Request code checked in onActivityResult; only a return carrying it together with RESULT_OK
     * triggers a fresh getUserRealInfo.
     */
    private final int REQ_ALIPAY_REAL_NAME_AUTH = 0x01;

    private LinearLayout mLinearWithdrawalAccount;
    private ImageView mIvWithdrawalType;
    private TextView mTvWithdrawalAccount;
    private TextView mTvWithdrawalAmount;
    private Button mBtnSubmit;

    private String mWithdrawalId = "";
    private String mWithdrawalMoney = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects it, which is how
        // mPresenter gets set; the null checks further down cover the case where it is not set.
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_cash_withdrawal;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The views must be bound before the amount is set, otherwise mTvWithdrawalAmount is still
        // null here.
        initView();
        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, replacing the empty-string default;
        // this id is later passed unchanged to integralTrans on submit.
        mWithdrawalId = intent.getStringExtra("id");
        mWithdrawalMoney = intent.getStringExtra("money");
        // Concatenation wraps the raw string with no number formatting, so a money extra of "50"
        // shows as ￥50元.
        mTvWithdrawalAmount.setText("￥" + mWithdrawalMoney + "元");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the web page opened by the popup fetches the
        // account shown in the row again.
        if (mPresenter != null) {
            mPresenter.getUserRealInfo();
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object object) {
        // OPERATE_GET_USER_REAL_INFO carries a UserRealInfoBean; the account row only becomes
        // clickable after it arrives.
        if (operate_type == UserInfoPresenter.OPERATE_GET_USER_REAL_INFO) {
            UserRealInfoBean userRealInfoBean = (UserRealInfoBean) object;
            if (userRealInfoBean != null) {
                // MessageFormat puts the mobile in {0} and the cert name in {1}.
                mTvWithdrawalAccount.setText(MessageFormat.format("支付宝（{0}）{1}", userRealInfoBean.getMobile(), userRealInfoBean.getCert_name()));
                // Each refresh replaces the previous listener, so the popup always receives the
                // latest bean.
                mLinearWithdrawalAccount.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        showChangeAccountPopup(userRealInfoBean);
                    }
                });
            }
        } else if (operate_type == UserInfoPresenter.OPERATE_TRANS_MONEY_GOLD) {
            // OPERATE_TRANS_MONEY_GOLD carries an Integer, and only the value 1 shows the success
            // popup; unboxing a null object here would throw.
            Integer success = (Integer) object;
            if (success == 1) {
                showTransRmbSuccess();
            }
        }
    }

    /**
     * Opens ChangeAccountPopup for the given info; its change-account text closes the popup and
     * opens the web page for WEB_UPDALO_MOBILE with the argument "0".
     */
    private void showChangeAccountPopup(UserRealInfoBean userRealInfoBean) {
        ChangeAccountPopup changeAccountPopup = new ChangeAccountPopup(this, userRealInfoBean);
        changeAccountPopup.getTvChangeAccount().setOnClickListener(v -> {
            changeAccountPopup.dismiss();
            RouterHelper.jumpWebActivity(CashWithdrawalActivity.this, ConfigConstants.Web.WEB_UPDALO_MOBILE, "0");
            // The click is reported to Sensors analytics after the handler's own work.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        changeAccountPopup.showPopupWindow();
    }

    /**
     * 提现成功
     */
    private void showTransRmbSuccess() {
        MessagePopup messagePopup = new MessagePopup(this);
        // Hiding cancel turns the popup into a single-button notice.
        messagePopup.getCancelView().setVisibility(View.GONE);
        messagePopup.getConfirmView().setText(R.string.btn_confirm);
        messagePopup.getTitleView().setText(R.string.success_take_out);
        messagePopup.getMessageView().setText(R.string.success_take_oup_tips);
        messagePopup.getConfirmView().setOnClickListener(v -> {
            messagePopup.dismiss();
            // Confirm also finishes this activity through killMyself, so the user leaves the
            // withdrawal screen.
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        messagePopup.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_ALIPAY_REAL_NAME_AUTH && resultCode == RESULT_OK) {
            //重新获取实名认证信息
            if (mPresenter != null) {
                mPresenter.getUserRealInfo();
            }
        }
    }

    private void initView() {
        mLinearWithdrawalAccount = findViewById(R.id.linearWithdrawalAccount);
        mIvWithdrawalType = findViewById(R.id.ivWithdrawalType);
        mTvWithdrawalAccount = findViewById(R.id.tvWithdrawalAccount);
        mTvWithdrawalAmount = findViewById(R.id.tvWithdrawalAmount);
        mBtnSubmit = findViewById(R.id.btnSubmit);
        //设置toolbar
        initToolbar(true, getStringById(R.string.withdrawal_account));

        mBtnSubmit.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mPresenter != null) {
                    // Sends the id from the intent with a fixed second argument of 1;
                    // operateSuccess handles OPERATE_TRANS_MONEY_GOLD and shows the success popup
                    // only for the value 1.
                    mPresenter.integralTrans(mWithdrawalId, 1);
                }
            }
        });
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int stringRes) {
        return super.getStringById(stringRes);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // The same null check guards the intent before ArmsUtils starts it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
