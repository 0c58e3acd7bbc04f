/*
 * Binds the VIP package item layout, a FrameLayout root that contains a second FrameLayout, a
 * LinearLayout and three TextViews. inflate loads the layout and hands it to bind, and bind can
 * also wrap a view inflated elsewhere. bind fills every field or throws, naming the first id that
 * was not found.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ItemVipPackageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child looked up by the fl_content id, kept apart from the private root even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  private ItemVipPackageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull LinearLayout monthLayout, @NonNull TextView tvLabel, @NonNull TextView tvPrice,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.monthLayout = monthLayout;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching, when requested, goes through
    // addView below and fails on a null parent.
    View root = inflater.inflate(R.layout.item_vip_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Five ids are checked in the order fl_content, monthLayout, tv_label, tv_price, tv_time.
      // For example, if tv_label and tv_time are both missing, the lookup stops at tv_label, and
      // only tv_label is reported.
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.monthLayout;
      // A view with this id that is not a LinearLayout fails this assignment with
      // ClassCastException rather than the missing-id path.
      LinearLayout monthLayout = rootView.findViewById(id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is only noticed after all five
      // children are found.
      return new ItemVipPackageBinding((FrameLayout) rootView, flContent, monthLayout, tvLabel,
          tvPrice, tvTime);
    }
    // id holds the failing lookup's value, which getResourceName turns into the name shown in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
