/*
 * Binds the car list header, a LinearLayout root holding one TextView found under tv_carport.
 * inflate loads R.layout.item_carlist_header and passes the view to bind, which returns the
 * binding or throws naming tv_carport when that view is absent.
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

public final class ItemCarlistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCarport;

  private ItemCarlistHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCarport) {
    this.rootView = rootView;
    this.tvCarport = tvCarport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarlistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself; a true attachToParent with a null parent
    // throws at addView below.
    View root = inflater.inflate(R.layout.item_carlist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarlistHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_carport;
      TextView tvCarport = (TextView) rootView.findViewById(id);
      if (tvCarport == null) {
        break missingId;
      }

      return new ItemCarlistHeaderBinding((LinearLayout) rootView, tvCarport);
    }
    // The resource name is looked up only on the failure path, reached after the labeled block is
    // left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
