/*
 * Inflates or wraps the seal layout and holds its background image, icon, name text and info
 * container. The info container is the root view itself, so it has no lookup of its own and never
 * causes an error. Both inflate overloads end in bind. bind resolves the three child IDs in order
 * and throws on the first one missing.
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

public final class LayoutSealBinding implements ViewBinding {
  /**
   * The same object is also stored in layoutSealInfo.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSealBg;

  @NonNull
  public final ImageView ivSealIcon;

  /**
   * Always the same view as rootView, so changes made through either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout layoutSealInfo;

  @NonNull
  public final TextView tvSealName;

  private LayoutSealBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSealBg,
      @NonNull ImageView ivSealIcon, @NonNull ConstraintLayout layoutSealInfo,
      @NonNull TextView tvSealName) {
    this.rootView = rootView;
    this.ivSealBg = ivSealBg;
    this.ivSealIcon = ivSealIcon;
    this.layoutSealInfo = layoutSealInfo;
    this.tvSealName = tvSealName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView, not by the inflater. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported ID. Background first, then icon, then name.
      id = R.id.ivSealBg;
      ImageView ivSealBg = rootView.findViewById(id);
      if (ivSealBg == null) {
        break missingId;
      }

      id = R.id.ivSealIcon;
      ImageView ivSealIcon = rootView.findViewById(id);
      if (ivSealIcon == null) {
        break missingId;
      }

      // The root view itself is the seal info container.
      ConstraintLayout layoutSealInfo = (ConstraintLayout) rootView;

      // layoutSealInfo was set from the root just above, so the name lookup is the last one that
      // can fail.
      id = R.id.tvSealName;
      TextView tvSealName = rootView.findViewById(id);
      if (tvSealName == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as layoutSealInfo. A root that is
      // not a ConstraintLayout fails at the cast before this point.
      return new LayoutSealBinding((ConstraintLayout) rootView, ivSealBg, ivSealIcon,
          layoutSealInfo, tvSealName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
