/*
 * Binds the activity_charmlevel layout, exposing an image view, a progress bar, a relative layout,
 * nine text views and two plain views as typed fields. inflate creates the view tree from the
 * layout resource and passes its root to bind. bind looks up the fourteen required ids in order
 * and builds the binding only if every one is present. Otherwise it throws, naming the first id it
 * could not find. The root itself is kept privately and returned by getRoot.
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

public final class ActivityCharmlevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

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
  public final TextView tvCharmLevel;

  @NonNull
  public final TextView tvCharmValue;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvNextLevelDiff;

  /**
   * view and view2 are kept as plain View, so any widget class under those ids passes bind; they
   * give no typed access beyond View.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private and reached only from bind, so each argument here has already passed its null check.
   */
  private ActivityCharmlevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textView10, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView tvCharmLevel, @NonNull TextView tvCharmValue,
      @NonNull TextView tvCurrentLevel, @NonNull TextView tvLevel, @NonNull TextView tvNextLevel,
      @NonNull TextView tvNextLevelDiff, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.textView10 = textView10;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvCharmLevel = tvCharmLevel;
    this.tvCharmValue = tvCharmValue;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvLevel = tvLevel;
    this.tvNextLevel = tvNextLevel;
    this.tvNextLevelDiff = tvNextLevelDiff;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received and cast, the same object that inflate produced
    // or the caller passed in.
    return rootView;
  }

  @NonNull
  public static ActivityCharmlevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharmlevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the layout root itself. With attachToParent
    // true the root is then added to parent, which must therefore be non-null.
    View root = inflater.inflate(R.layout.activity_charmlevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharmlevelBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. A failing check breaks out of the labeled block with id
    // still set, and that value is used below to build the error message.
    int id;
    missingId: {
      // The checks run top to bottom and stop at the first absent view. If iv_avatar is missing,
      // none of the other thirteen ids are looked up and only iv_avatar is reported.
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.progressBar;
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

      id = R.id.tv_charm_level;
      TextView tvCharmLevel = rootView.findViewById(id);
      if (tvCharmLevel == null) {
        break missingId;
      }

      id = R.id.tv_charm_value;
      TextView tvCharmValue = rootView.findViewById(id);
      if (tvCharmValue == null) {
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

      id = R.id.tv_next_level_diff;
      TextView tvNextLevelDiff = rootView.findViewById(id);
      if (tvNextLevelDiff == null) {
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

      // Runs only after all fourteen lookups succeeded. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityCharmlevelBinding((LinearLayout) rootView, ivAvatar, progressBar,
          relativeLayout, textView10, textView6, textView7, tvCharmLevel, tvCharmValue,
          tvCurrentLevel, tvLevel, tvNextLevel, tvNextLevelDiff, view, view2);
    }
    // Converts the id of the missing view to its resource name so the thrown NullPointerException
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
