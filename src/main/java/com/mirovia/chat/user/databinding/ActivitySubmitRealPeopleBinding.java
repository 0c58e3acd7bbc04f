/*
 * Binds the real-person submission layout: a root LinearLayout holding a submit button, two image
 * views and a plain divider view. bind looks up btn_submit, riv_avatar, riv_picture and split_line
 * in that order and builds the instance only when all four are found. Otherwise it throws a
 * NullPointerException whose message names the first missing id.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ActivitySubmitRealPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView rivAvatar;

  @NonNull
  public final ImageView rivPicture;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View splitLine;

  private ActivitySubmitRealPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull ImageView rivAvatar, @NonNull ImageView rivPicture,
      @NonNull View splitLine) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rivAvatar = rivAvatar;
    this.rivPicture = rivPicture;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitRealPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add or set getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitRealPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional parent contributes layout params only, and addView below
    // attaches when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_submit_real_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitRealPeopleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.riv_avatar;
      ImageView rivAvatar = rootView.findViewById(id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.riv_picture;
      ImageView rivPicture = rootView.findViewById(id);
      if (rivPicture == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs after every lookup, so a different root type fails only here.
      return new ActivitySubmitRealPeopleBinding((LinearLayout) rootView, btnSubmit, rivAvatar,
          rivPicture, splitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without riv_picture yields a message ending in id/riv_picture.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
