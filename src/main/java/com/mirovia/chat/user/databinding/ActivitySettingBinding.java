/*
 * Holds final references to the activity_setting layout's LinearLayout root and eighteen child
 * views: seventeen OptionView rows and one TextView. The inflate overloads produce the tree and
 * pass it to bind, which looks up each id in turn and stops at the first that is absent. In that
 * case it throws a NullPointerException with that id's resource name; only when all eighteen are
 * found does it call the private constructor. The holder never searches the tree again, so views
 * added or replaced later are not reflected in its fields.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.user.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type follows from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionView aboutLayout;

  @NonNull
  public final OptionView beautyLayout;

  @NonNull
  public final OptionView blackListLayout;

  @NonNull
  public final OptionView chargeLayout;

  @NonNull
  public final OptionView checkUpdateLayout;

  /**
   * Looked up with R.id.child_mode, a snake_case id, unlike most of the camelCase ids here.
   */
  @NonNull
  public final OptionView childMode;

  @NonNull
  public final OptionView clearCache;

  @NonNull
  public final OptionView feedbackLayout;

  @NonNull
  public final OptionView layoutAccountSecurity;

  @NonNull
  public final OptionView notificationMessageLayout;

  @NonNull
  public final OptionView optionThirtyShare;

  @NonNull
  public final OptionView optionUserInfoCollect;

  @NonNull
  public final OptionView permissionLayout;

  @NonNull
  public final OptionView privacyLayout;

  @NonNull
  public final OptionView secretLayout;

  @NonNull
  public final OptionView selectLanguage;

  /**
   * The only child typed as TextView; the others are all OptionView.
   */
  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final OptionView userHelperLayout;

  /**
   * Takes the root plus eighteen view arguments, in the same order bind finds them. Adding a view
   * means changing the field list, this signature and the call in bind together.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull OptionView aboutLayout,
      @NonNull OptionView beautyLayout, @NonNull OptionView blackListLayout,
      @NonNull OptionView chargeLayout, @NonNull OptionView checkUpdateLayout,
      @NonNull OptionView childMode, @NonNull OptionView clearCache,
      @NonNull OptionView feedbackLayout, @NonNull OptionView layoutAccountSecurity,
      @NonNull OptionView notificationMessageLayout, @NonNull OptionView optionThirtyShare,
      @NonNull OptionView optionUserInfoCollect, @NonNull OptionView permissionLayout,
      @NonNull OptionView privacyLayout, @NonNull OptionView secretLayout,
      @NonNull OptionView selectLanguage, @NonNull TextView tvLogout,
      @NonNull OptionView userHelperLayout) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.beautyLayout = beautyLayout;
    this.blackListLayout = blackListLayout;
    this.chargeLayout = chargeLayout;
    this.checkUpdateLayout = checkUpdateLayout;
    this.childMode = childMode;
    this.clearCache = clearCache;
    this.feedbackLayout = feedbackLayout;
    this.layoutAccountSecurity = layoutAccountSecurity;
    this.notificationMessageLayout = notificationMessageLayout;
    this.optionThirtyShare = optionThirtyShare;
    this.optionUserInfoCollect = optionUserInfoCollect;
    this.permissionLayout = permissionLayout;
    this.privacyLayout = privacyLayout;
    this.secretLayout = secretLayout;
    this.selectLanguage = selectLanguage;
    this.tvLogout = tvLogout;
    this.userHelperLayout = userHelperLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater choose layout parameters for
    // that container, while the explicit addView below does the attaching. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one the
    // block is left with its id so it can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so when several rows are missing, the
      // one nearest the top of this list is reported.
      id = R.id.aboutLayout;
      // If the view with this id exists but is not an OptionView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      OptionView aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.beautyLayout;
      OptionView beautyLayout = rootView.findViewById(id);
      if (beautyLayout == null) {
        break missingId;
      }

      id = R.id.blackListLayout;
      OptionView blackListLayout = rootView.findViewById(id);
      if (blackListLayout == null) {
        break missingId;
      }

      id = R.id.chargeLayout;
      OptionView chargeLayout = rootView.findViewById(id);
      if (chargeLayout == null) {
        break missingId;
      }

      id = R.id.checkUpdateLayout;
      OptionView checkUpdateLayout = rootView.findViewById(id);
      if (checkUpdateLayout == null) {
        break missingId;
      }

      id = R.id.child_mode;
      OptionView childMode = rootView.findViewById(id);
      if (childMode == null) {
        break missingId;
      }

      id = R.id.clearCache;
      OptionView clearCache = rootView.findViewById(id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      OptionView feedbackLayout = rootView.findViewById(id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.layoutAccountSecurity;
      OptionView layoutAccountSecurity = rootView.findViewById(id);
      if (layoutAccountSecurity == null) {
        break missingId;
      }

      id = R.id.notificationMessageLayout;
      OptionView notificationMessageLayout = rootView.findViewById(id);
      if (notificationMessageLayout == null) {
        break missingId;
      }

      // Field names drop the snake_case of ids such as option_thirty_share, so search the layout
      // by the id string, not the field name.
      id = R.id.option_thirty_share;
      OptionView optionThirtyShare = rootView.findViewById(id);
      if (optionThirtyShare == null) {
        break missingId;
      }

      id = R.id.option_user_info_collect;
      OptionView optionUserInfoCollect = rootView.findViewById(id);
      if (optionUserInfoCollect == null) {
        break missingId;
      }

      id = R.id.permissionLayout;
      OptionView permissionLayout = rootView.findViewById(id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      OptionView privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.secretLayout;
      OptionView secretLayout = rootView.findViewById(id);
      if (secretLayout == null) {
        break missingId;
      }

      id = R.id.selectLanguage;
      OptionView selectLanguage = rootView.findViewById(id);
      if (selectLanguage == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.userHelperLayout;
      OptionView userHelperLayout = rootView.findViewById(id);
      if (userHelperLayout == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups succeeded; the cast needs the root to be a
      // LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutLayout, beautyLayout,
          blackListLayout, chargeLayout, checkUpdateLayout, childMode, clearCache, feedbackLayout,
          layoutAccountSecurity, notificationMessageLayout, optionThirtyShare,
          optionUserInfoCollect, permissionLayout, privacyLayout, secretLayout, selectLanguage,
          tvLogout, userHelperLayout);
    }
    // Example: if the first fifteen rows through secretLayout exist but selectLanguage does not,
    // id still holds R.id.selectLanguage and the message ends with its resource name. Later views
    // such as tvLogout are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
