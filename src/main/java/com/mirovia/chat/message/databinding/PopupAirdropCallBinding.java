/*
 * Binds the popup_airdrop_call layout into one object, so callers reach its fourteen child views
 * through typed final fields instead of repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up each child by ID in a fixed order and, once all are found, hands
 * them with the root to the private constructor, so every instance has every field set. If any ID
 * is absent, no instance is made and a NullPointerException naming that ID is thrown.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupAirdropCallBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and exposed only through getRoot; bind casts it to
   * LinearLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCallAirdrop;

  @NonNull
  public final ImageView ivPersonChecked;

  @NonNull
  public final ImageView ivPersonNotChecked;

  @NonNull
  public final RelativeLayout layoutCondition;

  @NonNull
  public final LinearLayout linearIsPerson;

  @NonNull
  public final RadioButton rbInTime;

  @NonNull
  public final RadioButton rbTimeEnd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvSexLady;

  @NonNull
  public final TextView tvSexMan;

  @NonNull
  public final TextView tvSexUnlimited;

  /**
   * Private, so instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private PopupAirdropCallBinding(@NonNull LinearLayout rootView, @NonNull Button btnCallAirdrop,
      @NonNull ImageView ivPersonChecked, @NonNull ImageView ivPersonNotChecked,
      @NonNull RelativeLayout layoutCondition, @NonNull LinearLayout linearIsPerson,
      @NonNull RadioButton rbInTime, @NonNull RadioButton rbTimeEnd,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgTime,
      @NonNull TextView tvCondition, @NonNull TextView tvPerson, @NonNull TextView tvSexLady,
      @NonNull TextView tvSexMan, @NonNull TextView tvSexUnlimited) {
    this.rootView = rootView;
    this.btnCallAirdrop = btnCallAirdrop;
    this.ivPersonChecked = ivPersonChecked;
    this.ivPersonNotChecked = ivPersonNotChecked;
    this.layoutCondition = layoutCondition;
    this.linearIsPerson = linearIsPerson;
    this.rbInTime = rbInTime;
    this.rbTimeEnd = rbTimeEnd;
    this.recyclerView = recyclerView;
    this.rgTime = rgTime;
    this.tvCondition = tvCondition;
    this.tvPerson = tvPerson;
    this.tvSexLady = tvSexLady;
    this.tvSexMan = tvSexMan;
    this.tvSexUnlimited = tvSexUnlimited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a parent and is not attached
   * anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PopupAirdropCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAirdropCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater.inflate would
    // otherwise return parent instead of the layout's own root; parent is still passed so the
    // root's layout params are built for it. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.popup_airdrop_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAirdropCallBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the return to the throw below; id still holds
    // the ID just tried, so the error names the first missing view in lookup order. For example,
    // if both rb_in_time and recyclerView are absent, only rb_in_time is reported.
    missingId: {
      id = R.id.btn_call_airdrop;
      Button btnCallAirdrop = rootView.findViewById(id);
      if (btnCallAirdrop == null) {
        break missingId;
      }

      id = R.id.iv_person_checked;
      ImageView ivPersonChecked = rootView.findViewById(id);
      if (ivPersonChecked == null) {
        break missingId;
      }

      id = R.id.iv_person_not_checked;
      ImageView ivPersonNotChecked = rootView.findViewById(id);
      if (ivPersonNotChecked == null) {
        break missingId;
      }

      id = R.id.layoutCondition;
      RelativeLayout layoutCondition = rootView.findViewById(id);
      if (layoutCondition == null) {
        break missingId;
      }

      id = R.id.linear_is_person;
      LinearLayout linearIsPerson = rootView.findViewById(id);
      if (linearIsPerson == null) {
        break missingId;
      }

      id = R.id.rb_in_time;
      RadioButton rbInTime = rootView.findViewById(id);
      if (rbInTime == null) {
        break missingId;
      }

      id = R.id.rb_time_end;
      RadioButton rbTimeEnd = rootView.findViewById(id);
      if (rbTimeEnd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rgTime;
      RadioGroup rgTime = rootView.findViewById(id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_sex_lady;
      TextView tvSexLady = rootView.findViewById(id);
      if (tvSexLady == null) {
        break missingId;
      }

      id = R.id.tv_sex_man;
      TextView tvSexMan = rootView.findViewById(id);
      if (tvSexMan == null) {
        break missingId;
      }

      id = R.id.tv_sex_unlimited;
      TextView tvSexUnlimited = rootView.findViewById(id);
      if (tvSexUnlimited == null) {
        break missingId;
      }

      return new PopupAirdropCallBinding((LinearLayout) rootView, btnCallAirdrop, ivPersonChecked,
          ivPersonNotChecked, layoutCondition, linearIsPerson, rbInTime, rbTimeEnd, recyclerView,
          rgTime, tvCondition, tvPerson, tvSexLady, tvSexMan, tvSexUnlimited);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
