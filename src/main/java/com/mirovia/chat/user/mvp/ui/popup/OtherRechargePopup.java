/*
 * Bottom-anchored popup for buying a gold package, headed by a searched user's avatar, nickname
 * and ID. updateView fills a first-recharge list and a common list and preselects one package.
 * Clicks in either list, both pay buttons, the coupon link and setBestCouponView all share that
 * single selection in mRecharge. Package ids reach the caller as strings through OnChildListener.
 * The caller is expected to answer onItemSelect with setBestCouponView, and to call updateGold
 * after a successful payment so the running total shown grows.
 */
package com.mirovia.chat.user.mvp.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.db.entity.SearchUser;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.adapter.RechargeAdapter;
import com.mirovia.chat.user.mvp.model.entity.CouponBean;
import com.mirovia.chat.user.mvp.model.entity.RechargeData;
import com.luck.picture.lib.tools.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class OtherRechargePopup extends BasePopupWindow {
    /**
     * The one selected package shared by both lists. While it is null, the pay buttons and the
     * coupon link show a toast and do nothing else.
     */
    private RechargeData.CommonTopUp mRecharge;

    private RechargeAdapter mDiscountAdapter;
    private RechargeAdapter mFirstAdapter;
    private RecyclerView mFirstRecyclerView;
    private RecyclerView mDiscountRecyclerView;
    private LinearLayout mLLOtherMoney;
    private View mTvAliPay;
    private TextView mTvDiscount;
    private TextView mTvWeChatPay;
    private TextView mTvGold;
    private TextView mTvMoney;
    private TextView mTvDesc;
    private TextView mTvName;
    private TextView mTvID;
    private TextView mTvTipsAli;
    private ImageView mIvHead;
    private ImageView mIvFirstRecharge;
    private View mViewCoupon;
    private ImageView mIvClose;
    private TextView tvAgreement;
    private OnChildListener mOnChildListener;

    /**
     * Golds plus give_golds of the current selection, recomputed whenever the selection changes.
     */
    private int mSelectGold = 0;
    /**
     * Running total fed by updateGold; no shown code resets it.
     */
    private int mTotalGold = 0;

    private TextView mTvGoto;

    /**
     * The findViewById calls below rely on the content view from onCreateContentView being in
     * place once super(context) has returned.
     */
    public OtherRechargePopup(Context context, SearchUser searchUser) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        mTvGoto = findViewById(R.id.tv_goto);
        tvAgreement = findViewById(R.id.tv_agreement);
        mFirstRecyclerView = findViewById(R.id.rv_first_recharge);
        mDiscountRecyclerView = findViewById(R.id.rv_super_discount);
        mLLOtherMoney = findViewById(R.id.ll_other_account);
        mIvHead = findViewById(R.id.iv_user_head);
        mTvName = findViewById(R.id.tv_name);
        mTvID = findViewById(R.id.tv_id);
        mTvAliPay = findViewById(R.id.tv_alipay);
        mTvGold = findViewById(R.id.tv_gold);
        mTvWeChatPay = findViewById(R.id.tv_wechat);
        mIvFirstRecharge = findViewById(R.id.iv_first_recharge);
        mIvClose = findViewById(R.id.iv_close);
        mTvMoney = findViewById(R.id.tv_money);
        mTvDiscount = findViewById(R.id.tv_discount);
        mViewCoupon = findViewById(R.id.view_coupon);
        mTvAliPay = findViewById(R.id.tv_alipay);
        mTvDesc = findViewById(R.id.tv_desc);
        mTvTipsAli = findViewById(R.id.tv_tips_ali);

        // Both lists start empty; updateView supplies their data later.
        mFirstAdapter = new RechargeAdapter(new ArrayList<>());
        mDiscountAdapter = new RechargeAdapter(new ArrayList<>());


        mFirstRecyclerView.setAdapter(mFirstAdapter);
        mDiscountRecyclerView.setAdapter(mDiscountAdapter);

        mFirstRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDiscountRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // With a null user the header views keep their layout defaults.
        if (searchUser != null) {
            GlideUtil.loadRoundImage(searchUser.getHead(), mIvHead, QMUIDisplayHelper.dpToPx(6));
            mTvName.setText(searchUser.getNickname());
            mTvID.setText("ID:" + searchUser.getId());
        }

        mIvClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tvAgreement.setOnClickListener(v -> {
            RouterHelper.jumpWebActivity(getContext(), ConfigConstants.Web.WEB_CHARGE_AGREEMENT, "");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Notifies the listener before opening a chat with the fixed conversation id and a
        // customer-service title, then closes the popup.
        mLLOtherMoney.setOnClickListener(v -> {
            if (mOnChildListener != null) {
                mOnChildListener.otherMoneyRecharge();
            }
            RouterHelper.jumpC2CChatActivity(getContext(), "10004", getContext().getString(R.string.yiqi_recharge_customer_service), "", "other");
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The coupon page URL carries the selected package, e.g. price 30 and id 7 give
        // "?goldPrice=30&goldId=7"; without a selection only a toast appears.
        mViewCoupon.setOnClickListener(v -> {
            if (mRecharge == null) {
                ToastUtils.s(getContext(), getContext().getString(R.string.sele_recharge_meal));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String goldPrice = "" + mRecharge.getPrice();
            String goldId = "" + mRecharge.getId();
            RouterHelper.jumpWebActivity(getContext(), ConfigConstants.Web.WEB_CASH_COUPON + "?goldPrice=" + goldPrice + "&goldId=" + goldId, getContext().getString(R.string.mine_cash_coupon));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Moving the selection clears the old item's flag first. Both adapters are refreshed
        // because the old item may sit in the other list. For example, golds 100 and give_golds 20
        // give mSelectGold 120.
        mFirstAdapter.setOnItemClickListener((view, data) -> {
            if (mRecharge != null) {
                mRecharge.setSelect(false);
            }
            mRecharge = data;
            mRecharge.setSelect(true);
            mSelectGold = data.getGolds() + data.getGive_golds();
            mFirstAdapter.notifyDataSetChanged();
            mDiscountAdapter.notifyDataSetChanged();
            if (mOnChildListener != null) {
                mOnChildListener.onItemSelect("" + mRecharge.getId());
            }
        });

        // Same steps as the first-list listener, so picking in either list replaces any selection
        // in the other.
        mDiscountAdapter.setOnItemClickListener((view, data) -> {
            if (mRecharge != null) {
                mRecharge.setSelect(false);
            }
            mRecharge = data;
            mRecharge.setSelect(true);
            mSelectGold = data.getGolds() + data.getGive_golds();
            mFirstAdapter.notifyDataSetChanged();
            mDiscountAdapter.notifyDataSetChanged();
            if (mOnChildListener != null) {
                mOnChildListener.onItemSelect("" + mRecharge.getId());
            }
        });

        // The selected package id is passed as a string, e.g. id 7 becomes "7"; with nothing
        // selected only the toast is shown.
        mTvAliPay.setOnClickListener(v -> {
            if (mRecharge != null) {
                if (mOnChildListener != null) {
                    mOnChildListener.onAliPay("" + mRecharge.getId());
                }
            } else {
                ToastUtils.s(getContext(), getContext().getString(R.string.sele_recharge_meal));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mTvWeChatPay.setOnClickListener(v -> {
            if (mRecharge != null) {
                if (mOnChildListener != null) {
                    mOnChildListener.onWechatPay("" + mRecharge.getId());
                }
            } else {
                ToastUtils.s(getContext(), getContext().getString(R.string.sele_recharge_meal));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_other_recharge);
    }

    public void setOnChildListener(OnChildListener onPayListener) {
        mOnChildListener = onPayListener;
    }

    /**
     * chargeData must be non-null, since it is dereferenced at once. The selection is dropped
     * first, then item 0 of the first-recharge list is preselected when that list has items.
     * Otherwise the first-recharge header and list are hidden, and the common list may supply the
     * selection instead.
     */
    public void updateView(RechargeData chargeData) {
        mRecharge = null;
        if (chargeData.getFirstTopUp() != null && chargeData.getFirstTopUp().size() > 0) {
            mFirstAdapter.setNewData(chargeData.getFirstTopUp());
            mIvFirstRecharge.setVisibility(View.VISIBLE);
            mFirstRecyclerView.setVisibility(View.VISIBLE);
            // onItemSelect fires for the preselected item as well, so the caller can fetch its
            // coupon just as it would after a click.
            mRecharge = mFirstAdapter.getItem(0);
            mRecharge.setSelect(true);
            mFirstAdapter.notifyItemChanged(0);
            mSelectGold = mRecharge.getGolds() + mRecharge.getGive_golds();//保存选中金币
            if (mOnChildListener != null) {
                mOnChildListener.onItemSelect("" + mRecharge.getId());
            }

        } else {
            mIvFirstRecharge.setVisibility(View.GONE);
            mFirstRecyclerView.setVisibility(View.GONE);

        }

        // The Alipay tip appears only when the note holds non-empty getZhiFuBao text.
        if (chargeData.getNote() != null && !TextUtils.isEmpty(chargeData.getNote().getZhiFuBao())) {
            mTvTipsAli.setVisibility(View.VISIBLE);
            mTvTipsAli.setText(chargeData.getNote().getZhiFuBao());
        } else {
            mTvTipsAli.setVisibility(View.GONE);
        }

        // An empty common list leaves nothing selected when no first-recharge item was picked.
        if (chargeData.getCommonTopUp() != null) {
            // When getCommonTopUp is null, this block is skipped and the common adapter keeps
            // whatever items it showed before.
            mDiscountAdapter.setNewData(chargeData.getCommonTopUp());
            if (mRecharge == null && chargeData.getCommonTopUp().size() > 0) {
                mRecharge = mDiscountAdapter.getItem(0);
                mRecharge.setSelect(true);
                mDiscountAdapter.notifyItemChanged(0);
                mSelectGold = mRecharge.getGolds() + mRecharge.getGive_golds();//保存选中金币
                if (mOnChildListener != null) {
                    mOnChildListener.onItemSelect("" + mRecharge.getId());
                }
            }
        }
    }

    /**
     * Each call adds the current selection's golds to the total, e.g. 120 after one call and 240
     * after a second with the same package. The label is only ever made visible here, never hidden
     * again.
     */
    public void updateGold() {
        mTotalGold += mSelectGold;
        if (mTotalGold > 0) {
            mTvGold.setVisibility(View.VISIBLE);
            mTvGold.setText("" + mTotalGold);
        }
    }

    /**
     * Every goldID passed here is the package id turned into a string with "" + getId().
     */
    public interface OnChildListener {
        void onWechatPay(String goldID);

        void onAliPay(String goldID);

        void otherMoneyRecharge();

        void onItemSelect(String goldID);
    }

    /**
     * Shows the best coupon for the current package. It returns early with no coupon or no
     * selection. A coupon tied to a different goldId leaves the label and colour unchanged, and
     * the price below is shown without it.
     */
    public void setBestCouponView(CouponBean coupon) {
        if (coupon == null) {
            return;
        }
        if (mRecharge == null) {
            return;
        }
        // A coupon with no goldId applies to any package; one with a goldId only updates the label
        // when it matches the selected id.
        if (!TextUtils.isEmpty(coupon.getGoldId()) && mRecharge != null) {
            if (TextUtils.equals(coupon.getGoldId(), mRecharge.getId() + "")) {
                mTvDiscount.setText(coupon.getDesc());
                if (!TextUtils.isEmpty(coupon.getColor())) {
                    // Color.parseColor throws IllegalArgumentException on a colour string it
                    // cannot parse.
                    mTvGoto.setTextColor(Color.parseColor(coupon.getColor()));
                    mTvDiscount.setTextColor(Color.parseColor(coupon.getColor()));
                } else {
                    mTvGoto.setTextColor(Color.parseColor("#9600FF"));
                    mTvDiscount.setTextColor(Color.parseColor("#9600FF"));
                }
            }
        } else if (mRecharge != null) {
            mTvDiscount.setText(coupon.getDesc());
            if (!TextUtils.isEmpty(coupon.getColor())) {
                mTvGoto.setTextColor(Color.parseColor(coupon.getColor()));
                mTvDiscount.setTextColor(Color.parseColor(coupon.getColor()));
            } else {
                mTvGoto.setTextColor(Color.parseColor("#9600FF"));
                mTvDiscount.setTextColor(Color.parseColor("#9600FF"));
            }
        }
        // The shown price is the package price minus the coupon amount of a coupon for it. For
        // example, 30 minus 5 displays ￥25.
        double lessMoney = TextUtils.isEmpty(coupon.getGoldId()) || TextUtils.equals(coupon.getGoldId(), mRecharge.getId() + "") ? coupon.getLessMoney() : 0;
        // The amount is written with a 22 sp font size after a currency sign.
        SpanUtils.with(mTvMoney)
                .append("￥").setFontSize(22, true)
                .append(String.valueOf(mRecharge.getPrice() - lessMoney)).setFontSize(22, true)
                .create();
        // The struck-through original price is shown only when a discount actually applies; with
        // lessMoney 0 it is hidden.
        if (lessMoney > 0) {
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText("￥" + mRecharge.getPrice());
            mTvDesc.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            mTvDesc.setVisibility(View.GONE);
        }
    }
}
