/*
 * Binds the account and security layout: inflate inflates R.layout.activity_account_and_safe and
 * bind fetches its three OptionView rows by ID into final fields. A missing row makes bind throw a
 * NullPointerException with that ID's name, so a returned binding never holds null views.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.user.R;

public final class ActivityAccountAndSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionView ovCancellation;

  @NonNull
  public final OptionView ovMobileVerify;

  @NonNull
  public final OptionView ovModifyPassword;

  /**
   * Called only from bind once all three rows are found.
   */
  private ActivityAccountAndSafeBinding(@NonNull LinearLayout rootView,
      @NonNull OptionView ovCancellation, @NonNull OptionView ovMobileVerify,
      @NonNull OptionView ovModifyPassword) {
    this.rootView = rootView;
    this.ovCancellation = ovCancellation;
    this.ovMobileVerify = ovMobileVerify;
    this.ovModifyPassword = ovModifyPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_and_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAndSafeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ov_cancellation;
      OptionView ovCancellation = rootView.findViewById(id);
      if (ovCancellation == null) {
        break missingId;
      }

      id = R.id.ov_mobile_verify;
      OptionView ovMobileVerify = rootView.findViewById(id);
      if (ovMobileVerify == null) {
        break missingId;
      }

      id = R.id.ov_modify_password;
      OptionView ovModifyPassword = rootView.findViewById(id);
      if (ovModifyPassword == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAccountAndSafeBinding((LinearLayout) rootView, ovCancellation,
          ovMobileVerify, ovModifyPassword);
    }
    // getResourceName gives the full package:type/entry name, so the message says which ID is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
