/*
 * Shows a voice-match popup whose message and button label depend on the "action" extra and the
 * logged-in user's sex value. initData loads the router extras before binding views, because the
 * view setup reads them. It then attaches listeners and calls the float manager. The main button
 * either restarts matching, after resetting the shared VOICE_MATCH_SUCCESS flag and closing, or
 * opens recharge while staying open. Reporting goes through a choice popup and the presenter. The
 * popup closes on an event-bus tag, on presenter operate type 19, on back, or from the close icon.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.SingleChoosePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.app.VoiceMatchFloatViewManager;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class VoiceMatchPopupActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    private TextView mTvReport,mTvTime,mTvMessage;
    private ImageView mIvClose;
    private Button mBtRecharge;
    /**
     * Despite its name, mTime comes from the "type" extra and is shown verbatim in tvTime.
     */
    @Autowired(name = "type")
    String mTime;
    @Autowired(name = "action")
    String mAction;
    @Autowired(name = "user_id")
    String toUserId;
    @Autowired(name = "nickname")
    String toUserName;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.popup_voice_match;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This must run before initView, which reads mTime and mAction; otherwise those fields
        // would still be unset when the text is chosen.
        ARouter.getInstance().inject(this);

        initView();
        initListener();

        // Runs once per initData call, after the views and listeners exist.
        VoiceMatchFloatViewManager.getInstance().openFloat(false,0);
        VoiceMatchFloatViewManager.getInstance().clearCallTimer();
    }

    private void initView(){
        mTvReport = findViewById(R.id.iv_report);
        mIvClose = findViewById(R.id.iv_close);
        mTvTime = findViewById(R.id.tvTime);
        mTvMessage = findViewById(R.id.tvVoiceMessage);
        mBtRecharge = findViewById(R.id.btRecharge);

        mTvTime.setText(mTime);

        // && binds tighter than ||, so this reads as (action equals "0") or (sex is 2). Sex 2 with
        // action "120001" takes this branch. Sex 1 with "120001" takes the next one. Sex 1 with a
        // null action matches neither and keeps the layout's own text.
        if (!TextUtils.isEmpty(mAction)&&mAction.equals("0")||LoginUserService.getInstance().getSex() == 2){
            mTvMessage.setText(getStringById(R.string.call_voice_match_up));
            mBtRecharge.setText(getStringById(R.string.continue_matching));
        }else if (LoginUserService.getInstance().getSex() == 1
                &&!TextUtils.isEmpty(mAction)&&mAction.equals("120001")){
            mTvMessage.setText(getStringById(R.string.call_voice_match));
            mBtRecharge.setText(getStringById(R.string.recharge_now));
        }
    }

    private void initListener() {
        mIvClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }
        });

        mTvReport.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                showReportPopup(toUserId);
            }
        });

        mBtRecharge.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The order here differs slightly from initView. Sex 2 always restarts matching.
                // Otherwise "120001" opens recharge without finishing, so the popup remains
                // beneath it. Every other case, including sex 1 with action "0", restarts matching
                // and closes.
                if (LoginUserService.getInstance().getSex() == 2) {
                    // 跳转速配
                    ConfigConstants.VOICE_MATCH_SUCCESS = false;
                    RouterHelper.jumpVoiceMatchActivity(VoiceMatchPopupActivity.this);
                    finish();
                }else if (!TextUtils.isEmpty(mAction)
                        &&mAction.equals("120001")){
                    // 跳转充值
                    RouterHelper.jumpRechargeGoldActivity(VoiceMatchPopupActivity.this, "voiceMatchRecharge");
                }else {
                    ConfigConstants.VOICE_MATCH_SUCCESS = false;
                    // 跳转速配
                    RouterHelper.jumpVoiceMatchActivity(VoiceMatchPopupActivity.this);
                    finish();
                }
            }
        });
    }

    /**
     * Returns early while the activity is finishing, so no popup window is attached to a closing
     * screen.
     */
    private void showReportPopup(String uid) {
        if (isFinishing()) {
            return;
        }
        String[] reportArray = getResources().getStringArray(R.array.voice_match_person);
        SingleChoosePopup report = new SingleChoosePopup(this,reportArray);
        // A fresh popup and listener are built on each report tap. The listener captures uid as it
        // was passed in.
        report.getPopupListView().setOnItemClickListener((parent, view, position, id) -> {
            Timber.d("==========VOICE"+position);
            // If no presenter has been injected, the tap only dismisses the popup and sends
            // nothing.
            if (mPresenter != null) {
                // List positions are zero-based, so the first entry is sent as reason 1 and the
                // third as 3.
                mPresenter.reportUser(uid, position + 1, null, "", 2);
            }
            report.dismiss();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        report.showPopupWindow();
    }

    /**
     * Any int posted on this event-bus tag closes the popup; the value itself is ignored.
     */
    @Subscriber(tag = "voice_match_popup")
    public void closePopup(int data){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void operateSuccess(int operate_type, Object data) {
        // Only operate type 19 closes the popup; every other success callback is ignored here.
        if (operate_type == 19) {
            finish();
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
    public void showMessage(@NonNull String message) {
        // Throws before reaching the base class if message is null, despite the annotation.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    @Override
    public void onBackPressed() {
        // Closes through finish without calling super.
        finish();
    }
}
