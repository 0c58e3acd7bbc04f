/*
 * Binds the activity_charge layout, giving callers direct references to its check boxes, text
 * views, divider views and the three relative layouts that group them. Either inflate overload
 * creates the tree and sends its root to bind. bind checks the eleven required ids one after
 * another and builds the binding only when all are found. A missing view ends the process with an
 * exception instead of a binding holding nulls.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ActivityChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbVideoPhone;

  @NonNull
  public final CheckBox cbVoicePhone;

  @NonNull
  public final TextView howToImprove;

  @NonNull
  public final RelativeLayout messageChargeLayout;

  @NonNull
  public final TextView messageChargeText;

  /**
   * Typed as plain View, so bind accepts a view of any class under split_line_video; callers get
   * no widget-specific methods through this field.
   */
  @NonNull
  public final View splitLineVideo;

  @NonNull
  public final View splitLineVoice;

  @NonNull
  public final RelativeLayout videoChargeLayout;

  @NonNull
  public final TextView videoChargeText;

  @NonNull
  public final RelativeLayout voiceChargeLayout;

  @NonNull
  public final TextView voiceChargeText;

  /**
   * Takes the views already found by bind; the order of the parameters matches the order of the
   * lookups, and the fields are never reassigned after this point.
   */
  private ActivityChargeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbVideoPhone,
      @NonNull CheckBox cbVoicePhone, @NonNull TextView howToImprove,
      @NonNull RelativeLayout messageChargeLayout, @NonNull TextView messageChargeText,
      @NonNull View splitLineVideo, @NonNull View splitLineVoice,
      @NonNull RelativeLayout videoChargeLayout, @NonNull TextView videoChargeText,
      @NonNull RelativeLayout voiceChargeLayout, @NonNull TextView voiceChargeText) {
    this.rootView = rootView;
    this.cbVideoPhone = cbVideoPhone;
    this.cbVoicePhone = cbVoicePhone;
    this.howToImprove = howToImprove;
    this.messageChargeLayout = messageChargeLayout;
    this.messageChargeText = messageChargeText;
    this.splitLineVideo = splitLineVideo;
    this.splitLineVoice = splitLineVoice;
    this.videoChargeLayout = videoChargeLayout;
    this.videoChargeText = videoChargeText;
    this.voiceChargeLayout = voiceChargeLayout;
    this.voiceChargeText = voiceChargeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment, leaving the caller to place
    // getRoot() in a container or call setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation instead of being passed to the inflater.
    // If it is true with a null parent, the next call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked. Each failed lookup breaks out of the labeled block
    // with id unchanged, so the code after the block knows which view was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null wins. If both cb_video_phone and
      // voiceChargeText were absent, only cb_video_phone would be reported.
      id = R.id.cb_video_phone;
      CheckBox cbVideoPhone = rootView.findViewById(id);
      if (cbVideoPhone == null) {
        break missingId;
      }

      id = R.id.cb_voice_phone;
      CheckBox cbVoicePhone = rootView.findViewById(id);
      if (cbVoicePhone == null) {
        break missingId;
      }

      id = R.id.howToImprove;
      TextView howToImprove = rootView.findViewById(id);
      if (howToImprove == null) {
        break missingId;
      }

      id = R.id.messageChargeLayout;
      RelativeLayout messageChargeLayout = rootView.findViewById(id);
      if (messageChargeLayout == null) {
        break missingId;
      }

      id = R.id.messageChargeText;
      TextView messageChargeText = rootView.findViewById(id);
      if (messageChargeText == null) {
        break missingId;
      }

      id = R.id.split_line_video;
      View splitLineVideo = rootView.findViewById(id);
      if (splitLineVideo == null) {
        break missingId;
      }

      id = R.id.split_line_voice;
      View splitLineVoice = rootView.findViewById(id);
      if (splitLineVoice == null) {
        break missingId;
      }

      id = R.id.videoChargeLayout;
      RelativeLayout videoChargeLayout = rootView.findViewById(id);
      if (videoChargeLayout == null) {
        break missingId;
      }

      id = R.id.videoChargeText;
      TextView videoChargeText = rootView.findViewById(id);
      if (videoChargeText == null) {
        break missingId;
      }

      id = R.id.voiceChargeLayout;
      RelativeLayout voiceChargeLayout = rootView.findViewById(id);
      if (voiceChargeLayout == null) {
        break missingId;
      }

      id = R.id.voiceChargeText;
      TextView voiceChargeText = rootView.findViewById(id);
      if (voiceChargeText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityChargeBinding((LinearLayout) rootView, cbVideoPhone, cbVoicePhone,
          howToImprove, messageChargeLayout, messageChargeText, splitLineVideo, splitLineVoice,
          videoChargeLayout, videoChargeText, voiceChargeLayout, voiceChargeText);
    }
    // getResourceName gives the full resource name for the id left by the break, so the
    // NullPointerException message points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
