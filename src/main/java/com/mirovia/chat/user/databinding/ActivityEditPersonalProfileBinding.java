/*
 * Gives typed access to the views of the activity_edit_personal_profile layout, which include an
 * audio wave view, a record button, a list and several text views. Both inflate overloads inflate
 * the layout and then delegate to bind. bind checks nineteen required views one after another;
 * each lookup that succeeds advances to the next ID. The first lookup that fails jumps to the code
 * after the labeled block, which throws a NullPointerException naming that view. The progress and
 * toolbar entries are included layouts, so they are stored as nested binding objects rather than
 * as views.
 */
package com.mirovia.chat.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.commonsdk.widget.AudioWaveView;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.ui.widget.ItemTitleView;

public final class ActivityEditPersonalProfileBinding implements ViewBinding {
  
  /**
   * Kept private and exposed through getRoot; bind's cast means the layout root must be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;
  
  public final AudioWaveView audioWaveView;
  
  public final FrameLayout btnCertification;
  
  public final Button btnRecordVoice;
  
  public final ConstraintLayout clVoice;
  
  public final ItemTitleView itemAuth;
  
  public final ItemTitleView itemPhoto;
  
  public final ItemTitleView itemRecord;
  
  public final ImageView ivVoicePlayStatus;
  
  public final LinearLayout llExample;
  
  /**
   * Nested binding for the included progress layout; callers reach its views through this object.
   */
  public final LayoutEditPersonalProgressBinding progress;
  
  public final RecyclerView recyclerView;
  
  public final IncludeUserTitleBinding toolbar;
  
  public final TextView tvAdd;
  
  public final TextView tvCerComplete;
  
  public final TextView tvMaterial;
  
  public final TextView tvTime;
  
  /**
   * This field and the two after it are typed only as View, so widget-specific methods need a
   * cast.
   */
  public final View view;
  
  public final View viewPlay;
  
  public final View viewRecord;
  
  private ActivityEditPersonalProfileBinding(ConstraintLayout rootView,
      AudioWaveView audioWaveView, FrameLayout btnCertification, Button btnRecordVoice,
      ConstraintLayout clVoice, ItemTitleView itemAuth, ItemTitleView itemPhoto,
      ItemTitleView itemRecord, ImageView ivVoicePlayStatus, LinearLayout llExample,
      LayoutEditPersonalProgressBinding progress, RecyclerView recyclerView,
      IncludeUserTitleBinding toolbar, TextView tvAdd, TextView tvCerComplete, TextView tvMaterial,
      TextView tvTime, View view, View viewPlay, View viewRecord) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.btnCertification = btnCertification;
    this.btnRecordVoice = btnRecordVoice;
    this.clVoice = clVoice;
    this.itemAuth = itemAuth;
    this.itemPhoto = itemPhoto;
    this.itemRecord = itemRecord;
    this.ivVoicePlayStatus = ivVoicePlayStatus;
    this.llExample = llExample;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvCerComplete = tvCerComplete;
    this.tvMaterial = tvMaterial;
    this.tvTime = tvTime;
    this.view = view;
    this.viewPlay = viewPlay;
    this.viewRecord = viewRecord;
  }
  
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  
  public static ActivityEditPersonalProfileBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }
  
  public static ActivityEditPersonalProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachment is wanted; addView below performs it, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_personal_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public static ActivityEditPersonalProfileBinding bind(View rootView) {
    // Tracks the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups follow the field order, so when several views are missing, only the earliest one
      // in that order is reported.
      id = R.id.audioWaveView;
      AudioWaveView audioWaveView = rootView.findViewById(id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.btn_certification;
      FrameLayout btnCertification = rootView.findViewById(id);
      if (btnCertification == null) {
        break missingId;
      }

      id = R.id.btn_record_voice;
      Button btnRecordVoice = rootView.findViewById(id);
      if (btnRecordVoice == null) {
        break missingId;
      }

      id = R.id.cl_voice;
      ConstraintLayout clVoice = rootView.findViewById(id);
      if (clVoice == null) {
        break missingId;
      }

      id = R.id.item_auth;
      ItemTitleView itemAuth = rootView.findViewById(id);
      if (itemAuth == null) {
        break missingId;
      }

      id = R.id.item_photo;
      ItemTitleView itemPhoto = rootView.findViewById(id);
      if (itemPhoto == null) {
        break missingId;
      }

      id = R.id.item_record;
      ItemTitleView itemRecord = rootView.findViewById(id);
      if (itemRecord == null) {
        break missingId;
      }

      id = R.id.iv_voice_play_status;
      ImageView ivVoicePlayStatus = rootView.findViewById(id);
      if (ivVoicePlayStatus == null) {
        break missingId;
      }

      id = R.id.ll_example;
      LinearLayout llExample = rootView.findViewById(id);
      if (llExample == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups, and is simply dropped
      // if a later view turns out to be missing.
      LayoutEditPersonalProgressBinding binding_progress = LayoutEditPersonalProgressBinding.bind(progress);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is handled like progress: it is found as a plain View and then wrapped by its
      // own binding class.
      IncludeUserTitleBinding binding_toolbar = IncludeUserTitleBinding.bind(toolbar);

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cer_complete;
      TextView tvCerComplete = rootView.findViewById(id);
      if (tvCerComplete == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = rootView.findViewById(id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_play;
      View viewPlay = rootView.findViewById(id);
      if (viewPlay == null) {
        break missingId;
      }

      id = R.id.view_record;
      View viewRecord = rootView.findViewById(id);
      if (viewRecord == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views, in the same order as the
      // constructor parameters.
      return new ActivityEditPersonalProfileBinding((ConstraintLayout) rootView, audioWaveView,
          btnCertification, btnRecordVoice, clVoice, itemAuth, itemPhoto, itemRecord,
          ivVoicePlayStatus, llExample, binding_progress, recyclerView, binding_toolbar, tvAdd,
          tvCerComplete, tvMaterial, tvTime, view, viewPlay, viewRecord);
    }
    // Example: if only R.id.view_play is absent, eighteen lookups pass, id keeps that ID, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
