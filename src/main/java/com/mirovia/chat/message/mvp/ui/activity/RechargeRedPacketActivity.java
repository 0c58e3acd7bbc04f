/*
 * Shows a small recharge offer window whose amount and description come from the intent. Its
 * button sends the user on to the gold recharge page.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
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
 * Recharge red packet popup ("/message/recharge_red_packet", extras "number": the rechargeable
 * amount, "text": its description), started by the IM custom message 1406. Its button opens the
 * gold recharge page; a touch outside closes it.
 */
public class RechargeRedPacketActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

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
        return R.layout.activity_recharge_redpacket;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A touch outside the window closes it without opening the recharge page.
        setFinishOnTouchOutside(true);
        TextView tvAmount = findViewById(R.id.tvAmount);
        TextView tvDesc = findViewById(R.id.tvDesc);
        TextView button = findViewById(R.id.button);
        // Both texts come straight from string extras, so a missing extra leaves that view empty.
        tvAmount.setText(getIntent().getStringExtra("number"));
        tvDesc.setText(getIntent().getStringExtra("text"));
        button.setText(R.string.recharge_now);
        button.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The recharge page is opened first and this window then finishes. Going back from
                // the recharge page therefore does not return to the offer.
                RouterHelper.jumpRechargeGoldActivity(RechargeRedPacketActivity.this, "RechargeRedPacket");
                finish();
            }
        });
    }

    @Override
    public void killMyself() {
        finish();
    }
}
