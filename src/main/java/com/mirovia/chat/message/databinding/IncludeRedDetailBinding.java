/*
 * Binds the include_red_detail layout to typed fields: left and right avatar images, a cancel
 * image, and two text views, tvGoldNum and tvRedDetail. inflate inflates the layout, optionally
 * adds it to a parent, and delegates to bind. bind finds each child by id in declaration order and
 * throws on the first miss, so a returned binding never holds a null field. The root is cast to
 * LinearLayout only after every child has been found.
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

public final class IncludeRedDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First id bind checks, so it is the one reported when it is absent, whatever else is missing.
   */
  @NonNull
  public final ImageView ivDetailAvatarLeft;

  @NonNull
  public final ImageView ivDetailAvatarRight;

  @NonNull
  public final ImageView ivDetailCancel;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvRedDetail;

  private IncludeRedDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetailAvatarLeft, @NonNull ImageView ivDetailAvatarRight,
      @NonNull ImageView ivDetailCancel, @NonNull TextView tvGoldNum,
      @NonNull TextView tvRedDetail) {
    this.rootView = rootView;
    this.ivDetailAvatarLeft = ivDetailAvatarLeft;
    this.ivDetailAvatarRight = ivDetailAvatarRight;
    this.ivDetailCancel = ivDetailCancel;
    this.tvGoldNum = tvGoldNum;
    this.tvRedDetail = tvRedDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for its layout params. The view is added by addView
    // below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_red_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRedDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, and a break leaves it at the view that failed. With
    // ivDetailAvatarLeft, ivDetailAvatarRight and ivDetailCancel present but tvGoldNum absent, the
    // block exits with id equal to R.id.tvGoldNum, and tvRedDetail is not checked.
    missingId: {
      id = R.id.ivDetailAvatarLeft;
      ImageView ivDetailAvatarLeft = rootView.findViewById(id);
      if (ivDetailAvatarLeft == null) {
        break missingId;
      }

      id = R.id.ivDetailAvatarRight;
      ImageView ivDetailAvatarRight = rootView.findViewById(id);
      if (ivDetailAvatarRight == null) {
        break missingId;
      }

      id = R.id.ivDetailCancel;
      ImageView ivDetailCancel = rootView.findViewById(id);
      if (ivDetailCancel == null) {
        break missingId;
      }

      id = R.id.tvGoldNum;
      TextView tvGoldNum = rootView.findViewById(id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tvRedDetail;
      TextView tvRedDetail = rootView.findViewById(id);
      if (tvRedDetail == null) {
        break missingId;
      }

      // The cast runs after all five lookups succeed, so a root of another type surfaces as
      // ClassCastException, not as the missing-view error.
      return new IncludeRedDetailBinding((LinearLayout) rootView, ivDetailAvatarLeft,
          ivDetailAvatarRight, ivDetailCancel, tvGoldNum, tvRedDetail);
    }
    // Maps the failing id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
