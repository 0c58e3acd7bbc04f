/*
 * Binds the item_beauty layout, whose root is a LinearLayout, to typed fields for two text views
 * and two image views. Both inflate methods end in bind, and callers may also call bind on a view
 * they already have. bind looks up each child by ID and builds the binding only when all four are
 * found; otherwise it throws, naming the first missing ID.
 */
package com.mirovia.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.beauty.R;

public final class ItemBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;


  public final TextView rate;

  public final ImageView type2Icon;

  public final ImageView type2IconBorder;

  public final TextView type2Name;


  private ItemBeautyBinding(@NonNull LinearLayout rootView,
      TextView rate,
      ImageView type2Icon,
      ImageView type2IconBorder,
      TextView type2Name) {
    this.rootView = rootView;
    this.rate = rate;
    this.type2Icon = type2Icon;
    this.type2IconBorder = type2IconBorder;
    this.type2Name = type2Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is always inflated with attachToParent false and added by hand afterwards, so a
      // non-null parent still supplies layout params while attaching follows this method's own
      // flag.
      View root = inflater.inflate(R.layout.item_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, in the order rate, type2_icon,
    // type2_icon_border, type2_name, so a break leaves id on the first child not found and the
    // exception below names it.
    missingId: {
      id = R.id.rate;
      TextView rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }
      id = R.id.type2_icon;
      ImageView type2Icon = rootView.findViewById(id);
      if (type2Icon == null) {
        break missingId;
      }
      id = R.id.type2_icon_border;
      ImageView type2IconBorder = rootView.findViewById(id);
      if (type2IconBorder == null) {
        break missingId;
      }
      id = R.id.type2_name;
      TextView type2Name = rootView.findViewById(id);
      if (type2Name == null) {
        break missingId;
      }
      return new ItemBeautyBinding((LinearLayout) rootView, rate, type2Icon, type2IconBorder, type2Name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
