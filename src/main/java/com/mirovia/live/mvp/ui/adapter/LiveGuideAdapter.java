/*
 * Pages through two fixed guide images, each filling its page as a full-size ImageView.
 */
package com.mirovia.live.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mirovia.live.R;

import java.util.ArrayList;
import java.util.List;

public class LiveGuideAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Drawable ids in display order, filled once in the constructor and never changed.
     */
    private final List<Integer> mData = new ArrayList<>();

    public LiveGuideAdapter() {
        mData.add(R.drawable.ic_live_guide_1);
        mData.add(R.drawable.ic_live_guide_2);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is built in code rather than inflated, with MATCH_PARENT on both axes so each
        // image fills the page.
        ImageView view = new ImageView(parent.getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
