/*
 * Binds the activity_choice_profession layout, exposing the two RecyclerViews under rl_profession
 * and rl_type. inflate creates the tree and calls bind. bind confirms that both views exist before
 * building the binding. If either is absent it throws, naming the first missing id.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ActivityChoiceProfessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlProfession;

  @NonNull
  public final RecyclerView rlType;

  /**
   * Private; bind is the only path here and has already rejected null views.
   */
  private ActivityChoiceProfessionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlProfession, @NonNull RecyclerView rlType) {
    this.rootView = rootView;
    this.rlProfession = rlProfession;
    this.rlType = rlType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating rather than by the inflater. This keeps bind
    // working on the layout root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choice_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceProfessionBinding bind(@NonNull View rootView) {
    // Holds the id being checked. After a break it identifies the missing view; if rl_profession
    // is absent, rl_type is never looked up.
    int id;
    missingId: {
      id = R.id.rl_profession;
      RecyclerView rlProfession = rootView.findViewById(id);
      if (rlProfession == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RecyclerView rlType = rootView.findViewById(id);
      if (rlType == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other type throws ClassCastException.
      return new ActivityChoiceProfessionBinding((LinearLayout) rootView, rlProfession, rlType);
    }
    // Builds the exception message from the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
