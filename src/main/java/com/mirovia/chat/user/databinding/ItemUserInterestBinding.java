/*
 * Binds the interest item layout, a FrameLayout root with one TextView under rbtn_value. A binding
 * comes either from inflate, which loads the layout and then defers to bind, or from bind applied
 * to a view inflated elsewhere.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ItemUserInterestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rbtnValue;

  private ItemUserInterestBinding(@NonNull FrameLayout rootView, @NonNull TextView rbtnValue) {
    this.rootView = rootView;
    this.rbtnValue = rbtnValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation instead of being passed to the inflater; true with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_user_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInterestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required; if it is absent, id keeps this value and the exception message
      // names its resource.
      id = R.id.rbtn_value;
      TextView rbtnValue = rootView.findViewById(id);
      if (rbtnValue == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new ItemUserInterestBinding((FrameLayout) rootView, rbtnValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
