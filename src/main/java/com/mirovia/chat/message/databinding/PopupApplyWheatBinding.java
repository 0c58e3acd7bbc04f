/*
 * Binds the popup_apply_wheat layout, exposing its RelativeLayout root and two TextViews as final
 * fields. inflate delegates to bind, which checks that both TextViews exist before constructing
 * the binding and otherwise throws a NullPointerException naming the missing ID.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupApplyWheatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvApplyWheat;

  @NonNull
  public final TextView tvClearList;

  private PopupApplyWheatBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvApplyWheat,
      @NonNull TextView tvClearList) {
    this.rootView = rootView;
    this.tvApplyWheat = tvApplyWheat;
    this.tvClearList = tvClearList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupApplyWheatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupApplyWheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's root instead of parent; the manual addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_apply_wheat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupApplyWheatBinding bind(@NonNull View rootView) {
    int id;
    // If tv_apply_wheat is missing, the break skips the tv_clear_list lookup and the message names
    // tv_apply_wheat; a message naming tv_clear_list means the first view was found.
    missingId: {
      id = R.id.tv_apply_wheat;
      TextView tvApplyWheat = rootView.findViewById(id);
      if (tvApplyWheat == null) {
        break missingId;
      }

      id = R.id.tv_clear_list;
      TextView tvClearList = rootView.findViewById(id);
      if (tvClearList == null) {
        break missingId;
      }

      return new PopupApplyWheatBinding((RelativeLayout) rootView, tvApplyWheat, tvClearList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
