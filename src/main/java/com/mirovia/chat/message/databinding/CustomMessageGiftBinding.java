/*
 * Wraps the custom_message_gift layout, exposing two ImageViews and three TextViews under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves the children in a fixed
 * order and stops at the first absent one. Only one missing id is reported even when several
 * children are gone. A returned binding keeps direct references to views inside the tree it was
 * given.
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

public final class CustomMessageGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivReceiverAvatar;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvReceiverName;

  private CustomMessageGiftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGiftIcon, @NonNull ImageView ivReceiverAvatar,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum, @NonNull TextView tvReceiverName) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.ivReceiverAvatar = ivReceiverAvatar;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvReceiverName = tvReceiverName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and the returned view is the layout root that bind
    // expects. addView attaches it separately, so a null parent is only allowed when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.custom_message_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMessageGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order. If tvGiftName and tvGiftNum are both absent, the error names
      // only tvGiftName, because the block exits at the first null.
      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = rootView.findViewById(id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.ivReceiverAvatar;
      ImageView ivReceiverAvatar = rootView.findViewById(id);
      if (ivReceiverAvatar == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftNum;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextView tvReceiverName = rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      // All five lookups succeeded at this point. The cast throws ClassCastException if bind was
      // handed a root that is not a LinearLayout, even when that root contains every required id.
      return new CustomMessageGiftBinding((LinearLayout) rootView, ivGiftIcon, ivReceiverAvatar,
          tvGiftName, tvGiftNum, tvReceiverName);
    }
    // id was last set to the failing lookup before the break. getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
