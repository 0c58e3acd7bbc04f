/*
 * Wraps the dialog_antifraud layout, a LinearLayout root holding a Banner from the youth banner
 * library, a Button and two TextViews. inflate builds the tree and passes its root to bind. bind
 * resolves the four children in a fixed order and throws on the first that is missing. A dialog
 * can therefore drive the banner, the confirm button and the two texts through typed fields.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.youth.banner.Banner;

public final class DialogAntifraudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Banner from the com.youth.banner library, stored by reference like the platform views.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogAntifraudBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull Button btnConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAntifraudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAntifraudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, so the returned view is the dialog layout's root. It is
    // attached through addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_antifraud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAntifraudBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.banner;
      // The lookup result is cast to Banner. A view with this id of another type throws
      // ClassCastException instead of being reported as missing.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new DialogAntifraudBinding((LinearLayout) rootView, banner, btnConfirm, tvContent,
          tvTitle);
    }
    // id was last set to the child that was not found, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
