/*
 * Holds typed references to the views of the fragment_gift_panel_v2 layout so callers can use them
 * without repeated lookups. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required id in turn and either hands every result to the private constructor
 * or throws, naming the first id it could not find. The root ConstraintLayout is reachable both
 * through getRoot and through the public parentView field. Every field is final, so a binding
 * stays tied to one view tree for its whole life.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIViewPager;
import com.mirovia.chat.message.R;
import com.mirovia.chat.tuikit.widget.combo.ComboButton;

public final class FragmentGiftPanelV2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as parentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierToutiao;

  @NonNull
  public final Button btnAllSeat;

  @NonNull
  public final ComboButton comboView;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivReceiverAvatar;

  @NonNull
  public final LinearLayout layoutGiftInfo;

  @NonNull
  public final ConstraintLayout layoutGoldPig;

  @NonNull
  public final LinearLayout layoutPanel;

  @NonNull
  public final LinearLayout layoutReceiver;

  @NonNull
  public final ConstraintLayout layoutRich;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Not looked up by id: bind casts the root to ConstraintLayout and stores it here, so this field
   * and getRoot() return one object.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ProgressBar progressBarGoldPig;

  @NonNull
  public final ProgressBar progressBarRich;

  @NonNull
  public final RecyclerView recyclerViewReceiver;

  @NonNull
  public final SDKSlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGiftDesc;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvGoldPig;

  @NonNull
  public final TextView tvGoldPigNum;

  @NonNull
  public final TextView tvGoldPigTitle;

  @NonNull
  public final TextView tvLevelCurrent;

  @NonNull
  public final TextView tvLevelNext;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvRichText;

  @NonNull
  public final TextView tvSendTips;

  @NonNull
  public final TextView tvToutiao;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final QMUIViewPager viewPager;

  /**
   * Only bind calls this, after every argument has passed its null check. The parameter order must
   * match bind's call one for one, because many neighbours share the type TextView and a swapped
   * pair would still compile.
   */
  private FragmentGiftPanelV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierToutiao, @NonNull Button btnAllSeat, @NonNull ComboButton comboView,
      @NonNull ImageView ivGold, @NonNull ImageView ivReceiverAvatar,
      @NonNull LinearLayout layoutGiftInfo, @NonNull ConstraintLayout layoutGoldPig,
      @NonNull LinearLayout layoutPanel, @NonNull LinearLayout layoutReceiver,
      @NonNull ConstraintLayout layoutRich, @NonNull LinearLayout llBottom,
      @NonNull ConstraintLayout parentView, @NonNull ProgressBar progressBarGoldPig,
      @NonNull ProgressBar progressBarRich, @NonNull RecyclerView recyclerViewReceiver,
      @NonNull SDKSlidingTabLayout tabLayout, @NonNull TextView tvCharge, @NonNull TextView tvDesc,
      @NonNull TextView tvGiftDesc, @NonNull TextView tvGiftName, @NonNull TextView tvGoldNum,
      @NonNull TextView tvGoldPig, @NonNull TextView tvGoldPigNum, @NonNull TextView tvGoldPigTitle,
      @NonNull TextView tvLevelCurrent, @NonNull TextView tvLevelNext,
      @NonNull TextView tvReceiverName, @NonNull TextView tvRichText, @NonNull TextView tvSendTips,
      @NonNull TextView tvToutiao, @NonNull View viewLine, @NonNull QMUIViewPager viewPager) {
    this.rootView = rootView;
    this.barrierToutiao = barrierToutiao;
    this.btnAllSeat = btnAllSeat;
    this.comboView = comboView;
    this.ivGold = ivGold;
    this.ivReceiverAvatar = ivReceiverAvatar;
    this.layoutGiftInfo = layoutGiftInfo;
    this.layoutGoldPig = layoutGoldPig;
    this.layoutPanel = layoutPanel;
    this.layoutReceiver = layoutReceiver;
    this.layoutRich = layoutRich;
    this.llBottom = llBottom;
    this.parentView = parentView;
    this.progressBarGoldPig = progressBarGoldPig;
    this.progressBarRich = progressBarRich;
    this.recyclerViewReceiver = recyclerViewReceiver;
    this.tabLayout = tabLayout;
    this.tvCharge = tvCharge;
    this.tvDesc = tvDesc;
    this.tvGiftDesc = tvGiftDesc;
    this.tvGiftName = tvGiftName;
    this.tvGoldNum = tvGoldNum;
    this.tvGoldPig = tvGoldPig;
    this.tvGoldPigNum = tvGoldPigNum;
    this.tvGoldPigTitle = tvGoldPigTitle;
    this.tvLevelCurrent = tvLevelCurrent;
    this.tvLevelNext = tvLevelNext;
    this.tvReceiverName = tvReceiverName;
    this.tvRichText = tvRichText;
    this.tvSendTips = tvSendTips;
    this.tvToutiao = tvToutiao;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftPanelV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not resolved against any
    // container; use the three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftPanelV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent, if any, only supplies layout params, and attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_gift_panel_v2, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The view is added after inflation so
      // that bind still receives the layout root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_gift_panel_v2, because it is cast to ConstraintLayout
   * twice below; any other root type throws ClassCastException before the binding is built.
   */
  @NonNull
  public static FragmentGiftPanelV2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The return at the end of this block is the only normal exit, and the locals declared inside
    // are visible only there, so a partly filled binding can never be returned.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest one
      // in the sequence is reported.
      id = R.id.barrier_toutiao;
      // findViewById searches rootView and all its descendants and returns null when nothing
      // carries the id. The cast to the declared type happens at this assignment, so a view of the
      // wrong class fails here with ClassCastException, not with the missing-view error.
      Barrier barrierToutiao = rootView.findViewById(id);
      if (barrierToutiao == null) {
        break missingId;
      }

      id = R.id.btnAllSeat;
      Button btnAllSeat = rootView.findViewById(id);
      if (btnAllSeat == null) {
        break missingId;
      }

      id = R.id.comboView;
      ComboButton comboView = rootView.findViewById(id);
      if (comboView == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.ivReceiverAvatar;
      ImageView ivReceiverAvatar = rootView.findViewById(id);
      if (ivReceiverAvatar == null) {
        break missingId;
      }

      id = R.id.layoutGiftInfo;
      LinearLayout layoutGiftInfo = rootView.findViewById(id);
      if (layoutGiftInfo == null) {
        break missingId;
      }

      id = R.id.layout_gold_pig;
      ConstraintLayout layoutGoldPig = rootView.findViewById(id);
      if (layoutGoldPig == null) {
        break missingId;
      }

      id = R.id.layoutPanel;
      LinearLayout layoutPanel = rootView.findViewById(id);
      if (layoutPanel == null) {
        break missingId;
      }

      id = R.id.layoutReceiver;
      LinearLayout layoutReceiver = rootView.findViewById(id);
      if (layoutReceiver == null) {
        break missingId;
      }

      id = R.id.layoutRich;
      ConstraintLayout layoutRich = rootView.findViewById(id);
      if (layoutRich == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // Needs no lookup or null check, because it is the root itself.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.progressBarGoldPig;
      ProgressBar progressBarGoldPig = rootView.findViewById(id);
      if (progressBarGoldPig == null) {
        break missingId;
      }

      id = R.id.progressBarRich;
      ProgressBar progressBarRich = rootView.findViewById(id);
      if (progressBarRich == null) {
        break missingId;
      }

      id = R.id.recyclerViewReceiver;
      RecyclerView recyclerViewReceiver = rootView.findViewById(id);
      if (recyclerViewReceiver == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SDKSlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCharge;
      TextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGiftDesc;
      TextView tvGiftDesc = rootView.findViewById(id);
      if (tvGiftDesc == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGoldNum;
      TextView tvGoldNum = rootView.findViewById(id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_gold_pig;
      TextView tvGoldPig = rootView.findViewById(id);
      if (tvGoldPig == null) {
        break missingId;
      }

      id = R.id.tv_gold_pig_num;
      TextView tvGoldPigNum = rootView.findViewById(id);
      if (tvGoldPigNum == null) {
        break missingId;
      }

      id = R.id.tv_gold_pig_title;
      TextView tvGoldPigTitle = rootView.findViewById(id);
      if (tvGoldPigTitle == null) {
        break missingId;
      }

      id = R.id.tv_level_current;
      TextView tvLevelCurrent = rootView.findViewById(id);
      if (tvLevelCurrent == null) {
        break missingId;
      }

      id = R.id.tv_level_next;
      TextView tvLevelNext = rootView.findViewById(id);
      if (tvLevelNext == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextView tvReceiverName = rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tvRichText;
      TextView tvRichText = rootView.findViewById(id);
      if (tvRichText == null) {
        break missingId;
      }

      id = R.id.tvSendTips;
      TextView tvSendTips = rootView.findViewById(id);
      if (tvSendTips == null) {
        break missingId;
      }

      id = R.id.tv_toutiao;
      TextView tvToutiao = rootView.findViewById(id);
      if (tvToutiao == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      QMUIViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed twice, once here as the private root and once as parentView through the
      // earlier cast, so both fields hold the same object.
      return new FragmentGiftPanelV2Binding((ConstraintLayout) rootView, barrierToutiao, btnAllSeat,
          comboView, ivGold, ivReceiverAvatar, layoutGiftInfo, layoutGoldPig, layoutPanel,
          layoutReceiver, layoutRich, llBottom, parentView, progressBarGoldPig, progressBarRich,
          recyclerViewReceiver, tabLayout, tvCharge, tvDesc, tvGiftDesc, tvGiftName, tvGoldNum,
          tvGoldPig, tvGoldPigNum, tvGoldPigTitle, tvLevelCurrent, tvLevelNext, tvReceiverName,
          tvRichText, tvSendTips, tvToutiao, viewLine, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // tvCharge is the first missing view, id is R.id.tvCharge at this point and the message ends
    // in id/tvCharge.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned, and the message names the
    // id that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
