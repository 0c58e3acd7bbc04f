/*
 * Inflates or binds the activity_gold_recharge layout and keeps a typed, final reference to its
 * LinearLayout root and to every child view declared below, each found by id. Both inflate
 * overloads end in bind, which looks the views up one by one in a fixed order and calls the
 * private constructor only after every lookup has succeeded. The first id that comes back null
 * ends the search and is reported by resource name in a NullPointerException, so a partly filled
 * binding is never returned. Callers read the views directly from the public fields after inflate
 * or bind returns.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;
import com.youth.banner.Banner;

public final class ActivityGoldRechargeBinding implements ViewBinding {
  /**
   * Holds the LinearLayout at the top of the tree. bind casts the view it receives to this type,
   * so a layout whose top element is anything else fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once by the constructor and is non-null after a successful
   * bind, because bind refuses to build the object while any of them is missing.
   */
  @NonNull
  public final ConstraintLayout clGoldLayout;

  @NonNull
  public final ConstraintLayout clNomal;

  @NonNull
  public final ConstraintLayout clTest;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as Banner, so the view carrying iv_card must be a Banner. An ImageView under that id
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Banner ivCard;

  @NonNull
  public final Banner ivFirstRecharge;

  @NonNull
  public final Banner ivFirstRecharge2;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llOtherAccount;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only the reference is held. No adapter or layout manager is set here, so the caller must
   * attach them before any items appear.
   */
  @NonNull
  public final RecyclerView rvFirstRecharge;

  /**
   * Typed as the AppCompat Toolbar, so the layout must use androidx.appcompat.widget.Toolbar
   * rather than android.widget.Toolbar, or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Like ivCard, ivFirstRecharge and ivFirstRecharge2, this is typed as Banner regardless of its
   * name.
   */
  @NonNull
  public final Banner trendsBanner;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreement2;

  /**
   * Declared as ImageView even though most fields with the tv prefix are TextViews. Text methods
   * on it will not compile, and the layout element with id tv_alipay must be an ImageView.
   */
  @NonNull
  public final ImageView tvAlipay;

  @NonNull
  public final TextView tvAlipay2;

  @NonNull
  public final TextView tvCommerce;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscount2;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvMyGold;

  @NonNull
  public final TextView tvOther2;

  @NonNull
  public final TextView tvOtherRecharge;

  @NonNull
  public final TextView tvRechargeTips;

  @NonNull
  public final TextView tvTipsAli;

  @NonNull
  public final TextView tvTipsAli2;

  /**
   * Also an ImageView, like tvAlipay, while tvWechat2 is a TextView. The two must not be swapped
   * when editing the layout.
   */
  @NonNull
  public final ImageView tvWechat;

  @NonNull
  public final TextView tvWechat2;

  /**
   * Typed only as View, so a widget of any class with id view satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivityGoldRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGoldLayout, @NonNull ConstraintLayout clNomal,
      @NonNull ConstraintLayout clTest, @NonNull ConstraintLayout constraintLayout,
      @NonNull Banner ivCard, @NonNull Banner ivFirstRecharge, @NonNull Banner ivFirstRecharge2,
      @NonNull ImageView ivGold, @NonNull ImageView ivShadow, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llAgree, @NonNull LinearLayout llOtherAccount,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvFirstRecharge,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull Banner trendsBanner,
      @NonNull TextView tv, @NonNull TextView tv2, @NonNull TextView tvAgreement,
      @NonNull TextView tvAgreement2, @NonNull ImageView tvAlipay, @NonNull TextView tvAlipay2,
      @NonNull TextView tvCommerce, @NonNull TextView tvCustom, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvDesc2, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscount2, @NonNull TextView tvGold, @NonNull TextView tvMoney,
      @NonNull TextView tvMoney2, @NonNull TextView tvMyGold, @NonNull TextView tvOther2,
      @NonNull TextView tvOtherRecharge, @NonNull TextView tvRechargeTips,
      @NonNull TextView tvTipsAli, @NonNull TextView tvTipsAli2, @NonNull ImageView tvWechat,
      @NonNull TextView tvWechat2, @NonNull View view) {
    this.rootView = rootView;
    this.clGoldLayout = clGoldLayout;
    this.clNomal = clNomal;
    this.clTest = clTest;
    this.constraintLayout = constraintLayout;
    this.ivCard = ivCard;
    this.ivFirstRecharge = ivFirstRecharge;
    this.ivFirstRecharge2 = ivFirstRecharge2;
    this.ivGold = ivGold;
    this.ivShadow = ivShadow;
    this.ivTopBg = ivTopBg;
    this.llAgree = llAgree;
    this.llOtherAccount = llOtherAccount;
    this.nestedScrollView = nestedScrollView;
    this.rvFirstRecharge = rvFirstRecharge;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.trendsBanner = trendsBanner;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvAgreement = tvAgreement;
    this.tvAgreement2 = tvAgreement2;
    this.tvAlipay = tvAlipay;
    this.tvAlipay2 = tvAlipay2;
    this.tvCommerce = tvCommerce;
    this.tvCustom = tvCustom;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvDiscount = tvDiscount;
    this.tvDiscount2 = tvDiscount2;
    this.tvGold = tvGold;
    this.tvMoney = tvMoney;
    this.tvMoney2 = tvMoney2;
    this.tvMyGold = tvMyGold;
    this.tvOther2 = tvOther2;
    this.tvOtherRecharge = tvOtherRecharge;
    this.tvRechargeTips = tvRechargeTips;
    this.tvTipsAli = tvTipsAli;
    this.tvTipsAli2 = tvTipsAli2;
    this.tvWechat = tvWechat;
    this.tvWechat2 = tvWechat2;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and stays
   * detached.
   */
  @NonNull
  public static ActivityGoldRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters.
    // Attaching is done by the explicit addView below, which keeps the inflated root, not the
    // parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.activity_gold_recharge, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated and has a LinearLayout at the top. A null rootView
   * throws NullPointerException at the first findViewById call, with no named message.
   */
  @NonNull
  public static ActivityGoldRechargeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree is accepted. If the id occurs twice, the first match found wins.
      id = R.id.cl_gold_layout;
      ConstraintLayout clGoldLayout = rootView.findViewById(id);
      if (clGoldLayout == null) {
        break missingId;
      }

      id = R.id.cl_nomal;
      ConstraintLayout clNomal = rootView.findViewById(id);
      if (clNomal == null) {
        break missingId;
      }

      id = R.id.cl_test;
      ConstraintLayout clTest = rootView.findViewById(id);
      if (clTest == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_card;
      Banner ivCard = rootView.findViewById(id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_first_recharge;
      Banner ivFirstRecharge = rootView.findViewById(id);
      if (ivFirstRecharge == null) {
        break missingId;
      }

      id = R.id.iv_first_recharge2;
      Banner ivFirstRecharge2 = rootView.findViewById(id);
      if (ivFirstRecharge2 == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = rootView.findViewById(id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_other_account;
      LinearLayout llOtherAccount = rootView.findViewById(id);
      if (llOtherAccount == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_first_recharge;
      RecyclerView rvFirstRecharge = rootView.findViewById(id);
      if (rvFirstRecharge == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.trendsBanner;
      Banner trendsBanner = rootView.findViewById(id);
      if (trendsBanner == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If tv and tv2 are both absent, the message
      // names tv because it is checked first.
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement2;
      TextView tvAgreement2 = rootView.findViewById(id);
      if (tvAgreement2 == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      // The ImageView variable type drives the cast on findViewById's generic return. A TextView
      // with this id therefore fails here with ClassCastException, not with the missing-view
      // message.
      ImageView tvAlipay = rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_alipay2;
      TextView tvAlipay2 = rootView.findViewById(id);
      if (tvAlipay2 == null) {
        break missingId;
      }

      id = R.id.tv_commerce;
      TextView tvCommerce = rootView.findViewById(id);
      if (tvCommerce == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount2;
      TextView tvDiscount2 = rootView.findViewById(id);
      if (tvDiscount2 == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money2;
      TextView tvMoney2 = rootView.findViewById(id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_my_gold;
      TextView tvMyGold = rootView.findViewById(id);
      if (tvMyGold == null) {
        break missingId;
      }

      id = R.id.tv_other2;
      TextView tvOther2 = rootView.findViewById(id);
      if (tvOther2 == null) {
        break missingId;
      }

      id = R.id.tv_other_recharge;
      TextView tvOtherRecharge = rootView.findViewById(id);
      if (tvOtherRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_tips;
      TextView tvRechargeTips = rootView.findViewById(id);
      if (tvRechargeTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_ali;
      TextView tvTipsAli = rootView.findViewById(id);
      if (tvTipsAli == null) {
        break missingId;
      }

      id = R.id.tv_tips_ali2;
      TextView tvTipsAli2 = rootView.findViewById(id);
      if (tvTipsAli2 == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      ImageView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat2;
      TextView tvWechat2 = rootView.findViewById(id);
      if (tvWechat2 == null) {
        break missingId;
      }

      id = R.id.view;
      // This is the last lookup; once it succeeds, every local above holds a non-null view.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only now, after all children are found, so a missing child is reported
      // before a wrongly typed root.
      return new ActivityGoldRechargeBinding((LinearLayout) rootView, clGoldLayout, clNomal,
          clTest, constraintLayout, ivCard, ivFirstRecharge, ivFirstRecharge2, ivGold, ivShadow,
          ivTopBg, llAgree, llOtherAccount, nestedScrollView, rvFirstRecharge, toolbar, toolbarTitle,
          trendsBanner, tv, tv2, tvAgreement, tvAgreement2, tvAlipay, tvAlipay2, tvCommerce,
          tvCustom, tvDate, tvDesc, tvDesc2, tvDiscount, tvDiscount2, tvGold, tvMoney, tvMoney2,
          tvMyGold, tvOther2, tvOtherRecharge, tvRechargeTips, tvTipsAli, tvTipsAli2, tvWechat,
          tvWechat2, view);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns it
    // into the package:type/entry form, for example ending in id/tv_date when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers need no try block, and bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
