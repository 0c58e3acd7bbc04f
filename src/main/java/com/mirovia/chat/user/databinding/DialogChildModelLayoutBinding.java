/*
 * Binds dialog_child_model_layout, whose ConstraintLayout root holds llContent, tvIKnow and
 * tvSetChildMode, to typed fields. inflate builds the tree and passes it to bind. bind checks
 * ll_content, tv_i_know and tv_set_child_mode in that order, throws a NullPointerException naming
 * the first one missing, and casts the root only at the end.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class DialogChildModelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvSetChildMode;

  private DialogChildModelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvIKnow, @NonNull TextView tvSetChildMode) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvIKnow = tvIKnow;
    this.tvSetChildMode = tvSetChildMode;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers can use constraint APIs on the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildModelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always this layout's ConstraintLayout; when
    // attachToParent is true it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_child_model_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildModelLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // Leaving the block by break skips the constructor; with tv_i_know missing, id holds
    // R.id.tv_i_know and the message carries that id's resource name.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = rootView.findViewById(id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_set_child_mode;
      TextView tvSetChildMode = rootView.findViewById(id);
      if (tvSetChildMode == null) {
        break missingId;
      }

      return new DialogChildModelLayoutBinding((ConstraintLayout) rootView, llContent, tvIKnow,
          tvSetChildMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
