/*
 * Binds conversion options in which points are exchanged for money or for gold. Type 1 means money
 * and every other type means gold. Each row shows the reward, the points cost, and a color and
 * background for its type. A tap goes to the money listener or the gold listener, chosen by that
 * same type.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.module.entity.IntegrationTansform;

import java.text.MessageFormat;

public class IncomeAdapter extends BaseQuickAdapter<IntegrationTansform.Type, BaseViewHolder> {

    private OnGoldItemClickListener mGoldListener;
    private OnMoneyItemClickListener mMoneyListener;

    public IncomeAdapter() {
        super(R.layout.item_integral_conversion);
    }

    public void setOnMoneyListener(OnMoneyItemClickListener listener) {
        mMoneyListener = listener;
    }

    public void setOnGoldListener(OnGoldItemClickListener listener) {
        mGoldListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegrationTansform.Type item) {
        boolean isMoney = item.getType() == 1;
        // The money text is filled by String.format from the price as a string, while the gold
        // text goes through MessageFormat. So the money resource needs a %-style placeholder and
        // the gold resource a {0}-style one.
        helper.setText(R.id.tv_name, isMoney ? String.format(mContext.getString(R.string.money_count), String.valueOf(item.getPrice())) : MessageFormat.format(mContext.getString(R.string.gold_count), item.getGold()))
                .setText(R.id.tv_integral, String.format(mContext.getResources().getString(R.string.integral_price), item.getPoints()))
                .setTextColor(R.id.tv_name, isMoney ? mContext.getResources().getColor(R.color.color_f5b619) : mContext.getResources().getColor(R.color.color_primary));
        helper.itemView.setBackgroundResource(isMoney ? R.drawable.shape_jifen_rmb : R.drawable.shape_jifen_gold);
        // isMoney and item are captured at bind time; if the matching listener is unset, the tap
        // does nothing.
        helper.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (isMoney) {
                    if (mMoneyListener != null) {
                        mMoneyListener.onClick(item);
                    }
                } else {
                    if (mGoldListener != null) {
                        mGoldListener.onClick(item);
                    }
                }
            }
        });
    }

    public interface OnMoneyItemClickListener {
        void onClick(IntegrationTansform.Type item);
    }

    public interface OnGoldItemClickListener {
        void onClick(IntegrationTansform.Type item);
    }
}
