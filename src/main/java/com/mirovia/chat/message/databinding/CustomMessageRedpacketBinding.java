/*
 * Wraps the custom_message_redpacket layout, a LinearLayout root with two TextViews, behind typed
 * fields. inflate builds the tree and passes its root to bind. bind looks up the title, then the
 * type view, and throws at the first one it cannot find. Any instance that is returned therefore
 * holds both views.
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

public final class CustomMessageRedpacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRedPacketTitle;

  @NonNull
  public final TextView tvRedPacketType;

  private CustomMessageRedpacketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRedPacketTitle, @NonNull TextView tvRedPacketType) {
    this.rootView = rootView;
    this.tvRedPacketTitle = tvRedPacketTitle;
    this.tvRedPacketType = tvRedPacketType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMessageRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMessageRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The inflater then returns the layout root for bind, and
    // addView attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_message_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMessageRedpacketBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // If both views are absent, only tvRedPacketTitle is reported, since it is checked first.
      id = R.id.tvRedPacketTitle;
      TextView tvRedPacketTitle = rootView.findViewById(id);
      if (tvRedPacketTitle == null) {
        break missingId;
      }

      id = R.id.tvRedPacketType;
      TextView tvRedPacketType = rootView.findViewById(id);
      if (tvRedPacketType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new CustomMessageRedpacketBinding((LinearLayout) rootView, tvRedPacketTitle,
          tvRedPacketType);
    }
    // id holds the lookup that failed, and its resource name identifies it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
