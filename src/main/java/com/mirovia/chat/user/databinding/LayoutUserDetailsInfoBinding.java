/*
 * Inflates or wraps the user-details section layout and exposes its video item view, an entry
 * image, and a set of TextViews. The TextViews come in value and "Tag" pairs for education,
 * wishes, height, home, income, occupation and sex, plus a lone name tag. Both inflate overloads
 * end in bind. bind resolves all seventeen child IDs in a fixed order and returns the holder only
 * if every one is found. Otherwise it throws on the first missing ID. Unlike most of these
 * layouts, this one has a LinearLayout root.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.ui.widget.UserInfoItemTitleView;

public final class LayoutUserDetailsInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and bind rejects any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserInfoItemTitleView itemVideoInfo;

  @NonNull
  public final ImageView ivEntry;

  @NonNull
  public final TextView tvEducational;

  @NonNull
  public final TextView tvEducationalTag;

  @NonNull
  public final TextView tvHeartfeltWishes;

  @NonNull
  public final TextView tvHeartfeltWishesTag;

  /**
   * Pairs with tvHight, not with a field named after height. The ID looked up for it is
   * tv_height_tag.
   */
  @NonNull
  public final TextView tvHeightTag;

  /**
   * The resource ID is tv_hight, so this field tracks that spelling.
   */
  @NonNull
  public final TextView tvHight;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHomeTag;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeTag;

  /**
   * The only "Tag" view without a matching value field in this holder.
   */
  @NonNull
  public final TextView tvNameTag;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvOccupationTag;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexTag;

  /**
   * Parameters follow the same order as the lookups in bind. They are mostly alphabetical by field
   * name, so a new view must be added both here and in the constructor call at the end of bind.
   */
  private LayoutUserDetailsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull UserInfoItemTitleView itemVideoInfo, @NonNull ImageView ivEntry,
      @NonNull TextView tvEducational, @NonNull TextView tvEducationalTag,
      @NonNull TextView tvHeartfeltWishes, @NonNull TextView tvHeartfeltWishesTag,
      @NonNull TextView tvHeightTag, @NonNull TextView tvHight, @NonNull TextView tvHome,
      @NonNull TextView tvHomeTag, @NonNull TextView tvIncome, @NonNull TextView tvIncomeTag,
      @NonNull TextView tvNameTag, @NonNull TextView tvOccupation,
      @NonNull TextView tvOccupationTag, @NonNull TextView tvSex, @NonNull TextView tvSexTag) {
    this.rootView = rootView;
    this.itemVideoInfo = itemVideoInfo;
    this.ivEntry = ivEntry;
    this.tvEducational = tvEducational;
    this.tvEducationalTag = tvEducationalTag;
    this.tvHeartfeltWishes = tvHeartfeltWishes;
    this.tvHeartfeltWishesTag = tvHeartfeltWishesTag;
    this.tvHeightTag = tvHeightTag;
    this.tvHight = tvHight;
    this.tvHome = tvHome;
    this.tvHomeTag = tvHomeTag;
    this.tvIncome = tvIncome;
    this.tvIncomeTag = tvIncomeTag;
    this.tvNameTag = tvNameTag;
    this.tvOccupation = tvOccupation;
    this.tvOccupationTag = tvOccupationTag;
    this.tvSex = tvSex;
    this.tvSexTag = tvSexTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no parent layout parameters. The caller places the root into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attach stays false. The root is added by addView
    // only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserDetailsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups share this labeled block. Each one sets id first, so a break leaves id on
    // the view that was not found.
    missingId: {
      id = R.id.item_video_info;
      UserInfoItemTitleView itemVideoInfo = rootView.findViewById(id);
      if (itemVideoInfo == null) {
        break missingId;
      }

      // iv_entry is also an ID in the personal-interest layout. findViewById here only searches
      // under this root.
      id = R.id.iv_entry;
      ImageView ivEntry = rootView.findViewById(id);
      if (ivEntry == null) {
        break missingId;
      }

      id = R.id.tv_educational;
      TextView tvEducational = rootView.findViewById(id);
      if (tvEducational == null) {
        break missingId;
      }

      id = R.id.tv_educational_tag;
      TextView tvEducationalTag = rootView.findViewById(id);
      if (tvEducationalTag == null) {
        break missingId;
      }

      id = R.id.tv_heartfelt_wishes;
      TextView tvHeartfeltWishes = rootView.findViewById(id);
      if (tvHeartfeltWishes == null) {
        break missingId;
      }

      id = R.id.tv_heartfelt_wishes_tag;
      TextView tvHeartfeltWishesTag = rootView.findViewById(id);
      if (tvHeartfeltWishesTag == null) {
        break missingId;
      }

      // tv_height_tag comes before tv_hight, as in the field order. If both are missing, the error
      // names tv_height_tag.
      id = R.id.tv_height_tag;
      TextView tvHeightTag = rootView.findViewById(id);
      if (tvHeightTag == null) {
        break missingId;
      }

      id = R.id.tv_hight;
      TextView tvHight = rootView.findViewById(id);
      if (tvHight == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_home_tag;
      TextView tvHomeTag = rootView.findViewById(id);
      if (tvHomeTag == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_tag;
      TextView tvIncomeTag = rootView.findViewById(id);
      if (tvIncomeTag == null) {
        break missingId;
      }

      // Searching all seventeen IDs costs one findViewById walk each, which is why the holder
      // keeps the results instead of looking them up again.
      id = R.id.tv_name_tag;
      TextView tvNameTag = rootView.findViewById(id);
      if (tvNameTag == null) {
        break missingId;
      }

      id = R.id.tv_occupation;
      TextView tvOccupation = rootView.findViewById(id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tv_occupation_tag;
      TextView tvOccupationTag = rootView.findViewById(id);
      if (tvOccupationTag == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_tag;
      TextView tvSexTag = rootView.findViewById(id);
      if (tvSexTag == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found. The cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new LayoutUserDetailsInfoBinding((LinearLayout) rootView, itemVideoInfo, ivEntry,
          tvEducational, tvEducationalTag, tvHeartfeltWishes, tvHeartfeltWishesTag, tvHeightTag,
          tvHight, tvHome, tvHomeTag, tvIncome, tvIncomeTag, tvNameTag, tvOccupation,
          tvOccupationTag, tvSex, tvSexTag);
    }
    // For example, if tv_home and tv_income are both missing, checking stops at tv_home. The
    // message then ends with that entry's package:id/tv_home name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
