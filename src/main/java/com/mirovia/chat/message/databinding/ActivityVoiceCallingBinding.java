/*
 * Binds activity_voice_calling, a LinearLayout root, to two public fields: the view with id
 * include_title and the back ImageView. The inflate overloads delegate to bind. bind looks up
 * include_title and then iv_back, and throws a NullPointerException naming the first one absent.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ActivityVoiceCallingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class carrying the include_title id satisfies the lookup
   * without a cast failure; callers cast it or search inside it themselves.
   */
  @NonNull
  public final View includeTitle;

  @NonNull
  public final ImageView ivBack;

  private ActivityVoiceCallingBinding(@NonNull LinearLayout rootView, @NonNull View includeTitle,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so the parent only supplies layout params, then adds the root when
   * attachToParent is true; parent must be non-null in that case.
   */
  @NonNull
  public static ActivityVoiceCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCallingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's top element is another
      // class.
      return new ActivityVoiceCallingBinding((LinearLayout) rootView, includeTitle, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
