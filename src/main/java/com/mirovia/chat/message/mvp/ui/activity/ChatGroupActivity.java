/*
 * Opens a lasting group's chat by reusing the temporary-group chat of the parent class and adding
 * only what a lasting group needs. readExtras fills the group id, name and avatar before
 * super.initData builds the chat. It runs again in onNewIntent before the parent rebuilds, so the
 * parent always works on the current group. initTitleBar wires the info and ranking entries and
 * shows the join bar to a visitor. The presenter's join reply comes back through operateSuccess,
 * which hides the bar, and onGroupInfo swaps the title for the name the IM SDK reports.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.group.ChatGroupBaseBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;

import java.util.List;

/**
 * Group chat ("/message/group_chat", extras list: the group as a ChatGroupBaseBean, key: open with
 * unread @/private messages highlighted, showGiftInputWithStart: open the gift panel at once,
 * task_complete; an offline push passes group_id, name and face_url instead). It hosts the chat UI
 * kit's ChatLayout for the group: messages, gifts with their animations, red packets, airdrops,
 * the group's banner, entering members and the menu of a member's avatar (gift, profile, and
 * private chat with another member). The gift panel's receiver opens the member list, where
 * several members are ticked for one gift. The title bar opens the group info and the ranking; a
 * visitor can ask to join.
 * <p>
 * The chat itself is the temporary group chat's ({@link ChatTemporaryGroupActivity}) on this page's
 * layout; a lasting group has no expiry in its custom info, so no countdown or rule shows. This
 * page adds the group's extras, its title-bar entries, the join bar and the group's own name.
 */
public class ChatGroupActivity extends ChatTemporaryGroupActivity {
    /** Open with the unread @ / private messages highlighted. */
    boolean key;
    /** Open the gift panel once the chat is shown. */
    boolean showGiftInputWithStart;
    boolean task_complete;
    /**
     * Kept as a field so operateSuccess can hide the join bar once the join request succeeds.
     */
    private View mLayoutJoinGroup;
    /**
     * Passed to applyIntoGroup and matched in operateSuccess, which tells the join reply apart
     * from the operations the parent handles.
     */
    private static final int OPERATE_TYPE_APPLY_GROUP = 206;  // 方法：申请入群

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_chat_group;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extras must be read before super.initData, which builds the chat from mGroupId;
        // reading them later would build it for whatever group the fields held before.
        readExtras(getIntent());
        // A lasting group's or chat room's gift panel (type 1) ticks its receivers on the member list.
        mGiftPanelType = 1;
        super.initData(savedInstanceState);
        // Posted to the chat layout so the gift panel opens after the layout has been attached and
        // laid out, not in the middle of initData.
        if (showGiftInputWithStart) {
            mChatLayout.post(() -> mChatLayout.getInputLayout().showGiftInputFragment(0));
        }
    }

    /**
     * Reads the group from the route's "list" extra, or from group_id / name / face_url.
     */
    private void readExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        // Without extras the group fields keep the values they already had.
        if (extras == null) {
            return;
        }
        Object list = extras.getSerializable("list");
        // Only a non-empty list whose first element is a ChatGroupBaseBean counts; any other
        // value, an empty list included, falls back to the push extras.
        if (list instanceof List && !((List<?>) list).isEmpty() && ((List<?>) list).get(0) instanceof ChatGroupBaseBean) {
            ChatGroupBaseBean group = (ChatGroupBaseBean) ((List<?>) list).get(0);
            mGroupId = group.getGroupId();
            mGroupName = group.getName();
            mGroupAvatar = group.getFaceUrl();
        } else {
            // Each missing key keeps the current value as its default, so a relaunch through
            // onNewIntent carrying only group_id still keeps the name and avatar set earlier.
            mGroupId = extras.getString("group_id", mGroupId);
            mGroupName = extras.getString("name", mGroupName);
            mGroupAvatar = extras.getString("face_url", mGroupAvatar);
        }
        // These flags default to false, so a relaunch without them clears the earlier values.
        key = extras.getBoolean("key", false);
        showGiftInputWithStart = extras.getBoolean("showGiftInputWithStart", false);
        task_complete = extras.getBoolean("task_complete", false);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        findViewById(R.id.titleBarGroupInfo).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The fields are read at click time, so a name updated by onGroupInfo or a group
                // changed by onNewIntent is what gets passed.
                RouterHelper.jumpGroupInfoActivity(ChatGroupActivity.this, mGroupId, mGroupName, mGroupAvatar);
            }
        });
        findViewById(R.id.titleBarGroupRanking).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpGroupRankingActivity(ChatGroupActivity.this);
            }
        });
        // A visitor (not a member of the group) can ask to join.
        mLayoutJoinGroup = findViewById(R.id.layoutJoinGroup);
        // A chat room counts as joined even when the conversation kit does not list the user as a
        // member, so it never shows the join bar.
        boolean member = V2ConversationManagerKit.getInstance().isGroupMember(mGroupId) || ConversationUtils.isChatRoom(mGroupId);
        // Membership is checked once, when the title bar is set up; afterwards only a successful
        // join changes the bar.
        mLayoutJoinGroup.setVisibility(member ? View.GONE : View.VISIBLE);
        mLayoutJoinGroup.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mPresenter != null) {
                    // The request carries the logged-in user's id, and its reply arrives in
                    // operateSuccess under OPERATE_TYPE_APPLY_GROUP.
                    mPresenter.applyIntoGroup(OPERATE_TYPE_APPLY_GROUP, mGroupId, LoginUserService.getInstance().getId(), "");
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new launch's group is read before the chat is rebuilt for it.
        readExtras(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onGroupInfo(V2TIMGroupInfo groupInfo) {
        // An empty name from the SDK leaves the current name and title in place.
        if (!TextUtils.isEmpty(groupInfo.getGroupName())) {
            mGroupName = groupInfo.getGroupName();
            ((TextView) findViewById(R.id.titleBarTitle)).setText(mGroupName);
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (OPERATE_TYPE_APPLY_GROUP == operate_type) {
            // Only the bar is hidden; the membership check is not run again.
            mLayoutJoinGroup.setVisibility(View.GONE);
        } else {
            // Every other operate type goes to the parent's handling.
            super.operateSuccess(operate_type, obj);
        }
    }
}
