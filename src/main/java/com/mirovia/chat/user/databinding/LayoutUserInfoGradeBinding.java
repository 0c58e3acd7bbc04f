/*
 * Binds the ten child views of layout_user_info_grade, whose top view is a LinearLayout, to typed
 * final fields. inflate builds the tree from the resource, optionally adds it to a parent, and
 * passes it to bind. bind looks up each id in turn and creates the instance only if all ten are
 * found. The first id with no matching view stops the lookups and is reported by resource name in
 * a NullPointerException.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class LayoutUserInfoGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCharmBg;

  @NonNull
  public final ImageView ivCharmIcon;

  @NonNull
  public final ImageView ivNobleMedal;

  @NonNull
  public final ImageView ivRichBg;

  @NonNull
  public final ImageView ivRichIcon;

  @NonNull
  public final LinearLayout layoutCharm;

  @NonNull
  public final LinearLayout layoutNoble;

  @NonNull
  public final LinearLayout layoutRich;

  @NonNull
  public final TextView tvCharm;

  @NonNull
  public final TextView tvRich;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so each field it
   * sets is non-null. Adjacent parameters often share the ImageView or LinearLayout type, so the
   * argument order must match the field list exactly.
   */
  private LayoutUserInfoGradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCharmBg,
      @NonNull ImageView ivCharmIcon, @NonNull ImageView ivNobleMedal,
      @NonNull ImageView ivRichBg, @NonNull ImageView ivRichIcon,
      @NonNull LinearLayout layoutCharm, @NonNull LinearLayout layoutNoble,
      @NonNull LinearLayout layoutRich, @NonNull TextView tvCharm, @NonNull TextView tvRich) {
    this.rootView = rootView;
    this.ivCharmBg = ivCharmBg;
    this.ivCharmIcon = ivCharmIcon;
    this.ivNobleMedal = ivNobleMedal;
    this.ivRichBg = ivRichBg;
    this.ivRichIcon = ivRichIcon;
    this.layoutCharm = layoutCharm;
    this.layoutNoble = layoutNoble;
    this.layoutRich = layoutRich;
    this.tvCharm = tvCharm;
    this.tvRich = tvRich;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The result is detached, and its root carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attachment happens in the next step,
    // which calls addView on parent and so needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_user_info_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoGradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the constructor call and leads to the throw, with id left
    // at the failed lookup. For example, if ivRichBg is absent, the first three views are found,
    // id is R.id.ivRichBg, and the last six lookups never run.
    missingId: {
      id = R.id.ivCharmBg;
      ImageView ivCharmBg = (ImageView) rootView.findViewById(id);
      if (ivCharmBg == null) {
        break missingId;
      }

      id = R.id.ivCharmIcon;
      ImageView ivCharmIcon = (ImageView) rootView.findViewById(id);
      if (ivCharmIcon == null) {
        break missingId;
      }

      id = R.id.ivNobleMedal;
      ImageView ivNobleMedal = (ImageView) rootView.findViewById(id);
      if (ivNobleMedal == null) {
        break missingId;
      }

      id = R.id.ivRichBg;
      ImageView ivRichBg = (ImageView) rootView.findViewById(id);
      if (ivRichBg == null) {
        break missingId;
      }

      id = R.id.ivRichIcon;
      ImageView ivRichIcon = (ImageView) rootView.findViewById(id);
      if (ivRichIcon == null) {
        break missingId;
      }

      id = R.id.layoutCharm;
      LinearLayout layoutCharm = (LinearLayout) rootView.findViewById(id);
      if (layoutCharm == null) {
        break missingId;
      }

      id = R.id.layoutNoble;
      LinearLayout layoutNoble = (LinearLayout) rootView.findViewById(id);
      if (layoutNoble == null) {
        break missingId;
      }

      id = R.id.layoutRich;
      LinearLayout layoutRich = (LinearLayout) rootView.findViewById(id);
      if (layoutRich == null) {
        break missingId;
      }

      id = R.id.tvCharm;
      TextView tvCharm = (TextView) rootView.findViewById(id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tvRich;
      TextView tvRich = (TextView) rootView.findViewById(id);
      if (tvRich == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type surfaces as
      // ClassCastException after all ten children were found.
      return new LayoutUserInfoGradeBinding((LinearLayout) rootView, ivCharmBg, ivCharmIcon,
          ivNobleMedal, ivRichBg, ivRichIcon, layoutCharm, layoutNoble, layoutRich, tvCharm, tvRich);
    }
    // The id is resolved to its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
