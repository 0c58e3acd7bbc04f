/*
 * Ties the about screen layout to typed fields: inflate inflates R.layout.activity_about and
 * passes the root to bind, which looks up the logo image, version text and three OptionView rows
 * by ID. bind throws a NullPointerException naming the first ID it cannot find, so every instance
 * holds only non-null views. getRoot returns the LinearLayout root.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.user.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final OptionView userAgreementLayout;

  @NonNull
  public final OptionView userHelperLayout;

  @NonNull
  public final OptionView userPrivacyPolicyLayout;

  /**
   * Private, so bind is the only way to build one, after every lookup has succeeded.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppLogo,
      @NonNull TextView tvVersionName, @NonNull OptionView userAgreementLayout,
      @NonNull OptionView userHelperLayout, @NonNull OptionView userPrivacyPolicyLayout) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.tvVersionName = tvVersionName;
    this.userAgreementLayout = userAgreementLayout;
    this.userHelperLayout = userHelperLayout;
    this.userPrivacyPolicyLayout = userPrivacyPolicyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes are dropped and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand when asked; the parent is still passed
    // so the root's layout params are built for it. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing ID, which the
    // code after it turns into the message; full success returns from inside.
    missingId: {
      id = R.id.iv_app_logo;
      ImageView ivAppLogo = rootView.findViewById(id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.userAgreementLayout;
      OptionView userAgreementLayout = rootView.findViewById(id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      id = R.id.userHelperLayout;
      OptionView userHelperLayout = rootView.findViewById(id);
      if (userHelperLayout == null) {
        break missingId;
      }

      id = R.id.userPrivacyPolicyLayout;
      OptionView userPrivacyPolicyLayout = rootView.findViewById(id);
      if (userPrivacyPolicyLayout == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, ivAppLogo, tvVersionName,
          userAgreementLayout, userHelperLayout, userPrivacyPolicyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
