/*
 * Binds the item_group_private_msg layout to nine typed child references: two images, a linear
 * layout, a plain view and five text views, stored in public final fields next to the private
 * root. inflate builds the tree and delegates to bind. bind resolves the children in a fixed order
 * and either returns a binding with every field set or throws for the first id it cannot find. A
 * successful result therefore never carries a null child.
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

public final class ItemGroupPrivateMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMessageType;

  @NonNull
  public final LinearLayout layoutUser;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassive;

  @NonNull
  public final TextView tvTime;

  private ItemGroupPrivateMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivMessageType,
      @NonNull LinearLayout layoutUser, @NonNull View splitLine, @NonNull TextView tvActive,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvPassive,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMessageType = ivMessageType;
    this.layoutUser = layoutUser;
    this.splitLine = splitLine;
    this.tvActive = tvActive;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPassive = tvPassive;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupPrivateMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupPrivateMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. The optional attach happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_private_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupPrivateMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, from iv_avatar to tv_time. findViewById searches the root and
    // all its descendants, so each child may sit at any depth of the layout.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_message_type;
      ImageView ivMessageType = rootView.findViewById(id);
      if (ivMessageType == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = rootView.findViewById(id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = rootView.findViewById(id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_passive;
      TextView tvPassive = rootView.findViewById(id);
      if (tvPassive == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException even when
      // all nine children were found.
      return new ItemGroupPrivateMsgBinding((ConstraintLayout) rootView, ivAvatar, ivMessageType,
          layoutUser, splitLine, tvActive, tvContent, tvName, tvPassive, tvTime);
    }
    // If every child except tv_passive is found, id still equals R.id.tv_passive at this point.
    // getResourceName turns it into the full name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
