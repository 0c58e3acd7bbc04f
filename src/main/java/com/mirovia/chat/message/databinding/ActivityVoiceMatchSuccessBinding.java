/*
 * Binds activity_voice_match_success, a RelativeLayout root, to seventeen public fields. The
 * fields are a TextSwitchView, four ImageViews, a RelativeLayout, a FrameLayout, a LinearLayout,
 * an SVGAImageView and eight TextViews. Both inflate overloads end in bind. bind resolves every id
 * in a fixed order before calling the private constructor. The first id not found ends the lookups
 * and is reported by resource name in a NullPointerException. A returned binding therefore has
 * every field non-null.
 */
package com.mirovia.chat.message.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.TextSwitchView;
import com.mirovia.chat.message.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityVoiceMatchSuccessBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; its type is RelativeLayout because bind casts the root
   * it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextSwitchView autoTextView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivMatchLeft;

  @NonNull
  public final ImageView ivMatchRight;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Declared as RelativeLayout, as rlGroupVisitor below is declared as LinearLayout; the lookups
   * in bind cast to these declared classes, so the layout must use them for those ids or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llVoiceUser;

  @NonNull
  public final FrameLayout maskView;

  @NonNull
  public final LinearLayout rlGroupVisitor;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final TextView tvVoiceCall;

  @NonNull
  public final TextView tvVoiceGift;

  @NonNull
  public final TextView tvVoiceSilence;

  @NonNull
  public final TextView tvVoiceSyn;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Private, so instances arise only from bind once all seventeen lookups are non-null; parameter
   * order matches both the field list and the final call in bind.
   */
  private ActivityVoiceMatchSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextSwitchView autoTextView, @NonNull ImageView ivFinish,
      @NonNull ImageView ivMatchLeft, @NonNull ImageView ivMatchRight, @NonNull ImageView ivVoice,
      @NonNull RelativeLayout llVoiceUser, @NonNull FrameLayout maskView,
      @NonNull LinearLayout rlGroupVisitor, @NonNull SVGAImageView svgaImage,
      @NonNull TextView tvLeftName, @NonNull TextView tvRightName, @NonNull TextView tvTopTips,
      @NonNull TextView tvVoiceCall, @NonNull TextView tvVoiceGift, @NonNull TextView tvVoiceSilence,
      @NonNull TextView tvVoiceSyn, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.autoTextView = autoTextView;
    this.ivFinish = ivFinish;
    this.ivMatchLeft = ivMatchLeft;
    this.ivMatchRight = ivMatchRight;
    this.ivVoice = ivVoice;
    this.llVoiceUser = llVoiceUser;
    this.maskView = maskView;
    this.rlGroupVisitor = rlGroupVisitor;
    this.svgaImage = svgaImage;
    this.tvLeftName = tvLeftName;
    this.tvRightName = tvRightName;
    this.tvTopTips = tvTopTips;
    this.tvVoiceCall = tvVoiceCall;
    this.tvVoiceGift = tvVoiceGift;
    this.tvVoiceSilence = tvVoiceSilence;
    this.tvVoiceSyn = tvVoiceSyn;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, giving a detached root without parent layout params.
   */
  @NonNull
  public static ActivityVoiceMatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the root
   * when attachToParent is true; a null parent with true makes addView throw.
   */
  @NonNull
  public static ActivityVoiceMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_match_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null and leave its id in id. For example, if tvTopTips and
   * tvVoiceTime are both absent, only tvTopTips is named, because it is checked earlier.
   */
  @NonNull
  public static ActivityVoiceMatchSuccessBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // autoTextView is looked up first, so its absence hides any other missing ids from the
      // message.
      id = R.id.autoTextView;
      TextSwitchView autoTextView = rootView.findViewById(id);
      if (autoTextView == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivMatchLeft;
      ImageView ivMatchLeft = rootView.findViewById(id);
      if (ivMatchLeft == null) {
        break missingId;
      }

      id = R.id.ivMatchRight;
      ImageView ivMatchRight = rootView.findViewById(id);
      if (ivMatchRight == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.llVoiceUser;
      RelativeLayout llVoiceUser = rootView.findViewById(id);
      if (llVoiceUser == null) {
        break missingId;
      }

      id = R.id.maskView;
      FrameLayout maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.rlGroupVisitor;
      LinearLayout rlGroupVisitor = rootView.findViewById(id);
      if (rlGroupVisitor == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      SVGAImageView svgaImage = rootView.findViewById(id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tvLeftName;
      TextView tvLeftName = rootView.findViewById(id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tvRightName;
      TextView tvRightName = rootView.findViewById(id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tvTopTips;
      TextView tvTopTips = rootView.findViewById(id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.tvVoiceCall;
      TextView tvVoiceCall = rootView.findViewById(id);
      if (tvVoiceCall == null) {
        break missingId;
      }

      id = R.id.tvVoiceGift;
      TextView tvVoiceGift = rootView.findViewById(id);
      if (tvVoiceGift == null) {
        break missingId;
      }

      id = R.id.tvVoiceSilence;
      TextView tvVoiceSilence = rootView.findViewById(id);
      if (tvVoiceSilence == null) {
        break missingId;
      }

      id = R.id.tvVoiceSyn;
      TextView tvVoiceSyn = rootView.findViewById(id);
      if (tvVoiceSyn == null) {
        break missingId;
      }

      id = R.id.tvVoiceTime;
      TextView tvVoiceTime = rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found. The RelativeLayout cast throws
      // ClassCastException if the layout's top element is another class.
      return new ActivityVoiceMatchSuccessBinding((RelativeLayout) rootView, autoTextView, ivFinish,
          ivMatchLeft, ivMatchRight, ivVoice, llVoiceUser, maskView, rlGroupVisitor, svgaImage,
          tvLeftName, tvRightName, tvTopTips, tvVoiceCall, tvVoiceGift, tvVoiceSilence, tvVoiceSyn,
          tvVoiceTime);
    }
    // getResourceName yields the full resource name for the exception text, and throws
    // Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
