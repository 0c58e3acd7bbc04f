/*
 * Binds the include_man_chat_vip layout: a ConstraintLayout root holding four ImageViews, a
 * BulletinView and a plain View. Either inflate overload builds the tree and passes it to bind.
 * bind finds all six children by id in field order and throws a NullPointerException naming the
 * first absent one. The resulting object only stores these references and offers getRoot.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

import me.bakumon.library.view.BulletinView;

public final class IncludeManChatVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivChangliao;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final BulletinView viewFlipper;

  @NonNull
  public final View viewLine;

  private IncludeManChatVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtn,
      @NonNull ImageView ivChangliao, @NonNull ImageView ivChat, @NonNull ImageView ivShadow,
      @NonNull BulletinView viewFlipper, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.ivChangliao = ivChangliao;
    this.ivChat = ivChat;
    this.ivShadow = ivShadow;
    this.viewFlipper = viewFlipper;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeManChatVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is left detached, with its layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeManChatVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so attaching is done only by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_man_chat_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeManChatVipBinding bind(@NonNull View rootView) {
    int id;
    // The label makes every null lookup skip straight to the error path. id holds the last id
    // tried; for example, if iv_chat is missing, id is R.id.iv_chat and the message names it.
    missingId: {
      id = R.id.iv_btn;
      ImageView ivBtn = rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_changliao;
      ImageView ivChangliao = rootView.findViewById(id);
      if (ivChangliao == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      // Searches the whole tree under the root, not just direct children, and casts the match to
      // BulletinView.
      id = R.id.viewFlipper;
      BulletinView viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // view_line is typed as a plain View, so any view with this id passes the lookup.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws ClassCastException here.
      return new IncludeManChatVipBinding((ConstraintLayout) rootView, ivBtn, ivChangliao, ivChat,
          ivShadow, viewFlipper, viewLine);
    }
    // Converts the failed id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
