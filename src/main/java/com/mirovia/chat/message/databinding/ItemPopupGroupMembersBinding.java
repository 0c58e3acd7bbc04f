/*
 * Binds the item_popup_group_members layout, a LinearLayout root with two images, a plain divider
 * view and two text views. The inflate overloads inflate the tree and hand it to bind. bind looks
 * up the five ids in order and either returns the binding or throws NullPointerException for the
 * first missing one.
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

public final class ItemPopupGroupMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGroupRole;

  /**
   * Typed as a plain View, so any view type declared with this id will bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  private ItemPopupGroupMembersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivGroupRole, @NonNull View line,
      @NonNull TextView tvNickname, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGroupRole = ivGroupRole;
    this.line = line;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens after inflation and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_popup_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupGroupMembersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Ids here mix naming styles, such as ivGroupRole beside iv_avatar. Each must match the
      // layout's id exactly, or this lookup returns null.
      id = R.id.ivGroupRole;
      ImageView ivGroupRole = rootView.findViewById(id);
      if (ivGroupRole == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The same tvTitle id is also used by ItemGroupTitleBinding. findViewById only searches
      // under this root, so the two layouts do not conflict.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPopupGroupMembersBinding((LinearLayout) rootView, ivAvatar, ivGroupRole, line,
          tvNickname, tvTitle);
    }
    // If the first four views resolve but tvTitle does not, id is R.id.tvTitle here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
