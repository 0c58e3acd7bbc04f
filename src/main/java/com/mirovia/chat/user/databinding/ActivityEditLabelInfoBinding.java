/*
 * Gives typed access to the four views of the activity_edit_label_info layout. inflate builds the
 * view tree and passes its root to bind. bind finds each id in turn and constructs the binding, or
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.viewpager.QMUIFloatLayout;
import com.mirovia.chat.user.R;

public final class ActivityEditLabelInfoBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts its argument to LinearLayout, so that argument must be the
   * layout's root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIFloatLayout labelFloatLayout;

  @NonNull
  public final QMUIFloatLayout labelTagFloatLayout;

  @NonNull
  public final TextView tvEditInfoChoice;

  @NonNull
  public final TextView tvEditInfoChoiceSize;

  private ActivityEditLabelInfoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIFloatLayout labelFloatLayout, @NonNull QMUIFloatLayout labelTagFloatLayout,
      @NonNull TextView tvEditInfoChoice, @NonNull TextView tvEditInfoChoiceSize) {
    this.rootView = rootView;
    this.labelFloatLayout = labelFloatLayout;
    this.labelTagFloatLayout = labelTagFloatLayout;
    this.tvEditInfoChoice = tvEditInfoChoice;
    this.tvEditInfoChoiceSize = tvEditInfoChoiceSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditLabelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditLabelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind. Attaching is done by hand below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_label_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditLabelInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field order and stop at the first null. If both ids on the tag and choice
    // views are absent, only label_tag_float_layout is named.
    missingId: {
      id = R.id.label_float_layout;
      QMUIFloatLayout labelFloatLayout = rootView.findViewById(id);
      if (labelFloatLayout == null) {
        break missingId;
      }

      id = R.id.label_tag_float_layout;
      QMUIFloatLayout labelTagFloatLayout = rootView.findViewById(id);
      if (labelTagFloatLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit_info_choice;
      TextView tvEditInfoChoice = rootView.findViewById(id);
      if (tvEditInfoChoice == null) {
        break missingId;
      }

      id = R.id.tv_edit_info_choice_size;
      TextView tvEditInfoChoiceSize = rootView.findViewById(id);
      if (tvEditInfoChoiceSize == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new ActivityEditLabelInfoBinding((LinearLayout) rootView, labelFloatLayout,
          labelTagFloatLayout, tvEditInfoChoice, tvEditInfoChoiceSize);
    }
    // Example: if tv_edit_info_choice_size is absent, id still holds it here, and the message ends
    // with id/tv_edit_info_choice_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
