/*
 * Binds the activity_my_photo_album layout, a LinearLayout root holding a FrameLayout flImgDelete,
 * a RecyclerView rv_photo and three TextViews. inflate creates the tree and defers to bind. bind
 * resolves the five ids in a fixed order and builds the binding only after all succeed; otherwise
 * it throws with the name of the first missing id.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ActivityMyPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as FrameLayout, so the layout element with this id must be a FrameLayout or a
   * subclass; any other widget type fails with ClassCastException when bind assigns the lookup.
   */
  @NonNull
  public final FrameLayout flImgDelete;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvImgDelete;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUpload;

  /**
   * tvImgDelete, tvTips and tvUpload are all TextViews, so a swap between them would still
   * compile; bind must pass them in exactly this order.
   */
  private ActivityMyPhotoAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flImgDelete, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvImgDelete, @NonNull TextView tvTips, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.flImgDelete = flImgDelete;
    this.rvPhoto = rvPhoto;
    this.tvImgDelete = tvImgDelete;
    this.tvTips = tvTips;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPhotoAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If tv_tips is missing, flImgDelete, rv_photo and tvImgDelete are resolved first. id is then
    // left on tv_tips, tv_upload is skipped, and the message names tv_tips.
    missingId: {
      id = R.id.flImgDelete;
      FrameLayout flImgDelete = rootView.findViewById(id);
      if (flImgDelete == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tvImgDelete;
      TextView tvImgDelete = rootView.findViewById(id);
      if (tvImgDelete == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      return new ActivityMyPhotoAlbumBinding((LinearLayout) rootView, flImgDelete, rvPhoto,
          tvImgDelete, tvTips, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
