/*
 * Maps the popup_charge_gold_select layout onto a binding with cancel and confirm text views and a
 * WheelView from the com.contrarywind library, all under a LinearLayout root. inflate feeds the
 * new tree to bind. bind looks the three children up in order and throws a NullPointerException
 * naming the first one missing.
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

import com.contrarywind.view.WheelView;
import com.mirovia.chat.user.R;

public final class PopupChargeGoldSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelView wheelView;

  private PopupChargeGoldSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChargeGoldSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChargeGoldSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself is returned and handed to bind.
    View root = inflater.inflate(R.layout.popup_charge_gold_select, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChargeGoldSelectBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // The view under wheelView must be the contrarywind WheelView or a subclass, or this cast
      // throws a ClassCastException.
      WheelView wheelView = (WheelView) rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // Casting the root here means a non-LinearLayout root fails with a ClassCastException after
      // all three children were found.
      return new PopupChargeGoldSelectBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          wheelView);
    }
    // id names the first child that came back null. For example, a missing tvConfirm is reported
    // and wheelView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
