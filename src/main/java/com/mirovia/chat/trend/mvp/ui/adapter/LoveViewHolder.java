/*
 * Holds a horizontal list of topics inside a header cell. The constructor wires a
 * LoveSubjectAdapter to the cell's RecyclerView once, and each setData call only swaps the
 * adapter's data for the list carried by the bean.
 */
package com.mirovia.chat.trend.mvp.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseHolder;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.mvp.model.entity.LoveParticipantsBean;
import com.mirovia.chat.trend.mvp.model.entity.LoveSubjectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 头部布局：横向的恋爱话题列表
 */
public class LoveViewHolder extends BaseHolder<LoveParticipantsBean> {
    private RecyclerView mRecyclerView;
    private LoveSubjectAdapter mAdapter;

    /**
     * Starts empty, so the inner list shows no items until the first setData.
     */
    private List<LoveSubjectBean> mData = new ArrayList<>();

    public LoveViewHolder(View itemView) {
        super(itemView);

        mRecyclerView = itemView.findViewById(R.id.recyclerView);
        mAdapter = new LoveSubjectAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void setData(LoveParticipantsBean data, int position) {
        // setNewData replaces the adapter's list and refreshes it, while the nested RecyclerView
        // and its layout manager are reused across binds.
        mAdapter.setNewData(data.getList());
    }
}
