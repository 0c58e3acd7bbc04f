/*
 * Binds a car list row with a left and a right car slot, each made of an ImageView and name and
 * price TextViews, plus a sort title and an inner RelativeLayout, all under a RelativeLayout root.
 * inflate loads R.layout.item_car_list and hands the view to bind, which resolves the eight
 * children by ID one after another. The first missing child aborts with an exception naming its
 * ID, so any instance returned has all eight fields non-null.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ItemCarListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftCar;

  @NonNull
  public final ImageView ivRightCar;

  @NonNull
  public final RelativeLayout rlCar;

  @NonNull
  public final TextView tvLeftCarName;

  @NonNull
  public final TextView tvLeftCarPrice;

  @NonNull
  public final TextView tvRightCarName;

  @NonNull
  public final TextView tvRightCarPrice;

  @NonNull
  public final TextView tvSortTitle;

  /**
   * Private so that only bind, after its null checks, can construct the object.
   */
  private ItemCarListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeftCar,
      @NonNull ImageView ivRightCar, @NonNull RelativeLayout rlCar,
      @NonNull TextView tvLeftCarName, @NonNull TextView tvLeftCarPrice,
      @NonNull TextView tvRightCarName, @NonNull TextView tvRightCarPrice,
      @NonNull TextView tvSortTitle) {
    this.rootView = rootView;
    this.ivLeftCar = ivLeftCar;
    this.ivRightCar = ivRightCar;
    this.rlCar = rlCar;
    this.tvLeftCarName = tvLeftCarName;
    this.tvLeftCarPrice = tvLeftCarPrice;
    this.tvRightCarName = tvRightCarName;
    this.tvRightCarPrice = tvRightCarPrice;
    this.tvSortTitle = tvSortTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when given, only supplies layout params until addView
    // attaches the view below.
    View root = inflater.inflate(R.layout.item_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The search order follows the fields: ivLeftCar, ivRightCar, rl_car, then the four name and
    // price texts, then tv_sort_title. A layout missing both ivRightCar and tvRightCarPrice
    // therefore reports ivRightCar.
    missingId: {
      id = R.id.ivLeftCar;
      ImageView ivLeftCar = (ImageView) rootView.findViewById(id);
      if (ivLeftCar == null) {
        break missingId;
      }

      id = R.id.ivRightCar;
      ImageView ivRightCar = (ImageView) rootView.findViewById(id);
      if (ivRightCar == null) {
        break missingId;
      }

      id = R.id.rl_car;
      // rlCar is found by its own ID rather than taken from the root, so it is null-checked like
      // the other children.
      RelativeLayout rlCar = (RelativeLayout) rootView.findViewById(id);
      if (rlCar == null) {
        break missingId;
      }

      id = R.id.tvLeftCarName;
      TextView tvLeftCarName = (TextView) rootView.findViewById(id);
      if (tvLeftCarName == null) {
        break missingId;
      }

      id = R.id.tvLeftCarPrice;
      TextView tvLeftCarPrice = (TextView) rootView.findViewById(id);
      if (tvLeftCarPrice == null) {
        break missingId;
      }

      id = R.id.tvRightCarName;
      TextView tvRightCarName = (TextView) rootView.findViewById(id);
      if (tvRightCarName == null) {
        break missingId;
      }

      id = R.id.tvRightCarPrice;
      TextView tvRightCarPrice = (TextView) rootView.findViewById(id);
      if (tvRightCarPrice == null) {
        break missingId;
      }

      id = R.id.tv_sort_title;
      TextView tvSortTitle = (TextView) rootView.findViewById(id);
      if (tvSortTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemCarListBinding((RelativeLayout) rootView, ivLeftCar, ivRightCar, rlCar,
          tvLeftCarName, tvLeftCarPrice, tvRightCarName, tvRightCarPrice, tvSortTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
