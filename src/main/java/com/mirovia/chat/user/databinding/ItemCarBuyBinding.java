/*
 * Binds a layout whose root is itself a TextView, so there are no child lookups: bind checks the
 * argument for null and stores the same view as both rootView and tvName. inflate loads
 * R.layout.item_car_buy and delegates to bind.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

import java.util.Objects;

public final class ItemCarBuyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemCarBuyBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBuyBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message rootView; this is the only null
    // check, since nothing is looked up by ID.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a TextView throws ClassCastException on this cast.
    TextView tvName = (TextView) rootView;

    return new ItemCarBuyBinding((TextView) rootView, tvName);
  }
}
