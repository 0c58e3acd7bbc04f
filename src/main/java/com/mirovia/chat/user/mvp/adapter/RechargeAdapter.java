/*
 * Renders recharge packages as selectable cards with gold amount, bonus, promotion text, badges
 * and price, and forwards card taps to an OnItemClickListener. convert resets visibility and
 * colours on each bind before applying per-item values, because holders are recycled. formatDouble
 * prints the price without trailing zeros for whole amounts.
 */
package com.mirovia.chat.user.mvp.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.model.entity.RechargeData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 充值列表适配器
 */
public class RechargeAdapter extends BaseQuickAdapter<RechargeData.CommonTopUp, BaseViewHolder> {

    private RechargeAdapter.OnItemClickListener mOnItemClickListener;

    public RechargeAdapter(List<RechargeData.CommonTopUp> data) {
        super(data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeData.CommonTopUp item) {
        ConstraintLayout cl_root = helper.getView(R.id.cl_root);
        cl_root.setSelected(item.isSelect());
        TextView tv_send = helper.getView(R.id.tv_send);

        // SpanUtils builds the gold text in segments, and nothing reaches tv_gold until create()
        // runs after the last append, so every append must come before that call.
        SpanUtils spanUtils = SpanUtils.with(helper.getView(R.id.tv_gold));
        spanUtils.append(item.getGolds() + "").setBold();
        tv_send.setVisibility(View.GONE);
        if (item.getGive_golds() > 0) {
            // Each style call applies to the segment appended just before it, so "+" and the bonus
            // number are both bold at 22dp, but only the number gets the colour.
            spanUtils.append("+")
                    .setFontSize(22, true).setBold()
                    .append(item.getGive_golds() + "")
                    .setFontSize(22, true).setBold()
                    .setForegroundColor(Color.parseColor("#7a84eb"));
        }

        if (!TextUtils.isEmpty(item.getContent())) {
            tv_send.setVisibility(View.VISIBLE);
            tv_send.setText(item.getContent());
        }

        helper.setVisible(R.id.tv_cost_effective, item.getBest() == 1);

        spanUtils.append(" ")
                .append(helper.itemView.getContext().getString(R.string.gold))
                .setFontSize(12, true);

        tv_send.setTextColor(Color.parseColor("#999999"));
        // A month card always shows the month-card label. Other packs show the first-recharge
        // label only when isFirstRecharge is true, and then tint the promotion text orange instead
        // of the grey set above.
        if (item.getIsMonthCard()) {
            helper.setText(R.id.tv_first_recharge, R.string.gold_month_card);
            helper.getView(R.id.tv_first_recharge).setVisibility(View.VISIBLE);
        } else {
            helper.setGone(R.id.tv_first_recharge, item.isFirstRecharge());
            if (item.isFirstRecharge()) {
                tv_send.setTextColor(Color.parseColor("#ff7b3e"));
            }
        }
        spanUtils.create();
        TextView tv_money = helper.getView(R.id.tv_money);
        tv_money.setText("¥" + formatDouble(item.getPrice()));
        cl_root.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RechargeData.CommonTopUp data);
    }

    public void setOnItemClickListener(RechargeAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * new BigDecimal(d) takes the double's exact binary value, and scale 2 with RoundingMode.UP
     * rounds away from zero. So 0.125 becomes 0.13, 12.5 stays 12.5, and 30.0 prints as "30"
     * because its difference from the rounded value is zero.
     */
    public static String formatDouble(double d) {
        BigDecimal bg = new BigDecimal(d);
        double num = bg.setScale(2, RoundingMode.UP).doubleValue();
        if (Math.round(num) - num == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }
}
