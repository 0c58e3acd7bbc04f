/*
 * Holds typed references to the views of the activity_user_info layout. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id in a
 * fixed order, throws a NullPointerException naming the first id it cannot find, and otherwise
 * hands every view to the private constructor. The nav_layout child is not stored as a plain view:
 * it is wrapped by ContentDetailUserInfoBottomBinding.bind, so its own required children are
 * checked as well. Instances hold only these references and keep no other state.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIFloatLayout;
import com.mirovia.chat.user.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final and set once, so a binding stays tied to the one view tree it was bound to.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The outer FrameLayout of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIFloatLayout floatLayoutHobby;

  @NonNull
  public final QMUIFloatLayout floatLayoutTags;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final LinearLayout layoutMonologueInfo;

  @NonNull
  public final LinearLayout layoutQA;

  @NonNull
  public final View lineQA;

  @NonNull
  public final LinearLayout linearReceiveGift;

  @NonNull
  public final FrameLayout maskView;

  /**
   * A nested binding rather than a view: its fields reach the children of the nav_layout view, and
   * its getRoot returns that view itself.
   */
  @NonNull
  public final ContentDetailUserInfoBottomBinding navLayout;

  /**
   * Unlike the other optionView fields this one is a RelativeLayout, so OptionView methods are not
   * available on it.
   */
  @NonNull
  public final RelativeLayout optionViewAlbum;

  @NonNull
  public final OptionView optionViewGifts;

  @NonNull
  public final OptionView optionViewGrade;

  @NonNull
  public final OptionView optionViewHobby;

  @NonNull
  public final OptionView optionViewPersonalInfo;

  @NonNull
  public final OptionView optionViewQA;

  @NonNull
  public final OptionView optionViewSocial;

  @NonNull
  public final OptionView optionViewTags;

  @NonNull
  public final OptionView optionViewTrend;

  @NonNull
  public final RecyclerView recyclerViewAlbum;

  @NonNull
  public final RecyclerView recyclerViewGifts;

  @NonNull
  public final RecyclerView recyclerViewTrend;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView tvAlbumNum;

  @NonNull
  public final TextView tvAlbumReward;

  @NonNull
  public final TextView tvAlbumRule;

  @NonNull
  public final TextView tvGoldReceive;

  @NonNull
  public final TextView tvPersonMonologueInfo;

  @NonNull
  public final TextView tvSendGiftTips;

  @NonNull
  public final ClassicsFooter viewFooter;

  /**
   * Only bind calls this, after every argument has been found non-null; the constructor itself
   * performs no checks.
   */
  private ActivityUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIFloatLayout floatLayoutHobby, @NonNull QMUIFloatLayout floatLayoutTags,
      @NonNull ImageView ivCar, @NonNull LinearLayout layoutMonologueInfo,
      @NonNull LinearLayout layoutQA, @NonNull View lineQA,
      @NonNull LinearLayout linearReceiveGift, @NonNull FrameLayout maskView,
      @NonNull ContentDetailUserInfoBottomBinding navLayout,
      @NonNull RelativeLayout optionViewAlbum, @NonNull OptionView optionViewGifts,
      @NonNull OptionView optionViewGrade, @NonNull OptionView optionViewHobby,
      @NonNull OptionView optionViewPersonalInfo, @NonNull OptionView optionViewQA,
      @NonNull OptionView optionViewSocial, @NonNull OptionView optionViewTags,
      @NonNull OptionView optionViewTrend, @NonNull RecyclerView recyclerViewAlbum,
      @NonNull RecyclerView recyclerViewGifts, @NonNull RecyclerView recyclerViewTrend,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull SVGAImageView svgaImage, @NonNull TextView tvAlbumNum,
      @NonNull TextView tvAlbumReward, @NonNull TextView tvAlbumRule, @NonNull TextView tvGoldReceive,
      @NonNull TextView tvPersonMonologueInfo, @NonNull TextView tvSendGiftTips,
      @NonNull ClassicsFooter viewFooter) {
    this.rootView = rootView;
    this.floatLayoutHobby = floatLayoutHobby;
    this.floatLayoutTags = floatLayoutTags;
    this.ivCar = ivCar;
    this.layoutMonologueInfo = layoutMonologueInfo;
    this.layoutQA = layoutQA;
    this.lineQA = lineQA;
    this.linearReceiveGift = linearReceiveGift;
    this.maskView = maskView;
    this.navLayout = navLayout;
    this.optionViewAlbum = optionViewAlbum;
    this.optionViewGifts = optionViewGifts;
    this.optionViewGrade = optionViewGrade;
    this.optionViewHobby = optionViewHobby;
    this.optionViewPersonalInfo = optionViewPersonalInfo;
    this.optionViewQA = optionViewQA;
    this.optionViewSocial = optionViewSocial;
    this.optionViewTags = optionViewTags;
    this.optionViewTrend = optionViewTrend;
    this.recyclerViewAlbum = recyclerViewAlbum;
    this.recyclerViewGifts = recyclerViewGifts;
    this.recyclerViewTrend = recyclerViewTrend;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.svgaImage = svgaImage;
    this.tvAlbumNum = tvAlbumNum;
    this.tvAlbumReward = tvAlbumReward;
    this.tvAlbumRule = tvAlbumRule;
    this.tvGoldReceive = tvGoldReceive;
    this.tvPersonMonologueInfo = tvPersonMonologueInfo;
    this.tvSendGiftTips = tvSendGiftTips;
    this.viewFooter = viewFooter;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to FrameLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the XML root are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit that parent's type, while
    // false stops it from attaching. Attaching is done below, so bind always receives this
    // layout's own root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The root is added before bind runs, so if bind throws, the root is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, as long as its root is a FrameLayout and it
   * contains every required id.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // Each lookup first sets id, then breaks out of this labelled block on null, so the code after
    // the block runs only on failure and sees the id that failed. Lookups stop at the first gap:
    // if both ivCar and layoutQA are missing, only R.id.ivCar is reported.
    missingId: {
      id = R.id.floatLayoutHobby;
      // findViewById searches rootView and all its descendants, so a view is found at any depth;
      // if an id repeats in the tree, the first match found is used.
      QMUIFloatLayout floatLayoutHobby = rootView.findViewById(id);
      if (floatLayoutHobby == null) {
        break missingId;
      }

      id = R.id.floatLayoutTags;
      QMUIFloatLayout floatLayoutTags = rootView.findViewById(id);
      if (floatLayoutTags == null) {
        break missingId;
      }

      id = R.id.ivCar;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.layoutMonologueInfo;
      LinearLayout layoutMonologueInfo = rootView.findViewById(id);
      if (layoutMonologueInfo == null) {
        break missingId;
      }

      id = R.id.layoutQA;
      LinearLayout layoutQA = rootView.findViewById(id);
      if (layoutQA == null) {
        break missingId;
      }

      id = R.id.lineQA;
      View lineQA = rootView.findViewById(id);
      if (lineQA == null) {
        break missingId;
      }

      id = R.id.linearReceiveGift;
      LinearLayout linearReceiveGift = rootView.findViewById(id);
      if (linearReceiveGift == null) {
        break missingId;
      }

      id = R.id.maskView;
      FrameLayout maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.nav_layout;
      // Typed as a plain View here because only the nested binding needs its concrete type.
      View nav_layout = rootView.findViewById(id);
      if (nav_layout == null) {
        break missingId;
      }
      // The nested bind casts this view to LinearLayout and checks its six children, throwing its
      // own NullPointerException naming the first missing one; such a failure leaves this method
      // directly, without reaching the code after the block.
      ContentDetailUserInfoBottomBinding navLayout = ContentDetailUserInfoBottomBinding.bind(nav_layout);

      id = R.id.optionViewAlbum;
      RelativeLayout optionViewAlbum = rootView.findViewById(id);
      if (optionViewAlbum == null) {
        break missingId;
      }

      id = R.id.optionViewGifts;
      OptionView optionViewGifts = rootView.findViewById(id);
      if (optionViewGifts == null) {
        break missingId;
      }

      id = R.id.optionViewGrade;
      OptionView optionViewGrade = rootView.findViewById(id);
      if (optionViewGrade == null) {
        break missingId;
      }

      id = R.id.optionViewHobby;
      OptionView optionViewHobby = rootView.findViewById(id);
      if (optionViewHobby == null) {
        break missingId;
      }

      id = R.id.optionViewPersonalInfo;
      OptionView optionViewPersonalInfo = rootView.findViewById(id);
      if (optionViewPersonalInfo == null) {
        break missingId;
      }

      id = R.id.optionViewQA;
      OptionView optionViewQA = rootView.findViewById(id);
      if (optionViewQA == null) {
        break missingId;
      }

      id = R.id.optionViewSocial;
      OptionView optionViewSocial = rootView.findViewById(id);
      if (optionViewSocial == null) {
        break missingId;
      }

      id = R.id.optionViewTags;
      OptionView optionViewTags = rootView.findViewById(id);
      if (optionViewTags == null) {
        break missingId;
      }

      id = R.id.optionViewTrend;
      OptionView optionViewTrend = rootView.findViewById(id);
      if (optionViewTrend == null) {
        break missingId;
      }

      id = R.id.recyclerViewAlbum;
      RecyclerView recyclerViewAlbum = rootView.findViewById(id);
      if (recyclerViewAlbum == null) {
        break missingId;
      }

      id = R.id.recyclerViewGifts;
      RecyclerView recyclerViewGifts = rootView.findViewById(id);
      if (recyclerViewGifts == null) {
        break missingId;
      }

      id = R.id.recyclerViewTrend;
      RecyclerView recyclerViewTrend = rootView.findViewById(id);
      if (recyclerViewTrend == null) {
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

      id = R.id.tvAlbumNum;
      TextView tvAlbumNum = rootView.findViewById(id);
      if (tvAlbumNum == null) {
        break missingId;
      }

      id = R.id.tvAlbumReward;
      TextView tvAlbumReward = rootView.findViewById(id);
      if (tvAlbumReward == null) {
        break missingId;
      }

      id = R.id.tvAlbumRule;
      TextView tvAlbumRule = rootView.findViewById(id);
      if (tvAlbumRule == null) {
        break missingId;
      }

      id = R.id.tvGoldReceive;
      TextView tvGoldReceive = rootView.findViewById(id);
      if (tvGoldReceive == null) {
        break missingId;
      }

      id = R.id.tvPersonMonologueInfo;
      TextView tvPersonMonologueInfo = rootView.findViewById(id);
      if (tvPersonMonologueInfo == null) {
        break missingId;
      }

      id = R.id.tvSendGiftTips;
      TextView tvSendGiftTips = rootView.findViewById(id);
      if (tvSendGiftTips == null) {
        break missingId;
      }

      id = R.id.view_footer;
      ClassicsFooter viewFooter = rootView.findViewById(id);
      if (viewFooter == null) {
        break missingId;
      }

      // rootView is cast only here, once every child has been found; if the layout's root is not a
      // FrameLayout, this throws ClassCastException instead of the missing-view error.
      return new ActivityUserInfoBinding((FrameLayout) rootView, floatLayoutHobby, floatLayoutTags,
          ivCar, layoutMonologueInfo, layoutQA, lineQA, linearReceiveGift, maskView, navLayout,
          optionViewAlbum, optionViewGifts, optionViewGrade, optionViewHobby, optionViewPersonalInfo,
          optionViewQA, optionViewSocial, optionViewTags, optionViewTrend, recyclerViewAlbum,
          recyclerViewGifts, recyclerViewTrend, refreshLayout, scrollView, svgaImage, tvAlbumNum,
          tvAlbumReward, tvAlbumRule, tvGoldReceive, tvPersonMonologueInfo, tvSendGiftTips,
          viewFooter);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name, so when tvAlbumRule is missing the message ends in id/tvAlbumRule rather than showing
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match these fields yields an exception, never a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
