/*
 * Wraps the free chat room layout: a LinearLayout root with a nested LinearLayout, a RecyclerView,
 * a ViewPager2, a FrameLayout, four ImageViews and an UnreadCountTextView, nine views in all. bind
 * finds each one through the root's findViewById, which searches the root and all its descendants,
 * so how deeply a view is nested does not matter. inflate creates the tree and hands its root to
 * bind. bind checks every ID before the private constructor runs, so each public field is non-null
 * and stays fixed to that one tree.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mirovia.chat.message.R;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;

public final class ActivityFreeChatRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleBarGroupInfo;

  /**
   * A FrameLayout, not an ImageView like its neighbors; titleBarGroupRankingUser is a separate
   * ImageView.
   */
  @NonNull
  public final FrameLayout titleBarGroupRanking;

  @NonNull
  public final ImageView titleBarGroupRankingUser;

  @NonNull
  public final ImageView titleBarReturnBtn;

  @NonNull
  public final UnreadCountTextView titleBarUnreadView;

  @NonNull
  public final ImageView titleBarVoiceRoom;

  /**
   * This is ViewPager2 from androidx.viewpager2, not the older ViewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityFreeChatRoomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewTitle, @NonNull LinearLayout titleBar,
      @NonNull ImageView titleBarGroupInfo, @NonNull FrameLayout titleBarGroupRanking,
      @NonNull ImageView titleBarGroupRankingUser, @NonNull ImageView titleBarReturnBtn,
      @NonNull UnreadCountTextView titleBarUnreadView, @NonNull ImageView titleBarVoiceRoom,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.titleBar = titleBar;
    this.titleBarGroupInfo = titleBarGroupInfo;
    this.titleBarGroupRanking = titleBarGroupRanking;
    this.titleBarGroupRankingUser = titleBarGroupRankingUser;
    this.titleBarReturnBtn = titleBarReturnBtn;
    this.titleBarUnreadView = titleBarUnreadView;
    this.titleBarVoiceRoom = titleBarVoiceRoom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; any parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.activity_free_chat_room, parent, false);
    // Requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeChatRoomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported by name if that view is missing.
    int id;
    // Nine lookups run in field order, and the first null breaks out with id still set. Example:
    // if titleBarGroupRanking is missing, the message names it and the five lookups after it are
    // skipped.
    missingId: {
      id = R.id.recyclerViewTitle;
      RecyclerView recyclerViewTitle = rootView.findViewById(id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarGroupInfo;
      ImageView titleBarGroupInfo = rootView.findViewById(id);
      if (titleBarGroupInfo == null) {
        break missingId;
      }

      id = R.id.titleBarGroupRanking;
      FrameLayout titleBarGroupRanking = rootView.findViewById(id);
      if (titleBarGroupRanking == null) {
        break missingId;
      }

      id = R.id.titleBarGroupRankingUser;
      ImageView titleBarGroupRankingUser = rootView.findViewById(id);
      if (titleBarGroupRankingUser == null) {
        break missingId;
      }

      id = R.id.titleBarReturnBtn;
      ImageView titleBarReturnBtn = rootView.findViewById(id);
      if (titleBarReturnBtn == null) {
        break missingId;
      }

      id = R.id.titleBarUnreadView;
      UnreadCountTextView titleBarUnreadView = rootView.findViewById(id);
      if (titleBarUnreadView == null) {
        break missingId;
      }

      id = R.id.titleBarVoiceRoom;
      ImageView titleBarVoiceRoom = rootView.findViewById(id);
      if (titleBarVoiceRoom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, otherwise it throws ClassCastException.
      return new ActivityFreeChatRoomBinding((LinearLayout) rootView, recyclerViewTitle, titleBar,
          titleBarGroupInfo, titleBarGroupRanking, titleBarGroupRankingUser, titleBarReturnBtn,
          titleBarUnreadView, titleBarVoiceRoom, viewPager);
    }
    // Builds a readable name from the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
