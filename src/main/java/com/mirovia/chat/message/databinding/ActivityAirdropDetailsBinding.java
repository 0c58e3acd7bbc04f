/*
 * Holds typed references to the five child views of the activity_airdrop_details layout, whose
 * root must be a LinearLayout. Callers either inflate the layout through one of the two inflate
 * methods or hand an existing view tree to bind. Both routes end in bind, which looks up every
 * child by id and builds the binding only when all of them are found. A missing child raises a
 * NullPointerException naming that id, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityAirdropDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAirdropSponsor;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView tvAirdropSponsorName;

  @NonNull
  public final TextView tvCallAirdropDetails;

  @NonNull
  public final TextView tvGiftDetails;

  private ActivityAirdropDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAirdropSponsor, @NonNull SVGAImageView svgaImage,
      @NonNull TextView tvAirdropSponsorName, @NonNull TextView tvCallAirdropDetails,
      @NonNull TextView tvGiftDetails) {
    this.rootView = rootView;
    this.ivAirdropSponsor = ivAirdropSponsor;
    this.svgaImage = svgaImage;
    this.tvAirdropSponsorName = tvAirdropSponsorName;
    this.tvCallAirdropDetails = tvCallAirdropDetails;
    this.tvGiftDetails = tvGiftDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirdropDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirdropDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_airdrop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirdropDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the first
    // view that was not found.
    missingId: {
      id = R.id.iv_airdrop_sponsor;
      ImageView ivAirdropSponsor = rootView.findViewById(id);
      if (ivAirdropSponsor == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      SVGAImageView svgaImage = rootView.findViewById(id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tv_airdrop_sponsor_name;
      TextView tvAirdropSponsorName = rootView.findViewById(id);
      if (tvAirdropSponsorName == null) {
        break missingId;
      }

      id = R.id.tv_call_airdrop_details;
      TextView tvCallAirdropDetails = rootView.findViewById(id);
      if (tvCallAirdropDetails == null) {
        break missingId;
      }

      id = R.id.tv_gift_details;
      TextView tvGiftDetails = rootView.findViewById(id);
      if (tvGiftDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityAirdropDetailsBinding((LinearLayout) rootView, ivAirdropSponsor, svgaImage,
          tvAirdropSponsorName, tvCallAirdropDetails, tvGiftDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
