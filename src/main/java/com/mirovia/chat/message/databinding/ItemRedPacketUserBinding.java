/*
 * Binds the item_red_packet_user layout, a ConstraintLayout root with two image views and four
 * text views. The inflate overloads build the tree and pass it to bind. bind resolves the six
 * children in a fixed order and either returns a binding whose fields are all non-null or throws
 * NullPointerException naming the first id it could not find.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ItemRedPacketUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvNickname;

  private ItemRedPacketUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFirst, @NonNull ImageView ivHead, @NonNull TextView tvDate,
      @NonNull TextView tvFirst, @NonNull TextView tvGold, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivHead = ivHead;
    this.tvDate = tvDate;
    this.tvFirst = tvFirst;
    this.tvGold = tvGold;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPacketUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPacketUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes the parent for layout params only. Attaching is separate and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.item_red_packet_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPacketUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids mix snake case and camel case, for example iv_first next to ivHead. Every lookup must
    // use the exact id declared in the layout.
    missingId: {
      id = R.id.iv_first;
      ImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // tv_first is checked after tvDate and before tvGold. This order decides which id is
      // reported when several are missing.
      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException after all six
      // lookups succeed.
      return new ItemRedPacketUserBinding((ConstraintLayout) rootView, ivFirst, ivHead, tvDate,
          tvFirst, tvGold, tvNickname);
    }
    // For example, with ivHead and tvGold both absent, the loop stops at ivHead first, so only
    // ivHead appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
