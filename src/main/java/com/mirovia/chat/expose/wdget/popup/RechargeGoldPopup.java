package com.mirovia.chat.expose.wdget.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.R;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.router.RouterHelper;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom popup for a quick gold recharge: the balance, the gold packages (tapping one opens the
 * payment-method screen for it, as the "goldPay" action does) and a link to free gold.
 */
public class RechargeGoldPopup extends BasePopupWindow {

    /** Request code of the payment-method screen, as for the "goldPay" action. */
    private static final int REQUEST_CODE_PAY = 101;

    private final LinearLayout mLlGoldList;

    public RechargeGoldPopup(Context context, OnClickFreeGold onClickFreeGold) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        mLlGoldList = findViewById(R.id.llGoldList);
        TextView tvBalance = findViewById(R.id.tvBalance);
        tvBalance.setText(MessageFormat.format(context.getString(R.string.recharge_gold_balance),
                LoginUserService.getInstance().getGold()));
        findViewById(R.id.tvFreeGold).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
                if (onClickFreeGold != null) {
                    onClickFreeGold.jumpFreeGold();
                }
            }
        });
        findViewById(R.id.ivClose).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
    }

    /**
     * Shows one row per gold package.
     */
    public void setDatas(List<RechargeGoldBean> datas) {
        mLlGoldList.removeAllViews();
        if (datas == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (RechargeGoldBean bean : datas) {
            View item = inflater.inflate(R.layout.item_recharge_gold, mLlGoldList, false);
            TextView tvGold = item.findViewById(R.id.tvGold);
            TextView tvGive = item.findViewById(R.id.tvGiveGold);
            TextView tvPrice = item.findViewById(R.id.tvPrice);
            tvGold.setText(MessageFormat.format(getContext().getString(R.string.gold_count), bean.getGolds()));
            if (bean.getGive_golds() > 0) {
                tvGive.setVisibility(View.VISIBLE);
                tvGive.setText(MessageFormat.format(getContext().getString(R.string.recharge_gold_give), bean.getGive_golds()));
            } else {
                tvGive.setVisibility(View.GONE);
            }
            String price = BigDecimal.valueOf(bean.getPrice()).stripTrailingZeros().toPlainString();
            tvPrice.setText(MessageFormat.format(getContext().getString(R.string.recharge_gold_price), price));
            item.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    dismiss();
                    if (getContext() instanceof Activity) {
                        Activity activity = (Activity) getContext();
                        RouterHelper.jumpPaySelectActivityForResult(activity, REQUEST_CODE_PAY,
                                activity.getString(R.string.select_pay_type), R.drawable.ic_rmb,
                                activity.getString(R.string.gold_balance), price, "goldPay",
                                String.valueOf(bean.getId()), 1, "");
                    }
                }
            });
            mLlGoldList.addView(item);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_recharge_gold);
    }
}
