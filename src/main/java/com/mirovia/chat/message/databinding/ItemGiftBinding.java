/*
 * Binds item_gift to a holder of nine child views and its ConstraintLayout root. inflate builds
 * the tree and hands it to bind, which looks each child up by id in field order. The holder is
 * constructed only when all nine are found; otherwise bind throws a NullPointerException naming
 * the first missing id. Two fields map the similar ids tv_gift_count and tvGiftCount, which are
 * distinct resources, so both must exist in the layout.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView found under id cl_root; getRoot returns rootView, not this field.
   */
  @NonNull
  public final ImageView clRoot;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView rivGift;

  @NonNull
  public final ImageView rivGiftSelect;

  @NonNull
  public final TextView tvGiftCount;

  /**
   * Bound from id tvGiftCount, while the field tvGiftCount is bound from tv_gift_count; the
   * trailing 1 keeps the two field names apart.
   */
  @NonNull
  public final TextView tvGiftCount1;

  @NonNull
  public final TextView tvGiftExpire;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGold;

  private ItemGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clRoot,
      @NonNull ImageView ivGold, @NonNull ImageView rivGift, @NonNull ImageView rivGiftSelect,
      @NonNull TextView tvGiftCount, @NonNull TextView tvGiftCount1,
      @NonNull TextView tvGiftExpire, @NonNull TextView tvGiftName, @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivGold = ivGold;
    this.rivGift = rivGift;
    this.rivGiftSelect = rivGiftSelect;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftCount1 = tvGiftCount1;
    this.tvGiftExpire = tvGiftExpire;
    this.tvGiftName = tvGiftName;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cl_root;
      ImageView clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.riv_gift;
      ImageView rivGift = rootView.findViewById(id);
      if (rivGift == null) {
        break missingId;
      }

      id = R.id.riv_gift_select;
      ImageView rivGiftSelect = rootView.findViewById(id);
      if (rivGiftSelect == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = rootView.findViewById(id);
      if (tvGiftCount == null) {
        break missingId;
      }

      // This is a different resource from tv_gift_count above, so a layout that defines only one
      // of the two fails either here or at the earlier lookup.
      id = R.id.tvGiftCount;
      TextView tvGiftCount1 = rootView.findViewById(id);
      if (tvGiftCount1 == null) {
        break missingId;
      }

      id = R.id.tv_gift_expire;
      TextView tvGiftExpire = rootView.findViewById(id);
      if (tvGiftExpire == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after every lookup, so a root of another type throws
      // ClassCastException here.
      return new ItemGiftBinding((ConstraintLayout) rootView, clRoot, ivGold, rivGift, rivGiftSelect,
          tvGiftCount, tvGiftCount1, tvGiftExpire, tvGiftName, tvGold);
    }
    // id is left at the lookup that broke out. For example, a layout without tv_gold passes eight
    // lookups before reporting package:id/tv_gold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
