/*
 * Binds the dialog_user_more_info layout, which has six text views and five plain Views, all found
 * by ID under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind checks
 * each child in a fixed order and either returns an object holding all of them or throws
 * NullPointerException naming the first absent ID. Five of the text views (follow, mute,
 * recommend, report, video call free) each have a View field with a matching suffix, while
 * tvPullBlack has none.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class DialogUserMoreInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvPullBlack;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvVideoCallFree;

  /**
   * The view* fields are plain View, so they expose only View methods unless the caller casts
   * them.
   */
  @NonNull
  public final View viewFollow;

  @NonNull
  public final View viewMute;

  @NonNull
  public final View viewRecommend;

  @NonNull
  public final View viewReport;

  @NonNull
  public final View viewVideoCallFree;

  private DialogUserMoreInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFollow,
      @NonNull TextView tvMute, @NonNull TextView tvPullBlack, @NonNull TextView tvRecommend,
      @NonNull TextView tvReport, @NonNull TextView tvVideoCallFree, @NonNull View viewFollow,
      @NonNull View viewMute, @NonNull View viewRecommend, @NonNull View viewReport,
      @NonNull View viewVideoCallFree) {
    this.rootView = rootView;
    this.tvFollow = tvFollow;
    this.tvMute = tvMute;
    this.tvPullBlack = tvPullBlack;
    this.tvRecommend = tvRecommend;
    this.tvReport = tvReport;
    this.tvVideoCallFree = tvVideoCallFree;
    this.viewFollow = viewFollow;
    this.viewMute = viewMute;
    this.viewRecommend = viewRecommend;
    this.viewReport = viewReport;
    this.viewVideoCallFree = viewVideoCallFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attachment happens by hand only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_user_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserMoreInfoBinding bind(@NonNull View rootView) {
    // After a break, id still holds the failed lookup, which lets the exception name exactly which
    // child is absent.
    int id;
    missingId: {
      // The text views are checked before the plain Views. If both tv_follow and view_follow are
      // missing, only tv_follow is reported.
      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = rootView.findViewById(id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_pull_black;
      TextView tvPullBlack = rootView.findViewById(id);
      if (tvPullBlack == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_video_call_free;
      TextView tvVideoCallFree = rootView.findViewById(id);
      if (tvVideoCallFree == null) {
        break missingId;
      }

      id = R.id.view_follow;
      View viewFollow = rootView.findViewById(id);
      if (viewFollow == null) {
        break missingId;
      }

      id = R.id.view_mute;
      View viewMute = rootView.findViewById(id);
      if (viewMute == null) {
        break missingId;
      }

      id = R.id.view_recommend;
      View viewRecommend = rootView.findViewById(id);
      if (viewRecommend == null) {
        break missingId;
      }

      id = R.id.view_report;
      View viewReport = rootView.findViewById(id);
      if (viewReport == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all eleven children were
      // found.
      id = R.id.view_video_call_free;
      View viewVideoCallFree = rootView.findViewById(id);
      if (viewVideoCallFree == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new DialogUserMoreInfoBinding((ConstraintLayout) rootView, tvFollow, tvMute,
          tvPullBlack, tvRecommend, tvReport, tvVideoCallFree, viewFollow, viewMute, viewRecommend,
          viewReport, viewVideoCallFree);
    }
    // Only a break lands here. The message ends with the resource name, for example
    // package:id/view_mute when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
