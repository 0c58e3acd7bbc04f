/*
 * Binds the views of the activity_chat_group layout to typed final fields, so callers read each
 * child without looking it up again. Both inflate overloads build the view tree and hand its root
 * to bind, which finds every required child by id in a fixed order, casts it to its declared type,
 * and only then calls the private constructor. A built object therefore has every field non-null.
 * The root must be a GestureDetectorView, and the same object is stored twice: in the private root
 * returned by getRoot and in the public rootView field. The first missing child stops the lookups
 * and throws a NullPointerException naming that child's resource.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.ui.widget.GestureDetectorView;
import com.mirovia.chat.message.mvp.ui.widget.GroupPkAnimView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.AdmissionLayout;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding, so code written against that interface can reach the layout root through
 * getRoot without knowing this class.
 */
public final class ActivityChatGroupBinding implements ViewBinding {
  /**
   * Holds the same GestureDetectorView object as rootView; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final GestureDetectorView root;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AdmissionLayout chatAdmissionLayout;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final LinearLayout giftComboLayout;

  /**
   * Group is a ConstraintLayout helper that draws nothing itself and passes its visibility on to
   * the views it references; which views those are is set in the layout XML, not here.
   */
  @NonNull
  public final Group groupBanner;

  @NonNull
  public final GroupPkAnimView groupPKAnimView;

  @NonNull
  public final Group groupPKProgress;

  @NonNull
  public final ImageView ivBannerClose;

  @NonNull
  public final ImageView ivMyGroupIcon;

  @NonNull
  public final ImageView ivPKGroupIcon;

  @NonNull
  public final LinearLayout layoutJoinGroup;

  /**
   * Declared as plain View, so bind does no cast for it and accepts a view of any class carrying
   * that id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBarPK;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  /**
   * Filled from a cast of the root in bind, not from a lookup, so it is always the same instance
   * that getRoot returns.
   */
  @NonNull
  public final GestureDetectorView rootView;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final SVGAImageView svgaToutiao;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleBarGroupInfo;

  @NonNull
  public final FrameLayout titleBarGroupRanking;

  @NonNull
  public final ImageView titleBarGroupRankingUser;

  @NonNull
  public final ImageView titleBarReturnBtn;

  @NonNull
  public final UnreadCountTextView titleBarUnreadView;

  @NonNull
  public final ImageView titleBarVoiceRoom;

  @NonNull
  public final TextView tvJoinGroup;

  @NonNull
  public final TextView tvMyGroupName;

  @NonNull
  public final TextView tvMyGroupValue;

  @NonNull
  public final TextView tvPKGroupName;

  @NonNull
  public final TextView tvPKGroupValue;

  @NonNull
  public final TextView tvPKTime;

