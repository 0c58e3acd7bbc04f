/*
 * Binds the include_chang_chat layout: a ConstraintLayout root with four ImageViews, one plain
 * View and one BulletinView. inflate builds the tree and delegates to bind. bind looks up the six
 * children by id in a fixed order and builds the instance only if every one is found; otherwise it
 * throws with the name of the first missing id. Callers then reach the views through the public
 * final fields.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

import me.bakumon.library.view.BulletinView;

public final class IncludeChangChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivC2c;

  @NonNull
  public final ImageView ivChangliao;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View view;

  @NonNull
  public final BulletinView viewFlipper;

  private IncludeChangChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtn,
      @NonNull ImageView ivC2c, @NonNull ImageView ivChangliao, @NonNull ImageView ivLogo,
      @NonNull View view, @NonNull BulletinView viewFlipper) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.ivC2c = ivC2c;
    this.ivChangliao = ivChangliao;
    this.ivLogo = ivLogo;
    this.view = view;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChangChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChangChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the explicit addView below is the only place the root is added;
    // that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_chang_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChangChatBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still names the view that was not
    // found. For example, a missing iv_logo leaves id equal to R.id.iv_logo even though three
    // views were already found.
    missingId: {
      id = R.id.iv_btn;
      ImageView ivBtn = rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_c2c;
      ImageView ivC2c = rootView.findViewById(id);
      if (ivC2c == null) {
        break missingId;
      }

      id = R.id.iv_changliao;
      ImageView ivChangliao = rootView.findViewById(id);
      if (ivChangliao == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // Like every lookup here, this searches from the root downward and takes the first match, so
      // a duplicated id in the tree binds only one of the views.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      // The assignment casts to BulletinView; a view with this id but of another type throws
      // ClassCastException rather than the missing-id error.
      BulletinView viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new IncludeChangChatBinding((ConstraintLayout) rootView, ivBtn, ivC2c, ivChangliao,
          ivLogo, view, viewFlipper);
    }
    // Only reachable after a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
