/*
 * Binds the views of the fragment_message layout, including an included sub-layout that is wrapped
 * in its own IncludeFloatTipsBinding. inflate creates the tree, and bind resolves each id in
 * order, returning a binding when all are found or throwing with the first missing id. The root
 * ConstraintLayout is held twice: privately as rootView_ for getRoot, and publicly as rootView.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnRealpersonAuth;

  @NonNull
  public final RecyclerView conversationListLayout;

  @NonNull
  public final LinearLayout linAuth;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Not a view but a nested binding over the included layout found at rl_notify; its child views
   * are reached through this object.
   */
  @NonNull
  public final IncludeFloatTipsBinding rlNotify;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvError;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView_, @NonNull Barrier barrier,
      @NonNull Button btnRealpersonAuth, @NonNull RecyclerView conversationListLayout,
      @NonNull LinearLayout linAuth, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull IncludeFloatTipsBinding rlNotify, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvError) {
    this.rootView_ = rootView_;
    this.barrier = barrier;
    this.btnRealpersonAuth = btnRealpersonAuth;
    this.conversationListLayout = conversationListLayout;
    this.linAuth = linAuth;
    this.refreshLayout = refreshLayout;
    this.rlNotify = rlNotify;
    this.rootView = rootView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back. The parent only supplies layout params
    // until the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_realperson_auth;
      Button btnRealpersonAuth = rootView.findViewById(id);
      if (btnRealpersonAuth == null) {
        break missingId;
      }

      id = R.id.conversationListLayout;
      RecyclerView conversationListLayout = rootView.findViewById(id);
      if (conversationListLayout == null) {
        break missingId;
      }

      id = R.id.lin_auth;
      LinearLayout linAuth = rootView.findViewById(id);
      if (linAuth == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_notify;
      // The include is first found as a plain View, so only its presence is checked here. It is
      // then handed to IncludeFloatTipsBinding.bind, which produces the object stored in rlNotify.
      View rlNotify = rootView.findViewById(id);
      if (rlNotify == null) {
        break missingId;
      }
      IncludeFloatTipsBinding binding_rlNotify = IncludeFloatTipsBinding.bind(rlNotify);

      // Needs no null check because this is the root itself; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The cast argument fills the private rootView_ field and the local rootView_ fills the
      // public rootView field. The names cross over, but both hold the same object.
      return new FragmentMessageBinding((ConstraintLayout) rootView, barrier, btnRealpersonAuth,
          conversationListLayout, linAuth, refreshLayout, binding_rlNotify, rootView_, tvError);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null; for
    // example, R.id.tvError if that is the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
