/*
 * Binds the view_user_info_title layout into a caller-supplied parent, exposing an ImageView, gold
 * and title text views, and a plain View. inflate adds the layout's children to the parent and
 * binds the parent, so getRoot returns it. bind finds each child by id and throws naming the first
 * one missing.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

import java.util.Objects;

public final class ViewUserInfoTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private ViewUserInfoTitleBinding(@NonNull View rootView, @NonNull ImageView ivEnter,
      @NonNull TextView tvGold, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivEnter = ivEnter;
    this.tvGold = tvGold;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // No attach flag with a non-null parent means the views are added to parent.
    inflater.inflate(R.layout.view_user_info_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserInfoTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_enter;
      ImageView ivEnter = (ImageView) rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = (TextView) rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast here, so any view type with this id is accepted; the other three lookups throw if
      // the type differs.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ViewUserInfoTitleBinding(rootView, ivEnter, tvGold, tvTitle, view);
    }
    // Reached only from a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
