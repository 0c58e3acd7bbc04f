/*
 * Binds the item_text layout, a LinearLayout root holding a single TextViewCanSelect, to a typed
 * field. The inflate methods inflate the layout and hand the root to bind, which throws with the
 * ID's resource name when that child is absent.
 */
package com.mirovia.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galravan.extension.view_can_select.TextViewCanSelect;
import com.mirovia.beauty.R;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;


  public final TextViewCanSelect type1Name;


  private ItemTextBinding(@NonNull LinearLayout rootView,
      TextViewCanSelect type1Name) {
    this.rootView = rootView;
    this.type1Name = type1Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with false and adding the view by hand keeps the parent's layout params while
      // attaching follows the flag.
      View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    int id;
            id = R.id.type1_name;
          TextViewCanSelect type1Name = rootView.findViewById(id);
      if (type1Name == null) {
              throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }
    // The root is cast to LinearLayout, so binding a view of another type throws
    // ClassCastException.
    return new ItemTextBinding((LinearLayout) rootView, type1Name);
  }
}
