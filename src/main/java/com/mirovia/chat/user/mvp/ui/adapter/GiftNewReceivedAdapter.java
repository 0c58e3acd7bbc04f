/*
 * Lists the gifts a user has received, each row showing the gift picture, its name and, if
 * enabled, a count. The DefaultAdapter base class builds rows from getLayoutId and getHolder and
 * then calls setData on each holder. The count flag is copied into each holder at the moment it is
 * created, not read again on bind.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.module.entity.GiftNewBean;

import java.util.List;

public class GiftNewReceivedAdapter extends DefaultAdapter<GiftNewBean> {
    private boolean mIsShowCount;

    public GiftNewReceivedAdapter(List<GiftNewBean> infos) {
        super(infos);
    }

    /**
     * Affects only holders created after this call, since each holder keeps its own copy of the
     * flag, so it should be set before the list is first laid out.
     */
    public void isShowCount(boolean isShow) {
        this.mIsShowCount = isShow;
    }

    @Override
    public BaseHolder<GiftNewBean> getHolder(View v, int viewType) {
        return new GiftReceivedHolder(v, mIsShowCount);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_gift_received;
    }

    static class GiftReceivedHolder extends BaseHolder<GiftNewBean> {
        private ImageView mIvGift;
        private TextView mTvGiftName;
        private TextView mTvCount;
        private boolean mIsShowCount;

        /**
         * isEdit is the count flag handed over by the adapter.
         */
        GiftReceivedHolder(View itemView, boolean isEdit) {
            super(itemView);
            this.mIsShowCount = isEdit;
            mIvGift = itemView.findViewById(R.id.iv_gift);
            mTvGiftName = itemView.findViewById(R.id.tv_gift_name);
            mTvCount = itemView.findViewById(R.id.tv_count);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setData(GiftNewBean data, int position) {
            // The default circle drawable shows while the picture loads and stays if loading
            // fails.
            Glide.with(mIvGift.getContext())
                    .load(data.getImg())
                    .apply(new RequestOptions()
                            .fitCenter()
                            .placeholder(R.drawable.ic_default_circle)
                            .error(R.drawable.ic_default_circle))
                    .into(mIvGift);
            // The count appears as a multiplication sign followed by the number, for example ×3;
            // without the flag the view is removed from the layout.
            if (mIsShowCount) {
                mTvCount.setText("×" + data.getNum());
            }else {
                mTvCount.setVisibility(View.GONE);
            }

            mTvGiftName.setText(data.getTitle());
        }
    }
}
