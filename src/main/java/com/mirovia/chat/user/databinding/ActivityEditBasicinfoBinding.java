/*
 * Gives typed access to the views of the activity_edit_basicinfo layout, so callers never look
 * views up themselves. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required id under that root, wraps the two included layouts in their own
 * binding classes and passes everything to the private constructor. If any id cannot be found,
 * bind throws a NullPointerException naming the first one missing, so a returned instance has
 * every field set.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.ui.widget.EditItemView;
import com.mirovia.chat.user.mvp.ui.widget.ItemTitleView;

public final class ActivityEditBasicinfoBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so binding a view of any other class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditItemView itemAge;

  @NonNull
  public final ItemTitleView itemBasic;

  @NonNull
  public final EditItemView itemEducation;

  @NonNull
  public final EditItemView itemHeight;

  @NonNull
  public final EditItemView itemHometown;

  @NonNull
  public final EditItemView itemIncome;

  @NonNull
  public final EditItemView itemJob;

  @NonNull
  public final EditItemView itemNickname;

  @NonNull
  public final EditItemView itemSex;

  @NonNull
  public final EditItemView itemWeight;

  /**
   * Holds a nested binding, not a view: bind finds the view with id progress and passes it to
   * LayoutEditPersonalProgressBinding.bind.
   */
  @NonNull
  public final LayoutEditPersonalProgressBinding progress;

  /**
   * Built the same way as progress, from the view with id toolbar through
   * IncludeUserTitleBinding.bind.
   */
  @NonNull
  public final IncludeUserTitleBinding toolbar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvSign;

  /**
   * Called only from bind, after every argument has passed its null check, so the NonNull marks on
   * the fields hold once construction ends.
   */
  private ActivityEditBasicinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditItemView itemAge, @NonNull ItemTitleView itemBasic,
      @NonNull EditItemView itemEducation, @NonNull EditItemView itemHeight,
      @NonNull EditItemView itemHometown, @NonNull EditItemView itemIncome,
      @NonNull EditItemView itemJob, @NonNull EditItemView itemNickname,
      @NonNull EditItemView itemSex, @NonNull EditItemView itemWeight,
      @NonNull LayoutEditPersonalProgressBinding progress, @NonNull IncludeUserTitleBinding toolbar,
      @NonNull TextView tvEdit, @NonNull TextView tvMaterial, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.itemAge = itemAge;
    this.itemBasic = itemBasic;
    this.itemEducation = itemEducation;
    this.itemHeight = itemHeight;
    this.itemHometown = itemHometown;
    this.itemIncome = itemIncome;
    this.itemJob = itemJob;
    this.itemNickname = itemNickname;
    this.itemSex = itemSex;
    this.itemWeight = itemWeight;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
    this.tvMaterial = tvMaterial;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached to
   * anything; the caller must add getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityEditBasicinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBasicinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value rather than the parent, which
    // bind's cast relies on, while the parent still supplies layout params. Attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_basicinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBasicinfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Checks run in field order and stop at the first null. If both item_height and item_job are
    // absent, only item_height is reported.
    missingId: {
      id = R.id.item_age;
      // findViewById is generic, so if the view with this id has another class, the assignment
      // throws ClassCastException instead of yielding null.
      EditItemView itemAge = rootView.findViewById(id);
      if (itemAge == null) {
        break missingId;
      }

      id = R.id.item_basic;
      ItemTitleView itemBasic = rootView.findViewById(id);
      if (itemBasic == null) {
        break missingId;
      }

      id = R.id.item_education;
      EditItemView itemEducation = rootView.findViewById(id);
      if (itemEducation == null) {
        break missingId;
      }

      id = R.id.item_height;
      EditItemView itemHeight = rootView.findViewById(id);
      if (itemHeight == null) {
        break missingId;
      }

      id = R.id.item_hometown;
      EditItemView itemHometown = rootView.findViewById(id);
      if (itemHometown == null) {
        break missingId;
      }

      id = R.id.item_income;
      EditItemView itemIncome = rootView.findViewById(id);
      if (itemIncome == null) {
        break missingId;
      }

      id = R.id.item_job;
      EditItemView itemJob = rootView.findViewById(id);
      if (itemJob == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      EditItemView itemNickname = rootView.findViewById(id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_sex;
      EditItemView itemSex = rootView.findViewById(id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.item_weight;
      EditItemView itemWeight = rootView.findViewById(id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.id.progress;
      // Taken as a plain View because the typed field is the nested binding built from it two
      // lines below.
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      LayoutEditPersonalProgressBinding binding_progress = LayoutEditPersonalProgressBinding.bind(progress);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeUserTitleBinding binding_toolbar = IncludeUserTitleBinding.bind(toolbar);

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = rootView.findViewById(id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded.
      return new ActivityEditBasicinfoBinding((ConstraintLayout) rootView, itemAge, itemBasic,
          itemEducation, itemHeight, itemHometown, itemIncome, itemJob, itemNickname, itemSex,
          itemWeight, binding_progress, binding_toolbar, tvEdit, tvMaterial, tvSign);
    }
    // At this point id still holds the failed lookup. For example, after R.id.item_sex fails,
    // getResourceName gives the full name ending in id/item_sex, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
