/*
 * Wraps the dialog_background_tips layout, a LinearLayout root holding one Button, behind a typed
 * field. inflate creates the tree and passes its root to bind. bind looks up the single button,
 * throwing with its resource name if it is absent, and otherwise builds the wrapper.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class DialogBackgroundTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKnow;

  private DialogBackgroundTipsBinding(@NonNull LinearLayout rootView, @NonNull Button btnKnow) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgroundTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackgroundTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind expects. addView
    // attaches it separately, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_background_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgroundTipsBinding bind(@NonNull View rootView) {
    int id = R.id.btn_know;
    Button btnKnow = rootView.findViewById(id);
    // With only one required child, the check throws directly instead of breaking out of a labeled
    // block.
    if (btnKnow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
    return new DialogBackgroundTipsBinding((LinearLayout) rootView, btnKnow);
  }
}
