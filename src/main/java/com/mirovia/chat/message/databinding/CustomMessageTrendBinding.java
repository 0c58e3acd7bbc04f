/*
 * Wraps the custom_message_trend layout, a LinearLayout root holding a RelativeLayout, an
 * ImageView and three TextViews, as typed fields. Either inflate overload builds the tree and
 * passes the root to bind. bind resolves the five children in a fixed order and throws on the
 * first that is absent, so a returned binding has no null fields. Callers set content through the
 * fields and add getRoot to a container.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class CustomMessageTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedContentTv;

  @NonNull
  public final ImageView feedIv;

  /**
   * A container inside the root, found by id like the other children. It is not the root, which is
   * a LinearLayout.
   */
  @NonNull
  public final RelativeLayout feedLayout;

  @NonNull
  public final TextView feedTimeTv;

  @NonNull
  public final TextView feedTipsTv;

  private CustomMessageTrendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedContentTv, @NonNull ImageView feedIv,
      @NonNull RelativeLayout feedLayout, @NonNull TextView feedTimeTv,
      @NonNull TextView feedTipsTv) {
    this.rootView = rootView;
    this.feedContentTv = feedContentTv;
    this.feedIv = feedIv;
    this.feedLayout = feedLayout;
    this.feedTimeTv = feedTimeTv;
    this.feedTipsTv = feedTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMessageTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMessageTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the returned view as the layout root. addView does
    // the attaching afterwards, so attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.custom_message_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMessageTrendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // findViewById searches the root and all of its descendants, so a child nested inside
      // feedLayout is found just as well as a direct child.
      id = R.id.feed_content_tv;
      TextView feedContentTv = rootView.findViewById(id);
      if (feedContentTv == null) {
        break missingId;
      }

      id = R.id.feed_iv;
      ImageView feedIv = rootView.findViewById(id);
      if (feedIv == null) {
        break missingId;
      }

      id = R.id.feed_layout;
      // The lookup's result type follows the declared variable. A view with this id that is not a
      // RelativeLayout throws ClassCastException here rather than returning null.
      RelativeLayout feedLayout = rootView.findViewById(id);
      if (feedLayout == null) {
        break missingId;
      }

      id = R.id.feed_time_tv;
      TextView feedTimeTv = rootView.findViewById(id);
      if (feedTimeTv == null) {
        break missingId;
      }

      id = R.id.feed_tips_tv;
      TextView feedTipsTv = rootView.findViewById(id);
      if (feedTipsTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast fails if the root is not a
      // LinearLayout.
      return new CustomMessageTrendBinding((LinearLayout) rootView, feedContentTv, feedIv,
          feedLayout, feedTimeTv, feedTipsTv);
    }
    // id was last set before the failing lookup, so the message names the first child that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
