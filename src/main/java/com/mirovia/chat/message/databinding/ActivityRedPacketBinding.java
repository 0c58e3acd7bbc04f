/*
 * Holds typed references to the fifteen views of the activity_red_packet layout under its
 * RelativeLayout root: a Button, three ImageViews, two LinearLayouts, seven TextViews and two
 * ViewStubs. inflate builds the tree, and bind resolves each id in declaration order and throws on
 * the first absent one. The resulting holder keeps every reference in final fields.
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

public final class ActivityRedPacketBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only Button field, and the first view bind searches for.
   */
  @NonNull
  public final Button btnReceiveGold;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final ImageView ivRedPacketClose;

  @NonNull
  public final ImageView ivRedPacketOpen;

  /**
   * linearCloseState and linearOpenState are separate containers; bind requires only that both
   * exist, not which one is visible.
   */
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
   * A ViewStub field keeps pointing at the stub itself. Once the stub is inflated it is removed
   * from the hierarchy, so the inflated content must be reached through the view its inflate call
   * returns, not through this field.
   */
  @NonNull
  public final ViewStub vsChatGuide;

  @NonNull
  public final ViewStub vsChatReward;

  /**
   * Only bind calls this, after every view has been found, so no argument is null.
   */
  private ActivityRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReceiveGold, @NonNull ImageView ivReceive,
      @NonNull ImageView ivRedPacketClose, @NonNull ImageView ivRedPacketOpen,
      @NonNull LinearLayout linearCloseState, @NonNull LinearLayout linearOpenState,
      @NonNull TextView tvInvite, @NonNull TextView tvRedPacketGold,
      @NonNull TextView tvRedPacketGoldTips, @NonNull TextView tvRedPacketPrice,
      @NonNull TextView tvRedPacketPurpose, @NonNull TextView tvRedPacketText,
      @NonNull TextView tvRedPacketUnit, @NonNull ViewStub vsChatGuide,
      @NonNull ViewStub vsChatReward) {
    this.rootView = rootView;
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
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is declined so the call returns the layout root rather than parent; the root is
    // added to parent below only if asked.
    View root = inflater.inflate(R.layout.activity_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a break leaves id naming the first missing view.
    // For example, if the layout lacks tv_red_packet_price, the first nine lookups succeed, id
    // holds R.id.tv_red_packet_price, and the last five are never tried.
    missingId: {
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

      // Reached only after all fifteen lookups succeed; the cast requires the layout's root to be
      // a RelativeLayout.
      return new ActivityRedPacketBinding((RelativeLayout) rootView, btnReceiveGold, ivReceive,
          ivRedPacketClose, ivRedPacketOpen, linearCloseState, linearOpenState, tvInvite,
          tvRedPacketGold, tvRedPacketGoldTips, tvRedPacketPrice, tvRedPacketPurpose,
          tvRedPacketText, tvRedPacketUnit, vsChatGuide, vsChatReward);
    }
    // Converts the missing numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
