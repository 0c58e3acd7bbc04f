/*
 * Shows one of three visitor lists, chosen by the page type given to newInstance, with
 * pull-to-refresh, paging, an empty placeholder and a chat button on each row. onViewCreated binds
 * the views, sets up the adapter and listeners, and starts the first refresh. loadData sends the
 * request to MinePresenter, and operateSuccess handles the reply. Two fields carry state between
 * them: isRefresh remembers whether the last request was a refresh, and mPage is the next page to
 * ask for. Replies with codes 101 and 102 cast the host to MyVisitorActivity to show unread counts
 * and VIP tips, so that must be the host.
 */
package com.mirovia.chat.user.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerMineComponent;
import com.mirovia.chat.user.di.module.entity.VisitorData;
import com.mirovia.chat.user.mvp.contract.MineContract;
import com.mirovia.chat.user.mvp.presenter.MinePresenter;
import com.mirovia.chat.user.mvp.ui.activity.MyVisitorActivity;
import com.mirovia.chat.user.mvp.ui.adapter.VisitorAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyVisitorFragment extends YiQiBaseFragment<MinePresenter> implements MineContract.View {
    private static final int OPERATYPE_CLIP = 1000;

    /**
     * Page types stored in the arguments: types 1 and 2 are passed unchanged to visitorRecord,
     * while type 3 switches to myVisitorRecord.
     */
    public static final int PAGE_TYPE_VISITED_ME = 1;
    public static final int PAGE_TYPE_VISITED_MY_TRENDS = 2;
    public static final int PAGE_TYPE_MY_VISITOR = 3;

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private VisitorAdapter mAdapter;

    private ImageView mIvEmpty;
    private TextView mTvEmpty, mTvTip;
    private View mViewEmpty;

    private int mPage = 1;
    /**
     * Read again from the arguments on every loadData call.
     */
    private int mPageType = PAGE_TYPE_VISITED_ME;
    private final int mPageSize = 10;
    /**
     * Mode of the most recent loadData call; operateSuccess uses it to pick which spinner to stop
     * and passes it to the adapter's update.
     */
    private boolean isRefresh = true;

    public MyVisitorFragment() {
    }

    /**
     * Stores the page type under the key type; loadData reads it back from getArguments, so the
     * fragment needs these arguments.
     */
    public static MyVisitorFragment newInstance(int pageType) {
        MyVisitorFragment fragment = new MyVisitorFragment();
        Bundle args = new Bundle();
        args.putInt("type", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates here; view lookup and the first load wait for onViewCreated.
        return inflater.inflate(R.layout.fragment_visitor, container, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) { }

    @Override
    public void finishRefresh() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSmartRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);

        mIvEmpty = view.findViewById(R.id.ivEmpty);
        mTvEmpty = view.findViewById(R.id.tvEmpty);
        mViewEmpty = view.findViewById(R.id.include_empty);
        mTvTip = view.findViewById(R.id.tvTip);

        // The shared empty layout is given this screen's image and text.
        mIvEmpty.setImageResource(R.drawable.ic_default_circle);
        mTvEmpty.setText(R.string.no_visitor);

        // initView runs first so the adapter and listeners exist before any reply is handled.
        initView();
        loadData(true);
    }

    private void initView() {

        mAdapter = new VisitorAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        // Only the btn_heartbeat child reacts, opening a one-to-one chat with the row's id,
        // nickname and avatar and an empty last argument.
        mAdapter.setOnChildClickListener((view, bean, position) -> {
            if (view.getId() == R.id.btn_heartbeat) {
                RouterHelper.jumpC2CChatActivity(requireActivity(), bean.getId(), bean.getNickname(), bean.getAvatar(),"");
            }
        });
    }

    public void loadData(boolean isRefresh) {
        // Returns without changing any state while the presenter is not yet injected.
        if (mPresenter == null) {
            return;
        }
        this.isRefresh = isRefresh;

        if (isRefresh) {
            // Only a refresh resets the page; load-more requests mPage, the next page not yet
            // fetched, and the counter advances when data arrives.
            mPage = 1;
        }

        // Falls back to PAGE_TYPE_VISITED_ME when the key is missing; type 3 calls a different
        // presenter method with a fixed first argument of 1.
        mPageType = getArguments().getInt("type", PAGE_TYPE_VISITED_ME);
        if (mPageType == PAGE_TYPE_MY_VISITOR) {
            mPresenter.myVisitorRecord(1, mPage, mPageSize);
        } else {
            mPresenter.visitorRecord(mPageType, mPage, mPageSize);
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        switch (operate_type) {
            // Code 100 carries no data and only stops whichever spinner the last request started.
            case 100: {
                if (isRefresh) {
                    finishRefresh();
                } else {
                    finishLoadMore();
                }
                break;
            }
            case 101:
            case 102: {
                if (isRefresh) {
                    finishRefresh();
                } else {
                    finishLoadMore();
                }

                VisitorData visitorData = (VisitorData) obj;
                // The VIP flag is saved before the list is checked, so it is updated even when the
                // page is empty.
                LoginUserService.getInstance().setIsVip(visitorData.getIsVip());

                if (visitorData.getList() == null || visitorData.getList().size() == 0) {
                    // The list is already known to be empty here, so only mPage decides: on page 1
                    // nothing was found and the placeholder shows, while on a later page a single
                    // tip row of type 2 is added.
                    if (mPage == 1 && (visitorData.getList() == null || visitorData.getList().size() == 0)) {
                        mViewEmpty.setVisibility(View.VISIBLE);
                    } else {
                        // A VIP value of 1 picks the one_month_visitor text; any other value picks
                        // more_visitor.
                        if (visitorData.getIsVip() == 1) {
                            VisitorData.VisitorBean tipBean = new VisitorData.VisitorBean();
                            tipBean.setType(2);
                            tipBean.setTips(getString(R.string.one_month_visitor));
                            List<VisitorData.VisitorBean> list = new ArrayList<>();
                            list.add(tipBean);
                            visitorData.setList(list);
                        } else {
                            VisitorData.VisitorBean tipBean = new VisitorData.VisitorBean();
                            tipBean.setType(2);
                            tipBean.setTips(getString(R.string.more_visitor));
                            List<VisitorData.VisitorBean> list = new ArrayList<>();
                            list.add(tipBean);
                            visitorData.setList(list);
                        }
                        // Passed false whatever isRefresh holds.
                        mAdapter.update(visitorData, false);
                    }
                    // An empty reply always ends paging for this list.
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    break;
                }

                // mPage holds the next page to request: a load-more from mPage 2 requested page 2
                // and now sets mPage to 3.
                mPage += 1;
                // A non-empty page hides the placeholder in case an earlier empty reply showed it.
                mViewEmpty.setVisibility(View.GONE);

                mAdapter.update(visitorData, isRefresh);
                // At most one badge is sent: the home count at index 0 if it is positive,
                // otherwise the feed count at index 1; when both are 0, none is sent.
                if (visitorData.getUnread_ask_home() > 0) {
                    ((MyVisitorActivity) requireActivity()).showUnRedNum(0, visitorData.getUnread_ask_home());
                } else if (visitorData.getUnread_ask_feed() > 0) {
                    ((MyVisitorActivity) requireActivity()).showUnRedNum(1, visitorData.getUnread_ask_feed());
                }
                ((MyVisitorActivity) requireActivity()).showVipTips(visitorData.getIsVip(), visitorData.getIsCompleteData());
                break;
            }
            case 103: {
                if (isRefresh) {
                    finishRefresh();
                } else {
                    finishLoadMore();
                }

                // Code 103 brings a bare list, which is wrapped in a new VisitorData so the
                // adapter gets the same type as for 101 and 102.
                List<VisitorData.VisitorBean> list = (List<VisitorData.VisitorBean>) obj;
                VisitorData visitorData = new VisitorData();

                if (list == null || list.size() == 0) {
                    // Same empty rule as above, except the tip text is always one_month_visitor.
                    if (mPage == 1) {
                        mViewEmpty.setVisibility(View.VISIBLE);
                    } else {
                        VisitorData.VisitorBean bean = new VisitorData.VisitorBean();
                        bean.setType(2);
                        bean.setTips(getString(R.string.one_month_visitor));
                        List<VisitorData.VisitorBean> listData = new ArrayList<>();
                        listData.add(bean);
                        visitorData.setList(listData);
                        mAdapter.update(visitorData, false);
                    }
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    break;
                }

                mPage += 1;
                mViewEmpty.setVisibility(View.GONE);

                // The wrapper is marked VIP with 1; this path updates neither the user service nor
                // the host activity.
                visitorData.setIsVip(1);
                visitorData.setList(list);

                mAdapter.update(visitorData, isRefresh);
                break;
            }
            default:
                break;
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
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Shows the non-null message as a snackbar.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(Object data) {

    }

}
