/*
 * Wraps the popup_voice_room_create_tips layout, whose LinearLayout root must contain a Button and
 * a CheckBox under the ids checked in bind. Either inflate overload produces the root and passes
 * it to bind. bind resolves both children, throws on the first missing one, and only then creates
 * the binding.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupVoiceRoomCreateTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses id bt_complete, the same id that PopupVoiceRoomApplyBinding expects as a TextView; in
   * this layout the view must be a Button.
   */
  @NonNull
  public final Button btComplete;

  @NonNull
  public final CheckBox checkbox;

  private PopupVoiceRoomCreateTipsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btComplete, @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVoiceRoomCreateTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoiceRoomCreateTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated root as the return value; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.popup_voice_room_create_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVoiceRoomCreateTipsBinding bind(@NonNull View rootView) {
    int id;
    // If bt_complete is missing, the break happens before checkbox is searched, so only the first
    // absent id is reported.
    missingId: {
      id = R.id.bt_complete;
      Button btComplete = rootView.findViewById(id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // Succeeds only when the top-level view is a LinearLayout; any other root type throws a
      // ClassCastException instead of the missing-view error.
      return new PopupVoiceRoomCreateTipsBinding((LinearLayout) rootView, btComplete, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
