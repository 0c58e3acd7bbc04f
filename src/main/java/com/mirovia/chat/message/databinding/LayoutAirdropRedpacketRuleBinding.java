/*
 * Binds the layout_airdrop_redpacket_rule layout, a ScrollView containing one rule text view. With
 * a single required child, bind skips the labelled block and checks that view directly, throwing
 * NullPointerException with its resource name when it is absent. The inflate overloads only
 * prepare the root and delegate to bind.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class LayoutAirdropRedpacketRuleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvRule;

  private LayoutAirdropRedpacketRuleBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirdropRedpacketRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirdropRedpacketRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, and only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_airdrop_redpacket_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirdropRedpacketRuleBinding bind(@NonNull View rootView) {
    int id = R.id.tv_rule;
    TextView tvRule = rootView.findViewById(id);
    if (tvRule == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must itself be the ScrollView; a different root type fails this cast.
    return new LayoutAirdropRedpacketRuleBinding((ScrollView) rootView, tvRule);
  }
}
