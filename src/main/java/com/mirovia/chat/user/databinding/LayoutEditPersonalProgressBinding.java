/*
 * Inflates the layout with the edit-profile progress bar and title, and holds typed references to
 * the progress view and title text. Both inflate overloads end in bind. bind looks up each
 * required child by ID under the given root. It returns the holder only when every child is found;
 * otherwise it throws, naming the first ID that was missing.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.NumberProgressView;
import com.mirovia.chat.user.R;

/**
 * <p>描述：编辑个人资料进度条</p>
 */
public final class LayoutEditPersonalProgressBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberProgressView npNumberProgressBar;

  @NonNull
  public final TextView tvProgressTitle;

  private LayoutEditPersonalProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberProgressView npNumberProgressBar, @NonNull TextView tvProgressTitle) {
    this.rootView = rootView;
    this.npNumberProgressBar = npNumberProgressBar;
    this.tvProgressTitle = tvProgressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditPersonalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditPersonalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for that parent's type.
    // Attaching is always left false here and done by addView below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_personal_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditPersonalProgressBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. At that point, id
    // still holds the ID being looked up.
    missingId: {
      id = R.id.np_numberProgressBar;
      NumberProgressView npNumberProgressBar = rootView.findViewById(id);
      if (npNumberProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      TextView tvProgressTitle = rootView.findViewById(id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when both children were found.
      return new LayoutEditPersonalProgressBinding((ConstraintLayout) rootView, npNumberProgressBar,
          tvProgressTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // as the layout's ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
