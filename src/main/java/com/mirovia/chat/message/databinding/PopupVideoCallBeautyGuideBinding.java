/*
 * Binds the video-call beauty-guide popup layout, which exposes no child views by id, so the
 * holder wraps only its LinearLayout root.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupVideoCallBeautyGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopupVideoCallBeautyGuideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoCallBeautyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoCallBeautyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; with attachToParent true the root is added by addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.popup_video_call_beauty_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoCallBeautyGuideBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check. Without it a null rootView would pass
    // the cast, which accepts null, and getRoot would then return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupVideoCallBeautyGuideBinding((LinearLayout) rootView);
  }
}
