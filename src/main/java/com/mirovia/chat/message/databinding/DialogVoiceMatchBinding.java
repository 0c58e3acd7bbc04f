/*
 * Binds the voice match dialog layout: a confirm Button and a message TextView found by id, plus
 * llBackground, which is the LinearLayout root itself. Callers inflate through inflate or pass an
 * existing root to bind. Either way, a missing id ends in a NullPointerException that names it.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

/**
 * <p>This class provides access to the entire hierarchy of a view by ID
 * and ViewBinding.</p>
 */
public final class DialogVoiceMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Same object as rootView and getRoot, not a separate child, so styling it changes the dialog
   * root.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView tvMessage;

  private DialogVoiceMatchBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull LinearLayout llBackground, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llBackground = llBackground;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the root; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.dialog_voice_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceMatchBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // No lookup: the root is cast directly, so a root that is not a LinearLayout throws
      // ClassCastException here, after btnConfirm was found but before tvMessage is checked.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogVoiceMatchBinding((LinearLayout) rootView, btnConfirm, llBackground,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
