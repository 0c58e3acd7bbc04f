/*
 * Holds the child views of the fast-pay item layout with a ConstraintLayout root as final fields.
 * Construction runs only through bind, called directly or through either inflate overload. It
 * succeeds only when all six looked-up children exist, checked in the order iv_gold, tv_gold,
 * tv_gold_unit, tv_money, tv_send, tv_tag, and the first absent one is reported.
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

public final class ItemFastPayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldUnit;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so every instance comes from bind and holds only non-null views.
   */
  private ItemFastPayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivGold, @NonNull TextView tvGold,
      @NonNull TextView tvGoldUnit, @NonNull TextView tvMoney, @NonNull TextView tvSend,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivGold = ivGold;
    this.tvGold = tvGold;
    this.tvGoldUnit = tvGoldUnit;
    this.tvMoney = tvMoney;
    this.tvSend = tvSend;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's LayoutParams from, so the root
    // has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fast_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastPayLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // clRoot is the root view cast, not a lookup, so it is the same object getRoot() returns. A
      // root of any other type fails with ClassCastException before any child is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_gold;
      ImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_unit;
      TextView tvGoldUnit = rootView.findViewById(id);
      if (tvGoldUnit == null) {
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

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemFastPayLayoutBinding((ConstraintLayout) rootView, clRoot, ivGold, tvGold,
          tvGoldUnit, tvMoney, tvSend, tvTag);
    }
    // id holds the last ID tried, and getResourceName gives its full name, such as
    // package:id/tv_tag, for the message. The error is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
