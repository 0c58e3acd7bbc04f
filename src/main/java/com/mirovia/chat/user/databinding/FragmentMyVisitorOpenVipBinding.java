/*
 * Holds typed references to the root and five child views of the fragment_my_visitor_open_vip
 * layout. Both inflate overloads build the view tree and hand its root to bind, which finds each
 * child by id and only then calls the private constructor. bind can also be called on its own, for
 * a view tree that was inflated elsewhere. All fields are final, so an instance stays tied to the
 * one tree it was bound from.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class FragmentMyVisitorOpenVipBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which hands back this same object on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rivAvatar;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPeopleCount;

  @NonNull
  public final TextView tvVip;

  private FragmentMyVisitorOpenVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rivAvatar, @NonNull TextView textView3, @NonNull TextView tvNickname,
      @NonNull TextView tvPeopleCount, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.rivAvatar = rivAvatar;
    this.textView3 = textView3;
    this.tvNickname = tvNickname;
    this.tvPeopleCount = tvPeopleCount;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVisitorOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root is never attached and its layout_ attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVisitorOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies layout params; the addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_visitor_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVisitorOpenVipBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block and skips the constructor; id always holds the id
    // that failed. For example, if tv_nickname is absent, riv_avatar and textView3 are found, id
    // becomes R.id.tv_nickname, and the thrown message names that id.
    missingId: {
      id = R.id.riv_avatar;
      ImageView rivAvatar = rootView.findViewById(id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_people_count;
      TextView tvPeopleCount = rootView.findViewById(id);
      if (tvPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout,
      // which is a different failure from the missing-id one below.
      return new FragmentMyVisitorOpenVipBinding((ConstraintLayout) rootView, rivAvatar, textView3,
          tvNickname, tvPeopleCount, tvVip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
