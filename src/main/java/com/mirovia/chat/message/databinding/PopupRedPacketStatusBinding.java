/*
 * Binds the red-packet status popup layout, a ConstraintLayout with a send-gift button, two images
 * and five text views. inflate turns the layout resource into a view tree and passes its root to
 * bind. bind looks up all eight children by id, fails fast on the first absent one, and returns a
 * holder whose public final fields give typed, null-checked access.
 */
package com.mirovia.chat.message.databinding;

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

import com.mirovia.chat.message.R;

public final class PopupRedPacketStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are children found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so the layout's btnSendGift element must be a Button or a subclass. Otherwise
   * the assignment from the generic findViewById fails at runtime with ClassCastException.
   */
  @NonNull
  public final Button btnSendGift;

  @NonNull
  public final ImageView ivRedPacketBg;

  @NonNull
  public final ImageView ivRedPacketHead;

  @NonNull
  public final TextView tvRedPacketFrom;

  @NonNull
  public final TextView tvRedPacketGold;

  @NonNull
  public final TextView tvRedPacketStateTips;

  @NonNull
  public final TextView tvRedPacketTips;

  @NonNull
  public final TextView tvRedPacketViewDetail;

  private PopupRedPacketStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendGift, @NonNull ImageView ivRedPacketBg,
      @NonNull ImageView ivRedPacketHead, @NonNull TextView tvRedPacketFrom,
      @NonNull TextView tvRedPacketGold, @NonNull TextView tvRedPacketStateTips,
      @NonNull TextView tvRedPacketTips, @NonNull TextView tvRedPacketViewDetail) {
    this.rootView = rootView;
    this.btnSendGift = btnSendGift;
    this.ivRedPacketBg = ivRedPacketBg;
    this.ivRedPacketHead = ivRedPacketHead;
    this.tvRedPacketFrom = tvRedPacketFrom;
    this.tvRedPacketGold = tvRedPacketGold;
    this.tvRedPacketStateTips = tvRedPacketStateTips;
    this.tvRedPacketTips = tvRedPacketTips;
    this.tvRedPacketViewDetail = tvRedPacketViewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRedPacketStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRedPacketStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if asked for, happens through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_red_packet_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRedPacketStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Eight lookups run in declaration order. For example, if tvRedPacketGold is absent, the
      // four before it succeed, id is left at R.id.tvRedPacketGold and the three after it are
      // never tried.
      id = R.id.btnSendGift;
      Button btnSendGift = rootView.findViewById(id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.ivRedPacketBg;
      ImageView ivRedPacketBg = rootView.findViewById(id);
      if (ivRedPacketBg == null) {
        break missingId;
      }

      id = R.id.ivRedPacketHead;
      ImageView ivRedPacketHead = rootView.findViewById(id);
      if (ivRedPacketHead == null) {
        break missingId;
      }

      id = R.id.tvRedPacketFrom;
      TextView tvRedPacketFrom = rootView.findViewById(id);
      if (tvRedPacketFrom == null) {
        break missingId;
      }

      id = R.id.tvRedPacketGold;
      TextView tvRedPacketGold = rootView.findViewById(id);
      if (tvRedPacketGold == null) {
        break missingId;
      }

      id = R.id.tvRedPacketStateTips;
      TextView tvRedPacketStateTips = rootView.findViewById(id);
      if (tvRedPacketStateTips == null) {
        break missingId;
      }

      id = R.id.tvRedPacketTips;
      TextView tvRedPacketTips = rootView.findViewById(id);
      if (tvRedPacketTips == null) {
        break missingId;
      }

      id = R.id.tvRedPacketViewDetail;
      TextView tvRedPacketViewDetail = rootView.findViewById(id);
      if (tvRedPacketViewDetail == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which is what lets the fields be marked
      // NonNull.
      return new PopupRedPacketStatusBinding((ConstraintLayout) rootView, btnSendGift,
          ivRedPacketBg, ivRedPacketHead, tvRedPacketFrom, tvRedPacketGold, tvRedPacketStateTips,
          tvRedPacketTips, tvRedPacketViewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The code throws NullPointerException rather than returning null. So a layout that drops or
    // renames one of these ids fails at bind time, not later at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
