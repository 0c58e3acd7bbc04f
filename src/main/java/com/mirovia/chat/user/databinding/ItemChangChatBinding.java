/*
 * Binds a layout whose root is a single TextView, exposed both by getRoot() and as text; bind does
 * no ID lookups. inflate loads R.layout.item_chang_chat and delegates to bind.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

import java.util.Objects;

public final class ItemChangChatBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemChangChatBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chang_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangChatBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException carrying the message rootView; there is no
    // missing-ID path because no child is searched.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the view is not a TextView.
    TextView text = (TextView) rootView;

    return new ItemChangChatBinding((TextView) rootView, text);
  }
}
