/*
 * Holds typed references to the views of the layout_user_info layout, so callers can reach each
 * widget without doing their own lookups. The two inflate methods turn the layout resource into a
 * view tree and pass it to bind. bind can also be called on a tree inflated elsewhere. bind looks
 * up every id under the given root in a fixed order and builds the instance only when all of them
 * are found. The first absent id ends the search and is reported by its resource name in a
 * NullPointerException. The fields never change after construction.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIFloatLayout;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.ui.widget.UserInfoTitleView;

/**
 * Implements ViewBinding, so getRoot exposes the top-level ConstraintLayout to code that handles
 * bindings through that interface.
 */
public final class LayoutUserInfoBinding implements ViewBinding {
  /**
   * This is the same view bind received, cast to ConstraintLayout. The cast runs only after every
   * child lookup has succeeded, so a root of another type fails with ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once by the private constructor from bind's lookups. bind
   * throws before construction if any lookup returns null, so no field is null on an instance that
   * exists.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clJoinFamily;

  @NonNull
  public final ConstraintLayout clJoinMyFamily;

  @NonNull
  public final ConstraintLayout clUserLevel;

  @NonNull
  public final ConstraintLayout clWealthLevel;

  @NonNull
  public final QMUIFloatLayout flowTag;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivJoinFamily;

  @NonNull
  public final ImageView ivJoinMyFamily;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLevelBg;

  @NonNull
  public final ImageView ivMyFamily;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final ImageView ivWealthBg;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final OptionView optionFamilyInvite;

  @NonNull
  public final OptionView optionJoinedFamily;

  @NonNull
  public final OptionView optionMedal;

  @NonNull
  public final OptionView optionViewGifts;

  @NonNull
  public final RecyclerView recyclerViewGifts;

  @NonNull
  public final QMUIFloatLayout rvInterest;

  @NonNull
  public final QMUIFloatLayout rvUserInfo;

  @NonNull
  public final TextView tvFriendship;

  @NonNull
  public final UserInfoTitleView tvInterest;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoinFamily;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final UserInfoTitleView tvMoreInfo;

  @NonNull
  public final TextView tvMyMore;

  @NonNull
  public final UserInfoTitleView tvUserInfo;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUserLevelDesc;

  @NonNull
  public final TextView tvWealthLevel;

  @NonNull
  public final View viewSpace;

  /**
   * The constructor is private, so bind is the only way to build an instance. The parameters
   * follow the same order as the lookups and the field declarations. Many neighbouring parameters
   * share a type, so a reordering here that is not matched in bind's call would still compile and
   * wire the wrong views.
   */
  private LayoutUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clJoinFamily, @NonNull ConstraintLayout clJoinMyFamily,
      @NonNull ConstraintLayout clUserLevel, @NonNull ConstraintLayout clWealthLevel,
      @NonNull QMUIFloatLayout flowTag, @NonNull ImageView ivArrow, @NonNull ImageView ivJoinFamily,
      @NonNull ImageView ivJoinMyFamily, @NonNull ImageView ivLevel, @NonNull ImageView ivLevelBg,
      @NonNull ImageView ivMyFamily, @NonNull ImageView ivUserLevel, @NonNull ImageView ivWealthBg,
      @NonNull LinearLayout llLevel, @NonNull LinearLayout llMedal,
      @NonNull OptionView optionFamilyInvite, @NonNull OptionView optionJoinedFamily,
      @NonNull OptionView optionMedal, @NonNull OptionView optionViewGifts,
      @NonNull RecyclerView recyclerViewGifts, @NonNull QMUIFloatLayout rvInterest,
      @NonNull QMUIFloatLayout rvUserInfo, @NonNull TextView tvFriendship,
      @NonNull UserInfoTitleView tvInterest, @NonNull TextView tvJoin,
      @NonNull TextView tvJoinFamily, @NonNull TextView tvLevel, @NonNull TextView tvLevelDesc,
      @NonNull TextView tvMore, @NonNull UserInfoTitleView tvMoreInfo,
      @NonNull TextView tvMyMore, @NonNull UserInfoTitleView tvUserInfo,
      @NonNull TextView tvUserLevel, @NonNull TextView tvUserLevelDesc,
      @NonNull TextView tvWealthLevel, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clJoinFamily = clJoinFamily;
    this.clJoinMyFamily = clJoinMyFamily;
    this.clUserLevel = clUserLevel;
    this.clWealthLevel = clWealthLevel;
    this.flowTag = flowTag;
    this.ivArrow = ivArrow;
    this.ivJoinFamily = ivJoinFamily;
    this.ivJoinMyFamily = ivJoinMyFamily;
    this.ivLevel = ivLevel;
    this.ivLevelBg = ivLevelBg;
    this.ivMyFamily = ivMyFamily;
    this.ivUserLevel = ivUserLevel;
    this.ivWealthBg = ivWealthBg;
    this.llLevel = llLevel;
    this.llMedal = llMedal;
    this.optionFamilyInvite = optionFamilyInvite;
    this.optionJoinedFamily = optionJoinedFamily;
    this.optionMedal = optionMedal;
    this.optionViewGifts = optionViewGifts;
    this.recyclerViewGifts = recyclerViewGifts;
    this.rvInterest = rvInterest;
    this.rvUserInfo = rvUserInfo;
    this.tvFriendship = tvFriendship;
    this.tvInterest = tvInterest;
    this.tvJoin = tvJoin;
    this.tvJoinFamily = tvJoinFamily;
    this.tvLevel = tvLevel;
    this.tvLevelDesc = tvLevelDesc;
    this.tvMore = tvMore;
    this.tvMoreInfo = tvMoreInfo;
    this.tvMyMore = tvMyMore;
    this.tvUserInfo = tvUserInfo;
    this.tvUserLevel = tvUserLevel;
    this.tvUserLevelDesc = tvUserLevelDesc;
    this.tvWealthLevel = tvWealthLevel;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which after inflate is the layout's own top view, not any
    // parent it was added to.
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container. The caller has to add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent to build layout params
    // for the root from its layout_ attributes without adding it yet.
    View root = inflater.inflate(R.layout.layout_user_info, parent, false);
    // When attachToParent is true, the root is added as the last child of parent, so parent must
    // then be non-null. When it is false, parent only shapes the layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout resource that lacks any expected id fails here, at
    // inflation time, not on first use of a field.
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block is an early exit. Each null lookup breaks out of it, skipping the return,
    // and control falls to the throw below with id still holding the failed lookup's value.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so only one missing id
      // is reported even when several are absent. findViewById also matches rootView itself, not
      // only its descendants.
      id = R.id.barrier;
      // If a view with this id exists but is not a Barrier, the cast throws ClassCastException
      // before the null check is reached. The same holds for every typed lookup below.
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_join_family;
      ConstraintLayout clJoinFamily = (ConstraintLayout) rootView.findViewById(id);
      if (clJoinFamily == null) {
        break missingId;
      }

