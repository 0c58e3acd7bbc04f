/*
 * Two grids share the screen. The shown gifts sit in a ColumnAdapter whose column list this
 * activity edits directly, and the received gifts come from mReceived, which grows one page at a
 * time. The shown list comes from the intent when it has gifts; otherwise it is fetched from the
 * server. Every presenter answer arrives in operateSuccess, keyed by operation type: the shown
 * list, a page of received gifts, or confirmation that the order was saved. Paging keeps the
 * requested page in mLoadingPage and the last appended page in mPage, so an empty load does not
 * advance the page.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.di.module.entity.GiftNewBean;
import com.mirovia.chat.user.mvp.adapter.ColumnAdapter;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.adapter.GiftNewReceivedAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物展示 (route /user/edit_gift_info): chooses which received gifts show on the profile and in
 * which order. The top list holds the shown gifts (drag to reorder; in edit mode a tap removes
 * one); the list below holds every received gift (a tap adds it). Saving sends the order to
 * /spring/user/gifts/sort and returns the shown gifts as the "gift_info" extra.
 */
public class GiftDisplayActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /**
     * Page size for both the shown-gifts request and each received-gifts page.
     */
    private static final int PAGE_SIZE = 20;

    private ColumnAdapter mShownAdapter;
    private GiftNewReceivedAdapter mReceivedAdapter;
    private final List<GiftNewBean> mReceived = new ArrayList<>();
    private SmartRefreshLayout mRefreshLayout;
    private TextView mTvEdit;
    /**
     * Toggled by mTvEdit; a tap on a shown gift removes it only while this is true.
     */
    private boolean mEditMode;
    /** Last page of received gifts shown. */
    private int mPage = 0;
    /** Page of received gifts being loaded. */
    private int mLoadingPage = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_gift_info;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        initToolbar(true, title);
        ((TextView) findViewById(R.id.tv_edit_info_choice)).setText(title);

        RecyclerView shownList = findViewById(R.id.recyclerView);
        // Outside edit mode a tap on a shown gift does nothing.
        mShownAdapter = new ColumnAdapter(this, (column, position) -> {
            if (mEditMode) {
                mShownAdapter.deleteColumn(position);
            }
        });
        shownList.setLayoutManager(new GridLayoutManager(this, 4));
        shownList.setAdapter(mShownAdapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                // Remove and then insert moves one item. For example, dragging from 0 to 2 in
                // [A,B,C,D] gives [B,C,A,D]. The adapter's list is changed in place before
                // notifyItemMoved animates the move, so save() sees the new order.
                mShownAdapter.getColumnList().add(to.getAdapterPosition(), mShownAdapter.getColumnList().remove(from.getAdapterPosition()));
                mShownAdapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(shownList);
        // Accepts only an ArrayList, and drops any item in it that is not a GiftNewBean.
        Object shown = getIntent().getSerializableExtra("gift_info");
        if (shown instanceof ArrayList) {
            ArrayList<GiftNewBean> gifts = new ArrayList<>();
            for (Object item : (ArrayList<Object>) shown) {
                if (item instanceof GiftNewBean) {
                    gifts.add((GiftNewBean) item);
                }
            }
            mShownAdapter.setData(gifts);
        }

        RecyclerView receivedList = findViewById(R.id.recyclerView2);
        // mReceived is passed in here; later pages are appended to it and followed by
        // notifyDataSetChanged.
        mReceivedAdapter = new GiftNewReceivedAdapter(mReceived);
        mReceivedAdapter.isShowCount(true);
        // A tap adds the gift to the shown list; addShown skips gifts that are already shown.
        mReceivedAdapter.setOnItemClickListener((view, viewType, data, position) -> addShown(data));
        receivedList.setLayoutManager(new GridLayoutManager(this, 4));
        receivedList.setAdapter(mReceivedAdapter);

        mRefreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off, so only load-more fetches pages.
        mRefreshLayout.setEnableRefresh(false);
        // Asks for the page after the last one appended, e.g. page 3 after mPage 2.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadReceived(mPage + 1));

        mTvEdit = findViewById(R.id.check_gift_edit);
        mTvEdit.setText(R.string.edit_gift_edit);
        mTvEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                mEditMode = !mEditMode;
                mShownAdapter.setEnableDelete(mEditMode);
                mTvEdit.setText(mEditMode ? R.string.btn_complete : R.string.edit_gift_edit);
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                save();
            }
        });

        // The shown gifts are fetched only when the intent gave none, and only the first PAGE_SIZE
        // of them.
        if (mShownAdapter.getItemCount() == 0 && mPresenter != null) {
            mPresenter.giftsDisplay(LoginUserService.getInstance().getId(), 1, PAGE_SIZE);
        }
        loadReceived(1);
    }

    private void loadReceived(int page) {
        // Records which page is in flight, so a successful answer can move mPage to it.
        mLoadingPage = page;
        if (mPresenter != null) {
            mPresenter.giftsReceived(page, PAGE_SIZE);
        }
    }

    private void addShown(GiftNewBean gift) {
        if (gift == null) {
            return;
        }
        for (GiftNewBean shown : mShownAdapter.getColumnList()) {
            // Gifts are matched by id; a shown gift with a null id never counts as a match.
            if (shown.getId() != null && shown.getId().equals(gift.getId())) {
                return;
            }
        }
        mShownAdapter.addColumn(gift);
    }

    private void save() {
        // The ids follow the on-screen order after any dragging and deleting.
        List<String> ids = new ArrayList<>();
        for (GiftNewBean gift : mShownAdapter.getColumnList()) {
            ids.add(gift.getId());
        }
        if (mPresenter != null) {
            mPresenter.giftsSort(ids);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void operateSuccess(int operate_type, Object data) {
        switch (operate_type) {
            case UserInfoPresenter.OPERATE_OTHER_GIFT:
                if (data instanceof ArrayList) {
                    // Replaces the shown list with the server's version.
                    mShownAdapter.setData((ArrayList<GiftNewBean>) data);
                }
                break;
            case UserInfoPresenter.OPERATE_UPLOAD_GIFT_LIST:
                List<GiftNewBean> page = data instanceof List ? (List<GiftNewBean>) data : new ArrayList<>();
                // The load-more indicator is stopped first, so it ends for both empty and
                // non-empty pages.
                mRefreshLayout.finishLoadMore();
                // An empty page ends paging, and mPage stays where it was.
                if (page.isEmpty()) {
                    mRefreshLayout.setNoMoreData(true);
                    break;
                }
                mReceived.addAll(page);
                mReceivedAdapter.notifyDataSetChanged();
                // mPage moves only after a non-empty page has been appended; e.g. once page 3
                // arrives, the next load-more asks for page 4.
                mPage = mLoadingPage;
                break;
            case UserInfoPresenter.OPERATE_GIFT_SORT:
                showMessage(getString(R.string.success_operation));
                Intent result = new Intent();
                // Returns a new list copied from the shown gifts, sent only after the server has
                // confirmed the saved order.
                result.putExtra("gift_info", new ArrayList<>(mShownAdapter.getColumnList()));
                setResult(RESULT_OK, result);
                finish();
                break;
            default:
                break;
        }
    }
}
