/*
 * Binds the user-detail layout: a root FrameLayout with eighteen required members, including a
 * refresh layout with a footer, a nested scroll view, a RecyclerView, a toolbar with a title, an
 * SVGA animation view and a nested binding for nav_layout. bind looks the ids up in a fixed order
 * and throws a NullPointerException naming the first missing one. The nav_layout entry differs
 * from the rest: once its view is found it is passed to ContentDetailUserInfoBottomBinding.bind,
 * and that result, not the raw view, is stored in navLayout. Every other member is stored as
 * found.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * Root of the screen, returned by getRoot and typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivGuard;

  @NonNull
  public final ImageView ivGuardBg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FrameLayout maskView;

  /**
   * Holds a binding object rather than a view, so the children under nav_layout are reached
   * through navLayout rather than through this class.
   */
  @NonNull
  public final ContentDetailUserInfoBottomBinding navLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvGoldReceive;

  @NonNull
  public final TextView tvGuard;

  /**
   * Plain View, so any widget class with this id passes; viewInfoBg is typed the same way.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ClassicsFooter viewFooter;

  @NonNull
  public final View viewInfoBg;

  /**
   * Private constructor fed only by bind; its parameters follow the lookup order there.
   */
  private ActivityUserDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCar, @NonNull ImageView ivGuard, @NonNull ImageView ivGuardBg,
      @NonNull ImageView ivMore, @NonNull FrameLayout maskView,
      @NonNull ContentDetailUserInfoBottomBinding navLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull SVGAImageView svgaImage, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvGoldReceive, @NonNull TextView tvGuard,
      @NonNull View view, @NonNull ClassicsFooter viewFooter, @NonNull View viewInfoBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCar = ivCar;
    this.ivGuard = ivGuard;
    this.ivGuardBg = ivGuardBg;
    this.ivMore = ivMore;
    this.maskView = maskView;
    this.navLayout = navLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.svgaImage = svgaImage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvGoldReceive = tvGoldReceive;
    this.tvGuard = tvGuard;
    this.view = view;
    this.viewFooter = viewFooter;
    this.viewInfoBg = viewInfoBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; the parent only provides layout params, and attachToParent true needs a
    // non-null parent for addView below.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCar;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_guard;
      ImageView ivGuard = rootView.findViewById(id);
      if (ivGuard == null) {
        break missingId;
      }

      id = R.id.iv_guard_bg;
      ImageView ivGuardBg = rootView.findViewById(id);
      if (ivGuardBg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.maskView;
      // Looked up as FrameLayout, so the assignment cast throws ClassCastException if the view
      // with this id is another class.
      FrameLayout maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.nav_layout;
      View navLayout = rootView.findViewById(id);
      if (navLayout == null) {
        break missingId;
      }
      // Runs right after the null check and before the remaining lookups, so anything this nested
      // bind throws escapes before recyclerView and the later ids are examined.
      ContentDetailUserInfoBottomBinding binding_navLayout = ContentDetailUserInfoBottomBinding.bind(navLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      SVGAImageView svgaImage = rootView.findViewById(id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvGoldReceive;
      TextView tvGoldReceive = rootView.findViewById(id);
      if (tvGoldReceive == null) {
        break missingId;
      }

      id = R.id.tv_guard;
      TextView tvGuard = rootView.findViewById(id);
      if (tvGuard == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_footer;
      // The footer is looked up from rootView, not through refreshLayout, so it only has to sit
      // somewhere under the root.
      ClassicsFooter viewFooter = rootView.findViewById(id);
      if (viewFooter == null) {
        break missingId;
      }

      id = R.id.view_info_bg;
      View viewInfoBg = rootView.findViewById(id);
      if (viewInfoBg == null) {
        break missingId;
      }

      // Reached only when every lookup and the nested bind have succeeded; the FrameLayout cast is
      // applied last.
      return new ActivityUserDetailBinding((FrameLayout) rootView, ivBack, ivCar, ivGuard,
          ivGuardBg, ivMore, maskView, binding_navLayout, recyclerView, refreshLayout, scrollView,
          svgaImage, toolbar, toolbarTitle, tvGoldReceive, tvGuard, view, viewFooter, viewInfoBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup's id, so a missing view_footer gives a message ending in
    // id/view_footer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
