/*
 * Binds the auth tips layout: inflate inflates R.layout.activity_auth_tips and bind finds the
 * btnAuth button, the example image, the linMan and linWoman rows and the tips text by ID, then
 * wraps them with the FrameLayout root. bind throws a NullPointerException naming the first ID not
 * found, so the views are all present in any instance that exists.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ActivityAuthTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAuth;

  @NonNull
  public final ImageView ivExample;

  @NonNull
  public final LinearLayout linMan;

  @NonNull
  public final LinearLayout linWoman;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, with views it has already checked for null.
   */
  private ActivityAuthTipsBinding(@NonNull FrameLayout rootView, @NonNull Button btnAuth,
      @NonNull ImageView ivExample, @NonNull LinearLayout linMan, @NonNull LinearLayout linWoman,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.ivExample = ivExample;
    this.linMan = linMan;
    this.linWoman = linWoman;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when true the root is added below with
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_auth_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absence, e.g. with btn_auth missing the
      // message names btn_auth and nothing else is looked up.
      id = R.id.btn_auth;
      Button btnAuth = rootView.findViewById(id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.iv_example;
      ImageView ivExample = rootView.findViewById(id);
      if (ivExample == null) {
        break missingId;
      }

      id = R.id.lin_man;
      LinearLayout linMan = rootView.findViewById(id);
      if (linMan == null) {
        break missingId;
      }

      id = R.id.lin_woman;
      LinearLayout linWoman = rootView.findViewById(id);
      if (linWoman == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the root view to be one.
      return new ActivityAuthTipsBinding((FrameLayout) rootView, btnAuth, ivExample, linMan,
          linWoman, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
