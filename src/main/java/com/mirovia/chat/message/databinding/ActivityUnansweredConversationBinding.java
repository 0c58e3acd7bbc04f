/*
 * Binds the activity_unanswered_conversation layout, a LinearLayout root holding a RecyclerView
 * and a SmartRefreshLayout, to typed public fields so callers skip repeated lookups. Both inflate
 * overloads end in bind. bind looks up each required id under the root and then either builds the
 * instance through the private constructor or throws, naming the first id it could not find.
 * Callers keep the returned object and take the inflated tree from getRoot.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUnansweredConversationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is LinearLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView conversationListLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityUnansweredConversationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView conversationListLayout, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.conversationListLayout = conversationListLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnansweredConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, and then adds the
   * root itself when attachToParent is set. In that case parent must be non-null, or addView
   * throws.
   */
  @NonNull
  public static ActivityUnansweredConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unanswered_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when both views are missing only conversationListLayout is
   * reported. A root of a class other than LinearLayout gets past the lookups and then fails the
   * cast with a ClassCastException.
   */
  @NonNull
  public static ActivityUnansweredConversationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.conversationListLayout;
      RecyclerView conversationListLayout = rootView.findViewById(id);
      if (conversationListLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityUnansweredConversationBinding((LinearLayout) rootView,
          conversationListLayout, refreshLayout);
    }
    // getResourceName turns the int id into its full resource name for the message, and it throws
    // Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
