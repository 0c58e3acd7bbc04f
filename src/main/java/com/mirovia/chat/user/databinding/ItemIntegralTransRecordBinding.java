/*
 * Binds the integral transaction-record item layout, with a LinearLayout root and the text views
 * tv_content, tv_flow and tv_time, to final fields. The inflate overloads load
 * item_integral_trans_record and hand its root to bind. bind builds the object only after all
 * three lookups succeed.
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

public final class ItemIntegralTransRecordBinding implements ViewBinding {
  /**
   * The view bind received, kept so getRoot can return it for adding to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvTime;

  private ItemIntegralTransRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvFlow, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvFlow = tvFlow;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralTransRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralTransRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_integral_trans_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralTransRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // A break leaves the block with id set to the missing child's ID. For example, a missing
    // tv_flow skips the tv_time lookup and is the one named.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      TextView tvFlow = rootView.findViewById(id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemIntegralTransRecordBinding((LinearLayout) rootView, tvContent, tvFlow, tvTime);
    }
    // getResourceName needs the root's Resources, so the error path reads them from the view
    // passed in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
