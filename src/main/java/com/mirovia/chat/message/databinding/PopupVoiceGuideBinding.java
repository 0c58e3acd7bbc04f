/*
 * Holds typed references to the LinearLayout root and four child views of the popup_voice_guide
 * layout, so callers skip repeated lookups. Either inflate overload creates the view tree and
 * passes its root to bind. bind finds each child by id in a fixed order and fails on the first
 * missing one. Only after all four are found does it call the private constructor, which sets the
 * final fields once.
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

/**
 * 引导弹窗
 */
public final class PopupVoiceGuideBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. The cast in bind means the layout's top-level view must be a
   * LinearLayout, or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btGoTo;

  @NonNull
  public final ImageView ivHighlight;

  @NonNull
  public final ImageView ivVector;

  @NonNull
  public final TextView tvChatUp;

  private PopupVoiceGuideBinding(@NonNull LinearLayout rootView, @NonNull Button btGoTo,
      @NonNull ImageView ivHighlight, @NonNull ImageView ivVector, @NonNull TextView tvChatUp) {
    this.rootView = rootView;
    this.btGoTo = btGoTo;
    this.ivHighlight = ivHighlight;
    this.ivVector = ivVector;
    this.tvChatUp = tvChatUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVoiceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoiceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the inflated root rather than the
    // parent; the parent still supplies layout params. Attaching is done explicitly below. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_voice_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVoiceGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id still naming that view.
    // For example, if ivHighlight is absent, btGoTo has already passed and id is left as
    // R.id.ivHighlight.
    missingId: {
      id = R.id.btGoTo;
      Button btGoTo = rootView.findViewById(id);
      if (btGoTo == null) {
        break missingId;
      }

      id = R.id.ivHighlight;
      ImageView ivHighlight = rootView.findViewById(id);
      if (ivHighlight == null) {
        break missingId;
      }

      id = R.id.ivVector;
      ImageView ivVector = rootView.findViewById(id);
      if (ivVector == null) {
        break missingId;
      }

      id = R.id.tvChatUp;
      TextView tvChatUp = rootView.findViewById(id);
      if (tvChatUp == null) {
        break missingId;
      }

      return new PopupVoiceGuideBinding((LinearLayout) rootView, btGoTo, ivHighlight, ivVector,
          tvChatUp);
    }
    // Reached only through a break. getResourceName turns the int id into its readable
    // package:type/entry form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
