/*
 * Lists place search results in a RecyclerView, with each row showing a place name and its
 * address. setPoiItemList replaces the whole list and redraws it. A click on a row passes that
 * row's PoiSearchItem to the listener set with setOnItemClickListener, if one is set.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.location.model.PoiSearchItem;
import com.mirovia.chat.user.R;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {

    private List<PoiSearchItem> mPoiItemList = new ArrayList<>();

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * don't show until this is called again. A null argument throws in addAll.
     */
    public void setPoiItemList(List<PoiSearchItem> poiItemList) {
        mPoiItemList.clear();
        mPoiItemList.addAll(poiItemList);
        notifyDataSetChanged();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(PoiSearchItem address);
    }


    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, int position) {
        // 是否显示分割线
        holder.mSplitLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        String addressName = mPoiItemList.get(holder.getAdapterPosition()).getPosition();
        String detailsAddress = mPoiItemList.get(holder.getAdapterPosition()).getAddress();
        holder.mTvAddressName.setText(addressName);
        holder.mTvDetailsAddress.setText(detailsAddress);
        // A new listener is set on every bind, replacing the one from the holder's previous item.
        // It looks up the item at click time by the holder's current position, not the bound
        // position.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mPoiItemList.get(holder.getAdapterPosition()));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mPoiItemList.size();
    }

    /**
     * Caches the divider and the two text views once per inflated row, so binding does not search
     * the view tree again.
     */
    static class AddressHolder extends RecyclerView.ViewHolder {
        private View mSplitLine;
        private TextView mTvAddressName;
        private TextView mTvDetailsAddress;

        public AddressHolder(View itemView) {
            super(itemView);
            mSplitLine = itemView.findViewById(R.id.split_line);
            mTvAddressName = itemView.findViewById(R.id.tv_address_name);
            mTvDetailsAddress = itemView.findViewById(R.id.tv_details_address);
        }
    }
}
