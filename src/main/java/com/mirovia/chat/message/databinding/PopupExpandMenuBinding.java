/*
 * Binds the popup_expand_menu layout to typed references. inflate builds the view tree from the
 * layout resource and hands its root to bind, which looks up two RecyclerViews and two TextViews
 * by id and stores them in one immutable holder. bind can also be called on a root that was
 * inflated elsewhere. A missing child ends in a NullPointerException naming its id, and the root
 * itself must be a LinearLayout.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupExpandMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RecyclerView recyclerViewFeature;

  @NonNull
  public final RecyclerView recyclerViewQuick;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCharacteristicPlay;

  @NonNull
  public final TextView tvQuickEntrance;

  private PopupExpandMenuBinding(@NonNull LinearLayout rootView_,
      @NonNull RecyclerView recyclerViewFeature, @NonNull RecyclerView recyclerViewQuick,
      @NonNull LinearLayout rootView, @NonNull TextView tvCharacteristicPlay,
      @NonNull TextView tvQuickEntrance) {
    this.rootView_ = rootView_;
    this.recyclerViewFeature = recyclerViewFeature;
    this.recyclerViewQuick = recyclerViewQuick;
    this.rootView = rootView;
    this.tvCharacteristicPlay = tvCharacteristicPlay;
    this.tvQuickEntrance = tvQuickEntrance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopupExpandMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExpandMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent only supplies layout params here,
    // and addView below does the attaching. With attachToParent true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.popup_expand_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExpandMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each lookup first stores its id, so when a break leaves the block, id names the view that
    // was not found. For example, if recyclerViewQuick is absent, id is R.id.recyclerViewQuick and
    // the message reports its name.
    missingId: {
      id = R.id.recyclerViewFeature;
      RecyclerView recyclerViewFeature = rootView.findViewById(id);
      if (recyclerViewFeature == null) {
        break missingId;
      }

      id = R.id.recyclerViewQuick;
      RecyclerView recyclerViewQuick = rootView.findViewById(id);
      if (recyclerViewQuick == null) {
        break missingId;
      }

      // The cast runs only after both RecyclerViews are found. If the root is not a LinearLayout,
      // it throws ClassCastException rather than the missing-view error.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = R.id.tvCharacteristicPlay;
      TextView tvCharacteristicPlay = rootView.findViewById(id);
      if (tvCharacteristicPlay == null) {
        break missingId;
      }

      id = R.id.tvQuickEntrance;
      TextView tvQuickEntrance = rootView.findViewById(id);
      if (tvQuickEntrance == null) {
        break missingId;
      }

      return new PopupExpandMenuBinding(rootViewLayout, recyclerViewFeature,
          recyclerViewQuick, rootViewLayout, tvCharacteristicPlay, tvQuickEntrance);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
