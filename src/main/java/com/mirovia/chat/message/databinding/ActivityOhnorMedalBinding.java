/*
 * Holds typed references to the five views of the activity_ohnor_medal layout. Either inflate
 * overload builds the view tree and hands it to bind, which looks up each required view by id and
 * throws on the first one that is absent; otherwise bind returns an immutable holder whose getRoot
 * yields the root LinearLayout.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ActivityOhnorMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMedalBack;

  @NonNull
  public final ImageView ivMedalClose;

  @NonNull
  public final ImageView ivMedalImg;

  @NonNull
  public final TextView tvMedalDesc;

  @NonNull
  public final TextView tvMedalName;

  private ActivityOhnorMedalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMedalBack,
      @NonNull ImageView ivMedalClose, @NonNull ImageView ivMedalImg,
      @NonNull TextView tvMedalDesc, @NonNull TextView tvMedalName) {
    this.rootView = rootView;
    this.ivMedalBack = ivMedalBack;
    this.ivMedalClose = ivMedalClose;
    this.ivMedalImg = ivMedalImg;
    this.tvMedalDesc = tvMedalDesc;
    this.tvMedalName = tvMedalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOhnorMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOhnorMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here because an attached inflate returns the parent rather than
    // the new root. The parent still supplies layout params, and the view is added below only if
    // asked.
    View root = inflater.inflate(R.layout.activity_ohnor_medal, parent, false);
    // A true attachToParent needs a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOhnorMedalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found. For
    // example, if ivMedalBack is found but ivMedalClose is not, id is R.id.ivMedalClose and the
    // three later lookups never run.
    missingId: {
      id = R.id.ivMedalBack;
      ImageView ivMedalBack = rootView.findViewById(id);
      if (ivMedalBack == null) {
        break missingId;
      }

      id = R.id.ivMedalClose;
      ImageView ivMedalClose = rootView.findViewById(id);
      if (ivMedalClose == null) {
        break missingId;
      }

      id = R.id.ivMedalImg;
      ImageView ivMedalImg = rootView.findViewById(id);
      if (ivMedalImg == null) {
        break missingId;
      }

      id = R.id.tvMedalDesc;
      TextView tvMedalDesc = rootView.findViewById(id);
      if (tvMedalDesc == null) {
        break missingId;
      }

      id = R.id.tvMedalName;
      TextView tvMedalName = rootView.findViewById(id);
      if (tvMedalName == null) {
        break missingId;
      }

      return new ActivityOhnorMedalBinding((LinearLayout) rootView, ivMedalBack, ivMedalClose,
          ivMedalImg, tvMedalDesc, tvMedalName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
