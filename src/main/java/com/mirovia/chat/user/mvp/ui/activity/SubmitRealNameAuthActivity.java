/*
 * Runs real-name verification through Alipay. The user enters a name, an Alipay account and an ID
 * card number, and the presenter submits them. Its reply carries a certify ID and a URL, which is
 * opened in the Alipay app. Before leaving, the screen stores the entered values, the certify ID
 * and a needs-check mark for the user in RealNameDao, and sets mAuthFlag. On the next resume, that
 * flag or the stored mark makes the presenter check the certify ID, and the mark is then cleared.
 * The check result arrives in operateSuccess, is shown in a tip dialog and is returned as the
 * activity result.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.db.dao.RealNameDao;
import com.mirovia.chat.commonsdk.db.entity.RealNameEntity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.EncodingUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.dialog.qmui.QMUITipDialog;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.di.module.entity.AlipayRealName;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.activity.edit.LabelCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SubmitRealNameAuthActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    private EditText mEtRealName;
    private EditText mEtPhone;
    private EditText mEtIdCard;
    private Button mBtnSubmit;
    /**
     * Certify ID from the last submit reply. It is empty until that reply arrives, and it is
     * restored from the saved state after recreation so the resume check can still use it.
     */
    private String mCertifyID = "";
    /**
     * True from the moment Alipay is launched until the next onResume consumes it. It is saved in
     * the instance state, so a recreated screen still runs the check.
     */
    private boolean mAuthFlag = false;
    private TextView mTvTips;

    @Override
    protected void onResume() {
        super.onResume();
        // Stored row for the current user, or null when nothing has been saved for them. It is
        // read on every resume, both for the status check and to refill the form.
        RealNameEntity realNameEntity = RealNameDao.getInstance().queryByUserId(LoginUserService.getInstance().getId());
        // This branch runs when Alipay was opened by this screen or by the state it was restored
        // from. The flag is cleared before the check so a second resume does not query again.
        if (mAuthFlag && !TextUtils.isEmpty(mCertifyID) && mPresenter != null) {
            mAuthFlag = false;
            // 跳回来说明认证过了,查询实名认证状态
            mPresenter.checkRealName(mCertifyID);
            if (realNameEntity != null) {
                realNameEntity.isNeedAuth = false;
                RealNameDao.getInstance().update(realNameEntity);
            }
        } else if (realNameEntity != null && realNameEntity.isNeedAuth && !TextUtils.isEmpty(realNameEntity.certifyID)
                && mPresenter != null) {
            // 没有刚授权，查询数据库，判断是不是之前授权了点击的重新提交
            mAuthFlag = false;
            mPresenter.checkRealName(realNameEntity.certifyID);
            // Writing the cleared mark back means a stored certify ID is checked on one resume
            // only; another check needs a new trip to Alipay, which stores the mark again.
            realNameEntity.isNeedAuth = false;
            RealNameDao.getInstance().update(realNameEntity);
        }

        // This refill runs after the bundle restore in initData, so non-empty stored values
        // replace the restored text, while empty stored values leave a field as it is.
        if (realNameEntity != null) {
            if (!TextUtils.isEmpty(realNameEntity.realName))
                mEtRealName.setText(realNameEntity.realName);
            if (!TextUtils.isEmpty(realNameEntity.phone))
                mEtPhone.setText(realNameEntity.phone);
            if (!TextUtils.isEmpty(realNameEntity.idCard))
                mEtIdCard.setText(realNameEntity.idCard);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_submit_real_name_auth;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views must be bound before the restore below writes into them.
        initView();
        if (savedInstanceState != null) {
            mAuthFlag = savedInstanceState.getBoolean("flag");
            mEtRealName.setText(savedInstanceState.getString("real_name"));
            mEtPhone.setText(savedInstanceState.getString("phone"));
            mEtIdCard.setText(savedInstanceState.getString("id_card"));
            // getString gives null when the key is absent; the resume check uses
            // TextUtils.isEmpty, which treats null as empty.
            mCertifyID = savedInstanceState.getString("certify_id");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("flag", mAuthFlag);
        outState.putString("real_name", mEtRealName.getText().toString());
        outState.putString("phone", mEtPhone.getText().toString());
        outState.putString("id_card", mEtIdCard.getText().toString());
        outState.putString("certify_id", mCertifyID);
        // These keys must match the ones read back in initData.
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        mEtRealName = findViewById(R.id.et_real_name);
        mEtPhone = findViewById(R.id.et_account);
        mEtIdCard = findViewById(R.id.etIdCard);
        mBtnSubmit = findViewById(R.id.btn_submit);
        mTvTips = findViewById(R.id.tv_tips);
        initToolbar(true, getStringById(R.string.real_name_auth));

        // 可点击的客服文字
        SpannableString spannableString = new SpannableString(getString(R.string.mine_service));

        //设置文字的前景色
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06aeff)), 0,
                spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterHelper.jumpCustomerServiceRobotActivity(SubmitRealNameAuthActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the service link without the underline a ClickableSpan adds by default.
                ds.setUnderlineText(false);
            }
        };

        // The color and click spans cover only the appended service text, so taps on the tip text
        // before it do nothing.
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.tips_donot_finish_auth));

        builder.append(spannableString);

        mTvTips.setText(builder);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        mTvTips.setMovementMethod(LinkMovementMethod.getInstance());

        // Validation and the values sent both use trimmed text, so a field holding only spaces is
        // rejected. Nothing is sent while the presenter is not injected.
        mBtnSubmit.setOnClickListener((v) -> {
            if (checked()) {
                if (mPresenter != null) {
                    String realName = mEtRealName.getText().toString().trim();
                    String phone = mEtPhone.getText().toString().trim();
                    String idCard = mEtIdCard.getText().toString().trim();
                    mPresenter.submitRealNameParams(realName, phone, idCard);
                }
            }
            // The click is tracked on every tap, including taps that fail validation.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        LabelCreator.SIZE = 0;
        finish();
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    @Override
    public void operateSuccess(int operate_type, Object object) {
        switch (operate_type) {
            // OPERATE_SUBMIT_REAL_NAME_PARAMS is the submit result: null means the server refused,
            // otherwise it carries the certify ID and the URL to open in Alipay.
            // OPERATE_CHECK_REAL_NAME is the status check result and must be a non-null Boolean,
            // or unboxing throws.
            case UserInfoPresenter.OPERATE_SUBMIT_REAL_NAME_PARAMS:
                if (object == null) {
                    //认证失败
                    showRealNameAuthFailPopup();
                } else {
                    AlipayRealName data = (AlipayRealName) object;
                    // Kept so that toOpenAlipay can store it with the form values and onResume can
                    // check it later.
                    mCertifyID = data.getCertifyID();
                    toOpenAlipay(data.getServerUrl());
                }
                break;
            case UserInfoPresenter.OPERATE_CHECK_REAL_NAME:
                showTipsDialog((Boolean) object);
                break;
        }
    }

    private void showRealNameAuthFailPopup() {
        // Returns without a popup when the activity is already finishing.
        if (isFinishing()) {
            return;
        }
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(R.string.dialog_title_under_age);
        messagePopup.getMessageView().setText(R.string.dialog_message_under_age);
        // Single-button popup: cancel is hidden, and confirm only dismisses it.
        messagePopup.getCancelView().setVisibility(View.GONE);
        messagePopup.getConfirmView().setText(R.string.btn_confirm);
        messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                messagePopup.dismiss();
            }
        });
        messagePopup.showPopupWindow();
    }

    private void toOpenAlipay(String url) {
        //判断是否安装支付宝
        if (hasInstalled()) {
            // The server URL is encoded so it can be carried as the value of the url parameter in
            // the alipays link.
            String encodedURL = EncodingUtil.encodeURIComponent(url);
            String alipaysUrl = "alipays://platformapi/startapp?appId=20000067&url=" + encodedURL;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(alipaysUrl));

            // 设置Intent的Flags，例如添加Intent.FLAG_ACTIVITY_NEW_TASK标志
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // 启动支付宝应用
            startActivity(intent);

            // State is recorded only after Alipay has been started. The flag drives the check on
            // this instance's next resume. The stored row, with isNeedAuth set to true and the
            // current certify ID, lets a later resume run the check even when this instance's
            // fields are gone.
            mAuthFlag = true;
            RealNameDao.getInstance().put(new RealNameEntity(
                    LoginUserService.getInstance().getId(),
                    mEtRealName.getText().toString().trim(),
                    mEtPhone.getText().toString().trim(),
                    mEtIdCard.getText().toString().trim(),
                    true,
                    mCertifyID));
        } else {
            // When no app handles alipays links, nothing is stored and mAuthFlag is not set.
            showMessage("请安装支付宝");
        }
    }

    /**
     * Asks the package manager for activities that handle a VIEW intent on the bare alipays
     * scheme. Any match counts as installed, and a null or empty list counts as not installed.
     */
    private boolean hasInstalled() {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        return resolveInfoList != null && resolveInfoList.size() > 0;
    }

    /**
     * Shows the check result in a tip that cannot be cancelled and closes itself after 2000 ms.
     * The activity result is set at once. On success the screen finishes when the tip closes; on
     * failure it stays open so the form can be sent again.
     */
    private void showTipsDialog(boolean result) {
        QMUITipDialog tipsDialog = new QMUITipDialog.Builder(this)
                .setIconType(2)
                .setTipWord(getString(result ? R.string.success_auth : R.string.error_auth))
                .create();
        tipsDialog.setCancelable(false);
        tipsDialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            tipsDialog.dismiss();
            if (result)
                finish();
        }, 2000);
        if (result) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * Checks the fields in the order name, account, ID card and reports only the first empty one;
     * the content, such as the ID format, is not checked here.
     */
    private boolean checked() {
        String realName = mEtRealName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String idCard = mEtIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            showMessage(getString(R.string.hint_entry_real_name));
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            showMessage(getString(R.string.hint_entry_alipay_account));
            return false;
        }
        if (TextUtils.isEmpty(idCard)) {
            showMessage(getString(R.string.hint_entry_card_no));
            return false;
        }
        return true;
    }

}
