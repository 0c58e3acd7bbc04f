/*
 * Binds pop_group_join_red_package, a FrameLayout whose child ic_redpacket is handed to
 * PopupRedPacketCreateBinding. bind casts the root into flRoot, finds the ic_redpacket view and
 * passes it to PopupRedPacketCreateBinding.bind, so building this binding also builds the nested
 * one.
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

public final class PopGroupJoinRedPackageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flRoot refers to the same view as rootView, because bind takes it from the root itself rather
   * than from a child lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final PopupRedPacketCreateBinding icRedpacket;

  private PopGroupJoinRedPackageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull PopupRedPacketCreateBinding icRedpacket) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.icRedpacket = icRedpacket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGroupJoinRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGroupJoinRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_group_join_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGroupJoinRedPackageBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when ic_redpacket is present.
    FrameLayout flRoot = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.ic_redpacket;
      View icRedpacket = rootView.findViewById(id);
      if (icRedpacket == null) {
        break missingId;
      }
      // The found view becomes the nested binding's root, and any exception thrown by that bind
      // propagates out of this one.
      PopupRedPacketCreateBinding binding_icRedpacket = PopupRedPacketCreateBinding.bind(icRedpacket);

      return new PopGroupJoinRedPackageBinding((FrameLayout) rootView, flRoot,
          binding_icRedpacket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
