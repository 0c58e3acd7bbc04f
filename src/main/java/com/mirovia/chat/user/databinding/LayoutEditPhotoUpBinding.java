/*
 * Inflates or wraps the photo-upload section layout and exposes its single photo item view.
 * inflate delegates to bind. bind returns the holder only when the item is found under the root,
 * and otherwise throws with the item's resource name.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.ui.widget.UserInfoItemTitleView;

public final class LayoutEditPhotoUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserInfoItemTitleView itemPhoto;

  private LayoutEditPhotoUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserInfoItemTitleView itemPhoto) {
    this.rootView = rootView;
    this.itemPhoto = itemPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditPhotoUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditPhotoUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root its layout parameters. The explicit addView then
    // does the attaching, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_edit_photo_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditPhotoUpBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID the error path can report is item_photo.
    missingId: {
      id = R.id.item_photo;
      UserInfoItemTitleView itemPhoto = rootView.findViewById(id);
      if (itemPhoto == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws even though the item was
      // found.
      return new LayoutEditPhotoUpBinding((ConstraintLayout) rootView, itemPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
