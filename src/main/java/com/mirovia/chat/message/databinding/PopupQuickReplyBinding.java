/*
 * Binds the views of popup_quick_reply to typed fields: the ivReturn ImageView, a RecyclerView and
 * two TextViews under a LinearLayout root. The inflate overloads create the tree, optionally
 * attach it, then call bind. bind performs four ID lookups in a fixed order and throws a
 * NullPointerException naming the first absent ID. The result holds final references, so each
 * field keeps pointing at the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupQuickReplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivReturn;

    /**
     * Only the RecyclerView itself is bound; nothing here sets an adapter or layout manager, so
     * the caller must supply both before any items can appear.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvTitle;

    private PopupQuickReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReturn,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvAdd,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivReturn = ivReturn;
        this.recyclerView = recyclerView;
        this.tvAdd = tvAdd;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater makes it return the layout root rather than parent, which
        // bind's cast depends on; attaching afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_quick_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupQuickReplyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks here with id left at the ID just tried. Example: if ivReturn
        // and recyclerView resolve but tvAdd is null, the throw below reports R.id.tvAdd's name
        // and tvTitle is never checked.
        missingId: {
            id = R.id.ivReturn;
            ImageView ivReturn = rootView.findViewById(id);
            if (ivReturn == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four views were found; the LinearLayout cast fails for any
            // root of another type.
            return new PopupQuickReplyBinding((LinearLayout) rootView, ivReturn, recyclerView,
                    tvAdd, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
