/*
 * Binds layout_item_vip_bulletin, a LinearLayout holding one expiry text view. bind checks that
 * view directly, without the labelled block the multi-view bindings use. The inflate overloads
 * inflate the root and pass it to bind.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class LayoutItemVipBulletinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpire;

  private LayoutItemVipBulletinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExpire) {
    this.rootView = rootView;
    this.tvExpire = tvExpire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVipBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVipBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment waits for addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_vip_bulletin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVipBulletinBinding bind(@NonNull View rootView) {
    int id = R.id.tv_expire;
    TextView tvExpire = rootView.findViewById(id);
    // A missing tv_expire is reported by resource name before any cast of the root is tried.
    if (tvExpire == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutItemVipBulletinBinding((LinearLayout) rootView, tvExpire);
  }
}
