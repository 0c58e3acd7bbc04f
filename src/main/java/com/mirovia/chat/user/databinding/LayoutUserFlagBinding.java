/*
 * Inflates or wraps the user-flag layout and holds its flag icon image and user text view. Both
 * inflate overloads pass the new root to bind. bind finds the icon, then the text, under that
 * root. It throws on the first one missing, so the holder is never built with a null child.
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
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class LayoutUserFlagBinding implements ViewBinding {
  /**
   * A LinearLayout root, so bind accepts only a LinearLayout as the view passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlagIcon;

  @NonNull
  public final TextView tvFlagUser;

  private LayoutUserFlagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlagIcon,
      @NonNull TextView tvFlagUser) {
    this.rootView = rootView;
    this.ivFlagIcon = ivFlagIcon;
    this.tvFlagUser = tvFlagUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only sizes the root for the parent. addView attaches it, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserFlagBinding bind(@NonNull View rootView) {
    int id;
    // If both IDs are missing, the error names ivFlagIcon, since that is checked first and stops
    // the block.
    missingId: {
      id = R.id.ivFlagIcon;
      ImageView ivFlagIcon = rootView.findViewById(id);
      if (ivFlagIcon == null) {
        break missingId;
      }

      id = R.id.tvFlagUser;
      TextView tvFlagUser = rootView.findViewById(id);
      if (tvFlagUser == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout, even after both lookups
      // succeed.
      return new LayoutUserFlagBinding((LinearLayout) rootView, ivFlagIcon, tvFlagUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
