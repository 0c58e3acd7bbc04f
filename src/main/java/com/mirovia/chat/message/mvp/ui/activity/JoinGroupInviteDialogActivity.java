/*
 * initData parses the "object" extra into mData and finishes at once when that fails; otherwise it
 * fills the card from it, and every later method relies on mData being set. The confirm button
 * runs onConfirm, which takes one of three paths: a native route, a web page, or a join request
 * sent through the presenter. The join path leaves the screen open and sets mJoining. The next
 * showMessage then completes it by opening the group chat, so the two methods form one
 * request-then-continue pair.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.model.entity.dialog.GroupInviteJoinDta;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import java.text.MessageFormat;

/**
 * Group invitation with a red packet reward ("/message/red_packet_join_group", extra "object": the
 * JSON of the IM custom message 1407, a {@link GroupInviteJoinDta}): the inviter, the title, the
 * reward and its status. The button follows the invitation's action (native action code or web
 * page) when it has one; otherwise it accepts the invitation (user-group/invite-join) and opens the
 * group chat.
 */
public class JoinGroupInviteDialogActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /** actionType of a native action code. */
    private static final int ACTION_TYPE_NATIVE = 1;
    /** actionType of a web page. */
    private static final int ACTION_TYPE_WEB = 2;

    /**
     * The parsed invitation. It is non-null from the end of initData onward, since the screen
     * finishes otherwise.
     */
    private GroupInviteJoinDta mData;
    /**
     * True between sending the join request and the next showMessage. It makes that one message
     * open the group chat.
     */
    private boolean mJoining;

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
        return R.layout.activity_join_group_invite;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Gson returns null for a null or empty string and throws on malformed JSON; both cases
        // end in the finish below.
        try {
            mData = new Gson().fromJson(getIntent().getStringExtra("object"), GroupInviteJoinDta.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mData == null) {
            finish();
            return;
        }
        // Touching outside the card leaves it open; the cancel icon closes it.
        setFinishOnTouchOutside(false);
        ImageView ivBG = findViewById(R.id.ivBG);
        ImageView ivCancel = findViewById(R.id.ivCancel);
        ImageView ivUserAvatar = findViewById(R.id.ivUserAvatar);
        View layoutUser = findViewById(R.id.layoutUser);
        TextView tvUserName = findViewById(R.id.tvUserName);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvReward = findViewById(R.id.tvReward);
        TextView tvDesc = findViewById(R.id.tvDesc);
        TextView tvTips = findViewById(R.id.tvTips);
        TextView tvConfirm = findViewById(R.id.tvConfirm);

        if (!TextUtils.isEmpty(mData.getGroupFaceUrl())) {
            GlideUtil.loadCenterCropImage(ivBG, mData.getGroupFaceUrl());
        }
        // No inviter nickname hides the whole inviter row, avatar included.
        if (TextUtils.isEmpty(mData.getNickName())) {
            layoutUser.setVisibility(View.GONE);
        } else {
            GlideUtil.loadCircleImage(mData.getAvatar(), ivUserAvatar);
            tvUserName.setText(mData.getNickName());
        }
        tvTitle.setText(mData.getTitle());
        // MessageFormat would print a null argument as the text "null", hence the empty-string
        // substitution. For example, num 50 with a null unit shows "50".
        tvReward.setText(MessageFormat.format("{0}{1}", mData.getNum() == null ? "" : mData.getNum(), mData.getUnit() == null ? "" : mData.getUnit()));
        tvDesc.setText(mData.getDesc());
        tvTips.setText(mData.getStatusDesc());
        // An empty button title falls back to the go_chat string.
        tvConfirm.setText(TextUtils.isEmpty(mData.getBtnTitle()) ? getString(R.string.go_chat) : mData.getBtnTitle());
        ivCancel.setOnClickListener(v -> finish());
        tvConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                onConfirm();
            }
        });
    }

    private void onConfirm() {
        // A link counts only with a matching actionType. A link with any other type, or no link at
        // all, falls through to the join path.
        if (!TextUtils.isEmpty(mData.getActionLink()) && mData.getActionType() == ACTION_TYPE_NATIVE) {
            RouteUtils.jumpToNativeActivity(this, mData.getActionLink(), mData.getActionParams(), "RedPacketJoinGroup");
        } else if (!TextUtils.isEmpty(mData.getActionLink()) && mData.getActionType() == ACTION_TYPE_WEB) {
            RouterHelper.jumpWebActivity(this, mData.getActionLink(), "");
        } else if (!TextUtils.isEmpty(mData.getGroupId()) && mPresenter != null) {
            // The group chat opens once the join has succeeded (see showMessage).
            mJoining = true;
            mPresenter.agreeToJoin("", mData.getGroupId());
            // Returning here keeps the card open until the presenter answers.
            return;
        }
        // Reached after a native or web jump. It is also reached when there is neither a usable
        // link nor a group id (or no presenter), in which case the button just closes the card.
        finish();
    }

    /**
     * agreeToJoin reports its success only through this success message; after it the group chat
     * opens.
     */
    @Override
    public void showMessage(@NonNull String message) {
        super.showMessage(message);
        // Without the flag the message is only shown. With it, the flag is cleared first so that a
        // second message cannot open the chat twice.
        if (mJoining) {
            mJoining = false;
            // Uses the group id, name and face URL from the parsed invitation, then closes the
            // card.
            RouterHelper.jumpGroupChatActivity(this, mData.getGroupId(), mData.getGroupName(), mData.getGroupFaceUrl(), false);
            finish();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
