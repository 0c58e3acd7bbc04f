/*
 * Lists the unanswered conversations held by the V2ConversationManagerKit singleton.
 * initConversationLayout first sends the adapter the kit's current list, then registers a listener
 * that sends each new list the kit reports, and onDestroy removes that listener. Tapping a row
 * opens the chat, and long-pressing shows a popup whose only choice is delete. A delete goes to
 * the presenter first, and only when operateSuccess gets the matching request code is the
 * conversation removed from the kit.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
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

public class UnansweredConversationActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Request code for the delete request; operateSuccess acts only on this value.
     */
    private final int REQUEST_CODE_REMOVE_RECENT = 10;

    private RecyclerView mConversationListLayout;
    private V2ConversationAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_unanswered_conversation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, this.getStringById(R.string.unanswer_title));
        mConversationListLayout = findViewById(R.id.conversationListLayout);
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        // Both pull gestures are off because the list changes only through the kit listener, never
        // through a request from this screen.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        initConversationLayout();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener on the singleton so it no longer holds a lambda that points to this
        // destroyed activity and its adapter.
        V2ConversationManagerKit.getInstance().setUnAnswerConversationChangeListener(null);
    }

    private void initConversationLayout() {
        mConversationListLayout.setLayoutManager(new LinearLayoutManager(this));
        mConversationListLayout.setHasFixedSize(true);
        mAdapter = new V2ConversationAdapter();
        mConversationListLayout.setAdapter(mAdapter);

        // Shows the current list at once; later changes arrive through the listener below, which
        // calls submitList with each new list.
        mAdapter.submitList(V2ConversationManagerKit.getInstance().getUnAnswerConversationList());
        V2ConversationManagerKit.getInstance().setUnAnswerConversationChangeListener(infoList -> {
            mAdapter.submitList(infoList);
        });

        mAdapter.setOnItemClickListener((view, position, conversationInfo) -> {
            // A null item opens the main activity instead of a chat.
            if(conversationInfo == null){
                RouterHelper.jumpMainActivity(getApplicationContext(),2,1);
            }else{
                RouterHelper.jumpC2CChatActivity(getApplicationContext(), conversationInfo.getId(), conversationInfo.getTitle(), conversationInfo.getFaceUrl(), "conversationList");
            }
        });

        mAdapter.setOnItemLongClickListener((view, position, conversationInfo) -> {
            // If a touch position was stored on the row under R.id.touch_tag, the popup opens at
            // that point. Otherwise it drops down below the row.
            MotionEvent motionEvent = null;
            if (view.getTag(R.id.touch_tag) != null) {
                motionEvent = (MotionEvent) view.getTag(R.id.touch_tag);
            }
            // The row stays highlighted while the popup is open. onDismiss clears the selection
            // and sets the pinned colour or white again.
            view.setBackgroundResource(R.color.conversation_select_color);
            conversationInfo.setSelected(true);
            TextFloatSelectPop selectPop = new TextFloatSelectPop(getApplicationContext(), new TextFloatSelectPop.OnSelectListener() {
                @Override
                public void onDismiss() {
                    conversationInfo.setSelected(false);
                    if (conversationInfo.isPinned()) {
                        view.setBackgroundResource(R.color.conversation_top_color);
                    } else {
                        view.setBackgroundResource(R.color.white);
                    }
                }

                @Override
                public void onSelected(TextFloatSelectPop.SelectPopBean selectPopBean) {
                    // Id 2 is the delete entry built below. Nothing is removed here; the
                    // conversation is removed only after the presenter reports success.
                    if (selectPopBean.id == 2) {
                        if (mPresenter != null) {
                            mPresenter.deleteRecent(REQUEST_CODE_REMOVE_RECENT, conversationInfo.getId());
                        }
                    }
                }
            });

            TextFloatSelectPop.SelectPopBean deleteBean = new TextFloatSelectPop.SelectPopBean(2, getString(R.string.delete), 0, R.drawable.icon_conversation_pop_delete);
            // Delete is the only entry the popup offers.
            selectPop.setSelectPopBeans(new TextFloatSelectPop.SelectPopBean[]{deleteBean});

            if (motionEvent == null) {
                selectPop.showAsDropDown(view);
            } else {
                selectPop.showAtTouchLocal(view, (int) motionEvent.getX(), (int) motionEvent.getY());
            }

        });
    }

    @Override
    public void operateSuccess(int operate_type, Object result) {
        if (operate_type == REQUEST_CODE_REMOVE_RECENT) {
            // The result is taken as the conversation id and removed from the kit.
            final String id = (String) result;
            V2ConversationManagerKit.getInstance().deleteConversation(id, false);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
    }
}
