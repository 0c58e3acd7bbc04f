/*
 * Shows a recommendation dialog built from a JSON extra and, once the server confirms it, opens
 * the conversation it names. initData parses the extra, finishes at once when there is nothing to
 * show, and otherwise fills the views. The button sends the confirmation; operateSuccess then
 * calls openConversation and closes the dialog. mOpened makes sure the conversation opens only
 * once, even if confirmations arrive twice.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.model.entity.dialog.HighQualityGirlData;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

/**
 * "High-quality girl" recommendation ("/message/high_quality_girl", extra "object": the JSON of
 * the IM custom message 1408, a {@link HighQualityGirlData}): the woman's avatar, nickname, sex and
 * age, real-person badge, group and text. Its button confirms the recommendation
 * (/user/confirm-high-quality-girl) and opens the conversation it names (a group or a one-to-one
 * chat); the close icon dismisses it.
 */
public class HighQualityGirlDialogActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Tags the confirm request so operateSuccess reacts only to its reply.
     */
    private static final int OPERATE_TYPE_CONFIRM = 1;

    private HighQualityGirlData mData;
    /**
     * Set on the first open, so a repeated success does not start a second chat screen.
     */
    private boolean mOpened;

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
        return R.layout.activity_high_quality_girl;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Malformed JSON is caught and logged, and a missing extra makes Gson return null; either
        // way mData stays null and the dialog closes below.
        try {
            mData = new Gson().fromJson(getIntent().getStringExtra("object"), HighQualityGirlData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mData == null) {
            finish();
            return;
        }
        // A tap outside does not dismiss it; only the close icon or a confirmed button closes it.
        setFinishOnTouchOutside(false);
        ImageView ivAvatar = findViewById(R.id.ivAvatar);
        ImageView ivCancel = findViewById(R.id.ivCancel);
        ImageView ivRealAuth = findViewById(R.id.ivRealAuth);
        TextView tvNickname = findViewById(R.id.tvNickname);
        TextView tvGender = findViewById(R.id.tvGender);
        TextView tvGroupName = findViewById(R.id.tvGroupName);
        TextView tvMsgText = findViewById(R.id.tvMsgText);
        Button btnConfirm = findViewById(R.id.btnConfirm);

        GlideUtil.loadCircleImage(mData.getAvatar(), ivAvatar);
        tvNickname.setText(mData.getNickName());
        // The age text goes into the sex label, whose background is the boy style for sex 1 and
        // the girl style for any other value.
        tvGender.setText(mData.getOld());
        tvGender.setBackgroundResource(mData.getSex() == 1 ? R.drawable.ic_label_sex_boy_bg : R.drawable.ic_label_sex_girl_bg);
        // The real-person badge shows only when isReal is 1.
        ivRealAuth.setVisibility(mData.getIsReal() == 1 ? View.VISIBLE : View.GONE);
        tvGroupName.setText(mData.getGroupName());
        // An empty group name hides its line.
        tvGroupName.setVisibility(TextUtils.isEmpty(mData.getGroupName()) ? View.GONE : View.VISIBLE);
        tvMsgText.setText(mData.getText());
        // An empty button title falls back to the go-chat text.
        if (!TextUtils.isEmpty(mData.getBtnTitle())) {
            btnConfirm.setText(mData.getBtnTitle());
        } else {
            btnConfirm.setText(R.string.go_chat);
        }
        ivCancel.setOnClickListener(v -> finish());
        btnConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mPresenter != null) {
                    // Only the conversation id is sent; nothing opens until operateSuccess reports
                    // the confirmation.
                    mPresenter.confirmHighQualityGirl(OPERATE_TYPE_CONFIRM, mData.getConvId());
                }
            }
        });
    }

    /**
     * Opens the conversation of the recommendation: convType "2" or "Group" is a group, any other
     * a one-to-one chat with the woman.
     */
    private void openConversation() {
        // With no conversation id there is nothing to open, but operateSuccess still closes the
        // dialog.
        if (mOpened || TextUtils.isEmpty(mData.getConvId())) {
            return;
        }
        mOpened = true;
        // "group" is compared ignoring case, so "GROUP" also counts; a null type fails both tests
        // and opens a one-to-one chat.
        if (TextUtils.equals(mData.getConvType(), "2") || "group".equalsIgnoreCase(mData.getConvType())) {
            RouterHelper.jumpGroupChatActivity(this, mData.getConvId(), mData.getGroupName(), "", false);
        } else {
            RouterHelper.jumpC2CChatActivity(this, mData.getConvId(), mData.getNickName(), mData.getAvatar(), 0, "HighQualityGirl");
        }
    }

    @Override
    public void operateSuccess(int operateType, Object obj) {
        if (operateType == OPERATE_TYPE_CONFIRM) {
            openConversation();
            // Finishes after the chat has been started, so the dialog does not stay under it.
            finish();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
