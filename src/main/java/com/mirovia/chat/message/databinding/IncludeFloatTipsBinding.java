/*
 * Binds the views of the include_float_tips layout to typed fields, with the same field names,
 * types and lookup order as IncludeFloatNoticeBinding but built from a different layout resource.
 * Both inflate overloads inflate the layout and hand the root to bind. bind resolves the close
 * icon and three text views by id and fails on the first one absent. layoutFloatNotice is the root
 * itself, cast to LinearLayout, not a separate child.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class IncludeFloatTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds the root view again under a second name, so it and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutFloatNotice;

  @NonNull
  public final TextView tvNoticeMessage;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvOpenNotice;

  private IncludeFloatTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutFloatNotice, @NonNull TextView tvNoticeMessage,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvOpenNotice) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutFloatNotice = layoutFloatNotice;
    this.tvNoticeMessage = tvNoticeMessage;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOpenNotice = tvOpenNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFloatTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFloatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater only borrows parent for layout params. When
    // attachToParent is true, addView does the attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.include_float_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFloatTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each check sets id before calling findViewById, so breaking out carries the id of the first
    // missing view into the exception below. If ivClose and tvNoticeMessage resolve but
    // tvNoticeTitle does not, id ends as R.id.tvNoticeTitle and tvOpenNotice is never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a LinearLayout, and only once ivClose
      // has been found.
      LinearLayout layoutFloatNotice = (LinearLayout) rootView;

      id = R.id.tvNoticeMessage;
      TextView tvNoticeMessage = rootView.findViewById(id);
      if (tvNoticeMessage == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvOpenNotice;
      TextView tvOpenNotice = rootView.findViewById(id);
      if (tvOpenNotice == null) {
        break missingId;
      }

      return new IncludeFloatTipsBinding((LinearLayout) rootView, ivClose, layoutFloatNotice,
          tvNoticeMessage, tvNoticeTitle, tvOpenNotice);
    }
    // Converts the id left by the break into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
