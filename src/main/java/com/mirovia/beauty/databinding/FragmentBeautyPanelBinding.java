/*
 * Binds the views of the fragment_beauty_panel layout to typed final fields, so callers reach them
 * without repeated lookups. Instances come only from inflate or bind. inflate builds the view tree
 * from R.layout.fragment_beauty_panel, optionally adds it to a parent, and hands the root to bind.
 * bind finds each required child by ID and throws if any is absent. The private constructor only
 * stores what bind found, so every field of a returned instance is non-null and belongs to the
 * tree returned by getRoot.
 */
package com.mirovia.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.beauty.R;

/**
 * Holds one final reference per required view of the layout; an instance is built only after bind
 * has found all of them.
 */
public final class FragmentBeautyPanelBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers handle the whole tree as one unit.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the two seek bars is paired with a progress TextView and a title TextView that follow
   * it in the field list.
   */
  @NonNull
  public final SeekBar beautySeekbar;

  @NonNull
  public final TextView beautySeekbarProgress;

  @NonNull
  public final TextView beautySeekbarTitle;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final SeekBar filterSeekbar;

  @NonNull
  public final TextView filterSeekbarProgress;

  @NonNull
  public final TextView filterSeekbarTitle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FrameLayout llCurrent;

  @NonNull
  public final LinearLayout llTextureLayout;

  @NonNull
  public final ImageView renderCompare;

  @NonNull
  public final LinearLayout reset;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final TextView tvTexture1;

  @NonNull
  public final TextView tvTexture2;

  @NonNull
  public final TextView tvTexture3;

  @NonNull
  public final TextView tvTextureCurrent;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores the references.
   */
  private FragmentBeautyPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar beautySeekbar, @NonNull TextView beautySeekbarProgress,
      @NonNull TextView beautySeekbarTitle, @NonNull RecyclerView dataRecyclerView,
      @NonNull SeekBar filterSeekbar, @NonNull TextView filterSeekbarProgress,
      @NonNull TextView filterSeekbarTitle, @NonNull ImageView ivMore,
      @NonNull FrameLayout llCurrent, @NonNull LinearLayout llTextureLayout,
      @NonNull ImageView renderCompare, @NonNull LinearLayout reset,
      @NonNull RecyclerView tabRecyclerView, @NonNull TextView tvTexture1,
      @NonNull TextView tvTexture2, @NonNull TextView tvTexture3, @NonNull TextView tvTextureCurrent,
      @NonNull View view) {
    this.rootView = rootView;
    this.beautySeekbar = beautySeekbar;
    this.beautySeekbarProgress = beautySeekbarProgress;
    this.beautySeekbarTitle = beautySeekbarTitle;
    this.dataRecyclerView = dataRecyclerView;
    this.filterSeekbar = filterSeekbar;
    this.filterSeekbarProgress = filterSeekbarProgress;
    this.filterSeekbarTitle = filterSeekbarTitle;
    this.ivMore = ivMore;
    this.llCurrent = llCurrent;
    this.llTextureLayout = llTextureLayout;
    this.renderCompare = renderCompare;
    this.reset = reset;
    this.tabRecyclerView = tabRecyclerView;
    this.tvTexture1 = tvTexture1;
    this.tvTexture2 = tvTexture2;
    this.tvTexture3 = tvTexture3;
    this.tvTextureCurrent = tvTextureCurrent;
    this.view = view;
  }

  /**
   * Returns the same view that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no LayoutParams from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentBeautyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeautyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, even when a parent is given, lets the parent supply
    // LayoutParams while the explicit addView below decides attachment; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_beauty_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is also public, so callers that already have an inflated view can use it directly.
    return bind(root);
  }

  /**
   * Looks up the IDs one at a time in a fixed order, keeping the current ID in id; the first null
   * lookup breaks out of the labeled block, so the ID reported is always the earliest missing one
   * in that order.
   */
  @NonNull
  public static FragmentBeautyPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block never ends normally: it either returns a binding or is left by break missingId,
    // which falls through to the throw.
    missingId: {
      id = R.id.beauty_seekbar;
      SeekBar beautySeekbar = rootView.findViewById(id);
      if (beautySeekbar == null) {
        // For example, if beauty_seekbar is absent, id still holds R.id.beauty_seekbar and no
        // further lookups run.
        break missingId;
      }

      id = R.id.beauty_seekbar_progress;
      TextView beautySeekbarProgress = rootView.findViewById(id);
      if (beautySeekbarProgress == null) {
        break missingId;
      }

      id = R.id.beauty_seekbar_title;
      TextView beautySeekbarTitle = rootView.findViewById(id);
      if (beautySeekbarTitle == null) {
        break missingId;
      }

      id = R.id.data_recycler_view;
      RecyclerView dataRecyclerView = rootView.findViewById(id);
      if (dataRecyclerView == null) {
        break missingId;
      }

      id = R.id.filter_seekbar;
      SeekBar filterSeekbar = rootView.findViewById(id);
      if (filterSeekbar == null) {
        break missingId;
      }

      id = R.id.filter_seekbar_progress;
      TextView filterSeekbarProgress = rootView.findViewById(id);
      if (filterSeekbarProgress == null) {
        break missingId;
      }

      id = R.id.filter_seekbar_title;
      TextView filterSeekbarTitle = rootView.findViewById(id);
      if (filterSeekbarTitle == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llCurrent;
      FrameLayout llCurrent = rootView.findViewById(id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.llTextureLayout;
      LinearLayout llTextureLayout = rootView.findViewById(id);
      if (llTextureLayout == null) {
        break missingId;
      }

      id = R.id.render_compare;
      ImageView renderCompare = rootView.findViewById(id);
      if (renderCompare == null) {
        break missingId;
      }

      id = R.id.reset;
      LinearLayout reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.tab_recycler_view;
      RecyclerView tabRecyclerView = rootView.findViewById(id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvTexture1;
      TextView tvTexture1 = rootView.findViewById(id);
      if (tvTexture1 == null) {
        break missingId;
      }

      id = R.id.tvTexture2;
      TextView tvTexture2 = rootView.findViewById(id);
      if (tvTexture2 == null) {
        break missingId;
      }

      id = R.id.tvTexture3;
      TextView tvTexture3 = rootView.findViewById(id);
      if (tvTexture3 == null) {
        break missingId;
      }

      id = R.id.tvTextureCurrent;
      TextView tvTextureCurrent = rootView.findViewById(id);
      if (tvTextureCurrent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; if the root is not a ConstraintLayout,
      // the cast throws ClassCastException even though every child was found.
      return new FragmentBeautyPanelBinding((ConstraintLayout) rootView, beautySeekbar,
          beautySeekbarProgress, beautySeekbarTitle, dataRecyclerView, filterSeekbar,
          filterSeekbarProgress, filterSeekbarTitle, ivMore, llCurrent, llTextureLayout,
          renderCompare, reset, tabRecyclerView, tvTexture1, tvTexture2, tvTexture3,
          tvTextureCurrent, view);
    }
    // Turns the numeric ID back into its package-qualified resource name for the message; a local
    // variable may share the label's name because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a layout that lacks any required view fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
