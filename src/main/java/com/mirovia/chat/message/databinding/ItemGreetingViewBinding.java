/*
 * Wraps a view tree built from the item_greeting_view layout and keeps typed references to its
 * root and three child views, so callers do not repeat lookups. Both inflate overloads build the
 * tree and pass it to bind. bind finds each child by id and builds the binding, or throws for the
 * first child it cannot find. bind can also be called directly on a tree that was inflated
 * elsewhere.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ItemGreetingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead1;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView tvText;

  private ItemGreetingViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead1,
      @NonNull TextView textStatus, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivHead1 = ivHead1;
    this.textStatus = textStatus;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attaching is
    // always false here and is decided just below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_greeting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetingViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_head1;
      ImageView ivHead1 = rootView.findViewById(id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, not with the missing-view error below.
      return new ItemGreetingViewBinding((ConstraintLayout) rootView, ivHead1, textStatus, tvText);
    }
    // id still holds the last id tried, so the message names the first child not found. For
    // example, if iv_head1 is found but text_status is not, the message ends with text_status's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
