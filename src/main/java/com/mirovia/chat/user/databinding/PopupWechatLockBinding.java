/*
 * Binds the popup_wechat_lock layout: a ConstraintLayout root with btnConfirm, a checkbox, the
 * ivClose, ivInfo and ivQRCode images, and the tvDesc and tvTitle texts. bind finds the seven
 * children by ID in declaration order and builds an immutable binding; the inflate overloads just
 * produce the root and delegate to it. A missing child ends in a NullPointerException naming its
 * resource, so a layout edit that removes or renames one of these IDs fails at bind time.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class PopupWechatLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as CheckBox, so the view with this ID must be a CheckBox or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private PopupWechatLockBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull CheckBox checkbox, @NonNull ImageView ivClose, @NonNull ImageView ivInfo,
      @NonNull ImageView ivQRCode, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkbox = checkbox;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.ivQRCode = ivQRCode;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWechatLockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params declared on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWechatLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_wechat_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWechatLockBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and read after the block, which is why it is declared
    // outside it.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = rootView.findViewById(id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupWechatLockBinding((ConstraintLayout) rootView, btnConfirm, checkbox, ivClose,
          ivInfo, ivQRCode, tvDesc, tvTitle);
    }
    // Only a break reaches here. For example, if btnConfirm through ivInfo were found and ivQRCode
    // is missing, getResourceName gives the full name of that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
