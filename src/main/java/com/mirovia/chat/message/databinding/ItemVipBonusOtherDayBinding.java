/*
 * Binds the item_vip_bonus_other_day layout, with the same field set and the same lookup order as
 * the current-day binding: a LinearLayout root exposed again as llRoot, a frame layout, an image
 * view and two text views. inflate creates the tree and delegates to bind. bind returns a complete
 * binding or throws NullPointerException for the first absent id.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ItemVipBonusOtherDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTopBackground;

  @NonNull
  public final ImageView ivIc;

  /**
   * Holds the same instance as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemVipBonusOtherDayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTopBackground, @NonNull ImageView ivIc, @NonNull LinearLayout llRoot,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flTopBackground = flTopBackground;
    this.ivIc = ivIc;
    this.llRoot = llRoot;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBonusOtherDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBonusOtherDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching on request calls addView, so parent must
    // be non-null then.
    View root = inflater.inflate(R.layout.item_vip_bonus_other_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBonusOtherDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // bind does not check which layout file produced the tree. Any LinearLayout root that holds
    // these four ids binds successfully.
    missingId: {
      id = R.id.fl_top_background;
      FrameLayout flTopBackground = rootView.findViewById(id);
      if (flTopBackground == null) {
        break missingId;
      }

      id = R.id.iv_ic;
      ImageView ivIc = rootView.findViewById(id);
      if (ivIc == null) {
        break missingId;
      }

      // Taken from the root instead of found by id, so it is never reported missing. The cast
      // matches the one at the constructor call.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and llRoot are passed as the same object.
      return new ItemVipBonusOtherDayBinding((LinearLayout) rootView, flTopBackground, ivIc, llRoot,
          tvStatus, tvTime);
    }
    // id names the last lookup attempted. For example, a missing tv_time with all others present
    // yields a message ending in tv_time's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
