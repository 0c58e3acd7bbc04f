/*
 * initData turns the "join_data" extra into a JoinFamilyParams through parse. When nothing usable
 * comes back it closes the screen at once, so every later line may assume params is not null. The
 * params then fill the picture, the formatted family name, the notice text and the button label.
 * The button's listener captures the same params object, so the chat it opens always matches what
 * was shown.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.model.entity.JoinFamilyParams;
import com.mirovia.chat.message.mvp.model.entity.MsgInfo;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import java.text.MessageFormat;

/**
 * "You joined a family" popup ("/message/join_family", extra "join_data": the custom data of the
 * IM message 1475). Shows the family's picture and name and the notice text; its button opens the
 * family's group chat ("go to see", or "go to receive" while the join reward waits). It injects
 * nothing.
 */
public class JoinFamilyActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.layout_family_notice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        JoinFamilyParams params = parse(getIntent().getStringExtra("join_data"));
        if (params == null) {
            finish();
            return;
        }
        ImageView ivHead = findViewById(R.id.iv_head);
        TextView tvFamilyName = findViewById(R.id.tv_family_name);
        TextView tvContent = findViewById(R.id.tv_content);
        Button btnSee = findViewById(R.id.btn_see);

        // The corner radius is 8 dp converted to pixels for this screen, e.g. 24 px at a density
        // of 3.
        GlideUtil.loadRoundImage(params.getGroupImg(), ivHead, ArmsUtils.dip2px(this, 8));
        // MessageFormat substitutes the group name into the join_success pattern, and it treats
        // single quotes in that pattern as quoting.
        tvFamilyName.setText(MessageFormat.format(getString(R.string.join_success), params.getGroupName()));
        tvContent.setText(params.getContent());
        // A taskStatus of 1 selects go_to_see; any other value shows go_to_receive.
        btnSee.setText(params.getTaskStatus() == 1 ? R.string.go_to_see : R.string.go_to_receive);
        btnSee.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Opens the group chat with an empty third argument, where the invite screen
                // passes the group's face URL, then closes this popup.
                RouterHelper.jumpGroupChatActivity(JoinFamilyActivity.this, params.getGroupId(), params.getGroupName(), "", false);
                finish();
            }
        });
    }

    /**
     * The data is a {@link MsgInfo} wrapping the params; a bare params object is read as well.
     */
    private JoinFamilyParams parse(String data) {
        // Empty or missing data gives null, which makes initData finish.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            // The data is read as a MsgInfo first. Gson skips unknown fields, so a bare params
            // object also parses here, but without nested params, and falls through to the second
            // read.
            MsgInfo msgInfo = gson.fromJson(data, MsgInfo.class);
            if (msgInfo != null && msgInfo.getJoinFamilyParams() != null) {
                return msgInfo.getJoinFamilyParams();
            }
            // A bare params object is accepted only when it names a group id; without one the
            // button would have no chat to open.
            JoinFamilyParams params = gson.fromJson(data, JoinFamilyParams.class);
            return params != null && !TextUtils.isEmpty(params.getGroupId()) ? params : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {
        finish();
    }
}
