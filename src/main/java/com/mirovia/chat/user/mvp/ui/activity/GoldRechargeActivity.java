/*
 * Runs the gold top-up screen through UserInfoPresenter, with every reply arriving in
 * operateSuccess and routed by its operate type. loadData issues three requests. The grid is built
 * when the package list arrives and rebuilt if the month card arrives after it. Each build selects
 * a package and fetches that package's best coupon. The main flow keeps its state in mSelected and
 * mCoupon for pay, while the other-account flow keeps its own recipient, popup and coupon, so the
 * two never mix; both flows end in doPay.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.db.entity.SearchUser;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.router.provider.callback.PAYTYPE;
import com.mirovia.chat.expose.router.provider.callback.PayCallBack;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.adapter.RechargeAdapter;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.model.entity.CouponBean;
import com.mirovia.chat.user.mvp.model.entity.GoldMonthCard;
import com.mirovia.chat.user.mvp.model.entity.RechargeData;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.popup.OtherRechargePopup;
import com.mirovia.chat.user.mvp.ui.popup.RechargeInputPopup;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币充值: shows the gold balance, the recharge packages (with the month card while it is not
 * bought) and the best coupon for the selected package; tapping Alipay or WeChat creates an order
 * for it (with the coupon) at the backend and pays it through the pay provider. After a successful
 * payment the balance is loaded again and the pay provider opens the result page. "Another account"
 * asks for a user ID and recharges that user in {@link OtherRechargePopup}.
 */
