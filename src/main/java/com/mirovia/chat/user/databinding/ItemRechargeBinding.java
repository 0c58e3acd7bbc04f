/*
 * Binds item_recharge, whose ConstraintLayout root holds one ImageView and five TextViews. inflate
 * always inflates without attaching, optionally adds the root to the parent, then hands it to
 * bind. bind reuses the root as clRoot and looks up the six children in a fixed order. It either
 * returns a fully populated binding or throws naming the first id not found.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root again, assigned directly in bind, so clRoot and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final TextView tvCostEffective;

  @NonNull
  public final TextView tvFirstRecharge;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSend;

  private ItemRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivGold,
      @NonNull TextView tvCostEffective, @NonNull TextView tvFirstRecharge,
      @NonNull TextView tvGold, @NonNull TextView tvMoney, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivGold = ivGold;
    this.tvCostEffective = tvCostEffective;
    this.tvFirstRecharge = tvFirstRecharge;
    this.tvGold = tvGold;
    this.tvMoney = tvMoney;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back (not the parent) and can be cast
    // in bind; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, for the error message.
    int id;
    missingId: {
      // Done before the lookups, so a root of another class fails with ClassCastException rather
      // than with a missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Each lookup assigns id first, so a break always leaves id naming the view that was null.
      id = R.id.iv_gold;
      ImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.tv_cost_effective;
      TextView tvCostEffective = rootView.findViewById(id);
      if (tvCostEffective == null) {
        break missingId;
      }

      id = R.id.tv_first_recharge;
      TextView tvFirstRecharge = rootView.findViewById(id);
      if (tvFirstRecharge == null) {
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

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which backs every @NonNull field.
      return new ItemRechargeBinding((ConstraintLayout) rootView, clRoot, ivGold, tvCostEffective,
          tvFirstRecharge, tvGold, tvMoney, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
