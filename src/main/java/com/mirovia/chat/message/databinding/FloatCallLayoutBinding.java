/*
 * Binds the floating call layout, a CardView root holding an icon and a text label. floatCallView
 * is the root itself rather than a looked-up child, so only floatIcon and floatText are searched
 * by id. The first of those that is absent causes a NullPointerException naming it.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class FloatCallLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView; both fields refer to the CardView returned by getRoot.
     */
    @NonNull
    public final CardView floatCallView;

    @NonNull
    public final ImageView floatIcon;

    @NonNull
    public final TextView floatText;

    private FloatCallLayoutBinding(@NonNull CardView rootView, @NonNull CardView floatCallView,
            @NonNull ImageView floatIcon, @NonNull TextView floatText) {
        this.rootView = rootView;
        this.floatCallView = floatCallView;
        this.floatIcon = floatIcon;
        this.floatText = floatText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the CardView root; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.float_call_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatCallLayoutBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and is reported by its id below.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a CardView throws
            // ClassCastException before floatIcon or floatText is checked.
            CardView floatCallView = (CardView) rootView;

            id = R.id.floatIcon;
            ImageView floatIcon = rootView.findViewById(id);
            if (floatIcon == null) {
                break missingId;
            }

            id = R.id.floatText;
            TextView floatText = rootView.findViewById(id);
            if (floatText == null) {
                break missingId;
            }

            return new FloatCallLayoutBinding((CardView) rootView, floatCallView, floatIcon,
                    floatText);
        }
        // Only reachable through a break; id then holds floatIcon or floatText, whichever was
        // missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
