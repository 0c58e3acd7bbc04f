/*
 * Binds the views of the activity_edit_user_profile layout, a LinearLayout-rooted screen with a
 * head image, an entry icon, two text views and an included progress layout. The inflate overloads
 * inflate the layout and call bind, which checks six views in order and wraps the progress include
 * in its own binding. A missing view makes bind throw a NullPointerException carrying that view's
 * resource name.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.ui.widget.UserInfoItemTitleView;

public final class ActivityEditUserProfileBinding implements ViewBinding {
  
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  private final LinearLayout rootView;
  
  public final ImageView icEntry;
  
  public final UserInfoItemTitleView itemAuth;
  
  public final ImageView ivHead;
  
  public final LayoutEditPersonalProgressBinding progress;
  
  public final TextView tvCertification;
  
  public final TextView tvHead;
  
  private ActivityEditUserProfileBinding(LinearLayout rootView, ImageView icEntry,
      UserInfoItemTitleView itemAuth, ImageView ivHead,
      LayoutEditPersonalProgressBinding progress, TextView tvCertification, TextView tvHead) {
    this.rootView = rootView;
    this.icEntry = icEntry;
    this.itemAuth = itemAuth;
    this.ivHead = ivHead;
    this.progress = progress;
    this.tvCertification = tvCertification;
    this.tvHead = tvHead;
  }
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  
  public static ActivityEditUserProfileBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }
  
  public static ActivityEditUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens through addView when
    // requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_edit_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static ActivityEditUserProfileBinding bind(View rootView) {
    // id is updated before each lookup, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.ic_entry;
      ImageView icEntry = rootView.findViewById(id);
      if (icEntry == null) {
        break missingId;
      }

      id = R.id.item_auth;
      UserInfoItemTitleView itemAuth = rootView.findViewById(id);
      if (itemAuth == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // The progress include is wrapped as soon as it is found, before the two remaining text
      // views are checked.
      LayoutEditPersonalProgressBinding binding_progress = LayoutEditPersonalProgressBinding.bind(progress);

      id = R.id.tv_certification;
      TextView tvCertification = rootView.findViewById(id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      return new ActivityEditUserProfileBinding((LinearLayout) rootView, icEntry, itemAuth, ivHead,
          binding_progress, tvCertification, tvHead);
    }
    // Example: if tv_certification is missing, the first four checks pass and the exception names
    // tv_certification's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
