/*
 * Holds the views of an address list row: a divider view and two TextViews inside a LinearLayout
 * root. inflate loads R.layout.item_address and passes the new view to bind, which looks each
 * child up by ID in a fixed order. bind either returns a fully populated instance or throws for
 * the first child it cannot find.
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

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvDetailsAddress;

  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull View splitLine,
      @NonNull TextView tvAddressName, @NonNull TextView tvDetailsAddress) {
    this.rootView = rootView;
    this.splitLine = splitLine;
    this.tvAddressName = tvAddressName;
    this.tvDetailsAddress = tvDetailsAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked, so the one-argument overload
    // yields a view with no parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.split_line;
      // splitLine is kept as a plain View, so any view type with this ID satisfies the lookup
      // without a cast.
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = (TextView) rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_details_address;
      TextView tvDetailsAddress = (TextView) rootView.findViewById(id);
      if (tvDetailsAddress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed; a different root type
      // fails here with ClassCastException.
      return new ItemAddressBinding((LinearLayout) rootView, splitLine, tvAddressName,
          tvDetailsAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
