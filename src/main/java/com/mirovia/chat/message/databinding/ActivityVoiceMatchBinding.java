/*
 * Binds activity_voice_match, a RelativeLayout root, to seven public fields: a TextSwitchView and
 * a WaveView from the commonsdk widget package, an ImageView, a nested RelativeLayout, two
 * TextViews and a CheckBox. Both inflate overloads end in bind. bind looks up the ids one after
 * another and constructs the binding only when all seven exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.TextSwitchView;
import com.mirovia.chat.commonsdk.widget.WaveView;
import com.mirovia.chat.message.R;

public final class ActivityVoiceMatchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type is RelativeLayout because bind casts the incoming root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextSwitchView autoTextView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final TextView tvContinueReceive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CheckBox voiceCheckBox;

  @NonNull
  public final WaveView waveView;

  /**
   * Private so that only bind, after all null checks pass, can create an instance; the argument
   * order must match the field assignments below.
   */
  private ActivityVoiceMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextSwitchView autoTextView, @NonNull ImageView ivFinish,
      @NonNull RelativeLayout rlVoice, @NonNull TextView tvContinueReceive,
      @NonNull TextView tvTitle, @NonNull CheckBox voiceCheckBox, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.autoTextView = autoTextView;
    this.ivFinish = ivFinish;
    this.rlVoice = rlVoice;
    this.tvContinueReceive = tvContinueReceive;
    this.tvTitle = tvTitle;
    this.voiceCheckBox = voiceCheckBox;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the parent contributes layout params only; the root is then added
   * manually if attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityVoiceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven lookups run in a fixed order and stop at the first null. If both tvTitle and
   * waveView are missing, id is left as R.id.tvTitle and only that name appears in the message. A
   * view of the wrong class throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityVoiceMatchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.autoTextView;
      TextSwitchView autoTextView = rootView.findViewById(id);
      if (autoTextView == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.rlVoice;
      RelativeLayout rlVoice = rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.tvContinueReceive;
      TextView tvContinueReceive = rootView.findViewById(id);
      if (tvContinueReceive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.voiceCheckBox;
      CheckBox voiceCheckBox = rootView.findViewById(id);
      if (voiceCheckBox == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout's top element to
      // be a RelativeLayout.
      return new ActivityVoiceMatchBinding((RelativeLayout) rootView, autoTextView, ivFinish,
          rlVoice, tvContinueReceive, tvTitle, voiceCheckBox, waveView);
    }
    // getResourceName turns the int id into its full resource name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
