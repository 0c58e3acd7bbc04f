/*
 * Binds the activity_my_income layout, a LinearLayout root holding two RecyclerViews, rv_gold and
 * rv_rmb, and three TextViews, tv_money, tv_more_money and tv_score. inflate builds the tree and
 * passes it to bind. bind resolves the five ids in order and returns a binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ActivityMyIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two lists are exposed as bare RecyclerViews, and this binding sets neither an adapter nor
   * a layout manager, so callers must set up both before any items can appear.
   */
  @NonNull
  public final RecyclerView rvGold;

  @NonNull
  public final RecyclerView rvRmb;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoreMoney;

  @NonNull
  public final TextView tvScore;

  private ActivityMyIncomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGold,
      @NonNull RecyclerView rvRmb, @NonNull TextView tvMoney, @NonNull TextView tvMoreMoney,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.rvGold = rvGold;
    this.rvRmb = rvRmb;
    this.tvMoney = tvMoney;
    this.tvMoreMoney = tvMoreMoney;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_income, parent, false);
    // Attaching after inflation keeps root as the layout's own view, so bind can cast it to
    // LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIncomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If tv_more_money is absent, rv_gold, rv_rmb and tv_money resolve first. The break then
    // leaves id on tv_more_money, tv_score is never looked up, and the message names
    // tv_more_money.
    missingId: {
      id = R.id.rv_gold;
      RecyclerView rvGold = rootView.findViewById(id);
      if (rvGold == null) {
        break missingId;
      }

      id = R.id.rv_rmb;
      RecyclerView rvRmb = rootView.findViewById(id);
      if (rvRmb == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_more_money;
      TextView tvMoreMoney = rootView.findViewById(id);
      if (tvMoreMoney == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      return new ActivityMyIncomeBinding((LinearLayout) rootView, rvGold, rvRmb, tvMoney,
          tvMoreMoney, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
