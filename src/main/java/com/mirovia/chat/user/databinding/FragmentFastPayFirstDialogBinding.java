/*
 * Gives typed references to the views of the fast-pay first dialog layout, so callers don't look
 * each child up themselves. The inflate overloads build the layout and pass its root to bind,
 * which finds every required child by ID before the private constructor stores them. Callers show
 * getRoot and reach children through the public fields.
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

public final class FragmentFastPayFirstDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFastPay;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of looking
   * it up by ID.
   */
  @NonNull
  public final FrameLayout flRoot;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View icLoading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Banner ivFirstRecharge2;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvPayTips;

  @NonNull
  public final TextView tvWechat;

  private FragmentFastPayFirstDialogBinding(@NonNull FrameLayout rootView,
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
  public static FragmentFastPayFirstDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes stay unresolved until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastPayFirstDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view, so it returns the inflated root rather than
    // the parent, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_fast_pay_first_dialog, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastPayFirstDialogBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so a failure names the child that was absent.
    int id;
    // Every missing child breaks out of this labeled block to the throw below, and only a complete
    // lookup returns from inside it.
    missingId: {
      id = R.id.cl_fast_pay;
      ConstraintLayout clFastPay = (ConstraintLayout) rootView.findViewById(id);
      if (clFastPay == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose root is not a FrameLayout fails with a
      // ClassCastException.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ic_loading;
      View icLoading = rootView.findViewById(id);
      if (icLoading == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_first_recharge2;
      Banner ivFirstRecharge2 = (Banner) rootView.findViewById(id);
      if (ivFirstRecharge2 == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = (ImageView) rootView.findViewById(id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = (LinearLayout) rootView.findViewById(id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = (TextView) rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_pay_tips;
      TextView tvPayTips = (TextView) rootView.findViewById(id);
      if (tvPayTips == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = (TextView) rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      return new FragmentFastPayFirstDialogBinding((FrameLayout) rootView, clFastPay, flRoot,
          icLoading, ivClose, ivFirstRecharge2, ivTitleBg, llRecharge, rv, tvAlipay, tvPayTips,
          tvWechat);
    }
    // getResourceName turns the ID into its package:type/name form, so if iv_close were absent, id
    // still holds R.id.iv_close and the message ends in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
