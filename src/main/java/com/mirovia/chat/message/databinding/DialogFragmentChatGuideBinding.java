/*
 * Binds the dialog_fragment_chat_guide layout, whose RelativeLayout root holds a BannerMoveEnable
 * banner and a close image. bind validates both children by ID and reuses the root as flBanner, so
 * the returned fields and getRoot() all refer to views of one tree.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.ui.widget.BannerMoveEnable;

public final class DialogFragmentChatGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerMoveEnable banner;

  @NonNull
  public final RelativeLayout flBanner;

  @NonNull
  public final ImageView ivBannerClose;

  private DialogFragmentChatGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerMoveEnable banner, @NonNull RelativeLayout flBanner,
      @NonNull ImageView ivBannerClose) {
    this.rootView = rootView;
    this.banner = banner;
    this.flBanner = flBanner;
    this.ivBannerClose = ivBannerClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChatGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChatGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching supplies layout params yet returns the inflated root. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_fragment_chat_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChatGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      BannerMoveEnable banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // flBanner is the root itself rather than a looked-up child, so it equals getRoot(). The
      // cast runs only after banner was found, so a missing banner is reported before any
      // ClassCastException.
      RelativeLayout flBanner = (RelativeLayout) rootView;

      id = R.id.iv_banner_close;
      ImageView ivBannerClose = rootView.findViewById(id);
      if (ivBannerClose == null) {
        break missingId;
      }

      return new DialogFragmentChatGuideBinding((RelativeLayout) rootView, banner, flBanner,
          ivBannerClose);
    }
    // id holds whichever of banner or iv_banner_close was searched last, which is the one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
