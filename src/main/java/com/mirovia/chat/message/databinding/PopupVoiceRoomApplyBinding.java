/*
 * Gives typed access to the popup_voice_room_apply layout: a LinearLayout root holding two
 * EditTexts and two TextViews. inflate creates the views and delegates to bind. bind looks up each
 * required child by id and throws, naming the first id it cannot find. Otherwise it builds a
 * holder whose fields are final and all non-null.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupVoiceRoomApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView from id bt_complete. The lookup result is assigned to this type, so the
   * layout must give that id a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btComplete;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView tvVoiceRoomTips;

  private PopupVoiceRoomApplyBinding(@NonNull LinearLayout rootView, @NonNull TextView btComplete,
      @NonNull EditText etCount, @NonNull EditText etReason, @NonNull TextView tvVoiceRoomTips) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.etCount = etCount;
    this.etReason = etReason;
    this.tvVoiceRoomTips = tvVoiceRoomTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVoiceRoomApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoiceRoomApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent is, so the inflater returns the new root. When
    // attachToParent is true, the root is added to parent afterwards; a null parent then fails in
    // addView.
    View root = inflater.inflate(R.layout.popup_voice_room_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVoiceRoomApplyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches rootView and its descendants, and breaks out on null. For
    // example, if et_reason is missing, bt_complete and et_count are found, id becomes
    // R.id.et_reason, and the exception names it.
    missingId: {
      id = R.id.bt_complete;
      TextView btComplete = rootView.findViewById(id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tv_voice_room_tips;
      TextView tvVoiceRoomTips = rootView.findViewById(id);
      if (tvVoiceRoomTips == null) {
        break missingId;
      }

      return new PopupVoiceRoomApplyBinding((LinearLayout) rootView, btComplete, etCount, etReason,
          tvVoiceRoomTips);
    }
    // The resource name of the first missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
