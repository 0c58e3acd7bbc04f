/*
 * Binds the seven views of R.layout.include_voice_header to typed final fields. It works either on
 * a freshly inflated layout or on an existing container, as IncludeVoiceCallingBinding does for
 * both of its headers. bind looks up each id below the given root and throws a
 * NullPointerException naming the first one missing; otherwise it returns an instance whose fields
 * are never reassigned.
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

public final class IncludeVoiceHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNickname;

  /**
   * Typed as ImageView, so the view at view_sex_age must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView viewSexAge;

  private IncludeVoiceHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivHead, @NonNull ImageView ivSex, @NonNull TextView tvAge,
      @NonNull TextView tvCity, @NonNull TextView tvNickname, @NonNull ImageView viewSexAge) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvNickname = tvNickname;
    this.viewSexAge = viewSexAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVoiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVoiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so parent only supplies LayoutParams. addView
    // below attaches it when asked and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_voice_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVoiceHeaderBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // Searches start at rootView, so when it is an include container only that container's subtree
    // is read. A second copy of iv_head elsewhere on screen is not picked up.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.view_sex_age;
      ImageView viewSexAge = rootView.findViewById(id);
      if (viewSexAge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the container passed in is not a ConstraintLayout.
      return new IncludeVoiceHeaderBinding((ConstraintLayout) rootView, ivBg, ivHead, ivSex, tvAge,
          tvCity, tvNickname, viewSexAge);
    }
    // Reports the earliest missing id, e.g. iv_head when both iv_head and tv_city are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
