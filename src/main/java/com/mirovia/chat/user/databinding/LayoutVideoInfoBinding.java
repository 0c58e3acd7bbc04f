/*
 * Holds typed references into the layout_video_info layout: a waveform view, a record button, a
 * voice container with a play-status icon and a time text, a title item, and three plain views.
 * inflate creates the tree. bind resolves nine ids in a fixed order and either returns a binding
 * with every field non-null or throws a NullPointerException naming the first id it could not
 * find. The fields are public and final, so callers read them directly after a single bind.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.AudioWaveView;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.ui.widget.UserInfoItemTitleView;

public final class LayoutVideoInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioWaveView audioWaveView;

  @NonNull
  public final Button btnRecordVoice;

  @NonNull
  public final ConstraintLayout clVoice;

  @NonNull
  public final UserInfoItemTitleView itemRecord;

  @NonNull
  public final ImageView ivVoicePlayStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view;

  @NonNull
  public final View viewPlay;

  @NonNull
  public final View viewRecord;

  /**
   * Called only from bind once all nine lookups succeeded, so every field is non-null for the
   * binding's lifetime.
   */
  private LayoutVideoInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioWaveView audioWaveView, @NonNull Button btnRecordVoice,
      @NonNull ConstraintLayout clVoice, @NonNull UserInfoItemTitleView itemRecord,
      @NonNull ImageView ivVoicePlayStatus, @NonNull TextView tvTime, @NonNull View view,
      @NonNull View viewPlay, @NonNull View viewRecord) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.btnRecordVoice = btnRecordVoice;
    this.clVoice = clVoice;
    this.itemRecord = itemRecord;
    this.ivVoicePlayStatus = ivVoicePlayStatus;
    this.tvTime = tvTime;
    this.view = view;
    this.viewPlay = viewPlay;
    this.viewRecord = viewRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false. A given parent only shapes layout parameters, and the
    // result is the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.layout_video_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audioWaveView;
      // Casting to AudioWaveView requires that exact class or a subclass under this id; anything
      // else throws a ClassCastException rather than the missing-view error.
      AudioWaveView audioWaveView = (AudioWaveView) rootView.findViewById(id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.btn_record_voice;
      Button btnRecordVoice = (Button) rootView.findViewById(id);
      if (btnRecordVoice == null) {
        break missingId;
      }

      id = R.id.cl_voice;
      // clVoice is a nested ConstraintLayout found by id, separate from the root, which is cast on
      // its own when the binding is built.
      ConstraintLayout clVoice = (ConstraintLayout) rootView.findViewById(id);
      if (clVoice == null) {
        break missingId;
      }

      id = R.id.item_record;
      UserInfoItemTitleView itemRecord = (UserInfoItemTitleView) rootView.findViewById(id);
      if (itemRecord == null) {
        break missingId;
      }

      id = R.id.iv_voice_play_status;
      ImageView ivVoicePlayStatus = (ImageView) rootView.findViewById(id);
      if (ivVoicePlayStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // These three lookups are typed as plain View, so any view class under these ids passes;
      // only absence makes bind fail.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_play;
      View viewPlay = rootView.findViewById(id);
      if (viewPlay == null) {
        break missingId;
      }

      id = R.id.view_record;
      View viewRecord = rootView.findViewById(id);
      if (viewRecord == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws a
      // ClassCastException only after all nine children were found.
      return new LayoutVideoInfoBinding((ConstraintLayout) rootView, audioWaveView, btnRecordVoice,
          clVoice, itemRecord, ivVoicePlayStatus, tvTime, view, viewPlay, viewRecord);
    }
    // For example, if only view_play is missing, the break at its check leaves id at
    // R.id.view_play, view_record is never looked up, and the message names view_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
