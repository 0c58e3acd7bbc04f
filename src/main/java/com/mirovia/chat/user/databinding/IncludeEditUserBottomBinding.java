/*
 * Binds the include_edit_user_bottom layout, a ConstraintLayout root with six child views below
 * it. The root is exposed twice, as getRoot and as clBottom, so both names refer to one object.
 * inflate creates the tree and calls bind. bind fills clBottom straight from the root and then
 * looks up the other six views by id, failing with a NullPointerException that names the first id
 * not found.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class IncludeEditUserBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both, so changes made through either name
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final TextView tvGoldBottom;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMore;

  private IncludeEditUserBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull FrameLayout flMore, @NonNull ImageView ivPre,
      @NonNull LinearLayout llNext, @NonNull TextView tvGoldBottom, @NonNull TextView tvMoney,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.flMore = flMore;
    this.ivPre = ivPre;
    this.llNext = llNext;
    this.tvGoldBottom = tvGoldBottom;
    this.tvMoney = tvMoney;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEditUserBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEditUserBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if given, is used only for layout params until the
    // addView below, which requires one whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_edit_user_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEditUserBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as clBottom, so this step needs no lookup and cannot fail. It also
      // throws ClassCastException if the top element is not a ConstraintLayout. The first value id
      // receives is therefore R.id.fl_more, set before any break can run.
      ConstraintLayout clBottom = (ConstraintLayout) rootView;

      id = R.id.fl_more;
      FrameLayout flMore = rootView.findViewById(id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = rootView.findViewById(id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.ll_next;
      // Each lookup assigns to its declared type; a view with the right id but another type fails
      // with ClassCastException instead of reaching the missing-id path.
      LinearLayout llNext = rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.tv_gold_bottom;
      TextView tvGoldBottom = rootView.findViewById(id);
      if (tvGoldBottom == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // clBottom and the cast root passed first are the same reference.
      return new IncludeEditUserBottomBinding((ConstraintLayout) rootView, clBottom, flMore, ivPre,
          llNext, tvGoldBottom, tvMoney, tvMore);
    }
    // Reached only through a break. getResourceName converts the id that failed, for example
    // R.id.tv_money, into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