      id = R.id.cl_join_my_family;
      ConstraintLayout clJoinMyFamily = (ConstraintLayout) rootView.findViewById(id);
      if (clJoinMyFamily == null) {
        break missingId;
      }

      id = R.id.cl_user_level;
      ConstraintLayout clUserLevel = (ConstraintLayout) rootView.findViewById(id);
      if (clUserLevel == null) {
        break missingId;
      }

      id = R.id.cl_wealth_level;
      ConstraintLayout clWealthLevel = (ConstraintLayout) rootView.findViewById(id);
      if (clWealthLevel == null) {
        break missingId;
      }

      id = R.id.flow_tag;
      QMUIFloatLayout flowTag = (QMUIFloatLayout) rootView.findViewById(id);
      if (flowTag == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_join_family;
      ImageView ivJoinFamily = (ImageView) rootView.findViewById(id);
      if (ivJoinFamily == null) {
        break missingId;
      }

      id = R.id.iv_join_my_family;
      ImageView ivJoinMyFamily = (ImageView) rootView.findViewById(id);
      if (ivJoinMyFamily == null) {
        break missingId;
      }

      // For example, if every view up to iv_join_my_family is present but iv_level is not, id
      // equals R.id.iv_level when the break runs. The remaining lookups are skipped, and the
      // exception names that resource.
      id = R.id.iv_level;
      ImageView ivLevel = (ImageView) rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_level_bg;
      ImageView ivLevelBg = (ImageView) rootView.findViewById(id);
      if (ivLevelBg == null) {
        break missingId;
      }

      id = R.id.iv_my_family;
      ImageView ivMyFamily = (ImageView) rootView.findViewById(id);
      if (ivMyFamily == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView ivUserLevel = (ImageView) rootView.findViewById(id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.iv_wealth_bg;
      ImageView ivWealthBg = (ImageView) rootView.findViewById(id);
      if (ivWealthBg == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = (LinearLayout) rootView.findViewById(id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.llMedal;
      LinearLayout llMedal = (LinearLayout) rootView.findViewById(id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.option_family_invite;
      OptionView optionFamilyInvite = (OptionView) rootView.findViewById(id);
      if (optionFamilyInvite == null) {
        break missingId;
      }

      id = R.id.option_joined_family;
      OptionView optionJoinedFamily = (OptionView) rootView.findViewById(id);
      if (optionJoinedFamily == null) {
        break missingId;
      }

      id = R.id.option_medal;
      OptionView optionMedal = (OptionView) rootView.findViewById(id);
      if (optionMedal == null) {
        break missingId;
      }

      id = R.id.optionViewGifts;
      OptionView optionViewGifts = (OptionView) rootView.findViewById(id);
      if (optionViewGifts == null) {
        break missingId;
      }

      id = R.id.recyclerViewGifts;
      RecyclerView recyclerViewGifts = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewGifts == null) {
        break missingId;
      }

      id = R.id.rv_interest;
      QMUIFloatLayout rvInterest = (QMUIFloatLayout) rootView.findViewById(id);
      if (rvInterest == null) {
        break missingId;
      }

      id = R.id.rv_user_info;
      QMUIFloatLayout rvUserInfo = (QMUIFloatLayout) rootView.findViewById(id);
      if (rvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_friendship;
      TextView tvFriendship = (TextView) rootView.findViewById(id);
      if (tvFriendship == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      UserInfoTitleView tvInterest = (UserInfoTitleView) rootView.findViewById(id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = (TextView) rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_join_family;
      TextView tvJoinFamily = (TextView) rootView.findViewById(id);
      if (tvJoinFamily == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = (TextView) rootView.findViewById(id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      UserInfoTitleView tvMoreInfo = (UserInfoTitleView) rootView.findViewById(id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_my_more;
      TextView tvMyMore = (TextView) rootView.findViewById(id);
      if (tvMyMore == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      UserInfoTitleView tvUserInfo = (UserInfoTitleView) rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = (TextView) rootView.findViewById(id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_user_level_desc;
      TextView tvUserLevelDesc = (TextView) rootView.findViewById(id);
      if (tvUserLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_wealth_level;
      TextView tvWealthLevel = (TextView) rootView.findViewById(id);
      if (tvWealthLevel == null) {
        break missingId;
      }

      id = R.id.view_space;
      // This lookup has no cast, so a view of any type with this id satisfies it. Only its absence
      // fails.
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all 37 lookups found a view. The arguments follow the lookup order
      // above.
      return new LayoutUserInfoBinding((ConstraintLayout) rootView, barrier, clJoinFamily,
          clJoinMyFamily, clUserLevel, clWealthLevel, flowTag, ivArrow, ivJoinFamily, ivJoinMyFamily,
          ivLevel, ivLevelBg, ivMyFamily, ivUserLevel, ivWealthBg, llLevel, llMedal,
          optionFamilyInvite, optionJoinedFamily, optionMedal, optionViewGifts, recyclerViewGifts,
          rvInterest, rvUserInfo, tvFriendship, tvInterest, tvJoin, tvJoinFamily, tvLevel,
          tvLevelDesc, tvMore, tvMoreInfo, tvMyMore, tvUserInfo, tvUserLevel, tvUserLevelDesc,
          tvWealthLevel, viewSpace);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the absent view in readable terms instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception, so it reaches whoever called bind or inflate,
    // and a layout without one of these ids fails at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
