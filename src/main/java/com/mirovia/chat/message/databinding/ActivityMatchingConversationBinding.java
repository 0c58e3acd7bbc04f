/*
 * Binds the matching_conversation layout, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout. inflate creates the tree and passes it to bind. bind finds both views by id
 * and builds the binding, or throws naming the first id it could not find. Callers reach the list
 * and its refresh container through the two final fields, which never change once the binding
 * exists.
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

public final class ActivityMatchingConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView conversationListLayout;

  /**
   * Typed as SmartRefreshLayout, so the view with id refreshLayout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMatchingConversationBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMatchingConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchingConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that inflate returns this layout's root rather than the
    // parent; addView below then attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_matching_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchingConversationBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the refresh layout; if both are absent, the error names
    // conversationListLayout, since the search stops at the first miss.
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

      return new ActivityMatchingConversationBinding((LinearLayout) rootView,
          conversationListLayout, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
