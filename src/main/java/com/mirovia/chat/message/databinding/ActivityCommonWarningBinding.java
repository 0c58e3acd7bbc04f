/*
 * Wraps the warning layout, whose root is a LinearLayout holding a confirm button, an icon, a
 * message text view and a title, and keeps each view in a final field. Callers either inflate the
 * layout, which then runs bind, or hand an inflated view straight to bind. Both routes end at the
 * private constructor, so an instance always holds all four views. If a view is missing, bind
 * throws with that view's resource name instead of returning a partial binding.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.tencent.qcloud.tim.uikit.component.qumui.QMUISpanTouchFixTextView;

public final class ActivityCommonWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final QMUISpanTouchFixTextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ActivityCommonWarningBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivIcon, @NonNull QMUISpanTouchFixTextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself rather than the parent; the
    // parent, if any, only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_common_warning, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWarningBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported by name if that view is missing.
    int id;
    // Lookups run in field order and stop at the first null, so the error names the first missing
    // view of btnConfirm, ivIcon, tvMessage, tvTitle.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      QMUISpanTouchFixTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCommonWarningBinding((LinearLayout) rootView, btnConfirm, ivIcon,
          tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
