/*
 * Inflates the password-setting layout and exposes its root LinearLayout plus four required child
 * views as final fields. Both inflate overloads end in bind, which looks each child up by id in a
 * fixed order and builds the object only once every lookup succeeds. A missing view stops the
 * process with a NullPointerException naming that view's resource id, so no half-filled instance
 * is ever returned.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.ui.widget.VerificationCodeEditText;

public final class ActivitySettingPasswordBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which is the view a caller attaches or sets as
   * content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerificationCodeEditText etVerificationCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvService;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivitySettingPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeEditText etVerificationCode, @NonNull TextView tvDesc,
      @NonNull TextView tvId, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.etVerificationCode = etVerificationCode;
    this.tvDesc = tvDesc;
    this.tvId = tvId;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the parent only supplies layout params; the add
    // happens below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_verification_code;
      // The assignment casts the found view to the declared type, so an id used by another widget
      // class throws ClassCastException instead of reaching the null check.
      VerificationCodeEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, after all lookups, so a layout whose root is another
      // type fails here.
      return new ActivitySettingPasswordBinding((LinearLayout) rootView, etVerificationCode, tvDesc,
          tvId, tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in the form
    // package:id/tv_desc.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
