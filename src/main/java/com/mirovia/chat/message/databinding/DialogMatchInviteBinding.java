/*
 * Holds typed references to the match invite dialog layout: a LinearLayout root and nine child
 * views (an accept row, three images and five text views). Callers either go through inflate,
 * which hands the new hierarchy to bind, or call bind on a view they already inflated. bind looks
 * up each child once and, if one is absent, throws a NullPointerException naming it. The fields
 * never change after construction, so callers read them instead of repeating findViewById.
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

/**
 * <p>This class provides access to the entire hierarchy of a view by ID
 * and ViewBinding.</p>
 */
public final class DialogMatchInviteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view passed to bind, so it is the object to add to a
   * window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flAccept;

  @NonNull
  public final ImageView ivAvatarVideo;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivVideoClose;

  @NonNull
  public final TextView tvInviteVideo;

  @NonNull
  public final TextView tvNameVideo;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVideoTips;

  /**
   * Private, so instances come only from bind, which has already found every view it passes in.
   */
  private DialogMatchInviteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flAccept,
      @NonNull ImageView ivAvatarVideo, @NonNull ImageView ivCamera,
      @NonNull ImageView ivVideoClose, @NonNull TextView tvInviteVideo,
      @NonNull TextView tvNameVideo, @NonNull TextView tvNext, @NonNull TextView tvPrice,
      @NonNull TextView tvVideoTips) {
    this.rootView = rootView;
    this.flAccept = flAccept;
    this.ivAvatarVideo = ivAvatarVideo;
    this.ivCamera = ivCamera;
    this.ivVideoClose = ivVideoClose;
    this.tvInviteVideo = tvInviteVideo;
    this.tvNameVideo = tvNameVideo;
    this.tvNext = tvNext;
    this.tvPrice = tvPrice;
    this.tvVideoTips = tvVideoTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which bind
    // needs; parent, when given, still supplies the root's layout params. Attaching happens by
    // hand afterwards, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_match_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchInviteBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its id below.
    int id;
    // Lookups run in field order and id always holds the current one, so only the first absent
    // view is reported: with both iv_camera and tv_next missing, the message names iv_camera.
    missingId: {
      id = R.id.fl_accept;
      LinearLayout flAccept = rootView.findViewById(id);
      if (flAccept == null) {
        break missingId;
      }

      id = R.id.ivAvatarVideo;
      ImageView ivAvatarVideo = rootView.findViewById(id);
      if (ivAvatarVideo == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_video_close;
      ImageView ivVideoClose = rootView.findViewById(id);
      if (ivVideoClose == null) {
        break missingId;
      }

      id = R.id.tvInviteVideo;
      TextView tvInviteVideo = rootView.findViewById(id);
      if (tvInviteVideo == null) {
        break missingId;
      }

      id = R.id.tvNameVideo;
      TextView tvNameVideo = rootView.findViewById(id);
      if (tvNameVideo == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_video_tips;
      TextView tvVideoTips = rootView.findViewById(id);
      if (tvVideoTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException, and only after all nine lookups have passed.
      return new DialogMatchInviteBinding((LinearLayout) rootView, flAccept, ivAvatarVideo,
          ivCamera, ivVideoClose, tvInviteVideo, tvNameVideo, tvNext, tvPrice, tvVideoTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
