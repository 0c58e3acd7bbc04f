/*
 * Binds the activity_close_child_mode layout, exposing a view under ic_toolbar and two text views
 * under tv_close and tv_service. inflate builds the view tree and passes its root to bind. bind
 * checks the three ids in order and returns a binding only when all are present. Otherwise it
 * throws, naming the first missing id.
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

public final class ActivityCloseChildModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so any widget class under ic_toolbar satisfies bind; callers must cast to
   * reach anything beyond View methods.
   */
  @NonNull
  public final View icToolbar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvService;

  /**
   * Private, so each binding comes from bind with all three views already confirmed non-null.
   */
  private ActivityCloseChildModeBinding(@NonNull LinearLayout rootView, @NonNull View icToolbar,
      @NonNull TextView tvClose, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.icToolbar = icToolbar;
    this.tvClose = tvClose;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseChildModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseChildModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. Attaching happens afterwards through
    // addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_close_child_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseChildModeBinding bind(@NonNull View rootView) {
    // Survives a break from the labeled block. For example, a missing tv_close leaves id at
    // R.id.tv_close, and tv_service is never looked up.
    int id;
    missingId: {
      id = R.id.ic_toolbar;
      View icToolbar = rootView.findViewById(id);
      if (icToolbar == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the layout root is some other
      // type.
      return new ActivityCloseChildModeBinding((LinearLayout) rootView, icToolbar, tvClose,
          tvService);
    }
    // Looks up the resource name of the missing id so the thrown NullPointerException says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
