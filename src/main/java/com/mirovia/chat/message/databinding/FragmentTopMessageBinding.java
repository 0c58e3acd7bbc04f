/*
 * Binds the views of the fragment_top_message layout: three ImageViews, a plain View, an
 * SDKSlidingTabLayout with a QMUIViewPager, a LottieAnimationView and a TextView. inflate builds
 * the tree and passes its root to bind. bind checks each id in field order and either returns a
 * binding with all eight children plus the root, or throws naming the first id it could not find.
 * Fields are final and set only through the private constructor, so each binding belongs to
 * exactly one view tree.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIViewPager;
import com.mirovia.chat.message.R;

public final class FragmentTopMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Typed as plain View, so any view class under the line id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final QMUIViewPager messagePager;

  @NonNull
  public final SDKSlidingTabLayout messageTab;

  /**
   * The view under toolbarRightIcon must be a LottieAnimationView or a subclass; otherwise the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView toolbarRightIcon;

  @NonNull
  public final TextView tvSystemNotificationUnread;

  private FragmentTopMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClean,
      @NonNull ImageView ivOpen, @NonNull ImageView ivSetting, @NonNull View line,
      @NonNull QMUIViewPager messagePager, @NonNull SDKSlidingTabLayout messageTab,
      @NonNull LottieAnimationView toolbarRightIcon, @NonNull TextView tvSystemNotificationUnread) {
    this.rootView = rootView;
    this.ivClean = ivClean;
    this.ivOpen = ivOpen;
    this.ivSetting = ivSetting;
    this.line = line;
    this.messagePager = messagePager;
    this.messageTab = messageTab;
    this.toolbarRightIcon = toolbarRightIcon;
    this.tvSystemNotificationUnread = tvSystemNotificationUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout_ attributes on the layout's root are
    // not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned for bind. Attaching happens in the
    // next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order of the checks decides which id is reported when several are absent: the earliest
    // in field order wins.
    missingId: {
      id = R.id.iv_clean;
      ImageView ivClean = rootView.findViewById(id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.messagePager;
      QMUIViewPager messagePager = rootView.findViewById(id);
      if (messagePager == null) {
        break missingId;
      }

      id = R.id.messageTab;
      SDKSlidingTabLayout messageTab = rootView.findViewById(id);
      if (messageTab == null) {
        break missingId;
      }

      id = R.id.toolbarRightIcon;
      LottieAnimationView toolbarRightIcon = rootView.findViewById(id);
      if (toolbarRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_system_notification_unread;
      TextView tvSystemNotificationUnread = rootView.findViewById(id);
      if (tvSystemNotificationUnread == null) {
        break missingId;
      }

      // All eight children are non-null here; the cast still fails if rootView is not a
      // ConstraintLayout.
      return new FragmentTopMessageBinding((ConstraintLayout) rootView, ivClean, ivOpen, ivSetting,
          line, messagePager, messageTab, toolbarRightIcon, tvSystemNotificationUnread);
    }
    // For example, if ivClean is present but ivOpen is missing, id is R.id.iv_open here and the
    // message names iv_open in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
