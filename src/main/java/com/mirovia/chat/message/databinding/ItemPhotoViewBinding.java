/*
 * Binds the item_photo_view layout, whose RelativeLayout root holds a PhotoView from the imported
 * UI kit, a progress bar, an image view and a text view. inflate creates the tree and calls bind.
 * bind checks the four ids in order and returns a binding only when all of them resolve, or throws
 * NullPointerException naming the first one absent. The PhotoView field is typed as the kit's
 * class, so the layout must declare that class under photo_view.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;

public final class ItemPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView videoPlayBtn;

  @NonNull
  public final TextView viewOriginalBtn;

  private ItemPhotoViewBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView photoView,
      @NonNull ProgressBar progressBar, @NonNull ImageView videoPlayBtn,
      @NonNull TextView viewOriginalBtn) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.videoPlayBtn = videoPlayBtn;
    this.viewOriginalBtn = viewOriginalBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The attach step below runs only on request and
    // calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id first, so when a break leaves the block, id names exactly the view
    // that was null.
    missingId: {
      id = R.id.photo_view;
      // findViewById returns whatever view carries this id. If it is not a PhotoView, the implicit
      // cast at this assignment throws ClassCastException.
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayBtn = rootView.findViewById(id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      id = R.id.view_original_btn;
      TextView viewOriginalBtn = rootView.findViewById(id);
      if (viewOriginalBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type fails on this cast.
      return new ItemPhotoViewBinding((RelativeLayout) rootView, photoView, progressBar,
          videoPlayBtn, viewOriginalBtn);
    }
    // For example, if photo_view and progressBar are found but video_play_btn is not, the thrown
    // message names video_play_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
