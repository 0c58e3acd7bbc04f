/*
 * Binds the visitor list item layout: a ConstraintLayout root holding four ImageViews, a
 * LinearLayout, a divider View and three TextViews. inflate loads the layout and calls bind, and
 * bind can also wrap an existing view. bind first casts the root, which it also exposes as clRoot,
 * and then resolves nine ids in a fixed order. It returns a fully filled binding or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.mirovia.chat.user.databinding;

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

import com.mirovia.chat.user.R;

public final class ItemVisitorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a child found by id; it is the same object getRoot returns, just exposed
   * as a public field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout llNickname;

  /**
   * Typed only as View, so the lookup accepts any view class under split_line.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvGroupOld;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as an ImageView, so the layout must put an ImageView or a subclass under waveView, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView waveView;

  private ItemVisitorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivVipIcon,
      @NonNull LinearLayout llNickname, @NonNull View splitLine, @NonNull TextView tvGroupOld,
      @NonNull TextView tvNickname, @NonNull TextView tvTime, @NonNull ImageView waveView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivVipIcon = ivVipIcon;
    this.llNickname = llNickname;
    this.splitLine = splitLine;
    this.tvGroupOld = tvGroupOld;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so afterwards when requested, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_visitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked, and id is still unassigned at this point.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Ids are checked in the order iv_avatar, ivAvatarFrame, iv_vip_icon, ll_nickname,
      // split_line, tvGroupOld, tv_nickname, tv_time, waveView. If ll_nickname is missing, it is
      // reported even when later ids are missing too.
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = rootView.findViewById(id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      // A view found under ll_nickname that is not a LinearLayout fails this typed assignment
      // rather than taking the missing-id path.
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tvGroupOld;
      TextView tvGroupOld = rootView.findViewById(id);
      if (tvGroupOld == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.waveView;
      ImageView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as clRoot, so both fields
      // point to the same view.
      return new ItemVisitorListBinding((ConstraintLayout) rootView, clRoot, ivAvatar, ivAvatarFrame,
          ivVipIcon, llNickname, splitLine, tvGroupOld, tvNickname, tvTime, waveView);
    }
    // Converts the id left by the failing lookup into its resource name; the message names one id
    // only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
