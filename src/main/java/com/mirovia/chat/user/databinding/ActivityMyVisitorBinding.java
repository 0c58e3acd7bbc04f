/*
 * Gives typed, non-null handles to a LinearLayout root and the ten child views inside the
 * activity_my_visitor layout. Both inflate overloads build the view tree and pass it to bind,
 * which looks up each child by id in a fixed order. bind then either passes all of them to the
 * private constructor or throws a NullPointerException naming the first id not found. Every field
 * is final and set once, so a holder keeps pointing at the views that existed when bind ran and
 * never searches the tree again.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.user.R;

public final class ActivityMyVisitorBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed LinearLayout because bind casts the
   * root it is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clVipTips;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final SDKSlidingTabLayout tabLayout;

  /**
   * Declared as a plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvMoreHint;

  @NonNull
  public final TextView tvOpenTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ViewPager viewPage;

  @NonNull
  public final LinearLayout viewUserInfo;

  @NonNull
  public final LinearLayout viewVip;

  /**
   * Private, so every instance comes from bind after all ten lookups have returned non-null views.
   */
  private ActivityMyVisitorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clVipTips, @NonNull LinearLayout llMore,
      @NonNull SDKSlidingTabLayout tabLayout, @NonNull View toolbar, @NonNull TextView tvMoreHint,
      @NonNull TextView tvOpenTips, @NonNull TextView tvTips, @NonNull ViewPager viewPage,
      @NonNull LinearLayout viewUserInfo, @NonNull LinearLayout viewVip) {
    this.rootView = rootView;
    this.clVipTips = clVipTips;
    this.llMore = llMore;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvMoreHint = tvMoreHint;
    this.tvOpenTips = tvOpenTips;
    this.tvTips = tvTips;
    this.viewPage = viewPage;
    this.viewUserInfo = viewUserInfo;
    this.viewVip = viewVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no container layout parameters and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout parameters that suit it.
    // Attaching happens in the next step, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVisitorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one the
    // block is left with its id so it can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_vip_tips;
      ConstraintLayout clVipTips = rootView.findViewById(id);
      if (clVipTips == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SDKSlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_more_hint;
      TextView tvMoreHint = rootView.findViewById(id);
      if (tvMoreHint == null) {
        break missingId;
      }

      id = R.id.tv_open_tips;
      TextView tvOpenTips = rootView.findViewById(id);
      if (tvOpenTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.view_user_info;
      LinearLayout viewUserInfo = rootView.findViewById(id);
      if (viewUserInfo == null) {
        break missingId;
      }

      id = R.id.view_vip;
      LinearLayout viewVip = rootView.findViewById(id);
      if (viewVip == null) {
        break missingId;
      }

      // The cast needs the supplied root to be a LinearLayout; any other view type fails here with
      // a ClassCastException, after all lookups have passed.
      return new ActivityMyVisitorBinding((LinearLayout) rootView, clVipTips, llMore, tabLayout,
          toolbar, tvMoreHint, tvOpenTips, tvTips, viewPage, viewUserInfo, viewVip);
    }
    // Example: if cl_vip_tips and ll_more are found but tabLayout is not, id still holds
    // R.id.tabLayout when the block is left, so that entry's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
