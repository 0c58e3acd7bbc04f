/*
 * Binds the popup_wechat_auth_remind layout: a LinearLayout root with the btnSetting button and
 * the ivCancel image. The inflate overloads create the view and call bind, which returns a binding
 * only when both children are found.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class PopupWechatAuthRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final ImageView ivCancel;

  private PopupWechatAuthRemindBinding(@NonNull LinearLayout rootView, @NonNull Button btnSetting,
      @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWechatAuthRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWechatAuthRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the root keeps the parent's layout params on it
    // while returning the root itself.
    View root = inflater.inflate(R.layout.popup_wechat_auth_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWechatAuthRemindBinding bind(@NonNull View rootView) {
    int id;
    // A missing btnSetting is reported even if ivCancel is also missing, since the break skips the
    // second search.
    missingId: {
      id = R.id.btnSetting;
      Button btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new PopupWechatAuthRemindBinding((LinearLayout) rootView, btnSetting, ivCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
