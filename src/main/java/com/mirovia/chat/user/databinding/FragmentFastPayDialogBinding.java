/*
 * Binds the fragment_fast_pay_dialog layout under a FrameLayout root. Besides images, text views
 * and containers, it exposes a RecyclerView, a Banner widget from the com.youth.banner library and
 * a plain View under ic_loading. inflate builds the tree and passes it to bind, which resolves
 * each child by ID and stores it. If any child is absent, bind stops at the first one and throws
 * NullPointerException with that ID's name. flRoot is not a separate child: it is the root view
 * itself.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;
import com.youth.banner.Banner;

public final class FragmentFastPayDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFastPay;

  /**
   * Same object as rootView. It is taken by casting the root, not by ID lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  /**
   * Typed as plain View, so any view type under ic_loading satisfies the lookup.
   */
  @NonNull
  public final View icLoading;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as Banner, not ImageView, so the lookup's result is assigned to a Banner variable.
   */
  @NonNull
  public final Banner ivFirstRecharge2;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final LinearLayout llRecharge;

  /**
   * Returned without a layout manager or adapter being set here, so the caller must configure the
   * list.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvPayTips;

  @NonNull
  public final TextView tvWechat;

  private FragmentFastPayDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clFastPay, @NonNull FrameLayout flRoot, @NonNull View icLoading,
      @NonNull ImageView ivClose, @NonNull Banner ivFirstRecharge2, @NonNull ImageView ivTitleBg,
      @NonNull LinearLayout llRecharge, @NonNull RecyclerView rv, @NonNull TextView tvAlipay,
      @NonNull TextView tvPayTips, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.clFastPay = clFastPay;
    this.flRoot = flRoot;
    this.icLoading = icLoading;
    this.ivClose = ivClose;
    this.ivFirstRecharge2 = ivFirstRecharge2;
    this.ivTitleBg = ivTitleBg;
    this.llRecharge = llRecharge;
    this.rv = rv;
    this.tvAlipay = tvAlipay;
    this.tvPayTips = tvPayTips;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFastPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_fast_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastPayDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error below can report which required child was
    // missing.
    int id;
    missingId: {
      id = R.id.cl_fast_pay;
      ConstraintLayout clFastPay = rootView.findViewById(id);
      if (clFastPay == null) {
        break missingId;
      }

      // No lookup, so this step cannot reach the missing-view path. A root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ic_loading;
      View icLoading = rootView.findViewById(id);
      if (icLoading == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_first_recharge2;
      // findViewById returns the view as the declared Banner type. A view with this ID but of
      // another class would fail with ClassCastException rather than take the missing-view path.
      Banner ivFirstRecharge2 = rootView.findViewById(id);
      if (ivFirstRecharge2 == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = rootView.findViewById(id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = rootView.findViewById(id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_pay_tips;
      TextView tvPayTips = rootView.findViewById(id);
      if (tvPayTips == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is passed twice, as rootView and as
      // flRoot.
      return new FragmentFastPayDialogBinding((FrameLayout) rootView, clFastPay, flRoot, icLoading,
          ivClose, ivFirstRecharge2, ivTitleBg, llRecharge, rv, tvAlipay, tvPayTips, tvWechat);
    }
    // getResourceName maps the failed int ID to package:id/name, for example a name ending in
    // id/rv if the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
