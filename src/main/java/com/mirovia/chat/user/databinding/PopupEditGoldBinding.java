/*
 * Wraps the popup_edit_gold layout, a LinearLayout with a gold icon and a gold text view, in a
 * binding with typed final fields. inflate builds the tree and hands it to bind. bind finds both
 * views by id or throws a NullPointerException naming the first one missing.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class PopupEditGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final TextView tvGold;

  private PopupEditGoldBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGold,
      @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.ivGold = ivGold;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the inflated root bind
    // expects.
    View root = inflater.inflate(R.layout.popup_edit_gold, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditGoldBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // A view under iv_gold that is not an ImageView throws a ClassCastException here, not the
      // missing-view error.
      id = R.id.iv_gold;
      ImageView ivGold = (ImageView) rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = (TextView) rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      // The root is cast only now, so a non-LinearLayout root throws a ClassCastException after
      // both children were found.
      return new PopupEditGoldBinding((LinearLayout) rootView, ivGold, tvGold);
    }
    // For example, with iv_gold present and tv_gold absent, id ends at R.id.tv_gold, and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
