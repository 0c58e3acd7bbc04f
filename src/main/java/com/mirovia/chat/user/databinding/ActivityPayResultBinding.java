/*
 * Collects the root LinearLayout of the activity_pay_result layout and nine views inside it into
 * one object of final, non-null fields. The two inflate overloads create the tree and delegate to
 * bind. bind checks the ids one after another and, on success, calls the private constructor, so a
 * holder exists only when every view was found. A missing view ends the process with a
 * NullPointerException that carries the resource name of the first id that failed.
 */
package com.mirovia.chat.user.databinding;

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

import com.mirovia.chat.user.R;

public final class ActivityPayResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it receives, so it is the same object
   * the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final TextView btnShowMore;

  @NonNull
  public final ImageView ivMoreIcon;

  @NonNull
  public final ImageView ivResultImg;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TextView tvMoreContent;

  @NonNull
  public final TextView tvMoreHint;

  @NonNull
  public final TextView tvMoreTick;

  @NonNull
  public final TextView tvPayResult;

  /**
   * Only bind calls this, and only with arguments it has already checked against null.
   */
  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnComplete,
      @NonNull TextView btnShowMore, @NonNull ImageView ivMoreIcon, @NonNull ImageView ivResultImg,
      @NonNull RelativeLayout rlMore, @NonNull TextView tvMoreContent,
      @NonNull TextView tvMoreHint, @NonNull TextView tvMoreTick, @NonNull TextView tvPayResult) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnShowMore = btnShowMore;
    this.ivMoreIcon = ivMoreIcon;
    this.ivResultImg = ivResultImg;
    this.rlMore = rlMore;
    this.tvMoreContent = tvMoreContent;
    this.tvMoreHint = tvMoreHint;
    this.tvMoreTick = tvMoreTick;
    this.tvPayResult = tvPayResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the inflater size the root for that
    // container, while the explicit addView below does the attaching. That addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one the
    // block is left with its id so it can be named in the exception.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // the first absent one in this sequence wins.
      id = R.id.btn_complete;
      TextView btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_show_more;
      TextView btnShowMore = rootView.findViewById(id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.iv_more_icon;
      ImageView ivMoreIcon = rootView.findViewById(id);
      if (ivMoreIcon == null) {
        break missingId;
      }

      id = R.id.iv_result_img;
      ImageView ivResultImg = rootView.findViewById(id);
      if (ivResultImg == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tv_more_content;
      TextView tvMoreContent = rootView.findViewById(id);
      if (tvMoreContent == null) {
        break missingId;
      }

      id = R.id.tv_more_hint;
      TextView tvMoreHint = rootView.findViewById(id);
      if (tvMoreHint == null) {
        break missingId;
      }

      id = R.id.tv_more_tick;
      TextView tvMoreTick = rootView.findViewById(id);
      if (tvMoreTick == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView tvPayResult = rootView.findViewById(id);
      if (tvPayResult == null) {
        break missingId;
      }

      // Here the root itself must be a LinearLayout; a different root class passes all lookups and
      // then throws ClassCastException at this cast.
      return new ActivityPayResultBinding((LinearLayout) rootView, btnComplete, btnShowMore,
          ivMoreIcon, ivResultImg, rlMore, tvMoreContent, tvMoreHint, tvMoreTick, tvPayResult);
    }
    // For instance, if only tv_more_tick is absent, the first seven lookups pass, id is left at
    // R.id.tv_more_tick, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
