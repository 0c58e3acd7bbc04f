/*
 * Binds the item_friends_list_with_conversation layout to seventeen typed child views and its
 * ConstraintLayout root, mixing platform widgets with the custom UnreadCountTextView and
 * AudioWaveView. inflate builds the tree and passes it to bind, which resolves each child by id in
 * field order and only then constructs the holder. The lookups stop at the first id with no
 * matching view and throw a NullPointerException naming it, so later views are not searched. Each
 * field is final and set once in the private constructor, so a binding instance always reflects
 * the tree it was built from.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.AudioWaveView;
import com.mirovia.chat.message.R;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;

public final class ItemFriendsListWithConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conversationAtMsg;

  @NonNull
  public final TextView conversationLastMsg;

  @NonNull
  public final TextView conversationTime;

  /**
   * Must be an UnreadCountTextView or a subclass under id conversation_unread; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UnreadCountTextView conversationUnread;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivFromIcon;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivNobleMedal;

  /**
   * Plain View fields such as this one and vOnline accept whatever widget class the layout uses
   * for their ids.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGenderOld;

  @NonNull
  public final TextView tvIntimate;

  @NonNull
  public final TextView tvNewUserTab;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View vOnline;

  /**
   * Typed as AudioWaveView, so the view under id waveView must be of that class or a subclass.
   */
  @NonNull
  public final AudioWaveView waveView;

  private ItemFriendsListWithConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conversationAtMsg, @NonNull TextView conversationLastMsg,
      @NonNull TextView conversationTime, @NonNull UnreadCountTextView conversationUnread,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivFromIcon, @NonNull ImageView ivHead,
      @NonNull ImageView ivNobleMedal, @NonNull View splitLine, @NonNull TextView tvAuth,
      @NonNull TextView tvFollow, @NonNull TextView tvGenderOld, @NonNull TextView tvIntimate,
      @NonNull TextView tvNewUserTab, @NonNull TextView tvNickname, @NonNull View vOnline,
      @NonNull AudioWaveView waveView) {
    this.rootView = rootView;
    this.conversationAtMsg = conversationAtMsg;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationTime = conversationTime;
    this.conversationUnread = conversationUnread;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivFromIcon = ivFromIcon;
    this.ivHead = ivHead;
    this.ivNobleMedal = ivNobleMedal;
    this.splitLine = splitLine;
    this.tvAuth = tvAuth;
    this.tvFollow = tvFollow;
    this.tvGenderOld = tvGenderOld;
    this.tvIntimate = tvIntimate;
    this.tvNewUserTab = tvNewUserTab;
    this.tvNickname = tvNickname;
    this.vOnline = vOnline;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsListWithConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsListWithConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the parent only supplies layout params. Attachment happens below
    // through addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_friends_list_with_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsListWithConversationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Ids mix naming styles, such as conversation_at_msg beside ivAvatarFrame. Each lookup names
    // its R.id constant exactly as declared in the layout, so an id renamed there must be renamed
    // here as well.
    missingId: {
      id = R.id.conversation_at_msg;
      TextView conversationAtMsg = rootView.findViewById(id);
      if (conversationAtMsg == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      TextView conversationLastMsg = rootView.findViewById(id);
      if (conversationLastMsg == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = rootView.findViewById(id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      UnreadCountTextView conversationUnread = rootView.findViewById(id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = rootView.findViewById(id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_from_icon;
      ImageView ivFromIcon = rootView.findViewById(id);
      if (ivFromIcon == null) {
        break missingId;
      }

      // This item looks up its avatar under the id ivHead, whereas the call record item uses
      // iv_head.
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivNobleMedal;
      ImageView ivNobleMedal = rootView.findViewById(id);
      if (ivNobleMedal == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvGenderOld;
      TextView tvGenderOld = rootView.findViewById(id);
      if (tvGenderOld == null) {
        break missingId;
      }

      id = R.id.tv_intimate;
      TextView tvIntimate = rootView.findViewById(id);
      if (tvIntimate == null) {
        break missingId;
      }

      id = R.id.tvNewUserTab;
      TextView tvNewUserTab = rootView.findViewById(id);
      if (tvNewUserTab == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.v_online;
      View vOnline = rootView.findViewById(id);
      if (vOnline == null) {
        break missingId;
      }

      id = R.id.waveView;
      AudioWaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seventeen lookups succeed.
      return new ItemFriendsListWithConversationBinding((ConstraintLayout) rootView,
          conversationAtMsg, conversationLastMsg, conversationTime, conversationUnread,
          ivAvatarFrame, ivFromIcon, ivHead, ivNobleMedal, splitLine, tvAuth, tvFollow,
          tvGenderOld, tvIntimate, tvNewUserTab, tvNickname, vOnline, waveView);
    }
    // id holds the id of the failing lookup. If only waveView is absent, sixteen lookups succeed
    // before the message names package:id/waveView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
