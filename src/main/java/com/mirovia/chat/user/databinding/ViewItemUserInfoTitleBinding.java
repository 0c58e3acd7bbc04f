/*
 * Binds the view_item_user_info_title layout into a caller-supplied parent, exposing a Barrier and
 * text views for title, gold, completed and receive. It looks up the same five ids in the same
 * order as ViewItemTitleBinding and differs only in the layout it inflates. bind checks ids, not
 * the layout, so it succeeds on any tree that holds those ids with matching types.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

import java.util.Objects;

public final class ViewItemUserInfoTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTitle;

  private ViewItemUserInfoTitleBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull TextView tvCompleted, @NonNull TextView tvGold, @NonNull TextView tvReceive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.tvCompleted = tvCompleted;
    this.tvGold = tvGold;
    this.tvReceive = tvReceive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemUserInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it serves as the binding's root.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent, since a non-null parent with no attach flag defaults
    // to attaching.
    inflater.inflate(R.layout.view_item_user_info_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItemUserInfoTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it pointing at the failing view. For
    // example, if tv_gold is missing, the message names tv_gold and tv_receive is never looked up.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = (TextView) rootView.findViewById(id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = (TextView) rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = (TextView) rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewItemUserInfoTitleBinding(rootView, barrier, tvCompleted, tvGold, tvReceive,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
