/*
 * Shows a two-column, pull-to-refresh grid of dating profiles that it loads page by page through
 * IndexPresenter, and plays muted preview videos in the two cells starting at the first fully
 * visible one. The presenter reports back through operateSuccess with an operate type that tells a
 * refresh from a load-more. A refresh replaces the list, and a load-more appends to it and
 * advances mPage. Playback starts in startPlay after scrolling stops, after refreshed data
 * arrives, and when the fragment becomes visible again. mCurrentPlayPosition records which cell
 * holds the first player, so repeated calls don't restart it, and it is reset whenever playback
 * stops.
 */
package com.mirovia.chat.index.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.utils.TextureVideoViewOutlineProvider;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.recylerview.GridDivItemDecoration;
import com.mirovia.chat.expose.net.entity.DatingBean;
import com.mirovia.chat.expose.router.ProviderHelper;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.index.R;
import com.mirovia.chat.index.di.component.DaggerIndexComponent;
import com.mirovia.chat.index.mvp.contract.IndexContract;
import com.mirovia.chat.index.mvp.presenter.IndexPresenter;
import com.mirovia.chat.index.mvp.ui.adapter.IndexDatingAdapter;
import com.mirovia.chat.zegoliveroomlibs.ZegoPlayerManagerKit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 心动
 */

public class IndexDatingFragment extends YiQiBaseFragment<IndexPresenter> implements IndexContract.View {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private IndexDatingAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    private List<DatingBean> infos = new ArrayList<>();
    /**
     * Last page loaded with results. A load-more asks for mPage + 1, and only operateSuccess
     * advances mPage, so an empty page is requested again on the next load-more.
     */
    private int mPage = 1;
    /**
     * Adapter position whose cell holds the first player's video, or -1 when nothing is playing;
     * startPlay does nothing when the first fully visible position equals it.
     */
    private int mCurrentPlayPosition = -1;

    private CardView mCardViewPrivilege;
    private View mViewPrivilege;

    /**
     * Operate types sent to the presenter and passed back to operateSuccess, which uses them to
     * choose between replacing and appending the list.
     */
    private final int OPERATE_TYPE_REFRESH = 1;
    private final int OPERATE_TYPE_LOAD_MORE = 2;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the index component with this fragment as the view and injects mPresenter; until
        // this runs mPresenter is null, which is why the refresh listener checks it.
        DaggerIndexComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dating, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        mCardViewPrivilege = view.findViewById(R.id.btn_privilege);
        mViewPrivilege = view.findViewById(R.id.view_privilege);

        // Forces the refresh layout to fill its parent, whatever height the layout file gives it.
        ViewGroup.LayoutParams params = refreshLayout.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        refreshLayout.setLayoutParams(params);

        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The privilege views show only when the caller passed a fromPage containing
        // ".PartyFragment"; with no arguments they keep the visibility they were inflated with.
        if (getArguments() != null) {
            String fromPage = getArguments().getString("fromPage");
            if (!TextUtils.isEmpty(fromPage) && fromPage.contains(".PartyFragment")) {
                mViewPrivilege.setVisibility(View.VISIBLE);
                mCardViewPrivilege.setVisibility(View.VISIBLE);
            } else {
                mViewPrivilege.setVisibility(View.GONE);
                mCardViewPrivilege.setVisibility(View.GONE);
            }
        }

