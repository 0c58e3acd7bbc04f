/*
 * Binds the popup_intimate_delete layout, a LinearLayout root with one TextView, to a holder
 * class. inflate creates the tree and hands it to bind. bind requires the TextView under
 * R.id.pop_dialog_remove and throws a NullPointerException naming that id if it is absent.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupIntimateDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popDialogRemove;

  private PopupIntimateDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popDialogRemove) {
    this.rootView = rootView;
    this.popDialogRemove = popDialogRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIntimateDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIntimateDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attachment is done by addView when attachToParent is
    // true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_intimate_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIntimateDeleteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // There is one lookup, so the break path can only report pop_dialog_remove.
    missingId: {
      id = R.id.pop_dialog_remove;
      TextView popDialogRemove = rootView.findViewById(id);
      if (popDialogRemove == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new PopupIntimateDeleteBinding((LinearLayout) rootView, popDialogRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
