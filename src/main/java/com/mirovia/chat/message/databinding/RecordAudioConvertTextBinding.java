/*
 * Binds the record_audio_convert_text layout: a ConstraintLayout root and twenty child references.
 * The children are four Buttons, an EditText, three FrameLayouts, two ConstraintLayout Groups, two
 * Guidelines, three ImageViews, a LinearLayout, a QMUIProgressBar and three TextViews. inflate
 * builds the tree and delegates to bind. bind checks all twenty ids in a fixed order and throws on
 * the first one it cannot find, so a constructed binding has every field set.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.QMUIProgressBar;
import com.mirovia.chat.message.R;

public final class RecordAudioConvertTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelConvert;

  @NonNull
  public final Button btnCancelRecord;

  @NonNull
  public final Button btnConvertText;

  @NonNull
  public final Button btnSendAudio;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout frameConvertError;

  @NonNull
  public final FrameLayout frameRecordProgress;

  @NonNull
  public final FrameLayout frameRecording;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references.
   * Setting visibility on this one field therefore changes several children at once.
   */
  @NonNull
  public final Group groupConvertText;

  @NonNull
  public final Group groupRecording;

  /**
   * Guidelines are zero-size positioning helpers. They are bound like any other child, and a
   * missing one fails bind in the same way.
   */
  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final ImageView ivConvertState;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final LinearLayout linearSendText;

  /**
   * Typed as the commonsdk QMUIProgressBar, so the layout's view with this id must be that class
   * or a subclass.
   */
  @NonNull
  public final QMUIProgressBar qmuiProgressBar;

  @NonNull
  public final TextView tvConvertError;

  @NonNull
  public final TextView tvConvertState;

  @NonNull
  public final TextView tvRecordingTips;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * must match exactly, because many parameters share a type, such as the four Buttons. Swapping
   * two of them would compile but bind the wrong views.
   */
  private RecordAudioConvertTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelConvert, @NonNull Button btnCancelRecord,
      @NonNull Button btnConvertText, @NonNull Button btnSendAudio, @NonNull EditText editText,
      @NonNull FrameLayout frameConvertError, @NonNull FrameLayout frameRecordProgress,
      @NonNull FrameLayout frameRecording, @NonNull Group groupConvertText,
      @NonNull Group groupRecording, @NonNull Guideline guideLineCenter,
      @NonNull Guideline guideLineTop, @NonNull ImageView ivConvertState, @NonNull ImageView ivMask,
      @NonNull ImageView ivRecording, @NonNull LinearLayout linearSendText,
      @NonNull QMUIProgressBar qmuiProgressBar, @NonNull TextView tvConvertError,
      @NonNull TextView tvConvertState, @NonNull TextView tvRecordingTips) {
    this.rootView = rootView;
    this.btnCancelConvert = btnCancelConvert;
    this.btnCancelRecord = btnCancelRecord;
    this.btnConvertText = btnConvertText;
    this.btnSendAudio = btnSendAudio;
    this.editText = editText;
    this.frameConvertError = frameConvertError;
    this.frameRecordProgress = frameRecordProgress;
    this.frameRecording = frameRecording;
    this.groupConvertText = groupConvertText;
    this.groupRecording = groupRecording;
    this.guideLineCenter = guideLineCenter;
    this.guideLineTop = guideLineTop;
    this.ivConvertState = ivConvertState;
    this.ivMask = ivMask;
    this.ivRecording = ivRecording;
    this.linearSendText = linearSendText;
    this.qmuiProgressBar = qmuiProgressBar;
    this.tvConvertError = tvConvertError;
    this.tvConvertState = tvConvertState;
    this.tvRecordingTips = tvRecordingTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordAudioConvertTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it has no parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordAudioConvertTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because inflating with true would return the parent instead
    // of the ConstraintLayout root. Attachment is done by hand below.
    View root = inflater.inflate(R.layout.record_audio_convert_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordAudioConvertTextBinding bind(@NonNull View rootView) {
    int id;
    // The twenty lookups run in this order, and the first null breaks out with id still set to
    // that view's id. For example, if only guideLineTop is missing, the eleven earlier lookups
    // succeed, id becomes R.id.guideLineTop, and the remaining eight are never tried.
    missingId: {
      id = R.id.btn_cancel_convert;
      Button btnCancelConvert = rootView.findViewById(id);
      if (btnCancelConvert == null) {
        break missingId;
      }

      id = R.id.btn_cancel_record;
      Button btnCancelRecord = rootView.findViewById(id);
      if (btnCancelRecord == null) {
        break missingId;
      }

      id = R.id.btn_convert_text;
      Button btnConvertText = rootView.findViewById(id);
      if (btnConvertText == null) {
        break missingId;
      }

      id = R.id.btn_send_audio;
      Button btnSendAudio = rootView.findViewById(id);
      if (btnSendAudio == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.frame_convert_error;
      FrameLayout frameConvertError = rootView.findViewById(id);
      if (frameConvertError == null) {
        break missingId;
      }

      id = R.id.frame_record_progress;
      FrameLayout frameRecordProgress = rootView.findViewById(id);
      if (frameRecordProgress == null) {
        break missingId;
      }

      id = R.id.frame_recording;
      FrameLayout frameRecording = rootView.findViewById(id);
      if (frameRecording == null) {
        break missingId;
      }

      // A Group is found like any view. A null here means the layout has no Group with this id,
      // not that views are hidden.
      id = R.id.group_convert_text;
      Group groupConvertText = rootView.findViewById(id);
      if (groupConvertText == null) {
        break missingId;
      }

      id = R.id.group_recording;
      Group groupRecording = rootView.findViewById(id);
      if (groupRecording == null) {
        break missingId;
      }

      id = R.id.guideLineCenter;
      Guideline guideLineCenter = rootView.findViewById(id);
      if (guideLineCenter == null) {
        break missingId;
      }

      id = R.id.guideLineTop;
      Guideline guideLineTop = rootView.findViewById(id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R.id.iv_convert_state;
      ImageView ivConvertState = rootView.findViewById(id);
      if (ivConvertState == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_recording;
      ImageView ivRecording = rootView.findViewById(id);
      if (ivRecording == null) {
        break missingId;
      }

      id = R.id.linear_send_text;
      LinearLayout linearSendText = rootView.findViewById(id);
      if (linearSendText == null) {
        break missingId;
      }

      id = R.id.qmuiProgressBar;
      QMUIProgressBar qmuiProgressBar = rootView.findViewById(id);
      if (qmuiProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_convert_error;
      TextView tvConvertError = rootView.findViewById(id);
      if (tvConvertError == null) {
        break missingId;
      }

      id = R.id.tv_convert_state;
      TextView tvConvertState = rootView.findViewById(id);
      if (tvConvertState == null) {
        break missingId;
      }

      id = R.id.tv_recording_tips;
      TextView tvRecordingTips = rootView.findViewById(id);
      if (tvRecordingTips == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws a
      // ClassCastException, and only after all twenty lookups have passed.
      return new RecordAudioConvertTextBinding((ConstraintLayout) rootView, btnCancelConvert,
          btnCancelRecord, btnConvertText, btnSendAudio, editText, frameConvertError,
          frameRecordProgress, frameRecording, groupConvertText, groupRecording, guideLineCenter,
          guideLineTop, ivConvertState, ivMask, ivRecording, linearSendText, qmuiProgressBar,
          tvConvertError, tvConvertState, tvRecordingTips);
    }
    // Reachable only through a break. The resource name comes from the id of the failing lookup
    // and is appended to a fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
