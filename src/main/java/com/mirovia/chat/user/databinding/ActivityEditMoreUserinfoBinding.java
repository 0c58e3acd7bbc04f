/*
 * Holds typed references to the views of the activity_edit_more_userinfo layout so that callers
 * can reach them without repeated lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each required view by ID in a fixed order, wraps the two included
 * layouts in their own binding objects, and builds the instance through the private constructor.
 * If any view is not found, bind throws a NullPointerException naming that view's resource ID, and
 * no partial object is returned.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.viewpager.QMUIFloatLayout;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.ui.widget.ItemTitleView;

public final class ActivityEditMoreUserinfoBinding implements ViewBinding {
  
  /**
   * Root of the inflated tree, reachable only through getRoot; bind casts the given view to
   * ConstraintLayout, so the layout's root must be one.
   */
  private final ConstraintLayout rootView;
  
  public final QMUIFloatLayout flowLivingSituation;
  
  public final ItemTitleView itemMoreInfo;
  
  public final QMUIFloatLayout llCohabitation;
  
  public final QMUIFloatLayout llDating;
  
  /**
   * Holds the binding object for the included progress layout rather than the view itself; its
   * inner views are reached through that object's fields.
   */
  public final LayoutEditPersonalProgressBinding progress;
  
  public final IncludeUserTitleBinding toolbar;
  
  public final TextView tvCohabitation;
  
  public final TextView tvDating;
  
  public final TextView tvLivingSituation;
  
  private ActivityEditMoreUserinfoBinding(ConstraintLayout rootView,
      QMUIFloatLayout flowLivingSituation, ItemTitleView itemMoreInfo,
      QMUIFloatLayout llCohabitation, QMUIFloatLayout llDating,
      LayoutEditPersonalProgressBinding progress, IncludeUserTitleBinding toolbar,
      TextView tvCohabitation, TextView tvDating, TextView tvLivingSituation) {
    this.rootView = rootView;
    this.flowLivingSituation = flowLivingSituation;
    this.itemMoreInfo = itemMoreInfo;
    this.llCohabitation = llCohabitation;
    this.llDating = llDating;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvCohabitation = tvCohabitation;
    this.tvDating = tvDating;
    this.tvLivingSituation = tvLivingSituation;
  }
  
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  
  public static ActivityEditMoreUserinfoBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }
  
  public static ActivityEditMoreUserinfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so that layout parameters are built from it, but the root is attached
    // by hand below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_more_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static ActivityEditMoreUserinfoBinding bind(View rootView) {
    // After a break, this still holds the ID that failed, which the error message after the block
    // uses.
    int id;
    missingId: {
      id = R.id.flow_living_situation;
      QMUIFloatLayout flowLivingSituation = rootView.findViewById(id);
      if (flowLivingSituation == null) {
        break missingId;
      }

      id = R.id.item_more_info;
      ItemTitleView itemMoreInfo = rootView.findViewById(id);
      if (itemMoreInfo == null) {
        break missingId;
      }

      id = R.id.ll_cohabitation;
      QMUIFloatLayout llCohabitation = rootView.findViewById(id);
      if (llCohabitation == null) {
        break missingId;
      }

      id = R.id.ll_dating;
      QMUIFloatLayout llDating = rootView.findViewById(id);
      if (llDating == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // The included layout was found as a plain View and is turned into a nested binding here.
      LayoutEditPersonalProgressBinding binding_progress = LayoutEditPersonalProgressBinding.bind(progress);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeUserTitleBinding binding_toolbar = IncludeUserTitleBinding.bind(toolbar);

      id = R.id.tv_cohabitation;
      TextView tvCohabitation = rootView.findViewById(id);
      if (tvCohabitation == null) {
        break missingId;
      }

      id = R.id.tv_dating;
      TextView tvDating = rootView.findViewById(id);
      if (tvDating == null) {
        break missingId;
      }

      id = R.id.tv_living_situation;
      TextView tvLivingSituation = rootView.findViewById(id);
      if (tvLivingSituation == null) {
        break missingId;
      }

      return new ActivityEditMoreUserinfoBinding((ConstraintLayout) rootView, flowLivingSituation,
          itemMoreInfo, llCohabitation, llDating, binding_progress, binding_toolbar,
          tvCohabitation, tvDating, tvLivingSituation);
    }
    // Example: if only tv_dating is absent, id is left at R.id.tv_dating, and getResourceName
    // returns its package:id/tv_dating form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
