/*
 * Wraps the views of the layout_user_info_voice_party layout in one object with typed, final
 * fields, so callers reach the button, icon and two text views without repeated lookups. Both
 * inflate overloads end in bind. bind looks up each child by id, stops at the first one not found
 * and throws a NullPointerException naming it. On success it builds the binding through the
 * private constructor.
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

import com.mirovia.chat.user.R;

public final class LayoutUserInfoVoicePartyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVp;

  @NonNull
  public final ImageView ivVpIcon;

  /**
   * Not looked up by id: bind stores the root view itself here, so layoutVp and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout layoutVp;

  @NonNull
  public final TextView tvVpTitle;

  @NonNull
  public final TextView tvVpTopic;

  private LayoutUserInfoVoicePartyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVp, @NonNull ImageView ivVpIcon, @NonNull ConstraintLayout layoutVp,
      @NonNull TextView tvVpTitle, @NonNull TextView tvVpTopic) {
    this.rootView = rootView;
    this.btnVp = btnVp;
    this.ivVpIcon = ivVpIcon;
    this.layoutVp = layoutVp;
    this.tvVpTitle = tvVpTitle;
    this.tvVpTopic = tvVpTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoVoicePartyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoVoicePartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A given parent only supplies layout parameters, and attaching
    // is done by hand below, so the view passed to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_user_info_voice_party, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoVoicePartyBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnVp;
      // Each cast assumes the layout declares that view class under the id. A view of another
      // class ends in a ClassCastException, not the missing-view error.
      Button btnVp = (Button) rootView.findViewById(id);
      if (btnVp == null) {
        break missingId;
      }

      id = R.id.ivVpIcon;
      ImageView ivVpIcon = (ImageView) rootView.findViewById(id);
      if (ivVpIcon == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException
      // before the two text views are checked.
      ConstraintLayout layoutVp = (ConstraintLayout) rootView;

      id = R.id.tvVpTitle;
      TextView tvVpTitle = (TextView) rootView.findViewById(id);
      if (tvVpTitle == null) {
        break missingId;
      }

      id = R.id.tvVpTopic;
      TextView tvVpTopic = (TextView) rootView.findViewById(id);
      if (tvVpTopic == null) {
        break missingId;
      }

      return new LayoutUserInfoVoicePartyBinding((ConstraintLayout) rootView, btnVp, ivVpIcon,
          layoutVp, tvVpTitle, tvVpTopic);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. For
    // example, if tvVpTitle is absent, the message names it after btnVp and ivVpIcon were found,
    // and tvVpTopic is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
