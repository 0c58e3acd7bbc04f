/*
 * Wraps one inflated item_my_car layout and holds direct references to its eight child views, so
 * callers avoid repeated lookups. Both inflate overloads end in bind. bind resolves every child by
 * id inside a labeled block, then either builds the binding or reports the first id it could not
 * find. The root is a LinearLayout, and getRoot returns that same view for the caller to place in
 * a list or screen.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ItemMyCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivOverdue;

  @NonNull
  public final LinearLayout llSplitOutDate;

  @NonNull
  public final TextView tvDrive;

  @NonNull
  public final TextView tvDriving;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutDate;

  @NonNull
  public final TextView tvRenew;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private ItemMyCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivOverdue, @NonNull LinearLayout llSplitOutDate,
      @NonNull TextView tvDrive, @NonNull TextView tvDriving, @NonNull TextView tvName,
      @NonNull TextView tvOutDate, @NonNull TextView tvRenew) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivOverdue = ivOverdue;
    this.llSplitOutDate = llSplitOutDate;
    this.tvDrive = tvDrive;
    this.tvDriving = tvDriving;
    this.tvName = tvName;
    this.tvOutDate = tvOutDate;
    this.tvRenew = tvRenew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the layout's own root is returned. A true attachToParent with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_my_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCarBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, for the error message.
    int id;
    // Lookups run in field order and stop at the first null. For example, if iv_img exists but
    // iv_overdue does not, the break leaves id set to R.id.iv_overdue, and only that name is
    // reported.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_overdue;
      ImageView ivOverdue = rootView.findViewById(id);
      if (ivOverdue == null) {
        break missingId;
      }

      id = R.id.ll_split_out_date;
      LinearLayout llSplitOutDate = rootView.findViewById(id);
      if (llSplitOutDate == null) {
        break missingId;
      }

      id = R.id.tv_drive;
      TextView tvDrive = rootView.findViewById(id);
      if (tvDrive == null) {
        break missingId;
      }

      id = R.id.tv_driving;
      TextView tvDriving = rootView.findViewById(id);
      if (tvDriving == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_out_date;
      TextView tvOutDate = rootView.findViewById(id);
      if (tvOutDate == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = rootView.findViewById(id);
      if (tvRenew == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout, even when
      // all children were found.
      return new ItemMyCarBinding((LinearLayout) rootView, ivImg, ivOverdue, llSplitOutDate,
          tvDrive, tvDriving, tvName, tvOutDate, tvRenew);
    }
    // getResourceName turns the int id into its full package:id/name form, which makes the missing
    // entry readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
