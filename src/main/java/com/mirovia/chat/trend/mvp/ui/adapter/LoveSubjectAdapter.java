/*
 * Binds each topic entry to a card showing its title and a background image with rounded corners,
 * and opens the topic screen for that entry when the card is tapped.
 */
package com.mirovia.chat.trend.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.mvp.model.entity.LoveSubjectBean;

import java.util.List;

/**
 * 恋爱话题列表适配器，点击跳转到话题页
 */
public class LoveSubjectAdapter extends BaseQuickAdapter<LoveSubjectBean, BaseViewHolder> {
    public LoveSubjectAdapter(List<LoveSubjectBean> data) {
        // Every row uses the same layout, and the data list is handed to the base adapter.
        super(R.layout.item_trend_love_subject, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoveSubjectBean item) {
        helper.setText(R.id.tvSubjectLove, item.getTitle());
        GlideUtil.loadRoundImage(item.getImgUrl(), (ImageView) helper.getView(R.id.iv_bg), QMUIDisplayHelper.dpToPx(10));

        helper.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Passes both the id and the full entry to the router, using the mContext held by
                // the base adapter.
                RouterHelper.jumpTrendLoveActivity(mContext, item.getId(), item);
            }
        });
    }
}
