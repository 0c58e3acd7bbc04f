/*
 * Binds the popup_guard layout: a ConstraintLayout root holding flConfirm, ivOtherAvatar,
 * ivSelfAvatar, llContent and the tvCancel, tvConfirm, tvMessage and tvNickname texts. Both
 * inflate overloads end in bind. bind looks up each child by ID and builds the binding only once
 * all eight are found, so every public field is non-null and stays fixed for the life of the view
 * tree.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class PopupGuardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flConfirm;

  @NonNull
  public final ImageView ivOtherAvatar;

  @NonNull
  public final ImageView ivSelfAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private so that bind, after its null checks, is the only place an instance is created.
   */
  private PopupGuardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flConfirm,
      @NonNull ImageView ivOtherAvatar, @NonNull ImageView ivSelfAvatar,
      @NonNull LinearLayout llContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvMessage, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.flConfirm = flConfirm;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivSelfAvatar = ivSelfAvatar;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false still lets a non-null parent supply layout params for the
   * root. Adding the root afterward makes the method return the inflated root rather than the
   * parent. A null parent with attachToParent true makes addView throw NullPointerException.
   */
  @NonNull
  public static PopupGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGuardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the labeled block it still holds the ID that
    // failed. If fl_confirm is found but iv_other_avatar is not, the exception names
    // iv_other_avatar, and the later views are never searched.
    int id;
    missingId: {
      id = R.id.fl_confirm;
      FrameLayout flConfirm = rootView.findViewById(id);
      if (flConfirm == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      ImageView ivOtherAvatar = rootView.findViewById(id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_self_avatar;
      ImageView ivSelfAvatar = rootView.findViewById(id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, and it throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PopupGuardBinding((ConstraintLayout) rootView, flConfirm, ivOtherAvatar,
          ivSelfAvatar, llContent, tvCancel, tvConfirm, tvMessage, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
