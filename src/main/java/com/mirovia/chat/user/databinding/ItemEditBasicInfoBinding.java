/*
 * Binds an editable profile-info row: a title TextView, a content TextView and an arrow ImageView,
 * with the RelativeLayout root also exposed as rlEditInfoItem. inflate loads
 * R.layout.item_edit_basic_info and delegates to bind, which resolves iv_next, tv_item_content and
 * tv_item_title in that order. Any failed lookup ends in an exception naming that ID, so a
 * returned binding has every field set.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ItemEditBasicInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RelativeLayout rlEditInfoItem;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemTitle;

  private ItemEditBasicInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNext,
      @NonNull RelativeLayout rlEditInfoItem, @NonNull TextView tvItemContent,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.rlEditInfoItem = rlEditInfoItem;
    this.tvItemContent = tvItemContent;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the view is added below, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.item_edit_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditBasicInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If iv_next and tv_item_title are both absent, the message names iv_next, since it is checked
    // first.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = (ImageView) rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      // rlEditInfoItem is the cast root rather than a lookup, so it needs no null check and refers
      // to the same object as rootView. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlEditInfoItem = (RelativeLayout) rootView;

      id = R.id.tv_item_content;
      TextView tvItemContent = (TextView) rootView.findViewById(id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = (TextView) rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemEditBasicInfoBinding((RelativeLayout) rootView, ivNext, rlEditInfoItem,
          tvItemContent, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
