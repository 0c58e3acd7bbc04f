/*
 * Binds the include_open_red layout: two avatar images, a cancel image and one text view, all kept
 * as public final fields beside the LinearLayout root. inflate inflates the layout, optionally
 * attaches it to a parent, and passes the root to bind. bind resolves the four children in a fixed
 * order and returns a complete binding, or throws naming the first child id that was not found.
 * Unlike the float bindings, no field aliases the root.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class IncludeOpenRedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved first in bind, so a layout missing several ids reports this one whenever it is
   * absent.
   */
  @NonNull
  public final ImageView ivOpenAvatarLeft;

  @NonNull
  public final ImageView ivOpenAvatarRight;

  @NonNull
  public final ImageView ivOpenCancel;

  @NonNull
  public final TextView tvOpenRed;

  private IncludeOpenRedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOpenAvatarLeft, @NonNull ImageView ivOpenAvatarRight,
      @NonNull ImageView ivOpenCancel, @NonNull TextView tvOpenRed) {
    this.rootView = rootView;
    this.ivOpenAvatarLeft = ivOpenAvatarLeft;
    this.ivOpenAvatarRight = ivOpenAvatarRight;
    this.ivOpenCancel = ivOpenCancel;
    this.tvOpenRed = tvOpenRed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOpenRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOpenRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is done separately by addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_open_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOpenRedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup just tried, so a break exits with the missing child's
    // id. For example, if ivOpenAvatarLeft and ivOpenAvatarRight exist but ivOpenCancel does not,
    // the error names ivOpenCancel and tvOpenRed is skipped.
    missingId: {
      id = R.id.ivOpenAvatarLeft;
      ImageView ivOpenAvatarLeft = rootView.findViewById(id);
      if (ivOpenAvatarLeft == null) {
        break missingId;
      }

      id = R.id.ivOpenAvatarRight;
      ImageView ivOpenAvatarRight = rootView.findViewById(id);
      if (ivOpenAvatarRight == null) {
        break missingId;
      }

      id = R.id.ivOpenCancel;
      ImageView ivOpenCancel = rootView.findViewById(id);
      if (ivOpenCancel == null) {
        break missingId;
      }

      id = R.id.tvOpenRed;
      TextView tvOpenRed = rootView.findViewById(id);
      if (tvOpenRed == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view exception.
      return new IncludeOpenRedBinding((LinearLayout) rootView, ivOpenAvatarLeft, ivOpenAvatarRight,
          ivOpenCancel, tvOpenRed);
    }
    // Resolves the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
