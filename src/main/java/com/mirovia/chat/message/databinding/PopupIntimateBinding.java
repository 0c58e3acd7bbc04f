/*
 * Binds the popup_intimate layout to final typed fields. Its ConstraintLayout root holds five
 * images, a LinearLayout and a RelativeLayout container, five labels and one plain View. Both
 * inflate overloads inflate the layout and pass the root to bind, which can also be given a root
 * inflated elsewhere. bind searches for the thirteen children by id one after another. The first
 * lookup that returns null ends the search with a NullPointerException whose message carries that
 * id's resource name.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupIntimateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivSelf;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llHeadLayout;

  @NonNull
  public final RelativeLayout rlHeadLayout;

  @NonNull
  public final TextView tvAntiFraud;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIntimate;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so bind accepts any view class under R.id.view_content.
   */
  @NonNull
  public final View viewContent;

  private PopupIntimateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivOther, @NonNull ImageView ivSelf,
      @NonNull ImageView ivTop, @NonNull LinearLayout llHeadLayout,
      @NonNull RelativeLayout rlHeadLayout, @NonNull TextView tvAntiFraud,
      @NonNull TextView tvDesc, @NonNull TextView tvIntimate, @NonNull TextView tvLevel,
      @NonNull TextView tvTitle, @NonNull View viewContent) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivOther = ivOther;
    this.ivSelf = ivSelf;
    this.ivTop = ivTop;
    this.llHeadLayout = llHeadLayout;
    this.rlHeadLayout = rlHeadLayout;
    this.tvAntiFraud = tvAntiFraud;
    this.tvDesc = tvDesc;
    this.tvIntimate = tvIntimate;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIntimateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. With attachToParent true the root goes in via addView, so
    // a null parent combined with true throws there.
    View root = inflater.inflate(R.layout.popup_intimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIntimateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Within the block, id holds the id of the current lookup. For example, if all five images are
    // found but llHeadLayout is not, id is R.id.llHeadLayout at the break and the remaining views
    // are never searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = rootView.findViewById(id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_self;
      ImageView ivSelf = rootView.findViewById(id);
      if (ivSelf == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llHeadLayout;
      // The variable's type drives the cast inside findViewById. A view under this id that is not
      // a LinearLayout throws ClassCastException instead of reaching the missing-view path.
      LinearLayout llHeadLayout = rootView.findViewById(id);
      if (llHeadLayout == null) {
        break missingId;
      }

      id = R.id.rlHeadLayout;
      RelativeLayout rlHeadLayout = rootView.findViewById(id);
      if (rlHeadLayout == null) {
        break missingId;
      }

      id = R.id.tv_anti_fraud;
      TextView tvAntiFraud = rootView.findViewById(id);
      if (tvAntiFraud == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_intimate;
      TextView tvIntimate = rootView.findViewById(id);
      if (tvIntimate == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      // Only null is rejected here; since the variable is a plain View, no cast can fail.
      View viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // Reached once all thirteen lookups have succeeded; the ConstraintLayout cast is the last
      // check.
      return new PopupIntimateBinding((ConstraintLayout) rootView, ivBg, ivClose, ivOther, ivSelf,
          ivTop, llHeadLayout, rlHeadLayout, tvAntiFraud, tvDesc, tvIntimate, tvLevel, tvTitle,
          viewContent);
    }
    // getResourceName maps the int id to its package:type/entry name, which becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
