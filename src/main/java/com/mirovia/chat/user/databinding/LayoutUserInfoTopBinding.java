/*
 * Binds the views of layout_user_info_top beneath a ConstraintLayout root: an ImageView, an
 * SVGAImageView from the svgaplayer library, a LinearLayout, three TextViews and a VoicePlayView.
 * The inflate overloads inflate the layout detached, optionally add it to a parent, and pass the
 * result to bind. bind finds the seven children by ID in declaration order, then either constructs
 * the binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.VoicePlayView;
import com.mirovia.chat.user.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutUserInfoTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigPhoto;

  /**
   * Declared with the library's SVGAImageView class. The view under iv_guard_avatar must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SVGAImageView ivGuardAvatar;

  @NonNull
  public final LinearLayout linearFlag;

  @NonNull
  public final TextView tvRealVerifyStatusMask;

  @NonNull
  public final TextView tvUserDetailIcon;

  @NonNull
  public final TextView tvUserDetailId;

  @NonNull
  public final VoicePlayView voicePlayView;

  private LayoutUserInfoTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bigPhoto,
      @NonNull SVGAImageView ivGuardAvatar, @NonNull LinearLayout linearFlag,
      @NonNull TextView tvRealVerifyStatusMask, @NonNull TextView tvUserDetailIcon,
      @NonNull TextView tvUserDetailId, @NonNull VoicePlayView voicePlayView) {
    this.rootView = rootView;
    this.bigPhoto = bigPhoto;
    this.ivGuardAvatar = ivGuardAvatar;
    this.linearFlag = linearFlag;
    this.tvRealVerifyStatusMask = tvRealVerifyStatusMask;
    this.tvUserDetailIcon = tvUserDetailIcon;
    this.tvUserDetailId = tvUserDetailId;
    this.voicePlayView = voicePlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent is, so inflate returns the layout root and not
    // the parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_user_info_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this labeled block skips the constructor call. id keeps the last ID assigned,
    // which is the one whose lookup returned null.
    missingId: {
      id = R.id.bigPhoto;
      ImageView bigPhoto = rootView.findViewById(id);
      if (bigPhoto == null) {
        break missingId;
      }

      // Several IDs here use snake_case (iv_guard_avatar, tv_user_detail_icon, tv_user_detail_id,
      // voice_play_view) while their fields are camel case. Each lookup uses the ID spelling as
      // declared in the layout.
      id = R.id.iv_guard_avatar;
      SVGAImageView ivGuardAvatar = rootView.findViewById(id);
      if (ivGuardAvatar == null) {
        break missingId;
      }

      id = R.id.linearFlag;
      LinearLayout linearFlag = rootView.findViewById(id);
      if (linearFlag == null) {
        break missingId;
      }

      id = R.id.tvRealVerifyStatusMask;
      TextView tvRealVerifyStatusMask = rootView.findViewById(id);
      if (tvRealVerifyStatusMask == null) {
        break missingId;
      }

      id = R.id.tv_user_detail_icon;
      TextView tvUserDetailIcon = rootView.findViewById(id);
      if (tvUserDetailIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_detail_id;
      TextView tvUserDetailId = rootView.findViewById(id);
      if (tvUserDetailId == null) {
        break missingId;
      }

      id = R.id.voice_play_view;
      VoicePlayView voicePlayView = rootView.findViewById(id);
      if (voicePlayView == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new LayoutUserInfoTopBinding((ConstraintLayout) rootView, bigPhoto, ivGuardAvatar,
          linearFlag, tvRealVerifyStatusMask, tvUserDetailIcon, tvUserDetailId, voicePlayView);
    }
    // On a break, the numeric ID is turned into its readable resource name so the exception
    // message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
