/*
 * Binds the view_item_title layout, whose views are inflated into a caller-supplied parent: a
 * constraint Barrier and four text views for title, gold, completed and receive. inflate attaches
 * the layout's children to the parent and binds the parent itself, so getRoot is that parent. bind
 * looks the five children up by id in order and throws naming the first one missing.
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

public final class ViewItemTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Held like the text views even though a Barrier only positions other views. bind still fails if
   * it is not found, so the layout must keep this id.
   */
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

  private ViewItemTitleBinding(@NonNull View rootView, @NonNull Barrier barrier,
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
  public static ViewItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null parent and no attach flag adds the views to parent, which is why
    // parent, not a new view, is bound.
    inflater.inflate(R.layout.view_item_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      // The cast to Barrier throws if the view with this id is of a different type.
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

      // Every field is non-null here, since any null lookup would have left the block earlier.
      return new ViewItemTitleBinding(rootView, barrier, tvCompleted, tvGold, tvReceive, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
