/*
 * Binds the three image views of the activity_first_recharge layout, with a LinearLayout as root.
 * Each inflate overload inflates the layout and calls bind, which finds each image in field order
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ActivityFirstRechargeBinding implements ViewBinding {
  
  private final LinearLayout rootView;
  
  public final ImageView ivAli;
  
  public final ImageView ivClose;
  
  public final ImageView ivWx;
  
  private ActivityFirstRechargeBinding(LinearLayout rootView, ImageView ivAli, ImageView ivClose,
      ImageView ivWx) {
    this.rootView = rootView;
    this.ivAli = ivAli;
    this.ivClose = ivClose;
    this.ivWx = ivWx;
  }
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  
  public static ActivityFirstRechargeBinding inflate(LayoutInflater inflater) {
    // Inflates with no container and without attaching the root.
    return inflate(inflater, null, false);
  }
  
  public static ActivityFirstRechargeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, the root is attached here through addView, so parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_first_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static ActivityFirstRechargeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ali;
      ImageView ivAli = rootView.findViewById(id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      return new ActivityFirstRechargeBinding((LinearLayout) rootView, ivAli, ivClose, ivWx);
    }
    // Example: if only iv_wx is absent, id still holds R.id.iv_wx, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
