/*
 * Binds the new_person_red_packet layout, a RelativeLayout root with sixteen child references: a
 * TextView named btnGet, a Button, three images, two LinearLayouts, seven other text views and two
 * ViewStubs. inflate builds the tree from R.layout.activity_new_person_red_packet and passes it to
 * bind. bind resolves all sixteen ids in declared order and throws on the first one missing. The
 * ViewStub fields point at the placeholders themselves, so any content behind them must be
 * inflated by the caller through those stubs.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ActivityNewPersonRedPacketBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to RelativeLayout, so a tree with another
   * root class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextView even though its id is btn_get, so only TextView members are reachable through
   * it; the view with that id may be any TextView, including a Button.
   */
  @NonNull
  public final TextView btnGet;

  @NonNull
  public final Button btnReceiveGold;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final ImageView ivRedPacketClose;

  @NonNull
  public final ImageView ivRedPacketOpen;

  @NonNull
  public final LinearLayout linearCloseState;

  @NonNull
  public final LinearLayout linearOpenState;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvRedPacketGold;

  @NonNull
  public final TextView tvRedPacketGoldTips;

  @NonNull
  public final TextView tvRedPacketPrice;

  @NonNull
  public final TextView tvRedPacketPurpose;

  @NonNull
  public final TextView tvRedPacketText;

  @NonNull
  public final TextView tvRedPacketUnit;

  /**
   * Holds the stub itself, not its inflated content; ViewStub.inflate replaces the stub in the
   * hierarchy and returns the new view, so callers must keep that returned view, and a second
   * inflate on the same stub throws IllegalStateException because the stub no longer has a parent.
   */
  @NonNull
  public final ViewStub vsChatGuide;

  @NonNull
  public final ViewStub vsChatReward;

  private ActivityNewPersonRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGet, @NonNull Button btnReceiveGold, @NonNull ImageView ivReceive,
      @NonNull ImageView ivRedPacketClose, @NonNull ImageView ivRedPacketOpen,
      @NonNull LinearLayout linearCloseState, @NonNull LinearLayout linearOpenState,
      @NonNull TextView tvInvite, @NonNull TextView tvRedPacketGold,
      @NonNull TextView tvRedPacketGoldTips, @NonNull TextView tvRedPacketPrice,
      @NonNull TextView tvRedPacketPurpose, @NonNull TextView tvRedPacketText,
      @NonNull TextView tvRedPacketUnit, @NonNull ViewStub vsChatGuide,
      @NonNull ViewStub vsChatReward) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.btnReceiveGold = btnReceiveGold;
    this.ivReceive = ivReceive;
    this.ivRedPacketClose = ivRedPacketClose;
    this.ivRedPacketOpen = ivRedPacketOpen;
    this.linearCloseState = linearCloseState;
    this.linearOpenState = linearOpenState;
    this.tvInvite = tvInvite;
    this.tvRedPacketGold = tvRedPacketGold;
    this.tvRedPacketGoldTips = tvRedPacketGoldTips;
    this.tvRedPacketPrice = tvRedPacketPrice;
    this.tvRedPacketPurpose = tvRedPacketPurpose;
    this.tvRedPacketText = tvRedPacketText;
    this.tvRedPacketUnit = tvRedPacketUnit;
    this.vsChatGuide = vsChatGuide;
    this.vsChatReward = vsChatReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPersonRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPersonRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps inflate returning the RelativeLayout root that bind casts;
    // attaching is then done by addView, which throws NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_person_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPersonRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: each null lookup breaks out with id still
    // set to the view just searched. For example, if vs_chat_guide is missing, fifteen lookups
    // succeed first, the message names vs_chat_guide, and vs_chat_reward is never checked.
    missingId: {
      id = R.id.btn_get;
      TextView btnGet = rootView.findViewById(id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.btn_receive_gold;
      Button btnReceiveGold = rootView.findViewById(id);
      if (btnReceiveGold == null) {
        break missingId;
      }

      id = R.id.iv_receive;
      ImageView ivReceive = rootView.findViewById(id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_close;
      ImageView ivRedPacketClose = rootView.findViewById(id);
      if (ivRedPacketClose == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_open;
      ImageView ivRedPacketOpen = rootView.findViewById(id);
      if (ivRedPacketOpen == null) {
        break missingId;
      }

      id = R.id.linear_close_state;
      LinearLayout linearCloseState = rootView.findViewById(id);
      if (linearCloseState == null) {
        break missingId;
      }

      id = R.id.linear_open_state;
      LinearLayout linearOpenState = rootView.findViewById(id);
      if (linearOpenState == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_gold;
      TextView tvRedPacketGold = rootView.findViewById(id);
      if (tvRedPacketGold == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_gold_tips;
      TextView tvRedPacketGoldTips = rootView.findViewById(id);
      if (tvRedPacketGoldTips == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_price;
      TextView tvRedPacketPrice = rootView.findViewById(id);
      if (tvRedPacketPrice == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_purpose;
      TextView tvRedPacketPurpose = rootView.findViewById(id);
      if (tvRedPacketPurpose == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_text;
      TextView tvRedPacketText = rootView.findViewById(id);
      if (tvRedPacketText == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_unit;
      TextView tvRedPacketUnit = rootView.findViewById(id);
      if (tvRedPacketUnit == null) {
        break missingId;
      }

      // bind expects the stubs still in place; once a stub is inflated it leaves the hierarchy,
      // and this lookup finds something only if another view carries the same id.
      id = R.id.vs_chat_guide;
      ViewStub vsChatGuide = rootView.findViewById(id);
      if (vsChatGuide == null) {
        break missingId;
      }

      id = R.id.vs_chat_reward;
      ViewStub vsChatReward = rootView.findViewById(id);
      if (vsChatReward == null) {
        break missingId;
      }

      // Every one of the sixteen lookups succeeded to get here, so each field is non-null; the
      // cast is the last step that can fail.
      return new ActivityNewPersonRedPacketBinding((RelativeLayout) rootView, btnGet, btnReceiveGold,
          ivReceive, ivRedPacketClose, ivRedPacketOpen, linearCloseState, linearOpenState, tvInvite,
          tvRedPacketGold, tvRedPacketGoldTips, tvRedPacketPrice, tvRedPacketPurpose, tvRedPacketText,
          tvRedPacketUnit, vsChatGuide, vsChatReward);
    }
    // getResourceName turns the id into a package:id/entry name for the message, and throws
    // Resources.NotFoundException itself if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
