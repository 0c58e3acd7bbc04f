/*
 * Shows the user's gold balance split into recharged and free parts, plus a recharge button. The
 * totals are drawn first from the cached login gold with "-" placeholders, then replaced once the
 * presenter reports the wallet through operateSuccess. A failed load shows a tappable error text
 * that retries the request. mTips and mPageFrom arrive from intent extras through the ARouter
 * autowired injector and must be set before initData reads them.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.wdget.floatview.FateMatchPromptHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.mirovia.chat.tuikit.helper.CallNoticeHelper;
import com.mirovia.chat.tuikit.helper.MessageNoticeHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;

public class FreeGoldLimitDialogActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * These are package-private so the autowired injector in this package can assign them from the
     * "text" and "pageFrom" extras.
     */
    String mTips;
    String mPageFrom;

    TextView tvError;
    ImageView ivClose;
    TextView tvTitle;
    TextView tvTotalGoldNum;
    ConstraintLayout layoutGold;
    ImageView ivGold;
    TextView tvRechargeGoldNum;
    TextView tvFreeGoldNum;
    ProgressBar progressBar;
    TextView tvTips;
    Button btnRecharge;

    /**
     * The operate type is sent with each wallet request, and operateSuccess uses it to tell wallet
     * data apart from a failure.
     */
    private static final int OPERATE_TYPE_USER_WALLET = 0;
    private static final int OPERATE_TYPE_USER_WALLET_ERROR = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_dialog_free_gold_limit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        // The numbers are passed as strings so MessageFormat inserts them unchanged. A number
        // argument would be formatted as "12,000" instead of "12000", and setTextStyle would then
        // fail to find it.
        long gold = LoginUserService.getInstance().getGold();
        setTextStyle(tvTotalGoldNum, MessageFormat.format(getStringById(R.string.dialog_free_gold_limit_total_cnt), String.valueOf(gold)), String.valueOf(gold), 18, Color.parseColor("#FF9100"));
        setTextStyle(tvRechargeGoldNum, MessageFormat.format(getStringById(R.string.dialog_free_gold_limit_recharge_cnt), "-"), "-", 14, Color.parseColor("#FF9100"));
        setTextStyle(tvFreeGoldNum, MessageFormat.format(getStringById(R.string.dialog_free_gold_limit_free_cnt), "-"), "-", 14, Color.parseColor("#FF9100"));

        if (!TextUtils.isEmpty(mTips)) tvTips.setText(mTips);

        // The load waits for mPresenter to be injected. The same request is sent again when the
        // error text is tapped.
        if (mPresenter != null) mPresenter.userWallet(OPERATE_TYPE_USER_WALLET, 1);

        ivClose.setOnClickListener(v -> {
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvError.setOnClickListener(v -> {
            tvError.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.userWallet(OPERATE_TYPE_USER_WALLET, 1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        btnRecharge.setOnClickListener(v -> {
            // mPageFrom passes this dialog's source on to the recharge screen, and the dialog
            // closes right after.
            RouterHelper.jumpRechargeGoldActivity(this, mPageFrom);
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Enlarges and colours the first occurrence of change inside content, with the size in dp
     * because of the true flag. change must occur in content: for "Total 120" and "120", strStart
     * is 6 and both spans cover 6 to 9.
     */
    private void setTextStyle(TextView textView, String content, String change, int size, int color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        int strStart = content.indexOf(change);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size, true), strStart, strStart + change.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), strStart, strStart + change.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    @Override
    public void operateSuccess(int operate_type, Object object) {
        if (operate_type == OPERATE_TYPE_USER_WALLET) {
            // The object must be a WalletBean for this operate type.
            WalletBean walletBean = (WalletBean) object;
            tvError.setVisibility(View.GONE);
            // The gold layout is shown again here, because showLoading made it invisible and
            // hideLoading does not restore it.
            layoutGold.setVisibility(View.VISIBLE);
            setTextStyle(tvTotalGoldNum, MessageFormat.format(getStringById(R.string.dialog_free_gold_limit_total_cnt), String.valueOf(walletBean.getGolds())), String.valueOf(walletBean.getGolds()), 18, Color.parseColor("#FF9100"));
            setTextStyle(tvRechargeGoldNum, MessageFormat.format(getStringById(R.string.dialog_free_gold_limit_recharge_cnt), walletBean.getPayGolds()), walletBean.getPayGolds(), 14, Color.parseColor("#FF9100"));
            setTextStyle(tvFreeGoldNum, MessageFormat.format(getStringById(R.string.dialog_free_gold_limit_free_cnt), walletBean.getFreeGolds()), walletBean.getFreeGolds(), 14, Color.parseColor("#FF9100"));
        } else if (operate_type == OPERATE_TYPE_USER_WALLET_ERROR) {
            tvError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // progressBar is null until initView runs, so loading calls made before then do nothing.
        if (progressBar != null) {
            // INVISIBLE keeps the layout's space, so the dialog does not change size while
            // loading.
            layoutGold.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume hides the message, call and match prompt overlays, so none of them shows
        // over the dialog.
        MessageNoticeHelper.getInstance().hide();
        CallNoticeHelper.getInstance().hide();
        FateMatchPromptHelper.getInstance().hide();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before reaching the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int stringId) {
        return super.getStringById(stringId);
    }

    /**
     * initView must run before any other method touches these views, which is why initData calls
     * it first.
     */
    private void initView() {
        ivClose = findViewById(R.id.ivClose);
        tvTitle = findViewById(R.id.tvTitle);
        tvTotalGoldNum = findViewById(R.id.tvTotalGoldNum);
        layoutGold = findViewById(R.id.layoutGold);
        ivGold = findViewById(R.id.ivGold);
        tvRechargeGoldNum = findViewById(R.id.tvRechargeGoldNum);
        tvFreeGoldNum = findViewById(R.id.tvFreeGoldNum);
        progressBar = findViewById(R.id.progressBar);
        tvError = findViewById(R.id.tvError);
        tvTips = findViewById(R.id.tvTips);
        btnRecharge = findViewById(R.id.btnRecharge);
    }
}
