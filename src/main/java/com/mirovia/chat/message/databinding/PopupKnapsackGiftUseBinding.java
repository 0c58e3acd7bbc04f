/*
 * Binds the popup_knapsack_gift_use layout to final typed fields. Its ConstraintLayout root holds
 * two buttons, an avatar image and four labels. inflate builds the tree and calls bind, which
 * finds the seven children by id in declaration order. bind stops at the first one missing and
 * throws a NullPointerException with that id's resource name. Once all seven are found, the root
 * is cast and the holder is built.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupKnapsackGiftUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUse;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private PopupKnapsackGiftUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnUse, @NonNull ImageView ivUserAvatar,
      @NonNull TextView tvIntimacy, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUse = btnUse;
    this.ivUserAvatar = ivUserAvatar;
    this.tvIntimacy = tvIntimacy;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKnapsackGiftUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKnapsackGiftUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation. If attachToParent is true, addView attaches the root
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.popup_knapsack_gift_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKnapsackGiftUseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // id is updated before each lookup. For example, if both buttons and the avatar are found but
    // tvIntimacy is not, id holds R.id.tvIntimacy at the break and the message names it.
    // tvMessage, tvTitle and tvUserName are not searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUse;
      // The Button variable type makes findViewById cast the result. A view of another class under
      // R.id.btnUse throws ClassCastException rather than reaching the missing-view message.
      Button btnUse = rootView.findViewById(id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      TextView tvIntimacy = rootView.findViewById(id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new PopupKnapsackGiftUseBinding((ConstraintLayout) rootView, btnCancel, btnUse,
          ivUserAvatar, tvIntimacy, tvMessage, tvTitle, tvUserName);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
