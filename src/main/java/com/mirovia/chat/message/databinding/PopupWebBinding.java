/*
 * Binds the popup_web layout, whose FrameLayout root holds an ImageView and a WebView from the
 * com.tencent.smtt.sdk package. inflate creates the tree and passes its root to bind. bind takes
 * the root itself as one field and resolves the two children by id, throwing if either is missing.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.tencent.smtt.sdk.WebView;

public final class PopupWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView: bind assigns the root itself here rather than looking
   * up a child.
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
  public static PopupWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach so it returns the FrameLayout root itself; attachment, if
    // requested, happens through addView.
    View root = inflater.inflate(R.layout.popup_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Needs no lookup or null check because the root is cast directly. The cast throws a
      // ClassCastException if the root is not a FrameLayout, before any id is checked.
      FrameLayout flWeb = (FrameLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.webView;
      // The findViewById result is assigned to the SDK WebView type, so the view with this id must
      // be that class, not android.webkit.WebView.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new PopupWebBinding((FrameLayout) rootView, flWeb, ivClose, webView);
    }
    // The name of the id that failed lookup goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
