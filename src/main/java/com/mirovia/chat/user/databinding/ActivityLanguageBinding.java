/*
 * Inflates or binds the activity_language layout, exposing its LinearLayout root, a plain View
 * with id line and four OptionView entries. Both inflate overloads end in bind, which looks up
 * line first and then the four options in declared order. It returns a binding only when every
 * lookup succeeds. The first missing id is reported by resource name in a NullPointerException.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.user.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so a widget of any class with id line passes the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Each OptionView field requires the element with the matching id to be an OptionView or a
   * subclass; any other type makes bind throw ClassCastException.
   */
  @NonNull
  public final OptionView optionArabic;

  @NonNull
  public final OptionView optionChinese;

  @NonNull
  public final OptionView optionEnglish;

  @NonNull
  public final OptionView optionIndonesia;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull OptionView optionArabic, @NonNull OptionView optionChinese,
      @NonNull OptionView optionEnglish, @NonNull OptionView optionIndonesia) {
    this.rootView = rootView;
    this.line = line;
    this.optionArabic = optionArabic;
    this.optionChinese = optionChinese;
    this.optionEnglish = optionEnglish;
    this.optionIndonesia = optionIndonesia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    // Attaching is kept separate from inflation so bind always receives the inflated root. A null
    // parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.option_arabic;
      OptionView optionArabic = rootView.findViewById(id);
      if (optionArabic == null) {
        break missingId;
      }

      id = R.id.option_chinese;
      OptionView optionChinese = rootView.findViewById(id);
      if (optionChinese == null) {
        break missingId;
      }

      id = R.id.option_english;
      OptionView optionEnglish = rootView.findViewById(id);
      if (optionEnglish == null) {
        break missingId;
      }

      id = R.id.option_indonesia;
      OptionView optionIndonesia = rootView.findViewById(id);
      if (optionIndonesia == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((LinearLayout) rootView, line, optionArabic, optionChinese,
          optionEnglish, optionIndonesia);
    }
    // Suppose option_english is the only absent id. The lookups for line, option_arabic and
    // option_chinese succeed first, and the message ends in id/option_english.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
