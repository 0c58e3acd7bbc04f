/*
 * Shows one trend's paged list of likes or of gift logs, and lets the user like the trend or send
 * the offered gift from a button under the list. onViewCreated binds the views, reads type,
 * position and trend from the arguments, asks the presenter for page 1, and wires pull-to-refresh,
 * load-more and the button. The presenter hands results back through operateSuccess, routed by an
 * operate-type code. mPageIndex is the shared paging state: refresh resets it to 1, load-more
 * raises it, and only page 1 replaces the list, sets mGift and the button text. Gift-send results
 * and operate type 3 are posted on the EventBus under the tag "event_close_great" together with
 * mPosition.
 */
package com.mirovia.chat.trend.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.di.component.DaggerTrendComponent;
import com.mirovia.chat.trend.mvp.contract.TrendContract;
import com.mirovia.chat.trend.mvp.model.entity.GreatListBean;
import com.mirovia.chat.trend.mvp.presenter.TrendPresenter;
import com.mirovia.chat.trend.mvp.ui.adapter.GreatAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @Description 赞和打赏列表
 */
public class GreatListFragment extends YiQiBaseFragment<TrendPresenter> implements TrendContract.View {

    /**
     * Selects the list the presenter loads and the adapter renders; the icon and empty-view
     * branches treat any value other than TYPE_GREAT like TYPE_GIFT.
     */
    public static final int TYPE_GREAT = 1;
    public static final int TYPE_GIFT = 2;

    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_POSITION ="key_position";
    public static final String KEY_TREND ="key_trend";

    /**
     * Page numbers start at 1; operateSuccess and showEmpty test mPageIndex == 1 to tell a first
     * page from an appended one.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;

    private int mType = TYPE_GREAT;

    private int mPosition;

    private TrendsBean mTrend;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private GreatAdapter mAdapter;
    private LinearLayout mGroupEmpty;
    private ImageView mIvIcon;
    private TextView mTvTips;
    private View mViewClick;
    private TextView mTvSend;
    private ImageView mIvGift;

    /**
     * Gift offered for sending, set from the page-1 response or the empty response; while it is
     * null, a click in gift mode does nothing.
     */
    private GreatListBean.Gift mGift;

    /**
     * Operate-type codes sent with presenter requests and matched in operateSuccess to route each
     * result.
     */
    private static final int OPERATE_TYPE_LOAD = 256;
    private static final int OPERATE_TYPE_GREAT = 512;
    private static final int OPERATE_TYPE_SEND_GIFT = 768;

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter through GreatListFragment_MembersInjector, so this must run
        // before onViewCreated uses the presenter.
        DaggerTrendComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_great_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mGroupEmpty = view.findViewById(R.id.group_empty);
        mIvIcon = view.findViewById(R.id.iv_icon);
        mTvTips = view.findViewById(R.id.tv_tips);
        mViewClick = view.findViewById(R.id.view);
        mIvGift = view.findViewById(R.id.iv_gift);
        mTvSend = view.findViewById(R.id.tv_grab);

        // Without arguments the defaults stay (TYPE_GREAT, position 0, no trend), and no initial
        // load is requested.
        if (getArguments() != null) {
            mType = getArguments().getInt(KEY_TYPE);
            mPosition = getArguments().getInt(KEY_POSITION);
            mTrend = (TrendsBean) getArguments().getSerializable(KEY_TREND);
        }

        if (mPresenter != null && mTrend != null) {
            mPresenter.getGreatList(OPERATE_TYPE_LOAD, mTrend.getId(), mType, mPageIndex, mPageSize);
        }

        if (mType == TYPE_GREAT) {
            mIvGift.setVisibility(View.GONE);
        } else {
            mIvGift.setVisibility(View.VISIBLE);
        }

        // Load-more raises the page before asking, so after page 1 the request is page 2 of 20
        // items; refresh resets to 1 so the next result replaces the list instead of appending.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPageIndex++;

