/*
 * Binds seven views of the activity_red_packet_detail layout under a ConstraintLayout root: an
 * AppCompat Toolbar with a separate title TextView, three ImageViews and two more TextViews.
 * inflate builds the tree, and bind looks each id up in declaration order, returning the holder or
 * throwing for the first id that is absent.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ActivityRedPacketDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadLeft;

  @NonNull
  public final ImageView ivHeadRight;

  /**
   * Typed as the androidx.appcompat Toolbar, so the view found under this id must be of that class
   * for the assignment in bind to hold.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * A separate TextView with its own id, which bind requires in addition to the Toolbar.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvRedPacketName;

  @NonNull
  public final TextView tvRedPacketTips;

  private ActivityRedPacketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadLeft, @NonNull ImageView ivHeadRight, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ImageView topBg, @NonNull TextView tvRedPacketName,
      @NonNull TextView tvRedPacketTips) {
    this.rootView = rootView;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topBg = topBg;
    this.tvRedPacketName = tvRedPacketName;
    this.tvRedPacketTips = tvRedPacketTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is declined so the returned view is the layout root; the parent, when given, still
    // lends layout params.
    View root = inflater.inflate(R.layout.activity_red_packet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it on the first absent view. If only topBg
    // is missing, ivHeadLeft through toolbarTitle are found, id is R.id.topBg, and the name and
    // tips lookups are skipped.
    missingId: {
      id = R.id.ivHeadLeft;
      ImageView ivHeadLeft = rootView.findViewById(id);
      if (ivHeadLeft == null) {
        break missingId;
      }

      id = R.id.ivHeadRight;
      ImageView ivHeadRight = rootView.findViewById(id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvRedPacketName;
      TextView tvRedPacketName = rootView.findViewById(id);
      if (tvRedPacketName == null) {
        break missingId;
      }

      id = R.id.tvRedPacketTips;
      TextView tvRedPacketTips = rootView.findViewById(id);
      if (tvRedPacketTips == null) {
        break missingId;
      }

      // All seven views were found; the cast requires a ConstraintLayout root.
      return new ActivityRedPacketDetailBinding((ConstraintLayout) rootView, ivHeadLeft,
          ivHeadRight, toolbar, toolbarTitle, topBg, tvRedPacketName, tvRedPacketTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
