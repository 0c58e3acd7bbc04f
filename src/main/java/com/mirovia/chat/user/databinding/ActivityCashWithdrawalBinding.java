/*
 * Holds typed references to the views of the activity_cash_withdrawal layout so callers can reach
 * them without looking each one up. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds every required child by id, stops at the first one that is absent, and
 * otherwise hands them all to the private constructor. The fields are final and set once, so a
 * binding reflects only the tree it was built from.
 */
package com.mirovia.chat.user.databinding;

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

import com.mirovia.chat.user.R;

public final class ActivityCashWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivWithdrawalType;

  @NonNull
  public final LinearLayout linearWithdrawalAccount;

  @NonNull
  public final TextView tvWithdrawalAccount;

  @NonNull
  public final TextView tvWithdrawalAmount;

  /**
   * Private, so instances come only through bind, which has already checked that none of these
   * views is null.
   */
  private ActivityCashWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView ivWithdrawalType, @NonNull LinearLayout linearWithdrawalAccount,
      @NonNull TextView tvWithdrawalAccount, @NonNull TextView tvWithdrawalAmount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivWithdrawalType = ivWithdrawalType;
    this.linearWithdrawalAccount = linearWithdrawalAccount;
    this.tvWithdrawalAccount = tvWithdrawalAccount;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. Attaching
    // happens below through addView, which means a true attachToParent needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cash_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashWithdrawalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed. For example, if tvWithdrawalAccount is absent, id equals R.id.tvWithdrawalAccount
    // and the exception names that resource.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivWithdrawalType;
      ImageView ivWithdrawalType = rootView.findViewById(id);
      if (ivWithdrawalType == null) {
        break missingId;
      }

      id = R.id.linearWithdrawalAccount;
      LinearLayout linearWithdrawalAccount = rootView.findViewById(id);
      if (linearWithdrawalAccount == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalAccount;
      TextView tvWithdrawalAccount = rootView.findViewById(id);
      if (tvWithdrawalAccount == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalAmount;
      TextView tvWithdrawalAmount = rootView.findViewById(id);
      if (tvWithdrawalAmount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCashWithdrawalBinding((LinearLayout) rootView, btnSubmit,
          ivWithdrawalType, linearWithdrawalAccount, tvWithdrawalAccount, tvWithdrawalAmount);
    }
    // Reached only through a break, so id is the first missing view; getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
