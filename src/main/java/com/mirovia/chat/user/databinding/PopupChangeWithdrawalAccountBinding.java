/*
 * Binds the popup_change_withdrawal_account layout, a LinearLayout root with five text views for
 * account, account type, change-account action, ID card number and real name. inflate creates the
 * view tree and passes it to bind. bind resolves the five ids in declaration order and returns the
 * filled binding or throws a NullPointerException naming the first id not found. The private
 * constructor stores each view once in a final field.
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

public final class PopupChangeWithdrawalAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvChangeAccount;

  @NonNull
  public final TextView tvIdCardNum;

  @NonNull
  public final TextView tvRealName;

  private PopupChangeWithdrawalAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountType,
      @NonNull TextView tvChangeAccount, @NonNull TextView tvIdCardNum,
      @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.tvAccountType = tvAccountType;
    this.tvChangeAccount = tvChangeAccount;
    this.tvIdCardNum = tvIdCardNum;
    this.tvRealName = tvRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangeWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the popup root is inflated detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChangeWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the return value as the inflated root. The parent, if
    // any, is used only for layout parameters.
    View root = inflater.inflate(R.layout.popup_change_withdrawal_account, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChangeWithdrawalAccountBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvAccount;
      // Each lookup casts to TextView, so a view under the id that is not a TextView or subclass
      // throws a ClassCastException instead of the missing-view error.
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = (TextView) rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvChangeAccount;
      TextView tvChangeAccount = (TextView) rootView.findViewById(id);
      if (tvChangeAccount == null) {
        break missingId;
      }

      id = R.id.tvIdCardNum;
      TextView tvIdCardNum = (TextView) rootView.findViewById(id);
      if (tvIdCardNum == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      TextView tvRealName = (TextView) rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      // The root cast comes last: a root that is not a LinearLayout throws a ClassCastException
      // only after all five text views were found.
      return new PopupChangeWithdrawalAccountBinding((LinearLayout) rootView, tvAccount,
          tvAccountType, tvChangeAccount, tvIdCardNum, tvRealName);
    }
    // id is the first lookup that returned null. For example, if tvIdCardNum is absent, the
    // message names it and tvRealName was never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
