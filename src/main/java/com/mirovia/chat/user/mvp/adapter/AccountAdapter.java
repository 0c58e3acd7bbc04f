/*
 * Shows searched user accounts with avatar, nickname and ID, and lets the host react to row taps
 * and deletions through OnClickListener. update replaces the contents of the adapter's own list.
 * The delete button removes an entry from that list directly, and getData exposes the same live
 * list.
 */
package com.mirovia.chat.user.mvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.db.entity.SearchUser;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.user.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.Holder> {

    /**
     * Owned by the adapter; update copies into it rather than keeping the caller's list, so later
     * changes to that list are not seen here.
     */
    private List<SearchUser> mData = new ArrayList<>();

    private AccountAdapter.OnClickListener mOnClickListener;

    @Override
    public AccountAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
        return new AccountAdapter.Holder(itemView);
    }

    @Override
    public void onBindViewHolder(AccountAdapter.Holder holder, int position) {
        final SearchUser user = mData.get(position);
        GlideUtil.loadRoundImage(user.getHead(), (ImageView) holder.getView(R.id.iv_head), QMUIDisplayHelper.dpToPx(8));
        ((TextView) holder.getView(R.id.tv_name)).setText(user.getNickname());
        ((TextView) holder.getView(R.id.tv_id)).setText("ID：" + user.getId());
        // Hides the separator view above the first row and shows it on all others; both branches
        // are needed because holders are reused across positions.
        if (position == 0) {
            holder.getView(R.id.view).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemClick(user);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.getView(R.id.iv_delete).setOnClickListener(v -> {
            // Removes by the position captured at bind time, then rebinds every row so the
            // remaining holders pick up their new positions; the listener gets the removed user
            // afterwards.
            mData.remove(position);
            notifyDataSetChanged();
            if (mOnClickListener != null) {
                mOnClickListener.onDelete(user);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }

        public <T extends View> T getView(int id) {
            return itemView.findViewById(id);
        }
    }

    public List<SearchUser> getData() {
        return mData;
    }

    /**
     * data must be non-null, because addAll on a null collection throws.
     */
    public void update(List<SearchUser> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onItemClick(SearchUser item);

        void onDelete(SearchUser item);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
