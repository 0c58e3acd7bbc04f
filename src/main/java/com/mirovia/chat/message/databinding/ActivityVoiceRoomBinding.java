/*
 * Binds the views of the activity_voice_room layout into typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up thirteen child views by id in a fixed order and builds the object only when all of them
 * are found. The first missing id ends the search and is reported in a NullPointerException. After
 * construction the fields never change, and getRoot hands back the ConstraintLayout that was
 * passed to bind.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class ActivityVoiceRoomBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * guideLineCall, includeTitle and viewSexAge are held as plain View, so a caller needing a
   * narrower type must cast them itself.
   */
  @NonNull
  public final View guideLineCall;

  @NonNull
  public final View includeTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCallAnswer;

  @NonNull
  public final TextView tvCallHandUp;

  @NonNull
  public final TextView tvCallTitle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View viewSexAge;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so no field is ever
   * null.
   */
  private ActivityVoiceRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideLineCall, @NonNull View includeTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivHead, @NonNull ImageView ivSex,
      @NonNull TextView tvAge, @NonNull TextView tvCallAnswer, @NonNull TextView tvCallHandUp,
      @NonNull TextView tvCallTitle, @NonNull TextView tvCity, @NonNull TextView tvNickname,
      @NonNull View viewSexAge) {
    this.rootView = rootView;
    this.guideLineCall = guideLineCall;
    this.includeTitle = includeTitle;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.tvAge = tvAge;
    this.tvCallAnswer = tvCallAnswer;
    this.tvCallHandUp = tvCallHandUp;
    this.tvCallTitle = tvCallTitle;
    this.tvCity = tvCity;
    this.tvNickname = tvNickname;
    this.viewSexAge = viewSexAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root gets no parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the inflated root rather than parent, while
    // parent is still used to build the root's layout params. Attaching by hand afterwards means
    // bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_voice_room, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceRoomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Labeled block: each failed lookup breaks out past the return below and leaves id set to the
    // view that was not found.
    missingId: {
      id = R.id.guideLine_call;
      View guideLineCall = rootView.findViewById(id);
      if (guideLineCall == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // findViewById searches rootView and its descendants; a found view of another class makes
      // this cast throw ClassCastException instead of reaching the missing-id report.
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = (ImageView) rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_call_answer;
      TextView tvCallAnswer = (TextView) rootView.findViewById(id);
      if (tvCallAnswer == null) {
        break missingId;
      }

      id = R.id.tv_call_hand_up;
      TextView tvCallHandUp = (TextView) rootView.findViewById(id);
      if (tvCallHandUp == null) {
        break missingId;
      }

      id = R.id.tv_call_title;
      TextView tvCallTitle = (TextView) rootView.findViewById(id);
      if (tvCallTitle == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.view_sex_age;
      View viewSexAge = rootView.findViewById(id);
      if (viewSexAge == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException even
      // after all children were found.
      return new ActivityVoiceRoomBinding((ConstraintLayout) rootView, guideLineCall, includeTitle,
          ivBack, ivBg, ivHead, ivSex, tvAge, tvCallAnswer, tvCallHandUp, tvCallTitle, tvCity,
          tvNickname, viewSexAge);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // tv_age is absent, the six lookups before it succeed, id still holds R.id.tv_age, and that
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
