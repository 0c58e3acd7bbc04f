/*
 * Binds the popup_visitor_tips layout: a ConstraintLayout root holding the ivAvatar, ivClose and
 * ivHeadFrame images and the tvOpenVip, tvPercentage, tvTitle and tvWrite texts. The inflate
 * overloads build the view tree and pass it to bind, which finds the seven children by ID in a
 * fixed order. Either all seven are found and a binding with non-null fields is returned, or a
 * NullPointerException names the first ID that was not found.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class PopupVisitorTipsBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeadFrame;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWrite;

  private PopupVisitorTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ImageView ivHeadFrame, @NonNull TextView tvOpenVip,
      @NonNull TextView tvPercentage, @NonNull TextView tvTitle, @NonNull TextView tvWrite) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivHeadFrame = ivHeadFrame;
    this.tvOpenVip = tvOpenVip;
    this.tvPercentage = tvPercentage;
    this.tvTitle = tvTitle;
    this.tvWrite = tvWrite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVisitorTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it and
   * throws NullPointerException.
   */
  @NonNull
  public static PopupVisitorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_visitor_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVisitorTipsBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block each null check breaks to the code after it, while full success
    // returns from inside, so the throw is reached only on failure.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head_frame;
      ImageView ivHeadFrame = rootView.findViewById(id);
      if (ivHeadFrame == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      // Each findViewById searches rootView and its descendants, so a matching ID on rootView
      // itself also passes the check.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_write;
      TextView tvWrite = rootView.findViewById(id);
      if (tvWrite == null) {
        break missingId;
      }

      return new PopupVisitorTipsBinding((ConstraintLayout) rootView, ivAvatar, ivClose,
          ivHeadFrame, tvOpenVip, tvPercentage, tvTitle, tvWrite);
    }
    // id still holds the last ID tried: with iv_avatar through tv_percentage found and tv_title
    // missing, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
