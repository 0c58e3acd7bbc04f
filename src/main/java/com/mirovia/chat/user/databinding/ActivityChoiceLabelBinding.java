/*
 * Binds the activity_choice_label layout, exposing a Material TextInputEditText and the
 * TextInputLayout under textInputLayoutPhone. Both inflate overloads create the view tree and call
 * bind. bind checks for the two ids in order and builds the binding only if both views exist.
 * Otherwise it throws with the name of the first one missing.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirovia.chat.user.R;

public final class ActivityChoiceLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText cetAddHobby;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  /**
   * Only bind calls this, after both views were found, so neither argument can be null here.
   */
  private ActivityChoiceLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText cetAddHobby, @NonNull TextInputLayout textInputLayoutPhone) {
    this.rootView = rootView;
    this.cetAddHobby = cetAddHobby;
    this.textInputLayoutPhone = textInputLayoutPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root carries no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added after inflation, so a
    // true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_choice_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceLabelBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress. If cet_add_hobby is missing, the break leaves id at
    // R.id.cet_add_hobby and textInputLayoutPhone is never checked.
    int id;
    missingId: {
      id = R.id.cet_add_hobby;
      TextInputEditText cetAddHobby = rootView.findViewById(id);
      if (cetAddHobby == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPhone;
      TextInputLayout textInputLayoutPhone = rootView.findViewById(id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout root has another
      // type.
      return new ActivityChoiceLabelBinding((LinearLayout) rootView, cetAddHobby,
          textInputLayoutPhone);
    }
    // Resolves the leftover id to its resource name and throws NullPointerException carrying that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
