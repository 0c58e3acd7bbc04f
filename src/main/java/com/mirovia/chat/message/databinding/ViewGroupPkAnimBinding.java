/*
 * Binds the view_group_pk_anim layout: a ConstraintLayout root with a single ImageView plus Left
 * and Right pairs of three ImageView kinds and one TextView kind. inflate builds the tree and
 * calls bind. bind resolves all nine children in a fixed order and throws, naming the first
 * missing id. Otherwise it returns a binding with every field set.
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

public final class ViewGroupPkAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child without a Left/Right counterpart. It is checked first, so its absence is
   * reported before any of the paired views.
   */
  @NonNull
  public final ImageView ivPK;

  @NonNull
  public final ImageView ivPKDecorateLeft;

  @NonNull
  public final ImageView ivPKDecorateRight;

  @NonNull
  public final ImageView ivPKGroupIconLeft;

  @NonNull
  public final ImageView ivPKGroupIconRight;

  @NonNull
  public final ImageView ivPKSideswayLeft;

  @NonNull
  public final ImageView ivPKSideswayRight;

  /**
   * A TextView, unlike the six paired ImageViews, so the layout's view with this id must be a
   * TextView.
   */
  @NonNull
  public final TextView tvPKGroupNameLeft;

  @NonNull
  public final TextView tvPKGroupNameRight;

  /**
   * The nine children share two types: seven ImageViews followed by two TextViews. bind passes
   * them by position, so swapping a Left and a Right argument here would compile yet mirror the
   * bindings.
   */
  private ViewGroupPkAnimBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPK,
      @NonNull ImageView ivPKDecorateLeft, @NonNull ImageView ivPKDecorateRight,
      @NonNull ImageView ivPKGroupIconLeft, @NonNull ImageView ivPKGroupIconRight,
      @NonNull ImageView ivPKSideswayLeft, @NonNull ImageView ivPKSideswayRight,
      @NonNull TextView tvPKGroupNameLeft, @NonNull TextView tvPKGroupNameRight) {
    this.rootView = rootView;
    this.ivPK = ivPK;
    this.ivPKDecorateLeft = ivPKDecorateLeft;
    this.ivPKDecorateRight = ivPKDecorateRight;
    this.ivPKGroupIconLeft = ivPKGroupIconLeft;
    this.ivPKGroupIconRight = ivPKGroupIconRight;
    this.ivPKSideswayLeft = ivPKSideswayLeft;
    this.ivPKSideswayRight = ivPKSideswayRight;
    this.tvPKGroupNameLeft = tvPKGroupNameLeft;
    this.tvPKGroupNameRight = tvPKGroupNameRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupPkAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupPkAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the ConstraintLayout root. When
    // attachToParent is true, the root is added afterwards, and a null parent then throws from
    // addView.
    View root = inflater.inflate(R.layout.view_group_pk_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupPkAnimBinding bind(@NonNull View rootView) {
    int id;
    // Each pair is looked up Left then Right. For example, if ivPKGroupIconRight is missing, ivPK,
    // both Decorate views and ivPKGroupIconLeft are found first. id is then left as
    // R.id.ivPKGroupIconRight, and the Sidesway and GroupName lookups are skipped.
    missingId: {
      id = R.id.ivPK;
      ImageView ivPK = rootView.findViewById(id);
      if (ivPK == null) {
        break missingId;
      }

      id = R.id.ivPKDecorateLeft;
      ImageView ivPKDecorateLeft = rootView.findViewById(id);
      if (ivPKDecorateLeft == null) {
        break missingId;
      }

      id = R.id.ivPKDecorateRight;
      ImageView ivPKDecorateRight = rootView.findViewById(id);
      if (ivPKDecorateRight == null) {
        break missingId;
      }

      id = R.id.ivPKGroupIconLeft;
      ImageView ivPKGroupIconLeft = rootView.findViewById(id);
      if (ivPKGroupIconLeft == null) {
        break missingId;
      }

      id = R.id.ivPKGroupIconRight;
      ImageView ivPKGroupIconRight = rootView.findViewById(id);
      if (ivPKGroupIconRight == null) {
        break missingId;
      }

      id = R.id.ivPKSideswayLeft;
      ImageView ivPKSideswayLeft = rootView.findViewById(id);
      if (ivPKSideswayLeft == null) {
        break missingId;
      }

      id = R.id.ivPKSideswayRight;
      ImageView ivPKSideswayRight = rootView.findViewById(id);
      if (ivPKSideswayRight == null) {
        break missingId;
      }

      id = R.id.tvPKGroupNameLeft;
      TextView tvPKGroupNameLeft = rootView.findViewById(id);
      if (tvPKGroupNameLeft == null) {
        break missingId;
      }

      id = R.id.tvPKGroupNameRight;
      TextView tvPKGroupNameRight = rootView.findViewById(id);
      if (tvPKGroupNameRight == null) {
        break missingId;
      }

      // Requires a ConstraintLayout top-level view. Any other root type causes a
      // ClassCastException instead of the missing-view message.
      return new ViewGroupPkAnimBinding((ConstraintLayout) rootView, ivPK, ivPKDecorateLeft,
          ivPKDecorateRight, ivPKGroupIconLeft, ivPKGroupIconRight, ivPKSideswayLeft,
          ivPKSideswayRight, tvPKGroupNameLeft, tvPKGroupNameRight);
    }
    // getResourceName resolves the id of the failing lookup to its full name before the exception
    // is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
