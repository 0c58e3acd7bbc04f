/*
 * Holds six child views of the received-gift item layout, whose root is a LinearLayout, as final
 * fields: four images and two text views. bind finds each by ID under the root and builds the
 * object only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing ID, and both inflate overloads delegate to it.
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
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ItemGiftReceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftClose;

  @NonNull
  public final ImageView ivMedalNotGet;

  @NonNull
  public final ImageView ivMedalWear;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGiftName;

  /**
   * Only bind calls this, after every argument has been checked non-null.
   */
  private ItemGiftReceivedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull ImageView ivGiftClose, @NonNull ImageView ivMedalNotGet,
      @NonNull ImageView ivMedalWear, @NonNull TextView tvCount, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGiftClose = ivGiftClose;
    this.ivMedalNotGet = ivMedalNotGet;
    this.ivMedalWear = ivMedalWear;
    this.tvCount = tvCount;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the root's layout params, but attaching waits for the explicit
    // addView below so the inflater returns the root itself.
    View root = inflater.inflate(R.layout.item_gift_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftReceivedBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_close;
      ImageView ivGiftClose = rootView.findViewById(id);
      if (ivGiftClose == null) {
        break missingId;
      }

      // Lookups go iv_gift, iv_gift_close, ivMedalNotGet, ivMedalWear, tv_count, tv_gift_name. For
      // example, if both medal images are absent, the message names ivMedalNotGet, because the
      // block exits at the first null.
      id = R.id.ivMedalNotGet;
      ImageView ivMedalNotGet = rootView.findViewById(id);
      if (ivMedalNotGet == null) {
        break missingId;
      }

      id = R.id.ivMedalWear;
      ImageView ivMedalWear = rootView.findViewById(id);
      if (ivMedalWear == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a missing child is
      // reported before a wrong root type throws ClassCastException.
      return new ItemGiftReceivedBinding((LinearLayout) rootView, ivGift, ivGiftClose, ivMedalNotGet,
          ivMedalWear, tvCount, tvGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
