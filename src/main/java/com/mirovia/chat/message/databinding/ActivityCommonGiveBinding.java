/*
 * Binds the six children of the activity_common_give layout, whose root is a LinearLayout, to
 * typed fields. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * each child by id in order and throws a NullPointerException naming the first one it cannot find.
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

public final class ActivityCommonGiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvGiveCount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ActivityCommonGiveBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView tvClose, @NonNull TextView tvGiveCount, @NonNull TextView tvHint,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvClose = tvClose;
    this.tvGiveCount = tvGiveCount;
    this.tvHint = tvHint;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonGiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root rather than the parent; attaching, when
    // requested, happens on the next line, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_give, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonGiveBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the missing view.
    int id;
    // Only the return at the end exits this block normally; a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Some ids here are snake_case while their fields are camelCase, so renaming an id in the
      // XML means changing the matching R reference.
      id = R.id.tv_close;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_give_count;
      TextView tvGiveCount = (TextView) rootView.findViewById(id);
      if (tvGiveCount == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a LinearLayout throws a ClassCastException,
      // but only after all six lookups have succeeded.
      return new ActivityCommonGiveBinding((LinearLayout) rootView, btnConfirm, tvClose,
          tvGiveCount, tvHint, tvMessage, tvTitle);
    }
    // For example, if tv_hint is absent, btnConfirm, tv_close and tv_give_count are found first,
    // and the name takes the form package:id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
