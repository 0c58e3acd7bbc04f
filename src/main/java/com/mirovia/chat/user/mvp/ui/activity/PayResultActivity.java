/*
 * Shows the outcome of a payment, choosing the title, image, text and button label by whether
 * resultStatus equals the success string. initData builds the views, asks the presenter for chat
 * card tips after certain successful purchases, sets RESULT_OK, registers on the greenrobot
 * EventBus and posts a refresh event on the simple EventBus. A sticky JSONObject event, once
 * delivered, shows a dialog and fills the extra section after a short delay. onDestroy undoes the
 * registration.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.wdget.popup.BindPhoneDialog;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.model.entity.PayResultMoreBean;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.popup.PayResultDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class PayResultActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * operateSuccess compares against OPERATE_RESULT_TICKET, while OPERATE_CHAT_CARD_TIPS is the
     * value passed to chatCardTips.
     */
    private static final int OPERATE_RESULT_TICKET = 10000;
    private static final int OPERATE_CHAT_CARD_TIPS = 10001;

    // Filled from the intent extras by PayResultActivity$$ARouter$$Autowired
    String resultStatus;

    String typeName;

    String orderId;

    ImageView ivResultImg;
    TextView tvPayResult;
    TextView btnComplete;
    TextView btnShowMore;

    RelativeLayout rlMore;
    ImageView ivMoreIcon;
    TextView tvMoreTick;
    TextView tvMoreContent;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Any status other than the exact success string, including null, takes the failure path.
        if (TextUtils.equals(resultStatus, "pay_result_status_success")) {
            initToolbar(true, getStringById(R.string.pay_success));
        } else {
            initToolbar(true, getStringById(R.string.pay_failure));
        }

        initView();

        // Runs only on success, with a presenter present, and only when typeName is exactly
        // "chatVip" or "chatCardVideo".
        if (mPresenter != null && TextUtils.equals(resultStatus, "pay_result_status_success") && !TextUtils.isEmpty(typeName) && (typeName.equals("chatVip") || typeName.equals("chatCardVideo"))) {
            mPresenter.chatCardTips(OPERATE_CHAT_CARD_TIPS);
        }

        // RESULT_OK is set for failures as well, so the caller cannot tell the outcome from the
        // result code.
        setResult(Activity.RESULT_OK);

        // The guard avoids registering twice, which greenrobot rejects with an exception.
        // Registering delivers any pending sticky JSONObject, and that is why it comes after
        // initView has found the views.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        org.simple.eventbus.EventBus.getDefault().post(true, "event_pay_result_refresh");
    }

    private void initView() {
        ivResultImg = findViewById(R.id.iv_result_img);
        tvPayResult = findViewById(R.id.tv_pay_result);
        btnComplete = findViewById(R.id.btn_complete);
        btnShowMore = findViewById(R.id.btn_show_more);
        rlMore = findViewById(R.id.rl_more);
        ivMoreIcon = findViewById(R.id.iv_more_icon);
        tvMoreTick = findViewById(R.id.tv_more_tick);
        tvMoreContent = findViewById(R.id.tv_more_content);
        if (TextUtils.equals(resultStatus, "pay_result_status_success")) {
            ivResultImg.setImageResource(R.drawable.ic_pay_result_success);
            tvPayResult.setText(R.string.pay_success_hint);
            btnComplete.setText(R.string.btn_complete);

            // The bind phone dialog appears only after a successful payment and only when the
            // mobile verify status is not 3.
            if (LoginUserService.getInstance().getLoginUerInfo().getVerifyMobileStatus() != 3) {
                BindPhoneDialog dialog = new BindPhoneDialog(this);
                dialog.showPopupWindow();
            }

        } else {
            ivResultImg.setImageResource(R.drawable.ic_pay_result_fail);
            tvPayResult.setText(R.string.pay_failure_hint);
            btnComplete.setText(R.string.btn_return);
        }

        mPresenter.loadUserBaseInfo("");

        btnComplete.setOnClickListener(v -> {
            // In both states the button simply goes back.
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Reveals the extra section. The icon uses the first element of "urls" only if it exists and
     * is non-empty; missing text keys become empty strings through optString.
     */
    private void showMore(JSONObject jsonObject) {
        rlMore.setVisibility(View.VISIBLE);

        String url = "";
        JSONArray jsonArray = jsonObject.optJSONArray("urls");
        if (jsonArray != null) {
            Object first = jsonArray.opt(0);
            if (first != null) {
                url = first.toString();
            }
        }

        if (!TextUtils.isEmpty(url)) {
            GlideUtil.load(ivMoreIcon, url);
        }

        tvMoreTick.setText(jsonObject.optString("subTitle"));
        tvMoreContent.setText(jsonObject.optString("textContent"));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void showSuccess(boolean isLoadMore) {
        super.showSuccess(isLoadMore);
    }

    @Override
    public void operateSuccess(int operateType, Object data) {
        if (operateType == OPERATE_RESULT_TICKET) {
            PayResultMoreBean resultMoreBean = (PayResultMoreBean) data;
        }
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
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Subscribe(sticky = true)
    public void showResultDialog(JSONObject jsonObject) {
        EventBus.getDefault().removeStickyEvent(jsonObject);
        if (jsonObject != null) {
            // Showing the dialog 350 ms later gives the layout time to settle; the isFinishing
            // check skips the dialog when the activity is already closing.
            getWindow().getDecorView().postDelayed(() -> {
                if (isFinishing()) return;

                PayResultDialog resultDialog = new PayResultDialog(PayResultActivity.this, jsonObject);
                resultDialog.show();
                showMore(jsonObject);
            }, 350);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard avoids unregistering when registration never happened.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
