/*
 * Binds the super popup layout, a LinearLayout with an SDKSlidingTabLayout, a rule text and a
 * ViewPager. inflate creates the tree, and bind collects the three children, throwing on the first
 * one missing.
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
import androidx.viewpager.widget.ViewPager;

import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.message.R;

public final class PopupSuperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SDKSlidingTabLayout comes from the commonsdk module, so the layout's tabLayout element must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SDKSlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final ViewPager viewPager;

  private PopupSuperBinding(@NonNull LinearLayout rootView,
      @NonNull SDKSlidingTabLayout tabLayout, @NonNull TextView tvRule,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvRule = tvRule;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSuperBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_super, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSuperBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Views are checked in the order tabLayout, tv_rule, viewPager. For example, with tabLayout
      // present and tv_rule absent, id stays at R.id.tv_rule and viewPager is not looked up.
      id = R.id.tabLayout;
      SDKSlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Needs a LinearLayout root; the tab strip and pager are only stored here, not connected to
      // each other.
      return new PopupSuperBinding((LinearLayout) rootView, tabLayout, tvRule, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
