/*
 * Exposes the activity_select_pay layout as a holder of nine final references: the LinearLayout
 * root, a CheckBox, an ImageView, a LinearLayout, three TextViews and two OptionView widgets from
 * the shared widget package. Inflation goes through bind, which finds each child by id in the same
 * order as the fields. bind constructs the holder only if none is missing; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.user.R;

public final class ActivitySelectPayBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final OptionView optionAlipay;

  @NonNull
  public final OptionView optionWxPay;

  @NonNull
  public final TextView tvAutoMessage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  /**
   * Called only from bind, once all eight lookups have returned non-null views.
   */
  private ActivitySelectPayBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llRule, @NonNull OptionView optionAlipay,
      @NonNull OptionView optionWxPay, @NonNull TextView tvAutoMessage,
      @NonNull TextView tvContent, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.ivIcon = ivIcon;
    this.llRule = llRule;
    this.optionAlipay = optionAlipay;
    this.optionWxPay = optionWxPay;
    this.tvAutoMessage = tvAutoMessage;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters. Attaching is done by the
    // following addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one the
    // block is left with its id so it can be named in the exception.
    int id;
    missingId: {
      // The ids here mix camelCase and snake_case names, so each lookup must use the exact id
      // declared in the layout rather than one derived from the field name.
      id = R.id.cbAgree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = rootView.findViewById(id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.optionAlipay;
      // If the view with this id exists but is not an OptionView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      OptionView optionAlipay = rootView.findViewById(id);
      if (optionAlipay == null) {
        break missingId;
      }

      id = R.id.optionWxPay;
      OptionView optionWxPay = rootView.findViewById(id);
      if (optionWxPay == null) {
        break missingId;
      }

      id = R.id.tvAutoMessage;
      TextView tvAutoMessage = rootView.findViewById(id);
      if (tvAutoMessage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to pass.
      return new ActivitySelectPayBinding((LinearLayout) rootView, cbAgree, ivIcon, llRule,
          optionAlipay, optionWxPay, tvAutoMessage, tvContent, tvPrice);
    }
    // Example: with cbAgree, iv_icon and ll_rule found but optionAlipay missing, id holds
    // R.id.optionAlipay and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
