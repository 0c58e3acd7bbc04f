/*
 * Binds the activity_vip_bonus_dialog layout, whose root is a ConstraintLayout, to seventeen
 * public final fields: three ConstraintLayouts, four ImageViews, a LinearLayout, a
 * LottieAnimationView, a RecyclerView, a BulletinView and six TextViews. Both inflate overloads
 * end in bind. bind resolves every id against the root in a fixed order and only then calls the
 * private constructor. The first missing id stops the lookups and is reported by resource name in
 * a NullPointerException. A returned instance therefore always has every field set.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mirovia.chat.message.R;

import me.bakumon.library.view.BulletinView;

public final class ActivityVipBonusDialogBinding implements ViewBinding {
  /**
   * Held privately and handed out only by getRoot; its type is ConstraintLayout because bind casts
   * whatever root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BulletinView bulletinview;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final ConstraintLayout clStar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout llIv;

  @NonNull
  public final LottieAnimationView lottieBt;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFreeChat;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitleEnd;

  @NonNull
  public final TextView tvTitleEnd;

  @NonNull
  public final TextView tvTitleStart;

  /**
   * Private, so instances come only from bind, after each argument has been checked non-null;
   * parameters follow the same order as the lookups and the final constructor call in bind.
   */
  private ActivityVipBonusDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BulletinView bulletinview, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clEnd, @NonNull ConstraintLayout clStar, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivEnd, @NonNull ImageView ivStart,
      @NonNull LinearLayout llIv, @NonNull LottieAnimationView lottieBt,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvDesc, @NonNull TextView tvFreeChat,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSubTitleEnd, @NonNull TextView tvTitleEnd,
      @NonNull TextView tvTitleStart) {
    this.rootView = rootView;
    this.bulletinview = bulletinview;
    this.clContent = clContent;
    this.clEnd = clEnd;
    this.clStar = clStar;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.llIv = llIv;
    this.lottieBt = lottieBt;
    this.recyclerview = recyclerview;
    this.tvDesc = tvDesc;
    this.tvFreeChat = tvFreeChat;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleEnd = tvSubTitleEnd;
    this.tvTitleEnd = tvTitleEnd;
    this.tvTitleStart = tvTitleStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: it passes a null parent and false, so the root gets no parent
   * layout params and is not added anywhere.
   */
  @NonNull
  public static ActivityVipBonusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToRoot false so the parent only provides layout params, then adds the root manually
   * when attachToParent is true. Passing true with a null parent makes addView throw.
   */
  @NonNull
  public static ActivityVipBonusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_bonus_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to a concrete type, so a view with the right id but
   * another class fails with ClassCastException instead of the missing-view path. For example, if
   * cl_end were an ImageView, the clEnd assignment would throw.
   */
  @NonNull
  public static ActivityVipBonusDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // bulletinview is checked first, so a layout lacking both it and tv_title_start reports only
      // bulletinview; fixing one missing id may reveal the next on the following run.
      id = R.id.bulletinview;
      BulletinView bulletinview = rootView.findViewById(id);
      if (bulletinview == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_end;
      ConstraintLayout clEnd = rootView.findViewById(id);
      if (clEnd == null) {
        break missingId;
      }

      id = R.id.cl_star;
      ConstraintLayout clStar = rootView.findViewById(id);
      if (clStar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = rootView.findViewById(id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll_iv;
      LinearLayout llIv = rootView.findViewById(id);
      if (llIv == null) {
        break missingId;
      }

      id = R.id.lottie_bt;
      LottieAnimationView lottieBt = rootView.findViewById(id);
      if (lottieBt == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_free_chat;
      TextView tvFreeChat = rootView.findViewById(id);
      if (tvFreeChat == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_end;
      TextView tvSubTitleEnd = rootView.findViewById(id);
      if (tvSubTitleEnd == null) {
        break missingId;
      }

      id = R.id.tv_title_end;
      TextView tvTitleEnd = rootView.findViewById(id);
      if (tvTitleEnd == null) {
        break missingId;
      }

      id = R.id.tv_title_start;
      TextView tvTitleStart = rootView.findViewById(id);
      if (tvTitleStart == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast assumes the layout's
      // top element is a ConstraintLayout; otherwise a ClassCastException is thrown here.
      return new ActivityVipBonusDialogBinding((ConstraintLayout) rootView, bulletinview,
          clContent, clEnd, clStar, ivBg, ivClose, ivEnd, ivStart, llIv, lottieBt, recyclerview,
          tvDesc, tvFreeChat, tvSubTitle, tvSubTitleEnd, tvTitleEnd, tvTitleStart);
    }
    // getResourceName converts the int id into its full resource name for the exception text, and
    // it throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
