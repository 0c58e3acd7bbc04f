/*
 * Binds the dialog_freegift layout: a FrameLayout root with a send button, close and gift images,
 * three text views and a plain View. Both inflate forms build the tree and pass it to bind, which
 * finds all seven children below the root in field order and returns an instance only when none is
 * missing.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class DialogFreegiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any widget class under R.id.view.
   */
  @NonNull
  public final View view;

  private DialogFreegiftBinding(@NonNull FrameLayout rootView, @NonNull Button btnSend,
      @NonNull ImageView ivClose, @NonNull ImageView ivGift, @NonNull TextView tvFree,
      @NonNull TextView tvNum, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.tvFree = tvFree;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreegiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreegiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; parent only lends layout
    // params. addView attaches the root afterwards when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_freegift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreegiftBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id. A null result breaks out with that ID intact, so
    // the first absent view is the one reported and later ones are not searched.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached once all seven lookups succeed; the root must be a FrameLayout for this cast.
      return new DialogFreegiftBinding((FrameLayout) rootView, btnSend, ivClose, ivGift, tvFree,
          tvNum, tvTitle, view);
    }
    // For instance, a layout without tv_num yields a message ending in the resource name of
    // tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
