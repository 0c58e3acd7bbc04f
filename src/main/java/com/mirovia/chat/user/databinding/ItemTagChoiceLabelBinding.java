/*
 * Binds item_tag_choice_label, whose whole layout is one CheckBox. The root and tvHobbyLabel are
 * the same view, so checked state and text can be read and set through either reference.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ItemTagChoiceLabelBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox tvHobbyLabel;

  private ItemTagChoiceLabelBinding(@NonNull CheckBox rootView, @NonNull CheckBox tvHobbyLabel) {
    this.rootView = rootView;
    this.tvHobbyLabel = tvHobbyLabel;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagChoiceLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagChoiceLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CheckBox itself, which bind needs for its cast. addView
    // attaches it only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_tag_choice_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagChoiceLabelBinding bind(@NonNull View rootView) {
    // No child lookup exists to report an id, so a null root is rejected with a bare
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused rather than searched for, so a root that is not a CheckBox fails here
    // with ClassCastException.
    CheckBox tvHobbyLabel = (CheckBox) rootView;

    return new ItemTagChoiceLabelBinding((CheckBox) rootView, tvHobbyLabel);
  }
}
