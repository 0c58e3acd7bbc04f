/*
 * Binds content_detail_user_info_bottom, a LinearLayout containing three FrameLayouts and three
 * TextViews, to typed fields. It is used on its own through inflate, which creates the tree and
 * calls bind. It is also used by ActivityUserInfoBinding.bind, which passes the nav_layout view of
 * the larger layout straight to bind. bind checks its six child ids in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ContentDetailUserInfoBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout navChat;

  /**
   * The same object as rootView: bind fills it from the root itself, so the LinearLayout is
   * reachable as a public field while rootView stays private.
   */
  @NonNull
  public final LinearLayout navLayout;

  @NonNull
  public final FrameLayout navPickup;

  @NonNull
  public final FrameLayout navVoiceCall;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvHeartbeat;

  @NonNull
  public final TextView tvVoice;

  private ContentDetailUserInfoBottomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout navChat, @NonNull LinearLayout navLayout, @NonNull FrameLayout navPickup,
      @NonNull FrameLayout navVoiceCall, @NonNull TextView tvChat, @NonNull TextView tvHeartbeat,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.navChat = navChat;
    this.navLayout = navLayout;
    this.navPickup = navPickup;
    this.navVoiceCall = navVoiceCall;
    this.tvChat = tvChat;
    this.tvHeartbeat = tvHeartbeat;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailUserInfoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailUserInfoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps this layout's own root as the result; it is attached
    // afterwards only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.content_detail_user_info_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailUserInfoBottomBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.nav_chat;
      FrameLayout navChat = rootView.findViewById(id);
      if (navChat == null) {
        break missingId;
      }

      // No lookup is made for navLayout; the root is cast directly, so a root of another type
      // throws ClassCastException here, before the remaining ids are checked. id still holds
      // nav_chat, but it is reassigned before the next break can occur.
      LinearLayout navLayout = (LinearLayout) rootView;

      id = R.id.nav_pickup;
      FrameLayout navPickup = rootView.findViewById(id);
      if (navPickup == null) {
        break missingId;
      }

      id = R.id.nav_voice_call;
      FrameLayout navVoiceCall = rootView.findViewById(id);
      if (navVoiceCall == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_heartbeat;
      TextView tvHeartbeat = rootView.findViewById(id);
      if (tvHeartbeat == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      return new ContentDetailUserInfoBottomBinding((LinearLayout) rootView, navChat, navLayout,
          navPickup, navVoiceCall, tvChat, tvHeartbeat, tvVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
