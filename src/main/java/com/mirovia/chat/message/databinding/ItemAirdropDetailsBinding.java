/*
 * Binds R.layout.item_airdrop_details to typed final fields; its RelativeLayout root holds two
 * images, a LinearLayout and three text views. inflate builds the layout and hands its root to
 * bind. bind resolves the six ids in order and throws a NullPointerException naming the first one
 * missing; otherwise it returns an instance whose fields are never reassigned.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ItemAirdropDetailsBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the ConstraintLayout roots of the voice bindings, so getRoot returns
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAirdropSponsor;

  @NonNull
  public final ImageView ivGiftPhoto;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final TextView tvAirdropSponsorName;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvReceiveTime;

  private ItemAirdropDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAirdropSponsor, @NonNull ImageView ivGiftPhoto,
      @NonNull LinearLayout llGift, @NonNull TextView tvAirdropSponsorName,
      @NonNull TextView tvGiftName, @NonNull TextView tvReceiveTime) {
    this.rootView = rootView;
    this.ivAirdropSponsor = ivAirdropSponsor;
    this.ivGiftPhoto = ivGiftPhoto;
    this.llGift = llGift;
    this.tvAirdropSponsorName = tvAirdropSponsorName;
    this.tvGiftName = tvGiftName;
    this.tvReceiveTime = tvReceiveTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirdropDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have nothing to produce
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirdropDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes LayoutParams; the addView below needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_airdrop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of item_airdrop_details. Any other class fails the
   * cast only after all six lookups pass.
   */
  @NonNull
  public static ItemAirdropDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // If both iv_gift_photo and tv_receive_time are absent, iv_gift_photo is reported because it
    // comes first.
    missingId: {
      id = R.id.iv_airdrop_sponsor;
      ImageView ivAirdropSponsor = rootView.findViewById(id);
      if (ivAirdropSponsor == null) {
        break missingId;
      }

      id = R.id.iv_gift_photo;
      ImageView ivGiftPhoto = rootView.findViewById(id);
      if (ivGiftPhoto == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.tv_airdrop_sponsor_name;
      TextView tvAirdropSponsorName = rootView.findViewById(id);
      if (tvAirdropSponsorName == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_receive_time;
      TextView tvReceiveTime = rootView.findViewById(id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      return new ItemAirdropDetailsBinding((RelativeLayout) rootView, ivAirdropSponsor,
          ivGiftPhoto, llGift, tvAirdropSponsorName, tvGiftName, tvReceiveTime);
    }
    // id holds the failed lookup, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
