/*
 * Binds a profession choice row: a TextView and a separator View inside a LinearLayout root.
 * inflate loads R.layout.item_choice_profession and hands the view to bind, which finds
 * tv_profession and then v_line. bind returns an instance only if both exist; otherwise it throws
 * with the name of the first one missing.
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

public final class ItemChoiceProfessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final View vLine;

  private ItemChoiceProfessionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProfession, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvProfession = tvProfession;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument serves only for layout params here; attachment, if asked for, is done by
    // addView on the next lines.
    View root = inflater.inflate(R.layout.item_choice_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceProfessionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_profession;
      TextView tvProfession = (TextView) rootView.findViewById(id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is taken as a plain View, so its lookup needs no cast and any view type with this ID
      // is accepted.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemChoiceProfessionBinding((LinearLayout) rootView, tvProfession, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
