/*
 * Binds the views of layout_user_info_social beneath a LinearLayout root: four ImageViews, two
 * LinearLayouts, one ConstraintLayout and three TextViews. Callers inflate through either inflate
 * overload or pass an existing view to bind, and every path ends in bind. bind looks up the ten
 * children in declaration order and hands them to the private constructor. If any ID is absent,
 * bind throws a NullPointerException naming that ID, and no binding is returned.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class LayoutUserInfoSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final ImageView ivSealBg;

  @NonNull
  public final ImageView ivSealDefault;

  @NonNull
  public final ImageView ivSealIcon;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final LinearLayout layoutSeal;

  /**
   * This container is a ConstraintLayout, unlike the two LinearLayout fields. The layout must use
   * that class or a subclass for this ID, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutSealInfo;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvSealName;

  /**
   * Bound from R.id.tv_user_seal_name, whose snake_case spelling differs from the camel-case IDs
   * of the other fields. If that ID is renamed in the layout, the lookup in bind must change with
   * it.
   */
  @NonNull
  public final TextView tvUserSealName;

  private LayoutUserInfoSocialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupIcon, @NonNull ImageView ivSealBg, @NonNull ImageView ivSealDefault,
      @NonNull ImageView ivSealIcon, @NonNull LinearLayout layoutGroup,
      @NonNull LinearLayout layoutSeal, @NonNull ConstraintLayout layoutSealInfo,
      @NonNull TextView tvGroupName, @NonNull TextView tvSealName,
      @NonNull TextView tvUserSealName) {
    this.rootView = rootView;
    this.ivGroupIcon = ivGroupIcon;
    this.ivSealBg = ivSealBg;
    this.ivSealDefault = ivSealDefault;
    this.ivSealIcon = ivSealIcon;
    this.layoutGroup = layoutGroup;
    this.layoutSeal = layoutSeal;
    this.layoutSealInfo = layoutSealInfo;
    this.tvGroupName = tvGroupName;
    this.tvSealName = tvSealName;
    this.tvUserSealName = tvUserSealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching is done by addView, so
    // inflate returns the layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.layout_user_info_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoSocialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so on the first null the break leaves it holding the absent
    // ID for the message below. For example, a layout lacking ivSealBg reports ivSealBg even if
    // later IDs are also absent.
    missingId: {
      id = R.id.ivGroupIcon;
      ImageView ivGroupIcon = rootView.findViewById(id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.ivSealBg;
      ImageView ivSealBg = rootView.findViewById(id);
      if (ivSealBg == null) {
        break missingId;
      }

      id = R.id.ivSealDefault;
      ImageView ivSealDefault = rootView.findViewById(id);
      if (ivSealDefault == null) {
        break missingId;
      }

      id = R.id.ivSealIcon;
      ImageView ivSealIcon = rootView.findViewById(id);
      if (ivSealIcon == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = rootView.findViewById(id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.layoutSeal;
      LinearLayout layoutSeal = rootView.findViewById(id);
      if (layoutSeal == null) {
        break missingId;
      }

      id = R.id.layoutSealInfo;
      ConstraintLayout layoutSealInfo = rootView.findViewById(id);
      if (layoutSealInfo == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvSealName;
      TextView tvSealName = rootView.findViewById(id);
      if (tvSealName == null) {
        break missingId;
      }

      id = R.id.tv_user_seal_name;
      TextView tvUserSealName = rootView.findViewById(id);
      if (tvUserSealName == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast requires the inflated root to be
      // a LinearLayout.
      return new LayoutUserInfoSocialBinding((LinearLayout) rootView, ivGroupIcon, ivSealBg,
          ivSealDefault, ivSealIcon, layoutGroup, layoutSeal, layoutSealInfo, tvGroupName,
          tvSealName, tvUserSealName);
    }
    // Reached only through a break. The resource name of the absent ID is put in the message so
    // the view can be located in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
