/*
 * Binds the red-packet grab popup layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which fetches seven child views by id and stores them, with the root, in an
 * immutable holder. Each inflate or bind call makes a fresh holder, and callers read its fields
 * rather than calling findViewById.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupRedPacketGrabBinding implements ViewBinding {
  /**
   * Private so it is reached only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRedPacketGrab;

  @NonNull
  public final ImageView ivRedPacketBg;

  @NonNull
  public final ImageView ivRedPacketHead;

  @NonNull
  public final TextView tvRedPacketFollowTips;

  @NonNull
  public final TextView tvRedPacketFrom;

  @NonNull
  public final TextView tvRedPacketName;

  @NonNull
  public final TextView tvRedPacketType;

  private PopupRedPacketGrabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRedPacketGrab, @NonNull ImageView ivRedPacketBg,
      @NonNull ImageView ivRedPacketHead, @NonNull TextView tvRedPacketFollowTips,
      @NonNull TextView tvRedPacketFrom, @NonNull TextView tvRedPacketName,
      @NonNull TextView tvRedPacketType) {
    this.rootView = rootView;
    this.btnRedPacketGrab = btnRedPacketGrab;
    this.ivRedPacketBg = ivRedPacketBg;
    this.ivRedPacketHead = ivRedPacketHead;
    this.tvRedPacketFollowTips = tvRedPacketFollowTips;
    this.tvRedPacketFrom = tvRedPacketFrom;
    this.tvRedPacketName = tvRedPacketName;
    this.tvRedPacketType = tvRedPacketType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRedPacketGrabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so layout_ attributes
    // on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRedPacketGrabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params that match that parent, while attachToRoot
    // stays false so attaching is done separately below. If attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.popup_red_packet_grab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRedPacketGrabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several views are absent the error names the first
      // one. For example, with btnRedPacketGrab and tvRedPacketType both missing, only
      // btnRedPacketGrab is reported.
      id = R.id.btnRedPacketGrab;
      ImageView btnRedPacketGrab = rootView.findViewById(id);
      if (btnRedPacketGrab == null) {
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

      id = R.id.tvRedPacketFollowTips;
      TextView tvRedPacketFollowTips = rootView.findViewById(id);
      if (tvRedPacketFollowTips == null) {
        break missingId;
      }

      id = R.id.tvRedPacketFrom;
      TextView tvRedPacketFrom = rootView.findViewById(id);
      if (tvRedPacketFrom == null) {
        break missingId;
      }

      id = R.id.tvRedPacketName;
      TextView tvRedPacketName = rootView.findViewById(id);
      if (tvRedPacketName == null) {
        break missingId;
      }

      id = R.id.tvRedPacketType;
      TextView tvRedPacketType = rootView.findViewById(id);
      if (tvRedPacketType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all seven lookups have passed.
      return new PopupRedPacketGrabBinding((ConstraintLayout) rootView, btnRedPacketGrab,
          ivRedPacketBg, ivRedPacketHead, tvRedPacketFollowTips, tvRedPacketFrom, tvRedPacketName,
          tvRedPacketType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
