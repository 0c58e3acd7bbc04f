/*
 * Wraps the inflated high_quality_girl layout and holds direct references to its button, three
 * images and four text views, so callers skip repeated findViewById lookups. Callers get an
 * instance in one of two ways: through inflate, which builds the view tree and hands it to bind,
 * or through bind on an existing tree. bind checks each required id and throws before any binding
 * exists if one is absent. All fields are final, so the references stay fixed for the binding's
 * lifetime.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ActivityHighQualityGirlBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the passed view to LinearLayout,
   * so a tree with a different root class raises ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivRealAuth;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMsgText;

  @NonNull
  public final TextView tvNickname;

  private ActivityHighQualityGirlBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivAvatar, @NonNull ImageView ivCancel,
      @NonNull ImageView ivRealAuth, @NonNull TextView tvGender, @NonNull TextView tvGroupName,
      @NonNull TextView tvMsgText, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivAvatar = ivAvatar;
    this.ivCancel = ivCancel;
    this.ivRealAuth = ivRealAuth;
    this.tvGender = tvGender;
    this.tvGroupName = tvGroupName;
    this.tvMsgText = tvMsgText;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighQualityGirlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a container and is never
    // attached; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighQualityGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attachment is done separately below,
    // so parent must be non-null whenever attachToParent is true or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_high_quality_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighQualityGirlBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // set to the first view that was not found; views are checked in declared order and none after
    // a miss are searched.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivRealAuth;
      ImageView ivRealAuth = rootView.findViewById(id);
      if (ivRealAuth == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvMsgText;
      TextView tvMsgText = rootView.findViewById(id);
      if (tvMsgText == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ActivityHighQualityGirlBinding((LinearLayout) rootView, btnConfirm, ivAvatar,
          ivCancel, ivRealAuth, tvGender, tvGroupName, tvMsgText, tvNickname);
    }
    // getResourceName gives a name in the form package:id/entry; for example, if ivCancel is
    // absent the message ends with its name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
