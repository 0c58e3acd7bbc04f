/*
 * Binds the fragment_panel layout to three typed fields, beauty, panel and sticker, plus its
 * ConstraintLayout root. inflate builds the tree from R.layout.fragment_panel, optionally adds it
 * to a parent, and passes it to bind. bind finds each ID in that order and throws
 * NullPointerException naming the first one missing. Only after all three are found does the
 * private constructor store them.
 */
package com.mirovia.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.beauty.R;

public final class FragmentPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beauty;

  @NonNull
  public final FrameLayout panel;

  @NonNull
  public final ImageView sticker;

  private FragmentPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView beauty,
      @NonNull FrameLayout panel, @NonNull ImageView sticker) {
    this.rootView = rootView;
    this.beauty = beauty;
    this.panel = panel;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.beauty;
      ImageView beauty = rootView.findViewById(id);
      if (beauty == null) {
        break missingId;
      }

      id = R.id.panel;
      FrameLayout panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = rootView.findViewById(id);
      if (sticker == null) {
        break missingId;
      }

      // Reached only if all three lookups succeeded; a root that is not a ConstraintLayout fails
      // the cast instead.
      return new FragmentPanelBinding((ConstraintLayout) rootView, beauty, panel, sticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
