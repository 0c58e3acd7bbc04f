/*
 * Binds the popup_hot layout: a RelativeLayout root holding two avatar images, a close image,
 * three containers and two labels. inflate builds the tree and calls bind, which looks the eight
 * children up by id in a fixed order and stops at the first one not found. The exception then
 * names that view's resource entry. Once all eight are found, the root is cast and each reference
 * is stored in a final field.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as RelativeLayout, which is the type bind expects under R.id.llHot.
   */
  @NonNull
  public final RelativeLayout llHot;

  /**
   * Typed as LinearLayout, which is the type bind expects under R.id.rlBottomHot.
   */
  @NonNull
  public final LinearLayout rlBottomHot;

  @NonNull
  public final RelativeLayout rlBottomHotAvatar;

  @NonNull
  public final TextView tvClickSkip;

  @NonNull
  public final TextView tvHot;

  private PopupHotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatarLeft,
      @NonNull ImageView ivAvatarRight, @NonNull ImageView ivClose,
      @NonNull RelativeLayout llHot, @NonNull LinearLayout rlBottomHot,
      @NonNull RelativeLayout rlBottomHotAvatar, @NonNull TextView tvClickSkip,
      @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivClose = ivClose;
    this.llHot = llHot;
    this.rlBottomHot = rlBottomHot;
    this.rlBottomHotAvatar = rlBottomHotAvatar;
    this.tvClickSkip = tvClickSkip;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here. When attachToParent is true, the root is added with addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHotBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The id variable is set before each of the eight lookups. For example, if iv_close is absent,
    // the first two lookups succeed, id holds R.id.iv_close when the break fires, and the message
    // names iv_close. The later views are not searched.
    missingId: {
      id = R.id.iv_avatar_left;
      ImageView ivAvatarLeft = rootView.findViewById(id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = rootView.findViewById(id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llHot;
      // findViewById takes its return type from the variable it is assigned to. A view of another
      // class under this id therefore fails with ClassCastException, not with the missing-view
      // error.
      RelativeLayout llHot = rootView.findViewById(id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.rlBottomHot;
      LinearLayout rlBottomHot = rootView.findViewById(id);
      if (rlBottomHot == null) {
        break missingId;
      }

      id = R.id.rlBottomHotAvatar;
      RelativeLayout rlBottomHotAvatar = rootView.findViewById(id);
      if (rlBottomHotAvatar == null) {
        break missingId;
      }

      id = R.id.tvClickSkip;
      TextView tvClickSkip = rootView.findViewById(id);
      if (tvClickSkip == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast fails if the root is
      // not a RelativeLayout.
      return new PopupHotBinding((RelativeLayout) rootView, ivAvatarLeft, ivAvatarRight, ivClose,
          llHot, rlBottomHot, rlBottomHotAvatar, tvClickSkip, tvHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
