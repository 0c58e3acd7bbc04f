/*
 * Holds the child views of the gold-details item layout, a LinearLayout root with a separator view
 * and five text views, as final fields. Each child is found by ID in bind, which both inflate
 * overloads call after inflating item_gold_details. Any missing child stops construction with a
 * NullPointerException carrying that child's resource name.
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

import com.mirovia.chat.user.R;

public final class ItemGoldDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class under split_line.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvTime;

  private ItemGoldDetailsBinding(@NonNull LinearLayout rootView, @NonNull View splitLine,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvFlow,
      @NonNull TextView tvRemain, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.splitLine = splitLine;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvFlow = tvFlow;
    this.tvRemain = tvRemain;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created with no parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gold_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.split_line;
      // A plain View lookup needs no cast, so only a missing split_line, never its type, can fail
      // this step.
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      TextView tvFlow = rootView.findViewById(id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = rootView.findViewById(id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemGoldDetailsBinding((LinearLayout) rootView, splitLine, tvContent, tvDate, tvFlow,
          tvRemain, tvTime);
    }
    // Reached only by a break, so id is always assigned here. It holds the first ID whose lookup
    // gave null, for example tv_remain if that child is absent while the earlier ones are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
