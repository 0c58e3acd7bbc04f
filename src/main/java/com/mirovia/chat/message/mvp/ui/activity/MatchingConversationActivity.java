/*
 * initData turns off both refresh and load-more and shows the manager's current matching list. It
 * also registers a listener that resubmits whatever list the manager reports, and onDestroy
 * removes that listener. A long press marks the row, shows a one-item delete popup and asks the
 * presenter to delete the recent chat. operateSuccess then removes the conversation through the
 * manager, whose single listener slot and list are the state this screen shares.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonres.popup.TextFloatSelectPop;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationAdapter;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;

/**
 * "Matching" conversations ("/message/matching_conversation"), opened from the matching card of the
 * conversation list: the one-to-one chats the server folds as "still matching" (fold type 2), kept
 * by V2ConversationManagerKit and updated through its listener. Tapping one opens the chat; a long
 * press offers to delete it (/spring/friend/delete_recent).
 */
public class MatchingConversationActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Operate type that ties the delete request to its success callback.
     */
    private static final int OPERATE_TYPE_REMOVE_RECENT = 10;

    /**
     * Fed only through submitList: first with the initial list, then with every list the manager's
     * listener reports.
     */
    private V2ConversationAdapter mAdapter;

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
        return R.layout.activity_matching_conversation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.matching_title));
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        // The list comes from the manager's listener, not from paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        RecyclerView listView = findViewById(R.id.conversationListLayout);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setHasFixedSize(true);
        mAdapter = new V2ConversationAdapter();
        listView.setAdapter(mAdapter);

        // The current list is submitted before the listener is set, so the screen is filled even
        // if the manager reports no change.
        mAdapter.submitList(V2ConversationManagerKit.getInstance().getMatchingConversationList());
        // The setter keeps one matching listener, so setting it here replaces any that was set
        // before.
        V2ConversationManagerKit.getInstance().setMatchingConversationChangeListener(infoList -> mAdapter.submitList(infoList));

        mAdapter.setOnItemClickListener((view, position, conversationInfo) -> {
            // A null item is ignored. "conversationList" is passed as the source of the jump.
            if (conversationInfo != null) {
                RouterHelper.jumpC2CChatActivity(this, conversationInfo.getId(), conversationInfo.getTitle(), conversationInfo.getFaceUrl(), "conversationList");
            }
        });
        mAdapter.setOnItemLongClickListener((view, position, conversationInfo) -> {
            // When present, the row's touch_tag holds the MotionEvent of the press, and the popup
            // is placed at the finger; without it the popup drops below the row.
            MotionEvent motionEvent = view.getTag(R.id.touch_tag) != null ? (MotionEvent) view.getTag(R.id.touch_tag) : null;
            // The selected colour stays until the popup is dismissed.
            view.setBackgroundResource(R.color.conversation_select_color);
            conversationInfo.setSelected(true);
            TextFloatSelectPop selectPop = new TextFloatSelectPop(this, new TextFloatSelectPop.OnSelectListener() {
                @Override
                public void onDismiss() {
                    conversationInfo.setSelected(false);
                    // Restores the pinned colour for a pinned chat and white otherwise.
                    view.setBackgroundResource(conversationInfo.isPinned() ? R.color.conversation_top_color : R.color.white);
                }

                @Override
                public void onSelected(TextFloatSelectPop.SelectPopBean selectPopBean) {
                    // Id 2 is the single delete item built below. Choosing it only sends the
                    // request; the row changes after operateSuccess.
                    if (selectPopBean.id == 2 && mPresenter != null) {
                        mPresenter.deleteRecent(OPERATE_TYPE_REMOVE_RECENT, conversationInfo.getId());
                    }
                }
            });
            selectPop.setSelectPopBeans(new TextFloatSelectPop.SelectPopBean(2, getString(R.string.delete), 0, R.drawable.icon_conversation_pop_delete));
            if (motionEvent == null) {
                selectPop.showAsDropDown(view);
            } else {
                selectPop.showAtTouchLocal(view, (int) motionEvent.getX(), (int) motionEvent.getY());
            }
        });
    }

    @Override
    public void operateSuccess(int operateType, Object obj) {
        if (operateType == OPERATE_TYPE_REMOVE_RECENT) {
            // Removes the chat by the id in obj through the manager rather than by editing the
            // adapter directly.
            V2ConversationManagerKit.getInstance().deleteConversation((String) obj, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is a singleton; it must stop holding this screen's adapter.
        V2ConversationManagerKit.getInstance().setMatchingConversationChangeListener(null);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
