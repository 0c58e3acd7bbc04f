/*
 * Wraps the sign-in panel layout: inflate loads R.layout.include_sign_layout and hands the new
 * view to bind, which looks up a button, a RecyclerView and three TextViews beneath the
 * ConstraintLayout root and stores them in final public fields. Callers then reach the widgets
 * through those fields after one inflate or bind call, with no further lookups. If any of the five
 * lookups fails, bind throws instead of returning a partial object, so every field is non-null
 * once an instance exists.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class IncludeSignLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSign;

  @NonNull
  public final ConstraintLayout constraintLayoutSign;

  @NonNull
  public final RecyclerView recyclerViewSign;

  @NonNull
  public final TextView tvReSign;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final TextView tvSignTitleDay;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private IncludeSignLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSign,
      @NonNull ConstraintLayout constraintLayoutSign, @NonNull RecyclerView recyclerViewSign,
      @NonNull TextView tvReSign, @NonNull TextView tvSignTitle,
      @NonNull TextView tvSignTitleDay) {
    this.rootView = rootView;
    this.btSign = btSign;
    this.constraintLayoutSign = constraintLayoutSign;
    this.recyclerViewSign = recyclerViewSign;
    this.tvReSign = tvReSign;
    this.tvSignTitle = tvSignTitle;
    this.tvSignTitleDay = tvSignTitleDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks for attachment, and passing
    // parent still lets the inflater build the root's layout params from it. Attaching happens on
    // the next step, and a true flag with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.include_sign_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSignLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is assigned before every lookup, so when a break fires it holds the ID of the view just
    // found null; for example, a missing tv_reSign leaves id at R.id.tv_reSign.
    missingId: {
      id = R.id.btSign;
      Button btSign = (Button) rootView.findViewById(id);
      if (btSign == null) {
        break missingId;
      }

      // The root itself serves as this field, so it needs no lookup or null check, and the same
      // object is also stored as rootView.
      ConstraintLayout constraintLayoutSign = (ConstraintLayout) rootView;

      id = R.id.recyclerViewSign;
      RecyclerView recyclerViewSign = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewSign == null) {
        break missingId;
      }

      id = R.id.tv_reSign;
      TextView tvReSign = (TextView) rootView.findViewById(id);
      if (tvReSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = (TextView) rootView.findViewById(id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tvSignTitleDay;
      TextView tvSignTitleDay = (TextView) rootView.findViewById(id);
      if (tvSignTitleDay == null) {
        break missingId;
      }

      return new IncludeSignLayoutBinding((ConstraintLayout) rootView, btSign,
          constraintLayoutSign, recyclerViewSign, tvReSign, tvSignTitle, tvSignTitleDay);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if the ID is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
