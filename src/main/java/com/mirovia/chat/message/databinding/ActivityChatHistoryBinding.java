/*
 * Binds the five children of the activity_chat_history layout, whose root is a LinearLayout, to
 * typed fields. The inflate overloads hand the inflated root to bind, which finds each child by id
 * in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

public final class ActivityChatHistoryBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root is kept only in this private field, and getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MessageLayout messageLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDesc;

  private ActivityChatHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpload,
      @NonNull CheckBox checkBox, @NonNull MessageLayout messageLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.checkBox = checkBox;
    this.messageLayout = messageLayout;
    this.refreshLayout = refreshLayout;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root itself; the parent, if given, only supplies
    // layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_chat_history, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the missing view.
    int id;
    // A break jumps past the return to the error lines, with id set to the lookup that failed.
    missingId: {
      id = R.id.btnUpload;
      Button btnUpload = (Button) rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      MessageLayout messageLayout = (MessageLayout) rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws a ClassCastException
      // only after all five children have been found.
      return new ActivityChatHistoryBinding((LinearLayout) rootView, btnUpload, checkBox,
          messageLayout, refreshLayout, tvDesc);
    }
    // For example, if refreshLayout is absent, the first three lookups succeed, and the message
    // ends with a name of the form package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
