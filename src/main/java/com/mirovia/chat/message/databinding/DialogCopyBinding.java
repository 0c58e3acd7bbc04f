/*
 * Holds typed references to the views of the dialog_copy layout. inflate builds the view tree and
 * passes its root to bind, which checks the one required child and returns an instance whose
 * fields never change.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.ui.widget.CopyText;

public final class DialogCopyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final CopyText text;

  private DialogCopyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull CopyText text) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params
    // while still returning the root itself. When attachToParent is true it is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyBinding bind(@NonNull View rootView) {
    // The root doubles as flRoot, so flRoot and getRoot() are one object. A root that is not a
    // FrameLayout fails here with ClassCastException.
    FrameLayout flRoot = (FrameLayout) rootView;
    int id = R.id.text;
    CopyText text = rootView.findViewById(id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogCopyBinding((FrameLayout) rootView, flRoot, text);
  }
}
