/*
 * Binds the dialog_fragment_chat_reward layout: a FrameLayout root with a cancel image button, a
 * send-gift button, a ConstraintLayout named clFastPay, two images and three text views. inflate
 * hands the new tree to bind, which resolves the eight children in a fixed order and reuses the
 * root as flRoot. It builds the instance only when every lookup succeeds; otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class DialogFragmentChatRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btCancel;

  @NonNull
  public final Button btnSendGift;

  @NonNull
  public final ConstraintLayout clFastPay;

  /**
   * Same object as the root returned by getRoot(); it is taken from the root rather than searched
   * for.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGiftPhoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvTitle;

  private DialogFragmentChatRewardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btCancel, @NonNull Button btnSendGift,
      @NonNull ConstraintLayout clFastPay, @NonNull FrameLayout flRoot, @NonNull ImageView ivBg,
      @NonNull ImageView ivGiftPhoto, @NonNull TextView tvContent, @NonNull TextView tvGiftName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btnSendGift = btnSendGift;
    this.clFastPay = clFastPay;
    this.flRoot = flRoot;
    this.ivBg = ivBg;
    this.ivGiftPhoto = ivGiftPhoto;
    this.tvContent = tvContent;
    this.tvGiftName = tvGiftName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChatRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChatRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root and uses parent only for layout
    // params. addView then attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_chat_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChatRewardBinding bind(@NonNull View rootView) {
    int id;
    // Before each findViewById the ID is stored in id, so leaving the block by break keeps the
    // failing ID for the message below.
    missingId: {
      id = R.id.bt_cancel;
      ImageButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btn_send_gift;
      Button btnSendGift = rootView.findViewById(id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.cl_fast_pay;
      ConstraintLayout clFastPay = rootView.findViewById(id);
      if (clFastPay == null) {
        break missingId;
      }

      // The cast sits between lookups. If bt_cancel, btn_send_gift or cl_fast_pay is missing, the
      // NullPointerException comes first; only after those three are found can a non-FrameLayout
      // root fail with ClassCastException.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_photo;
      ImageView ivGiftPhoto = rootView.findViewById(id);
      if (ivGiftPhoto == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFragmentChatRewardBinding((FrameLayout) rootView, btCancel, btnSendGift,
          clFastPay, flRoot, ivBg, ivGiftPhoto, tvContent, tvGiftName, tvTitle);
    }
    // For example, a layout lacking tv_gift_name passes the first six checks, breaks on the
    // seventh and reports tv_gift_name; tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
