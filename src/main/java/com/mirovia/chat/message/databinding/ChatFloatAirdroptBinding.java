/*
 * Binds the chat_float_airdropt layout, rooted in a FrameLayout, and exposes an SVGAImageView, an
 * image, an UnreadCountTextView and two text views as final fields. inflate creates the layout and
 * passes its root to bind, and bind can also be called directly on an already inflated view.
 * Lookups run in a fixed order, and the first absent id aborts with a NullPointerException
 * carrying that id's resource name.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.UnreadCountTextView;
import com.mirovia.chat.message.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ChatFloatAirdroptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the SVGA player's image view, so this id must map to that class in the layout.
   */
  @NonNull
  public final SVGAImageView airdropSvgaImage;

  @NonNull
  public final ImageView ivRedPacket;

  /**
   * Typed as the commonsdk UnreadCountTextView, so its lookup cast requires that class or a
   * subclass.
   */
  @NonNull
  public final UnreadCountTextView tvAirdropCount;

  @NonNull
  public final TextView tvAirdropTime;

  @NonNull
  public final TextView tvRedPacketName;

  private ChatFloatAirdroptBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView airdropSvgaImage, @NonNull ImageView ivRedPacket,
      @NonNull UnreadCountTextView tvAirdropCount, @NonNull TextView tvAirdropTime,
      @NonNull TextView tvRedPacketName) {
    this.rootView = rootView;
    this.airdropSvgaImage = airdropSvgaImage;
    this.ivRedPacket = ivRedPacket;
    this.tvAirdropCount = tvAirdropCount;
    this.tvAirdropTime = tvAirdropTime;
    this.tvRedPacketName = tvRedPacketName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFloatAirdroptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFloatAirdroptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.chat_float_airdropt, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFloatAirdroptBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each break skips the return below and leaves id on the view that failed.
    missingId: {
      id = R.id.airdropSvgaImage;
      SVGAImageView airdropSvgaImage = (SVGAImageView) rootView.findViewById(id);
      if (airdropSvgaImage == null) {
        break missingId;
      }

      id = R.id.iv_red_packet;
      ImageView ivRedPacket = (ImageView) rootView.findViewById(id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.tvAirdropCount;
      // A plain TextView carrying this id would throw ClassCastException here instead of reaching
      // the missing-id report.
      UnreadCountTextView tvAirdropCount = (UnreadCountTextView) rootView.findViewById(id);
      if (tvAirdropCount == null) {
        break missingId;
      }

      id = R.id.tvAirdropTime;
      TextView tvAirdropTime = (TextView) rootView.findViewById(id);
      if (tvAirdropTime == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_name;
      TextView tvRedPacketName = (TextView) rootView.findViewById(id);
      if (tvRedPacketName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ChatFloatAirdroptBinding((FrameLayout) rootView, airdropSvgaImage, ivRedPacket,
          tvAirdropCount, tvAirdropTime, tvRedPacketName);
    }
    // If tv_red_packet_name, the last lookup, is missing, the four earlier views were found but
    // nothing is returned, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
