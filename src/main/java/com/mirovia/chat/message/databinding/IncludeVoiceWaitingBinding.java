/*
 * Binds R.layout.include_voice_waiting, a ConstraintLayout holding a DanMuView and DanMuParentView
 * from com.anbetter.danmuku, a WaveView from the shared widget package, and several text and image
 * views. inflate creates the layout and passes its root to bind. bind resolves each id in order
 * and throws a NullPointerException naming the first one missing; otherwise it wraps the found
 * views in one instance whose fields are never reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.mirovia.chat.commonsdk.widget.WaveView;
import com.mirovia.chat.message.R;

public final class IncludeVoiceWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * DanMuView and DanMuParentView are looked up under separate ids, so the layout must declare
   * both for bind to succeed.
   */
  @NonNull
  public final DanMuView danmakuBroadcast;

  @NonNull
  public final DanMuParentView dpvBroadcast;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llWait;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceTips;

  @NonNull
  public final TextView tvWait;

  /**
   * Custom view from the shared widget package; the layout must use this class or a subclass at
   * waveView.
   */
  @NonNull
  public final WaveView waveView;

  private IncludeVoiceWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DanMuView danmakuBroadcast, @NonNull DanMuParentView dpvBroadcast,
      @NonNull ImageView ivHead, @NonNull LinearLayout llWait, @NonNull TextView tvExplanation,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvVoiceTips,
      @NonNull TextView tvWait, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.danmakuBroadcast = danmakuBroadcast;
    this.dpvBroadcast = dpvBroadcast;
    this.ivHead = ivHead;
    this.llWait = llWait;
    this.tvExplanation = tvExplanation;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvVoiceTips = tvVoiceTips;
    this.tvWait = tvWait;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVoiceWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVoiceWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_voice_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVoiceWaitingBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // Order matters for the error: with both tv_title and waveView absent, tv_title is reported
    // because it is checked first.
    missingId: {
      id = R.id.danmaku_broadcast;
      DanMuView danmakuBroadcast = rootView.findViewById(id);
      if (danmakuBroadcast == null) {
        break missingId;
      }

      id = R.id.dpv_broadcast;
      DanMuParentView dpvBroadcast = rootView.findViewById(id);
      if (dpvBroadcast == null) {
        break missingId;
      }

      // R.id.iv_head and R.id.tv_tips are the same constants used by other bindings in this
      // module; only the search root passed in keeps the matches apart.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_wait;
      LinearLayout llWait = rootView.findViewById(id);
      if (llWait == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      TextView tvExplanation = rootView.findViewById(id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_tips;
      TextView tvVoiceTips = rootView.findViewById(id);
      if (tvVoiceTips == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new IncludeVoiceWaitingBinding((ConstraintLayout) rootView, danmakuBroadcast,
          dpvBroadcast, ivHead, llWait, tvExplanation, tvTips, tvTitle, tvVoiceTips, tvWait,
          waveView);
    }
    // Turns the failed id into its package:type/name form before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
