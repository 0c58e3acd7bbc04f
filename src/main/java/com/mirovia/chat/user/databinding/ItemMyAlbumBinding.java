/*
 * Binds the album item layout, a ConstraintLayout root with an image, a delete text and a delete
 * view, to final fields. bind finds image, tv_delete and view_delete in that order and builds the
 * object only if all three exist. Both inflate overloads load item_my_album and pass its root to
 * bind.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ItemMyAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvDelete;

  /**
   * Typed as plain View, so any view class with the ID view_delete satisfies bind.
   */
  @NonNull
  public final View viewDelete;

  private ItemMyAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvDelete, @NonNull View viewDelete) {
    this.rootView = rootView;
    this.image = image;
    this.tvDelete = tvDelete;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not parent, comes back for bind. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.view_delete;
      View viewDelete = rootView.findViewById(id);
      if (viewDelete == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a missing child is reported before a root that
      // is not a ConstraintLayout throws ClassCastException.
      return new ItemMyAlbumBinding((ConstraintLayout) rootView, image, tvDelete, viewDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
