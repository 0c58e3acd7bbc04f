/*
 * Wraps the view tree of the dialog_complete_info_tips layout so callers can use its buttons,
 * images and text views as typed fields instead of looking them up by ID. inflate builds the tree
 * from the layout resource and passes its root to bind. bind resolves every required child, and
 * the private constructor only stores what bind found. The object keeps no other state. getRoot
 * returns the top FrameLayout for use as dialog content, and flRoot is that same view.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class DialogCompleteInfoTipsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to FrameLayout, so the layout's root
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btCancel;

  @NonNull
  public final Button btnNoTips;

  @NonNull
  public final Button btnToEdit;

  @NonNull
  public final ConstraintLayout clFastPay;

  /**
   * This is the same object as rootView. bind takes it from the root instead of by ID, so it can
   * never cause the missing-view error.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTitle;

  private DialogCompleteInfoTipsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btCancel, @NonNull Button btnNoTips, @NonNull Button btnToEdit,
      @NonNull ConstraintLayout clFastPay, @NonNull FrameLayout flRoot, @NonNull ImageView ivHeader,
      @NonNull ImageView ivHeaderBg, @NonNull TextView tvContent, @NonNull TextView tvPercent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btnNoTips = btnNoTips;
    this.btnToEdit = btnToEdit;
    this.clFastPay = clFastPay;
    this.flRoot = flRoot;
    this.ivHeader = ivHeader;
    this.ivHeaderBg = ivHeaderBg;
    this.tvContent = tvContent;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompleteInfoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific LayoutParams and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteInfoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build LayoutParams and return the layout
    // root instead of the parent, and attaching is then done by hand. If attachToParent is true,
    // parent must be non-null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_complete_info_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompleteInfoTipsBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the child that was not found.
    // When several children are absent, the lookup order below decides which name is reported:
    // bt_cancel first, tv_title last.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      ImageButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btn_no_tips;
      Button btnNoTips = rootView.findViewById(id);
      if (btnNoTips == null) {
        break missingId;
      }

      id = R.id.btn_to_edit;
      Button btnToEdit = rootView.findViewById(id);
      if (btnToEdit == null) {
        break missingId;
      }

      id = R.id.cl_fast_pay;
      ConstraintLayout clFastPay = rootView.findViewById(id);
      if (clFastPay == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is flRoot. If the root is not a FrameLayout,
      // the cast throws ClassCastException before any missing-view message is built.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = rootView.findViewById(id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCompleteInfoTipsBinding((FrameLayout) rootView, btCancel, btnNoTips,
          btnToEdit, clFastPay, flRoot, ivHeader, ivHeaderBg, tvContent, tvPercent, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int ID into a name of the form
    // package:id/entry, so a missing btn_to_edit yields a message ending in ":id/btn_to_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
