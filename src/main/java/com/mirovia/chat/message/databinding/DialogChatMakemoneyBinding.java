/*
 * Wraps the dialog_chat_makemoney layout, a ConstraintLayout root with nine children: a Button,
 * three ImageViews, four TextViews and one plain View. inflate builds the tree and hands its root
 * to bind. bind looks up every child in a fixed order and throws at the first missing one. A
 * returned binding therefore exposes all nine as non-null typed fields, and getRoot gives the
 * ConstraintLayout for the dialog to display.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class DialogChatMakemoneyBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the given root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvUser;

  /**
   * Held as a plain View, so any view type carrying this id satisfies the lookup without a
   * narrower cast.
   */
  @NonNull
  public final View view;

  private DialogChatMakemoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComplete, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogo, @NonNull TextView tvDesc, @NonNull TextView tvIncome,
      @NonNull TextView tvOnline, @NonNull TextView tvUser, @NonNull View view) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvDesc = tvDesc;
    this.tvIncome = tvIncome;
    this.tvOnline = tvOnline;
    this.tvUser = tvUser;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatMakemoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatMakemoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the returned view is the layout root. addView
    // attaches it when asked, so a null parent is only valid with attachToParent false.
    View root = inflater.inflate(R.layout.dialog_chat_makemoney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatMakemoneyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order, from btnComplete through view. If several children are absent,
      // only the first in this order is reported, because the block exits at the first null.
      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.view;
      // findViewById checks the root itself as well as its descendants. This lookup would also
      // match the root if the root carried this id.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogChatMakemoneyBinding((ConstraintLayout) rootView, btnComplete, ivBg, ivClose,
          ivLogo, tvDesc, tvIncome, tvOnline, tvUser, view);
    }
    // id was last set before the failing lookup, so the message names the child that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
