/*
 * Fills a medal grid through the DefaultAdapter base, which asks this class for a layout id and a
 * holder and then passes each MedalBean to the holder's setData. The show-count setting is copied
 * into each holder when the holder is made.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.mirovia.chat.expose.model.MedalBean;
import com.mirovia.chat.user.R;

import java.util.List;

public class UserMedalAdapter extends DefaultAdapter<MedalBean> {

    private boolean mIsShowCount;

    public UserMedalAdapter(List<MedalBean> infos) {
        super(infos);
    }

    /**
     * Holders read this value only when they are created in getHolder, so holders made earlier
     * keep the old value.
     */
    public void isShowCount(boolean isShowCount) {
        mIsShowCount = isShowCount;
    }

    @Override
    public BaseHolder<MedalBean> getHolder(View v, int viewType) {
        return new GiftReceivedHolder(v, mIsShowCount);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_gift_received;
    }

    /**
     * Binds one medal: loads its image, sets its name and hides the count label.
     */
    static class GiftReceivedHolder extends BaseHolder<MedalBean> {

        private ImageView mIvGift;
        private TextView mTvGiftName, mTvCount;
        private ImageView ivMedalWear, ivMedalNotGet;
        private boolean mIsShowCount;

        GiftReceivedHolder(View itemView, boolean isShowCount) {
            super(itemView);
            mIsShowCount = isShowCount;
            mIvGift = itemView.findViewById(R.id.iv_gift);
            mTvGiftName = itemView.findViewById(R.id.tv_gift_name);
            mTvCount = itemView.findViewById(R.id.tv_count);
            ivMedalWear = itemView.findViewById(R.id.ivMedalWear);
            ivMedalNotGet = itemView.findViewById(R.id.ivMedalNotGet);
        }

        @Override
        public void setData(MedalBean data, int position) {
            // The same circle drawable serves as both placeholder and error image, so a failed
            // load looks like one still in progress.
            Glide.with(mIvGift.getContext())
                    .load(data.getImg())
                    .apply(new RequestOptions()
                            .fitCenter()
                            .placeholder(R.drawable.ic_default_circle)
                            .error(R.drawable.ic_default_circle))
                    .into(mIvGift);
            mTvGiftName.setText(data.getName());
            // The count label is hidden on every bind.
            mTvCount.setVisibility(View.GONE);
        }
    }
}
