/*
 * Binds the dialog_other_recharge layout. inflate builds the tree, and bind finds each required
 * child and returns an object holding them. The content of an included layout is exposed as a
 * nested binding object instead of flat fields. Children inside that include are therefore reached
 * through includeContent, and only the close button, avatar image and three text views are fields
 * here.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class DialogOtherRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included subtree. Its views are fields of IncludeRechargeBinding, not
   * of this class.
   */
  @NonNull
  public final IncludeRechargeBinding includeContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  private DialogOtherRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeRechargeBinding includeContent, @NonNull ImageView ivClose,
      @NonNull ImageView ivUserHead, @NonNull TextView tvGold, @NonNull TextView tvId,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.includeContent = includeContent;
    this.ivClose = ivClose;
    this.ivUserHead = ivUserHead;
    this.tvGold = tvGold;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_other_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherRechargeBinding bind(@NonNull View rootView) {
    // Keeps the last ID looked up, so the exception below names the first absent child in lookup
    // order.
    int id;
    missingId: {
      id = R.id.include_content;
      // The include's ID is looked up as a plain View, which is the root of the included layout. A
      // missing include is reported as include_content before IncludeRechargeBinding.bind is ever
      // called.
      View includeContent = rootView.findViewById(id);
      if (includeContent == null) {
        break missingId;
      }
      IncludeRechargeBinding binding_includeContent = IncludeRechargeBinding.bind(includeContent);

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DialogOtherRechargeBinding((ConstraintLayout) rootView, binding_includeContent,
          ivClose, ivUserHead, tvGold, tvId, tvName);
    }
    // Only a break reaches here. The message ends with the resource name of the missing ID, such
    // as package:id/tv_gold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
