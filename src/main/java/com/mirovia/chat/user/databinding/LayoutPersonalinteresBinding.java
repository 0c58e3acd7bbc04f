/*
 * Inflates or wraps the personal-interest section layout, exposing its title item view and entry
 * image. Callers use either inflate overload, which hands the inflated root to bind. bind resolves
 * the item, then the image, under that root. It throws on the first one missing, so a returned
 * holder always has both.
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
import com.mirovia.chat.user.mvp.ui.widget.UserInfoItemTitleView;

public final class LayoutPersonalinteresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserInfoItemTitleView itemPersonalinteresInfo;

  /**
   * The same ID, iv_entry, is looked up by LayoutUserDetailsInfoBinding. Each holder resolves it
   * only within its own root.
   */
  @NonNull
  public final ImageView ivEntry;

  private LayoutPersonalinteresBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserInfoItemTitleView itemPersonalinteresInfo, @NonNull ImageView ivEntry) {
    this.rootView = rootView;
    this.itemPersonalinteresInfo = itemPersonalinteresInfo;
    this.ivEntry = ivEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalinteresBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout parameters. The caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalinteresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the root's layout parameters match the
    // parent. addView below attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_personalinteres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalinteresBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup. id is updated before each lookup,
    // so it names the view that failed.
    missingId: {
      id = R.id.item_personalinteres_info;
      UserInfoItemTitleView itemPersonalinteresInfo = rootView.findViewById(id);
      if (itemPersonalinteresInfo == null) {
        break missingId;
      }

      id = R.id.iv_entry;
      ImageView ivEntry = rootView.findViewById(id);
      if (ivEntry == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after both
      // lookups succeed.
      return new LayoutPersonalinteresBinding((ConstraintLayout) rootView, itemPersonalinteresInfo,
          ivEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
