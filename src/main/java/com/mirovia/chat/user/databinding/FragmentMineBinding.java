/*
 * Holds typed references to the views of the fragment_mine layout, whose root is a
 * SmartRefreshLayout, so callers can reach those views without looking them up again. The inflate
 * methods build the view tree from the layout resource and pass its root to bind. bind finds each
 * child by id in a fixed sequence, wraps the included layout in its own IncludeManChatVipBinding,
 * and hands everything to the private constructor. If a lookup comes back null, bind throws a
 * NullPointerException naming that id, so a binding object is only ever built from a tree where
 * every view was found. The fields are final and set once, so each instance belongs to one
 * inflated tree and a new inflation needs a new binding.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.mirovia.chat.commonsdk.utils.MarqueeTextView;
import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding so generic code can take the root through getRoot without knowing this
 * layout. Instances come only from bind, directly or through inflate, because the constructor is
 * private.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as SmartRefreshLayout rather
   * than plain View. It is the same object passed to bind, after the cast made there.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Each public field is filled by bind only after its findViewById call returned non-null, which
   * is what backs the NonNull annotations. The same holds for every field below.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout btnIncome;

  @NonNull
  public final LinearLayout btnRecharge;

  @NonNull
  public final LinearLayout btnTrend;

  @NonNull
  public final ConstraintLayout clChatCard;

  @NonNull
  public final ConstraintLayout clGirlPrivilege;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final ConstraintLayout clSeeMe;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ConstraintLayout clVideoCard;

  /**
   * Unlike the other fields this holds a nested binding, not a View. Views inside the include_man
   * layout are reached through its own fields, not through this class.
   */
  @NonNull
  public final IncludeManChatVipBinding includeMan;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatar2;

  /**
   * Declared as ShapeableImageView, not ImageView like ivAvatar and ivAvatar2, so code that needs
   * its shape API can use it without a cast.
   */
  @NonNull
  public final ShapeableImageView ivAvatar3;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivMedalLabel;

  @NonNull
  public final ImageView ivNobleMedal;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivVipLabel;

  @NonNull
  public final ImageView ivVisitorAvatar;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llFriends;

  @NonNull
  public final LinearLayout llGuards;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llPunishPublicity;

  @NonNull
  public final LinearLayout llTab;

  /**
   * MarqueeTextView comes from the commonsdk utils package, not the framework. The XML must
   * declare that class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final MarqueeTextView mtvInvite;

  @NonNull
  public final MarqueeTextView mtvPunishPublicity;

  /**
   * Fields with the option prefix are OptionView from the commonsdk widget package, with one
   * exception: optionService further down is a ConstraintLayout.
   */
  @NonNull
  public final OptionView optionAdornment;

  @NonNull
  public final OptionView optionAuth;

  @NonNull
  public final OptionView optionCashCoupon;

  @NonNull
  public final OptionView optionCheckInGold;

  @NonNull
  public final OptionView optionGetGold;

  @NonNull
  public final OptionView optionGoldAnswer;

  @NonNull
  public final OptionView optionGroupRanking;

  @NonNull
  public final OptionView optionInviteMakeMoney;

  @NonNull
  public final OptionView optionMyVisitor;

  @NonNull
  public final OptionView optionNoble;

  @NonNull
  public final OptionView optionReportList;

  /**
   * Despite the option prefix this is a ConstraintLayout. Treating it as an OptionView would not
   * compile against this field, and casting it to one would fail.
   */
  @NonNull
  public final ConstraintLayout optionService;

  @NonNull
  public final OptionView optionSetting;

  @NonNull
  public final OptionView optionVipCenter;

  @NonNull
  public final OptionView optionVipPrivilege;

  @NonNull
  public final OptionView optionVoiceParty;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFirstRecharge;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvGuards;

  @NonNull
  public final TextView tvMessageDesc;

  @NonNull
  public final TextView tvMessageStatus;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvMyHome;

  @NonNull
  public final TextView tvNewVisitorCount;

  /**
   * Despite the tv prefix this is a LinearLayout, not a TextView. Setting text must go through its
   * children, since the field itself has no setText.
   */
  @NonNull
  public final LinearLayout tvRewardLabel;

  @NonNull
  public final TextView tvServiceMsg;

  @NonNull
  public final TextView tvUnReadNum;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoDesc;

  @NonNull
  public final TextView tvVideoStatu;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final ConstraintLayout userLayout;

  /**
   * Kept as a plain View because bind looks it up without a narrower type. Only View methods are
   * available without a cast.
   */
  @NonNull
  public final View viewGuide;

  /**
   * Private so that bind is the only way in. bind calls it only after every lookup succeeded, so
   * no argument is null when it runs. The parameter order must match the argument order in bind,
   * because many adjacent parameters share a type and a swap would still compile.
   */
  private FragmentMineBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout btnIncome, @NonNull LinearLayout btnRecharge,
      @NonNull LinearLayout btnTrend, @NonNull ConstraintLayout clChatCard,
      @NonNull ConstraintLayout clGirlPrivilege, @NonNull ConstraintLayout clMiddle,
      @NonNull ConstraintLayout clSeeMe, @NonNull ConstraintLayout clTab,
      @NonNull ConstraintLayout clVideoCard, @NonNull IncludeManChatVipBinding includeMan,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatar2,
      @NonNull ShapeableImageView ivAvatar3, @NonNull ImageView ivAvatarFrame,
      @NonNull ImageView ivMedalLabel, @NonNull ImageView ivNobleMedal, @NonNull ImageView ivService,
      @NonNull ImageView ivVipLabel, @NonNull ImageView ivVisitorAvatar, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow, @NonNull LinearLayout llFriends,
      @NonNull LinearLayout llGuards, @NonNull LinearLayout llInvite,
      @NonNull LinearLayout llPunishPublicity, @NonNull LinearLayout llTab,
      @NonNull MarqueeTextView mtvInvite, @NonNull MarqueeTextView mtvPunishPublicity,
      @NonNull OptionView optionAdornment, @NonNull OptionView optionAuth,
      @NonNull OptionView optionCashCoupon, @NonNull OptionView optionCheckInGold,
      @NonNull OptionView optionGetGold, @NonNull OptionView optionGoldAnswer,
      @NonNull OptionView optionGroupRanking, @NonNull OptionView optionInviteMakeMoney,
      @NonNull OptionView optionMyVisitor, @NonNull OptionView optionNoble,
      @NonNull OptionView optionReportList, @NonNull ConstraintLayout optionService,
      @NonNull OptionView optionSetting, @NonNull OptionView optionVipCenter,
      @NonNull OptionView optionVipPrivilege, @NonNull OptionView optionVoiceParty,
      @NonNull TextView tvEditInfo, @NonNull TextView tvFans, @NonNull TextView tvFirstRecharge,
      @NonNull TextView tvFollow, @NonNull TextView tvFriends, @NonNull TextView tvGuards,
      @NonNull TextView tvMessageDesc, @NonNull TextView tvMessageStatus,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvMyHome,
      @NonNull TextView tvNewVisitorCount, @NonNull LinearLayout tvRewardLabel,
      @NonNull TextView tvServiceMsg, @NonNull TextView tvUnReadNum, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName, @NonNull TextView tvVideoDesc, @NonNull TextView tvVideoStatu,
      @NonNull TextView tvVideoTitle, @NonNull ConstraintLayout userLayout,
      @NonNull View viewGuide) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnIncome = btnIncome;
    this.btnRecharge = btnRecharge;
    this.btnTrend = btnTrend;
    this.clChatCard = clChatCard;
    this.clGirlPrivilege = clGirlPrivilege;
    this.clMiddle = clMiddle;
    this.clSeeMe = clSeeMe;
    this.clTab = clTab;
    this.clVideoCard = clVideoCard;
    // Stores the nested binding built in bind from the include_man root view, not that root view
    // itself.
    this.includeMan = includeMan;
    this.ivAvatar = ivAvatar;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivMedalLabel = ivMedalLabel;
    this.ivNobleMedal = ivNobleMedal;
    this.ivService = ivService;
    this.ivVipLabel = ivVipLabel;
    this.ivVisitorAvatar = ivVisitorAvatar;
    this.llCard = llCard;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llFriends = llFriends;
    this.llGuards = llGuards;
    this.llInvite = llInvite;
    this.llPunishPublicity = llPunishPublicity;
    this.llTab = llTab;
    this.mtvInvite = mtvInvite;
    this.mtvPunishPublicity = mtvPunishPublicity;
    this.optionAdornment = optionAdornment;
    this.optionAuth = optionAuth;
    this.optionCashCoupon = optionCashCoupon;
    this.optionCheckInGold = optionCheckInGold;
    this.optionGetGold = optionGetGold;
    this.optionGoldAnswer = optionGoldAnswer;
    this.optionGroupRanking = optionGroupRanking;
    this.optionInviteMakeMoney = optionInviteMakeMoney;
    this.optionMyVisitor = optionMyVisitor;
    this.optionNoble = optionNoble;
    this.optionReportList = optionReportList;
    this.optionService = optionService;
    this.optionSetting = optionSetting;
    this.optionVipCenter = optionVipCenter;
    this.optionVipPrivilege = optionVipPrivilege;
    this.optionVoiceParty = optionVoiceParty;
    this.tvEditInfo = tvEditInfo;
    this.tvFans = tvFans;
    this.tvFirstRecharge = tvFirstRecharge;
    this.tvFollow = tvFollow;
    this.tvFriends = tvFriends;
    this.tvGuards = tvGuards;
    this.tvMessageDesc = tvMessageDesc;
    this.tvMessageStatus = tvMessageStatus;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMyHome = tvMyHome;
    this.tvNewVisitorCount = tvNewVisitorCount;
    this.tvRewardLabel = tvRewardLabel;
    this.tvServiceMsg = tvServiceMsg;
    this.tvUnReadNum = tvUnReadNum;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoStatu = tvVideoStatu;
    this.tvVideoTitle = tvVideoTitle;
    this.userLayout = userLayout;
    this.viewGuide = viewGuide;
  }

  /**
   * The covariant return type lets callers use SmartRefreshLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout params from the XML are then
   * not resolved against any container, so the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params for the root unless attachToParent is true.
   * attachToParent true needs a non-null parent, because the addView call below dereferences it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The call then returns the inflated SmartRefreshLayout
    // rather than the parent, which is the view bind must receive for its cast to hold. Attaching
    // is done separately just below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Adding happens before bind. If bind then throws for a missing view, the tree stays
      // attached to parent, and the exception reaches the caller.
      parent.addView(root);
    }
    // bind performs every lookup and builds the instance. Any missing view makes this call throw
    // instead of returning.
    return bind(root);
  }

  /**
   * rootView must be the SmartRefreshLayout root of this layout, or a tree of that class
   * containing every id below. findViewById searches rootView and its descendants, so views may
   * sit at any depth.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labeled block gives one failure path. Any break skips the return at the end of the block
    // and falls through to the error code after it. The code after the block runs only when a view
    // is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. Only that id is reported: if
      // both ivAvatar and tvFans were absent, the message would name ivAvatar, because ivAvatar is
      // checked earlier.
      id = R.id.banner;
      // The typed local casts the found view. A view with the right id but the wrong class throws
      // ClassCastException here rather than taking the missing-id path.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnIncome;
      LinearLayout btnIncome = rootView.findViewById(id);
      if (btnIncome == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      LinearLayout btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btnTrend;
      LinearLayout btnTrend = rootView.findViewById(id);
      if (btnTrend == null) {
        break missingId;
      }

      // Resource ids mix snake_case and camelCase while fields are all camelCase. Renaming an id
      // in the XML changes the R.id constant, and that breaks this line until it is updated.
      id = R.id.cl_chat_card;
      ConstraintLayout clChatCard = rootView.findViewById(id);
      if (clChatCard == null) {
        break missingId;
      }

      id = R.id.cl_girl_privilege;
      ConstraintLayout clGirlPrivilege = rootView.findViewById(id);
      if (clGirlPrivilege == null) {
        break missingId;
      }

      id = R.id.cl_middle;
      ConstraintLayout clMiddle = rootView.findViewById(id);
      if (clMiddle == null) {
        break missingId;
      }

      id = R.id.clSeeMe;
      ConstraintLayout clSeeMe = rootView.findViewById(id);
      if (clSeeMe == null) {
        break missingId;
      }

      id = R.id.cl_tab;
      ConstraintLayout clTab = rootView.findViewById(id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.cl_video_card;
      ConstraintLayout clVideoCard = rootView.findViewById(id);
      if (clVideoCard == null) {
        break missingId;
      }

      id = R.id.include_man;
      // The include is found as a plain View because only its id is needed here. The next step
      // builds its binding from it.
      View includeMan = rootView.findViewById(id);
      if (includeMan == null) {
        break missingId;
      }
      // The nested binding is built right away, before the remaining lookups. id still holds
      // include_man at this point, since the next assignment comes after.
      IncludeManChatVipBinding binding_includeMan = IncludeManChatVipBinding.bind(includeMan);

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = rootView.findViewById(id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      // Needs a ShapeableImageView at this id. A plain ImageView would hit the class check
      // described above, not the null check.
      ShapeableImageView ivAvatar3 = rootView.findViewById(id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = rootView.findViewById(id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivMedalLabel;
      ImageView ivMedalLabel = rootView.findViewById(id);
      if (ivMedalLabel == null) {
        break missingId;
      }

      id = R.id.ivNobleMedal;
      ImageView ivNobleMedal = rootView.findViewById(id);
      if (ivNobleMedal == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = rootView.findViewById(id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.ivVipLabel;
      ImageView ivVipLabel = rootView.findViewById(id);
      if (ivVipLabel == null) {
        break missingId;
      }

      id = R.id.iv_visitor_avatar;
      ImageView ivVisitorAvatar = rootView.findViewById(id);
      if (ivVisitorAvatar == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.llFans;
      LinearLayout llFans = rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.llFollow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.llFriends;
      LinearLayout llFriends = rootView.findViewById(id);
      if (llFriends == null) {
        break missingId;
      }

      id = R.id.llGuards;
      LinearLayout llGuards = rootView.findViewById(id);
      if (llGuards == null) {
        break missingId;
      }

      id = R.id.llInvite;
      LinearLayout llInvite = rootView.findViewById(id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_punish_publicity;
      LinearLayout llPunishPublicity = rootView.findViewById(id);
      if (llPunishPublicity == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.mtvInvite;
      MarqueeTextView mtvInvite = rootView.findViewById(id);
      if (mtvInvite == null) {
        break missingId;
      }

      id = R.id.mtv_punish_publicity;
      MarqueeTextView mtvPunishPublicity = rootView.findViewById(id);
      if (mtvPunishPublicity == null) {
        break missingId;
      }

      id = R.id.optionAdornment;
      OptionView optionAdornment = rootView.findViewById(id);
      if (optionAdornment == null) {
        break missingId;
      }

      id = R.id.optionAuth;
      OptionView optionAuth = rootView.findViewById(id);
      if (optionAuth == null) {
        break missingId;
      }

      id = R.id.optionCashCoupon;
      OptionView optionCashCoupon = rootView.findViewById(id);
      if (optionCashCoupon == null) {
        break missingId;
      }

      id = R.id.optionCheckInGold;
      OptionView optionCheckInGold = rootView.findViewById(id);
      if (optionCheckInGold == null) {
        break missingId;
      }

      id = R.id.optionGetGold;
      OptionView optionGetGold = rootView.findViewById(id);
      if (optionGetGold == null) {
        break missingId;
      }

      id = R.id.optionGoldAnswer;
      OptionView optionGoldAnswer = rootView.findViewById(id);
      if (optionGoldAnswer == null) {
        break missingId;
      }

      id = R.id.optionGroupRanking;
      OptionView optionGroupRanking = rootView.findViewById(id);
      if (optionGroupRanking == null) {
        break missingId;
      }

      id = R.id.optionInviteMakeMoney;
      OptionView optionInviteMakeMoney = rootView.findViewById(id);
      if (optionInviteMakeMoney == null) {
        break missingId;
      }

      id = R.id.optionMyVisitor;
      OptionView optionMyVisitor = rootView.findViewById(id);
      if (optionMyVisitor == null) {
        break missingId;
      }

      id = R.id.optionNoble;
      OptionView optionNoble = rootView.findViewById(id);
      if (optionNoble == null) {
        break missingId;
      }

      id = R.id.optionReportList;
      OptionView optionReportList = rootView.findViewById(id);
      if (optionReportList == null) {
        break missingId;
      }

      id = R.id.optionService;
      // Looked up as ConstraintLayout to match its field, unlike the OptionView lookups around it.
      ConstraintLayout optionService = rootView.findViewById(id);
      if (optionService == null) {
        break missingId;
      }

      id = R.id.optionSetting;
      OptionView optionSetting = rootView.findViewById(id);
      if (optionSetting == null) {
        break missingId;
      }

      id = R.id.optionVipCenter;
      OptionView optionVipCenter = rootView.findViewById(id);
      if (optionVipCenter == null) {
        break missingId;
      }

      id = R.id.optionVipPrivilege;
      OptionView optionVipPrivilege = rootView.findViewById(id);
      if (optionVipPrivilege == null) {
        break missingId;
      }

      id = R.id.optionVoiceParty;
      OptionView optionVoiceParty = rootView.findViewById(id);
      if (optionVoiceParty == null) {
        break missingId;
      }

      id = R.id.tvEditInfo;
      TextView tvEditInfo = rootView.findViewById(id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_first_recharge;
      TextView tvFirstRecharge = rootView.findViewById(id);
      if (tvFirstRecharge == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFriends;
      TextView tvFriends = rootView.findViewById(id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tvGuards;
      TextView tvGuards = rootView.findViewById(id);
      if (tvGuards == null) {
        break missingId;
      }

      id = R.id.tv_message_desc;
      TextView tvMessageDesc = rootView.findViewById(id);
      if (tvMessageDesc == null) {
        break missingId;
      }

      id = R.id.tv_message_status;
      TextView tvMessageStatus = rootView.findViewById(id);
      if (tvMessageStatus == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_home;
      TextView tvMyHome = rootView.findViewById(id);
      if (tvMyHome == null) {
        break missingId;
      }

      id = R.id.tv_new_visitor_count;
      TextView tvNewVisitorCount = rootView.findViewById(id);
      if (tvNewVisitorCount == null) {
        break missingId;
      }

      id = R.id.tvRewardLabel;
      // Looked up as LinearLayout even though the id starts with tv. Changing it to a TextView in
      // the XML would fail this typed assignment.
      LinearLayout tvRewardLabel = rootView.findViewById(id);
      if (tvRewardLabel == null) {
        break missingId;
      }

      id = R.id.tv_service_msg;
      TextView tvServiceMsg = rootView.findViewById(id);
      if (tvServiceMsg == null) {
        break missingId;
      }

      id = R.id.tv_unReadNum;
      TextView tvUnReadNum = rootView.findViewById(id);
      if (tvUnReadNum == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_desc;
      TextView tvVideoDesc = rootView.findViewById(id);
      if (tvVideoDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_statu;
      TextView tvVideoStatu = rootView.findViewById(id);
      if (tvVideoStatu == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.userLayout;
      ConstraintLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.view_guide;
      // This is the last lookup, so reaching the return below means every required id was found
      // under rootView.
      View viewGuide = rootView.findViewById(id);
      if (viewGuide == null) {
        break missingId;
      }

      // The cast to SmartRefreshLayout happens only after all lookups pass. A root of another
      // class with all the ids present throws ClassCastException here, not the missing-view
      // exception.
      return new FragmentMineBinding((SmartRefreshLayout) rootView, banner, btnIncome, btnRecharge,
          btnTrend, clChatCard, clGirlPrivilege, clMiddle, clSeeMe, clTab, clVideoCard,
          binding_includeMan, ivAvatar, ivAvatar2, ivAvatar3, ivAvatarFrame, ivMedalLabel,
          ivNobleMedal, ivService, ivVipLabel, ivVisitorAvatar, llCard, llFans, llFollow, llFriends,
          llGuards, llInvite, llPunishPublicity, llTab, mtvInvite, mtvPunishPublicity,
          optionAdornment, optionAuth, optionCashCoupon, optionCheckInGold, optionGetGold,
          optionGoldAnswer, optionGroupRanking, optionInviteMakeMoney, optionMyVisitor, optionNoble,
          optionReportList, optionService, optionSetting, optionVipCenter, optionVipPrivilege,
          optionVoiceParty, tvEditInfo, tvFans, tvFirstRecharge, tvFollow, tvFriends, tvGuards,
          tvMessageDesc, tvMessageStatus, tvMessageTitle, tvMyHome, tvNewVisitorCount, tvRewardLabel,
          tvServiceMsg, tvUnReadNum, tvUserId, tvUserName, tvVideoDesc, tvVideoStatu, tvVideoTitle,
          userLayout, viewGuide);
    }
    // id still holds the value assigned just before the failed lookup, because each step sets id
    // before calling findViewById. getResourceName turns it into package:type/entry form, so a
    // missing tvFans gives a name ending in id/tvFans.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended. The message names the first
    // missing view in lookup order, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
