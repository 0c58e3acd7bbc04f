/*
 * Binds the popup_airdrop_state layout: a RelativeLayout root plus six child views, one of them an
 * SVGAImageView from the svgaplayer library. inflate delegates to bind, which resolves each child
 * by ID and builds the binding only when all six exist. Otherwise it throws a NullPointerException
 * that names the first missing ID.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class PopupAirdropStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btGetAirdrop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGroupAirdrop;

  @NonNull
  public final RelativeLayout rlAirdrop;

  /**
   * Found by ID like the others; the layout must declare a view of this class under svgaImage, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView tvSendAirdropName;

  private PopupAirdropStateBinding(@NonNull RelativeLayout rootView, @NonNull Button btGetAirdrop,
      @NonNull ImageView ivClose, @NonNull ImageView ivGroupAirdrop,
      @NonNull RelativeLayout rlAirdrop, @NonNull SVGAImageView svgaImage,
      @NonNull TextView tvSendAirdropName) {
    this.rootView = rootView;
    this.btGetAirdrop = btGetAirdrop;
    this.ivClose = ivClose;
    this.ivGroupAirdrop = ivGroupAirdrop;
    this.rlAirdrop = rlAirdrop;
    this.svgaImage = svgaImage;
    this.tvSendAirdropName = tvSendAirdropName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAirdropStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAirdropStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own root; parent, if given, only
    // supplies layout params until addView below. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_airdrop_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAirdropStateBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw after this block, with id left on the failing ID; for
    // instance, a missing iv_close is reported even if svgaImage is also absent.
    missingId: {
      id = R.id.bt_get_airdrop;
      Button btGetAirdrop = rootView.findViewById(id);
      if (btGetAirdrop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_group_airdrop;
      ImageView ivGroupAirdrop = rootView.findViewById(id);
      if (ivGroupAirdrop == null) {
        break missingId;
      }

      id = R.id.rl_airdrop;
      RelativeLayout rlAirdrop = rootView.findViewById(id);
      if (rlAirdrop == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      SVGAImageView svgaImage = rootView.findViewById(id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tv_send_airdrop_name;
      TextView tvSendAirdropName = rootView.findViewById(id);
      if (tvSendAirdropName == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so bind must receive the layout's root view, not one of
      // its children.
      return new PopupAirdropStateBinding((RelativeLayout) rootView, btGetAirdrop, ivClose,
          ivGroupAirdrop, rlAirdrop, svgaImage, tvSendAirdropName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
