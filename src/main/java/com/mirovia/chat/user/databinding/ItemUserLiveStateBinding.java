/*
 * Binds the live-state item layout, which has the same shape as the interest item: a FrameLayout
 * root with a single TextView under rbtn_value. inflate loads the layout and hands the result to
 * bind; bind can also take a view that was inflated elsewhere.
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

public final class ItemUserLiveStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rbtnValue;

  private ItemUserLiveStateBinding(@NonNull FrameLayout rootView, @NonNull TextView rbtnValue) {
    this.rootView = rootView;
    this.rbtnValue = rbtnValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLiveStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLiveStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added to parent afterwards only when asked, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_user_live_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLiveStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup returns null, control jumps past the return and the exception names
      // rbtn_value.
      id = R.id.rbtn_value;
      TextView rbtnValue = rootView.findViewById(id);
      if (rbtnValue == null) {
        break missingId;
      }

      return new ItemUserLiveStateBinding((FrameLayout) rootView, rbtnValue);
    }
    // id is always set by the time a break lands here, so the resource name lookup has a real id
    // to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
