/*
 * Binds the views of the activity_chat_group_temporary layout to typed final fields whose root is
 * a ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind, which
 * looks up each required child by id in a fixed order, casts it, and builds the object only after
 * all are found. The root object is stored in both the private root, which getRoot returns, and
 * the public rootView field. The first child that is missing ends the lookups with a
 * NullPointerException carrying that child's resource name.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.mirovia.chat.tuikit.widget.AudioRecordConvertView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.AdmissionLayout;
import com.youth.banner.Banner;

public final class ActivityChatGroupTemporaryBinding implements ViewBinding {
  /**
   * Same object as rootView; kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AdmissionLayout chatAdmissionLayout;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final LinearLayout giftComboLayout;

  @NonNull
  public final Group groupBanner;

  @NonNull
  public final ImageView ivBannerClose;

  @NonNull
  public final View line;

  @NonNull
  public final AudioRecordConvertView recordAudioView;

  /**
   * Taken from a cast of the root inside bind rather than from a lookup, so it is always identical
   * to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleBarReturnBtn;

  @NonNull
  public final TextView titleBarTiming;

  @NonNull
  public final TextView titleBarTitle;

  @NonNull
  public final UnreadCountTextView titleBarUnreadView;

  /**
   * Only bind calls this, after every lookup has succeeded; rootView and rootView_ receive the
   * same object.
   */
  private ActivityChatGroupTemporaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull AdmissionLayout chatAdmissionLayout,
      @NonNull ChatLayout chatLayout, @NonNull LinearLayout giftComboLayout,
      @NonNull Group groupBanner, @NonNull ImageView ivBannerClose, @NonNull View line,
      @NonNull AudioRecordConvertView recordAudioView, @NonNull ConstraintLayout rootView_,
      @NonNull SVGAImageView svgaImage, @NonNull LinearLayout titleBar,
      @NonNull ImageView titleBarReturnBtn, @NonNull TextView titleBarTiming,
      @NonNull TextView titleBarTitle, @NonNull UnreadCountTextView titleBarUnreadView) {
    this.root = rootView;
    this.banner = banner;
    this.chatAdmissionLayout = chatAdmissionLayout;
    this.chatLayout = chatLayout;
    this.giftComboLayout = giftComboLayout;
    this.groupBanner = groupBanner;
    this.ivBannerClose = ivBannerClose;
    this.line = line;
    this.recordAudioView = recordAudioView;
    this.rootView = rootView_;
    this.svgaImage = svgaImage;
    this.titleBar = titleBar;
    this.titleBarReturnBtn = titleBarReturnBtn;
    this.titleBarTiming = titleBarTiming;
    this.titleBarTitle = titleBarTitle;
    this.titleBarUnreadView = titleBarUnreadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChatGroupTemporaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout_ attributes of the XML root are not applied and the
    // returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGroupTemporaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose so the inflater returns the layout root, not the parent;
    // attaching, if requested, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_chat_group_temporary, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGroupTemporaryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the missing view.
    int id;
    // Only the final return leaves this block normally; any break drops to the lines after it with
    // id naming the view that was not found.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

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

      id = R.id.ivBannerClose;
      ImageView ivBannerClose = (ImageView) rootView.findViewById(id);
      if (ivBannerClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recordAudioView;
      // Casts to the declared class, so a view with this id but of a different type throws a
      // ClassCastException instead of the missing-view error.
      AudioRecordConvertView recordAudioView = (AudioRecordConvertView) rootView.findViewById(id);
      if (recordAudioView == null) {
        break missingId;
      }

      // The root is cast without a lookup; coming after eight lookups, a root that is not a
      // ConstraintLayout fails with a ClassCastException only once those eight views have been
      // found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.svgaImage;
      SVGAImageView svgaImage = (SVGAImageView) rootView.findViewById(id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = (LinearLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarReturnBtn;
      ImageView titleBarReturnBtn = (ImageView) rootView.findViewById(id);
      if (titleBarReturnBtn == null) {
        break missingId;
      }

      id = R.id.titleBarTiming;
      TextView titleBarTiming = (TextView) rootView.findViewById(id);
      if (titleBarTiming == null) {
        break missingId;
      }

      id = R.id.titleBarTitle;
      TextView titleBarTitle = (TextView) rootView.findViewById(id);
      if (titleBarTitle == null) {
        break missingId;
      }

      id = R.id.titleBarUnreadView;
      UnreadCountTextView titleBarUnreadView = (UnreadCountTextView) rootView.findViewById(id);
      if (titleBarUnreadView == null) {
        break missingId;
      }

      return new ActivityChatGroupTemporaryBinding((ConstraintLayout) rootView, banner,
          chatAdmissionLayout, chatLayout, giftComboLayout, groupBanner, ivBannerClose, line,
          recordAudioView, rootView_, svgaImage, titleBar, titleBarReturnBtn, titleBarTiming,
          titleBarTitle, titleBarUnreadView);
    }
    // Only the first missing view in lookup order is named; for example, if titleBarTiming is
    // absent, every earlier lookup succeeds, and the name has the form package:id/titleBarTiming.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
