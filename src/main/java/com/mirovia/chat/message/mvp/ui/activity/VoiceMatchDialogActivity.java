/*
 * Shows a one-button warning whose text and action depend on the "type" extra, which is read once
 * in initData. Type 1 only lets the user close it. Every other value offers the recharge page and
 * closes after routing there. The message presenter is injected through the message component, but
 * the screen makes no presenter calls.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

/**
 * Gold warning during a voice match ("/message/voice_match_popup_activity", extra "type"), shown
 * to a man once per match when the IM custom message 1127 announces the last 60 paid seconds:
 * type 0 (default) says his gold runs out and its button opens the recharge page; type 1 says the
 * other user lacks gold and its button only closes it.
 */
public class VoiceMatchDialogActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /** The other user lacks gold. */
    private static final int TYPE_OTHER_GOLD = 1;

    /**
     * Holds the extra as it was read in initData; the code sets it nowhere else.
     */
    int type;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_voice_match;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra reads as 0. Every value except 1, for example 2, falls into the recharge
        // branch.
        type = getIntent().getIntExtra("type", 0);
        // Unlike the VIP popup, this warning closes on a touch outside it.
        setFinishOnTouchOutside(true);
        TextView tvMessage = findViewById(R.id.tvMessage);
        Button btnConfirm = findViewById(R.id.btnConfirm);
        if (type == TYPE_OTHER_GOLD) {
            tvMessage.setText(R.string.other_gold_insufficient);
            btnConfirm.setText(R.string.btn_i_know);
            // Closing needs no guard against double taps, so a plain listener is used.
            btnConfirm.setOnClickListener(v -> finish());
        } else {
            tvMessage.setText(R.string.voice_match_gold_countdown);
            btnConfirm.setText(R.string.recharge_now);
            btnConfirm.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    // The recharge page opens first and the warning closes behind it.
                    RouterHelper.jumpRechargeGoldActivity(VoiceMatchDialogActivity.this, "VoiceMatch");
                    finish();
                }
            });
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
