/*
 * Holds the child views of the fast-pay item layout, whose root is a RelativeLayout, as final
 * fields so callers look each one up only once. Both inflate overloads end in bind, which can also
 * be called on a view inflated elsewhere. bind checks every required child before construction, so
 * a built instance never holds a null field.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ItemFastPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout llFastPayItem;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvChargeGold;

  @NonNull
  public final TextView tvGiveGold;

  @NonNull
  public final TextView tvPay;

  private ItemFastPayBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout llFastPayItem, @NonNull TextView tips,
      @NonNull TextView tvChargeGold, @NonNull TextView tvGiveGold, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivIcon = ivIcon;
    this.llFastPayItem = llFastPayItem;
    this.tips = tips;
    this.tvChargeGold = tvChargeGold;
    this.tvGiveGold = tvGiveGold;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of the parent, while the
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_fast_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastPayBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // Only a full set of views returns from inside it.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root itself fills this field with no lookup, so llFastPayItem and getRoot() are one
      // object. A root that is not a RelativeLayout throws ClassCastException here, after cl_item
      // and iv_icon have already been found.
      RelativeLayout llFastPayItem = (RelativeLayout) rootView;

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_charge_gold;
      TextView tvChargeGold = rootView.findViewById(id);
      if (tvChargeGold == null) {
        break missingId;
      }

      id = R.id.tv_give_gold;
      TextView tvGiveGold = rootView.findViewById(id);
      if (tvGiveGold == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      return new ItemFastPayBinding((RelativeLayout) rootView, clItem, ivIcon, llFastPayItem, tips,
          tvChargeGold, tvGiveGold, tvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