        mAdapter = new IndexDatingAdapter(infos);
        recyclerView.setAdapter(mAdapter);
        mLayoutManager = new GridLayoutManager(requireContext(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new GridDivItemDecoration(2,
                ArmsUtils.dip2px(getContext(),5),
                ArmsUtils.dip2px(getContext(), 14),
                ArmsUtils.dip2px(getContext(),5),
                ArmsUtils.dip2px(getContext(),5)));

        // Logs the click first, then opens the video show screen only if the live room provider is
        // initialized and not on a busy line; otherwise it shows a toast or a message instead.
        mAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            DatingBean bean = mAdapter.getInfos().get(position);
            AnalyticsUtils.datingItemClick(getContext(), bean.getUserId());
            if (!ProviderHelper.getLiveRoomProvider(getContext()).isLiveRoomInit()) {
                Toaster.show(getStringById(R.string.error_init_live_room));
            } else {
                if(ProviderHelper.getLiveRoomProvider(getContext()).isBusyLine()) {
                    showMessage(getStringById(R.string.error_live_room_busy_line));
                } else {
                    RouterHelper.jumpVideoShowActivity(requireActivity(), bean.getUserId(), bean.getNickname(), bean.getVideoCover(), bean.getAge(), bean.getVideo(), bean.getCity(), bean.getPrice(), bean.isOnline(), bean.getLabelText(), "indexDatingItem");
                }
            }
        });

        mCardViewPrivilege.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(requireActivity(), ConfigConstants.Web.WEB_GODDESS_LEVEL, "");
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    mPresenter.getDatingList(OPERATE_TYPE_LOAD_MORE, mPage + 1);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the play position before reloading makes startPlay treat position 0 as
                // new when the refreshed data arrives, rather than skip it as already playing.
                mCurrentPlayPosition = -1;
                mPage = 1;
                if (mPresenter != null) {
                    mPresenter.getDatingList(OPERATE_TYPE_REFRESH, mPage);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Playback is checked only once scrolling settles, so cells that pass by during a
                // fling don't start players.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    startPlay();
                }
            }
        });
    }

    @Override
    public void onLazyLoadData(boolean isFirstVisible) {
        super.onLazyLoadData(isFirstVisible);
        // On first visibility the grid jumps to the top and autoRefresh triggers onRefresh, which
        // loads page 1; on later visibility previews stopped by onPause are resumed.
        if (isFirstVisible) {
            if (recyclerView != null && mAdapter.getItemCount() > 0) {
                recyclerView.scrollToPosition(0);
            }
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        } else {
            startPlay();
        }
    }

    /**
     * Drives two shared player slots: the first plays the first completely visible cell, the
     * second plays the cell right after it. Example: with item 0 playing, scrolling until item 2
     * is the first fully visible hides item 0's texture view if that cell is still laid out, plays
     * item 2 on the first player and plays item 3 on the second.
     */
    private void startPlay() {
        int firstVisibleItem = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        // A negative position means no cell is fully visible.
        if (firstVisibleItem < 0 || mCurrentPlayPosition == firstVisibleItem)
            return;
        // findViewByPosition returns null for positions that are not laid out, so each slot starts
        // only if its cell view exists.
        View view = mLayoutManager.findViewByPosition(firstVisibleItem);
        if (view != null) {
            View old = mLayoutManager.findViewByPosition(mCurrentPlayPosition);
            if (old != null) {
                TextureView textureViewOld = old.findViewById(R.id.textureView);
                textureViewOld.setVisibility(View.GONE);
            }

            DatingBean bean = mAdapter.getItem(firstVisibleItem);
            mCurrentPlayPosition = firstVisibleItem;
            TextureView textureView = view.findViewById(R.id.textureView);
            textureView.setVisibility(View.VISIBLE);

            // Rounds the video view's corners by 10 dp through an outline clip.
            textureView.setOutlineProvider(new TextureVideoViewOutlineProvider(ArmsUtils.dip2px(getContext(), 10)));
            textureView.setClipToOutline(true);

            // Stops the previous stream before reconfiguring, then mutes the player and binds it
            // to this cell's texture view before starting the item's video.
            ZegoPlayerManagerKit.getInstance().stopPlayerFirst();
            ZegoPlayerManagerKit.getInstance().setPlayerFirstVolume(0);
            ZegoPlayerManagerKit.getInstance().setPlayerFirstViewMode(1);
            ZegoPlayerManagerKit.getInstance().setPlayerFirstLoopCount(-1);
            ZegoPlayerManagerKit.getInstance().setPlayerFirstPlayView(textureView);
            ZegoPlayerManagerKit.getInstance().startPlayerFirst(bean.getVideo());
        }

        // The second slot is refreshed on every call that gets past the early return, even when
        // the first cell's view was not found.
        View view02 = mLayoutManager.findViewByPosition(firstVisibleItem + 1);
        if (view02 != null) {
            int position = firstVisibleItem + 1;

            DatingBean bean = mAdapter.getItem(position);

            TextureView textureView = view02.findViewById(R.id.textureView);
            textureView.setVisibility(View.VISIBLE);

            textureView.setOutlineProvider(new TextureVideoViewOutlineProvider(ArmsUtils.dip2px(getContext(), 10)));
            textureView.setClipToOutline(true);

            ZegoPlayerManagerKit.getInstance().stopPlayerSecond();
            ZegoPlayerManagerKit.getInstance().setPlayerSecondVolume(0);
            ZegoPlayerManagerKit.getInstance().setPlayerSecondViewMode(1);
            ZegoPlayerManagerKit.getInstance().setPlayerSecondLoopCount(-1);
            ZegoPlayerManagerKit.getInstance().setPlayerSecondPlayView(textureView);
            ZegoPlayerManagerKit.getInstance().startPlayerSecond(bean.getVideo());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping both players and clearing the play position lets the next startPlay restart the
        // previews from scratch.
        ZegoPlayerManagerKit.getInstance().stopPlayerFirst();
        ZegoPlayerManagerKit.getInstance().stopPlayerSecond();
        mCurrentPlayPosition = -1;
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
        super.showMessage(message);
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public void operateSuccess(int operate_type, Object data) {
        // The data is cast to a list of DatingBean without a check; an empty refresh result leaves
        // the current items in place.
        if (operate_type == OPERATE_TYPE_REFRESH) {
            List<DatingBean> items = (List) data;
            if (items.size() > 0) {
                mAdapter.setData(items);
                // The 100 ms delay lets the grid lay out the new items before startPlay looks up
                // their views.
                recyclerView.postDelayed(this::startPlay,100);
            }
        } else if (operate_type == OPERATE_TYPE_LOAD_MORE) {
            List<DatingBean> items = (List) data;
            if (items.size() > 0) {
                // Example: with mPage 1, a load-more asks for page 2; a non-empty reply sets mPage
                // to 2 and appends the items, while an empty reply keeps mPage at 1.
                mPage = mPage + 1;
                mAdapter.loadMore(items);
            }
        }
    }

    @Override
    public void finishRefresh() {
        // The null check covers a call that arrives before initView has bound the layout.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        if (refreshLayout != null)
            refreshLayout.finishLoadMore();
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }
}
