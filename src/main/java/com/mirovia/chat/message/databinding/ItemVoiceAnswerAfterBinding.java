/*
 * Wraps the inflated item_voice_answer_after layout, a FrameLayout holding a progress bar and
 * three text views, so callers get typed references instead of repeated lookups. Either inflate
 * method builds the view tree and hands it to bind, which looks up each child by ID and fails fast
 * if one is absent. bind can also be called directly on a view that is already inflated, and every
 * field is set once in the private constructor.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ItemVoiceAnswerAfterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvMatchAnswer;

  @NonNull
  public final TextView tvPercentage;

  private ItemVoiceAnswerAfterBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAnswer,
      @NonNull TextView tvMatchAnswer, @NonNull TextView tvPercentage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvAnswer = tvAnswer;
    this.tvMatchAnswer = tvMatchAnswer;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceAnswerAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceAnswerAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are computed from it, but attaching is left
    // to the explicit addView below; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_voice_answer_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceAnswerAfterBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so when a break leaves the labelled block it
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_match_answer;
      TextView tvMatchAnswer = rootView.findViewById(id);
      if (tvMatchAnswer == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemVoiceAnswerAfterBinding((FrameLayout) rootView, progressBar, tvAnswer,
          tvMatchAnswer, tvPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
