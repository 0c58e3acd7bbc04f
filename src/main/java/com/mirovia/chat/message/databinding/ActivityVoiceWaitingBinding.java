/*
 * Binds the activity_voice_waiting layout to typed fields and wraps its included waiting section
 * in its own IncludeVoiceWaitingBinding. inflate loads the layout and hands the root to bind. bind
 * finds include_title, include_waiting, iv_back and iv_music in that order, and throws a
 * NullPointerException naming the first id it cannot find. The nested binding is built from the
 * include_waiting view before iv_back is looked up, so anything IncludeVoiceWaitingBinding.bind
 * throws propagates ahead of the later checks.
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

public final class ActivityVoiceWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View includeTitle;

  /**
   * Holds the nested binding built from the include_waiting view rather than the bare view.
   */
  @NonNull
  public final IncludeVoiceWaitingBinding includeWaiting;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMusic;

  private ActivityVoiceWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull View includeTitle, @NonNull IncludeVoiceWaitingBinding includeWaiting,
      @NonNull ImageView ivBack, @NonNull ImageView ivMusic) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.includeWaiting = includeWaiting;
    this.ivBack = ivBack;
    this.ivMusic = ivMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so bind always receives the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_voice_waiting, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceWaitingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each break skips the return and leaves id on the lookup that failed.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }

      id = R.id.include_waiting;
      View includeWaiting = rootView.findViewById(id);
      if (includeWaiting == null) {
        break missingId;
      }
      // Runs only after include_waiting was found, so the nested bind never receives null.
      IncludeVoiceWaitingBinding binding_includeWaiting = IncludeVoiceWaitingBinding.bind(includeWaiting);

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = (ImageView) rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityVoiceWaitingBinding((LinearLayout) rootView, includeTitle,
          binding_includeWaiting, ivBack, ivMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
