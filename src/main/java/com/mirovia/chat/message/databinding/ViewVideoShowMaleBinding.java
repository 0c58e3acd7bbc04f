/*
 * Binds the six child views of the view_video_show_male layout, including a FrameLayout and a
 * TextureView, into typed fields under a ConstraintLayout root. The inflate overloads create the
 * layout and pass its root to bind. bind resolves each child by id in order: btn_dating, fl_video,
 * iv_close, iv_head, iv_light, textureView. It throws a NullPointerException naming the first id
 * that is missing. Once built, the fields never change, so one binding always refers to one
 * inflated tree.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ViewVideoShowMaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDating;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final TextureView textureView;

  /**
   * Private, so every instance passes through bind's null checks; no field can hold null.
   */
  private ViewVideoShowMaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDating, @NonNull FrameLayout flVideo, @NonNull ImageView ivClose,
      @NonNull ImageView ivHead, @NonNull ImageView ivLight, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.btnDating = btnDating;
    this.flVideo = flVideo;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivLight = ivLight;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoShowMaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoShowMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params. Attaching
    // happens by hand below, so attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.view_video_show_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoShowMaleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Each lookup overwrites id before calling findViewById, so after any break, id names exactly
    // the view that failed. For example, if fl_video is missing, the break comes right after id is
    // set to R.id.fl_video, and the later ids are never tried.
    missingId: {
      id = R.id.btn_dating;
      TextView btnDating = rootView.findViewById(id);
      if (btnDating == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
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

      id = R.id.textureView;
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded. The cast then requires the root itself to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new ViewVideoShowMaleBinding((ConstraintLayout) rootView, btnDating, flVideo, ivClose,
          ivHead, ivLight, textureView);
    }
    // getResourceName yields the qualified name of the missing id, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
