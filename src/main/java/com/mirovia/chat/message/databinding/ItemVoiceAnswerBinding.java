/*
 * Binds the item_voice_answer layout, whose LinearLayout root holds a check box and a text view,
 * to typed fields. The inflate overloads create the views and delegate to bind. bind resolves both
 * children by ID before the constructor runs, so an instance never exists with a missing child.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ItemVoiceAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxPattern;

  @NonNull
  public final TextView tvSelector;

  private ItemVoiceAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxPattern, @NonNull TextView tvSelector) {
    this.rootView = rootView;
    this.checkBoxPattern = checkBoxPattern;
    this.tvSelector = tvSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-derived layout params; addView then
    // attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // ID, so a layout lacking both views reports checkBoxPattern.
    missingId: {
      id = R.id.checkBoxPattern;
      CheckBox checkBoxPattern = rootView.findViewById(id);
      if (checkBoxPattern == null) {
        break missingId;
      }

      id = R.id.tvSelector;
      TextView tvSelector = rootView.findViewById(id);
      if (tvSelector == null) {
        break missingId;
      }

      return new ItemVoiceAnswerBinding((LinearLayout) rootView, checkBoxPattern, tvSelector);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
