/*
 * Lists the user's common phrases, lets him add and delete them, and hands a chosen phrase back to
 * the caller as the activity result. Every presenter request carries one of the operation
 * constants, and operateSuccess uses it to tell the list, add and delete answers apart. The list
 * answer always gets an extra add row at the end, and tapping that row opens the add popup. A
 * successful add reloads the whole list, while a successful delete removes only the deleted row.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.AddCommonWordPopup;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.mirovia.chat.message.mvp.ui.adapter.QuickReplyAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputTextQuickReplyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick-reply phrases ("/message/quick_reply", extra mQmdValue: the intimacy of the chat it was
 * opened from, -1 outside a one-to-one chat). Lists the user's common phrases, adds new ones and
 * deletes them on a long press; a tap returns the phrase to the chat (result "content") to be sent.
 */
public class QuickReplyActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    private static final int OPERATE_TYPE_LIST = 1;
    private static final int OPERATE_TYPE_ADD = 2;
    private static final int OPERATE_TYPE_DELETE = 3;

    float mQmdValue = -1;

    private SmartRefreshLayout mRefreshLayout;
    private QuickReplyAdapter mAdapter;
    /**
     * Kept so operateSuccess can dismiss the popup once the add has succeeded.
     */
    private AddCommonWordPopup mAddPopup;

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
        return R.layout.activity_quick_reply;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mQmdValue = getIntent().getFloatExtra("mQmdValue", -1);
        initToolbar(true, getStringById(R.string.quick_reply_title));
        mRefreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuickReplyAdapter();
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(item -> {
            if (item.isAddReply()) {
                showAddPopup();
            } else {
                // The chosen phrase's text and id go back to the caller, and the screen closes at
                // once.
                setResult(RESULT_OK, new Intent().putExtra("content", item.getContent()).putExtra("id", item.getId()));
                finish();
            }
        });
        mAdapter.setOnItemLongClickListener((view, position, item) -> {
            // The add row and phrases without an id cannot be deleted, so a long press on them
            // does nothing.
            if (!item.isAddReply() && !TextUtils.isEmpty(item.getId())) {
                showDeletePopup(item);
            }
        });
        // The phrases arrive in one answer, so only pull-to-refresh is offered, and it reloads the
        // full list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        loadData();
    }

    private void loadData() {
        if (mPresenter != null) {
            // Phrases are requested by the current user's sex.
            mPresenter.commonWords(OPERATE_TYPE_LIST, LoginUserService.getInstance().getSex());
        }
    }

    private void showAddPopup() {
        mAddPopup = new AddCommonWordPopup(this, v -> {
            // The popup's callback receives its text field; the trimmed text is what gets saved.
            String content = ((EditText) v).getText().toString().trim();
            // A blank entry shows a hint and leaves the popup open, and no request is sent.
            if (TextUtils.isEmpty(content)) {
                showMessage(getStringById(R.string.place_input_common_word));
                return;
            }
            if (mPresenter != null) {
                mPresenter.addCommonWords(OPERATE_TYPE_ADD, content, 0);
            }
        });
        mAddPopup.showPopupWindow();
    }

    private void showDeletePopup(InputTextQuickReplyLayout.CommonWordBean item) {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(R.string.tips_reminder);
        messagePopup.getMessageView().setText(R.string.quick_reply_delete);
        messagePopup.getCancelView().setText(R.string.btn_cancel);
        messagePopup.getConfirmView().setText(R.string.delete);
        messagePopup.getCancelView().setOnClickListener(v -> messagePopup.dismiss());
        messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                messagePopup.dismiss();
                if (mPresenter != null) {
                    // The bean goes along with the request, and the delete branch of
                    // operateSuccess expects it back as obj.
                    mPresenter.deleteCommonWords(OPERATE_TYPE_DELETE, item.getId(), item);
                }
            }
        });
        messagePopup.showPopupWindow();
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (operate_type == OPERATE_TYPE_LIST) {
            mRefreshLayout.finishRefresh();
            List<InputTextQuickReplyLayout.CommonWordBean> list = new ArrayList<>();
            // Anything that is not a list, null included, leaves only the add row.
            if (obj instanceof List) {
                list.addAll((List<InputTextQuickReplyLayout.CommonWordBean>) obj);
            }
            // The last row adds a new phrase.
            InputTextQuickReplyLayout.CommonWordBean add = new InputTextQuickReplyLayout.CommonWordBean();
            add.setAddReply(true);
            add.setContent(getStringById(R.string.add_reply_tips));
            // Added last so it always sits at the end, even when the user has no phrases.
            list.add(add);
            mAdapter.refreshData(list);
        } else if (operate_type == OPERATE_TYPE_ADD) {
            if (mAddPopup != null && mAddPopup.isShowing()) {
                mAddPopup.dismiss();
            }
            // The list is reloaded rather than patched, so the new phrase appears as the list
            // request returns it.
            loadData();
            // Marks the result OK, so the caller learns the phrases changed even if the user
            // leaves without picking one.
            setResult(RESULT_OK);
        } else if (operate_type == OPERATE_TYPE_DELETE) {
            // Casts obj back to the phrase bean and removes only that row from the adapter.
            mAdapter.deleteData((InputTextQuickReplyLayout.CommonWordBean) obj);
            setResult(RESULT_OK);
        }
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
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
}
