/*
 * Binds the chat_top_msg layout, rooted in a RelativeLayout, to a FrameLayout, two images and four
 * text views held in final fields. Callers either inflate the layout through inflate, which ends
 * in bind, or call bind on a root they already have. bind resolves seven ids in a fixed order and
 * builds the binding only when all of them are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ChatTopMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout found by id within the tree; the RelativeLayout root is reached only through
   * getRoot.
   */
  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivGroupVipTab;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvGenderOld;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after every lookup succeeded, so every field is non-null.
   */
  private ChatTopMsgBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flHead,
      @NonNull ImageView ivGroupVipTab, @NonNull ImageView ivHead, @NonNull TextView tvGenderOld,
      @NonNull TextView tvMessage, @NonNull TextView tvNickname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivGroupVipTab = ivGroupVipTab;
    this.ivHead = ivHead;
    this.tvGenderOld = tvGenderOld;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTopMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTopMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always gets the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.chat_top_msg, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTopMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each break jumps past the return below, leaving id on the view that was not found.
    missingId: {
      id = R.id.flHead;
      FrameLayout flHead = (FrameLayout) rootView.findViewById(id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.ivGroupVipTab;
      ImageView ivGroupVipTab = (ImageView) rootView.findViewById(id);
      if (ivGroupVipTab == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvGenderOld;
      TextView tvGenderOld = (TextView) rootView.findViewById(id);
      if (tvGenderOld == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ChatTopMsgBinding((RelativeLayout) rootView, flHead, ivGroupVipTab, ivHead,
          tvGenderOld, tvMessage, tvNickname, tvTime);
    }
    // If tvTime, the last lookup, is missing, all six earlier views were found but nothing is
    // returned, and the message names tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
