/*
 * Binds top-up offers into selectable cards that show the coin amount, a price prefixed with ¥, a
 * line of extra text and a first-recharge tag. The isPayUser flag fixes the layout for the whole
 * adapter and also picks the highlight colour. Each card's selected state mirrors the item's
 * select flag, so changing the selection means updating the items and rebinding.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.model.entity.RechargeData;

import java.util.List;

public class FastPayAdapter extends BaseQuickAdapter<RechargeData.CommonTopUp, BaseViewHolder> {
    int chromaColor = Color.parseColor("#7a84eb");
    boolean isPayUser;

    public FastPayAdapter(List<RechargeData.CommonTopUp> datas, boolean isPayUser) {
        super(isPayUser ? R.layout.item_fast_pay_layout_no_first: R.layout.item_fast_pay_layout, datas);
        this.isPayUser = isPayUser;
        if(isPayUser){
            chromaColor =Color.parseColor("#FF9E2C");
        }else{
            chromaColor =Color.parseColor("#7a84eb");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeData.CommonTopUp item) {
        TextView view = helper.getView(R.id.tv_gold);
        // The builder is bound to tv_gold and writes the coin count into it only when create()
        // runs further down.
        SpanUtils spanUtils = SpanUtils.with(view).append("" + item.getGolds());
        TextView tv_send = helper.getView(R.id.tv_send);
        // First-recharge offers get a highlighted colour for the extra line, and other offers get
        // grey.
        if (item.isFirstRecharge()) {
            tv_send.setTextColor(Color.parseColor("#ff7b3e"));
        } else {
            tv_send.setTextColor(Color.parseColor("#999999"));
        }
        // When there is no content text, the line falls back to the coin count followed by the
        // coins label.
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_send, StringUtils.null2Length0(item.getContent()));
        } else {
            helper.setText(R.id.tv_send, item.getGolds() + "金币");
        }
        spanUtils.create();
        helper.setText(R.id.tv_gold_unit, "金币")
                .setText(R.id.tv_money, "¥" + item.getPrice());

        helper.getView(R.id.cl_root).setSelected(item.isSelect());
        TextView textView = helper.getView(R.id.tv_tag);
        // The tag is hidden explicitly in the else branch because recycled rows may still show it
        // from an earlier first-recharge item.
        if (item.isFirstRecharge()) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
