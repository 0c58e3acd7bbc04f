/*
 * Binds the dialog_match_authority layout, whose LinearLayout root holds a certification button
 * and content, next-time and title text views. inflate creates the tree and calls bind, which
 * looks up the four children in order. It either returns an instance holding them or throws
 * NullPointerException naming the first missing one.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class DialogMatchAuthorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCertification;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvTitle;

  private DialogMatchAuthorityBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate makes the call return the layout root while still applying
    // parent's layout params. addView attaches it when requested, so parent must be non-null then.
    View root = inflater.inflate(R.layout.dialog_match_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchAuthorityBinding bind(@NonNull View rootView) {
    int id;
    // id names the view being searched, so a break carries the missing ID out to the message. For
    // example, an absent tv_next_time skips the tv_title lookup.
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

      // The root is cast only here, after all lookups, so a non-LinearLayout root surfaces as
      // ClassCastException only when every child is present.
      return new DialogMatchAuthorityBinding((LinearLayout) rootView, btnCertification, tvContent,
          tvNextTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