public class GoldRechargeActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /**
     * These operate types are passed to the presenter and matched in operateSuccess. The wallet
     * reply instead arrives under UserInfoPresenter.OPERATE_USER_WALLET.
     */
    private static final int OPERATE_TYPE_RECHARGE = 1001;
    private static final int OPERATE_TYPE_MONTH_CARD = 1002;
    private static final int OPERATE_TYPE_COUPON = 1003;
    /**
     * Types 1004 to 1006 belong to the other-account flow and must stay distinct from 1001 to
     * 1003, so that their replies never touch the main selection.
     */
    private static final int OPERATE_TYPE_OTHER_USER = 1004;
    private static final int OPERATE_TYPE_OTHER_RECHARGE = 1005;
    private static final int OPERATE_TYPE_OTHER_COUPON = 1006;

    private TextView mTvMyGold;
    private TextView mTvTipsAli;
    private TextView mTvDiscount;
    private TextView mTvMoney;
    private TextView mTvDesc;
    private RechargeAdapter mAdapter;
    /**
     * Null until the first package list gives a selection; pay refuses to run while it is null.
     */
    private RechargeData.CommonTopUp mSelected;
    /**
     * The last package reply, kept so that a month-card reply arriving later can rebuild the grid
     * with the card in front.
     */
    private RechargeData mRechargeData;
    /**
     * Null until its reply arrives; it becomes a grid item only while isBuy is 0.
     */
    private GoldMonthCard mMonthCard;
    /** The best coupon for the selected package, or null. */
    private CouponBean mCoupon;
    private RechargeInputPopup mInputPopup;
    private OtherRechargePopup mOtherPopup;
    /**
     * Built from the UserCache found for the typed ID; its id is the recipient that payOther
     * passes to doPay.
     */
    private SearchUser mOtherUser;
    /** The best coupon for the package selected in the other-account popup, or null. */
    private CouponBean mOtherCoupon;
    /** Package to preselect, from the "goldId" extra (0 when none). */
    private int mGoldId;
    /** Where the screen was opened from, sent with the order as its source. */
    private String mPageFrom;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_gold_recharge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getString(R.string.recharge_gold_title));
        // 0 means no package was asked for, and showPackages treats 0 as "skip the id match".
        mGoldId = getIntent().getIntExtra("goldId", 0);
        mPageFrom = getIntent().getStringExtra("pageFrom");

        mTvMyGold = findViewById(R.id.tv_my_gold);
        mTvTipsAli = findViewById(R.id.tv_tips_ali);
        mTvDiscount = findViewById(R.id.tv_discount);
        mTvMoney = findViewById(R.id.tv_money);
        mTvDesc = findViewById(R.id.tv_desc);
        // The cached balance shows at once; the wallet reply overwrites it when it arrives.
        mTvMyGold.setText(String.valueOf(LoginUserService.getInstance().getGold()));

        RecyclerView recyclerView = findViewById(R.id.rv_first_recharge);
        mAdapter = new RechargeAdapter(new ArrayList<>());
        // A tap goes through select, which also clears and re-requests the coupon.
        mAdapter.setOnItemClickListener((view, data) -> select(data));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);

        // The pay buttons pass only their channel; the package and coupon are read from fields at
        // tap time.
        findViewById(R.id.tv_alipay).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                pay(PAYTYPE.ALI);
            }
        });
        findViewById(R.id.tv_wechat).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                pay(PAYTYPE.WECHAT);
            }
        });
        findViewById(R.id.tv_agreement).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(GoldRechargeActivity.this, ConfigConstants.Web.WEB_CHARGE_AGREEMENT, "");
            }
        });
        findViewById(R.id.ll_other_account).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                showOtherAccountInput();
            }
        });
        findViewById(R.id.view).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The coupon page needs the selected package's price and id.
                if (mSelected != null) {
                    // For example, a package with price 30.0 and id 12 opens the coupon page with
                    // ?goldPrice=30.0&goldId=12, because the double is concatenated as is.
                    RouterHelper.jumpWebActivity(GoldRechargeActivity.this, ConfigConstants.Web.WEB_CASH_COUPON + "?goldPrice="
                            + mSelected.getPrice() + "&goldId=" + mSelected.getId(), getString(R.string.mine_cash_coupon));
                }
            }
        });

        loadData();
    }

    private void loadData() {
        if (mPresenter != null) {
            // Also rerun by onPaySuccess, so the balance, packages and month-card state refresh
            // after each payment, and the card drops out of the grid once its reply shows it
            // bought.
            mPresenter.userWallet(false);
            mPresenter.getChargeData(OPERATE_TYPE_RECHARGE, true);
            mPresenter.goldMonthCard(OPERATE_TYPE_MONTH_CARD);
        }
    }

    private void select(RechargeData.CommonTopUp item) {
        // The identity comparison flags exactly one item; with three items and the second tapped,
        // the flags become false, true, false.
        for (RechargeData.CommonTopUp bean : mAdapter.getData()) {
            bean.setSelect(bean == item);
        }
        mSelected = item;
        // The whole grid is refreshed because any item's flag may have changed.
        mAdapter.notifyDataSetChanged();
        // The old coupon is cleared before the new one is requested, so the price shown is never
        // discounted by a coupon for another package.
        showCoupon(null);
        if (mPresenter != null) {
            // The reply comes back to showCoupon through operateSuccess under OPERATE_TYPE_COUPON.
            mPresenter.cashCouponBest(OPERATE_TYPE_COUPON, String.valueOf(item.getId()));
        }
    }

    /**
     * Shows the selected package's price less the coupon, and the coupon; an answer for a package
     * no longer selected is dropped.
     */
    private void showCoupon(@Nullable CouponBean coupon) {
        // For example, the user picks package 5 and then 7; a late coupon whose goldId is "5"
        // fails the match against "7" and is ignored, while null always passes and clears the
        // coupon.
        if (mSelected == null || coupon != null && !TextUtils.equals(coupon.getGoldId(), String.valueOf(mSelected.getId()))) {
            return;
        }
        mCoupon = coupon;
        // For example, price 30 with lessMoney 5 shows ¥ and formatDouble of 25 as the amount,
        // with ¥30 struck through beside it. With no coupon, less is 0 and the original price is
        // hidden.
        double less = coupon == null ? 0 : coupon.getLessMoney();
        mTvDiscount.setText(coupon == null || TextUtils.isEmpty(coupon.getDesc()) ? getString(R.string.recharge_no_coupon) : coupon.getDesc());
        mTvMoney.setText("¥" + RechargeAdapter.formatDouble(mSelected.getPrice() - less));
        mTvDesc.setText("¥" + RechargeAdapter.formatDouble(mSelected.getPrice()));
        // The flags are assigned, not added to, so any flags the paint had before are replaced.
        mTvDesc.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTvDesc.setVisibility(less > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks for the ID of the user to recharge; the user found opens the recharge popup for them.
     */
    private void showOtherAccountInput() {
        mInputPopup = new RechargeInputPopup(this, v -> {
            if (mPresenter != null) {
                // The ID is read as a String from the clicked view's tag, and the lookup comes
                // back under OPERATE_TYPE_OTHER_USER.
                mPresenter.getUserInfo(OPERATE_TYPE_OTHER_USER, (String) v.getTag());
            }
        });
        mInputPopup.showPopupWindow();
    }

    private void showOtherRecharge(UserCache user) {
        // This runs only on the lookup reply, which only a request from showOtherAccountInput
        // produces, so mInputPopup has already been created.
        mInputPopup.dismiss();
        mOtherUser = new SearchUser();
        mOtherUser.setId(user.getId());
        mOtherUser.setNickname(user.getNickname());
        mOtherUser.setHead(user.getAvatar());
        // Clears a coupon left from an earlier recipient so it cannot be applied to this one.
        mOtherCoupon = null;
        // A fresh popup is made for each recipient, but it is only shown once its package reply
        // arrives.
        mOtherPopup = new OtherRechargePopup(this, mOtherUser);
        mOtherPopup.setOnChildListener(new OtherRechargePopup.OnChildListener() {
            @Override
            public void onWechatPay(String goldID) {
                payOther(PAYTYPE.WECHAT, goldID);
            }

            @Override
            public void onAliPay(String goldID) {
                payOther(PAYTYPE.ALI, goldID);
            }

            @Override
            public void otherMoneyRecharge() {
                // The popup opens the recharge customer service chat itself.
            }

            @Override
            public void onItemSelect(String goldID) {
                // Dropped at once, so a pay tap made before the new coupon arrives goes without a
                // coupon rather than with the old one.
                mOtherCoupon = null;
                if (mPresenter != null) {
                    mPresenter.cashCouponBest(OPERATE_TYPE_OTHER_COUPON, goldID);
                }
            }
        });
        if (mPresenter != null) {
            mPresenter.getChargeData(OPERATE_TYPE_OTHER_RECHARGE, true);
        }
    }

    private void payOther(PAYTYPE payType, String goldId) {
        // The coupon applies only if it was found for this exact package; a coupon for "8" with
        // goldId "9" sends an empty coupon id.
        String couponId = mOtherCoupon != null && TextUtils.equals(mOtherCoupon.getGoldId(), goldId) ? mOtherCoupon.getCashCouponId() : "";
        // On success only the popup's balance is refreshed; the main screen is not reloaded.
        doPay(payType, goldId, mOtherUser.getId(), couponId, () -> mOtherPopup.updateGold());
    }

    /**
     * Creates the order for the selected package at the backend and pays it with the chosen
     * channel. The order is only marked paid by the backend once the channel confirms it.
     */
    private void pay(PAYTYPE payType) {
        if (mSelected == null) {
            Toaster.show(getString(R.string.sele_recharge_meal));
            return;
        }
        RechargeData.CommonTopUp item = mSelected;
        // Analytics errors are caught and printed, so they never stop the order.
        try {
            AnalyticsUtils.charge(this, String.valueOf(item.getPrice()), item.getGolds(), item.getGive_golds(),
                    payType == PAYTYPE.ALI ? "支付宝" : "微信", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The recipient is the logged-in user. No package check is needed for the coupon here,
        // because showCoupon only ever stores a coupon matching mSelected.
        doPay(payType, String.valueOf(item.getId()), LoginUserService.getInstance().getId(),
                mCoupon != null ? mCoupon.getCashCouponId() : "", this::onPaySuccess);
    }

    /**
     * Orders the package for the user with the coupon (empty for none) and pays it; {@code onPaid}
     * runs once the channel reports it paid.
     */
    private void doPay(PAYTYPE payType, String goldId, String toUserId, String couponId, Runnable onPaid) {
        // The outcome returns through PayCallBack. Cancel and failure only show a message and
        // leave the selection and coupon as they were.
        RouterHelper.payProvider().doPay(this, payType, goldId, 2, "goldPay", 1,
                toUserId, couponId, sourceParams(), new PayCallBack() {
                    @Override
                    public void paySuccess() {
                        onPaid.run();
                    }

                    @Override
                    public void payCancel() {
                        showMessage(getString(R.string.pay_cancel));
                    }

                    @Override
                    public void payFail(String msg) {
                        // An empty failure message shows nothing.
                        if (!TextUtils.isEmpty(msg)) {
                            showMessage(msg);
                        }
                    }
                });
    }

    /**
     * The extra order parameters: the page the recharge was opened from, as "source".
     */
    private String sourceParams() {
        JsonObject params = new JsonObject();
        // Without pageFrom this returns the empty JSON object {}, not an empty string.
        if (!TextUtils.isEmpty(mPageFrom)) {
            params.addProperty("source", mPageFrom);
        }
        return params.toString();
    }

    private void onPaySuccess() {
        // Posted with an empty payload under the tag recharge_payment on the event bus.
        EventBus.getDefault().post("", "recharge_payment");
        loadData();
        if (mPresenter != null) {
            // After loadData refreshes the wallet and packages, the logged-in user's base info is
            // reloaded too.
            mPresenter.loadUserBaseInfo(LoginUserService.getInstance().getId(), false);
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object data) {
        // The instanceof checks also skip any reply whose payload is of an unexpected type.
        if (operate_type == UserInfoPresenter.OPERATE_USER_WALLET && data instanceof WalletBean) {
            mTvMyGold.setText(String.valueOf(((WalletBean) data).getGolds()));
        } else if (operate_type == OPERATE_TYPE_RECHARGE && data instanceof RechargeData) {
            showPackages((RechargeData) data);
        } else if (operate_type == OPERATE_TYPE_MONTH_CARD && data instanceof GoldMonthCard) {
            mMonthCard = (GoldMonthCard) data;
            // The grid is rebuilt only if the packages are already here; otherwise the package
            // reply, when it comes, will include the card.
            if (mRechargeData != null) {
                showPackages(mRechargeData);
            }
        } else if (operate_type == OPERATE_TYPE_COUPON && data instanceof CouponBean) {
            showCoupon((CouponBean) data);
        } else if (operate_type == OPERATE_TYPE_OTHER_USER && data instanceof UserCache) {
            showOtherRecharge((UserCache) data);
        } else if (operate_type == OPERATE_TYPE_OTHER_RECHARGE && data instanceof RechargeData) {
            // The popup is filled before it is shown, so it never appears empty.
            mOtherPopup.updateView((RechargeData) data);
            mOtherPopup.showPopupWindow();
        } else if (operate_type == OPERATE_TYPE_OTHER_COUPON && data instanceof CouponBean) {
            mOtherCoupon = (CouponBean) data;
            // Kept for payOther to attach, and also shown in the popup.
            mOtherPopup.setBestCouponView(mOtherCoupon);
        }
    }

    private void showPackages(RechargeData data) {
        // Stored so that a month-card reply arriving later can rebuild from it.
        mRechargeData = data;
        List<RechargeData.CommonTopUp> list = new ArrayList<>();
        // The month card is offered first while the user has none.
        if (mMonthCard != null && mMonthCard.getIsBuy() == 0) {
            RechargeData.CommonTopUp card = new RechargeData.CommonTopUp();
            card.setId(Integer.parseInt(mMonthCard.getId()));
            card.setGolds(mMonthCard.getGolds());
            card.setPrice(Double.parseDouble(mMonthCard.getPrice()));
            card.setContent(getString(R.string.recharge_month_card_daily, mMonthCard.getDayGolds()));
            card.setIsMonthCard(true);
            // If the card was the selection before a rebuild, its new item starts flagged, so the
            // preselection below picks it again.
            card.setSelect(mSelected != null && mSelected.getIsMonthCard());
            list.add(card);
        }
        if (data.getFirstTopUp() != null) {
            for (RechargeData.CommonTopUp item : data.getFirstTopUp()) {
                // The flag is set on the reply's own item objects before they enter the list.
                item.setFirstRecharge(true);
                list.add(item);
            }
        }
        if (data.getCommonTopUp() != null) {
            list.addAll(data.getCommonTopUp());
        }
        // Grid order is the month card, then the first-recharge items, then the common items.
        mAdapter.setNewData(list);

        // Preselect the package asked for, else the one the server marks, else the first.
        RechargeData.CommonTopUp selected = null;
        // An mGoldId match wins and ends the loop; otherwise the first flagged item is kept. For
        // example, with items 101 (flagged), 102 and 103 and mGoldId 103, 101 is held first and
        // then 103 matches and wins.
        for (RechargeData.CommonTopUp item : list) {
            if (mGoldId != 0 && item.getId() == mGoldId) {
                selected = item;
                break;
            }
            if (selected == null && item.isSelect()) {
                selected = item;
            }
        }
        // An empty list leaves mSelected unchanged and fetches no coupon.
        if (selected == null && !list.isEmpty()) {
            selected = list.get(0);
        }
        if (selected != null) {
            select(selected);
        }

        // The tip under the Alipay button shows only when the note exists and getZhiFuBao is
        // non-empty.
        if (data.getNote() != null && !TextUtils.isEmpty(data.getNote().getZhiFuBao())) {
            mTvTipsAli.setVisibility(View.VISIBLE);
            mTvTipsAli.setText(data.getNote().getZhiFuBao());
        } else {
            mTvTipsAli.setVisibility(View.GONE);
        }
    }
}
