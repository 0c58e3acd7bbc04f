/*
 * Wraps layout_family_notice, a ConstraintLayout with a button, two image views and two text
 * views, exposing each as a final public field. inflate builds the tree and delegates to bind,
 * which checks the children in the order btn_see, iv_head, iv_redbag, tv_content, tv_family_name.
 * The first one missing ends the search and its name goes into a NullPointerException, so no
 * binding is ever returned with a null field.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class LayoutFamilyNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSee;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRedbag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFamilyName;

  private LayoutFamilyNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSee,
      @NonNull ImageView ivHead, @NonNull ImageView ivRedbag, @NonNull TextView tvContent,
      @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.btnSee = btnSee;
    this.ivHead = ivHead;
    this.ivRedbag = ivRedbag;
    this.tvContent = tvContent;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are separate steps, so layout params come from parent while adding
    // stays under the flag's control.
    View root = inflater.inflate(R.layout.layout_family_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and falls through to the error path, with
    // id pointing at the failed lookup.
    missingId: {
      id = R.id.btn_see;
      Button btnSee = rootView.findViewById(id);
      if (btnSee == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_redbag;
      ImageView ivRedbag = rootView.findViewById(id);
      if (ivRedbag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = rootView.findViewById(id);
      if (tvFamilyName == null) {
        break missingId;
      }

      // The root must be the androidx ConstraintLayout imported here; another root type throws
      // ClassCastException.
      return new LayoutFamilyNoticeBinding((ConstraintLayout) rootView, btnSee, ivHead, ivRedbag,
          tvContent, tvFamilyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
