/*
 * Binds the dialog_pay_type layout, whose LinearLayout root is also exposed as the radiogroup
 * field, plus a title and two option text views. inflate builds the tree and passes it to bind,
 * which performs only three ID lookups. bind throws NullPointerException naming the first one that
 * fails.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class DialogPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, typed as LinearLayout. bind takes it from the root, not by ID.
   */
  @NonNull
  public final LinearLayout radiogroup;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  private DialogPayTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout radiogroup,
      @NonNull TextView tvAlipay, @NonNull TextView tvTitle, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.radiogroup = radiogroup;
    this.tvAlipay = tvAlipay;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root, so this step cannot hit the missing-view path. A root that
      // is not a LinearLayout throws ClassCastException here instead.
      LinearLayout radiogroup = (LinearLayout) rootView;

      id = R.id.tv_alipay;
      TextView tvAlipay = rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      return new DialogPayTypeBinding((LinearLayout) rootView, radiogroup, tvAlipay, tvTitle,
          tvWechat);
    }
    // Reached only by a break. The message ends with the package:id/name of the failed lookup, for
    // example one ending in id/tv_wechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
