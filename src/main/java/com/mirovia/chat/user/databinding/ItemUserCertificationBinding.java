/*
 * Binds item_user_certification, a ConstraintLayout root with one TextView and two ImageViews
 * found by id. The inflate overloads inflate without attaching, optionally add the root to the
 * parent and delegate to bind. bind returns a binding only when all three children exist and
 * otherwise throws with the first missing id's resource name.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ItemUserCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView, so the view under R.id.iv_certification_state must be a TextView or a
   * subclass. findViewById's generic result is cast on assignment and throws ClassCastException
   * for any other type.
   */
  @NonNull
  public final TextView ivCertificationState;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivUpdate;

  private ItemUserCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivCertificationState, @NonNull ImageView ivHeader,
      @NonNull ImageView ivUpdate) {
    this.rootView = rootView;
    this.ivCertificationState = ivCertificationState;
    this.ivHeader = ivHeader;
    this.ivUpdate = ivUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the item root for bind; addView attaches it only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCertificationBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, for the error message.
    int id;
    missingId: {
      id = R.id.iv_certification_state;
      TextView ivCertificationState = rootView.findViewById(id);
      if (ivCertificationState == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = rootView.findViewById(id);
      if (ivUpdate == null) {
        break missingId;
      }

      // Reached only after all three lookups are non-null; the root cast still throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ItemUserCertificationBinding((ConstraintLayout) rootView, ivCertificationState,
          ivHeader, ivUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
