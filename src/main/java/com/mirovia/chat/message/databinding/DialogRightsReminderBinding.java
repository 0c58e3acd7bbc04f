/*
 * Wraps the rights reminder dialog layout, a LinearLayout root holding a continue Button and two
 * TextViews, and exposes them as final fields. inflate creates the hierarchy and hands its root to
 * bind. bind resolves the three ids in order and throws a NullPointerException naming the first
 * one it cannot find.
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

/**
 * <p>This class provides access to the entire hierarchy of a view by ID
 * and ViewBinding.</p>
 */
public final class DialogRightsReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Typed as TextView, so the layout's btn_exit view must be a TextView or a subclass such as
   * Button; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView tvTitle;

  private DialogRightsReminderBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull TextView btnExit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnExit = btnExit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRightsReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRightsReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind.
    // Because attaching happens afterwards, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rights_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRightsReminderBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRightsReminderBinding((LinearLayout) rootView, btnContinue, btnExit,
          tvTitle);
    }
    // Reached only through a break, with id still set to the id that was not found;
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
