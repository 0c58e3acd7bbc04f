/*
 * Wraps the item_vip_bonus layout with only its LinearLayout root and no child references. The
 * inflate overloads build the tree and pass it to bind, which needs no id lookups.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ItemVipBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemVipBonusBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done afterwards and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_vip_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBonusBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only checks are this explicit null test and the cast
    // below. A null argument throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemVipBonusBinding((LinearLayout) rootView);
  }
}
