/*
 * Binds the popup_day_recommend layout, giving callers its LinearLayout root, one Button and three
 * TextViews through final fields. inflate hands the inflated root to bind, which resolves the four
 * children by ID and builds the binding only if every one is found, so no field of an instance is
 * null.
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

public final class PopupDayRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvRecommendToday;

  @NonNull
  public final TextView tvTodayIncome;

  @NonNull
  public final TextView tvTodayRelationship;

  private PopupDayRecommendBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView tvRecommendToday, @NonNull TextView tvTodayIncome,
      @NonNull TextView tvTodayRelationship) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvRecommendToday = tvRecommendToday;
    this.tvTodayIncome = tvTodayIncome;
    this.tvTodayRelationship = tvTodayRelationship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's root, not parent; here parent only
    // provides layout params, and the root is added to it below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_day_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDayRecommendBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks past the return to the throw, with id left on the failing ID; if
    // btnConfirm is missing, the three TextView lookups never run.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_recommend_today;
      TextView tvRecommendToday = rootView.findViewById(id);
      if (tvRecommendToday == null) {
        break missingId;
      }

      id = R.id.tv_today_income;
      TextView tvTodayIncome = rootView.findViewById(id);
      if (tvTodayIncome == null) {
        break missingId;
      }

      id = R.id.tv_today_relationship;
      TextView tvTodayRelationship = rootView.findViewById(id);
      if (tvTodayRelationship == null) {
        break missingId;
      }

      return new PopupDayRecommendBinding((LinearLayout) rootView, btnConfirm, tvRecommendToday,
          tvTodayIncome, tvTodayRelationship);
    }
    // The message ends with the full package:type/entry name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
