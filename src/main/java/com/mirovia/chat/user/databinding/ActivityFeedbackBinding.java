/*
 * Binds the views of the activity_feedback layout: an input field, a list, three text views and a
 * submit control. The inflate overloads inflate the layout and then call bind, which checks six
 * views by ID in field order. The first missing view makes bind throw a NullPointerException
 * naming its resource; otherwise every reference is stored in final fields.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  
  /**
   * bind casts the root to LinearLayout, so the layout must have a LinearLayout as its top
   * element.
   */
  private final LinearLayout rootView;
  
  public final EditText etFeedback;
  
  public final RecyclerView recyclerView;
  
  public final TextView tvContactUs;
  
  public final TextView tvContentNum;
  
  public final TextView tvReportTips;
  
  /**
   * Typed as Button, so callers get Button methods on it without a cast.
   */
  public final Button tvSubmit;
  
  private ActivityFeedbackBinding(LinearLayout rootView, EditText etFeedback,
      RecyclerView recyclerView, TextView tvContactUs, TextView tvContentNum, TextView tvReportTips,
      Button tvSubmit) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.recyclerView = recyclerView;
    this.tvContactUs = tvContactUs;
    this.tvContentNum = tvContentNum;
    this.tvReportTips = tvReportTips;
    this.tvSubmit = tvSubmit;
  }
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
    // Inflates with no container, so no parent-derived layout parameters are applied.
    return inflate(inflater, null, false);
  }
  
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done below only when asked for, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static ActivityFeedbackBinding bind(View rootView) {
    // After a break, this holds the ID that failed, which the message uses.
    int id;
    missingId: {
      id = R.id.et_feedback;
      EditText etFeedback = rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_contentNum;
      TextView tvContentNum = rootView.findViewById(id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tvReportTips;
      TextView tvReportTips = rootView.findViewById(id);
      if (tvReportTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      Button tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, etFeedback, recyclerView,
          tvContactUs, tvContentNum, tvReportTips, tvSubmit);
    }
    // Example: if tv_contentNum is missing, the exception names tv_contentNum's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
