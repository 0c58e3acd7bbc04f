/*
 * Binds the views of popup_live_room_warning to typed fields: a Button, an ImageView and three
 * TextViews under a LinearLayout root. Callers obtain an instance through one of the inflate
 * overloads, which inflate and then delegate to bind, or by calling bind on a view that is already
 * inflated. bind looks up the five IDs in field order and stops at the first failure. The fields
 * are final and set once in the private constructor, so each one points at a single view for the
 * binding's whole life.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupLiveRoomWarningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvPunish;

    @NonNull
    public final TextView tvTitle;

    private PopupLiveRoomWarningBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
            @NonNull ImageView ivIcon, @NonNull TextView tvMessage, @NonNull TextView tvPunish,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
        this.tvPunish = tvPunish;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupLiveRoomWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupLiveRoomWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only on request, so bind always
        // receives the layout's root rather than the parent; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.popup_live_room_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupLiveRoomWarningBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks out of this block, and id still holds the ID last tried, so
        // the single throw after the block names exactly the missing view. Example: if btnConfirm
        // and ivIcon resolve but tvMessage does not, id equals R.id.tvMessage when control reaches
        // the throw.
        missingId: {
            id = R.id.btnConfirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvPunish;
            TextView tvPunish = rootView.findViewById(id);
            if (tvPunish == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null, so the constructor never
            // receives a null view; the LinearLayout cast fails if rootView is not the layout's
            // root.
            return new PopupLiveRoomWarningBinding((LinearLayout) rootView, btnConfirm, ivIcon,
                    tvMessage, tvPunish, tvTitle);
        }
        // getResourceName returns the full package:type/entry form, so the message identifies the
        // ID unambiguously; if even that name cannot be resolved, it throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
