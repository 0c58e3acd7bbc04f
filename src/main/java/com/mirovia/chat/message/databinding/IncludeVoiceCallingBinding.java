/*
 * Binds the views of R.layout.include_voice_calling to typed final fields so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up each required id once and throws a NullPointerException naming the first id it
 * cannot find; otherwise it builds one instance through the private constructor. The two header
 * containers are bound again through IncludeVoiceHeaderBinding.bind, so each carries its own
 * nested set of header views. Fields are assigned once in the constructor and never reassigned.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class IncludeVoiceCallingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private here and exposed through getRoot as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Nested binding for the include_head_other container. Its views were looked up inside that
   * container alone, so they do not clash with the same ids under include_head_self.
   */
  @NonNull
  public final IncludeVoiceHeaderBinding includeHeadOther;

  /**
   * Second binding of the same header layout, resolved within the include_head_self container.
   */
  @NonNull
  public final IncludeVoiceHeaderBinding includeHeadSelf;

  /**
   * Kept as a plain View with no nested binding, so this class exposes none of its children.
   */
  @NonNull
  public final View includeTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDoubt;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHandsFree;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final FrameLayout maskView;

  @NonNull
  public final ProgressBar pbTime;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvHandsFree;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final View viewGift;

  @NonNull
  public final View viewHandsFree;

  @NonNull
  public final View viewHead;

  @NonNull
  public final View viewMute;

  /**
   * Private, so instances come only from bind, which has already found every argument; nothing is
   * checked again here.
   */
  private IncludeVoiceCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull IncludeVoiceHeaderBinding includeHeadOther,
      @NonNull IncludeVoiceHeaderBinding includeHeadSelf, @NonNull View includeTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivDoubt, @NonNull ImageView ivGift,
      @NonNull ImageView ivHandsFree, @NonNull ImageView ivMute, @NonNull ImageView ivStop,
      @NonNull LinearLayout llHeart, @NonNull LinearLayout llIncome, @NonNull FrameLayout maskView,
      @NonNull ProgressBar pbTime, @NonNull SVGAImageView svgaImage, @NonNull TextView tvGift,
      @NonNull TextView tvHandsFree, @NonNull TextView tvIncome, @NonNull TextView tvMute,
      @NonNull TextView tvTips, @NonNull TextView tvVoiceTime, @NonNull View viewGift,
      @NonNull View viewHandsFree, @NonNull View viewHead, @NonNull View viewMute) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.includeHeadOther = includeHeadOther;
    this.includeHeadSelf = includeHeadSelf;
    this.includeTitle = includeTitle;
    this.ivBack = ivBack;
    this.ivDoubt = ivDoubt;
    this.ivGift = ivGift;
    this.ivHandsFree = ivHandsFree;
    this.ivMute = ivMute;
    this.ivStop = ivStop;
    this.llHeart = llHeart;
    this.llIncome = llIncome;
    this.maskView = maskView;
    this.pbTime = pbTime;
    this.svgaImage = svgaImage;
    this.tvGift = tvGift;
    this.tvHandsFree = tvHandsFree;
    this.tvIncome = tvIncome;
    this.tvMute = tvMute;
    this.tvTips = tvTips;
    this.tvVoiceTime = tvVoiceTime;
    this.viewGift = viewGift;
    this.viewHandsFree = viewHandsFree;
    this.viewHead = viewHead;
    this.viewMute = viewMute;
  }

  /**
   * Returns the same view object that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build
   * LayoutParams from.
   */
  @NonNull
  public static IncludeVoiceCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVoiceCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the root's LayoutParams;
    // attaching, when asked for, happens through addView below.
    View root = inflater.inflate(R.layout.include_voice_calling, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of include_voice_calling. A root of another class
   * passes every lookup and then fails the cast in the return with ClassCastException.
   */
  @NonNull
  public static IncludeVoiceCallingBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // Lookups run in a fixed order, so when several ids are absent the error names the earliest
    // one here. A layout lacking both iv_back and tv_tips reports iv_back.
    missingId: {
      id = R.id.cl_title;
      // findViewById searches rootView and its descendants. The typed variable adds a cast, so a
      // view of another class at this id throws ClassCastException instead of breaking out.
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.include_head_other;
      View includeHeadOther = rootView.findViewById(id);
      if (includeHeadOther == null) {
        break missingId;
      }
      // A header container missing one of its own views makes IncludeVoiceHeaderBinding.bind
      // throw, naming that inner id, such as iv_bg, rather than include_head_other.
      IncludeVoiceHeaderBinding binding_includeHeadOther = IncludeVoiceHeaderBinding.bind(includeHeadOther);

      id = R.id.include_head_self;
      View includeHeadSelf = rootView.findViewById(id);
      if (includeHeadSelf == null) {
        break missingId;
      }
      // Lookup for the second header starts at includeHeadSelf, so its iv_head and the others are
      // the ones under this container, not the first header's.
      IncludeVoiceHeaderBinding binding_includeHeadSelf = IncludeVoiceHeaderBinding.bind(includeHeadSelf);

      // Only the presence of include_title is checked; its children are not looked up.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_doubt;
      ImageView ivDoubt = rootView.findViewById(id);
      if (ivDoubt == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_hands_free;
      ImageView ivHandsFree = rootView.findViewById(id);
      if (ivHandsFree == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = rootView.findViewById(id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ll_heart;
      LinearLayout llHeart = rootView.findViewById(id);
      if (llHeart == null) {
        break missingId;
      }

      id = R.id.ll_income;
      LinearLayout llIncome = rootView.findViewById(id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.maskView;
      FrameLayout maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.pb_time;
      ProgressBar pbTime = rootView.findViewById(id);
      if (pbTime == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      SVGAImageView svgaImage = rootView.findViewById(id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_hands_free;
      TextView tvHandsFree = rootView.findViewById(id);
      if (tvHandsFree == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = rootView.findViewById(id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.view_gift;
      View viewGift = rootView.findViewById(id);
      if (viewGift == null) {
        break missingId;
      }

      id = R.id.view_hands_free;
      View viewHandsFree = rootView.findViewById(id);
      if (viewHandsFree == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = rootView.findViewById(id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_mute;
      View viewMute = rootView.findViewById(id);
      if (viewMute == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new IncludeVoiceCallingBinding((ConstraintLayout) rootView, clTitle,
          binding_includeHeadOther, binding_includeHeadSelf, includeTitle, ivBack, ivDoubt, ivGift,
          ivHandsFree, ivMute, ivStop, llHeart, llIncome, maskView, pbTime, svgaImage, tvGift,
          tvHandsFree, tvIncome, tvMute, tvTips, tvVoiceTime, viewGift, viewHandsFree, viewHead,
          viewMute);
    }
    // id still holds the lookup that failed; getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
