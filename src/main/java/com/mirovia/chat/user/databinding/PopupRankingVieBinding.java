/*
 * Binds the popup_ranking_vie layout, whose ConstraintLayout root holds eleven children: two
 * frames, two avatar images, llContent and six texts. Its views are those of PopupGuardBinding
 * plus flCancelGuard, tvCancelGuard and tvVieRanking. Creation always passes through bind, which
 * resolves the children in a fixed order and either returns a complete binding or throws, so
 * callers never see a partly filled instance.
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

public final class PopupRankingVieBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot to satisfy ViewBinding; it is the same view that was
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCancelGuard;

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
  public final TextView tvCancelGuard;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVieRanking;

  private PopupRankingVieBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCancelGuard, @NonNull FrameLayout flConfirm,
      @NonNull ImageView ivOtherAvatar, @NonNull ImageView ivSelfAvatar,
      @NonNull LinearLayout llContent, @NonNull TextView tvCancel, @NonNull TextView tvCancelGuard,
      @NonNull TextView tvConfirm, @NonNull TextView tvMessage, @NonNull TextView tvNickname,
      @NonNull TextView tvVieRanking) {
    this.rootView = rootView;
    this.flCancelGuard = flCancelGuard;
    this.flConfirm = flConfirm;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivSelfAvatar = ivSelfAvatar;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvCancelGuard = tvCancelGuard;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvVieRanking = tvVieRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRankingVieBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRankingVieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching happens below so that the return
    // value is the inflated root, not the parent that inflate with attachToParent true would
    // return.
    View root = inflater.inflate(R.layout.popup_ranking_vie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRankingVieBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, skipping the constructor,
    // and leaves id at the failing ID.
    missingId: {
      // Children are looked up in this order, so when several are missing only the first is
      // reported; for example, fl_cancel_guard is reported before fl_confirm.
      id = R.id.fl_cancel_guard;
      FrameLayout flCancelGuard = rootView.findViewById(id);
      if (flCancelGuard == null) {
        break missingId;
      }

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

      id = R.id.tv_cancel_guard;
      TextView tvCancelGuard = rootView.findViewById(id);
      if (tvCancelGuard == null) {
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

      id = R.id.tv_vie_ranking;
      TextView tvVieRanking = rootView.findViewById(id);
      if (tvVieRanking == null) {
        break missingId;
      }

      return new PopupRankingVieBinding((ConstraintLayout) rootView, flCancelGuard, flConfirm,
          ivOtherAvatar, ivSelfAvatar, llContent, tvCancel, tvCancelGuard, tvConfirm, tvMessage,
          tvNickname, tvVieRanking);
    }
    // Converts the numeric ID to its full resource name of the form package:id/entry, so a missing
    // tv_vie_ranking shows up by that entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
