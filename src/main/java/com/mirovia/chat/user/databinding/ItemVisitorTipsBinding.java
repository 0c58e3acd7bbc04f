/*
 * Binds the visitor tips layout, a LinearLayout root with two TextViews. Besides being inflated on
 * its own, this binding is built by ItemVisitorBinding.bind from the view included under
 * include_tips, so an exception thrown here can come out of that outer bind.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ItemVisitorTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoreHint;

  @NonNull
  public final TextView tvOpenTips;

  private ItemVisitorTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMoreHint,
      @NonNull TextView tvOpenTips) {
    this.rootView = rootView;
    this.tvMoreHint = tvMoreHint;
    this.tvOpenTips = tvOpenTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand through addView when requested; in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_visitor_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_more_hint is checked before tv_open_tips, so when both are missing only tv_more_hint is
      // named.
      id = R.id.tv_more_hint;
      TextView tvMoreHint = rootView.findViewById(id);
      if (tvMoreHint == null) {
        break missingId;
      }

      id = R.id.tv_open_tips;
      TextView tvOpenTips = rootView.findViewById(id);
      if (tvOpenTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout. When this binding is reached through the visitor item,
      // this is the included view that is cast.
      return new ItemVisitorTipsBinding((LinearLayout) rootView, tvMoreHint, tvOpenTips);
    }
    // id always holds the lookup that failed, and its resource name is added to the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
