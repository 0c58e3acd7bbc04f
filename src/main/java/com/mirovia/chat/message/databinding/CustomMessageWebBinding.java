/*
 * Wraps the custom_message_web layout, an ImageView and two TextViews under a LinearLayout root,
 * exposed as typed fields. inflate creates the tree and hands its root to bind. bind looks up the
 * icon, the description and the title in that order and throws at the first missing one. Any
 * binding returned holds all three views.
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

public final class CustomMessageWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWebIcon;

  @NonNull
  public final TextView tvWebDesc;

  @NonNull
  public final TextView tvWebTitle;

  private CustomMessageWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWebIcon,
      @NonNull TextView tvWebDesc, @NonNull TextView tvWebTitle) {
    this.rootView = rootView;
    this.ivWebIcon = ivWebIcon;
    this.tvWebDesc = tvWebDesc;
    this.tvWebTitle = tvWebTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMessageWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMessageWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root instead of parent. That root is
    // what bind needs, and addView attaches it afterwards when attachToParent is true and parent
    // is non-null.
    View root = inflater.inflate(R.layout.custom_message_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMessageWebBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivWebIcon;
      ImageView ivWebIcon = rootView.findViewById(id);
      if (ivWebIcon == null) {
        break missingId;
      }

      // Checked before tvWebTitle, so if both are absent the error names tvWebDesc.
      id = R.id.tvWebDesc;
      TextView tvWebDesc = rootView.findViewById(id);
      if (tvWebDesc == null) {
        break missingId;
      }

      id = R.id.tvWebTitle;
      TextView tvWebTitle = rootView.findViewById(id);
      if (tvWebTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new CustomMessageWebBinding((LinearLayout) rootView, ivWebIcon, tvWebDesc, tvWebTitle);
    }
    // id holds the failed lookup from the break, and getResourceName makes it readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
