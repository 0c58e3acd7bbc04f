/*
 * Binds item_recharge_list: a ConstraintLayout root exposed both through getRoot and as
 * conLayoutBackground, plus an ImageView and four TextViews found by id. Both inflate overloads
 * end in bind. bind checks each child in turn and stops at the first id that is not found, turning
 * it into a NullPointerException that carries the resource name.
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

public final class ItemRechargeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind takes it from the root without a lookup, so it can never be
   * missing.
   */
  @NonNull
  public final ConstraintLayout conLayoutBackground;

  @NonNull
  public final ImageView ivSelectLabel;

  @NonNull
  public final TextView tvFirstRecharge;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMoney;

  private ItemRechargeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLayoutBackground, @NonNull ImageView ivSelectLabel,
      @NonNull TextView tvFirstRecharge, @NonNull TextView tvGold, @NonNull TextView tvMessage,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.conLayoutBackground = conLayoutBackground;
    this.ivSelectLabel = ivSelectLabel;
    this.tvFirstRecharge = tvFirstRecharge;
    this.tvGold = tvGold;
    this.tvMessage = tvMessage;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root. A caller passing
    // attachToParent true must also pass a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_recharge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeListBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, for the error message.
    int id;
    missingId: {
      ConstraintLayout conLayoutBackground = (ConstraintLayout) rootView;

      // The order of these five lookups decides which id is reported when several are absent. If
      // both tv_gold and tv_money are missing, only tv_gold appears, because the break happens
      // there first.
      id = R.id.iv_select_label;
      ImageView ivSelectLabel = rootView.findViewById(id);
      if (ivSelectLabel == null) {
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

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemRechargeListBinding((ConstraintLayout) rootView, conLayoutBackground,
          ivSelectLabel, tvFirstRecharge, tvGold, tvMessage, tvMoney);
    }
    // The message ends with the resolved name, for example one ending in id/tvMessage when that
    // lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
