/*
 * Holds the four child views of the fragment_free_chat_room layout under a ConstraintLayout root:
 * an AdmissionLayout, a ChatLayout, the giftComboLayout LinearLayout and an SVGAImageView. Callers
 * build it through inflate or bind. bind finds each child by id in order and returns the holder
 * only when all four exist, so every public field is non-null once construction returns.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.AdmissionLayout;

public final class FragmentFreeChatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdmissionLayout chatAdmissionLayout;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final LinearLayout giftComboLayout;

  @NonNull
  public final SVGAImageView svgaImage;

  private FragmentFreeChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdmissionLayout chatAdmissionLayout, @NonNull ChatLayout chatLayout,
      @NonNull LinearLayout giftComboLayout, @NonNull SVGAImageView svgaImage) {
    this.rootView = rootView;
    this.chatAdmissionLayout = chatAdmissionLayout;
    this.chatLayout = chatLayout;
    this.giftComboLayout = giftComboLayout;
    this.svgaImage = svgaImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root take layout params from it without attaching; the
    // separate addView below does the attaching and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_free_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeChatRoomBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id; for instance, a layout
    // lacking svgaImage passes the first three checks, and the exception names svgaImage.
    missingId: {
      id = R.id.chat_admission_layout;
      AdmissionLayout chatAdmissionLayout = rootView.findViewById(id);
      if (chatAdmissionLayout == null) {
        break missingId;
      }

      id = R.id.chatLayout;
      ChatLayout chatLayout = rootView.findViewById(id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.giftComboLayout;
      LinearLayout giftComboLayout = rootView.findViewById(id);
      if (giftComboLayout == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      SVGAImageView svgaImage = rootView.findViewById(id);
      if (svgaImage == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentFreeChatRoomBinding((ConstraintLayout) rootView, chatAdmissionLayout,
          chatLayout, giftComboLayout, svgaImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
