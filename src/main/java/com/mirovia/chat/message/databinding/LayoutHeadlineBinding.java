/*
 * Binds layout_headline: a LinearLayout root with three text views, for gift text and the sending
 * and receiving nicknames. inflate prepares the root and calls bind, which resolves the three
 * views in turn and throws NullPointerException naming the first missing ID. Success returns an
 * instance whose fields never change.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class LayoutHeadlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGiftText;

  @NonNull
  public final TextView tvReceiveNickname;

  @NonNull
  public final TextView tvSendNickname;

  private LayoutHeadlineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGiftText,
      @NonNull TextView tvReceiveNickname, @NonNull TextView tvSendNickname) {
    this.rootView = rootView;
    this.tvGiftText = tvGiftText;
    this.tvReceiveNickname = tvReceiveNickname;
    this.tvSendNickname = tvSendNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadlineBinding bind(@NonNull View rootView) {
    int id;
    // If tvGiftText exists but tvReceiveNickname does not, the second break fires and the message
    // names tvReceiveNickname; tvSendNickname is then never looked up.
    missingId: {
      id = R.id.tvGiftText;
      TextView tvGiftText = rootView.findViewById(id);
      if (tvGiftText == null) {
        break missingId;
      }

      id = R.id.tvReceiveNickname;
      TextView tvReceiveNickname = rootView.findViewById(id);
      if (tvReceiveNickname == null) {
        break missingId;
      }

      id = R.id.tvSendNickname;
      TextView tvSendNickname = rootView.findViewById(id);
      if (tvSendNickname == null) {
        break missingId;
      }

      return new LayoutHeadlineBinding((LinearLayout) rootView, tvGiftText, tvReceiveNickname,
          tvSendNickname);
    }
    // Only reached through a break, so id here is always the ID of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
