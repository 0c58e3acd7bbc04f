/*
 * Wraps the free gold limit dialog layout: a ConstraintLayout root with a recharge button, close
 * and gold images, an inner ConstraintLayout, a progress bar and six text views for error, tips,
 * title and gold counts. inflate turns the layout resource into views and hands the root to bind.
 * bind resolves all eleven IDs and only then builds the instance through the private constructor,
 * so every public field is non-null once a binding exists. The fields are final, so a binding
 * stays tied to the one view tree it was made from, and a new tree needs a new bind call.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ActivityDialogFreeGoldLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGold;

  /**
   * A nested ConstraintLayout inside the root, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutGold;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFreeGoldNum;

  @NonNull
  public final TextView tvRechargeGoldNum;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalGoldNum;

  private ActivityDialogFreeGoldLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRecharge, @NonNull ImageView ivClose, @NonNull ImageView ivGold,
      @NonNull ConstraintLayout layoutGold, @NonNull ProgressBar progressBar,
      @NonNull TextView tvError, @NonNull TextView tvFreeGoldNum,
      @NonNull TextView tvRechargeGoldNum, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalGoldNum) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.ivClose = ivClose;
    this.ivGold = ivGold;
    this.layoutGold = layoutGold;
    this.progressBar = progressBar;
    this.tvError = tvError;
    this.tvFreeGoldNum = tvFreeGoldNum;
    this.tvRechargeGoldNum = tvRechargeGoldNum;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTotalGoldNum = tvTotalGoldNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, which is the top of the tree holding every field below.
    return rootView;
  }

  @NonNull
  public static ActivityDialogFreeGoldLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogFreeGoldLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: with false the call returns the layout root itself, while a
    // non-null parent still lends its layout params.
    View root = inflater.inflate(R.layout.activity_dialog_free_gold_limit, parent, false);
    // Attaching here, after inflation, needs a non-null parent; with the one-argument inflate this
    // branch is never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogFreeGoldLimitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported by name if that view is missing.
    int id;
    // id is reassigned before each of the eleven lookups, so at the break it names the view that
    // came back null. Example: if tvTips and tvTitle are both absent, the search stops at tvTips
    // and the message names tvTips; tvTitle is never looked up.
    missingId: {
      id = R.id.btnRecharge;
      Button btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGold;
      ImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.layoutGold;
      ConstraintLayout layoutGold = rootView.findViewById(id);
      if (layoutGold == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvFreeGoldNum;
      TextView tvFreeGoldNum = rootView.findViewById(id);
      if (tvFreeGoldNum == null) {
        break missingId;
      }

      id = R.id.tvRechargeGoldNum;
      TextView tvRechargeGoldNum = rootView.findViewById(id);
      if (tvRechargeGoldNum == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalGoldNum;
      TextView tvTotalGoldNum = rootView.findViewById(id);
      if (tvTotalGoldNum == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityDialogFreeGoldLimitBinding((ConstraintLayout) rootView, btnRecharge,
          ivClose, ivGold, layoutGold, progressBar, tvError, tvFreeGoldNum, tvRechargeGoldNum,
          tvTips, tvTitle, tvTotalGoldNum);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
