/*
 * Binds the include_privilege layout, whose LinearLayout root contains image views, a
 * ConstraintLayout, a MarqueeTextView, a SwitchCompat and a TextView. inflate creates the tree and
 * delegates to bind. bind looks up six children by id and takes a seventh field,
 * layoutGoddessPrivilege, directly from the root. If any lookup returns null, construction is
 * skipped and a NullPointerException names that id. The public fields are final references into
 * this single tree.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.utils.MarqueeTextView;
import com.mirovia.chat.user.R;

public final class IncludePrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowPrivilege;

  @NonNull
  public final ImageView ivSecondAnswerRule;

  @NonNull
  public final ConstraintLayout layoutGoddessAnswer;

  /**
   * Refers to the same object as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final LinearLayout layoutGoddessPrivilege;

  @NonNull
  public final MarqueeTextView mtvGoddessPrivilege;

  @NonNull
  public final SwitchCompat switchAnswer;

  @NonNull
  public final TextView tvSecondAnswer;

  private IncludePrivilegeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowPrivilege, @NonNull ImageView ivSecondAnswerRule,
      @NonNull ConstraintLayout layoutGoddessAnswer, @NonNull LinearLayout layoutGoddessPrivilege,
      @NonNull MarqueeTextView mtvGoddessPrivilege, @NonNull SwitchCompat switchAnswer,
      @NonNull TextView tvSecondAnswer) {
    this.rootView = rootView;
    this.ivArrowPrivilege = ivArrowPrivilege;
    this.ivSecondAnswerRule = ivSecondAnswerRule;
    this.layoutGoddessAnswer = layoutGoddessAnswer;
    this.layoutGoddessPrivilege = layoutGoddessPrivilege;
    this.mtvGoddessPrivilege = mtvGoddessPrivilege;
    this.switchAnswer = switchAnswer;
    this.tvSecondAnswer = tvSecondAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePrivilegeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup, so on a break it names the missing view. If
    // switchAnswer is absent, for example, id is R.id.switchAnswer and the first four fields were
    // already found.
    missingId: {
      id = R.id.ivArrowPrivilege;
      ImageView ivArrowPrivilege = rootView.findViewById(id);
      if (ivArrowPrivilege == null) {
        break missingId;
      }

      id = R.id.ivSecondAnswerRule;
      ImageView ivSecondAnswerRule = rootView.findViewById(id);
      if (ivSecondAnswerRule == null) {
        break missingId;
      }

      id = R.id.layoutGoddessAnswer;
      ConstraintLayout layoutGoddessAnswer = rootView.findViewById(id);
      if (layoutGoddessAnswer == null) {
        break missingId;
      }

      // Not looked up: the root is cast and reused, so this step cannot reach the missing-id path.
      // It throws ClassCastException if the root is not a LinearLayout. id still holds
      // R.id.layoutGoddessAnswer at this point, but it is overwritten before the next possible
      // break.
      LinearLayout layoutGoddessPrivilege = (LinearLayout) rootView;

      id = R.id.mtvGoddessPrivilege;
      // The generic lookup casts to MarqueeTextView; a view with this id but another type fails
      // with ClassCastException, not with the missing-id error.
      MarqueeTextView mtvGoddessPrivilege = rootView.findViewById(id);
      if (mtvGoddessPrivilege == null) {
        break missingId;
      }

      id = R.id.switchAnswer;
      // Same as above for SwitchCompat: a wrong type throws at this assignment.
      SwitchCompat switchAnswer = rootView.findViewById(id);
      if (switchAnswer == null) {
        break missingId;
      }

      id = R.id.tvSecondAnswer;
      TextView tvSecondAnswer = rootView.findViewById(id);
      if (tvSecondAnswer == null) {
        break missingId;
      }

      // layoutGoddessPrivilege and the cast root passed first are the same reference.
      return new IncludePrivilegeBinding((LinearLayout) rootView, ivArrowPrivilege,
          ivSecondAnswerRule, layoutGoddessAnswer, layoutGoddessPrivilege, mtvGoddessPrivilege,
          switchAnswer, tvSecondAnswer);
    }
    // Reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
