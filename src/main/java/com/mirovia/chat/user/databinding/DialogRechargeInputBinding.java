/*
 * Binds the dialog_recharge_input layout: a text input, an image, a RecyclerView list, a confirm
 * text view and a plain View. inflate builds the tree and passes it to bind. bind resolves the
 * five children by ID in a fixed order and throws NullPointerException naming the first one it
 * cannot find. The RecyclerView is handed over bare, so the caller must set its layout manager and
 * adapter.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class DialogRechargeInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editId;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Looked up by the ID named view and typed as plain View, so only View methods apply without a
   * cast.
   */
  @NonNull
  public final View view;

  private DialogRechargeInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editId,
      @NonNull ImageView ivAccount, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvConfirm, @NonNull View view) {
    this.rootView = rootView;
    this.editId = editId;
    this.ivAccount = ivAccount;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached so it can be added by hand below. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_recharge_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeInputBinding bind(@NonNull View rootView) {
    // Holds the most recent ID. On a break it identifies the missing child, checked in the order
    // edit_id, ivAccount, recyclerView, tv_confirm, view.
    int id;
    missingId: {
      id = R.id.edit_id;
      EditText editId = rootView.findViewById(id);
      if (editId == null) {
        break missingId;
      }

      id = R.id.ivAccount;
      ImageView ivAccount = rootView.findViewById(id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Any view type satisfies this lookup because the target is declared as View.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogRechargeInputBinding((ConstraintLayout) rootView, editId, ivAccount,
          recyclerView, tvConfirm, view);
    }
    // getResourceName converts the failed int ID into a package:id/name string appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
