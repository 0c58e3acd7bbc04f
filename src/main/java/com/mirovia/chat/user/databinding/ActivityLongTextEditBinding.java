/*
 * Inflates or binds the activity_long_text_edit layout, holding its ConstraintLayout root together
 * with an EditText, a SwitchButton and a TextView found by id. bind checks them in that order and
 * builds the binding only when all three exist. Otherwise it throws NullPointerException with the
 * first missing id's resource name.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityLongTextEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held; bind attaches no listeners to this or any other view.
   */
  @NonNull
  public final EditText editText;

  /**
   * Typed as the library SwitchButton, so the layout's switch_button element must be that class or
   * a subclass.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvCount;

  private ActivityLongTextEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull SwitchButton switchButton, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.editText = editText;
    this.switchButton = switchButton;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLongTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, reaches bind; attaching then goes through
    // addView.
    View root = inflater.inflate(R.layout.activity_long_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongTextEditBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      return new ActivityLongTextEditBinding((ConstraintLayout) rootView, editText, switchButton,
          tvCount);
    }
    // getResourceName yields the full package:type/entry name of the failing id, so the message
    // shows exactly which of the three views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
