/*
 * Binds the treasure info popup layout, a ConstraintLayout with a title image, three treasure
 * images, four text views and a background view. inflate creates the tree from the layout resource
 * and passes its root to bind. bind fetches all nine children by id in declaration order, then
 * either returns them in one immutable holder or throws, naming the first id it could not find.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupTreasureInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The three treasure images are separate fields rather than a list, each with its own id.
   */
  @NonNull
  public final ImageView ivTreasureFirst;

  @NonNull
  public final ImageView ivTreasureSecond;

  @NonNull
  public final ImageView ivTreasureThird;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final TextView tvTreasureContribution;

  @NonNull
  public final TextView tvTreasureHint;

  /**
   * Typed as plain View, so any view class under v_pop_bg satisfies the lookup; only its absence
   * fails.
   */
  @NonNull
  public final View vPopBg;

  private PopupTreasureInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitle,
      @NonNull ImageView ivTreasureFirst, @NonNull ImageView ivTreasureSecond,
      @NonNull ImageView ivTreasureThird, @NonNull TextView tvClose, @NonNull TextView tvSendGift,
      @NonNull TextView tvTreasureContribution, @NonNull TextView tvTreasureHint,
      @NonNull View vPopBg) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.ivTreasureFirst = ivTreasureFirst;
    this.ivTreasureSecond = ivTreasureSecond;
    this.ivTreasureThird = ivTreasureThird;
    this.tvClose = tvClose;
    this.tvSendGift = tvSendGift;
    this.tvTreasureContribution = tvTreasureContribution;
    this.tvTreasureHint = tvTreasureHint;
    this.vPopBg = vPopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTreasureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTreasureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the attach step below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_treasure_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTreasureInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // There are nine lookups, each reassigning id before the call so that a break leaves the
      // failing id behind. For example, with iv_treasure_second missing, id is
      // R.id.iv_treasure_second and the six lookups after it are skipped.
      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_treasure_first;
      ImageView ivTreasureFirst = rootView.findViewById(id);
      if (ivTreasureFirst == null) {
        break missingId;
      }

      id = R.id.iv_treasure_second;
      ImageView ivTreasureSecond = rootView.findViewById(id);
      if (ivTreasureSecond == null) {
        break missingId;
      }

      id = R.id.iv_treasure_third;
      ImageView ivTreasureThird = rootView.findViewById(id);
      if (ivTreasureThird == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      TextView tvSendGift = rootView.findViewById(id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = R.id.tv_treasure_contribution;
      TextView tvTreasureContribution = rootView.findViewById(id);
      if (tvTreasureContribution == null) {
        break missingId;
      }

      id = R.id.tv_treasure_hint;
      TextView tvTreasureHint = rootView.findViewById(id);
      if (tvTreasureHint == null) {
        break missingId;
      }

      id = R.id.v_pop_bg;
      View vPopBg = rootView.findViewById(id);
      if (vPopBg == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; a root of another type throws ClassCastException
      // after all nine checks have passed.
      return new PopupTreasureInfoBinding((ConstraintLayout) rootView, ivTitle, ivTreasureFirst,
          ivTreasureSecond, ivTreasureThird, tvClose, tvSendGift, tvTreasureContribution,
          tvTreasureHint, vPopBg);
    }
    // Only reached through a break, so id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
