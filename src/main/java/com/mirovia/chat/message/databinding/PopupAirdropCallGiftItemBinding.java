/*
 * Binds the popup_airdrop_call_gift_item layout, giving callers the LinearLayout root and eleven
 * child views as final fields. Both inflate overloads end in bind, which finds each child by ID
 * and constructs the binding only after all are found; the first absent ID instead raises a
 * NullPointerException that names it. The fields are fixed at construction, so one instance stays
 * tied to one inflated view tree.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupAirdropCallGiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGiftIconFour;

  @NonNull
  public final ImageView ivGiftIconOne;

  @NonNull
  public final ImageView ivGiftIconThree;

  @NonNull
  public final ImageView ivGiftIconTwo;

  @NonNull
  public final TextView tvGiftNumFour;

  @NonNull
  public final TextView tvGiftNumOne;

  @NonNull
  public final TextView tvGiftNumThree;

  @NonNull
  public final TextView tvGiftNumTwo;

  @NonNull
  public final TextView tvTotalGiftNum;

  @NonNull
  public final TextView tvTotalGoldNum;

  /**
   * Typed as plain View, so this lookup accepts whatever widget class the layout declares for this
   * ID.
   */
  @NonNull
  public final View viewMask;

  private PopupAirdropCallGiftItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGiftIconFour, @NonNull ImageView ivGiftIconOne,
      @NonNull ImageView ivGiftIconThree, @NonNull ImageView ivGiftIconTwo,
      @NonNull TextView tvGiftNumFour, @NonNull TextView tvGiftNumOne,
      @NonNull TextView tvGiftNumThree, @NonNull TextView tvGiftNumTwo,
      @NonNull TextView tvTotalGiftNum, @NonNull TextView tvTotalGoldNum, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivGiftIconFour = ivGiftIconFour;
    this.ivGiftIconOne = ivGiftIconOne;
    this.ivGiftIconThree = ivGiftIconThree;
    this.ivGiftIconTwo = ivGiftIconTwo;
    this.tvGiftNumFour = tvGiftNumFour;
    this.tvGiftNumOne = tvGiftNumOne;
    this.tvGiftNumThree = tvGiftNumThree;
    this.tvGiftNumTwo = tvGiftNumTwo;
    this.tvTotalGiftNum = tvTotalGiftNum;
    this.tvTotalGoldNum = tvTotalGoldNum;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent, the caller attaches getRoot()
   * itself.
   */
  @NonNull
  public static PopupAirdropCallGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAirdropCallGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the layout's root, not parent; the explicit
    // addView below then attaches it. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_airdrop_call_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAirdropCallGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor's parameters, and a miss jumps to the throw
    // with id holding the failed ID. If ivGiftIconOne is missing, the search stops at the second
    // lookup and the message names ivGiftIconOne, whatever else is absent.
    missingId: {
      id = R.id.ivGiftIconFour;
      ImageView ivGiftIconFour = rootView.findViewById(id);
      if (ivGiftIconFour == null) {
        break missingId;
      }

      id = R.id.ivGiftIconOne;
      ImageView ivGiftIconOne = rootView.findViewById(id);
      if (ivGiftIconOne == null) {
        break missingId;
      }

      id = R.id.ivGiftIconThree;
      ImageView ivGiftIconThree = rootView.findViewById(id);
      if (ivGiftIconThree == null) {
        break missingId;
      }

      id = R.id.ivGiftIconTwo;
      ImageView ivGiftIconTwo = rootView.findViewById(id);
      if (ivGiftIconTwo == null) {
        break missingId;
      }

      id = R.id.tvGiftNumFour;
      TextView tvGiftNumFour = rootView.findViewById(id);
      if (tvGiftNumFour == null) {
        break missingId;
      }

      id = R.id.tvGiftNumOne;
      TextView tvGiftNumOne = rootView.findViewById(id);
      if (tvGiftNumOne == null) {
        break missingId;
      }

      id = R.id.tvGiftNumThree;
      TextView tvGiftNumThree = rootView.findViewById(id);
      if (tvGiftNumThree == null) {
        break missingId;
      }

      id = R.id.tvGiftNumTwo;
      TextView tvGiftNumTwo = rootView.findViewById(id);
      if (tvGiftNumTwo == null) {
        break missingId;
      }

      id = R.id.tvTotalGiftNum;
      TextView tvTotalGiftNum = rootView.findViewById(id);
      if (tvTotalGiftNum == null) {
        break missingId;
      }

      id = R.id.tvTotalGoldNum;
      TextView tvTotalGoldNum = rootView.findViewById(id);
      if (tvTotalGoldNum == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every child is found, and throws
      // ClassCastException if the layout's root is another type.
      return new PopupAirdropCallGiftItemBinding((LinearLayout) rootView, ivGiftIconFour,
          ivGiftIconOne, ivGiftIconThree, ivGiftIconTwo, tvGiftNumFour, tvGiftNumOne,
          tvGiftNumThree, tvGiftNumTwo, tvTotalGiftNum, tvTotalGoldNum, viewMask);
    }
    // Reached only through a break; reports the ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
