/*
 * Binds the activity_chat_c2c layout, whose root is a MessageConstraintLayout, to thirty-five
 * public view fields plus the private root. The inflate overloads inflate without attaching,
 * optionally add the root to a parent, and hand it to bind, which is the only code that builds a
 * binding. Bind resolves thirty-four children by id one after another and reuses the root itself
 * for the rootView field. It then either returns a binding with every field set, or throws a
 * NullPointerException carrying the resource name of the first id it failed to find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.ui.widget.HeartView;
import com.mirovia.chat.tuikit.widget.AudioRecordConvertView;
import com.mirovia.chat.tuikit.widget.MessageConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.youth.banner.Banner;

public final class ActivityChatC2cBinding implements ViewBinding {
  /**
   * Backing field for getRoot. Bind fills it with the same object as the public rootView field, so
   * the two are interchangeable.
   */
  @NonNull
  private final MessageConstraintLayout rootView_;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView bgHead;

  @NonNull
  public final ImageView bgMask;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final FrameLayout flRedbag;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout giftComboLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to each view it
   * references, so one call shows or hides a whole set of widgets.
   */
  @NonNull
  public final Group groupBanner;

  @NonNull
  public final Group groupFloatTask;

  @NonNull
  public final ImageView ivBannerClose;

  @NonNull
  public final ImageView ivMsgRedbag;

  @NonNull
  public final ConstraintLayout layoutC2CTitle;

  /**
   * Stored as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llJubao;

  @NonNull
  public final ProgressBar progressBarTask;

  @NonNull
  public final AudioRecordConvertView recordAudioView;

  /**
   * Same object as the private root returned by getRoot; the layout root fills this slot itself,
   * with no id lookup.
   */
  @NonNull
  public final MessageConstraintLayout rootView;

  /**
   * svgaImage, svgaImageTask and svgaToutiao are three separate SVGAImageView instances resolved
   * by different ids.
   */
  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final SVGAImageView svgaImageTask;

  @NonNull
  public final SVGAImageView svgaToutiao;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final ImageView toolbarLeftAvatarFrame;

  @NonNull
  public final ImageView toolbarLeftIcon;

  @NonNull
  public final HeartView toolbarLove;

  @NonNull
  public final ImageView toolbarRightAvatarFrame;

  @NonNull
  public final ImageView toolbarRightIcon;

  @NonNull
  public final UnreadCountTextView toolbarUnreadView;

  @NonNull
  public final TextView tvCloseJubao;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvJubao;

  @NonNull
  public final TextView tvMsgRedbag;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTaskTips;

  @NonNull
  public final TextView tvVoicePartyTips;

  private ActivityChatC2cBinding(@NonNull MessageConstraintLayout rootView_,
      @NonNull Banner banner, @NonNull ImageView bgHead, @NonNull ImageView bgMask,
      @NonNull ChatLayout chatLayout, @NonNull FrameLayout flRedbag,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout giftComboLayout,
      @NonNull Group groupBanner, @NonNull Group groupFloatTask, @NonNull ImageView ivBannerClose,
      @NonNull ImageView ivMsgRedbag, @NonNull ConstraintLayout layoutC2CTitle, @NonNull View line,
      @NonNull LinearLayout llJubao, @NonNull ProgressBar progressBarTask,
      @NonNull AudioRecordConvertView recordAudioView,
      @NonNull MessageConstraintLayout rootView, @NonNull SVGAImageView svgaImage,
      @NonNull SVGAImageView svgaImageTask, @NonNull SVGAImageView svgaToutiao,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarImage,
      @NonNull ImageView toolbarLeftAvatarFrame, @NonNull ImageView toolbarLeftIcon,
      @NonNull HeartView toolbarLove, @NonNull ImageView toolbarRightAvatarFrame,
      @NonNull ImageView toolbarRightIcon, @NonNull UnreadCountTextView toolbarUnreadView,
      @NonNull TextView tvCloseJubao, @NonNull TextView tvIntimacy, @NonNull TextView tvJubao,
      @NonNull TextView tvMsgRedbag, @NonNull TextView tvService, @NonNull TextView tvTaskTips,
      @NonNull TextView tvVoicePartyTips) {
    // Fields are assigned once here and are final, so a binding never changes which views it
    // points at.
    this.rootView_ = rootView_;
    this.banner = banner;
    this.bgHead = bgHead;
    this.bgMask = bgMask;
    this.chatLayout = chatLayout;
    this.flRedbag = flRedbag;
    this.frameLayout = frameLayout;
    this.giftComboLayout = giftComboLayout;
    this.groupBanner = groupBanner;
    this.groupFloatTask = groupFloatTask;
    this.ivBannerClose = ivBannerClose;
    this.ivMsgRedbag = ivMsgRedbag;
    this.layoutC2CTitle = layoutC2CTitle;
    this.line = line;
    this.llJubao = llJubao;
    this.progressBarTask = progressBarTask;
    this.recordAudioView = recordAudioView;
    this.rootView = rootView;
    this.svgaImage = svgaImage;
    this.svgaImageTask = svgaImageTask;
    this.svgaToutiao = svgaToutiao;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.toolbarLeftAvatarFrame = toolbarLeftAvatarFrame;
    this.toolbarLeftIcon = toolbarLeftIcon;
    this.toolbarLove = toolbarLove;
    this.toolbarRightAvatarFrame = toolbarRightAvatarFrame;
    this.toolbarRightIcon = toolbarRightIcon;
    this.toolbarUnreadView = toolbarUnreadView;
    this.tvCloseJubao = tvCloseJubao;
    this.tvIntimacy = tvIntimacy;
    this.tvJubao = tvJubao;
    this.tvMsgRedbag = tvMsgRedbag;
    this.tvService = tvService;
    this.tvTaskTips = tvTaskTips;
    this.tvVoicePartyTips = tvVoicePartyTips;
  }

  /**
   * Returns rootView_, the object bind was given; calling getRoot and reading rootView yield the
   * same view.
   */
  @Override
  @NonNull
  public MessageConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChatC2cBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build parent layout params for the root, so the root
    // keeps none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatC2cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params to
    // the root without adding it; the add, when wanted, happens below.
    View root = inflater.inflate(R.layout.activity_chat_c2c, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatC2cBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, which is what the code after the block
    // reads when a lookup fails.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if both bg_mask and tv_jubao were
      // absent, only bg_mask would be reported.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bg_head;
      ImageView bgHead = rootView.findViewById(id);
      if (bgHead == null) {
        break missingId;
      }

      id = R.id.bg_mask;
      ImageView bgMask = rootView.findViewById(id);
      if (bgMask == null) {
        break missingId;
      }

      // findViewById returns a generic View subtype. If the view under this id is of another
      // class, the assignment fails with ClassCastException rather than with the missing-id
      // message.
      id = R.id.chatLayout;
      ChatLayout chatLayout = rootView.findViewById(id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.fl_redbag;
      FrameLayout flRedbag = rootView.findViewById(id);
      if (flRedbag == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.giftComboLayout;
      LinearLayout giftComboLayout = rootView.findViewById(id);
      if (giftComboLayout == null) {
        break missingId;
      }

      id = R.id.groupBanner;
      Group groupBanner = rootView.findViewById(id);
      if (groupBanner == null) {
        break missingId;
      }

      id = R.id.groupFloatTask;
      Group groupFloatTask = rootView.findViewById(id);
      if (groupFloatTask == null) {
        break missingId;
      }

      id = R.id.ivBannerClose;
      ImageView ivBannerClose = rootView.findViewById(id);
      if (ivBannerClose == null) {
        break missingId;
      }

      id = R.id.iv_msg_redbag;
      ImageView ivMsgRedbag = rootView.findViewById(id);
      if (ivMsgRedbag == null) {
        break missingId;
      }

      id = R.id.layoutC2CTitle;
      ConstraintLayout layoutC2CTitle = rootView.findViewById(id);
      if (layoutC2CTitle == null) {
        break missingId;
      }

      // Any view class under this id is accepted, since the local is typed as View.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_jubao;
      LinearLayout llJubao = rootView.findViewById(id);
      if (llJubao == null) {
        break missingId;
      }

      id = R.id.progressBarTask;
      ProgressBar progressBarTask = rootView.findViewById(id);
      if (progressBarTask == null) {
        break missingId;
      }

      id = R.id.recordAudioView;
      AudioRecordConvertView recordAudioView = rootView.findViewById(id);
      if (recordAudioView == null) {
        break missingId;
      }

      // The root takes the rootView slot directly. This cast throws ClassCastException if the root
      // is not a MessageConstraintLayout, before any of the later ids are checked.
      MessageConstraintLayout rootView_ = (MessageConstraintLayout) rootView;

      // From here on the lookups again search from the original rootView parameter; the cast local
      // is kept only to pass to the constructor.
      id = R.id.svgaImage;
      SVGAImageView svgaImage = rootView.findViewById(id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.svgaImageTask;
      SVGAImageView svgaImageTask = rootView.findViewById(id);
      if (svgaImageTask == null) {
        break missingId;
      }

      id = R.id.svgaToutiao;
      SVGAImageView svgaToutiao = rootView.findViewById(id);
      if (svgaToutiao == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarImage;
      ImageView toolbarImage = rootView.findViewById(id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.toolbarLeftAvatarFrame;
      ImageView toolbarLeftAvatarFrame = rootView.findViewById(id);
      if (toolbarLeftAvatarFrame == null) {
        break missingId;
      }

      id = R.id.toolbarLeftIcon;
      ImageView toolbarLeftIcon = rootView.findViewById(id);
      if (toolbarLeftIcon == null) {
        break missingId;
      }

      id = R.id.toolbarLove;
      HeartView toolbarLove = rootView.findViewById(id);
      if (toolbarLove == null) {
        break missingId;
      }

      id = R.id.toolbarRightAvatarFrame;
      ImageView toolbarRightAvatarFrame = rootView.findViewById(id);
      if (toolbarRightAvatarFrame == null) {
        break missingId;
      }

      id = R.id.toolbarRightIcon;
      ImageView toolbarRightIcon = rootView.findViewById(id);
      if (toolbarRightIcon == null) {
        break missingId;
      }

      id = R.id.toolbarUnreadView;
      UnreadCountTextView toolbarUnreadView = rootView.findViewById(id);
      if (toolbarUnreadView == null) {
        break missingId;
      }

      id = R.id.tv_close_jubao;
      TextView tvCloseJubao = rootView.findViewById(id);
      if (tvCloseJubao == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      TextView tvIntimacy = rootView.findViewById(id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_jubao;
      TextView tvJubao = rootView.findViewById(id);
      if (tvJubao == null) {
        break missingId;
      }

      id = R.id.tv_msg_redbag;
      TextView tvMsgRedbag = rootView.findViewById(id);
      if (tvMsgRedbag == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvTaskTips;
      TextView tvTaskTips = rootView.findViewById(id);
      if (tvTaskTips == null) {
        break missingId;
      }

      id = R.id.tvVoicePartyTips;
      TextView tvVoicePartyTips = rootView.findViewById(id);
      if (tvVoicePartyTips == null) {
        break missingId;
      }

      // Every local is non-null once control reaches this line; the root is passed twice, as
      // rootView_ and again as rootView.
      return new ActivityChatC2cBinding(rootView_, banner, bgHead, bgMask, chatLayout, flRedbag,
          frameLayout, giftComboLayout, groupBanner, groupFloatTask, ivBannerClose, ivMsgRedbag,
          layoutC2CTitle, line, llJubao, progressBarTask, recordAudioView,
          (MessageConstraintLayout) rootView, svgaImage, svgaImageTask, svgaToutiao, toolbar,
          toolbarImage, toolbarLeftAvatarFrame, toolbarLeftIcon, toolbarLove,
          toolbarRightAvatarFrame, toolbarRightIcon, toolbarUnreadView, tvCloseJubao, tvIntimacy,
          tvJubao, tvMsgRedbag, tvService, tvTaskTips, tvVoicePartyTips);
    }
    // getResourceName yields the full name, for example <package>:id/tvService when that view is
    // absent, and concat appends it to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so a layout lacking a required view shows up only at
    // runtime, on the first bind against it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
