/*
 * Wraps the activity_red_dialog layout, whose only required child is a ViewSwitcher under a
 * LinearLayout root. inflate builds the tree, and bind returns the holder or throws when the
 * switcher is absent.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ActivityRedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one child view that bind looks up.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  private ActivityRedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the optional addView below is
    // the only attach step.
    View root = inflater.inflate(R.layout.activity_red_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break always leaves id as R.id.viewSwitcher.
    missingId: {
      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = rootView.findViewById(id);
      if (viewSwitcher == null) {
        break missingId;
      }

      return new ActivityRedDialogBinding((LinearLayout) rootView, viewSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
