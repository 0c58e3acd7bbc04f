/*
 * Binds the views of the activity_fcwr_setting layout: a checkbox, two LinearLayout sections, two
 * text views and two VoicePlayView widgets. Both inflate overloads inflate the layout and call
 * bind, which finds all seven views by ID in field order. The first view that is missing ends bind
 * with a NullPointerException naming its resource. This layout has no included sub-layouts, so
 * every field is a direct view reference.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.VoicePlayView;
import com.mirovia.chat.user.R;

public final class ActivityFcwrSettingBinding implements ViewBinding {
  
  /**
   * Returned by getRoot; because of bind's cast, the layout root must be a LinearLayout.
   */
  private final LinearLayout rootView;
  
  public final CheckBox checkbox;
  
  public final LinearLayout layoutCall;
  
  public final LinearLayout layoutUser;
  
  public final TextView tvCallTips;
  
  public final TextView tvUserTips;
  
  public final VoicePlayView voicePlayViewCall;
  
  public final VoicePlayView voicePlayViewUser;
  
  private ActivityFcwrSettingBinding(LinearLayout rootView, CheckBox checkbox,
      LinearLayout layoutCall, LinearLayout layoutUser, TextView tvCallTips, TextView tvUserTips,
      VoicePlayView voicePlayViewCall, VoicePlayView voicePlayViewUser) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.layoutCall = layoutCall;
    this.layoutUser = layoutUser;
    this.tvCallTips = tvCallTips;
    this.tvUserTips = tvUserTips;
    this.voicePlayViewCall = voicePlayViewCall;
    this.voicePlayViewUser = voicePlayViewUser;
  }
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  
  public static ActivityFcwrSettingBinding inflate(LayoutInflater inflater) {
    // Convenience overload that inflates with no container, so the root gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }
  
  public static ActivityFcwrSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached by the inflater itself; attachment only happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fcwr_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static ActivityFcwrSettingBinding bind(View rootView) {
    // Holds the ID of the current lookup so that the code after the block can report which view
    // was missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.layoutCall;
      LinearLayout layoutCall = rootView.findViewById(id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      LinearLayout layoutUser = rootView.findViewById(id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.tvCallTips;
      TextView tvCallTips = rootView.findViewById(id);
      if (tvCallTips == null) {
        break missingId;
      }

      id = R.id.tvUserTips;
      TextView tvUserTips = rootView.findViewById(id);
      if (tvUserTips == null) {
        break missingId;
      }

      id = R.id.voicePlayViewCall;
      VoicePlayView voicePlayViewCall = rootView.findViewById(id);
      if (voicePlayViewCall == null) {
        break missingId;
      }

      id = R.id.voicePlayViewUser;
      VoicePlayView voicePlayViewUser = rootView.findViewById(id);
      if (voicePlayViewUser == null) {
        break missingId;
      }

      // Built only when all seven views were found; the root is cast, not looked up.
      return new ActivityFcwrSettingBinding((LinearLayout) rootView, checkbox, layoutCall,
          layoutUser, tvCallTips, tvUserTips, voicePlayViewCall, voicePlayViewUser);
    }
    // Example: if voicePlayViewUser is absent, the six earlier checks pass and the message names
    // that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
