/*
 * Binds the include_voice_answer layout: a RecyclerView and two text views, kept as public final
 * fields beside the LinearLayout root. inflate inflates the layout, attaches it when asked, and
 * hands it to bind. bind looks up the three children in order and returns a full binding, or
 * throws naming the first id not found. The list's adapter and layout manager are not set here, so
 * callers configure recyclerView themselves.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class IncludeVoiceAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAnswerInteraction;

  @NonNull
  public final TextView tvAnswerTitle;

  private IncludeVoiceAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAnswerInteraction,
      @NonNull TextView tvAnswerTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAnswerInteraction = tvAnswerInteraction;
    this.tvAnswerTitle = tvAnswerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVoiceAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVoiceAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false supplies layout params only. When attachToParent is
    // true, addView attaches the root and parent must be non-null.
    View root = inflater.inflate(R.layout.include_voice_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVoiceAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so a break exits with the missing child's id. If
    // recyclerView resolves but tvAnswerInteraction does not, the exception names
    // tvAnswerInteraction and tvAnswerTitle is never searched.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAnswerInteraction;
      TextView tvAnswerInteraction = rootView.findViewById(id);
      if (tvAnswerInteraction == null) {
        break missingId;
      }

      id = R.id.tvAnswerTitle;
      TextView tvAnswerTitle = rootView.findViewById(id);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      // The cast is reached only after all three children are found, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new IncludeVoiceAnswerBinding((LinearLayout) rootView, recyclerView,
          tvAnswerInteraction, tvAnswerTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
