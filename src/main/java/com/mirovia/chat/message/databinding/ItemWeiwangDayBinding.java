/*
 * Gives typed access to the item_weiwang_day layout: a RelativeLayout root with an avatar frame,
 * three image views and four text views. The inflate overloads inflate the layout and pass the
 * root to bind. bind resolves all eight children in a fixed order, stops at the first absent one
 * and reports its resource name in a NullPointerException. The fields are final and public, so
 * after binding, callers fill the views directly through them.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ItemWeiwangDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivAvatarFg;

  @NonNull
  public final ImageView ivVipLabel;

  @NonNull
  public final ImageView rivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSexAge;

  @NonNull
  public final TextView tvWeiwang;

  private ItemWeiwangDayBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAvatar,
      @NonNull ImageView ivAvatarFg, @NonNull ImageView ivVipLabel, @NonNull ImageView rivAvatar,
      @NonNull TextView tvNickname, @NonNull TextView tvNo, @NonNull TextView tvSexAge,
      @NonNull TextView tvWeiwang) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatarFg = ivAvatarFg;
    this.ivVipLabel = ivVipLabel;
    this.rivAvatar = rivAvatar;
    this.tvNickname = tvNickname;
    this.tvNo = tvNo;
    this.tvSexAge = tvSexAge;
    this.tvWeiwang = tvWeiwang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiwangDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiwangDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes resolve against it; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_weiwang_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiwangDayBinding bind(@NonNull View rootView) {
    int id;
    // The order matters only for the error: if both iv_vip_label and tv_no were absent, the
    // exception would name iv_vip_label, because it is checked third and tv_no sixth.
    missingId: {
      id = R.id.fl_avatar;
      FrameLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_fg;
      ImageView ivAvatarFg = rootView.findViewById(id);
      if (ivAvatarFg == null) {
        break missingId;
      }

      id = R.id.iv_vip_label;
      ImageView ivVipLabel = rootView.findViewById(id);
      if (ivVipLabel == null) {
        break missingId;
      }

      // rivAvatar is typed as ImageView, so any ImageView subclass placed in the layout under this
      // ID binds.
      id = R.id.riv_avatar;
      ImageView rivAvatar = rootView.findViewById(id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_sex_age;
      TextView tvSexAge = rootView.findViewById(id);
      if (tvSexAge == null) {
        break missingId;
      }

      id = R.id.tv_weiwang;
      TextView tvWeiwang = rootView.findViewById(id);
      if (tvWeiwang == null) {
        break missingId;
      }

      // All eight references come from lookups under this root, so each field points into the same
      // tree that getRoot returns.
      return new ItemWeiwangDayBinding((RelativeLayout) rootView, flAvatar, ivAvatarFg, ivVipLabel,
          rivAvatar, tvNickname, tvNo, tvSexAge, tvWeiwang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
