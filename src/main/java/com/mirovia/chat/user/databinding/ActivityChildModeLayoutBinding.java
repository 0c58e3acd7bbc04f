/*
 * Binds the activity_child_mode_layout layout, exposing a single text view under
 * tv_open_child_mode next to the LinearLayout root. inflate builds the tree and passes it to bind.
 * bind either finds that one view and constructs the binding, or throws an exception that names
 * the missing id.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ActivityChildModeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOpenChildMode;

  private ActivityChildModeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOpenChildMode) {
    this.rootView = rootView;
    this.tvOpenChildMode = tvOpenChildMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching; the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Adding to it happens
    // afterwards, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_child_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildModeLayoutBinding bind(@NonNull View rootView) {
    // With only one lookup, a break here always means tv_open_child_mode was absent, and id holds
    // that value for the message.
    int id;
    missingId: {
      id = R.id.tv_open_child_mode;
      TextView tvOpenChildMode = rootView.findViewById(id);
      if (tvOpenChildMode == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new ActivityChildModeLayoutBinding((LinearLayout) rootView, tvOpenChildMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
