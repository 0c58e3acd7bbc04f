/*
 * Binds the activity_my_auth layout, a ConstraintLayout root holding a toolbar, a top image and
 * four parallel sets of views, one each for MobileAuth, RealNameAuth, RealPersonAuth and
 * VoiceAuth. Each set has a bg view, a button, desc and title texts, and icon and status images,
 * so 26 views are exposed as public final fields. inflate produces the view tree and passes it to
 * bind. bind resolves all 26 ids in a fixed order and either returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.user.R;

public final class ActivityMyAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever widget the layout uses for this id is accepted. The other
   * fields demand their exact class or a subclass, and a mismatch throws ClassCastException when
   * bind assigns the lookup result.
   */
  @NonNull
  public final View bgMobileAuth;

  @NonNull
  public final View bgRealNameAuth;

  @NonNull
  public final View bgRealPersonAuth;

  @NonNull
  public final View bgVoiceAuth;

  @NonNull
  public final Button btnMobileAuth;

  @NonNull
  public final Button btnRealNameAuth;

  @NonNull
  public final Button btnRealPersonAuth;

  @NonNull
  public final Button btnVoiceAuth;

  @NonNull
  public final TextView descMobileAuth;

  @NonNull
  public final TextView descRealNameAuth;

  @NonNull
  public final TextView descRealPersonAuth;

  @NonNull
  public final TextView descVoiceAuth;

  @NonNull
  public final ImageView iconMobileAuth;

  @NonNull
  public final ImageView iconRealNameAuth;

  @NonNull
  public final ImageView iconRealPersonAuth;

  @NonNull
  public final ImageView iconVoiceAuth;

  @NonNull
  public final ImageView statusMobileAuth;

  @NonNull
  public final ImageView statusRealNameAuth;

  @NonNull
  public final ImageView statusRealPersonAuth;

  @NonNull
  public final ImageView statusVoiceAuth;

  @NonNull
  public final TextView titleMobileAuth;

  @NonNull
  public final TextView titleRealNameAuth;

  @NonNull
  public final TextView titleRealPersonAuth;

  @NonNull
  public final TextView titleVoiceAuth;

  /**
   * This is the androidx appcompat Toolbar, not the platform one, so the layout element must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBg;

  /**
   * Parameters are positional and many share a type, so the argument list in bind must follow this
   * exact order; swapping two TextViews would still compile but bind the wrong views.
   */
  private ActivityMyAuthBinding(@NonNull ConstraintLayout rootView, @NonNull View bgMobileAuth,
      @NonNull View bgRealNameAuth, @NonNull View bgRealPersonAuth, @NonNull View bgVoiceAuth,
      @NonNull Button btnMobileAuth, @NonNull Button btnRealNameAuth,
      @NonNull Button btnRealPersonAuth, @NonNull Button btnVoiceAuth,
      @NonNull TextView descMobileAuth, @NonNull TextView descRealNameAuth,
      @NonNull TextView descRealPersonAuth, @NonNull TextView descVoiceAuth,
      @NonNull ImageView iconMobileAuth, @NonNull ImageView iconRealNameAuth,
      @NonNull ImageView iconRealPersonAuth, @NonNull ImageView iconVoiceAuth,
      @NonNull ImageView statusMobileAuth, @NonNull ImageView statusRealNameAuth,
      @NonNull ImageView statusRealPersonAuth, @NonNull ImageView statusVoiceAuth,
      @NonNull TextView titleMobileAuth, @NonNull TextView titleRealNameAuth,
      @NonNull TextView titleRealPersonAuth, @NonNull TextView titleVoiceAuth,
      @NonNull Toolbar toolbar, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.bgMobileAuth = bgMobileAuth;
    this.bgRealNameAuth = bgRealNameAuth;
    this.bgRealPersonAuth = bgRealPersonAuth;
    this.bgVoiceAuth = bgVoiceAuth;
    this.btnMobileAuth = btnMobileAuth;
    this.btnRealNameAuth = btnRealNameAuth;
    this.btnRealPersonAuth = btnRealPersonAuth;
    this.btnVoiceAuth = btnVoiceAuth;
    this.descMobileAuth = descMobileAuth;
    this.descRealNameAuth = descRealNameAuth;
    this.descRealPersonAuth = descRealPersonAuth;
    this.descVoiceAuth = descVoiceAuth;
    this.iconMobileAuth = iconMobileAuth;
    this.iconRealNameAuth = iconRealNameAuth;
    this.iconRealPersonAuth = iconRealPersonAuth;
    this.iconVoiceAuth = iconVoiceAuth;
    this.statusMobileAuth = statusMobileAuth;
    this.statusRealNameAuth = statusRealNameAuth;
    this.statusRealPersonAuth = statusRealPersonAuth;
    this.statusVoiceAuth = statusVoiceAuth;
    this.titleMobileAuth = titleMobileAuth;
    this.titleRealNameAuth = titleRealNameAuth;
    this.titleRealPersonAuth = titleRealPersonAuth;
    this.titleVoiceAuth = titleVoiceAuth;
    this.toolbar = toolbar;
    this.topBg = topBg;
  }

  /**
   * Overrides the ViewBinding method with the narrower ConstraintLayout return type, so callers
   * can use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated tree stays detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_auth, parent, false);
    // The view is added only after inflation, so root is always the layout's own top view, which
    // bind needs for its lookups and its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out of this block, skipping every later lookup and the
    // constructor. There are 26 lookups in this order; if iconVoiceAuth, the sixteenth, is absent,
    // the fifteen before it succeed, id is left holding iconVoiceAuth's id and the remaining ten
    // never run. Only that one id is reported, so a layout missing several views reveals them one
    // at a time.
    missingId: {
      id = R.id.bgMobileAuth;
      // findViewById searches rootView and its descendants, and when ids repeat it returns the
      // first match it reaches, so only one such view can be bound.
      View bgMobileAuth = rootView.findViewById(id);
      if (bgMobileAuth == null) {
        break missingId;
      }

      id = R.id.bgRealNameAuth;
      View bgRealNameAuth = rootView.findViewById(id);
      if (bgRealNameAuth == null) {
        break missingId;
      }

      id = R.id.bgRealPersonAuth;
      View bgRealPersonAuth = rootView.findViewById(id);
      if (bgRealPersonAuth == null) {
        break missingId;
      }

      id = R.id.bgVoiceAuth;
      View bgVoiceAuth = rootView.findViewById(id);
      if (bgVoiceAuth == null) {
        break missingId;
      }

      id = R.id.btnMobileAuth;
      Button btnMobileAuth = rootView.findViewById(id);
      if (btnMobileAuth == null) {
        break missingId;
      }

      id = R.id.btnRealNameAuth;
      Button btnRealNameAuth = rootView.findViewById(id);
      if (btnRealNameAuth == null) {
        break missingId;
      }

      id = R.id.btnRealPersonAuth;
      Button btnRealPersonAuth = rootView.findViewById(id);
      if (btnRealPersonAuth == null) {
        break missingId;
      }

      id = R.id.btnVoiceAuth;
      Button btnVoiceAuth = rootView.findViewById(id);
      if (btnVoiceAuth == null) {
        break missingId;
      }

      id = R.id.descMobileAuth;
      TextView descMobileAuth = rootView.findViewById(id);
      if (descMobileAuth == null) {
        break missingId;
      }

      id = R.id.descRealNameAuth;
      TextView descRealNameAuth = rootView.findViewById(id);
      if (descRealNameAuth == null) {
        break missingId;
      }

      id = R.id.descRealPersonAuth;
      TextView descRealPersonAuth = rootView.findViewById(id);
      if (descRealPersonAuth == null) {
        break missingId;
      }

      id = R.id.descVoiceAuth;
      TextView descVoiceAuth = rootView.findViewById(id);
      if (descVoiceAuth == null) {
        break missingId;
      }

      id = R.id.iconMobileAuth;
      ImageView iconMobileAuth = rootView.findViewById(id);
      if (iconMobileAuth == null) {
        break missingId;
      }

      id = R.id.iconRealNameAuth;
      ImageView iconRealNameAuth = rootView.findViewById(id);
      if (iconRealNameAuth == null) {
        break missingId;
      }

      id = R.id.iconRealPersonAuth;
      ImageView iconRealPersonAuth = rootView.findViewById(id);
      if (iconRealPersonAuth == null) {
        break missingId;
      }

      id = R.id.iconVoiceAuth;
      ImageView iconVoiceAuth = rootView.findViewById(id);
      if (iconVoiceAuth == null) {
        break missingId;
      }

      id = R.id.statusMobileAuth;
      ImageView statusMobileAuth = rootView.findViewById(id);
      if (statusMobileAuth == null) {
        break missingId;
      }

      id = R.id.statusRealNameAuth;
      ImageView statusRealNameAuth = rootView.findViewById(id);
      if (statusRealNameAuth == null) {
        break missingId;
      }

      id = R.id.statusRealPersonAuth;
      ImageView statusRealPersonAuth = rootView.findViewById(id);
      if (statusRealPersonAuth == null) {
        break missingId;
      }

      id = R.id.statusVoiceAuth;
      ImageView statusVoiceAuth = rootView.findViewById(id);
      if (statusVoiceAuth == null) {
        break missingId;
      }

      id = R.id.titleMobileAuth;
      TextView titleMobileAuth = rootView.findViewById(id);
      if (titleMobileAuth == null) {
        break missingId;
      }

      id = R.id.titleRealNameAuth;
      TextView titleRealNameAuth = rootView.findViewById(id);
      if (titleRealNameAuth == null) {
        break missingId;
      }

      id = R.id.titleRealPersonAuth;
      TextView titleRealPersonAuth = rootView.findViewById(id);
      if (titleRealPersonAuth == null) {
        break missingId;
      }

      id = R.id.titleVoiceAuth;
      TextView titleVoiceAuth = rootView.findViewById(id);
      if (titleVoiceAuth == null) {
        break missingId;
      }

      // Unlike the grouped lookups, toolbar and topBg belong to no set. They are resolved last, so
      // their absence is reported only when all 24 set views are present.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last of the 26 lookups; reaching the return below means every field will be
      // non-null, which is the guarantee behind the @NonNull annotations.
      id = R.id.topBg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // throws ClassCastException here, after all lookups have passed.
      return new ActivityMyAuthBinding((ConstraintLayout) rootView, bgMobileAuth, bgRealNameAuth,
          bgRealPersonAuth, bgVoiceAuth, btnMobileAuth, btnRealNameAuth, btnRealPersonAuth,
          btnVoiceAuth, descMobileAuth, descRealNameAuth, descRealPersonAuth, descVoiceAuth,
          iconMobileAuth, iconRealNameAuth, iconRealPersonAuth, iconVoiceAuth, statusMobileAuth,
          statusRealNameAuth, statusRealPersonAuth, statusVoiceAuth, titleMobileAuth,
          titleRealNameAuth, titleRealPersonAuth, titleVoiceAuth, toolbar, topBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
