/*
 * Wraps the custom_message_airdrop layout, a LinearLayout root holding two TextViews, so callers
 * reach those children through typed fields instead of repeated lookups. Either inflate path
 * creates the view tree and passes its root to bind, and callers that already hold a tree can call
 * bind directly. bind checks every required child before it builds the wrapper, so a returned
 * instance has all of its fields set.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class CustomMessageAirdropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAirdropState;

  @NonNull
  public final TextView tvAirdropTitle;

  private CustomMessageAirdropBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAirdropState, @NonNull TextView tvAirdropTitle) {
    this.rootView = rootView;
    this.tvAirdropState = tvAirdropState;
    this.tvAirdropTitle = tvAirdropTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMessageAirdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMessageAirdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the call
    // still returns the layout's own root, which bind needs. Attaching is then done by hand, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_message_airdrop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMessageAirdropBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvAirdropState;
      TextView tvAirdropState = rootView.findViewById(id);
      if (tvAirdropState == null) {
        break missingId;
      }

      id = R.id.tvAirdropTitle;
      TextView tvAirdropTitle = rootView.findViewById(id);
      if (tvAirdropTitle == null) {
        break missingId;
      }

      return new CustomMessageAirdropBinding((LinearLayout) rootView, tvAirdropState,
          tvAirdropTitle);
    }
    // Reached only through a break. id still holds the lookup that failed, and its resource name
    // makes the message point at that exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
