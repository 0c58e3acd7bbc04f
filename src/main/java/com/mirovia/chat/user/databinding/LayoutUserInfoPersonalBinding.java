/*
 * Wraps the views of the layout_user_info_personal layout in final fields, so callers reach each
 * one by name instead of repeating ID lookups. A caller either inflates the layout through one of
 * the two inflate methods or passes an already inflated view to bind. Both paths end in bind,
 * which finds all 32 child views by ID and passes them to the private constructor. The root must
 * be a LinearLayout and every child must exist, or bind throws before any binding object is
 * created. Once built, the object only holds references and does no further lookups.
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

import com.mirovia.chat.user.R;

public final class LayoutUserInfoPersonalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor. If views are later removed from or
   * replaced in the tree, the field still points at the old view until a new binding is made
   * through bind.
   */
  @NonNull
  public final LinearLayout layoutAcceptDate;

  @NonNull
  public final LinearLayout layoutCohabitation;

  @NonNull
  public final LinearLayout layoutCooking;

  @NonNull
  public final LinearLayout layoutDrinking;

  @NonNull
  public final LinearLayout layoutEmotional;

  @NonNull
  public final LinearLayout layoutLivingInfo;

  @NonNull
  public final LinearLayout layoutPersonAge;

  @NonNull
  public final LinearLayout layoutPersonAnnualIncome;

  @NonNull
  public final LinearLayout layoutPersonCharmPart;

  @NonNull
  public final LinearLayout layoutPersonEdu;

  @NonNull
  public final LinearLayout layoutPersonHeight;

  @NonNull
  public final LinearLayout layoutPersonHometown;

  @NonNull
  public final LinearLayout layoutPersonJob;

  @NonNull
  public final LinearLayout layoutPersonRegion;

  @NonNull
  public final LinearLayout layoutPersonWeight;

  @NonNull
  public final LinearLayout layoutSmoking;

  /**
   * The TextView fields start here. Each is looked up in bind by an ID of the same name and is
   * known to be non-null by the time the constructor runs.
   */
  @NonNull
  public final TextView tvPersonAcceptDate;

  @NonNull
  public final TextView tvPersonAge;

  @NonNull
  public final TextView tvPersonAnnualIncome;

  @NonNull
  public final TextView tvPersonCharmPart;

  @NonNull
  public final TextView tvPersonCohabitation;

  @NonNull
  public final TextView tvPersonCooking;

  @NonNull
  public final TextView tvPersonDrinking;

  @NonNull
  public final TextView tvPersonEdu;

  @NonNull
  public final TextView tvPersonEmotional;

  @NonNull
  public final TextView tvPersonHeight;

  @NonNull
  public final TextView tvPersonHometown;

  @NonNull
  public final TextView tvPersonJob;

  @NonNull
  public final TextView tvPersonLivingInfo;

  @NonNull
  public final TextView tvPersonRegion;

  @NonNull
  public final TextView tvPersonSmoking;

  @NonNull
  public final TextView tvPersonWeight;

  /**
   * Private, so instances come only from bind, which has already checked that none of the 33
   * arguments (the root plus 16 LinearLayouts and 16 TextViews) is null.
   */
  private LayoutUserInfoPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAcceptDate, @NonNull LinearLayout layoutCohabitation,
      @NonNull LinearLayout layoutCooking, @NonNull LinearLayout layoutDrinking,
      @NonNull LinearLayout layoutEmotional, @NonNull LinearLayout layoutLivingInfo,
      @NonNull LinearLayout layoutPersonAge, @NonNull LinearLayout layoutPersonAnnualIncome,
      @NonNull LinearLayout layoutPersonCharmPart, @NonNull LinearLayout layoutPersonEdu,
      @NonNull LinearLayout layoutPersonHeight, @NonNull LinearLayout layoutPersonHometown,
      @NonNull LinearLayout layoutPersonJob, @NonNull LinearLayout layoutPersonRegion,
      @NonNull LinearLayout layoutPersonWeight, @NonNull LinearLayout layoutSmoking,
      @NonNull TextView tvPersonAcceptDate, @NonNull TextView tvPersonAge,
      @NonNull TextView tvPersonAnnualIncome, @NonNull TextView tvPersonCharmPart,
      @NonNull TextView tvPersonCohabitation, @NonNull TextView tvPersonCooking,
      @NonNull TextView tvPersonDrinking, @NonNull TextView tvPersonEdu,
      @NonNull TextView tvPersonEmotional, @NonNull TextView tvPersonHeight,
      @NonNull TextView tvPersonHometown, @NonNull TextView tvPersonJob,
      @NonNull TextView tvPersonLivingInfo, @NonNull TextView tvPersonRegion,
      @NonNull TextView tvPersonSmoking, @NonNull TextView tvPersonWeight) {
    this.rootView = rootView;
    this.layoutAcceptDate = layoutAcceptDate;
    this.layoutCohabitation = layoutCohabitation;
    this.layoutCooking = layoutCooking;
    this.layoutDrinking = layoutDrinking;
    this.layoutEmotional = layoutEmotional;
    this.layoutLivingInfo = layoutLivingInfo;
    this.layoutPersonAge = layoutPersonAge;
    this.layoutPersonAnnualIncome = layoutPersonAnnualIncome;
    this.layoutPersonCharmPart = layoutPersonCharmPart;
    this.layoutPersonEdu = layoutPersonEdu;
    this.layoutPersonHeight = layoutPersonHeight;
    this.layoutPersonHometown = layoutPersonHometown;
    this.layoutPersonJob = layoutPersonJob;
    this.layoutPersonRegion = layoutPersonRegion;
    this.layoutPersonWeight = layoutPersonWeight;
    this.layoutSmoking = layoutSmoking;
    this.tvPersonAcceptDate = tvPersonAcceptDate;
    this.tvPersonAge = tvPersonAge;
    this.tvPersonAnnualIncome = tvPersonAnnualIncome;
    this.tvPersonCharmPart = tvPersonCharmPart;
    this.tvPersonCohabitation = tvPersonCohabitation;
    this.tvPersonCooking = tvPersonCooking;
    this.tvPersonDrinking = tvPersonDrinking;
    this.tvPersonEdu = tvPersonEdu;
    this.tvPersonEmotional = tvPersonEmotional;
    this.tvPersonHeight = tvPersonHeight;
    this.tvPersonHometown = tvPersonHometown;
    this.tvPersonJob = tvPersonJob;
    this.tvPersonLivingInfo = tvPersonLivingInfo;
    this.tvPersonRegion = tvPersonRegion;
    this.tvPersonSmoking = tvPersonSmoking;
    this.tvPersonWeight = tvPersonWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind rather than a new one; this is the view a
    // caller adds to a window or container.
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is therefore inflated with no parent to derive
    // layout parameters from and is left detached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies layout parameters, and attaching is done by the explicit addView below. This way
    // inflate returns the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_user_info_personal, parent, false);
    // If attachToParent is true and parent is null, the addView call runs on null and throws
    // NullPointerException, so callers that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is attached, so if a child is absent the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoPersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is
    // updated before each lookup, so an early exit leaves it holding the ID that was not found.
    // Lookups run in a fixed order: if both layoutCohabitation and tvPersonAge are absent, only
    // layoutCohabitation is reported.
    missingId: {
      id = R.id.layoutAcceptDate;
      // findViewById checks rootView itself and then its descendants and returns the first match
      // it finds. If an ID appears twice in the tree, the field gets whichever view that search
      // reaches first.
      LinearLayout layoutAcceptDate = rootView.findViewById(id);
      if (layoutAcceptDate == null) {
        break missingId;
      }

      id = R.id.layoutCohabitation;
      LinearLayout layoutCohabitation = rootView.findViewById(id);
      if (layoutCohabitation == null) {
        break missingId;
      }

      id = R.id.layoutCooking;
      LinearLayout layoutCooking = rootView.findViewById(id);
      if (layoutCooking == null) {
        break missingId;
      }

      id = R.id.layoutDrinking;
      LinearLayout layoutDrinking = rootView.findViewById(id);
      if (layoutDrinking == null) {
        break missingId;
      }

      id = R.id.layoutEmotional;
      LinearLayout layoutEmotional = rootView.findViewById(id);
      if (layoutEmotional == null) {
        break missingId;
      }

      id = R.id.layoutLivingInfo;
      LinearLayout layoutLivingInfo = rootView.findViewById(id);
      if (layoutLivingInfo == null) {
        break missingId;
      }

      id = R.id.layoutPersonAge;
      LinearLayout layoutPersonAge = rootView.findViewById(id);
      if (layoutPersonAge == null) {
        break missingId;
      }

      id = R.id.layoutPersonAnnualIncome;
      LinearLayout layoutPersonAnnualIncome = rootView.findViewById(id);
      if (layoutPersonAnnualIncome == null) {
        break missingId;
      }

      id = R.id.layoutPersonCharmPart;
      LinearLayout layoutPersonCharmPart = rootView.findViewById(id);
      if (layoutPersonCharmPart == null) {
        break missingId;
      }

      id = R.id.layoutPersonEdu;
      LinearLayout layoutPersonEdu = rootView.findViewById(id);
      if (layoutPersonEdu == null) {
        break missingId;
      }

      id = R.id.layoutPersonHeight;
      LinearLayout layoutPersonHeight = rootView.findViewById(id);
      if (layoutPersonHeight == null) {
        break missingId;
      }

      id = R.id.layoutPersonHometown;
      LinearLayout layoutPersonHometown = rootView.findViewById(id);
      if (layoutPersonHometown == null) {
        break missingId;
      }

      id = R.id.layoutPersonJob;
      LinearLayout layoutPersonJob = rootView.findViewById(id);
      if (layoutPersonJob == null) {
        break missingId;
      }

      id = R.id.layoutPersonRegion;
      LinearLayout layoutPersonRegion = rootView.findViewById(id);
      if (layoutPersonRegion == null) {
        break missingId;
      }

      id = R.id.layoutPersonWeight;
      LinearLayout layoutPersonWeight = rootView.findViewById(id);
      if (layoutPersonWeight == null) {
        break missingId;
      }

      id = R.id.layoutSmoking;
      LinearLayout layoutSmoking = rootView.findViewById(id);
      if (layoutSmoking == null) {
        break missingId;
      }

      // From here the targets are TextViews. A view found under one of these IDs but of an
      // unrelated class fails at the assignment with ClassCastException, not through the
      // missing-ID path.
      id = R.id.tvPersonAcceptDate;
      TextView tvPersonAcceptDate = rootView.findViewById(id);
      if (tvPersonAcceptDate == null) {
        break missingId;
      }

      id = R.id.tvPersonAge;
      TextView tvPersonAge = rootView.findViewById(id);
      if (tvPersonAge == null) {
        break missingId;
      }

      id = R.id.tvPersonAnnualIncome;
      TextView tvPersonAnnualIncome = rootView.findViewById(id);
      if (tvPersonAnnualIncome == null) {
        break missingId;
      }

      id = R.id.tvPersonCharmPart;
      TextView tvPersonCharmPart = rootView.findViewById(id);
      if (tvPersonCharmPart == null) {
        break missingId;
      }

      id = R.id.tvPersonCohabitation;
      TextView tvPersonCohabitation = rootView.findViewById(id);
      if (tvPersonCohabitation == null) {
        break missingId;
      }

      id = R.id.tvPersonCooking;
      TextView tvPersonCooking = rootView.findViewById(id);
      if (tvPersonCooking == null) {
        break missingId;
      }

      id = R.id.tvPersonDrinking;
      TextView tvPersonDrinking = rootView.findViewById(id);
      if (tvPersonDrinking == null) {
        break missingId;
      }

      id = R.id.tvPersonEdu;
      TextView tvPersonEdu = rootView.findViewById(id);
      if (tvPersonEdu == null) {
        break missingId;
      }

      id = R.id.tvPersonEmotional;
      TextView tvPersonEmotional = rootView.findViewById(id);
      if (tvPersonEmotional == null) {
        break missingId;
      }

      id = R.id.tvPersonHeight;
      TextView tvPersonHeight = rootView.findViewById(id);
      if (tvPersonHeight == null) {
        break missingId;
      }

      id = R.id.tvPersonHometown;
      TextView tvPersonHometown = rootView.findViewById(id);
      if (tvPersonHometown == null) {
        break missingId;
      }

      id = R.id.tvPersonJob;
      TextView tvPersonJob = rootView.findViewById(id);
      if (tvPersonJob == null) {
        break missingId;
      }

      id = R.id.tvPersonLivingInfo;
      TextView tvPersonLivingInfo = rootView.findViewById(id);
      if (tvPersonLivingInfo == null) {
        break missingId;
      }

      id = R.id.tvPersonRegion;
      TextView tvPersonRegion = rootView.findViewById(id);
      if (tvPersonRegion == null) {
        break missingId;
      }

      id = R.id.tvPersonSmoking;
      TextView tvPersonSmoking = rootView.findViewById(id);
      if (tvPersonSmoking == null) {
        break missingId;
      }

      id = R.id.tvPersonWeight;
      TextView tvPersonWeight = rootView.findViewById(id);
      if (tvPersonWeight == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout; any other root type throws ClassCastException here, even after every child
      // lookup has passed.
      return new LayoutUserInfoPersonalBinding((LinearLayout) rootView, layoutAcceptDate,
          layoutCohabitation, layoutCooking, layoutDrinking, layoutEmotional, layoutLivingInfo,
          layoutPersonAge, layoutPersonAnnualIncome, layoutPersonCharmPart, layoutPersonEdu,
          layoutPersonHeight, layoutPersonHometown, layoutPersonJob, layoutPersonRegion,
          layoutPersonWeight, layoutSmoking, tvPersonAcceptDate, tvPersonAge, tvPersonAnnualIncome,
          tvPersonCharmPart, tvPersonCohabitation, tvPersonCooking, tvPersonDrinking, tvPersonEdu,
          tvPersonEmotional, tvPersonHeight, tvPersonHometown, tvPersonJob, tvPersonLivingInfo,
          tvPersonRegion, tvPersonSmoking, tvPersonWeight);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so an absent
    // layoutCooking yields a message ending in id/layoutCooking. An ID unknown to the resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, which keeps its @NonNull return type true. Callers
    // that may bind an incomplete tree have to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
