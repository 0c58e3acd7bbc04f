/*
 * Binds the include_seal layout: a button, two images and three text views, held as public final
 * fields next to the LinearLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind resolves the six children in a fixed order, starting with the button, and
 * either builds the binding or throws with the name of the first id it could not find. A binding
 * is therefore complete or never created.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class IncludeSealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so its absence is reported ahead of any missing image or text view.
   */
  @NonNull
  public final Button btnSeal;

  @NonNull
  public final ImageView ivSealBg;

  @NonNull
  public final ImageView ivSealLogo;

  @NonNull
  public final TextView tvSealPrice;

  @NonNull
  public final TextView tvSealTime;

  @NonNull
  public final TextView tvSealTitle;

  private IncludeSealBinding(@NonNull LinearLayout rootView, @NonNull Button btnSeal,
      @NonNull ImageView ivSealBg, @NonNull ImageView ivSealLogo, @NonNull TextView tvSealPrice,
      @NonNull TextView tvSealTime, @NonNull TextView tvSealTitle) {
    this.rootView = rootView;
    this.btnSeal = btnSeal;
    this.ivSealBg = ivSealBg;
    this.ivSealLogo = ivSealLogo;
    this.tvSealPrice = tvSealPrice;
    this.tvSealTime = tvSealTime;
    this.tvSealTitle = tvSealTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to add the root and supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater only shapes the layout params. addView attaches the root when
    // attachToParent is true, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.include_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSealBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups in order, each recording its id first, so the break passes on the id that
    // failed. For example, if btnSeal, ivSealBg and ivSealLogo resolve but tvSealPrice does not,
    // the message names tvSealPrice and the two time and title views are not searched.
    missingId: {
      id = R.id.btnSeal;
      Button btnSeal = rootView.findViewById(id);
      if (btnSeal == null) {
        break missingId;
      }

      id = R.id.ivSealBg;
      ImageView ivSealBg = rootView.findViewById(id);
      if (ivSealBg == null) {
        break missingId;
      }

      id = R.id.ivSealLogo;
      ImageView ivSealLogo = rootView.findViewById(id);
      if (ivSealLogo == null) {
        break missingId;
      }

      id = R.id.tvSealPrice;
      TextView tvSealPrice = rootView.findViewById(id);
      if (tvSealPrice == null) {
        break missingId;
      }

      id = R.id.tvSealTime;
      TextView tvSealTime = rootView.findViewById(id);
      if (tvSealTime == null) {
        break missingId;
      }

      id = R.id.tvSealTitle;
      TextView tvSealTitle = rootView.findViewById(id);
      if (tvSealTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view exception.
      return new IncludeSealBinding((LinearLayout) rootView, btnSeal, ivSealBg, ivSealLogo,
          tvSealPrice, tvSealTime, tvSealTitle);
    }
    // getResourceName gives the full name of the id left by the break, for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
