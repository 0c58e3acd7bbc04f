/*
 * Binds the four child views of the view_video_show_float layout into typed fields under a
 * ConstraintLayout root. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up each child by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names that id. All references are set once at construction,
 * so one binding always describes exactly one inflated view tree.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ViewVideoShowFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDating;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLight;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ViewVideoShowFloatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDating,
      @NonNull ImageView ivClose, @NonNull ImageView ivHead, @NonNull ImageView ivLight) {
    this.rootView = rootView;
    this.btnDating = btnDating;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivLight = ivLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoShowFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoShowFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root; the parent is still used to build the
    // root's layout params. When attachToParent is true, parent must be non-null, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.view_video_show_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoShowFloatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // The lookup order decides which id is reported. If both iv_head and iv_light are absent, the
    // iv_head check breaks first, so the message names only iv_head.
    missingId: {
      id = R.id.btn_dating;
      TextView btnDating = rootView.findViewById(id);
      if (btnDating == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = rootView.findViewById(id);
      if (ivLight == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root fails with
      // ClassCastException, and only after all four lookups have succeeded.
      return new ViewVideoShowFloatBinding((ConstraintLayout) rootView, btnDating, ivClose,
          ivHead, ivLight);
    }
    // Reached only through a break, so id still holds the resource id of the view that was not
    // found; getResourceName turns it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
