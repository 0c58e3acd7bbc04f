/*
 * Wraps the greeting editing layout: a ConstraintLayout root holding a NestedScrollView, a
 * LinearLayout, a CardView, four ImageViews and six TextViews, thirteen views in all, each in a
 * final field. The layout IDs use underscores while the fields use camelCase, so a field and its
 * R.id constant differ, as with audioPlayIv and R.id.audio_play_iv. inflate builds the views and
 * passes the root to bind, which checks every ID before the private constructor runs.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ActivityEditGreetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioPlayIv;

  @NonNull
  public final CardView carAddMore;

  /**
   * A TextView, so it takes text rather than an image; the lookup in bind expects that type too.
   */
  @NonNull
  public final TextView imgStatus;

  @NonNull
  public final ImageView ivHead2;

  @NonNull
  public final ImageView ivHead3;

  @NonNull
  public final ImageView ivImageShow;

  @NonNull
  public final LinearLayout linTxt;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvVoiceAdd;

  @NonNull
  public final TextView tvVoiceShow;

  @NonNull
  public final TextView voiceStatus;

  private ActivityEditGreetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioPlayIv, @NonNull CardView carAddMore, @NonNull TextView imgStatus,
      @NonNull ImageView ivHead2, @NonNull ImageView ivHead3, @NonNull ImageView ivImageShow,
      @NonNull LinearLayout linTxt, @NonNull NestedScrollView nsv, @NonNull TextView tvHint,
      @NonNull TextView tvImage, @NonNull TextView tvVoiceAdd, @NonNull TextView tvVoiceShow,
      @NonNull TextView voiceStatus) {
    this.rootView = rootView;
    this.audioPlayIv = audioPlayIv;
    this.carAddMore = carAddMore;
    this.imgStatus = imgStatus;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivImageShow = ivImageShow;
    this.linTxt = linTxt;
    this.nsv = nsv;
    this.tvHint = tvHint;
    this.tvImage = tvImage;
    this.tvVoiceAdd = tvVoiceAdd;
    this.tvVoiceShow = tvVoiceShow;
    this.voiceStatus = voiceStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; the parent, when given, only
    // provides layout params for it.
    View root = inflater.inflate(R.layout.activity_edit_greeting, parent, false);
    // Needs a non-null parent; the one-argument inflate always passes false, so it never reaches
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGreetingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported by name if that view is missing.
    int id;
    // Thirteen lookups run in field order, and each null jumps past the return to the throw, with
    // id naming that view. Example: if the layout lacks nsv and tv_hint, the message names nsv and
    // the later lookups never run.
    missingId: {
      id = R.id.audio_play_iv;
      ImageView audioPlayIv = rootView.findViewById(id);
      if (audioPlayIv == null) {
        break missingId;
      }

      id = R.id.car_add_more;
      CardView carAddMore = rootView.findViewById(id);
      if (carAddMore == null) {
        break missingId;
      }

      id = R.id.img_status;
      TextView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.iv_head2;
      ImageView ivHead2 = rootView.findViewById(id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.iv_head3;
      ImageView ivHead3 = rootView.findViewById(id);
      if (ivHead3 == null) {
        break missingId;
      }

      id = R.id.iv_image_show;
      ImageView ivImageShow = rootView.findViewById(id);
      if (ivImageShow == null) {
        break missingId;
      }

      id = R.id.lin_txt;
      LinearLayout linTxt = rootView.findViewById(id);
      if (linTxt == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_voice_add;
      TextView tvVoiceAdd = rootView.findViewById(id);
      if (tvVoiceAdd == null) {
        break missingId;
      }

      id = R.id.tv_voice_show;
      TextView tvVoiceShow = rootView.findViewById(id);
      if (tvVoiceShow == null) {
        break missingId;
      }

      id = R.id.voice_status;
      TextView voiceStatus = rootView.findViewById(id);
      if (voiceStatus == null) {
        break missingId;
      }

      // All thirteen views were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityEditGreetingBinding((ConstraintLayout) rootView, audioPlayIv, carAddMore,
          imgStatus, ivHead2, ivHead3, ivImageShow, linTxt, nsv, tvHint, tvImage, tvVoiceAdd,
          tvVoiceShow, voiceStatus);
    }
    // Converts the numeric id to its resource name, so the message says which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
