/*
 * Binds seven views of layout_user_info_head to typed fields, and the parent container itself
 * serves as the root. inflate adds the layout's views straight into the given parent and then
 * binds on that parent. Because of this, the parent is required, and the instance's root is not a
 * view of the layout. bind searches the given view and its descendants for each id in turn. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.mirovia.chat.commonsdk.widget.VoicePlayView;
import com.mirovia.chat.user.R;

import java.util.Objects;

public final class LayoutUserInfoHeadBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever bind received, which after inflate is the
   * caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final LinearLayout flUserId;

  @NonNull
  public final ImageView ivLable;

  @NonNull
  public final LinearLayout linearFlag;

  @NonNull
  public final ImageView tvHeadAuth;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final VoicePlayView voicePlayView;

  private LayoutUserInfoHeadBinding(@NonNull View rootView, @NonNull ConvenientBanner banner,
      @NonNull LinearLayout flUserId, @NonNull ImageView ivLable, @NonNull LinearLayout linearFlag,
      @NonNull ImageView tvHeadAuth, @NonNull TextView tvUserId,
      @NonNull VoicePlayView voicePlayView) {
    this.rootView = rootView;
    this.banner = banner;
    this.flUserId = flUserId;
    this.ivLable = ivLable;
    this.linearFlag = linearFlag;
    this.tvHeadAuth = tvHeadAuth;
    this.tvUserId = tvUserId;
    this.voicePlayView = voicePlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation, since the layout's
    // views need a container to be added to.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the result to parent, so the layout's views end up inside
    // parent alongside any children it already had.
    inflater.inflate(R.layout.layout_user_info_head, parent);
    // bind searches the whole parent for each id, including children that were present before this
    // call.
    return bind(parent);
  }

  @NonNull
  public static LayoutUserInfoHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Same early-exit pattern as the other bindings: a null lookup breaks here, id keeps that
    // lookup's value, and the code after the block throws. For example, a missing voice_play_view
    // is reported only after the six earlier lookups succeed.
    missingId: {
      id = R.id.banner;
      ConvenientBanner banner = (ConvenientBanner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_user_id;
      LinearLayout flUserId = (LinearLayout) rootView.findViewById(id);
      if (flUserId == null) {
        break missingId;
      }

      id = R.id.iv_lable;
      ImageView ivLable = (ImageView) rootView.findViewById(id);
      if (ivLable == null) {
        break missingId;
      }

      id = R.id.linearFlag;
      LinearLayout linearFlag = (LinearLayout) rootView.findViewById(id);
      if (linearFlag == null) {
        break missingId;
      }

      id = R.id.tvHeadAuth;
      ImageView tvHeadAuth = (ImageView) rootView.findViewById(id);
      if (tvHeadAuth == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = (TextView) rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.voice_play_view;
      VoicePlayView voicePlayView = (VoicePlayView) rootView.findViewById(id);
      if (voicePlayView == null) {
        break missingId;
      }

      // There is no cast on rootView, because the constructor takes a plain View, so a container
      // of any type works as the root.
      return new LayoutUserInfoHeadBinding(rootView, banner, flUserId, ivLable, linearFlag,
          tvHeadAuth, tvUserId, voicePlayView);
    }
    // getResourceName gives the id's readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
