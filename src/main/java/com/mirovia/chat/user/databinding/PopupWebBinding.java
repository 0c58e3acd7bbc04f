/*
 * Binds the popup_web layout: a FrameLayout root containing a close image and a WebView of the
 * imported com.tencent.smtt.sdk type rather than android.webkit.WebView. bind looks up the two
 * children, and the root serves both as the binding root and as flWeb.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;
import com.tencent.smtt.sdk.WebView;

public final class PopupWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through flWeb also apply to the root
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WebView webView;

  private PopupWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flWeb,
      @NonNull ImageView ivClose, @NonNull WebView webView) {
    this.rootView = rootView;
    this.flWeb = flWeb;
    this.ivClose = ivClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWebBinding bind(@NonNull View rootView) {
    int id;
    // Casting the root to FrameLayout happens before any lookup, so a root of another type throws
    // ClassCastException even if ivClose and webView exist.
    missingId: {
      // The root view is itself the flWeb container.
      FrameLayout flWeb = (FrameLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.webView;
      // No explicit cast is needed because findViewById is generic. If the view with this ID is
      // not the imported WebView type, the assignment throws ClassCastException.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new PopupWebBinding((FrameLayout) rootView, flWeb, ivClose, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
