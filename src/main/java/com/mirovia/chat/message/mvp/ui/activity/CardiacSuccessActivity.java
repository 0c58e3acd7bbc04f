/*
 * Lists the users passed in the "object" extra and lets exactly one be picked. mSelected holds the
 * picked position, starting at the first row; each row click moves it and redraws every row, so
 * only that row's box is ticked. The confirm button sends the picked user's id and time type to
 * the presenter under operate code 1, and its success answer opens the chat with that same user
 * and closes the screen. A missing or empty extra closes the screen at once, and touches outside
 * do not dismiss it.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgHeartConfirmData;

import java.util.ArrayList;

/**
 * Heart-match success ("/message/cardiac_success", Parcelable list extra "object"), started by the
 * IM custom message 1460: the women who answered the user's heart signal. The user ticks one; the
 * button confirms the match with her (/user/confirm-heart) and opens the chat with her.
 */
public class CardiacSuccessActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Handed back by the presenter so that operateSuccess acts only on the confirm answer.
     */
    private static final int OPERATE_TYPE_CONFIRM_HEART = 1;
    /** Resource and match type of a heart-signal match, as sent to /user/confirm-heart. */
    private static final String HEART_RESOURCE_TYPE = "1";
    private static final String HEART_MATCH_TYPE = "1";

    private final ArrayList<CustomMsgHeartConfirmData> mUsers = new ArrayList<>();
    /**
     * Index into mUsers; it starts at 0, so the first user is ticked before any click.
     */
    private int mSelected = 0;
    private BaseQuickAdapter<CustomMsgHeartConfirmData, BaseViewHolder> mAdapter;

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
        return R.layout.activity_cardiac_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArrayList<CustomMsgHeartConfirmData> users = getIntent().getParcelableArrayListExtra("object");
        // Nothing to choose from: the screen finishes and returns before any view is wired, so the
        // rest never runs with an empty list.
        if (users == null || users.isEmpty()) {
            finish();
            return;
        }
        mUsers.addAll(users);
        // A touch outside the window does not close the screen; it ends through the close icon or
        // after the match is confirmed.
        setFinishOnTouchOutside(false);
        ImageView ivClose = findViewById(R.id.ivClose);
        Button btnConfirm = findViewById(R.id.btnCardiacConfirm);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<CustomMsgHeartConfirmData, BaseViewHolder>(R.layout.item_cardiac_success_user, mUsers) {
            @Override
            protected void convert(BaseViewHolder helper, CustomMsgHeartConfirmData item) {
                // Position read when the row is bound and captured by the click listener below.
                int position = helper.getAdapterPosition();
                GlideUtil.loadRoundImage(item.getAvatar(), (ImageView) helper.getView(R.id.ivUserAvatar), ArmsUtils.dip2px(CardiacSuccessActivity.this, 8));
                helper.setText(R.id.tvUserName, item.getNickname());
                helper.setText(R.id.tvUserInfo, userInfo(item));
                helper.setText(R.id.tvUserDesc, item.getIntro());
                CheckBox checkBox = helper.getView(R.id.checkbox);
                // The box only mirrors mSelected; it is not clickable itself, so taps go to the
                // whole row.
                checkBox.setChecked(position == mSelected);
                checkBox.setClickable(false);
                // Moves the choice and redraws every row, which clears the old tick; e.g. tapping
                // row 2 while row 0 is ticked leaves only row 2 ticked.
                helper.itemView.setOnClickListener(v -> {
                    mSelected = position;
                    notifyDataSetChanged();
                });
            }
        };
        recyclerView.setAdapter(mAdapter);

        btnConfirm.setText(R.string.cardiac_success_confirm);
        ivClose.setOnClickListener(v -> finish());
        btnConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Shows the select hint instead of sending when the index falls outside the list.
                if (mSelected < 0 || mSelected >= mUsers.size()) {
                    showMessage(getString(R.string.cardiac_success_select));
                    return;
                }
                if (mPresenter != null) {
                    // Both type constants are "1"; the time type comes from the picked user's own
                    // data.
                    mPresenter.confirmHeart(OPERATE_TYPE_CONFIRM_HEART, HEART_RESOURCE_TYPE,
                            mUsers.get(mSelected).getUserId(), mUsers.get(mSelected).getTimeType(), HEART_MATCH_TYPE);
                }
            }
        });
    }

    /**
     * Age, height, weight, profession and distance, those that are set, joined by " | ".
     */
    private String userInfo(CustomMsgHeartConfirmData item) {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{item.getOld(), item.getHeight(), item.getWeight(), item.getProfessionV2(), item.getDistance()}) {
            // Empty or null parts are skipped, so no separator is doubled; e.g. age "25", no
            // height and weight "50kg" give "25 | 50kg".
            if (!TextUtils.isEmpty(part)) {
                // A separator goes only before a part that is not the first one added.
                if (builder.length() > 0) {
                    builder.append(" | ");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    @Override
    public void operateSuccess(int operateType, Object obj) {
        if (operateType == OPERATE_TYPE_CONFIRM_HEART) {
            // Uses mSelected again to find the confirmed user; the chat opens with her id, name
            // and avatar, and then this screen closes.
            CustomMsgHeartConfirmData woman = mUsers.get(mSelected);
            RouterHelper.jumpC2CChatActivity(this, woman.getUserId(), woman.getNickname(), woman.getAvatar(), 0, "CardiacSuccess");
            finish();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
