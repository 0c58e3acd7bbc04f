/*
 * Binds the popup_trends_publish layout: a LinearLayout root with the tvCancel, tvPublishImage and
 * tvPublishVideo texts. bind resolves the three texts and builds the binding, while the inflate
 * overloads only create or attach the view tree before delegating to it.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class PopupTrendsPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPublishImage;

  @NonNull
  public final TextView tvPublishVideo;

  /**
   * Private, so instances come only from bind, which passes non-null views found under rootView.
   */
  private PopupTrendsPublishBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvPublishImage, @NonNull TextView tvPublishVideo) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPublishImage = tvPublishImage;
    this.tvPublishVideo = tvPublishVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTrendsPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params declared on the root element are dropped and the caller
    // must add the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTrendsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_trends_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTrendsPublishBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, tvPublishImage is missing, the break leaves id set to that ID and
    // tvPublishVideo is never looked up.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPublishImage;
      TextView tvPublishImage = rootView.findViewById(id);
      if (tvPublishImage == null) {
        break missingId;
      }

      id = R.id.tvPublishVideo;
      TextView tvPublishVideo = rootView.findViewById(id);
      if (tvPublishVideo == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a wrong root type.
      return new PopupTrendsPublishBinding((LinearLayout) rootView, tvCancel, tvPublishImage,
          tvPublishVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
