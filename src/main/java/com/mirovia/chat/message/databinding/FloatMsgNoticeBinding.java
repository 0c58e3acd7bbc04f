/*
 * Looks up the views of the float_msg_notice layout once and holds them in final fields, so
 * callers reach each child without repeated findViewById calls. Both inflate overloads lead into
 * bind. bind checks every required id in a fixed order and either builds the holder or throws,
 * naming the first id that is absent. The root must be a FrameLayout because bind casts it, and
 * fields are set only in the private constructor, so a holder is never partly filled.
 */
package com.mirovia.chat.message.databinding;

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

import com.mirovia.chat.message.R;

public final class FloatMsgNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout father;

  @NonNull
  public final ConstraintLayout father2;

  @NonNull
  public final LinearLayout flAccept;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarVideo;

  @NonNull
  public final ImageView ivVideoClose;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvInviteVideo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameVideo;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrice;

  /**
   * Bound to the view with id tv_time, while tvTime1 below is bound to the id tvTime; the two ids
   * differ only in case and underscore, so match fields by their ids when editing the layout.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvVideoTips;

  @NonNull
  public final View viewClick;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FloatMsgNoticeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout father,
      @NonNull ConstraintLayout father2, @NonNull LinearLayout flAccept,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarVideo,
      @NonNull ImageView ivVideoClose, @NonNull View line, @NonNull TextView tvBtn,
      @NonNull TextView tvInviteVideo, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvNameVideo, @NonNull TextView tvNext, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull TextView tvTime1, @NonNull TextView tvVideoTips,
      @NonNull View viewClick) {
    this.rootView = rootView;
    this.father = father;
    this.father2 = father2;
    this.flAccept = flAccept;
    this.ivAvatar = ivAvatar;
    this.ivAvatarVideo = ivAvatarVideo;
    this.ivVideoClose = ivVideoClose;
    this.line = line;
    this.tvBtn = tvBtn;
    this.tvInviteVideo = tvInviteVideo;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNameVideo = tvNameVideo;
    this.tvNext = tvNext;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvVideoTips = tvVideoTips;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatMsgNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatMsgNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout_
    // attributes; attaching is left to the addView step below, so the root is added at most once.
    View root = inflater.inflate(R.layout.float_msg_notice, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatMsgNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result, so a break leaves id naming the view
    // that was not found; for example, if ivAvatar is absent, father, father2 and fl_accept pass,
    // id is R.id.ivAvatar, and the message below names that resource.
    missingId: {
      id = R.id.father;
      FrameLayout father = rootView.findViewById(id);
      if (father == null) {
        break missingId;
      }

      id = R.id.father2;
      ConstraintLayout father2 = rootView.findViewById(id);
      if (father2 == null) {
        break missingId;
      }

      id = R.id.fl_accept;
      LinearLayout flAccept = rootView.findViewById(id);
      if (flAccept == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarVideo;
      ImageView ivAvatarVideo = rootView.findViewById(id);
      if (ivAvatarVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_close;
      ImageView ivVideoClose = rootView.findViewById(id);
      if (ivVideoClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvInviteVideo;
      TextView tvInviteVideo = rootView.findViewById(id);
      if (tvInviteVideo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_video_tips;
      TextView tvVideoTips = rootView.findViewById(id);
      if (tvVideoTips == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = rootView.findViewById(id);
      if (viewClick == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a FrameLayout.
      return new FloatMsgNoticeBinding((FrameLayout) rootView, father, father2, flAccept, ivAvatar,
          ivAvatarVideo, ivVideoClose, line, tvBtn, tvInviteVideo, tvMessage, tvName, tvNameVideo,
          tvNext, tvPrice, tvTime, tvTime1, tvVideoTips, viewClick);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
