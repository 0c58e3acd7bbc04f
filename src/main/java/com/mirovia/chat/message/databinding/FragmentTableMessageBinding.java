/*
 * Binds the three required views of the fragment_table_message layout, whose root is a
 * FrameLayout: an ImageView, a Material TabLayout and a ViewPager. inflate builds the tree and
 * passes its root to bind. bind returns a binding only when every id resolves, and otherwise
 * throws naming the first missing one.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirovia.chat.message.R;

public final class FragmentTableMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFreeVideoCard;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentTableMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFreeVideoCard, @NonNull TabLayout tablayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivFreeVideoCard = ivFreeVideoCard;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately so that bind always
    // sees the layout root, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_table_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run in this order: image, tab layout, pager. If both tablayout and viewpager are
    // absent, the error names tablayout.
    missingId: {
      id = R.id.iv_free_video_card;
      ImageView ivFreeVideoCard = rootView.findViewById(id);
      if (ivFreeVideoCard == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the passed view to be a FrameLayout; any other root type throws
      // ClassCastException even though all three children were found.
      return new FragmentTableMessageBinding((FrameLayout) rootView, ivFreeVideoCard, tablayout,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
