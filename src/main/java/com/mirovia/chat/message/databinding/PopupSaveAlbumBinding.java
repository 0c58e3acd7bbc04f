/*
 * Binds the save-to-album popup layout, a LinearLayout with a cancel text and a save text; bind
 * checks both by id and wraps them with the root.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupSaveAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaveAlbum;

  private PopupSaveAlbumBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSaveAlbum) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSaveAlbum = tvSaveAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSaveAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSaveAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.popup_save_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSaveAlbumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // tvCancel is checked before tvSaveAlbum, so if both are absent the error names tvCancel.
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSaveAlbum;
      TextView tvSaveAlbum = rootView.findViewById(id);
      if (tvSaveAlbum == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a root of another type throws ClassCastException even
      // though both children were found.
      return new PopupSaveAlbumBinding((LinearLayout) rootView, tvCancel, tvSaveAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
