/*
 * Binds the visitor item layout, a FrameLayout root holding a button, a ConstraintLayout, an
 * avatar and icon images, seven TextViews and an included tips section. bind resolves each child
 * by id in a fixed order. It hands the included section to ItemVisitorTipsBinding.bind, so the
 * result nests a second binding that exposes that section's own views. The root is reachable both
 * through getRoot and through flRoot. A missing id in either layout aborts with a
 * NullPointerException naming the first id not found.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirovia.chat.user.R;

public final class ItemVisitorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnHeartbeat;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Holds the root view itself, not a separate child found by id, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout flRoot;

  /**
   * A nested binding rather than a view; its children are reached as includeTips.tvMoreHint and
   * includeTips.tvOpenTips, and its own root through includeTips.getRoot().
   */
  @NonNull
  public final ItemVisitorTipsBinding includeTips;

  /**
   * Typed only as View, so callers get no ImageView methods from this field, whatever class the
   * layout declares.
   */
  @NonNull
  public final View ivAuthIcon;

  /**
   * A Material ShapeableImageView, so a lookup that finds a plain ImageView under iv_avatar fails
   * with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOld;

  @NonNull
  public final TextView tvTime;

  private ItemVisitorBinding(@NonNull FrameLayout rootView, @NonNull Button btnHeartbeat,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flRoot,
      @NonNull ItemVisitorTipsBinding includeTips, @NonNull View ivAuthIcon,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivNoble, @NonNull ImageView ivVipIcon,
      @NonNull TextView tvCity, @NonNull TextView tvDate, @NonNull TextView tvDistance,
      @NonNull TextView tvLevel, @NonNull TextView tvNickname, @NonNull TextView tvOld,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnHeartbeat = btnHeartbeat;
    this.clContent = clContent;
    this.flRoot = flRoot;
    this.includeTips = includeTips;
    this.ivAuthIcon = ivAuthIcon;
    this.ivAvatar = ivAvatar;
    this.ivNoble = ivNoble;
    this.ivVipIcon = ivVipIcon;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
    this.tvOld = tvOld;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters; true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.item_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first two lookups run before the root cast, so for a root that is not a FrameLayout, a
      // missing btn_heartbeat or cl_content is reported ahead of the cast failure.
      id = R.id.btn_heartbeat;
      Button btnHeartbeat = rootView.findViewById(id);
      if (btnHeartbeat == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // The root cast happens here, partway through, and throws ClassCastException for any other
      // root type. This line needs no id, so id still holds R.id.cl_content until the next step.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.include_tips;
      // Only the presence of the included view is checked here; its class is not, since it is held
      // as a plain View before being handed on.
      View includeTips = rootView.findViewById(id);
      if (includeTips == null) {
        break missingId;
      }
      // The tips section is bound by its own bind. If it lacks tv_more_hint or tv_open_tips, that
      // call throws with that id itself instead of breaking out here, and it also needs the
      // included view to be a LinearLayout.
      ItemVisitorTipsBinding binding_includeTips = ItemVisitorTipsBinding.bind(includeTips);

      id = R.id.iv_auth_icon;
      // Kept as a plain View, so any view class under iv_auth_icon passes this lookup.
      View ivAuthIcon = rootView.findViewById(id);
      if (ivAuthIcon == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_noble;
      ImageView ivNoble = rootView.findViewById(id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      // The seven text lookups run in the order tv_city, tv_date, tv_distance, tv_level,
      // tv_nickname, tv_old, tv_time. If tv_date and tv_old are both absent, only tv_date is
      // named.
      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_old;
      TextView tvOld = rootView.findViewById(id);
      if (tvOld == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast again here and refers to the same object as flRoot, so getRoot() and
      // flRoot stay identical.
      return new ItemVisitorBinding((FrameLayout) rootView, btnHeartbeat, clContent, flRoot,
          binding_includeTips, ivAuthIcon, ivAvatar, ivNoble, ivVipIcon, tvCity, tvDate, tvDistance,
          tvLevel, tvNickname, tvOld, tvTime);
    }
    // Reports only ids of this layout; ids missing from the tips section were already reported
    // from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
