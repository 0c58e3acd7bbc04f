/*
 * Binds the views of popup_live_video_match_privilege to typed fields: btnClose and two other
 * TextViews, plus the btnViewDetail Button, all under a LinearLayout root. inflate creates the
 * tree and hands its root to bind. bind finds each child by ID in field order and throws on the
 * first one missing. A successful bind passes all four views and the cast root to the private
 * constructor, which stores them in final fields, so every field stays non-null and fixed for the
 * life of the binding.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

/**
 * 直播视频速配特权弹窗Binding
 */
public final class PopupLiveVideoMatchPrivilegeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView despite the btn prefix, so the layout element with this ID must be a
     * TextView or a subclass; another view type fails with ClassCastException at the lookup in
     * bind.
     */
    @NonNull
    public final TextView btnClose;

    @NonNull
    public final Button btnViewDetail;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private PopupLiveVideoMatchPrivilegeBinding(@NonNull LinearLayout rootView,
                                                 @NonNull TextView btnClose,
                                                 @NonNull Button btnViewDetail,
                                                 @NonNull TextView tvDesc,
                                                 @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnViewDetail = btnViewDetail;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupLiveVideoMatchPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupLiveVideoMatchPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view equal to the layout's root,
        // which bind needs for its cast; the optional addView afterwards requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.popup_live_video_match_privilege, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupLiveVideoMatchPrivilegeBinding bind(@NonNull View rootView) {
        // The checks run in field order btnClose, btnViewDetail, tvDesc, tvTitle, and each throws
        // at once, so when several IDs are absent only the first one in that order is reported.
        int id = R.id.btnClose;
        TextView btnClose = rootView.findViewById(id);
        if (btnClose == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.btnViewDetail;
        Button btnViewDetail = rootView.findViewById(id);
        if (btnViewDetail == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tvDesc;
        TextView tvDesc = rootView.findViewById(id);
        if (tvDesc == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tvTitle;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires rootView to be the layout's LinearLayout root; binding a child or a
        // differently typed root throws ClassCastException.
        return new PopupLiveVideoMatchPrivilegeBinding((LinearLayout) rootView, btnClose,
                btnViewDetail, tvDesc, tvTitle);
    }
}
