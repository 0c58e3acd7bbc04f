/*
 * Binds the voice summary dialog, whose only child reference is the join Button under a
 * LinearLayout root; inflate delegates to bind.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

/**
 * <p>This class provides access to the entire hierarchy of a view by ID
 * and ViewBinding.</p>
 */
public final class DialogVoiceSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJoinVoice;

  private DialogVoiceSummaryBinding(@NonNull LinearLayout rootView, @NonNull Button btnJoinVoice) {
    this.rootView = rootView;
    this.btnJoinVoice = btnJoinVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so bind receives the layout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_voice_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceSummaryBinding bind(@NonNull View rootView) {
    // With a single view to find, no labeled block is needed: a null result throws directly, with
    // a message built from the resource name of btn_join_voice.
    int id = R.id.btn_join_voice;
    Button btnJoinVoice = rootView.findViewById(id);
    if (btnJoinVoice == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the layout root is not a LinearLayout.
    return new DialogVoiceSummaryBinding((LinearLayout) rootView, btnJoinVoice);
  }
}
