/*
 * Turns the popup_award_tips layout into a binding with typed fields for a button, a close icon, a
 * gold icon and two text views under a ConstraintLayout root. inflate builds the tree and
 * delegates to bind. bind finds each child by id in a fixed order, stopping at the first one
 * absent with a NullPointerException that carries its resource name.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class PopupAwardTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAuth;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only with every view
   * found.
   */
  private PopupAwardTipsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAuth,
      @NonNull ImageView ivClose, @NonNull ImageView ivGold, @NonNull TextView tvReceive,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.ivClose = ivClose;
    this.ivGold = ivGold;
    this.tvReceive = tvReceive;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAwardTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAwardTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.popup_award_tips, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAwardTipsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_auth;
      // A view under btn_auth that is not a Button makes this cast throw a ClassCastException
      // instead of reaching the missing-view message.
      Button btnAuth = (Button) rootView.findViewById(id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = (ImageView) rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = (TextView) rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast here, so bind also fails with a ClassCastException if the root is not a
      // ConstraintLayout, even when all five children exist.
      return new PopupAwardTipsBinding((ConstraintLayout) rootView, btnAuth, ivClose, ivGold,
          tvReceive, tvTips);
    }
    // Reached only by a break, so id names the first child that was null. For example, a missing
    // tv_receive is reported while tv_tips is left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
