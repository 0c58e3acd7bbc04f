/*
 * Binds the views of the include_float_notice layout to typed fields, so callers reach the close
 * icon, the three text views and the root without doing their own lookups. Both inflate overloads
 * end in bind. bind looks up each required child by id and either returns a binding that holds all
 * of them or throws, naming the first id it could not find. The root must be a LinearLayout, and
 * layoutFloatNotice holds that same root object, not a child.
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

public final class IncludeFloatNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView, because bind casts the root itself into this field, so any change
   * made through it changes the root.
   */
  @NonNull
  public final LinearLayout layoutFloatNotice;

  @NonNull
  public final TextView tvNoticeMessage;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvOpenNotice;

  private IncludeFloatNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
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
  public static IncludeFloatNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFloatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without attaching the view. Attaching happens only through addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_float_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFloatNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and id is set before each one, so a break leaves id naming the
    // view that was missing. For example, a layout lacking tvNoticeTitle passes the ivClose and
    // tvNoticeMessage checks and exits with id equal to R.id.tvNoticeTitle.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout, and it is reached
      // only after ivClose has been found.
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

      return new IncludeFloatNoticeBinding((LinearLayout) rootView, ivClose, layoutFloatNotice,
          tvNoticeMessage, tvNoticeTitle, tvOpenNotice);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
