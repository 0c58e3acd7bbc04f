/*
 * Binds the activity_my_trends layout, whose LinearLayout root also serves as the container field,
 * along with a floating ImageView, an SDKSlidingTabLayout and a QMUIViewPager. inflate creates the
 * tree and hands it to bind. bind casts the root first, then resolves the three child ids in
 * order, and throws with the first missing id's name if any is absent.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIViewPager;
import com.mirovia.chat.user.R;

public final class ActivityMyTrendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, so getRoot() and container are interchangeable; no
   * separate lookup is made for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final SDKSlidingTabLayout tabLayout;

  @NonNull
  public final QMUIViewPager viewPager;

  private ActivityMyTrendsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivFloat, @NonNull SDKSlidingTabLayout tabLayout,
      @NonNull QMUIViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.ivFloat = ivFloat;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTrendsBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    LinearLayout container = (LinearLayout) rootView;

    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Because the cast happens before this block, a root that is not a LinearLayout fails with
    // ClassCastException before any lookup runs. tabLayout and viewPager are resolved as separate
    // views, and nothing here connects them, so any linking is left to the caller.
    missingId: {
      id = R.id.ivFloat;
      ImageView ivFloat = rootView.findViewById(id);
      if (ivFloat == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SDKSlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      QMUIViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast a second time here, which yields the same object already held in
      // container.
      return new ActivityMyTrendsBinding((LinearLayout) rootView, container, ivFloat, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
