/*
 * Binds the seven ImageViews of popup_new_people_gift, under a ConstraintLayout root, to typed
 * fields. The inflate overloads create the view tree and pass its root to bind. bind resolves each
 * ImageView by ID, leaves one shared error path on the first miss, and otherwise builds the
 * binding through the private constructor. Because the fields are final and checked in bind, a
 * caller holding an instance can use any of them without null checks.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

public final class PopupNewPeopleGiftBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot can return the concrete layout type instead of the
     * plain View that ViewBinding declares.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClickGift;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSix;

    @NonNull
    public final ImageView ivSixGift;

    @NonNull
    public final ImageView ivThree;

    @NonNull
    public final ImageView ivThreeGift;

    private PopupNewPeopleGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivClickGift, @NonNull ImageView ivClose, @NonNull ImageView ivSix,
            @NonNull ImageView ivSixGift, @NonNull ImageView ivThree,
            @NonNull ImageView ivThreeGift) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClickGift = ivClickGift;
        this.ivClose = ivClose;
        this.ivSix = ivSix;
        this.ivSixGift = ivSixGift;
        this.ivThree = ivThree;
        this.ivThreeGift = ivThreeGift;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupNewPeopleGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupNewPeopleGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the returned object is the layout root; it is
        // attached only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_new_people_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupNewPeopleGiftBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A miss on any of the seven lookups breaks out to the throw below while id still holds
        // the failing ID. Example: if ivBg through iv_six_gift resolve but iv_three does not, id
        // is R.id.iv_three and the message names that entry. Layout IDs are mostly snake_case and
        // map to camelCase fields, such as iv_click_gift to ivClickGift, while ivBg keeps the same
        // spelling.
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_click_gift;
            ImageView ivClickGift = rootView.findViewById(id);
            if (ivClickGift == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_six;
            ImageView ivSix = rootView.findViewById(id);
            if (ivSix == null) {
                break missingId;
            }

            id = R.id.iv_six_gift;
            ImageView ivSixGift = rootView.findViewById(id);
            if (ivSixGift == null) {
                break missingId;
            }

            id = R.id.iv_three;
            ImageView ivThree = rootView.findViewById(id);
            if (ivThree == null) {
                break missingId;
            }

            id = R.id.iv_three_gift;
            ImageView ivThreeGift = rootView.findViewById(id);
            if (ivThreeGift == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the ConstraintLayout cast throws
            // ClassCastException if rootView is not the layout's root.
            return new PopupNewPeopleGiftBinding((ConstraintLayout) rootView, ivBg, ivClickGift,
                    ivClose, ivSix, ivSixGift, ivThree, ivThreeGift);
        }
        // Resolves the numeric ID back to its resource name so the exception text identifies which
        // required view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
