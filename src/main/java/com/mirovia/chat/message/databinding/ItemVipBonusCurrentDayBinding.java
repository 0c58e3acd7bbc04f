/*
 * Binds the item_vip_bonus_current_day layout: a LinearLayout root holding a frame layout, an
 * image view and two text views, with the root also exposed as llRoot. inflate builds the tree and
 * hands it to bind. bind resolves four ids in order and either returns the binding or throws
 * NullPointerException naming the first missing id.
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

public final class ItemVipBonusCurrentDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTopBackground;

  @NonNull
  public final ImageView ivIc;

  /**
   * Refers to the same object as the private rootView and is exposed publicly under this name.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemVipBonusCurrentDayBinding(@NonNull LinearLayout rootView,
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
  public static ItemVipBonusCurrentDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBonusCurrentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_bonus_current_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBonusCurrentDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      // llRoot is the root itself rather than a lookup, so it can never be missing and id is not
      // updated for it. The same cast is repeated at the return below.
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

      // Both the root and llRoot arguments are the same LinearLayout instance.
      return new ItemVipBonusCurrentDayBinding((LinearLayout) rootView, flTopBackground, ivIc,
          llRoot, tvStatus, tvTime);
    }
    // If fl_top_background and iv_ic are found but tv_status is not, id still holds R.id.tv_status
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
