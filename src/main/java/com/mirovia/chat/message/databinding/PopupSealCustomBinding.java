/*
 * Binds the custom seal popup layout, a LinearLayout holding an EditText for custom text and an
 * ivCancel image, into a holder with typed fields.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupSealCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so callers can read and set the entered text directly through this field.
   */
  @NonNull
  public final EditText etCustomText;

  @NonNull
  public final ImageView ivCancel;

  private PopupSealCustomBinding(@NonNull LinearLayout rootView, @NonNull EditText etCustomText,
      @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.etCustomText = etCustomText;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSealCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSealCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only shapes the root's layout params unless
    // attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.popup_seal_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSealCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The snake_case id et_custom_text maps to the camelCase field etCustomText. It is checked
      // first, so it is the one named if both views are missing.
      id = R.id.et_custom_text;
      EditText etCustomText = rootView.findViewById(id);
      if (etCustomText == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      // Needs a LinearLayout root; the two children are stored in the order they were checked.
      return new PopupSealCustomBinding((LinearLayout) rootView, etCustomText, ivCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
