/*
 * Reads the packet bean from the intent and builds two pages in a ViewSwitcher: the closed packet
 * with an open button, and the detail with the gold. On start it asks the presenter whether the
 * packet was already received; the open button asks the presenter to receive it. Both answers
 * arrive in operateSuccess, told apart by operation type, and both end in showDetail. showDetail
 * only ever flips forward to the detail page.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.InvitePopupBean;
import com.mirovia.chat.expose.model.RedPacketDetailBean;
import com.mirovia.chat.expose.model.RedReceiveBean;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import java.text.MessageFormat;

/**
 * Invitation red packet ("/message/open_red", Serializable extra "red_popup"), started by the IM
 * custom message 1403 that an invited user gets on his first recharge (the offer of the home
 * screen's invite popup), from the friend who invited him: the closed packet shows both
 * avatars and an "open" button, which receives the packet (/spring/friend/receive_red_package)
 * and flips to its detail with the returned gold. A packet already received opens on the detail.
 */
public class RedDialogActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Tags for the received check and the open request; operateSuccess branches on them.
     */
    private static final int OPERATE_TYPE_IS_RECEIVE = 1;
    private static final int OPERATE_TYPE_OPEN = 2;

    private InvitePopupBean mBean;
    private ViewSwitcher mViewSwitcher;
    private TextView mTvGoldNum;
    private TextView mTvRedDetail;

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
        return R.layout.activity_red_dialog;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mBean = (InvitePopupBean) getIntent().getSerializableExtra("red_popup");
        // Without the bean there is nothing to show, so the window closes before any view is
        // touched.
        if (mBean == null) {
            finish();
            return;
        }
        // A touch outside does not close the window; only the two cancel icons do.
        setFinishOnTouchOutside(false);
        mViewSwitcher = findViewById(R.id.viewSwitcher);
        ImageView ivOpenAvatarLeft = findViewById(R.id.ivOpenAvatarLeft);
        ImageView ivOpenAvatarRight = findViewById(R.id.ivOpenAvatarRight);
        ImageView ivDetailAvatarLeft = findViewById(R.id.ivDetailAvatarLeft);
        ImageView ivDetailAvatarRight = findViewById(R.id.ivDetailAvatarRight);
        TextView tvOpenRed = findViewById(R.id.tvOpenRed);
        mTvGoldNum = findViewById(R.id.tvGoldNum);
        mTvRedDetail = findViewById(R.id.tvRedDetail);

        // Both pages show the same pair of avatars, so the flip changes only the text around them.
        GlideUtil.loadCircleImage(mBean.getFromUserAvatar(), ivOpenAvatarLeft);
        GlideUtil.loadCircleImage(mBean.getToUserAvatar(), ivOpenAvatarRight);
        GlideUtil.loadCircleImage(mBean.getFromUserAvatar(), ivDetailAvatarLeft);
        GlideUtil.loadCircleImage(mBean.getToUserAvatar(), ivDetailAvatarRight);
        tvOpenRed.setText(R.string.red_dialog_open);
        tvOpenRed.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mPresenter != null) {
                    mPresenter.getRedGold(OPERATE_TYPE_OPEN, mBean.getPackageId());
                }
            }
        });
        findViewById(R.id.ivOpenCancel).setOnClickListener(v -> finish());
        findViewById(R.id.ivDetailCancel).setOnClickListener(v -> finish());

        // The received check is skipped when the package id is empty. The window then stays on the
        // closed page, and the open button still sends that empty id.
        if (mPresenter != null && !TextUtils.isEmpty(mBean.getPackageId())) {
            mPresenter.isReceiveRed(OPERATE_TYPE_IS_RECEIVE, mBean.getPackageId());
        }
    }

    /**
     * Flips to the detail page: the gold the packet gave and its note.
     */
    private void showDetail(RedPacketDetailBean detail) {
        // The gold figure comes from the launching bean's recharge coin; only the note is read
        // from detail. A null detail or an empty note leaves the note blank.
        mTvGoldNum.setText(MessageFormat.format(getString(R.string.red_dialog_gold), mBean.getRechargeObtainCoin()));
        mTvRedDetail.setText(detail != null && !TextUtils.isEmpty(detail.getNote()) ? detail.getNote() : "");
        // showNext on the detail page would wrap back to the closed page, so the flip happens only
        // from child 0. This keeps a second call, such as both the check and the open answer
        // arriving, on the detail.
        if (mViewSwitcher.getDisplayedChild() == 0) {
            mViewSwitcher.showNext();
        }
    }

    @Override
    public void operateSuccess(int operateType, Object obj) {
        if (operateType == OPERATE_TYPE_IS_RECEIVE) {
            RedReceiveBean receive = (RedReceiveBean) obj;
            // A packet not yet received keeps the closed page and waits for the open button.
            if (receive != null && receive.getIsReceive()) {
                showDetail(receive.getBean());
            }
        } else if (operateType == OPERATE_TYPE_OPEN) {
            showDetail((RedPacketDetailBean) obj);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
