/*
 * Binds the layout_user_more_info layout, rooted in a LinearLayout, to typed final fields: one
 * UserInfoItemTitleView and six text views paired as value and tag for car, house and condition.
 * inflate creates the view tree and hands it to bind. bind checks each id in declaration order and
 * either returns a binding with every field filled or throws a NullPointerException naming the
 * first absent id. Each field is set once in the private constructor, so a binding stays tied to
 * the view tree it was built from.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.ui.widget.UserInfoItemTitleView;

public final class LayoutUserMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserInfoItemTitleView itemVideoInfo;

  @NonNull
  public final TextView tvBuyCar;

  @NonNull
  public final TextView tvBuyCarTag;

  @NonNull
  public final TextView tvBuyHouse;

  @NonNull
  public final TextView tvBuyHouseTag;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvConditionTag;

  private LayoutUserMoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull UserInfoItemTitleView itemVideoInfo, @NonNull TextView tvBuyCar,
      @NonNull TextView tvBuyCarTag, @NonNull TextView tvBuyHouse, @NonNull TextView tvBuyHouseTag,
      @NonNull TextView tvCondition, @NonNull TextView tvConditionTag) {
    this.rootView = rootView;
    this.itemVideoInfo = itemVideoInfo;
    this.tvBuyCar = tvBuyCar;
    this.tvBuyCarTag = tvBuyCarTag;
    this.tvBuyHouse = tvBuyHouse;
    this.tvBuyHouseTag = tvBuyHouseTag;
    this.tvCondition = tvCondition;
    this.tvConditionTag = tvConditionTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root. Attaching, when asked
    // for, happens separately below.
    View root = inflater.inflate(R.layout.layout_user_more_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserMoreInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_video_info;
      // findViewById searches the root and its descendants. A match of a class other than
      // UserInfoItemTitleView throws a ClassCastException here instead of being reported as
      // missing.
      UserInfoItemTitleView itemVideoInfo = (UserInfoItemTitleView) rootView.findViewById(id);
      if (itemVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_buy_car;
      TextView tvBuyCar = (TextView) rootView.findViewById(id);
      if (tvBuyCar == null) {
        break missingId;
      }

      id = R.id.tv_buy_car_tag;
      TextView tvBuyCarTag = (TextView) rootView.findViewById(id);
      if (tvBuyCarTag == null) {
        break missingId;
      }

      id = R.id.tv_buy_house;
      TextView tvBuyHouse = (TextView) rootView.findViewById(id);
      if (tvBuyHouse == null) {
        break missingId;
      }

      id = R.id.tv_buy_house_tag;
      TextView tvBuyHouseTag = (TextView) rootView.findViewById(id);
      if (tvBuyHouseTag == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = (TextView) rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_condition_tag;
      TextView tvConditionTag = (TextView) rootView.findViewById(id);
      if (tvConditionTag == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails here with a
      // ClassCastException, only after all seven children were found.
      return new LayoutUserMoreInfoBinding((LinearLayout) rootView, itemVideoInfo, tvBuyCar,
          tvBuyCarTag, tvBuyHouse, tvBuyHouseTag, tvCondition, tvConditionTag);
    }
    // id holds the first id that came back null. For example, if tv_buy_house is absent, the
    // message names it, and the two tags and condition views after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
