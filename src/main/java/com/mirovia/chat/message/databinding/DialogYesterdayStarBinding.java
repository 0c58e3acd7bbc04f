/*
 * Binds the yesterday star dialog layout, whose root is a ConstraintLayout, and exposes a complete
 * Button, three ImageViews, three TextViews and one plain View as final fields. inflate produces
 * the hierarchy and passes its root to bind. bind looks up the eight ids in order and stops at the
 * first missing one with a NullPointerException naming it.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

/**
 * <p>This class provides access to the entire hierarchy of a view by ID
 * and ViewBinding.</p>
 */
public final class DialogYesterdayStarBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted dialog bindings, getRoot here returns a ConstraintLayout, so
   * the layout root must be one or bind's cast throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvLevel;

  /**
   * Declared as plain View, so any view type under the id view is accepted; callers needing a
   * subclass must cast it themselves.
   */
  @NonNull
  public final View view;

  private DialogYesterdayStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComplete, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogo, @NonNull TextView tvDesc, @NonNull TextView tvIncome,
      @NonNull TextView tvLevel, @NonNull View view) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvDesc = tvDesc;
    this.tvIncome = tvIncome;
    this.tvLevel = tvLevel;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesterdayStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesterdayStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind sees the layout root; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_yesterday_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesterdayStarBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its id below.
    int id;
    // id is overwritten before each lookup, so after a break it holds the failing one. For
    // example, a layout missing tv_income but not tv_level reports tv_income, and tv_level is
    // never searched.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // All eight children were found; the cast is the last check and throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new DialogYesterdayStarBinding((ConstraintLayout) rootView, btnComplete, ivBg, ivClose,
          ivLogo, tvDesc, tvIncome, tvLevel, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
