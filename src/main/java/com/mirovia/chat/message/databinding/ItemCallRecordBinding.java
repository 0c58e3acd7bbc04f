/*
 * Binds the item_call_record layout to typed view references. inflate creates the view tree and
 * hands it to bind, which finds eight required children by id and wraps them, together with the
 * root, in one immutable holder. The root also fills the container field, so the layout's
 * top-level view must be a ConstraintLayout. Any child that cannot be found stops binding with a
 * NullPointerException naming its resource, so callers get either a fully populated binding or
 * none.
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

public final class ItemCallRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * looking up an id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLable;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideo;

  /**
   * Typed as a plain View, so any widget class placed in the layout under id v_online satisfies
   * the lookup.
   */
  @NonNull
  public final View vOnline;

  private ItemCallRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivHead, @NonNull ImageView ivLable,
      @NonNull TextView tvCount, @NonNull TextView tvDesc, @NonNull TextView tvNickname,
      @NonNull TextView tvTime, @NonNull TextView tvVideo, @NonNull View vOnline) {
    this.rootView = rootView;
    this.container = container;
    this.ivHead = ivHead;
    this.ivLable = ivLable;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvVideo = tvVideo;
    this.vOnline = vOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so layout params declared on the root element are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent, while attachment is left to the explicit addView below. The parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_call_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails here with
      // ClassCastException rather than with the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_lable;
      ImageView ivLable = rootView.findViewById(id);
      if (ivLable == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.v_online;
      View vOnline = rootView.findViewById(id);
      if (vOnline == null) {
        break missingId;
      }

      return new ItemCallRecordBinding((ConstraintLayout) rootView, container, ivHead, ivLable,
          tvCount, tvDesc, tvNickname, tvTime, tvVideo, vOnline);
    }
    // id still holds the last id tried, so the message names the first absent view. For example, a
    // layout lacking tv_time yields a name of the form package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
