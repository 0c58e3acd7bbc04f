/*
 * Inflates or wraps the noble-info layout and holds its icon image and text views. Both inflate
 * overloads route into bind. bind checks the icon first and the text second, and throws on the
 * first one not found, so the holder never carries a null child.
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

/**
 * <p>描述：贵族信息的布局</p>
 */
public final class LayoutNobleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final TextView tvNoble;

  private LayoutNobleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoble,
      @NonNull TextView tvNoble) {
    this.rootView = rootView;
    this.ivNoble = ivNoble;
    this.tvNoble = tvNoble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNobleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it is done by addView below only when asked.
    // The parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_noble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNobleBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which ID is reported. If both views are missing, the message names
    // iv_noble, because the check stops there.
    missingId: {
      id = R.id.iv_noble;
      ImageView ivNoble = rootView.findViewById(id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.tv_noble;
      TextView tvNoble = rootView.findViewById(id);
      if (tvNoble == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast; any other root type throws
      // ClassCastException.
      return new LayoutNobleBinding((ConstraintLayout) rootView, ivNoble, tvNoble);
    }
    // Reached only by a break, so id is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
