/*
 * Binds the join_group_invite layout, whose root is a ConstraintLayout, to final fields for its
 * three images, one LinearLayout and six text views. inflate builds the tree from
 * R.layout.activity_join_group_invite and passes it to bind. bind resolves each id in turn and
 * either constructs the binding or throws naming the first missing view. The binding keeps no
 * state beyond these references, so one instance serves for as long as its view tree lives.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ActivityJoinGroupInviteBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so a tree with any
   * other root class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * Typed as LinearLayout, so the view with id layoutUser must be a LinearLayout or subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ActivityJoinGroupInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBG,
      @NonNull ImageView ivCancel, @NonNull ImageView ivUserAvatar, @NonNull LinearLayout layoutUser,
      @NonNull TextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvReward,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBG = ivBG;
    this.ivCancel = ivCancel;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutUser = layoutUser;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvReward = tvReward;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent; the returned root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, so bind
    // always gets the view it casts; attaching happens after via addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_join_group_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinGroupInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each missed lookup breaks to the throw below with id still holding that view's id; for
    // example, if layoutUser is absent, the first three lookups succeed, the fourth breaks, and
    // tvConfirm onward are never searched.
    missingId: {
      id = R.id.ivBG;
      ImageView ivBG = rootView.findViewById(id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      LinearLayout layoutUser = rootView.findViewById(id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new ActivityJoinGroupInviteBinding((ConstraintLayout) rootView, ivBG, ivCancel,
          ivUserAvatar, layoutUser, tvConfirm, tvDesc, tvReward, tvTips, tvTitle, tvUserName);
    }
    // Resources.getResourceName turns the integer id into a readable name for the message; it
    // throws Resources.NotFoundException if the id is not in the resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
