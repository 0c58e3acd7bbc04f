/*
 * Binds the dialog_match_fail layout, which has the same four children as the match-authority
 * binding but a FrameLayout root. bind finds the certification button and the three text views
 * below the root in order, then wraps them with the root. The first lookup that returns null ends
 * the search with NullPointerException naming that ID.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class DialogMatchFailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCertification;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvTitle;

  private DialogMatchFailBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCertification, @NonNull TextView tvContent, @NonNull TextView tvNextTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCertification = btnCertification;
    this.tvContent = tvContent;
    this.tvNextTime = tvNextTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the inflated root is returned and parent only contributes
    // layout params. A true attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_match_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchFailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on break it names the view that was not found, e.g.
    // tv_content when only btn_certification exists.
    missingId: {
      id = R.id.btn_certification;
      Button btnCertification = rootView.findViewById(id);
      if (btnCertification == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_next_time;
      TextView tvNextTime = rootView.findViewById(id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMatchFailBinding((FrameLayout) rootView, btnCertification, tvContent,
          tvNextTime, tvTitle);
    }
    // getResourceName converts that ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
