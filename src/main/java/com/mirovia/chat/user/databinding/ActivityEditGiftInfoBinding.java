/*
 * Gives typed access to the views of the activity_edit_gift_info layout. inflate builds the view
 * tree and passes its root to bind. bind finds each of the seven required ids in turn and
 * constructs the binding, or throws a NullPointerException naming the first id that is absent.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEditGiftInfoBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts its argument to LinearLayout, so the argument must be this
   * layout's root and not a child or a container of another class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkGiftEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * findViewById is generic, so if the view with this id is not a SmartRefreshLayout, the
   * assignment in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHobbyItem;

  @NonNull
  public final TextView tvAllEditGift;

  @NonNull
  public final TextView tvEditInfoChoice;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ActivityEditGiftInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkGiftEdit, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlHobbyItem, @NonNull TextView tvAllEditGift,
      @NonNull TextView tvEditInfoChoice) {
    this.rootView = rootView;
    this.checkGiftEdit = checkGiftEdit;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.refreshLayout = refreshLayout;
    this.rlHobbyItem = rlHobbyItem;
    this.tvAllEditGift = tvAllEditGift;
    this.tvEditInfoChoice = tvEditInfoChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root itself for bind to cast. Attaching happens
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_gift_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGiftInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field order and leave the block at the first null, with id still set to that
    // lookup.
    missingId: {
      id = R.id.check_gift_edit;
      TextView checkGiftEdit = rootView.findViewById(id);
      if (checkGiftEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_hobby_item;
      RelativeLayout rlHobbyItem = rootView.findViewById(id);
      if (rlHobbyItem == null) {
        break missingId;
      }

      id = R.id.tv_all_edit_gift;
      TextView tvAllEditGift = rootView.findViewById(id);
      if (tvAllEditGift == null) {
        break missingId;
      }

      id = R.id.tv_edit_info_choice;
      TextView tvEditInfoChoice = rootView.findViewById(id);
      if (tvEditInfoChoice == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views.
      return new ActivityEditGiftInfoBinding((LinearLayout) rootView, checkGiftEdit, recyclerView,
          recyclerView2, refreshLayout, rlHobbyItem, tvAllEditGift, tvEditInfoChoice);
    }
    // Example: if rl_hobby_item is absent, id still equals R.id.rl_hobby_item here, so the message
    // ends with the resource name id/rl_hobby_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
