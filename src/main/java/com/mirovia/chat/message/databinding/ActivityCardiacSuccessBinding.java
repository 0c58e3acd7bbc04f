/*
 * Binds the activity_cardiac_success layout, a LinearLayout root holding a confirm button, a close
 * image and a RecyclerView, to final typed fields. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent, then delegate to bind. Bind resolves the
 * three children in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ActivityCardiacSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCardiacConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCardiacSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCardiacConfirm, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCardiacConfirm = btnCardiacConfirm;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardiacSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no parent layout params for the root, so the caller
    // must supply them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardiacSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cardiac_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardiacSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCardiacConfirm;
      Button btnCardiacConfirm = rootView.findViewById(id);
      if (btnCardiacConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityCardiacSuccessBinding((LinearLayout) rootView, btnCardiacConfirm, ivClose,
          recyclerView);
    }
    // Turns the numeric id left by the failed lookup into its resource name, such as
    // <package>:id/ivClose when the close image is absent, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
