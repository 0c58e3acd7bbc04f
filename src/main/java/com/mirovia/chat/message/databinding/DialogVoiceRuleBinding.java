/*
 * Binds the voice rule dialog: a LinearLayout root with a back ImageView, a title TextView and
 * four included rule rows. Each included row is found by its include id and then wrapped by
 * ItemVoiceRuleBinding.bind, so the fields expose each row's own binding rather than a bare View.
 * inflate delegates to bind, which checks ids top to bottom and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class DialogVoiceRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four rule fields each wrap a different include id, include_rule1 through include_rule4,
   * and are set once at construction.
   */
  @NonNull
  public final ItemVoiceRuleBinding includeRule1;

  @NonNull
  public final ItemVoiceRuleBinding includeRule2;

  @NonNull
  public final ItemVoiceRuleBinding includeRule3;

  @NonNull
  public final ItemVoiceRuleBinding includeRule4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private DialogVoiceRuleBinding(@NonNull LinearLayout rootView,
      @NonNull ItemVoiceRuleBinding includeRule1, @NonNull ItemVoiceRuleBinding includeRule2,
      @NonNull ItemVoiceRuleBinding includeRule3, @NonNull ItemVoiceRuleBinding includeRule4,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.includeRule1 = includeRule1;
    this.includeRule2 = includeRule2;
    this.includeRule3 = includeRule3;
    this.includeRule4 = includeRule4;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_voice_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceRuleBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its id below.
    int id;
    missingId: {
      // The view found under an include id is the root of the included layout, which is what
      // ItemVoiceRuleBinding.bind is given.
      id = R.id.include_rule1;
      View includeRule1 = rootView.findViewById(id);
      if (includeRule1 == null) {
        break missingId;
      }
      // Runs before the next id is looked up, so any exception thrown while binding rule1's row
      // propagates before include_rule2, iv_back or tv_title are checked.
      ItemVoiceRuleBinding binding_includeRule1 = ItemVoiceRuleBinding.bind(includeRule1);

      id = R.id.include_rule2;
      View includeRule2 = rootView.findViewById(id);
      if (includeRule2 == null) {
        break missingId;
      }
      ItemVoiceRuleBinding binding_includeRule2 = ItemVoiceRuleBinding.bind(includeRule2);

      id = R.id.include_rule3;
      View includeRule3 = rootView.findViewById(id);
      if (includeRule3 == null) {
        break missingId;
      }
      ItemVoiceRuleBinding binding_includeRule3 = ItemVoiceRuleBinding.bind(includeRule3);

      id = R.id.include_rule4;
      View includeRule4 = rootView.findViewById(id);
      if (includeRule4 == null) {
        break missingId;
      }
      ItemVoiceRuleBinding binding_includeRule4 = ItemVoiceRuleBinding.bind(includeRule4);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups and four nested binds succeeded; the root must still be
      // a LinearLayout or the cast throws.
      return new DialogVoiceRuleBinding((LinearLayout) rootView, binding_includeRule1,
          binding_includeRule2, binding_includeRule3, binding_includeRule4, ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
