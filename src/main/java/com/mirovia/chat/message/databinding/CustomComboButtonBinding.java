/*
 * Binds the custom_combo_button layout, rooted in a ConstraintLayout, to a ConstraintLayout Group
 * and three text views. inflate creates the tree and delegates to bind. bind looks up four ids in
 * order and throws a NullPointerException naming the first one not found.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class CustomComboButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing
   * groupSend's visibility changes all of those views together.
   */
  @NonNull
  public final Group groupSend;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvSend;

  /**
   * Only bind calls this, after all four lookups succeeded.
   */
  private CustomComboButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupSend,
      @NonNull TextView tvCombo, @NonNull TextView tvGiftNum, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.groupSend = groupSend;
    this.tvCombo = tvCombo;
    this.tvGiftNum = tvGiftNum;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomComboButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomComboButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.custom_combo_button, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomComboButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each break skips the return and leaves id on the failed lookup.
    missingId: {
      id = R.id.groupSend;
      // A view with this id that is not a Group throws ClassCastException here rather than the
      // missing-id exception.
      Group groupSend = (Group) rootView.findViewById(id);
      if (groupSend == null) {
        break missingId;
      }

      id = R.id.tvCombo;
      TextView tvCombo = (TextView) rootView.findViewById(id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tvGiftNum;
      TextView tvGiftNum = (TextView) rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new CustomComboButtonBinding((ConstraintLayout) rootView, groupSend, tvCombo, tvGiftNum,
          tvSend);
    }
    // For example, a layout lacking tvGiftNum passes the first two lookups, and the message
    // carries tvGiftNum's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
