/*
 * Binds item_combo_gift to typed views; its root is a LinearLayout rather than a ConstraintLayout.
 * inflate creates the view tree, then bind walks six ids in order, including one resolved to the
 * custom StrokeTextView, and builds the holder from them. The first id with no matching view
 * aborts binding with a NullPointerException carrying that id's resource name, so a partially
 * bound holder is never returned.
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
import com.mirovia.chat.tuikit.widget.StrokeTextView;

public final class ItemComboGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by the id item_gift_content and kept apart from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout itemGiftContent;

  @NonNull
  public final ImageView itemGiftIvGift;

  @NonNull
  public final ImageView itemGiftIvHeader;

  /**
   * Declared as StrokeTextView, so the view under item_gift_tv_combo_num must be that class or a
   * subclass; a plain TextView there fails in bind with ClassCastException.
   */
  @NonNull
  public final StrokeTextView itemGiftTvComboNum;

  @NonNull
  public final TextView itemGiftTvInfo;

  @NonNull
  public final TextView itemGiftTvNickname;

  private ItemComboGiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGiftContent, @NonNull ImageView itemGiftIvGift,
      @NonNull ImageView itemGiftIvHeader, @NonNull StrokeTextView itemGiftTvComboNum,
      @NonNull TextView itemGiftTvInfo, @NonNull TextView itemGiftTvNickname) {
    this.rootView = rootView;
    this.itemGiftContent = itemGiftContent;
    this.itemGiftIvGift = itemGiftIvGift;
    this.itemGiftIvHeader = itemGiftIvHeader;
    this.itemGiftTvComboNum = itemGiftTvComboNum;
    this.itemGiftTvInfo = itemGiftTvInfo;
    this.itemGiftTvNickname = itemGiftTvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComboGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComboGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView only when asked keeps a single path
    // for both cases. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_combo_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComboGiftBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.item_gift_content;
      LinearLayout itemGiftContent = rootView.findViewById(id);
      if (itemGiftContent == null) {
        break missingId;
      }

      id = R.id.item_gift_iv_gift;
      ImageView itemGiftIvGift = rootView.findViewById(id);
      if (itemGiftIvGift == null) {
        break missingId;
      }

      id = R.id.item_gift_iv_header;
      ImageView itemGiftIvHeader = rootView.findViewById(id);
      if (itemGiftIvHeader == null) {
        break missingId;
      }

      id = R.id.item_gift_tv_combo_num;
      StrokeTextView itemGiftTvComboNum = rootView.findViewById(id);
      if (itemGiftTvComboNum == null) {
        break missingId;
      }

      id = R.id.item_gift_tv_info;
      TextView itemGiftTvInfo = rootView.findViewById(id);
      if (itemGiftTvInfo == null) {
        break missingId;
      }

      id = R.id.item_gift_tv_nickname;
      TextView itemGiftTvNickname = rootView.findViewById(id);
      if (itemGiftTvNickname == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has succeeded.
      return new ItemComboGiftBinding((LinearLayout) rootView, itemGiftContent, itemGiftIvGift,
          itemGiftIvHeader, itemGiftTvComboNum, itemGiftTvInfo, itemGiftTvNickname);
    }
    // Reached only through a break, with id left at the failing lookup. For example, a layout
    // missing item_gift_tv_info reports package:id/item_gift_tv_info even though the four lookups
    // before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