  @NonNull
  public final TextView tvVoicePartyTips;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded; the first and sixteenth parameters receive the same root object.
   */
  private ActivityChatGroupBinding(@NonNull GestureDetectorView rootView, @NonNull Banner banner,
      @NonNull AdmissionLayout chatAdmissionLayout, @NonNull ChatLayout chatLayout,
      @NonNull LinearLayout giftComboLayout, @NonNull Group groupBanner,
      @NonNull GroupPkAnimView groupPKAnimView, @NonNull Group groupPKProgress,
      @NonNull ImageView ivBannerClose, @NonNull ImageView ivMyGroupIcon,
      @NonNull ImageView ivPKGroupIcon, @NonNull LinearLayout layoutJoinGroup, @NonNull View line,
      @NonNull ProgressBar progressBarPK, @NonNull RecyclerView recyclerViewTitle,
      @NonNull GestureDetectorView rootView_, @NonNull SVGAImageView svgaImage,
      @NonNull SVGAImageView svgaToutiao, @NonNull LinearLayout titleBar,
      @NonNull ImageView titleBarGroupInfo, @NonNull FrameLayout titleBarGroupRanking,
      @NonNull ImageView titleBarGroupRankingUser, @NonNull ImageView titleBarReturnBtn,
      @NonNull UnreadCountTextView titleBarUnreadView, @NonNull ImageView titleBarVoiceRoom,
      @NonNull TextView tvJoinGroup, @NonNull TextView tvMyGroupName, @NonNull TextView tvMyGroupValue,
      @NonNull TextView tvPKGroupName, @NonNull TextView tvPKGroupValue, @NonNull TextView tvPKTime,
      @NonNull TextView tvVoicePartyTips) {
    this.root = rootView;
    this.banner = banner;
    this.chatAdmissionLayout = chatAdmissionLayout;
    this.chatLayout = chatLayout;
    this.giftComboLayout = giftComboLayout;
    this.groupBanner = groupBanner;
    this.groupPKAnimView = groupPKAnimView;
    this.groupPKProgress = groupPKProgress;
    this.ivBannerClose = ivBannerClose;
    this.ivMyGroupIcon = ivMyGroupIcon;
    this.ivPKGroupIcon = ivPKGroupIcon;
    this.layoutJoinGroup = layoutJoinGroup;
    this.line = line;
    this.progressBarPK = progressBarPK;
    this.recyclerViewTitle = recyclerViewTitle;
    this.rootView = rootView_;
    this.svgaImage = svgaImage;
    this.svgaToutiao = svgaToutiao;
    this.titleBar = titleBar;
    this.titleBarGroupInfo = titleBarGroupInfo;
    this.titleBarGroupRanking = titleBarGroupRanking;
    this.titleBarGroupRankingUser = titleBarGroupRankingUser;
    this.titleBarReturnBtn = titleBarReturnBtn;
    this.titleBarUnreadView = titleBarUnreadView;
    this.titleBarVoiceRoom = titleBarVoiceRoom;
    this.tvJoinGroup = tvJoinGroup;
    this.tvMyGroupName = tvMyGroupName;
    this.tvMyGroupValue = tvMyGroupValue;
    this.tvPKGroupName = tvPKGroupName;
    this.tvPKGroupValue = tvPKGroupValue;
    this.tvPKTime = tvPKTime;
    this.tvVoicePartyTips = tvVoicePartyTips;
  }

  @Override
  @NonNull
  public GestureDetectorView getRoot() {
    // Narrows the ViewBinding return type to GestureDetectorView through a covariant override, so
    // callers need no cast.
    return root;
  }

