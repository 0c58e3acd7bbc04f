/*
 * Binds the include_recharge layout: a LinearLayout root whose children include two ImageViews, a
 * nested LinearLayout, two RecyclerViews, nine TextViews and a plain View. inflate builds the tree
 * and passes its root to bind. bind makes fifteen lookups in field order and calls the constructor
 * only after all of them succeed. A null result at any step jumps to the error path, which throws
 * a NullPointerException carrying the full resource name of that id. Callers read the views
 * through the public final fields, all bound to the one tree passed in.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class IncludeRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFirstRecharge;

  @NonNull
  public final ImageView ivSuperDiscount;

  @NonNull
  public final LinearLayout llOtherAccount;

  @NonNull
  public final RecyclerView rvFirstRecharge;

  @NonNull
  public final RecyclerView rvSuperDiscount;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTipsAli;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View viewCoupon;

  /**
   * Parameters follow the same order as the lookups in bind; all fifteen children plus the root
   * must be non-null by the time this runs.
   */
  private IncludeRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFirstRecharge,
      @NonNull ImageView ivSuperDiscount, @NonNull LinearLayout llOtherAccount,
      @NonNull RecyclerView rvFirstRecharge, @NonNull RecyclerView rvSuperDiscount,
      @NonNull TextView tv, @NonNull TextView tvAgreement, @NonNull TextView tvAlipay,
      @NonNull TextView tvDesc, @NonNull TextView tvDiscount, @NonNull TextView tvGoto,
      @NonNull TextView tvMoney, @NonNull TextView tvTipsAli, @NonNull TextView tvWechat,
      @NonNull View viewCoupon) {
    this.rootView = rootView;
    this.ivFirstRecharge = ivFirstRecharge;
    this.ivSuperDiscount = ivSuperDiscount;
    this.llOtherAccount = llOtherAccount;
    this.rvFirstRecharge = rvFirstRecharge;
    this.rvSuperDiscount = rvSuperDiscount;
    this.tv = tv;
    this.tvAgreement = tvAgreement;
    this.tvAlipay = tvAlipay;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvGoto = tvGoto;
    this.tvMoney = tvMoney;
    this.tvTipsAli = tvTipsAli;
    this.tvWechat = tvWechat;
    this.viewCoupon = viewCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the parent only supplies layout params, and the addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out. A layout missing both tv_desc and
    // tv_goto is therefore reported as missing tv_desc only, and fixing that one exposes the next.
    missingId: {
      id = R.id.iv_first_recharge;
      ImageView ivFirstRecharge = rootView.findViewById(id);
      if (ivFirstRecharge == null) {
        break missingId;
      }

      id = R.id.iv_super_discount;
      ImageView ivSuperDiscount = rootView.findViewById(id);
      if (ivSuperDiscount == null) {
        break missingId;
      }

      id = R.id.ll_other_account;
      LinearLayout llOtherAccount = rootView.findViewById(id);
      if (llOtherAccount == null) {
        break missingId;
      }

      id = R.id.rv_first_recharge;
      // The lookup casts to RecyclerView; a view with this id but another type throws
      // ClassCastException here instead of reaching the missing-id path.
      RecyclerView rvFirstRecharge = rootView.findViewById(id);
      if (rvFirstRecharge == null) {
        break missingId;
      }

      id = R.id.rv_super_discount;
      RecyclerView rvSuperDiscount = rootView.findViewById(id);
      if (rvSuperDiscount == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = rootView.findViewById(id);
      if (tvGoto == null) {
        break missingId;
      }

      // findViewById searches only this root's tree, so reusing the same id name in other layouts
      // does not interfere, provided it is unique within this one.
      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_tips_ali;
      TextView tvTipsAli = rootView.findViewById(id);
      if (tvTipsAli == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.view_coupon;
      // Typed as a plain View, so any view type carrying view_coupon passes.
      View viewCoupon = rootView.findViewById(id);
      if (viewCoupon == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new IncludeRechargeBinding((LinearLayout) rootView, ivFirstRecharge, ivSuperDiscount,
          llOtherAccount, rvFirstRecharge, rvSuperDiscount, tv, tvAgreement, tvAlipay, tvDesc,
          tvDiscount, tvGoto, tvMoney, tvTipsAli, tvWechat, viewCoupon);
    }
    // Only reachable after a break; id still holds the lookup that failed, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