                if (mPresenter != null) {
                    mPresenter.getGreatList(OPERATE_TYPE_LOAD, mTrend.getId(), mType, mPageIndex, mPageSize);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageIndex = 1;
                if (mPresenter != null) {
                    mPresenter.getGreatList(OPERATE_TYPE_LOAD, mTrend.getId(), mType, mPageIndex, mPageSize);
                }
            }
        });
        // The adapter starts empty and gets its rows in operateSuccess.
        mAdapter = new GreatAdapter(new ArrayList<>(), mType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewClick.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Gift mode needs a loaded mGift and non-empty user and trend ids; like mode also
                // passes mPosition and true to trendsLike.
                if (mType == TYPE_GIFT) {
                    if (mGift != null && !TextUtils.isEmpty(mTrend.getU_id()) && !TextUtils.isEmpty(mTrend.getId())) {
                        mPresenter.sendGift(OPERATE_TYPE_SEND_GIFT, mTrend.getU_id(), mGift.getId(), mTrend.getId());
                    } else {
                        return;
                    }
                } else {
                    if (mPresenter != null && mTrend != null && !TextUtils.isEmpty(mTrend.getU_id()) && !TextUtils.isEmpty(mTrend.getId())) {
                        mPresenter.trendsLike(mPosition, mTrend.getId(), mTrend.getU_id(), true, mTrend.getC_type(), mTrend.getSubject(), mTrend.getImgs());
                    }
                }
            }
        });
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // Both refresh and load-more indicators are ended first, so the spinner stops whatever the
        // payload holds.
        if (operate_type == OPERATE_TYPE_LOAD) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            if (obj instanceof GreatListBean) {
                mGroupEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                GreatListBean bean = (GreatListBean) obj;
                // A page is empty only with neither a firstLike entry nor any logs; showEmpty
                // ignores it unless this is page 1.
                if (bean.getFirstLike() == null && (bean.getLogs() == null || bean.getLogs().size() == 0)) {
                    //空列表
                    showEmpty(bean);
                } else {
                    mGroupEmpty.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    // Page 1 resets the button to the like label; in gift mode it is replaced
                    // below by the priced gift text.
                    if (mPageIndex == 1) {
                        mTvSend.setText(requireContext().getString(R.string.great));
                    }

                    // A page with no logs ends paging, for example a page holding only a
                    // firstLike.
                    if (bean.getLogs() == null || bean.getLogs().size() == 0) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    List<GreatListBean.Great> list = new ArrayList<>();
                    // On page 1 the firstLike entry is flagged and put on top, in gift mode the
                    // first log is flagged as list top, and the built list replaces the adapter
                    // data.
                    if (mPageIndex == 1) {
                        mGift = bean.getGift();
                        if (bean.getFirstLike() != null) {
                            bean.getFirstLike().setFirstGreat(true);
                            list.add(bean.getFirstLike());
                        }

                        if (mType == TYPE_GIFT) {
                            if (bean.getLogs() != null && bean.getLogs().size() > 0) {
                                bean.getLogs().get(0).setListTop(true);
                            }
                        }

                        if (bean.getLogs() != null) {
                            list.addAll(bean.getLogs());
                        }
                        mAdapter.setNewData(list);

                        if (mType == TYPE_GIFT && mGift != null) {
                            // MessageFormat fills the gift price into the string resource pattern.
                            mTvSend.setText(MessageFormat.format(requireContext().getString(R.string.trend_send_gift), mGift.getPrice()));
                            GlideUtil.load(mIvGift, mGift.getImg());
                        }
                    } else {
                        // Later pages append only their logs; a firstLike in a later response is
                        // not shown.
                        if (bean.getLogs() != null) {
                            list.addAll(bean.getLogs());
                        }
                        mAdapter.addData(bean.getLogs());
                    }
                }
            } else {
                showEmpty((GreatListBean) obj);
            }
        } else if (operate_type == OPERATE_TYPE_SEND_GIFT) {
            // The server's JsonObject gets this item's position and the gift's svgaUrl added
            // before it is posted to subscribers of the tag.
            if (obj instanceof JsonObject) {
                JsonObject object = (JsonObject) obj;
                object.addProperty("position", mPosition);
                object.addProperty("svgaUrl", mGift.getSvgaUrl());
                EventBus.getDefault().post(obj, "event_close_great");
                ToastUtils.showShort(requireContext().getString(R.string.send_gift_success));
            }
        }else if(operate_type == 3){
            // Operate type 3 posts only the position under the same tag.
            EventBus.getDefault().post(mPosition, "event_close_great");
        }
    }

    /**
     * Acts on page 1 only: hides the list, shows the type-specific empty icon and tips, and stops
     * further load-more. It still takes the gift from the response, so a gift can be sent while
     * the list is empty.
     */
    private void showEmpty(GreatListBean obj) {
        if (mPageIndex != 1) {
            return;
        }
        mRecyclerView.setVisibility(View.GONE);
        mGroupEmpty.setVisibility(View.VISIBLE);

        if (mType == TYPE_GREAT) {
            mIvIcon.setImageResource(R.drawable.ic_trend_great);
            mTvTips.setText(requireContext().getString(R.string.no_great));
            mTvSend.setText(requireContext().getString(R.string.grab_first_great));
        } else {
            mIvIcon.setImageResource(R.drawable.ic_trend_gift);
            mTvTips.setText(requireContext().getString(R.string.no_gift));
        }
        mRefreshLayout.finishLoadMoreWithNoMoreData();

        mGift = obj.getGift();

        if (mType == TYPE_GIFT && mGift != null) {
            mTvSend.setText(MessageFormat.format(requireContext().getString(R.string.trend_send_gift), mGift.getPrice()));
            GlideUtil.load(mIvGift, mGift.getImg());
        }
    }

    /**
     * 显示 赞和礼物列表
     */
    public static GreatListFragment newInstance(int type, int position, TrendsBean trendsBean) {
        // Packs type, position and the serializable trend into the arguments that onViewCreated
        // reads.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_POSITION, position);
        bundle.putSerializable(KEY_TREND, trendsBean);
        GreatListFragment fragment = new GreatListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
