/*
 * Binds the activity_privacy layout's LinearLayout root and its two CheckBox children, cb_gift and
 * cb_rich_charm_fans, to final fields, going from inflate to bind to the private constructor.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGift;

  @NonNull
  public final CheckBox cbRichCharmFans;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGift,
      @NonNull CheckBox cbRichCharmFans) {
    this.rootView = rootView;
    this.cbGift = cbGift;
    this.cbRichCharmFans = cbRichCharmFans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the next step adds the root to
    // it.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one the
    // block is left with its id so it can be named in the exception.
    int id;
    missingId: {
      id = R.id.cb_gift;
      CheckBox cbGift = rootView.findViewById(id);
      if (cbGift == null) {
        break missingId;
      }

      id = R.id.cb_rich_charm_fans;
      CheckBox cbRichCharmFans = rootView.findViewById(id);
      if (cbRichCharmFans == null) {
        break missingId;
      }

      // Reached only after both checkboxes were found; the cast fails if the root is not a
      // LinearLayout.
      return new ActivityPrivacyBinding((LinearLayout) rootView, cbGift, cbRichCharmFans);
    }
    // Example: with cb_gift present and cb_rich_charm_fans absent, id was last set to
    // R.id.cb_rich_charm_fans, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
