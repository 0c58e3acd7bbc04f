/*
 * Binds the photo item layout, a ConstraintLayout root holding four ImageViews. inflate loads the
 * layout and defers to bind. bind finds each child by id in a fixed order and either returns a
 * binding whose fields are all non-null or throws. The fields are final, so a binding keeps the
 * same views for its whole life.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ItemUserPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivBottomComplete;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTopComplete;

  private ItemUserPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBottom,
      @NonNull ImageView ivBottomComplete, @NonNull ImageView ivTop,
      @NonNull ImageView ivTopComplete) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivBottomComplete = ivBottomComplete;
    this.ivTop = ivTop;
    this.ivTopComplete = ivTopComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; if attachToParent is true, the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_bottom, iv_bottom_complete, iv_top, iv_top_complete, and the
    // first null wins. If both iv_top and iv_top_complete are missing, only iv_top is named in the
    // exception.
    missingId: {
      id = R.id.iv_bottom;
      // findViewById is generic, so a view with this id but of a class other than ImageView fails
      // at this assignment with ClassCastException, not with the missing-id exception.
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_bottom_complete;
      ImageView ivBottomComplete = rootView.findViewById(id);
      if (ivBottomComplete == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_top_complete;
      ImageView ivTopComplete = rootView.findViewById(id);
      if (ivTopComplete == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all four lookups have
      // passed.
      return new ItemUserPhotoBinding((ConstraintLayout) rootView, ivBottom, ivBottomComplete, ivTop,
          ivTopComplete);
    }
    // Builds the message from the id left by the failing step and throws, so a caller never gets a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
