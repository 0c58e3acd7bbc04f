/*
 * Gathers the views of the layout_user_info_basic layout, rooted in a ConstraintLayout, into final
 * fields so callers reach them without their own lookups. The inflate overloads build the tree and
 * give its root to bind, which looks up each required child by id, throws on the first absent one,
 * and passes the results to the private constructor. Two ConstraintLayout helpers, a Barrier and a
 * Group, are bound the same way as ordinary views. clBasic is not looked up at all but is the root
 * itself. Nothing but these references is held, and none change after construction.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonres.widget.StarLevelView;
import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.user.R;

public final class LayoutUserInfoBasicBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a ConstraintLayout; it is the same object as clBasic.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierAuto;

  @NonNull
  public final Button btnWeChatAuth;

  /**
   * Refers to the root view, so anything set through it applies to the whole layout exactly as
   * through getRoot().
   */
  @NonNull
  public final ConstraintLayout clBasic;

  /**
   * A ConstraintLayout Group draws nothing itself; it links the views whose ids it references so
   * their visibility can be changed together.
   */
  @NonNull
  public final Group groupOnline;

  @NonNull
  public final ImageView ivLiang;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivVoiceing;

  @NonNull
  public final LinearLayout layoutWeChatStatus;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final OptionView optionAlbum;

  @NonNull
  public final OptionView optionViewTrend;

  @NonNull
  public final OptionView optionWeChat;

  @NonNull
  public final RecyclerView recyclerViewAlbum;

  @NonNull
  public final RecyclerView recyclerViewTrend;

  @NonNull
  public final StarLevelView starLevelView;

  @NonNull
  public final ImageView tvAnchorAuth;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvSexAge;

  @NonNull
  public final TextView tvVoiceing;

  @NonNull
  public final TextView tvWeChatStatus;

  /**
   * Only bind calls this, after every lookup has succeeded, so all fields are non-null; rootView
   * and clBasic receive the same view.
   */
  private LayoutUserInfoBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAuto, @NonNull Button btnWeChatAuth,
      @NonNull ConstraintLayout clBasic, @NonNull Group groupOnline, @NonNull ImageView ivLiang,
      @NonNull ImageView ivOnline, @NonNull ImageView ivVoiceing,
      @NonNull LinearLayout layoutWeChatStatus, @NonNull LinearLayout llAuth,
      @NonNull LinearLayout llTag, @NonNull OptionView optionAlbum,
      @NonNull OptionView optionViewTrend, @NonNull OptionView optionWeChat,
      @NonNull RecyclerView recyclerViewAlbum, @NonNull RecyclerView recyclerViewTrend,
      @NonNull StarLevelView starLevelView, @NonNull ImageView tvAnchorAuth,
      @NonNull TextView tvDistance, @NonNull TextView tvNickName, @NonNull TextView tvOnline,
      @NonNull TextView tvSexAge, @NonNull TextView tvVoiceing, @NonNull TextView tvWeChatStatus) {
    this.rootView = rootView;
    this.barrierAuto = barrierAuto;
    this.btnWeChatAuth = btnWeChatAuth;
    this.clBasic = clBasic;
    this.groupOnline = groupOnline;
    this.ivLiang = ivLiang;
    this.ivOnline = ivOnline;
    this.ivVoiceing = ivVoiceing;
    this.layoutWeChatStatus = layoutWeChatStatus;
    this.llAuth = llAuth;
    this.llTag = llTag;
    this.optionAlbum = optionAlbum;
    this.optionViewTrend = optionViewTrend;
    this.optionWeChat = optionWeChat;
    this.recyclerViewAlbum = recyclerViewAlbum;
    this.recyclerViewTrend = recyclerViewTrend;
    this.starLevelView = starLevelView;
    this.tvAnchorAuth = tvAnchorAuth;
    this.tvDistance = tvDistance;
    this.tvNickName = tvNickName;
    this.tvOnline = tvOnline;
    this.tvSexAge = tvSexAge;
    this.tvVoiceing = tvVoiceing;
    this.tvWeChatStatus = tvWeChatStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the root detached, with no parent and so no parent layout parameters; the caller must
   * add it to a hierarchy.
   */
  @NonNull
  public static LayoutUserInfoBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with true returns the parent rather than the layout
    // root that bind needs; passing the parent still lets its layout parameters apply. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_user_info_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoBasicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below, leaving id at the failed view's id; a layout
    // lacking barrier_auto, for instance, fails on the first lookup and names that id without any
    // other view being checked.
    missingId: {
      id = R.id.barrier_auto;
      Barrier barrierAuto = rootView.findViewById(id);
      if (barrierAuto == null) {
        break missingId;
      }

      id = R.id.btnWeChatAuth;
      Button btnWeChatAuth = rootView.findViewById(id);
      if (btnWeChatAuth == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so it has no null check and id is not
      // updated; a root that is not a ConstraintLayout throws ClassCastException here, after only
      // the barrier and button lookups.
      ConstraintLayout clBasic = (ConstraintLayout) rootView;

      id = R.id.group_online;
      Group groupOnline = rootView.findViewById(id);
      if (groupOnline == null) {
        break missingId;
      }

      id = R.id.ivLiang;
      ImageView ivLiang = rootView.findViewById(id);
      if (ivLiang == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_voiceing;
      ImageView ivVoiceing = rootView.findViewById(id);
      if (ivVoiceing == null) {
        break missingId;
      }

      id = R.id.layoutWeChatStatus;
      LinearLayout layoutWeChatStatus = rootView.findViewById(id);
      if (layoutWeChatStatus == null) {
        break missingId;
      }

      id = R.id.ll_auth;
      LinearLayout llAuth = rootView.findViewById(id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.optionAlbum;
      OptionView optionAlbum = rootView.findViewById(id);
      if (optionAlbum == null) {
        break missingId;
      }

      id = R.id.optionViewTrend;
      OptionView optionViewTrend = rootView.findViewById(id);
      if (optionViewTrend == null) {
        break missingId;
      }

      id = R.id.optionWeChat;
      OptionView optionWeChat = rootView.findViewById(id);
      if (optionWeChat == null) {
        break missingId;
      }

      id = R.id.recyclerViewAlbum;
      RecyclerView recyclerViewAlbum = rootView.findViewById(id);
      if (recyclerViewAlbum == null) {
        break missingId;
      }

      id = R.id.recyclerViewTrend;
      RecyclerView recyclerViewTrend = rootView.findViewById(id);
      if (recyclerViewTrend == null) {
        break missingId;
      }

      id = R.id.starLevelView;
      StarLevelView starLevelView = rootView.findViewById(id);
      if (starLevelView == null) {
        break missingId;
      }

      // The field is typed ImageView, so the view with this id must be an ImageView or a subclass;
      // a view of another type throws ClassCastException at this assignment rather than reaching
      // the missing-view path.
      id = R.id.tv_anchor_auth;
      ImageView tvAnchorAuth = rootView.findViewById(id);
      if (tvAnchorAuth == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_sex_age;
      TextView tvSexAge = rootView.findViewById(id);
      if (tvSexAge == null) {
        break missingId;
      }

      id = R.id.tv_voiceing;
      TextView tvVoiceing = rootView.findViewById(id);
      if (tvVoiceing == null) {
        break missingId;
      }

      id = R.id.tvWeChatStatus;
      TextView tvWeChatStatus = rootView.findViewById(id);
      if (tvWeChatStatus == null) {
        break missingId;
      }

      // All twenty-two lookups have succeeded by this point, and the root is passed twice, once as
      // rootView and once through clBasic; this cast repeats the one made for clBasic, so it
      // cannot fail here.
      return new LayoutUserInfoBasicBinding((ConstraintLayout) rootView, barrierAuto, btnWeChatAuth,
          clBasic, groupOnline, ivLiang, ivOnline, ivVoiceing, layoutWeChatStatus, llAuth, llTag,
          optionAlbum, optionViewTrend, optionWeChat, recyclerViewAlbum, recyclerViewTrend,
          starLevelView, tvAnchorAuth, tvDistance, tvNickName, tvOnline, tvSexAge, tvVoiceing,
          tvWeChatStatus);
    }
    // The resource name comes in package:type/entry form, for example ending in id/tv_online when
    // that lookup fails, so the message names the layout id, not the field; an unresolvable id
    // raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
