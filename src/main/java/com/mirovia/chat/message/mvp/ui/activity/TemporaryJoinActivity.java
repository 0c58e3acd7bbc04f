/*
 * Shows the temporary group rule with a button into the group chat. initData reads the group id,
 * fills the rule text with the lifetime in minutes and starts an IM lookup of the group's name.
 * The button later passes the id and whatever name has arrived to the chat screen. mGroupName is
 * the only state shared by the IM callback, which writes it, and the click, which reads it.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;

/**
 * "If You Are The One" invitation ("/message/temporary_join", extra "group_id"): shown to a woman
 * the server has just put into a temporary date group. It explains the rule and its button opens
 * the temporary group chat (titled with the group's name from the IM).
 */
public class TemporaryJoinActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /** Minutes a temporary group lives, as in the rule text. */
    private static final int TEMPORARY_MINUTES = 5;

    String mGroupId;
    /**
     * Null until the group info lookup succeeds; it stays null after an error or an empty result.
     */
    private String mGroupName;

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
        return R.layout.activity_temporary_join;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mGroupId = getIntent().getStringExtra("group_id");
        // A touch outside does not close the window, so the user has to press the button.
        setFinishOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvMessage = findViewById(R.id.tvMessage);
        Button btnConfirm = findViewById(R.id.btnConfirm);
        tvTitle.setText(R.string.temporary_rule);
        // The minutes fill the first placeholder of the rule text.
        tvMessage.setText(MessageFormat.format(getString(R.string.temporary_girl_rule_detail), TEMPORARY_MINUTES));
        btnConfirm.setText(R.string.go_chat);
        btnConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // With no group id, the button just closes the window.
                if (!TextUtils.isEmpty(mGroupId)) {
                    // A tap before the lookup answers passes a null name to the chat screen.
                    RouterHelper.jumpTemporaryGroupChatActivity(TemporaryJoinActivity.this, mGroupId, mGroupName);
                }
                finish();
            }
        });
        loadGroupInfo();
    }

    /**
     * Reads the temporary group's name from the IM for the chat screen's title.
     */
    private void loadGroupInfo() {
        // No lookup is made without an id, and the name then stays null.
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(mGroupId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                // Only the first result is read, since exactly one id was asked for. A missing
                // list or missing group info leaves the name unset.
                if (results == null || results.isEmpty() || results.get(0).getGroupInfo() == null) {
                    return;
                }
                V2TIMGroupInfo info = results.get(0).getGroupInfo();
                mGroupName = info.getGroupName();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    public void killMyself() {
        finish();
    }
}
