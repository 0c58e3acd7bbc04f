/*
 * Collects the child views of the layout_user_info_base layout, whose root is a RelativeLayout,
 * into one object of final references so callers reach each view without their own lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up every required
 * child by id in a fixed order and throws at the first absent one; otherwise it hands all
 * references to the private constructor. An instance holds nothing beyond these view references,
 * and none of them change after construction.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class LayoutUserInfoBaseBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot so callers get it typed as RelativeLayout; it is the
   * same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnSendGift;

  @NonNull
  public final ImageView ivOtherVipLabel;

  @NonNull
  public final ImageView ivRealVerify;

  @NonNull
  public final LinearLayout layoutOtherInfo;

  @NonNull
  public final LinearLayout llDetailInfoVerify;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final LinearLayout llOtherLabel;

  @NonNull
  public final TextView tvCharmMe;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeadAuth;

  @NonNull
  public final TextView tvMedalSkip;

  @NonNull
  public final TextView tvOtherAge;

  @NonNull
  public final TextView tvOtherHeadAuth;

  @NonNull
  public final TextView tvRealVerify;

  @NonNull
  public final TextView tvRealVerifyTips;

  @NonNull
  public final TextView tvRichMe;

  @NonNull
  public final TextView tvUserInfoUserName;

  /**
   * Private, so bind is the only way to get an instance, and it runs only after every lookup has
   * succeeded, which is what keeps each field non-null.
   */
  private LayoutUserInfoBaseBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFollow,
      @NonNull Button btnSendGift, @NonNull ImageView ivOtherVipLabel,
      @NonNull ImageView ivRealVerify, @NonNull LinearLayout layoutOtherInfo,
      @NonNull LinearLayout llDetailInfoVerify, @NonNull LinearLayout llMedal,
      @NonNull LinearLayout llOtherLabel, @NonNull TextView tvCharmMe, @NonNull TextView tvDistance,
      @NonNull TextView tvHeadAuth, @NonNull TextView tvMedalSkip, @NonNull TextView tvOtherAge,
      @NonNull TextView tvOtherHeadAuth, @NonNull TextView tvRealVerify,
      @NonNull TextView tvRealVerifyTips, @NonNull TextView tvRichMe,
      @NonNull TextView tvUserInfoUserName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnSendGift = btnSendGift;
    this.ivOtherVipLabel = ivOtherVipLabel;
    this.ivRealVerify = ivRealVerify;
    this.layoutOtherInfo = layoutOtherInfo;
    this.llDetailInfoVerify = llDetailInfoVerify;
    this.llMedal = llMedal;
    this.llOtherLabel = llOtherLabel;
    this.tvCharmMe = tvCharmMe;
    this.tvDistance = tvDistance;
    this.tvHeadAuth = tvHeadAuth;
    this.tvMedalSkip = tvMedalSkip;
    this.tvOtherAge = tvOtherAge;
    this.tvOtherHeadAuth = tvOtherHeadAuth;
    this.tvRealVerify = tvRealVerify;
    this.tvRealVerifyTips = tvRealVerifyTips;
    this.tvRichMe = tvRichMe;
    this.tvUserInfoUserName = tvUserInfoUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached and without layout parameters
   * from any parent; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutUserInfoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when the caller wants attaching, because inflating with true would
    // return the parent rather than the layout root that bind needs; the parent is still passed so
    // its layout parameters apply.
    View root = inflater.inflate(R.layout.layout_user_info_base, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw at the end, with id still holding the
    // id that failed; for example, if the btnFollow lookup returns null, id is R.id.btnFollow and
    // no later lookup runs.
    missingId: {
      id = R.id.btnFollow;
      Button btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnSendGift;
      Button btnSendGift = rootView.findViewById(id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.ivOtherVipLabel;
      ImageView ivOtherVipLabel = rootView.findViewById(id);
      if (ivOtherVipLabel == null) {
        break missingId;
      }

      id = R.id.ivRealVerify;
      ImageView ivRealVerify = rootView.findViewById(id);
      if (ivRealVerify == null) {
        break missingId;
      }

      id = R.id.layoutOtherInfo;
      LinearLayout layoutOtherInfo = rootView.findViewById(id);
      if (layoutOtherInfo == null) {
        break missingId;
      }

      id = R.id.llDetailInfoVerify;
      LinearLayout llDetailInfoVerify = rootView.findViewById(id);
      if (llDetailInfoVerify == null) {
        break missingId;
      }

      id = R.id.llMedal;
      LinearLayout llMedal = rootView.findViewById(id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.llOtherLabel;
      LinearLayout llOtherLabel = rootView.findViewById(id);
      if (llOtherLabel == null) {
        break missingId;
      }

      id = R.id.tvCharmMe;
      TextView tvCharmMe = rootView.findViewById(id);
      if (tvCharmMe == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvHeadAuth;
      TextView tvHeadAuth = rootView.findViewById(id);
      if (tvHeadAuth == null) {
        break missingId;
      }

      id = R.id.tvMedalSkip;
      TextView tvMedalSkip = rootView.findViewById(id);
      if (tvMedalSkip == null) {
        break missingId;
      }

      id = R.id.tvOtherAge;
      TextView tvOtherAge = rootView.findViewById(id);
      if (tvOtherAge == null) {
        break missingId;
      }

      id = R.id.tvOtherHeadAuth;
      TextView tvOtherHeadAuth = rootView.findViewById(id);
      if (tvOtherHeadAuth == null) {
        break missingId;
      }

      id = R.id.tvRealVerify;
      TextView tvRealVerify = rootView.findViewById(id);
      if (tvRealVerify == null) {
        break missingId;
      }

      id = R.id.tvRealVerifyTips;
      TextView tvRealVerifyTips = rootView.findViewById(id);
      if (tvRealVerifyTips == null) {
        break missingId;
      }

      id = R.id.tvRichMe;
      TextView tvRichMe = rootView.findViewById(id);
      if (tvRichMe == null) {
        break missingId;
      }

      // The resource id is tv_user_info_user_name while the field is tvUserInfoUserName, so an
      // error for this view reports the id form, not the field name.
      id = R.id.tv_user_info_user_name;
      TextView tvUserInfoUserName = rootView.findViewById(id);
      if (tvUserInfoUserName == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout; any other root type throws
      // ClassCastException here, and only after all eighteen lookups have passed.
      return new LayoutUserInfoBaseBinding((RelativeLayout) rootView, btnFollow, btnSendGift,
          ivOtherVipLabel, ivRealVerify, layoutOtherInfo, llDetailInfoVerify, llMedal, llOtherLabel,
          tvCharmMe, tvDistance, tvHeadAuth, tvMedalSkip, tvOtherAge, tvOtherHeadAuth, tvRealVerify,
          tvRealVerifyTips, tvRichMe, tvUserInfoUserName);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the exact
    // id; an id the resources cannot resolve raises Resources.NotFoundException here instead of
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
