/*
 * Wraps a view tree inflated from popup_lack_draw in an object whose public fields hold its
 * ivClose ImageView and its WebView, so callers do not repeat findViewById lookups. Both inflate
 * overloads lead to bind. bind resolves each child by ID and throws a NullPointerException naming
 * the first ID it cannot find. A returned binding therefore always has both fields non-null.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;
import com.tencent.smtt.sdk.WebView;

public final class PopupLackDrawBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final WebView webView;

    private PopupLackDrawBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
                                 @NonNull WebView webView) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupLackDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupLackDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToParent is forced to false here because inflate with true would return the parent
        // instead of the new root, and bind would then search the wrong view. The root is added by
        // hand afterwards, so passing true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.popup_lack_draw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupLackDrawBinding bind(@NonNull View rootView) {
        int id = R.id.ivClose;
        ImageView ivClose = rootView.findViewById(id);
        if (ivClose == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.webView;
        WebView webView = rootView.findViewById(id);
        if (webView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes rootView is the layout's own FrameLayout root; passing any other kind
        // of view throws ClassCastException here, after both lookups have already succeeded.
        return new PopupLackDrawBinding((FrameLayout) rootView, ivClose, webView);
    }
}
