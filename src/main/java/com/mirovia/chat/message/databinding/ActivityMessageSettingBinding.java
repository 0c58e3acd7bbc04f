/*
 * Binds the message_setting layout: a LinearLayout root holding an OptionView from the common SDK
 * widget package, a FrameLayout, three SwitchButtons and five text views. inflate creates the tree
 * from R.layout.activity_message_setting and hands it to bind. bind looks up all ten ids in
 * declared order and constructs the binding only when each is found. Layout ids use snake case,
 * such as fl_match, while fields use camel case, so renaming an id in the layout changes which
 * R.id constant bind must reference.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.message.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionView beautyLayout;

  @NonNull
  public final FrameLayout flMatch;

  /**
   * The view with id sb_match must be the imported SwitchButton class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton sbMatch;

  @NonNull
  public final SwitchButton sbShock;

  @NonNull
  public final SwitchButton sbVoiceSetting;

  @NonNull
  public final TextView tvChargeSettings;

  @NonNull
  public final TextView tvShockSetting;

  @NonNull
  public final TextView tvShockTips;

  @NonNull
  public final TextView tvVoiceSetting;

  @NonNull
  public final TextView tvVoiceTips;

  private ActivityMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull OptionView beautyLayout, @NonNull FrameLayout flMatch, @NonNull SwitchButton sbMatch,
      @NonNull SwitchButton sbShock, @NonNull SwitchButton sbVoiceSetting,
      @NonNull TextView tvChargeSettings, @NonNull TextView tvShockSetting,
      @NonNull TextView tvShockTips, @NonNull TextView tvVoiceSetting,
      @NonNull TextView tvVoiceTips) {
    this.rootView = rootView;
    this.beautyLayout = beautyLayout;
    this.flMatch = flMatch;
    this.sbMatch = sbMatch;
    this.sbShock = sbShock;
    this.sbVoiceSetting = sbVoiceSetting;
    this.tvChargeSettings = tvChargeSettings;
    this.tvShockSetting = tvShockSetting;
    this.tvShockTips = tvShockTips;
    this.tvVoiceSetting = tvVoiceSetting;
    this.tvVoiceTips = tvVoiceTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs; the parent, if given, only supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on the first null result, the break carries
    // exactly that id to the error below; with sb_shock missing, beautyLayout, fl_match and
    // sb_match are found, the fourth lookup breaks, and the message names sb_shock.
    missingId: {
      id = R.id.beautyLayout;
      OptionView beautyLayout = rootView.findViewById(id);
      if (beautyLayout == null) {
        break missingId;
      }

      id = R.id.fl_match;
      FrameLayout flMatch = rootView.findViewById(id);
      if (flMatch == null) {
        break missingId;
      }

      id = R.id.sb_match;
      SwitchButton sbMatch = rootView.findViewById(id);
      if (sbMatch == null) {
        break missingId;
      }

      id = R.id.sb_shock;
      SwitchButton sbShock = rootView.findViewById(id);
      if (sbShock == null) {
        break missingId;
      }

      id = R.id.sb_voice_setting;
      SwitchButton sbVoiceSetting = rootView.findViewById(id);
      if (sbVoiceSetting == null) {
        break missingId;
      }

      id = R.id.tv_charge_settings;
      TextView tvChargeSettings = rootView.findViewById(id);
      if (tvChargeSettings == null) {
        break missingId;
      }

      id = R.id.tv_shock_setting;
      TextView tvShockSetting = rootView.findViewById(id);
      if (tvShockSetting == null) {
        break missingId;
      }

      id = R.id.tv_shock_tips;
      TextView tvShockTips = rootView.findViewById(id);
      if (tvShockTips == null) {
        break missingId;
      }

      id = R.id.tv_voice_setting;
      TextView tvVoiceSetting = rootView.findViewById(id);
      if (tvVoiceSetting == null) {
        break missingId;
      }

      id = R.id.tv_voice_tips;
      TextView tvVoiceTips = rootView.findViewById(id);
      if (tvVoiceTips == null) {
        break missingId;
      }

      // All ten references are non-null here; the root is cast to LinearLayout, so a different
      // root class fails with ClassCastException before any binding exists.
      return new ActivityMessageSettingBinding((LinearLayout) rootView, beautyLayout, flMatch,
          sbMatch, sbShock, sbVoiceSetting, tvChargeSettings, tvShockSetting, tvShockTips,
          tvVoiceSetting, tvVoiceTips);
    }
    // getResourceName formats the id as package:type/entry, so the exception message carries a
    // readable name instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