  @NonNull
  public static ActivityChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the layout_ attributes of the XML root
    // against, so those attributes are dropped and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the layout's own root rather than the
    // parent, which is the view bind expects; the parent, when given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_chat_group, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGroupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the missing view.
    int id;
    // The labeled block is left normally only through the return at its end; every break falls
    // through to the error path below with id still set to the failed lookup.
    missingId: {
      id = R.id.banner;
      // A view that has this id but is of another class raises a ClassCastException here rather
      // than the NullPointerException at the end.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // The XML id is snake_case while the field is camelCase, so renaming the id in the layout
      // means changing this R reference as well.
      id = R.id.chat_admission_layout;
      AdmissionLayout chatAdmissionLayout = (AdmissionLayout) rootView.findViewById(id);
      if (chatAdmissionLayout == null) {
        break missingId;
      }

      id = R.id.chatLayout;
      ChatLayout chatLayout = (ChatLayout) rootView.findViewById(id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.giftComboLayout;
      LinearLayout giftComboLayout = (LinearLayout) rootView.findViewById(id);
      if (giftComboLayout == null) {
        break missingId;
      }

      id = R.id.groupBanner;
      Group groupBanner = (Group) rootView.findViewById(id);
      if (groupBanner == null) {
        break missingId;
      }

      id = R.id.groupPKAnimView;
      GroupPkAnimView groupPKAnimView = (GroupPkAnimView) rootView.findViewById(id);
      if (groupPKAnimView == null) {
        break missingId;
      }

      id = R.id.groupPKProgress;
      Group groupPKProgress = (Group) rootView.findViewById(id);
      if (groupPKProgress == null) {
        break missingId;
      }

      id = R.id.ivBannerClose;
      ImageView ivBannerClose = (ImageView) rootView.findViewById(id);
      if (ivBannerClose == null) {
        break missingId;
      }

      id = R.id.ivMyGroupIcon;
      ImageView ivMyGroupIcon = (ImageView) rootView.findViewById(id);
      if (ivMyGroupIcon == null) {
        break missingId;
      }

      id = R.id.ivPKGroupIcon;
      ImageView ivPKGroupIcon = (ImageView) rootView.findViewById(id);
      if (ivPKGroupIcon == null) {
        break missingId;
      }

      id = R.id.layoutJoinGroup;
      LinearLayout layoutJoinGroup = (LinearLayout) rootView.findViewById(id);
      if (layoutJoinGroup == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBarPK;
      ProgressBar progressBarPK = (ProgressBar) rootView.findViewById(id);
      if (progressBarPK == null) {
        break missingId;
      }

      id = R.id.recyclerViewTitle;
      RecyclerView recyclerViewTitle = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      // This cast needs no lookup because the root itself is the view; it sits between lookups, so
      // a root that is not a GestureDetectorView fails with a ClassCastException only after the
      // fourteen lookups above have found their views.
      GestureDetectorView rootView_ = (GestureDetectorView) rootView;

      id = R.id.svgaImage;
      SVGAImageView svgaImage = (SVGAImageView) rootView.findViewById(id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.svgaToutiao;
      SVGAImageView svgaToutiao = (SVGAImageView) rootView.findViewById(id);
      if (svgaToutiao == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = (LinearLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarGroupInfo;
      ImageView titleBarGroupInfo = (ImageView) rootView.findViewById(id);
      if (titleBarGroupInfo == null) {
        break missingId;
      }

      id = R.id.titleBarGroupRanking;
      FrameLayout titleBarGroupRanking = (FrameLayout) rootView.findViewById(id);
      if (titleBarGroupRanking == null) {
        break missingId;
      }

      id = R.id.titleBarGroupRankingUser;
      ImageView titleBarGroupRankingUser = (ImageView) rootView.findViewById(id);
      if (titleBarGroupRankingUser == null) {
        break missingId;
      }

      id = R.id.titleBarReturnBtn;
      ImageView titleBarReturnBtn = (ImageView) rootView.findViewById(id);
      if (titleBarReturnBtn == null) {
        break missingId;
      }

      id = R.id.titleBarUnreadView;
      UnreadCountTextView titleBarUnreadView = (UnreadCountTextView) rootView.findViewById(id);
      if (titleBarUnreadView == null) {
        break missingId;
      }

      id = R.id.titleBarVoiceRoom;
      ImageView titleBarVoiceRoom = (ImageView) rootView.findViewById(id);
      if (titleBarVoiceRoom == null) {
        break missingId;
      }

      id = R.id.tvJoinGroup;
      TextView tvJoinGroup = (TextView) rootView.findViewById(id);
      if (tvJoinGroup == null) {
        break missingId;
      }

      id = R.id.tvMyGroupName;
      TextView tvMyGroupName = (TextView) rootView.findViewById(id);
      if (tvMyGroupName == null) {
        break missingId;
      }

      id = R.id.tvMyGroupValue;
      TextView tvMyGroupValue = (TextView) rootView.findViewById(id);
      if (tvMyGroupValue == null) {
        break missingId;
      }

      id = R.id.tvPKGroupName;
      TextView tvPKGroupName = (TextView) rootView.findViewById(id);
      if (tvPKGroupName == null) {
        break missingId;
      }

      id = R.id.tvPKGroupValue;
      TextView tvPKGroupValue = (TextView) rootView.findViewById(id);
      if (tvPKGroupValue == null) {
        break missingId;
      }

      id = R.id.tvPKTime;
      TextView tvPKTime = (TextView) rootView.findViewById(id);
      if (tvPKTime == null) {
        break missingId;
      }

      id = R.id.tvVoicePartyTips;
      TextView tvVoicePartyTips = (TextView) rootView.findViewById(id);
      if (tvVoicePartyTips == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast again for the first
      // constructor argument, giving the same object as rootView_.
      return new ActivityChatGroupBinding((GestureDetectorView) rootView, banner,
          chatAdmissionLayout, chatLayout, giftComboLayout, groupBanner, groupPKAnimView,
          groupPKProgress, ivBannerClose, ivMyGroupIcon, ivPKGroupIcon, layoutJoinGroup, line,
          progressBarPK, recyclerViewTitle, rootView_, svgaImage, svgaToutiao, titleBar,
          titleBarGroupInfo, titleBarGroupRanking, titleBarGroupRankingUser, titleBarReturnBtn,
          titleBarUnreadView, titleBarVoiceRoom, tvJoinGroup, tvMyGroupName, tvMyGroupValue,
          tvPKGroupName, tvPKGroupValue, tvPKTime, tvVoicePartyTips);
    }
    // With several views missing, only the first in lookup order is reported; for example, if
    // giftComboLayout is absent, banner, chat_admission_layout and chatLayout are found, id holds
    // R.id.giftComboLayout, and getResourceName returns a name of the form
    // package:id/giftComboLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name, so the exception identifies the
    // id the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
