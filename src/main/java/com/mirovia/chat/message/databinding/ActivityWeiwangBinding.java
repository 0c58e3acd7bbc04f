/*
 * Binds the activity_weiwang layout into final typed fields. The layout is a LinearLayout root
 * whose tree must contain a SmartRefreshLayout, a RecyclerView, avatar and label images, and
 * several text views. Callers use inflate to create and bind the layout in one step, or bind to
 * wrap a root they already inflated. bind checks ten ids in a fixed order and either returns a
 * fully populated binding or throws a NullPointerException naming the first id absent from the
 * tree. Fields are assigned once in the private constructor, and getRoot returns the LinearLayout
 * root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWeiwangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarFg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVipLabel;

  /**
   * Typed as the library RecyclerView, and smartRefreshLayout below as SmartRefreshLayout, so
   * those ids must resolve to views of those classes or their subclasses.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rivAvatar;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSexAge;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeiwang;

  /**
   * Reached only from bind, after every lookup succeeded.
   */
  private ActivityWeiwangBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatarFg,
      @NonNull ImageView ivClose, @NonNull ImageView ivVipLabel,
      @NonNull RecyclerView recyclerView, @NonNull ImageView rivAvatar,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvNickname,
      @NonNull TextView tvSexAge, @NonNull TextView tvTitle, @NonNull TextView tvWeiwang) {
    this.rootView = rootView;
    this.ivAvatarFg = ivAvatarFg;
    this.ivClose = ivClose;
    this.ivVipLabel = ivVipLabel;
    this.recyclerView = recyclerView;
    this.rivAvatar = rivAvatar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNickname = tvNickname;
    this.tvSexAge = tvSexAge;
    this.tvTitle = tvTitle;
    this.tvWeiwang = tvWeiwang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiwangBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached layout root; a caller that wants it in a container adds it there
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiwangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always gets the layout root and never
    // parent.
    View root = inflater.inflate(R.layout.activity_weiwang, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiwangBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view.
    missingId: {
      id = R.id.iv_avatar_fg;
      ImageView ivAvatarFg = (ImageView) rootView.findViewById(id);
      if (ivAvatarFg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_vip_label;
      ImageView ivVipLabel = (ImageView) rootView.findViewById(id);
      if (ivVipLabel == null) {
        break missingId;
      }

      // The ids here mix camelCase and snake_case. Each must match the layout's id exactly, or the
      // lookup returns null and bind fails on it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.riv_avatar;
      ImageView rivAvatar = (ImageView) rootView.findViewById(id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // A view with this id that is not a SmartRefreshLayout throws ClassCastException here, not
      // the missing-id exception.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex_age;
      TextView tvSexAge = (TextView) rootView.findViewById(id);
      if (tvSexAge == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weiwang;
      TextView tvWeiwang = (TextView) rootView.findViewById(id);
      if (tvWeiwang == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityWeiwangBinding((LinearLayout) rootView, ivAvatarFg, ivClose, ivVipLabel,
          recyclerView, rivAvatar, smartRefreshLayout, tvNickname, tvSexAge, tvTitle, tvWeiwang);
    }
    // id still holds the last id tried. For example, if tv_sex_age is absent, the first seven
    // lookups succeed and the message carries tv_sex_age's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
