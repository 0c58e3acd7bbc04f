/*
 * Binds the video image item layout: a FrameLayout root holding an ImageView, a ProgressBar and a
 * TextureView. inflate loads the layout and passes it to bind, while bind alone wraps an existing
 * view. The binding only holds references to these views; it sets no state on them, so showing the
 * image, progress or video surface is left to the caller.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ItemVideoImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextureView textureView;

  private ItemVideoImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar loadingProgress, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.image = image;
    this.loadingProgress = loadingProgress;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching then happens through addView only
    // when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoImageBinding bind(@NonNull View rootView) {
    int id;
    // The three ids are checked in the order image, loading_progress, textureView. Each typed
    // assignment also checks the class, so a view found under one of these ids but of another
    // class throws ClassCastException.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws even though every child was found.
      return new ItemVideoImageBinding((FrameLayout) rootView, image, loadingProgress, textureView);
    }
    // Only the first missing id is reported: if image and textureView are both absent, the message
    // names only image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
