/*
 * Gives typed access to the views of the activity_edit_hobby_info layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up twenty ids under that root: one
 * ItemTitleView, eight QMUIFloatLayout containers, two included layouts and nine TextViews. The
 * two included layouts are wrapped in their own binding classes. If any lookup returns null, bind
 * throws a NullPointerException with that id's resource name; otherwise the private constructor
 * stores every reference, and callers reach the tree through the public fields and getRoot.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.viewpager.QMUIFloatLayout;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.ui.widget.ItemTitleView;

public final class ActivityEditHobbyInfoBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts its argument to LinearLayout, so
   * binding a view of any other class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemTitleView itemInterest;

  /**
   * First of eight QMUIFloatLayout fields. Each is found under its own id and stored as found; no
   * children are added to it here.
   */
  @NonNull
  public final QMUIFloatLayout labelFloatBookLayout;

  @NonNull
  public final QMUIFloatLayout labelFloatCustomHobbyLayout;

  @NonNull
  public final QMUIFloatLayout labelFloatFoodLayout;

  @NonNull
  public final QMUIFloatLayout labelFloatMovieLayout;

  @NonNull
  public final QMUIFloatLayout labelFloatMusicLayout;

  @NonNull
  public final QMUIFloatLayout labelFloatSportLayout;

  @NonNull
  public final QMUIFloatLayout labelFloatTravelLayout;

  @NonNull
  public final QMUIFloatLayout labelTagFloatLayout;

  /**
   * Holds a nested binding rather than a view. It is built by passing the view with id progress to
   * LayoutEditPersonalProgressBinding.bind.
   */
  @NonNull
  public final LayoutEditPersonalProgressBinding progress;

  /**
   * Built like progress, from the view with id toolbar through IncludeUserTitleBinding.bind.
   */
  @NonNull
  public final IncludeUserTitleBinding toolbar;

  /**
   * First of nine TextView fields. Like every field here, it is final and set once in the
   * constructor.
   */
  @NonNull
  public final TextView tvEditInfoBook;

  @NonNull
  public final TextView tvEditInfoChoice;

  @NonNull
  public final TextView tvEditInfoChoiceSize;

  @NonNull
  public final TextView tvEditInfoFood;

  @NonNull
  public final TextView tvEditInfoMovie;

  @NonNull
  public final TextView tvEditInfoMusic;

  @NonNull
  public final TextView tvEditInfoSport;

  @NonNull
  public final TextView tvEditInfoTravel;

  @NonNull
  public final TextView tvEditPersonality;

  /**
   * Called only from bind, after each argument has passed its null check, so the NonNull marks on
   * the fields hold once construction ends.
   */
  private ActivityEditHobbyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ItemTitleView itemInterest, @NonNull QMUIFloatLayout labelFloatBookLayout,
      @NonNull QMUIFloatLayout labelFloatCustomHobbyLayout,
      @NonNull QMUIFloatLayout labelFloatFoodLayout,
      @NonNull QMUIFloatLayout labelFloatMovieLayout,
      @NonNull QMUIFloatLayout labelFloatMusicLayout,
      @NonNull QMUIFloatLayout labelFloatSportLayout,
      @NonNull QMUIFloatLayout labelFloatTravelLayout,
      @NonNull QMUIFloatLayout labelTagFloatLayout,
      @NonNull LayoutEditPersonalProgressBinding progress, @NonNull IncludeUserTitleBinding toolbar,
      @NonNull TextView tvEditInfoBook, @NonNull TextView tvEditInfoChoice,
      @NonNull TextView tvEditInfoChoiceSize, @NonNull TextView tvEditInfoFood,
      @NonNull TextView tvEditInfoMovie, @NonNull TextView tvEditInfoMusic,
      @NonNull TextView tvEditInfoSport, @NonNull TextView tvEditInfoTravel,
      @NonNull TextView tvEditPersonality) {
    this.rootView = rootView;
    this.itemInterest = itemInterest;
    this.labelFloatBookLayout = labelFloatBookLayout;
    this.labelFloatCustomHobbyLayout = labelFloatCustomHobbyLayout;
    this.labelFloatFoodLayout = labelFloatFoodLayout;
    this.labelFloatMovieLayout = labelFloatMovieLayout;
    this.labelFloatMusicLayout = labelFloatMusicLayout;
    this.labelFloatSportLayout = labelFloatSportLayout;
    this.labelFloatTravelLayout = labelFloatTravelLayout;
    this.labelTagFloatLayout = labelTagFloatLayout;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvEditInfoBook = tvEditInfoBook;
    this.tvEditInfoChoice = tvEditInfoChoice;
    this.tvEditInfoChoiceSize = tvEditInfoChoiceSize;
    this.tvEditInfoFood = tvEditInfoFood;
    this.tvEditInfoMovie = tvEditInfoMovie;
    this.tvEditInfoMusic = tvEditInfoMusic;
    this.tvEditInfoSport = tvEditInfoSport;
    this.tvEditInfoTravel = tvEditInfoTravel;
    this.tvEditPersonality = tvEditPersonality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditHobbyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditHobbyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, which bind casts, rather than the
    // parent. The parent still supplies layout params. Because addView is called on parent below,
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_hobby_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditHobbyInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field order and leave the block at the first null. If both
    // label_float_food_layout and tv_edit_info_music are absent, only label_float_food_layout is
    // reported.
    missingId: {
      id = R.id.item_interest;
      // findViewById is generic, so a view with this id but of another class makes the assignment
      // throw ClassCastException instead of yielding null.
      ItemTitleView itemInterest = rootView.findViewById(id);
      if (itemInterest == null) {
        break missingId;
      }

      id = R.id.label_float_book_layout;
      QMUIFloatLayout labelFloatBookLayout = rootView.findViewById(id);
      if (labelFloatBookLayout == null) {
        break missingId;
      }

      id = R.id.label_float_custom_hobby_layout;
      QMUIFloatLayout labelFloatCustomHobbyLayout = rootView.findViewById(id);
      if (labelFloatCustomHobbyLayout == null) {
        break missingId;
      }

      id = R.id.label_float_food_layout;
      QMUIFloatLayout labelFloatFoodLayout = rootView.findViewById(id);
      if (labelFloatFoodLayout == null) {
        break missingId;
      }

      id = R.id.label_float_movie_layout;
      QMUIFloatLayout labelFloatMovieLayout = rootView.findViewById(id);
      if (labelFloatMovieLayout == null) {
        break missingId;
      }

      id = R.id.label_float_music_layout;
      QMUIFloatLayout labelFloatMusicLayout = rootView.findViewById(id);
      if (labelFloatMusicLayout == null) {
        break missingId;
      }

      id = R.id.label_float_sport_layout;
      QMUIFloatLayout labelFloatSportLayout = rootView.findViewById(id);
      if (labelFloatSportLayout == null) {
        break missingId;
      }

      id = R.id.label_float_travel_layout;
      QMUIFloatLayout labelFloatTravelLayout = rootView.findViewById(id);
      if (labelFloatTravelLayout == null) {
        break missingId;
      }

      id = R.id.label_tag_float_layout;
      QMUIFloatLayout labelTagFloatLayout = rootView.findViewById(id);
      if (labelTagFloatLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      // Taken as a plain View because the typed field is the nested binding built from it on the
      // line after the null check.
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      LayoutEditPersonalProgressBinding binding_progress = LayoutEditPersonalProgressBinding.bind(progress);

      id = R.id.toolbar;
      // Same pattern as progress: a plain View is found first and then wrapped by
      // IncludeUserTitleBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeUserTitleBinding binding_toolbar = IncludeUserTitleBinding.bind(toolbar);

      id = R.id.tv_edit_info_book;
      TextView tvEditInfoBook = rootView.findViewById(id);
      if (tvEditInfoBook == null) {
        break missingId;
      }

      id = R.id.tv_edit_info_choice;
      TextView tvEditInfoChoice = rootView.findViewById(id);
      if (tvEditInfoChoice == null) {
        break missingId;
      }

      id = R.id.tv_edit_info_choice_size;
      TextView tvEditInfoChoiceSize = rootView.findViewById(id);
      if (tvEditInfoChoiceSize == null) {
        break missingId;
      }

      id = R.id.tv_edit_info_food;
      TextView tvEditInfoFood = rootView.findViewById(id);
      if (tvEditInfoFood == null) {
        break missingId;
      }

      id = R.id.tv_edit_info_movie;
      TextView tvEditInfoMovie = rootView.findViewById(id);
      if (tvEditInfoMovie == null) {
        break missingId;
      }

      id = R.id.tv_edit_info_music;
      TextView tvEditInfoMusic = rootView.findViewById(id);
      if (tvEditInfoMusic == null) {
        break missingId;
      }

      id = R.id.tv_edit_info_sport;
      TextView tvEditInfoSport = rootView.findViewById(id);
      if (tvEditInfoSport == null) {
        break missingId;
      }

      id = R.id.tv_edit_info_travel;
      TextView tvEditInfoTravel = rootView.findViewById(id);
      if (tvEditInfoTravel == null) {
        break missingId;
      }

      id = R.id.tv_edit_personality;
      TextView tvEditPersonality = rootView.findViewById(id);
      if (tvEditPersonality == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded.
      return new ActivityEditHobbyInfoBinding((LinearLayout) rootView, itemInterest,
          labelFloatBookLayout, labelFloatCustomHobbyLayout, labelFloatFoodLayout,
          labelFloatMovieLayout, labelFloatMusicLayout, labelFloatSportLayout,
          labelFloatTravelLayout, labelTagFloatLayout, binding_progress, binding_toolbar,
          tvEditInfoBook, tvEditInfoChoice, tvEditInfoChoiceSize, tvEditInfoFood, tvEditInfoMovie,
          tvEditInfoMusic, tvEditInfoSport, tvEditInfoTravel, tvEditPersonality);
    }
    // id still holds the failed lookup. For example, after R.id.tv_edit_personality fails,
    // getResourceName gives the full name ending in id/tv_edit_personality, and that name becomes
    // the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
