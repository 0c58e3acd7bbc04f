/*
 * Binds the level-display layout, whose root LinearLayout contains fourteen required children: an
 * avatar image, a progress bar, a RelativeLayout, several labels and two plain views. Both inflate
 * overloads end in bind, which walks the ids in a fixed order and stops at the first lookup that
 * returns null. In that case a NullPointerException names the missing id; otherwise the private
 * constructor stores every view in a final field. Order matters for diagnosis: with both tv_level
 * and view2 absent, only tv_level is reported.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ActivityTofflevelBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the fourteen public fields are all looked up beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView nextLevelDiff;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvRichLevel;

  @NonNull
  public final TextView tvRichValue;

  /**
   * Declared as plain View, so the lookup accepts any widget type with this id; view2 is typed the
   * same way.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, so callers obtain instances only from bind; the parameter order matches the lookup
   * order there.
   */
  private ActivityTofflevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView nextLevelDiff, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView10,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView tvCurrentLevel,
      @NonNull TextView tvLevel, @NonNull TextView tvNextLevel, @NonNull TextView tvRichLevel,
      @NonNull TextView tvRichValue, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.nextLevelDiff = nextLevelDiff;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.textView10 = textView10;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvLevel = tvLevel;
    this.tvNextLevel = tvNextLevel;
    this.tvRichLevel = tvRichLevel;
    this.tvRichValue = tvRichValue;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTofflevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTofflevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true the root is added by addView next,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tofflevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTofflevelBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.next_level_diff;
      TextView nextLevelDiff = rootView.findViewById(id);
      if (nextLevelDiff == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The found view is cast to ProgressBar on assignment, so an id tied to another class throws
      // ClassCastException rather than reaching the null check.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = rootView.findViewById(id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = rootView.findViewById(id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_rich_level;
      TextView tvRichLevel = rootView.findViewById(id);
      if (tvRichLevel == null) {
        break missingId;
      }

      id = R.id.tv_rich_value;
      TextView tvRichValue = rootView.findViewById(id);
      if (tvRichValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the LinearLayout cast comes last and fails
      // for any other root type.
      return new ActivityTofflevelBinding((LinearLayout) rootView, ivAvatar, nextLevelDiff,
          progressBar, relativeLayout, textView10, textView6, textView7, tvCurrentLevel, tvLevel,
          tvNextLevel, tvRichLevel, tvRichValue, view, view2);
    }
    // Only the break paths arrive here, with id left at the lookup that failed, and
    // getResourceName turns it into a readable name such as package:id/view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
