/*
 * Binds the activity_message_notify layout, a LinearLayout root holding five checkboxes that
 * callers reach through the public final fields. inflate builds the view tree, adds it to a parent
 * if asked, then hands it to bind. bind looks up every checkbox by id and builds the binding only
 * once all five are found. A binding is never returned with a checkbox missing, because the first
 * absent one ends bind with a NullPointerException.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ActivityMessageNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFateMatch;

  @NonNull
  public final CheckBox cbReceiveNewMsg;

  @NonNull
  public final CheckBox cbShowDetails;

  @NonNull
  public final CheckBox cbVibration;

  @NonNull
  public final CheckBox cbVoice;

  /**
   * Private, so instances come only from bind, which checks that each argument is non-null first.
   */
  private ActivityMessageNotifyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFateMatch,
      @NonNull CheckBox cbReceiveNewMsg, @NonNull CheckBox cbShowDetails,
      @NonNull CheckBox cbVibration, @NonNull CheckBox cbVoice) {
    this.rootView = rootView;
    this.cbFateMatch = cbFateMatch;
    this.cbReceiveNewMsg = cbReceiveNewMsg;
    this.cbShowDetails = cbShowDetails;
    this.cbVibration = cbVibration;
    this.cbVoice = cbVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_notify, parent, false);
    // Adding the view after inflation keeps root equal to the layout's own top view, which bind
    // needs for its lookups and its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out of this block and skips the constructor. For example, if
    // cb_show_details is absent, the first two lookups succeed, id stays on cb_show_details, the
    // last two lookups never run, and the error names that id.
    missingId: {
      id = R.id.cb_fate_match;
      CheckBox cbFateMatch = rootView.findViewById(id);
      if (cbFateMatch == null) {
        break missingId;
      }

      id = R.id.cb_receive_new_msg;
      CheckBox cbReceiveNewMsg = rootView.findViewById(id);
      if (cbReceiveNewMsg == null) {
        break missingId;
      }

      id = R.id.cb_show_details;
      CheckBox cbShowDetails = rootView.findViewById(id);
      if (cbShowDetails == null) {
        break missingId;
      }

      id = R.id.cb_vibration;
      CheckBox cbVibration = rootView.findViewById(id);
      if (cbVibration == null) {
        break missingId;
      }

      id = R.id.cb_voice;
      CheckBox cbVoice = rootView.findViewById(id);
      if (cbVoice == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a LinearLayout fails
      // here with a ClassCastException.
      return new ActivityMessageNotifyBinding((LinearLayout) rootView, cbFateMatch,
          cbReceiveNewMsg, cbShowDetails, cbVibration, cbVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
