/*
 * Binds the chat_float_gift_combo layout, rooted in a FrameLayout, to typed fields: a
 * ConstraintLayout container, two images, a QMUIProgressBar and two StrokeTextViews. inflate
 * builds the view tree and delegates to bind. bind resolves six ids in order and builds the
 * binding only when all of them are present. A missing id stops the lookup and produces a
 * NullPointerException with that id's resource name, and the fields stay fixed afterwards.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.QMUIProgressBar;
import com.mirovia.chat.message.R;
import com.mirovia.chat.tuikit.widget.StrokeTextView;

public final class ChatFloatGiftComboBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout found by id within the tree. It is never the root in a successful bind,
   * because the root must pass the FrameLayout cast.
   */
  @NonNull
  public final ConstraintLayout giftComboButtonLayout;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftFloat;

  /**
   * The library progress bar and the StrokeTextView fields below make their lookups cast to those
   * exact classes or their subclasses.
   */
  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final StrokeTextView tvComboCount;

  @NonNull
  public final StrokeTextView tvComboTips;

  /**
   * Called only from bind once all six views were found.
   */
  private ChatFloatGiftComboBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout giftComboButtonLayout, @NonNull ImageView ivGift,
      @NonNull ImageView ivGiftFloat, @NonNull QMUIProgressBar progressBar,
      @NonNull StrokeTextView tvComboCount, @NonNull StrokeTextView tvComboTips) {
    this.rootView = rootView;
    this.giftComboButtonLayout = giftComboButtonLayout;
    this.ivGift = ivGift;
    this.ivGiftFloat = ivGiftFloat;
    this.progressBar = progressBar;
    this.tvComboCount = tvComboCount;
    this.tvComboTips = tvComboTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFloatGiftComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFloatGiftComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind receives the layout root whether or not a
    // parent was given.
    View root = inflater.inflate(R.layout.chat_float_gift_combo, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFloatGiftComboBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // A failed lookup breaks out of this block, skipping the return, with id on the missing view.
    missingId: {
      id = R.id.giftComboButtonLayout;
      ConstraintLayout giftComboButtonLayout = (ConstraintLayout) rootView.findViewById(id);
      if (giftComboButtonLayout == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = (ImageView) rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivGiftFloat;
      ImageView ivGiftFloat = (ImageView) rootView.findViewById(id);
      if (ivGiftFloat == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view with this id of another class throws ClassCastException here instead of reaching
      // the missing-id report.
      QMUIProgressBar progressBar = (QMUIProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvComboCount;
      StrokeTextView tvComboCount = (StrokeTextView) rootView.findViewById(id);
      if (tvComboCount == null) {
        break missingId;
      }

      id = R.id.tvComboTips;
      StrokeTextView tvComboTips = (StrokeTextView) rootView.findViewById(id);
      if (tvComboTips == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new ChatFloatGiftComboBinding((FrameLayout) rootView, giftComboButtonLayout, ivGift,
          ivGiftFloat, progressBar, tvComboCount, tvComboTips);
    }
    // For example, if ivGiftFloat is missing, the first two lookups succeed and id still holds
    // R.id.ivGiftFloat when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
