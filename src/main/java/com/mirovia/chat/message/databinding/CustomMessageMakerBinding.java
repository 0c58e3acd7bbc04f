/*
 * Wraps the custom_message_maker layout, a FrameLayout root with one ImageView and one TextView.
 * inflate creates the tree and passes its root to bind, and bind confirms both children exist
 * before it builds the wrapper. Callers then use the two fields directly, and getRoot hands back
 * the FrameLayout for adding to a container.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class CustomMessageMakerBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that type and bind casts to it. A root of any other
   * type fails at the cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMakerIcon;

  @NonNull
  public final TextView tvMsgBody;

  private CustomMessageMakerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMakerIcon, @NonNull TextView tvMsgBody) {
    this.rootView = rootView;
    this.ivMakerIcon = ivMakerIcon;
    this.tvMsgBody = tvMsgBody;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMessageMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMessageMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root and not parent. Attachment
    // happens via addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_message_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMessageMakerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivMakerIcon;
      ImageView ivMakerIcon = rootView.findViewById(id);
      if (ivMakerIcon == null) {
        break missingId;
      }

      id = R.id.tvMsgBody;
      TextView tvMsgBody = rootView.findViewById(id);
      if (tvMsgBody == null) {
        break missingId;
      }

      // Both children were found. The cast throws ClassCastException when the root is not a
      // FrameLayout.
      return new CustomMessageMakerBinding((FrameLayout) rootView, ivMakerIcon, tvMsgBody);
    }
    // Only reached by a break; id names whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
