/*
 * Binds a view_edit_item layout whose views are inflated straight into a caller-supplied parent,
 * exposing an arrow, a name and a value text view. inflate adds the layout's children to the
 * parent and then binds the parent itself, so getRoot returns that parent rather than a view
 * created here.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

import java.util.Objects;

public final class ViewEditItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ViewEditItemBinding(@NonNull View rootView, @NonNull TextView tvArrow,
      @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvArrow = tvArrow;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, since it becomes the root and the inflated views are added into it.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent and no attach flag, inflate attaches the result to parent, so there
    // is no separate root to keep.
    inflater.inflate(R.layout.view_edit_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_arrow, tv_name, tv_value. The first one missing is named in the
    // thrown exception, and later ones are not searched.
    missingId: {
      id = R.id.tv_arrow;
      TextView tvArrow = (TextView) rootView.findViewById(id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ViewEditItemBinding(rootView, tvArrow, tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
