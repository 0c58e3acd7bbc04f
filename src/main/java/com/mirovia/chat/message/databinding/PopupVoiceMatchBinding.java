/*
 * Binds the popup_voice_match layout: a RelativeLayout root and six child views (one Button, one
 * ImageView and four TextViews) exposed as final public fields. inflate builds the tree and hands
 * its root to bind. bind resolves the children by id one after another and throws at the first
 * absent id. Otherwise it constructs the binding, so a returned instance has every field non-null.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupVoiceMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btRecharge;

  @NonNull
  public final ImageView ivClose;

  /**
   * Looked up as a TextView although its id is iv_report. The findViewById result is assigned to
   * this type, so the layout's view for that id must be a TextView, or a ClassCastException
   * results.
   */
  @NonNull
  public final TextView ivReport;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceMessage;

  private PopupVoiceMatchBinding(@NonNull RelativeLayout rootView, @NonNull Button btRecharge,
      @NonNull ImageView ivClose, @NonNull TextView ivReport, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvVoiceMessage) {
    this.rootView = rootView;
    this.btRecharge = btRecharge;
    this.ivClose = ivClose;
    this.ivReport = ivReport;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvVoiceMessage = tvVoiceMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVoiceMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoiceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the returned view is the inflated root, not the
    // parent. The parent, when given, still supplies layout params, and addView attaches the root
    // only when requested.
    View root = inflater.inflate(R.layout.popup_voice_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVoiceMatchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below. Lookups run
    // in field order, so when several views are absent, only the first in that order is reported.
    missingId: {
      id = R.id.btRecharge;
      Button btRecharge = rootView.findViewById(id);
      if (btRecharge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_report;
      TextView ivReport = rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVoiceMessage;
      TextView tvVoiceMessage = rootView.findViewById(id);
      if (tvVoiceMessage == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top-level view is a RelativeLayout.
      return new PopupVoiceMatchBinding((RelativeLayout) rootView, btRecharge, ivClose, ivReport,
          tvState, tvTime, tvVoiceMessage);
    }
    // id still holds the value set just before the failing lookup, and getResourceName resolves it
    // to its full resource name. The error is a plain NullPointerException, not a dedicated
    // exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
